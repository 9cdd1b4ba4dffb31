/*
 * Drives a material search screen: eight category buttons flip a ViewFlipper between property
 * pages, and each property has a FluidSlider that picks a band and a CheckedTextView header that
 * turns its filter on or off. Each slider release or header tap updates shared Boolean flags and
 * calls precargarMaterialesFiltros. The load queries Firestore's material collection with only the
 * first usable active property, chosen by prepareQuery. applyLocalFilter then rechecks every
 * active property on the results. The kept list replaces the static materialModels and either
 * fills the RecyclerView or updates the found-count text. initViews must run before any other
 * method touches the views.
 */
package com.welsaria.usuario.mvp.main;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.view.View;
import android.util.Log;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerMaterialesAdapter;
import com.welsaria.usuario.model.MaterialModel;
import com.ramotion.fluidslider.FluidSlider;
import com.welsaria.usuario.welsaria.R;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the views of the properties screen. Most properties have a CheckedTextView title, a
 * FluidSlider and scale labels suffixed uno, dos and tres. There is one ImageButton per category,
 * plus the materials list, the preload progress bar and the shared ViewFlipper.
 *
 * Presenter for the property-category screen: eight category buttons, a ViewFlipper with one page
 * per category, and per-property sliders, checkboxes and active-filter flags. All these fields
 * must be assigned from the activity's layout before any method here runs.
 *
 * Presenter for the material property filter panel. Each property has a FluidSlider that picks a
 * band, a CheckedTextView header that switches the filter on or off, and one label per band. The
 * label of the chosen band is shown in bold.
 */
public class PropertiesPresenter {

    /**
     * Activity that owns the layout. Every findViewById, every drawable lookup and the final
     * abrirVfapp call in rellenarRecyclerMateriales go through it. The activity's current content
     * must therefore hold every id used below.
     */
    MainActivity _mainActivity;
    /**
     * Static, so each constructor call replaces the handle for all instances. The constructor
     * assigns it through the class name because its parameter of the same name hides this field.
     */
    private static SQLiteDatabase base;
    /**
     * Public and static, so every instance and any outside code share one list. The load path
     * assigns new list objects rather than clearing in place: first an empty ArrayList, then the
     * locally filtered result. Anyone holding an earlier reference keeps the old list object and
     * its old contents.
     */
    public static List<MaterialModel> materialModels = new ArrayList<>();

    /**
     * Grid of found materials. rellenarRecyclerMateriales gives it a new layout manager and a new
     * adapter on every fill, so no state from an earlier fill carries over.
     */
    private RecyclerView rvmateriales;
    /**
     * Built over the list passed to rellenarRecyclerMateriales and replaced on the next fill.
     */
    RecyclerMaterialesAdapter adaptador_materiales;

    /**
     * Default Firestore instance, taken once in the constructor. loadMateterialsForFilters starts
     * each query from its material collection.
     */
    final FirebaseFirestore _db;

    /**
     * Decides what a finished non-empty load does: "lista" fills the RecyclerView and "filtros"
     * writes the found-count text. It starts empty. For that or any other value, the load only
     * stores the filtered list and leaves both the count and the progress bar as they were. An
     * empty result is handled before this check, in every mode.
     */
    protected String ciencia_seleccionado = "";
    /**
     * Count label written through updateMaterialCountText by the load callback, for example "2
     * materiales encontrados". borrarTodosLosFiltros resets it to the zero text.
     */
    TextView txtnumerodemateriales;
    /**
     * Band labels of the two chemical sliders. The bond slider bolds one of the covalente, iónico
     * or metálico labels, and the oxidation slider bolds one of the baja, normal or alta labels.
     */
    TextView txtmetalicoquimicas , txtcovalentequimicas, txtionicoquimicas , txtbajaquimicas , txtnormalquimicas , txtaltaquimicas;
    /**
     * Density band labels, low to high. The density release handler bolds the one for the chosen
     * band and sets the other two back to the normal typeface.
     */
    TextView txtunodensidadfisicas , txtdosdensidadfisicas , txttresdensidadfisicas;
    /**
     * Second count label. updateMaterialText writes it, borrarTodosLosFiltros resets it to the
     * zero text, and setTypeFace gives it the light typeface.
     */
    TextView txtmaterialesencontrados;
    /**
     * Typeface given to initViews and applied by the release handlers to the chosen band label.
     * The handlers read this field when they run, so initViews must have stored it by then.
     */
    Typeface boldTypeface;
    /**
     * Typeface applied to the labels of the bands not chosen, so after a release the chosen label
     * is the only bold one among its siblings.
     */
    Typeface normalTypeFace;
    /**
     * CO2 band labels. Their flags below use the suffix order _bool_uno, _bool_dos, _bool_tres,
     * unlike the _uno_bool order of every other property, so a pattern search over the flags must
     * cover both forms.
     */
    TextView txtemisionesdeco2medioambientales_uno;
    TextView txtemisionesdeco2medioambientales_dos;
    TextView txtemisionesdeco2medioambientales_tres;
    /**
     * Dilatation band labels. These labels and their header use the txtdilataciontermica prefix,
     * while the slider and flags use dilatacion_termicas.
     */
    TextView txtdilataciontermica_termicas_uno;
    TextView txtdilataciontermica_termicas_dos;
    TextView txtdilataciontermica_termicas_tres;

    /**
     * Static, so the flipper found by the latest initViews is shared by every instance.
     * abrirVfCategorias switches its displayed child to the page of the chosen category.
     */
    static ViewFlipper vfpropiedades;

    /**
     * Replaced by a new three-column GridLayoutManager on each RecyclerView fill.
     */
    private GridLayoutManager glm3;

    /**
     * These flags are boxed Boolean, not boolean. They start as false, but if one is ever set to
     * null, using it in a condition unboxes it and throws NullPointerException. For each property
     * there is a main flag and one flag per option, named with _uno, _dos and _tres. Adding an
     * option means adding a flag here and a matching TextView below.
     */
    // Estos boolean indican si el filtro sobre la propiedad correspondiente está activo (true) o no (false)
    /**
     * These toggles are Boolean wrappers and start as false. applyLocalFilter unboxes every one of
     * them.
     */
    Boolean oxidacion_quimicas_bool = false;
    /**
     * Main switch of the bond filter. When true, prepareQuery filters connection by equality
     * before it looks at any other property. applyLocalFilter then rejects materials whose
     * connection is empty or differs from enlaces_elegida_quimicas.
     */
    Boolean enlaces_quimicas_bool = false;
    //Densidad Variables
    Boolean densidad_fisicas_bool = false;
    /**
     * Density band flags. A release that lands in a band sets that band true and the other two
     * false in one step, so at most one is ever true. A header tap changes only
     * densidad_fisicas_bool and leaves these as the last release set them. The bands map to
     * avg_density below 1, from 1 to 1.5, and above 1.5.
     */
    Boolean densidad_fisicas_uno_bool= false;
    Boolean densidad_fisicas_dos_bool = false;
    Boolean densidad_fisicas_tres_bool= false;
    /**
     * Flag is true when the filter on that property is active.
     */
    //Mohs Variables
    Boolean mohs_fisicas_bool = false;
    /**
     * Mohs band flags for avg_hardness below 5, from 5 to 7, and above 7.
     */
    Boolean mohs_fisicas_uno_bool= false;
    Boolean mohs_fisicas_dos_bool = false;
    Boolean mohs_fisicas_tres_bool= false;
    //Porosidad Variables
    Boolean porosidad_fisicas_bool = false;
    /**
     * Porosity band flags for avg_porosity below 1, from 1 to 15, and above 15.
     */
    Boolean porosidad_fisicas_uno_bool= false;
    Boolean porosidad_fisicas_dos_bool = false;
    Boolean porosidad_fisicas_tres_bool= false;
    //Absorción de agua Variables
    Boolean agua_fisicas_bool = false;
    /**
     * Water absorption band flags for avg_water_absorption below 1, from 1 to 2, and above 2.
     */
    Boolean agua_fisicas_uno_bool= false;
    Boolean agua_fisicas_dos_bool = false;
    Boolean agua_fisicas_tres_bool= false;
    //Resistencia al vapor Variables
    Boolean vapor_fisicas_bool = false;
    /**
     * Vapour band flags. The first two select dif_vapor_resitance below 30 and from 30 to 100.
     */
    Boolean vapor_fisicas_uno_bool= false;
    Boolean vapor_fisicas_dos_bool = false;
    Boolean vapor_fisicas_tres_bool= false;
    //Resistencia a compresión Variables
    Boolean compresion_mecanicas_bool = false;
    /**
     * Compression band flags. They are written by the handlers of fs_resistividad_mecanicas and
     * txt_resistividad_mecanicas, not by views named after compression. They select
     * avg_compression_resitance below 1, from 1 to 100, and above 100.
     */
    Boolean compresion_mecanicas_uno_bool= false;
    Boolean compresion_mecanicas_dos_bool = false;
    Boolean compresion_mecanicas_tres_bool= false;
    //Resistencia a tracción
    Boolean resistenciaatraccion_mecanicas_bool = false;
    /**
     * Traction band flags for avg_traction_resitance below 1, from 1 to 100, and above 100.
     */
    Boolean resistenciaatraccion_mecanicas_uno_bool= false;
    Boolean resistenciaatraccion_mecanicas_dos_bool = false;
    Boolean resistenciaatraccion_mecanicas_tres_bool= false;
    //Módulo de Young Variables
    Boolean modulodeyoung_mecanicas_bool = false;
    /**
     * Young's modulus band flags for avg_young_unit below 1, from 1 to 100, and above 100.
     */
    Boolean modulodeyoung_mecanicas_uno_bool= false;
    Boolean modulodeyoung_mecanicas_dos_bool = false;
    Boolean modulodeyoung_mecanicas_tres_bool= false;
    //Límite elástico Variables
    Boolean limiteelastico_mecanicas_bool = false;
    /**
     * Elastic limit band flags for elastic_limit below 1, from 1 to 100, and above 100.
     */
    Boolean limiteelastico_mecanicas_uno_bool= false;
    Boolean limiteelastico_mecanicas_dos_bool = false;
    Boolean limiteelastico_mecanicas_tres_bool= false;
    //Resistencia a abrasión Variables
    Boolean resistenciaaabrasion_mecanicas_bool = false;
    /**
     * Abrasion is the only five-band property. Its flags, in uno to cinco order, select the exact
     * words mala, normal, buena, muy buena and excelente in abrasion_resitance rather than numeric
     * ranges.
     */
    Boolean resistenciaaabrasion_mecanicas_uno_bool= false;
    Boolean resistenciaaabrasion_mecanicas_dos_bool = false;
    Boolean resistenciaaabrasion_mecanicas_tres_bool= false;
    Boolean resistenciaaabrasion_mecanicas_cuatro_bool= false;
    Boolean resistenciaaabrasion_mecanicas_cinco_bool= false;
    //Ductilidad Variables
    Boolean ductilidad_mecanicas_bool = false;
    /**
     * Ductility band flags for ductility below 1, from 1 to 100, and above 100.
     */
    Boolean ductilidad_mecanicas_uno_bool= false;
    Boolean ductilidad_mecanicas_dos_bool = false;
    Boolean ductilidad_mecanicas_tres_bool= false;
    //Calor específico Variables
    Boolean calor_termicas_bool = false;
    /**
     * Specific heat band flags for specific_heat below 100, from 100 to 500, and above 500.
     */
    Boolean calor_termicas_uno_bool= false;
    Boolean calor_termicas_dos_bool = false;
    Boolean calor_termicas_tres_bool= false;
    //Dilatación lineal Variables
    Boolean dilatacion_termicas_bool = false;
    /**
     * Dilatation band flags for lineal_thermal_expansion below 1, from 1 to 10, and above 10.
     */
    Boolean dilatacion_termicas_uno_bool= false;
    Boolean dilatacion_termicas_dos_bool = false;
    Boolean dilatacion_termicas_tres_bool= false;
    //Conductividad Variables
    Boolean conductividad_termicas_bool = false;
    /**
     * Thermal conductivity band flags for thermal_conduction below 0.5, from 0.5 to 2, and above
     * 2.
     */
    Boolean conductividad_termicas_uno_bool= false;
    Boolean conductividad_termicas_dos_bool = false;
    Boolean conductividad_termicas_tres_bool= false;
    //Temperatura de Variables
    Boolean temperaturadefusion_termicas_bool = false;
    /**
     * Fusion temperature band flags for fusion_temp below 100, from 100 to 500, and above 500.
     */
    Boolean temperaturadefusion_termicas_uno_bool= false;
    Boolean temperaturadefusion_termicas_dos_bool = false;
    Boolean temperaturadefusion_termicas_tres_bool= false;
    //Resistividad eléctrica Variables
    Boolean resistividad_electricas_bool = false;
    /**
     * Resistivity band flags for resistivity below 1, from 1 to 100, and above 100.
     */
    Boolean resistividad_electricas_uno_bool= false;
    Boolean resistividad_electricas_dos_bool = false;
    Boolean resistividad_electricas_tres_bool= false;
    //Conductividad eléctrica Variables
    Boolean conductividad_electricas_bool = false;
    /**
     * Electrical conductivity band flags for conductivity below 0.01, from 0.01 to 0.1, and above
     * 0.1.
     */
    Boolean conductividad_electricas_uno_bool= false;
    Boolean conductividad_electricas_dos_bool = false;
    Boolean conductividad_electricas_tres_bool= false;
    //Reflectancia Variables
    Boolean reflectancia_opticas_bool = false;
    /**
     * Reflectance band flags for reflect below 40, from 40 to 60, and above 60.
     */
    Boolean reflectancia_opticas_uno_bool= false;
    Boolean reflectancia_opticas_dos_bool = false;
    Boolean reflectancia_opticas_tres_bool= false;
    //Emisividad Variables
    Boolean emisividad_opticas_bool = false;
    /**
     * Emissivity band flags for emissivity below 0.01, from 0.01 to 0.1, and above 0.1.
     */
    Boolean emisividad_opticas_uno_bool= false;
    Boolean emisividad_opticas_dos_bool = false;
    Boolean emisividad_opticas_tres_bool= false;
    //Índice de color RA Variables
    Boolean indicedecolorra_opticas_bool = false;
    /**
     * Colour index band flags for color_index below 60, from 60 to 80, and above 80.
     */
    Boolean indicedecolorra_opticas_uno_bool= false;
    Boolean indicedecolorra_opticas_dos_bool = false;
    Boolean indicedecolorra_opticas_tres_bool= false;
    /**
     * Counted by desactivarBotonesCatProp when it decides the optics button state, and reset by
     * clearFilters. Its branch in prepareQuery is empty and applyLocalFilter does not read it, so
     * it never narrows the result.
     */
    Boolean color_opticas_bool = false;
    //Coeficiente de absorción acústica Variables
    Boolean coefdeabsorcionacustica_acusticas_bool = false;
    /**
     * Acoustic band flags for acoustics_absorption_coef below 0.1, from 0.1 to 0.2, and above 0.2.
     */
    Boolean coefdeabsorcionacustica_acusticas_uno_bool= false;
    Boolean coefdeabsorcionacustica_acusticas_dos_bool = false;
    Boolean coefdeabsorcionacustica_acusticas_tres_bool= false;
    Boolean emisionesdeco2_medioambientales_bool = false;
    /**
     * CO2 band flags for co2_emission below 0.1, from 0.1 to 0.2, and above 0.2.
     */
    Boolean emisionesdeco2_medioambientales_bool_uno= false;
    Boolean emisionesdeco2_medioambientales_bool_dos = false;
    Boolean emisionesdeco2_medioambientales_bool_tres = false;

    //FLUIDSLIDERS
    // Slider químicas.
    FluidSlider fs_oxidacion_quimicas;
    /**
     * Bond slider. Unlike the numeric sliders, its release stores a word in
     * enlaces_elegida_quimicas instead of setting band flags.
     */
    FluidSlider fs_enlaces_quimicas;
    // Slider físicas.
    FluidSlider fs_densidad_fisicas;
    /**
     * Each slider is paired in slider() with the header, band labels and flags of the same
     * property. initViews sets the bar text colour of each slider it looks up.
     */
    FluidSlider fs_mohs_fisicas;
    FluidSlider fs_porosidad_fisicas;
    FluidSlider fs_agua_fisicas;
    FluidSlider fs_vapor_fisicas;
    // Slider mecánicas.
    FluidSlider fs_resistividad_mecanicas;
    FluidSlider fs_resistenciaatraccion_mecanicas;
    FluidSlider fs_modulodeyoung_mecanicas;
    FluidSlider fs_limiteelastico_mecanicas;
    /**
     * Split into five bands at steps of 0.2 rather than into thirds.
     */
    FluidSlider fs_resistenciaabrasion_mecanicas;
    FluidSlider fs_ductilidad_mecanicas;
    // Slider térmicas.
    FluidSlider fs_calor_termicas;
    FluidSlider fs_dilatacion_termicas;
    FluidSlider fs_conductividad_termicas;
    FluidSlider fs_temperaturadefusion_termicas;
    // Slider eléctricas.
    FluidSlider fs_resistividad_electricas;
    FluidSlider fs_conductividad_electricas;
    // Slider ópticas.
    FluidSlider fs_reflectancia_opticas;
    FluidSlider fs_emisividad_opticas;
    FluidSlider fs_indicedecolorra_opticas;
    FluidSlider fs_color_opticas;
    // Slider acústicas.
    FluidSlider fs_coefdeabsorcionacustica_acusticas;
    // Slider medioambientales
    FluidSlider fs_emisionesdeco2_medioambientales;

