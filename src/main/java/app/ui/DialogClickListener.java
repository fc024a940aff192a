/*
 * Runs the action chosen by a code when a dialog button or item is clicked, casting the stored
 * target to the type that action needs; a target of another type throws ClassCastException. Action
 * 0 logs out a UserFragment, 1 binds a season in EpisodiosSerieActivity, 2 requests a permission
 * for FullscreenPlayerActivity, and any other code calls finishAffinity() on a
 * LoginColorCallback's activity.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.EpisodiosSerieActivity;
import rp.unirpdemo.FullscreenPlayerActivity;
import rp.unirpdemo.LoginActivity;
import rp.unirpdemo.LoginColorCallback;
import rp.unirpdemo.models.Season;

/**
 * Listener de clique para os botões dos diálogos.
 * A ação escolhida no construtor define o que é executado.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;

    public final int action;

    public  DialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface di, int index) {

        Object captured = target;

        switch (action){

            case 0:
                UserFragment fragment = (UserFragment) captured;

                fragment.requireContext()
                        .getSharedPreferences("prefs", Context.MODE_PRIVATE)
                        .edit()
                        .clear()
                        .apply();

                ConteudoCache.clearCache();

                fragment.stopVpn();

                Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);

                // NEW_TASK with CLEAR_TASK removes every activity of the current task, so Back
                // cannot return to the logged-out screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                fragment.startActivity(intent);

                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
                break;

            case 1:
                EpisodiosSerieActivity episodesActivity = (EpisodiosSerieActivity) captured;

                // index is the clicked position when this listener serves a dialog item list. It
                // selects the entry of pendingEpisodes, which must be a Season.
                episodesActivity.bindSeason((Season) episodesActivity.pendingEpisodes.get(index));
                di.dismiss();
                break;

            case 2:
                FullscreenPlayerActivity playerActivity = (FullscreenPlayerActivity) captured;

                // Request code 1 identifies this request in the activity's
                // onRequestPermissionsResult.
                androidx.core.app.ActivityCompat.requestPermissions(
                        playerActivity,
                        new String[]{"android.permission.POST_NOTIFICATIONS"},
                        1
                );

                break;

            default:
                ((LoginColorCallback) captured).activity.finishAffinity();
                break;
        }
    }
}
