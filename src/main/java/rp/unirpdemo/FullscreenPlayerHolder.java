package rp.unirpdemo;

/** Hands the full-screen player to the quality list's clicks. */
public final class FullscreenPlayerHolder {
    public final FullscreenPlayerActivity activity;

    public FullscreenPlayerHolder(FullscreenPlayerActivity activity) {
        this.activity = activity;
    }
}
