/*
 * Runs the app's main screen: one ViewFlipper (vfapp) holds every screen, and abrirVfapp switches
 * between them by a name string that it also stores in ventanaActual, which onBackPressed maps to
 * a parent screen. onCreate sets the layout, builds five presenters with the static database
 * handle, binds views and fonts in inicializaciones and shows "Espacios". The work that needs
 * loaded data waits for DataHelper's ready callback: opening the local SQLite file, filling lists,
 * reading the terms flag and attaching listeners. Several views, fonts and the database handle are
 * public static fields read by presenter classes. The bottom dock, the side drawer and the toolbar
 * search item are the three entry points that change screens or start other activities.
 */
package com.welsaria.usuario.mvp.main;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.welsaria.usuario.welsaria.Adaptador_tabLayout;
import com.welsaria.usuario.welsaria.ExpandableMenu.ExpandableTercerNivelAdaptador;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerEdificiosAdapter;
import com.welsaria.usuario.welsaria.Tablas.Familia;
import com.welsaria.usuario.welsaria.Tablas.Subfamilia;
import com.welsaria.usuario.mvp.Splash;
import com.welsaria.usuario.mvp.search.SearchActivity;
import com.welsaria.usuario.util.DataCallback;
import com.welsaria.usuario.util.DataHelper;
import com.welsaria.usuario.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

/**
 * Presenter objects hold most per-screen logic, while this activity owns screen switching, Back
 * navigation, the drawer, the local database and fonts.
 */
public class MainActivity extends AppCompatActivity {


    // VARIABLES GENERALES
    public static boolean terminosYCondiciones;

    /**
     * Text of the child tapped in the third-level list while the "Ciencia" dock tab is active; it
     * is the key used to look up the material code in Splash.hashMaterialesNombreCod.
     */
    public static String materialSeleccionado;
    /**
     * Gives a 90 ms vibration when some drawer items are chosen in abrir.
     */
    public static Vibrator vib;
    /**
     * Every screen is a child of this flipper; abrirVfapp finds a child by view id and shows it by
     * its index from indexOfChild, so changing the order of children in the layout does not affect
     * navigation.
     */
    public static ViewFlipper vfapp;
    static ViewFlipper vfciencia;
    /**
     * Assigned by crearbasededatosLocal inside the data-ready callback; the terms-and-conditions
     * methods query it directly.
     */
    public static SQLiteDatabase base;
    /**
     * Hidden by esconderProgressBar together with the presenters' progress bars.
     */
    public static ProgressBar pbrecyclermateriales;
    /**
     * The typeface fields from here down are filled from asset files in fuente, which runs during
     * inicializaciones.
     */
    public static Typeface verdanabold;
    public static Typeface futuralight;
    public static Typeface arialblack;
    public static Typeface videopac;
    public static Typeface futura;
    public static Typeface verdana;


    /**
     * Holds item.toString() of the chosen dock item; the third-level child listener compares it
     * with "Ciencia" and "Espacios" to decide what a tap does.
     */
    private String boton_actual_menudock = "Espacios"; // botón del menú inferior seleccionado
    /**
     * Uses the same names abrirVfapp accepts, because abrirVfapp writes its argument here before
     * switching screens.
     */
    protected String ventanaActual = "areas"; // esto sirve para controlar el boton atras
    /**
     * Either "filtros" or "subfamilias" once a materials screen has opened; onBackPressed uses it
     * to return from the materials screen to the screen that produced the results. The starting
     * single space matches neither value.
     */
    private String materialesEncontradosPor = " ";
    private RecyclerView rvmateriales_favoritos;


