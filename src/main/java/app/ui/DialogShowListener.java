/*
 * Runs when a dialog appears and does work chosen by the action code on the stored target. Codes 0
 * and 2 restyle both buttons of a platform AlertDialog owned by a UserFragment or a HomeActivity:
 * transparent background, white text, a FocusBackgroundListener that swaps in the card background
 * on focus, and initial focus on the positive button. Code 1 posts a BackgroundTask for an
 * EpisodiosSerieActivity 100 ms later. Any other code styles an AppCompat AlertDialog of a
 * VodPlayerActivity the same way, links the two buttons for left and right moves, and focuses the
 * positive one after a delay.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import app.jobs.BackgroundTask;
import rp.unirpdemo.EpisodiosSerieActivity;
import rp.unirpdemo.FocusRequestRunnable;
import rp.unirpdemo.HomeActivity;
import rp.unirpdemo.R;
import rp.unirpdemo.VodPlayerActivity;

public final class DialogShowListener implements android.content.DialogInterface.OnShowListener {

    /**
     * Cast per action: UserFragment for 0, EpisodiosSerieActivity for 1, HomeActivity for 2 and
     * VodPlayerActivity for every other code.
     */
    public final Object target;
    /**
     * Must be android.app.AlertDialog for codes 0 to 2 and androidx.appcompat.app.AlertDialog
     * otherwise, matching the casts below.
     */
    public final Dialog dialog;
    public final int action;

    public DialogShowListener(Object captured, Dialog customDialog, int action) {
        this.action = action;
        this.target = captured;
        this.dialog = customDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog dialogRef = dialog;
        Object captured = target;
        switch (action) {
            case 0:
                UserFragment contexto = (UserFragment) captured;
                AlertDialog d1 = (AlertDialog) dialogRef;
                // getButton returns null for a button the dialog was built without, which is why
                // each button is checked before use.
                Button btnConfirmar = d1.getButton(AlertDialog.BUTTON_POSITIVE);
                Button btnCancelar = d1.getButton(AlertDialog.BUTTON_NEGATIVE);

                // One focused drawable and one transparent ColorDrawable are shared by both
                // buttons.
                Drawable focusedBg1 = contexto.requireContext().getDrawable(R.drawable.background_card_profile);
                ColorDrawable unfocusedBg1 = new ColorDrawable(Color.TRANSPARENT);

                if (btnConfirmar != null) {
                    btnConfirmar.setFocusable(true);
                    btnConfirmar.setFocusableInTouchMode(true);
                    btnConfirmar.setBackground(unfocusedBg1);
                    btnConfirmar.setTextColor(androidx.core.content.ContextCompat.getColor(contexto.requireContext(), R.color.white_pure));
                    // Each button gets its own FocusBackgroundListener mode (3 and 4 here, 5 and 6
                    // in code 2, 7 and 8 in the default branch) with the same two backgrounds.
                    btnConfirmar.setOnFocusChangeListener(new FocusBackgroundListener(focusedBg1, unfocusedBg1, 3));
                }
                if (btnCancelar != null) {
                    btnCancelar.setFocusable(true);
                    btnCancelar.setFocusableInTouchMode(true);
                    btnCancelar.setBackground(unfocusedBg1);
                    btnCancelar.setTextColor(androidx.core.content.ContextCompat.getColor(contexto.requireContext(), R.color.white_pure));
                    btnCancelar.setOnFocusChangeListener(new FocusBackgroundListener(focusedBg1, unfocusedBg1, 4));
                }
                if (btnConfirmar != null) {
                    // Focus starts on the positive button, so key or D-pad navigation begins
                    // there.
                    btnConfirmar.requestFocus();
                }
                break;
            case 1:
                String baseUrl = EpisodiosSerieActivity.baseUrl;
                EpisodiosSerieActivity epTarget = (EpisodiosSerieActivity) captured;
                AlertDialog dlg = (AlertDialog) dialogRef;

                // BackgroundTask with code 25 runs on the main thread 100 ms after the dialog is
                // shown, not inside onShow itself.
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(epTarget, dlg, 25), 100);
                break;
            case 2:


                Context homeContext = (HomeActivity) captured;

                AlertDialog d = (AlertDialog) dialogRef;

                 // The Button and drawable variables declared under case 0 are in scope for the
                 // whole switch block, so this branch reassigns them instead of declaring new
                 // ones.
                 btnConfirmar = d.getButton(AlertDialog.BUTTON_POSITIVE);
                 btnCancelar = d.getButton(AlertDialog.BUTTON_NEGATIVE);

                 focusedBg1 = homeContext.getDrawable(R.drawable.background_card_profile);
                 unfocusedBg1 = new ColorDrawable(Color.TRANSPARENT);

                if (btnConfirmar != null) {
                    btnConfirmar.setFocusable(true);
                    btnConfirmar.setFocusableInTouchMode(true);
                    btnConfirmar.setBackground(unfocusedBg1);
                    btnConfirmar.setTextColor(androidx.core.content.ContextCompat.getColor(homeContext, R.color.white_pure));
                    btnConfirmar.setOnFocusChangeListener(new FocusBackgroundListener(focusedBg1, unfocusedBg1, 5));
                }
                if (btnCancelar != null) {
                    btnCancelar.setFocusable(true);
                    btnCancelar.setFocusableInTouchMode(true);
                    btnCancelar.setBackground(unfocusedBg1);
                    btnCancelar.setTextColor(androidx.core.content.ContextCompat.getColor(homeContext, R.color.white_pure));
                    btnCancelar.setOnFocusChangeListener(new FocusBackgroundListener(focusedBg1, unfocusedBg1, 6));
                }
                if (btnConfirmar != null) {
                    btnConfirmar.requestFocus();
                }

                break;
            default:
                VodPlayerActivity contextoF = (VodPlayerActivity) captured;

                androidx.appcompat.app.AlertDialog d2 = (androidx.appcompat.app.AlertDialog) dialogRef;

                Button botaoSim = d2.getButton(DialogInterface.BUTTON_POSITIVE);
                Button botaoNao = d2.getButton(DialogInterface.BUTTON_NEGATIVE);

                Drawable focusedBg = contextoF.getDrawable(R.drawable.background_card_profile);
                ColorDrawable unfocusedBg = new ColorDrawable(Color.TRANSPARENT);

                if (botaoSim != null) {
                    botaoSim.setFocusable(true);
                    botaoSim.setFocusableInTouchMode(true);
                    botaoSim.setBackground(unfocusedBg);
                    botaoSim.setTextColor(androidx.core.content.ContextCompat.getColor(contextoF, R.color.white_pure));
                    botaoSim.setOnFocusChangeListener(new FocusBackgroundListener(focusedBg, unfocusedBg, 7));

                    // Left and right both point to the other button, so moving either way from one
                    // button lands on the other.
                    botaoSim.setNextFocusRightId(botaoNao.getId());
                    botaoSim.setNextFocusLeftId(botaoNao.getId());
                }

                if (botaoNao != null) {
                    botaoNao.setFocusable(true);
                    botaoNao.setFocusableInTouchMode(true);
                    botaoNao.setBackground(unfocusedBg);
                    botaoNao.setTextColor(androidx.core.content.ContextCompat.getColor(contextoF, R.color.white_pure));
                    botaoNao.setOnFocusChangeListener(new FocusBackgroundListener(focusedBg, unfocusedBg, 8));

                    botaoNao.setNextFocusLeftId(botaoSim.getId());
                    botaoNao.setNextFocusRightId(botaoSim.getId());
                }

                int delay = 100;
                // Focus on the positive button is requested through FocusRequestRunnable 100 ms
                // later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new FocusRequestRunnable(botaoSim, 5), delay);

                break;
        }
    }
}
