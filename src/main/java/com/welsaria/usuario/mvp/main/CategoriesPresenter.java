/*
 * Drives the catalogue screen of MainActivity: six area buttons pick an area number, expandable()
 * builds a three-level menu (category, subcategory, postcategory) for that area, and choosing a
 * third-level entry loads that postcategory's commercial references into a grid. Categories come
 * from DataHelper maps. Subcategories and postcategories arrive later from Firestore queries,
 * which fill the menu adapter and two static maps as each one completes. Grid-size and favourites
 * buttons redraw the reference lists through rellenarRecyclerReferenciasComerciales. Much state is
 * static and shared with other screens: the selected area, the active categories and maps, the
 * loaded references and the favourites. initViews must run before listeners and the fill methods,
 * since they use the views it looks up.
 */
package com.welsaria.usuario.mvp.main;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;
import com.welsaria.usuario.welsaria.ExpandableMenu.ExpandableTercerNivelAdaptador;
import com.welsaria.usuario.welsaria.Panatallas_finales.Fabricante_grande;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerRefComercialesAdapter;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerRefComerciales_localAdapter;
import com.welsaria.usuario.welsaria.Tablas.ReferenciaComercial;
import com.welsaria.usuario.welsaria.Tablas.ReferenciaComercial_local;
import com.welsaria.usuario.model.CategoryModel;
import com.welsaria.usuario.model.CommercialReferenceModel;
import com.welsaria.usuario.model.PostCategoryModel;
import com.welsaria.usuario.model.SubCategoryModel;
import com.welsaria.usuario.mvp.Splash;
import com.welsaria.usuario.task.commercial.GetAllCommercialReferencesTask;
import com.welsaria.usuario.util.DataCallback;
import com.welsaria.usuario.util.DataHelper;
import com.welsaria.usuario.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CategoriesPresenter {

    private static SQLiteDatabase base;

    /**
     * List the plain "ver referencias" modes display; loadCommercialReferences replaces it with a
     * fresh list on every postcategory selection, and DataHelper fills that list.
     */
    public static List<CommercialReferenceModel> commercialReferenceModels = new ArrayList<>();
    public static ArrayList<ReferenciaComercial> lista_referenciascomerciales;
    public static ArrayList<String> lista_referenciascomercialesstr;
    public static ArrayList<ReferenciaComercial_local> lista_referenciasComerciales_local;
    public static ArrayList<Integer> lista_referenciasComerciales_local_codigos;

    /**
     * Index into activeCategories that thirdLevelSelected uses to pick the current category; it
     * must be a valid index into the list expandable() last built.
     */
    public static int activeCategoryPosition;
    /**
     * Categories of the current area, rebuilt by expandable() from
     * DataHelper.hashAreasCategoriasCompl; group positions in the menu follow this order.
     */
    static ArrayList<CategoryModel> activeCategories;
    /**
     * Category id to its visible subcategories, filled entry by entry as each Firestore
     * subcategory query succeeds; an absent key means the query has not returned or failed.
     */
    static Map<String, List<SubCategoryModel>> activeSubCategoriesByCategory;
    /**
     * Subcategory id to its visible postcategories, filled as each postcategory query succeeds; an
     * empty list is stored when a query succeeds with no documents.
     */
    static Map<String, List<PostCategoryModel>> activePostCategoriesBySubCategory;

    /**
     * Breadcrumb built as "category > subcategory > postcategory", e.g. "A > B > C", when a
     * postcategory's references are shown.
     */
    public static String rutab;

    /**
     * Firestore handle used for the subcategory and postcategory queries and passed to DataHelper
     * for the reference query.
     */
    final FirebaseFirestore _db;


    /**
     * Favourite references read from the local database; selectReferenciasComerciales replaces the
     * whole list when its task completes, and the favourites grid reads whatever list is here at
     * the time.
     */
    public static List<CommercialReferenceDBModel> favoriteCommercialReferences = new ArrayList<>();

    /**
     * True while the favourites list is the one on display; every grid-size button sets it back to
     * false.
     */
    public static Boolean btn_refcomerciales_fav_bool = false;

    /**
     * Current selection, set by thirdLevelSelected and read by the "postcategoria" fill mode to
     * build the breadcrumb, so that mode needs a prior selection.
     */
    CategoryModel _categoryModel;
    SubCategoryModel _subCategoryModel;
    PostCategoryModel _postCategoryModel;

    /**
     * Static so the static selectReferenciasComerciales can reach the activity; each new presenter
     * overwrites it.
     */
    public static MainActivity _mainActivity;
    public static String subcategoriaSeleccionada;
    public static String postcategoriaSeleccionada;
    public static String categoriaSeleccionada;

    /**
     * Column count last chosen; starts at 2, matching the 2-column button that initViews marks as
     * selected.
     */
    public static int cuadricula_referencias = 2;
    /**
     * Area code from 1 to 6, read by expandable() as the key into the DataHelper area maps; starts
     * at 2.
     */
    public static int areaSeleccionada = 2;
    public static String areaSeleccionadastr = "";

    RecyclerRefComercialesAdapter adaptador_refcomerciales;
    RecyclerRefComerciales_localAdapter adaptadorFavoritos_refComerciales_local;
    RecyclerRefComercialesAdapter adaptadorFavoritos_refComerciales;

    // View del recyclerview de las referencias comerciales
    private RecyclerView rvrefcomerciales;
    private RecyclerView rvrefcomerciales_favoritos;
    private GridLayoutManager glm;
    private GridLayoutManager glm2;
    TextView txttitulorefcom, txtrutarefcomercial ;
    static ViewFlipper vfrecyclerrefcomerciales;
    TextView txtnombredelareaseleccionada;
    ProgressBar pblistapostcategorias;
    ExpandableListView expandableMenuTresNiveles;
    LinearLayout btnacondicionamiento_bueno, btnobragruesa_bueno, btnsolucionesconstructivas_bueno, btnzonashumedas_bueno,
    btnacabados_bueno,btnprefabricados_bueno;
    /**
     * Empty placeholder until expandable() installs a real adapter; the Firestore callbacks push
     * second and third levels into whichever adapter this field holds when they run.
     */
    ExpandableTercerNivelAdaptador threeLevelListAdapterAdapter = new ExpandableTercerNivelAdaptador();

    ImageView btn_refcomerciales_fav, btncuadricula1_referencias, btncuadricula2_referencias, btncuadricula3_referencias;
    static ArrayList<String> categoriasExpandable;
    public static ExpandableListView.OnChildClickListener escuchaCategoria, escuchaTercerNivelMenu;

    /**
     * Stores the database and activity in static fields and takes the Firestore instance; no view
     * is touched here, so initViews has to be called afterwards.
     */
    public CategoriesPresenter(SQLiteDatabase base, MainActivity mainActivity) {
        CategoriesPresenter.base = base;
        _mainActivity = mainActivity;
        _db = FirebaseFirestore.getInstance();
    }

    /**
     * Loads favourites asynchronously; on completion the result replaces
     * favoriteCommercialReferences, and on failure the previous list stays.
     */
    public static void selectReferenciasComerciales() {
        new GetAllCommercialReferencesTask(_mainActivity, new GetAllCommercialReferencesTask.TaskCallback() {
            @Override
            public void onCompleted(List<CommercialReferenceDBModel> commercialReferenceDBModels) {
                favoriteCommercialReferences = commercialReferenceDBModels;
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

    /**
     * Resolves every view this presenter uses from the activity layout; later methods assume these
     * fields are non-null.
     */
    void initViews() {
        txttitulorefcom = _mainActivity.findViewById(R.id.txttitulorefcom);
        txtrutarefcomercial = _mainActivity.findViewById(R.id.txtrutarefcomercial);
        rvrefcomerciales = _mainActivity.findViewById(R.id.rvrefcomerciales);
        rvrefcomerciales_favoritos = _mainActivity.findViewById(R.id.rvrefcomerciales_favoritos);
        btncuadricula1_referencias = _mainActivity.findViewById(R.id.btncuadricula1_referencias);
        btncuadricula2_referencias = _mainActivity.findViewById(R.id.btncuadricula2_referencias);
        btncuadricula3_referencias = _mainActivity.findViewById(R.id.btncuadricula3_referencias);
        vfrecyclerrefcomerciales = _mainActivity.findViewById(R.id.vfrecyclerrefcomerciales);
        txtnombredelareaseleccionada = _mainActivity.findViewById(R.id.txtnombredelareaseleccionada);
        pblistapostcategorias = _mainActivity.findViewById(R.id.pblistapostcategorias);


        btnacondicionamiento_bueno = _mainActivity.findViewById(R.id.btnacondicionamiento_bueno);
        btnobragruesa_bueno = _mainActivity.findViewById(R.id.btnobragruesa_bueno);
        btnsolucionesconstructivas_bueno = _mainActivity.findViewById(R.id.btnsolucionesconstructivas_bueno);
        btnzonashumedas_bueno = _mainActivity.findViewById(R.id.btnzonashumedas_bueno);
        btnacabados_bueno = _mainActivity.findViewById(R.id.btnacabados_bueno);
        btnprefabricados_bueno = _mainActivity.findViewById(R.id.btnprefabricados_bueno);
        btn_refcomerciales_fav = _mainActivity.findViewById(R.id.btn_refcomerciales_fav);

        // Marks the 2-column button as selected so the controls match the default
        // cuadricula_referencias of 2.
        btncuadricula2_referencias.setSelected(true);

        // Must follow the area-button lookups above, since it searches inside those layouts.
        setCorrectAreaNames();

    }

    /**
     * Writes fixed labels into the text view inside each area button; they match the titles the
     * area listeners put in txtnombredelareaseleccionada.
     */
    private void setCorrectAreaNames() {
        TextView btnobragruesa_txt = btnobragruesa_bueno.findViewById(R.id.btnobragruesa_txt);
        btnobragruesa_txt.setText("OBRA GRUESA");

        TextView btnacondicionamiento_txt = btnacondicionamiento_bueno.findViewById(R.id.btnacondicionamiento_txt);
        btnacondicionamiento_txt.setText("ACONDICIONAMIENTO");

        TextView btnsolucionesconstructivas_txt = btnsolucionesconstructivas_bueno.findViewById(R.id.btnsolucionesconstructivas_txt);
        btnsolucionesconstructivas_txt.setText("SOLUCIONES CONSTRUCTIVAS");

        TextView btnzonashumedas_txt = btnzonashumedas_bueno.findViewById(R.id.btnzonashumedas_txt);
        btnzonashumedas_txt.setText("ESPACIO GROHE - ZONAS HÚMEDAS");

        TextView btnacabados_txt = btnacabados_bueno.findViewById(R.id.btnacabados_txt);
        btnacabados_txt.setText("ACABADOS");

        TextView btnprefabricados_txt = btnprefabricados_bueno.findViewById(R.id.btnprefabricados_txt);
        btnprefabricados_txt.setText("PREFABRICADOS");
    }

    void listeners() {
        btncuadricula3_referencias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pattern shared by the grid-size buttons: clear the favourites flag, store the
                // column count, rebuild the main grid, reset all four buttons, then highlight this
                // one. The highlight has to come after desactivarTodosPulsados, which sets every
                // background back to black.
                btn_refcomerciales_fav_bool = false;
                // 3x3 referencias comerciales
                cuadricula_referencias = 3;
                rellenarRecyclerReferenciasComerciales("ver referencias", 3);
                desactivarTodosPulsados();

                btncuadricula3_referencias.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                txttitulorefcom.setText("PRODUCTOS");

            }
        });
        btncuadricula1_referencias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_refcomerciales_fav_bool = false;
                // 1x1 referencias comerciales
                cuadricula_referencias = 1;
                rellenarRecyclerReferenciasComerciales("ver referencias", 1);
                desactivarTodosPulsados();

                btncuadricula1_referencias.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                txttitulorefcom.setText("PRODUCTOS");

            }
        });
        btncuadricula2_referencias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_refcomerciales_fav_bool = false;
                // 2x2 referencias comerciales
                cuadricula_referencias = 2;
                rellenarRecyclerReferenciasComerciales("ver referencias", 2);
                desactivarTodosPulsados();

                btncuadricula2_referencias.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                txttitulorefcom.setText("PRODUCTOS");

            }
        });

        btn_refcomerciales_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourites use one column and the separate favourites recycler; the flag tells
                // the rest of the screen which list is on show.
                btn_refcomerciales_fav_bool = true;
                cuadricula_referencias = 1;
                rellenarRecyclerReferenciasComerciales("ver referencias favoritas", 1);
                desactivarTodosPulsados();

                btn_refcomerciales_fav.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                txttitulorefcom.setText("PRODUCTOS FAVORITOS");
                // With no favourites, the flipper is moved to the empty-state view, overriding the
                // favourites recycler that the fill call just displayed.
                if (favoriteCommercialReferences.size() == 0) {
                    vfrecyclerrefcomerciales.setDisplayedChild(vfrecyclerrefcomerciales.indexOfChild(_mainActivity.findViewById(R.id.ll_no_hay_referencias_guardados)));
                }
            }
        });
        escuchaCategoria = new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int pos_poscategoria, long l) {
                // The name at flat position i is taken as the subcategory name, mapped to its
                // code, and the code to its postcategory names from Splash; pos_poscategoria
                // indexes that list. A name absent from either DataHelper map makes get return
                // null, and unboxing it to int throws.
                String nombre_seleccionado = expandableListView.getItemAtPosition(i).toString();

                subcategoriaSeleccionada = nombre_seleccionado;
                int codsubcategoria = DataHelper.hashSubcategoriasNombreCod.get(nombre_seleccionado);
                ArrayList<String> listapostcat = Splash.hashSubcategoriasPostcategorias.get(codsubcategoria);
                String nombrepostcat = listapostcat.get(pos_poscategoria);
                postcategoriaSeleccionada = nombrepostcat;
                int codpostcategoria = DataHelper.hashPostcategoriasNombreCod.get(nombrepostcat);

                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still applies.
                return false;
            }
        };
        btnprefabricados_bueno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pattern shared by the six area buttons: a 90 ms vibration, the area title, a
                // switch to the "area seleccionada" page, the area number and label, then
                // expandable(). The number must be set before expandable(), which reads it to
                // choose the categories.
                _mainActivity.vib.vibrate(90);
                txtnombredelareaseleccionada.setText("PREFABRICADOS");
                _mainActivity.abrirVfapp("area seleccionada");
                areaSeleccionada = 6;
                areaSeleccionadastr = "Prefabricados";

                expandable();
            }
        });

        btnzonashumedas_bueno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mainActivity.vib.vibrate(90);
                txtnombredelareaseleccionada.setText("ESPACIO GROHE - ZONAS HÚMEDAS");
                _mainActivity.abrirVfapp("area seleccionada");

                // Las opciones funcionales de la app son:
                // 1 = Obra Gruesa, 2 = Acondicionamiento
                // 3 = soluc. Constructivas, 4 = Acabados
                // 5 = Espacio Grohe/Zonashumedas, 6 = Prefabricados
                areaSeleccionada = 5;
                areaSeleccionadastr = "Espacio Grohe";

                expandable();


            }
        });
        btnobragruesa_bueno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mainActivity.vib.vibrate(90);
                txtnombredelareaseleccionada.setText("OBRA GRUESA");
                _mainActivity.abrirVfapp("area seleccionada");
                areaSeleccionadastr = "Obra gruesa";
                areaSeleccionada = 1;

                expandable();

            }
        });
        btnsolucionesconstructivas_bueno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mainActivity.vib.vibrate(90);
                txtnombredelareaseleccionada.setText("SOLUCIONES CONSTRUCTIVAS");
                _mainActivity.abrirVfapp("area seleccionada");
                areaSeleccionada = 3;
                areaSeleccionadastr = "Soluciones Constructivas";
                expandable();

            }
        });
        btnacabados_bueno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mainActivity.vib.vibrate(90);
                txtnombredelareaseleccionada.setText("ACABADOS");
                _mainActivity.abrirVfapp("area seleccionada");
                areaSeleccionada = 4;
                areaSeleccionadastr = "Acabados";
                expandable();


            }
        });
        btnacondicionamiento_bueno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mainActivity.vib.vibrate(90);
                txtnombredelareaseleccionada.setText("ACONDICIONAMIENTO");
                _mainActivity.abrirVfapp("area seleccionada");
                areaSeleccionadastr = "Acondicionamiento";
                areaSeleccionada = 2;
                expandable();
            }
        });

        // Un evento cuando se abre un elemento del menu, cerramos el que
        // hubiera abierto anteriormente
        expandableMenuTresNiveles.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Keeps one group open at a time: expanding a group other than the one recorded
            // collapses that one, then records the new position; -1 means none recorded yet.
            int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousGroup) expandableMenuTresNiveles.collapseGroup(previousGroup);
                previousGroup = groupPosition;
            }
        });
        expandableMenuTresNiveles.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousGroup) expandableMenuTresNiveles.collapseGroup(previousGroup);
                previousGroup = groupPosition;
            }
        });

    }

    /**
     * Resets the three grid buttons and the favourites button to their normal icons and black
     * backgrounds, so a caller highlights one afterwards.
     */
    public void desactivarTodosPulsados() {
        btncuadricula3_referencias.setImageResource(R.drawable.ic_cuadricula3por3);
        btncuadricula2_referencias.setImageResource(R.drawable.ic_cuadricula2por2);
        btncuadricula1_referencias.setImageResource(R.drawable.ic_cuadricula1por1);
        btn_refcomerciales_fav.setImageResource(R.drawable.ic_starfav);

        btncuadricula3_referencias.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_negro));
        btncuadricula2_referencias.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_negro));
        btncuadricula1_referencias.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_negro));
        btn_refcomerciales_fav.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_negro));
    }


    /**
     * modo picks the data source and the recycler, and must match one of the four strings exactly.
     * Any other value changes nothing. cuadricula_Referencias is the column count.
     */
    public void rellenarRecyclerReferenciasComerciales(String modo, int cuadricula_Referencias) {
        // Manufacturer mode reads its list and name from Fabricante_grande and switches the app
        // page itself, unlike the plain mode below.
        if (modo.equals("ver referencias de un fabricante")) {
            glm = new GridLayoutManager(_mainActivity, cuadricula_Referencias);
            rvrefcomerciales.setLayoutManager(glm);
            adaptador_refcomerciales = new RecyclerRefComercialesAdapter(Fabricante_grande.commercialReferenceModels, "ver referencias de un fabricante");

            rvrefcomerciales.setAdapter(adaptador_refcomerciales);
            txtrutarefcomercial.setText("Todas las referencias de " + Fabricante_grande.fabricanteSeleccionado.getName());
            _mainActivity.esconderProgressBar();
            _mainActivity.abrirVfapp("recycler referencias comerciales");
        } else {

            // Plain mode only swaps the adapter and flips to the main recycler; the breadcrumb
            // text and app page stay as they were.
            if (modo.equals("ver referencias")) {
                glm = new GridLayoutManager(_mainActivity, cuadricula_Referencias);
                rvrefcomerciales.setLayoutManager(glm);
                adaptador_refcomerciales = new RecyclerRefComercialesAdapter(commercialReferenceModels, "ver referencias");

                rvrefcomerciales.setAdapter(adaptador_refcomerciales);
                _mainActivity.esconderProgressBar();
                vfrecyclerrefcomerciales.setDisplayedChild(vfrecyclerrefcomerciales.indexOfChild(_mainActivity.findViewById(R.id.recycler_refcomerciales)));
            } else {
                // Postcategory mode shows the same list as plain mode, then sets the selection
                // names from the models thirdLevelSelected stored, writes the breadcrumb and opens
                // the references page.
                if (modo.equals("ver referencias de una postcategoria")) {
                    glm = new GridLayoutManager(_mainActivity, cuadricula_Referencias);
                    rvrefcomerciales.setLayoutManager(glm);
                    adaptador_refcomerciales = new RecyclerRefComercialesAdapter(commercialReferenceModels, "ver referencias");

                    rvrefcomerciales.setAdapter(adaptador_refcomerciales);
                    _mainActivity.esconderProgressBar();
                    vfrecyclerrefcomerciales.setDisplayedChild(vfrecyclerrefcomerciales.indexOfChild(_mainActivity.findViewById(R.id.recycler_refcomerciales)));

                    categoriaSeleccionada = _categoryModel.getName();
                    subcategoriaSeleccionada = _subCategoryModel.getName();
                    postcategoriaSeleccionada = _postCategoryModel.getName();
                    rutab = categoriaSeleccionada + " > " + subcategoriaSeleccionada + " > " + postcategoriaSeleccionada;
                    txtrutarefcomercial.setText(rutab);

                    if (rutab.length() > 75) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.setMargins(21, 21, 21, 21);
                    }
                    _mainActivity.abrirVfapp("recycler referencias comerciales");
                } else {
                    // Favourites mode uses the second recycler with the local-model adapter over
                    // favoriteCommercialReferences and flips to that recycler's child.
                    if (modo.equals("ver referencias favoritas")) {
                        glm = new GridLayoutManager(_mainActivity, cuadricula_Referencias);
                        rvrefcomerciales_favoritos.setLayoutManager(glm);
                        adaptadorFavoritos_refComerciales_local = new RecyclerRefComerciales_localAdapter(favoriteCommercialReferences, true, _mainActivity);

                        rvrefcomerciales_favoritos.setAdapter(adaptadorFavoritos_refComerciales_local);
                        _mainActivity.esconderProgressBar();
                        txtrutarefcomercial.setText("MATERIALES FAVORITOS");
                        vfrecyclerrefcomerciales.setDisplayedChild(vfrecyclerrefcomerciales.indexOfChild(_mainActivity.findViewById(R.id.recycler_refcomerciales_favoritos)));

                    }
                }


            }
        }
    }

    /**
     * Two managers are built because a RecyclerView layout manager can belong to only one
     * RecyclerView at a time.
     */
    protected void cambiarEstiloRecyclerReferencias(int columnas) {
        glm = new GridLayoutManager(_mainActivity, columnas);
        glm2 = new GridLayoutManager(_mainActivity, columnas);
        rvrefcomerciales.setLayoutManager(glm);
        rvrefcomerciales_favoritos.setLayoutManager(glm2);

    }

    /**
     * Attaches a fresh 2-column grid and local adapter over favoriteCommercialReferences to the
     * favourites recycler, without hiding the progress bar or flipping the view.
     */
    private void rellenarRecyclerFavoritosRefComerciales(ArrayList<ReferenciaComercial_local> lista_referenciasComerciales_local) {
        glm = new GridLayoutManager(_mainActivity, 2);
        rvrefcomerciales_favoritos.setLayoutManager(glm);
        adaptadorFavoritos_refComerciales_local = new RecyclerRefComerciales_localAdapter(favoriteCommercialReferences, true, _mainActivity);

        rvrefcomerciales_favoritos.setAdapter(adaptadorFavoritos_refComerciales_local);

    }

    /**
     * pos_subcategoria counts only the category's subcategories that already have at least one
     * postcategory, so it is mapped through a filtered list. Example: subcategories [A with 0, B
     * with 2, C with 1] filter to [B, C], and pos_subcategoria 1 selects C. Nothing happens if the
     * category has no entry in the subcategory map yet; a position beyond the filtered list
     * throws.
     */
    public void thirdLevelSelected(ExpandableListView expandableListView, View view, int pos_subcategoria, int pos_poscategoria, long posnivel3)
    {
        _categoryModel = activeCategories.get(activeCategoryPosition);
        if (activeSubCategoriesByCategory.get(_categoryModel.getId()) != null) {

            List<SubCategoryModel> subCategoryModels = activeSubCategoriesByCategory.get(_categoryModel.getId());
            List<SubCategoryModel> subCategoriesWithPostCategories = new ArrayList<>();

            // Solo cuentan las subcategorias que tienen postcategorias. One whose query has not
            // returned, or failed, has no entry and counts as having none.
            for (int j = 0; j < subCategoryModels.size(); j++) {
                if (activePostCategoriesBySubCategory.get(subCategoryModels.get(j).getId()) != null && activePostCategoriesBySubCategory.get(subCategoryModels.get(j).getId()).size() > 0) {
                    subCategoriesWithPostCategories.add(subCategoryModels.get(j));
                }
            }
            // The filter has to match how the menu lists the subcategories, or the position picks
            // the wrong subcategory.
            _subCategoryModel = subCategoriesWithPostCategories.get(pos_subcategoria);

            if (activePostCategoriesBySubCategory.get(_subCategoryModel.getId()) != null && activePostCategoriesBySubCategory.get(_subCategoryModel.getId()).size() > 0) {
                // The spinner stays visible until the reference query's callback hides it.
                pblistapostcategorias.setVisibility(View.VISIBLE);

                // pos_poscategoria indexes the postcategories in the order the Firestore query
                // returned them, sorted by name.
                _postCategoryModel = activePostCategoriesBySubCategory.get(_subCategoryModel.getId()).get(pos_poscategoria);
                loadCommercialReferences(_categoryModel, _subCategoryModel, _postCategoryModel);
            }
        }

    }

    private void loadCommercialReferences(final CategoryModel categoryModel,
                                          final SubCategoryModel subCategoryModel,
                                          final PostCategoryModel postCategoryModel) {
        // A fresh list is published in the static field before the query, so DataHelper fills the
        // same object the callback then checks and the adapters display; an adapter built earlier
        // keeps the old list.
        commercialReferenceModels = new ArrayList<>();

        DataHelper.loadComercialReferences(commercialReferenceModels, _db, categoryModel, subCategoryModel, postCategoryModel, new DataCallback() {
            @Override
            public void initialDataReady() {
                pblistapostcategorias.setVisibility(View.INVISIBLE);
                // An empty result only shows a toast and leaves the current grid as it is. A
                // non-empty result always opens the grid with 2 columns, not favourites, with the
                // title and buttons as a tap on the 2-column button leaves them.
                if(commercialReferenceModels.size()>0) {
                    btn_refcomerciales_fav_bool = false;
                    cuadricula_referencias = 2;
                    rellenarRecyclerReferenciasComerciales("ver referencias de una postcategoria", 2);
                    desactivarTodosPulsados();
                    btncuadricula2_referencias.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_redondo_amarillo_bordenegro));
                    txttitulorefcom.setText("PRODUCTOS");
                } else {
                    _mainActivity.toast("No hay referencias comerciales de " + postCategoryModel.getName());
                }
            }
        });
    }

    /**
     * Only the breadcrumb text gets this typeface.
     */
    public void setTypeface(Typeface futuralight) {
        txtrutarefcomercial.setTypeface(futuralight);
    }

    /**
     * Rebuilds the three-level menu for areaSeleccionada: an adapter with one empty group per
     * category is installed at once, and the second and third levels fill in as the Firestore
     * queries return.
     */
    public void expandable() {
        expandableMenuTresNiveles = _mainActivity.findViewById(R.id.expandible_listview);
        expandableMenuTresNiveles.setFooterDividersEnabled(false);
        expandableMenuTresNiveles.setHeaderDividersEnabled(false);
        expandableMenuTresNiveles.setDividerHeight(0);

        // The indicator arrow sits near the right edge. For a 1080-pixel-wide screen where 60 and
        // 25 dips come out as 180 and 75 pixels, the bounds run from x = 900 to x = 1005.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        _mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int arrow_pos_padding_right = Utils.getPixelsFromDips(_mainActivity, 60);
        int arrow_pos_width = width - arrow_pos_padding_right;

        int arrow_pos2_padding_right = Utils.getPixelsFromDips(_mainActivity, 25);
        int arrow_pos2_width = width - arrow_pos2_padding_right;


        expandableMenuTresNiveles.setIndicatorBounds(arrow_pos_width, arrow_pos2_width);

        List<LinkedHashMap<String, ArrayList<String>>> menuHashMapList = new ArrayList<>();

        categoriasExpandable = new ArrayList<>();

        // Category names of the area; a missing entry becomes an empty list so the adapter still
        // gets a list.
        categoriasExpandable = DataHelper.hashAreasCategorias.get(areaSeleccionada);
        if (categoriasExpandable == null) {
            categoriasExpandable = new ArrayList<>();
        }


        // Category models of the area, with the same empty-list fallback; an area with no
        // categories gives an empty menu and starts no queries.
        activeCategories = DataHelper.hashAreasCategoriasCompl.get(areaSeleccionada);

        if (activeCategories == null) {
            activeCategories = new ArrayList<>();
        }


        ArrayList<ArrayList<String>> ChildList = new ArrayList<ArrayList<String>>();

        // One-item placeholder shown as the second level of a category whose subcategory query
        // returns no documents.
        ArrayList<String> vacio_sin_subcategorias = new ArrayList<>();
        vacio_sin_subcategorias.add("Sin subcategorias");
        HashMap<String, Integer> categoria_index = new HashMap<String, Integer>();

        ArrayList<String> ids_categorias = new ArrayList<>();



        // Generate Default Data for Expandable List View
        for (int i = 0; i < activeCategories.size(); i++) {

            // For each category, in order: an empty child list, an empty third-level map, and its
            // id recorded with its group position, so callbacks can find the group by id.
            CategoryModel categoriamodel = activeCategories.get(i);

            LinkedHashMap<String, ArrayList<String>> hashMap = new LinkedHashMap<String, ArrayList<String>>();

            ArrayList<String> refcommercial = new ArrayList<>();

            ChildList.add(refcommercial);

            categoria_index.put(categoriamodel.getId(), i);
            ids_categorias.add(categoriamodel.getId());

            menuHashMapList.add(hashMap);
        }

            // Installed before the queries start, so each callback updates the adapter already on
            // screen.
            threeLevelListAdapterAdapter = new ExpandableTercerNivelAdaptador(_mainActivity, categoriasExpandable, ids_categorias, categoria_index, ChildList, menuHashMapList);
            expandableMenuTresNiveles.setAdapter(threeLevelListAdapterAdapter);


        // Initialize Maps to Store Categories Subcategories and Post Categories
        activeSubCategoriesByCategory = new HashMap<>();

        // Both maps are replaced before any query starts, so a category or subcategory missing
        // from them has no completed query in this build.
        activePostCategoriesBySubCategory = new HashMap<>();

        for (int i = 0; i < activeCategories.size(); i++) {


            // One query per category: visible subcategories whose category_ids contain this id,
            // sorted by name. The results arrive in no fixed order across categories.
            CategoryModel categoriamodel = activeCategories.get(i);

            // Por cada categoria se descargan sus subcategorias visibles
            // y despues las postcategorias de cada subcategoria

            _db.collection("subcategory")
                    .whereEqualTo("is_visible", true)
                    .whereArrayContains("category_ids", categoriamodel.getId())
                    .orderBy("name")
                    .get().addOnCompleteListener(
                    new OnCompleteListener<QuerySnapshot>() {

                        @Override
                        public void onComplete(final Task<QuerySnapshot> task1) {

                            // A failed query stores nothing and leaves the group with its empty
                            // child list.
                            if (task1.isSuccessful()) {
                                ArrayList<String> nombres_subcategorias = new ArrayList<>();
                                List<SubCategoryModel> subcatmodels = new ArrayList<>();

                                for (final QueryDocumentSnapshot document1 : task1.getResult()) {
                                    SubCategoryModel subcategoryModel = document1.toObject(SubCategoryModel.class);
                                    subcategoryModel.setId(document1.getId());

                                    nombres_subcategorias.add(subcategoryModel.getName());
                                    subcatmodels.add(subcategoryModel);
                                }

                                // The category's subcategories are stored before their
                                // postcategory queries start, so a selection can resolve the
                                // category while third levels are still loading.
                                activeSubCategoriesByCategory.put(categoriamodel.getId(), subcatmodels);
                                getPostCategories(categoriamodel.getId(),subcatmodels);

                                // A category with no visible subcategories shows the placeholder
                                // entry instead of an empty group.
                                if (nombres_subcategorias.size() == 0){
                                    threeLevelListAdapterAdapter.updateSecondLevels(categoriamodel.getId(), vacio_sin_subcategorias);

                                } else {
                                    threeLevelListAdapterAdapter.updateSecondLevels(categoriamodel.getId(),nombres_subcategorias);

                                }




                            }
                        }

                    });
        }


    }


    /**
     * Starts one query per subcategory for the visible postcategories whose
     * visible_subcategory_ids contain its id, sorted by name; a subcategory list of zero starts
     * none. Each success stores its list, even an empty one, under the subcategory id and passes
     * the names to the adapter, keyed by category id and subcategory name.
     */
    private void getPostCategories(final String categoryId, final List<SubCategoryModel> subCategoryModels) {
        for (int i = 0; i < subCategoryModels.size(); i++) {
            final SubCategoryModel subCategoryModel = subCategoryModels.get(i);
            _db.collection("postcategory")
                    .whereEqualTo("is_visible", true)
                    .whereArrayContains("visible_subcategory_ids", subCategoryModel.getId())
                    .orderBy("name")
                    .get().addOnCompleteListener(
                    new OnCompleteListener<QuerySnapshot>() {

                        @Override
                        public void onComplete(final Task<QuerySnapshot> task) {

                            if (task.isSuccessful()) {
                                ArrayList<String> postCategoryNamesList = new ArrayList<>();
                                List<PostCategoryModel> postCategoryModels = new ArrayList<>();

                                for (final QueryDocumentSnapshot document : task.getResult()) {
                                    PostCategoryModel postCategoryModel = document.toObject(PostCategoryModel.class);
                                    postCategoryModel.setId(document.getId());

                                    postCategoryNamesList.add(postCategoryModel.getName());
                                    postCategoryModels.add(postCategoryModel);
                                }
                                // A stored empty list is what makes thirdLevelSelected leave this
                                // subcategory out of its filtered positions.
                                activePostCategoriesBySubCategory.put(subCategoryModel.getId(), postCategoryModels);

                                // An empty list gives the subcategory no third-level entries; a
                                // failed query stores nothing and calls nothing.
                                if (postCategoryModels.size() == 0) {
                                    ArrayList<String> cadena_vacia = new ArrayList<>();
                                    threeLevelListAdapterAdapter.updateLinkedMap(categoryId, subCategoryModel.getName(), cadena_vacia);
                                } else {
                                    threeLevelListAdapterAdapter.updateLinkedMap(categoryId, subCategoryModel.getName(), postCategoryNamesList);
                                }
                            }
                        }
                    });
        }

    }
}
