/*
 * Shows one building as a card page with a photo carousel, name, architects, description, purpose,
 * firm, size and awards, plus like and share buttons. A ViewFlipper holds four screens: main,
 * areas, categories and references. The pantalla string records which one is showing, so the back
 * arrows can step one level up. The references button loads the building's external commercial
 * references through DataHelper. The callback groups them by area and category and opens the areas
 * list, then each pick narrows the list until a reference opens a manufacturer search.
 */
package com.welsaria.usuario.welsaria.Panatallas_finales;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.toolbox.StringRequest;
import com.google.firebase.firestore.FirebaseFirestore;
import com.welsaria.usuario.db.model.BuildingDBModel;
import com.welsaria.usuario.welsaria.AdaptadorListViewPersonalizado;
import com.welsaria.usuario.welsaria.AutoScrollViewPager;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.Tablas.Edificio;
import com.welsaria.usuario.welsaria.ViewPagerAdapterEdificio;
import com.welsaria.usuario.model.ExtermalCommercialReferenceModel;
import com.welsaria.usuario.mvp.main.BuildingsPresenter;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.welsaria.usuario.mvp.search.SearchResultActivity;
import com.welsaria.usuario.task.building.GetBuildingTask;
import com.welsaria.usuario.task.building.InsertBuildingTask;
import com.welsaria.usuario.util.Constants;
import com.welsaria.usuario.util.DataCallback;
import com.welsaria.usuario.util.DataHelper;
import com.welsaria.usuario.util.analytics.AnalyticsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Edificio_grande extends Fragment {

    public interface FragmentOnBackClickInterface {
        void onClick();
    }

    private ImageView ivatrasreferencias, ivatrascategorias, ivatrasareas;
    TextView awardsTextView, useTextView, sizeTextView, txtpremiosinutil, manufacturerTextView;
    /**
     * Name of the flipper screen now shown. It only ever holds one of the four strings tested in
     * vfEdficiosAbrir, and atras reads it to choose the screen above.
     */
    String pantalla = "zona principal";

    ViewFlipper vfedificio;
    ListView lvareasexternas, lvcategoriasexternas,lvreferenciasext;
    public StringRequest respuesta;
    private int id = 0;
    private String ventanaActual = "principal";

    // Each page keeps its own maps, so a neighbouring page's load does not replace them.
    Map<String, ArrayList<String>> hashNombreAreaNombreCategoria = new HashMap<>();
    /**
     * Keyed by category name alone, not by area, so a category name that appears under two areas
     * gathers the references of both into one list.
     */
    Map<String, ArrayList<String>> hashNombreCategoriaNombreRefExt = new HashMap<>();
    /**
     * Static, so every card shares it: it holds the upper-cased reference names from whichever
     * card loaded last, and the reference click on any card looks names up here.
     */
    public static Map<String,ExtermalCommercialReferenceModel> hashRefExtPorNombre = new HashMap<>();
    /**
     * Filled in place by DataHelper and read in the load callback; each load replaces it with a
     * fresh empty list before the request starts.
     */
    public static ArrayList<ExtermalCommercialReferenceModel> lista_referencias_comerciales_externas;
    public static ArrayList<String> lista_referencias_comerciales_externas_str;
    public static ArrayList<String> lista_areas_externas; // LISTA PARA RELLENAR LA VENTANA FLIPPER AREAS EXTERNAS
    public static ArrayList<String> lista_categorias_externas;
    private String area_ext_seleccionada,cat_ext_seleccionada,ref_ext_seleccionada,html_ref_comerciales_ext;

    private GridLayoutManager glm;

    private TextView txtsubtitulo_zona_area_ext,txtsubtitulo_zona_categoria_ext,txtsubtitulo_zona_referencia_ext,txttitulorefext,txttituloareas,txttitulocategorias;

    FirebaseFirestore _db;

    BuildingDBModel ed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // INFLO MI PROPIO XML AQUI
        return inflater.inflate(R.layout.modelo_tarjeta_edificio_grande, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // Runs each time the pager makes this page the visible one, so an analytics select
            // event tagged "building" is logged per showing.
            AnalyticsUtils.Companion.selectItem(getActivity(), ed.getId(), ed.getName(),"building");
        }
    }

    @Override
    public void onViewCreated(View vista, Bundle savedInstanceState) {
        super.onViewCreated(vista, savedInstanceState);
        _db = FirebaseFirestore.getInstance();

        vfedificio = vista.findViewById(R.id.vfedificio);
        // Starts on the first child while pantalla starts as "zona principal"; atras relies on the
        // two agreeing, so the main screen has to stay first in the flipper.
        vfedificio.setDisplayedChild(0);

        TextView NombreEdificioArriba = vista.findViewById(R.id.txtnombre);
        txtpremiosinutil = vista.findViewById(R.id.txtpremiosinutil);
        TextView Credito_fotografia = vista.findViewById(R.id.txtcreditosfotografia);
        TextView sub = vista.findViewById(R.id.txtsubtitulo);
        TextView descripcion = vista.findViewById(R.id.txtproyecto);
        TextView notaclave = vista.findViewById(R.id.txtarquitectos);
        Button btnverrefecialesdeunedificio = vista.findViewById(R.id.btnverrefcomercialesdeunedificio);

        awardsTextView = vista.findViewById(R.id.awards_text);
        useTextView = vista.findViewById(R.id.txt_use);
        sizeTextView = vista.findViewById(R.id.txt_size);
        manufacturerTextView = vista.findViewById(R.id.txt_manufacturer);
        // ed is set through the one-argument constructor, or from the arguments when the system
        // recreates the page; this method and setUserVisibleHint read it without a null check.
        String[] imagenes_edificio_separadas = ed.getPhotoUrl().split("%20%");
        // The photo field holds several URLs joined by the literal "%20%" (split takes a regex,
        // but this one has no special characters). For example "a.jpg%20%b.jpg" gives two carousel
        // pages, and a field with no separator gives one.
        final ArrayList<String> imagenes_array_final = new ArrayList<String>();

        Collections.addAll(imagenes_array_final, imagenes_edificio_separadas);

        AutoScrollViewPager imagenviewpager = vista.findViewById(R.id.autoViewPager);
        // Auto-scroll is started and configured before the adapter is attached.
        imagenviewpager.startAutoScroll();
        imagenviewpager.setInterval(2100);
        imagenviewpager.setCycle(true);
        imagenviewpager.setStopScrollWhenTouch(true);
        imagenviewpager.setAutoScrollDurationFactor(9.0);
        imagenviewpager.setAdapter(new ViewPagerAdapterEdificio(getContext(), imagenes_array_final));

        ImageView btnlike = vista.findViewById(R.id.btnlike);
        ImageView btnshare = vista.findViewById(R.id.btnshare);

        // When the presenter's static flag is set, the like button is hidden with INVISIBLE, which
        // keeps its space in the layout, and the saving path below can't be reached from this
        // card.
        if (BuildingsPresenter.btn_edificios_fav_bool){ ///COMPROBADOR SI PROVIENE de favoritos/posts de las categorias o no
            btnlike.setVisibility(View.INVISIBLE);
        }

        lvareasexternas = vista.findViewById(R.id.lvareasexternas);
        lvcategoriasexternas = vista.findViewById(R.id.lvcategoriasexternas);
        lvreferenciasext = vista.findViewById(R.id.lvreferenciasext);
        txtsubtitulo_zona_referencia_ext = vista.findViewById(R.id.txtsubtitulo_zona_referencia_ext);
        txtsubtitulo_zona_categoria_ext = vista.findViewById(R.id.txtsubtitulo_zona_categoria_ext);
        txtsubtitulo_zona_area_ext = vista.findViewById(R.id.txtsubtitulo_zona_area_ext);

        txttitulocategorias = vista.findViewById(R.id.txttitulocategorias);

        txttituloareas = vista.findViewById(R.id.txttituloareas);

        ivatrasareas = vista.findViewById(R.id.ivatrasareas);
        ivatrasreferencias = vista.findViewById(R.id.ivatrasreferencias);
        ivatrascategorias = vista.findViewById(R.id.ivatrascategorias);


        // All three back arrows share atras, which works out the screen above from pantalla, so
        // each arrow needs no screen of its own.
        ivatrasareas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    atras();
                }
        });
        ivatrasreferencias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                atras();
            }
        });
        ivatrascategorias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    atras();
            }
        });

        txtsubtitulo_zona_referencia_ext.setTypeface(MainActivity.futuralight);
        txtsubtitulo_zona_categoria_ext.setTypeface(MainActivity.futuralight);
        txtsubtitulo_zona_area_ext.setTypeface(MainActivity.futuralight);
        txttituloareas.setTypeface(MainActivity.futura);
        txttitulocategorias.setTypeface(MainActivity.futura);

        lvreferenciasext.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item text is the reference name as stored in
                // hashNombreCategoriaNombreRefExt, with its original case.
                ref_ext_seleccionada = lvreferenciasext.getItemAtPosition(i).toString();
                String manufacturerId = null;
                // Keys in hashRefExtPorNombre are upper-cased names (see loadCommercialReferences), so
                // the lookup must upper-case too. If two references share a name, the last one
                // loaded wins.
                if (hashRefExtPorNombre != null && hashRefExtPorNombre.get(ref_ext_seleccionada.toUpperCase()) != null){
                    manufacturerId = hashRefExtPorNombre.get(ref_ext_seleccionada.toUpperCase()).manufacturer_id;
                }

                // A search opens only for a non-empty id. A name missing from the map, a null id
                // and an empty id all end in the same toast.
                if (manufacturerId != null && !manufacturerId.isEmpty()){
                    Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                    intent.putExtra("id",manufacturerId);
                    intent.putExtra("accion","manufacturer");
                    startActivity(intent);
                }
                else {
                    toast("No hay información extra sobre el fabricante");
                }


            }
        });

        lvareasexternas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The area name shown is also the key into hashNombreAreaNombreCategoria. This
                // list only gets items from cargarListaAreasExternas, after the maps have been
                // filled.
                area_ext_seleccionada = lvareasexternas.getItemAtPosition(i).toString();

                cargarCategoriasExternas();

            }
        });

        lvcategoriasexternas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                cat_ext_seleccionada = lvcategoriasexternas.getItemAtPosition(i).toString();
                cargarReferenciasExternas();
            }
        });

        Credito_fotografia.setText(ed.getPhotoAuthor());

        NombreEdificioArriba.setText(ed.getName());

        // The joined architect list goes to both the subtitle and the architects view.
        setArchitects(sub, notaclave);
        descripcion.setText(ed.getDescription());
        useTextView.setText(ed.getPurpose());
        manufacturerTextView.setText(ed.getFirm());
        sizeTextView.setText(ed.getSize());

        // premios appends to awardsTextView, so it relies on running once per view creation; a
        // second call on the same view would add the bullets again.
        premios();

        // Every press starts a fresh load, and nothing on screen changes until the callback runs.
        btnverrefecialesdeunedificio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loadCommercialReferences(ed);

            }
        });

        btnlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving first asks GetBuildingTask for a local row with this building's id. ed is
                // inserted only when none is found, which keeps a building from being stored
                // twice.
                new GetBuildingTask(getContext(), ed.getId(), new GetBuildingTask.TaskCallback() {
                    @Override
                    public void onCompleted(BuildingDBModel result) {

                        if (result == null) {
                            new InsertBuildingTask(getContext(), ed, new InsertBuildingTask.TaskCallback() {
                                @Override
                                public void onCompleted(BuildingDBModel result) {
                                toast("Se ha guardado el edificio " + ed.getName() + " correctamente");
                                BuildingsPresenter.selectEdificios();
                                }

                                @Override
                                public void onFailed() {

                                }
                            }).execute();
                        } else {

                            toast("El edificio " + ed.getName() + " ya está guardado en favoritos");
                        }
                    }

                    // Failures of either task show nothing, since both onFailed bodies are empty.
                    @Override
                    public void onFailed() {

                    }
                }).execute();
            }
        });

        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared text is the localized share string formatted with the name, then a
                // space and SHARE_URL.BUILDING followed by the id.
                AnalyticsUtils.Companion.share(getActivity(), getString(R.string.details_share_text, ed.getName()) + " " + Constants.SHARE_URL.BUILDING + ed.getId(), ed.getId(), ed.getName(), "building" );
            }
        });

        NombreEdificioArriba.setTypeface(MainActivity.futura);
        sub.setTypeface(MainActivity.futuralight);
        descripcion.setTypeface(MainActivity.futuralight);
        notaclave.setTypeface(MainActivity.futuralight);
        btnverrefecialesdeunedificio.setTypeface(MainActivity.futura);
        txtpremiosinutil.setTypeface(MainActivity.futura);

        awardsTextView.setTypeface(MainActivity.futuralight);

    }

    /**
     * Steps one screen up: references to categories, categories to areas, areas to main. On the
     * main screen no check matches and nothing happens. The checks are not chained with else. That
     * works because each move lands on a screen tested earlier, so a later check can't match again
     * in the same call.
     */
    private void atras() {
        if (pantalla.equals("areas externas")){
            vfEdficiosAbrir("zona principal");
        }
        if (pantalla.equals("categorias externas")){

            vfEdficiosAbrir("areas externas");


        }
        if (pantalla.equals("referencias externas")){
            vfEdficiosAbrir("categorias externas");

        }
    }

    private void setArchitects(TextView tv1, TextView tv2) {
        // Architect names are stored joined by "%20%" and shown joined by " , ": "A%20%B" becomes
        // "A , B".
        String arquitectos = TextUtils.join(" , ", ed.getArchitects().split("%20%"));
        tv1.setText(arquitectos);
        tv2.setText(arquitectos);
    }

    private void premios() {

        // An empty awards field splits into one empty string, so the loop appends a bare bullet
        // and the check at the end replaces it with the no-awards message. A field made only of
        // separators, such as "%20%", splits into zero items because split drops trailing empty
        // strings. Only that case hides both award views.
        String[] premios = ed.getAwards().split("%20%");

        for (int i=0; i<premios.length; i++) {
            // Each award becomes a bullet line ending in the system line separator, appended after
            // any text the view already holds.
            awardsTextView.append("• " + premios[i] + System.getProperty("line.separator"));
        }
        if (premios.length == 0) {
            awardsTextView.setText("");
            txtpremiosinutil.setText("");
            awardsTextView.setVisibility(View.GONE);
            txtpremiosinutil.setVisibility(View.GONE);
        }
        if (ed.getAwards().equals("")) {
            awardsTextView.setText("Este edificio no tiene premios");
        }
    }

    /**
     * Fills and shows the references screen for cat_ext_seleccionada, which the category click
     * sets just before calling here.
     */
    private void cargarReferenciasExternas(){

        txtsubtitulo_zona_referencia_ext.setText("Referencias de " + cat_ext_seleccionada);

        ArrayList<String> lista_referencias_ext = new ArrayList<>();
        // The list comes from the card's map itself, not a copy. The dedupe and sort below change
        // the stored entry in place, and the empty list created above is discarded.
        lista_referencias_ext = hashNombreCategoriaNombreRefExt.get(cat_ext_seleccionada);

        // Elimina duplicados antes de ordenar
        Set<String> set = new HashSet<String>();
        // Going through a HashSet drops repeated names but loses their order, so the sort follows:
        // ["B","A","B"] ends as ["A","B"].
        set.addAll(lista_referencias_ext);
        lista_referencias_ext.clear();
        lista_referencias_ext.addAll(set);

        // Plain compareTo order, the same as Collections.sort with no comparator. It is
        // case-sensitive, so "Zinc" sorts before "acero".
        Collections.sort(lista_referencias_ext, new Comparator<String>() {
            public int compare(String u1, String u2) {
                return u1.compareTo(u2);
            }
        });

        glm = new GridLayoutManager(getContext(), 2);

        // The third argument is true only for the references list; the areas and categories lists
        // pass false.
        AdaptadorListViewPersonalizado adaptador = new AdaptadorListViewPersonalizado(getContext(),lista_referencias_ext, true);

        lvreferenciasext.setAdapter(adaptador);
        vfEdficiosAbrir("referencias externas");

    }

    /**
     * Moves the flipper to the screen named by pantallas_bd and records it in pantalla. A name
     * matching none of the four strings changes nothing.
     */
    private void vfEdficiosAbrir(String pantallas_bd) {
        if(pantallas_bd.equals("referencias externas")){

            pantalla = pantallas_bd;
            // Children are found by id in this card's flipper, then turned into their index
            // in the flipper.
            vfedificio.setDisplayedChild(vfedificio.indexOfChild(vfedificio.findViewById(R.id.zona_referencias_ext)));
        }
        if(pantallas_bd.equals("categorias externas")){
            pantalla = pantallas_bd;
            vfedificio.setDisplayedChild(vfedificio.indexOfChild(vfedificio.findViewById(R.id.zona_categorias_ext)));

        }
        if(pantallas_bd.equals("areas externas")){
            pantalla = pantallas_bd;
            vfedificio.setDisplayedChild(vfedificio.indexOfChild(vfedificio.findViewById(R.id.zona_areas_ext)));

        }
        if(pantallas_bd.equals("zona principal")){
            pantalla = pantallas_bd;
            vfedificio.setDisplayedChild(vfedificio.indexOfChild(vfedificio.findViewById(R.id.zona_principal)));

        }

    }

    /**
     * Fills and shows the categories screen for area_ext_seleccionada. The map entry holds one
     * category name per reference in that area, so duplicates are normal. Three references under
     * one category give its name three times, and the dedupe below leaves it once. Like the
     * references list, the entry is changed in place.
     */
    private void cargarCategoriasExternas(){

                txtsubtitulo_zona_categoria_ext.setText("Categorias de " + area_ext_seleccionada + " del edificio " + ed.getName() );

        ArrayList<String> lista_categorias_ext = new ArrayList<>();
                lista_categorias_ext = hashNombreAreaNombreCategoria.get(area_ext_seleccionada);

                // Elimina duplicados antes de ordenar
                Set<String> set = new HashSet<String>();
                set.addAll(lista_categorias_ext);
                lista_categorias_ext.clear();
                lista_categorias_ext.addAll(set);

                Collections.sort(lista_categorias_ext);

                glm = new GridLayoutManager(getContext(), 2);

        AdaptadorListViewPersonalizado adaptador = new AdaptadorListViewPersonalizado(getContext(),lista_categorias_ext,false);
                lvcategoriasexternas.setAdapter(adaptador);
                vfEdficiosAbrir("categorias externas");
    }

    /**
     * Writes a row through MainActivity.base into referenciasComerciales with ten bound
     * parameters: the id field, which nothing here changes from 0, then nine building fields. Each
     * value passes through String.valueOf, so a null object field is stored as the text "null".
     */
    public void insertarEdificio_local(int posicion, Edificio ed) {
        MainActivity.base.execSQL("INSERT into referenciasComerciales values (?,?,?,?,?,?,?,?,?,?)", new Object[]{String.valueOf(id), String.valueOf(ed.getCOD_EDIFICIO()), String.valueOf(ed.getNOMBRE_EDIFICIO()), String.valueOf(ed.getFECHA()), String.valueOf(ed.getIMAGEN()), String.valueOf(ed.getESTUDIO()), String.valueOf(ed.getARQUITECTOS()), String.valueOf(ed.getLOCALIZACION()), String.valueOf(ed.getPREMIOS()), String.valueOf(ed.getMEMORIA())});
        toast("Se ha insertado correctamente");


    }

    public void toast(String texto) {
        // A save that ends after the card has left its activity shows no toast.
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), texto, Toast.LENGTH_LONG).show();
    }

    /**
     * The no-argument constructor lets the system recreate the page. It leaves ed unset, so such a
     * page depends on its arguments bundle carrying "ed".
     */
    public Edificio_grande() {
    }

    /**
     * putSerializable accepts ed because BuildingDBModel is Serializable.
     */
    public Edificio_grande(BuildingDBModel ed) {
        this.ed = ed;
        // Also kept in the arguments, which a page that the system recreates gets back.
        Bundle args = new Bundle();
        args.putSerializable("ed", ed);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ed is read back here, before onCreateView and onViewCreated run. requireArguments throws
        // IllegalStateException when no arguments were set, so a page built with the empty
        // constructor and no bundle fails on creation.
        ed = (BuildingDBModel) requireArguments().getSerializable("ed");
    }

    private void loadCommercialReferences(BuildingDBModel edificio) {

        lista_referencias_comerciales_externas = new ArrayList<>();
        // DataHelper fills the static list and then calls initialDataReady; everything after the
        // request happens in that callback.
        DataHelper.loadExternalComercialReferencesForBuild(lista_referencias_comerciales_externas,_db,edificio,new DataCallback() {
        @Override
            public void initialDataReady() {

                // An empty result only shows a toast and leaves the flipper on the main screen.
                if (lista_referencias_comerciales_externas.size() <= 0) {
                    toast("No hay datos de materiales");

                } else {

                    txtsubtitulo_zona_area_ext.setText("Areas del edificio " + ed.getName() );

                    glm = new GridLayoutManager(getContext(), 2);

                    // The maps and lists are rebuilt from scratch so references from an earlier
                    // building do not mix in. The static lists are shared by every instance.
                    hashNombreCategoriaNombreRefExt = new HashMap<>();
                    hashNombreAreaNombreCategoria = new HashMap<>();
                    lista_referencias_comerciales_externas_str = new ArrayList<>();
                    lista_areas_externas = new ArrayList<>();
                    lista_categorias_externas = new ArrayList<>();
                    hashRefExtPorNombre = new HashMap<>();
                    // Example: references (Facade, Glass, R1), (Facade, Glass, R2) and (Roof,
                    // Tiles, R3) give Facade→[Glass, Glass] and Roof→[Tiles] for areas, and
                    // Glass→[R1, R2] and Tiles→[R3] for categories. R1, R2 and R3 go into the name
                    // map, and the area list is [Facade, Roof].
                    for (ExtermalCommercialReferenceModel ref_ext : lista_referencias_comerciales_externas) {

                        if (hashNombreAreaNombreCategoria.containsKey(ref_ext.getArea_name()) != true) {
                            hashNombreAreaNombreCategoria.put(ref_ext.getArea_name(), new ArrayList<String>());
                        }

                        if (hashNombreCategoriaNombreRefExt.containsKey(ref_ext.getCharacteristic_name()) != true) {
                            hashNombreCategoriaNombreRefExt.put(ref_ext.getCharacteristic_name(), new ArrayList<String>());

                        }

                        hashNombreAreaNombreCategoria.get(ref_ext.getArea_name()).add(ref_ext.getCharacteristic_name());
                        hashNombreCategoriaNombreRefExt.get(ref_ext.getCharacteristic_name()).add(ref_ext.name);
                        hashRefExtPorNombre.put(ref_ext.name.toUpperCase(), ref_ext);
                        // contains scans the list, so each area is kept once, in first-seen order
                        // until the sort below.
                        if (lista_areas_externas.contains(ref_ext.getArea_name()) != true) {
                            lista_areas_externas.add(ref_ext.getArea_name());
                        }


                    }
                    // Areas and each area's category list are sorted here. A category's reference
                    // list is sorted once for every time its name appears under an area. The
                    // category lists keep their duplicates until the categories screen opens.
                    Collections.sort(lista_areas_externas);
                    for (String nombre_zona_ext : lista_areas_externas) {

                        Collections.sort(hashNombreAreaNombreCategoria.get(nombre_zona_ext));
                        for (String nombre_cat_ext : hashNombreAreaNombreCategoria.get(nombre_zona_ext)) {
                            Collections.sort(hashNombreCategoriaNombreRefExt.get(nombre_cat_ext));


                        }
                    }
                    cargarListaAreasExternas();



                }
            }
        });
    }

    /**
     * Shows the shared static area list, sorted by the load, and switches the flipper to the areas
     * screen; the subtitle gets the same text the load callback set.
     */
    private void cargarListaAreasExternas(){

        txtsubtitulo_zona_area_ext.setText("Areas del edificio " + ed.getName() );

        glm = new GridLayoutManager(getContext(), 2);
        AdaptadorListViewPersonalizado adaptador = new AdaptadorListViewPersonalizado(getContext(),lista_areas_externas, false);
        lvareasexternas.setAdapter(adaptador);
        vfEdficiosAbrir("areas externas");
    }

    @Override
    public void onDetach() {

        super.onDetach();



    }
}
