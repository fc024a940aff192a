/*
 * Consumer of MediaController.Listener values that calls one of three static
 * MediaControllerImplLegacy helpers, chosen by q, with the captured controller, its ControllerInfo
 * and the listener.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class Y_2 implements Consumer {
    public final int q;
    public final MediaControllerImplLegacy r;
    public final MediaControllerImplLegacy.ControllerInfo s;

    /**
     * The selector is the final argument, after the controller and its ControllerInfo.
     */
    public Y_2(MediaControllerImplLegacy mediaControllerImplLegacy, MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.q = i;
        this.r = mediaControllerImplLegacy;
        this.s = controllerInfo;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.q;
        MediaControllerImplLegacy mediaControllerImplLegacy = this.r;
        MediaControllerImplLegacy.ControllerInfo controllerInfo = this.s;
        MediaController.Listener listener = (MediaController.Listener) obj;
        // 0 runs r, 1 runs n, and 2 or any other value runs f; all three receive the same captured
        // pair.
        switch (i) {
            case 0:
                MediaControllerImplLegacy.r(mediaControllerImplLegacy, controllerInfo, listener);
                return;
            case 1:
                MediaControllerImplLegacy.n(mediaControllerImplLegacy, controllerInfo, listener);
                return;
            default:
                MediaControllerImplLegacy.f(mediaControllerImplLegacy, controllerInfo, listener);
                return;
        }
    }
}
