package rp.unirpdemo;

/** Starts the automatic login a moment after the login screen is ready, unless the user acts first. */
public final class DelayedAction implements Runnable {
    public final LoginActivity activity;

    public DelayedAction(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.autoLoginHandler.post(activity.autoLoginTask);
    }
}
