/*
 * Handles a click in a category-block dialog, with the action chosen by the mode passed in: mode 0
 * closes the dialog, and any other mode checks the input field as a four-digit password against
 * "block_password" in the "prefs" preferences. With no stored password, the typed one is saved
 * along with the blocked-category set, and the content cache is refreshed. With a matching
 * password, the dialog switches to its category list and hands the button to ClickHandler.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.HashSet;
import java.util.Set;

import rp.unirpdemo.ConteudoCache;
import app.adapter.HomeRowAdapter;

public final class BlockSettingsClickListener implements View.OnClickListener {
    public final int switching_field;
    public final CategoryBlockDialog dialog;

    public BlockSettingsClickListener(CategoryBlockDialog categoryBlockDialog, int i) {
        this.switching_field = i;
        this.dialog = categoryBlockDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.switching_field;
        CategoryBlockDialog categoryBlockDialog = this.dialog;
        switch (i) {
            case 0:
                categoryBlockDialog.dismiss();
                return;
            default:
                String trim = categoryBlockDialog.searchInput.getText().toString().trim();
                android.content.SharedPreferences sharedPreferences = categoryBlockDialog.requireActivity().getSharedPreferences("prefs", 0);
                String string = sharedPreferences.getString("block_password", null);
                // The input is trimmed first, so " 1234 " passes while "123" is rejected here,
                // before any stored password is consulted.
                if (trim.length() != 4) {
                    Toast.makeText(categoryBlockDialog.getContext(), "A senha deve ter 4 dígitos.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A missing or empty stored password means first use: the typed code becomes the
                // password, and the adapter's current set is stored with it.
                if (string == null || string.isEmpty()) {
                    sharedPreferences.edit().putString("block_password", trim).putStringSet("blocked_categories", (java.util.Set) categoryBlockDialog.blockAdapter.context).apply();
                    Toast.makeText(categoryBlockDialog.getContext(), "Categorias bloqueadas e senha salvas!", Toast.LENGTH_SHORT).show();
                    Fragment p = categoryBlockDialog.parentFragment;
                    if (p != null) {
                        Toast.makeText(p.getContext(), "Configurações de bloqueio salvas!", Toast.LENGTH_SHORT).show();
                        p.requireContext();
                        ConteudoCache.forceRefreshAndNotify(p.requireContext());
                    }
                    categoryBlockDialog.dismiss();
                    return;
                }
                // On a mismatch the dialog stays open so the code can be retyped.
                if (!trim.equals(string)) {
                    Toast.makeText(categoryBlockDialog.getContext(), "Senha incorreta.", Toast.LENGTH_SHORT).show();
                    return;
                }
                categoryBlockDialog.messageText.setVisibility(View.GONE);
                categoryBlockDialog.searchInput.setVisibility(View.GONE);
                categoryBlockDialog.hintText.setVisibility(View.VISIBLE);
                categoryBlockDialog.categoriesList.setVisibility(View.VISIBLE);
                // Falls back to an empty set when no blocked categories were ever saved.
                Set<String> stringSet = sharedPreferences.getStringSet("blocked_categories", new HashSet());
                HomeRowAdapter homeRowAdapter = new HomeRowAdapter(categoryBlockDialog.categoryItems, stringSet);
                categoryBlockDialog.blockAdapter = homeRowAdapter;
                categoryBlockDialog.categoriesList.setAdapter(homeRowAdapter);
                categoryBlockDialog.cancelButton.setText("Salvar Alterações");
                // Replaces the button's listener, so the next press goes to ClickHandler mode 0
                // with these preferences instead of closing the dialog.
                categoryBlockDialog.cancelButton.setOnClickListener(new ClickHandler(categoryBlockDialog, sharedPreferences, 0));
                return;
        }
    }
}
