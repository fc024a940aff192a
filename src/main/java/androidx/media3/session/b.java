/*
 * Runnable with ten shapes chosen by q, each casting the four stored objects for one static
 * helper. The helpers cover connected-controller bookkeeping, the legacy library and session
 * services, the library session, the notification manager and the session stub. The first
 * constructor fixes shape 0; the generic one takes the selector last and stores r, s, t, u in
 * argument order. Because the fields are plain objects, a wrong pairing of selector and arguments
 * shows up only as a ClassCastException when run executes.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media.t_2;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.D_2;
import com.google.common.util.concurrent.x_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class b implements Runnable {
    public final int q;
    public final Object r;
    public final Object s;
    public final Object u;
    public final Object t;

    /**
     * Stores the record in u and the second AtomicBoolean in t; case 0 passes s, then u, then t.
     */
    public b(ConnectedControllersManager connectedControllersManager, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.q = 0;
        this.r = connectedControllersManager;
        this.s = atomicBoolean;
        this.u = connectedControllerRecord;
        this.t = atomicBoolean2;
    }

    @Override
    public void run() {
        switch (this.q) {
            case 0:
                ConnectedControllersManager.b((ConnectedControllersManager) this.r, (AtomicBoolean) this.s, (ConnectedControllersManager.ConnectedControllerRecord) this.u, (AtomicBoolean) this.t);
                return;
            case 1:
                // Shapes 1 and 2 hand over t before u, so in the generic constructor the Bundle or
                // t_2 value is obj3 and the String is obj4.
                MediaLibraryServiceLegacyStub.b((MediaLibraryServiceLegacyStub) this.r, (MediaSession.ControllerInfo) this.s, (Bundle) this.t, (String) this.u);
                return;
            case 2:
                MediaLibraryServiceLegacyStub.j((MediaLibraryServiceLegacyStub) this.r, (MediaSession.ControllerInfo) this.s, (t_2) this.t, (String) this.u);
                return;
            case 3:
                MediaLibrarySessionImpl.O((MediaLibrarySessionImpl) this.r, (x_2) this.s, (MediaSession.ControllerInfo) this.t, (String) this.u);
                return;
            case 4:
                MediaNotificationManager.g((MediaNotificationManager) this.r, (MediaController) this.s, (String) this.t, (Bundle) this.u);
                return;
            case 5:
                MediaNotificationManager.h((MediaNotificationManager) this.r, (x_2) this.s, (MediaNotificationManager.MediaControllerListener) this.t, (MediaSession) this.u);
                return;
            case 6:
                MediaSessionServiceLegacyStub.a((MediaSessionServiceLegacyStub) this.r, (AtomicReference) this.s, (MediaSession.ControllerInfo) this.t, (ConditionVariable) this.u);
                return;
            case 7:
                MediaSessionStub.Q1((MediaSessionImpl) this.r, (D_2) this.s, (Consumer) this.t, (x_2) this.u);
                return;
            case 8:
                MediaSessionStub.s1((MediaSessionStub) this.r, (MediaSession.ControllerInfo) this.s, (MediaSessionImpl) this.t, (IMediaController) this.u);
                return;
            // Every selector beyond 8 lands here, where s and t swap places: obj2 is the
            // MediaItemPlayerTask and obj3 the ControllerInfo, yet P1 receives the ControllerInfo
            // before the task.
            default:
                MediaSessionStub.P1((MediaSessionImpl) this.r, (MediaSession.ControllerInfo) this.t, (MediaSessionStub.MediaItemPlayerTask) this.s, (List) this.u);
                return;
        }
    }

    public b(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.q = i;
        this.r = obj;
        this.s = obj2;
        this.t = obj3;
        this.u = obj4;
    }
}
