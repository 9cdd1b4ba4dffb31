package com.welsaria.usuario.welsaria.Fragments_tablayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Una pestaña de Favoritos: una lista de lo guardado en el dispositivo. Los presentadores
 * sustituyen sus listas enteras cuando terminan de leerlas, así que el adaptador se crea al
 * mostrarse la pestaña.
 */
public abstract class Favoritos_fragment extends Fragment {

    private RecyclerView recyclerView;

    protected abstract RecyclerView.Adapter<?> adaptador();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        recyclerView.setAdapter(adaptador());
    }
}
