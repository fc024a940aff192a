/*
 * Serves two roles on the login screen. As a LoginCallback it handles an API-key check; as a
 * StatusListener it paints the login button with the configured colour. When the key passes,
 * onSuccess queues a BackgroundTask on the shared executor, with a fresh instance of this class as
 * its listener. A network error closes the app, and a rejected key shows the error and wipes the
 * saved preferences.
 */
package rp.unirpdemo;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.widget.Toast;

import app.config.AppConstants;
import network.ExecutorHolder;
import app.jobs.BackgroundTask;
import app.login.LoginCallback;
import app.login.StatusListener;

public final class LoginColorCallback implements LoginCallback, StatusListener {
	public final LoginActivity activity;

	public LoginColorCallback(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onComplete() {
		if (this.activity.buttonLogin != null) {
			try {
				// Color.parseColor throws IllegalArgumentException for text it cannot read, such
				// as "#12345", which sends control to the fixed fallback colour below.
				int parseColor = Color.parseColor(AppConstants.loginButtonColor);
				GradientDrawable gradientDrawable = new GradientDrawable();
				// Shape 0 is GradientDrawable.RECTANGLE; the corner radius rounds it.
				gradientDrawable.setShape(0);
				gradientDrawable.setColor(parseColor);
				gradientDrawable.setCornerRadius(this.activity.getResources().getDimension(R.dimen.login_button_corner_radius));
				this.activity.buttonLogin.setBackground(gradientDrawable);
				return;
			} catch (IllegalArgumentException e) {
				Log.e("LoginActivity", "Erro ao parsear a cor do botão de login: " + AppConstants.loginButtonColor + " - " + e.getMessage());
				GradientDrawable gradientDrawable2 = new GradientDrawable();
				gradientDrawable2.setShape(0);
				gradientDrawable2.setColor(Color.parseColor("#A45B00"));
				gradientDrawable2.setCornerRadius(this.activity.getResources().getDimension(R.dimen.login_button_corner_radius));
				this.activity.buttonLogin.setBackground(gradientDrawable2);
				return;
			}
		}
		Log.e("LoginActivity", "buttonLogin é nulo ao tentar aplicar a cor.");
	}

	@Override
	public void onError(String str) {
		Log.e("LoginActivity", "Falha ao carregar cores dinâmicas: " + str);
	}

	@Override
	public void showWarning(String str) {
		Log.e("LoginActivity", "Erro de rede na validação da chave API: " + str);
		int i = LoginActivity.initMarker;
		this.activity.setLoading(false);
		Toast.makeText(this.activity, "Erro de conexão na validação da chave: " + str + "\nO aplicativo será encerrado.", Toast.LENGTH_LONG).show();
		// finishAffinity closes this activity and those below it in the task, ending the app
		// instead of allowing a retry.
		this.activity.finishAffinity();
	}

	@Override
	public void onSuccess(String str) {
		int i = LoginActivity.initMarker;
		LoginActivity loginActivity = this.activity;
		loginActivity.getClass();
		ExecutorHolder.executor.execute(new BackgroundTask(new LoginColorCallback(loginActivity), loginActivity, 2));
	}

	@Override
	public void onError2(String str) {
		Log.e("LoginActivity", "Falha na validação da chave API: " + str);
		int i = LoginActivity.initMarker;
		LoginActivity loginActivity = this.activity;
		loginActivity.setLoading(false);
		loginActivity.showError(str);
		loginActivity.getSharedPreferences("prefs", 0).edit().clear().apply();
	}
}
