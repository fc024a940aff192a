package rp.unirpdemo;

import android.app.AlertDialog;
import android.view.View;

/**
 * Um listener de clique muito simples com uma única responsabilidade:
 * fechar um AlertDialog específico quando um botão dentro dele é clicado.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
   public final int action;
   public final AlertDialog dialog;

   public DialogDismissClickListener(AlertDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   /**
    * Every action value, including unknown ones, only dismisses the dialog; the value changes
    * nothing here.
    */
   @Override
   public final void onClick(View view) {
      AlertDialog target = this.dialog;
      switch(this.action) {
      case 0:
         target.dismiss();
         return;
      case 1:
         target.dismiss();
         return;
      case 2:
         target.dismiss();
         return;
      case 3:
         target.dismiss();
         return;
      default:
         target.dismiss();
      }
   }
}
