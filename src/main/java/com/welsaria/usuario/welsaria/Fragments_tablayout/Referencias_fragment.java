package com.welsaria.usuario.welsaria.Fragments_tablayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsaria.usuario.mvp.main.CategoriesPresenter;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerRefComerciales_localAdapter;

/**
 * Pestaña "Referencias" de Favoritos: las referencias comerciales guardadas en el dispositivo.
 */
public class Referencias_fragment extends Fragment {

    private RecyclerView recyclerView;

    public Referencias_fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return recyclerView;
    }

    // CategoriesPresenter sustituye la lista cuando termina de leerla, así que se toma al mostrarse.
    @Override
    public void onResume() {
        super.onResume();
        recyclerView.setAdapter(new RecyclerRefComerciales_localAdapter(CategoriesPresenter.favoriteCommercialReferences, true, requireContext()));
    }
}
