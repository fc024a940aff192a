/*
 * Binds a list of Canal items to focusable TV-style rows, each with number, name, logo and the
 * current or next programme taken from an EPG map keyed by the channel's EPG id. The selected
 * channel is tracked by id in selectedId. Favourites live in the "favoritos" string set of the
 * "prefs" SharedPreferences, which is read again on every bind and toggled by a long press. Clicks
 * go to itemClickListener, and focus changes are reported to the ChannelSelectListener given at
 * construction. Replacing the channels or the EPG map through the setters redraws every row, while
 * setSelectedId redraws only the rows it affects.
 */
package app.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.config.AppConstants;
import rp.unirpdemo.R;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.EpgEvent;

public final class ChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> {
    /**
     * Id of the highlighted channel; null means no row is selected.
     */
    public String selectedId = null;
    public final ChannelSelectListener actions;
    public ArrayList<Canal> channels;
    /**
     * Keyed by Canal.getEpgChannelId(), not by Canal.getId(); a null map makes every row fall back
     * to the no-EPG texts.
     */
    public Map<String, List<EpgEvent>> epgByChannel;
    public ChannelListener itemClickListener;

    public ChannelAdapter(ArrayList<Canal> channels, Map<String, List<EpgEvent>> epgByChannel, ChannelSelectListener actions) {
        this.channels = channels;
        this.epgByChannel = epgByChannel;
        this.actions = actions;
    }

    /** The live tab's listeners: the channel chosen (click or select) and the channel with the focus, by id. */
    public interface OnItemSelectedListener {
        void onItemSelected(String id);

        void onItemFocused(String id);
    }

    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    public String focusedId;

    /**
     * Adapts the id-based OnItemSelectedListener to ChannelSelectListener: onChannelSelected maps
     * to onItemSelected and onSelectChannel maps to onItemFocused, each passing only the channel
     * id. The focus message is dropped.
     */
    public ChannelAdapter(ArrayList<Canal> channels, Map<String, List<EpgEvent>> epgByChannel, OnItemSelectedListener listener) {
        this(channels, epgByChannel, new ChannelSelectListener() {
            @Override
            public void onChannelSelected(Canal canal, int index) {
                listener.onItemSelected(canal.getId());
            }

            @Override
            public void onSelectChannel(Canal canal, String message) {
                listener.onItemFocused(canal.getId());
            }
        });
    }

    /**
     * Wraps an id-based listener so that it receives canal.getId() in place of the Canal object.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = canal -> listener.onItemClick(canal.getId());
    }

    public void setOnItemClickListener(ChannelListener listener) {
        itemClickListener = listener;
    }

    /**
     * Only stores the id; no row is redrawn here.
     */
    public void setFocusedId(String id) {
        focusedId = id;
    }

    public void setEpgMap(Map<String, List<EpgEvent>> epgMap) {
        epgByChannel = epgMap;
        notifyDataSetChanged();
    }

