package com.welsaria.usuario.welsaria.Fragments_tablayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsaria.usuario.model.ManufacturerModel;
import com.welsaria.usuario.mvp.main.ManufacturersPresenter;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerFabricantesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pestaña "Fabricantes" de Favoritos: los fabricantes guardados en el dispositivo.
 */
public class Fabricantes_fragment extends Fragment {

    private RecyclerView recyclerView;

    public Fabricantes_fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return recyclerView;
    }

    // La lista es null hasta que ManufacturersPresenter.selectFabricantes termina, y después se
    // sustituye entera, así que se toma al mostrarse.
    @Override
    public void onResume() {
        super.onResume();
        List<ManufacturerModel> favoritos = ManufacturersPresenter._favoriteManufacturers;
        if (favoritos == null) favoritos = new ArrayList<>();
        recyclerView.setAdapter(new RecyclerFabricantesAdapter(favoritos, requireContext()));
    }
}
