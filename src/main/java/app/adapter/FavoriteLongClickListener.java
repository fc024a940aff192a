/*
 * Toggles a channel in the favorites on long press. It copies the given set and adds or removes
 * the channel id according to isFavorite, as captured at bind time. It then saves the copy under
 * the key favoritos in SharedPreferences, asks the adapter to rebind the row at the stored
 * position, and shows a short toast.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

import rp.unirpdemo.models.Canal;

public final class FavoriteLongClickListener implements View.OnLongClickListener {
    public final ChannelAdapter adapter;
    public final SharedPreferences prefs;
    public final Set favoritos;
    public final boolean isFavorite;
    public final Canal canal;
    public final int position;
    public final ChannelViewHolder holder;

    
    public FavoriteLongClickListener(ChannelAdapter chAdapter, SharedPreferences prefs, Set favoritos, boolean isFavorite, Canal canal, int position, ChannelViewHolder holder) {
        this.adapter = chAdapter;
        this.prefs = prefs;
        this.favoritos = favoritos;
        this.isFavorite = isFavorite;
        this.canal = canal;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public final boolean onLongClick(View v) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Edits a copy, so the set passed in is never mutated; the stored set is replaced as a
        // whole.
        Set newFavoritos = new HashSet(this.favoritos);
        if (this.isFavorite) {
            newFavoritos.remove(this.canal.getId());
        } else {
            newFavoritos.add(this.canal.getId());
        }

        editor.putStringSet("favoritos", newFavoritos);
        // apply writes in the background without blocking the UI thread.
        editor.apply();
        this.adapter.notifyItemChanged(this.position);
        
        Toast.makeText(this.holder.itemView.getContext(), 
            this.isFavorite ? "Removido dos favoritos" : "Adicionado aos favoritos", 
            Toast.LENGTH_SHORT).show();
        
        // Returning true marks the long press as handled.
        return true;
    }
}
