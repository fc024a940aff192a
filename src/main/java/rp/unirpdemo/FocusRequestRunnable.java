/*
 * Requests focus on the stored button when run, as the trailer dialog uses it when it posts this
 * runnable 150 ms after show(). Every action value, including values outside 0 to 4, follows the
 * same path: a null button is skipped and a non-null one gets requestFocus().
 */
package rp.unirpdemo;

import android.widget.Button;

/**
 * Um Runnable simples cuja única função é pedir o foco para um botão específico.
 */
public final class FocusRequestRunnable implements Runnable {
   public final int action;
   public final Button button;

   public FocusRequestRunnable(Button button, int action) {
      this.action = action;
      this.button = button;
   }

   @Override
   public final void run() {
      Button target = this.button;
      // The cases differ only in return versus break, and both lead to the end of run().
      switch(this.action) {
      case 0:
         if(target != null) {
            target.requestFocus();
            return;
         }
         break;
      case 1:
         if(target != null) {
            target.requestFocus();
            return;
         }
         break;
      case 2:
         if(target != null) {
            target.requestFocus();
            return;
         }
         break;
      case 3:
         if(target != null) {
            target.requestFocus();
            return;
         }
         break;
      case 4:
         if(target != null) {
            target.requestFocus();
         }
         break;
      default:
         if(target != null) {
            target.requestFocus();
         }
      }

   }
}
