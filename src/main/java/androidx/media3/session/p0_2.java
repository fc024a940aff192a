package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Kinds 0 and 1 run M and H; every other kind runs I, each with the session and the future.
 */
public final class p0_2 implements Runnable {

    public final MediaLibrarySessionImpl r;
    public final ListenableFuture s;
    public final int q;

    public p0_2(MediaLibrarySessionImpl impl, ListenableFuture future, int kind) {
        this.q = kind;
        this.r = impl;
        this.s = future;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                MediaLibrarySessionImpl.M(r, s);
                return;
            case 1:
                MediaLibrarySessionImpl.H(r, s);
                return;
            default:
                MediaLibrarySessionImpl.I(r, s);
        }
    }
}
