/*
 * Loads all app content in the background and updates the login screen around it. onPreExecute
 * shows the loading view on the UI thread. doInBackground calls AuthClient.loadAllContent with the
 * stored credentials and a TaskResultConsumer, which relays each progress label to the UI thread.
 * onPostExecute restores the buttons, then either reports failure or records the update time and
 * schedules the next step.
 */
package rp.unirpdemo;

import android.view.View;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.json.JSONObject;

import app.config.AppConstants;
import app.login.AuthClient;

public final class ContentLoadTask extends AsyncTask {
	public final LoginActivity activity;
	public final JSONObject json;
	public final SharedPreferences prefs;
	public final String cacheKey;

	public ContentLoadTask(LoginActivity loginActivity, JSONObject jSONObject, SharedPreferences sharedPreferences, String str) {
		super();
		this.activity = loginActivity;
		this.json = jSONObject;
		this.prefs = sharedPreferences;
		this.cacheKey = str;
	}

	@Override
	public final Object doInBackground(Object[] objArr) {
		String str = AppConstants.PREFIX;
		// Missing "usuario" or "senha" entries are read as empty strings rather than null.
		return AuthClient.loadAllContent(this.activity, this.prefs.getString("usuario", ""), this.prefs.getString("senha", ""), str, new TaskResultConsumer(this, 0));
	}

	@Override
	public final void onPostExecute(Object obj) {
		Boolean bool = (Boolean) obj;
		this.activity.buttonLogin.setEnabled(true);
		this.activity.testButton.setEnabled(true);
		this.activity.loadingView.setVisibility(View.GONE);
		if (!bool) {
			this.activity.setLoading(false);
			Toast.makeText(this.activity, "Falha ao carregar conteúdo, tente novamente.", Toast.LENGTH_LONG).show();
			return;
		}
		this.prefs.edit().putLong("last_content_update", System.currentTimeMillis()).apply();
		ConteudoCache.isObjectCachePopulated = true;
		// HomeTaskRunnable of kind 3 runs on the main thread 1500 ms later, so the category marks
		// stay on screen meanwhile.
		new Handler(Looper.getMainLooper()).postDelayed(new HomeTaskRunnable(3, this), 1500L);
	}

	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		this.activity.loadingView.setVisibility(View.VISIBLE);
		this.activity.onLoadStarted();
	}
}
