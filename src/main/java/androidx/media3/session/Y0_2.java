/*
 * Callable that hands b to SimpleBitmapLoader. Selector 0 treats b as a Uri and calls a, while any
 * other value treats it as a byte array and calls b; an IOException from either passes to whoever
 * calls call.
 */
package androidx.media3.session;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class Y0_2 implements Callable {
    public final int a;
    public final Object b;

    public Y0_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.a) {
            case 0:
                return SimpleBitmapLoader.a((Uri) this.b);
            default:
                return SimpleBitmapLoader.b((byte[]) this.b);
        }
    }
}
