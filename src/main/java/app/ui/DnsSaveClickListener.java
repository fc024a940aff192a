/*
 * Saves the DNS row checked in the dialog and starts or stops the VPN to match.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

public final class DnsSaveClickListener implements View.OnClickListener {
    public final UserFragment fragment; public final AlertDialog dialog; public final SharedPreferences prefs;
    public final ListView listView; public final String[] names; public final String[] primaries; public final String[] secondaries;
    public DnsSaveClickListener(UserFragment fragment, AlertDialog alertDialog, SharedPreferences prefs, ListView listView, String[] names, String[] primaries, String[] secondaries) { this.fragment = fragment; this.dialog = alertDialog; this.prefs = prefs; this.listView = listView; this.names = names; this.primaries = primaries; this.secondaries = secondaries; }
    /**
     * The three arrays are parallel and are read at the checked position. With no row checked
     * (-1), nothing happens and the dialog stays open. A primary of "OFF" sets the label to
     * "Desativado" and removes both saved addresses before stopVpn. Otherwise apply runs before
     * startVpn, so the in-memory preferences already hold the new addresses when it starts. The
     * label is refreshed in both cases.
     */
    @Override public final void onClick(View v) { int escolhida = listView.getCheckedItemPosition(); if (escolhida != -1) { String nomeEscolhido = names[escolhida]; String primaryEscolhido = primaries[escolhida]; String secondaryEscolhido = secondaries[escolhida]; dialog.dismiss(); SharedPreferences.Editor editor = prefs.edit(); if ("OFF".equals(primaryEscolhido)) { editor.putString("active_custom_dns", "Desativado"); editor.remove("last_primary_dns"); editor.remove("last_secondary_dns"); editor.apply(); fragment.stopVpn(); Toast.makeText(fragment.getContext(), "DNS desativado", Toast.LENGTH_SHORT).show(); } else { editor.putString("last_primary_dns", primaryEscolhido); editor.putString("last_secondary_dns", secondaryEscolhido); editor.putString("active_custom_dns", nomeEscolhido); editor.apply(); Toast.makeText(fragment.getContext(), "DNS salvo: " + nomeEscolhido, Toast.LENGTH_SHORT).show(); fragment.startVpn(); } fragment.refreshDnsLabel(); } }
}
