/*
 * Callback that receives a clicked view and its adapter position.
 */
package com.welsaria.usuario.welsaria.Recyclers;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View v, int pos);

}
