/*
 * Dialog button listener that drops a saved playback position and then restarts the given URL from
 * zero.
 */
package rp.unirpdemo;

import android.content.DialogInterface;

public final class ResumeDialogClickListener implements DialogInterface.OnClickListener {
    public final VodPlayerActivity activity;
    public final boolean resetPosition;
    public final String url;

    public ResumeDialogClickListener(VodPlayerActivity vodPlayerActivity, boolean resetPosition, String url) {
        this.activity = vodPlayerActivity;
        this.resetPosition = resetPosition;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VodPlayerActivity vodPlayerActivity = this.activity;
        boolean resetPosition = this.resetPosition;
        String url = this.url;
        // When true, the per-episode key is removed: series 77, season 2, episode 5 gives
        // last_episode_position_77_2_5; a null id or a -1 number skips the removal.
        if (resetPosition) {
            String seriesId = vodPlayerActivity.seriesId;
            int season = vodPlayerActivity.seasonNum;
            int episode = vodPlayerActivity.episodeNum;
            if (!(seriesId == null || season == -1 || episode == -1)) {
                vodPlayerActivity.getSharedPreferences("prefs", 0).edit().remove("last_episode_position_" + (seriesId + "_" + season + "_" + episode)).apply();
            }
        } else {
            // Otherwise the activity clears the position it saved for this URL.
            vodPlayerActivity.clearSavedPosition(url);
        }
        // Both paths then start playback at position 0.
        vodPlayerActivity.startPlayback(url, 0);
    }
}
