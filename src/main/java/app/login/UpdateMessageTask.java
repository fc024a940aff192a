/*
 * Shows one message from the update flow on the given context. Kinds 0 to 2 are toasts for a bad
 * update URL, a started download and a failed installer launch. Kind 3 is a non-cancellable
 * connection-error dialog whose button closes the activity through SettingsExitListener's default
 * branch. Any other kind does nothing.
 */
package app.login;

import rp.unirpdemo.R;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;



public final class UpdateMessageTask implements Runnable {
    public final int kind;
    public final Context context;

    public UpdateMessageTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Toast.makeText(this.context, "URL de atualização inválida.", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(this.context, "Baixando atualização. Verifique a notificação de progresso.", Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.context, "Erro ao iniciar instalação do APK. Verifique suas permissões de 'Instalar apps desconhecidos'.", Toast.LENGTH_LONG).show();
                return;
            case 3:
                Context context = this.context;
                // Kind 3 builds an AlertDialog, which needs an activity context, and its button
                // later casts the same context to BaseActivity.
                new AlertDialog.Builder(context, R.style.AppDialogTheme)
                        .setTitle("Erro de Conexão")
                        .setMessage("Não foi possível verificar a versão do aplicativo. Tente novamente mais tarde. Erro de acesso, Verifique sua rede ou fale com seu vendedor ")
                        .setPositiveButton("Fechar", new SettingsExitListener(context, 2))
                        .setCancelable(false)
                        .show();
                return;
        }
    }
}