    // EXTRA CONTROLS
    private Integer cod_material_seleccionado_en_lista;
    /**
     * Rebuilt by cambiarEstiloRecyclerReferencias with the requested column count.
     */
    private GridLayoutManager glm;
    private GridLayoutManager glm2;
    private GridLayoutManager glm4;
    protected static int id;
    /**
     * Default bold and normal system typefaces, passed to PropertiesPresenter.initViews.
     */
    Typeface boldTypeface;
    Typeface normalTypeFace;
    /**
     * Position of the last child tapped in the third-level list, saved together with
     * materialSeleccionado.
     */
    long posicion_material_seleecionado_en_lista;
    public static ExpandableListView.OnChildClickListener escuchaMaterial;
    /**
     * Public and static, assigned in listeners(), so it stays null until the data-ready callback
     * has run.
     */
    public static ExpandableListView.OnChildClickListener escuchaTercerNivelMenu;
    Intent intent;
    /**
     * The order is required: the layout must be set before inicializaciones looks up views, and
     * vfapp must be assigned there before abrirVfapp uses it. Selecting the first dock item does
     * not trigger the dock listener, because that listener is only attached later, in the
     * callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Timestamps tagged "Time" mark how far startup has reached: main, main2, main3.
        Log.d("Time", "main"+new Date());
        setContentView(R.layout.activity_main);
        // The presenters are created before inicializaciones because it calls their initViews and
        // setTypeface methods.
        _buildingPresenter = new BuildingsPresenter(this);
        _manufacturerPresenter = new ManufacturersPresenter(base, this);
        _categoryPresenter = new CategoriesPresenter(base, this);

        _familiesPresenter = new FamiliesPresenter(base, this);

        _propertiesPresenter = new PropertiesPresenter(base, this);
        inicializaciones();
        abrirVfapp("Espacios"); // pestaña de Espacios por defecto
        menuDock.setSelectedItemId(R.id.botondock1);
        Log.d("Time", "main2"+new Date());
        // Everything that reads loaded data runs inside this callback; until it runs, no click
        // listeners are attached, so taps on buttons and list items do nothing.
        DataHelper.notifyOnReady(new DataCallback() {
            @Override
            public void initialDataReady() {
                Log.d("Time", "main3"+new Date());
                // Opens or creates the SQLite file named by this string; a different name would
                // give a separate file with fresh, empty tables. It must run before
                // selectTerminosyCondiciones, which queries base.
                crearbasededatosLocal("COAMMMMMv66");
                _categoryPresenter.selectReferenciasComerciales();
                _buildingPresenter.selectEdificios();
                _manufacturerPresenter.selectFabricantes();
                selectTerminosyCondiciones();
                favoritos();
                _manufacturerPresenter.rellenarListaAtributos();
                _buildingPresenter.rellenarRecyclerEdificios(DataHelper.lista_edificios, 1);
                listeners();


                // Another screen can open this activity with the "accion" extra; only this exact
                // text shows a manufacturer's commercial references, and any other value or a
                // missing extra keeps the default screen.
                intent = getIntent();
                String accion = intent.getStringExtra("accion");
                if (accion != null && accion.equals("ver referencias de un fabricante")) {
                    // ver referencias comerciales de un fabricante
                    _categoryPresenter.rellenarRecyclerReferenciasComerciales("ver referencias de un fabricante", 2);
                }


            }
        });


    }

    //// LISTENERS

    private void listeners() {
        // Each presenter attaches its own listeners first; the listeners below handle the buttons
        // and lists owned by this activity.
        _buildingPresenter.listeners();
        _manufacturerPresenter.listeners();
        _categoryPresenter.listeners();
        _familiesPresenter.listeners();
        _propertiesPresenter.listeners();

        // Resets the filter values, then clears the applied filters, in that order.
        btnborrarfiltros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _propertiesPresenter.ponerFiltrosACero();
                _propertiesPresenter.borrarTodosLosFiltros();
            }
        });
        // Sets the presenter mode, the result source and ventanaActual together, so that Back from
        // the materials list returns to the filter screen.
        btncienciafiltros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // // BUTTON FILTROS --------------------------------POR FILTROS
                _propertiesPresenter.ciencia_seleccionado = "filtros";
                materialesEncontradosPor = "filtros";
                ventanaActual = "materiales bolitas venimos de filtros";
                abrirVfapp("ciencia filtros");
            }
        });

        // The same three settings as the filter button, but for family browsing, so that Back
        // returns to the subfamily list.
        btnciencialista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // // BUTTON FAMILIAS ------------------------------- POR FAMILIAS
                _propertiesPresenter.ciencia_seleccionado = "lista";
                materialesEncontradosPor = "subfamilias";
                ventanaActual = "materiales bolitas venimos de subfamilias";
                abrirVfapp("ciencia familias");
            }
        });
        // Shows the materials matched by the current filters, or a toast if
        // PropertiesPresenter.materialModels is empty.
        precarga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PropertiesPresenter.materialModels.size()==0){
                    toast("No hay materiales con esas características");
                } else {
                    _propertiesPresenter.rellenarRecyclerMateriales(PropertiesPresenter.materialModels);
                }

            }
        });
        _propertiesPresenter.slider();
        // What a tap on a third-level child does depends on the active dock tab: in "Ciencia" it
        // resolves the tapped material, in "Espacios" the categories presenter handles it, and on
        // other tabs nothing happens. Returning false leaves the tap unconsumed, so the list's
        // default handling still runs.
        escuchaTercerNivelMenu = new ExpandableListView.OnChildClickListener() {//-------- AL TOCAR SUBFAMILIAS---------------------------
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int posnivel2, int material, long posnivel3) {
                if (boton_actual_menudock.equals("Ciencia")) {
                    pblistaciencia.setVisibility(View.VISIBLE);

                    materialSeleccionado = expandableListView.getExpandableListAdapter().getChild(posnivel2, (int) posnivel3).toString();
                    // The lookup is by exact name; a name missing from the map gives null, and
                    // String.valueOf then writes the text "null" into the query.
                    cod_material_seleccionado_en_lista = Splash.hashMaterialesNombreCod.get(materialSeleccionado);
                    posicion_material_seleecionado_en_lista = posnivel3;

                    cargarMateriales("Select * from materiales where cod_material = "+String.valueOf(cod_material_seleccionado_en_lista));

                }

                if (boton_actual_menudock.equals("Espacios")) {
                      _categoryPresenter.thirdLevelSelected(expandableListView, view, posnivel2, material, posnivel3);
                }
                return false;
            }
        };
        // item.toString() returns the item title, and that title is passed to abrirVfapp, so dock
        // titles must match its case labels ("Espacios", "Edificios", "Fabricantes", "Ciencia",
        // "Buscar"). Both favourites flags are cleared here, so choosing a dock tab leaves
        // favourites mode, which abrir turns on. Returning true marks the item as selected.
        menuDock.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                boton_actual_menudock = item.toString();
                vfapp.getDisplayedChild();
                _buildingPresenter.menuDockOnNavigationItemSelectedListener();

                _manufacturerPresenter.btn_fabricantes_fav_bool= _categoryPresenter.btn_refcomerciales_fav_bool =false;
                abrirVfapp(boton_actual_menudock);

                return true;
            }
        });


        // A null tint list makes the drawer show its icons in their own colours instead of a
        // single tint.
        menuIzquierda.setItemIconTintList(null);
        menuIzquierda.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The drawer is closed after handling the item, even when the item starts another
                // activity.
                abrir(item);
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                return true;
            }
        });

    }

    private void cargarMateriales(final String query) {
    }


    ////// LLAMADAS AL LAYOUT

    TextView txtlistacienciatitulo;
    LinearLayout precarga;
    TextView txtsubtituloareaseleccionada;
    Toolbar toolbar;
    /**
     * Side drawer menu; its items are handled by abrir.
     */
    NavigationView menuIzquierda;
    /**
     * Bottom navigation; its item titles double as screen names for abrirVfapp.
     */
    BottomNavigationView menuDock;
    ProgressBar pblistaciencia;



