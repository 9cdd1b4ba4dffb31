/*
 * Gives the Favourites references tab its adapter, built over CategoriesPresenter's static
 * favoriteCommercialReferences list; the base fragment sets a new one on every resume.
 */
package com.welsaria.usuario.welsaria.Fragments_tablayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welsaria.usuario.mvp.main.CategoriesPresenter;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerRefComerciales_localAdapter;

/**
 * Pestaña "Referencias" de Favoritos: las referencias comerciales guardadas en el dispositivo.
 */
public class Referencias_fragment extends Favoritos_fragment {

    @Override
    protected RecyclerView.Adapter<?> adaptador() {
        // The static field is read on each call, so a list the presenter has replaced since the
        // last resume is the one shown.
        return new RecyclerRefComerciales_localAdapter(CategoriesPresenter.favoriteCommercialReferences, true, requireContext());
    }
}
