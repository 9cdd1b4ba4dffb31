package com.welsaria.usuario.welsaria.Fragments_tablayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welsaria.usuario.model.ManufacturerModel;
import com.welsaria.usuario.mvp.main.ManufacturersPresenter;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerFabricantesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pestaña "Fabricantes" de Favoritos: los fabricantes guardados en el dispositivo.
 */
public class Fabricantes_fragment extends Favoritos_fragment {

    // La lista es null hasta que ManufacturersPresenter.selectFabricantes termina.
    @Override
    protected RecyclerView.Adapter<?> adaptador() {
        List<ManufacturerModel> favoritos = ManufacturersPresenter._favoriteManufacturers;
        return new RecyclerFabricantesAdapter(favoritos == null ? new ArrayList<ManufacturerModel>() : favoritos, requireContext());
    }
}
