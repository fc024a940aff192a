/*
 * Binds each channel of the sports program guide to a card row. The row shows the channel's logo,
 * its name, the program airing now and the next one, found in epgByChannel by the channel's EPG
 * id. The card color reflects two states: the channel marked as playing through
 * setSelectedChannelId, and focus, which ChannelFocusListener keeps updating after binding.
 * RowClickListener reads clickListener from this adapter, and ChannelFocusListener reads
 * focusListener and selectedChannelId, so these public fields are state shared with both
 * listeners.
 */
package app.adapter;

import rp.unirpdemo.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.FragmentRef;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.EpgEvent;

/**
 * Adaptador para a lista de canais no guia de programacao 
 */
@SuppressWarnings("all")
public final class EpgChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null; its size is the row count.
     */
    public ArrayList<Canal> channels;
    /**
     * Keyed by the channel's EPG id, not by its own id; a null or empty map leaves every row on
     * the default texts.
     */
    public Map<String, List<EpgEvent>> epgByChannel;
    public Context context;
    /**
     * Id of the channel in playback, compared with Canal.getId() during binding and by
     * ChannelFocusListener.
     */
    public String selectedChannelId;
    /**
     * Read by RowClickListener to reach the guide fragment; while it is null, clicks on rows do
     * nothing.
     */
    public FragmentRef clickListener;
    /**
     * Optional; when set, ChannelFocusListener asks its fragment to refresh the program info for
     * the focused channel.
     */
    public FragmentRef focusListener;

    public EpgChannelListAdapter(Context context, ArrayList<Canal> channels, FragmentRef clickListener, Map<String, List<EpgEvent>> epgByChannel) {
        this.context = context;
        this.channels = channels;
        this.clickListener = clickListener;
        this.epgByChannel = epgByChannel;
    }

    public void setFocusListener(FragmentRef focusListener) {
        this.focusListener = focusListener;
    }

    // marca o canal em reprodução
    public void setSelectedChannelId(String id) {
        this.selectedChannelId = id;
        // Rebinds every row, so the previously selected card also returns to the unfocused color.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
    // Cria o layout do item da lista de canais
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int v) {
        // Inflates with the adapter's stored context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sports_channel, p, false);
        ChannelHolder channelHolder = new ChannelHolder(view);
        channelHolder.card = view.findViewById(R.id.sports_card);
        channelHolder.logo = view.findViewById(R.id.sports_logo);
        channelHolder.name = view.findViewById(R.id.sports_name);
        channelHolder.currentTitle = view.findViewById(R.id.sports_current);
        channelHolder.nextTitle = view.findViewById(R.id.sports_next);
          
        return channelHolder;
    }

    // hora de inicio do programa, ou vazio se o horario for curto demais
    private static String timeConverter(String start) {
        // A throwaway EpgEvent, with start used as both start and stop, is built only to reuse its
        // getStartHour formatting.
        return start != null && start.length() >= 12
                ? new EpgEvent(start, start, "", "", "").getStartHour() : "";
    }

    // preenche o item do canal
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every row is a ChannelHolder, because onCreateViewHolder builds nothing else.
        ChannelHolder holder = (ChannelHolder) viewHolder;
        Canal canal = channels.get(position);
        // id do canal no EPG
        String epgChannelId = canal.getEpgChannelId();
        
        //  nome do canal
        holder.name.setText(canal.getNome());
        //  icone
        if (canal.getIcone() != null && !canal.getIcone().isEmpty()) {
            (((Glide.with(context)
                .load(canal.getIcone())
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .placeholder(R.drawable.sports_logo_fallback))
                .error(R.drawable.sports_logo_fallback))
                .into(holder.logo);
        } else {
            // The explicit fallback also replaces a logo left in a recycled holder; remote logos
            // are loaded without disk caching.
            holder.logo.setImageResource(R.drawable.sports_logo_fallback);
        }
        
        // Defaults are reset on each bind because holders are recycled. Without this, a row with
        // no EPG data would show the previous channel's programs. The next line stays hidden
        // unless a future program is found.
        holder.currentTitle.setText("Sem programa agora.");
        holder.nextTitle.setText("Sem informa\u00e7\u00f5es EPG.");
        holder.nextTitle.setVisibility(View.GONE);
        // Needs an EPG id and a non-empty map; otherwise the defaults stand.
        if (epgChannelId != null && epgByChannel != null && !epgByChannel.isEmpty()) {
            // Pega a lista de eventos EPG p esse canal
            List<EpgEvent> eventos = epgByChannel.get(epgChannelId);
            if (eventos != null && !eventos.isEmpty()) {
                // Pega hora atual do sistema
                long agora = System.currentTimeMillis();
                // Single pass over the events. An event is current when start <= now < stop; if
                // several overlap, the last one in the list wins. Among events starting after now,
                // the earliest becomes next, and finished events are ignored. Example: at 10:30
                // with events 10:00-11:00, 11:00-12:00 and 12:00-13:00, the first is current and
                // the 11:00 one is next.
                EpgEvent programaAtual = null, proximoPrograma = null;
                // 1. Procura o programa que está rolando (agora)
                for (EpgEvent ev : eventos) {
                    if (agora >= ev.getStartTimeMillis() && agora < ev.getStopTimeMillis()) {
                        programaAtual = ev;
                    } else if (agora < ev.getStartTimeMillis()) {
                        // Procura o primeiro "próximo"
                        if (proximoPrograma == null || ev.getStartTimeMillis() < proximoPrograma.getStartTimeMillis()) {
                            proximoPrograma = ev;
                        }
                    }
                }
                // atual
                if (programaAtual != null) {
                    // Title followed by the start hour in parentheses; the hour is empty when the
                    // start string is shorter than 12 characters.
                    holder.currentTitle.setText(programaAtual.getTitle() + " (" + timeConverter(programaAtual.getStart()) + ")");
                }
                if (proximoPrograma != null) {
                    
                    holder.nextTitle.setText("Pr\u00f3ximo: " + proximoPrograma.getTitle() + " (" + timeConverter(proximoPrograma.getStart()) + ")");
                    // The next line becomes visible only when a future program exists.
                    holder.nextTitle.setVisibility(View.VISIBLE);
                }
            }
        }
                
                // foco e seleção visual
                boolean isSelected = selectedChannelId != null && selectedChannelId.equals(canal.getId());
                // A row rebound while it holds focus keeps the focused color, just as the selected
                // row does.
                boolean isFocused = holder.itemView.hasFocus();
                if (isSelected || isFocused) {
                    holder.card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.card_focused));
                } else {
                    holder.card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.card_unfocused));
                }
                // Mode 2 sends the click to RowClickListener's default branch, which plays this
                // channel, or goes fullscreen if it is already the current one.
                holder.itemView.setOnClickListener(new RowClickListener(this,canal, position, 2));

                // Handles later focus changes; binding only sets the initial color.
                holder.itemView.setOnFocusChangeListener(new ChannelFocusListener(this, holder, canal, position));
    }
         
}
