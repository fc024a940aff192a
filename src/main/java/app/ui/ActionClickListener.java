/*
 * Dispatches a view click to one of several screens, choosing the behaviour by an integer kind and
 * casting the held target to the matching type. A kind the switch does not list, such as 6 to 8,
 * makes the click do nothing. The channel-list branch relies on FocusRunnable to move focus after
 * its layout changes. The season branch builds a dialog wired to DialogClickListener and
 * DialogShowListener.
 */
package app.ui;

import rp.unirpdemo.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;
import java.util.stream.Collectors;

import app.adapter.CategoryAndEpgAdapter;
import rp.unirpdemo.ContentMapper;
import rp.unirpdemo.EpisodiosSerieActivity;
import rp.unirpdemo.FullscreenPlayerActivity;
import rp.unirpdemo.FullscreenSportsActivity;
import rp.unirpdemo.SeasonArrayAdapter;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match the type that kind casts it to, or onClick throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * 0 is the channel list, 1, 2, 3 and 5 are content search fields, 4 closes the renewal dialog,
     * 9 picks a season, 10 is the player menu and 11 is the sports controls.
     */
    public final int kind;
    public ActionClickListener(int kind, Object target) { this.kind = kind; this.target = target; }
    @Override
public final void onClick(View v) { switch(kind) { case 0: ChannelListFragment frag = (ChannelListFragment) target; if (!frag.categoryMode) { frag.categoryMode = true; View channelListView = frag.channelList; if (channelListView != null) channelListView.setVisibility(View.GONE); View categoryListView = frag.categoryList; if (categoryListView != null) categoryListView.setVisibility(View.VISIBLE); frag.updateCategoryTitle(); if (!frag.categories.isEmpty() && frag.categoryList != null) { CategoryAndEpgAdapter adapter = frag.categoryAdapter; int pos = adapter != null ? adapter.selectedPosition : 0; if (pos == -1) pos = 0; if (frag.categoryList.getLayoutManager() != null) { ((LinearLayoutManager) frag.categoryList.getLayoutManager()).scrollToPositionWithOffset(pos, 0); frag.categoryList.postDelayed(new FocusRunnable(frag, pos, 0), 100); } } } else { String selectedId = frag.categoryAdapter.getSelectedId(); if (selectedId == null || selectedId.equals("todos")) { frag.filterChannels("todos"); frag.categoryAdapter.setSelectedPosition(0); } else { frag.filterChannels(selectedId); } frag.showChannelList(); } break; case 1: MoviesFragment fragment = (MoviesFragment) target; fragment.searchField.setVisibility(View.VISIBLE); fragment.searchField.requestFocus(); break; case 2: KidsFragment fragment9 = (KidsFragment) target; fragment9.searchField.setVisibility(View.VISIBLE); fragment9.searchField.requestFocus(); break; case 3: NovelasFragment fragment2 = (NovelasFragment) target; fragment2.searchField.setVisibility(View.VISIBLE); fragment2.searchField.requestFocus(); fragment2.searchField.setText(""); break; case 4: RenewalWebViewDialogFragment dialogFragment = (RenewalWebViewDialogFragment) target; dialogFragment.dismiss(); break; case 5: SeriesFragment fragment3 = (SeriesFragment) target; fragment3.searchEditText.setVisibility(View.VISIBLE); fragment3.searchEditText.requestFocus(); fragment3.searchEditText.setText(""); break; case 9: EpisodiosSerieActivity activity = (EpisodiosSerieActivity) target; java.util.ArrayList arrayList = activity.pendingEpisodes; if (arrayList.isEmpty()) { Toast.makeText(activity, "Nenhuma temporada dispon\u00edvel.", Toast.LENGTH_SHORT).show(); } else { List list = (List) arrayList.stream().map(new ContentMapper(2)).collect(Collectors.toList()); android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity, R.style.AppDialogTheme); builder.setTitle("Selecionar Temporada"); builder.setAdapter(new SeasonArrayAdapter(activity, activity, list), new DialogClickListener(1, activity)); android.app.Dialog dialogSelectSeason = builder.create(); dialogSelectSeason.setOnShowListener(new DialogShowListener(activity, dialogSelectSeason, 1)); if (dialogSelectSeason.getWindow() != null) { dialogSelectSeason.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); } dialogSelectSeason.show(); } break; case 10: FullscreenPlayerActivity activity2 = (FullscreenPlayerActivity) target; View view2 = activity2.menuLayout; if (view2 != null && view2.getVisibility() == View.VISIBLE) { activity2.menuLayout.setVisibility(View.GONE); activity2.clearListFocus(); } else { activity2.showOverlay(); } break; case 11: ((FullscreenSportsActivity) target).toggleControls(); break;
            } }
}
