/*
 * Runnable that passes a MediaControllerHolder and a MediaController to MediaController.Builder.a
 * for kind 0, or to MediaControllerHolder.j for any other kind.
 */
package androidx.media3.session;

public final class l_2 implements Runnable {
    public final int q;
    public final MediaControllerHolder r;
    public final MediaController s;

    public l_2(MediaControllerHolder holder, MediaController controller, int kind) {
        this.q = kind;
        this.r = holder;
        this.s = controller;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                MediaController.Builder.a(r, s);
                return;
            default:
                MediaControllerHolder.j(r, s);
        }
    }
}
