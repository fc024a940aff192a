/*
 * Packs many small single-purpose operations into one class, and the integer kind given at
 * construction decides which one runs. Each interface method either ignores the kind or switches
 * on it, then forwards to one call: bundle conversion for command buttons and session state
 * objects, player commands on a PlayerWrapper, controller and session callbacks, or a notification
 * id lookup. A caller must pair a kind with the interface it will invoke. A kind not named in a
 * method's switch goes to that method's default branch instead of failing.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import functions.Converter;

import java.util.List;

public final class d_2 implements Bundleable.Creator, ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer, MediaSessionStub.MediaItemPlayerTask, Converter, DefaultMediaNotificationProvider.NotificationIdProvider {
    // Selects which operation this instance performs.
    public final int q;

    /**
     * The kind is stored without any check. It only matters to methods that switch on it, and
     * several methods here ignore it.
     */
    public d_2(int kind) {
        this.q = kind;
    }

    @Override // functions.Converter
    public final Object convert(Object value) {
        // Kind 27 turns a Bundle into a CommandButton. Every other kind assumes the value is a
        // CommandButton and serializes it, so a value of another type fails the cast at run time.
        switch (this.q) {
            case 27:
                return CommandButton.fromBundle((Bundle) value);
            default:
                return ((CommandButton) value).toBundle();
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Unmatched kinds fall through to CommandButton.fromBundle, so a kind 26 instance and a
        // kind 3 instance both decode a command button here.
        switch (this.q) {
            case 0:
                return ConnectionRequest.fromBundle(bundle);
            case 1:
                return ConnectionState.fromBundle(bundle);
            case 22:
                return PlayerInfo.fromBundle(bundle);
            case 23:
                return SessionPositionInfo.fromBundle(bundle);
            case 24:
                return SessionTokenImplBase.fromBundle(bundle);
            case 25:
                return SessionTokenImplLegacy.fromBundle(bundle);
            default:
                return CommandButton.fromBundle(bundle);
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Kind 3 reports the first rendered frame directly on the controller. Any other kind goes
        // through the static stub helper instead.
        switch (this.q) {
            case 3:
                mediaControllerImplBase.onRenderedFirstFrame();
                return;
            default:
                MediaControllerStub.F0(mediaControllerImplBase);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        // Ignores the kind: every instance hands the player and the items with their start
        // position straight to MediaUtils.
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        // Kind 15 and all other kinds choose between two static stub helpers that receive the same
        // player, controller and list.
        switch (this.q) {
            case 15:
                MediaSessionStub.S0(playerWrapper, controllerInfo, list);
                return;
            default:
                MediaSessionStub.F1(playerWrapper, controllerInfo, list);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Ignores the kind and casts the listener to Player.Listener before forwarding it.
        MediaControllerImplBase.z((Player.Listener) listener);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        // Each branch casts the argument to PlayerWrapper itself. Kinds 7 to 20 select single
        // player commands, except 15 and 17, which this switch does not name. Any unlisted kind
        // clears the media items, so a kind 17 instance empties the playlist.
        switch (this.q) {
            case 7:
                ((PlayerWrapper) player).pause();
                return;
            case 8:
                ((PlayerWrapper) player).seekToNextMediaItem();
                return;
            case 9:
                MediaSessionStub.Z0((PlayerWrapper) player);
                return;
            case 10:
                ((PlayerWrapper) player).seekBack();
                return;
            case 11:
                ((PlayerWrapper) player).seekToPrevious();
                return;
            case 12:
                ((PlayerWrapper) player).seekToPreviousMediaItem();
                return;
            case 13:
                ((PlayerWrapper) player).seekForward();
                return;
            case 14:
                ((PlayerWrapper) player).seekToNext();
                return;
            case 16:
                MediaSessionStub.h1((PlayerWrapper) player);
                return;
            case 18:
                ((PlayerWrapper) player).stop();
                return;
            case 19:
                ((PlayerWrapper) player).prepare();
                return;
            case 20:
                MediaSessionStub.v1((PlayerWrapper) player);
                return;
            default:
                ((PlayerWrapper) player).clearMediaItems();
                return;
        }
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public final int getNotificationId(MediaSession mediaSession) {
        // Ignores the kind and always returns the provider helper's id for the session.
        return DefaultMediaNotificationProvider.a(mediaSession);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // Passes the sequence number i on unchanged. A RemoteException from the callback
        // propagates to the caller.
        controllerCb.onRenderedFirstFrame(i);
    }
}
