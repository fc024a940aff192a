/*
 * Restyles views as they gain or lose focus, choosing the behaviour by an integer kind and casting
 * the held target to match. Kind 0 styles the category button of ChannelListFragment. Kind 3
 * scrolls the player's channel list to the playing channel. Kind 4 shows a given drawable as the
 * background. Every other kind draws a rounded focus outline for a ContentAdapter item.
 */
package app.ui;

import rp.unirpdemo.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.adapter.CategoryAndEpgAdapter;
import app.adapter.ContentAdapter;
import app.config.AppConstants;
import rp.unirpdemo.FullscreenPlayerActivity;
import rp.unirpdemo.VodPlayerActivity;
import rp.unirpdemo.models.Canal;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * ChannelListFragment for kind 0, FullscreenPlayerActivity for 3, a Drawable for 4, and for
     * the rest a ContentAdapter whose context gives the display density.
     */
    public final Object target;
    public FocusChangeHandler(int kind, Object target) { this.kind = kind; this.target = target; }
    @Override
public final void onFocusChange(View v, boolean hasFocus) { switch(kind) { case 0: ChannelListFragment frag = (ChannelListFragment) target; if (hasFocus) { v.setBackgroundResource(R.drawable.category_button_focused); frag.categoryButton.setTextColor(Color.parseColor(AppConstants.SELECTED_COLOR)); } else { v.setBackgroundResource(R.drawable.category_button_unfocused); CategoryAndEpgAdapter adapter = frag.categoryAdapter; String selectedId = adapter != null ? adapter.getSelectedId() : null; if (selectedId != null && !frag.categoryMode && !selectedId.equals("todos")) { frag.categoryButton.setTextColor(Color.parseColor(AppConstants.SELECTED_COLOR)); } else { frag.categoryButton.setTextColor(Color.parseColor(AppConstants.UNSELECTED_COLOR)); } } break; case 3: FullscreenPlayerActivity activity = (FullscreenPlayerActivity) target; if (hasFocus) { if (activity.channelAdapter.getItemCount() > 0) { Canal currentChannel = activity.currentChannel; if (currentChannel != null) { int index = activity.indexOfChannel(currentChannel.getId()); if (index != -1) { activity.scrollToChannel(index); } else { activity.scrollToChannel(((LinearLayoutManager) activity.channelList.getLayoutManager()).findFirstVisibleItemPosition()); } } else { activity.scrollToChannel(((LinearLayoutManager) activity.channelList.getLayoutManager()).findFirstVisibleItemPosition()); } } } break; case 4: v.setBackground(hasFocus ? (Drawable) target : null); break; case 5: ContentAdapter adapter1 = (ContentAdapter) target; if (hasFocus) { int focusColor = -65536; try { focusColor = Color.parseColor(AppConstants.FOCUS_COLOR); } catch (Exception e2) { } GradientDrawable gradientDrawable = new GradientDrawable(); gradientDrawable.setShape(0); gradientDrawable.setCornerRadius(((Context) adapter1.context).getResources().getDisplayMetrics().density * 10.0f); gradientDrawable.setColor(0); gradientDrawable.setStroke((int) (((Context) adapter1.context).getResources().getDisplayMetrics().density * 3.0f), focusColor); if (Build.VERSION.SDK_INT >= 23) { v.setForeground(gradientDrawable); } else { v.setBackground(gradientDrawable); } } else { if (Build.VERSION.SDK_INT >= 23) { v.setForeground(null); } else { v.setBackground(null); } } break; default: ContentAdapter adapter2 = (ContentAdapter) target; if (hasFocus) { int focusColor2 = -65536; try { focusColor2 = Color.parseColor(AppConstants.FOCUS_COLOR); } catch (Exception e3) { } GradientDrawable gradientDrawable2 = new GradientDrawable(); gradientDrawable2.setShape(0); gradientDrawable2.setCornerRadius(((Context) adapter2.context).getResources().getDisplayMetrics().density * 10.0f); gradientDrawable2.setColor(0); gradientDrawable2.setStroke((int) (((Context) adapter2.context).getResources().getDisplayMetrics().density * 3.0f), focusColor2); if (Build.VERSION.SDK_INT >= 23) { v.setForeground(gradientDrawable2); } else { v.setBackground(gradientDrawable2); } } else { if (Build.VERSION.SDK_INT >= 23) { v.setForeground(null); } else { v.setBackground(null); } } break;    } }
}
