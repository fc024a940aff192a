/*
 * Maps each splash dialog button to an activity-level exit. Action 0 dismisses the dialog and then
 * closes the task's activities. Action 2 recreates the activity to retry. Action 1 and every other
 * value close the task's activities without dismissing the dialog first.
 */
package rp.unirpdemo;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Gerencia os cliques nos botões dos diálogos na SplashActivity.
 * Cada botão tem uma ação específica.
 */
public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
   public final int action;
   public final Activity activity;

   public SplashDialogClickListener(Activity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Activity target = this.activity;
      switch(this.action) {
      case 0:
         dialog.dismiss();
         (target).finishAffinity();
         return;
      case 1:
         (target).finishAffinity();
         return;
      case 2:
         (target).recreate();
         return;
      default:
         (target).finishAffinity();
      }
   }
}
