/*
 * Holds one int value and a kind and serves four interfaces. accept routes the value and a
 * PlayerWrapper to one of four MediaSessionStub helpers: kinds 3, 4 and 5 each have one, and the
 * rest use the default. run picks between two PlayerListener helpers, one for kind 1 and one for
 * all others. getNotificationId and invoke ignore the kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class p_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer, DefaultMediaNotificationProvider.NotificationIdProvider {

    public final int r;
    public final int q;

    public p_2(int value, int kind) {
        this.q = kind;
        this.r = value;
    }

    @Override
    public void accept(Object param) {
        switch (q) {
            case 3:
                MediaSessionStub.F0(r, (PlayerWrapper) param);
                return;
            case 4:
                MediaSessionStub.Q0(r, (PlayerWrapper) param);
                return;
            case 5:
                MediaSessionStub.k1(r, (PlayerWrapper) param);
                return;
            default:
                MediaSessionStub.O0(r, (PlayerWrapper) param);
        }
    }

    @Override
    public int getNotificationId(MediaSession session) {
        // The id is whatever the builder helper computes from the stored int and the session;
        // nothing here caches it.
        return DefaultMediaNotificationProvider.Builder.a(r, session);
    }

    @Override
    public void invoke(Object listener) {
        MediaControllerImplBase.B(r, (Player.Listener) listener);
    }

    @Override
    public void run(MediaSession.ControllerCb controller, int seq) {
        switch (q) {
            case 1:
                MediaSessionImpl.PlayerListener.s(r, controller, seq);
                return;
            default:
                MediaSessionImpl.PlayerListener.c(r, controller, seq);
        }
    }
}