    TextView menuizq1;
    TextView menuizq2;
    TextView menuizq3;
    TextView menuizq4;

    // CATPROP
    TextView txtquimicas;
    TextView txtfisicas;
    TextView txtmecanicas;
    TextView txttermicas;
    TextView txtelectricas;
    TextView txtopticas;
    TextView txtacusticas;
    TextView txtmedioambientales;
    TextView txtfamiliastitulo;
    Random rand;
    ExpandableListView expandableMenuTresNiveles_ciencia;

    /**
     * Starts as an empty adapter; expandableCiencia replaces it with one built from the Splash
     * family and subfamily maps.
     */
    ExpandableTercerNivelAdaptador threeLevelListAdapterAdapterCiencia = new ExpandableTercerNivelAdaptador();


    // FAMILIAS CIENCIA
    ImageView btnciencialista;
    ImageView btncienciafiltros;

    // ---------------------------------------------sETTING UP UI-------------------------------------------

    private void inicializaciones() {
        // Every lookup below needs setContentView to have run; later steps such as fuente and
        // navigator call methods on these views and depend on them being assigned first.
        vfapp = findViewById(R.id.vfapp);
        pblistaciencia = findViewById(R.id.pblistaciencia);
        boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        normalTypeFace = Typeface.defaultFromStyle(Typeface.NORMAL);



        // ÁREAS EXPANDIBLES
        txtquimicas = findViewById(R.id.txtquimicas);
        txtfisicas = findViewById(R.id.txtfisicas);
        txtmecanicas = findViewById(R.id.txtmecanicas);
        txttermicas= findViewById(R.id.txttermicas);
        txtelectricas = findViewById(R.id.txtelectricas);
        txtopticas = findViewById(R.id.txtopticas);
        txtacusticas = findViewById(R.id.txtacusticas);
        txtmedioambientales = findViewById(R.id.txtmedioambientales);

        txtfamiliastitulo = findViewById(R.id.txtfamiliastitulo);
        txtmaderas = findViewById(R.id.txtmaderas);
        txtceramicas = findViewById(R.id.txtceramicas);
        txtmetales = findViewById(R.id.txtmetales);
        txtfibras = findViewById(R.id.txtfibras);
        txtcompuestos = findViewById(R.id.txtcompuestos);
        txtrocas= findViewById(R.id.txtrocas);
        txtvidrios= findViewById(R.id.txtvidrios);
        txtconglomerantes= findViewById(R.id.txtmconglomerantes);
        txtmsinteticos = findViewById(R.id.txtmsinteticos);

        //CATEGORÍAS
        txtsubtituloareaseleccionada = findViewById(R.id.txtsubtituloareaseleccionada);

        // MENU IZQUIERDA
        menuizq1 = findViewById(R.id.menuizq1);
        menuizq2 = findViewById(R.id.menuizq2);
        menuizq3 = findViewById(R.id.menuizq3);
        menuizq4 = findViewById(R.id.menuizq4);
        menuizq4 = findViewById(R.id.menuizqfacebook);
        menuizq4 = findViewById(R.id.menuizq4);
        menuizq4 = findViewById(R.id.menuizq4);

        // TITULOS
        txtbusquedaporcategorias = findViewById(R.id.txtbusquedaporcategorias);

        txtlistacienciatitulo = findViewById(R.id.txtlistacienciatitulo);
        txtmaterialbuscando = findViewById(R.id.txtmaterialbuscando);
        txtbusquedaporfamilias = findViewById(R.id.txtbusquedaporfamilias);
        txt_qs_1_importante = findViewById(R.id.txt_qs_1_importante);

        precarga = findViewById(R.id.precarga);
        btnciencialista = findViewById(R.id.btnciencialista);
        btncienciafiltros = findViewById(R.id.btncienciafiltros);

        rand = new Random();


        // Fetched once and stored statically for the vibrations in abrir.
        vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        toolbar = findViewById(R.id.toolbar);
        // Registering the toolbar as the action bar is what places the menu from
        // onCreateOptionsMenu, with the search item, in it.
        setSupportActionBar(toolbar);
        menuIzquierda = findViewById(R.id.menuIzquierda);
        menuIzquierda.setItemTextAppearance(R.style.menuizq);
        menuDock = findViewById(R.id.menudock);
        btnacondicionamiento = findViewById(R.id.btnacondicionamiento);
        btnobragruesa = findViewById(R.id.btnobragruesa);
        btnsolconstructivas = findViewById(R.id.btnsolconstructivas);
        btnespaciogrohe = findViewById(R.id.btnespaciogrohe);
        btnacabados = findViewById(R.id.btnacabados);
        btnborrarfiltros = findViewById(R.id.btnborrarfiltros);
        pbrecyclermateriales = findViewById(R.id.pbrecyclermateriales);
        vfciencia = findViewById(R.id.vfciencia);


        // Presenters receive the activity so they can look up their own views; expandable runs
        // after the categories presenter has its views.
        _buildingPresenter.initViews(this);
        _manufacturerPresenter.initViews(this);
        _categoryPresenter.initViews();
        _familiesPresenter.initViews(this);
        _propertiesPresenter.initViews(this, normalTypeFace, boldTypeface);

        _categoryPresenter.expandable();
        // Needs toolbar, assigned above, to attach the drawer toggle.
        navigator();

        // Runs last because it sets typefaces on the text views found above and on the presenters'
        // views.
        fuente();
        vfapp.getLayoutParams();
    }



