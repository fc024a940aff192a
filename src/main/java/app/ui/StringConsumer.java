/*
 * Consumer whose accept ignores whatever value it is given.
 */
package app.ui;

import java.util.function.Consumer;

public final class StringConsumer implements Consumer {

    @Override
    public final void accept(Object obj) {
    }
}
