// Stand-in for the boom-menu library, written for this app: the kind of buttons the menu shows.
package com.welsaria.boommenu;

public enum ButtonEnum {
    SimpleCircle
}
