package app.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public final class FastScrollListener extends RecyclerView.OnScrollListener {
    public final int mode;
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
            if(fragment.isAdded() && fragment.getContext() != null)
            {
                if(newState != 0)
                {
                    Glide.e(fragment.getContext()).u();
                    return;
                } else
                {
                    Glide.e(fragment.getContext()).v();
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
                    Glide.e(fragment1.getContext()).u();
                    return;
                } else
                {
                    Glide.e(fragment1.getContext()).v();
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
                    Glide.e(fragment2.getContext()).u();
                    return;
                } else
                {
                    Glide.e(fragment2.getContext()).v();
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
                    Glide.e(fragment3.getContext()).u();
                    return;
                } else
                {
                    Glide.e(fragment3.getContext()).v();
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
        switch(mode)
        {
        default:
            return;
        }
    }
}
