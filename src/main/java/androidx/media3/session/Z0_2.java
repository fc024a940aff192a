/*
 * Supplier that calls SimpleBitmapLoader.c on every get and returns its result.
 */
package androidx.media3.session;

public final class Z0_2 implements supplier.ValueSupplier {
    @Override
    public final Object get() {
        return SimpleBitmapLoader.c();
    }
}
