/*
 * A Runnable that carries two untyped arguments and a kind, so a two-argument static call can be
 * passed anywhere a Runnable is accepted. When run, it casts both arguments to the types the
 * chosen helper needs and calls it. The caller must supply arguments whose order and types match
 * the kind. A mismatch only shows up as a ClassCastException when run executes.
 */
package androidx.media3.session;

import android.content.Intent;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat$Token;

import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public final class f implements Runnable {
    // Selects which operation this instance performs.
    public final int q;
    public final Object r;
    public final Object s;

    /**
     * The two arguments come before the kind here, unlike the sibling classes that take the kind
     * first. Nothing is validated at construction.
     */
    public f(Object first, Object second, int kind) {
        this.q = kind;
        this.r = first;
        this.s = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts r and s separately. Cases 3 and 4 take the same first argument type but
        // pair it with a list or with a future. Any kind above 13 reaches the default, which
        // expects a Consumer and a MediaBrowser.Listener.
        switch (this.q) {
            case 0:
                MediaBrowser.Builder.a((MediaControllerHolder) this.r, (MediaBrowser) this.s);
                return;
            case 1:
                MediaControllerImplLegacy.g((MediaControllerImplLegacy) this.r, (MediaSessionCompat$Token) this.s);
                return;
            case 2:
                MediaControllerStub.d((MediaControllerImplBase) this.r, (MediaControllerStub.ControllerTask) this.s);
                return;
            case 3:
                MediaLibraryServiceLegacyStub.h((com.google.common.util.concurrent.D_2) this.r, (ArrayList) this.s);
                return;
            case 4:
                MediaLibraryServiceLegacyStub.i((com.google.common.util.concurrent.D_2) this.r, (ListenableFuture) this.s);
                return;
            case 5:
                MediaLibraryServiceLegacyStub.BrowserLegacyCb.a((MediaLibraryServiceLegacyStub.BrowserLegacyCb) this.r, (ArrayList) this.s);
                return;
            case 6:
                MediaSessionImpl.E((MediaSessionImpl) this.r, (com.google.common.util.concurrent.D_2) this.s);
                return;
            case 7:
                MediaSessionImpl.z((MediaSessionImpl) this.r, (PlayerWrapper) this.s);
                return;
            case 8:
                MediaSessionLegacyStub.y((MediaSessionLegacyStub.SessionTask) this.r, (MediaSession.ControllerInfo) this.s);
                return;
            case 9:
                MediaSessionLegacyStub.e((ListenableFuture) this.r, (ResultReceiver) this.s);
                return;
            case 10:
                MediaSessionService.a((MediaSessionImpl) this.r, (Intent) this.s);
                return;
            case 11:
                MediaSessionService.c((MediaNotificationManager) this.r, (MediaSession) this.s);
                return;
            case 12:
                MediaSessionStub.g((MediaSessionStub) this.r, (IMediaController) this.s);
                return;
            case 13:
                MediaSessionStub.q1((MediaSessionStub) this.r, (MediaSession.ControllerInfo) this.s);
                return;
            default:
                MediaBrowser.b((Consumer) this.r, (MediaBrowser.Listener) this.s);
                return;
        }
    }
}
