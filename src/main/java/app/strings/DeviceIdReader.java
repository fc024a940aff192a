package app.strings;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import app.login.LoginCallback;
import app.login.VersionCheckTask;
import network.ExecutorHolder;

/** The device's id, and the licence server's key check that the login and home screens wait for. */
public class DeviceIdReader {

    public static String readDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId(Context context) {
        return readDeviceId(context);
    }

    /** Checks the app's key with the licence server in the background; the answer goes to the callback on the main thread. */
    public static void validateApiKey(LoginCallback callback, Activity activity) {
        ExecutorHolder.executor.execute(new VersionCheckTask(callback, 0));
    }

    public static void read(LoginCallback callback, Activity activity) {
        validateApiKey(callback, activity);
    }

    public static void execute(LoginCallback callback, Context context) {
        ExecutorHolder.executor.execute(new VersionCheckTask(callback, 0));
    }
}
