/*
 * Handles clicks on several buttons of a UserFragment, with the action code fixed at construction
 * deciding what a click does. Codes 0 and 3 build a single-choice list dialog, preselect the row
 * saved in the same SharedPreferences file, and hand the dialog, preferences and choice arrays to
 * a show listener. Code 1 shows a toast and calls ConteudoCache.startBackgroundUpdate. Code 2 asks
 * for confirmation and wires DialogClickListener and DialogShowListener with action 0, which log
 * the user out. Code 4 opens CategoryBlockDialog, and any other code builds a URL from a secure
 * device setting and opens it in RenewalWebViewDialogFragment. Most branches do nothing when the
 * fragment has no context.
 */
package app.ui;

import app.strings.CharTable2;
import app.strings.StringDecoder2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.R;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Action code read on every click: 0 to 4 each have their own branch, and every other value
     * takes the default branch.
     */
    public final int action;
    /**
     * Fragment whose context, preferences and fragment manager every branch relies on.
     */
    public final UserFragment owner;

    public ButtonClickListener( UserFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                UserFragment fragment = owner;
                if (fragment.getContext() != null) {
                    String[] players = {StringDecoder2.internalPlayerLabel(), StringDecoder2.externalPlayerLabel()};
                    SharedPreferences prefs = fragment.getContext().getSharedPreferences(StringDecoder2.prefsName(), Context.MODE_PRIVATE);
                    // Maps the stored text to a list row. Only an exact match with players[1]
                    // gives 1, so a missing key (which defaults to players[0]) or any other stored
                    // text selects row 0.
                    int savedIndex = prefs.getString(StringDecoder2.preferredPlayerKey(), players[0]).equals(players[1]) ? 1 : 0;

                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.ResponsiveAlertDialogStyle_Dark);
                    builder.setTitle(StringDecoder2.choosePlayerTitle());
                    ListView listView = new ListView(fragment.getContext());
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    listView.setDivider(null);
                    listView.setSelector(R.drawable.selector_state_list_background);
                    listView.setAdapter(new WhiteTextArrayAdapter(fragment.getContext(), android.R.layout.simple_list_item_single_choice, players, 0));
                    // Checks the row computed above so the dialog opens on the saved choice.
                    listView.setItemChecked(savedIndex, true);
                    builder.setView(listView);

                    // No listener is passed for the positive button here. The dialog, preferences,
                    // list view and player labels are handed to PlayerChoiceShowListener when the
                    // dialog is shown.
                    builder.setPositiveButton(StringDecoder2.saveLabel(), null);
                    DismissClickListener listener = new DismissClickListener(1);
                    builder.setNegativeButton(StringDecoder2.cancelLabel(), listener);

                    AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(new PlayerChoiceShowListener(fragment, dialog, prefs, listView, players));
                    dialog.show();
                }
                break;
            }
            case 1: {
                Fragment parent = owner;
                // Unlike the dialog branches, this one does not check for a context first, and
                // requireContext() on the next line throws IllegalStateException when the fragment
                // is not attached.
                Toast.makeText(parent.getContext(), StringDecoder2.updatingListsMessage(), Toast.LENGTH_SHORT).show();
                ConteudoCache.startBackgroundUpdate(parent.requireContext());
                break;
            }
            case 2: {
                Fragment parent = owner;
                if (parent.getContext() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(parent.requireContext(), R.style.ResponsiveAlertDialogStyle_Dark)
                    .setTitle(StringDecoder2.logoutTitle())
                    .setMessage(StringDecoder2.logoutConfirmMessage());

                    // Action 0 of DialogClickListener clears the preferences file named prefs and
                    // ConteudoCache, stops the VPN and restarts at LoginActivity in a fresh task.
                    // The No button has no listener, so it only dismisses the dialog.
                    DialogClickListener listener = new DialogClickListener(0, parent);
                    builder.setPositiveButton(StringDecoder2.yesLabel(), listener)
                            .setNegativeButton(StringDecoder2.noLabel(), null);

                    AlertDialog dialog = builder.create();
                    // Set before show() so it runs once the buttons exist. Action 0 restyles both
                    // buttons for focus and gives focus to the positive one.
                    dialog.setOnShowListener(new DialogShowListener(parent, dialog, 0));

                    dialog.show();
                }
                break;
            }
            case 3: {
                UserFragment userFragment = owner;
                if (userFragment.getContext() != null) {
                    // Three parallel four-entry arrays: label holds the texts shown in the list,
                    // while value and primaryDns hold the strings used for each option. The same
                    // index belongs to one option in all three, so they must keep the same order
                    // and length.
                    String[] label = new String[4];
                    String group2 = StringDecoder2.cloudflareLabel();
                    String control = StringDecoder2.openDnsLabel();

                    label[0] = StringDecoder2.disabledLabel();
                    label[1] = StringDecoder2.googleLabel();
                    label[2] = group2;
                    label[3] = control;

                    String[] value = new String[4];
                    String valueGroup2 = StringDecoder2.cloudflarePrimaryDns();
                    String valueControl = StringDecoder2.openDnsPrimaryDns();

                    value[0] = StringDecoder2.dnsOff();
                    value[1] = StringDecoder2.googlePrimaryDns();
                    value[2] = valueGroup2;
                    value[3] = valueControl;

                    String[] primaryDns = new String[4];
                    String primaryGroup2 = StringDecoder2.cloudflareSecondaryDns();
                    String primaryControl = StringDecoder2.openDnsSecondaryDns();

                    primaryDns[0] = "";
                    primaryDns[1] = StringDecoder2.googleSecondaryDns();
                    primaryDns[2] = primaryGroup2;
                    primaryDns[3] = primaryControl;

                    SharedPreferences prefs = userFragment.getContext().getSharedPreferences(StringDecoder2.prefsName(), Context.MODE_PRIVATE);
                    // The stored label is kept, not its index. A missing key falls back to
                    // disabledLabel(), which is label[0].
                    String currentDns = prefs.getString(StringDecoder2.activeCustomDnsKey(), StringDecoder2.disabledLabel());
                    int lastChoice = 0;
                    // Linear search for the stored label. For example, a stored value equal to
                    // cloudflareLabel() gives lastChoice 2, while text matching no entry leaves
                    // lastChoice at 0.
                    for (int i = 0; i < label.length; i++) if (label[i].equals(currentDns)) { lastChoice = i; break; }

                    AlertDialog.Builder builder = new AlertDialog.Builder(userFragment.getContext(), R.style.ResponsiveAlertDialogStyle_Dark);
                    builder.setTitle(StringDecoder2.customDnsTitle());

                    ListView listView = new ListView(userFragment.getContext());
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    listView.setDivider(null);
                    listView.setSelector(R.drawable.selector_state_list_background);
                    listView.setAdapter(new WhiteTextArrayAdapter(userFragment.getContext(), android.R.layout.simple_list_item_single_choice, label, 1));
                    listView.setItemChecked(lastChoice, true);
                    builder.setView(listView);

                    builder.setPositiveButton(StringDecoder2.saveLabel(), null);
                    DismissClickListener listener = new DismissClickListener(0);
                    builder.setNegativeButton(StringDecoder2.cancelLabel(), listener);

                    AlertDialog dialog = builder.create();
                    // The show listener receives the preferences, the list view and all three
                    // arrays, so any use of the checked row index depends on the arrays staying
                    // parallel.
                    dialog.setOnShowListener(new DnsDialogShowListener(userFragment, dialog, prefs, listView, label, value, primaryDns));
                    dialog.show();
                }
                break;
            }
            case 4: {
                UserFragment blockedFragment = owner;
                CategoryBlockDialog dialog = new CategoryBlockDialog();
                // parentFragment is assigned before show(). The dialog is added to the owner's
                // parent fragment manager under the tag from categoryBlockDialogTag().
                dialog.parentFragment = blockedFragment;
                dialog.show(blockedFragment.getParentFragmentManager(), StringDecoder2.categoryBlockDialogTag());
                break;
            }
            default: {
                Fragment fragmentPersonalizado = owner;

                if (fragmentPersonalizado.getContext() != null) {
                    // 2. Lê o valor da configuração segura pelo ContentResolver
                    String secureSetting = Settings.Secure.getString(
                            owner.getContext().getContentResolver(),
                            StringDecoder2.androidIdKey()
                    );

                    // 3. Cria a URL completa
                    StringBuilder url = new StringBuilder(CharTable2.buildApiUrl(StringDecoder2.renewalPath()));
                    // The setting value is appended as-is to the base URL. If Settings.Secure
                    // returns null, StringBuilder appends the text null.
                    url.append(secureSetting);
                    String finalUrl = url.toString();
                    URLUtil.isValidUrl(finalUrl);

                    // 4. Verifica se a URL é válida usando a classe URLUtil
                    if (!URLUtil.isValidUrl(finalUrl)) {
                        // An invalid URL only shows a toast and logs an error; no dialog is
                        // opened.
                        Toast.makeText(fragmentPersonalizado.getContext(), StringDecoder2.invalidRenewalAddressMessage(), Toast.LENGTH_SHORT).show();
                        Log.e(StringDecoder2.usuarioFragmentTag(), StringDecoder2.invalidRenewalUrlMessage());
                    } else {
                        // 5. Cria a instância do web fragment
                        RenewalWebViewDialogFragment webFragment = new RenewalWebViewDialogFragment();

                        // 6. Passa os argumentos para o fragment
                        Bundle args = new Bundle();
                        // The URL travels in the arguments Bundle, which the fragment manager
                        // keeps if the dialog fragment is recreated.
                        args.putString(StringDecoder2.renewalUrlKey(), finalUrl);
                        webFragment.setArguments(args);

                        // 7. Prepara o fragment para exibição
                        webFragment.setTargetFragment(fragmentPersonalizado, 0);
                        // The owner becomes the target fragment with request code 0 before the
                        // dialog is shown through the owner's parent fragment manager.
                        webFragment.show(fragmentPersonalizado.getParentFragmentManager(), StringDecoder2.renewalDialogTag());
                    }
                }
                break;
            }
        }
    }
}
