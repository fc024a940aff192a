/*
 * Turns clicks and focus events from the channel and category lists into actions on one
 * ChannelListFragment, reading and writing its current channel, adapters and category button.
 * Choosing a channel either plays it in place or, if it is already current, opens it full screen.
 * Both paths save the same five channel fields in the "prefs" file.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.adapter.CategoryItemListener;
import app.adapter.ChannelListener;
import app.adapter.ChannelSelectListener;
import app.config.AppConstants;
import rp.unirpdemo.FullscreenPlayerActivity;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Categoria;

public final class ChannelSelectionListener implements ChannelSelectListener, ChannelListener, CategoryItemListener {
    public final ChannelListFragment fragment;
    public ChannelSelectionListener(ChannelListFragment fragment) { this.fragment = fragment; }
    @Override public void onCategoryClick(Categoria cat, int position) { ChannelListFragment frag = this.fragment; frag.filterChannels(cat.getId()); frag.showChannelList(); frag.categoryButton.setText(cat.getNome()); frag.categoryButton.setTextColor(Color.parseColor(AppConstants.SELECTED_COLOR)); frag.categoryAdapter.setSelectedPosition(position); View btn = frag.categoryButton; if (btn != null) btn.requestFocus(); }
    /**
     * A click on the current channel does nothing; any other click only shows that channel's
     * guide, without changing playback.
     */
    @Override public void onChannelClick(Canal canal) { ChannelListFragment frag = this.fragment; Canal current = frag.currentChannel; if (current != null && canal.getId().equals(current.getId())) return; frag.showEpg(canal); }
    /**
     * Selecting the current channel again goes full screen. The channel is saved, and the embedded
     * player is removed with commitNow so it is gone before the activity starts. The URL is built
     * from the stored login: user "u", password "p" and id "42" give PREFIX + "/live/u/p/42.ts",
     * and with no login both parts are empty. REORDER_TO_FRONT brings a running player forward.
     * Any other channel becomes current, plays in place and gets focus 50 ms later through
     * FocusRunnable mode 1.
     */
    @Override public void onChannelSelected(Canal canal, int position) { ChannelListFragment frag = this.fragment; Canal current = frag.currentChannel; if (current != null && canal.getId().equals(current.getId())) { Canal canal2 = frag.currentChannel; if (canal2 == null) return; SharedPreferences prefs = frag.requireActivity().getSharedPreferences("prefs", 0); SharedPreferences.Editor editor = prefs.edit(); editor.putString("canal_id_atual", canal2.getId()); editor.putString("canal_nome_atual", canal2.getNome()); editor.putString("canal_icone_atual", canal2.getIcone()); editor.putString("canal_epg_id_atual", canal2.getEpgChannelId()); editor.putString("canal_categoria_id_atual", canal2.getCategoryId()); editor.apply(); androidx.fragment.app.Fragment playerFragment = frag.playerFragment; if (playerFragment != null && playerFragment.isAdded()) { frag.getChildFragmentManager().beginTransaction().remove(frag.playerFragment).commitNow(); frag.playerFragment = null; } String user = prefs.getString("usuario", ""); String pass = prefs.getString("senha", ""); String url = AppConstants.PREFIX + "/live/" + user + "/" + pass + "/" + canal2.getId() + ".ts"; Context ctx = frag.requireContext(); String nome = canal2.getNome(); String id = canal2.getId(); String icone = canal2.getIcone(); String epgId = canal2.getEpgChannelId(); String catId = canal2.getCategoryId(); Intent intent = new Intent(ctx, FullscreenPlayerActivity.class); intent.putExtra("url", url); intent.putExtra("nome", nome); intent.putExtra("id", id); intent.putExtra("icone", icone); intent.putExtra("epg_channel_id", epgId); intent.putExtra("category_id", catId); intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); ctx.startActivity(intent); return; } frag.currentChannelId = canal.getId(); frag.currentChannel = canal; frag.playChannel(canal); frag.showEpg(canal); SharedPreferences.Editor editor = frag.requireActivity().getSharedPreferences("prefs", 0).edit(); editor.putString("canal_id_atual", canal.getId()); editor.putString("canal_nome_atual", canal.getNome()); editor.putString("canal_icone_atual", canal.getIcone()); editor.putString("canal_epg_id_atual", canal.getEpgChannelId()); editor.putString("canal_categoria_id_atual", canal.getCategoryId()); editor.apply(); frag.channelAdapter.setSelectedId(canal.getId()); new Handler(Looper.getMainLooper()).postDelayed(new FocusRunnable(frag, position, 1), 50L); }
    /** A channel of the list has the focus: its programme shows beside the list. */
    @Override public void onSelectChannel(Canal canal, String message) { fragment.showEpg(canal); }
}
