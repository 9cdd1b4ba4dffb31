package com.welsaria.usuario.mvp.main;
import android.graphics.Typeface;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import com.welsaria.usuario.welsaria.R;
import com.ramotion.fluidslider.FluidSlider;

/**
 * Holds the views of the properties screen. Most properties have a CheckedTextView title, a
 * FluidSlider and scale labels suffixed uno, dos and tres. There is one ImageButton per category,
 * plus the materials list, the preload progress bar and the shared ViewFlipper.
 */
public class PropertiesPresenter {

    //TEXTOS
    CheckedTextView txt_agua_fisicas;
    TextView txt_agua_fisicas_dos;
    TextView txt_agua_fisicas_tres;
    TextView txt_agua_fisicas_uno;
    CheckedTextView txt_calor_termicas;
    TextView txt_calor_termicas_dos;
    TextView txt_calor_termicas_tres;
    TextView txt_calor_termicas_uno;
    CheckedTextView txt_conductividad_electricas;
    TextView txt_conductividad_electricas_dos;
    TextView txt_conductividad_electricas_tres;
    TextView txt_conductividad_electricas_uno;
    CheckedTextView txt_conductividad_termicas;
    TextView txt_conductividad_termicas_dos;
    TextView txt_conductividad_termicas_tres;
    TextView txt_conductividad_termicas_uno;
    CheckedTextView txt_densidad_fisicas;
    CheckedTextView txt_ductilidad_mecanicas;
    TextView txt_ductilidad_mecanicas_dos;
    TextView txt_ductilidad_mecanicas_tres;
    TextView txt_ductilidad_mecanicas_uno;
    CheckedTextView txt_emisividad_opticas;
    TextView txt_emisividad_opticas_dos;
    TextView txt_emisividad_opticas_tres;
    TextView txt_emisividad_opticas_uno;
    CheckedTextView txt_enlaces_quimicas;
    CheckedTextView txt_indicedecolorra_opticas;
    TextView txt_indicedecolorra_opticas_dos;
    TextView txt_indicedecolorra_opticas_tres;
    TextView txt_indicedecolorra_opticas_uno;
    CheckedTextView txt_limiteelastico_mecanicas;
    TextView txt_limiteelastico_mecanicas_dos;
    TextView txt_limiteelastico_mecanicas_tres;
    TextView txt_limiteelastico_mecanicas_uno;
    CheckedTextView txt_modulodeyoung_mecanicas;
    TextView txt_modulodeyoung_mecanicas_dos;
    TextView txt_modulodeyoung_mecanicas_tres;
    TextView txt_modulodeyoung_mecanicas_uno;
    CheckedTextView txt_mohs_fisicas;
    TextView txt_mohs_fisicas_dos;
    TextView txt_mohs_fisicas_tres;
    TextView txt_mohs_fisicas_uno;
    CheckedTextView txt_oxidacion_quimicas;
    CheckedTextView txt_porosidad_fisicas;
    TextView txt_porosidad_fisicas_dos;
    TextView txt_porosidad_fisicas_tres;
    TextView txt_porosidad_fisicas_uno;
    CheckedTextView txt_reflectancia_opticas;
    TextView txt_reflectancia_opticas_dos;
    TextView txt_reflectancia_opticas_tres;
    TextView txt_reflectancia_opticas_uno;
    /**
     * Abrasion resistance is the only property with five scale labels, uno through cinco. The
     * other properties have three.
     */
    TextView txt_resistenciaaabrasion_mecanicas_cinco;
    TextView txt_resistenciaaabrasion_mecanicas_cuatro;
    TextView txt_resistenciaaabrasion_mecanicas_dos;
    TextView txt_resistenciaaabrasion_mecanicas_tres;
    TextView txt_resistenciaaabrasion_mecanicas_uno;
    CheckedTextView txt_resistenciaarasion_mecanicas;
    //FLUIDSLIDERS
    FluidSlider fs_enlaces_quimicas;
    FluidSlider fs_oxidacion_quimicas;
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
    FluidSlider fs_coefdeabsorcionacustica_acusticas;
    FluidSlider fs_emisionesdeco2_medioambientales;
    /**
     * Looked up in initViews after the category buttons and before the flipper.
     */
    android.widget.ProgressBar pbprecargademateriales;
    android.widget.ImageButton btnquimicas;
    android.widget.ImageButton btnfisicas;
    android.widget.ImageButton btnmecanicas;
    android.widget.ImageButton btntermicas;
    android.widget.ImageButton btnelectricas;
    android.widget.ImageButton btnopticas;
    android.widget.ImageButton btnacusticas;
    android.widget.ImageButton btnmedioambientales;
    Typeface boldTypeface;
    Typeface normalTypeFace;
    private RecyclerView rvmateriales;
    /**
     * Static, so every instance shares one ViewFlipper, and each initViews call replaces it with
     * the one found in the current activity.
     */
    static ViewFlipper vfpropiedades;

