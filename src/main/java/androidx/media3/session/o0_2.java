/*
 * Runnable that passes a MediaLibrarySessionImpl, a ListenableFuture and an int to
 * MediaLibrarySessionImpl.F for kind 0, or to K for any other kind.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

public final class o0_2 implements Runnable {

    public final MediaLibrarySessionImpl r;
    public final ListenableFuture s;
    public final int t;
    public final int q;

    public o0_2(MediaLibrarySessionImpl impl, ListenableFuture future, int pageIndex, int kind) {
        this.q = kind;
        this.r = impl;
        this.s = future;
        this.t = pageIndex;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                MediaLibrarySessionImpl.F(r, s, t);
                return;
            default:
                MediaLibrarySessionImpl.K(r, s, t);
        }
    }
}
