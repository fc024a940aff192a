/*
 * Static defaults for MediaController.Listener callbacks. The void methods do nothing and ignore
 * their arguments. b and g, the two that return a future, answer with the future
 * FutureFactory.immediate builds around a SessionResult with code -6.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import futures.FutureFactory;

import java.util.List;

public abstract class m_2 {

    public static void a(MediaController.Listener impl, MediaController controller, SessionCommands commands) {}

    /**
     * Neither the command nor the extras are inspected, so every command gets the same -6 result.
     */
    public static ListenableFuture b(MediaController.Listener impl, MediaController controller, SessionCommand command, Bundle extras) {
        return FutureFactory.immediate(new SessionResult(-6));
    }

    public static void c(MediaController.Listener impl, MediaController controller, List layout) {}

    public static void d(MediaController.Listener impl, MediaController browser) {}

    public static void e(MediaController.Listener impl, MediaController controller, Bundle extras) {}

    public static void f(MediaController.Listener impl, MediaController controller, PendingIntent intent) {}

    public static ListenableFuture g(MediaController.Listener impl, MediaController controller, List layout) {
        return FutureFactory.immediate(new SessionResult(-6));
    }
}
