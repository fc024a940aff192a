/*
 * Selects one conversion per integer kind, in the same pattern as its sibling dispatch classes.
 * The choices are MediaItem to and from Bundle, a range of decoders for library results, tokens,
 * commands and params, and a notification id provider that ignores the kind.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;

import functions.Converter;

public final class e_2 implements DefaultMediaNotificationProvider.NotificationIdProvider, Converter, Bundleable.Creator {
    // Selects which operation this instance performs.
    public final int q;

    public e_2(int kind) {
        this.q = kind;
    }

    @Override // functions.Converter
    public final Object convert(Object value) {
        // Kind 1 and the default both serialize a MediaItem, but the default also includes the
        // local configuration. A kind 0 instance therefore produces a fuller bundle than kind 1.
        // Kind 2 decodes a Bundle instead.
        switch (this.q) {
            case 1:
                return ((MediaItem) value).toBundle();
            case 2:
                return MediaItem.fromBundle((Bundle) value);
            default:
                return ((MediaItem) value).toBundleIncludeLocalConfiguration();
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // The default label sits between cases 6 and 8, but Java still matches the numbered cases
        // first. Only unlisted kinds such as 0, 7 or 13 reach SessionToken.fromBundle.
        switch (this.q) {
            case 3:
                return LibraryResult.fromVoidBundle(bundle);
            case 4:
                return LibraryResult.fromItemBundle(bundle);
            case 5:
                return LibraryResult.fromItemListBundle(bundle);
            case 6:
                return LibraryResult.fromUnknownBundle(bundle);
            default:
                return SessionToken.fromBundle(bundle);
            case 8:
                return MediaLibraryService.LibraryParams.fromBundle(bundle);
            case 9:
                return PlayerInfo.BundlingExclusions.fromBundle(bundle);
            case 10:
                return SessionCommand.fromBundle(bundle);
            case 11:
                return SessionCommands.fromBundle(bundle);
            case 12:
                return SessionResult.fromBundle(bundle);
        }
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public final int getNotificationId(MediaSession mediaSession) {
        // Ignores the kind and delegates to the builder's static helper.
        return DefaultMediaNotificationProvider.Builder.b(mediaSession);
    }
}
