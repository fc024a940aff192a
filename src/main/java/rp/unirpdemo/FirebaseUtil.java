package rp.unirpdemo;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import network.ExecutorHolder;

/** The app's check with Firebase Remote Config: its answer reaches the callback on the main thread. */
public final class FirebaseUtil {

    public interface FirebaseValidationCallback {
        void onValidationSuccess();

        void onValidationFailure(String reason);
    }

    public static void d(Context context, FirebaseValidationCallback callback) {
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ExecutorHolder.mainHandler.post(new HomeTaskRunnable(0, callback));
            } else {
                ExecutorHolder.mainHandler.post(new FirebaseValidationRunnable(callback, String.valueOf(task.getException()), 0));
            }
        });
    }

    public static void notifyFailureFirst(FirebaseValidationCallback callback, String reason) {
        callback.onValidationFailure(reason);
    }

    public static void notifyFailureSecond(FirebaseValidationCallback callback, String reason) {
        callback.onValidationFailure(reason);
    }

    public static void notifyFailureThird(FirebaseValidationCallback callback, String reason) {
        callback.onValidationFailure(reason);
    }
}
