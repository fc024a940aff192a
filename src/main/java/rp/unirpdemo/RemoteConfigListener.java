/*
 * Completion listener that drives the Remote Config steps for LoginActivity, each step creating
 * the listener for the next one. Step 0 follows the debug reset and always moves on to
 * fetchAndActivate. Step 1 calls onRemoteConfigReady on success, or falls back to activate with
 * step 2. Step 2 calls onRemoteConfigReady on success. Otherwise it hides loading and shows a
 * dialog that cannot be dismissed, offering to close or retry.
 */
package rp.unirpdemo;

import android.app.AlertDialog;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Single completion listener shared across multiple Remote Config retry/fetch stages.
public final class RemoteConfigListener implements OnCompleteListener {
    public final LoginActivity activity;
    public final int step;

    public RemoteConfigListener(LoginActivity loginActivity, int i) {
        this.step = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onComplete(Task task) {
        LoginActivity loginActivity = this.activity;
        switch (this.step) {
            case 0:
                if (!task.isSuccessful()) {
                    Log.e("LoginActivity", "Falha ao resetar Remote Config cache (modo DEBUG): " + task.getException());
                }
                // A failed reset is only logged; the fetch still runs, so a debug build can
                // continue.
                loginActivity.remoteConfig.fetchAndActivate().addOnCompleteListener(loginActivity, new RemoteConfigListener(loginActivity, 1));
                return;

            case 1:
                if (task.isSuccessful()) {
                    loginActivity.onRemoteConfigReady();
                } else {
                    Log.e("LoginActivity", "Falha ao buscar e ativar configs do Firebase Remote Config. Erro: " + task.getException());
                    // activate applies the most recently fetched values, so the app can start with
                    // cached or default config when the network fetch fails.
                    loginActivity.remoteConfig.activate().addOnCompleteListener(loginActivity, new RemoteConfigListener(loginActivity, 2));
                }
                return;

            default:
                if (task.isSuccessful()) {
                    Log.w("LoginActivity", "Usando configurações em cache (ou padrão) devido a falha na busca online.");
                    loginActivity.onRemoteConfigReady();
                } else {
                    Log.e("LoginActivity", "Falha crítica na ativação do Remote Config, mesmo com cache/padrão. Erro: " + task.getException());
                    loginActivity.setLoading(false);

                    // The close button maps to LoginDialogListener action 0 (finishAffinity) and
                    // the retry button to action 1 (recreate). setCancelable(false) leaves these
                    // two buttons as the only way out.
                    new AlertDialog.Builder(loginActivity, R.style.AppDialogTheme)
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
