/*
 * A Consumer that replays one browser request against each listener it is given, using the id,
 * count and library params captured at construction. Kind 0 and all other kinds choose between two
 * static helpers that take the same arguments.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class h_2 implements Consumer {
    public final MediaBrowserImplBase r;
    public final String s;
    // Selects which operation this instance performs.
    public final int q;
    public final MediaLibraryService.LibraryParams u;
    public final int t;

    public h_2(MediaBrowserImplBase mediaBrowserImplBase, String id, int count, int kind, MediaLibraryService.LibraryParams libraryParams) {
        this.q = kind;
        this.r = mediaBrowserImplBase;
        this.s = id;
        this.t = count;
        this.u = libraryParams;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object value) {
        int kind = this.q;
        // The argument is cast before the switch, so a value that is not a listener fails in both
        // branches.
        MediaBrowser.Listener listener = (MediaBrowser.Listener) value;
        switch (kind) {
            case 0:
                MediaBrowserImplBase.l1(this.r, this.s, this.t, this.u, listener);
                return;
            default:
                MediaBrowserImplBase.m1(this.r, this.s, this.t, this.u, listener);
                return;
        }
    }
}
