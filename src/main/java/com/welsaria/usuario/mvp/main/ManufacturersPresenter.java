/*
 * Runs the manufacturers part of MainActivity: a list of attributes from DataHelper, whose tap
 * loads the manufacturers for that attribute from Firestore and shows them in a grid of one to
 * three columns, plus a single-column favourites view. The constructor must run first because it
 * sets the static activity that almost every lookup uses; then initViews binds the widgets, and
 * rellenarListaAtributos, listeners and setTypeface can follow. Lists, the chosen attribute, the
 * column count and the favourites flag live in static fields, so every instance and any other
 * class reading them share one copy.
 */
package com.welsaria.usuario.mvp.main;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.welsaria.usuario.welsaria.AdaptadorListViewPersonalizado;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerFabricantesAdapter;
import com.welsaria.usuario.welsaria.Tablas.Atributo;
import com.welsaria.usuario.welsaria.Tablas.Fabricante;
import com.welsaria.usuario.model.ManufacturerModel;
import com.welsaria.usuario.task.manufacturer.GetAllManufacturersTask;
import com.welsaria.usuario.util.DataCallback;
import com.welsaria.usuario.util.DataHelper;

import java.util.ArrayList;
import java.util.List;

public class ManufacturersPresenter {
    private static SQLiteDatabase base;
    /**
     * Firestore handle passed to DataHelper.loadManufacturersForCharacteristic for each attribute
     * query.
     */
    private final FirebaseFirestore _db;

    /**
     * Last non-empty result of an attribute query, which the grid buttons redraw. It stays null
     * until the first load finds something, and an empty result leaves the previous list in place.
     */
    public static List<ManufacturerModel> _manufacturerModels;
    /**
     * Starts empty and is replaced whole by the list from GetAllManufacturersTask; the favourites
     * button shows whatever it holds at tap time.
     */
    public static List<ManufacturerModel> _favoriteManufacturers = new ArrayList<>();

    public static ArrayList<String> lista_nombre_fabricantes_con_atributo;
    private GridLayoutManager glm;
    private RecyclerView rvfabricantes, rvfabricantes_favoritos;
    RecyclerFabricantesAdapter adaptador_fabricantes;
    RecyclerFabricantesAdapter adaptadorFavoritos_fabricantes;
    public static ArrayList<Fabricante> lista_fabricantes_con_atributo;

    ListView lvatributos;
    public static Atributo atributo_seleccionado;
    static MainActivity _mainActivity;
    /**
     * True only while the favourites view is shown; each grid button and each successful attribute
     * load sets it back to false.
     */
    public static Boolean btn_fabricantes_fav_bool = false;
    static ViewFlipper vfrecyclerfabricantes;
    /**
     * Column count last chosen, 1 to 3. It starts at 2 to match the grid button preselected in
     * initViews.
     */
    public static int cuadricula_fabricantes = 2;

    TextView txtfabricantes, txtatributoseleccionado;
    ImageView btncuadricula1_fabricantes, btncuadricula2_fabricantes, btncuadricula3_fabricantes, btn_fabricantes_fav;
    ImageButton btnfabricantesinicial;
    public static ProgressBar pblistaatributos;

    /**
     * Both arguments go into static fields, so creating a second presenter switches the activity
     * and database for all code that reads them.
     */
    public ManufacturersPresenter(SQLiteDatabase base, MainActivity mainActivity) {
        ManufacturersPresenter.base = base;
        _mainActivity = mainActivity;
        _db = FirebaseFirestore.getInstance();
    }

