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
            if(fragment.s() && fragment.m() != null)
            {
                if(newState != 0)
                {
                    Glide.e(fragment.m()).u();
                    return;
                } else
                {
                    Glide.e(fragment.m()).v();
                    return;
                }
            }
            break;
        }

        case 1:
        {
            Fragment fragment1 = (KidsFragment)target;
            if(fragment1.s() && fragment1.m() != null)
            {
                if(newState != 0)
                {
                    Glide.e(fragment1.m()).u();
                    return;
                } else
                {
                    Glide.e(fragment1.m()).v();
                    return;
                }
            }
            break;
        }

        case 2:
        {
            Fragment fragment2 = (NovelasFragment)target;
            if(fragment2.s() && fragment2.m() != null)
            {
                if(newState != 0)
                {
                    Glide.e(fragment2.m()).u();
                    return;
                } else
                {
                    Glide.e(fragment2.m()).v();
                    return;
                }
            }
            break;
        }

        case 3:
        {
            Fragment fragment3 = (SeriesFragment)target;
            if(fragment3.s() && fragment3.m() != null)
            {
                if(newState != 0)
                {
                    Glide.e(fragment3.m()).u();
                    return;
                } else
                {
                    Glide.e(fragment3.m()).v();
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
