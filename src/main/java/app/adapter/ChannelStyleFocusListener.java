package app.adapter;

import rp.unirpdemo.R;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.config.AppConstants;
import rp.unirpdemo.models.Canal;

/**
 * Listener de foco que aplica o estilo do item de canal
 */
public final class ChannelStyleFocusListener implements View.OnFocusChangeListener {
    public final ChannelAdapter adapter;
    public final Canal canal;
    /**
     * selected is fixed when the listener is built, but selectedId is read live from the adapter
     * on each focus change.
     */
    public final boolean selected;
    public final ChannelViewHolder holder;

    public ChannelStyleFocusListener(ChannelAdapter chAdapter, Canal canal, boolean selected, ChannelViewHolder holder, int position) {
        this.adapter = chAdapter;
        this.canal = canal;
        this.selected = selected;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
    // Lógica de Seleção:
    // A. Se tem foco, ele está sendo focado (true).
    // B. Se não tem foco, mas o canal é o 'selectedId', ele é o selecionado (true).
    // C. Caso contrário (sem foco e não é o canal selecionado), ele não está selecionado (false).
    @SuppressWarnings("all")
    boolean isSelected = (!hasFocus) 
        ? ((adapter.selectedId != null) && (adapter.selectedId.equals(canal.getId())))
        : true; // Se tem foco, ele está "selecionado" para fins de estilo

    // Aplica a lógica de estado
    v.setSelected(isSelected);

    if (hasFocus) {
        // fundo preto e borda com a cor de destaque
        GradientDrawable gd1 = new GradientDrawable();
        gd1.setColor(Color.parseColor("#000000")); // preto
        gd1.setCornerRadius(12f); // canto
        int strokeWidth = 5;
        // Color.parseColor throws IllegalArgumentException for text it cannot parse; catching it
        // keeps the focus change from crashing.
        try {
            // usa a cor definida na classe static
            gd1.setStroke(strokeWidth, Color.parseColor(AppConstants.accentColor));
        } catch (IllegalArgumentException e) {
            // fallback para vermelho puro em caso de erro de parsing
            gd1.setStroke(strokeWidth, Color.RED);
        }
        v.setBackground(gd1);
    } else {
        // Unfocused rows never get a border, even the selected one; selection then shows only
        // through setSelected and the text colour.
        v.setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }

    // atualiza cor do texto
    if (selected) {
        holder.nameView.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.channel_name_text));
    } else {
        // cor de texto padrao
        holder.nameView.setTextColor(Color.parseColor(AppConstants.textColor));
    }

    // Se for o canal selecionado, ele deve ter a cor de destaque
    if (adapter.selectedId != null && adapter.selectedId.equals(canal.getId())) {
        // This runs last, so the accent colour overrides both text colours chosen above for the
        // selected channel.
        holder.nameView.setTextColor(Color.parseColor(AppConstants.accentColor));
    }

    // avisa o listener do canal focado
    if (hasFocus && adapter.itemClickListener != null) {
        // This fires on every focus gain, so moving focus across the list calls onChannelClick
        // once for each channel it passes.
        adapter.itemClickListener.onChannelClick(canal);
    }
}
}
