/*
 * Pauses Glide image requests while a RecyclerView is moving and resumes them once it stops, for
 * one of four fragment classes chosen by mode. The fragment arrives as an untyped target and is
 * cast for its mode when a scroll-state change comes in, and scroll offsets are ignored.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public final class FastScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Picks the class target is cast to: 0 MoviesFragment, 1 KidsFragment, 2 NovelasFragment, 3
     * SeriesFragment; any other value makes both callbacks return at once.
     */
    public final int mode;
    /**
     * Must be an instance of the class matching mode, or the cast throws ClassCastException on the
     * first state change.
     */
    public final Object target;

    public FastScrollListener(int i, Object object)
    {
        this.mode = i;
        this.target = object;
    }

    // Pauses image loading while the list scrolls and resumes it when idle
    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int newState)
    {
        switch(mode)
        {
        default:
            return;

        case 0:
        {
            Fragment fragment = (MoviesFragment)target;
            // Glide.with needs a live context, so a fragment that is detached or has no context is
            // skipped and requests stay as they were.
            if(fragment.isAdded() && fragment.getContext() != null)
            {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so a fling pauses on dragging, stays paused
                // while settling and resumes only at idle.
                if(newState != 0)
                {
                    Glide.with(fragment.getContext()).pauseRequests();
                    return;
                } else
                {
                    Glide.with(fragment.getContext()).resumeRequests();
                    return;
                }
            }
            break;
        }

        case 1:
        {
            Fragment fragment1 = (KidsFragment)target;
            if(fragment1.isAdded() && fragment1.getContext() != null)
            {
                if(newState != 0)
                {
                    Glide.with(fragment1.getContext()).pauseRequests();
                    return;
                } else
                {
                    Glide.with(fragment1.getContext()).resumeRequests();
                    return;
                }
            }
            break;
        }

        case 2:
        {
            Fragment fragment2 = (NovelasFragment)target;
            if(fragment2.isAdded() && fragment2.getContext() != null)
            {
                if(newState != 0)
                {
                    Glide.with(fragment2.getContext()).pauseRequests();
                    return;
                } else
                {
                    Glide.with(fragment2.getContext()).resumeRequests();
                    return;
                }
            }
            break;
        }

        case 3:
        {
            Fragment fragment3 = (SeriesFragment)target;
            if(fragment3.isAdded() && fragment3.getContext() != null)
            {
                if(newState != 0)
                {
                    Glide.with(fragment3.getContext()).pauseRequests();
                    return;
                } else
                {
                    Glide.with(fragment3.getContext()).resumeRequests();
                    return;
                }
            }
            break;
        }
        }
    }

    // Updates the fast scroller's thumb sizes and positions
    @Override
    public void onScrolled(RecyclerView recyclerview, int dx, int dy)
    {
        // No mode has a case here, so scroll offsets never reach any fragment.
        switch(mode)
        {
        default:
            return;
        }
    }
}
