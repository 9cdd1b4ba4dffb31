package com.welsaria.usuario.welsaria.TransicionesTarjetaGrande;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * {@link ViewPager} zoom out page transformer.
 */

public class ZoomOutTransformation implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;

    @Override
    public void transformPage(@NonNull View page, float position) {

        if (position < -1) {    // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Scale shrinks with distance from the centre but never drops below 0.65. Position
            // ±0.2 gives 0.8, and ±0.5 or more gives 0.65.
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));

            page.setScaleX(scale);
            page.setScaleY(scale);
            // Alpha has a floor of 0.3, reached at ±0.7. Pages beyond ±1 keep their last scale;
            // only their alpha is reset.
            page.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
