/*
 * Confirm-button handler for a player choice dialog: it reads the checked row of the list, saves
 * the matching name under "player_preferido", shows it in the host fragment's text view and a
 * toast, then closes the dialog. Row positions must line up with the indexes of playerNames.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

public final class PlayerChoiceListener implements View.OnClickListener {
    public final UserFragment host;
    public final ListView playerList;
    public final String[] playerNames;
    public final SharedPreferences prefs;
    public final AlertDialog dialog;

    public PlayerChoiceListener(UserFragment host, AlertDialog dialog, SharedPreferences prefs,
                                ListView playerList, String[] playerNames) {
        this.host = host;
        this.playerList = playerList;
        this.playerNames = playerNames;
        this.prefs = prefs;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        UserFragment host = this.host;
        int checkedItemPosition = playerList.getCheckedItemPosition();
        // -1 means no row is checked; nothing is saved or shown, but the dialog is still dismissed
        // below.
        if (checkedItemPosition != -1) {
            String playerName = this.playerNames[checkedItemPosition];
            // apply() writes in the background, so the UI updates below do not wait for the write
            // to finish.
            prefs.edit().putString("player_preferido", playerName).apply();
            host.preferredPlayerText.setText(playerName);
            Toast.makeText(host.getContext(), "Player salvo: " + playerName, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
