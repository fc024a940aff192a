/*
 * Runnable with two shapes, each fixed by its constructor. Shape 0 sends a legacy controller, an
 * AtomicInteger and two lists to MediaControllerImplLegacy.q, and shape 1 sends a legacy session
 * stub, a SessionCommand, A_2 arguments and a session task to MediaSessionLegacyStub.r. The
 * generic fields s to v hold different types in each shape, so run casts them according to q.
 */
package androidx.media3.session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.media.A_2;

public final class a0_2 implements Runnable {
    public final int q;
    public final Object s;
    public final Object t;
    public final Object u;
    public final Object v;
    public final int r;

    public a0_2(MediaControllerImplLegacy mediaControllerImplLegacy, AtomicInteger atomicInteger, List list, ArrayList arrayList, int i) {
        this.q = 0;
        this.s = mediaControllerImplLegacy;
        this.t = atomicInteger;
        this.u = list;
        this.v = arrayList;
        this.r = i;
    }

    @Override
    public void run() {
        switch (this.q) {
            case 0:
                MediaControllerImplLegacy.q((MediaControllerImplLegacy) this.s, (AtomicInteger) this.t, (List) this.u, (ArrayList) this.v, this.r);
                return;
            default:
                MediaSessionLegacyStub.r((MediaSessionLegacyStub) this.s, (SessionCommand) this.t, this.r, (A_2) this.u, (MediaSessionLegacyStub.SessionTask) this.v);
                return;
        }
    }

    /**
     * Both constructors keep their int in r, but here it is the third argument, between the
     * command and the A_2 arguments, and it is passed on in that same position.
     */
    public a0_2(MediaSessionLegacyStub mediaSessionLegacyStub, SessionCommand sessionCommand, int i, A_2 commandArgs, MediaSessionLegacyStub.SessionTask sessionTask) {
        this.q = 1;
        this.s = mediaSessionLegacyStub;
        this.t = sessionCommand;
        this.r = i;
        this.u = commandArgs;
        this.v = sessionTask;
    }
}
