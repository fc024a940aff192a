/*
 * Carries a boolean and one object into two roles, Consumer and SessionTask, and each role gives
 * the selector its own meaning. What s must be therefore depends on both q and which interface is
 * used.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

public final class c0_2 implements Consumer, MediaSessionStub.SessionTask {
    public final int q;
    public final boolean r;
    public final Object s;

    public c0_2(int i, Object obj, boolean z) {
        this.q = i;
        this.s = obj;
        this.r = z;
    }

    @Override
    public void accept(Object obj) {
        // As a Consumer, 0 expects s to be a ControllerCompatCallback and the value a
        // MediaController.Listener; other selectors expect AudioAttributes and a PlayerWrapper.
        switch (this.q) {
            case 0:
                MediaController.Listener listener = (MediaController.Listener) obj;
                MediaControllerImplLegacy.ControllerCompatCallback.d((MediaControllerImplLegacy.ControllerCompatCallback) this.s, this.r, listener);
                return;
            default:
                PlayerWrapper playerWrapper = (PlayerWrapper) obj;
                MediaSessionStub.K1((AudioAttributes) this.s, this.r, playerWrapper);
                return;
        }
    }

    @Override
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        int i2 = this.q;
        boolean z = this.r;
        // As a SessionTask the split differs: 1 expects a MediaItem, and any other value,
        // including 0, expects a PlayerTask.
        switch (i2) {
            case 1:
                return MediaSessionStub.R0((MediaItem) this.s, z, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.e1((PlayerTaskHolder.PlayerTask) this.s, z, mediaSessionImpl, controllerInfo, i);
        }
    }
}
