package rp.unirpdemo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

/** The stub server for the tests, started once on a free port with a data folder that the tests write. */
final class Stubs {
    static Path data;
    static String base;

    static synchronized void start() {
        if (data != null) return;
        try {
            data = Files.createTempDirectory("stub-data");
            base = "http://127.0.0.1:" + StubServer.start(0, data).getAddress().getPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("unirp.backend", base);
        System.setProperty("firebase.remoteconfig.url", base + "/remoteconfig.json");
    }

    /** Writes a data file; null deletes it. */
    static void write(String path, String text) throws IOException {
        Path file = data.resolve(path);
        Files.createDirectories(file.getParent());
        if (text == null) Files.deleteIfExists(file);
        else Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    static void copy(String shipped, String path) throws IOException {
        Path file = data.resolve(path);
        Files.createDirectories(file.getParent());
        Files.copy(Path.of("stubs/data").resolve(shipped), file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** Runs the main looper, moving its clock on, until the condition holds (10 s at most). */
    static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
