/*
 * Runnable that performs one of five HomeActivity jobs, chosen by action. Action 3 refocuses the
 * selected tab, and 2 refreshes the clock and expiry banner and schedules hideTask in 60 seconds.
 * Action 1 calls showSuggestionIfReady, and 0 shows the loading overlay with an animated GIF. Any
 * other value shows a random suggestion, but only once ConteudoCache reports its object cache
 * populated.
 */
package rp.unirpdemo;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class HomeUpdateTask implements Runnable {
    public final int action;
    public final HomeActivity activity;

    public HomeUpdateTask(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        HomeActivity homeActivity = this.activity;
        switch (this.action) {
            case 3: {
                TabLayout tabLayout = homeActivity.tabLayout;
                // getSelectedTabPosition returns -1 when no tab is selected, and the guard keeps
                // getTabAt from being called with it.
                if (tabLayout != null && tabLayout.getSelectedTabPosition() != -1) {
                    View tabView = tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).view;
                    if (tabView != null) {
                        tabView.requestFocus();
                    }
                }
                return;
            }
            case 2: {
                if (homeActivity.titleText != null) {
                    String timeString = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                    homeActivity.titleText.setText(timeString);
                }
                String expiryDateString = homeActivity.getSharedPreferences("prefs", 0).getString("expiry_date", null);
                View bannerLayout = homeActivity.bannerLayout;
                if (bannerLayout != null) {
                    // 0 is VISIBLE and 8 is GONE: the banner shows only when refreshEnabled is set
                    // and an expiry date is stored.
                    bannerLayout.setVisibility(homeActivity.refreshEnabled && expiryDateString != null && !expiryDateString.isEmpty() ? 0 : 8);
                }
                if (expiryDateString != null && !expiryDateString.isEmpty() && homeActivity.highlightText != null && homeActivity.bannerLayout != null) {
                    if (!homeActivity.refreshEnabled) {
                        homeActivity.bannerLayout.setVisibility(8);
                    } else {
                        try {
                            // Expects dd/MM/yyyy. The parsed date is local midnight of that day
                            // and is written back through the same format, so one-digit days and
                            // months come out zero-padded.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                            Date expiryDate = dateFormat.parse(expiryDateString);
                            Date currentDate = new Date();
                            // DAYS.convert truncates toward zero: an expiry 9.6 days away gives 9,
                            // and one that passed 0.4 days ago gives 0.
                            long daysRemaining = TimeUnit.DAYS.convert(expiryDate.getTime() - currentDate.getTime(), TimeUnit.MILLISECONDS);
                            String formattedExpiryDate = dateFormat.format(expiryDate);
                            homeActivity.highlightText.setText("EXP: " + formattedExpiryDate);
                            homeActivity.bannerLayout.setVisibility(View.VISIBLE);
                            // Only more than 5 days left uses the accent colour, and the other two
                            // tests are implied by > 5. So 6 days is accent, while 5, 0 or any
                            // negative count is red.
                            int expiryColor = daysRemaining >= 0L && daysRemaining != 0L && daysRemaining > 5L ? Color.parseColor(A1.a.accentColor) : ContextCompat.getColor(homeActivity, android.R.color.holo_red_light);
                            homeActivity.highlightText.setTextColor(expiryColor);
                        }
                        catch (ParseException e) {
                            // On a bad date the text and colour are left as they were, and the
                            // banner keeps the visibility set above.
                            Log.e("HomeActivity", "Erro ao parsear data de vencimento: " + e.getMessage());
                        }
                    }
                }
                // Runs after every pass of this action, including when views are missing or the
                // date fails to parse.
                homeActivity.mainHandler.postDelayed(homeActivity.hideTask, 60000L);
                return;
            }
            case 1: {
                boolean bl = HomeActivity.expiryPopupShown;
                homeActivity.showSuggestionIfReady();
                return;
            }
            case 0: {
                if (homeActivity.loadingLayout != null) {
                    homeActivity.loadingText.setText("Atualizando conte\u00fado, aguarde...");
                    if (homeActivity.loadingImage != null) {
                        (Glide.with(homeActivity).asGif().load(2131231216).diskCacheStrategy(DiskCacheStrategy.DATA))
                                .into(homeActivity.loadingImage);
                        homeActivity.loadingImage.setVisibility(View.VISIBLE);
                    }
                    homeActivity.loadingLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
        boolean bl = HomeActivity.expiryPopupShown;
        if (ConteudoCache.isObjectCachePopulated) {
            homeActivity.showRandomSuggestion();
        } else {
            Log.w("HomeActivity", "Cache de conte\u00fado ainda n\u00e3o populado ap\u00f3s atraso. N\u00e3o ser\u00e1 exibido pop-up de sugest\u00e3o.");
        }
    }
}
