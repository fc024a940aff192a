/*
 * Runnable that passes two captured ints to one of two static helpers on the PlayerWrapper$1
 * listener it holds, picked by q.
 */
package androidx.media3.session;

public final class X0 implements Runnable {
    public final PlayerWrapper$1 r;
    public final int s;
    public final int t;
    public final int q;

    /**
     * The selector is the last argument: new X0(l, 4, 6, 0) calls b(l, 4, 6), and any other last
     * value calls a.
     */
    public X0(PlayerWrapper$1 wrapperListener, int i, int i2, int i3) {
        this.q = i3;
        this.r = wrapperListener;
        this.s = i;
        this.t = i2;
    }

    @Override
    public final void run() {
        switch (this.q) {
            case 0:
                PlayerWrapper$1.b(this.r, this.s, this.t);
                return;
            default:
                PlayerWrapper$1.a(this.r, this.s, this.t);
                return;
        }
    }
}
