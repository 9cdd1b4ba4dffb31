package com.welsaria.usuario.welsaria.Fragments_tablayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsaria.usuario.db.model.BuildingDBModel;
import com.welsaria.usuario.mvp.main.BuildingsPresenter;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerEdificiosAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pestaña "Edificios" de Favoritos: los edificios guardados en el dispositivo.
 */
public class Edificios_fragment extends Fragment {

    private RecyclerView recyclerView;

    public Edificios_fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return recyclerView;
    }

    // La lista es null hasta que BuildingsPresenter.selectEdificios termina, y después se
    // sustituye entera, así que se toma al mostrarse.
    @Override
    public void onResume() {
        super.onResume();
        List<BuildingDBModel> favoritos = BuildingsPresenter.lista_edificios_local;
        if (favoritos == null) favoritos = new ArrayList<>();
        recyclerView.setAdapter(new RecyclerEdificiosAdapter(favoritos, requireContext()));
    }
}
