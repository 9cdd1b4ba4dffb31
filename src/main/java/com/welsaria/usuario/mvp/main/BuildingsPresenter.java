/*
 * Drives the buildings section of MainActivity. initViews binds the views, and listeners wires
 * three grid-size buttons and a favourites button. Each button rebuilds the buildings RecyclerView
 * with a GridLayoutManager of the chosen column count, resets every button through
 * desactivarTodosPulsados and then highlights the one pressed. The grid buttons show
 * DataHelper.lista_edificios, while favourites shows lista_edificios_local, which the static
 * selectEdificios fills through GetAllBuildingsTask. The activity, column count, favourites flag
 * and view flipper are static, so the constructor has to run first and initViews has to run before
 * listeners.
 */
package com.welsaria.usuario.mvp.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsaria.usuario.db.model.BuildingDBModel;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerEdificiosAdapter;
import com.welsaria.usuario.task.building.GetAllBuildingsTask;
import com.welsaria.usuario.util.DataHelper;

import java.util.ArrayList;
import java.util.List;

public class BuildingsPresenter {
    /**
     * Static so that the static selectEdificios can reach the activity. It is set by the
     * constructor, so a call made before any presenter exists passes null to the task.
     */
    private static MainActivity _mainActivity;
    private RecyclerView rvedificios, rvfabricantes, rvfabricantes_favoritos;
    /**
     * True while favourites are shown: the favourites button and favMenuOpen set it, and the grid
     * buttons and menuDockOnNavigationItemSelectedListener clear it.
     */
    public static Boolean btn_edificios_fav_bool = false;
    ImageView btncuadricula1_edificios, btncuadricula2_edificios, btncuadricula3_edificios;
    /**
     * Switches between the recycler container and the "no saved buildings" view.
     */
    public static ViewFlipper vfrecycleredificios;
    private GridLayoutManager glm, glm2;
    RecyclerEdificiosAdapter adaptador_edificios;
    /**
     * Current column count of the buildings grid. It starts at 1, matching btncuadricula1 being
     * selected in initViews.
     */
    public static int cuadricula_edificios = 1;
    ImageView btn_edificios_fav;
    private TextView txtedificios;
    /**
     * Empty until selectEdificios completes. A failed load leaves it unchanged.
     */
    public static List<BuildingDBModel> lista_edificios_local = new ArrayList<>();

    /**
     * Stores only the activity; the views are bound later in initViews.
     */
    public BuildingsPresenter(MainActivity mainActivity) {
        _mainActivity = mainActivity;
    }

    /**
     * Must run before listeners or desactivarTodosPulsados, because those dereference the view
     * fields assigned here.
     */
    void initViews(MainActivity mainActivity) {
        txtedificios = mainActivity.findViewById(R.id.txtedificios);
        rvedificios = mainActivity.findViewById(R.id.rvedificios);
        rvfabricantes = mainActivity.findViewById(R.id.rvfabricantes);
        rvfabricantes_favoritos = mainActivity.findViewById(R.id.rvfabricantes_favoritos);

        btncuadricula1_edificios = mainActivity.findViewById(R.id.btncuadricula1_edificios);
        btncuadricula2_edificios = mainActivity.findViewById(R.id.btncuadricula2_edificios);
        btncuadricula3_edificios = mainActivity.findViewById(R.id.btncuadricula3_edificios);
        vfrecycleredificios = mainActivity.findViewById(R.id.vfrecycleredificios);
        // The one-column button starts selected, matching the initial value of
        // cuadricula_edificios.
        btncuadricula1_edificios.setSelected(true);
        btn_edificios_fav = mainActivity.findViewById(R.id.btn_edificios_fav);
    }

    /**
     * Puts all four buttons back to their default icon and black round background. Each caller
     * highlights its own button afterwards, so the reset has to come first or the highlight would
     * be overwritten.
     */
    void desactivarTodosPulsados(Context context) {
        btncuadricula3_edificios.setImageResource(R.drawable.ic_cuadricula3por3);
        btncuadricula2_edificios.setImageResource(R.drawable.ic_cuadricula2por2);
        btncuadricula1_edificios.setImageResource(R.drawable.ic_cuadricula1por1);
        btn_edificios_fav.setImageResource(R.drawable.ic_starfav);
        btncuadricula3_edificios.setBackground(context.getResources().getDrawable(R.drawable.boton_redondo_negro));
        btncuadricula2_edificios.setBackground(context.getResources().getDrawable(R.drawable.boton_redondo_negro));
        btncuadricula1_edificios.setBackground(context.getResources().getDrawable(R.drawable.boton_redondo_negro));
        btn_edificios_fav.setBackground(context.getResources().getDrawable(R.drawable.boton_redondo_negro));
    }

