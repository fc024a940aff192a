package app.tabs;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.ui.ChannelListFragment;
import app.ui.MoviesFragment;
import app.ui.NovelasFragment;
import app.ui.NovidadesFragment;
import app.ui.KidsFragment;
import app.ui.SeriesFragment;
import app.ui.SportsGuideFragment;
import app.ui.UserFragment;
import rp.unirpdemo.HomeActivity;

/** The home screen's tabs: each shows its fragment in the home screen's fragment container. */
public final class TabSelectionHandler implements TabLayout.OnTabSelectedListener {
    public final HomeActivity activity;
    public final int kind;

    public TabSelectionHandler(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Fragment fragment;
        switch (tab.getPosition()) {
            case 0: fragment = new ChannelListFragment(); break;
            case 1: fragment = new NovidadesFragment(); break;
            case 2: fragment = new MoviesFragment(); break;
            case 3: fragment = new SeriesFragment(); break;
            case 4: fragment = new KidsFragment(); break;
            case 5: fragment = new NovelasFragment(); break;
            case 6: fragment = new SportsGuideFragment(); break;
            default: fragment = new UserFragment(); break;
        }
        activity.showFragment(fragment);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
