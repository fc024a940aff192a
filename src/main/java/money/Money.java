/*
 * Wraps an Android Bundle holding a money amount under the "value" and "currency" keys, with typed
 * getters, raw key lookup, iteration and parcel writing. Getters read the shared bundle live,
 * while copyBundle and writeToParcel work on a new Bundle built from it.
 */
package money;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.ParcelableCreator;
import parcelwriter.ParcelWriter;
import parcelable.BaseParcelable;

import java.util.Iterator;

final public class Money extends BaseParcelable implements Iterable {
    public final Bundle bundle;

    public Object getExtra(String key) {
        return bundle.get(key);
    }

    public Double getValue() {
        // Bundle.getDouble yields 0.0 when "value" is missing or not a double, so this never
        // returns null.
        return bundle.getDouble("value");
    }

    public String getCurrency() {
        // Null when "currency" is absent.
        return bundle.getString("currency");
    }

    public Money(Bundle bundle) {
        // Stored without copying, so later changes by the caller show through every getter.
        this.bundle = bundle;
    }

    public Bundle copyBundle() {
        // The Bundle copy constructor is shallow, so nested mutable values stay shared with the
        // original.
        return new Bundle(bundle);
    }

    @Override
    public Iterator iterator() {
        return new MoneyIterator(this);
    }

    @Override
    public String toString() {
        return bundle.toString();
    }

    public static final Parcelable.Creator<Money> CREATOR = new ParcelableCreator(9);

    // Writes a copy of the bundle as field 2 inside an object header
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 2, this.copyBundle());
        // Needs the value that beginHeader returned, so the field writes must sit between these
        // two calls.
        ParcelWriter.finishHeader(parcel, header);
    }
}
