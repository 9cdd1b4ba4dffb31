package com.welsaria.usuario.welsaria.Fragments_tablayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welsaria.usuario.db.model.BuildingDBModel;
import com.welsaria.usuario.mvp.main.BuildingsPresenter;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerEdificiosAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pestaña "Edificios" de Favoritos: los edificios guardados en el dispositivo.
 */
public class Edificios_fragment extends Favoritos_fragment {

    // La lista es null hasta que BuildingsPresenter.selectEdificios termina.
    @Override
    protected RecyclerView.Adapter<?> adaptador() {
        List<BuildingDBModel> favoritos = BuildingsPresenter.lista_edificios_local;
        return new RecyclerEdificiosAdapter(favoritos == null ? new ArrayList<BuildingDBModel>() : favoritos, requireContext());
    }
}
