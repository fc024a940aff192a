package rp.unirpdemo;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONObject;

import java.util.Collections;

import app.base.BaseActivity;
import app.jobs.BackgroundTask;
import app.login.ButtonStatusTask;
import app.login.DnsSetupTask;
import app.login.UpdateDialogListener;
import network.ExecutorHolder;
import app.strings.DeviceIdReader;

/**
 * The login screen: the app's key, version and custom DNS are checked first, then the saved login (or the device id)
 * signs in by itself; otherwise the user signs in with username and password, or asks for a free trial.
 */
public class LoginActivity extends BaseActivity {
    public static int initMarker;
    public static int instanceCount;
    public static int loginState;
    /** Remote Config's kill switch: the app runs while it is true (the default). */
    public static final String APP_ACTIVE_KEY = "app_active";

    public EditText usernameInput;
    public EditText passwordInput;
    public Button buttonLogin;
    public Button testButton;
    public View loadingView;
    public View progressBar;
    public View channelsStatus;
    public ImageView channelsIcon;
    public View moviesStatus;
    public ImageView moviesIcon;
    public View seriesStatus;
    public ImageView seriesIcon;
    public View epgStatus;
    public ImageView epgIcon;

    public boolean isLoading;
    public boolean loginTaskRunning;
    public boolean loginInProgress;
    public boolean vpnPermissionRequested;
    public String pendingPrimaryDns;
    public String pendingSecondaryDns;
    public String pendingDnsName;

    public FirebaseRemoteConfig remoteConfig;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler autoLoginHandler = new Handler(Looper.getMainLooper());
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;
    public DelayedAction delayedAction;
    public LoginBootstrapTask autoLoginTask;

    /** MyVpnService is up with the custom DNS: the login goes on. */
    public final BroadcastReceiver vpnReadyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterReceiver(this);
            continueLogin();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        usernameInput = findViewById(R.id.usernameInput);
        passwordInput = findViewById(R.id.passwordInput);
        buttonLogin = findViewById(R.id.buttonLogin);
        testButton = findViewById(R.id.testButton);
        loadingView = findViewById(R.id.loadingView);
        progressBar = findViewById(R.id.progressBar);
        channelsStatus = findViewById(R.id.channelsStatus);
        channelsIcon = findViewById(R.id.channelsIcon);
        moviesStatus = findViewById(R.id.moviesStatus);
        moviesIcon = findViewById(R.id.moviesIcon);
        seriesStatus = findViewById(R.id.seriesStatus);
        seriesIcon = findViewById(R.id.seriesIcon);
        epgStatus = findViewById(R.id.epgStatus);
        epgIcon = findViewById(R.id.epgIcon);
        buttonLogin.setOnClickListener(new LoginButtonListener(this, 0));
        testButton.setOnClickListener(new LoginButtonListener(this, 1));
        delayedAction = new DelayedAction(this);
        autoLoginTask = new LoginBootstrapTask(this, 1);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(Collections.<String, Object>singletonMap(APP_ACTIVE_KEY, true));
        LoginColorCallback colors = new LoginColorCallback(this);
        ExecutorHolder.executor.execute(new BackgroundTask(this, colors, 10));
        ExecutorHolder.executor.execute(new ButtonStatusTask(colors, 0));
        setLoading(true);
        handler.post(new LoginBootstrapTask(this, 0));
    }

    /** Remote Config is there (fetched, or cached): unless it turned the app off, its key is checked, then its version and custom DNS. */
    public void onRemoteConfigReady() {
        boolean appActive = remoteConfig.getBoolean(APP_ACTIVE_KEY);
        String deactivationMessage = remoteConfig.getString("deactivation_message");
        String updateLink = remoteConfig.getString("update_link");
        if (!appActive) {
            setLoading(false);
            new AlertDialog.Builder(this).setTitle("Aviso Importante").setMessage(deactivationMessage).setPositiveButton("OK", new SplashDialogClickListener(this, 0)).setNeutralButton("Atualizar App", new UpdateDialogListener(this, updateLink, 4)).setCancelable(false).show();
            return;
        }
        DeviceIdReader.read(new LoginColorCallback(this), this);
    }

    /** Key, version and DNS are fine: the login form, and the automatic login a moment later. */
    public void continueLogin() {
        setLoading(false);
        handler.postDelayed(delayedAction, 1000L);
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        buttonLogin.setEnabled(!loading);
        testButton.setEnabled(!loading);
    }

    /** The licence server refused the app's key. */
    public void showError(String message) {
        new AlertDialog.Builder(this, R.style.AppDialogTheme)
                .setTitle("ALERTA DE SEGURAN\u00c7A!")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Entendi", new UpdateDialogListener(this, message, 3))
                .show();
    }

    /** The download of the lists begins: its checklist starts empty. */
    public void onLoadStarted() {
        for (View view : new View[]{channelsStatus, channelsIcon, moviesStatus, moviesIcon, seriesStatus, seriesIcon, epgStatus, epgIcon}) {
            view.setVisibility(View.GONE);
        }
    }

    /** The lists are downloaded. */
    public void handleResponse(JSONObject userInfo, String expiryDate) {
        completeLogin(userInfo, expiryDate);
    }

    public void completeLogin(JSONObject userInfo, String expiryDate) {
        handler.removeCallbacks(delayedAction);
        autoLoginHandler.removeCallbacks(autoLoginTask);
        Intent intent = new Intent(this, HomeActivity.class);
        if (userInfo != null) intent.putExtra("user_info", userInfo.toString());
        if (expiryDate != null) intent.putExtra("expiry_date", expiryDate);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            new DnsSetupTask(new LoginColorCallback(this), 1).run();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        autoLoginHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
