package com.welsaria.usuario.welsaria.TransicionesTarjetaGrande;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * {@link ViewPager} cube page transformer: the pages turn around their shared edge like the outer
 * faces of a cube.
 */

public class CubeOutRotationTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setCameraDistance(20000);

        if (position < -1) {    // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Turns around its right edge: 0 degrees at the centre, -90 (edge-on) at -1.
            page.setAlpha(1);
            page.setPivotX(page.getWidth());
            page.setRotationY(-90 * Math.abs(position));

        } else if (position <= 1) { // (0,1]
            // Turns around its left edge, the mirror of the page on the left.
            page.setAlpha(1);
            page.setPivotX(0);
            page.setRotationY(90 * Math.abs(position));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
