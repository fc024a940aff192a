/*
 * Scrolls the owning fragment's channelList to a position, then focuses the item there, as two
 * tasks posted on the list. Mode 0 or 2 smooth-scrolls and posts a second task 150 ms later with
 * mode 1 or 3, which finds the bound view holder and requests focus on its item view. Only the
 * scrolling modes check that the fragment is added and the list exists.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollAndFocusTask implements Runnable {
    public final int mode;
    public final SportsGuideFragment owner;
    public final int position;

    @Override
    public final void run()
    {
        switch(mode) {
            case 0:
                if(owner.isAdded())
                {
                    RecyclerView recyclerview;
                    if((recyclerview = owner.channelList) != null)
                    {
                        recyclerview.smoothScrollToPosition(position);
                        // The delay gives the smooth scroll time to bind the target row; if the
                        // row still has no holder, mode 1 only logs a warning.
                        owner.channelList.postDelayed(new ScrollAndFocusTask(owner, position, 1), 150L);
                    }
                }
                break;

            case 1:
                int i = position;
                RecyclerView.ViewHolder viewHolder = owner.channelList.findViewHolderForAdapterPosition(i);
                if(viewHolder != null)
                {
                    View view = viewHolder.itemView;
                    if(view != null)
                    {
                        view.requestFocus();
                        break;
                    }
                }
                // Reached when no holder is bound at that adapter position, for example when the
                // target is still off screen.
                Log.w("GuiaEsportivoFragment", "ViewHolder para a posição " + i + " é nulo. Não foi possível focar o item.");
                break;

            case 2:
                if(owner.isAdded())
                {
                    RecyclerView recyclerview;
                    if((recyclerview = owner.channelList) != null)
                    {
                        recyclerview.smoothScrollToPosition(position);
                        owner.channelList.postDelayed(new ScrollAndFocusTask(owner, position, 3), 150L);
                    }
                }
                break;

            // Mode 3 and any other value focus as mode 1 does, but do nothing when the holder is
            // missing.
            default:
            {
                RecyclerView.ViewHolder holder = owner.channelList.findViewHolderForAdapterPosition(position);
                if(holder != null)
                {
                    View view1 = holder.itemView;
                    if(view1 != null)
                    {
                        view1.requestFocus();
                        break;
                    }
                }
                break;
            }

        }
    }

    public ScrollAndFocusTask(SportsGuideFragment channelsfragment, int i, int j)
    {
        mode = j;
        owner = channelsfragment;
        position = i;
    }
}
