package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

import rp.unirpdemo.ContentMarker;
import rp.unirpdemo.DetailsLoaderTask;
import rp.unirpdemo.DetalhesFilmeActivity;
import rp.unirpdemo.DetalhesKidsActivity;
import rp.unirpdemo.DetalhesNovelaActivity;
import rp.unirpdemo.DetalhesSerieActivity;
import rp.unirpdemo.EpisodiosSerieActivity;
import rp.unirpdemo.HomeActivity;
import rp.unirpdemo.HomeUpdateTask;
import rp.unirpdemo.TrailerFetchTask;

import badge.Badge;
import badge.BadgeAttacher;
import app.base.BaseActivity;
import app.strings.DeviceIdReader;
import constraints.ConstraintListeners;
import constraints.ConstraintsChecker;
import coroutines.CancellableJob;
import coroutines.TaskDispatcher;
import data.BadgeAnchor;
import data.ResourceRepo;
import data.WorkSpec;
import data.WorkSpecDao;
import drag.DragHelper;
import effects.DetachedView;
import emoji.FontProviderHelper;
import executors.InlineExecutor;
import fonts.FontInfo;
import futures.CancelledMarker;
import futures.PendingResult;
import futures.ResultFuture;
import input.FilterPanel;
import input.SearchInput;
import sheet.SheetStateTracker;
import app.jobs.BackgroundTask;
import text.LogHelper;
import tracing.TraceHelper;
import typeface.TypefaceHelper;
import work.DelegateWorker;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import work.WorkerCreator;
import workers.ConstraintTrackingLog;
import workmanager.WorkRuntime;