    // Cada una de las categorías de propiedades.
    // Botones de cada categoria de propiedades.
    ImageButton btnmecanicas;
    /**
     * Category buttons. Their backgrounds show three states: pulsado for the category on screen,
     * negro for a category with an active filter, and sinpulsar otherwise. The click handlers,
     * abrirVfCategorias, desactivarBotonesCatProp and borrarTodosLosFiltros set these states.
     */
    ImageButton btntermicas;
    ImageButton btnelectricas;
    ImageButton btnfisicas;
    ImageButton btnquimicas;
    ImageButton btnacusticas;
    ImageButton btnopticas;
    ImageButton btnmedioambientales;

    //TEXTOS
    // CheckedTextViews de cada una de las propiedades ///////////////////////////////////////
    CheckedTextView txt_oxidacion_quimicas;
    /**
     * Property headers. Their check mark follows the main flag: a release checks it, a tap toggles
     * it together with the flag, and clearFilters unchecks all of them.
     */
    CheckedTextView txt_enlaces_quimicas;
    CheckedTextView txt_densidad_fisicas;
    CheckedTextView txt_mohs_fisicas;
    CheckedTextView txt_porosidad_fisicas;
    CheckedTextView txt_agua_fisicas;
    CheckedTextView txt_vapor_fisicas;
    /**
     * Abrasion header. It is found under the id txt_resistenciaarasion_mecanicas, and tapping it
     * toggles resistenciaaabrasion_mecanicas_bool.
     */
    CheckedTextView txt_resistenciaarasion_mecanicas;
    CheckedTextView txt_resistenciaatraccion_mecanicas;
    CheckedTextView txt_modulodeyoung_mecanicas;
    CheckedTextView txt_limiteelastico_mecanicas;
    /**
     * Header whose tap toggles compresion_mecanicas_bool.
     */
    CheckedTextView txt_resistividad_mecanicas;
    CheckedTextView txt_ductilidad_mecanicas;
    CheckedTextView txt_calor_termicas;
    CheckedTextView txtdilataciontermica_termicas;
    CheckedTextView txt_conductividad_termicas;
    CheckedTextView txt_temperaturadefusion_termicas;
    CheckedTextView txt_resistividad_electricas;
    CheckedTextView txt_conductividad_electricas;
    CheckedTextView txt_reflectancia_opticas;
    CheckedTextView txt_emisividad_opticas;
    CheckedTextView txt_indicedecolorra_opticas;

    TextView txt_color_opticas;
    // No hay ninguno para Color.
    CheckedTextView txtcoefdeabsorcionacustica_acusticas;
    // Las de CO2.
    CheckedTextView txtemisionesdeco2medioambientales;

    /**
     * Bond word from the last release: "covalente", "iónico" or "metálico". It stays null until
     * the slider is first released. Both the query and the local check compare it exactly with the
     * stored connection field, so case and accents must match the data.
     */
    String enlaces_elegida_quimicas;
    /**
     * Oxidation word from the last release: "Baja", "Normal" or "Alta", capitalised unlike the
     * bond words. It is null until the first release and is compared exactly with
     * rusting_resitance.
     */
    String oxidacion_elegida_quimicas;
    /**
     * Last category passed to abrirVfCategorias, which borrarTodosLosFiltros reopens. initViews
     * sets it to "fisicas", so it is non-null once initViews has run.
     */
    private String categoriadePropiedadActual;

    /**
     * Band labels for the three-band properties not declared above, one per band in uno, dos, tres
     * order.
     */
    TextView txt_mohs_fisicas_uno;
    TextView txt_mohs_fisicas_dos ;
    TextView txt_mohs_fisicas_tres ;
    TextView txt_porosidad_fisicas_uno ;
    TextView txt_porosidad_fisicas_dos ;
    TextView txt_porosidad_fisicas_tres ;
    TextView txt_agua_fisicas_uno ;
    TextView txt_agua_fisicas_dos ;
    TextView txt_agua_fisicas_tres ;
    TextView txt_vapor_fisicas_uno ;
    TextView txt_vapor_fisicas_dos ;
    TextView txt_vapor_fisicas_tres ;
    /**
     * Five abrasion labels, matching the five abrasion flags.
     */
    TextView txt_resistenciaaabrasion_mecanicas_uno;
    TextView txt_resistenciaaabrasion_mecanicas_dos ;
    TextView txt_resistenciaaabrasion_mecanicas_tres ;
    TextView txt_resistenciaaabrasion_mecanicas_cuatro  ;
    TextView txt_resistenciaaabrasion_mecanicas_cinco ;
    TextView txt_resistenciaatraccion_mecanicas_uno  ;
    TextView txt_resistenciaatraccion_mecanicas_dos ;
    TextView txt_resistenciaatraccion_mecanicas_tres ;
    TextView txt_modulodeyoung_mecanicas_uno ;
    TextView txt_modulodeyoung_mecanicas_dos  ;
    TextView txt_modulodeyoung_mecanicas_tres  ;
    TextView txt_limiteelastico_mecanicas_uno;
    TextView txt_limiteelastico_mecanicas_dos;
    TextView txt_limiteelastico_mecanicas_tres ;
    TextView txt_ductilidad_mecanicas_uno;
    TextView txt_ductilidad_mecanicas_dos;
    TextView txt_ductilidad_mecanicas_tres;
    /**
     * Labels bolded by the compression release handler.
     */
    TextView txt_resistividad_mecanicas_uno;
    TextView txt_resistividad_mecanicas_dos ;
    TextView txt_resistividad_mecanicas_tres ;
    TextView txt_conductividad_termicas_uno;
    TextView txt_conductividad_termicas_dos  ;
    TextView txt_conductividad_termicas_tres ;
    TextView txt_calor_termicas_uno ;
    TextView txt_calor_termicas_dos ;
    TextView txt_calor_termicas_tres  ;
    TextView txt_temperaturadefusion_termicas_uno  ;
    TextView txt_temperaturadefusion_termicas_dos  ;
    TextView txt_temperaturadefusion_termicas_tres ;
    TextView txt_resistividad_electricas_uno  ;
    TextView txt_resistividad_electricas_dos ;
    TextView txt_resistividad_electricas_tres ;
    TextView txt_conductividad_electricas_uno  ;
    TextView txt_conductividad_electricas_dos ;
    TextView txt_conductividad_electricas_tres;
    TextView txtcoefdeabsorcionacustica_acusticas_uno ;
    TextView txtcoefdeabsorcionacustica_acusticas_dos  ;
    TextView txtcoefdeabsorcionacustica_acusticas_tres  ;

    TextView txt_reflectancia_opticas_uno;
    TextView txt_reflectancia_opticas_dos;
    TextView txt_reflectancia_opticas_tres;
    TextView txt_emisividad_opticas_uno;
    TextView txt_emisividad_opticas_dos;
    TextView txt_emisividad_opticas_tres;
    TextView txt_indicedecolorra_opticas_uno;
    TextView txt_indicedecolorra_opticas_dos;
    TextView txt_indicedecolorra_opticas_tres;



    /**
     * Made visible by precargarMaterialesFiltros before each load and hidden by
     * esconderProgressBar on the paths that end a load.
     */
    ProgressBar pbprecargademateriales;

    /**
     * Stores the database handle in the shared static field, keeps the activity and takes the
     * Firestore instance. No views are looked up here, so initViews must run before any method
     * that touches a view.
     */
    public PropertiesPresenter(SQLiteDatabase base, MainActivity mainActivity) {
        PropertiesPresenter.base = base;
        _mainActivity = mainActivity;
        _db = FirebaseFirestore.getInstance();
    }

