package rp.unirpdemo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

/** Gives WorkManager its configuration on first use (no manifest merger adds WorkManager's own initializer). */
public class UnirpApplication extends Application implements Configuration.Provider {

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
