package com.welsaria.usuario.mvp.main;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.welsaria.usuario.welsaria.Recyclers.RecyclerMaterialesAdapter;
import com.welsaria.usuario.model.MaterialModel;
import com.ramotion.fluidslider.FluidSlider;

import java.util.ArrayList;
import java.util.List;

public class PropertiesPresenter {

    MainActivity _mainActivity;
    /**
     * Static, so every instance shares one database reference, and each new presenter replaces it
     * for all instances that already exist.
     */
    private static SQLiteDatabase base;
    /**
     * Public, static and created once when the class loads. Every presenter and any other class
     * reads and changes the same list, and its contents outlive any single presenter.
     */
    public static List<MaterialModel> materialModels = new ArrayList<>();

    private RecyclerView rvmateriales;
    RecyclerMaterialesAdapter adaptador_materiales;

    final FirebaseFirestore _db;

    /**
     * Starts as an empty string rather than null, so string methods can be called on it before any
     * selection is made.
     */
    protected String ciencia_seleccionado = "";
    TextView txtnumerodemateriales;
    TextView txtmetalicoquimicas , txtcovalentequimicas, txtionicoquimicas , txtbajaquimicas , txtnormalquimicas , txtaltaquimicas;
    TextView txtunodensidadfisicas , txtdosdensidadfisicas , txttresdensidadfisicas;
    TextView txtmaterialesencontrados;
    Typeface boldTypeface;
    Typeface normalTypeFace;
    TextView txtemisionesdeco2medioambientales_uno;
    TextView txtemisionesdeco2medioambientales_dos;
    TextView txtemisionesdeco2medioambientales_tres;
    TextView txtdilataciontermica_termicas_uno;
    TextView txtdilataciontermica_termicas_dos;
    TextView txtdilataciontermica_termicas_tres;

    /**
     * Static like "base", so one flipper reference is shared by all instances and kept after the
     * presenter that set it is gone.
     */
    static ViewFlipper vfpropiedades;

    private GridLayoutManager glm3;

