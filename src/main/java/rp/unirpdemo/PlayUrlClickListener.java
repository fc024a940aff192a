/*
 * Dialog button listener that makes VodPlayerActivity play a captured URL from a captured
 * position.
 */
package rp.unirpdemo;

import android.content.DialogInterface;

public final class PlayUrlClickListener implements DialogInterface.OnClickListener {
    public final VodPlayerActivity activity;
    public final long position;
    public final String url;

    public PlayUrlClickListener(VodPlayerActivity activity, String url, long position) {
        this.activity = activity;
        this.url = url;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The pressed button and the dialog are ignored, so every click plays from the same
        // position.
        this.activity.startPlayback(this.url, this.position);
    }
}
