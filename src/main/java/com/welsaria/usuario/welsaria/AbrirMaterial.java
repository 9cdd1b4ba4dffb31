/*
 * Shows one material's properties as read-only SeekBars, grouped into eight category pages of a
 * ViewFlipper, with a row of category buttons that switch pages. onCreate takes the material from
 * the adapter's static selection, starts an asynchronous two-step Firestore lookup for its family
 * and subfamily names, and then calls inicializaciones. inicializaciones binds the views, fills
 * each bar and label from the model, grays out properties the model lacks, and opens the first
 * category that still has data. Each category has a counter that starts at the number of
 * properties its page shows and drops by one for each missing value. A counter of zero marks that
 * category's button unavailable, and a click on it shows a toast instead of switching pages. The
 * subtitle starts empty and is filled later, when the Firestore callbacks deliver the family and
 * subfamily names.
 */
package com.welsaria.usuario.welsaria;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerMaterialesAdapter;
import com.welsaria.usuario.model.FamilyModel;
import com.welsaria.usuario.model.MaterialModel;
import com.welsaria.usuario.model.SubFamilyModel;
import com.welsaria.usuario.mvp.main.MainActivity;

/**
 * Every view is kept as a field because inicializaciones binds each one once, and the later
 * helpers (establecerValores, hacerDisabledSliders, the category listeners) reach them directly.
 * State set during setup, mainly the category counts, is read again on every button click.
 */
public class AbrirMaterial extends AppCompatActivity {
    /**
     * Kept from getIntent so onCreate can read the "accion" extra that decides whether a material
     * is loaded.
     */
    Intent intent;
    /**
     * These typefaces are static, so a font loaded here stays on the class and is shared by every
     * instance of this activity and by any other code that reads these fields. Only futura and
     * futuralight are assigned in this class, from asset files inside inicializaciones.
     */
    public static Typeface futura;
    public static Typeface verdanabold;
    public static Typeface verdana;
    public static Typeface arialblack;
    public static Typeface futuralight;
    public static Typeface videopac;
    /**
     * Every bar declared here receives the touch-consuming listener in inicializaciones, so none
     * can be dragged and progress changes only from code. Word-based properties use fixed
     * positions (0/50/100 for oxidation and bond, 1 to 5 for abrasion); numeric properties use
     * their rounded value.
     */
    SeekBar sb_enlaces_quimicas, sb_oxidacion_quimicas, sb_densidad_fisicas,sb_mohs_fisicas,sb_porosidad_fisicas,
            sb_agua_fisicas,sb_vapor_fisicas, sb_resistividad_mecanicas,sb_resistenciaatraccion_mecanicasab,sb_modulodeyoung_mecanicasab,
            sb_limiteelastico_mecanicasab,sb_resistenciaabrasion_mecanicas,sb_ductilidad_mecanicasab,
            sb_calor_termicas,sb_dilatacion_termicas,sb_conductividad_termicas,sb_temperaturadefusion_termicas,
            sb_resistividad_electricas,sb_conductividad_electricas,
            sb_reflectancia_opticas, sb_emisividad_opticas, sb_indicedecolorra_opticas, sb_color_opticas,
            sb_coefdeabsorcionacustica_acusticas,
            sb_emisionesdeco2_medioambientales;
    /**
     * Main label of each property. establecerValores appends ": " and the model value to the text
     * the label already has from the layout. hacerGris replaces the whole text with "<name>:N/D"
     * when the value is missing.
     */
    TextView txt_enlaces_quimicas, txt_oxidacion_quimicas, txt_densidad_fisicas, txt_mohs_fisicas,
            txt_porosidad_fisicas,txt_agua_fisicas,txt_vapor_fisicas,
            txt_resistividad_mecanicas,txt_resistenciaatraccion_mecanicasab,txt_modulodeyoung_mecanicasab,
            txt_limiteelastico_mecanicasab,txt_resistenciaaabrasion_mecanicasab, txt_ductilidad_mecanicasab,
            txt_calor_termicas,txtdilataciontermica_termicas,txt_conductividad_termicas,txt_temperaturadefusion_termicas,
            txt_resistividad_electricas,txt_conductividad_electricas,
            txt_reflectancia_opticas, txt_emisividad_opticas, txt_indicedecolorra_opticas, txt_color_opticas,
            txtcoefdeabsorcionacustica_acusticas,
            txtemisionesdeco2medioambientales;
    /**
     * One button per property category. Its background encodes three states: pressed (pulsado
     * drawables), available but not selected (negro drawables), and unavailable (sinpulsar
     * drawables).
     */
    ImageButton btnquimicas, btnfisicas, btnmecanicas, btntermicas, btnelectricas, btnopticas, btnacusticas, btnmedioambientales;
    /**
     * This screen's own flipper of property sections.
     */
    ViewFlipper vfpropiedades;
    /**
     * Scale captions for the chemical bars and for the density and hardness bars; the code only
     * changes their font and, through hacerGris, their colour.
     */
    TextView txtbajaquimicas, txtnormalquimicas, txtaltaquimicas, txtcovalentequimicas, txtmetalicoquimicas, txtionicoquimicas, txtunodensidadfisicas, txtdosdensidadfisicas, txttresdensidadfisicas,
    txt_mohs_fisicas_uno, txt_mohs_fisicas_dos, txt_mohs_fisicas_tres;
    String enlaces_elegida_quimicas, oxidacion_elegida_quimicas;
    /**
     * Scale captions beneath the remaining bars; when a property's value is missing, hacerGris
     * turns its three captions gray.
     */
    TextView txt_porosidad_fisicas_uno, txt_porosidad_fisicas_dos, txt_porosidad_fisicas_tres,
            txt_agua_fisicas_uno,txt_agua_fisicas_dos,txt_agua_fisicas_tres,
            txt_vapor_fisicas_uno,txt_vapor_fisicas_dos,txt_vapor_fisicas_tres,
            txt_resistividad_mecanicas_uno,txt_resistividad_mecanicas_dos,txt_resistividad_mecanicas_tres,
            txt_resistenciaaabrasion_mecanicasab_unoab,txt_resistenciaaabrasion_mecanicasab_dosab,txt_resistenciaaabrasion_mecanicasab_tresab,txt_resistenciaaabrasion_mecanicasab_cuatroab,txt_resistenciaaabrasion_mecanicasab_cincoab,
            txt_resistenciaatraccion_mecanicas_unoab,txt_resistenciaatraccion_mecanicas_dosab,txt_resistenciaatraccion_mecanicas_tresab,
            txt_modulodeyoung_mecanicas_unoab,txt_modulodeyoung_mecanicas_dosab,txt_modulodeyoung_mecanicas_tresab,
            txt_limiteelastico_mecanicas_unoab,txt_limiteelastico_mecanicas_tresab,  txt_limiteelastico_mecanicasdosab,
            txt_ductilidad_mecanicas_unoab,txt_ductilidad_mecanicas_dosab,txt_ductilidad_mecanicas_tresab,
            txt_calor_termicas_uno,txt_calor_termicas_dos,txt_calor_termicas_tres,
            txt_conductividad_termicas_uno,txt_conductividad_termicas_dos,txt_conductividad_termicas_tres,
            txtdilataciontermica_termicas_uno,txtdilataciontermica_termicas_dos,txtdilataciontermica_termicas_tres,
            txt_temperaturadefusion_termicas_uno,txt_temperaturadefusion_termicas_dos,txt_temperaturadefusion_termicas_tres,
            txt_resistividad_electricas_uno,txt_resistividad_electricas_dos,txt_resistividad_electricas_tres,
            txt_conductividad_electricas_uno,txt_conductividad_electricas_dos,txt_conductividad_electricas_tres,
            txt_reflectancia_opticas_uno,txt_reflectancia_opticas_dos,txt_reflectancia_opticas_tres,
            txt_emisividad_opticas_uno,txt_emisividad_opticas_dos,txt_emisividad_opticas_tres,
            txt_indicedecolorra_opticas_uno,txt_indicedecolorra_opticas_dos,txt_indicedecolorra_opticas_tres,
            txtcoefdeabsorcionacustica_acusticas_uno,txtcoefdeabsorcionacustica_acusticas_dos,txtcoefdeabsorcionacustica_acusticas_tres,
            txtemisionesdeco2medioambientales_uno,txtemisionesdeco2medioambientales_dos,txtemisionesdeco2medioambientales_tres;

