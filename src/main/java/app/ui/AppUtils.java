/*
 * Static helpers that pass fixed Portuguese section labels to a Consumer, forward content-trigger
 * settings to a JobInfo.Builder, and shut down an executor service. Each label method calls accept
 * exactly once with its constant string, and each JobInfo helper makes one builder or constructor
 * call with its arguments unchanged.
 */
package app.ui;

import android.app.job.JobInfo;
import android.net.Uri;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public abstract class AppUtils {

    public static void emitChannelCategoriesLabel(Consumer consumer) {
        consumer.accept("Categorias de Canais");
    }

    public static void emitEpgLabel(Consumer consumer) {
        consumer.accept("EPG");
    }

    public static void emitChannelsLabel(Consumer consumer) {
        consumer.accept("Canais");
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentMaxDelay(j);
    }

    public static void emitSeriesCategoriesLabel(Consumer consumer) {
        consumer.accept("Categorias de Séries");
    }

    public static void emitMovieCategoriesLabel(Consumer consumer) {
        consumer.accept("Categorias de Filmes");
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentUpdateDelay(j);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static void emitSeriesLabel(Consumer consumer) {
        consumer.accept("Séries");
    }

    public static void emitNewsLabel(Consumer consumer) {
        consumer.accept("Novidades");
    }

    public static void emitMoviesLabel(Consumer consumer) {
        consumer.accept("Filmes");
    }

    // Shuts the executor down and waits for it; an interrupt forces shutdownNow and is re-asserted at the end.
    public static void shutdownExecutor(ExecutorService executorService) {
        // The version test runs first so commonPool() is only reached on API 24 and later; the
        // common pool never terminates and its awaitTermination reports false, so letting it
        // through would leave the loop below spinning forever.
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        boolean isTerminated = executorService.isTerminated();
        if (isTerminated) {
            return;
        }

        executorService.shutdown();
        boolean interrupted = false;
        // Each pass waits up to one day; only the first interrupt escalates to shutdownNow, and
        // later interrupts just start another wait until termination is reported.
        while (!isTerminated) {
            try {
                isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executorService.shutdownNow();
                    interrupted = true;
                }
            }
        }
        // The interrupt was swallowed by the catch above, so it is set again here for the caller
        // to see.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void doNothing() {
    }
}
