/*
 * Starts the splash configuration step or reports a connection failure, depending on action. For
 * action 0 the path depends on a check of the activity. When the check returns true, a V0.e_2 call
 * over the config runs first, with RemoteConfigFetchListener action 0 as the follow-up. Otherwise
 * the fetch and its two listeners are set up directly, in the same way that listener's action 0
 * does. Any other action shows a non-cancelable connection dialog whose single button closes the
 * task's activities.
 */
package rp.unirpdemo;

import M2.f;

import android.app.AlertDialog;

import com.google.android.gms.internal.measurement.H1;
import com.google.android.gms.internal.measurement.f2;

/**
 * Runnable da SplashActivity: busca a configuração do Remote Config ou mostra o diálogo de falha de conexão.
 */
public final class SplashRetryRunnable implements Runnable {
   public final int action;
   public final SplashActivity activity;

   public SplashRetryRunnable(SplashActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      SplashActivity splashActivity = this.activity;
      switch(this.action) {
      case 0:
         // On this path RemoteConfigFetchListener action 0 is the callback; it logs a false i()
         // and still starts the fetch, so the fetch is reached whatever that call's result.
         if(com.bumptech.glide.e_2.w(splashActivity)) {
            x3.c_2 config = splashActivity.remoteConfig;
            V0.e_2 resetCall = new V0.e_2(1, config);
            f2.d(config.b, resetCall).b(new RemoteConfigFetchListener(splashActivity, 0));
            return;
         }

         // Registra os listeners de conclusão ligados ao ciclo de vida da Activity
         g2.p_2 fetchTask = splashActivity.remoteConfig.a();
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
      // SplashDialogClickListener action 3 falls into its default branch, which calls
      // finishAffinity without dismissing the dialog first.
      default:
         (new AlertDialog.Builder(splashActivity, 2131951909)).setTitle("Problema de Conexão").setMessage("Falha na conexão! Verifique sua internet, reinicie seu aparelho e tente novamente.").setPositiveButton("Fechar", new SplashDialogClickListener(splashActivity, 3)).setCancelable(false).show();
      }

   }
}
