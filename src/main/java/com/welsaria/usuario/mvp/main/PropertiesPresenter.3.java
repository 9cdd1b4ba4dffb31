package com.welsaria.usuario.mvp.main;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ViewFlipper;
import com.welsaria.usuario.welsaria.R;
import com.ramotion.fluidslider.FluidSlider;

/**
 * Presenter for the property-category screen: eight category buttons, a ViewFlipper with one page
 * per category, and per-property sliders, checkboxes and active-filter flags. All these fields
 * must be assigned from the activity's layout before any method here runs.
 */
public class PropertiesPresenter {

    /**
     * Used for view lookups and drawables. It must be set before listeners() or any click is
     * handled.
     */
    MainActivity _mainActivity;
    /**
     * The last category string passed to abrirVfCategorias, stored even when it matches no page.
     */
    private String categoriadePropiedadActual;

    // Cada una de las categorías de propiedades.
    ImageButton btnquimicas, btnfisicas, btnmecanicas, btntermicas, btnelectricas, btnopticas, btnacusticas, btnmedioambientales;



    /**
     * Each click first resets every category button, then marks the clicked one as pressed and
     * flips to its page. The category strings here must match those tested in abrirVfCategorias
     * exactly, or the click shows no page.
     */
    protected void listeners() {


        btnquimicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This must come before the pressed background is set, because
                // desactivarBotonesCatProp overwrites every button's background.
                desactivarBotonesCatProp();
                btnquimicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_quimicas_pulsado));
                abrirVfCategorias("quimicas");
            }
        });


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
     * Shows the ViewFlipper page for a category and marks its button as pressed. Only the eight
     * literal strings do anything; any other string only updates categoriadePropiedadActual. A
     * null category throws at equals().
     */
    private void abrirVfCategorias(String categoria) {
        categoriadePropiedadActual = categoria;

        if (categoria.equals("quimicas")) {
            // indexOfChild returns -1 if the view is not a direct child of vfpropiedades, and
            // ViewFlipper then wraps -1 to the last page instead of failing.
            vfpropiedades.setDisplayedChild(vfpropiedades.indexOfChild(_mainActivity.findViewById(R.id.propiedades_quimicas)));
            btnquimicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_quimicas_pulsado));
        }

        if (categoria.equals("fisicas")) {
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
     * unchanged; ponerFiltrosACero handles those. The flags start as null, so this or another
     * assignment must run before desactivarBotonesCatProp reads them.
     */
    protected void clearFilters() {

        // Ponemos a false todos los booleanos que indican si el filtro está activo
        oxidacion_quimicas_bool = false;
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
        // color_opticas_bool has no checkbox or slider, so only the flag is reset for it.
        color_opticas_bool = false;
        coefdeabsorcionacustica_acusticas_bool = false;
        emisionesdeco2_medioambientales_bool = false;


        // Desseleccionamos todos los CheckedTextView
        txt_enlaces_quimicas.setChecked(false);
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
     * Puts every category button into its not-pressed state. A category with at least one active
     * filter gets the dark "negro" background instead of "sinpulsar", so the user can see which
     * categories hold filters. The caller then sets the pressed background on the selected button.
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


        // The flags are boxed Boolean, so a flag still null at this point throws
        // NullPointerException on unboxing. The first eight resets above are overwritten here;
        // each category ends up either sinpulsar or negro.
        if (!enlaces_quimicas_bool && !oxidacion_quimicas_bool) {
            btnquimicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_quimicas_sinpulsar));
        } else {
            btnquimicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_quimicas_negro));
        }

        // Any one of the five physical flags set is enough to show the category as holding
        // filters.
        if (!densidad_fisicas_bool && !mohs_fisicas_bool && !porosidad_fisicas_bool && !agua_fisicas_bool && !vapor_fisicas_bool) {
            btnfisicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_fisicas_sinpulsar));
        } else {
            btnfisicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_fisicas_negro));
        }

        // compresion_mecanicas_bool counts here even though no slider or checkbox field carries
        // that name. The mechanical slider and checkbox are named resistividad.
        if (!compresion_mecanicas_bool && !resistenciaatraccion_mecanicas_bool && !modulodeyoung_mecanicas_bool && !limiteelastico_mecanicas_bool && !resistenciaaabrasion_mecanicas_bool && !ductilidad_mecanicas_bool) {
            btnmecanicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_mecanicas_sinpulsar));
        } else {
            btnmecanicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_mecanicas_negro));
        }

        if (!calor_termicas_bool && !conductividad_termicas_bool && !dilatacion_termicas_bool && !temperaturadefusion_termicas_bool) {
            btntermicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_termicas_sinpulsar));
        } else {
            btntermicas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_termicas_negro));
        }

        if (!resistividad_electricas_bool && !conductividad_electricas_bool) {
            btnelectricas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_electricas_sinpulsar));
        } else {
            btnelectricas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.boton_cat_prop_electricas_negro));
        }

        // color_opticas_bool can turn the optical button dark even though it has no checkbox.
        if (!reflectancia_opticas_bool && !emisividad_opticas_bool && !indicedecolorra_opticas_bool && !color_opticas_bool) {
            btnopticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_opticas_sinpulsar));
        } else {
            btnopticas.setBackground(_mainActivity.getResources().getDrawable(R.drawable.cat_prop_opticas_negro));
        }


        // Acoustic and environmental categories have a single flag each, so the test is written
        // positively with the branches swapped.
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
     * Moves every slider back to the start of its range. The filter flags and checkboxes are not
     * touched, so callers that need a full reset also call clearFilters.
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
     * Static, so one ViewFlipper reference is shared by every PropertiesPresenter instance, and
     * the last assignment wins. Each page is found by the view id of its category container.
     */
    static ViewFlipper vfpropiedades;
    // Slider químicas.
    FluidSlider fs_oxidacion_quimicas, fs_enlaces_quimicas;

    // Slider físicas.
    FluidSlider fs_densidad_fisicas, fs_mohs_fisicas, fs_porosidad_fisicas, fs_agua_fisicas, fs_vapor_fisicas;

    // Slider mecánicas.
    FluidSlider fs_resistividad_mecanicas, fs_resistenciaatraccion_mecanicas, fs_modulodeyoung_mecanicas, fs_limiteelastico_mecanicas, fs_resistenciaabrasion_mecanicas, fs_ductilidad_mecanicas;

    // Slider térmicas.
    FluidSlider fs_calor_termicas,fs_dilatacion_termicas, fs_conductividad_termicas, fs_temperaturadefusion_termicas;

    // Slider eléctricas.
    FluidSlider fs_resistividad_electricas, fs_conductividad_electricas;

    // Slider ópticas.
    FluidSlider fs_reflectancia_opticas, fs_emisividad_opticas, fs_indicedecolorra_opticas;

    // Slider acústicas.
    FluidSlider fs_coefdeabsorcionacustica_acusticas;

    // Slider medioambientales
    FluidSlider fs_emisionesdeco2_medioambientales;


    // CheckedTextViews de cada una de las propiedades ///////////////////////////////////////
    CheckedTextView txt_oxidacion_quimicas, txt_enlaces_quimicas;
    CheckedTextView txt_densidad_fisicas,txt_mohs_fisicas, txt_porosidad_fisicas, txt_agua_fisicas, txt_vapor_fisicas;
    CheckedTextView txt_resistividad_mecanicas, txt_resistenciaatraccion_mecanicas, txt_modulodeyoung_mecanicas, txt_limiteelastico_mecanicas, txt_resistenciaarasion_mecanicas, txt_ductilidad_mecanicas;
    CheckedTextView txt_calor_termicas,txtdilataciontermica_termicas, txt_conductividad_termicas, txt_temperaturadefusion_termicas;
    CheckedTextView txt_resistividad_electricas, txt_conductividad_electricas;
    CheckedTextView txt_reflectancia_opticas, txt_emisividad_opticas, txt_indicedecolorra_opticas;
    CheckedTextView  txtcoefdeabsorcionacustica_acusticas;// No hay ninguno para Color.
    CheckedTextView txtemisionesdeco2medioambientales; // Las de CO2.



    // Estos boolean indican si el filtro sobre la propiedad correspondiente está activo (true) o no (false)
    Boolean vapor_fisicas_bool;
    /**
     * Flag is true when the filter on that property is active. These are boxed and default to null
     * rather than false until clearFilters runs.
     */
    Boolean mohs_fisicas_bool;
    Boolean agua_fisicas_bool;
    Boolean porosidad_fisicas_bool;
    Boolean densidad_fisicas_bool;
    Boolean enlaces_quimicas_bool;
    Boolean oxidacion_quimicas_bool;
    Boolean compresion_mecanicas_bool;
    Boolean modulodeyoung_mecanicas_bool;
    Boolean resistenciaatraccion_mecanicas_bool;
    Boolean limiteelastico_mecanicas_bool;
    Boolean ductilidad_mecanicas_bool;
    Boolean resistenciaaabrasion_mecanicas_bool;
    Boolean conductividad_termicas_bool;
    Boolean calor_termicas_bool;
    Boolean dilatacion_termicas_bool;
    Boolean temperaturadefusion_termicas_bool;
    Boolean resistividad_electricas_bool;
    Boolean conductividad_electricas_bool;
    Boolean reflectancia_opticas_bool;
    Boolean emisividad_opticas_bool;
    Boolean indicedecolorra_opticas_bool;
    Boolean color_opticas_bool;
    Boolean coefdeabsorcionacustica_acusticas_bool;
    Boolean emisionesdeco2_medioambientales_bool;


}
