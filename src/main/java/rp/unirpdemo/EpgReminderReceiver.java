package rp.unirpdemo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Handles a scheduled EPG reminder by starting playback of the reminded channel directly,
 * replacing the current task.
 */
public class EpgReminderReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Recupera os dados do lembrete do Intent recebido
        String canalId = intent.getStringExtra("canal_id");
        String programTitle = intent.getStringExtra("program_title");
        String programTime = intent.getStringExtra("program_time");
        String canalNome = intent.getStringExtra("canal_nome");
        String canalUrl = intent.getStringExtra("canal_url");
        String canalIcone = intent.getStringExtra("canal_icone");
        String canalEpgId = intent.getStringExtra("canal_epg_id");
        String canalCategoriaId = intent.getStringExtra("canal_categoria_id");
        String canalNomeBase = intent.getStringExtra("canal_nome_base");
        String canalQualidade = intent.getStringExtra("canal_qualidade");

        // Valide se os dados essenciais estão presentes
        if (canalId != null && programTitle != null && programTime != null && canalNome != null && canalUrl != null) {

            // --- AÇÃO: Reproduzir o canal automaticamente ---
            // Cria um Intent para abrir a FullscreenPlayerActivity
            Intent FullPlayIntent = new Intent(context, FullscreenPlayerActivity.class);

            // Adiciona os dados do canal ao Intent para que a FullscreenPlayerActivity saiba o que reproduzir
            FullPlayIntent.putExtra("id", canalId);
            // The id, name and URL checked above are required. The icon, EPG id, category, base
            // name and quality are optional and are passed on even when null.
            FullPlayIntent.putExtra("nome", canalNome);
            FullPlayIntent.putExtra("url", canalUrl); // A URL pode ser crucial aqui
            FullPlayIntent.putExtra("icone", canalIcone);
            FullPlayIntent.putExtra("epg_channel_id", canalEpgId);
            FullPlayIntent.putExtra("category_id", canalCategoriaId);
            FullPlayIntent.putExtra("canal_nome_base", canalNomeBase); // Para seleção de qualidade
            FullPlayIntent.putExtra("canal_qualidade", canalQualidade); // Qualidade selecionada quando agendado

            // Adiciona um extra para indicar que esta reprodução foi disparada por um lembrete
            FullPlayIntent.putExtra("is_reminder_triggered", true);

            // Flags importantes para a Activity:
            // FLAG_ACTIVITY_NEW_TASK: Necessária ao iniciar uma Activity a partir de um BroadcastReceiver.
            // FLAG_ACTIVITY_CLEAR_TASK: Limpa a tarefa existente antes de iniciar a Activity.
            FullPlayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Inicia a Activity
            context.startActivity(FullPlayIntent);

        } else {
            // An incomplete reminder is only logged and nothing is started. canalId itself may be
            // null here and then logs as "null".
            Log.e("EPG_REMINDER_RECEIVER", "Dados essenciais do lembrete incompletos no Intent. Canal ID: " + canalId);
        }
    }
}
