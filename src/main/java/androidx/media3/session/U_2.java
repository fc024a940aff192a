/*
 * Holds two ints and a selector, and passes the two ints in stored order to a static helper, along
 * with either a PlayerWrapper when used as a Consumer or a Player.Listener when used as a
 * ListenerSet event.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class U_2 implements ListenerSet.Event, Consumer {
    public final int r;
    public final int s;
    public final int q;

    /**
     * The selector is the third argument, so new U_2(3, 5, 1).accept(w) calls o1(3, 5, w).
     */
    public U_2(int i, int i2, int i3) {
        this.q = i3;
        this.r = i;
        this.s = i2;
    }

    @Override
    public void accept(Object obj) {
        int i = this.q;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        switch (i) {
            case 1:
                MediaSessionStub.o1(this.r, this.s, playerWrapper);
                return;
            default:
                MediaSessionStub.x1(this.r, this.s, playerWrapper);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplBase.s(this.r, this.s, (Player.Listener) obj);
    }
}
