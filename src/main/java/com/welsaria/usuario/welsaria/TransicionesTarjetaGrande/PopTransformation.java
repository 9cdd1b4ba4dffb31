package com.welsaria.usuario.welsaria.TransicionesTarjetaGrande;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * {@link ViewPager} pop page transformer: the current page shrinks away in place and the next one
 * pops up where it was.
 */

public class PopTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Keeps every page at the pager's centre instead of sliding it.
        page.setTranslationX(-position * page.getWidth());

        // Only the page nearer the centre is shown. Its scale goes from 1 at the centre to 0.5 at
        // ±0.5, where the other page takes over.
        if (Math.abs(position) < 0.5) {
            page.setVisibility(View.VISIBLE);
            float scale = 1 - Math.abs(position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            page.setVisibility(View.INVISIBLE);
        }
    }
}
