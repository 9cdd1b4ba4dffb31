// Stand-in for the boom-menu library, written for this app: describes one button of the menu.
package com.welsaria.boommenu.BoomButtons;

import android.content.Context;

public abstract class BoomButtonBuilder {

    /** Name the app gives the button, read back when it is clicked. */
    public String nombre;

    public abstract BoomButton build(Context context);
}
