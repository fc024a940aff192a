/*
 * Waits for the system download manager to report that one specific download has finished, then
 * opens the platform package installer on the saved file. The download id, the context used to
 * launch the installer and the target file are fixed at construction. The receiver is registered
 * on the application context for the download-complete broadcast and unregisters itself once its
 * own download has been handled.
 */
package app.login;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

import app.base.BaseActivity;

public final class ApkInstallReceiver extends BroadcastReceiver {
    public final Context context;
    public final long downloadId;
    public final File apkFile;

    public ApkInstallReceiver(long downloadId, Context context, File apkFile) {
        this.downloadId = downloadId;
        this.context = context;
        this.apkFile = apkFile;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Download-complete broadcasts arrive for every download on the device, so only the one
        // whose id matches is handled. A broadcast without the extra reads as -1 and is ignored.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == this.downloadId) {
            Log.d("AppUpdateManager", "Download completo. Instalando APK...");
            try {
                // From API 24 a file URI cannot be handed to another app, so a content URI is
                // taken from the app's FileProvider under the package name plus ".provider"
                // authority.
                Uri apkUri = Build.VERSION.SDK_INT >= 24 ?
                        FileProvider.getUriForFile(this.context, this.context.getApplicationContext().getPackageName() + ".provider", this.apkFile) :
                        Uri.fromFile(this.apkFile);
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                // The read-grant flag lets the installer open the content URI.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                this.context.startActivity(installIntent);
            } catch (Exception e) {
                // The failure path casts the context to BaseActivity so it can show
                // UpdateMessageTask kind 2 on the UI thread, which means the context must be a
                // BaseActivity.
                Log.e("AppUpdateManager", "Erro ao iniciar instalação do APK: " + e.getMessage(), e);
                ((BaseActivity) this.context).runOnUiThread(new UpdateMessageTask(this.context, 2));
            }
            // The receiver is removed only after a matching id, on both the success and failure
            // paths, so unrelated downloads leave it listening.
            this.context.getApplicationContext().unregisterReceiver(this);
        }
    }
}
