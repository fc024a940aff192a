/*
 * Runnable holding three untyped values and a kind; run casts the values to the types the chosen
 * helper needs and then calls it. The helpers belong to the library stub, the library session, the
 * play/pause key handler, the service and the session stub. In every branch the values are passed
 * in constructor order r, s, t, so a caller must supply them in the order the helper takes them.
 */
package androidx.media3.session;

import android.view.KeyEvent;

import androidx.media3.common.MediaItem;

import com.google.common.util.concurrent.ListenableFuture;

public final class n0_2 implements Runnable {

    public final Object r;
    public final Object s;
    public final Object t;
    public final int q;

    /**
     * No check ties the kind to the value types, so a wrong pairing surfaces as a
     * ClassCastException in run, not here.
     */
    public n0_2(Object first, Object second, Object third, int kind) {
        this.q = kind;
        this.r = first;
        this.s = second;
        this.t = third;
    }

    @Override
    public final void run() {
        int kind = this.q;

        switch (kind) {
            // Kind 0 passes the source future first, then the D_2 value and then the MediaItem.
            case 0:
                com.google.common.util.concurrent.D_2 outputFuture = (com.google.common.util.concurrent.D_2) s;
                MediaItem mediaItem = (MediaItem) t;
                MediaLibraryServiceLegacyStub.o((ListenableFuture) r, outputFuture, mediaItem);
                return;
            case 1:
                MediaLibraryServiceLegacyStub stub = (MediaLibraryServiceLegacyStub) r;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) s;
                String query = (String) t;
                MediaLibraryServiceLegacyStub.c(stub, controllerInfo, query);
                return;
            case 2:
                MediaLibrarySessionImpl session = (MediaLibrarySessionImpl) r;
                MediaSession.ControllerInfo libraryController = (MediaSession.ControllerInfo) s;
                String extra = (String) t;
                MediaLibrarySessionImpl.J(session, libraryController, extra);
                return;
            case 3:
                MediaSessionImpl.MediaPlayPauseKeyHandler handler = (MediaSessionImpl.MediaPlayPauseKeyHandler) r;
                MediaSession.ControllerInfo keyEventController = (MediaSession.ControllerInfo) s;
                KeyEvent event = (KeyEvent) t;
                MediaSessionImpl.MediaPlayPauseKeyHandler.a(handler, keyEventController, event);
                return;
            // Kind 4 pairs the service with a MediaNotificationManager and one MediaSession.
            case 4:
                MediaSessionService.b((MediaSessionService) r, (MediaNotificationManager) s, (MediaSession) t);
                return;
            // Every kind above 4 lands here and calls MediaSessionStub.I0 with a session, a player
            // task and the items with a start position.
            default:
                MediaSessionStub.I0((MediaSessionImpl) r, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) s, (MediaSession.MediaItemsWithStartPosition) t);
        }
    }
}