    /**
     * Needs the constructor to have run so _mainActivity is set. On success the favourites list is
     * swapped for the task's list; on failure the previous list stays unchanged.
     */
    public static void selectFabricantes() {
        new GetAllManufacturersTask(_mainActivity, new GetAllManufacturersTask.TaskCallback() {
            @Override
            public void onCompleted(List<ManufacturerModel> manufacturerModels) {
                _favoriteManufacturers = manufacturerModels;
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    /**
     * initViews must run first so lvatributos is set. Row positions must line up with
     * DataHelper.lista_atributos, because the click handler looks items up there by position.
     */
    public void rellenarListaAtributos() {

        // Uses the string list for display; rows keep the same index as the matching Atributo
        // objects.
        AdaptadorListViewPersonalizado adaptador = new AdaptadorListViewPersonalizado(_mainActivity, DataHelper.lista_atributos_str, false);
        lvatributos.setAdapter(adaptador);
    }

    /**
     * Only the first four lookups use the parameter; the rest go through the static _mainActivity,
     * so both must refer to the same activity.
     */
    public void initViews(MainActivity mainActivity) {
        btncuadricula1_fabricantes = mainActivity.findViewById(R.id.btncuadricula1_fabricantes);
        btncuadricula2_fabricantes = mainActivity.findViewById(R.id.btncuadricula2_fabricantes);
        btncuadricula3_fabricantes = mainActivity.findViewById(R.id.btncuadricula3_fabricantes);
        btn_fabricantes_fav = mainActivity.findViewById(R.id.btn_fabricantes_fav);
        // Preselecting the 2-column button keeps the buttons consistent with the starting
        // cuadricula_fabricantes of 2.
        btncuadricula2_fabricantes.setSelected(true);
        txtfabricantes = mainActivity.findViewById(R.id.txtfabricantes);
        vfrecyclerfabricantes = _mainActivity.findViewById(R.id.vfrecyclerfabricantes);
        btnfabricantesinicial = _mainActivity.findViewById(R.id.btnfabricantesinicial);
        pblistaatributos = _mainActivity.findViewById(R.id.pblistaatributos);
        rvfabricantes = _mainActivity.findViewById(R.id.rvfabricantes);

        lvatributos = _mainActivity.findViewById(R.id.lvatributos);
        lvatributos.setCacheColorHint(_mainActivity.getResources().getColor(R.color.colorAppPrincipal));

        txtatributoseleccionado = _mainActivity.findViewById(R.id.txtatributoseleccionado);
    }

    /**
     * Dereferences fields bound in initViews, so it must be called after it.
     */
    void listeners() {
        // Each grid button follows the same steps: clear the favourites flag, store the column
        // count, redraw the current list with that count, reset every button, then highlight
        // itself. The reset must come before the highlight, or it would paint the clicked button
        // black again.
        btncuadricula3_fabricantes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_fabricantes_fav_bool = false;
                cuadricula_fabricantes = 3;
                rellenarRecyclerFabricantes(_manufacturerModels, 3, "mostrando fabricantes");
                desactivarTodosPulsados(_mainActivity);
                btncuadricula3_fabricantes.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                txtfabricantes.setText("FABRICANTES");
            }
        });
        btncuadricula1_fabricantes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_fabricantes_fav_bool = false;
                cuadricula_fabricantes = 1;
                rellenarRecyclerFabricantes(_manufacturerModels, 1, "mostrando fabricantes");
                desactivarTodosPulsados(_mainActivity);
                btncuadricula1_fabricantes.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                txtfabricantes.setText("FABRICANTES");
            }
        });
        btncuadricula2_fabricantes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_fabricantes_fav_bool = false;
                cuadricula_fabricantes = 2;
                rellenarRecyclerFabricantes(_manufacturerModels, 2, "mostrando fabricantes");
                desactivarTodosPulsados(_mainActivity);
                btncuadricula2_fabricantes.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                txtfabricantes.setText("FABRICANTES");
            }
        });
        // Favourites always use one column and leave the title text as it was.
        btn_fabricantes_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_fabricantes_fav_bool = true;
                cuadricula_fabricantes = 1;
                rellenarRecyclerFabricantes(_favoriteManufacturers, 1, "mostrando fabricantes");
                desactivarTodosPulsados(_mainActivity);
                btn_fabricantes_fav.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                // The redraw above has already switched the inner flipper to the recycler, so this
                // check must come after it to replace that page with the empty-favourites page
                // when there are none.
                if (_favoriteManufacturers.size() == 0) {
                    vfrecyclerfabricantes.setDisplayedChild(vfrecyclerfabricantes.indexOfChild(_mainActivity.findViewById(R.id.ll_no_hay_fabricantes_guardados)));
                }
            }
        });


        // Position i indexes DataHelper.lista_atributos directly, which is why that list must keep
        // the same order as the displayed strings. The progress bar is shown before the
        // asynchronous load starts.
        lvatributos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                pblistaatributos.setVisibility(View.VISIBLE);
                atributo_seleccionado = DataHelper.lista_atributos.get(i);
                txtatributoseleccionado.setText(atributo_seleccionado.getNombre_Atributo() + "");
                MainActivity.vib.vibrate(90);
                String cod_atri = DataHelper.lista_atributos.get(i).getCod_atributo();
                _mainActivity.ventanaActual = "recycler fabricantes";
                cargarFabricantesConAtributo(cod_atri, atributo_seleccionado);
            }
        });

    }

    /**
     * Builds a new layout manager and adapter on each call, so the span count and list always
     * match the latest request. The tag picks the page to show: "lista de atributos" moves the
     * app-level flipper to the manufacturers page, "mostrando fabricantes" moves the inner flipper
     * to the recycler, and any other string changes neither.
     */
    private void rellenarRecyclerFabricantes(List<ManufacturerModel> listafab, int cuadricula_fabricante, String dedondevengo) {

        glm = new GridLayoutManager(_mainActivity, cuadricula_fabricante);
        rvfabricantes.setLayoutManager(glm);
        adaptador_fabricantes = new RecyclerFabricantesAdapter(listafab, _mainActivity);
        rvfabricantes.setAdapter(adaptador_fabricantes);
        _mainActivity.esconderProgressBar();

        if (dedondevengo.equals("lista de atributos")) {
            MainActivity.vfapp.setDisplayedChild(MainActivity.vfapp.indexOfChild(_mainActivity.findViewById(R.id.fabricantes)));
        }
        if (dedondevengo.equals("mostrando fabricantes")) {
            vfrecyclerfabricantes.setDisplayedChild(vfrecyclerfabricantes.indexOfChild(_mainActivity.findViewById(R.id.recycler_fabricantes)));
        }
    }

    private void rellenarRecyclerFavoritosFabricantes(ArrayList<Fabricante> lista_fabricantes_local) {

        glm = new GridLayoutManager(_mainActivity, 2);
        rvfabricantes_favoritos.setLayoutManager(glm);
        adaptadorFavoritos_fabricantes = new RecyclerFabricantesAdapter(_favoriteManufacturers, _mainActivity);
        rvfabricantes_favoritos.setAdapter(adaptadorFavoritos_fabricantes);
    }

    /**
     * Returns all four buttons to their plain icons and black round backgrounds; each caller then
     * highlights the one it wants.
     */
    void desactivarTodosPulsados(MainActivity mainActivity) {
        btncuadricula3_fabricantes.setImageResource(R.drawable.ic_cuadricula3por3);
        btncuadricula2_fabricantes.setImageResource(R.drawable.ic_cuadricula2por2);
        btncuadricula1_fabricantes.setImageResource(R.drawable.ic_cuadricula1por1);
        btn_fabricantes_fav.setImageResource(R.drawable.ic_starfav);
        btncuadricula3_fabricantes.setBackground(mainActivity.getResources().getDrawable(R.drawable.boton_redondo_negro));
        btncuadricula2_fabricantes.setBackground(mainActivity.getResources().getDrawable(R.drawable.boton_redondo_negro));
        btncuadricula1_fabricantes.setBackground(mainActivity.getResources().getDrawable(R.drawable.boton_redondo_negro));
        btn_fabricantes_fav.setBackground(mainActivity.getResources().getDrawable(R.drawable.boton_redondo_negro));
    }

    /**
     * A fresh list is passed to DataHelper to fill, and the callback reads it once the data is
     * ready. For example, an attribute with no manufacturers shows a toast with its name, hides
     * the progress bar and keeps the previous grid.
     */
    private void cargarFabricantesConAtributo(String cod_atributo_fk, final Atributo atriburo) {
        List<ManufacturerModel> manufacturerModels = new ArrayList<>();
        DataHelper.loadManufacturersForCharacteristic(manufacturerModels, _db, cod_atributo_fk,
            new DataCallback() {
                @Override
                public void initialDataReady() {

                    if (manufacturerModels.size() <= 0) {
                        _mainActivity.toast("No hay fabricantes de " + atriburo.getNombre_Atributo());
                        pblistaatributos.setVisibility(View.INVISIBLE);
                    } else {
                        _manufacturerModels = manufacturerModels;
                        // The grid opens with 2 columns, as a tap on the 2-column button gives,
                        // whatever size or favourites view was shown before.
                        btn_fabricantes_fav_bool = false;
                        cuadricula_fabricantes = 2;
                        rellenarRecyclerFabricantes(_manufacturerModels, 2, "lista de atributos");
                        desactivarTodosPulsados(_mainActivity);
                        btncuadricula2_fabricantes.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                        // The "lista de atributos" tag only switches the outer flipper, so the
                        // inner one is set here in case it still shows the empty-favourites page.
                        vfrecyclerfabricantes.setDisplayedChild(vfrecyclerfabricantes.indexOfChild(_mainActivity.findViewById(R.id.recycler_fabricantes)));
                    }

                }
            });
    }

    /**
     * Needs initViews first so the label exists.
     */
    public void setTypeface(Typeface futuralight) {
        txtatributoseleccionado.setTypeface(futuralight);
    }
}
