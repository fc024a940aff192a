package app.storage;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The downloaded lists, kept as files in the app's files folder. */
public class CacheFiles {

    public static void save(Context context, String name, String text) {
        try {
            Files.write(new File(context.getFilesDir(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("CacheFiles", "Erro ao salvar " + name + ": " + e.getMessage());
        }
    }

    public static String load(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            Log.e("CacheFiles", "Erro ao ler " + name + ": " + e.getMessage());
            return null;
        }
    }
}
