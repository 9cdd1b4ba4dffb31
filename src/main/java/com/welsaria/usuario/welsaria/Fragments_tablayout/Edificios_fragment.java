/*
 * Gives the Favourites buildings tab its adapter, built over the static
 * BuildingsPresenter.lista_edificios_local list; the base fragment asks for it again on every
 * resume.
 */
package com.welsaria.usuario.welsaria.Fragments_tablayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welsaria.usuario.mvp.main.BuildingsPresenter;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerEdificiosAdapter;

/**
 * Pestaña "Edificios" de Favoritos: los edificios guardados en el dispositivo.
 */
public class Edificios_fragment extends Favoritos_fragment {

    @Override
    protected RecyclerView.Adapter<?> adaptador() {
        // The static field is read on each call, so whichever list the presenter holds at resume
        // time is the one shown.
        return new RecyclerEdificiosAdapter(BuildingsPresenter.lista_edificios_local, requireContext());
    }
}
