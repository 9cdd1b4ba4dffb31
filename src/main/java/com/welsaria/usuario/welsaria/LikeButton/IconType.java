/*
 * Defines a fixed set of three icon choices: Heart, Thumb and Star.
 */
package com.welsaria.usuario.welsaria.LikeButton;

public enum IconType {
    Heart,
    Thumb,
    Star
}
