/*
 * Handles a dialog button where every branch finishes the context, so the context must be a
 * BaseActivity. Kind 0 first opens the system page for allowing installs from unknown sources for
 * this package. Kind 1 first shows a toast saying the update cannot be installed. Any other kind
 * only finishes.
 */
package app.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import app.base.BaseActivity;

public final class SettingsExitListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;

    public SettingsExitListener(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                Context context = this.context;
                // The "package:" data URI opens the unknown-sources page for this app alone rather
                // than the full list.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // The activity is finished right after settings is launched, so returning from
                // settings does not bring this dialog back.
                context.startActivity(intent);
                ((BaseActivity) context).finish();
                return;
            case 1:
                Context context2 = this.context;
                Toast.makeText(context2, "Atualização não pode ser instalada sem permissão. O aplicativo será encerrado.", Toast.LENGTH_LONG).show();
                ((BaseActivity) context2).finish();
                return;
            default:
                ((BaseActivity) this.context).finish();
                return;
        }
    }
}
