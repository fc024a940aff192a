/*
 * Callback for HomeActivity's startup loading steps, where the stage number picks what a load
 * failure does next. Colour results go to applyThemeColors, with true on success and false after
 * an error is logged. Image results either load the URLs in A1.a.h and A1.a.i into the logo and
 * icon views with Glide or set the bundled fallback drawables. onLoadError builds a chain: a
 * failure at stage 3 requests /api/data.json with a new callback at stage 4, a failure there
 * requests /api/sugestoes.json at stage 5, and a failure at any other stage starts
 * DeviceIdReader.read.
 */
package rp.unirpdemo;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import app.strings.DeviceIdReader;
import app.strings.CharTable2;

import android.util.Log;
import android.widget.ImageView;

import app.jobs.BackgroundTask;
import app.login.ProgressListener;
import app.login.StatusListener;
import network.ExecutorHolder;

public final class ConfigLoadCallback implements ProgressListener, StatusListener {
    public final int stage;
    public final HomeActivity activity;

    public ConfigLoadCallback(HomeActivity homeActivity, int stage) {
        this.stage = stage;
        this.activity = homeActivity;
    }

    @Override
    public void onComplete() {
        this.activity.applyThemeColors(true);
    }

    @Override
    public void onFinished() {
        HomeActivity homeActivity = this.activity;
        ImageView logoView = homeActivity.logoImage;
        // DATA keeps the downloaded source bytes on disk, while skipMemoryCache makes each call
        // decode again instead of reusing a bitmap held in memory.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.DATA;
        // A missing URL gets the fallback drawable straight away, and a failed download falls back
        // through error(). A missing view means nothing is loaded.
        if (logoView != null && A1.a.h != null) {
            Glide.with(homeActivity)
                    .load(A1.a.h).skipMemoryCache(true).diskCacheStrategy(cacheStrategy).error(R.drawable.logo_fallback).into(homeActivity.logoImage);
        } else if (logoView != null) {
            logoView.setImageResource(R.drawable.logo_fallback);
        }
        ImageView iconView = homeActivity.iconImage;
        if (iconView != null && A1.a.i != null) {
            Glide.with(homeActivity)
                    .load(A1.a.i).skipMemoryCache(true).diskCacheStrategy(cacheStrategy).centerCrop().error(R.drawable.icon_fallback).into(homeActivity.iconImage);
        } else if (iconView != null) {
            iconView.setImageResource(R.drawable.icon_fallback);
        }
    }

    @Override
    public void onError(String message) {
        Log.e("HomeActivity", "Falha ao carregar cores do aplicativo: " + message + ". Usando cores padr\u00e3o/fallback.");
        this.activity.applyThemeColors(false);
    }

    public void onLoadError(String message) {
        // Stage 3 reaches the code after the switch, because its case is empty and ends the
        // switch; stage 4 and every other value return from inside it. Each branch sets one
        // HomeActivity flag to true before it starts the next request.
        switch (this.stage) {
            default: {
                Log.e("HomeActivity", "Erro ao buscar status de sugestoes.json: ".concat(message));
                HomeActivity homeActivity = this.activity;
                homeActivity.suggestionsEnabled = true;
                DeviceIdReader.read(new MessageListener(this, 1), homeActivity);
                return;
            }
            case 4: {
                Log.e("HomeActivity", "Erro ao buscar status de data.json: ".concat(message));
                HomeActivity homeActivity = this.activity;
                homeActivity.refreshEnabled = true;
                ConfigLoadCallback configLoadCallback = new ConfigLoadCallback(homeActivity, 5);
                ExecutorHolder.executor.execute(new BackgroundTask(CharTable2.buildApiUrl("/api/sugestoes.json"), configLoadCallback, 9));
                return;
            }
            case 3: 
        }
        Log.e("HomeActivity", "Erro ao buscar status de validade.json: ".concat(message));
        HomeActivity homeActivity = this.activity;
        homeActivity.popupAllowed = true;
        ConfigLoadCallback configLoadCallback = new ConfigLoadCallback(homeActivity, 4);
        ExecutorHolder.executor.execute(new BackgroundTask(CharTable2.buildApiUrl("/api/data.json"), configLoadCallback, 9));
    }

    @Override
    public void onMessage(String message) {
        Log.e("HomeActivity", "Falha ao carregar imagens via ConfigService na HomeActivity: " + message + ". Usando defaults.");
        HomeActivity homeActivity = this.activity;
        ImageView logoView = homeActivity.logoImage;
        if (logoView != null) {
            logoView.setImageResource(R.drawable.logo_fallback);
        }
        ImageView iconView = homeActivity.iconImage;
        if (iconView != null) {
            iconView.setImageResource(R.drawable.icon_fallback);
        }
    }
}
