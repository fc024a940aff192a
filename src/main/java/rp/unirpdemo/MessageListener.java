/*
 * LoginCallback that forwards each result to the UI thread of the HomeActivity reached through its
 * ConfigLoadCallback host. In mode 0, warnings and errors become ToastTask runnables; in any other
 * mode they become ToastAltTask runnables. Sub-mode 0 marks a warning and 1 an error. Success
 * posts a HomeTaskRunnable with code 1 in mode 0 and code 2 otherwise.
 */
package rp.unirpdemo;

import app.login.LoginCallback;

public final class MessageListener implements LoginCallback {
    public final ConfigLoadCallback host;
    public final int mode;

    public MessageListener(ConfigLoadCallback afVar, int i) {
        this.mode = i;
        this.host = afVar;
    }

    @Override
    public final void showWarning(String str) {

        switch (this.mode) {
            case 0:
                ConfigLoadCallback afVar = this.host;
                // Toasts and dialogs must be created on the main thread, so the work is posted
                // there instead of running on the caller's thread.
                afVar.activity.runOnUiThread(new ToastTask(this, str, 0));
                break;
            default:
                ConfigLoadCallback b = this.host;
                b.activity.runOnUiThread(new ToastAltTask(this, str, 0));
        }
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.mode) {
            case 0:
                ConfigLoadCallback afVar = this.host;
                afVar.activity.runOnUiThread(new HomeTaskRunnable(1, this));
                break;
            default:
                ConfigLoadCallback b = this.host;
                b.activity.runOnUiThread(new HomeTaskRunnable(2, this));
        }
    }

    @Override
    public final void onError2(String str) {
        switch (this.mode) {
            case 0:
                ConfigLoadCallback afVar = this.host;
                afVar.activity.runOnUiThread(new ToastTask(this, str, 1));
                break;
            default:
                ConfigLoadCallback b = this.host;
                b.activity.runOnUiThread(new ToastAltTask(this, str, 1));
        }
    }
}
