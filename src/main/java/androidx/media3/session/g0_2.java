/*
 * Carries an int index and a payload object along with a kind. Controller-side runs choose between
 * a pending intent and a player task. Session-side runs choose among notifications carrying a
 * player wrapper, a timeline or a media item. The two constructors differ only in parameter order
 * and in the second limiting the payload to a Bundleable.
 */
package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

import androidx.media3.session.PlayerTask;

public final class g0_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final int r;
    // Selects which operation this instance performs.
    public final int q;
    public final Object s;

    public g0_2(int index, int kind, Object payload) {
        this.q = kind;
        this.r = index;
        this.s = payload;
    }

    /**
     * The argument order here is payload, index, kind, while the other constructor takes the index
     * first. Because both ints are unchecked, swapping index and kind silently stores the wrong
     * values.
     */
    public g0_2(Bundleable bundleable, int index, int kind) {
        this.q = kind;
        this.s = bundleable;
        this.r = index;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Kind 0 treats the payload as a PendingIntent. Every other kind casts it to a PlayerTask.
        switch (this.q) {
            case 0:
                MediaControllerStub.g(this.r, (PendingIntent) this.s, mediaControllerImplBase);
                return;
            default:
                MediaControllerStub.z0(this.r, (PlayerTask) this.s, mediaControllerImplBase);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Kind 2 passes the index before the wrapper, and kind 3 passes the timeline before the
        // index. Other kinds treat the payload as a MediaItem, so a kind 0 instance run here fails
        // its cast unless the payload is a MediaItem.
        switch (this.q) {
            case 2:
                MediaSessionImpl.PlayerListener.o(this.r, (PlayerWrapper) this.s, controllerCb, i);
                return;
            case 3:
                MediaSessionImpl.PlayerListener.j((Timeline) this.s, this.r, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.l((MediaItem) this.s, this.r, controllerCb, i);
                return;
        }
    }
}
