/*
 * Runnable that hands a ListenableFuture and a t_2 value to one of three
 * MediaLibraryServiceLegacyStub helpers: m for kind 0, p for kind 1 and f for any other kind.
 */
package androidx.media3.session;

import androidx.media.t_2;

import com.google.common.util.concurrent.ListenableFuture;

public final class l0_2 implements Runnable {
    public final int q;
    public final ListenableFuture r;
    public final t_2 s;

    public l0_2(ListenableFuture future, t_2 result, int kind) {
        this.q = kind;
        this.r = future;
        this.s = result;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                MediaLibraryServiceLegacyStub.m(r, s);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.p(r, s);
                return;
            default:
                MediaLibraryServiceLegacyStub.f(r, s);
        }
    }
}