    /**
     * These flags are boxed Boolean, not boolean. They start as false, but if one is ever set to
     * null, using it in a condition unboxes it and throws NullPointerException. For each property
     * there is a main flag and one flag per option, named with _uno, _dos and _tres. Adding an
     * option means adding a flag here and a matching TextView below.
     */
    Boolean oxidacion_quimicas_bool = false;
    Boolean enlaces_quimicas_bool = false;
    Boolean densidad_fisicas_bool = false;
    Boolean densidad_fisicas_uno_bool= false;
    Boolean densidad_fisicas_dos_bool = false;
    Boolean densidad_fisicas_tres_bool= false;
    Boolean mohs_fisicas_bool = false;
    Boolean mohs_fisicas_uno_bool= false;
    Boolean mohs_fisicas_dos_bool = false;
    Boolean mohs_fisicas_tres_bool= false;
    Boolean porosidad_fisicas_bool = false;
    Boolean porosidad_fisicas_uno_bool= false;
    Boolean porosidad_fisicas_dos_bool = false;
    Boolean porosidad_fisicas_tres_bool= false;
    Boolean agua_fisicas_bool = false;
    Boolean agua_fisicas_uno_bool= false;
    Boolean agua_fisicas_dos_bool = false;
    Boolean agua_fisicas_tres_bool= false;
    Boolean vapor_fisicas_bool = false;
    Boolean vapor_fisicas_uno_bool= false;
    Boolean vapor_fisicas_dos_bool = false;
    Boolean vapor_fisicas_tres_bool= false;
    Boolean compresion_mecanicas_bool = false;
    Boolean compresion_mecanicas_uno_bool= false;
    Boolean compresion_mecanicas_dos_bool = false;
    Boolean compresion_mecanicas_tres_bool= false;
    Boolean resistenciaatraccion_mecanicas_bool = false;
    Boolean resistenciaatraccion_mecanicas_uno_bool= false;
    Boolean resistenciaatraccion_mecanicas_dos_bool = false;
    Boolean resistenciaatraccion_mecanicas_tres_bool= false;
    Boolean modulodeyoung_mecanicas_bool = false;
    Boolean modulodeyoung_mecanicas_uno_bool= false;
    Boolean modulodeyoung_mecanicas_dos_bool = false;
    Boolean modulodeyoung_mecanicas_tres_bool= false;
    Boolean limiteelastico_mecanicas_bool = false;
    Boolean limiteelastico_mecanicas_uno_bool= false;
    Boolean limiteelastico_mecanicas_dos_bool = false;
    Boolean limiteelastico_mecanicas_tres_bool= false;
    Boolean resistenciaaabrasion_mecanicas_bool = false;
    Boolean resistenciaaabrasion_mecanicas_uno_bool= false;
    Boolean resistenciaaabrasion_mecanicas_dos_bool = false;
    Boolean resistenciaaabrasion_mecanicas_tres_bool= false;
    /**
     * Abrasion is the only property with five option flags, so it has _cuatro and _cinco with
     * matching TextViews. Code that loops over options cannot assume three per property.
     */
    Boolean resistenciaaabrasion_mecanicas_cuatro_bool= false;
    Boolean resistenciaaabrasion_mecanicas_cinco_bool= false;
    Boolean ductilidad_mecanicas_bool = false;
    Boolean ductilidad_mecanicas_uno_bool= false;
    Boolean ductilidad_mecanicas_dos_bool = false;
    Boolean ductilidad_mecanicas_tres_bool= false;
    Boolean calor_termicas_bool = false;
    Boolean calor_termicas_uno_bool= false;
    Boolean calor_termicas_dos_bool = false;
    Boolean calor_termicas_tres_bool= false;
    Boolean dilatacion_termicas_bool = false;
    Boolean dilatacion_termicas_uno_bool= false;
    Boolean dilatacion_termicas_dos_bool = false;
    Boolean dilatacion_termicas_tres_bool= false;
    Boolean conductividad_termicas_bool = false;
    Boolean conductividad_termicas_uno_bool= false;
    Boolean conductividad_termicas_dos_bool = false;
    Boolean conductividad_termicas_tres_bool= false;
    Boolean temperaturadefusion_termicas_bool = false;
    Boolean temperaturadefusion_termicas_uno_bool= false;
    Boolean temperaturadefusion_termicas_dos_bool = false;
    Boolean temperaturadefusion_termicas_tres_bool= false;
    Boolean resistividad_electricas_bool = false;
    Boolean resistividad_electricas_uno_bool= false;
    Boolean resistividad_electricas_dos_bool = false;
    Boolean resistividad_electricas_tres_bool= false;
    Boolean conductividad_electricas_bool = false;
    Boolean conductividad_electricas_uno_bool= false;
    Boolean conductividad_electricas_dos_bool = false;
    Boolean conductividad_electricas_tres_bool= false;
    Boolean reflectancia_opticas_bool = false;
    Boolean reflectancia_opticas_uno_bool= false;
    Boolean reflectancia_opticas_dos_bool = false;
    Boolean reflectancia_opticas_tres_bool= false;
    Boolean emisividad_opticas_bool = false;
    Boolean emisividad_opticas_uno_bool= false;
    Boolean emisividad_opticas_dos_bool = false;
    Boolean emisividad_opticas_tres_bool= false;
    Boolean indicedecolorra_opticas_bool = false;
    Boolean indicedecolorra_opticas_uno_bool= false;
    Boolean indicedecolorra_opticas_dos_bool = false;
    Boolean indicedecolorra_opticas_tres_bool= false;
    /**
     * Color has only its main flag and no option flags, matching the plain TextView for it below.
     */
    Boolean color_opticas_bool = false;
    Boolean coefdeabsorcionacustica_acusticas_bool = false;
    Boolean coefdeabsorcionacustica_acusticas_uno_bool= false;
    Boolean coefdeabsorcionacustica_acusticas_dos_bool = false;
    Boolean coefdeabsorcionacustica_acusticas_tres_bool= false;
    Boolean emisionesdeco2_medioambientales_bool = false;
    /**
     * The suffix order here is _bool_uno rather than the _uno_bool used elsewhere, so a search on
     * the usual pattern will miss these three flags.
     */
    Boolean emisionesdeco2_medioambientales_bool_uno= false;
    Boolean emisionesdeco2_medioambientales_bool_dos = false;
    Boolean emisionesdeco2_medioambientales_bool_tres = false;

