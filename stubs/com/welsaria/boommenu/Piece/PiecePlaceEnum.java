// Stand-in for the boom-menu library, written for this app: the dot layouts the app names.
package com.welsaria.boommenu.Piece;

public enum PiecePlaceEnum {
    DOT_1, DOT_2_1, DOT_3_3, DOT_4_2, DOT_5_3, DOT_6_3, DOT_7_3, DOT_8_1, DOT_9_1
}
