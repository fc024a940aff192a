/*
 * Carries one float and a selector into three callback roles. Each role forwards the float to a
 * static helper together with the object that role receives: a PlayerWrapper, a Player.Listener,
 * or a ControllerCb and its int.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class T_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int q;
    public final float r;

    public T_2(float f, int i) {
        this.q = i;
        this.r = f;
    }

    @Override
    public void accept(Object obj) {
        // Only accept reads q: 2 picks z0, and any other value, for example 0, picks r1.
        switch (this.q) {
            case 2:
                MediaSessionStub.z0(this.r, (PlayerWrapper) obj);
                return;
            default:
                MediaSessionStub.r1(this.r, (PlayerWrapper) obj);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplBase.c1(this.r, (Player.Listener) obj);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.r(this.r, controllerCb, i);
    }
}