    // Looks up the views of the properties screen, sets the slider text colour and opens the physical category
    protected void initViews(final MainActivity mainActivity, Typeface normalTypeFace, Typeface boldTypeface){
        // Kept for the release handlers in slider(), which swap these two typefaces on band
        // labels.
        this.boldTypeface = boldTypeface;
        this.normalTypeFace = normalTypeFace;

        // Each lookup relies on the id being present in the activity's current layout. A missing
        // id leaves the field null, and its first use throws NullPointerException, for example
        // setColorBarText a few lines further on.
        this.rvmateriales = this._mainActivity.findViewById(R.id.rvmateriales);
        this.txtbajaquimicas = this._mainActivity.findViewById(R.id.txtbajaquimicas);
        this.txtnormalquimicas = this._mainActivity.findViewById(R.id.txtnormalquimicas);
        this.txtaltaquimicas = this._mainActivity.findViewById(R.id.txtaltaquimicas);
        this.txtcovalentequimicas = this._mainActivity.findViewById(R.id.txtcovalentequimicas);
        this.txtmetalicoquimicas = this._mainActivity.findViewById(R.id.txtmetalicoquimicas);
        this.txtionicoquimicas = this._mainActivity.findViewById(R.id.txtionicoquimicas);
        this.txtunodensidadfisicas = this._mainActivity.findViewById(R.id.txtunodensidadfisicas);
        this.txtdosdensidadfisicas = this._mainActivity.findViewById(R.id.txtdosdensidadfisicas);
        this.txttresdensidadfisicas = this._mainActivity.findViewById(R.id.txttresdensidadfisicas);
        this.txt_mohs_fisicas_uno = this._mainActivity.findViewById(R.id.txt_mohs_fisicas_uno);
        this.txt_mohs_fisicas_dos = this._mainActivity.findViewById(R.id.txt_mohs_fisicas_dos);
        this.txt_mohs_fisicas_tres = this._mainActivity.findViewById(R.id.txt_mohs_fisicas_tres);
        this.txt_porosidad_fisicas_uno = this._mainActivity.findViewById(R.id.txt_porosidad_fisicas_uno);
        this.txt_porosidad_fisicas_dos = this._mainActivity.findViewById(R.id.txt_porosidad_fisicas_dos);
        this.txt_porosidad_fisicas_tres = this._mainActivity.findViewById(R.id.txt_porosidad_fisicas_tres);
        this.txt_agua_fisicas_uno = this._mainActivity.findViewById(R.id.txt_agua_fisicas_uno);
        this.txt_agua_fisicas_dos = this._mainActivity.findViewById(R.id.txt_agua_fisicas_dos);
        this.txt_agua_fisicas_tres = this._mainActivity.findViewById(R.id.txt_agua_fisicas_tres);
        this.txt_vapor_fisicas_uno = this._mainActivity.findViewById(R.id.txt_vapor_fisicas_uno);
        this.txt_vapor_fisicas_dos = this._mainActivity.findViewById(R.id.txt_vapor_fisicas_dos);
        this.txt_vapor_fisicas_tres = this._mainActivity.findViewById(R.id.txt_vapor_fisicas_tres);
        this.txt_resistividad_mecanicas_uno = this._mainActivity.findViewById(R.id.txt_resistividad_mecanicas_uno);
        this.txt_resistividad_mecanicas_dos = this._mainActivity.findViewById(R.id.txt_resistividad_mecanicas_dos);
        this.txt_resistividad_mecanicas_tres = this._mainActivity.findViewById(R.id.txt_resistividad_mecanicas_tres);
        this.txt_resistenciaatraccion_mecanicas_uno = this._mainActivity.findViewById(R.id.txt_resistenciaatraccion_mecanicas_uno);
        this.txt_resistenciaatraccion_mecanicas_dos = this._mainActivity.findViewById(R.id.txt_resistenciaatraccion_mecanicas_dos);
        this.txt_resistenciaatraccion_mecanicas_tres = this._mainActivity.findViewById(R.id.txt_resistenciaatraccion_mecanicas_tres);
        this.txt_modulodeyoung_mecanicas_uno = this._mainActivity.findViewById(R.id.txt_modulodeyoung_mecanicas_uno);
        this.txt_modulodeyoung_mecanicas_dos = this._mainActivity.findViewById(R.id.txt_modulodeyoung_mecanicas_dos);
        this.txt_modulodeyoung_mecanicas_tres = this._mainActivity.findViewById(R.id.txt_modulodeyoung_mecanicas_tres);
        this.txt_limiteelastico_mecanicas_uno = this._mainActivity.findViewById(R.id.txt_limiteelastico_mecanicas_uno);
        this.txt_limiteelastico_mecanicas_dos = this._mainActivity.findViewById(R.id.txt_limiteelastico_mecanicas_dos);
        this.txt_limiteelastico_mecanicas_tres = this._mainActivity.findViewById(R.id.txt_limiteelastico_mecanicas_tres);
        this.txt_resistenciaaabrasion_mecanicas_uno = this._mainActivity.findViewById(R.id.txt_resistenciaaabrasion_mecanicas_uno);
        this.txt_resistenciaaabrasion_mecanicas_dos = this._mainActivity.findViewById(R.id.txt_resistenciaaabrasion_mecanicas_dos);
        this.txt_resistenciaaabrasion_mecanicas_tres = this._mainActivity.findViewById(R.id.txt_resistenciaaabrasion_mecanicas_tres);
        this.txt_resistenciaaabrasion_mecanicas_cuatro = this._mainActivity.findViewById(R.id.txt_resistenciaaabrasion_mecanicas_cuatro);
        this.txt_resistenciaaabrasion_mecanicas_cinco = this._mainActivity.findViewById(R.id.txt_resistenciaaabrasion_mecanicas_cinco);
        this.txt_ductilidad_mecanicas_uno = this._mainActivity.findViewById(R.id.txt_ductilidad_mecanicas_uno);
        this.txt_ductilidad_mecanicas_dos = this._mainActivity.findViewById(R.id.txt_ductilidad_mecanicas_dos);
        this.txt_ductilidad_mecanicas_tres = this._mainActivity.findViewById(R.id.txt_ductilidad_mecanicas_tres);
        this.txt_calor_termicas_uno = this._mainActivity.findViewById(R.id.txt_calor_termicas_uno);
        this.txt_calor_termicas_dos = this._mainActivity.findViewById(R.id.txt_calor_termicas_dos);
        this.txt_calor_termicas_tres = this._mainActivity.findViewById(R.id.txt_calor_termicas_tres);
        this.txt_conductividad_termicas_uno = this._mainActivity.findViewById(R.id.txt_conductividad_termicas_uno);
        this.txt_conductividad_termicas_dos = this._mainActivity.findViewById(R.id.txt_conductividad_termicas_dos);
        this.txt_conductividad_termicas_tres = this._mainActivity.findViewById(R.id.txt_conductividad_termicas_tres);
        this.txtdilataciontermica_termicas_uno = this._mainActivity.findViewById(R.id.txtdilataciontermica_termicas_uno);
        this.txtdilataciontermica_termicas_dos = this._mainActivity.findViewById(R.id.txtdilataciontermica_termicas_dos);
        this.txtdilataciontermica_termicas_tres = this._mainActivity.findViewById(R.id.txtdilataciontermica_termicas_tres);
        this.txt_temperaturadefusion_termicas_uno = this._mainActivity.findViewById(R.id.txt_temperaturadefusion_termicas_uno);
        this.txt_temperaturadefusion_termicas_dos = this._mainActivity.findViewById(R.id.txt_temperaturadefusion_termicas_dos);
        this.txt_temperaturadefusion_termicas_tres = this._mainActivity.findViewById(R.id.txt_temperaturadefusion_termicas_tres);
        this.txt_resistividad_electricas_uno = this._mainActivity.findViewById(R.id.txt_resistividad_electricas_uno);
        this.txt_resistividad_electricas_dos = this._mainActivity.findViewById(R.id.txt_resistividad_electricas_dos);
        this.txt_resistividad_electricas_tres = this._mainActivity.findViewById(R.id.txt_resistividad_electricas_tres);
        this.txt_conductividad_electricas_uno = this._mainActivity.findViewById(R.id.txt_conductividad_electricas_uno);
        this.txt_conductividad_electricas_dos = this._mainActivity.findViewById(R.id.txt_conductividad_electricas_dos);
        this.txt_conductividad_electricas_tres = this._mainActivity.findViewById(R.id.txt_conductividad_electricas_tres);
        this.txt_reflectancia_opticas_uno = this._mainActivity.findViewById(R.id.txt_reflectancia_opticas_uno);
        this.txt_reflectancia_opticas_dos = this._mainActivity.findViewById(R.id.txt_reflectancia_opticas_dos);
        this.txt_reflectancia_opticas_tres = this._mainActivity.findViewById(R.id.txt_reflectancia_opticas_tres);
        this.txt_emisividad_opticas_uno = this._mainActivity.findViewById(R.id.txt_emisividad_opticas_uno);
        this.txt_emisividad_opticas_dos = this._mainActivity.findViewById(R.id.txt_emisividad_opticas_dos);
        this.txt_emisividad_opticas_tres = this._mainActivity.findViewById(R.id.txt_emisividad_opticas_tres);
        this.txt_indicedecolorra_opticas_uno = this._mainActivity.findViewById(R.id.txt_indicedecolorra_opticas_uno);
        this.txt_indicedecolorra_opticas_dos = this._mainActivity.findViewById(R.id.txt_indicedecolorra_opticas_dos);
        this.txt_indicedecolorra_opticas_tres = this._mainActivity.findViewById(R.id.txt_indicedecolorra_opticas_tres);
        this.txtcoefdeabsorcionacustica_acusticas_uno = this._mainActivity.findViewById(R.id.txtcoefdeabsorcionacustica_acusticas_uno);
        this.txtcoefdeabsorcionacustica_acusticas_dos = this._mainActivity.findViewById(R.id.txtcoefdeabsorcionacustica_acusticas_dos);
        this.txtcoefdeabsorcionacustica_acusticas_tres = this._mainActivity.findViewById(R.id.txtcoefdeabsorcionacustica_acusticas_tres);
        this.txtemisionesdeco2medioambientales_uno = this._mainActivity.findViewById(R.id.txtemisionesdeco2medioambientales_uno);
        this.txtemisionesdeco2medioambientales_dos = this._mainActivity.findViewById(R.id.txtemisionesdeco2medioambientales_dos);
        this.txtemisionesdeco2medioambientales_tres = this._mainActivity.findViewById(R.id.txtemisionesdeco2medioambientales_tres);
        // Each slider gets its bar text colour right after its lookup, because the call needs the
        // view to be assigned. The header lookup follows, so the slider and header of each
        // property are assigned together.
        this.fs_enlaces_quimicas = this._mainActivity.findViewById(R.id.fs_enlaces_quimicas);
        this.fs_enlaces_quimicas.setColorBarText(R.color.negro);
        txt_enlaces_quimicas = this._mainActivity.findViewById(R.id.txt_enlaces_quimicas);
        this.fs_oxidacion_quimicas = this._mainActivity.findViewById(R.id.fs_oxidacion_quimicas);
        this.fs_oxidacion_quimicas.setColorBarText(R.color.negro);
        txt_oxidacion_quimicas = this._mainActivity.findViewById(R.id.txt_oxidacion_quimicas);
        this.fs_densidad_fisicas = this._mainActivity.findViewById(R.id.fs_densidad_fisicas);
        this.fs_densidad_fisicas.setColorBarText(R.color.negro);
        txt_densidad_fisicas = this._mainActivity.findViewById(R.id.txt_densidad_fisicas);
        this.fs_mohs_fisicas = this._mainActivity.findViewById(R.id.fs_mohs_fisicas);
        this.fs_mohs_fisicas.setColorBarText(R.color.negro);
        txt_mohs_fisicas = this._mainActivity.findViewById(R.id.txt_mohs_fisicas);
        this.fs_porosidad_fisicas = this._mainActivity.findViewById(R.id.fs_porosidad_fisicas);
        this.fs_porosidad_fisicas.setColorBarText(R.color.negro);
        txt_porosidad_fisicas = this._mainActivity.findViewById(R.id.txt_porosidad_fisicas);
        this.fs_agua_fisicas = this._mainActivity.findViewById(R.id.fs_agua_fisicas);
        this.fs_agua_fisicas.setColorBarText(R.color.negro);
        txt_agua_fisicas = this._mainActivity.findViewById(R.id.txt_agua_fisicas);
        this.fs_vapor_fisicas = this._mainActivity.findViewById(R.id.fs_vapor_fisicas);
        this.fs_vapor_fisicas.setColorBarText(R.color.negro);
        txt_vapor_fisicas = this._mainActivity.findViewById(R.id.txt_vapor_fisicas);
        this.fs_resistividad_mecanicas = this._mainActivity.findViewById(R.id.fs_resistividad_mecanicas);
        this.fs_resistividad_mecanicas.setColorBarText(R.color.negro);
        txt_resistividad_mecanicas = this._mainActivity.findViewById(R.id.txt_resistividad_mecanicas);
        this.fs_resistenciaatraccion_mecanicas = this._mainActivity.findViewById(R.id.fs_resistenciaatraccion_mecanicas);
        this.fs_resistenciaatraccion_mecanicas.setColorBarText(R.color.negro);
        txt_resistenciaatraccion_mecanicas = this._mainActivity.findViewById(R.id.txt_resistenciaatraccion_mecanicas);
        this.fs_modulodeyoung_mecanicas = this._mainActivity.findViewById(R.id.fs_modulodeyoung_mecanicas);
        this.fs_modulodeyoung_mecanicas.setColorBarText(R.color.negro);
        txt_modulodeyoung_mecanicas = this._mainActivity.findViewById(R.id.txt_modulodeyoung_mecanicas);
        this.fs_limiteelastico_mecanicas = this._mainActivity.findViewById(R.id.fs_limiteelastico_mecanicas);
        this.fs_limiteelastico_mecanicas.setColorBarText(R.color.negro);
        txt_limiteelastico_mecanicas = this._mainActivity.findViewById(R.id.txt_limiteelastico_mecanicas);
        this.fs_resistenciaabrasion_mecanicas = this._mainActivity.findViewById(R.id.fs_resistenciaabrasion_mecanicas);
        this.fs_resistenciaabrasion_mecanicas.setColorBarText(R.color.negro);
        // The abrasion header is found under this id and stored in
        // txt_resistenciaarasion_mecanicas.
        txt_resistenciaarasion_mecanicas = this._mainActivity.findViewById(R.id.txt_resistenciaarasion_mecanicas);
        this.fs_ductilidad_mecanicas = this._mainActivity.findViewById(R.id.fs_ductilidad_mecanicas);
        this.fs_ductilidad_mecanicas.setColorBarText(R.color.negro);
        txt_ductilidad_mecanicas = this._mainActivity.findViewById(R.id.txt_ductilidad_mecanicas);
        this.fs_calor_termicas = this._mainActivity.findViewById(R.id.fs_calor_termicas);
        this.fs_calor_termicas.setColorBarText(R.color.negro);
        txt_calor_termicas = this._mainActivity.findViewById(R.id.txt_calor_termicas);
        this.fs_dilatacion_termicas = this._mainActivity.findViewById(R.id.fs_dilatacion_termicas);
        this.fs_dilatacion_termicas.setColorBarText(R.color.negro);
        txtdilataciontermica_termicas = this._mainActivity.findViewById(R.id.txtdilataciontermica_termicas);
        this.fs_conductividad_termicas = this._mainActivity.findViewById(R.id.fs_conductividad_termicas);
        this.fs_conductividad_termicas.setColorBarText(R.color.negro);
        txt_conductividad_termicas = this._mainActivity.findViewById(R.id.txt_conductividad_termicas);
        this.fs_temperaturadefusion_termicas = this._mainActivity.findViewById(R.id.fs_temperaturadefusion_termicas);
        this.fs_temperaturadefusion_termicas.setColorBarText(R.color.negro);
        txt_temperaturadefusion_termicas = this._mainActivity.findViewById(R.id.txt_temperaturadefusion_termicas);
        this.fs_resistividad_electricas = this._mainActivity.findViewById(R.id.fs_resistividad_electricas);
        this.fs_resistividad_electricas.setColorBarText(R.color.negro);
        txt_resistividad_electricas = this._mainActivity.findViewById(R.id.txt_resistividad_electricas);
        this.fs_conductividad_electricas = this._mainActivity.findViewById(R.id.fs_conductividad_electricas);
        this.fs_conductividad_electricas.setColorBarText(R.color.negro);
        txt_conductividad_electricas = this._mainActivity.findViewById(R.id.txt_conductividad_electricas);
        this.fs_reflectancia_opticas = this._mainActivity.findViewById(R.id.fs_reflectancia_opticas);
        this.fs_reflectancia_opticas.setColorBarText(R.color.negro);
        txt_reflectancia_opticas = this._mainActivity.findViewById(R.id.txt_reflectancia_opticas);
        this.fs_emisividad_opticas = this._mainActivity.findViewById(R.id.fs_emisividad_opticas);
        this.fs_emisividad_opticas.setColorBarText(R.color.negro);
        txt_emisividad_opticas = this._mainActivity.findViewById(R.id.txt_emisividad_opticas);
        this.fs_indicedecolorra_opticas = this._mainActivity.findViewById(R.id.fs_indicedecolorra_opticas);
        this.fs_indicedecolorra_opticas.setColorBarText(R.color.negro);
        txt_indicedecolorra_opticas = this._mainActivity.findViewById(R.id.txt_indicedecolorra_opticas);
        this.fs_indicedecolorra_opticas = this._mainActivity.findViewById(R.id.fs_indicedecolorra_opticas);
        this.fs_indicedecolorra_opticas.setColorBarText(R.color.negro);
        this.fs_indicedecolorra_opticas = this._mainActivity.findViewById(R.id.fs_indicedecolorra_opticas);
        this.fs_coefdeabsorcionacustica_acusticas = this._mainActivity.findViewById(R.id.fs_coefdeabsorcionacustica_acusticas);
        this.fs_coefdeabsorcionacustica_acusticas.setColorBarText(R.color.negro);
        txtcoefdeabsorcionacustica_acusticas = this._mainActivity.findViewById(R.id.txtcoefdeabsorcionacustica_acusticas);
        this.fs_emisionesdeco2_medioambientales = this._mainActivity.findViewById(R.id.fs_emisionesdeco2_medioambientales);
        this.fs_emisionesdeco2_medioambientales.setColorBarText(R.color.negro);
        txtemisionesdeco2medioambientales = this._mainActivity.findViewById(R.id.txtemisionesdeco2medioambientales);
        // Count labels. setTypeFace, borrarTodosLosFiltros and the count update methods need them.
        this.txtmaterialesencontrados = this._mainActivity.findViewById(R.id.txtmaterialesencontrados);
        this.txtnumerodemateriales = this._mainActivity.findViewById(R.id.txtnumerodemateriales);
        // The buttons must be assigned before the background change and the abrirVfCategorias call
        // below, which both use them.
        this.btnquimicas = this._mainActivity.findViewById(R.id.btnquimicas);
        this.btnfisicas = this._mainActivity.findViewById(R.id.btnfisicas);
        this.btnmecanicas = this._mainActivity.findViewById(R.id.btnmecanicas);
        this.btntermicas = this._mainActivity.findViewById(R.id.btntermicas);
        this.btnelectricas = this._mainActivity.findViewById(R.id.btnelectricas);
        this.btnopticas = this._mainActivity.findViewById(R.id.btnopticas);
        this.btnacusticas = this._mainActivity.findViewById(R.id.btnacusticas);
        this.btnmedioambientales = this._mainActivity.findViewById(R.id.btnmedioambientales);
        // The physical category starts pressed, matching the page opened at the end of this
        // method. abrirVfCategorias then sets the same drawable again.
        this.btnfisicas.setBackground(this._mainActivity.getResources().getDrawable(R.drawable.cat_prop_fisicas_pulsado));
        // The progress bar must exist before any slider release or header tap starts a load.
        this.pbprecargademateriales = this._mainActivity.findViewById(R.id.pbprecargademateriales);
        // Assigned last because abrirVfCategorias, called next, needs the flipper and every
        // category button.
        vfpropiedades = this._mainActivity.findViewById(R.id.vfpropiedades);
        // Also stores "fisicas" as the current category, which borrarTodosLosFiltros later
        // reopens.
        abrirVfCategorias("fisicas");
    }



