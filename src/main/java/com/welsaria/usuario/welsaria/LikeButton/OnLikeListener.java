/*
 * Callback pair, liked and unLiked, each receiving the LikeButton instance involved.
 */
package com.welsaria.usuario.welsaria.LikeButton;

public interface OnLikeListener {
    void liked(LikeButton likeButton);
    void unLiked(LikeButton likeButton);
}
