/*
 * Packs a deferred call into one object: the int kind picks which static helper gets called, and
 * the captured r and s are cast to that helper's argument types. The same instance can be handed
 * to any of the seven interfaces it implements, and the method the caller uses, together with the
 * kind, fixes the target. Each multi-case method sends unlisted kinds to its default branch. A
 * kind must therefore be used with the method it was built for, or the casts throw
 * ClassCastException.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class j_2 implements Consumer, MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event,
        MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {

    public final int q;
    /**
     * Its type depends on the kind: for example a MediaControllerImplBase for kinds 6 to 8, a
     * MediaItem for kind 5 and a Rating for kind 17.
     */
    public final Object r;
    public final Object s;

    /**
     * No check ties the kind to the argument types, so a mismatch surfaces only when a dispatching
     * method casts r or s.
     */
    public j_2(Object target, Object argument, int kind) {
        this.q = kind;
        this.r = target;
        this.s = argument;
    }

    /**
     * Rating task constructor: it fixes kind 17 and puts the String in s and the Rating in r,
     * which are the slots that case 17 of the session run method reads.
     */
    public j_2(String packageName, Rating rating) {
        this.q = 17;
        this.s = packageName;
        this.r = rating;
    }

    /**
     * Kinds 0, 6, 7, 8, 10 and 15 have their own cases. Every other kind reaches the default,
     * which reads r as a MediaSessionStub, s as a ControllerInfo and the argument as a
     * PlayerWrapper.
     */
    @Override
    public void accept(Object listenerObj) {
        int kind = this.q;

        switch (kind) {
            case 0:
                MediaBrowser.Listener listener = (MediaBrowser.Listener) listenerObj;
                MediaBrowserImplLegacy$2.X((MediaBrowserImplLegacy$2) this.r, (String) this.s, listener);
                return;
            case 6:
                MediaController.Listener controllerListener = (MediaController.Listener) listenerObj;
                MediaControllerImplBase.p0((MediaControllerImplBase) this.r, (Bundle) this.s, controllerListener);
                return;
            case 7:
                controllerListener = (MediaController.Listener) listenerObj;
                MediaControllerImplBase.D0((MediaControllerImplBase) this.r, (PendingIntent) this.s, controllerListener);
                return;
            case 8:
                controllerListener = (MediaController.Listener) listenerObj;
                MediaControllerImplBase.h((MediaControllerImplBase) this.r, (SessionCommands) this.s, controllerListener);
                return;
            case 10:
                controllerListener = (MediaController.Listener) listenerObj;
                MediaControllerImplLegacy.ControllerCompatCallback.a((MediaControllerImplLegacy.ControllerCompatCallback) this.r, (Bundle) this.s, controllerListener);
                return;
            case 15:
                PlayerWrapper playerWrapper = (PlayerWrapper) listenerObj;
                MediaSessionStub.N1((MediaSessionStub) this.r, (TrackSelectionParameters) this.s, playerWrapper);
                return;
            default:
                playerWrapper = (PlayerWrapper) listenerObj;
                MediaSessionStub.M1((MediaSessionStub) this.r, (MediaSession.ControllerInfo) this.s, playerWrapper);
                return;
        }
    }

    /**
     * Kind 5 reads r as a MediaItem, and every other kind reads it as a legacy ControllerInfo; s
     * must be an Integer in both cases.
     */
    @Override
    public void invoke(Object listenerObj) {
        int kind = this.q;

        switch (kind) {
            case 5:
                MediaControllerImplBase.u((MediaItem) this.r, (Integer) this.s, (Player.Listener) listenerObj);
                return;
            default:
                MediaControllerImplLegacy.x((MediaControllerImplLegacy.ControllerInfo) this.r, (Integer) this.s, (Player.Listener) listenerObj);
        }
    }

    /**
     * Returns the helper's result to the caller. Kind 18 and the default both pair a SessionTask
     * in r with a player task in s, and they differ only in that task's type.
     */
    @Override
    public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int callingPid) {
        int kind = this.q;

        switch (kind) {
            case 17:
                return MediaSessionStub.K0((String) this.s, (Rating) this.r, sessionImpl, controller, callingPid);
            case 18:
                return MediaSessionStub.N0((MediaSessionStub.SessionTask) this.r, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.s, sessionImpl, controller, callingPid);
            default:
                return MediaSessionStub.W0((MediaSessionStub.SessionTask) this.r, (MediaSessionStub.MediaItemPlayerTask) this.s, sessionImpl, controller, callingPid);
        }
    }

    /**
     * Kinds 1 to 3 send s as TrackSelectionParameters, Rating and PlaybackParameters, and all
     * other kinds send it as MediaMetadata. A RemoteException thrown by the helper propagates to
     * the caller.
     */
    @Override
    public void run(IMediaSession iface, int sequence) throws RemoteException {
        int kind = this.q;

        switch (kind) {
            case 1:
                MediaControllerImplBase.a1((MediaControllerImplBase) this.r, (TrackSelectionParameters) this.s, iface, sequence);
                return;
            case 2:
                MediaControllerImplBase.E0((MediaControllerImplBase) this.r, (Rating) this.s, iface, sequence);
                return;
            case 3:
                MediaControllerImplBase.d1((MediaControllerImplBase) this.r, (PlaybackParameters) this.s, iface, sequence);
                return;
            default:
                MediaControllerImplBase.Q((MediaControllerImplBase) this.r, (MediaMetadata) this.s, iface, sequence);
        }
    }

    /**
     * Ignores the kind: r must be a PlayerInfo and s its BundlingExclusions.
     */
    @Override
    public void run(MediaControllerImplBase controller) {
        MediaControllerStub.B0((PlayerInfo) this.r, (PlayerInfo.BundlingExclusions) this.s, controller);
    }

    /**
     * Ignores the kind and needs PlayerWrapper objects in both r and s.
     */
    @Override
    public void run(MediaSession.ControllerCb callback, int seq) {
        MediaSessionImpl.h((PlayerWrapper) this.r, (PlayerWrapper) this.s, callback, seq);
    }

    /**
     * r is the MediaSessionLegacyStub in both branches; kind 13 reads s as a
     * MediaDescriptionCompat, and every other kind reads it as a Rating.
     */
    @Override
    public void run(MediaSession.ControllerInfo controller) {
        int kind = this.q;

        switch (kind) {
            case 13:
                MediaDescriptionCompat description = (MediaDescriptionCompat) this.s;
                MediaSessionLegacyStub.g((MediaSessionLegacyStub) this.r, description, controller);
                return;
            default:
                Rating rating = (Rating) this.s;
                MediaSessionLegacyStub.j((MediaSessionLegacyStub) this.r, rating, controller);
        }
    }
}
