/*
 * Small static helpers: converting dips to pixels, sorting strings, splitting a comma-separated
 * photo string, and opening a web address in another app.
 */
package com.welsaria.usuario.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Utils {

    /**
     * Rounds to the nearest pixel. For example, 10 dips at density 1.5 gives 15 + 0.5 = 15.5,
     * which truncates to 15.
     */
    public static int getPixelsFromDips(Context context, float dips)
    {
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * Sorts in place in String natural order, which is case-sensitive.
     */
    public static void ordenarAlfabeticamente(ArrayList<String> cats_finales){
        if (cats_finales != null && cats_finales.size() > 0) {
            Collections.sort(cats_finales);
        }
    }

    /**
     * A null or empty input gives an empty list. Pieces are not trimmed.
     */
    public static List<String> photoCommaStringToArray(String allPhotos) {
        List<String> toret = new ArrayList<>();
        // For example, "a.jpg,b.jpg" gives two entries, and "a," gives only "a", since split drops
        // trailing empty pieces.
        if(allPhotos != null && allPhotos.contains(",")) {
            Collections.addAll(toret, allPhotos.split(","));
        }
        if(allPhotos != null && !allPhotos.isEmpty() && !allPhotos.contains(",")) {
            toret.add(allPhotos);
        }
        return toret;
    }

    public static void openWeb(Context context, String web){
        if(!web.startsWith("https://") && !web.startsWith("http://")){
            web = "http://" + web;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        context.startActivity(intent);
    }
}
