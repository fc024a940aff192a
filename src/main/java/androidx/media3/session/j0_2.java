/*
 * Static fallback implementations of library session callbacks, each returning a future rather
 * than a plain result. Five of them return an already completed error with code -6, and g returns
 * an already completed empty success. f instead asks the callback for the item and transforms that
 * future asynchronously. h inspects a finished item result: a browsable item becomes a success,
 * after notifying the controller when its version is not 0, and anything else becomes an error.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.ListenableFuture;

import futures.FutureFactory;

public abstract class j0_2 {
    public static ListenableFuture a(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String id, int page, int pageSize, MediaLibraryService.LibraryParams libraryParams) {
        return FutureFactory.immediate(LibraryResult.ofError(-6));
    }

    public static ListenableFuture b(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String id) {
        return FutureFactory.immediate(LibraryResult.ofError(-6));
    }

    public static ListenableFuture c(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, MediaLibraryService.LibraryParams libraryParams) {
        return FutureFactory.immediate(LibraryResult.ofError(-6));
    }

    public static ListenableFuture d(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String id, int page, int pageSize, MediaLibraryService.LibraryParams libraryParams) {
        return FutureFactory.immediate(LibraryResult.ofError(-6));
    }

    public static ListenableFuture e(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String id, MediaLibraryService.LibraryParams libraryParams) {
        return FutureFactory.immediate(LibraryResult.ofError(-6));
    }

    public static ListenableFuture f(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String id, MediaLibraryService.LibraryParams libraryParams) {
        // The item lookup is chained with Util.transformFutureAsync, so the returned future
        // carries the outcome of the further step rather than the raw lookup result.
        return Util.transformFutureAsync(callback.onGetItem(mediaLibrarySession, controllerInfo, id), new I0_2(controllerInfo, mediaLibrarySession, id, libraryParams));
    }

    public static ListenableFuture g(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String id) {
        return FutureFactory.immediate(LibraryResult.ofVoid());
    }

    public static ListenableFuture h(MediaSession.ControllerInfo controllerInfo, MediaLibraryService.MediaLibrarySession mediaLibrarySession, String id, MediaLibraryService.LibraryParams libraryParams, LibraryResult libraryResult) {
        // Only a successful result with a non-null value continues. The value is cast to
        // MediaItem, so it must hold one.
        if (libraryResult.resultCode == 0 && libraryResult.value != null) {
            Boolean isBrowsable = ((MediaItem) libraryResult.value).mediaMetadata.isBrowsable;
            // A null isBrowsable flag counts as not browsable and leads to the error path below.
            if (isBrowsable != null && isBrowsable.booleanValue()) {
                // A controller reporting version 0 gets success without a notification. Any other
                // version is notified first, with Integer.MAX_VALUE as the child count.
                if (controllerInfo.getControllerVersion() != 0) {
                    mediaLibrarySession.notifyChildrenChanged(controllerInfo, id, Integer.MAX_VALUE, libraryParams);
                    return FutureFactory.immediate(LibraryResult.ofVoid());
                }
                return FutureFactory.immediate(LibraryResult.ofVoid());
            }
        }
        int resultCode = libraryResult.resultCode;
        // A success code that reaches this point belongs to an item that was null or not
        // browsable, so it is replaced by -3. For example, code 0 with a non-browsable item yields
        // error -3, while an incoming error such as -2 passes through unchanged.
        if (resultCode == 0) {
            resultCode = -3;
        }
        return FutureFactory.immediate(LibraryResult.ofError(resultCode));
    }
}
