/*
 * Feeds a RecyclerView with one of three item kinds, fixed at construction by viewType: 1 shows a
 * channel's quality options as text labels, 0 shows movie thumbnails and any other value shows
 * series posters. onCreateViewHolder inflates the matching layout and wires the holder's views.
 * onBindViewHolder fills them from items, loads covers through Glide and attaches click and focus
 * handlers that receive this adapter, the bound model and a numeric code. The kind always comes
 * from the field, never from the viewType argument RecyclerView passes in.
 */
package app.adapter;

import rp.unirpdemo.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.ClickHandler;
import app.ui.FocusChangeHandler;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed item kind: 1 for quality labels (Canal), 0 for movie thumbnails (Filme), anything else
     * for series (Serie). items must hold the matching model type or binding fails the cast.
     */
    public final int viewType;
    /**
     * Raw list whose element type depends on viewType.
     */
    public ArrayList items;
    /**
     * Set to the parent's Context when a thumbnail or series holder is created, and later handed
     * to Glide during binding; the quality-label kind never reads it.
     */
    public Object context;
    /**
     * Quality string of the current choice, compared with each Canal's getQualidade() and cast to
     * String when read.
     */
    public Object selectedQuality;

    /**
     * Defaults to the quality-label kind and leaves items and selectedQuality null, so both must
     * be assigned before the adapter is attached.
     */
    public ContentAdapter() {
        this.viewType = 1;
    }

    public ContentAdapter(ArrayList items, Object selectedQuality, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.selectedQuality = selectedQuality;
    }

    @Override
    public int getItemCount() {
        // Only the quality-label kind calls items.size() without a null check; the other kinds
        // report zero rows while items is null.
        switch (viewType) {
            case 1:
        
                return items.size();
            case 0:

                return items != null ? items.size() : 0;
            default:
                return items != null ? items.size() : 0;
        }
        
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field rather than the parameter; getItemViewType is not overridden here,
        // so every row of one adapter has the same kind.
        switch (this.viewType) {
            case 1:
                View v = LayoutInflater.from(parent.getContext())

                        .inflate(R.layout.item_text, parent, false);
                TextHolder textHolder = new TextHolder(v);
                textHolder.label = v.findViewById(R.id.text_label);
                return textHolder;
            case 0:
                // Kept so onBindViewHolder can hand Glide a Context; a holder is always created
                // before it is bound.
                context = parent.getContext();
                View v0 = LayoutInflater.from((Context) context).inflate(R.layout.item_thumbnail, parent, false);
                ThumbnailViewHolder thumbhogHolder = new ThumbnailViewHolder(v0);
                thumbhogHolder.thumbnail = v0.findViewById(R.id.item_image); // ImageView
                thumbhogHolder.label = v0.findViewById(R.id.item_label); // label
                // impede o foco ou clique direto nele 
                if (thumbhogHolder.label != null) {
                    // Focus and clicks must reach itemView, because that is where the focus and
                    // click handlers are attached during binding.
                    thumbhogHolder.label.setClickable(false);
                    thumbhogHolder.label.setFocusable(false);
        
                }
                return thumbhogHolder;
            default:
                // serieHolder
                context = parent.getContext();
                View v2 = LayoutInflater.from((Context) context).inflate(R.layout.item_serie, parent, false);
                SerieHolder serieHolder = new SerieHolder(v2);
                serieHolder.poster = v2.findViewById(R.id.item_image);
                serieHolder.title = v2.findViewById(R.id.item_label);
                // impede o foco ou clique direto no label 
                if (serieHolder.title != null) {
                    serieHolder.title.setClickable(false);
                    serieHolder.title.setFocusable(false);
        
                }
                return serieHolder;
        }

    }

    /**
     * Linear scan that returns the first index whose Canal quality equals selectedQuality, or -1
     * if none does. For example, qualities SD, HD and FHD with HD selected give 1. Every item must
     * be a Canal with a non-null quality.
     */
    public int indexOfSelectedQuality() {
        for (int i = 0; i < items.size(); i++) {
            if (((Canal) items.get(i)).getQualidade().equals((String) selectedQuality))
                return i;
        }
        return -1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                // thumbhog
                ThumbnailViewHolder thumbhogHolder = (ThumbnailViewHolder) holder;
            
                // Supondo items seja List<Filme>
                Filme filme = (Filme) items.get(position);
                thumbhogHolder.label.setText(filme.getNome());
                
                // A null or empty cover URL skips Glide and shows the placeholder directly, which
                // also replaces any image left in a recycled holder.
                if (!TextUtils.isEmpty(filme.getCapaUrl())) {
                    // Glide decodes the cover at 200 by 300 pixels, skips the disk cache and the
                    // animation, and shows the placeholder while loading and the error drawable on
                    // failure.
                    int width = 200;  // largura
                    int height = 300;  // altura
                    ((((Glide.with((Context) context)
                        .load(filme.getCapaUrl())
                        .dontAnimate()
                        .override(width, height))
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .placeholder(R.drawable.thumbnail_placeholder)) // placeholder
                        .error(R.drawable.thumbnail_error)) // erro
                        .into(thumbhogHolder.thumbnail);
                } else {
                    // fallback local
                    thumbhogHolder.thumbnail.setImageResource(R.drawable.thumbnail_placeholder);
                }
                
            
                // New handlers are set on every bind, replacing the ones left from the holder's
                // previous row.
                thumbhogHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(5, this));
                thumbhogHolder.itemView.setOnClickListener(new ClickHandler(this, filme, 5));

                break;
            
            case 1:
                // texto das qualidades do canal
                TextHolder textHolder = (TextHolder) holder;  //  text
                Canal channel = (Canal) items.get(position);
                textHolder.label.setText(channel.getQualidade());
                // atualiza estado de selecionado
                if (channel.getQualidade().equals((String) selectedQuality)) {
                    textHolder.label.setBackgroundResource(R.drawable.quality_selected);
                    textHolder.label.setTextColor(-1); // branco
                } else {
                    textHolder.label.setBackgroundResource(R.drawable.quality_unselected);
                    textHolder.label.setTextColor(-1);
                }
        
                // Clicks use ClickHandler with code 6, and focus goes to FocusChangeListener with
                // code 3; both receive the bound Canal.
                holder.itemView.setOnClickListener(new ClickHandler(this, channel, 6));
                holder.itemView.setOnFocusChangeListener(new FocusChangeListener(this, channel, 3));
                break;
            default:
                // séries
                SerieHolder serieHolder = (SerieHolder) holder;  //  serie
                // Any viewType other than 0 or 1 reaches this branch, so items must hold Serie
                // objects.
                Serie serie = (Serie) items.get(position);
                serieHolder.title.setText(serie.getNome());
            
                // carrega poster se existir
                if (!TextUtils.isEmpty(serie.getCapaUrl())) {
                    // Same Glide request as for movies: 200 by 300 decode size, no disk cache, no
                    // animation.
                    int width = 200;  // largura
                    int height = 300;  // altura
                    ((((Glide.with((Context) context)
                        .load(serie.getCapaUrl())
                        .dontAnimate()
                        .override(width, height))
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .placeholder(R.drawable.thumbnail_placeholder)) // placeholder
                        .error(R.drawable.thumbnail_error)) // erro
                        .into(serieHolder.poster);
                } else {
                    // fallback local
                    serieHolder.poster.setImageResource(R.drawable.thumbnail_placeholder);
                }
                
            
                // Series use focus code 6 and click code 7, where movies use 5 for both.
                serieHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(6, this));
                serieHolder.itemView.setOnClickListener(new ClickHandler(this,serie, 7));
            
                break;
            
        }
        
    }
    
}
