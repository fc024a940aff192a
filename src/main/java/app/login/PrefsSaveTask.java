package app.login;

import callbacks.LoginResultHandler;

import app.config.AppConstants;
import app.prefs.PreferencesAction;
import app.strings.DeviceIdReader;

import android.content.Context;
import android.content.SharedPreferences;


import rp.unirpdemo.LoginActivity;

/**
 * Stores a completed login and then continues it. Only mode 0 does anything.
 */
public final class PrefsSaveTask implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Mode 0 expects a PreferencesAction whose activity is a LoginActivity, followed by the dns,
     * user, password and expiry date strings.
     */
    public PrefsSaveTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PreferencesAction loginHandler = (PreferencesAction) this.first;
                Context ctx = (LoginActivity) loginHandler.activity;
                SharedPreferences prefs = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                // Every key in "prefs" is removed before the new login is written.
                prefs.edit().clear().apply();

                SharedPreferences prefs2 = (SharedPreferences) loginHandler.prefs;
                SharedPreferences.Editor editor = prefs2.edit();
                String user = (String) this.third;
                String pass = (String) this.fourth;
                String dns = (String) this.second;
                editor.putString("usuario", user)
                        .putString("senha", pass)
                        .putString("dns", dns)
                        .putString("expiry_date", (String) this.fifth)
                        .apply();
                // The global prefix is set to the stored DNS before the login continues.
                AppConstants.PREFIX = dns;

                DeviceIdReader.execute(new LoginResultHandler(loginHandler, user, pass, 7), ctx);
                return;
        }
    }
}
