/*
 * AsyncTask that runs the splash screen's startup work and picks the next screen to open. On a
 * worker thread it reads saved settings and starts MyVpnService, with or without custom DNS
 * values. When saved credentials exist, it either reuses a login cached less than a day ago or
 * fetches a user record through ExecutorHolder.compute, reads its date and logs in through
 * AuthClient. Outcomes pass back through the returned Intent and the fields statusMessage,
 * formattedDate, userObject, failed and toastMessage, which onPostExecute reads on the UI thread.
 * Progress strings update SplashActivity's status text and can reveal a step icon.
 */
package rp.unirpdemo;

import app.strings.xxx;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import config.AppConstants;
import app.login.AuthClient;
import net.ExecutorHolder;
import util.LogHelper;
import app.strings.DeviceIdReader;

public final class SplashLoadTask extends AsyncTask {
    public final SplashActivity activity;
    public String statusMessage = null;
    public String formattedDate = null;
    /**
     * Set only when the fetched record passes its status check; at the end it decides between
     * HomeActivity and LoginActivity.
     */
    public JSONObject userObject = null;
    /**
     * Set only on IOException. It makes doInBackground return null and makes onPostExecute post a
     * retry instead of navigating.
     */
    public boolean failed = false;
    public String toastMessage = null;

    public SplashLoadTask(SplashActivity activity) {
        this.activity = activity;
    }
    /**
     * Static access to the protected publishProgress for code outside this class.
     */
    public static void publishMessage(SplashLoadTask task, String message) {
        task.publishProgress(new String[]{message});
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        Intent intent;
        String str = xxx.ccsvGᵔˈʾיﾞʻﹳᐧʿˑʻיˈᵎˎᴵˉʾcjInX();
        String str2 = xxx.HxpSAיˎʾٴˈﹶﹶⁱᴵـˏיٴrSMik();
        String str3 = xxx.DOKcoᴵˑᴵˑʼʼˈˏﹶʻˋיʿʽـˋᵢⁱʾˈZgIkw();
        String str4 = xxx.UqaLTʽᵎﾞˈיʻʼˏʼﹶʾᵎٴʿˋʾᐧˎᵎﹳGdEUa();
        String str5 = xxx.QUkEQﾞـٴʿʿʾˊˋˎﹳʻᵢˎᐧᴵﾞٴˊـʿᵎـˉʽיxayaW();
        publishProgress(new String[]{str5});
        String str6 = xxx.eJxVlˆˑˈᴵᵔˎᵔᵢˋʽﹳʾˊٴᴵᴵᵢˎʿʻmcgkX();
        SplashActivity activity = this.activity;
        // Every setting read below comes from this one preferences file, opened with mode 0
        // (MODE_PRIVATE).
        SharedPreferences sharedPreferences = activity.getSharedPreferences(str6, 0);
        String str7 = xxx.fNJrlˊⁱⁱʼʿˋʻﹳʿᵎˎיLZkoW();
        String str8 = xxx.cbUwbـʽיʿˎˑˆˈﹳᵢˈˈـˋjjWTh();
        String string = sharedPreferences.getString(str7, str8);
        String string2 = sharedPreferences.getString(xxx.VXcXfﹳᐧˑˎˉᴵʿˋˋʾˊᴵʿʿـʼʽʻʾʽˈﾞﹶʾBbeoi(), "");
        String string3 = sharedPreferences.getString(xxx.oQkQVᴵʾʼʼˋٴˊᵎⁱʻᵎʼRCenr(), "");
        // A first value still equal to its default, or an empty first DNS entry, means no custom
        // DNS is used.
        boolean equals = str8.equals(string);
        String str9 = xxx.FfvEHʿـᵢˉˈˉᵔٴʼˉᵎʽˋSBEMG();
        if (equals || string2.isEmpty()) {
            // Without custom DNS the service is started with one action; if it fails to start, the
            // error is only logged and loading continues.
            intent = new Intent(activity, MyVpnService.class);
            intent.setAction(xxx.hfVjfʾˎˆﹳˈʾˊᵢⁱـﹳˏʿـˉיʽᐧlGDPF());
            try {
                activity.startService(intent);
            } catch (Exception e2) {
                LogHelper.warn(e2, new StringBuilder(xxx.hiYPvᐧᐧᴵﾞʼⁱיʿᐧٴﾞﾞeKgCi()), str9);
            }
        } else {
            // Static fields on MyVpnService carry the two DNS values into the service, so they
            // must be set before it starts.
            MyVpnService.CUSTOM_DNS_1 = string2;
            MyVpnService.CUSTOM_DNS_2 = string3;
            // VpnService.prepare returns a consent Intent when the user has not yet allowed this
            // app's VPN. The task then ends early with that Intent and sets vpnPermissionPending,
            // so onPostExecute starts it for a result.
            Intent prepare = VpnService.prepare(activity);
            if (prepare != null) {
                this.activity.vpnPermissionPending = true;
                return prepare;
            }
            Intent intent2 = new Intent(activity, MyVpnService.class);
            intent2.setAction(xxx.kpRbiـˊˊʽˊᐧˆʾʻﹶʿˋiJeHD());
            try {
                activity.startService(intent2);
                publishProgress(new String[]{new StringBuilder(str4).append(string).append(xxx.djZqOˉʽᵢᵢיˑᵎᵔˋˏʻﹳᵔʿᐧSWcty()).toString()});
            } catch (Exception e3) {
                LogHelper.warn(e3, new StringBuilder(xxx.KnEHwﾞﹶᵢᐧʻʽˑﹳˑʼˊPmVEt()), str9);
            }
        }
        publishProgress(new String[]{xxx.ffiMuʾיʻˋʻʽˎᵎECbbE()});
        String string4 = sharedPreferences.getString(xxx.lDLbLᴵˎˏᵔᵎʾٴᵎᵎﾞˏﹳﾞʾᴵᵎBiFSw(), null);
        String string5 = sharedPreferences.getString(xxx.VrBuuˋˊﹳᵎˑᵔⁱˉˎʿʾˉauTQj(), null);
        String string6 = sharedPreferences.getString(xxx.yOmGNﹶʾʾʾʽʻʿـᴵʼrRIrL(), null);
        String str10 = xxx.SHsBlᵔˑⁱᵎˋˈPLpeY();
        String str11 = xxx.DgBhRˉʽˎـᵢˊˏʻיᵔˈٴᵎٴˈᐧmUrkQ();
        // All three saved values are needed to log in again; if any is missing, the task falls
        // through to LoginActivity with a status message.
        if (string4 == null || string5 == null || string6 == null) {
            this.statusMessage = xxx.MLWHGיᴵʾᴵʻﹶˈˉwBpFe();
        } else {
            // The third saved value becomes the global AppConstants.PREFIX that the login call
            // below uses.
            AppConstants.PREFIX = string6;
            String str12 = xxx.CgLlkʻﹶᵎʿˆᴵⁱʿʻʽUQBVn();
            long j2 = sharedPreferences.getLong(str12, 0L);
            long currentTimeMillis = System.currentTimeMillis();
            SplashActivity splashActivity = this.activity;
            // When the process-wide cache flag is set and the last successful login is under
            // 86400000 ms (24 hours) old, HomeActivity opens with only the stored date and no user
            // JSON, skipping the network. Example: with a saved time of 0, a current time of
            // 3600000 takes this path and 90000000 does not.
            if (ConteudoCache.isObjectCachePopulated && currentTimeMillis - j2 < 86400000) {
                String string7 = sharedPreferences.getString(str10, null);
                this.formattedDate = string7;
                Intent intent3 = new Intent(splashActivity, HomeActivity.class);
                if (string7 != null) {
                    intent3.putExtra(str10, string7);
                }
                return intent3;
            }
            try {
                String deviceID = DeviceIdReader.readId(splashActivity);
                // The request text joins the three saved values and the device id with separator
                // strings. A null or empty reply is handled as an error without setting failed.
                String compute = ExecutorHolder.compute(string6 + xxx.QgdUuᵔʻـʿˊﹳˆˋˑʾˈˋbTtbt() + string4 + xxx.gYcnaﹶﾞﹳⁱˉʽٴיgcfmy() + string5 + xxx.QuDxZᵎⁱᵎﾞᵢˊʿʽᵔʾʽـˑﾞLesjN() + deviceID);
                if (compute == null || compute.isEmpty()) {
                    this.statusMessage = xxx.UAIewʿʿⁱᵎᵔـˊᵔⁱʿˑᵎʼᵢʽٴʼﾞﹳˎFWhJC();
                    Log.e(str9, this.statusMessage);
                } else {
                    JSONObject optJSONObject = new JSONObject(compute).optJSONObject(xxx.zaiXBﹳˏˆˉᵢᵎˉﹳʿـﾞˏAYeDV());
                    // The record is accepted only when its status field matches the expected
                    // value, ignoring case. Otherwise its message, or a default, becomes the
                    // status and every saved preference is cleared, forcing a fresh login.
                    if (optJSONObject != null && xxx.lWfbcʻᵔᵢˏיﹳˊــיـʼᐧˉMSIzb().equalsIgnoreCase(optJSONObject.optString(xxx.GqbIMʾʼʾˏˈﾞᵎʼˏʻIkvtZ(), ""))) {
                        this.userObject = optJSONObject;
                        String optString = optJSONObject.optString(xxx.qERhtˉﹳˏיˈˏﹶﾞˉˆJjItA(), null);
                        // A date is read only if it is present and not equal to the placeholder
                        // value compared here.
                        if (optString != null && !optString.isEmpty() && !optString.equalsIgnoreCase(xxx.CAmisˎˋʻיˆﹶˊᵎʽˉʼﹶʽˊʾʾnDfus())) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(xxx.PunRNʾʻٴﹳᵔᐧᵎⁱˈⁱeBnin(), Locale.getDefault());
                            Date date = null;
                            try {
                                date = new SimpleDateFormat(xxx.vSYWHᴵᵎˈˆʻʼˉˈﹶᵎᵎˋXLLXE(), Locale.getDefault()).parse(optString);
                            } catch (ParseException unused) {
                                try {
                                    long parseLong = Long.parseLong(optString);
                                    // Values of up to 10 digits are taken as seconds
                                    if (String.valueOf(parseLong).length() <= 10) {
                                        // Example: 1700000000 has 10 digits and becomes
                                        // 1700000000000 ms; a 13-digit value is used unchanged as
                                        // milliseconds.
                                        parseLong *= 1000;
                                    }
                                    date = new Date(parseLong);
                                } catch (NumberFormatException unused2) {
                                    Log.e(str9, str3.concat(optString));
                                }
                            }
                            // If neither parse works, the value is only logged and formattedDate
                            // stays null.
                            if (date == null) {
                                Log.w(str9, str2.concat(optString));
                            } else {
                                this.formattedDate = simpleDateFormat.format(date);
                                // The formatted date is saved so that the cached path above can
                                // pass it on in a later run.
                                sharedPreferences.edit().putString(str10, this.formattedDate).apply();
                            }
                        }
                        // A failed login sends the user to LoginActivity with a toast; the cache
                        // timestamp and flag are updated only after a successful login.
                        if (!AuthClient.login(this.activity, string4, string5, AppConstants.PREFIX, new TaskResultConsumer(this, 1))) {
                            String string8 = xxx.SUXVKיﹶᐧﹳˉˋʽˉᵎʼˆʽᵢᵢsSzZh();
                            this.statusMessage = string8;
                            this.toastMessage = new StringBuilder(str11).append(string8).toString();
                            return new Intent(this.activity, LoginActivity.class);
                        }
                        // Recording the time and setting the flag here is what enables the one-day
                        // cached path on the next run.
                        sharedPreferences.edit().putLong(str12, System.currentTimeMillis()).apply();
                        ConteudoCache.isObjectCachePopulated = true;
                    } else {
                        this.statusMessage = optJSONObject != null ? optJSONObject.optString(xxx.ctHayˆˉﾞﾞᐧᐧٴﾞʽʽᵢﹳˈᐧᵎʿtXffu(), xxx.YDhAPʼʿʽⁱᵔˑᵎˈⁱˏLQFaS()) : xxx.JzTryיـˆᵔʼˏיᵢיˉᵔʽˊˋיﹶhvUsW();
                        Log.e(str9, new StringBuilder(str).append(this.statusMessage).toString());
                        sharedPreferences.edit().clear().apply();
                    }
                }
            } catch (IOException e4) {
                this.statusMessage = xxx.aMMKQٴˊᵎᵎʾˊﾞˎʾᴵDtyXn() + e4.getMessage();
                this.failed = true;
                Log.e(str9, this.statusMessage);
            } catch (Exception e5) {
                this.statusMessage = xxx.rcHWcʽˋᵎᴵיʼˏˎʾﹳdrbXv() + e5.getMessage();
                Log.e(str9, this.statusMessage);
            }
        }
        JSONObject jSONObject = this.userObject;
        if (jSONObject == null) {
            if (this.failed) {
                return null;
            }
            this.toastMessage = str11 + this.statusMessage;
            return new Intent(this.activity, LoginActivity.class);
        }
        String str13 = this.formattedDate;
        Intent intent4 = new Intent(this.activity, HomeActivity.class);
        // The full user record travels to HomeActivity as a JSON string extra, together with the
        // date when there is one.
        intent4.putExtra(xxx.yWCTAⁱﹶⁱˈˎʼᴵʻٴᵢـˊᵔˆﹳˏJQeNk(), jSONObject.toString());
        if (str13 != null) {
            intent4.putExtra(str10, str13);
        }
        return intent4;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Intent intent = (Intent) obj;
        int i2 = SplashActivity.storedUserId;
        SplashActivity splashActivity = this.activity;
        // The status is cleared before any branch is taken, including the retry.
        splashActivity.setStatus("", false);
        if (this.failed) {
            splashActivity.runOnUiThread(new SplashRetryRunnable(splashActivity, 1));
            return;
        }
        String str = this.toastMessage;
        if (str != null) {
            Toast.makeText(splashActivity, str, 1).show();
        }
        // The VPN consent Intent is launched with request code 1001 and the splash activity is not
        // finished, so it can handle the result. Any other Intent starts normally and the splash
        // then closes.
        if (splashActivity.vpnPermissionPending && intent != null) {
            splashActivity.startActivityForResult(intent, 1001);
            return;
        } else if (intent != null) {
            splashActivity.startActivity(intent);
        }
        splashActivity.finish();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        int i2 = SplashActivity.storedUserId;
        SplashActivity activity = this.activity;
        activity.setStatus(xxx.jJgMVˎʾᵎיᴵᵎⁱˋᴵˋـﾞˈʽOaizG(), true);
        // Runs on the UI thread before doInBackground, so the status and UI are ready before the
        // first progress message arrives.
        activity.prepareUi();
    }

    @Override
    public final void onProgressUpdate(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        super.onProgressUpdate(strArr);
        TextView textView = this.activity.statusText;
        if (textView != null) {
            // Index 0 is always the status text. Calls from doInBackground pass a single string,
            // so the icon lookup below runs only for two-element calls.
            textView.setText(strArr[0]);
        }
        if (strArr.length > 1) {
            String str = strArr[1];
            // The optional second value names the step icon to show
            int step;
            // Switching on hashCode and then confirming with equals maps the name to a step index;
            // an unknown name gives -1 and no icon changes.
            switch (str.hashCode()) {
                case -1367726213:
                    step = str.equals(xxx.ejLJaᵢˆⁱˊᴵᵢˋʾˈـˑـᵎᐧᴵRMqFo()) ? 0 : -1;
                    break;
                case -1274498766:
                    step = str.equals(xxx.WaIWCᐧיᴵᐧˑﹶˉᵔˈᐧʽˈsJjpm()) ? 1 : -1;
                    break;
                case -905838985:
                    step = str.equals(xxx.nmjENˏᵎʻـʻˑʿᵢˎˊﾞᵢיᴵⁱٴʾwrtgk()) ? 2 : -1;
                    break;
                case 100636:
                    step = str.equals(xxx.RrGhgـﾞـﾞٴˊʿـˋʾـˈⁱـⁱʿⁱᵢIbtpd()) ? 3 : -1;
                    break;
                default:
                    step = -1;
                    break;
            }
            ImageView imageView;
            switch (step) {
                case 0:
                    imageView = activity.stepOneIcon;
                    break;
                case 1:
                    imageView = activity.stepTwoIcon;
                    break;
                case 2:
                    imageView = activity.stepThreeIcon;
                    break;
                case 3:
                    imageView = activity.stepFourIcon;
                    break;
                default:
                    imageView = null;
                    break;
            }
            if (imageView != null) {
                // 0 is View.VISIBLE; this method only shows icons and never hides them.
                imageView.setVisibility(0);
            }
        }
    }
}
