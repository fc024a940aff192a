/*
 * Executor whose execute hands each Runnable to a helper chosen by kind instead of running it
 * directly. Kinds 0, 1 and 2 route to MediaControllerHolder.i, MediaLibrarySessionImpl.N and
 * MediaNotificationManager.f with a Handler, and any other kind routes to MediaSessionImpl.B. When
 * and on which thread the runnable runs is left to that helper.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class n_2 implements Executor {

    public final int q;
    public final Object r;

    public n_2(int kind, Object target) {
        this.q = kind;
        this.r = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.q) {
            case 0:
                MediaControllerHolder.i((MediaControllerHolder) r, runnable);
                return;
            case 1:
                MediaLibrarySessionImpl.N((MediaLibrarySessionImpl) r, runnable);
                return;
            case 2:
                MediaNotificationManager.f((Handler) r, runnable);
                return;
            default:
                MediaSessionImpl.B((MediaSessionImpl) r, runnable);
        }
    }
}
