/*
 * Captures a target object, a String or SessionCommand, an int and a params or Bundle value, and
 * replays them into one of three static helpers. accept picks by kind between a browser
 * SubscribeCallback (kind 0) and MediaControllerImplBase.S (any other kind). run ignores the kind
 * and always reads s as a MediaLibrarySessionImpl.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.util.Consumer;

public final class k_2 implements Consumer, MediaSessionImpl.RemoteControllerTask {

    public final int q;
    public final Object s;
    public final Object t;
    public final Object u;
    public final int r;

    /**
     * Fixes kind 1, so accept takes the MediaControllerImplBase.S path; the int is stored in r and
     * handed to S after the Bundle, not first.
     */
    public k_2(int position, SessionCommand sessionCommand, Bundle payload, MediaControllerImplBase owner) {
        this.q = 1;
        this.s = owner;
        this.t = sessionCommand;
        this.u = payload;
        this.r = position;
    }

    public k_2(Object owner, String query, int page, MediaLibraryService.LibraryParams params, int kind) {
        this.q = kind;
        this.s = owner;
        this.t = query;
        this.r = page;
        this.u = params;
    }

    @Override
    public void accept(Object listener) {
        switch (this.q) {
            case 0:
                MediaBrowser.Listener browserListener = (MediaBrowser.Listener) listener;
                MediaBrowserImplLegacy.SubscribeCallback.a((MediaBrowserImplLegacy.SubscribeCallback) this.s, (String) this.t, this.r, (MediaLibraryService.LibraryParams) this.u, browserListener);
                return;
            default:
                MediaController.Listener controllerListener = (MediaController.Listener) listener;
                MediaControllerImplBase.S((MediaControllerImplBase) this.s, (SessionCommand) this.t, (Bundle) this.u, this.r, controllerListener);
                return;
        }
    }

    @Override
    public void run(MediaSession.ControllerCb callback, int seq) throws RemoteException {
        MediaLibrarySessionImpl.L((MediaLibrarySessionImpl) this.s, (String) this.t, this.r, (MediaLibraryService.LibraryParams) this.u, callback, seq);
    }
}
