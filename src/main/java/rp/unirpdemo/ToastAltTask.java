/*
 * Runnable that MessageListener posts to the UI thread outside its mode 0. Mode 0 shows the
 * message as a short Toast on the host's HomeActivity; any other mode passes it to
 * HomeActivity.showSecurityAlert.
 */
package rp.unirpdemo;

import android.widget.Toast;

// Mirrors ToastTask; same pairing of same-shape callbacks sharing a mode int.
public final class ToastAltTask implements Runnable {
    public final MessageListener owner;
    public final int mode;

    public final String message;

    public ToastAltTask(MessageListener listener, String str, int i) {
        this.mode = i;
        this.owner = listener;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MessageListener listener = this.owner;
                Toast.makeText(listener.host.activity, this.message, Toast.LENGTH_SHORT).show();
                break;
            default:
                // MessageListener sends mode 1 here for errors reported through onError2.
                HomeActivity.showSecurityAlert(owner.host.activity, this.message);

        }
    }
}
