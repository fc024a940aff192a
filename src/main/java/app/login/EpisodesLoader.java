package app.login;

import app.strings.CharTable2;
import app.strings.DeviceIdReader;
import app.ui.AppUtils;
import app.ui.DispatchRunnable;
import app.jobs.BackgroundTask;
import app.network.ExecutorHolder;
import app.emoji.EmojiInitializer;
import app.helpers.FontRequestHelper;
import app.scheduler.WorkExecutionListener;
import app.scheduler.WorkScheduler;
import app.scheduler.WorkSpec;
import app.work.WorkSpecs;
import app.request.LoginRequest;
import app.request.ValuePair;
import app.request.WorkSpecId;
import app.concurrent.PendingFuture;
import app.concurrent.ResultFuture;
import app.log.Logger;
import app.dns.DnsCallback;
import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsSource;
import app.inject.DeferredProvider;
import app.config.ConfigContainer;
import app.personalization.PersonalizationTracker;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.google.common.util.concurrent.D_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;

import org.json.JSONObject;

import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.EpisodiosSerieActivity;
import rp.unirpdemo.ContentLoader;
import rp.unirpdemo.LoginActivity;
import rp.unirpdemo.StringCallback;

public final class EpisodesLoader implements Runnable {
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final int taskType;

    public EpisodesLoader(Object target, Object payload, Object extra, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                Context context = (Context) target;
                Consumer<Object> consumer = (Consumer<Object>) payload;
                CountDownLatch latch = (CountDownLatch) extra;
                try {
                    // Usar buildApiUrl para a URL de novidades
                    String newsUrl = CharTable2.buildApiUrl("/img/api.json");
                    String jsonResponse = ExecutorHolder.fetch(newsUrl);
                    ConteudoCache.novidadesJson = jsonResponse;
                    if (jsonResponse != null) {
                        FontRequestHelper.saveToFile(context, "novidades.json", jsonResponse);
                        Log.d("ContentService", "Novidades baixadas.");
                    } else {
                        Log.e("ContentService", "Novidades JSON nulo ou vazio.");
                    }
                    AppUtils.emitNewsLabel(consumer);
                } catch (Exception e) {
                    Log.e("ContentService", "Erro ao baixar novidades: " + e.getMessage());
                } finally {
                    latch.countDown();
                }
                return;
            case 1:
                onWorkFinished();
                return;
            case 2:
                initEmojiCompat();
                return;
            case 3:
                Util.c((com.google.common.util.concurrent.x_2) target, (D_2) payload, (com.google.common.util.concurrent.q_2) extra);
                return;
            case 4:
                Util.a((D_2) target, (Runnable) payload, extra);
                return;
            case 5:
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) target, (Format) payload, (DecoderReuseEvaluation) extra);
                return;
            case 6:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) target, (DrmSessionEventListener) payload, (Exception) extra);
                return;
            case 7:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) target, (MediaSourceEventListener) payload, (MediaLoadData) extra);
                return;
            case 8:
                CountDownLatch latch2 = (CountDownLatch) extra;
                ConteudoCache.downloadContent((String) target, (StringCallback) payload, latch2);
                return;
            case 9:
                String urlDetalhes = (String) payload;
                String urlEpisodios = (String) extra;
                String urlBase = EpisodiosSerieActivity.baseUrl;
                EpisodiosSerieActivity activity = (EpisodiosSerieActivity) target;
                String jsonDetalhesCompleto;
                try {
                    jsonDetalhesCompleto = ExecutorHolder.fetch(urlDetalhes);
                    if (jsonDetalhesCompleto != null && !jsonDetalhesCompleto.isEmpty()) {
                        activity.preferences.edit().putString("full_series_json_" + urlEpisodios, jsonDetalhesCompleto).apply();
                    }
                } catch (Exception e2) {
                    Log.e("EpisodiosSerieActivity", "Erro ao carregar detalhes ou episódios: " + e2.getMessage());
                    activity.runOnUiThread(new DispatchRunnable(29, activity));
                    return;
                }
                activity.runOnUiThread(new BackgroundTask(activity, jsonDetalhesCompleto, 24));
                return;
            case 10:
                DnsCallback dnsCallback = (DnsCallback) this.target;
                ContentLoader validationTask = new ContentLoader((LoginActivity) ((ValuePair) dnsCallback.pair).second);
                String serverUrl = (String) payload;
                String customDns = (String) extra;
                validationTask.execute(new String[]{serverUrl, customDns});
                return;
            case 11:
                LoginRequest loginRequest = (LoginRequest) this.target;
                ContentLoader validationTask2 = new ContentLoader((LoginActivity) loginRequest.activity);
                String serverUrl2 = (String) payload;
                String customDns2 = (String) extra;
                validationTask2.execute(new String[]{serverUrl2, customDns2});
                return;
            default:
                PersonalizationTracker tracker = (PersonalizationTracker) target;
                String armKey = (String) payload;
                ConfigContainer configContainer = (ConfigContainer) extra;
                ValuePair trackerState = tracker.pair;
                AnalyticsSource analytics = (AnalyticsSource) ((DeferredProvider) trackerState.first).get();
                if (analytics != null) {
                    JSONObject metadata = configContainer.personalizationMetadata;
                    if (metadata.length() >= 1) {
                        JSONObject configs = configContainer.configs;
                        if (configs.length() >= 1) {
                            JSONObject armMetadata = metadata.optJSONObject(armKey);
                            if (armMetadata != null) {
                                String choiceId = armMetadata.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    // Each choice is logged only once per key
                                    Map loggedChoices = (Map) trackerState.second;
                                    synchronized (loggedChoices) {
                                        if (choiceId.equals(((Map) trackerState.second).get(armKey))) {
                                            return;
                                        }
                                        ((Map) trackerState.second).put(armKey, choiceId);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", armKey);
                                    bundle.putString("arm_value", configs.optString(armKey));
                                    bundle.putString("personalization_id", armMetadata.optString("personalizationId"));
                                    bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1));
                                    bundle.putString("group", armMetadata.optString("group"));
                                    AnalyticsLogger analyticsLogger = (AnalyticsLogger) analytics;
                                    analyticsLogger.logEvent("personalization_assignment", bundle);
                                    Bundle choiceBundle = new Bundle();
                                    choiceBundle.putString("_fpid", choiceId);
                                    analyticsLogger.logEvent("_fpc", choiceBundle);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    private void initEmojiCompat() {
        EmojiInitializer emojiInitializer = (EmojiInitializer) target;
        DeviceIdReader obj = (DeviceIdReader) payload;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) extra;

        try {
            final androidx.emoji2.text.g_2 emojiFontRequest = FontRequestHelper.createEmojiConfig(emojiInitializer.context);
            if (emojiFontRequest == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            androidx.emoji2.text.o_2 emojiProcessor = (androidx.emoji2.text.o_2) (androidx.emoji2.text.i) emojiFontRequest.b;
            synchronized (emojiProcessor.t) {
                emojiProcessor.v = threadPoolExecutor;
            }
            ((androidx.emoji2.text.i) emojiFontRequest.b).a(new androidx.emoji2.text.k_2(obj, threadPoolExecutor));
        } catch (Throwable th) {
            obj.onFailure(th);
            threadPoolExecutor.shutdown();
        }
    }

    private void onWorkFinished() {
        boolean needsReschedule;
        final WorkScheduler workScheduler = (WorkScheduler) target;
        ResultFuture resultFuture = (PendingFuture) payload;
        WorkSpec workSpec = (WorkSpec) extra;

        try {
            needsReschedule = (Boolean) resultFuture.get();
        } catch (InterruptedException | ExecutionException e) {
            needsReschedule = true;
        }

        synchronized (workScheduler.lock) {
            WorkSpecId workSpecId = WorkSpecs.idOf(workSpec.spec);
            String workId = workSpecId.id;
            WorkSpec currentWorkSpec = workScheduler.findWork(workId);

            if (currentWorkSpec == workSpec) {
                workScheduler.removeWork(workId);
            }
            Logger.get().log(WorkScheduler.TAG, WorkScheduler.class.getSimpleName() + " " + workId + " executed; reschedule = " + needsReschedule);

            ArrayList listeners = workScheduler.executionListeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((WorkExecutionListener) listeners.get(i)).onExecuted(workSpecId, needsReschedule);
            }
        }
    }
}
