// Stand-in for the boom-menu library, written for this app: what the menu reports to its owner.
package com.welsaria.boommenu;

import com.welsaria.boommenu.BoomButtons.BoomButton;

public interface OnBoomListener {
    void onClicked(int index, BoomButton boomButton);

    void onBackgroundClick();

    void onBoomWillHide();

    void onBoomDidHide();

    void onBoomWillShow();

    void onBoomDidShow();
}