    public void setChannels(ArrayList<Canal> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    public int findPositionById(String id) {
        return indexOfChannel(id);
    }

    /**
     * Reorders the first eight characters from year-month-day to day/month/year, so "ABCDEFGH"
     * becomes "GH/EF/ABCD" and anything after them is ignored. A null input or one shorter than
     * eight characters gives an empty string.
     */
    public static String formatDate(String rawDate) {
        if (rawDate == null || rawDate.length() < 8) return "";
        String year = rawDate.substring(0, 4);
        String month = rawDate.substring(4, 6);
        String day = rawDate.substring(6, 8);
        return day + "/" + month + "/" + year;
    }

    /**
     * Linear scan by id that returns the first match. It returns -1 for a null id or when no
     * channel matches, and callers check for -1 before notifying.
     */
    public int indexOfChannel(String id) {
        if (id == null) return -1;
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getId().equals(id)) return i;
        }
        return -1;
    }

    /**
     * Redraws both the previously selected row and the newly selected row, so the old highlight is
     * cleared and the new one drawn. An unchanged id returns early with no redraw.
     */
    public void setSelectedId(String newId) {
        if (Objects.equals(this.selectedId, newId)) return;

        int old = indexOfChannel(this.selectedId);
        if (old != -1) notifyItemChanged(old);

        this.selectedId = newId;

        int now = indexOfChannel(this.selectedId);
        if (now != -1) notifyItemChanged(now);
    }

    @Override
    public int getItemCount() {
        // A null channel list is treated as empty.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        Canal canal = channels.get(position);
        holder.numberView.setText(canal.getId());
        holder.numberView.setTextColor(Color.parseColor(AppConstants.d));
        holder.nameView.setText(canal.getNome());

        Context context = holder.itemView.getContext();
        // Favourites are read on every bind, so a change saved by a long press shows up at the
        // next rebind of the row.
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        Set<String> favs = prefs.getStringSet("favoritos", new HashSet<>());
        boolean isFav = favs.contains(canal.getId());
        // The selected state of the row view drives the colour and icon choices below.
        holder.itemView.setSelected(selectedId != null && selectedId.equals(canal.getId()));

        // Name colour priority: the selected row uses AppConstants.c, then a favourite uses
        // R.color.favorito, and every other row uses AppConstants.d.
        if (holder.itemView.isSelected()) {
            holder.nameView.setTextColor(Color.parseColor(AppConstants.c));
        }
        else if (isFav) {
            holder.nameView.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.favorito));
        }
        else {
            holder.nameView.setTextColor(Color.parseColor(AppConstants.d));
        }

        // Rows are recycled, so the unselected branch both hides the animated icon and clears its
        // Glide request; otherwise a reused view could keep showing it.
        if (holder.itemView.isSelected()) {
            holder.favoriteView.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext())
                    .asGif()
                    .load(R.drawable.ic_favorite)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.favoriteView);
        } else {
            holder.favoriteView.setVisibility(View.GONE);
            Glide.with(holder.itemView.getContext()).clear(holder.favoriteView);
        }

        String iconUrl = canal.getIcone();
        // Loads the logo at 120x120 with no disk cache, showing channel_fallback while it loads
        // and if loading fails. A missing or empty URL sets the fallback directly.
        if (holder.iconView != null && iconUrl != null && !iconUrl.isEmpty()) {
            Glide.with(holder.iconView.getContext())
                    .load(iconUrl)
                    .dontAnimate()
                    .override(120, 120)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.channel_fallback)
                    .error(R.drawable.channel_fallback)
                    .into(holder.iconView);
        } else {
            holder.iconView.setImageResource(R.drawable.channel_fallback);
        }

        // programs is a live reference to the map's list.
        List<EpgEvent> programs = epgByChannel != null ? epgByChannel.get(canal.getEpgChannelId()) : null;
        long now = System.currentTimeMillis();

        EpgEvent currentProgram = null;
        EpgEvent nextProgram = null;

        if (programs != null && !programs.isEmpty()) {
            // Sorts the shared list in place by start time, so the scan below can stop at the
            // first match.
            Collections.sort(programs, Comparator.comparingLong(l -> l.getStartTimeMillis()));

            // Stops at the first event containing now and takes the one after it as next.
            // Otherwise it stops at the first event that starts later. With events [100,200),
            // [200,300) and [400,500): now=250 gives current [200,300) and next [400,500); now=350
            // gives only next [400,500); now=600 gives neither.
            for (int i = 0; i < programs.size(); i++) {
                EpgEvent prog = programs.get(i);
                long start = prog.getStartTimeMillis();
                long stop = prog.getStopTimeMillis();

                if (now >= start && now < stop) {
                    currentProgram = prog;
                    if (i + 1 < programs.size()) {
                        nextProgram = programs.get(i + 1);
                    }
                    break;
                } else if (now < start) {
                    nextProgram = prog;
                    break;
                }
            }
        }

        if (currentProgram != null) {
            String start = currentProgram.getStartHour();
            String title = currentProgram.getTitle();

            String displayText = start + " - " + title;
            SpannableString spannable = new SpannableString(displayText);

            // The start hour is coloured with AppConstants.c and the title with AppConstants.d. If
            // Color.parseColor throws IllegalArgumentException on a bad colour string, red or
            // white is used instead.
            try {
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor(AppConstants.c)), 0, start.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) {
                spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, start.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            try {
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor(AppConstants.d)), start.length(), displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) {
                spannable.setSpan(new ForegroundColorSpan(Color.WHITE), start.length(), displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.programView.setText(spannable);
            holder.timeView.setText(formatDate(currentProgram.getStart()));
            holder.timeView.setTextColor(Color.parseColor(AppConstants.d));
        } else if (nextProgram != null) {
            String start = nextProgram.getStartHour();
            String title = nextProgram.getTitle();

            // With nothing airing, the upcoming event fills programView with a prefix and the
            // whole text in a single colour.
            String displayText = "Próximo: " + start + " - " + title;
            SpannableString spannable = new SpannableString(displayText);

            try {
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor(AppConstants.d)), 0, displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) {
                spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.programView.setText(spannable);
            holder.timeView.setText(formatDate(nextProgram.getStart()));
            holder.timeView.setTextColor(Color.parseColor(AppConstants.d));
        } else {
            holder.programView.setText("Sem programa agora");
            holder.programView.setTextColor(Color.parseColor(AppConstants.d));
            holder.timeView.setText("Sem dados EPG");
            holder.timeView.setTextColor(Color.parseColor(AppConstants.d));
        }

        TextView nextView = holder.nextView;

        // nextView stays empty when there is no next event.
        if (nextProgram != null && currentProgram != nextProgram) {
            Locale.getDefault();
            nextView.setText("próximo: " + nextProgram.getTitle() + " (" + nextProgram.getStartHour() + "-" + nextProgram.getStopHour() + ")");
            nextView.setTextColor(Color.parseColor(AppConstants.d));
        } else {
            nextView.setText("");
        }

        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onChannelClick(canal);
        });

        // Edits a copy of the stored set, as SharedPreferences does not allow changes to the
        // instance it returns. apply() saves the change in the background. Rebinding the row then
        // redraws it with the new favourite colour. Returning true consumes the long press, so the
        // click listener does not fire as well.
        holder.itemView.setOnLongClickListener(v -> {
            SharedPreferences.Editor editor = prefs.edit();
            Set<String> newFavs = new HashSet<>(favs);

            if (isFav) {
                newFavs.remove(canal.getId());
            } else {
                newFavs.add(canal.getId());
            }

            editor.putStringSet("favoritos", newFavs);
            editor.apply();

            boolean novoEstado = !isFav;
            notifyItemChanged(position);

            String mensagem = novoEstado
                    ? "Adicionado aos favoritos"
                    : "Removido dos favoritos";

            Toast toast = new Toast(context);
            View toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            TextView textView = toastView.findViewById(R.id.toastText);
            textView.setText(mensagem);

            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.show();
            return true;
        });

        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            // isFav was captured at bind time, so focus colours reflect the favourite state as of
            // the last bind.
            boolean isFavCurrent = isFav;

            String textColor;
            String borderColor;
            if (holder.itemView.isSelected()) {
                textColor = AppConstants.c;
                borderColor = AppConstants.c;
            } else if (isFavCurrent) {
                textColor = "#00FF33";
                borderColor = "#00FF33";
            } else {
                textColor = AppConstants.d;
                borderColor = AppConstants.d;
            }

            // On focus, the row gets a 2-pixel rounded border in its state colour. The channel is
            // then reported with a "Favorito" or "Canal" message built from its name.
            if (hasFocus) {
                holder.nameView.setTextColor(Color.parseColor(textColor));
                holder.nextView.setTextColor(Color.parseColor(AppConstants.d));

                if (borderColor != null) {
                    GradientDrawable border = new GradientDrawable();
                    border.setColor(Color.TRANSPARENT);
                    border.setStroke(2, Color.parseColor(borderColor));
                    border.setCornerRadius(8f);
                    holder.itemView.setBackground(border);
                }

                String msg = isFavCurrent ? "Favorito " + canal.getNome() : "Canal " + canal.getNome();
                actions.onSelectChannel(canal, msg);
            } else {
                holder.nameView.setTextColor(Color.parseColor(textColor));
                holder.nextView.setTextColor(Color.parseColor(AppConstants.d));

                // When focus leaves the selected row, that row keeps its border in AppConstants.c
                // and is reported again with an empty message. Any other row has its background
                // removed.
                if (holder.itemView.isSelected()) {
                    GradientDrawable border = new GradientDrawable();
                    border.setColor(Color.TRANSPARENT);
                    border.setStroke(2, Color.parseColor(AppConstants.c));
                    border.setCornerRadius(8f);
                    holder.itemView.setBackground(border);
                    actions.onSelectChannel(canal, "");
                } else {
                    holder.itemView.setBackgroundResource(0);
                }
            }
        });
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.channel_item_layout, parent, false);
        // Rows must be focusable and clickable so that D-pad focus and the click and focus
        // listeners set in onBindViewHolder take effect.
        view.setFocusable(true);
        view.setClickable(true);

        // Child views are looked up once per holder here, not on each bind.
        ChannelViewHolder holder = new ChannelViewHolder(view);
        holder.iconView = view.findViewById(R.id.canalIcon);
        holder.numberView = view.findViewById(R.id.channel_number);
        holder.nameView = view.findViewById(R.id.channel_name);
        holder.programView = view.findViewById(R.id.current_program);
        holder.nextView = view.findViewById(R.id.next_program);
        holder.timeView = view.findViewById(R.id.program_date);
        holder.favoriteView = view.findViewById(R.id.itemFavoriteImg);

        return holder;
    }
}
