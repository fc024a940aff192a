/*
 * Carries a string, an int and LibraryParams either to a browser on the controller side or to a
 * controller callback on the session side, depending on which run is called.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class d0_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final int q;
    public final String r;
    public final int s;
    public final MediaLibraryService.LibraryParams t;

    /**
     * The selector is the third argument and the first int is the payload: new d0_2(7, "id", 0,
     * p).run(browser) calls D0("id", 7, p, browser).
     */
    public d0_2(int i, String str, int i2, MediaLibraryService.LibraryParams libraryParams) {
        this.q = i2;
        this.r = str;
        this.s = i;
        this.t = libraryParams;
    }

    @Override
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        int i = this.q;
        String str = this.r;
        // The controller must be a MediaBrowserImplBase, or this cast throws ClassCastException.
        MediaBrowserImplBase mediaBrowserImplBase = (MediaBrowserImplBase) mediaControllerImplBase;
        switch (i) {
            case 0:
                MediaControllerStub.D0(str, this.s, this.t, mediaBrowserImplBase);
                return;
            default:
                MediaControllerStub.G0(str, this.s, this.t, mediaBrowserImplBase);
                return;
        }
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // This path ignores q and always calls MediaLibrarySessionImpl.G.
        MediaLibraryService.LibraryParams libraryParams = this.t;
        MediaLibrarySessionImpl.G(this.r, this.s, libraryParams, controllerCb, i);
    }
}
