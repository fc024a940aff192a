/*
 * Adapts two MediaLibraryServiceLegacyStub helpers to Guava's AsyncFunction so they can be chained
 * onto a future of LibraryResult: kind 0 calls k and any other kind calls n, each with the stored
 * stub and the incoming result.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class k0_2 implements AsyncFunction {

    public final int q;
    public final MediaLibraryServiceLegacyStub r;

    public k0_2(MediaLibraryServiceLegacyStub stub, int kind) {
        this.q = kind;
        this.r = stub;
    }

    @Override
    public final ListenableFuture apply(Object param) {
        switch (this.q) {
            case 0:
                return MediaLibraryServiceLegacyStub.k(this.r, (LibraryResult) param);
            default:
                return MediaLibraryServiceLegacyStub.n(this.r, (LibraryResult) param);
        }
    }
}
