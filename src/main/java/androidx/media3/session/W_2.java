/*
 * Remote-session task bound to a SurfaceCallback. q picks one of four static SurfaceCallback
 * helpers, each given the IMediaSession and the caller's int, and any RemoteException they throw
 * propagates to the caller.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class W_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int q;
    public final MediaControllerImplBase.SurfaceCallback r;

    public W_2(MediaControllerImplBase.SurfaceCallback surfaceCallback, int i) {
        this.q = i;
        this.r = surfaceCallback;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        int i2 = this.q;
        MediaControllerImplBase.SurfaceCallback surfaceCallback = this.r;
        // The mapping is not alphabetical: 0 runs b, 1 runs c, 2 runs a, and 3 or any other value
        // runs d.
        switch (i2) {
            case 0:
                MediaControllerImplBase.SurfaceCallback.b(surfaceCallback, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.SurfaceCallback.c(surfaceCallback, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.SurfaceCallback.a(surfaceCallback, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.SurfaceCallback.d(surfaceCallback, iMediaSession, i);
                return;
        }
    }
}