    /**
     * A new layout manager and adapter are created on every call. cuadricula is the span count, so
     * 3 lays out three buildings per row. The call then brings the recycler child of the flipper
     * to the front.
     */
    void rellenarRecyclerEdificios(List<BuildingDBModel> lista, int cuadricula) {
        glm = new GridLayoutManager(_mainActivity, cuadricula);
        rvedificios.setLayoutManager(glm);
        adaptador_edificios = new RecyclerEdificiosAdapter(lista, _mainActivity);
        rvedificios.setAdapter(adaptador_edificios);

        vfrecycleredificios.setDisplayedChild(vfrecycleredificios.indexOfChild(_mainActivity.findViewById(R.id.recycler_edificios)));
    }

    void listeners() {
        btncuadricula3_edificios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each grid handler follows the same order: set the state, rebuild the grid with
                // the full list, reset all buttons, highlight the pressed one, then set the title.
                btn_edificios_fav_bool = false;
                cuadricula_edificios=3;
                rellenarRecyclerEdificios(DataHelper.lista_edificios, 3);
                desactivarTodosPulsados(_mainActivity);
                btncuadricula3_edificios.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                txtedificios.setText("EDIFICIOS");
            }
        });

        btncuadricula2_edificios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_edificios_fav_bool = false;
                cuadricula_edificios = 2;
                rellenarRecyclerEdificios(DataHelper.lista_edificios, 2);
                desactivarTodosPulsados(_mainActivity);
                btncuadricula2_edificios.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                txtedificios.setText("EDIFICIOS");
            }
        });

        btncuadricula1_edificios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_edificios_fav_bool = false;
                cuadricula_edificios = 1;
                rellenarRecyclerEdificios(DataHelper.lista_edificios, 1);
                desactivarTodosPulsados(_mainActivity);
                btncuadricula1_edificios.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                txtedificios.setText("EDIFICIOS");
            }
        });

        btn_edificios_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_edificios_fav_bool = true;
                // The column count is reset to 1 as well, so a later reader of
                // cuadricula_edificios sees the layout actually shown.
                cuadricula_edificios = 1;
                // Favourites always show one per row. Before the first load the list is empty.
                rellenarRecyclerEdificios(lista_edificios_local, 1);
                desactivarTodosPulsados(_mainActivity);
                btn_edificios_fav.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                txtedificios.setText("EDIFICIOS FAVORITOS");
                // When the list is empty, the flipper switches to the empty-state view, overriding
                // the recycler child that rellenarRecyclerEdificios just displayed.
                if (lista_edificios_local.size() == 0) {
                    vfrecycleredificios.setDisplayedChild(vfrecycleredificios.indexOfChild(_mainActivity.findViewById(R.id.ll_no_hay_edificios_guardados)));
                }
            }
        });
    }

    /**
     * The task runs asynchronously and onCompleted replaces the static list reference. An adapter
     * already built from the old list keeps showing it until favourites is pressed again.
     */
    public static void selectEdificios() {
        new GetAllBuildingsTask(_mainActivity, new GetAllBuildingsTask.TaskCallback() {
            @Override
            public void onCompleted(List<BuildingDBModel> buildingDBModels) {
                lista_edificios_local = buildingDBModels;

            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

    /**
     * Changes only the title, without rebuilding the grid or touching the flag.
     */
    void btnEdificiosFavPressed() {
        txtedificios.setText("EDIFICIOS FAVORITOS");
    }

    public void menuDockOnNavigationItemSelectedListener() {
        btn_edificios_fav_bool = false;
    }

    public void favMenuOpen() {
        btn_edificios_fav_bool = true;
    }

    /**
     * Two separate managers are needed because a LayoutManager can be attached to only one
     * RecyclerView at a time. The span count is shared by the manufacturers list and the favourite
     * manufacturers list, and glm is overwritten.
     */
    private void cambiarEstiloRecyclerFabricantes(int cuadricula) {
        glm = new GridLayoutManager(_mainActivity, cuadricula);
        glm2 = new GridLayoutManager(_mainActivity, cuadricula);
        rvfabricantes.setLayoutManager(glm);
        rvfabricantes_favoritos.setLayoutManager(glm2);
    }
}
