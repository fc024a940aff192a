/*
 * Click handler for two login buttons, chosen by kind. Kind 0 validates the API key, then logs in
 * with the typed username and password. Any other value validates the key for a test login tied to
 * the device ID. Both paths first cancel a pending delayed action and ignore clicks while the
 * activity is loading.
 */
package rp.unirpdemo;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.trial.LoginTestHolder;
import app.strings.DeviceIdReader;

public final class LoginButtonListener implements View.OnClickListener {
	public final int kind;
	public final LoginActivity instance;

	public LoginButtonListener(LoginActivity loginActivity, int i) {
		this.kind = i;
		this.instance = loginActivity;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				// Removing the pending DelayedAction keeps it from firing after the user has
				// already acted.
				Handler handler = ((LoginActivity) this.instance).handler;
				if (handler != null) {
					DelayedAction delayedAction = ((LoginActivity) this.instance).delayedAction;
					if (delayedAction != null) {
						handler.removeCallbacks(delayedAction);
					}
				}
				// The isLoading guard drops repeat clicks until a callback calls
				// setLoading(false).
				if (!((LoginActivity) this.instance).isLoading) {
					String trim = ((LoginActivity) this.instance).usernameInput.getText().toString().trim();
					String trim2 = ((LoginActivity) this.instance).passwordInput.getText().toString().trim();
					// Both fields are trimmed first, so input of only spaces counts as empty and
					// shows the fill-in toast.
					if (!trim.isEmpty() && !trim2.isEmpty()) {
						((LoginActivity) this.instance).setLoading(true);
						DeviceIdReader.validateApiKey(new AutoLoginCallback((LoginActivity) this.instance, trim, trim2, 1), (LoginActivity) this.instance);
						return;
					}
					Toast.makeText((LoginActivity) this.instance, "Preencha os campos", Toast.LENGTH_SHORT).show();
					return;
				}
				return;
			default:
				Handler handler2 = ((LoginActivity) this.instance).handler;
				if (handler2 != null) {
					DelayedAction delayedAction2 = ((LoginActivity) this.instance).delayedAction;
					if (delayedAction2 != null) {
						handler2.removeCallbacks(delayedAction2);
					}
				}
				if (!((LoginActivity) this.instance).isLoading) {
					((LoginActivity) this.instance).setLoading(true);
					String l = DeviceIdReader.readDeviceId((LoginActivity) this.instance);
					DeviceIdReader.validateApiKey(new LoginTestHolder((LoginActivity) this.instance, l, 11), (LoginActivity) this.instance);
					return;
				}
				return;
		}
	}
}
