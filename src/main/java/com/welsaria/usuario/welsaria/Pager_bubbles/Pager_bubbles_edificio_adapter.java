package com.welsaria.usuario.welsaria.Pager_bubbles;

import androidx.fragment.app.FragmentManager;

/**
 * Páginas de las tarjetas grandes de edificios (también las de fabricantes en Pager_bubbles_fabricante).
 */
public class Pager_bubbles_edificio_adapter extends Pager_bubbles_refcomercial_adapter {

    public Pager_bubbles_edificio_adapter(FragmentManager fm) {
        super(fm);
    }
}
