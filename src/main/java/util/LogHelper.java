package util;

import android.util.Log;

/** The log lines that the app's code builds in many places. */
public class LogHelper {

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder buildMessage(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static void logError(Throwable e, CharSequence prefix, String tag) {
        Log.e(tag, prefix.toString() + e.getMessage(), e);
    }

    public static void warn(Throwable e, CharSequence prefix, String tag) {
        Log.w(tag, prefix.toString() + e.getMessage(), e);
    }
}