    /**
     * Wires the eight category buttons. Each click runs the same three steps. It unpresses every
     * button while keeping the negro state of categories with active filters. It marks the clicked
     * button pressed, then shows its page. Call this after initViews, since it dereferences the
     * button fields.
     */
    protected void listeners() {


        btnquimicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs first because it overwrites every button's background. The pressed drawable
                // set next must come after it to stay visible.
                desactivarBotonesCatProp();
                btnquimicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_quimicas_pulsado));
                // Shows the chemical page and records "quimicas" as the current category. The
                // literal must match the one tested in abrirVfCategorias, or the page will not
                // change.
                abrirVfCategorias("quimicas");
            }
        });


        // The remaining buttons repeat the same three steps, each with its own pressed drawable
        // and its own category string.
        btnfisicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desactivarBotonesCatProp();
                btnfisicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_fisicas_pulsado));
                abrirVfCategorias("fisicas");
            }
        });


        btnmecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desactivarBotonesCatProp();
                btnmecanicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_mecanicas_pulsado));
                abrirVfCategorias("mecanicas");
            }
        });



        btntermicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desactivarBotonesCatProp();
                btntermicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_termicas_pulsado));
                abrirVfCategorias("termicas");
            }
        });


        btnelectricas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desactivarBotonesCatProp();
                btnelectricas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_electricas_pulsado));
                abrirVfCategorias("electricas");
            }
        });

        btnopticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desactivarBotonesCatProp();
                btnopticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_opticas_pulsado));
                abrirVfCategorias("opticas");
            }
        });


        btnacusticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desactivarBotonesCatProp();
                btnacusticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_acusticas_pulsado));
                abrirVfCategorias("acusticas");
            }
        });


        // Environmental button. Its drawables use the singular medioambiental name, while the
        // category string is "medioambientales".
        btnmedioambientales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desactivarBotonesCatProp();
                btnmedioambientales.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_medioambiental_pulsado));
                abrirVfCategorias("medioambientales");

            }
        });

    }


    /**
     * Maps a category string to its flipper page and pressed button, and stores the string even
     * when no branch matches. An unknown string leaves the page and buttons unchanged. A null
     * string throws at the first equals call. It does not unpress the other buttons, so callers
     * reset them first.
     */
    private void abrirVfCategorias(String categoria) {
        categoriadePropiedadActual = categoria;

        if (categoria.equals("quimicas")) {
            // The page is found by view id and converted to its index in the flipper, so the order
            // of pages in the layout does not matter.
            vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(_mainActivity.findViewById(R.id.propiedades_quimicas)));
            btnquimicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_quimicas_pulsado));
        }

        if (categoria.equals("fisicas")) {
            // The pressed drawable is set here as well, so initViews and borrarTodosLosFiltros,
            // which do not go through a click handler, also show the selected button.
            btnfisicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_fisicas_pulsado));
            vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(_mainActivity.findViewById(R.id.propiedades_fisicas)));
        }

        if (categoria.equals("mecanicas")) {
            btnmecanicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_mecanicas_pulsado));
            vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(_mainActivity.findViewById(R.id.propiedades_mecanicas)));
        }

        if (categoria.equals("termicas")) {
            btntermicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_termicas_pulsado));
            vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(_mainActivity.findViewById(R.id.propiedades_termicas)));
        }

        if (categoria.equals("electricas")) {
            btnelectricas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_electricas_pulsado));
            vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(_mainActivity.findViewById(R.id.propiedades_electricas)));
        }

        if (categoria.equals("opticas")) {
            btnopticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_opticas_pulsado));
            vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(_mainActivity.findViewById(R.id.propiedades_opticas)));
        }

        if (categoria.equals("acusticas")) {
            btnacusticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_acusticas_pulsado));
            vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(_mainActivity.findViewById(R.id.propiedades_acusticas)));
        }

        if (categoria.equals("medioambientales")) {
            btnmedioambientales.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_medioambiental_pulsado));
            vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(_mainActivity.findViewById(R.id.propiedades_medioambientales)));
        }

    }

    /**
     * Resets every filter flag and unchecks every property checkbox. Slider positions are left
     * unchanged; ponerFiltrosACero handles those.
     */
    protected void clearFilters() {

        // Ponemos a false todos los booleanos que indican si el filtro está activo
        oxidacion_quimicas_bool = false;
        // Only the main flags are reset. Band flags and the chosen bond and oxidation words keep
        // their values, so turning a filter back on with a header tap applies the previous band
        // again. Band label typefaces are not reset either.
        enlaces_quimicas_bool = false;
        densidad_fisicas_bool = false;
        mohs_fisicas_bool = false;
        porosidad_fisicas_bool = false;
        agua_fisicas_bool = false;
        vapor_fisicas_bool = false;
        compresion_mecanicas_bool = false;
        resistenciaatraccion_mecanicas_bool = false;
        modulodeyoung_mecanicas_bool = false;
        limiteelastico_mecanicas_bool = false;
        resistenciaaabrasion_mecanicas_bool = false;
        ductilidad_mecanicas_bool = false;
        calor_termicas_bool = false;
        dilatacion_termicas_bool = false;
        conductividad_termicas_bool = false;
        temperaturadefusion_termicas_bool = false;
        resistividad_electricas_bool = false;
        conductividad_electricas_bool = false;
        reflectancia_opticas_bool = false;
        emisividad_opticas_bool = false;
        indicedecolorra_opticas_bool = false;
        color_opticas_bool = false;
        coefdeabsorcionacustica_acusticas_bool = false;
        emisionesdeco2_medioambientales_bool = false;


        // Desseleccionamos todos los CheckedTextView
        txt_enlaces_quimicas.setChecked(false);
        // Check marks are cleared to match the flags just reset. No reload starts here, so the
        // shown count stays until the next load or a call to borrarTodosLosFiltros.
        txt_oxidacion_quimicas.setChecked(false);
        txt_densidad_fisicas.setChecked(false);
        txt_mohs_fisicas.setChecked(false);
        txt_porosidad_fisicas.setChecked(false);
        txt_agua_fisicas.setChecked(false);
        txt_vapor_fisicas.setChecked(false);
        txt_resistividad_mecanicas.setChecked(false);
        txt_resistenciaatraccion_mecanicas.setChecked(false);
        txt_modulodeyoung_mecanicas.setChecked(false);
        txt_limiteelastico_mecanicas.setChecked(false);
        txt_resistenciaarasion_mecanicas.setChecked(false);
        txt_ductilidad_mecanicas.setChecked(false);
        txt_calor_termicas.setChecked(false);
        txt_conductividad_termicas.setChecked(false);
        txtdilataciontermica_termicas.setChecked(false);
        txt_temperaturadefusion_termicas.setChecked(false);
        txt_resistividad_electricas.setChecked(false);
        txt_conductividad_electricas.setChecked(false);
        txt_reflectancia_opticas.setChecked(false);
        txt_emisividad_opticas.setChecked(false);
        txt_indicedecolorra_opticas.setChecked(false);
        txtcoefdeabsorcionacustica_acusticas.setChecked(false);
        txtemisionesdeco2medioambientales.setChecked(false);


    }


    /**
     * Paints every category button unpressed, then repaints it negro when any of its filters is
     * on. It reads the flags, so it must run after they have been updated. Click handlers call it
     * before setting the clicked button pressed, so the category on screen shows pressed even when
     * it has active filters.
     */
    protected void desactivarBotonesCatProp() {
        btnquimicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_quimicas_sinpulsar));
        btnfisicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_fisicas_sinpulsar));
        btnmecanicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_mecanicas_sinpulsar));
        btnelectricas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_electricas_sinpulsar));
        btntermicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_termicas_sinpulsar));
        btnopticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_opticas_sinpulsar));
        btnacusticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_acusticas_sinpulsar));
        btnmedioambientales.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_medioambiental_sinpulsar));


        // The first eight resets above are overwritten here;
        // each category ends up either sinpulsar or negro.
        if (!enlaces_quimicas_bool && !oxidacion_quimicas_bool) {
            // The chemical category counts as active when bond or oxidation is on.
            btnquimicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_quimicas_sinpulsar));
        } else {
            btnquimicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_quimicas_negro));
        }

        // Physical: density, Mohs, porosity, water absorption or vapour.
        if (!densidad_fisicas_bool && !mohs_fisicas_bool && !porosidad_fisicas_bool && !agua_fisicas_bool && !vapor_fisicas_bool) {
            btnfisicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_fisicas_sinpulsar));
        } else {
            btnfisicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_fisicas_negro));
        }

        // Mechanical: compression, traction, Young's modulus, elastic limit, abrasion or
        // ductility.
        if (!compresion_mecanicas_bool && !resistenciaatraccion_mecanicas_bool && !modulodeyoung_mecanicas_bool && !limiteelastico_mecanicas_bool && !resistenciaaabrasion_mecanicas_bool && !ductilidad_mecanicas_bool) {
            btnmecanicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_mecanicas_sinpulsar));
        } else {
            btnmecanicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_mecanicas_negro));
        }

        // Thermal: specific heat, conductivity, dilatation or fusion temperature.
        if (!calor_termicas_bool && !conductividad_termicas_bool && !dilatacion_termicas_bool && !temperaturadefusion_termicas_bool) {
            btntermicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_termicas_sinpulsar));
        } else {
            btntermicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_termicas_negro));
        }

        // Electrical: resistivity or conductivity.
        if (!resistividad_electricas_bool && !conductividad_electricas_bool) {
            btnelectricas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_electricas_sinpulsar));
        } else {
            btnelectricas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_cat_prop_electricas_negro));
        }

        // Optical also counts color_opticas_bool, alongside reflectance, emissivity and colour
        // index.
        if (!reflectancia_opticas_bool && !emisividad_opticas_bool && !indicedecolorra_opticas_bool && !color_opticas_bool) {
            btnopticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_opticas_sinpulsar));
        } else {
            btnopticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_opticas_negro));
        }


        // Acoustic and environmental each have one property, so the test reads the single flag
        // directly, with the branches in the opposite order.
        if (coefdeabsorcionacustica_acusticas_bool) {
            btnacusticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_acusticas_negro));
        } else {
            btnacusticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_acusticas_sinpulsar));
        }

        if (emisionesdeco2_medioambientales_bool) {
            btnmedioambientales.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_medioambiental_negro));
        } else {
            btnmedioambientales.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_medioambiental_sinpulsar));
        }

    }


    /**
     * Moves each slider listed back to position 0, which lies in the first band. It touches
     * positions only; flags, labels and check marks are left to clearFilters.
     * borrarTodosLosFiltros does not call this method, so a full reset calls both.
     */
    protected void ponerFiltrosACero() {

// Ponemos todos los sliders en modo 0 (sin filtros aplicados)
        fs_oxidacion_quimicas.setPosition(0.0f);
        fs_enlaces_quimicas.setPosition(0.0f);
        fs_densidad_fisicas.setPosition(0.0f);
        fs_mohs_fisicas.setPosition(0.0f);
        fs_porosidad_fisicas.setPosition(0.0f);
        fs_agua_fisicas.setPosition(0.0f);
        fs_vapor_fisicas.setPosition(0.0f);
        fs_resistividad_mecanicas.setPosition(0.0f);
        fs_resistenciaatraccion_mecanicas.setPosition(0.0f);
        fs_modulodeyoung_mecanicas.setPosition(0.0f);
        fs_limiteelastico_mecanicas.setPosition(0.0f);
        fs_resistenciaabrasion_mecanicas.setPosition(0.0f);
        fs_ductilidad_mecanicas.setPosition(0.0f);
        fs_calor_termicas.setPosition(0.0f);
        fs_dilatacion_termicas.setPosition(0.0f);
        fs_conductividad_termicas.setPosition(0.0f);
        fs_temperaturadefusion_termicas.setPosition(0.0f);
        fs_resistividad_electricas.setPosition(0.0f);
        fs_conductividad_electricas.setPosition(0.0f);
        fs_reflectancia_opticas.setPosition(0.0f);
        fs_emisividad_opticas.setPosition(0.0f);
        fs_indicedecolorra_opticas.setPosition(0.0f);
        fs_coefdeabsorcionacustica_acusticas.setPosition(0.0f);
        fs_emisionesdeco2_medioambientales.setPosition(0.0f);


    }

    /**
     * Resets the found-count texts, the found materials and every category button to its unpressed
     * background, then opens the category window for the current category before the filters are
     * cleared.
     */
    protected void borrarTodosLosFiltros() {
        // Función para borrar todos los filtros
        // Retornamos el texto a su estado original
        txtmaterialesencontrados.setText("0 materiales encontrados");
        // Both count labels return to the zero text, and the shared list is replaced by a new
        // empty one.
        txtnumerodemateriales.setText("0 materiales encontrados");
        materialModels = new ArrayList<>();

        // Quitamos los colores que fueron asignados a los botones.
        btnquimicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_quimicas_sinpulsar));
        // Every button goes to sinpulsar, including those with active filters, because the flags
        // are cleared at the end of this method.
        btnfisicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_fisicas_sinpulsar));
        btnmecanicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_mecanicas_sinpulsar));
        btntermicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_termicas_sinpulsar));
        btnelectricas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_electricas_sinpulsar));
        btnopticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_opticas_sinpulsar));
        btnmedioambientales.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_medioambiental_sinpulsar));
        // Order matters below. abrirVfCategorias puts the pressed drawable back on the current
        // category after this unpress step, then clearFilters resets flags and check marks. No
        // load starts, so the list stays empty until the next filter change.
        btnacusticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_acusticas_sinpulsar));

        // Abrimos la ventana flipper de categorias.
        abrirVfCategorias(categoriadePropiedadActual);

        // Limpiamos los filtros.
        clearFilters();
    }

    /**
     * Entry point of every filter change: it shows the progress bar, then starts the load. It
     * returns before results arrive, and the load paths hide the bar.
     */
    private void precargarMaterialesFiltros() {
        // Mostrar el Progress bar para indicar que se están cargando los materiales
        pbprecargademateriales.setVisibility(View.VISIBLE);

        loadMateterialsForFilters();
    }

    /**
     * Replaces the shared list with an empty one and builds a query from the first usable active
     * filter. Once Firestore answers, it fills the list with the documents that also pass every
     * local check. When no filter is usable, it shows a zero count and never queries.
     */
    private void loadMateterialsForFilters() {
        // Limpiar la lista de materiales. Empieza otra vez vacia.
        materialModels = new ArrayList<>();

        // Preparar la consulta para ir por la coleccion de materiales mas adelante
        Query query = prepareQuery(_db.collection("material"));
        // Null means no active property produced a condition, as when every filter is off, or when
        // only the density header was tapped before its slider was ever released. The screen then
        // shows zero materials rather than the whole collection, and the recycler is not refilled.
        if (query == null) {
            materialModels = new ArrayList<>();
            updateMaterialCountText("0 materiales encontrados");
            esconderProgressBar();
            return;
        }

        // Obtener la informacion de la coleccion con un listener
        query.get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    // Runs when the query task finishes. Firestore delivers this listener on the
                    // main thread by default, so the view updates inside it are allowed.
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // Each document becomes a MaterialModel and receives its document id
                            // through setId before it is added to the shared list.
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                // Convertir el resultado de la consulta en un objeto de MaterialModel.
                                MaterialModel auxmaterial = document.toObject(MaterialModel.class);
                                // Asignarle al material el ID del documento.
                                auxmaterial.setId(document.getId());
                                // Agregarlo como un item mas a la lista de materiales para el recyclerview.
                                materialModels.add(auxmaterial);
                            }
                        } else {
                            // On failure nothing is added, so the empty branch below shows zero
                            // materials. The error only goes to the log.
                            Log.w("ContentValues", "Error getting documents.", task.getException());
                        }
                        // Cuantos materiales se encontraron.
                        Log.d("ContentValues", "Got materials" + materialModels.size());

                        // The empty case hides the bar in every mode. The non-empty path leaves
                        // hiding the bar to the mode branches.
                        if (materialModels.size() == 0) {
                            updateMaterialCountText("0 materiales encontrados");
                            esconderProgressBar();
                        } else {

                            // Aplicar los filtros locales sobre los materiales obtenidos.
                            materialModels = applyLocalFilter(materialModels);

                            // Si estamos en la ventana de la lista de materiales, rellenar el recycler view de materiales con estos materiales
                            if (ciencia_seleccionado.equals("lista")) {
                                // rellenarRecyclerMateriales hides the progress bar itself.
                                rellenarRecyclerMateriales(materialModels);
                            }

                            // Actualizar el texto de materiales encontrado.
                            if (ciencia_seleccionado.equals("filtros")) {
                                // Si hay solo un material, se usa el singular, de otro modo se usa el plural.
                                if (materialModels.size() == 1) {
                                    // Singular text for exactly one material: a size of 1 gives "1
                                    // material encontrado" and 4 gives "4 materiales encontrados".
                                    // If the local filter removes everything, size 0 takes the
                                    // plural branch and shows "0 materiales encontrados".
                                    updateMaterialCountText(materialModels.size() + " material encontrado");
                                    esconderProgressBar();
                                } else {
                                    updateMaterialCountText(materialModels.size() + " materiales encontrados");
                                    esconderProgressBar();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Hides the progress bar and attaches a new three-column grid layout and a new adapter over
     * the given list. It then calls the activity's abrirVfapp with "materiales bolitas". A
     * finished load reaches it when ciencia_seleccionado is "lista".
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

    /**
     * Registers, for each property, a release listener on its slider and a tap listener on its
     * header. A release checks the header, maps the position to a band, bolds that band's label,
     * turns the main flag on and reloads. A tap flips the main flag and the check mark, then
     * reloads. Call once, after initViews.
     */
    protected void slider() {
        //Properties Functions [Inicio]
        //PROPIEDADES QUÍMICAS: Enlaces Químicos Start
        fs_enlaces_quimicas.setEndTrackingListener(new Function0<Unit>() {
            // FluidSlider calls this when the user lets go of the slider. The Kotlin function type
            // requires Unit.INSTANCE as the return value.
            @Override
            public Unit invoke() {
                txt_enlaces_quimicas.setChecked(true);

                // The position is a fraction from 0 to 1, split into thirds: up to 0.33, from 0.34
                // to 0.66, and from 0.67 upward. For example, 0.5 picks iónico and 0.9 picks
                // metálico.
                double Slide = fs_enlaces_quimicas.getPosition();
                // The low third stores covalente; that exact word is what the query and the local
                // check compare with connection.
                if (Slide <= 0.33) {
                    txtcovalentequimicas.setTypeface(boldTypeface);
                    enlaces_elegida_quimicas = "covalente";
                    txtmetalicoquimicas.setTypeface(normalTypeFace);
                    txtionicoquimicas.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    txtionicoquimicas.setTypeface(boldTypeface);
                    enlaces_elegida_quimicas = "iónico";
                    txtmetalicoquimicas.setTypeface(normalTypeFace);
                    txtcovalentequimicas.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    txtmetalicoquimicas.setTypeface(boldTypeface);
                    enlaces_elegida_quimicas = "metálico";
                    txtionicoquimicas.setTypeface(normalTypeFace);
                    txtcovalentequimicas.setTypeface(normalTypeFace);
                }
                // Set after the band work, so the reload below already sees both the flag and the
                // chosen word.
                enlaces_quimicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        // A tap reuses the last chosen word. If the slider was never released, the word is still
        // null, every material fails the local connection check, and the count shows zero.
        txt_enlaces_quimicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag decides which way the tap goes. The check mark is set to match the
                // flag, not read from the view.
                if (enlaces_quimicas_bool) {
                    txt_enlaces_quimicas.setChecked(false);
                    enlaces_quimicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_enlaces_quimicas.setChecked(true);
                    enlaces_quimicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES QUÍMICAS: Enlaces Químicos End
        //PROPIEDADES QUÍMICAS: Oxidación Start
        fs_oxidacion_quimicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_oxidacion_quimicas.setChecked(true);
                txt_oxidacion_quimicas.setChecked(true);

                // Same thirds as the bond slider: 0.2 picks Baja, 0.5 picks Normal and 0.7 picks
                // Alta.
                double Slide = fs_oxidacion_quimicas.getPosition();
                if (Slide <= 0.33) {
                    txtbajaquimicas.setTypeface(boldTypeface);
                    oxidacion_elegida_quimicas = "Baja";
                    txtnormalquimicas.setTypeface(normalTypeFace);
                    txtaltaquimicas.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    txtnormalquimicas.setTypeface(boldTypeface);
                    oxidacion_elegida_quimicas = "Normal";
                    txtaltaquimicas.setTypeface(normalTypeFace);
                    txtbajaquimicas.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    txtaltaquimicas.setTypeface(boldTypeface);
                    oxidacion_elegida_quimicas = "Alta";
                    txtbajaquimicas.setTypeface(normalTypeFace);
                    txtnormalquimicas.setTypeface(normalTypeFace);
                }

                // The main flag is set after the band work, as in the bond handler.
                oxidacion_quimicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        // A tap toggles oxidation with the last chosen word. Before any release that word is null,
        // and the local check then rejects every material.
        txt_oxidacion_quimicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oxidacion_quimicas_bool) {
                    txt_oxidacion_quimicas.setChecked(false);
                    oxidacion_quimicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_oxidacion_quimicas.setChecked(true);
                    oxidacion_quimicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES QUÍMICAS: Oxidación End
        //PROPIEDADES FÍSICAS
        //PROPIEDADES FÍSICAS: Densidad Start
        fs_densidad_fisicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The header is checked first. A release always turns this filter on, whatever
                // state it was in before.
                txt_densidad_fisicas.setChecked(true);

                // Example: releasing at 0.4 falls in the middle third, sets only
                // densidad_fisicas_dos_bool and bolds the second label. The load then keeps
                // avg_density from 1 to 1.5 inclusive.
                double Slide = fs_densidad_fisicas.getPosition();
                if (Slide <= 0.33) {
                    // All three flags are written together, so a previous band cannot stay on
                    // beside the new one.
                    densidad_fisicas_uno_bool = true;
                    densidad_fisicas_dos_bool = false;
                    densidad_fisicas_tres_bool = false;
                    txtunodensidadfisicas.setTypeface(boldTypeface);
                    txtdosdensidadfisicas.setTypeface(normalTypeFace);
                    txttresdensidadfisicas.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    densidad_fisicas_uno_bool = false;
                    densidad_fisicas_dos_bool = true;
                    densidad_fisicas_tres_bool = false;
                    txtunodensidadfisicas.setTypeface(normalTypeFace);
                    txtdosdensidadfisicas.setTypeface(boldTypeface);
                    txttresdensidadfisicas.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    densidad_fisicas_uno_bool = false;
                    densidad_fisicas_dos_bool = false;
                    densidad_fisicas_tres_bool = true;
                    txtunodensidadfisicas.setTypeface(normalTypeFace);
                    txtdosdensidadfisicas.setTypeface(normalTypeFace);
                    txttresdensidadfisicas.setTypeface(boldTypeface);
                }

                densidad_fisicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        // A tap only flips densidad_fisicas_bool; the band flags keep the last release. Before any
        // release all three are false. The checked filter then excludes nothing locally, and
        // prepareQuery moves on to the next property.
        txt_densidad_fisicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (densidad_fisicas_bool) {
                    txt_densidad_fisicas.setChecked(false);
                    densidad_fisicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_densidad_fisicas.setChecked(true);
                    densidad_fisicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES FÍSICAS: Densidad End
        //PROPIEDADES FÍSICAS: Mohs Start
        fs_mohs_fisicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_mohs_fisicas.setChecked(true);

                // Example: 0.1 picks the first band, which keeps avg_hardness strictly below 5.
                double Slide = fs_mohs_fisicas.getPosition();
                if (Slide <= 0.33) {
                    mohs_fisicas_uno_bool = true;
                    mohs_fisicas_dos_bool = false;
                    mohs_fisicas_tres_bool = false;
                    txt_mohs_fisicas_uno.setTypeface(boldTypeface);
                    txt_mohs_fisicas_dos.setTypeface(normalTypeFace);
                    txt_mohs_fisicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    mohs_fisicas_uno_bool = false;
                    mohs_fisicas_dos_bool = true;
                    mohs_fisicas_tres_bool = false;
                    txt_mohs_fisicas_uno.setTypeface(normalTypeFace);
                    txt_mohs_fisicas_dos.setTypeface(boldTypeface);
                    txt_mohs_fisicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    mohs_fisicas_uno_bool = false;
                    mohs_fisicas_dos_bool = false;
                    mohs_fisicas_tres_bool = true;
                    txt_mohs_fisicas_uno.setTypeface(normalTypeFace);
                    txt_mohs_fisicas_dos.setTypeface(normalTypeFace);
                    txt_mohs_fisicas_tres.setTypeface(boldTypeface);
                }

                mohs_fisicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        // The tap handlers from here on follow the density pattern: they flip only the main flag
        // and reload, keeping the last band.
        txt_mohs_fisicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mohs_fisicas_bool) {
                    txt_mohs_fisicas.setChecked(false);
                    mohs_fisicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_mohs_fisicas.setChecked(true);
                    mohs_fisicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES FÍSICAS: Mohs End
        //PROPIEDADES FÍSICAS: Porosidad Start
        fs_porosidad_fisicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_porosidad_fisicas.setChecked(true);

                // Example: 0.66 still belongs to the middle band and keeps avg_porosity from 1 to
                // 15, while 0.67 moves to the top band.
                double Slide = fs_porosidad_fisicas.getPosition();
                if (Slide <= 0.33) {
                    porosidad_fisicas_uno_bool = true;
                    porosidad_fisicas_dos_bool = false;
                    porosidad_fisicas_tres_bool = false;
                    txt_porosidad_fisicas_uno.setTypeface(boldTypeface);
                    txt_porosidad_fisicas_dos.setTypeface(normalTypeFace);
                    txt_porosidad_fisicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    porosidad_fisicas_uno_bool = false;
                    porosidad_fisicas_dos_bool = true;
                    porosidad_fisicas_tres_bool = false;
                    txt_porosidad_fisicas_uno.setTypeface(normalTypeFace);
                    txt_porosidad_fisicas_dos.setTypeface(boldTypeface);
                    txt_porosidad_fisicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    porosidad_fisicas_uno_bool = false;
                    porosidad_fisicas_dos_bool = false;
                    porosidad_fisicas_tres_bool = true;
                    txt_porosidad_fisicas_uno.setTypeface(normalTypeFace);
                    txt_porosidad_fisicas_dos.setTypeface(normalTypeFace);
                    txt_porosidad_fisicas_tres.setTypeface(boldTypeface);
                }

                porosidad_fisicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_porosidad_fisicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (porosidad_fisicas_bool) {
                    txt_porosidad_fisicas.setChecked(false);
                    porosidad_fisicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_porosidad_fisicas.setChecked(true);
                    porosidad_fisicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES FÍSICAS: Porosidad End
        //PROPIEDADES FÍSICAS: Agua Start
        fs_agua_fisicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_agua_fisicas.setChecked(true);

                // Example: 0.8 picks the top band, which keeps avg_water_absorption above 2.
                double Slide = fs_agua_fisicas.getPosition();
                if (Slide <= 0.33) {
                    agua_fisicas_uno_bool = true;
                    agua_fisicas_dos_bool = false;
                    agua_fisicas_tres_bool = false;
                    txt_agua_fisicas_uno.setTypeface(boldTypeface);
                    txt_agua_fisicas_dos.setTypeface(normalTypeFace);
                    txt_agua_fisicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    agua_fisicas_uno_bool = false;
                    agua_fisicas_dos_bool = true;
                    agua_fisicas_tres_bool = false;
                    txt_agua_fisicas_uno.setTypeface(normalTypeFace);
                    txt_agua_fisicas_dos.setTypeface(boldTypeface);
                    txt_agua_fisicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    agua_fisicas_uno_bool = false;
                    agua_fisicas_dos_bool = false;
                    agua_fisicas_tres_bool = true;
                    txt_agua_fisicas_uno.setTypeface(normalTypeFace);
                    txt_agua_fisicas_dos.setTypeface(normalTypeFace);
                    txt_agua_fisicas_tres.setTypeface(boldTypeface);
                }

                agua_fisicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_agua_fisicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agua_fisicas_bool) {
                    txt_agua_fisicas.setChecked(false);
                    agua_fisicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_agua_fisicas.setChecked(true);
                    agua_fisicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES FÍSICAS: Agua End
        //PROPIEDADES FÍSICAS: Vapor Start
        fs_vapor_fisicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_vapor_fisicas.setChecked(true);

                // Example: 0.3 picks the first band, which keeps dif_vapor_resitance below 30.
                double Slide = fs_vapor_fisicas.getPosition();
                if (Slide <= 0.33) {
                    vapor_fisicas_uno_bool = true;
                    vapor_fisicas_dos_bool = false;
                    vapor_fisicas_tres_bool = false;
                    txt_vapor_fisicas_uno.setTypeface(boldTypeface);
                    txt_vapor_fisicas_dos.setTypeface(normalTypeFace);
                    txt_vapor_fisicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    vapor_fisicas_uno_bool = false;
                    vapor_fisicas_dos_bool = true;
                    vapor_fisicas_tres_bool = false;
                    txt_vapor_fisicas_uno.setTypeface(normalTypeFace);
                    txt_vapor_fisicas_dos.setTypeface(boldTypeface);
                    txt_vapor_fisicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    vapor_fisicas_uno_bool = false;
                    vapor_fisicas_dos_bool = false;
                    vapor_fisicas_tres_bool = true;
                    txt_vapor_fisicas_uno.setTypeface(normalTypeFace);
                    txt_vapor_fisicas_dos.setTypeface(normalTypeFace);
                    txt_vapor_fisicas_tres.setTypeface(boldTypeface);
                }

                vapor_fisicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_vapor_fisicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vapor_fisicas_bool) {
                    txt_vapor_fisicas.setChecked(false);
                    vapor_fisicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_vapor_fisicas.setChecked(true);
                    vapor_fisicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES FÍSICAS: Vapor End
        //PROPIEDADES MECÁNICAS
        //PROPIEDADES MECÁNICAS: Compresión Start
        fs_resistividad_mecanicas.setEndTrackingListener(new Function0<Unit>() {
            // Compression handler. The slider and labels carry resistividad_mecanicas names, but
            // the flags written are the compresion ones, which are read against
            // avg_compression_resitance.
            @Override
            public Unit invoke() {
                txt_resistividad_mecanicas.setChecked(true);

                // Example: 0.5 sets compresion_mecanicas_dos_bool and keeps values from 1 to 100.
                double Slide = fs_resistividad_mecanicas.getPosition();
                if (Slide <= 0.33) {
                    compresion_mecanicas_uno_bool = true;
                    compresion_mecanicas_dos_bool = false;
                    compresion_mecanicas_tres_bool = false;
                    txt_resistividad_mecanicas_uno.setTypeface(boldTypeface);
                    txt_resistividad_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_resistividad_mecanicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    compresion_mecanicas_uno_bool = false;
                    compresion_mecanicas_dos_bool = true;
                    compresion_mecanicas_tres_bool = false;
                    txt_resistividad_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_resistividad_mecanicas_dos.setTypeface(boldTypeface);
                    txt_resistividad_mecanicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    compresion_mecanicas_uno_bool = false;
                    compresion_mecanicas_dos_bool = false;
                    compresion_mecanicas_tres_bool = true;
                    txt_resistividad_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_resistividad_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_resistividad_mecanicas_tres.setTypeface(boldTypeface);
                }

                compresion_mecanicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_resistividad_mecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (compresion_mecanicas_bool) {
                    txt_resistividad_mecanicas.setChecked(false);
                    compresion_mecanicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_resistividad_mecanicas.setChecked(true);
                    compresion_mecanicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES MECÁNICAS: Compresión End
        //PROPIEDADES MECÁNICAS: Resistencia a la Tracción Start
        fs_resistenciaatraccion_mecanicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_resistenciaatraccion_mecanicas.setChecked(true);

                // Example: 0.7 picks the top band, which keeps avg_traction_resitance above 100.
                double Slide = fs_resistenciaatraccion_mecanicas.getPosition();
                if (Slide <= 0.33) {
                    resistenciaatraccion_mecanicas_uno_bool = true;
                    resistenciaatraccion_mecanicas_dos_bool = false;
                    resistenciaatraccion_mecanicas_tres_bool = false;
                    txt_resistenciaatraccion_mecanicas_uno.setTypeface(boldTypeface);
                    txt_resistenciaatraccion_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_resistenciaatraccion_mecanicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    resistenciaatraccion_mecanicas_uno_bool = false;
                    resistenciaatraccion_mecanicas_dos_bool = true;
                    resistenciaatraccion_mecanicas_tres_bool = false;
                    txt_resistenciaatraccion_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_resistenciaatraccion_mecanicas_dos.setTypeface(boldTypeface);
                    txt_resistenciaatraccion_mecanicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    resistenciaatraccion_mecanicas_uno_bool = false;
                    resistenciaatraccion_mecanicas_dos_bool = false;
                    resistenciaatraccion_mecanicas_tres_bool = true;
                    txt_resistenciaatraccion_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_resistenciaatraccion_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_resistenciaatraccion_mecanicas_tres.setTypeface(boldTypeface);
                }

                resistenciaatraccion_mecanicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_resistenciaatraccion_mecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resistenciaatraccion_mecanicas_bool) {
                    txt_resistenciaatraccion_mecanicas.setChecked(false);
                    resistenciaatraccion_mecanicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_resistenciaatraccion_mecanicas.setChecked(true);
                    resistenciaatraccion_mecanicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES MECÁNICAS: Resistencia a la Tracción End
        //PROPIEDADES MECÁNICAS: Resistencia a la Tracción Start
        fs_resistenciaatraccion_mecanicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_resistenciaatraccion_mecanicas.setChecked(true);

                double Slide = fs_resistenciaatraccion_mecanicas.getPosition();
                if (Slide <= 0.33) {
                    resistenciaatraccion_mecanicas_uno_bool = true;
                    resistenciaatraccion_mecanicas_dos_bool = false;
                    resistenciaatraccion_mecanicas_tres_bool = false;
                    txt_resistenciaatraccion_mecanicas_uno.setTypeface(boldTypeface);
                    txt_resistenciaatraccion_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_resistenciaatraccion_mecanicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    resistenciaatraccion_mecanicas_uno_bool = false;
                    resistenciaatraccion_mecanicas_dos_bool = true;
                    resistenciaatraccion_mecanicas_tres_bool = false;
                    txt_resistenciaatraccion_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_resistenciaatraccion_mecanicas_dos.setTypeface(boldTypeface);
                    txt_resistenciaatraccion_mecanicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    resistenciaatraccion_mecanicas_uno_bool = false;
                    resistenciaatraccion_mecanicas_dos_bool = false;
                    resistenciaatraccion_mecanicas_tres_bool = true;
                    txt_resistenciaatraccion_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_resistenciaatraccion_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_resistenciaatraccion_mecanicas_tres.setTypeface(boldTypeface);
                }

                resistenciaatraccion_mecanicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_resistenciaatraccion_mecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resistenciaatraccion_mecanicas_bool) {
                    txt_resistenciaatraccion_mecanicas.setChecked(false);
                    resistenciaatraccion_mecanicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_resistenciaatraccion_mecanicas.setChecked(true);
                    resistenciaatraccion_mecanicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES MECÁNICAS: Resistencia a la Tracción End
        //PROPIEDADES MECÁNICAS: Módulo de Young Start
        fs_modulodeyoung_mecanicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_modulodeyoung_mecanicas.setChecked(true);

                // Example: 0.2 keeps avg_young_unit below 1.
                double Slide = fs_modulodeyoung_mecanicas.getPosition();
                if (Slide <= 0.33) {
                    modulodeyoung_mecanicas_uno_bool = true;
                    modulodeyoung_mecanicas_dos_bool = false;
                    modulodeyoung_mecanicas_tres_bool = false;
                    txt_modulodeyoung_mecanicas_uno.setTypeface(boldTypeface);
                    txt_modulodeyoung_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_modulodeyoung_mecanicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    modulodeyoung_mecanicas_uno_bool = false;
                    modulodeyoung_mecanicas_dos_bool = true;
                    modulodeyoung_mecanicas_tres_bool = false;
                    txt_modulodeyoung_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_modulodeyoung_mecanicas_dos.setTypeface(boldTypeface);
                    txt_modulodeyoung_mecanicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    modulodeyoung_mecanicas_uno_bool = false;
                    modulodeyoung_mecanicas_dos_bool = false;
                    modulodeyoung_mecanicas_tres_bool = true;
                    txt_modulodeyoung_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_modulodeyoung_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_modulodeyoung_mecanicas_tres.setTypeface(boldTypeface);
                }

                modulodeyoung_mecanicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_modulodeyoung_mecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modulodeyoung_mecanicas_bool) {
                    txt_modulodeyoung_mecanicas.setChecked(false);
                    modulodeyoung_mecanicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_modulodeyoung_mecanicas.setChecked(true);
                    modulodeyoung_mecanicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES MECÁNICAS: Módulo de Young End
        //PROPIEDADES MECÁNICAS: Límite elástico Start
        fs_limiteelastico_mecanicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_limiteelastico_mecanicas.setChecked(true);

                // Example: 0.6 keeps elastic_limit from 1 to 100.
                double Slide = fs_limiteelastico_mecanicas.getPosition();
                if (Slide <= 0.33) {
                    limiteelastico_mecanicas_uno_bool = true;
                    limiteelastico_mecanicas_dos_bool = false;
                    limiteelastico_mecanicas_tres_bool = false;
                    txt_limiteelastico_mecanicas_uno.setTypeface(boldTypeface);
                    txt_limiteelastico_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_limiteelastico_mecanicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    limiteelastico_mecanicas_uno_bool = false;
                    limiteelastico_mecanicas_dos_bool = true;
                    limiteelastico_mecanicas_tres_bool = false;
                    txt_limiteelastico_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_limiteelastico_mecanicas_dos.setTypeface(boldTypeface);
                    txt_limiteelastico_mecanicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    limiteelastico_mecanicas_uno_bool = false;
                    limiteelastico_mecanicas_dos_bool = false;
                    limiteelastico_mecanicas_tres_bool = true;
                    txt_limiteelastico_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_limiteelastico_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_limiteelastico_mecanicas_tres.setTypeface(boldTypeface);
                }

                limiteelastico_mecanicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_limiteelastico_mecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (limiteelastico_mecanicas_bool) {
                    txt_limiteelastico_mecanicas.setChecked(false);
                    limiteelastico_mecanicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_limiteelastico_mecanicas.setChecked(true);
                    limiteelastico_mecanicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES MECÁNICAS: Límite elástico End
        //PROPIEDADES MECÁNICAS: Resistencia a la Abrasión Start
        fs_resistenciaabrasion_mecanicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The header paired with this slider is txt_resistenciaarasion_mecanicas.
                txt_resistenciaarasion_mecanicas.setChecked(true);

                // Five bands of width 0.2: up to 0.2 is mala, 0.21 to 0.4 normal, 0.41 to 0.6
                // buena, 0.61 to 0.8 muy buena, and 0.81 upward excelente. Example: 0.55 sets only
                // the tres flag and bolds the third label, so only materials whose
                // abrasion_resitance is exactly "buena" are kept.
                double Slide = fs_resistenciaabrasion_mecanicas.getPosition();
                if (Slide <= 0.2) {
                    // All five flags are written in each branch, so only the new band stays on.
                    resistenciaaabrasion_mecanicas_uno_bool = true;
                    resistenciaaabrasion_mecanicas_dos_bool = false;
                    resistenciaaabrasion_mecanicas_tres_bool = false;
                    resistenciaaabrasion_mecanicas_cuatro_bool = false;
                    resistenciaaabrasion_mecanicas_cinco_bool = false;
                    txt_resistenciaaabrasion_mecanicas_uno.setTypeface(boldTypeface);
                    txt_resistenciaaabrasion_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_tres.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_cuatro.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_cinco.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.21 && Slide <= 0.4) {
                    resistenciaaabrasion_mecanicas_uno_bool = false;
                    resistenciaaabrasion_mecanicas_dos_bool = true;
                    resistenciaaabrasion_mecanicas_tres_bool = false;
                    resistenciaaabrasion_mecanicas_cuatro_bool = false;
                    resistenciaaabrasion_mecanicas_cinco_bool = false;
                    txt_resistenciaaabrasion_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_dos.setTypeface(boldTypeface);
                    txt_resistenciaaabrasion_mecanicas_tres.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_cuatro.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_cinco.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.41 && Slide <= 0.6) {
                    resistenciaaabrasion_mecanicas_uno_bool = false;
                    resistenciaaabrasion_mecanicas_dos_bool = false;
                    resistenciaaabrasion_mecanicas_tres_bool = true;
                    resistenciaaabrasion_mecanicas_cuatro_bool = false;
                    resistenciaaabrasion_mecanicas_cinco_bool = false;
                    txt_resistenciaaabrasion_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_tres.setTypeface(boldTypeface);
                    txt_resistenciaaabrasion_mecanicas_cuatro.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_cinco.setTypeface(normalTypeFace);
                }

                if (Slide >= 0.61 && Slide <= 0.8) {
                    resistenciaaabrasion_mecanicas_uno_bool = false;
                    resistenciaaabrasion_mecanicas_dos_bool = false;
                    resistenciaaabrasion_mecanicas_tres_bool = false;
                    resistenciaaabrasion_mecanicas_cuatro_bool = true;
                    resistenciaaabrasion_mecanicas_cinco_bool = false;
                    txt_resistenciaaabrasion_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_tres.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_cuatro.setTypeface(boldTypeface);
                    txt_resistenciaaabrasion_mecanicas_cinco.setTypeface(normalTypeFace);
                }

                if (Slide >= 0.81) {
                    resistenciaaabrasion_mecanicas_uno_bool = false;
                    resistenciaaabrasion_mecanicas_dos_bool = false;
                    resistenciaaabrasion_mecanicas_tres_bool = false;
                    resistenciaaabrasion_mecanicas_cuatro_bool = false;
                    resistenciaaabrasion_mecanicas_cinco_bool = true;
                    txt_resistenciaaabrasion_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_tres.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_cuatro.setTypeface(normalTypeFace);
                    txt_resistenciaaabrasion_mecanicas_cinco.setTypeface(boldTypeface);
                }

                resistenciaaabrasion_mecanicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        // A tap toggles abrasion and keeps the last band. With no band flag set, the inline check
        // in applyLocalFilter passes every material.
        txt_resistenciaarasion_mecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resistenciaaabrasion_mecanicas_bool) {
                    txt_resistenciaarasion_mecanicas.setChecked(false);
                    resistenciaaabrasion_mecanicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_resistenciaarasion_mecanicas.setChecked(true);
                    resistenciaaabrasion_mecanicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES MECÁNICAS: Resistencia a la Abrasión End
        //PROPIEDADES MECÁNICAS: Ductilidad Start
        fs_ductilidad_mecanicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_ductilidad_mecanicas.setChecked(true);

                // Example: 0.35 picks the middle band, which keeps ductility from 1 to 100.
                double Slide = fs_ductilidad_mecanicas.getPosition();
                if (Slide <= 0.33) {
                    ductilidad_mecanicas_uno_bool = true;
                    ductilidad_mecanicas_dos_bool = false;
                    ductilidad_mecanicas_tres_bool = false;
                    txt_ductilidad_mecanicas_uno.setTypeface(boldTypeface);
                    txt_ductilidad_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_ductilidad_mecanicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    ductilidad_mecanicas_uno_bool = false;
                    ductilidad_mecanicas_dos_bool = true;
                    ductilidad_mecanicas_tres_bool = false;
                    txt_ductilidad_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_ductilidad_mecanicas_dos.setTypeface(boldTypeface);
                    txt_ductilidad_mecanicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    ductilidad_mecanicas_uno_bool = false;
                    ductilidad_mecanicas_dos_bool = false;
                    ductilidad_mecanicas_tres_bool = true;
                    txt_ductilidad_mecanicas_uno.setTypeface(normalTypeFace);
                    txt_ductilidad_mecanicas_dos.setTypeface(normalTypeFace);
                    txt_ductilidad_mecanicas_tres.setTypeface(boldTypeface);
                }

                ductilidad_mecanicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_ductilidad_mecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ductilidad_mecanicas_bool) {
                    txt_ductilidad_mecanicas.setChecked(false);
                    ductilidad_mecanicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_ductilidad_mecanicas.setChecked(true);
                    ductilidad_mecanicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES MECÁNICAS: Ductilidad End
        //PROPIEDADES TÉRMICAS
        //PROPIEDADES TÉRMICAS: Calor Específico Start
        fs_calor_termicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_calor_termicas.setChecked(true);

                // Example: 0.9 keeps specific_heat above 500.
                double Slide = fs_calor_termicas.getPosition();
                if (Slide <= 0.33) {
                    calor_termicas_uno_bool = true;
                    calor_termicas_dos_bool = false;
                    calor_termicas_tres_bool = false;
                    txt_calor_termicas_uno.setTypeface(boldTypeface);
                    txt_calor_termicas_dos.setTypeface(normalTypeFace);
                    txt_calor_termicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    calor_termicas_uno_bool = false;
                    calor_termicas_dos_bool = true;
                    calor_termicas_tres_bool = false;
                    txt_calor_termicas_uno.setTypeface(normalTypeFace);
                    txt_calor_termicas_dos.setTypeface(boldTypeface);
                    txt_calor_termicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    calor_termicas_uno_bool = false;
                    calor_termicas_dos_bool = false;
                    calor_termicas_tres_bool = true;
                    txt_calor_termicas_uno.setTypeface(normalTypeFace);
                    txt_calor_termicas_dos.setTypeface(normalTypeFace);
                    txt_calor_termicas_tres.setTypeface(boldTypeface);
                }

                calor_termicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_calor_termicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calor_termicas_bool) {
                    txt_calor_termicas.setChecked(false);
                    calor_termicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_calor_termicas.setChecked(true);
                    calor_termicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES TÉRMICAS: Calor Específico End
        //PROPIEDADES TÉRMICAS: Dilatación Térmica Start
        fs_dilatacion_termicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The dilatation header uses the txtdilataciontermica name, and its labels carry
                // the same prefix.
                txtdilataciontermica_termicas.setChecked(true);

                // Example: 0.5 keeps lineal_thermal_expansion from 1 to 10.
                double Slide = fs_dilatacion_termicas.getPosition();
                if (Slide <= 0.33) {
                    dilatacion_termicas_uno_bool = true;
                    dilatacion_termicas_dos_bool = false;
                    dilatacion_termicas_tres_bool = false;
                    txtdilataciontermica_termicas_uno.setTypeface(boldTypeface);
                    txtdilataciontermica_termicas_dos.setTypeface(normalTypeFace);
                    txtdilataciontermica_termicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    dilatacion_termicas_uno_bool = false;
                    dilatacion_termicas_dos_bool = true;
                    dilatacion_termicas_tres_bool = false;
                    txtdilataciontermica_termicas_uno.setTypeface(normalTypeFace);
                    txtdilataciontermica_termicas_dos.setTypeface(boldTypeface);
                    txtdilataciontermica_termicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    dilatacion_termicas_uno_bool = false;
                    dilatacion_termicas_dos_bool = false;
                    dilatacion_termicas_tres_bool = true;
                    txtdilataciontermica_termicas_uno.setTypeface(normalTypeFace);
                    txtdilataciontermica_termicas_dos.setTypeface(normalTypeFace);
                    txtdilataciontermica_termicas_tres.setTypeface(boldTypeface);
                }
                dilatacion_termicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txtdilataciontermica_termicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dilatacion_termicas_bool) {
                    txtdilataciontermica_termicas.setChecked(false);
                    dilatacion_termicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txtdilataciontermica_termicas.setChecked(true);
                    dilatacion_termicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES TÉRMICAS: Dilatación Térmica End
        //PROPIEDADES TÉRMICAS: Conductividad Térmica Start
        fs_conductividad_termicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_conductividad_termicas.setChecked(true);

                // Example: 0.1 keeps thermal_conduction below 0.5.
                double Slide = fs_conductividad_termicas.getPosition();
                if (Slide <= 0.33) {
                    conductividad_termicas_uno_bool = true;
                    conductividad_termicas_dos_bool = false;
                    conductividad_termicas_tres_bool = false;
                    txt_conductividad_termicas_uno.setTypeface(boldTypeface);
                    txt_conductividad_termicas_dos.setTypeface(normalTypeFace);
                    txt_conductividad_termicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    conductividad_termicas_uno_bool = false;
                    conductividad_termicas_dos_bool = true;
                    conductividad_termicas_tres_bool = false;
                    txt_conductividad_termicas_uno.setTypeface(normalTypeFace);
                    txt_conductividad_termicas_dos.setTypeface(boldTypeface);
                    txt_conductividad_termicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    conductividad_termicas_uno_bool = false;
                    conductividad_termicas_dos_bool = false;
                    conductividad_termicas_tres_bool = true;
                    txt_conductividad_termicas_uno.setTypeface(normalTypeFace);
                    txt_conductividad_termicas_dos.setTypeface(normalTypeFace);
                    txt_conductividad_termicas_tres.setTypeface(boldTypeface);
                }

                conductividad_termicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_conductividad_termicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (conductividad_termicas_bool) {
                    txt_conductividad_termicas.setChecked(false);
                    conductividad_termicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_conductividad_termicas.setChecked(true);
                    conductividad_termicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES TÉRMICAS: Conductividad Térmica End
        //PROPIEDADES TÉRMICAS: Temperatura de Fusión Start
        fs_temperaturadefusion_termicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_temperaturadefusion_termicas.setChecked(true);

                // Example: 0.4 keeps fusion_temp from 100 to 500.
                double Slide = fs_temperaturadefusion_termicas.getPosition();
                if (Slide <= 0.33) {
                    temperaturadefusion_termicas_uno_bool = true;
                    temperaturadefusion_termicas_dos_bool = false;
                    temperaturadefusion_termicas_tres_bool = false;
                    txt_temperaturadefusion_termicas_uno.setTypeface(boldTypeface);
                    txt_temperaturadefusion_termicas_dos.setTypeface(normalTypeFace);
                    txt_temperaturadefusion_termicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    temperaturadefusion_termicas_uno_bool = false;
                    temperaturadefusion_termicas_dos_bool = true;
                    temperaturadefusion_termicas_tres_bool = false;
                    txt_temperaturadefusion_termicas_uno.setTypeface(normalTypeFace);
                    txt_temperaturadefusion_termicas_dos.setTypeface(boldTypeface);
                    txt_temperaturadefusion_termicas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    temperaturadefusion_termicas_uno_bool = false;
                    temperaturadefusion_termicas_dos_bool = false;
                    temperaturadefusion_termicas_tres_bool = true;
                    txt_temperaturadefusion_termicas_uno.setTypeface(normalTypeFace);
                    txt_temperaturadefusion_termicas_dos.setTypeface(normalTypeFace);
                    txt_temperaturadefusion_termicas_tres.setTypeface(boldTypeface);
                }

                temperaturadefusion_termicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_temperaturadefusion_termicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (temperaturadefusion_termicas_bool) {
                    txt_temperaturadefusion_termicas.setChecked(false);
                    temperaturadefusion_termicas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_temperaturadefusion_termicas.setChecked(true);
                    temperaturadefusion_termicas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES TÉRMICAS: Temperatura de Fusión End
        //PROPIEDADES ELÉCTRICAS
        //PROPIEDADES ELÉCTRICAS: Resistividad Eléctrica Start
        fs_resistividad_electricas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_resistividad_electricas.setChecked(true);

                // Example: 0.8 keeps resistivity above 100.
                double Slide = fs_resistividad_electricas.getPosition();
                if (Slide <= 0.33) {
                    resistividad_electricas_uno_bool = true;
                    resistividad_electricas_dos_bool = false;
                    resistividad_electricas_tres_bool = false;
                    txt_resistividad_electricas_uno.setTypeface(boldTypeface);
                    txt_resistividad_electricas_dos.setTypeface(normalTypeFace);
                    txt_resistividad_electricas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    resistividad_electricas_uno_bool = false;
                    resistividad_electricas_dos_bool = true;
                    resistividad_electricas_tres_bool = false;
                    txt_resistividad_electricas_uno.setTypeface(normalTypeFace);
                    txt_resistividad_electricas_dos.setTypeface(boldTypeface);
                    txt_resistividad_electricas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    resistividad_electricas_uno_bool = false;
                    resistividad_electricas_dos_bool = false;
                    resistividad_electricas_tres_bool = true;
                    txt_resistividad_electricas_uno.setTypeface(normalTypeFace);
                    txt_resistividad_electricas_dos.setTypeface(normalTypeFace);
                    txt_resistividad_electricas_tres.setTypeface(boldTypeface);
                }

                resistividad_electricas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_resistividad_electricas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resistividad_electricas_bool) {
                    txt_resistividad_electricas.setChecked(false);
                    resistividad_electricas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_resistividad_electricas.setChecked(true);
                    resistividad_electricas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES ELÉCTRICAS: Resistividad Eléctrica End
        //PROPIEDADES ELÉCTRICAS: Conductividad Eléctrica Start
        fs_conductividad_electricas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_conductividad_electricas.setChecked(true);

                // Example: 0.2 keeps conductivity below 0.01.
                double Slide = fs_conductividad_electricas.getPosition();
                if (Slide <= 0.33) {
                    conductividad_electricas_uno_bool = true;
                    conductividad_electricas_dos_bool = false;
                    conductividad_electricas_tres_bool = false;
                    txt_conductividad_electricas_uno.setTypeface(boldTypeface);
                    txt_conductividad_electricas_dos.setTypeface(normalTypeFace);
                    txt_conductividad_electricas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    conductividad_electricas_uno_bool = false;
                    conductividad_electricas_dos_bool = true;
                    conductividad_electricas_tres_bool = false;
                    txt_conductividad_electricas_uno.setTypeface(normalTypeFace);
                    txt_conductividad_electricas_dos.setTypeface(boldTypeface);
                    txt_conductividad_electricas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    conductividad_electricas_uno_bool = false;
                    conductividad_electricas_dos_bool = false;
                    conductividad_electricas_tres_bool = true;
                    txt_conductividad_electricas_uno.setTypeface(normalTypeFace);
                    txt_conductividad_electricas_dos.setTypeface(normalTypeFace);
                    txt_conductividad_electricas_tres.setTypeface(boldTypeface);
                }

                conductividad_electricas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_conductividad_electricas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (conductividad_electricas_bool) {
                    txt_conductividad_electricas.setChecked(false);
                    conductividad_electricas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_conductividad_electricas.setChecked(true);
                    conductividad_electricas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES ELÉCTRICAS: Conductividad Eléctrica End
        //PROPIEDADES OPTICAS
        //PROPIEDADES ÓPTICAS: Reflectancia Start
        fs_reflectancia_opticas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_reflectancia_opticas.setChecked(true);

                // Example: 0.5 keeps reflect from 40 to 60.
                double Slide = fs_reflectancia_opticas.getPosition();
                if (Slide <= 0.33) {
                    reflectancia_opticas_uno_bool = true;
                    reflectancia_opticas_dos_bool = false;
                    reflectancia_opticas_tres_bool = false;
                    txt_reflectancia_opticas_uno.setTypeface(boldTypeface);
                    txt_reflectancia_opticas_dos.setTypeface(normalTypeFace);
                    txt_reflectancia_opticas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    reflectancia_opticas_uno_bool = false;
                    reflectancia_opticas_dos_bool = true;
                    reflectancia_opticas_tres_bool = false;
                    txt_reflectancia_opticas_uno.setTypeface(normalTypeFace);
                    txt_reflectancia_opticas_dos.setTypeface(boldTypeface);
                    txt_reflectancia_opticas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    reflectancia_opticas_uno_bool = false;
                    reflectancia_opticas_dos_bool = false;
                    reflectancia_opticas_tres_bool = true;
                    txt_reflectancia_opticas_uno.setTypeface(normalTypeFace);
                    txt_reflectancia_opticas_dos.setTypeface(normalTypeFace);
                    txt_reflectancia_opticas_tres.setTypeface(boldTypeface);
                }

                reflectancia_opticas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_reflectancia_opticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reflectancia_opticas_bool) {
                    txt_reflectancia_opticas.setChecked(false);
                    reflectancia_opticas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_reflectancia_opticas.setChecked(true);
                    reflectancia_opticas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES ÓPTICAS: Reflectancia End
        //PROPIEDADES ÓPTICAS: Emisividad Start
        fs_emisividad_opticas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_emisividad_opticas.setChecked(true);

                // Example: 0.7 keeps emissivity above 0.1.
                double Slide = fs_emisividad_opticas.getPosition();
                if (Slide <= 0.33) {
                    emisividad_opticas_uno_bool = true;
                    emisividad_opticas_dos_bool = false;
                    emisividad_opticas_tres_bool = false;
                    txt_emisividad_opticas_uno.setTypeface(boldTypeface);
                    txt_emisividad_opticas_dos.setTypeface(normalTypeFace);
                    txt_emisividad_opticas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    emisividad_opticas_uno_bool = false;
                    emisividad_opticas_dos_bool = true;
                    emisividad_opticas_tres_bool = false;
                    txt_emisividad_opticas_uno.setTypeface(normalTypeFace);
                    txt_emisividad_opticas_dos.setTypeface(boldTypeface);
                    txt_emisividad_opticas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    emisividad_opticas_uno_bool = false;
                    emisividad_opticas_dos_bool = false;
                    emisividad_opticas_tres_bool = true;
                    txt_emisividad_opticas_uno.setTypeface(normalTypeFace);
                    txt_emisividad_opticas_dos.setTypeface(normalTypeFace);
                    txt_emisividad_opticas_tres.setTypeface(boldTypeface);
                }

                emisividad_opticas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_emisividad_opticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the flag before the check mark, the reverse of the other taps. The result
                // is the same, since the reload runs after both.
                if (emisividad_opticas_bool) {
                    emisividad_opticas_bool = false;
                    txt_emisividad_opticas.setChecked(false);
                    precargarMaterialesFiltros();
                } else {
                    txt_emisividad_opticas.setChecked(true);
                    emisividad_opticas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES ÓPTICAS: Emisividad End
        //PROPIEDADES ÓPTICAS: Índice de colorración Start
        fs_indicedecolorra_opticas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txt_indicedecolorra_opticas.setChecked(true);

                // Example: 0.9 keeps color_index above 80.
                double Slide = fs_indicedecolorra_opticas.getPosition();
                if (Slide <= 0.33) {
                    indicedecolorra_opticas_uno_bool = true;
                    indicedecolorra_opticas_dos_bool = false;
                    indicedecolorra_opticas_tres_bool = false;
                    txt_indicedecolorra_opticas_uno.setTypeface(boldTypeface);
                    txt_indicedecolorra_opticas_dos.setTypeface(normalTypeFace);
                    txt_indicedecolorra_opticas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    indicedecolorra_opticas_uno_bool = false;
                    indicedecolorra_opticas_dos_bool = true;
                    indicedecolorra_opticas_tres_bool = false;
                    txt_indicedecolorra_opticas_uno.setTypeface(normalTypeFace);
                    txt_indicedecolorra_opticas_dos.setTypeface(boldTypeface);
                    txt_indicedecolorra_opticas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    indicedecolorra_opticas_uno_bool = false;
                    indicedecolorra_opticas_dos_bool = false;
                    indicedecolorra_opticas_tres_bool = true;
                    txt_indicedecolorra_opticas_uno.setTypeface(normalTypeFace);
                    txt_indicedecolorra_opticas_dos.setTypeface(normalTypeFace);
                    txt_indicedecolorra_opticas_tres.setTypeface(boldTypeface);
                }

                indicedecolorra_opticas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_indicedecolorra_opticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (indicedecolorra_opticas_bool) {
                    txt_indicedecolorra_opticas.setChecked(false);
                    indicedecolorra_opticas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txt_indicedecolorra_opticas.setChecked(true);
                    indicedecolorra_opticas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES ÓPTICAS: Índice de colorración End
        //PROPIEDADES ACÚSTICAS
        //PROPIEDADES ACÚSTICAS: Coeficiente de absorción acústica Start
        fs_coefdeabsorcionacustica_acusticas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txtcoefdeabsorcionacustica_acusticas.setChecked(true);

                // Example: 0.3 keeps acoustics_absorption_coef below 0.1.
                double Slide = fs_coefdeabsorcionacustica_acusticas.getPosition();
                if (Slide <= 0.33) {
                    coefdeabsorcionacustica_acusticas_uno_bool = true;
                    coefdeabsorcionacustica_acusticas_dos_bool = false;
                    coefdeabsorcionacustica_acusticas_tres_bool = false;
                    txtcoefdeabsorcionacustica_acusticas_uno.setTypeface(boldTypeface);
                    txtcoefdeabsorcionacustica_acusticas_dos.setTypeface(normalTypeFace);
                    txtcoefdeabsorcionacustica_acusticas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    coefdeabsorcionacustica_acusticas_uno_bool = false;
                    coefdeabsorcionacustica_acusticas_dos_bool = true;
                    coefdeabsorcionacustica_acusticas_tres_bool = false;
                    txtcoefdeabsorcionacustica_acusticas_uno.setTypeface(normalTypeFace);
                    txtcoefdeabsorcionacustica_acusticas_dos.setTypeface(boldTypeface);
                    txtcoefdeabsorcionacustica_acusticas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    coefdeabsorcionacustica_acusticas_uno_bool = false;
                    coefdeabsorcionacustica_acusticas_dos_bool = false;
                    coefdeabsorcionacustica_acusticas_tres_bool = true;
                    txtcoefdeabsorcionacustica_acusticas_uno.setTypeface(normalTypeFace);
                    txtcoefdeabsorcionacustica_acusticas_dos.setTypeface(normalTypeFace);
                    txtcoefdeabsorcionacustica_acusticas_tres.setTypeface(boldTypeface);
                }

                coefdeabsorcionacustica_acusticas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txtcoefdeabsorcionacustica_acusticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coefdeabsorcionacustica_acusticas_bool) {
                    txtcoefdeabsorcionacustica_acusticas.setChecked(false);
                    coefdeabsorcionacustica_acusticas_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txtcoefdeabsorcionacustica_acusticas.setChecked(true);
                    coefdeabsorcionacustica_acusticas_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
        //PROPIEDADES ACÚSTICAS: Coeficiente de absorción acústica End
        //PROPIEDADES MEDIOAMBIENTALES
        //PROPIEDADES MEDIOAMBIENTALES: Emisiones de CO2 Start
        fs_emisionesdeco2_medioambientales.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                txtemisionesdeco2medioambientales.setChecked(true);

                // Example: 0.6 keeps co2_emission from 0.1 to 0.2.
                double Slide = fs_emisionesdeco2_medioambientales.getPosition();
                if (Slide <= 0.33) {
                    // The CO2 flags use the _bool_uno naming, and prepareQuery and
                    // applyLocalFilter read these same fields.
                    emisionesdeco2_medioambientales_bool_uno = true;
                    emisionesdeco2_medioambientales_bool_dos = false;
                    emisionesdeco2_medioambientales_bool_tres = false;
                    txtemisionesdeco2medioambientales_uno.setTypeface(boldTypeface);
                    txtemisionesdeco2medioambientales_dos.setTypeface(normalTypeFace);
                    txtemisionesdeco2medioambientales_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    emisionesdeco2_medioambientales_bool_uno = false;
                    emisionesdeco2_medioambientales_bool_dos = true;
                    emisionesdeco2_medioambientales_bool_tres = false;
                    txtemisionesdeco2medioambientales_uno.setTypeface(normalTypeFace);
                    txtemisionesdeco2medioambientales_dos.setTypeface(boldTypeface);
                    txtemisionesdeco2medioambientales_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    emisionesdeco2_medioambientales_bool_uno = false;
                    emisionesdeco2_medioambientales_bool_dos = false;
                    emisionesdeco2_medioambientales_bool_tres = true;
                    txtemisionesdeco2medioambientales_uno.setTypeface(normalTypeFace);
                    txtemisionesdeco2medioambientales_dos.setTypeface(normalTypeFace);
                    txtemisionesdeco2medioambientales_tres.setTypeface(boldTypeface);
                }

                emisionesdeco2_medioambientales_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        // A tap toggles the CO2 filter and keeps the last band. Before any release no band flag is
        // set, so nothing is excluded locally. prepareQuery then returns null unless an earlier
        // property produces a condition.
        txtemisionesdeco2medioambientales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emisionesdeco2_medioambientales_bool) {
                    txtemisionesdeco2medioambientales.setChecked(false);
                    emisionesdeco2_medioambientales_bool = false;
                    precargarMaterialesFiltros();
                } else {
                    txtemisionesdeco2medioambientales.setChecked(true);
                    emisionesdeco2_medioambientales_bool = true;
                    precargarMaterialesFiltros();
                }
            }
        });
    }

    /* ____________________________________________________ */
    /* ______________FILTROS LOCAL ___________________ */

    private List<MaterialModel> applyLocalFilter(List<MaterialModel> listModels) {
        // Keeps the materials that pass every active filter, whichever one prepareQuery sent to
        // Firestore, so the server query only shrinks the download. Returns a new list and leaves
        // the input untouched.
        List<MaterialModel> finalList = new ArrayList<>();

        for (int i = 0; i < listModels.size(); i++) {

            MaterialModel materialModel = listModels.get(i);
            // Starts as kept. The two word checks below can only clear it, and the long condition
            // tests it first.
            boolean isElegida = true;

            if(enlaces_quimicas_bool) {
                // TextUtils.isEmpty covers both null and empty, so a material without a connection
                // fails an active bond filter. Otherwise the value must equal the chosen word
                // exactly.
                if(TextUtils.isEmpty(materialModel.getConnection()) || !materialModel.getConnection().equals(enlaces_elegida_quimicas)) {
                    isElegida = false;
                }
            }

            if(oxidacion_quimicas_bool) {
                // The same rule for oxidation, against rusting_resitance.
                if(TextUtils.isEmpty(materialModel.getRusting_resitance()) || !materialModel.getRusting_resitance().equals(oxidacion_elegida_quimicas)) {
                    isElegida = false;
                }
            }



            // Each filterMargins call returns true to exclude, so the chain keeps a material only
            // when none of them excludes it, and stops at the first exclusion. The two thresholds
            // for each property are the ones prepareQuery uses for its low and middle bands.
            // Abrasion is checked inline: with its filter on, the chosen band needs the exact
            // word, and with no band flag set the material passes.
            if (isElegida &&
                    !filterMargins(densidad_fisicas_bool, densidad_fisicas_uno_bool, densidad_fisicas_dos_bool, densidad_fisicas_tres_bool,
                            1f, 1.5f, materialModel.getAvg_density()) &&
                    !filterMargins(mohs_fisicas_bool, mohs_fisicas_uno_bool, mohs_fisicas_dos_bool, mohs_fisicas_tres_bool,
                            5f, 7f, materialModel.getAvg_hardness()) &&
                    !filterMargins(porosidad_fisicas_bool, porosidad_fisicas_uno_bool, porosidad_fisicas_dos_bool, porosidad_fisicas_tres_bool,
                            1f, 15f, materialModel.getAvg_porosity()) &&
                    !filterMargins(agua_fisicas_bool, agua_fisicas_uno_bool, agua_fisicas_dos_bool, agua_fisicas_tres_bool,
                            1f, 2f, materialModel.getAvg_water_absorption()) &&
                    !filterMargins(vapor_fisicas_bool, vapor_fisicas_uno_bool, vapor_fisicas_dos_bool, vapor_fisicas_tres_bool,
                            30f, 100f, materialModel.getDif_vapor_resitance()) &&
                    !filterMargins(compresion_mecanicas_bool, compresion_mecanicas_uno_bool, compresion_mecanicas_dos_bool, compresion_mecanicas_tres_bool,
                            1f, 100f, materialModel.getAvg_compression_resitance()) &&
                    !filterMargins(resistenciaatraccion_mecanicas_bool, resistenciaatraccion_mecanicas_uno_bool, resistenciaatraccion_mecanicas_dos_bool, resistenciaatraccion_mecanicas_tres_bool,
                            1f, 100f, materialModel.getAvg_traction_resitance()) &&
                    !filterMargins(modulodeyoung_mecanicas_bool, modulodeyoung_mecanicas_uno_bool, modulodeyoung_mecanicas_dos_bool, modulodeyoung_mecanicas_tres_bool,
                            1f, 100f, materialModel.getAvg_young_unit()) &&
                    !filterMargins(limiteelastico_mecanicas_bool, limiteelastico_mecanicas_uno_bool, limiteelastico_mecanicas_dos_bool, limiteelastico_mecanicas_tres_bool,
                            1f, 100f, materialModel.getElastic_limit()) &&
                    !filterMargins(ductilidad_mecanicas_bool, ductilidad_mecanicas_uno_bool, ductilidad_mecanicas_dos_bool, ductilidad_mecanicas_tres_bool,
                            1f, 100f, materialModel.getDuctility()) &&
                    !filterMargins(calor_termicas_bool, calor_termicas_uno_bool, calor_termicas_dos_bool, calor_termicas_tres_bool,
                            100f, 500f, materialModel.getSpecific_heat()) &&
                    !filterMargins(conductividad_termicas_bool, conductividad_termicas_uno_bool, conductividad_termicas_dos_bool, conductividad_termicas_tres_bool,
                            0.5f, 2f, materialModel.getThermal_conduction()) &&
                    !filterMargins(dilatacion_termicas_bool, dilatacion_termicas_uno_bool, dilatacion_termicas_dos_bool, dilatacion_termicas_tres_bool,
                            1f, 10f, materialModel.getLineal_thermal_expansion()) &&
                    !filterMargins(temperaturadefusion_termicas_bool, temperaturadefusion_termicas_uno_bool, temperaturadefusion_termicas_dos_bool, temperaturadefusion_termicas_tres_bool,
                            100f, 500f, materialModel.getFusion_temp()) &&

                    /* ________________________________ -ADRASIÓN -_______________________________*/
                    (!resistenciaaabrasion_mecanicas_bool ||
                            ((!resistenciaaabrasion_mecanicas_uno_bool || materialModel.getAbrasion_resitance().equals("mala")) &&
                                    (!resistenciaaabrasion_mecanicas_dos_bool || materialModel.getAbrasion_resitance().equals("normal")) &&
                                    (!resistenciaaabrasion_mecanicas_tres_bool || materialModel.getAbrasion_resitance().equals("buena")) &&
                                    (!resistenciaaabrasion_mecanicas_cuatro_bool || materialModel.getAbrasion_resitance().equals("muy buena")) &&
                                    (!resistenciaaabrasion_mecanicas_cinco_bool || materialModel.getAbrasion_resitance().equals("excelente"))))
                    && !filterMargins(resistividad_electricas_bool, resistividad_electricas_uno_bool, resistividad_electricas_dos_bool, resistividad_electricas_tres_bool,
                    1f, 100f, materialModel.getResistivity()) &&
                    !filterMargins(conductividad_electricas_bool, conductividad_electricas_uno_bool, conductividad_electricas_dos_bool, conductividad_electricas_tres_bool,
                            0.01f, 0.1f, materialModel.getConductivity()) &&
                    !filterMargins(reflectancia_opticas_bool, reflectancia_opticas_uno_bool, reflectancia_opticas_dos_bool, reflectancia_opticas_tres_bool,
                            40f, 60f, materialModel.getReflect()) &&
                    !filterMargins(emisividad_opticas_bool, emisividad_opticas_uno_bool, emisividad_opticas_dos_bool, emisividad_opticas_tres_bool,
                            0.01f, 0.1f, materialModel.getEmissivity()) &&
                    !filterMargins(indicedecolorra_opticas_bool, indicedecolorra_opticas_uno_bool, indicedecolorra_opticas_dos_bool, indicedecolorra_opticas_tres_bool,
                            60f, 80f, materialModel.getColor_index()) &&
                    !filterMargins(coefdeabsorcionacustica_acusticas_bool, coefdeabsorcionacustica_acusticas_uno_bool, coefdeabsorcionacustica_acusticas_dos_bool, coefdeabsorcionacustica_acusticas_tres_bool,
                            0.1f, 0.2f, materialModel.getAcoustics_absorption_coef()) &&
                    !filterMargins(emisionesdeco2_medioambientales_bool, emisionesdeco2_medioambientales_bool_uno, emisionesdeco2_medioambientales_bool_dos, emisionesdeco2_medioambientales_bool_tres,
                            0.1f, 0.2f, materialModel.getCo2_emission())
                    ) {
                finalList.add(materialModel);
            }
        }
        return finalList;
    }

    /* ____________________________________________________ */

    // Returns true when the material must be excluded by an active range filter.
    private boolean filterMargins(boolean filterApplied, boolean menor, boolean intermedio, boolean mayor,
                                  float valueSmaller, float valueBigger, Float valueModel) {
        // An inactive filter never excludes. When the filter is active, the band whose flag is
        // true decides; at most one band flag is ever true. With none true, as after only a header
        // tap, nothing is excluded.
        if (!filterApplied) {
            return false;
        }
        // Example with the density thresholds 1 and 1.5: a value of 1.2 with the middle band
        // passes, because 1 <= 1.2 <= 1.5. The same value with the low band is excluded, because
        // it is not below 1.
        return filterLessThan(menor, valueSmaller, valueModel) ||
                filterBetween(intermedio, valueSmaller, valueBigger, valueModel) ||
                filterMoreThan(mayor, valueBigger, valueModel);
    }

    /**
     * Low-band test. It returns false at once when this band is not chosen, so it only matters for
     * the band the slider picked.
     */
    private boolean filterLessThan(boolean menor, float valueSmaller, Float valueModel) {
        if (!menor) {
            return false;
        }

        // A missing value counts as out of band and excludes the material.
        if (valueModel == null) {
            return true;
        }

        // Excludes unless the value is strictly below the low threshold, matching whereLessThan in
        // prepareQuery. With a threshold of 1, a value of 1.0 is excluded and 0.99 is kept.
        return !(valueModel < valueSmaller);
    }

    /**
     * Middle-band test. Like the others, it returns false when its band is not chosen and true
     * when the value is null.
     */
    private boolean filterBetween(boolean intermedio, float valueSmaller, float valueBigger, Float valueModel) {
        if (!intermedio) {
            return false;
        }

        if (valueModel == null) {
            return true;
        }

        // Both ends are inclusive, matching the GreaterThanOrEqualTo and LessThanOrEqualTo pair in
        // prepareQuery. With 40 and 60, both 40 and 60 are kept and 60.5 is excluded.
        return !(valueModel >= valueSmaller && valueModel <= valueBigger);
    }

    /**
     * High-band test, with the same early returns for a band not chosen and for a null value.
     */
    private boolean filterMoreThan(boolean mayor, float valueBigger, Float valueModel) {
        if (!mayor) {
            return false;
        }

        if (valueModel == null) {
            return true;
        }

        // Excludes unless the value is strictly above the high threshold. With 1.5, a value of 1.5
        // is excluded and 1.51 is kept.
        return !(valueModel > valueBigger);
    }

    // Applies the first selected property filter to the query; null when none is selected.
    private Query prepareQuery(Query initialQuery) {
        // Returns a query for the first active property with a usable value. It tests bond,
        // oxidation, then the physical, mechanical, thermal, electrical, optical, acoustic and CO2
        // properties, in that order. A property whose main flag is on but has no band flag falls
        // through to the next one. Only one property reaches Firestore; applyLocalFilter rechecks
        // the rest.
        if (enlaces_quimicas_bool) {
            // Equality on the stored word, so case and accents must match the data.
            return initialQuery.whereEqualTo("connection", enlaces_elegida_quimicas);
        }
        if (oxidacion_quimicas_bool) {
            return initialQuery.whereEqualTo("rusting_resitance", oxidacion_elegida_quimicas);
        }
        if (densidad_fisicas_bool) {
            if (densidad_fisicas_uno_bool) {
                // Integer bounds are passed as Object. Firestore compares integer and
                // floating-point numbers by value, so stored decimals are checked against these
                // literals numerically.
                return initialQuery.whereLessThan("avg_density", 1);
            } else if (densidad_fisicas_dos_bool) {
                // The middle band chains two conditions on the same field into a closed range. For
                // example, a stored 1.5 is kept and 1.51 is not.
                return initialQuery.whereGreaterThanOrEqualTo("avg_density", 1).whereLessThanOrEqualTo("avg_density", 1.5);
            } else if (densidad_fisicas_tres_bool) {
                return initialQuery.whereGreaterThan("avg_density", 1.5);
            }
        }
        if (mohs_fisicas_bool) {
            if (mohs_fisicas_uno_bool) {
                return initialQuery.whereLessThan("avg_hardness", 5);
            } else if (mohs_fisicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("avg_hardness", 5).whereLessThanOrEqualTo("avg_hardness", 7);
            } else if (mohs_fisicas_tres_bool) {
                return initialQuery.whereGreaterThan("avg_hardness", 7);
            }
        }
        if (porosidad_fisicas_bool) {
            if (porosidad_fisicas_uno_bool) {
                return initialQuery.whereLessThan("avg_porosity", 1);
            } else if (porosidad_fisicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("avg_porosity", 1).whereLessThanOrEqualTo("avg_porosity", 15);
            } else if (porosidad_fisicas_tres_bool) {
                return initialQuery.whereGreaterThan("avg_porosity", 15);
            }
        }
        if (agua_fisicas_bool) {
            if (agua_fisicas_uno_bool) {
                return initialQuery.whereLessThan("avg_water_absorption", 1);
            } else if (agua_fisicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("avg_water_absorption", 1).whereLessThanOrEqualTo("avg_water_absorption", 2);
            } else if (agua_fisicas_tres_bool) {
                return initialQuery.whereGreaterThan("avg_water_absorption", 2);
            }
        }
        if (vapor_fisicas_bool) {
            if (vapor_fisicas_uno_bool) {
                return initialQuery.whereLessThan("dif_vapor_resitance", 30);
            } else if (vapor_fisicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("dif_vapor_resitance", 30).whereLessThanOrEqualTo("dif_vapor_resitance", 100);
            } else if (vapor_fisicas_tres_bool) {
                return initialQuery.whereGreaterThan("dif_vapor_resitance", 30);
            }
        }
        if (compresion_mecanicas_bool) {
            if (compresion_mecanicas_uno_bool) {
                return initialQuery.whereLessThan("avg_compression_resitance", 1);
            } else if (compresion_mecanicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("avg_compression_resitance", 1).whereLessThanOrEqualTo("avg_compression_resitance", 100);
            } else if (compresion_mecanicas_tres_bool) {
                return initialQuery.whereGreaterThan("avg_compression_resitance", 100);
            }
        }
        if (resistenciaatraccion_mecanicas_bool) {
            if (resistenciaatraccion_mecanicas_uno_bool) {
                return initialQuery.whereLessThan("avg_traction_resitance", 1);
            } else if (resistenciaatraccion_mecanicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("avg_traction_resitance", 1).whereLessThanOrEqualTo("avg_traction_resitance", 100);
            } else if (resistenciaatraccion_mecanicas_tres_bool) {
                return initialQuery.whereGreaterThan("avg_traction_resitance", 100);
            }
        }
        if (modulodeyoung_mecanicas_bool) {
            if (modulodeyoung_mecanicas_uno_bool) {
                return initialQuery.whereLessThan("avg_young_unit", 1);
            } else if (modulodeyoung_mecanicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("avg_young_unit", 1).whereLessThanOrEqualTo("avg_young_unit", 100);
            } else if (modulodeyoung_mecanicas_tres_bool) {
                return initialQuery.whereGreaterThan("avg_young_unit", 100);
            }
        }
        if (limiteelastico_mecanicas_bool) {
            if (limiteelastico_mecanicas_uno_bool) {
                return initialQuery.whereLessThan("elastic_limit", 1);
            } else if (limiteelastico_mecanicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("elastic_limit", 1).whereLessThanOrEqualTo("elastic_limit", 100);
            } else if (limiteelastico_mecanicas_tres_bool) {
                return initialQuery.whereGreaterThan("elastic_limit", 100);
            }
        }
        // Abrasion maps its five flags to the same words the local check uses.
        if (resistenciaaabrasion_mecanicas_bool) {
            if (resistenciaaabrasion_mecanicas_uno_bool) {
                return initialQuery.whereEqualTo("abrasion_resitance", "mala");
            } else if (resistenciaaabrasion_mecanicas_dos_bool) {
                return initialQuery.whereEqualTo("abrasion_resitance", "normal");
            } else if (resistenciaaabrasion_mecanicas_tres_bool) {
                return initialQuery.whereEqualTo("abrasion_resitance", "buena");
            } else if (resistenciaaabrasion_mecanicas_cuatro_bool) {
                return initialQuery.whereEqualTo("abrasion_resitance", "muy buena");
            } else if (resistenciaaabrasion_mecanicas_cinco_bool) {
                return initialQuery.whereEqualTo("abrasion_resitance", "excelente");
            }
        }
        if (ductilidad_mecanicas_bool) {
            if (ductilidad_mecanicas_uno_bool) {
                return initialQuery.whereLessThan("ductility", 1);
            } else if (ductilidad_mecanicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("ductility", 1).whereLessThanOrEqualTo("ductility", 100);
            } else if (ductilidad_mecanicas_tres_bool) {
                return initialQuery.whereGreaterThan("ductility", 100);
            }
        }
        if (calor_termicas_bool) {
            if (calor_termicas_uno_bool) {
                return initialQuery.whereLessThan("specific_heat", 100);
            } else if (calor_termicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("specific_heat", 100).whereLessThanOrEqualTo("specific_heat", 500);
            } else if (calor_termicas_tres_bool) {
                return initialQuery.whereGreaterThan("specific_heat", 500);
            }
        }
        if (conductividad_termicas_bool) {
            if (conductividad_termicas_uno_bool) {
                return initialQuery.whereLessThan("thermal_conduction", 0.5);
            } else if (conductividad_termicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("thermal_conduction", 0.5).whereLessThanOrEqualTo("thermal_conduction", 2);
            } else if (conductividad_termicas_tres_bool) {
                return initialQuery.whereGreaterThan("thermal_conduction", 2);
            }
        }
        if (dilatacion_termicas_bool) {
            if (dilatacion_termicas_uno_bool) {
                return initialQuery.whereLessThan("lineal_thermal_expansion", 1);
            } else if (dilatacion_termicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("lineal_thermal_expansion", 1).whereLessThanOrEqualTo("lineal_thermal_expansion", 10);
            } else if (dilatacion_termicas_tres_bool) {
                return initialQuery.whereGreaterThan("lineal_thermal_expansion", 10);
            }
        }
        if (temperaturadefusion_termicas_bool) {
            if (temperaturadefusion_termicas_uno_bool) {
                return initialQuery.whereLessThan("fusion_temp", 100);
            } else if (temperaturadefusion_termicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("fusion_temp", 100).whereLessThanOrEqualTo("fusion_temp", 500);
            } else if (temperaturadefusion_termicas_tres_bool) {
                return initialQuery.whereGreaterThan("fusion_temp", 500);
            }
        }
        if (resistividad_electricas_bool) {
            if (resistividad_electricas_uno_bool) {
                return initialQuery.whereLessThan("resistivity", 1);
            } else if (resistividad_electricas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("resistivity", 1).whereLessThanOrEqualTo("resistivity", 100);
            } else if (resistividad_electricas_tres_bool) {
                return initialQuery.whereGreaterThan("resistivity", 100);
            }
        }
        if (conductividad_electricas_bool) {
            if (conductividad_electricas_uno_bool) {
                return initialQuery.whereLessThan("conductivity", 0.01);
            } else if (conductividad_electricas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("conductivity", 0.01).whereLessThanOrEqualTo("conductivity", 0.1);
            } else if (conductividad_electricas_tres_bool) {
                return initialQuery.whereGreaterThan("conductivity", 0.1);
            }
        }
        if (reflectancia_opticas_bool) {
            if (reflectancia_opticas_uno_bool) {
                return initialQuery.whereLessThan("reflect", 40);
            } else if (reflectancia_opticas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("reflect", 40).whereLessThanOrEqualTo("reflect", 60);
            } else if (reflectancia_opticas_tres_bool) {
                return initialQuery.whereGreaterThan("reflect", 60);
            }
        }
        if (emisividad_opticas_bool) {
            if (emisividad_opticas_uno_bool) {
                return initialQuery.whereLessThan("emissivity", 0.01);
            } else if (emisividad_opticas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("emissivity", 0.01).whereLessThanOrEqualTo("emissivity", 0.1);
            } else if (emisividad_opticas_tres_bool) {
                return initialQuery.whereGreaterThan("emissivity", 0.1);
            }
        }
        if (indicedecolorra_opticas_bool) {
            if (indicedecolorra_opticas_uno_bool) {
                return initialQuery.whereLessThan("color_index", 60);
            } else if (indicedecolorra_opticas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("color_index", 60).whereLessThanOrEqualTo("color_index", 80);
            } else if (indicedecolorra_opticas_tres_bool) {
                return initialQuery.whereGreaterThan("color_index", 80);
            }
        }
        // Empty branch: the colour flag adds no condition, and control goes on to the acoustic
        // check.
        if (color_opticas_bool) {
        }
        if (coefdeabsorcionacustica_acusticas_bool) {
            if (coefdeabsorcionacustica_acusticas_uno_bool) {
                return initialQuery.whereLessThan("acoustics_absorption_coef", 0.1);
            } else if (coefdeabsorcionacustica_acusticas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("acoustics_absorption_coef", 0.1).whereLessThanOrEqualTo("acoustics_absorption_coef", 0.2);
            } else if (coefdeabsorcionacustica_acusticas_tres_bool) {
                return initialQuery.whereGreaterThan("acoustics_absorption_coef", 0.2);
            }
        }
        if (emisionesdeco2_medioambientales_bool) {
            if (emisionesdeco2_medioambientales_bool_uno) {
                return initialQuery.whereLessThan("co2_emission", 0.1);
            } else if (emisionesdeco2_medioambientales_bool_dos) {
                return initialQuery.whereGreaterThanOrEqualTo("co2_emission", 0.1).whereLessThanOrEqualTo("co2_emission", 0.2);
            } else if (emisionesdeco2_medioambientales_bool_tres) {
                return initialQuery.whereGreaterThan("co2_emission", 0.2);
            }
        }
        // Reached when no active property produces a condition. loadMateterialsForFilters then
        // shows zero materials without querying.
        return null;
    }

    /**
     * Sets futuralight on the found-materials text and futura on the count, the headers and the
     * band labels named here. Views not named here keep their typeface. Release handlers later
     * replace the band label typefaces with the bold and normal pair given to initViews.
     */
    protected void setTypeFace(Typeface futura, Typeface futuralight) {
        txtmaterialesencontrados.setTypeface(futuralight);
        txtnumerodemateriales.setTypeface(futura);
        txt_oxidacion_quimicas.setTypeface(futura);
        txtunodensidadfisicas.setTypeface(futura);
        txtdosdensidadfisicas.setTypeface(futura);
        txttresdensidadfisicas.setTypeface(futura);
        txtbajaquimicas.setTypeface(futura);
        txtnormalquimicas.setTypeface(futura);
        txtaltaquimicas.setTypeface(futura);
        txt_enlaces_quimicas.setTypeface(futura);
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
        txt_calor_termicas.setTypeface(futura);
        txt_calor_termicas_uno.setTypeface(futura);
        txt_calor_termicas_dos.setTypeface(futura);
        txt_calor_termicas_tres.setTypeface(futura);
        txt_conductividad_termicas.setTypeface(futura);
        txt_conductividad_termicas_uno.setTypeface(futura);
        txt_conductividad_termicas_dos.setTypeface(futura);
        txt_conductividad_termicas_tres.setTypeface(futura);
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
        txtcoefdeabsorcionacustica_acusticas.setTypeface(futura);
        txtcoefdeabsorcionacustica_acusticas_uno.setTypeface(futura);
        txtcoefdeabsorcionacustica_acusticas_dos.setTypeface(futura);
        txtcoefdeabsorcionacustica_acusticas_tres.setTypeface(futura);
        txtemisionesdeco2medioambientales.setTypeface(futura);
        txtemisionesdeco2medioambientales_uno.setTypeface(futura);
        txtemisionesdeco2medioambientales_dos.setTypeface(futura);
        txtemisionesdeco2medioambientales_tres.setTypeface(futura);
    }

    /**
     * Writes txtmaterialesencontrados; updateMaterialCountText writes the other count label.
     */
    public void updateMaterialText(String texto) {
        txtmaterialesencontrados.setText(texto);
    }

    /**
     * The load callback uses it for every count text, singular or plural.
     */
    public void updateMaterialCountText(String text) {
        txtnumerodemateriales.setText(text);
    }

    /**
     * INVISIBLE keeps the bar's layout space, so nearby views do not shift when it hides and
     * reappears.
     */
    public void esconderProgressBar() {
        pbprecargademateriales.setVisibility(View.INVISIBLE);
    }

}
