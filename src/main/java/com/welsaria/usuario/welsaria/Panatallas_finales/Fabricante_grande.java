/*
 * Shows one manufacturer as a large card with its photo, name, description, characteristics and a
 * subtitle that depends on accion, plus a boom menu of contact and social buttons. onCreate
 * restores fa and accion from the arguments, and onViewCreated hands the inflated view to
 * inicializaciones, which fills the card and wires every listener. The menu holds one button for
 * each non-empty manufacturer field. A tap is routed by the builder's nombre to a helper that
 * starts an intent, usually trying a specific app first and then any handler. The references
 * button stores fa in the static fabricanteSeleccionado and fills the static
 * commercialReferenceModels through DataHelper before it starts MainActivity. The favourites
 * button saves the manufacturer locally unless a lookup finds it already saved.
 */
package com.welsaria.usuario.welsaria.Panatallas_finales;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.google.firebase.firestore.FirebaseFirestore;
import com.welsaria.boommenu.BoomButtons.BoomButton;
import com.welsaria.boommenu.BoomButtons.BoomButtonBuilder;
import com.welsaria.boommenu.BoomButtons.ButtonPlaceEnum;
import com.welsaria.boommenu.BoomMenuButton;
import com.welsaria.boommenu.ButtonEnum;
import com.welsaria.boommenu.OnBoomListener;
import com.welsaria.boommenu.Piece.PiecePlaceEnum;
import com.welsaria.usuario.welsaria.ManagerBMB.BuilderManagerRedesSociales;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerRefComercialesAdapter;
import com.welsaria.usuario.welsaria.Tablas.Atributo;
import com.welsaria.usuario.welsaria.Tablas.Edificio;
import com.welsaria.usuario.model.CommercialReferenceModel;
import com.welsaria.usuario.model.ManufacturerModel;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.welsaria.usuario.mvp.main.ManufacturersPresenter;
import com.welsaria.usuario.task.manufacturer.GetManufacturerTask;
import com.welsaria.usuario.task.manufacturer.InsertManufacturerTask;
import com.welsaria.usuario.util.Constants;
import com.welsaria.usuario.util.DataCallback;
import com.welsaria.usuario.util.DataHelper;
import com.welsaria.usuario.util.analytics.AnalyticsUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Fabricante_grande extends Fragment {

    /**
     * The system uses this empty constructor when it recreates the page; onCreate then reads fa
     * and accion back from the arguments, and requireArguments throws if no arguments were ever
     * set.
     */
    public Fabricante_grande() {
    }

    private TextView txtatributouno;

    BoomMenuButton bmb;
    /**
     * Maps a menu entry name to its circular drawable. It is static and rebuilt in every
     * inicializaciones call, so the card initialised last refills it for all instances.
     */
    public static HashMap<String, Integer> fotosCirculos ;

    private static RecyclerView rvrefcomercialess;
    private static RecyclerRefComercialesAdapter adaptador_refcomercialess;
    /**
     * Replaced by a new list on each references tap, then filled asynchronously by
     * DataHelper.loadComercialReferences before MainActivity is started.
     */
    public static List<CommercialReferenceModel> commercialReferenceModels;

    //variables para la funcionalidad del dialogo
    Button btnaceptar,btncancelar;
    TextView txtterminos1,txtterminos2;
    CheckBox cbaceptocondicionesdialog;
    CheckBox cbaceptocondiciones;
    Dialog MyDialog;

    private String html_atributos_de_un_fabricante;
    public static ArrayList< String> lista_atributos_de_un_fabricante;
    private String html_buscar_referencias_comerciales_de_un_fabricante;
    /**
     * Set to fa just before the references load starts, so the screen opened afterwards has a
     * manufacturer to refer to.
     */
    public static ManufacturerModel fabricanteSeleccionado;
    public 	StringRequest respuesta;
    /**
     * Static fonts shared by all cards; inicializaciones assigns futura and futuralight, and
     * abrirDialogo reuses them.
     */
    public static Typeface futura,videopac,verdana,arialblack, verdanabold,futuralight;
    /**
     * Never reassigned in this class, so insertarEdificio_local writes "0" as the first bound
     * value.
     */
    private int id = 0;
    private  GridLayoutManager glms;
    Button  hello;

    public ManufacturerModel fa;
    private String accion;

    /**
     * Created lazily on the first references tap and reused for later taps on the same card.
     */
    FirebaseFirestore _db;

    /**
     * fa and accion are set by this constructor, and kept in the arguments so that a page the
     * system recreates gets them back. onViewCreated and setUserVisibleHint dereference both.
     */
    public Fabricante_grande(ManufacturerModel fa, String accion) {
        this.fa = fa;
        this.accion = accion;
        Bundle args = new Bundle();
        args.putSerializable("fa", fa);
        args.putString("accion", accion);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the bundle here, and not relying only on the two-argument constructor, gives a
        // page rebuilt through the empty constructor its manufacturer and action back.
        fa = (ManufacturerModel) requireArguments().getSerializable("fa");
        accion = requireArguments().getString("accion");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.modelo_tarjeta_fabricante_grande, container, false);
    }

    private void abrirWeb(String web)
    {


        if(web.startsWith("https://") || web.startsWith("http://"))
        {
            //no hace falta concatenar
        }
        else
        {
            //concatenar
            web="http://"+web;
        }


        // Unlike the social helpers, this has no fallback when no app handles the intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        startActivity(intent);
    }

    public void instagram(String insta)
    {

        Uri uri = Uri.parse(insta);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Limiting the intent to the Instagram app makes startActivity throw
        // ActivityNotFoundException when that app is missing; the catch then sends the same URI to
        // any handler, such as a browser.
        intent.setPackage("com.instagram.android");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse(insta)));
        }
    }

    public void linkedin(String url){

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Same pattern as instagram: try the LinkedIn app first, and if it is missing, open the
        // URL with any handler.
        intent.setPackage("com.linkedin.android");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse(url)));
        }

    }

    public void openLinkedInPage(String ln){

        final String linkedinId= ln;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("linkedin://add/%@"+linkedinId));
        final PackageManager packageManager = this.getContext().getPackageManager();


        // sin la app de LinkedIn se abre el perfil en el navegador
        if (packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://www.linkedin.com/profile/view?id="+linkedinId));
        }
        startActivity(intent);

    }


    private void llamar(String numero)
    {
        // Uri.fromParts builds a tel URI from the raw number. ACTION_DIAL only opens the dialer
        // with the number filled in and does not place the call.
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", numero, null));

        startActivity(call);
    }

    private void twitter(String url)
    {


        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Tries the Twitter app first and falls back to any handler for the same URL.
        intent.setPackage("com.twitter.android");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse(url)));
        }

    }

    private void youtube(String url)
    {
        try {
            // The package, the data and the launch are all inside the try, so a missing YouTube
            // app falls through to a plain ACTION_VIEW of the same URL.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.google.android.youtube");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

    }
    public void startTwitter(Context context, String twitter) {
        try {
            // Any Exception, not only ActivityNotFoundException, switches to the web profile URL
            // built from the same screen name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name="+ twitter)));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/"+ twitter)));
        }
    }




    public static Intent getOpenFacebookIntent(Context context) {
        try {
            // getPackageInfo throws when the Facebook app is not installed, and the catch returns
            // the web intent; nothing is started here, the caller launches the result.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000000"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
        }
    }

    private void facebook(String url)
    {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Tries the named package first and falls back to any handler for the same URL.
        intent.setPackage("com.facebook.android");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState){
        super.onViewCreated(v, savedInstanceState);
        // All view setup runs here, after onCreateView has inflated the layout and after onCreate
        // has restored fa and accion.
        inicializaciones(v);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs a select-item event with the manufacturer's id and name every time the page
            // turns visible, not only once when it is created.
            AnalyticsUtils.Companion.selectItem(getActivity(), fa.getId(), fa.getName(), "manufacturer");
        }
    }

    private void inicializaciones(View view){



        TextView txttitulo=view.findViewById(R.id.txttitulo);
        TextView txtsubtitulofabricante=view.findViewById(R.id.txtsubtitulofabricante);
        ImageView ivfabricante=view.findViewById(R.id.ivfabricante);
        TextView txtfabricantei=view.findViewById(R.id.txtfabricantei);
        TextView txtfabricante=view.findViewById(R.id.txtfabricante);
        TextView txtespecializacioni=view.findViewById(R.id.txtespecializacioni);
        txtatributouno=view.findViewById(R.id.txtatributouno);
        TextView txtnombre=view.findViewById(R.id.txtnombre);
        TextView txtdescripcionu=view.findViewById(R.id.txtdescripcionu);
        TextView txtdescripcioninu=view.findViewById(R.id.txtdescripcioninu);
        TextView txtaceptoterminos=view.findViewById(R.id.txtaceptoterminos);
        cbaceptocondiciones=view.findViewById(R.id.cbaceptocondicionesdialog);
        Button btnverreferenciasdeunfabricante=view.findViewById(R.id.btnverreferenciasdeunfabricante);

        //------definir fuentes-------------------------------------------
        futura = Typeface.createFromAsset(Fabricante_grande.this.getActivity().getAssets(),"fonts/Futurabold.ttf");
        futuralight = Typeface.createFromAsset(Fabricante_grande.this.getActivity().getAssets(),"fonts/Futura light.ttf");


        //-------ESTABLECER LAS FUENTES-------------------------------------
        txttitulo.setTypeface(futura);
        txtsubtitulofabricante.setTypeface(futuralight);

        // The photo is loaded only for the four known accion values, and TextUtils.isEmpty also
        // skips a null URL; any other action leaves the layout's own image.
        String photo_url = "";
        if (accion.equals("ver el fabricante de una referencia comercial local")) photo_url = fa.getPhoto_url();
        if (accion.equals("ver el fabricante de una referencia comercial")) photo_url = fa.getPhoto_url();
        if (accion.equals("ver fabricantes")) photo_url = fa.getPhoto_url();
        if (accion.equals("ver fabricantes favoritos"))  photo_url = fa.getPhoto_url();
        if(!TextUtils.isEmpty(photo_url)) Picasso.get().load(photo_url).into(ivfabricante);



        txtfabricantei.setTypeface(futura);
        txtfabricante.setTypeface(futuralight);
        txtespecializacioni.setTypeface(futura);
        txtatributouno.setTypeface(futuralight);
        btnverreferenciasdeunfabricante.setTypeface(futuralight);
        txtdescripcionu.setText(fa.getDescription());

        // Each subtitle branch reads state held by another screen. For the two reference actions,
        // the open reference there must be non-null. With "ver fabricantes", attribute "Madera"
        // and name "Acme", the text is "Madera > Acme"; with no selected attribute, the layout's
        // text stays.
        if (accion.equals("ver el fabricante de una referencia comercial local"))
            txtsubtitulofabricante.setText("Propietario de "+ RefComercial_grande_local.refComercial_de_fabricante_abierto.getName().toLowerCase());
        if (accion.equals("ver el fabricante de una referencia comercial"))
            txtsubtitulofabricante.setText("Propietario de "+ RefComercial_grande.referenciaDelFabricanteAbierto.getName().toLowerCase());
        if (accion.equals("ver fabricantes")) if (ManufacturersPresenter.atributo_seleccionado !=null)
            txtsubtitulofabricante.setText( ManufacturersPresenter.atributo_seleccionado.getNombre_Atributo() +" > " + fa.getName() );
        if (accion.equals("ver fabricantes favoritos")) txtsubtitulofabricante.setText( "FABRICANTES FAVORITOS");

        //------poner los textos --------------------
        txtfabricante.setText(fa.getName());




        btnverreferenciasdeunfabricante.setOnClickListener(new View.OnClickListener() { @Override  public void onClick(View arg0) {
            //BUSCAR LAS REFERENCIAS COMERCIALES DE UN FABRICANTE
            fabricanteSeleccionado = fa;
            cargarRefComercialesDeUnFabricante(fa);
        }});


        //Boom menu----------------------------------------------
        bmb = view.findViewById(R.id.bmb);
        bmb.setButtonEnum(ButtonEnum.SimpleCircle);
        fotosCirculos = new HashMap<>();
        fotosCirculos.put("instagram", R.drawable.instagram_circular  );
        fotosCirculos.put("facebook", R.drawable.facebook_circular  );
        fotosCirculos.put("twitter", R.drawable.twitter_circular  );
        fotosCirculos.put("youtube", R.drawable.youtube_circular  );
        fotosCirculos.put("linkedin", R.drawable.linkedin_circular  );
        fotosCirculos.put("telefono", R.drawable.telephone_circular  );
        fotosCirculos.put("favoritos", R.drawable.star_circular  );
        fotosCirculos.put("web", R.drawable.ic_web_circular  );


        // The order of these checks sets the order of the menu buttons. Favourites is offered only
        // when the list being browsed is not the favourites list.
        ArrayList< String> redesSociales = new ArrayList<>();

        if(!TextUtils.isEmpty(fa.getWebsite())) redesSociales.add("web");
        if(!TextUtils.isEmpty(fa.getInstagram())) redesSociales.add("instagram");
        if(!TextUtils.isEmpty(fa.getFacebook())) redesSociales.add("facebook");
        if(!TextUtils.isEmpty(fa.getTwitter())) redesSociales.add("twitter");
        if(!TextUtils.isEmpty(fa.getLinkedin())) redesSociales.add("linkedin");
        if(!TextUtils.isEmpty(fa.getYoutube())) redesSociales.add("youtube");
        if(!TextUtils.isEmpty(fa.getPhone())) redesSociales.add("telefono");
        if (!ManufacturersPresenter.btn_fabricantes_fav_bool)
            redesSociales.add("favoritos");

        // These tables map the number of entries to matching dot and button layouts. Sizes 1 to 9
        // have entries, and the list above holds at most eight names. For example, a website and a
        // phone outside the favourites view give 3 entries, so DOT_3_3 and SC_3_3 are used.
        HashMap<Integer, PiecePlaceEnum> piecePlaceEnumHashMap = new HashMap<>();
        HashMap<Integer, ButtonPlaceEnum> buttonPlaceEnumHashMap = new HashMap<>();
        piecePlaceEnumHashMap.put(9,PiecePlaceEnum.DOT_9_1);
        buttonPlaceEnumHashMap.put(9,ButtonPlaceEnum.SC_9_1);
        piecePlaceEnumHashMap.put(8,PiecePlaceEnum.DOT_8_1);
        buttonPlaceEnumHashMap.put(8,ButtonPlaceEnum.SC_8_1);
        piecePlaceEnumHashMap.put(7,PiecePlaceEnum.DOT_7_3);
        buttonPlaceEnumHashMap.put(7,ButtonPlaceEnum.SC_7_3);
        piecePlaceEnumHashMap.put(6,PiecePlaceEnum.DOT_6_3);
        buttonPlaceEnumHashMap.put(6,ButtonPlaceEnum.SC_6_3);
        piecePlaceEnumHashMap.put(5,PiecePlaceEnum.DOT_5_3);
        buttonPlaceEnumHashMap.put(5,ButtonPlaceEnum.SC_5_3);
        piecePlaceEnumHashMap.put(4,PiecePlaceEnum.DOT_4_2);
        buttonPlaceEnumHashMap.put(4,ButtonPlaceEnum.SC_4_2);
        piecePlaceEnumHashMap.put(3,PiecePlaceEnum.DOT_3_3);
        buttonPlaceEnumHashMap.put(3,ButtonPlaceEnum.SC_3_3);
        piecePlaceEnumHashMap.put(2,PiecePlaceEnum.DOT_2_1);
        buttonPlaceEnumHashMap.put(2,ButtonPlaceEnum.SC_2_1);
        piecePlaceEnumHashMap.put(1,PiecePlaceEnum.DOT_1);
        buttonPlaceEnumHashMap.put(1,ButtonPlaceEnum.SC_1);
        bmb.setPiecePlaceEnum(piecePlaceEnumHashMap.get(redesSociales.size()));
        bmb.setButtonPlaceEnum(buttonPlaceEnumHashMap.get(redesSociales.size()));


        // Builders are added in list order, so the index passed to onClicked points back to the
        // builder for the same entry.
        for (int i = 0; i < redesSociales.size(); i++) {
            bmb.addBuilder(BuilderManagerRedesSociales.getSimpleCircleButtonBuilder(redesSociales.get(i)));
        }
        bmb.setOrientationAdaptable(true);
        // Adds one bullet line per characteristic to txtatributouno.
        displayCharacteristics(DataHelper.getManufacturerCharacteristics(fa));


        bmb.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onClicked(int index, BoomButton boomButton) {
                // The tapped button is identified by its builder's nombre, not by position, so the
                // checks below do not depend on which fields were present.
                BoomButtonBuilder bb = bmb.getBuilders().get(index);
                String nombre_build = bb.nombre;

                if (nombre_build.equals("email")){

                }

                if (nombre_build.equals("telefono")){
                    llamar(fa.getPhone());
                }

                if (nombre_build.equals("instagram")){
                    instagram(fa.getInstagram());
                }

                if (nombre_build.equals("web")){
                    abrirWeb(fa.getWebsite());
                }


                if (nombre_build.equals("facebook")){
                    facebook(fa.getFacebook());
                }

                if (nombre_build.equals("twitter")){
                    twitter(fa.getTwitter());
                }
                if (nombre_build.equals("linkedin")){
                    linkedin(fa.getLinkedin());
                }
                if (nombre_build.equals("youtube")){
                    youtube(fa.getYoutube());
                }

                if (nombre_build.equals("favoritos")) {
                    // Looks the manufacturer up by id first. A null result means it is not saved
                    // yet, so it is inserted, a confirmation is shown and
                    // ManufacturersPresenter.selectFabricantes() is called; otherwise the
                    // already-saved message is shown.
                    new GetManufacturerTask(getContext(), fa.getId(), new GetManufacturerTask.TaskCallback() {
                        @Override
                        public void onCompleted(ManufacturerModel manufacturer) {
                            if (manufacturer == null) {
                                new InsertManufacturerTask(getContext(), fa, new InsertManufacturerTask.TaskCallback() {
                                    @Override
                                    public void onCompleted(ManufacturerModel manufacturer) {
                                        toast("Se ha guardado el fabricante " + fa.getName() + " correctamente");
                                        ManufacturersPresenter.selectFabricantes();
                                    }

                                    @Override
                                    public void onFailed() {

                                    }
                                }).execute();
                            } else {
                                toast("El fabricante " + fa.getName() + " ya está guardado en favoritos");
                            }
                        }

                        // An empty onFailed means a failed lookup, like a failed insert, shows no
                        // message.
                        @Override
                        public void onFailed() {

                        }
                    }).execute();
                }


            }

            @Override
            public void onBackgroundClick() {

            }

            @Override
            public void onBoomWillHide() {

            }

            @Override
            public void onBoomDidHide() {

            }

            @Override
            public void onBoomWillShow() {

            }

            @Override
            public void onBoomDidShow() {

            }
        });




        ImageView share=view.findViewById(R.id.btnshare);
        share.setOnClickListener(new View.OnClickListener() { @Override  public void onClick(View arg0)
        {
            // The shared text is the formatted share string followed by the manufacturer share URL
            // prefix with the id appended; the same id and name go to the analytics share event.
            AnalyticsUtils.Companion.share(getActivity(), getString(R.string.details_share_text, fa.getName()) + " "+ Constants.SHARE_URL.MANUFACTURER + fa.getId(), fa.getId(), fa.getName(), "manufacturer");
        }});

    }


    //muestra el diálogo de términos y condiciones
    public void  abrirDialogo(){
        //ventana emergente

        MyDialog = new Dialog(getContext());
        MyDialog.setTitle("Términos y condiciones");
        MyDialog.setContentView(R.layout.dialogo_terminosyycond);
        MyDialog.setTitle("Términos y condiciones");

        btnaceptar=MyDialog.findViewById(R.id.btnaceptar);
        btncancelar=MyDialog.findViewById(R.id.btncancelar);
        txtterminos1=MyDialog.findViewById(R.id.txtterminos1);
        txtterminos2=MyDialog.findViewById(R.id.txtterminos2);



        // These fonts are the static ones set by inicializaciones, so they match the card's
        // styling only after a card has been initialised.
        btnaceptar.setTypeface(futura);
        btncancelar.setTypeface(futura);
        txtterminos1.setTypeface(futuralight);
        txtterminos2.setTypeface(futuralight);

        // The dialog's own checkbox; cbaceptocondiciones is the card's, filled by
        // inicializaciones.
        cbaceptocondicionesdialog=MyDialog.findViewById(R.id.cbaceptocondicionesdialog);

        cbaceptocondicionesdialog.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
                    // The button is enabled on any change, including unchecking; the accept
                    // handler checks isChecked again before it accepts.
                    btnaceptar.setEnabled(true);
                    btnaceptar.setClickable(true);


            }});


        // Accept starts disabled, so the first tap is possible only after the checkbox has been
        // touched.
        btnaceptar.setEnabled(false);
        btnaceptar.setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View v) {

            if(cbaceptocondicionesdialog.isChecked()){
                MyDialog.cancel();
                // Copies the acceptance onto the card's checkbox, which inicializaciones must
                // already have found.
                cbaceptocondiciones.setSelected(true);
                cbaceptocondiciones.setChecked(true);

                cbaceptocondicionesdialog.setSelected(true);
                cbaceptocondicionesdialog.setChecked(true);

            }else{
                toast("Debe aceptar los términos y condiciones");
            }

        }});

        btncancelar.setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View v) {

            // Cancelling closes the dialog without changing either checkbox.
            MyDialog.cancel();

        }});

        MyDialog.show();

    }



    public void insertarEdificio_local(int i,Edificio edificio){

        String id_edificio=String.valueOf(edificio.getCOD_EDIFICIO());
        String nombre_edificio=edificio.getNOMBRE_EDIFICIO();
        String fecha=edificio.getFECHA();
        String imagen=edificio.getIMAGEN();
        String estudio=edificio.getESTUDIO();
        String arquitectos=edificio.getARQUITECTOS();
        String localizacion=edificio.getLOCALIZACION();
        String premios=edificio.getPREMIOS();
        String memoria=edificio.getMEMORIA();

        // Ten positional placeholders are bound in this order, which must match the column order
        // of referenciasComerciales. MainActivity.base must already be open, and execSQL throws on
        // failure, so the toast is reached only after a successful insert.
        MainActivity.base.execSQL("INSERT into referenciasComerciales values " +
                "(?,?,?,?,?,?,?,?,?,?)",
                new Object[]{ String.valueOf(id),
                        id_edificio,
                        nombre_edificio,
                        fecha,
                        imagen,
                        estudio,
                        arquitectos,
                        localizacion,
                        premios,
                        memoria });
        toast("Se ha insertado correctamente");

    }

    public void toast(String texto){
        // A save that ends after the card has left its activity shows no toast.
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(Fabricante_grande.this.getActivity(),texto,Toast.LENGTH_LONG).show();
    }

    //OJO!!!!!!,ESTA FUNCION ES LA QUE SE ENCARGA DE PASAR LA LISTA DE REFERENCIAS COMERCIALES APARTIR DE UN FABRICANTE A CREAR LA PANTALLA COMPLETA


    private void cargarRefComercialesDeUnFabricante(ManufacturerModel manufacturerModel) {
        // A fresh list on each call keeps an earlier load from being appended to; DataHelper fills
        // it before it calls initialDataReady.
        commercialReferenceModels = new ArrayList<>();

        if (_db == null) _db = FirebaseFirestore.getInstance();
        DataHelper.loadComercialReferences(commercialReferenceModels, _db, manufacturerModel, new DataCallback() {
            @Override
            public void initialDataReady() {
                // A card left before the references arrived opens nothing.
                if (getContext() == null) {
                    return;
                }
                // The intent carries only the accion string; the loaded list stays in the static
                // commercialReferenceModels.
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("accion","ver referencias de un fabricante");
                startActivity(intent);
            }
        });
    }

    private boolean comprobarQueHayDatos(String texto){
        // trim removes surrounding whitespace and replace removes inner newlines. For example, "
        // \n " becomes "" and gives false, while "a\nb" becomes "ab" and gives true; null input
        // throws.
        texto=texto.trim().replace("\n","");

        if(texto.equals("")){
            return false;
        }else{
            return true;
        }
    }

    public void displayCharacteristics(List<Atributo> atributos) {
        for ( int i=0;i<atributos.size();i++ ){
            // Appends to the existing text without clearing it, using the platform line separator;
            // an empty list leaves the view unchanged.
            txtatributouno.append("• "+atributos.get(i).getNombre_Atributo()+System.getProperty("line.separator"));
        }
    }


}
