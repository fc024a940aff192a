/*
 * Holds three untyped slots plus a kind and serves five interfaces: remote session calls, a legacy
 * session task, an async future transformation, a legacy listener event and a listener consumer.
 * Each method casts the slots to the types its target helper expects. An instance is therefore
 * only meaningful for the interface and kind it was built for.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class i implements Consumer, MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionLegacyStub.SessionTask, AsyncFunction {
    public final Object s;
    public final Object r;
    public final Object t;
    // Selects which operation this instance performs.
    public final int q;

    /**
     * The first argument is stored in s, the second in r and the third in t. Callers and methods
     * depend on this mapping, not on alphabetical order.
     */
    public i(Object first, Object second, Object third, int kind) {
        this.q = kind;
        this.s = first;
        this.r = second;
        this.t = third;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Kind 1 passes a String and a Rating. Any other kind passes a SessionCommand and a
        // Bundle. Both branches also pass the session binder and the sequence number.
        switch (this.q) {
            case 1:
                MediaControllerImplBase.x0((MediaControllerImplBase) this.s, (String) this.r, (Rating) this.t, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.c0((MediaControllerImplBase) this.s, (SessionCommand) this.r, (Bundle) this.t, iMediaSession, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // Ignores the kind and always treats the three slots as the legacy stub, a command and a
        // bundle.
        MediaSessionLegacyStub.k((MediaSessionLegacyStub) this.s, (SessionCommand) this.r, (Bundle) this.t, controllerInfo);
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object input) {
        // Serves as the asynchronous transform step of a future chain, so the input is the value
        // of the previous future. Kind 6 casts it to MediaItemsWithStartPosition and any other
        // kind casts it to a List. The returned future becomes the next stage of the chain.
        switch (this.q) {
            case 6:
                return MediaSessionStub.C0((MediaSessionImpl) this.s, (MediaSession.ControllerInfo) this.r, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.t, (MediaSession.MediaItemsWithStartPosition) input);
            default:
                return MediaSessionStub.U0((MediaSessionImpl) this.s, (MediaSession.ControllerInfo) this.r, (MediaSessionStub.MediaItemPlayerTask) this.t, (List) input);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // The third slot is cast to Integer rather than int, so it may hold null without failing
        // the cast.
        Integer value = (Integer) this.t;
        MediaControllerImplLegacy.d((MediaControllerImplLegacy.ControllerInfo) this.s, (MediaControllerImplLegacy.ControllerInfo) this.r, value, (Player.Listener) listener);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        // Kind 0 targets a browser listener with a String and a List. Other kinds target a
        // controller listener with a String and a Bundle.
        switch (this.q) {
            case 0:
                MediaBrowserImplLegacy$2.Y((MediaBrowserImplLegacy$2) this.s, (String) this.r, (List) this.t, (MediaBrowser.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.ControllerCompatCallback.c((MediaControllerImplLegacy.ControllerCompatCallback) this.s, (String) this.r, (Bundle) this.t, (MediaController.Listener) listener);
                return;
        }
    }
}
