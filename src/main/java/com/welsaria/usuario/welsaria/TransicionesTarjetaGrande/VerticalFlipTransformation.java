package com.welsaria.usuario.welsaria.TransicionesTarjetaGrande;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * {@link ViewPager} flip page transformer that rotates pages around the Y axis.
 */

public class VerticalFlipTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Cancels the pager's own horizontal scroll so every page stays stacked in place and only
        // rotates. For example, position 0.5 on a 1000 px page gives -500 px.
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(12000);

        // Neighbouring pages differ by exactly 1 in position, so at most one is visible at a time.
        // At exactly ±0.5, neither is.
        if ( position < 0.5 && position > -0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }

        if (position < -1) {    // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Rotate the page around the Y axis
            page.setAlpha(1);
            // The angle is 180 * (2 - |position|): 360 (facing the viewer) at 0, 270 (edge-on) at
            // -0.5, and 180 at -1.
            page.setRotationY( 180 * (1 - Math.abs(position) + 1));

        } else if (position <= 1) { // (0,1]
            page.setAlpha(1);
            // The mirror of the left side: -360 near 0 and -270 at 0.5, so the page turns the
            // opposite way.
            page.setRotationY( -180 * (1 - Math.abs(position) + 1));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
