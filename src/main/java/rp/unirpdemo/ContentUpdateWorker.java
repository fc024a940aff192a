package rp.unirpdemo;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/** The periodic refresh of the catalogue that the home screen schedules. */
public class ContentUpdateWorker extends Worker {

    public ContentUpdateWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        ConteudoCache.startBackgroundUpdate(getApplicationContext());
        return Result.success();
    }
}
