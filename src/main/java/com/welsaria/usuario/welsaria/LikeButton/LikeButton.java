package com.welsaria.usuario.welsaria.LikeButton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Botón de "me gusta" que nombran OnLikeListener y OnAnimationEndListener. Ninguna pantalla lo usa.
 */
public class LikeButton extends FrameLayout {

    public LikeButton(Context context) {
        super(context);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