    // Looks up the views of the properties screen, sets the slider text colour and opens the physical category
    protected void initViews(final MainActivity mainActivity, Typeface normalTypeFace, Typeface boldTypeface){
        // The parameters shadow the fields of the same name, so this. is needed to store them.
        this.boldTypeface = boldTypeface;
        this.normalTypeFace = normalTypeFace;

        // Every lookup goes through this._mainActivity, not the mainActivity parameter. That field
        // must already point at the activity whose content view holds these ids before initViews
        // is called.
        this.rvmateriales = (RecyclerView)this._mainActivity.findViewById(R.id.rvmateriales);
        // The chemical category's labels carry level and bond names rather than the uno/dos/tres
        // pattern.
        this.txtbajaquimicas = (TextView)this._mainActivity.findViewById(R.id.txtbajaquimicas);
        this.txtnormalquimicas = (TextView)this._mainActivity.findViewById(R.id.txtnormalquimicas);
        this.txtaltaquimicas = (TextView)this._mainActivity.findViewById(R.id.txtaltaquimicas);
        this.txtcovalentequimicas = (TextView)this._mainActivity.findViewById(R.id.txtcovalentequimicas);
        this.txtmetalicoquimicas = (TextView)this._mainActivity.findViewById(R.id.txtmetalicoquimicas);
        this.txtionicoquimicas = (TextView)this._mainActivity.findViewById(R.id.txtionicoquimicas);
        // The density labels are named txtuno/txtdos/txttres plus the property, instead of using
        // the _uno/_dos/_tres suffix the other properties use.
        this.txtunodensidadfisicas = (TextView)this._mainActivity.findViewById(R.id.txtunodensidadfisicas);
        this.txtdosdensidadfisicas = (TextView)this._mainActivity.findViewById(R.id.txtdosdensidadfisicas);
        this.txttresdensidadfisicas = (TextView)this._mainActivity.findViewById(R.id.txttresdensidadfisicas);
        this.txt_mohs_fisicas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_mohs_fisicas_uno);
        this.txt_mohs_fisicas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_mohs_fisicas_dos);
        this.txt_mohs_fisicas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_mohs_fisicas_tres);
        this.txt_porosidad_fisicas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_porosidad_fisicas_uno);
        this.txt_porosidad_fisicas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_porosidad_fisicas_dos);
        this.txt_porosidad_fisicas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_porosidad_fisicas_tres);
        this.txt_agua_fisicas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_agua_fisicas_uno);
        this.txt_agua_fisicas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_agua_fisicas_dos);
        this.txt_agua_fisicas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_agua_fisicas_tres);
        this.txt_vapor_fisicas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_vapor_fisicas_uno);
        this.txt_vapor_fisicas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_vapor_fisicas_dos);
        this.txt_vapor_fisicas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_vapor_fisicas_tres);
        this.txt_resistividad_mecanicas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_resistividad_mecanicas_uno);
        this.txt_resistividad_mecanicas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_resistividad_mecanicas_dos);
        this.txt_resistividad_mecanicas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_resistividad_mecanicas_tres);
        this.txt_resistenciaatraccion_mecanicas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_resistenciaatraccion_mecanicas_uno);
        this.txt_resistenciaatraccion_mecanicas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_resistenciaatraccion_mecanicas_dos);
        this.txt_resistenciaatraccion_mecanicas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_resistenciaatraccion_mecanicas_tres);
        this.txt_modulodeyoung_mecanicas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_modulodeyoung_mecanicas_uno);
        this.txt_modulodeyoung_mecanicas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_modulodeyoung_mecanicas_dos);
        this.txt_modulodeyoung_mecanicas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_modulodeyoung_mecanicas_tres);
        this.txt_limiteelastico_mecanicas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_limiteelastico_mecanicas_uno);
        this.txt_limiteelastico_mecanicas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_limiteelastico_mecanicas_dos);
        this.txt_limiteelastico_mecanicas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_limiteelastico_mecanicas_tres);
        this.txt_resistenciaaabrasion_mecanicas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_resistenciaaabrasion_mecanicas_uno);
        this.txt_resistenciaaabrasion_mecanicas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_resistenciaaabrasion_mecanicas_dos);
        this.txt_resistenciaaabrasion_mecanicas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_resistenciaaabrasion_mecanicas_tres);
        this.txt_resistenciaaabrasion_mecanicas_cuatro = (TextView)this._mainActivity.findViewById(R.id.txt_resistenciaaabrasion_mecanicas_cuatro);
        this.txt_resistenciaaabrasion_mecanicas_cinco = (TextView)this._mainActivity.findViewById(R.id.txt_resistenciaaabrasion_mecanicas_cinco);
        this.txt_ductilidad_mecanicas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_ductilidad_mecanicas_uno);
        this.txt_ductilidad_mecanicas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_ductilidad_mecanicas_dos);
        this.txt_ductilidad_mecanicas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_ductilidad_mecanicas_tres);
        this.txt_calor_termicas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_calor_termicas_uno);
        this.txt_calor_termicas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_calor_termicas_dos);
        this.txt_calor_termicas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_calor_termicas_tres);
        this.txt_conductividad_termicas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_conductividad_termicas_uno);
        this.txt_conductividad_termicas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_conductividad_termicas_dos);
        this.txt_conductividad_termicas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_conductividad_termicas_tres);
        this.txtdilataciontermica_termicas_uno = (TextView)this._mainActivity.findViewById(R.id.txtdilataciontermica_termicas_uno);
        this.txtdilataciontermica_termicas_dos = (TextView)this._mainActivity.findViewById(R.id.txtdilataciontermica_termicas_dos);
        this.txtdilataciontermica_termicas_tres = (TextView)this._mainActivity.findViewById(R.id.txtdilataciontermica_termicas_tres);
        this.txt_temperaturadefusion_termicas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_temperaturadefusion_termicas_uno);
        this.txt_temperaturadefusion_termicas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_temperaturadefusion_termicas_dos);
        this.txt_temperaturadefusion_termicas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_temperaturadefusion_termicas_tres);
        this.txt_resistividad_electricas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_resistividad_electricas_uno);
        this.txt_resistividad_electricas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_resistividad_electricas_dos);
        this.txt_resistividad_electricas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_resistividad_electricas_tres);
        this.txt_conductividad_electricas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_conductividad_electricas_uno);
        this.txt_conductividad_electricas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_conductividad_electricas_dos);
        this.txt_conductividad_electricas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_conductividad_electricas_tres);
        this.txt_reflectancia_opticas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_reflectancia_opticas_uno);
        this.txt_reflectancia_opticas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_reflectancia_opticas_dos);
        this.txt_reflectancia_opticas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_reflectancia_opticas_tres);
        this.txt_emisividad_opticas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_emisividad_opticas_uno);
        this.txt_emisividad_opticas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_emisividad_opticas_dos);
        this.txt_emisividad_opticas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_emisividad_opticas_tres);
        this.txt_indicedecolorra_opticas_uno = (TextView)this._mainActivity.findViewById(R.id.txt_indicedecolorra_opticas_uno);
        this.txt_indicedecolorra_opticas_dos = (TextView)this._mainActivity.findViewById(R.id.txt_indicedecolorra_opticas_dos);
        this.txt_indicedecolorra_opticas_tres = (TextView)this._mainActivity.findViewById(R.id.txt_indicedecolorra_opticas_tres);
        this.txtcoefdeabsorcionacustica_acusticas_uno = (TextView)this._mainActivity.findViewById(R.id.txtcoefdeabsorcionacustica_acusticas_uno);
        this.txtcoefdeabsorcionacustica_acusticas_dos = (TextView)this._mainActivity.findViewById(R.id.txtcoefdeabsorcionacustica_acusticas_dos);
        this.txtcoefdeabsorcionacustica_acusticas_tres = (TextView)this._mainActivity.findViewById(R.id.txtcoefdeabsorcionacustica_acusticas_tres);
        this.txtemisionesdeco2medioambientales_uno = (TextView)this._mainActivity.findViewById(R.id.txtemisionesdeco2medioambientales_uno);
        this.txtemisionesdeco2medioambientales_dos = (TextView)this._mainActivity.findViewById(R.id.txtemisionesdeco2medioambientales_dos);
        this.txtemisionesdeco2medioambientales_tres = (TextView)this._mainActivity.findViewById(R.id.txtemisionesdeco2medioambientales_tres);
        // Each slider is used right after its lookup. If a slider id is missing from the inflated
        // layout, findViewById returns null and this call throws. Plain labels are only stored, so
        // a missing label shows up only where it is later used.
        this.fs_enlaces_quimicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_enlaces_quimicas);
        this.fs_enlaces_quimicas.setColorBarText(R.color.negro);
        txt_enlaces_quimicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_enlaces_quimicas);
        this.fs_oxidacion_quimicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_oxidacion_quimicas);
        this.fs_oxidacion_quimicas.setColorBarText(R.color.negro);
        txt_oxidacion_quimicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_oxidacion_quimicas);
        this.fs_densidad_fisicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_densidad_fisicas);
        this.fs_densidad_fisicas.setColorBarText(R.color.negro);
        txt_densidad_fisicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_densidad_fisicas);
        this.fs_mohs_fisicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_mohs_fisicas);
        this.fs_mohs_fisicas.setColorBarText(R.color.negro);
        txt_mohs_fisicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_mohs_fisicas);
        this.fs_porosidad_fisicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_porosidad_fisicas);
        this.fs_porosidad_fisicas.setColorBarText(R.color.negro);
        txt_porosidad_fisicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_porosidad_fisicas);
        this.fs_agua_fisicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_agua_fisicas);
        this.fs_agua_fisicas.setColorBarText(R.color.negro);
        txt_agua_fisicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_agua_fisicas);
        this.fs_vapor_fisicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_vapor_fisicas);
        this.fs_vapor_fisicas.setColorBarText(R.color.negro);
        txt_vapor_fisicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_vapor_fisicas);
        this.fs_resistividad_mecanicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_resistividad_mecanicas);
        this.fs_resistividad_mecanicas.setColorBarText(R.color.negro);
        txt_resistividad_mecanicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_resistividad_mecanicas);
        this.fs_resistenciaatraccion_mecanicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_resistenciaatraccion_mecanicas);
        this.fs_resistenciaatraccion_mecanicas.setColorBarText(R.color.negro);
        txt_resistenciaatraccion_mecanicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_resistenciaatraccion_mecanicas);
        this.fs_modulodeyoung_mecanicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_modulodeyoung_mecanicas);
        this.fs_modulodeyoung_mecanicas.setColorBarText(R.color.negro);
        txt_modulodeyoung_mecanicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_modulodeyoung_mecanicas);
        this.fs_limiteelastico_mecanicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_limiteelastico_mecanicas);
        this.fs_limiteelastico_mecanicas.setColorBarText(R.color.negro);
        txt_limiteelastico_mecanicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_limiteelastico_mecanicas);
        this.fs_resistenciaabrasion_mecanicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_resistenciaabrasion_mecanicas);
        this.fs_resistenciaabrasion_mecanicas.setColorBarText(R.color.negro);
        // This title is spelled resistenciaarasion, while its slider uses resistenciaabrasion and
        // its labels use resistenciaaabrasion. The layout id uses the same spelling as the field,
        // so renaming one means renaming the id as well.
        txt_resistenciaarasion_mecanicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_resistenciaarasion_mecanicas);
        this.fs_ductilidad_mecanicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_ductilidad_mecanicas);
        this.fs_ductilidad_mecanicas.setColorBarText(R.color.negro);
        txt_ductilidad_mecanicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_ductilidad_mecanicas);
        this.fs_calor_termicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_calor_termicas);
        this.fs_calor_termicas.setColorBarText(R.color.negro);
        txt_calor_termicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_calor_termicas);
        this.fs_dilatacion_termicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_dilatacion_termicas);
        this.fs_dilatacion_termicas.setColorBarText(R.color.negro);
        // The thermal expansion slider is named fs_dilatacion_termicas, but its title and labels
        // use the txtdilataciontermica_termicas prefix.
        txtdilataciontermica_termicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txtdilataciontermica_termicas);
        this.fs_conductividad_termicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_conductividad_termicas);
        this.fs_conductividad_termicas.setColorBarText(R.color.negro);
        txt_conductividad_termicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_conductividad_termicas);
        this.fs_temperaturadefusion_termicas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_temperaturadefusion_termicas);
        this.fs_temperaturadefusion_termicas.setColorBarText(R.color.negro);
        txt_temperaturadefusion_termicas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_temperaturadefusion_termicas);
        this.fs_resistividad_electricas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_resistividad_electricas);
        this.fs_resistividad_electricas.setColorBarText(R.color.negro);
        txt_resistividad_electricas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_resistividad_electricas);
        this.fs_conductividad_electricas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_conductividad_electricas);
        this.fs_conductividad_electricas.setColorBarText(R.color.negro);
        txt_conductividad_electricas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_conductividad_electricas);
        this.fs_reflectancia_opticas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_reflectancia_opticas);
        this.fs_reflectancia_opticas.setColorBarText(R.color.negro);
        txt_reflectancia_opticas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_reflectancia_opticas);
        this.fs_emisividad_opticas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_emisividad_opticas);
        this.fs_emisividad_opticas.setColorBarText(R.color.negro);
        txt_emisividad_opticas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_emisividad_opticas);
        this.fs_indicedecolorra_opticas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_indicedecolorra_opticas);
        this.fs_indicedecolorra_opticas.setColorBarText(R.color.negro);
        txt_indicedecolorra_opticas = (CheckedTextView)this._mainActivity.findViewById(R.id.txt_indicedecolorra_opticas);
        this.fs_indicedecolorra_opticas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_indicedecolorra_opticas);
        this.fs_indicedecolorra_opticas.setColorBarText(R.color.negro);
        this.fs_indicedecolorra_opticas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_indicedecolorra_opticas);
        this.fs_coefdeabsorcionacustica_acusticas = (FluidSlider) this._mainActivity.findViewById(R.id.fs_coefdeabsorcionacustica_acusticas);
        this.fs_coefdeabsorcionacustica_acusticas.setColorBarText(R.color.negro);
        // The acoustic and environmental titles and labels use the txt prefix with no underscore,
        // unlike their sliders.
        txtcoefdeabsorcionacustica_acusticas = (CheckedTextView)this._mainActivity.findViewById(R.id.txtcoefdeabsorcionacustica_acusticas);
        this.fs_emisionesdeco2_medioambientales = (FluidSlider) this._mainActivity.findViewById(R.id.fs_emisionesdeco2_medioambientales);
        this.fs_emisionesdeco2_medioambientales.setColorBarText(R.color.negro);
        txtemisionesdeco2medioambientales = (CheckedTextView)this._mainActivity.findViewById(R.id.txtemisionesdeco2medioambientales);
        // These are the found-materials label and the material count label shown on the screen.
        this.txtmaterialesencontrados = (TextView)this._mainActivity.findViewById(R.id.txtmaterialesencontrados);
        this.txtnumerodemateriales = (TextView)this._mainActivity.findViewById(R.id.txtnumerodemateriales);
        // One button per category, in the same order as the category suffixes used in the field
        // names.
        this.btnquimicas = (android.widget.ImageButton)this._mainActivity.findViewById(R.id.btnquimicas);
        this.btnfisicas = (android.widget.ImageButton)this._mainActivity.findViewById(R.id.btnfisicas);
        this.btnmecanicas = (android.widget.ImageButton)this._mainActivity.findViewById(R.id.btnmecanicas);
        this.btntermicas = (android.widget.ImageButton)this._mainActivity.findViewById(R.id.btntermicas);
        this.btnelectricas = (android.widget.ImageButton)this._mainActivity.findViewById(R.id.btnelectricas);
        this.btnopticas = (android.widget.ImageButton)this._mainActivity.findViewById(R.id.btnopticas);
        this.btnacusticas = (android.widget.ImageButton)this._mainActivity.findViewById(R.id.btnacusticas);
        this.btnmedioambientales = (android.widget.ImageButton)this._mainActivity.findViewById(R.id.btnmedioambientales);
        // Only btnfisicas gets a pressed drawable here, to match the "fisicas" category opened at
        // the end. The other category buttons keep whatever background the layout gives them.
        this.btnfisicas.setBackground(this._mainActivity.getResources().getDrawable(R.drawable.cat_prop_fisicas_pulsado));
        this.pbprecargademateriales = (ProgressBar)this._mainActivity.findViewById(R.id.pbprecargademateriales);
        // Assigned before abrirVfCategorias runs, so the flipper from this layout is already in
        // place when the first category is opened.
        vfpropiedades = (ViewFlipper) this._mainActivity.findViewById(R.id.vfpropiedades);
        // The screen always starts on the physical category. If this string changes, the pressed
        // button set above should change with it.
        abrirVfCategorias("fisicas");
    }
}
