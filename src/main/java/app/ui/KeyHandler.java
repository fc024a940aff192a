/*
 * A key listener shared by several screens, with the action code picking the target type and its
 * behavior. Codes 0 to 3 make Back inside a search field clear and hide it, restore the list and
 * return focus to the search button. Code 4 turns D-pad up and down into one-item steps on the
 * channel list, and code 5 keeps D-pad down from leaving the last category. Any other code lets
 * D-pad down on the home screen move focus into the sports guide's channel list. A true return
 * consumes the key; false lets the system handle it.
 */
package app.ui;

import rp.unirpdemo.R;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scroll.SmoothScrollRunnable;
import rp.unirpdemo.HomeActivity;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.views.CanalRecyclerView;
import rp.unirpdemo.views.CategoriaRecyclerView;

public final class KeyHandler implements View.OnKeyListener {
   public final int action;
   public final Object target;

   public KeyHandler(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      boolean handled = false;
      switch(this.action) {
         case 0:
            MoviesFragment moviesFragment = (MoviesFragment)this.target;
            // Only ACTION_DOWN is checked, so the matching ACTION_UP is not consumed here.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
               moviesFragment.searchField.setText("");
               moviesFragment.searchField.setVisibility(View.GONE);
               // Restores the list for the selected category, whereas the kids and novelas
               // branches below pass an empty filter.
               moviesFragment.filterMovies(moviesFragment.categoryAdapter.getSelectedId());
               moviesFragment.searchButton.requestFocus();
               handled = true;
            }

            return handled;
         case 1:
            KidsFragment kidsFragment = (KidsFragment)this.target;
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
               kidsFragment.searchField.setText("");
               kidsFragment.searchField.setVisibility(View.GONE);
               kidsFragment.filterMovies("");
               kidsFragment.searchButton.requestFocus();
               handled = true;
            }

            return handled;
         case 2:
            NovelasFragment secondaryFragment = (NovelasFragment)this.target;
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
               secondaryFragment.searchField.setText("");
               secondaryFragment.searchField.setVisibility(View.GONE);
               secondaryFragment.filterSeries("");
               secondaryFragment.searchButton.requestFocus();
               handled = true;
            }

            return handled;
         case 3:
            SeriesFragment seriesFragment = (SeriesFragment)this.target;
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
               seriesFragment.searchEditText.setText("");
               seriesFragment.searchEditText.setVisibility(View.GONE);
               seriesFragment.filterSeries(seriesFragment.categoriesAdapter.getSelectedId());
               seriesFragment.searchButton.requestFocus();
               handled = true;
            }

            return handled;
         case 4:
            CanalRecyclerView channelRecycler = (CanalRecyclerView)this.target;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
               // Expects a LinearLayoutManager to be set; a null adapter is treated as zero items.
               LinearLayoutManager layoutManager = (LinearLayoutManager)channelRecycler.getLayoutManager();
               int itemCount;
               if (channelRecycler.getAdapter() != null) {
                  itemCount = channelRecycler.getAdapter().getItemCount();
               } else {
                  itemCount = 0;
               }

               // Steps are counted from the first visible row, not from the focused one.
               int currentPosition = layoutManager.findFirstVisibleItemPosition();
               Handler handler = channelRecycler.scrollHandler;
               if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                  int nextPosition = currentPosition + 1;
                  // Example: first visible row 4 with 5 items gives a next row of 5, which is not
                  // below 5, so nothing scrolls, yet the key is still consumed below.
                  if (nextPosition < itemCount) {
                     channelRecycler.scrollToPosition(nextPosition);
                     // Jumps at once, then posts a SmoothScrollRunnable 80 ms later on the view's
                     // own handler, with mode 1 for down and 2 for up.
                     handler.postDelayed(new SmoothScrollRunnable(layoutManager, nextPosition, 1), 80L);
                  }
               } else {
                  // Other keys, including left, right and center, return false and go to normal
                  // handling.
                  if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                     return handled;
                  }

                  int previousPosition = currentPosition - 1;
                  // At row 0, up does nothing but is still consumed.
                  if (previousPosition >= 0) {
                     channelRecycler.scrollToPosition(previousPosition);
                     handler.postDelayed(new SmoothScrollRunnable(layoutManager, previousPosition, 2), 80L);
                  }
               }

               handled = true;
            }

            return handled;
         case 5:
            RecyclerView categoryRecycler = (CategoriaRecyclerView)this.target;
            // Swallow d-pad down on the last category so focus does not leave the list
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && ((LinearLayoutManager)categoryRecycler.getLayoutManager()).findLastVisibleItemPosition() == categoryRecycler.getAdapter().getItemCount() - 1) {
               handled = true;
            }

            return handled;
         default:
            HomeActivity activity = (HomeActivity)this.target;
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
               // Looks up the fragment currently in fragment_container; only the sports guide
               // triggers any focus work.
               Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
               if (fragment instanceof SportsGuideFragment) {
                  SportsGuideFragment guide = (SportsGuideFragment)fragment;
                  // Requires the guide to be attached, to have channels and to have a channel list
                  // view; otherwise only a warning is logged.
                  if (!(!guide.isAdded() || guide.channels.isEmpty() || guide.channelList == null)) {
                     // FOCUS_AFTER_DESCENDANTS lets the rows take focus only when no descendant
                     // takes it, so the posted task can focus a row.
                     guide.channelList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                     int focusPosition = 0;
                     if (guide.currentChannel != null) {
                        // Linear search by channel id for the current channel; it stays at row 0
                        // when there is no current channel or no id matches.
                        for (int index = 0; index < guide.channels.size(); index++) {
                           if (((Canal)guide.channels.get(index)).getId().equals(guide.currentChannel.getId())) {
                              focusPosition = index;
                              break;
                           }
                        }
                     }

                     (new Handler(Looper.getMainLooper())).postDelayed(new ScrollAndFocusTask(guide, focusPosition, 0), 100L);
                  } else {
                     Log.w("GuiaEsportivoFragment", "requestInitialFocusForChannelList: Fragmento não pronto ou lista de canais vazia. Não é possível focar.");
                  }

                  // Consumed whenever the guide is showing, even if it was not ready and nothing
                  // was focused.
                  handled = true;
               }
            }

            return handled;
      }
   }
}
