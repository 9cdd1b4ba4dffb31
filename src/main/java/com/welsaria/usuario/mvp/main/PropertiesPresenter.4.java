package com.welsaria.usuario.mvp.main;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerMaterialesAdapter;
import com.welsaria.usuario.model.MaterialModel;

import java.util.ArrayList;
import java.util.List;

public class PropertiesPresenter {

    RecyclerMaterialesAdapter adaptador_materiales;
    ProgressBar pbprecargademateriales;
    private RecyclerView rvmateriales;
    private GridLayoutManager glm3;
    protected String ciencia_seleccionado = "";
    /**
     * Static, so every presenter shares one list; each load replaces it with a new empty list
     * rather than clearing the old one.
     */
    public static List<MaterialModel> materialModels = new ArrayList<>();
    private String categoriadePropiedadActual;

    // Botones de cada categoria de propiedades.
    ImageButton btnquimicas;
    ImageButton btnfisicas;
    ImageButton btnmecanicas;
    ImageButton btntermicas;
    ImageButton btnelectricas;
    ImageButton btnopticas;
    ImageButton btnmedioambientales;
    ImageButton btnacusticas;

    TextView txtmaterialesencontrados;
    TextView txtnumerodemateriales;
    MainActivity _mainActivity;
    final FirebaseFirestore _db;

    /**
     * Resets the found-count texts and every category button to its unpressed background, then
     * opens the category window for the current category before the filters are cleared.
     */
    protected void borrarTodosLosFiltros() {
        // Función para borrar todos los filtros
        // Retornamos el texto a su estado original
        txtmaterialesencontrados.setText("0 materiales encontrados");
        txtnumerodemateriales.setText("0 materiales encontrados");

        // Quitamos los colores que fueron asignados a los botones.
        btnquimicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_quimicas_sinpulsar));
        btnfisicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_fisicas_sinpulsar));
        btnmecanicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_mecanicas_sinpulsar));
        btntermicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_termicas_sinpulsar));
        btnelectricas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_electricas_sinpulsar));
        btnopticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_opticas_sinpulsar));
        btnmedioambientales.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_medioambiental_sinpulsar));
        btnacusticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_acusticas_sinpulsar));

        // Abrimos la ventana flipper de categorias.
        abrirVfCategorias(categoriadePropiedadActual);

        // Limpiamos los filtros.
        clearFilters();
    }

    /**
     * The progress bar is shown here and hidden only inside the load, either on the null-query
     * path or in the query callback.
     */
    private void precargarMaterialesFiltros() {
        // Mostrar el Progress bar para indicar que se están cargando los materiales
        pbprecargademateriales.setVisibility(View.VISIBLE);

        loadMateterialsForFilters();
    }

    private void loadMateterialsForFilters() {
        // Limpiar la lista de materiales. Empieza otra vez vacia.
        materialModels = new ArrayList<>();

        // Preparar la consulta para ir por la coleccion de materiales mas adelante
        Query query = prepareQuery(_db.collection("material"));
        // With no query, no Firestore request is made; the count shows zero and the progress bar
        // is hidden straight away.
        if (query == null) {
            materialModels = new ArrayList<>();
            updateMaterialCountText("0 materiales encontrados");
            esconderProgressBar();
            return;
        }

        // Obtener la informacion de la coleccion con un listener
        query.get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    // Runs on both success and failure; the callback reads the static list as it
                    // stands when the query completes.
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                // Convertir el resultado de la consulta en un objeto de MaterialModel.
                                MaterialModel auxmaterial = document.toObject(MaterialModel.class);
                                // Asignarle al material el ID del documento.
                                auxmaterial.setId(document.getId());
                                // Agregarlo como un item mas a la lista de materiales para el recyclerview.
                                materialModels.add(auxmaterial);
                            }
                        } else {
                            // A failed query is only logged, so the list stays empty and the
                            // zero-count branch below handles it.
                            Log.w("ContentValues", "Error getting documents.", task.getException());
                        }
                        // Cuantos materiales se encontraron.
                        Log.d("ContentValues", "Got materials" + materialModels.size());

                        // Local filtering runs only on a non-empty result; an empty result never
                        // reaches it.
                        if (materialModels.size() == 0) {
                            updateMaterialCountText("0 materiales encontrados");
                            esconderProgressBar();
                        } else {

                            // Aplicar los filtros locales sobre los materiales obtenidos.
                            materialModels = applyLocalFilter(materialModels);

                            // Si estamos en la ventana de la lista de materiales, rellenar el recycler view de materiales con estos materiales
                            if (ciencia_seleccionado.equals("lista")) {
                                // In "lista" mode the progress bar is hidden by
                                // rellenarRecyclerMateriales, and the count text is not updated.
                                rellenarRecyclerMateriales(materialModels);
                            }

                            // Actualizar el texto de materiales encontrado.
                            if (ciencia_seleccionado.equals("filtros")) {
                                // Si hay solo un material, se usa el singular, de otro modo se usa el plural.
                                if (materialModels.size() == 1) {
                                    // The count reflects the list after local filtering; for
                                    // example, 7 fetched and 1 kept gives "1 material encontrado".
                                    updateMaterialCountText(materialModels.size() + " material encontrado");
                                    esconderProgressBar();
                                } else {
                                    // Any count but one uses the plural, including 0 after
                                    // filtering: "0 materiales encontrados".
                                    updateMaterialCountText(materialModels.size() + " materiales encontrados");
                                    esconderProgressBar();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Each call builds a new 3-column grid manager and a new adapter over the given list,
     * replacing the previous ones.
     */
    protected void rellenarRecyclerMateriales(List<MaterialModel> lista_materiales) {
        // Esconder el progressbar.
        esconderProgressBar();

        // Actualiza el adaptador del RecyclerView con la lista de materiales encontrados.

        // GridLayoutManager permite columnas en el recycler view con glm3 que usa 3 columnas.
        glm3 = new GridLayoutManager(_mainActivity, 3); // where 3 is the number of columns
        // Carga el GridLayoutManager con 3 columnas
        rvmateriales.setLayoutManager(glm3);

        // Crea el adaptador con la lista de materiales y el main activity completo.
        adaptador_materiales = new RecyclerMaterialesAdapter(lista_materiales, _mainActivity);

        // Carga el adaptador que contiene la lista de materiales en el componente RecyclerView
        rvmateriales.setAdapter(adaptador_materiales);

        // Finalmente abre la vista Flipper de materiales bolitas.
        _mainActivity.abrirVfapp("materiales bolitas");
    }
}
