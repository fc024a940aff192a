/*
 * Handles a dialog button where the meaning of first and second depends on kind. Kind 0 downloads
 * an app update: it checks the unknown-sources install permission, validates the URL, enqueues a
 * DownloadManager request into the app's external downloads folder and registers an
 * ApkInstallReceiver for that download id, reporting progress through UpdateMessageTask. Kinds 2
 * and 3 show non-cancellable blocked-access dialogs with the given reason on HomeActivity or
 * LoginActivity. Kind 1 and any other kind open second as a URL and close the whole activity task.
 */
package app.login;

import rp.unirpdemo.R;

import app.jobs.BackgroundTask;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;


import java.io.File;

import app.base.BaseActivity;
import rp.unirpdemo.ExitDialogClickListener;
import rp.unirpdemo.HomeActivity;
import rp.unirpdemo.LoginActivity;
import rp.unirpdemo.LoginDialogListener;

public final class UpdateDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Untyped so one listener class serves every kind; each branch casts first to a context or
     * activity and second to a URL or message, and a mismatched pair throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public UpdateDialogListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final Context context;
        final String apkUrl;
        long j;
        DownloadManager downloadManager;
        DownloadManager.Request request;
        switch (this.kind) {
            case 0:
                context = (Context) this.first;
                apkUrl = (String) this.second;
                int i2 = Build.VERSION.SDK_INT;
                // From API 26 each app needs its own unknown-sources permission. Without it the
                // user is sent either to settings (SettingsExitListener kind 0) or out of the app
                // (kind 1), and no download starts.
                if (i2 >= 26 && !context.getPackageManager().canRequestPackageInstalls()) {
                    new AlertDialog.Builder(context, R.style.AppDialogTheme)
                            .setTitle("Permissão Necessária")
                            .setMessage("Para instalar atualizações, você precisa permitir a instalação de aplicativos desconhecidos para este app nas configurações.")
                            .setPositiveButton("Ir para Configurações", new SettingsExitListener(context, 0))
                            .setNegativeButton("Cancelar", new SettingsExitListener(context, 1))
                            .setCancelable(false)
                            .show();
                    return;
                } else if (apkUrl == null || apkUrl.isEmpty()) {
                    // A null or empty URL shows the invalid-URL toast (UpdateMessageTask kind 0)
                    // and stops before any file work.
                    Log.e("AppUpdateManager", "URL do APK vazia ou nula.");
                    ((BaseActivity) context).runOnUiThread(new UpdateMessageTask(context, 0));
                    return;
                } else {
                    // The millisecond timestamp gives each attempt its own name, for example
                    // "update_app_<millis>.apk".
                    String str = "update_app_" + System.currentTimeMillis() + ".apk";
                    File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), str);
                    // Any existing file at the path is removed first; a failed delete or a
                    // SecurityException is only logged, and the download is still queued.
                    if (file.exists()) {
                        try {
                            if (file.delete()) {
                                Log.d("AppUpdateManager", "APK antigo removido: " + file.getName());
                            }
                        } catch (SecurityException e) {
                            Log.e("AppUpdateManager", "Erro ao tentar deletar APK antigo: " + e.getMessage());
                        }
                    }
                    try {
                        downloadManager = (DownloadManager) context.getSystemService("download");
                        request = new DownloadManager.Request(Uri.parse(apkUrl));
                        request.setMimeType("application/vnd.android.package-archive");
                        request.setTitle("Atualização do Aplicativo");
                        request.setDescription("Baixando nova versão do aplicativo...");
                        // The value 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification
                        // shows progress and stays after completion.
                        request.setNotificationVisibility(1);
                        request.setDestinationUri(Uri.fromFile(file));
                        // The returned id is what ApkInstallReceiver compares against each
                        // completion broadcast.
                        j = downloadManager.enqueue(request);
                        // Register receiver for download completion
                        ApkInstallReceiver apkInstallReceiver = new ApkInstallReceiver(j, context, file);
                        // The receiver is registered on the application context, the same context
                        // ApkInstallReceiver later unregisters from, rather than on the activity.
                        context.getApplicationContext().registerReceiver(apkInstallReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        ((BaseActivity) context).runOnUiThread(new UpdateMessageTask(context, 1));
                        return;
                    } catch (Exception e2) {
                        // Any failure while building, enqueuing or registering is logged and
                        // reported through BackgroundTask kind 1 on the UI thread.
                        Log.e("AppUpdateManager", "Erro ao iniciar download do APK: " + e2.getMessage(), e2);
                        ((BaseActivity) context).runOnUiThread(new BackgroundTask(context, e2, 1));
                        return;
                    }
                }
            case 2:
                HomeActivity homeActivity = (HomeActivity) this.first;
                String reason = (String) this.second;
                boolean expiryPopupShown = HomeActivity.expiryPopupShown;
                new AlertDialog.Builder(homeActivity, R.style.AppDialogTheme)
                        .setTitle("Chave Bloqueada")
                        .setMessage(reason)
                        .setCancelable(false)
                        .setPositiveButton("Fechar", new ExitDialogClickListener(homeActivity, 1))
                        .show();
                return;
            case 3:
                LoginActivity loginActivity = (LoginActivity) this.first;
                int i3 = LoginActivity.instanceCount;
                AlertDialog create = new AlertDialog.Builder(loginActivity, R.style.AppDialogTheme)
                        .setTitle("Acesso bloqueado")
                        .setMessage((String) this.second)
                        .setCancelable(false)
                        .setPositiveButton("Fechar", new LoginDialogListener(loginActivity, 2))
                        .create();
                create.show();
                // getButton only returns a button after show(), which is why the dialog is
                // created, shown, then recoloured; -1 is opaque white (0xFFFFFFFF).
                create.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(-1);
                return;
            default:
                BaseActivity splashActivity = (BaseActivity) this.first;
                String str2 = (String) this.second;
                // second is opened with ACTION_VIEW, then finishAffinity closes this activity and
                // all activities below it in the task.
                splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
                splashActivity.finishAffinity();
                return;
        }
    }
}
