package rp.unirpdemo;

import android.app.AlertDialog;
import android.util.Log;

import app.callbacks.IndexedCallback;
import app.remoteconfig.ActivationStep;
import app.remoteconfig.RemoteConfigClient;
import app.tasks.ActivityListenerScope;
import app.tasks.CompletionListener;
import app.tasks.DefaultExecutors;
import app.tasks.ListenerEntry;
import app.tasks.PendingTask;

import com.google.android.gms.internal.measurement.H1;
import com.google.android.gms.internal.measurement.f2;

// Single completion listener shared across multiple Remote Config retry/fetch stages.
public final class RemoteConfigListener implements CompletionListener {
    public final LoginActivity activity;
    public final int step;

    public RemoteConfigListener(LoginActivity loginActivity, int i) {
        this.step = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onComplete(PendingTask task) {
        LoginActivity loginActivity = this.activity;
        switch (this.step) {
            case 0:
                if (!task.isSuccessful()) {
                    Log.e("LoginActivity", "Falha ao resetar Remote Config cache (modo DEBUG): " + task.getException());
                }
                PendingTask refreshTask = loginActivity.remoteConfig.fetchAndActivate();
                RemoteConfigListener listener = new RemoteConfigListener(loginActivity, 1);

                H1 h1 = refreshTask.listenerQueue;
                ListenerEntry entry = new ListenerEntry(DefaultExecutors.main, listener);
                h1.b(entry);
                ActivityListenerScope.of(loginActivity).track(entry);
                refreshTask.dispatchIfComplete();

                IndexedCallback callback = new IndexedCallback(18);
                ListenerEntry callbackEntry = new ListenerEntry(DefaultExecutors.main, callback);
                h1.b(callbackEntry);
                ActivityListenerScope.of(loginActivity).track(callbackEntry);
                refreshTask.dispatchIfComplete();

                return;

            case 1:
                if (task.isSuccessful()) {
                    loginActivity.onRemoteConfigReady();
                } else {
                    Log.e("LoginActivity", "Falha ao buscar e ativar configs do Firebase Remote Config. Erro: " + task.getException());
                    RemoteConfigClient client = loginActivity.remoteConfig;

                    PendingTask fetchedTask = client.fetchedCache.load();
                    PendingTask activeTask = client.activeCache.load();

                    PendingTask combined = f2.G(fetchedTask, activeTask);
                    ActivationStep activationStep = new ActivationStep(client, fetchedTask, activeTask, 0);
                    combined.continueWith(client.executor, activationStep).addCompletionListener(new RemoteConfigListener(loginActivity, 2));
                }
                return;

            default:
                if (task.isSuccessful()) {
                    Log.w("LoginActivity", "Usando configurações em cache (ou padrão) devido a falha na busca online.");
                    loginActivity.onRemoteConfigReady();
                } else {
                    Log.e("LoginActivity", "Falha crítica na ativação do Remote Config, mesmo com cache/padrão. Erro: " + task.getException());
                    loginActivity.setLoading(false);

                    new AlertDialog.Builder(loginActivity, 2131951909)
                            .setTitle("Problema de Conexão")
                            .setMessage("Não foi possível verificar o status do aplicativo. Verifique sua internet e tente novamente.")
                            .setPositiveButton("Fechar", new LoginDialogListener(loginActivity, 0))
                            .setNeutralButton("Tentar Novamente", new LoginDialogListener(loginActivity, 1))
                            .setCancelable(false)
                            .show();
                }
                return;
        }
    }
}
