/*
 * Handles the result of an API-key check and, if the key passes, starts the next login step.
 * Behaviour depends on kind: 0 logs under the AutoLogin tag and hands the credentials to a
 * ContentLoader. Any other value follows the manual-login path; LoginButtonListener passes 1. A
 * network error or a rejected key ends the loading state, and a rejected key also wipes the saved
 * preferences.
 */
package rp.unirpdemo;

import android.util.Log;
import android.widget.Toast;

import callbacks.LoginResultHandler;
import network.ExecutorHolder;
import app.login.LoginCallback;
import app.login.LoginTask;

public final class AutoLoginCallback implements LoginCallback {
	public final int kind;
	public final LoginActivity activity;
	public final String username;
	public final String password;

	public AutoLoginCallback(LoginActivity loginActivity, String str, String str2, int i) {
		this.kind = i;
		this.activity = loginActivity;
		this.username = str;
		this.password = str2;
	}

	@Override
	public final void showWarning(String str) {
		switch (this.kind) {
			case 0:
				Log.e("AutoLogin", "Erro de rede na validação da chave API para ID ativo: " + str);
				int i = LoginActivity.initMarker;
				this.activity.setLoading(false);
				Toast.makeText(this.activity, "Erro de rede ao validar chave para ID ativo: " + str + ". Verifique suas credenciais manualmente se persistir.", Toast.LENGTH_LONG).show();
				return;
			default:
				Log.e("LoginActivity", "Erro de rede na validação da chave API para login manual: " + str);
				int i2 = LoginActivity.initMarker;
				this.activity.setLoading(false);
				Toast.makeText(this.activity, "Erro de rede na validação da chave: " + str + ". Verifique sua conexão.", Toast.LENGTH_LONG).show();
				return;
		}
	}

	@Override
	public final void onSuccess(String str) {
		switch (this.kind) {
			case 0:
				// Kind 0 does no new login request here; the stored username and password go to a
				// ContentLoader as a two-element array.
				new ContentLoader(this.activity).execute(new String[]{this.username, this.password});
				return;
			default:
				int i = LoginActivity.initMarker;
				LoginActivity loginActivity = this.activity;
				loginActivity.getClass();
				// Queued on the shared executor, so the login runs off the UI thread; a
				// LoginResultHandler of kind 6, built from the same activity and credentials, is
				// passed in to take the result.
				ExecutorHolder.executor.execute(new LoginTask(loginActivity, this.username, this.password, new LoginResultHandler(loginActivity, this.username, this.password, 6), 0));
				return;
		}
	}

	@Override
	public final void onError2(String str) {
		switch (this.kind) {
			case 0:
				Log.e("AutoLogin", "Chave API inválida para ID ativo: " + str);
				int i = LoginActivity.initMarker;
				this.activity.setLoading(false);
				this.activity.showError(str);
				// Clears every entry in the "prefs" file, not only the credentials, so anything
				// else kept there is lost too.
				this.activity.getSharedPreferences("prefs", 0).edit().clear().apply();
				return;
			default:
				Log.e("LoginActivity", "Chave API inválida para login manual: " + str);
				int i2 = LoginActivity.initMarker;
				this.activity.setLoading(false);
				this.activity.showError(str);
				this.activity.getSharedPreferences("prefs", 0).edit().clear().apply();
				return;
		}
	}
}
