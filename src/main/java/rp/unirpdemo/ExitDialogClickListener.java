/*
 * Dialog button handler that closes HomeActivity. Action 0 calls finishAffinity, which ends this
 * activity and those below it in the task with the same affinity; any other action finishes only
 * HomeActivity. The pressed button index is ignored.
 */
package rp.unirpdemo;

import android.content.DialogInterface;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final HomeActivity activity;

    public ExitDialogClickListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        HomeActivity homeActivity = this.activity;
        switch (this.action) {
            case 0: {
                homeActivity.finishAffinity();
                return;
            }
        }
        homeActivity.finish();
    }
}