    /**
     * Container layout of each property block; each one is handed to hacerGris together with its
     * bar and captions.
     */
    LinearLayout zonareflectancia,zonaemisividad,zonaindicedecolor,zonacolor,zonaenlaces,zonaoxidacion,zonadensidad,
            zonamohs, zonaagua, zonavapor, zonamecanicas, zonaresistividad,
            zonamedioambientales,zonaconductividad,zonaporosidad,
            zonacalor,zonatemperaturadefusion, zonadilatacion,zonaconductividad2, zonacoefabsorcion;

    /**
     * The title shows the material name; the subtitle shows the "family - subfamily" text once
     * getFamilyInfo has resolved it.
     */
    TextView txtnombrematerial, txttitulomaterialdatos, txtsubtitulomaterialdatos;
    /**
     * The material shown on this screen. It is assigned from
     * RecyclerMaterialesAdapter.materialSeleccionado, so it refers to that same object, and
     * setters called here (the "?" placeholders in hacerDisabledSliders) change that shared object
     * as well.
     */
    MaterialModel ma;
    /**
     * Family and subfamily names joined as "Family - Subfamily". It stays null until both
     * Firestore reads in getFamilyInfo succeed, and inicializaciones substitutes an empty string
     * while it is null.
     */
    String clasificacion;

    // Categorias de propiedades con numero de propiedades
    private int id = 0;
    /**
     * Each count starts at the number of properties hacerDisabledSliders checks for that category:
     * two chemical, five physical, one mechanical, four thermal, two electrical, three optical,
     * one acoustic. It loses one for each missing value. For example, a material lacking density
     * and porosity ends with cat_prop_fisicas_num = 5 - 2 = 3. A count of 0 makes the category
     * unavailable.
     */
    private int cat_prop_quimicas_num = 2;
    private int cat_prop_fisicas_num = 5;
    private int cat_prop_mecanicas_num = 1;
    private int cat_prop_termicas_num = 4;
    private int cat_prop_electricas_num = 2;
    private int cat_prop_opticas_num = 3;
    private int cat_prop_acusticas_num = 1;
    /**
     * Plays the same role as the counts above, for the single environmental property (CO2
     * emissions), so only that one value decides whether the environmental category is available.
     */
    private int cat_prop_medioambientales = 1;
    private String ventanaActual = "principal";

    Boolean oxidacion_quimicas_bool = false, enlaces_quimicas_bool = false,densidad_fisicas_bool = false, densidad_fisicas_uno_bool = false,
            densidad_fisicas_dos_bool = false,densidad_fisicas_tres_bool = false,mohs_fisicas_bool = false, mohs_fisicas_uno_bool = false,
            mohs_fisicas_dos_bool = false,mohs_fisicas_tres_bool = false,porosidad_fisicas_bool = false, porosidad_fisicas_uno_bool = false,
            porosidad_fisicas_dos_bool = false,porosidad_fisicas_tres_bool = false, agua_fisicas_bool = false, agua_fisicas_uno_bool = false,
            agua_fisicas_dos_bool = false,agua_fisicas_tres_bool = false,vapor_fisicas_bool = false, vapor_fisicas_uno_bool = false,
            vapor_fisicas_dos_bool = false,vapor_fisicas_tres_bool = false,compresion_mecanicas_bool = false, compresion_mecanicas_uno_bool = false,
            compresion_mecanicas_dos_bool = false,compresion_mecanicas_tres_bool = false, calor_termicas_bool = false, calor_termicas_uno_bool = false,
            calor_termicas_dos_bool = false,calor_termicas_tres_bool = false,dilatacion_termicas_bool = false, dilatacion_termicas_uno_bool = false,
            dilatacion_termicas_dos_bool = false,dilatacion_termicas_tres_bool = false,conductividad_termicas_bool = false, conductividad_termicas_uno_bool = false,
            conductividad_termicas_dos_bool = false,conductividad_termicas_tres_bool = false,
            temperaturadefusion_termicas_bool = false, temperaturadefusion_termicas_uno_bool = false,
            temperaturadefusion_termicas_dos_bool = false,temperaturadefusion_termicas_tres_bool = false,resistividad_electricas_bool = false, resistividad_electricas_uno_bool = false,
            resistividad_electricas_dos_bool = false,resistividad_electricas_tres_bool = false,conductividad_electricas_bool = false,
            conductividad_electricas_uno_bool = false, conductividad_electricas_dos_bool = false,conductividad_electricas_tres_bool = false,
            reflectancia_opticas_bool = false, reflectancia_opticas_uno_bool = false,reflectancia_opticas_dos_bool = false,reflectancia_opticas_tres_bool = false,
            emisividad_opticas_bool = false, emisividad_opticas_uno_bool = false,emisividad_opticas_dos_bool = false,emisividad_opticas_tres_bool = false,
            indicedecolorra_opticas_bool = false, indicedecolorra_opticas_uno_bool = false,indicedecolorra_opticas_dos_bool = false,
            indicedecolorra_opticas_tres_bool = false, color_opticas_bool = false,
            coefdeabsorcionacustica_acusticas_bool = false, coefdeabsorcionacustica_acusticas_uno_bool = false,
            coefdeabsorcionacustica_acusticas_dos_bool = false,coefdeabsorcionacustica_acusticas_tres_bool = false,
            emisionesdeco2_medioambientales_bool = false, emisionesdeco2_medioambientales_bool_uno = false,
            emisionesdeco2_medioambientales_bool_dos = false,emisionesdeco2_medioambientales_bool_tres = false;


