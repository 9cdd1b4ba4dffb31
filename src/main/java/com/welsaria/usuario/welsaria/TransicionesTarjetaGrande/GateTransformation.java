package com.welsaria.usuario.welsaria.TransicionesTarjetaGrande;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * {@link ViewPager} gate page transformer: the current page swings open like a gate on its outer
 * edge while the next one swings in from the opposite edge.
 */

public class GateTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Cancels the horizontal slide so both pages stay in place and only rotate.
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(20000);

        if (position < -1) {    // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Hinged on its left edge: 0 degrees at the centre, 90 (edge-on) at -1.
            page.setAlpha(1);
            page.setPivotX(0);
            page.setRotationY(90 * Math.abs(position));

        } else if (position <= 1) { // (0,1]
            // Hinged on its right edge.
            page.setAlpha(1);
            page.setPivotX(page.getWidth());
            page.setRotationY(-90 * Math.abs(position));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
