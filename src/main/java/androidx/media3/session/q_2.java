/*
 * Carries a target, a payload and a boolean flag. As a remote session task it sends them, with
 * IMediaSession and a sequence number, to MediaControllerImplBase helpers. There the payload is
 * read as a MediaItem for kind 0, as AudioAttributes for kind 1 and as a List for any other kind.
 * As a legacy session task it ignores the kind and needs a MediaSessionLegacyStub and a MediaItem.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;

import java.util.List;

public final class q_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {

    public final int q;
    public final Object r;
    public final Object t;
    public final boolean s;

    /**
     * The payload lands in t and the flag in s, and every helper receives them as target, payload,
     * flag.
     */
    public q_2(int kind, Object target, Object payload, boolean flag) {
        this.q = kind;
        this.r = target;
        this.t = payload;
        this.s = flag;
    }

    @Override
    public void run(IMediaSession iface, int sequence) throws RemoteException {
        int kind = this.q;

        switch (kind) {
            case 0:
                MediaControllerImplBase.O0((MediaControllerImplBase) r, (MediaItem) t, s, iface, sequence);
                return;
            case 1:
                MediaControllerImplBase.N((MediaControllerImplBase) r, (AudioAttributes) t, s, iface, sequence);
                return;
            default:
                MediaControllerImplBase.h0((MediaControllerImplBase) r, (List) t, s, iface, sequence);
        }
    }

    @Override
    public void run(MediaSession.ControllerInfo controller) {
        MediaSessionLegacyStub.z((MediaSessionLegacyStub) r, (MediaItem) t, s, controller);
    }
}
