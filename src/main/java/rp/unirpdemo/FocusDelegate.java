/*
 * Focus listener that, for kind 0, switches a view's background between the HomeActivity's tab
 * indicator drawable while it has focus and a transparent drawable once focus leaves.
 */
package rp.unirpdemo;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;


// kind 0: realce de foco na HomeActivity; demais: repassa o foco ao listener de foco da SearchView.
public final class FocusDelegate implements View.OnFocusChangeListener {

    public final KeyEvent.Callback target;
    public final int kind;

    public FocusDelegate(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                // Kind 0 requires target to be a HomeActivity; any other Callback here would throw
                // ClassCastException.
                HomeActivity homeActivity = (HomeActivity) this.target;
                if (z) {
                    view.setBackground(homeActivity.tabIndicatorDrawable);
                } else {
                    // Alpha 0 gives a fully transparent drawable rather than a null background.
                    view.setBackground(new ColorDrawable(0x00000000));
                }
                break;
        }
    }
}