    /**
     * Shows milliseconds since Splash.tiempoInicio as a toast; with a start of 1000 and a current
     * time of 3500 it shows "2500".
     */
    private void tiempo() {
        long l = System.currentTimeMillis();
        toast(String.valueOf(l-Splash.tiempoInicio));
    }
    /**
     * Typeface.createFromAsset reads a font file from the APK assets folder, so each file name
     * must match an asset exactly. The results are kept in static fields for other classes, then
     * applied to this activity's titles and passed on to the presenters.
     */
    private void fuente() {
        arialblack = Typeface.createFromAsset(getAssets(), "fonts/ArialBlack.ttf");
        videopac = Typeface.createFromAsset(getAssets(), "fonts/Videopac.ttf");
        futura = Typeface.createFromAsset(getAssets(), "fonts/Futurabold.ttf");
        futuralight = Typeface.createFromAsset(getAssets(), "fonts/Futura light.ttf");



        txtbusquedaporcategorias.setTypeface(futuralight);
        txtsubtituloareaseleccionada.setTypeface(futuralight);
        _categoryPresenter.setTypeface(futuralight);



        txtmaterialbuscando.setTypeface(futura);
        txtquimicas.setTypeface(arialblack);
        txtfisicas.setTypeface(arialblack);
        txtmecanicas.setTypeface(arialblack);
        txttermicas.setTypeface(arialblack);
        txtelectricas.setTypeface(arialblack);
        txtopticas.setTypeface(arialblack);
        txtacusticas.setTypeface(arialblack);
        txtmedioambientales.setTypeface(arialblack);

        txtfamiliastitulo.setTypeface(arialblack);
        txtmaderas.setTypeface(arialblack);
        txtceramicas.setTypeface(arialblack);
        txtmetales.setTypeface(arialblack);
        txtfibras.setTypeface(arialblack);
        txtcompuestos.setTypeface(arialblack);
        txtrocas.setTypeface(arialblack);
        txtvidrios.setTypeface(arialblack);
        txtconglomerantes.setTypeface(arialblack);
        txtmsinteticos.setTypeface(arialblack);

        txtbusquedaporfamilias.setTypeface(futuralight);
        txtlistacienciatitulo.setTypeface(futura);
        txt_qs_1_importante.setTypeface(futura);

        verdana = Typeface.createFromAsset(getAssets(), "fonts/Verdana.ttf");
        verdanabold = Typeface.createFromAsset(getAssets(), "fonts/verdanabold.ttf");

        _categoryPresenter.setTypeface(futuralight);
        _familiesPresenter.setTypeface(futura);
        _manufacturerPresenter.setTypeface(futuralight);
        _propertiesPresenter.setTypeFace(futura, futuralight);

    }

    // true si el texto tiene algo más que espacios y saltos de línea
    private boolean comprobarQueHayDatos(String strJson) {
        boolean hayDatos = true;


        strJson=strJson.trim();
        strJson=strJson.replace("\n", "");

        if (strJson.equals("")) {
            hayDatos=false;
        }

    return  hayDatos;
    }

    /**
     * Asks the buildings, manufacturers and categories presenters to reset their pressed-button
     * state.
     */
    private void desactivarTodosPulsados() {
        _buildingPresenter.desactivarTodosPulsados(this);
        _manufacturerPresenter.desactivarTodosPulsados(this);
        _categoryPresenter.desactivarTodosPulsados();
    }


    BuildingsPresenter _buildingPresenter;
    ManufacturersPresenter _manufacturerPresenter;
    CategoriesPresenter _categoryPresenter;
    FamiliesPresenter _familiesPresenter;
    PropertiesPresenter _propertiesPresenter;

    /**
     * Rebuilds both grid layout managers and the categories presenter's reference list with the
     * given number of columns.
     */
    private void cambiarEstiloRecyclerReferencias(int columnas) {
        glm = new GridLayoutManager(this, columnas);
        glm2 = new GridLayoutManager(this, columnas);
        _categoryPresenter.cambiarEstiloRecyclerReferencias(columnas);
        

    }