// Runs one of several actions on its target, selected by kind.
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        String className = null;
        switch (this.kind) {
            case 0:
                ChannelListFragment channelListFragment = (ChannelListFragment) this.target;
                if (channelListFragment.categoryButton != null) {
                    channelListFragment.categoryButton.requestFocus();
                    return;
                }
                return;
            case 1:
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                if (playerFragment.exoPlayer == null || playerFragment.m() == null) {
                    return;
                }
                playerFragment.reconnecting = false;
                playerFragment.startPlayer();
                return;
            case 2:
                BadgeAnchor badgeAnchor = (BadgeAnchor) this.target;
                BadgeAttacher badgeAttacher = (BadgeAttacher) badgeAnchor.attacher;
                if (badgeAttacher != null) {
                    badgeAttacher.attach((Badge) badgeAnchor.badge, (FrameLayout) badgeAnchor.container, true);
                    return;
                }
                return;
            case 3:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                if (coroutineWorker.v.value instanceof CancelledMarker) {
                    coroutineWorker.u.cancel(null);
                    return;
                }
                return;
            case 4:
                SheetStateTracker stateTracker = (SheetStateTracker) this.target;
                stateTracker.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) stateTracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.y;
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (sideSheetBehavior.x == 2) {
                        sideSheetBehavior.x(stateTracker.targetState);
                        return;
                    }
                    return;
                }
                stateTracker.continueSettlingToState(stateTracker.targetState);
                return;
            case 5:
                ((SearchInput) this.target).setIconVisible(true);
                return;
            case 6:
                FilterPanel filterPanel = (FilterPanel) this.target;
                boolean isPopupShowing = filterPanel.dropdown.isPopupShowing();
                filterPanel.setExpanded(isPopupShowing);
                filterPanel.popupWasShowing = isPopupShowing;
                return;
            case 7:
                ((TextInputLayout) this.target).t.requestLayout();
                return;
            case 8:
                View view = ((DetachedView) this.target).view;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            case 9:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                if (constraintTrackingWorker.x.value instanceof CancelledMarker) {
                    return;
                }
                Object argument = constraintTrackingWorker.r.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (argument instanceof String) {
                    className = (String) argument;
                }
                WorkLogger logger = WorkLogger.get();
                if (className == null || className.length() == 0) {
                    logger.error(ConstraintTrackingLog.TAG, "No worker to delegate to.");
                    ResultFuture noClassFuture = constraintTrackingWorker.x;
                    noClassFuture.set(new FailureResult());
                    return;
                }
                WorkerCreator workerCreator = constraintTrackingWorker.r.e;
                Context context = constraintTrackingWorker.q;
                WorkerParameters workerParameters = constraintTrackingWorker.u;
                workerCreator.getClass();
                DelegateWorker delegate = WorkerCreator.createWorker(context, className, workerParameters);
                constraintTrackingWorker.y = delegate;
                if (delegate == null) {
                    logger.debug(ConstraintTrackingLog.TAG, "No worker to delegate to.");
                    ResultFuture noDelegateFuture = constraintTrackingWorker.x;
                    noDelegateFuture.set(new FailureResult());
                    return;
                }
                WorkRuntime runtime = WorkRuntime.getInstance(constraintTrackingWorker.q);
                WorkSpecDao workSpecDao = runtime.database.workSpecDao();
                String uuid = constraintTrackingWorker.r.a.toString();
                WorkSpec workSpec = workSpecDao.getWorkSpec(uuid);
                if (workSpec == null) {
                    ResultFuture noSpecFuture = constraintTrackingWorker.x;
                    noSpecFuture.set(new FailureResult());
                    return;
                }
                ResourceRepo trackers = runtime.trackers;
                ConstraintsChecker constraintsChecker = new ConstraintsChecker(trackers);
                TaskDispatcher dispatcher = (TaskDispatcher) runtime.taskExecutor.dispatcher;
                CancellableJob constraintJob = ConstraintListeners.listen(constraintsChecker, workSpec, dispatcher, constraintTrackingWorker);
                constraintTrackingWorker.x.addListener(new DispatchRunnable(10, constraintJob), new InlineExecutor(0));
                if (!constraintsChecker.areAllConstraintsMet(workSpec)) {
                    logger.debug(ConstraintTrackingLog.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                    ResultFuture unmetFuture = constraintTrackingWorker.x;
                    unmetFuture.set(new RetryResult());
                    return;
                }
                logger.debug(ConstraintTrackingLog.TAG, "Constraints met for delegate ".concat(className));
                try {
                    DelegateWorker delegateWorker = constraintTrackingWorker.y;
                    PendingResult startFuture = delegateWorker.startWork();
                    startFuture.addListener(new BackgroundTask(constraintTrackingWorker, startFuture, 17), constraintTrackingWorker.r.c);
                    return;
                } catch (Throwable th) {
                    String tag = ConstraintTrackingLog.TAG;
                    String message = LogHelper.concat("Delegated worker ", className, " threw exception in startWork.");
                    if (logger.minimumLevel <= 3) {
                        Log.d(tag, message, th);
                    }
                    synchronized (constraintTrackingWorker.v) {
                        if (constraintTrackingWorker.w) {
                            logger.debug(tag, "Constraints were unmet, Retrying.");
                            ResultFuture retryFuture = constraintTrackingWorker.x;
                            retryFuture.set(new RetryResult());
                        } else {
                            ResultFuture failureFuture = constraintTrackingWorker.x;
                            failureFuture.set(new FailureResult());
                        }
                    }
                    return;
                }
            case 10:
                ((CancellableJob) this.target).cancel(null);
                return;
            case 11:
                ((BaseActivity) this.target).invalidateOptionsMenu();
                return;
            case 12:
                androidx.activity.j_2 pendingHolder = (androidx.activity.j_2) this.target;
                Runnable runnable = pendingHolder.r;
                if (runnable != null) {
                    runnable.run();
                    pendingHolder.r = null;
                    return;
                }
                return;
            case 13:
                androidx.activity.l_2.b((androidx.activity.l_2) this.target);
                return;
            case 14:
                // Before API 28 the activity is relaunched through reflection where possible.
                Activity activity = (Activity) this.target;
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 28) {
                    activity.recreate();
                    return;
                }
                boolean relaunchDirectly = sdkInt == 26 || sdkInt == 27;
                Method relaunchMethod = androidx.core.app.e_2.f;
                if ((!relaunchDirectly || relaunchMethod != null)
                        && (androidx.core.app.e_2.e != null || androidx.core.app.e_2.d != null)) {
                    try {
                        Object token = androidx.core.app.e_2.c.get(activity);
                        if (token != null) {
                            Object activityThread = androidx.core.app.e_2.b.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                androidx.core.app.d_2 lifecycleCallbacks = new androidx.core.app.d_2(activity);
                                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                Handler handler = androidx.core.app.e_2.g;
                                handler.post(new com.google.common.util.concurrent.t_2(lifecycleCallbacks, token, 11));
                                try {
                                    if (relaunchDirectly) {
                                        relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    handler.post(new com.google.common.util.concurrent.t_2(application, lifecycleCallbacks, 12));
                                }
                                return;
                            }
                        }
                    } catch (Throwable unused) {
                    }
                }
                activity.recreate();
                return;
            case 15:
                loadEmojiFont();
                return;
            case 16:
                androidx.lifecycle.B_2 processOwner = (androidx.lifecycle.B_2) this.target;
                int resumedCount = processOwner.r;
                androidx.lifecycle.t_2 registry = processOwner.v;
                if (resumedCount == 0) {
                    processOwner.s = true;
                    registry.d(androidx.lifecycle.l_2.ON_PAUSE);
                }
                if (processOwner.q == 0 && processOwner.s) {
                    registry.d(androidx.lifecycle.l_2.ON_STOP);
                    processOwner.t = true;
                    return;
                }
                return;
            case 17:
                DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector) this.target);
                return;
            case 18:
                PreloadMediaSource.b((PreloadMediaSource) this.target);
                return;
            case 19:
                CompositingVideoSinkProvider.c((CompositingVideoSinkProvider) this.target);
                return;
            case 20:
                HomeActivity homeActivity = (HomeActivity) ((ContentMarker) this.target);
                homeActivity.runOnUiThread(new HomeUpdateTask(homeActivity, 0));
                return;
            case 21:
                DetalhesFilmeActivity detalhesFilmeActivity = (DetalhesFilmeActivity) this.target;
                AsyncTask movieTask = new TrailerFetchTask(detalhesFilmeActivity, detalhesFilmeActivity.movie.getNome(), 0);
                String[] movieArgs = new String[2];
                movieArgs[0] = detalhesFilmeActivity.movie.getTmdbId();
                movieArgs[1] = "movie";
                movieTask.execute(movieArgs);
                detalhesFilmeActivity.playButton.requestFocus();
                return;
            case 22:
                DetalhesFilmeActivity detalhesFilmeActivity2 = (DetalhesFilmeActivity) ((DetailsLoaderTask) this.target).activity;
                AsyncTask loadedMovieTask = new TrailerFetchTask(detalhesFilmeActivity2, detalhesFilmeActivity2.movie.getNome(), 0);
                String[] loadedMovieArgs = new String[2];
                loadedMovieArgs[0] = detalhesFilmeActivity2.movie.getTmdbId();
                loadedMovieArgs[1] = "movie";
                loadedMovieTask.execute(loadedMovieArgs);
                detalhesFilmeActivity2.playButton.requestFocus();
                return;
            case 23:
                DetalhesKidsActivity detalhesKidsActivity = (DetalhesKidsActivity) this.target;
                AsyncTask kidsTask = new TrailerFetchTask(detalhesKidsActivity, detalhesKidsActivity.movie.getNome(), 1);
                String[] kidsArgs = new String[2];
                kidsArgs[0] = detalhesKidsActivity.movie.getTmdbId();
                kidsArgs[1] = "movie";
                kidsTask.execute(kidsArgs);
                View playButton = detalhesKidsActivity.playButton;
                if (playButton != null) {
                    playButton.requestFocus();
                    return;
                }
                return;
            case 24:
                DetalhesKidsActivity detalhesKidsActivity2 = (DetalhesKidsActivity) ((DetailsLoaderTask) this.target).activity;
                AsyncTask loadedKidsTask = new TrailerFetchTask(detalhesKidsActivity2, detalhesKidsActivity2.movie.getNome(), 1);
                String[] loadedKidsArgs = new String[2];
                loadedKidsArgs[0] = detalhesKidsActivity2.movie.getTmdbId();
                loadedKidsArgs[1] = "movie";
                loadedKidsTask.execute(loadedKidsArgs);
                return;
            case 25:
                DetalhesNovelaActivity detalhesNovelaActivity = (DetalhesNovelaActivity) this.target;
                AsyncTask novelaTask = new TrailerFetchTask(detalhesNovelaActivity, detalhesNovelaActivity.novela.getNome(), 2);
                String[] novelaArgs = new String[2];
                novelaArgs[0] = detalhesNovelaActivity.novela.getTmdbId();
                novelaArgs[1] = "tv";
                novelaTask.execute(novelaArgs);
                return;
            case 26:
                DetalhesNovelaActivity detalhesNovelaActivity2 = (DetalhesNovelaActivity) ((DetailsLoaderTask) this.target).activity;
                if (detalhesNovelaActivity2.novela.getTmdbId() == null || detalhesNovelaActivity2.novela.getTmdbId().isEmpty()) {
                    Log.w("DetalhesNovelaActivity", "TMDB ID não disponível para buscar trailer para: " + detalhesNovelaActivity2.novela.getNome());
                    detalhesNovelaActivity2.trailerButton.setEnabled(false);
                    detalhesNovelaActivity2.trailerButton.setAlpha(0.5f);
                    return;
                }
                new TrailerFetchTask(detalhesNovelaActivity2, detalhesNovelaActivity2.novela.getNome(), 2).execute(detalhesNovelaActivity2.novela.getTmdbId(), "tv");
                return;
            case 27:
                DetalhesSerieActivity detalhesSerieActivity = (DetalhesSerieActivity) this.target;
                AsyncTask serieTask = new TrailerFetchTask(detalhesSerieActivity, detalhesSerieActivity.serie.getNome(), 3);
                String[] serieArgs = new String[2];
                serieArgs[0] = detalhesSerieActivity.serie.getTmdbId();
                serieArgs[1] = "tv";
                serieTask.execute(serieArgs);
                return;
            case 28:
                DetalhesSerieActivity detalhesSerieActivity2 = (DetalhesSerieActivity) ((DetailsLoaderTask) this.target).activity;
                if (detalhesSerieActivity2.serie.getTmdbId() == null || detalhesSerieActivity2.serie.getTmdbId().isEmpty()) {
                    Log.w("DetalhesSerieActivity", "TMDB ID não disponível para buscar trailer para: " + detalhesSerieActivity2.serie.getNome());
                    detalhesSerieActivity2.extraButton.setEnabled(false);
                    detalhesSerieActivity2.extraButton.setAlpha(0.5f);
                    return;
                }
                new TrailerFetchTask(detalhesSerieActivity2, detalhesSerieActivity2.serie.getNome(), 3).execute(detalhesSerieActivity2.serie.getTmdbId(), "tv");
                return;
            default:
                EpisodiosSerieActivity episodiosSerieActivity = (EpisodiosSerieActivity) this.target;
                Toast.makeText(episodiosSerieActivity, "Erro ao carregar detalhes e episódios da série.", Toast.LENGTH_SHORT).show();
                episodiosSerieActivity.loadingBar.setVisibility(View.GONE);
                episodiosSerieActivity.finish();
                return;
        }
    }

    // Builds the emoji typeface and metadata, then reports the result to the loader's callback.
    private void loadEmojiFont() {
        androidx.emoji2.text.o_2 loader = (androidx.emoji2.text.o_2) this.target;
        synchronized (loader.t) {
            if (loader.x == null) {
                return;
            }
        }
        try {
            FontInfo fontInfo = loader.d();
            int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
                synchronized (loader.t) {
                }
            }
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            ResourceRepo repo;
            try {
                Method method = TraceHelper.traceMethod;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontProviderHelper fontProviderHelper = loader.s;
                Context context = loader.q;
                fontProviderHelper.getClass();
                A1_2 typefaceImpl = TypefaceHelper.impl;
                com.bumptech.glide.e_2.b("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = typefaceImpl.m(context, new FontInfo[]{fontInfo}, 0);
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                MappedByteBuffer buffer = I1_2.u(loader.q, fontInfo.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new ResourceRepo(typeface, com.bumptech.glide.d_2.s(buffer));
                } catch (Throwable th) {
                    Method method2 = TraceHelper.traceMethod;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th) {
                Method method3 = TraceHelper.traceMethod;
                Trace.endSection();
                throw th;
            }
            Trace.endSection();
            synchronized (loader.t) {
                DeviceIdReader deviceIdReader = loader.x;
                if (deviceIdReader != null) {
                    deviceIdReader.onSuccess(repo);
                }
            }
            loader.b();
        } catch (Throwable th) {
            synchronized (loader.t) {
                DeviceIdReader deviceIdReader = loader.x;
                if (deviceIdReader != null) {
                    deviceIdReader.onFailure(th);
                }
            }
            loader.b();
        }
    }
}
