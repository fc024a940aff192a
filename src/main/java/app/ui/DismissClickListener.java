/*
 * Dismisses the dialog when action is 0 or 1; with any other action, a click leaves the dialog
 * open.
 */
package app.ui;

import android.content.DialogInterface;

import rp.unirpdemo.HomeActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public DismissClickListener(int action) { this.action = action; }
    @Override public final void onClick(DialogInterface dialog, int which) { switch(action) { case 0: dialog.dismiss(); break; case 1: dialog.dismiss(); break; default: boolean expiryPopupShown = HomeActivity.expiryPopupShown; break; } }
}