    FluidSlider fs_oxidacion_quimicas;
    FluidSlider fs_enlaces_quimicas;
    FluidSlider fs_densidad_fisicas;
    FluidSlider fs_mohs_fisicas;
    FluidSlider fs_porosidad_fisicas;
    FluidSlider fs_agua_fisicas;
    FluidSlider fs_vapor_fisicas;
    FluidSlider fs_resistividad_mecanicas;
    FluidSlider fs_resistenciaatraccion_mecanicas;
    FluidSlider fs_modulodeyoung_mecanicas;
    FluidSlider fs_limiteelastico_mecanicas;
    FluidSlider fs_resistenciaabrasion_mecanicas;
    FluidSlider fs_ductilidad_mecanicas;
    FluidSlider fs_calor_termicas;
    FluidSlider fs_dilatacion_termicas;
    FluidSlider fs_conductividad_termicas;
    FluidSlider fs_temperaturadefusion_termicas;
    FluidSlider fs_resistividad_electricas;
    FluidSlider fs_conductividad_electricas;
    FluidSlider fs_reflectancia_opticas;
    FluidSlider fs_emisividad_opticas;
    FluidSlider fs_indicedecolorra_opticas;
    FluidSlider fs_color_opticas;
    FluidSlider fs_coefdeabsorcionacustica_acusticas;
    FluidSlider fs_emisionesdeco2_medioambientales;

    ImageButton btnmecanicas;
    ImageButton btntermicas;
    ImageButton btnelectricas;
    ImageButton btnfisicas;
    ImageButton btnquimicas;
    ImageButton btnacusticas;
    ImageButton btnopticas;
    ImageButton btnmedioambientales;

    CheckedTextView txt_oxidacion_quimicas;
    CheckedTextView txt_enlaces_quimicas;
    CheckedTextView txt_densidad_fisicas;
    CheckedTextView txt_mohs_fisicas;
    CheckedTextView txt_porosidad_fisicas;
    CheckedTextView txt_agua_fisicas;
    CheckedTextView txt_vapor_fisicas;
    CheckedTextView txt_resistenciaarasion_mecanicas;
    CheckedTextView txt_resistenciaatraccion_mecanicas;
    CheckedTextView txt_modulodeyoung_mecanicas;
    CheckedTextView txt_limiteelastico_mecanicas;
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

    /**
     * A plain TextView, unlike the CheckedTextView used for every other property title, so it
     * cannot be set or read as checked.
     */
    TextView txt_color_opticas;
    CheckedTextView txtcoefdeabsorcionacustica_acusticas;
    CheckedTextView txtemisionesdeco2medioambientales;

    String enlaces_elegida_quimicas;
    String oxidacion_elegida_quimicas;
    private String categoriadePropiedadActual;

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



    ProgressBar pbprecargademateriales;

    /**
     * Only stores the database, keeps the activity and fetches Firestore. No view field is looked
     * up here, so every TextView, slider, button and flipper field stays null until other code
     * assigns it.
     */
    public PropertiesPresenter(SQLiteDatabase base, MainActivity mainActivity) {
        // Assigns through the class name because the parameter shadows the static field. A plain
        // "base = base" would only reassign the parameter and leave the field unset.
        PropertiesPresenter.base = base;
        _mainActivity = mainActivity;
        // Taken from FirebaseFirestore.getInstance(), so it is the default app's shared Firestore
        // instance rather than a connection owned by this presenter. Being final, it is bound here
        // once.
        _db = FirebaseFirestore.getInstance();
    }

}
