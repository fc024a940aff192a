/*
 * Runnable that carries a legacy library stub, the calling ControllerInfo, a t_2 value, a Bundle
 * and a String into one of three MediaLibraryServiceLegacyStub helpers: e, l or d. The three
 * constructors differ only in parameter order. Java overload resolution on that order fixes the
 * kind, so callers never pass it.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media.t_2;

public final class m0_2 implements Runnable {
    public final int q;
    public final MediaLibraryServiceLegacyStub r;
    public final MediaSession.ControllerInfo s;
    public final t_2 t;
    public final Bundle u;
    public final String v;

    /**
     * The order ControllerInfo, t_2, Bundle, String selects kind 1, which uses helper l.
     */
    public m0_2(MediaLibraryServiceLegacyStub stub, MediaSession.ControllerInfo controllerInfo, t_2 callback, Bundle extras, String mediaId) {
        q = 1;
        this.r = stub;
        this.s = controllerInfo;
        this.t = callback;
        this.u = extras;
        this.v = mediaId;
    }

    /**
     * Putting the String before the Bundle selects kind 2, which run sends to the default branch
     * and helper d.
     */
    public m0_2(MediaLibraryServiceLegacyStub stub, MediaSession.ControllerInfo controllerInfo, t_2 callback, String mediaId, Bundle extras) {
        q = 2;
        this.r = stub;
        this.s = controllerInfo;
        this.t = callback;
        this.v = mediaId;
        this.u = extras;
    }

    /**
     * Putting the String before the ControllerInfo selects kind 0, which uses helper e.
     */
    public m0_2(MediaLibraryServiceLegacyStub stub, String parentId, MediaSession.ControllerInfo controllerInfo, t_2 callback, Bundle extras) {
        q = 0;
        this.r = stub;
        v = parentId;
        this.s = controllerInfo;
        this.t = callback;
        this.u = extras;
    }

    @Override
    public final void run() {
        // All three helpers take their arguments in the same order, Bundle before String, whatever
        // order the constructor received them in.
        int kind = this.q;

        switch (kind) {
            case 0:
                t_2 callback = this.t;
                MediaLibraryServiceLegacyStub stub = this.r;
                MediaSession.ControllerInfo controllerInfo = this.s;
                String search_query = this.v;
                MediaLibraryServiceLegacyStub.e(stub, controllerInfo, callback, u, search_query);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.l(this.r, this.s, this.t, u, this.v);
                return;
            default:
                stub = this.r;
                controllerInfo = this.s;
                t_2 resultCallback = this.t;
                String id = this.v;
                MediaLibraryServiceLegacyStub.d(stub, controllerInfo, resultCallback, u, id);
        }
    }
}
