// Stand-in for the boom-menu library, written for this app: the button layouts the app names.
package com.welsaria.boommenu.BoomButtons;

public enum ButtonPlaceEnum {
    SC_1, SC_2_1, SC_3_3, SC_4_2, SC_5_3, SC_6_3, SC_7_3, SC_8_1, SC_9_1
}
