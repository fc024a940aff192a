/*
 * Runnable bound to one MediaControllerImplLegacy that calls the static helper h when q is 0, and
 * b for any other value.
 */
package androidx.media3.session;

public final class b0_2 implements Runnable {
    public final int q;
    public final MediaControllerImplLegacy r;

    public b0_2(MediaControllerImplLegacy mediaControllerImplLegacy, int i) {
        this.q = i;
        this.r = mediaControllerImplLegacy;
    }

    @Override
    public final void run() {
        switch (this.q) {
            case 0:
                MediaControllerImplLegacy.h(this.r);
                return;
            default:
                MediaControllerImplLegacy.b(this.r);
                return;
        }
    }
}
