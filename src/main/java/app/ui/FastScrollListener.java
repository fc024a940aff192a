package app.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;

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
        case 4:
        {
            int horizontalOffset = recyclerview.computeHorizontalScrollOffset();
            int verticalOffset = recyclerview.computeVerticalScrollOffset();
            n_2 fastscroller = (n_2)target;
            int verticalRange = fastscroller.s.computeVerticalScrollRange();
            int verticalLength = fastscroller.r;
            int minLength = fastscroller.a;
            fastscroller.t = verticalRange - verticalLength > 0 && verticalLength >= minLength;
            int horizontalRange = fastscroller.s.computeHorizontalScrollRange();
            int horizontalLength = fastscroller.q;
            boolean needsHorizontal;
            if(horizontalRange - horizontalLength > 0 && horizontalLength >= minLength)
                needsHorizontal = true;
            else
                needsHorizontal = false;
            fastscroller.u = needsHorizontal;
            boolean needsVertical = fastscroller.t;
            if(!needsVertical && !needsHorizontal)
            {
                if(fastscroller.v != 0)
                    fastscroller.f(0);
                return;
            }
            if(needsVertical)
            {
                float f = verticalLength;
                fastscroller.l = (int)((f / 2.0F + (float)verticalOffset) * f / (float)verticalRange);
                fastscroller.k = Math.min(verticalLength, (verticalLength * verticalLength) / verticalRange);
            }
            if(fastscroller.u)
            {
                float f1 = horizontalLength;
                fastscroller.o = (int)((f1 / 2.0F + (float)horizontalOffset) * f1 / (float)horizontalRange);
                fastscroller.n = Math.min(horizontalLength, (horizontalLength * horizontalLength) / horizontalRange);
            }
            int state = fastscroller.v;
            if(state == 0 || state == 1)
                fastscroller.f(1);
            return;
        }

        default:
            return;
        }
    }
}
