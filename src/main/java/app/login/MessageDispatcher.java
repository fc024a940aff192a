package app.login;

/**
 * Forwards a message to a LoginCallback by mode: 0 and 2 go to onError2, 1 and 3 go to onSuccess,
 * and any other mode goes to showWarning.
 */
public final class MessageDispatcher implements Runnable {

    public final int mode;
    public final LoginCallback callback;
    /** Texto. */
    public final String message;

    public MessageDispatcher(LoginCallback callback, String message, int i) {
        this.mode = i;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.callback.onError2(this.message);
                return;
            case 1:
                this.callback.onSuccess(this.message);
                return;
            case 2:
                this.callback.onError2(this.message);
                return;
            case 3:
                this.callback.onSuccess(this.message);
                return;
            default:
                this.callback.showWarning(this.message);
                return;
        }
    }
}
