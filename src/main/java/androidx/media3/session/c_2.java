/*
 * Runnable that pairs one MediaSessionImpl with one ControllerInfo and hands both to a static
 * helper picked by q. Selector 0 goes to ConnectedControllersManager, and the rest go to
 * MediaSessionImpl helpers.
 */
package androidx.media3.session;

public final class c_2 implements Runnable {
    public final int q;
    public final MediaSessionImpl r;
    public final MediaSession.ControllerInfo s;

    /**
     * The selector is the last argument, after the session and the controller.
     */
    public c_2(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        this.q = i;
        this.r = mediaSessionImpl;
        this.s = controllerInfo;
    }

    @Override
    public void run() {
        switch (this.q) {
            // Although it sits on ConnectedControllersManager, helper c still receives the session
            // and the controller, not a manager.
            case 0:
                ConnectedControllersManager.c(this.r, this.s);
                return;
            case 1:
                MediaSessionImpl.e(this.r, this.s);
                return;
            case 2:
                MediaSessionImpl.n(this.r, this.s);
                return;
            case 3:
                MediaSessionImpl.s(this.r, this.s);
                return;
            case 4:
                MediaSessionImpl.u(this.r, this.s);
                return;
            case 5:
                MediaSessionImpl.C(this.r, this.s);
                return;
            case 6:
                MediaSessionImpl.l(this.r, this.s);
                return;
            case 7:
                MediaSessionImpl.t(this.r, this.s);
                return;
            case 8:
                MediaSessionImpl.r(this.r, this.s);
                return;
            // Selector 9 and any value outside 0 to 8 end here at D.
            default:
                MediaSessionImpl.D(this.r, this.s);
                return;
        }
    }
}
