/*
 * Stateless static wrappers, each a single call into Android ICU, LocaleList or the JDK, so
 * callers can use them in any order.
 */
package rp.unirpdemo;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.os.LocaleList;

import money.N0_2;

import java.util.Comparator;
import java.util.Locale;
import java.util.PriorityQueue;

// Helpers estáticos que encapsulam chamadas de APIs do Android e do JDK.
public abstract class CompatUtil {

    /**
     * Returns a raw-typed comparator; Comparator.comparing orders items by applying the second
     * argument to the keys that the first argument extracts.
     */
    public static Comparator keyComparator() {
        return Comparator.comparing(N0_2.a, C2.M_2.r);
    }

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static void applyStandaloneCapitalization(DateFormat f) {
        f.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }

    /**
     * Equality is delegated to list, so list must be non-null while listObj may be any object.
     */
    public static boolean localeListEquals(Object listObj, LocaleList list) {
        return list.equals(listObj);
    }

    public static Locale formatLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    public static PriorityQueue newPriorityQueue(Comparator cmp) {
        return new PriorityQueue<>(cmp);
    }
}
