package com.welsaria.usuario.welsaria.TransicionesTarjetaGrande;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * {@link ViewPager} shut page transformer that rotates pages around the X axis.
 */

public class VerticalShutTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pins each page at the pager's centre so the X rotation replaces the sideways slide.
        // Position -0.25 on a 800 px page gives +200 px.
        page.setTranslationX(-position * page.getWidth());
        // This extreme camera distance leaves almost no perspective, so the turning page flattens
        // vertically instead of bulging toward the viewer.
        page.setCameraDistance(1000000000);

        // Two pages can never both fall inside (-0.5, 0.5). The incoming page stays hidden until
        // the outgoing one passes edge-on.
        if ( position < 0.5 && position > -0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }

        if (position < -1) {    // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Rotate the page around the X axis
            page.setAlpha(1);
            // Gives 360 at 0 and 270 (edge-on) at -0.5. The hand-off between pages happens at that
            // point.
            page.setRotationX( 180 * (1 - Math.abs(position) + 1));

        } else if (position <= 1) { // (0,1]
            page.setAlpha(1);
            page.setRotationX( -180 * (1 - Math.abs(position) + 1));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
