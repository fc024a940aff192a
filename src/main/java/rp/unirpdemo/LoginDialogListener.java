/*
 * Dialog click handler for LoginActivity. Action 1 recreates the activity so the user can retry.
 * Actions 0 and 2, and any other value, close the whole task with finishAffinity, and the default
 * case dismisses the dialog first.
 */
package rp.unirpdemo;

import android.content.DialogInterface;

public final class LoginDialogListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;
    public final int action;

    public LoginDialogListener(LoginActivity loginActivity, int i) {
        this.action = i;
        this.activity = loginActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        LoginActivity loginActivity = this.activity;
        switch (this.action) {
            case 0:
                loginActivity.finishAffinity();
                return;
            case 1:
                // recreate destroys this activity instance and builds it again.
                loginActivity.recreate();
                return;
            case 2:
                loginActivity.finishAffinity();
                return;
            default:
                dialog.dismiss();
                loginActivity.finishAffinity();
                return;
        }
    }
}