    /**
     * Sets the layout and toolbar, loads the material, then builds the screen. inicializaciones
     * reads ma straight away, so this activity needs the "cargar material" action and a material
     * selected in the adapter before it starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_material);

        Toolbar toolbar = findViewById(com.welsaria.welsaria.aruipediav3.R.id.toolbar);
        setTitle("Welsaria");
        setSupportActionBar(toolbar);
        // The action bar is checked for null before use; when it is present, its home button is
        // shown as an up arrow, which onOptionsItemSelected turns into finish().
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        intent = getIntent();
        // Only the "cargar material" action copies the selection and starts the family lookup.
        // That lookup is asynchronous, so inicializaciones always runs before its result arrives.
        if(intent.getStringExtra("accion").equals("cargar material")){
            ma = RecyclerMaterialesAdapter.materialSeleccionado;
            getFamilyInfo();
        }
        inicializaciones();
        // Hides the list's progress bar, a static view owned by MainActivity, once this screen is
        // built; MainActivity must have set that field before launching this activity.
        MainActivity.pbrecyclermateriales.setVisibility(View.INVISIBLE);
    }


    /**
     * The toolbar's up arrow (android.R.id.home) finishes this activity, so the screen below it in
     * the back stack reappears.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // The event is still passed to the superclass after finish(), so any other menu item gets
        // the default handling.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Binds all views, loads fonts, fills bars and labels, and then configures the categories. The
     * calls at the end must stay in this order. Values are written first. hacerDisabledSliders
     * then overwrites the missing ones and lowers the counts. Only after that do the button
     * styling and the choice of initial page read those counts.
     */
    private void inicializaciones() {
        txttitulomaterialdatos = findViewById(R.id.txttitulomaterialdatos);
        txtsubtitulomaterialdatos = findViewById(R.id.txtsubtitulomaterialdatos);
        txttitulomaterialdatos.setTypeface(futura);
        txtsubtitulomaterialdatos.setTypeface(futuralight);
        // ma must be non-null here; its name becomes the screen title.
        final String nombremateria = ma.getName();


        txttitulomaterialdatos.setText(nombremateria);
        // Firestore delivers its callbacks on the main thread, so they cannot run before onCreate
        // returns. clasificacion is therefore still null here and the subtitle starts as an empty
        // string. Trimming and removing newlines keeps the subtitle on one line.
        if(clasificacion == null){
            clasificacion = "";
        }
        txtsubtitulomaterialdatos.setText(clasificacion.trim().replace("\n",""));

        // Consume los toques para que las barras no se puedan mover
        View.OnTouchListener bloquearToques = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent m){

                return true;
            }};


        // Loads the two fonts from assets into the static fields; all the setTypeface calls
        // further down read these values.
        futura=Typeface.createFromAsset(getAssets(),"fonts/Futurabold.ttf");
        futuralight=Typeface.createFromAsset(getAssets(),"fonts/Futura light.ttf");

        //seekbar Enlaces químicas
        sb_enlaces_quimicas = findViewById(R.id.sb_enlaces_quimicas);
        // Each block below follows the same pattern: find the bar, find its main label, and attach
        // bloquearToques, so every declared bar ends up touch-locked.
        sb_enlaces_quimicas.setOnTouchListener(bloquearToques);

        //seekbar Resistencia a la oxidación
        sb_oxidacion_quimicas = findViewById(R.id.sb_oxidacion_quimicas);
        txt_oxidacion_quimicas =  findViewById(R.id.txt_oxidacion_quimicasab);
        sb_oxidacion_quimicas.setOnTouchListener(bloquearToques);

        //seekbar Densidad físicas
        sb_densidad_fisicas = findViewById(R.id.sb_densidad_fisicasab);
        txt_densidad_fisicas = findViewById(R.id.txt_densidad_fisicasab);
        sb_densidad_fisicas.setOnTouchListener(bloquearToques);

        //seekbar Dureza de mohs físicas
        sb_mohs_fisicas = findViewById(R.id.sb_mohs_fisicasab);
        txt_mohs_fisicas = findViewById(R.id.txt_mohs_fisicasab);
        sb_mohs_fisicas.setOnTouchListener(bloquearToques);

        //seekbar Porosidad físicas
        sb_porosidad_fisicas = findViewById(R.id.sb_porosidad_fisicasab);
        txt_porosidad_fisicas = findViewById(R.id.txt_porosidad_fisicasab);
        sb_porosidad_fisicas.setOnTouchListener(bloquearToques);

        //seekbar Absorcion de agua físicas
        sb_agua_fisicas = findViewById(R.id.sb_agua_fisicasab);
        txt_agua_fisicas = findViewById(R.id.txt_agua_fisicasab);
        sb_agua_fisicas.setOnTouchListener(bloquearToques);

        //seekbar Resistencia de difusion de vapor fisicas
        sb_vapor_fisicas = findViewById(R.id.sb_vapor_fisicasab);
        txt_vapor_fisicas = findViewById(R.id.txt_vapor_fisicasab);
        sb_vapor_fisicas.setOnTouchListener(bloquearToques);

        //seekbar resistividad mecánica
        sb_resistividad_mecanicas = findViewById(R.id.sb_resistividad_mecanicasab);
        txt_resistividad_mecanicas = findViewById(R.id.txt_resistividad_mecanicasab);
        sb_resistividad_mecanicas.setOnTouchListener(bloquearToques);

        //seekbar Resistencia a la tracción mecánica
        sb_resistenciaatraccion_mecanicasab = findViewById(R.id.sb_resistenciaatraccion_mecanicasab);
        txt_resistenciaatraccion_mecanicasab = findViewById(R.id.txt_resistenciaatraccion_mecanicasab);
        sb_resistenciaatraccion_mecanicasab.setOnTouchListener(bloquearToques);

        //seekbar Módulo de Young mecánicas
        sb_modulodeyoung_mecanicasab = findViewById(R.id.sb_modulodeyoung_mecanicasab);
        txt_modulodeyoung_mecanicasab = findViewById(R.id.txt_modulodeyoung_mecanicasab);
        sb_modulodeyoung_mecanicasab.setOnTouchListener(bloquearToques);

        //seekbar Límite elástico mecánicas
        sb_limiteelastico_mecanicasab = findViewById(R.id.sb_limiteelastico_mecanicasab);
        txt_limiteelastico_mecanicasab = findViewById(R.id.txt_limiteelastico_mecanicasab);
        sb_limiteelastico_mecanicasab.setOnTouchListener(bloquearToques);

        //seekbar Resistencia a la abrasión mecánicas
        sb_resistenciaabrasion_mecanicas = findViewById(R.id.sb_resistenciaabrasion_mecanicas);
        txt_resistenciaaabrasion_mecanicasab = findViewById(R.id.txt_resistenciaaabrasion_mecanicasab);
        sb_resistenciaabrasion_mecanicas.setOnTouchListener(bloquearToques);

        //seekbar Ductilidad mecánicas
        sb_ductilidad_mecanicasab = findViewById(R.id.sb_ductilidad_mecanicasab);
        txt_ductilidad_mecanicasab = findViewById(R.id.txt_ductilidad_mecanicasab);
        sb_ductilidad_mecanicasab.setOnTouchListener(bloquearToques);

        //seekbar calor específico térmicas
        sb_calor_termicas = findViewById(R.id.sb_calor_termicas);
        txt_calor_termicas = findViewById(R.id.txt_calor_termicasab);
        sb_calor_termicas.setOnTouchListener(bloquearToques);

        //seekbar dilatación termica termicas
        sb_dilatacion_termicas = findViewById(R.id.sb_dilatacion_termicas);
        txtdilataciontermica_termicas = findViewById(R.id.txtdilataciontermica_termicasab);
        sb_dilatacion_termicas.setOnTouchListener(bloquearToques);

        //seekbar Conductividad termicas
        sb_conductividad_termicas = findViewById(R.id.sb_conductividad_termicas);
        txt_conductividad_termicas = findViewById(R.id.txt_conductividad_termicasab);
        sb_conductividad_termicas.setOnTouchListener(bloquearToques);

        //seekbar Temperatura de fusión termicas
        sb_temperaturadefusion_termicas = findViewById(R.id.sb_temperaturadefusion_termicas);
        txt_temperaturadefusion_termicas = findViewById(R.id.txt_temperaturadefusion_termicasab);
        sb_temperaturadefusion_termicas.setOnTouchListener(bloquearToques);

        //seekbar Resistividad eléctricas
        sb_resistividad_electricas = findViewById(R.id.sb_resistividad_electricas);
        txt_resistividad_electricas = findViewById(R.id.txt_resistividad_electricasab);
        sb_resistividad_electricas.setOnTouchListener(bloquearToques);

        //seekbar Conductividad eléctricas
        sb_conductividad_electricas = findViewById(R.id.sb_conductividad_electricas);
        txt_conductividad_electricas = findViewById(R.id.txt_conductividad_electricasab);
        sb_conductividad_electricas.setOnTouchListener(bloquearToques);

        //seekbar Reflectancia ópticas
        sb_reflectancia_opticas = findViewById(R.id.sb_reflectancia_opticas);
        txt_reflectancia_opticas = findViewById(R.id.txt_reflectancia_opticasab);
        sb_reflectancia_opticas.setOnTouchListener(bloquearToques);

        //seekbar Emisividad ópticas
        sb_emisividad_opticas = findViewById(R.id.sb_emisividad_opticas);
        txt_emisividad_opticas= findViewById(R.id.txt_emisividad_opticasab);
        sb_emisividad_opticas.setOnTouchListener(bloquearToques);

        //seekbar Índice de color Ra
        sb_indicedecolorra_opticas = findViewById(R.id.sb_indicedecolorra_opticas);
        sb_indicedecolorra_opticas.setOnTouchListener(bloquearToques);
        txt_indicedecolorra_opticas = findViewById(R.id.txt_indicedecolorra_opticasab);

        //seekbar colores ópticos
        sb_color_opticas = findViewById(R.id.sb_color_opticas);
        txt_color_opticas = findViewById(R.id.txt_color_opticasab);
        sb_color_opticas.setOnTouchListener(bloquearToques);

        //seekbar Coeficiente de absorción acústica
        sb_coefdeabsorcionacustica_acusticas = findViewById(R.id.sb_coefdeabsorcionacustica_acusticas);
        txtcoefdeabsorcionacustica_acusticas = findViewById(R.id.txtcoefdeabsorcionacustica_acusticasab);
        sb_coefdeabsorcionacustica_acusticas.setOnTouchListener(bloquearToques);

        //seekbar  emisiones de co2 medioambientales
        sb_emisionesdeco2_medioambientales = findViewById(R.id.sb_emisionesdeco2_medioambientales);
        txtemisionesdeco2medioambientales = findViewById(R.id.txtemisionesdeco2medioambientalesab);
        sb_emisionesdeco2_medioambientales.setOnTouchListener(bloquearToques);

        //botones de categorías de propiedades
        btnquimicas=findViewById(R.id.btnquimicasab);
        btnfisicas=findViewById(R.id.btnfisicasab);
        btnmecanicas=findViewById(R.id.btnmecanicasab);
        btntermicas=findViewById(R.id.btntermicasab);
        btnelectricas=findViewById(R.id.btnelectricasab);
        btnopticas=findViewById(R.id.btnopticasab);
        btnacusticas=findViewById(R.id.btnacusticasab);
        btnmedioambientales=findViewById(R.id.btnmedioambientalesab);

        //ViewFlipper
        vfpropiedades=findViewById(R.id.vfpropiedades);

        //txt Químicas
        txtbajaquimicas = findViewById(R.id.txtbajaquimicasab);
        txtnormalquimicas = findViewById(R.id.txtnormalquimicasab);
        txtaltaquimicas = findViewById(R.id.txtaltaquimicasab);


        // Bond label and the captions for its three positions; establecerValores rebuilds this
        // label entirely rather than appending to it.
        txt_enlaces_quimicas = findViewById(R.id.txt_enlaces_quimicasab);
        txtcovalentequimicas = findViewById(R.id.txtcovalentequimicasab);
        txtmetalicoquimicas = findViewById(R.id.txtmetalicoquimicasab);
        txtionicoquimicas = findViewById(R.id.txtionicoquimicasab);

        //txt Físicas
        txtunodensidadfisicas = findViewById(R.id.txtunodensidadfisicasab);
        txtdosdensidadfisicas = findViewById(R.id.txtdosdensidadfisicasab);
        txttresdensidadfisicas = findViewById(R.id.txttresdensidadfisicasab);

        txt_mohs_fisicas_uno = findViewById(R.id.txt_mohs_fisicas_unoab);
        txt_mohs_fisicas_dos = findViewById(R.id.txt_mohs_fisicas_dosab);
        txt_mohs_fisicas_tres = findViewById(R.id.txt_mohs_fisicas_tresab);

        txt_porosidad_fisicas_uno =  findViewById(R.id.txt_porosidad_fisicas_unoab);
        txt_porosidad_fisicas_dos =  findViewById(R.id.txt_porosidad_fisicas_dosab);
        txt_porosidad_fisicas_tres =  findViewById(R.id.txt_porosidad_fisicas_tresab);

        txt_agua_fisicas_uno = findViewById(R.id.txt_agua_fisicas_unoab);
        txt_agua_fisicas_dos = findViewById(R.id.txt_agua_fisicas_dosab);
        txt_agua_fisicas_tres = findViewById(R.id.txt_agua_fisicas_tresab);

        txt_vapor_fisicas_uno = findViewById(R.id.txt_vapor_fisicas_unoab);
        txt_vapor_fisicas_dos = findViewById(R.id.txt_vapor_fisicas_dosab);
        txt_vapor_fisicas_tres = findViewById(R.id.txt_vapor_fisicas_tresab);


        //txt mecánicas
        txt_resistividad_mecanicas_uno = findViewById(R.id.txt_resistividad_mecanicas_unoab);
        txt_resistividad_mecanicas_dos = findViewById(R.id.txt_resistividad_mecanicas_dosab);
        txt_resistividad_mecanicas_tres = findViewById(R.id.txt_resistividad_mecanicas_tresab);

        //txttermicas
        txt_calor_termicas_uno = findViewById(R.id.txt_calor_termicas_unoab);
        txt_calor_termicas_dos = findViewById(R.id.txt_calor_termicas_dosab);
        txt_calor_termicas_tres = findViewById(R.id.txt_calor_termicas_tresab);

        txt_conductividad_termicas_uno = findViewById(R.id.txt_conductividad_termicas_unoab);
        txt_conductividad_termicas_dos = findViewById(R.id.txt_conductividad_termicas_dosab);
        txt_conductividad_termicas_tres = findViewById(R.id.txt_conductividad_termicas_tresab);

        txtdilataciontermica_termicas_uno = findViewById(R.id.txtdilataciontermica_termicas_unoab);
        txtdilataciontermica_termicas_dos = findViewById(R.id.txtdilataciontermica_termicas_dosab);
        txtdilataciontermica_termicas_tres = findViewById(R.id.txtdilataciontermica_termicas_tresab);

        txt_temperaturadefusion_termicas_uno = findViewById(R.id.txt_temperaturadefusion_termicas_unoab);
        txt_temperaturadefusion_termicas_dos = findViewById(R.id.txt_temperaturadefusion_termicas_dosab);
        txt_temperaturadefusion_termicas_tres = findViewById(R.id.txt_temperaturadefusion_termicas_tresab);
        //txteléctricas
        txt_resistividad_electricas_uno = findViewById(R.id.txt_resistividad_electricas_unoab);
        txt_resistividad_electricas_dos = findViewById(R.id.txt_resistividad_electricas_dosab);
        txt_resistividad_electricas_tres = findViewById(R.id.txt_resistividad_electricas_tresab);

        txt_conductividad_electricas_uno = findViewById(R.id.txt_conductividad_electricas_unoab);
        txt_conductividad_electricas_dos = findViewById(R.id.txt_conductividad_electricas_dosab);
        txt_conductividad_electricas_tres = findViewById(R.id.txt_conductividad_electricas_tresab);
        //txt Ópticas
        txt_reflectancia_opticas_uno = findViewById(R.id.txt_reflectancia_opticas_unoab);
        txt_reflectancia_opticas_dos = findViewById(R.id.txt_reflectancia_opticas_dosab);
        txt_reflectancia_opticas_tres = findViewById(R.id.txt_reflectancia_opticas_tresab);

        txt_emisividad_opticas_uno = findViewById(R.id.txt_emisividad_opticas_unoab);
        txt_emisividad_opticas_dos = findViewById(R.id.txt_emisividad_opticas_dosab);
        txt_emisividad_opticas_tres = findViewById(R.id.txt_emisividad_opticas_tresab);

        txt_indicedecolorra_opticas_uno = findViewById(R.id.txt_indicedecolorra_opticas_unoab);
        txt_indicedecolorra_opticas_dos = findViewById(R.id.txt_indicedecolorra_opticas_dosab);
        txt_indicedecolorra_opticas_tres = findViewById(R.id.txt_indicedecolorra_opticas_tresab);

        txt_color_opticas = findViewById(R.id.txt_color_opticasab);
        //txt Acústicas
        txtcoefdeabsorcionacustica_acusticas_uno = findViewById(R.id.txtcoefdeabsorcionacustica_acusticas_unoab);
        txtcoefdeabsorcionacustica_acusticas_dos = findViewById(R.id.txtcoefdeabsorcionacustica_acusticas_dosab);
        txtcoefdeabsorcionacustica_acusticas_tres = findViewById(R.id.txtcoefdeabsorcionacustica_acusticas_tresab);
        //txtemisionesdeco2 Medioambientales
        txtemisionesdeco2medioambientales_uno = findViewById(R.id.txtemisionesdeco2medioambientales_unoab);
        txtemisionesdeco2medioambientales_dos = findViewById(R.id.txtemisionesdeco2medioambientales_dosab);
        txtemisionesdeco2medioambientales_tres = findViewById(R.id.txtemisionesdeco2medioambientales_tresab);


        // Applies the bold face to the main labels and scale captions of every category.
        txt_oxidacion_quimicas.setTypeface(futura);
        txtunodensidadfisicas.setTypeface(futura);
        txtdosdensidadfisicas.setTypeface(futura);
        txttresdensidadfisicas.setTypeface(futura);
        txt_enlaces_quimicas.setTypeface(futura);
        txtbajaquimicas.setTypeface(futura);
        txtnormalquimicas.setTypeface(futura);
        txtaltaquimicas.setTypeface(futura);
        txt_porosidad_fisicas_uno.setTypeface(futura);
        txt_porosidad_fisicas_dos.setTypeface(futura);
        txt_porosidad_fisicas_tres.setTypeface(futura);
        txt_porosidad_fisicas.setTypeface(futura);
        txt_agua_fisicas.setTypeface(futura);
        txt_agua_fisicas_uno.setTypeface(futura);
        txt_agua_fisicas_dos.setTypeface(futura);
        txt_agua_fisicas_tres.setTypeface(futura);
        txt_vapor_fisicas.setTypeface(futura);
        txt_vapor_fisicas_uno.setTypeface(futura);
        txt_vapor_fisicas_dos.setTypeface(futura);
        txt_vapor_fisicas_tres.setTypeface(futura);
        txt_resistividad_mecanicas.setTypeface(futura);
        txt_resistividad_mecanicas_uno.setTypeface(futura);
        txt_resistividad_mecanicas_dos.setTypeface(futura);
        txt_resistividad_mecanicas_tres.setTypeface(futura);

        txt_calor_termicas_uno.setTypeface(futura);
        txt_calor_termicas_dos.setTypeface(futura);
        txt_calor_termicas_tres.setTypeface(futura);
        txt_calor_termicas.setTypeface(futura);

        txt_conductividad_termicas_uno.setTypeface(futura);
        txt_conductividad_termicas_dos.setTypeface(futura);
        txt_conductividad_termicas_tres.setTypeface(futura);
        txt_conductividad_termicas.setTypeface(futura);

        txtdilataciontermica_termicas_uno.setTypeface(futura);
        txtdilataciontermica_termicas_dos.setTypeface(futura);
        txtdilataciontermica_termicas_tres.setTypeface(futura);
        txtdilataciontermica_termicas.setTypeface(futura);

        txt_temperaturadefusion_termicas_uno.setTypeface(futura);
        txt_temperaturadefusion_termicas_dos.setTypeface(futura);
        txt_temperaturadefusion_termicas_tres.setTypeface(futura);
        txt_temperaturadefusion_termicas.setTypeface(futura);

        txt_resistividad_electricas.setTypeface(futura);
        txt_resistividad_electricas_uno.setTypeface(futura);
        txt_resistividad_electricas_dos.setTypeface(futura);
        txt_resistividad_electricas_tres.setTypeface(futura);

        txt_conductividad_electricas.setTypeface(futura);
        txt_conductividad_electricas_uno.setTypeface(futura);
        txt_conductividad_electricas_dos.setTypeface(futura);
        txt_conductividad_electricas_tres.setTypeface(futura);

        txt_reflectancia_opticas_uno.setTypeface(futura);
        txt_reflectancia_opticas_dos.setTypeface(futura);
        txt_reflectancia_opticas_tres.setTypeface(futura);
        txt_reflectancia_opticas.setTypeface(futura);

        txt_emisividad_opticas_uno.setTypeface(futura);
        txt_emisividad_opticas_dos.setTypeface(futura);
        txt_emisividad_opticas_tres.setTypeface(futura);
        txt_emisividad_opticas.setTypeface(futura);

        txt_indicedecolorra_opticas_uno.setTypeface(futura);
        txt_indicedecolorra_opticas_dos.setTypeface(futura);
        txt_indicedecolorra_opticas_tres.setTypeface(futura);
        txt_indicedecolorra_opticas.setTypeface(futura);

        txt_color_opticas.setTypeface(futura);

        txtcoefdeabsorcionacustica_acusticas.setTypeface(futura);
        txtcoefdeabsorcionacustica_acusticas_uno.setTypeface(futura);
        txtcoefdeabsorcionacustica_acusticas_dos.setTypeface(futura);
        txtcoefdeabsorcionacustica_acusticas_tres.setTypeface(futura);

        txtemisionesdeco2medioambientales.setTypeface(futura);
        txtemisionesdeco2medioambientales_uno.setTypeface(futura);
        txtemisionesdeco2medioambientales_dos.setTypeface(futura);
        txtemisionesdeco2medioambientales_tres.setTypeface(futura);

        // Locates the container of each property block, so hacerGris can receive it along with the
        // bar it belongs to.
        zonareflectancia = findViewById(R.id.zonareflectancia);
        zonaemisividad= findViewById(R.id.zonaemisividad);
        zonaindicedecolor= findViewById(R.id.zonaindicedecolor);
        zonacolor= findViewById(R.id.zonacolor);
        zonaenlaces= findViewById(R.id.zonaenlaces);

        zonaoxidacion= findViewById(R.id.zonaoxidacion);
        zonadensidad= findViewById(R.id.zonadensidad);
        zonamohs= findViewById(R.id.zonamohs);
        zonaagua= findViewById(R.id.zonaagua);
        zonavapor= findViewById(R.id.zonavapor);

        zonacoefabsorcion= findViewById(R.id.zonacoefabsorcion);
        zonamedioambientales= findViewById(R.id.zonamedioambientales);
        zonaresistividad= findViewById(R.id.zonaresistividad);
        zonaconductividad= findViewById(R.id.zonaconductividad);
        zonacalor= findViewById(R.id.zonacalor);

        zonadilatacion= findViewById(R.id.zonadilatacion);
        zonatemperaturadefusion= findViewById(R.id.zonatemperaturadefusion);
        zonaconductividad2= findViewById(R.id.zonaconductividad2);
        zonamecanicas= findViewById(R.id.zonamecanicas);
        zonaporosidad = findViewById(R.id.zonoporosidad);

        // The click handlers read the category counts at the moment of each click, so they see the
        // values hacerDisabledSliders leaves below.
        listeners();

        // Writes each property's value into its label and bar. A missing numeric value shows the
        // text "null" and progress 0 until the next step replaces it.
        establecerValores();

        // Must run after establecerValores: it overwrites the labels of missing properties with
        // "N/D" and lowers the category counts.
        hacerDisabledSliders();

        // Needs the final counts: categories whose count is zero get their unavailable drawable.
        hacerDisabledCategoriasDePropiedad();

        // Presses and shows the first category that still has data; this runs last so its pressed
        // drawable is not overwritten by the resting styles.
        abrirCategoriaDePropiedadInicial();

    }

    /**
     * Picks the first category with a count above zero, in the order chemical, physical,
     * mechanical, electrical, thermal, optical, acoustic, environmental, and shows it pressed with
     * its page open. For example, a material with neither oxidation resistance nor bond type but
     * with a density opens on the physical page. If every count is zero, no button is pressed and
     * the flipper keeps its default page.
     */
    private void abrirCategoriaDePropiedadInicial() {
        if(cat_prop_quimicas_num > 0){
            btnquimicas.setBackground(getDrawable(R.drawable.cat_prop_quimicas_pulsado));
            abrirVfCategorias("quimicas");
        }else if(cat_prop_fisicas_num > 0){
            btnfisicas.setBackground(getDrawable(R.drawable.cat_prop_fisicas_pulsado));
            abrirVfCategorias("fisicas");
        }else if(cat_prop_mecanicas_num > 0){
            btnmecanicas.setBackground(getDrawable(R.drawable.cat_prop_mecanicas_pulsado));
            abrirVfCategorias("mecanicas");
        }else if(cat_prop_electricas_num > 0){
            btnelectricas.setBackground(getDrawable(R.drawable.cat_prop_electricas_pulsado));
            abrirVfCategorias("electricas");
        }else if(cat_prop_termicas_num > 0){
            btntermicas.setBackground(getDrawable(R.drawable.cat_prop_termicas_pulsado));
            abrirVfCategorias("termicas");
        }else if (cat_prop_opticas_num > 0){
            btnopticas.setBackground(getDrawable(R.drawable.cat_prop_opticas_pulsado));
            abrirVfCategorias("opticas");
        }else if(cat_prop_acusticas_num > 0){
            btnacusticas.setBackground(getDrawable(R.drawable.cat_prop_acusticas_pulsado));
            abrirVfCategorias("acusticas");
        }else if(cat_prop_medioambientales > 0){
            btnmedioambientales.setBackground(getDrawable(R.drawable.cat_prop_medioambiental_pulsado));
            abrirVfCategorias("medioambientales");
        }
    }

    /**
     * Gives each category button its resting look: the sinpulsar drawable when the count is zero,
     * otherwise the negro drawable. The counts are changed only in hacerDisabledSliders, which
     * runs once before this method, so these choices hold for the life of the screen.
     */
    private void hacerDisabledCategoriasDePropiedad() {
        if(cat_prop_quimicas_num==0)
            btnquimicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_quimicas_sinpulsar));
        else
            btnquimicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_quimicas_negro));
        if(cat_prop_fisicas_num==0)
            btnfisicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_fisicas_sinpulsar));
        else
            btnfisicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_fisicas_negro));

        if(cat_prop_mecanicas_num==0)
            btnmecanicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_mecanicas_sinpulsar));
        else
            btnmecanicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_mecanicas_negro));

        if(cat_prop_electricas_num==0)
            btnelectricas.setBackground(getResources().getDrawable(R.drawable.cat_prop_electricas_sinpulsar));
        else
            btnelectricas.setBackground(getResources().getDrawable(R.drawable.boton_cat_prop_electricas_negro));

        if(cat_prop_termicas_num==0)
            btntermicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_termicas_sinpulsar));
        else
            btntermicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_termicas_negro));

        if(cat_prop_opticas_num ==0)
            btnopticas.setBackground(getResources().getDrawable(R.drawable.cat_prop_opticas_sinpulsar));
        else
            btnopticas.setBackground(getResources().getDrawable(R.drawable.cat_prop_opticas_negro));

        if(cat_prop_acusticas_num == 0)
            btnacusticas.setBackground(getResources().getDrawable(R.drawable.cat_prop_acusticas_sinpulsar));
        else
            btnacusticas.setBackground(getResources().getDrawable(R.drawable.cat_prop_acusticas_negro));

        if(cat_prop_medioambientales == 0)
            btnmedioambientales.setBackground(getResources().getDrawable(R.drawable.cat_prop_medioambiental_sinpulsar));
        else
            btnmedioambientales.setBackground(getResources().getDrawable(R.drawable.cat_prop_medioambiental_negro));
    }

    /**
     * Returns every available category button to its resting drawable before a click marks the new
     * one as pressed. Unavailable buttons are skipped, so they keep their sinpulsar look.
     */
    private void desactivarTodosPulsados() {
        if(cat_prop_quimicas_num>0)
            btnquimicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_quimicas_negro));
        if(cat_prop_fisicas_num>0)
            btnfisicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_fisicas_negro));
        if(cat_prop_mecanicas_num >0)
            btnmecanicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_mecanicas_negro));
        if(cat_prop_electricas_num>0)
            btnelectricas.setBackground(getResources().getDrawable(R.drawable.boton_cat_prop_electricas_negro));
        if(cat_prop_termicas_num>0)
            btntermicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_termicas_negro));
        if(cat_prop_acusticas_num> 0)
            btnacusticas.setBackground(getResources().getDrawable(R.drawable.cat_prop_acusticas_negro));
        if(cat_prop_opticas_num >0)
            btnopticas.setBackground(getResources().getDrawable(R.drawable.cat_prop_opticas_negro));
        if(cat_prop_medioambientales > 0)
            btnmedioambientales.setBackground(getResources().getDrawable(R.drawable.cat_prop_medioambiental_negro));
    }

    /**
     * All eight category buttons get the same handler. A zero count shows a toast naming the
     * category. Otherwise every button is reset, the clicked one is drawn pressed, and its page is
     * shown. Because the reset comes first, exactly one available button appears pressed after any
     * accepted click.
     */
    private void listeners() {
        btnquimicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on an unavailable category leaves the current page and the pressed
                // button unchanged.
                if (cat_prop_quimicas_num == 0) {
                    toast("Propiedades químicas no disponibles");
                } else {
                    desactivarTodosPulsados();
                    btnquimicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_quimicas_pulsado));
                    abrirVfCategorias("quimicas");
                }
            }
        });

        btnfisicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cat_prop_fisicas_num == 0) {
                    toast("Propiedades físicas no disponibles");
                } else {
                    desactivarTodosPulsados();
                    btnfisicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_fisicas_pulsado));
                    abrirVfCategorias("fisicas");
                }
            }
        });

        btnmecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cat_prop_mecanicas_num == 0) {
                    toast("Propiedades mecánicas no disponibles");
                } else {
                    desactivarTodosPulsados();
                    btnmecanicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_mecanicas_pulsado));
                    abrirVfCategorias("mecanicas");
                }
            }
        });

        btntermicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cat_prop_termicas_num == 0) {
                    toast("Propiedades térmicas no disponibles");
                } else {
                    desactivarTodosPulsados();
                    btntermicas.setBackground(getResources().getDrawable(R.drawable.cat_prop_termicas_pulsado));
                    abrirVfCategorias("termicas");
                }
            }
        });

        btnelectricas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cat_prop_electricas_num == 0) {
                    toast("Propiedades eléctricas no disponibles");
                } else {
                    desactivarTodosPulsados();
                    btnelectricas.setBackground(getResources().getDrawable(R.drawable.cat_prop_electricas_pulsado));
                    abrirVfCategorias("electricas");
                }
            }
        });

        btnopticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cat_prop_opticas_num == 0) {
                    toast("Propiedades ópticas no disponibles");
                } else {
                    desactivarTodosPulsados();
                    btnopticas.setBackground(getResources().getDrawable(R.drawable.cat_prop_opticas_pulsado));
                    abrirVfCategorias("opticas");
                }
            }
        });

        btnacusticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cat_prop_acusticas_num == 0) {
                    toast("Propiedades acústicas no disponibles");
                } else {
                    desactivarTodosPulsados();
                    btnacusticas.setBackground(getResources().getDrawable(R.drawable.cat_prop_acusticas_pulsado));
                    abrirVfCategorias("acusticas");
                }
            }
        });
        // The environmental button checks cat_prop_medioambientales, the only counter without the
        // _num suffix.
        btnmedioambientales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cat_prop_medioambientales == 0) {
                    toast("Propiedades medioambientales no disponibles");
                } else {
                    desactivarTodosPulsados();
                    btnmedioambientales.setBackground(getResources().getDrawable(R.drawable.cat_prop_medioambiental_pulsado));
                    abrirVfCategorias("medioambientales");
                }
            }
        });
    }

    /**
     * Fills labels and bars from the model before hacerDisabledSliders runs. Word-based properties
     * are matched against fixed words, and numeric ones are rounded through getCorrectValue. Each
     * label gets ": " plus the value appended to the text it already holds from the layout.
     */
    private void establecerValores() {
        valoresMinimosYMaximos();

        // Oxidation resistance maps three exact, case-sensitive words to bar positions: "Baja" 0,
        // "Normal" 50, "Alta" 100. Any other non-empty word leaves the bar at its layout default
        // but still appears in the label.
        if(!TextUtils.isEmpty(ma.getRusting_resitance())){
            if(ma.getRusting_resitance().equals("Baja"))
                sb_oxidacion_quimicas.setProgress(0);
            if(ma.getRusting_resitance().equals("Normal"))
                sb_oxidacion_quimicas.setProgress(50);
            if(ma.getRusting_resitance().equals("Alta"))
                sb_oxidacion_quimicas.setProgress(100);
            txt_oxidacion_quimicas.setText(txt_oxidacion_quimicas.getText()+": "+ma.getRusting_resitance());
            }
            // Bond type uses the same three-step scale with lowercase words: "covalente" 0,
            // "iónico" 50, "metálico" 100.
            if(!TextUtils.isEmpty(ma.getConnection())){
            if(ma.getConnection().equals("covalente"))
                sb_enlaces_quimicas.setProgress(0);
            if(ma.getConnection().equals("iónico"))
                sb_enlaces_quimicas.setProgress(50);
            if(ma.getConnection().equals("metálico"))
                sb_enlaces_quimicas.setProgress(100);
            // The bond label is built as "Enlace: " plus the word, replacing the layout text
            // instead of appending to it as the other labels do.
            txt_enlaces_quimicas.setText("Enlace: "+ma.getConnection());
            }
            // A null Float is concatenated as the text "null" and gives progress 0;
            // hacerDisabledSliders later replaces that label with "Densidad:N/D". With a density
            // of 7.6, the label gets ": 7.6" appended and the bar is set to 8.
            txt_densidad_fisicas.setText(txt_densidad_fisicas.getText()+": "+ma.getAvg_density());
            sb_densidad_fisicas.setProgress(getCorrectValue(ma.getAvg_density()));
            sb_indicedecolorra_opticas.setEnabled(false);

            txt_mohs_fisicas.setText(txt_mohs_fisicas.getText()+": "+ma.getAvg_hardness());
            sb_mohs_fisicas.setProgress(getCorrectValue(ma.getAvg_hardness()));
            sb_indicedecolorra_opticas.setEnabled(false);

            txt_porosidad_fisicas.setText(txt_porosidad_fisicas.getText()+": "+ma.getAvg_porosity());
            sb_porosidad_fisicas.setProgress(getCorrectValue(ma.getAvg_porosity()));
            sb_indicedecolorra_opticas.setEnabled(false);

            txt_agua_fisicas.setText(txt_agua_fisicas.getText()+": "+ma.getAvg_water_absorption());
            sb_agua_fisicas.setProgress(getCorrectValue(ma.getAvg_water_absorption()));
            sb_indicedecolorra_opticas.setEnabled(false);

            txt_vapor_fisicas.setText(txt_vapor_fisicas.getText()+": "+ma.getDif_vapor_resitance());
            sb_vapor_fisicas.setProgress(getCorrectValue(ma.getDif_vapor_resitance()));
            sb_indicedecolorra_opticas.setEnabled(false);

            // Mechanical and electrical resistivity both read getResistivity, so the two bars
            // always show the same value and are grayed together when that value is null.
            txt_resistividad_mecanicas.setText(txt_resistividad_mecanicas.getText()+": "+ma.getResistivity());
            sb_resistividad_mecanicas.setProgress(getCorrectValue(ma.getResistivity()));
            sb_indicedecolorra_opticas.setEnabled(false);


            // Abrasion resistance uses a five-step word scale, from "mala" 1 through "excelente"
            // 5. A word outside that list leaves the bar's progress unchanged.
            if(!TextUtils.isEmpty(ma.getAbrasion_resitance())){
                if(ma.getAbrasion_resitance().equals("mala"))
                    sb_resistenciaabrasion_mecanicas.setProgress(1);
                if(ma.getAbrasion_resitance().equals("normal"))
                    sb_resistenciaabrasion_mecanicas.setProgress(2);
                if(ma.getAbrasion_resitance().equals("buena"))
                    sb_resistenciaabrasion_mecanicas.setProgress(3);
                if(ma.getAbrasion_resitance().equals("muy buena"))
                    sb_resistenciaabrasion_mecanicas.setProgress(4);
                if(ma.getAbrasion_resitance().equals("excelente"))
                    sb_resistenciaabrasion_mecanicas.setProgress(5);
                // Abrasion is not checked by hacerDisabledSliders, so when it is empty the bar
                // keeps its layout default and the label its layout text, and no category count
                // changes.
                txt_resistenciaaabrasion_mecanicasab.setText(txt_resistenciaaabrasion_mecanicasab.getText()+": "+ma.getAbrasion_resitance());
            }

            txt_calor_termicas.setText(txt_calor_termicas.getText()+": "+ma.getSpecific_heat());
            sb_calor_termicas.setProgress(getCorrectValue(ma.getSpecific_heat()));
            sb_indicedecolorra_opticas.setEnabled(false);

            txt_conductividad_termicas.setText(txt_conductividad_termicas.getText()+": "+ma.getThermal_conduction());
            sb_conductividad_termicas.setProgress(getCorrectValue(ma.getThermal_conduction()));
            sb_indicedecolorra_opticas.setEnabled(false);

            txtdilataciontermica_termicas.setText(txtdilataciontermica_termicas.getText()+": "+ma.getLineal_thermal_expansion());
            sb_dilatacion_termicas.setProgress(getCorrectValue(ma.getLineal_thermal_expansion()));
            sb_indicedecolorra_opticas.setEnabled(false);

            txt_temperaturadefusion_termicas.setText(txt_temperaturadefusion_termicas.getText()+": "+ma.getFusion_temp());
            sb_temperaturadefusion_termicas.setProgress(getCorrectValue(ma.getFusion_temp()));
            sb_indicedecolorra_opticas.setEnabled(false);

            txt_resistividad_electricas.setText(txt_resistividad_electricas.getText()+": "+ma.getResistivity());
            sb_resistividad_electricas.setProgress(getCorrectValue(ma.getResistivity()));
            sb_indicedecolorra_opticas.setEnabled(false);

            txt_conductividad_electricas.setText(txt_conductividad_electricas.getText()+": "+ma.getConductivity());
            sb_conductividad_electricas.setProgress(getCorrectValue(ma.getConductivity()));
            sb_indicedecolorra_opticas.setEnabled(false);

            txt_reflectancia_opticas.setText(txt_reflectancia_opticas.getText()+": "+ma.getReflect());
            sb_reflectancia_opticas.setProgress(getCorrectValue(ma.getReflect()));
            sb_indicedecolorra_opticas.setEnabled(false);

            txt_emisividad_opticas.setText(txt_emisividad_opticas.getText()+": "+ma.getEmissivity());
            sb_emisividad_opticas.setProgress(getCorrectValue(ma.getEmissivity()));
            sb_indicedecolorra_opticas.setEnabled(false);

            // The colour-index bar is the only one explicitly disabled in this method; the other
            // bars stay enabled and rely on bloquearToques to ignore touches.
            txt_indicedecolorra_opticas.setText(txt_indicedecolorra_opticas.getText()+": "+ma.getColor_index());
            sb_indicedecolorra_opticas.setProgress(getCorrectValue(ma.getColor_index()));
            sb_indicedecolorra_opticas.setEnabled(false);

            // The colour bar is fed by no model value: it is hidden and its label emptied for
            // every material.
            sb_color_opticas.setVisibility(View.INVISIBLE);
            txt_color_opticas.setText("");

            txtcoefdeabsorcionacustica_acusticas.setText(txtcoefdeabsorcionacustica_acusticas.getText()+": "+ma.getAcoustics_absorption_coef());
            sb_coefdeabsorcionacustica_acusticas.setProgress(getCorrectValue(ma.getAcoustics_absorption_coef()));
            sb_indicedecolorra_opticas.setEnabled(false);

            // CO2 emissions is the only environmental property, so its presence alone keeps the
            // environmental category available.
            txtemisionesdeco2medioambientales.setText(txtemisionesdeco2medioambientales.getText()+": "+ma.getCo2_emission());
            sb_emisionesdeco2_medioambientales.setProgress(getCorrectValue(ma.getCo2_emission()));
            sb_indicedecolorra_opticas.setEnabled(false);
    }

    /**
     * Turns an optional Float into a bar position. Null gives 0. Otherwise Math.round rounds to
     * the nearest integer with halves going up: 2.5 gives 3, 2.49 gives 2, and -2.5 gives -2.
     * ProgressBar clamps values outside its range when setProgress is called, so large or negative
     * values end at the bar's limits.
     */
    private int getCorrectValue(Float value) {
        return value == null ? 0 : Math.round(value);
    }

    private void valoresMinimosYMaximos(){
    }

    /**
     * Checks each property once, and for each missing one lowers its category count and grays its
     * block through hacerGris. Word-based properties count as missing when null or empty
     * (TextUtils.isEmpty); numeric ones only when null, so a numeric 0 is shown as a real value.
     * The checks mirror the initial counts exactly, so a category whose properties are all missing
     * ends at 0 and never goes below.
     */
    private void hacerDisabledSliders() {
        if(TextUtils.isEmpty(ma.getRusting_resitance())){
            cat_prop_quimicas_num-=1;
            // Writes "?" into the model after establecerValores has already used the empty value.
            // Because ma is the adapter's shared object, the "?" stays on it after this screen
            // closes.
            ma.setRusting_resitance("?");
            hacerGris(txt_oxidacion_quimicas,sb_oxidacion_quimicas,txtbajaquimicas,txtnormalquimicas,txtaltaquimicas,zonaoxidacion,"Resistencia oxidacion");
        }
        // A missing bond type takes one from the chemical count and grays the bond block, using
        // the same "?" placeholder as oxidation.
        if(TextUtils.isEmpty(ma.getConnection())){
            cat_prop_quimicas_num-=1;
            ma.setConnection("?");
            hacerGris(txt_enlaces_quimicas,sb_enlaces_quimicas,txtcovalentequimicas,txtionicoquimicas,txtmetalicoquimicas,zonaenlaces,"Enlace");
        }
        // Each numeric property from here on follows one pattern: null lowers its own category's
        // count by one and passes its label, bar, three captions, container and display name to
        // hacerGris.
        if(ma.getAvg_density()==null){
            cat_prop_fisicas_num-=1;
            hacerGris(txt_densidad_fisicas,sb_densidad_fisicas,txtunodensidadfisicas,txtdosdensidadfisicas,txttresdensidadfisicas,zonadensidad,"Densidad");
        }
        if(ma.getAvg_hardness()==null){
            cat_prop_fisicas_num-=1;
            hacerGris(txt_mohs_fisicas,sb_mohs_fisicas, txt_mohs_fisicas_uno, txt_mohs_fisicas_dos, txt_mohs_fisicas_tres,zonamohs,"Dureza de mohs");
        }
        if(ma.getAvg_porosity()==null){
            cat_prop_fisicas_num-=1;
            hacerGris(txt_porosidad_fisicas,sb_porosidad_fisicas, txt_porosidad_fisicas_uno, txt_porosidad_fisicas_dos, txt_porosidad_fisicas_tres,zonaporosidad,"Porosidad");
        }
        if(ma.getAvg_water_absorption()==null){
            cat_prop_fisicas_num-=1;
            hacerGris(txt_agua_fisicas, sb_agua_fisicas, txt_agua_fisicas_uno, txt_agua_fisicas_dos, txt_agua_fisicas_tres,zonaagua,"Absorcion de agua");
        }
        if(ma.getDif_vapor_resitance()==null){
            cat_prop_fisicas_num-=1;
            hacerGris(txt_vapor_fisicas, sb_vapor_fisicas, txt_vapor_fisicas_uno, txt_vapor_fisicas_dos, txt_vapor_fisicas_tres,zonavapor,"Resist. difusión de vapor");
        }
        // getResistivity is checked here and again for the electrical category, so one missing
        // resistivity lowers both the mechanical and the electrical counts and grays both bars.
        if(ma.getResistivity()==null){
            cat_prop_mecanicas_num-=1;
            hacerGris(txt_resistividad_mecanicas, sb_resistividad_mecanicas, txt_resistividad_mecanicas_uno, txt_resistividad_mecanicas_dos, txt_resistividad_mecanicas_tres,zonaresistividad,"Resistividad");
        }
        if(ma.getSpecific_heat()==null){
            cat_prop_termicas_num-=1;
            hacerGris(txt_calor_termicas, sb_calor_termicas, txt_calor_termicas_uno, txt_calor_termicas_dos, txt_calor_termicas_tres,zonacalor,"Calor específico");
        }
        if(ma.getThermal_conduction()==null){
            cat_prop_termicas_num-=1;
            hacerGris(txt_conductividad_termicas, sb_conductividad_termicas, txt_conductividad_termicas_uno, txt_conductividad_termicas_dos, txt_conductividad_termicas_tres,zonaconductividad,"Conductividad");
        }
        if(ma.getLineal_thermal_expansion()==null){
            cat_prop_termicas_num-=1;
            hacerGris(txtdilataciontermica_termicas, sb_dilatacion_termicas, txtdilataciontermica_termicas_uno, txtdilataciontermica_termicas_dos, txtdilataciontermica_termicas_tres,zonadilatacion,"Dilatación térmica");
        }
        if(ma.getFusion_temp()==null){
            cat_prop_termicas_num-=1;
            hacerGris(txt_temperaturadefusion_termicas, sb_temperaturadefusion_termicas, txt_temperaturadefusion_termicas_uno, txt_temperaturadefusion_termicas_dos, txt_temperaturadefusion_termicas_tres,zonatemperaturadefusion,"Tº de fusión");
        }
        // The second resistivity check passes zonaresistividad again, the same container used for
        // the mechanical block.
        if(ma.getResistivity()==null){
            cat_prop_electricas_num-=1;
            hacerGris(txt_resistividad_electricas, sb_resistividad_electricas, txt_resistividad_electricas_uno, txt_resistividad_electricas_dos, txt_resistividad_electricas_tres,zonaresistividad,"Resistividad");
        }
        if(ma.getConductivity()==null){
            cat_prop_electricas_num-=1;
            hacerGris(txt_conductividad_electricas, sb_conductividad_electricas, txt_conductividad_electricas_uno, txt_conductividad_electricas_dos, txt_conductividad_electricas_tres,zonaconductividad,"Conductividad");
        }
        if(ma.getReflect()==null){
            cat_prop_opticas_num-=1;
            hacerGris(txt_reflectancia_opticas, sb_reflectancia_opticas, txt_reflectancia_opticas_uno, txt_reflectancia_opticas_dos, txt_reflectancia_opticas_tres,zonareflectancia,"Reflectancia");
        }
        if(ma.getEmissivity()==null){
            cat_prop_opticas_num-=1;
            hacerGris(txt_emisividad_opticas, sb_emisividad_opticas, txt_emisividad_opticas_uno, txt_emisividad_opticas_dos, txt_emisividad_opticas_tres,zonaemisividad,"Emisividad");
        }
        if(ma.getColor_index()==null){
            cat_prop_opticas_num-=1;
            hacerGris(txt_indicedecolorra_opticas, sb_indicedecolorra_opticas, txt_indicedecolorra_opticas_uno, txt_indicedecolorra_opticas_dos, txt_indicedecolorra_opticas_tres,zonaindicedecolor,"Indice de color Ra");
        }
        if(ma.getAcoustics_absorption_coef()==null){
            cat_prop_acusticas_num-=1;
            hacerGris(txtcoefdeabsorcionacustica_acusticas, sb_coefdeabsorcionacustica_acusticas, txtcoefdeabsorcionacustica_acusticas_uno, txtcoefdeabsorcionacustica_acusticas_dos, txtcoefdeabsorcionacustica_acusticas_tres,zonacoefabsorcion,"Coef. de absorción acústica");
        }
        if(ma.getCo2_emission()==null){
            cat_prop_medioambientales-=1;
            hacerGris(txtemisionesdeco2medioambientales, sb_emisionesdeco2_medioambientales, txtemisionesdeco2medioambientales_uno, txtemisionesdeco2medioambientales_dos, txtemisionesdeco2medioambientales_tres,zonamedioambientales,"Emisiones de CO2");
        }
    }

    /**
     * Marks one property as unavailable. The label and the three captions turn grisDisabled, the
     * bar's track is tinted gray, its thumb is hidden, progress is reset to 0, and the bar is
     * disabled. The label ends as propiedad + ":N/D", for example "Densidad:N/D".
     */
    private void hacerGris(TextView txt1,SeekBar sb,TextView txt2,TextView txt3,TextView txt4,LinearLayout li,String propiedad){
        txt1.setText(txt1.getText().toString().replace("999.0","?"));
        txt1.setTextColor(getResources().getColor(R.color.grisDisabled));
        txt2.setTextColor(getResources().getColor(R.color.grisDisabled));
        txt3.setTextColor(getResources().getColor(R.color.grisDisabled));
        txt4.setTextColor(getResources().getColor(R.color.grisDisabled));
        // SRC_ATOP paints the gray only over the drawable's existing pixels, so the track keeps
        // its shape while losing its colours.
        sb.getProgressDrawable().setColorFilter(getResources().getColor(R.color.grisDisabled), PorterDuff.Mode.SRC_ATOP);
        // Hiding the thumb removes the position marker, so a grayed bar shows no value at all.
        sb.getThumb().setVisible(false, false);
        // This text replaces whatever the label held, including the "null" that establecerValores
        // appended for a missing number.
        txt1.setText(propiedad+":N/D");
        sb.setProgress(0);
        sb.setEnabled(false);
    }

    /**
     * Shows the page whose root view has the given id by asking the flipper for that child's
     * index. Each page must be a direct child of vfpropiedades for indexOfChild to find it. Names
     * outside the eight cases do nothing.
     */
    private void abrirVfCategorias(String nombre) {
        switch(nombre) {
            case "quimicas":
                vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(findViewById(R.id.propiedades_quimicas)));
                break;

            case "fisicas":
                vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(findViewById(R.id.propiedades_fisicas)));
                break;
            case "mecanicas":
                vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(findViewById(R.id.propiedades_mecanicas)));
                break;
            case "electricas":
                vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(findViewById(R.id.propiedades_electricas)));
                break;
            case "termicas":
                vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(findViewById(R.id.propiedades_termicas)));
                break;

            case "opticas":
                vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(findViewById(R.id.propiedades_opticas)));
                break;
            case "acusticas":
                vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(findViewById(R.id.propiedades_acusticas)));
                break;
            case "medioambientales":
                vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(findViewById(R.id.propiedades_medioambientales)));
                break;
        }
    }

    /**
     * Long toast used by the category buttons to say that a category has no data.
     */
    public void toast(String s){
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    /**
     * Resolves the material's classification with two chained Firestore reads: first the subfamily
     * document named by ma.getSubfamily_id(), then the family document named by that subfamily's
     * family_id. Only when both succeed does it set clasificacion and update the subtitle. The
     * callbacks run on the main thread, so changing the view inside them is allowed.
     */
    private void getFamilyInfo() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("subfamily")
                .document(ma.getSubfamily_id()).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            // The second read starts only after this one returns, because its
                            // document id comes from the subfamily loaded here.
                            final SubFamilyModel subFamilyModel = task.getResult().toObject(SubFamilyModel.class);
                            db.collection("family")
                                    .document( subFamilyModel.getFamily_id()).get()
                                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                        @Override
                                        public void onComplete(Task<DocumentSnapshot> task) {
                                            if (task.isSuccessful()) {
                                                FamilyModel familyModel = task.getResult().toObject(FamilyModel.class);
                                                // For example, family "Piedra" and subfamily
                                                // "Granito" give "Piedra - Granito"; trimming and
                                                // removing newlines keep the subtitle on one line.
                                                clasificacion = familyModel.getName()+" - "+subFamilyModel.getName();
                                                txtsubtitulomaterialdatos.setText((clasificacion).trim().replace("\n",""));
                                            }
                                        }
                                    });
                        } else {
                            // A failed subfamily read is only logged with its exception and the
                            // subtitle stays empty; a failed family read in the inner callback is
                            // not logged at all.
                            Log.w("TAG", "Error getting documents.", task.getException());
                        }
                    }
                });
    }
}
