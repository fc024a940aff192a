/*
 * Once a dialog is shown, posts a FocusRequestRunnable for the stored button to the main looper
 * 100 ms later, so the focus request runs after the show callback has returned.
 */
package rp.unirpdemo;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Button button;

    public DialogShowListener(Button button) {
        this.button = button;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        new Handler(Looper.getMainLooper()).postDelayed(new FocusRequestRunnable(this.button, 4), 100L);
    }
}
