/*
 * Gives the Favourites manufacturers tab its adapter, built over the static
 * ManufacturersPresenter._favoriteManufacturers list; the base fragment asks for it on every
 * resume.
 */
package com.welsaria.usuario.welsaria.Fragments_tablayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welsaria.usuario.mvp.main.ManufacturersPresenter;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerFabricantesAdapter;

/**
 * Pestaña "Fabricantes" de Favoritos: los fabricantes guardados en el dispositivo.
 */
public class Fabricantes_fragment extends Favoritos_fragment {

    @Override
    protected RecyclerView.Adapter<?> adaptador() {
        // The static field is read anew on each call, so whichever list the presenter holds at
        // that moment is the one the tab binds.
        return new RecyclerFabricantesAdapter(ManufacturersPresenter._favoriteManufacturers, requireContext());
    }
}
