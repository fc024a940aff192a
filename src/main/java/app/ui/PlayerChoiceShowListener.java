package app.ui;

import rp.unirpdemo.R;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ListView;

public final class PlayerChoiceShowListener implements DialogInterface.OnShowListener {
    public final UserFragment fragment; public final AlertDialog dialog; public final SharedPreferences prefs;
    public final ListView listView; public final String[] names;
    public PlayerChoiceShowListener(UserFragment userFragment, AlertDialog alertDialog, SharedPreferences prefs, ListView listView, String[] names) { this.fragment = userFragment; this.dialog = alertDialog; this.listView = listView; this.names = names; this.prefs = prefs; }
    @Override public final void onShow(DialogInterface dialog) { UserFragment frag = this.fragment; AlertDialog dlg = this.dialog; Button buttonPositive = dlg.getButton(DialogInterface.BUTTON_POSITIVE); Button buttonNegative = dlg.getButton(DialogInterface.BUTTON_NEGATIVE); Drawable focusedDrawable = frag.requireContext().getDrawable(R.drawable.dialog_button_focused); ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT); ListView listView = this.listView; if (buttonPositive != null) { buttonPositive.setFocusable(true); buttonPositive.setFocusableInTouchMode(true); buttonPositive.setBackground(transparentDrawable); buttonPositive.setTextColor(androidx.core.content.ContextCompat.getColor(frag.requireContext(), R.color.dialog_button_text)); buttonPositive.setOnClickListener(new PlayerChoiceListener(frag, dlg, this.prefs, listView, this.names)); buttonPositive.setOnFocusChangeListener(new FocusBackgroundListener(focusedDrawable, transparentDrawable, 0)); } if (buttonNegative != null) { buttonNegative.setFocusable(true); buttonNegative.setFocusableInTouchMode(true); buttonNegative.setBackground(transparentDrawable); buttonNegative.setTextColor(androidx.core.content.ContextCompat.getColor(frag.requireContext(), R.color.dialog_button_text)); buttonNegative.setOnFocusChangeListener(new FocusBackgroundListener(focusedDrawable, transparentDrawable, 0)); } listView.requestFocus(); }
}
