/*
 * Acts on the activity stored as target in the given DnsCallback: action 0 recreates it and any
 * other value finishes it. target must be a SplashActivity or the cast throws.
 */
package rp.unirpdemo;

import callbacks.DnsCallback;

import android.content.DialogInterface;

public final class SplashDialogRestartListener implements DialogInterface.OnClickListener {
   public final int action;
   public final DnsCallback callback;

   public SplashDialogRestartListener(DnsCallback callback, int action) {
      this.action = action;
      this.callback = callback;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.action) {
      case 0:
         ((SplashActivity)this.callback.target).recreate();
         return;
      default:
         ((SplashActivity)this.callback.target).finish();
      }

   }
}