    /**
     * Builds a send intent with one recipient, a subject and a body taken from the three
     * EditTexts; with no chooser, the system decides which app receives it.
     */
    private void enviarCorreo() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("plain/text");
            String[] destinatarios={etemail.getText().toString()};
        i.putExtra(Intent.EXTRA_EMAIL, destinatarios);
        i.putExtra(Intent.EXTRA_SUBJECT, etasunto.getText().toString());
        i.putExtra(Intent.EXTRA_TEXT,etmensaje.getText());
        startActivity(i);
    }
    TextView txtbusquedaporcategorias;
    TextView txtmaterialbuscando;
    TextView txtbusquedaporfamilias;

    //----- UI FAMILIAS-----

    TextView txtmaderas;
    TextView txtceramicas;
    TextView txtmetales;
    TextView txtfibras;
    TextView txtcompuestos;
    TextView txtrocas;
    TextView txtvidrios;
    TextView txtconglomerantes;
    TextView txtmsinteticos;

    TextView txt_qs_1_importante;
    TextView txt_qs_2_importante;
    TextView txt_qs_3_no_importante;
    TextView txt_qs_4_importante;
    TextView txt_qs_5_no_importante;
    TextView txt_qs_6_importante;
    TextView txt_qs_7_no_importante;
    TextView txt_qs_8_importante;
    TextView txt_qs_9_no_importante;
    TextView txt_qs_10_importante;
    TextView txt_qs_11_no_importante;


    HashMap<String, Integer> listaFiltros;


    EditText etemail;
    EditText etasunto;
    EditText etmensaje;


    /**
     * Adds a row ('0','si') and sets the flag at once. Each call adds another row;
     * selectTerminosyCondiciones reads the second column of the last row its cursor returns.
     */
    public void insertarAceptoTérminosYCondiciones(String acepto_condiciones) {
        base.execSQL("INSERT into aceptoterminos values ('0','si')");
        terminosYCondiciones=true;
    }

    /**
     * Column index 1 is the aceptoterminos column, matching the table created in
     * crearbasededatosLocal. With an empty table, variable stays "" and the result is false, so
     * acceptance is recorded only by a row whose value is "si".
     */
    private boolean selectTerminosyCondiciones() {
        terminosYCondiciones=false;
        Cursor c = base.rawQuery("SELECT * FROM aceptoterminos", null);
        c.getColumnCount();

        String variable="";

        while (c.moveToNext()) {

            variable = c.getString(1);
        }
        c.close();
        if (variable.equals("si")){
            terminosYCondiciones=true;
        } else {
            terminosYCondiciones=false;
        }
        return terminosYCondiciones;
    }



    //---------------------SQLite------------------------------------------------

    public void crearbasededatosLocal(final String campocoam) {
        // SQLiteOpenHelper calls onCreate only when the file does not exist yet, so the tables are
        // created once per database name. The version stays 1, so onUpgrade is not called for an
        // existing file. getWritableDatabase opens the file at once and returns the handle kept in
        // base; the helper itself is not stored.
        base = new SQLiteOpenHelper(this, campocoam, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {

                // Table for commercial references: a code, name, manufacturer, area, category
                // chain, description and photo.
                db.execSQL("create table referenciascomerciales (_id varchar(100),COD_REF_COMERCIAL NUMBER, " +
                        "NOMBRE_REF_COMERCIAL varchar(100), " +
                        "FABRICANTE varchar(100)," +
                        "AREA varchar(100), " +
                        "CATEGORIA varchar(100), " +
                        "SUBCATEGORIA varchar(100), " +
                        "POSTCATEGORIA varchar(100), " +
                        "DESCRIPCION varchar(100), " +
                        "FOTO varchar(100))");

                // Table for manufacturers, with contact fields, social profile columns and an
                // attributes column.
                db.execSQL("create table fabricantes (_id varchar(100),cod_fabricante varchar(50), " +
                        "nombre_fabricante varchar(100), " +
                        "email varchar(100), " +
                        "web varchar(100), " +
                        "telefono varchar(100), " +
                        "foto varchar(100), " +
                        "instagram varchar(100), " +
                        "facebook varchar(100), " +
                        "twitter varchar(100), " +
                        "linkedin varchar(100), " +
                        "youtube varchar(100),"+
                        "descripcion varchar(100),"+
                        "atributos varchar(100))");

                // Table for buildings: name, date, image, studio, architects, location, awards,
                // report, folder and photo credits.
                db.execSQL("create table edificios (_id varchar(100),cod_edificio NUMBER," +
                        " nombre_edificio varchar(100), " +
                        "fecha number, " +
                        "imagen varchar(100), " +
                        "estudio varchar(100), " +
                        "arquitectos varchar(100), " +
                        "localizacion varchar(100), " +
                        "premios varchar(100), " +
                        "memoria varchar(100), " +
                        "directorio varchar(100)," +
                        "CREDITOS_FOTOGRAFIA varchar(100))");

                // Two columns; the second holds "si" once the terms have been accepted.
                db.execSQL("create table aceptoterminos (_id varchar(100), aceptoterminos varchar(100))");

                Log.v("onCreate", "creando tabla");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            }
        }.getWritableDatabase();

    }


    // BOTON ATRAS

    @Override
    public void onBackPressed() {
        // "salir" closes this activity; a screen with no branch here gets the system's Back.
        boolean accionRealizada = false;
        // Each branch sets accionRealizada, so only the first matching screen name acts. This is
        // needed because abrirVfapp rewrites ventanaActual: from "materiales bolitas venimos de
        // subfamilias" it opens "cargar subfamilias", and without the flag the test for "cargar
        // subfamilias" below would also match and move on to "ciencia familias", stepping back
        // twice.
        if (ventanaActual.equals("materiales bolitas venimos de subfamilias")) {
            abrirVfapp("cargar subfamilias");
            accionRealizada = true;
        }
        if (ventanaActual.equals("materiales bolitas venimos de filtros")&& !accionRealizada ) {
            abrirVfapp("ciencia filtros");
            accionRealizada = true;
        }
        if (ventanaActual.equals("recycler referencias comerciales")&& !accionRealizada) {
            abrirVfapp("area seleccionada");
            accionRealizada = true;
        }
        if (ventanaActual.equals("area seleccionada")&& !accionRealizada ) {
            abrirVfapp("areas");
            accionRealizada = true;
        }
        // Fabricantes, Espacios and Edificios are top-level dock screens, so Back from them closes
        // the activity through "salir".
        if (ventanaActual.equals("Fabricantes") && !accionRealizada) {
            abrirVfapp("salir");
            accionRealizada = true;
        }
        if (ventanaActual.equals("Espacios") && !accionRealizada ) {
            abrirVfapp("salir");
            accionRealizada = true;
        }
        if (ventanaActual.equals("Edificios") && !accionRealizada) {
            abrirVfapp("salir");
            accionRealizada = true;
        }
        if (ventanaActual.equals("ciencia familias") && !accionRealizada) {
            abrirVfapp("Ciencia");
            accionRealizada = true;
        }
        if (ventanaActual.equals("ciencia filtros") && !accionRealizada) {
            abrirVfapp("Ciencia");
            accionRealizada = true;
        }
        if (ventanaActual.equals("cargar subfamilias") && !accionRealizada) {
            abrirVfapp("ciencia familias");
            accionRealizada = true;
        }
        // Both materials screens return to the screen the results came from, which abrirVfapp
        // recorded in materialesEncontradosPor when it showed the list.
        if ((ventanaActual.equals("materiales bolitas")|| ventanaActual.equals("materiales bolitas families")) && !accionRealizada) {

            if (materialesEncontradosPor.equals("filtros")) {
                abrirVfapp("ciencia filtros");
                accionRealizada = true;
            } else if (materialesEncontradosPor.equals("subfamilias")&& !accionRealizada) {
                abrirVfapp("cargar subfamilias");
                accionRealizada = true;
            }
        }
        if (ventanaActual.equals("recycler fabricantes") && !accionRealizada) {
            abrirVfapp("atributos");
            accionRealizada = true;
        }
        // Screen names with no branch above, such as "areas", "Ciencia", "favoritos",
        // "quienessomos" or "atributos", fall through to the system Back.
        if (!accionRealizada) {
            super.onBackPressed();
        }
    }

    /**
     * Records the name before switching so Back handling sees the new screen. A name that matches
     * nothing only updates ventanaActual and leaves the displayed child unchanged. The materials
     * names are handled before the switch because the switch has no case for them.
     */
    protected void abrirVfapp(String donde) {
        ventanaActual = donde;
          if (donde.equals("atributos")) {
            vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.atributos)));
        }
        if (donde.equals("materiales bolitas")|| (donde.equals("materiales bolitas families"))) {
             vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.materiales)));
            String numero;
            if (ventanaActual.equals("")){}
            // The count comes from the families presenter or the properties presenter depending on
            // the name; with 12 models the label reads "12 materiales encontrados". The name also
            // sets materialesEncontradosPor for Back.
            if (donde.equals("materiales bolitas families")) {
                numero=FamiliesPresenter.materialModels.size()+" "+"materiales encontrados";
                materialesEncontradosPor = "subfamilias";
            } else {
                numero = PropertiesPresenter.materialModels.size() + " " + "materiales encontrados";
                materialesEncontradosPor = "filtros";
            }
            _propertiesPresenter.updateMaterialText(numero);
        }
        switch (donde) {

            case ("ciencia familias"):
                vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.familias)));
                break;
            case ("cargar subfamilias"):
                vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.subfamilias)));
                break;
            case ("ciencia filtros"):
                vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.cienciafiltros)));
                break;
            case ("quienessomos"):
                vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.quienessomos)));
                break;
            // Rebuilds the favourites pager before showing it, so the tabs reflect the current
            // data each time the screen opens.
            case "favoritos":
                favoritos();
                vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.favoritos)));
                break;
            // The "Buscar" dock tab shows the filter screen and puts the properties presenter in
            // filter mode.
            case ("Buscar"):
                _propertiesPresenter.ciencia_seleccionado = "filtros";
                vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.cienciafiltros)));
                break;
            case ("areas"):
                vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.areasbueno)));
                break;
            // "areas" and "Espacios" show the same child, but Back treats them differently:
            // "Espacios" closes the activity, while "areas" falls through to the system Back.
            case ("Espacios"):
                vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.areasbueno)));
                break;
            case ("Edificios"):
                vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.edificios)));
                break;
            case ("Fabricantes"):
                vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.atributos)));
                break;
            case ("atributos"):
                vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.atributos)));
                break;
            case ("Ciencia"):
                vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.cienciaescoger)));
                break;
            case ("area seleccionada"):
              vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.areaseleccionada)));
              // Both screens reached from the area list call botonAtrasMenuIzquierda after being
              // shown.
              botonAtrasMenuIzquierda();
              break;
            case ("recycler referencias comerciales"):
                vfapp.setDisplayedChild(vfapp.indexOfChild(findViewById(R.id.rlrefcomerciales)));
                botonAtrasMenuIzquierda();
                break;
            // finish closes this activity and does not change vfapp.
            case ("salir"):
                finish();
                break;
        }
    }

    private void botonAtrasMenuIzquierda() {
    }

    /**
     * Hides the progress indicators of this activity and of the manufacturers, properties and
     * families presenters in one call, some through their static fields.
     */
    protected void esconderProgressBar(){
        pblistaciencia.setVisibility(View.INVISIBLE);
        ManufacturersPresenter.pblistaatributos.setVisibility(View.INVISIBLE);
        _propertiesPresenter.esconderProgressBar();

        FamiliesPresenter.pblistasubfamilias.setVisibility(View.INVISIBLE);
        MainActivity.pbrecyclermateriales.setVisibility(View.INVISIBLE);
    }

    ImageView btnsolconstructivas;
    ImageView btnobragruesa;
    ImageView btnespaciogrohe;

    ImageView btnacondicionamiento;
    ImageView btnacabados;
    ImageView btnborrarfiltros;

    /**
     * Cases 2 and 3 set only one direction, so the other direction keeps whatever animation was
     * set before; numbers outside 0–5 change nothing.
     */
    private void animacion(int animacion) {
        switch (animacion) {
            case (0): {
                vfapp.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.leftin));
                vfapp.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.leftout));
                break;
            }
            case (1): {
                vfapp.setInAnimation((AnimationUtils.loadAnimation(this, R.anim.fadein)));
                vfapp.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.fadeout));
                break;
            }

            case (2): {
                vfapp.setOutAnimation((AnimationUtils.loadAnimation(this, R.anim.slidedown)));
                break;
            }
            case (3): {
                vfapp.setInAnimation((AnimationUtils.loadAnimation(this, R.anim.slideup)));
                break;
            }

            case (4): {
                vfapp.setInAnimation((AnimationUtils.loadAnimation(this, R.anim.zoomout)));
                vfapp.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.zoomin));
                break;
            }
            case (5): {
                vfapp.setInAnimation((AnimationUtils.loadAnimation(this, R.anim.hacialaderecha)));
                vfapp.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.zoomin));

                break;
            }
        }
    }

    /**
     * The three social items open a profile page through a VIEW intent by menu id. The other items
     * are matched by their title text, so a menu title that differs from these strings does
     * nothing.
     */
    private  void abrir (MenuItem item){
        switch (item.getItemId()) {
            case (R.id.menuizqinstagram):
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/example/")));
                break;

            case (R.id.menuizqfacebook):
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/example/")));
                break;
            case (R.id.menuizqlinke): {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.linkedin.com/company/example/")));
                break;
            }
            default : {

                if (item.toString().equals("Quienes somos")) {
                    vib.vibrate(90);
                    abrirVfapp("quienessomos");
                }

                // Favourites mode is turned on in the buildings, manufacturers and categories
                // presenters before the screen opens; choosing a dock tab turns the two flags off
                // again.
                if (item.toString().equals("Favoritos")) {
                    _buildingPresenter.favMenuOpen();
                    _manufacturerPresenter.btn_fabricantes_fav_bool=true;
                    _categoryPresenter.btn_refcomerciales_fav_bool=true;
                    vib.vibrate(90);

                    abrirVfapp("favoritos");
                }

                if (item.toString().equals("Compartir App")) {
                    vib.vibrate(90);
                    redesSociales();
                }


                if (item.toString().equals("Quienes somos")) {

                }


                if (item.toString().equals("Configuracioón")) {


                }


                if (item.toString().equals("Contacto Materioteca")) {
                    llamar("910000000");
                }

            }


        }



    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no
     * call permission is needed.
     */
    private void llamar (String telefono){
        Intent intentllamar = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", telefono, null));
        startActivity(intentllamar);
    }


    private void desactivarBotonesCatProp() {
    }

    /**
     * Shares a fixed promotional text through the system chooser, so the user picks the target
     * app.
     */
    private void redesSociales() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT,"Descárgate la app Welsaria y podrás acceder a todo el contenido del Archivo Ejemplo, a la mayor base de datos de materiales del mundo y... mucho mas!");

        startActivity(Intent.createChooser(share,"Share with"));
    }

    /**
     * Family names and Family objects taken from Splash; expandableCiencia keeps their order, so
     * index i in both lists is the same family.
     */
    static ArrayList<String> familiasExpandableCiencia;
    static ArrayList<Familia> familiasExpandableCienciaCompl;
    /////-------------------FAMILIAS CIENCIA ------------------------

    private void expandableCiencia() {
        // Builds the three-level family list: first level family names, second level a map from
        // subfamily name to material names for each family, and third level the subfamily names
        // for each family. Entry i of each data set belongs to family i.
        expandableMenuTresNiveles_ciencia =  findViewById(R.id.expandible_listview_ciencia);
        expandableMenuTresNiveles_ciencia.setFooterDividersEnabled(false);
        expandableMenuTresNiveles_ciencia.setHeaderDividersEnabled(false);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The group arrow is placed between 60 and 25 units in from the right edge, as converted
        // by Utils.getPixelsFromDips. If a 1080-pixel-wide screen makes the helper return 180 and
        // 75, the bounds are 900 to 1005.
        int originalGroupIndicatorReadingEndMargin = metrics.widthPixels - Utils.getPixelsFromDips(this, 60);
        int last_position_flecha = metrics.widthPixels - Utils.getPixelsFromDips(this, 25);

        expandableMenuTresNiveles_ciencia.setIndicatorBounds(originalGroupIndicatorReadingEndMargin,last_position_flecha);


        //-----------------segundo y tercer nivel

        ArrayList<LinkedHashMap<String, ArrayList<String>>> secondLevelDataSet = new ArrayList<>();
        familiasExpandableCiencia = Splash.lista_familias_str;
        familiasExpandableCienciaCompl = Splash.lista_familias;

        ArrayList<ArrayList<String>> thirdLevelDataSet = new ArrayList<>();

        ArrayList<String> todosMateriales = new ArrayList<>();
        ArrayList<String> sinsubfamilia= new ArrayList<>();


        LinkedHashMap<String, ArrayList<String>> linkedHashMapFamilia;

        // bucle
        for (int i = 0; i < familiasExpandableCienciaCompl.size(); i++) {

            // LinkedHashMap keeps subfamilies in the order of the Splash list; two subfamilies
            // with the same name collapse into one entry.
            linkedHashMapFamilia = new LinkedHashMap<>();

            // Leo un familia -> Consigo su lista de subfamilia -> No tiene, esa subfamilia queda vacio
            int cod_familia = familiasExpandableCienciaCompl.get(i).getCod_familia();
            ArrayList<String> lista_subfamilias_de_una_familia= Splash.hashFamiliasSubfamilias.
                    get(cod_familia);
            ArrayList<Subfamilia> lista_subfamilias_de_una_familia_compl= Splash.hashFamiliasSubfamiliasCompl.
                    get(cod_familia);
            if (lista_subfamilias_de_una_familia==null){
                linkedHashMapFamilia.put("Sin subfamilia", sinsubfamilia);
                thirdLevelDataSet.add(todosMateriales);
            } else {
                todosMateriales = new ArrayList<>();
                for (Subfamilia subfamilia : lista_subfamilias_de_una_familia_compl) {
                   ArrayList<String> materiales= Splash.hashSubfamiliasMateriales.get(subfamilia.getCod_subfamilia());
                   if (materiales==null) {
                       linkedHashMapFamilia.put(subfamilia.getNombre_subfamilia(), todosMateriales);
                   } else {
                        linkedHashMapFamilia.put(subfamilia.getNombre_subfamilia(), materiales);
                   }
                }
                thirdLevelDataSet.add(lista_subfamilias_de_una_familia);
            }
            secondLevelDataSet.add(linkedHashMapFamilia);

        }
        threeLevelListAdapterAdapterCiencia = new ExpandableTercerNivelAdaptador(
                this, familiasExpandableCiencia, new ArrayList<String>(),
                new HashMap<String, Integer>(), thirdLevelDataSet, secondLevelDataSet);
        // Replaces the empty adapter created with the field.
        expandableMenuTresNiveles_ciencia.setAdapter(threeLevelListAdapterAdapterCiencia);

    }

    /**
     * The toggle puts the drawer icon on the toolbar and opens and closes the drawer; syncState
     * makes the icon match the drawer's current state.
     */
    private void navigator() {
        //----------DESPLEGABLE-------------------

        DrawerLayout drawer = findViewById (R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,drawer,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
    }

    RecyclerEdificiosAdapter adaptadorFavoritos_edificios;
    /**
     * The adapter gets its page count from the tabs defined on the TabLayout, so pages and tabs
     * line up.
     */
    private void favoritos() {
        ViewPager viewPager=findViewById (R.id.viewpagetTab);
        TabLayout tabLayout=findViewById(R.id.tabs);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAppSecundario));

        viewPager.setCurrentItem(0);
        viewPager.setAdapter(new Adaptador_tabLayout(getSupportFragmentManager(), tabLayout.getTabCount()));
        // Each call registers a page listener and a tab listener, after removing the ones an
        // earlier call attached to the same views.
        viewPager.clearOnPageChangeListeners();
        tabLayout.clearOnTabSelectedListeners();
        // Page swipes move the tab indicator, and tab taps below move the pager, keeping the two
        // in step both ways.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Adds the search menu to the toolbar set in inicializaciones.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Long-duration toast, used for empty-result and timing messages.
     */
    public void toast(String mensaje){
        Toast.makeText(this, mensaje, Toast.LENGTH_LONG).show();
    }
}
