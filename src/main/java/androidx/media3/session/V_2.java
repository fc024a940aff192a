/*
 * Acts as an Android Handler callback that hands each message to one of two owners chosen by q: 0
 * means a FlushCommandQueueHandler, and any other value means a ControllerCompatCallback.
 */
package androidx.media3.session;

import android.os.Handler;
import android.os.Message;

public final class V_2 implements Handler.Callback {
    public final int q;
    public final Object r;

    public V_2(int i, Object obj) {
        this.q = i;
        this.r = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.q) {
            // The helper's boolean is returned as is; true tells the Handler the message is
            // consumed, so it skips its own handleMessage.
            case 0:
                return MediaControllerImplBase.FlushCommandQueueHandler.a((MediaControllerImplBase.FlushCommandQueueHandler) this.r, message);
            default:
                return MediaControllerImplLegacy.ControllerCompatCallback.b((MediaControllerImplLegacy.ControllerCompatCallback) this.r, message);
        }
    }
}
