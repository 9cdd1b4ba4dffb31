package com.welsaria.usuario.welsaria.Pager_bubbles;

import androidx.fragment.app.FragmentManager;

/**
 * Páginas de las tarjetas grandes de fabricantes.
 */
public class Pager_bubbles_fabricante_adapter extends Pager_bubbles_refcomercial_adapter {

    public Pager_bubbles_fabricante_adapter(FragmentManager fm) {
        super(fm);
    }
}
