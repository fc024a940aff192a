/*
 * Runnable that runs one of two splash-screen steps, chosen by mode. Mode 0 loads the background
 * and logo images into the SplashActivity held by the callback. It then sets up the image carousel
 * and schedules its auto-advance, and finally posts a mode 1 copy of itself to the main thread one
 * second later. Mode 1 asks for any missing storage and notification permissions and then starts
 * SplashLoadTask. Both modes cast target.activity to SplashActivity, so the callback must hold
 * one.
 */
package rp.unirpdemo;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import base.BaseActivity;
import callback.DnsCallback;
import config.AppConstants;
import app.adapter.HomeRowAdapter;

public final class CarouselTask implements Runnable {
    public final DnsCallback target;

    public CarouselTask(DnsCallback dnsCallback, int i2) {
        this.mode = i2;
        this.target = dnsCallback;
    }

    /**
     * 0 selects the image and carousel step; any other value selects the permission and load step.
     */
    public final int mode;
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                int i2 = SplashActivity.storedUserId;
                SplashActivity splashActivity = (SplashActivity) this.target.activity;
                splashActivity.getClass();
                String str = AppConstants.backgroundUrl;
                String str2 = AppConstants.logoUrl;
                List<String> unmodifiableList = Collections.unmodifiableList(AppConstants.carouselImages);
                // The background and logo requests are made whether or not the carousel below can
                // be set up, and each targets a view field of the splash activity.
                com.bumptech.glide.RequestBuilder backgroundRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.b(splashActivity).c((BaseActivity) splashActivity).t(str).f(d1.l_2.b)).h(2131230937);
                backgroundRequest.into(splashActivity.backgroundImage);
                com.bumptech.glide.RequestBuilder logoRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.b(splashActivity).c((BaseActivity) splashActivity).t(str2).f(d1.l_2.b)).c()).h(2131230933);
                logoRequest.into(splashActivity.logoImage);
                // The carousel is skipped with a warning if the pager is missing or the image list
                // is null or empty; the permission step is still posted below in either case.
                if (splashActivity.carouselPager == null || unmodifiableList == null || unmodifiableList.isEmpty()) {
                    Log.w("SplashActivity", "ViewPager ou lista de imagens nula/vazia. Carrossel n\u00e3o configurado.");
                } else {
                    HomeRowAdapter homeRowAdapter = new HomeRowAdapter();
                    homeRowAdapter.context = splashActivity;
                    homeRowAdapter.items = unmodifiableList;
                    splashActivity.carouselPager.setAdapter(homeRowAdapter);
                    UiRunnable uiRunnable = new UiRunnable(splashActivity, homeRowAdapter, 1);
                    ExecutorService executorService = splashActivity.carouselExecutor;
                    // Any earlier executor is stopped first, so running this step again does not
                    // leave two schedulers advancing the same pager.
                    if (executorService != null) {
                        executorService.shutdownNow();
                    }
                    splashActivity.carouselExecutor = Executors.newSingleThreadScheduledExecutor();
                    // The mode 1 UiRunnable first fires after three seconds and then every three
                    // seconds, on the executor's own thread rather than the main thread.
                    splashActivity.carouselExecutor.scheduleAtFixedRate(uiRunnable, 3L, 3L, TimeUnit.SECONDS);
                }
                // Mode 1 runs on the main looper 1000 ms later, so the permission prompt and
                // loading start after the images have been requested.
                new Handler(Looper.getMainLooper()).postDelayed(new CarouselTask(this.target, 1), 1000L);
            } break;
            default: {
                int i3 = SplashActivity.storedUserId;
                SplashActivity splashActivity2 = (SplashActivity) this.target.activity;
                splashActivity2.setStatus("Solicitando permiss\u00f5es...", true);
                // Runtime permissions exist from API 23; below that nothing is requested and
                // loading starts at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    ArrayList arrayList = new ArrayList();
                    // A result other than 0 (PERMISSION_GRANTED) means the permission is still
                    // missing and is added to the request list.
                    if (ActivityCompat.checkSelfPermission(splashActivity2, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                    // Write access is only asked for up to API 28, and notification access only
                    // from API 33.
                    if (Build.VERSION.SDK_INT <= 28 && ActivityCompat.checkSelfPermission(splashActivity2, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    if (Build.VERSION.SDK_INT >= 33 && ActivityCompat.checkSelfPermission(splashActivity2, "android.permission.POST_NOTIFICATIONS") != 0) {
                        arrayList.add("android.permission.POST_NOTIFICATIONS");
                    }
                    if (!arrayList.isEmpty()) {
                        // requestPermissions does not block, so SplashLoadTask starts right after
                        // it whether or not the user has answered; 101 is the request code the
                        // result returns with.
                        ActivityCompat.requestPermissions(splashActivity2, (String[]) arrayList.toArray(new String[0]), 101);
                    }
                }
                new SplashLoadTask(splashActivity2).execute(new Void[0]);
            }
        }
    }
}
