/*
 * Recolors an EPG channel card as focus moves. A card gaining focus gets the focused color and
 * asks the fragment held by the adapter's focusListener to refresh the program info for this
 * channel. A card losing focus keeps the focused color only when its channel is the adapter's
 * selected channel; otherwise it returns to the unfocused color.
 */
package app.adapter;

import rp.unirpdemo.R;

import android.content.Context;
import android.view.View;

import app.ui.FragmentRef;
import rp.unirpdemo.models.Canal;

/**
 * mudanca de cor no foco
 */
public final class ChannelFocusListener implements View.OnFocusChangeListener {
    public final EpgChannelListAdapter adapter;
    public final ChannelHolder holder;
    public final Canal canal;

    public ChannelFocusListener(EpgChannelListAdapter adapter, ChannelHolder holder, Canal canal, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.canal = canal;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Context ctx = adapter.context; 

        // muda cor do card (se foco ou selecionado)
        if (hasFocus) {
            holder.card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.card_focused));
                // atualiza o card do programa
                FragmentRef focusListener = adapter.focusListener;
                // The refresh is skipped when no focus listener was set on the adapter.
                if (focusListener != null) focusListener.fragment.updateProgramInfo(canal);
        } else {
            // restaura selecionada localmente
            String selectedId = adapter.selectedChannelId;
            // Leaving the color untouched here keeps the playing channel highlighted after focus
            // moves on.
            if (selectedId != null &&selectedId.equals(canal.getId())) {
                // ja esta selecionado, mantem a cor
               
            } else {
                //  cor padrao
                holder.card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.card_unfocused));
            }
        }
      
    }
}
