/*
 * Seven-second countdown with one-second ticks that writes the remaining whole seconds into a
 * label. It then dismisses the dialog if it is still showing and runs the given HomeUpdateTask.
 */
package rp.unirpdemo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

public final class DialogCountdownTimer extends CountDownTimer {
    public final TextView label;
    public final AlertDialog dialog;
    public final HomeUpdateTask onFinished;

    public DialogCountdownTimer(TextView textView, AlertDialog dialog, HomeUpdateTask homeUpdateTask) {
        super(7000L, 1000L);
        this.label = textView;
        this.dialog = dialog;
        this.onFinished = homeUpdateTask;
    }

    @Override
    public final void onFinish() {
        Dialog dialog = this.dialog;
        // The dialog may already be closed, so only a showing one is dismissed; the task runs
        // either way.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        this.onFinished.run();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView textView = this.label;
        if (textView != null) {
            // Integer division truncates, so 6400 ms remaining shows "6".
            textView.setText(String.valueOf(millisUntilFinished / 1000L));
        }
    }
}
