package callback;

import android.util.Log;

import app.adapter.EventClickListener;
import rp.unirpdemo.models.EpgEvent;

/** A click on a programme of an EPG list (kind 4: the sports player's overlay), which only informs. */
public final class ItemCallback implements EventClickListener {
    public final int kind;

    public ItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onEventClick(EpgEvent event) {
        Log.d("ItemCallback", "Programa: " + event.getTitle() + " (" + event.getStartHour() + ")");
    }
}
