/*
 * Callback interface with one method that receives the LikeButton instance concerned.
 */
package com.welsaria.usuario.welsaria.LikeButton;

public interface OnAnimationEndListener {
    void onAnimationEnd(LikeButton likeButton);
}
