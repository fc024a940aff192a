/*
 * Runnable with six shapes chosen by q, each casting the five stored objects to the types one
 * static helper expects. The shapes cover a connected-controllers step, two legacy library stub
 * steps, a notification-manager step, a legacy timeline broadcast step and a SessionToken step for
 * a compat token. The first constructor fixes shape 0; the generic one takes the selector last and
 * stores its objects in r, s, t, u, v order.
 */
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.q_2;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.ConditionVariable;

import com.google.common.util.concurrent.D_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class a_2 implements Runnable {
    public final int q;
    public final Object r;
    public final Object s;
    public final Object t;
    public final Object v;
    public final Object u;

    /**
     * Stores the record in v and the second AtomicBoolean in u, matching the order in which case 0
     * reads them.
     */
    public a_2(ConnectedControllersManager connectedControllersManager, ConnectedControllersManager.AsyncCommand asyncCommand, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.q = 0;
        this.r = connectedControllersManager;
        this.s = asyncCommand;
        this.t = atomicBoolean;
        this.v = connectedControllerRecord;
        this.u = atomicBoolean2;
    }

    /**
     * When used with selector 0, obj4 must be the second AtomicBoolean and obj5 the
     * ConnectedControllerRecord, since case 0 reads v before u.
     */
    public a_2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.q = i;
        this.r = obj;
        this.s = obj2;
        this.t = obj3;
        this.u = obj4;
        this.v = obj5;
    }

    @Override
    public final void run() {
        switch (this.q) {
            case 0:
                ConnectedControllersManager.a((ConnectedControllersManager) this.r, (ConnectedControllersManager.AsyncCommand) this.s, (AtomicBoolean) this.t, (ConnectedControllersManager.ConnectedControllerRecord) this.v, (AtomicBoolean) this.u);
                return;
            case 1:
                // Shapes 1 to 5 read the fields in plain r, s, t, u, v order, matching the generic
                // constructor's argument order.
                MediaLibraryServiceLegacyStub.g((MediaLibraryServiceLegacyStub) this.r, (AtomicInteger) this.s, (PlayerTaskHolder.PlayerTask) this.t, (ArrayList) this.u, (D_2) this.v);
                return;
            case 2:
                MediaLibraryServiceLegacyStub.q((MediaLibraryServiceLegacyStub) this.r, (AtomicReference) this.s, (MediaSession.ControllerInfo) this.t, (MediaLibraryService.LibraryParams) this.u, (ConditionVariable) this.v);
                return;
            case 3:
                MediaNotificationManager.d((MediaNotificationManager) this.r, (MediaSession) this.s, (String) this.t, (Bundle) this.u, (MediaController) this.v);
                return;
            case 4:
                MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.a((MediaSessionLegacyStub.ControllerLegacyCbForBroadcast) this.r, (AtomicInteger) this.s, (List) this.t, (ArrayList) this.u, (Timeline) this.v);
                return;
            // Selector 5 and any other value outside 0 to 4 take this branch, so r must then be a
            // Context.
            default:
                SessionToken.a((Context) this.r, (String) this.s, (MediaSessionCompat$Token) this.t, (q_2) this.u, (D_2) this.v);
                return;
        }
    }
}
