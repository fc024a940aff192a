/*
 * Forwards a token and a callback to one of three FirebaseUtil failure notifications, chosen by
 * kind at run time.
 */
package rp.unirpdemo;

public final class FirebaseValidationRunnable implements Runnable {

    public final int kind; // selects which FirebaseUtil notification runs
    public final FirebaseUtil.FirebaseValidationCallback callback;
    public final String token;

    public FirebaseValidationRunnable(FirebaseUtil.FirebaseValidationCallback callback, String token, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public final void run() {
        // Kind 0 maps to the first notification and kind 1 to the third. Any other value, such as
        // 2 or -1, falls to the second.
        switch (kind) {
            case 0:
                FirebaseUtil.notifyFailureFirst(callback, token);
                break;
            case 1:
                FirebaseUtil.notifyFailureThird(callback, token);
                break;
            default:
                FirebaseUtil.notifyFailureSecond(callback, token);
        }
    }
}
