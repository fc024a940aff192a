/*
 * Runnable with three untyped values, an int and a kind. It dispatches to
 * MediaNotificationManager.a for kind 0, MediaSessionLegacyStub.v for kind 1 or
 * MediaSessionStub.J1 for any other kind.
 */
package androidx.media3.session;

public final class q0_2 implements Runnable {

    public final Object s;
    public final Object u;
    public final Object t;
    public final int r;
    public final int q;

    /**
     * The int goes to r and first, second and third go to s, t and u. run passes r second in kinds
     * 0 and 1 but last in the default.
     */
    public q0_2(Object first, int value, Object second, Object third, int kind) {
        this.q = kind;
        this.s = first;
        this.r = value;
        this.t = second;
        this.u = third;
    }

    /**
     * Fixes kind 2 and puts seq in r, so run reaches J1 with the task, the session, the controller
     * and seq in that order.
     */
    public q0_2(MediaSessionStub.SessionTask task, MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int seq) {
        this.q = 2;
        this.s = task;
        this.t = sessionImpl;
        this.u = controller;
        this.r = seq;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                MediaNotificationManager.a((MediaNotificationManager) s, r, (MediaSession) t, (MediaNotification) u);
                return;
            case 1:
                androidx.media.A_2 controllerLegacyCbForBroadcast = (androidx.media.A_2) t;
                MediaSessionLegacyStub.v((MediaSessionLegacyStub) s, r, controllerLegacyCbForBroadcast, (MediaSessionLegacyStub.SessionTask) u);
                return;
            default:
                MediaSessionImpl sessionImpl = (MediaSessionImpl) t;
                MediaSessionStub.J1((MediaSessionStub.SessionTask) s, sessionImpl, (MediaSession.ControllerInfo) u, r);
        }
    }
}
