package app.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** The news carousel's page change: the page beside the current one fades and shrinks a little. */
public final class CarouselPageTransformer implements ViewPager2.PageTransformer {
    public final int kind;

    public CarouselPageTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - 0.5f * offset);
        page.setScaleY(1f - 0.15f * offset);
    }
}
