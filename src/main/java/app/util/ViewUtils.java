package app.util;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

/** The focusable items of the TV lists cast no outline shadow (API 28). */
public class ViewUtils {

    @RequiresApi(Build.VERSION_CODES.P)
    public static void applyApi28Features(View view) {
        view.setOutlineAmbientShadowColor(Color.TRANSPARENT);
        view.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
}
