/*
 * Pairs a single payload object with a kind and serves five task interfaces, each switching on the
 * kind to choose a cast and a helper. Controller-side runs deliver connection state or position
 * info. Remote session runs deliver a pending intent, device info, tracks or a video size. Session
 * tasks handle a rating, library params or a nested player task. The consumer either applies a
 * surface to a player or notifies a controller listener.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.RemoteException;
import android.view.Surface;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Rating;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;

public final class i0_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask, Consumer, MediaSessionStub.ControllerPlayerTask {
    // Selects which operation this instance performs.
    public final int q;
    public final Object r;

    public i0_2(int kind, Object value) {
        this.q = kind;
        this.r = value;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Kind 0 is connection state. Any other kind treats the payload as position info.
        switch (this.q) {
            case 0:
                MediaControllerStub.e((ConnectionState) this.r, mediaControllerImplBase);
                return;
            default:
                MediaControllerStub.I0((SessionPositionInfo) this.r, mediaControllerImplBase);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // Kinds 2 to 4 are named explicitly. Kind 5 and any other value fall to the video size
        // branch.
        switch (this.q) {
            case 2:
                MediaSessionImpl.f((PendingIntent) this.r, controllerCb, i);
                return;
            case 3:
                MediaSessionImpl.PlayerListener.t((DeviceInfo) this.r, controllerCb, i);
                return;
            case 4:
                MediaSessionImpl.PlayerListener.e((Tracks) this.r, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.b((VideoSize) this.r, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Kind 8 also casts the session to MediaLibrarySessionImpl, so it fails with a
        // ClassCastException when the session is a plain one. Other kinds besides 6 expect the
        // payload to be a ControllerPlayerTask.
        switch (this.q) {
            case 6:
                return MediaSessionStub.E1((Rating) this.r, mediaSessionImpl, controllerInfo, i);
            case 8:
                return MediaSessionStub.H0((MediaLibraryService.LibraryParams) this.r, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.L1((MediaSessionStub.ControllerPlayerTask) this.r, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        // Ignores the kind. The payload must be a Consumer.
        MediaSessionStub.w1((Consumer) this.r, playerWrapper, controllerInfo);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object value) {
        // Kind 7 applies the stored surface to the player passed in. Other kinds swap the roles:
        // the stored object is the controller and the argument is the listener.
        switch (this.q) {
            case 7:
                MediaSessionStub.d((Surface) this.r, (PlayerWrapper) value);
                return;
            default:
                MediaController controller = (MediaController) this.r;
                MediaController.Listener listener = (MediaController.Listener) value;
                MediaController.a(listener, controller);
                return;
        }
    }
}
