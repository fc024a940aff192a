/*
 * Continues the splash startup from a task callback, with action picking the stage. Action 0
 * follows a reset step: it only logs when the task's i() is false, then starts remoteConfig.a()
 * and attaches two completion listeners, a RemoteConfigFetchListener with action 1 and f(19). Any
 * other action reads the result. On success it either shows a blocking deactivation dialog or
 * starts a background load; on failure it shows a retry dialog. Dialog buttons close or recreate
 * the shared SplashActivity through SplashDialogClickListener.
 */
package rp.unirpdemo;

import callbacks.DnsCallback;
import app.login.UpdateDialogListener;
import runners.BackgroundRunnable;
import util.ExecutorHolder;

import M2.f;

import android.app.AlertDialog;
import android.util.Log;

import com.google.android.gms.internal.measurement.H1;

import java.util.concurrent.Executor;

public final class RemoteConfigFetchListener implements g2.c_2 {
   public final int action;
   public final SplashActivity activity;

   public RemoteConfigFetchListener(SplashActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void c(g2.p_2 task) {
      SplashActivity splashActivity = this.activity;
      switch(this.action) {
      case 0:
         // A false i() is only logged here; the fetch below starts either way.
         if(!task.i()) {
            Log.e("SplashActivity", "Falha ao resetar Remote Config cache (modo DEBUG): " + task.f());
         }

         // Registra os listeners de conclusão ligados ao ciclo de vida da Activity
         g2.p_2 fetchTask = splashActivity.remoteConfig.a();
         // Each listener is wrapped with the executor g2.i.a, queued on fetchTask.b and registered
         // against the activity, and fetchTask.o() follows each registration; the second listener
         // repeats the same sequence.
         RemoteConfigFetchListener fetchListener = new RemoteConfigFetchListener(splashActivity, 1);
         R.l_2 mainExecutor = g2.i.a;
         g2.m_2 completeListener = new g2.m_2(mainExecutor, fetchListener);
         H1 listenerQueue = fetchTask.b;
         listenerQueue.b(completeListener);
         g2.o_2.h(splashActivity).i(completeListener);
         fetchTask.o();
         f doneListener = new f(19);
         g2.m_2 doneCompleteListener = new g2.m_2(mainExecutor, doneListener);
         listenerQueue.b(doneCompleteListener);
         g2.o_2.h(splashActivity).i(doneCompleteListener);
         fetchTask.o();
         return;
      default:
         if(task.i()) {
            // When b() returns false, the strings read under deactivation_message and update_link
            // fill the dialog message and the update button.
            boolean appActive = splashActivity.remoteConfig.b();
            String deactivationMessage = splashActivity.remoteConfig.c("deactivation_message");
            String updateLink = splashActivity.remoteConfig.c("update_link");
            if(!appActive) {
               // The status line is cleared and the dialog cannot be cancelled, so the user must
               // choose OK, which dismisses it and closes the task's activities, or the update
               // action built from updateLink.
               splashActivity.showStatus("", false);
               (new AlertDialog.Builder(splashActivity)).setTitle("Aviso Importante").setMessage(deactivationMessage).setPositiveButton("OK", new SplashDialogClickListener(splashActivity, 0)).setNeutralButton("Atualizar App", new UpdateDialogListener(splashActivity, updateLink, 4)).setCancelable(false).show();
               return;
            }

            splashActivity.showStatus("Carregando configurações visuais...", true);
            Executor executor = ExecutorHolder.executor;
            DnsCallback callback = new DnsCallback(11, splashActivity);
            // The next stage runs on the shared util.ExecutorHolder executor, with DnsCallback
            // action 11 as its callback.
            executor.execute(new BackgroundRunnable(splashActivity, callback, 8));
            return;
         }

         // On failure the user can only close the task's activities (action 1) or recreate the
         // activity to try again (action 2).
         Log.e("SplashActivity", "Falha ao buscar e ativar configs do Firebase Remote Config. Erro: " + task.f());
         splashActivity.showStatus("", false);
         (new AlertDialog.Builder(splashActivity, 2131951909)).setTitle("Problema de Conexão").setMessage("Não foi possível verificar o status do aplicativo. Verifique sua internet e tente novamente.").setPositiveButton("Fechar", new SplashDialogClickListener(splashActivity, 1)).setNeutralButton("Tentar Novamente", new SplashDialogClickListener(splashActivity, 2)).setCancelable(false).show();
      }

   }
}
