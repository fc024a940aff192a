/*
 * Two static hooks with a browser listener signature. Both bodies are empty, so calling either has
 * no effect.
 */
package androidx.media3.session;

public abstract class g_2 {
    public static void a(MediaBrowser.Listener listener, MediaBrowser mediaBrowser, String id, int count, MediaLibraryService.LibraryParams libraryParams) {
    }

    public static void b(MediaBrowser.Listener listener, MediaBrowser mediaBrowser, String id, int count, MediaLibraryService.LibraryParams libraryParams) {
    }
}
