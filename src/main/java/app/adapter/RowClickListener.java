/*
 * Handles row clicks for three adapters, choosing the behavior by mode and casting adapter to the
 * matching class. Mode 0 forwards the channel to ChannelAdapter's actions. Mode 1 reports an EPG
 * event and moves the highlighted row in CategoryAndEpgAdapter. Any other mode treats the row as a
 * channel in EpgChannelListAdapter. The item and position are captured when the row is bound.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FragmentRef;
import app.ui.SportsGuideFragment;
import rp.unirpdemo.FullscreenSportsActivity;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.EpgEvent;

public final class RowClickListener implements View.OnClickListener {
    public final Object item;
    public final RecyclerView.Adapter adapter;
    public final int position;
    /**
     * Must match the adapter class: 0 for ChannelAdapter, 1 for CategoryAndEpgAdapter, anything
     * else for EpgChannelListAdapter; a mismatch throws ClassCastException.
     */
    public final int mode;

    public RowClickListener(RecyclerView.Adapter adapter, Object itemRow, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = itemRow;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        Object item = this.item;
        RecyclerView.Adapter adapter = this.adapter;
        
        switch (this.mode) {
            default:
                FragmentRef fragRef = ((EpgChannelListAdapter) adapter).clickListener;
                // Without a guide fragment reference, the click is ignored.
                if (fragRef != null) {
                    SportsGuideFragment fragment = fragRef.fragment;
                        // Pega o canal clicado
                        Canal canalClicado = (Canal) item;
                        Canal canalAtual = fragment.currentChannel;
                        
                        // A click on the channel already playing goes fullscreen; any other
                        // channel just starts playing in place.
                        if (canalAtual != null && canalClicado.getId().equals(canalAtual.getId())) {
                            // se JA ESTIVER NO CANAL: abre tela cheia
                            if (fragment.getContext() == null) return;
                            
                            // 2a. Remove o fragmento do player atual
                            if (fragment.playerFragment != null) {
                                // commitNow removes the embedded player synchronously, so it is
                                // gone before the fullscreen activity starts, and the field is
                                // cleared to match.
                                androidx.fragment.app.FragmentManager fm = fragment.getChildFragmentManager();
                                androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();

                                ft.remove(fragment.playerFragment);
                                ft.commitNow();
                                fragment.playerFragment = null;
                            }
                            
                            // 2b. Abre a FullscreenSportsActivity
                            Context context = fragment.requireContext();
                            Intent intent = new Intent(context, FullscreenSportsActivity.class);
                            // The fullscreen activity receives the clicked channel under the extra
                            // key canal_inicial.
                            intent.putExtra("canal_inicial", canalClicado);
                            context.startActivity(intent);
                            
                        } else {
                            // ainda NAO ESTA NO CANAL: apenas muda o canal
                            fragment.playChannel(canalClicado, position, true);
                        }
                }
                return; // importante pra n cair em outro case
                /* eventos EPG */
            case 1:
            CategoryAndEpgAdapter category = (CategoryAndEpgAdapter) adapter;                
            // 1. dispara o click
            if (category.listener != null) {
                ((EventClickListener) category.listener).onEventClick((EpgEvent) item);
            }
        
            // 2. desmarca o anterior
            int oldPos = category.selectedPosition;
            // The old position is saved before it is overwritten, so both rows can be rebound; for
            // example, with row 2 selected, a click on row 5 rebinds rows 2 and 5.
            category.selectedPosition = position;
        
            // NO_POSITION (-1) means nothing was highlighted yet, so there is no old row to clear.
            if (oldPos != RecyclerView.NO_POSITION) {
                category.notifyItemChanged(oldPos);
            }
            // 3. marca o novo item
            if (category.selectedPosition != RecyclerView.NO_POSITION) {
                category.notifyItemChanged(category.selectedPosition);
            }
            break;
                /* canal puro tipo 0 */
            case 0:
            ChannelAdapter channelAdapter = (ChannelAdapter) adapter;
            // Nothing happens when the channel adapter has no actions set.
            if (channelAdapter.actions != null) {
                channelAdapter.actions.onChannelSelected((Canal) item, position);
                }
            
                break;
        }
    }
}
