package com.welsaria.usuario.mvp.main;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;
import com.ramotion.fluidslider.FluidSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Presenter for the material property filter panel. Each property has a FluidSlider that picks a
 * band, a CheckedTextView header that switches the filter on or off, and one label per band. The
 * label of the chosen band is shown in bold.
 */
public class PropertiesPresenter {
    /**
     * Applied to the label of the band the slider ends in. Every other label of that property gets
     * normalTypeFace in the same branch, so exactly one label per property is bold after a drag
     * that matches a band.
     */
    Typeface boldTypeface;
    /**
     * Set only when fs_enlaces_quimicas ends a drag. It becomes one of "covalente", "iónico" or
     * "metálico" and otherwise keeps its previous value. The chemistry sliders record their choice
     * as a string rather than as band flags.
     */
    String enlaces_elegida_quimicas;
    FluidSlider fs_agua_fisicas;
    FluidSlider fs_calor_termicas;
    FluidSlider fs_coefdeabsorcionacustica_acusticas;
    FluidSlider fs_conductividad_electricas;
    FluidSlider fs_conductividad_termicas;
    FluidSlider fs_densidad_fisicas;
    FluidSlider fs_dilatacion_termicas;
    FluidSlider fs_ductilidad_mecanicas;
    FluidSlider fs_emisionesdeco2_medioambientales;
    FluidSlider fs_emisividad_opticas;
    /**
     * Its three bands write enlaces_elegida_quimicas rather than _uno/_dos/_tres flags.
     */
    FluidSlider fs_enlaces_quimicas;
    FluidSlider fs_indicedecolorra_opticas;
    FluidSlider fs_limiteelastico_mecanicas;
    FluidSlider fs_modulodeyoung_mecanicas;
    FluidSlider fs_mohs_fisicas;
    /**
     * Like the bonding slider, its bands write the string oxidacion_elegida_quimicas rather than
     * band flags.
     */
    FluidSlider fs_oxidacion_quimicas;
    FluidSlider fs_porosidad_fisicas;
    FluidSlider fs_reflectancia_opticas;
    /**
     * This is the only slider with five bands instead of three; see the
     * txt_resistenciaaabrasion_mecanicas_* labels.
     */
    FluidSlider fs_resistenciaabrasion_mecanicas;
    FluidSlider fs_resistenciaatraccion_mecanicas;
    FluidSlider fs_resistividad_electricas;
    /**
     * This slider drives the compresion_mecanicas_* flags, not flags named after resistividad.
     * Anything that reads those flags is fed by this slider.
     */
    FluidSlider fs_resistividad_mecanicas;
    FluidSlider fs_temperaturadefusion_termicas;
    FluidSlider fs_vapor_fisicas;
    /**
     * Counterpart of boldTypeface for the labels of the bands that were not chosen.
     */
    Typeface normalTypeFace;
    /**
     * Set only when fs_oxidacion_quimicas ends a drag, to "Baja", "Normal" or "Alta". It keeps its
     * previous value otherwise.
     */
    String oxidacion_elegida_quimicas;
    /**
     * The CheckedTextView headers show whether a property's filter is active. Every handler below
     * keeps the checked state in step with that property's *_bool flag.
     */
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
     * The five abrasion labels, uno to cinco, match the five bands of
     * fs_resistenciaabrasion_mecanicas in order.
     */
    TextView txt_resistenciaaabrasion_mecanicas_cinco;
    TextView txt_resistenciaaabrasion_mecanicas_cuatro;
    TextView txt_resistenciaaabrasion_mecanicas_dos;
    TextView txt_resistenciaaabrasion_mecanicas_tres;
    TextView txt_resistenciaaabrasion_mecanicas_uno;
    /**
     * This is the abrasion header. Its spelling differs from the
     * txt_resistenciaaabrasion_mecanicas_* labels, and both names are used as they stand below.
     */
    CheckedTextView txt_resistenciaarasion_mecanicas;
    CheckedTextView txt_resistenciaatraccion_mecanicas;
    TextView txt_resistenciaatraccion_mecanicas_dos;
    TextView txt_resistenciaatraccion_mecanicas_tres;
    TextView txt_resistenciaatraccion_mecanicas_uno;
    CheckedTextView txt_resistividad_electricas;

    /**
     * Registers the drag-end listener of every property slider and the click listener of every
     * header. It filters nothing by itself. Each listener updates state and then calls
     * precargarMaterialesFiltros. Every view field is dereferenced here, so this must run after
     * those fields have been assigned.
     */
    protected void slider() {
        //Properties Functions [Inicio]
        //PROPIEDADES QUÍMICAS: Enlaces Químicos Start
        fs_enlaces_quimicas.setEndTrackingListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Ending a drag always marks the header checked, even if the user had switched
                // this filter off.
                txt_enlaces_quimicas.setChecked(true);

                // Bands are at most 0.33 for "covalente", 0.34 to 0.66 for "iónico" and at least
                // 0.67 for "metálico". For example, a position of 0.5 selects "iónico" and 0.9
                // selects "metálico".
                double Slide = fs_enlaces_quimicas.getPosition();
                // These are separate if statements, not else-if. The bands do not overlap, so at
                // most one of them runs for a given position.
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
                // A drag always switches the filter on, whatever state the header click left it
                // in.
                enlaces_quimicas_bool = true;
                // The flag and the chosen value are set before this call, so the filter sees the
                // new state.
                precargarMaterialesFiltros();
                // A Kotlin Function0<Unit> implemented in Java has to return a value.
                // Unit.INSTANCE is the Java form of Kotlin's Unit.
                return Unit.INSTANCE;
            }
        });
        // Clicking the header only toggles the filter on or off. The chosen value is kept, so
        // switching it back on reuses the last band without another drag.
        txt_enlaces_quimicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag, not the view's checked state, decides the toggle. Both are updated
                // together, so they stay the same.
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

                // Bands are at most 0.33 for "Baja", 0.34 to 0.66 for "Normal" and at least 0.67
                // for "Alta". For example, 0.8 gives "Alta" and 0.1 gives "Baja".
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

                // The oxidation filter is switched on after every drag, even if its header had
                // been unchecked.
                oxidacion_quimicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_oxidacion_quimicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last chosen oxidation value survives an off/on toggle. Only the flag and the
                // header change.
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
                // The header is checked first so the panel shows the filter as active as soon as
                // the drag ends.
                txt_densidad_fisicas.setChecked(true);

                // Three bands: at most 0.33 selects uno, 0.34 to 0.66 selects dos, and at least
                // 0.67 selects tres. For example, 0.2 sets densidad_fisicas_uno_bool and clears
                // the other two flags.
                double Slide = fs_densidad_fisicas.getPosition();
                if (Slide <= 0.33) {
                    // Each branch writes all three flags, so after a drag that matches a band
                    // exactly one of them is true. A new band has to clear its flag in every other
                    // branch as well.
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

                // Set only after the band flags, so precargarMaterialesFiltros reads a consistent
                // band together with the on state.
                densidad_fisicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_densidad_fisicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling leaves densidad_fisicas_uno/dos/tres_bool untouched. Switching back on
                // restores the band picked by the last drag.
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

                // Both bounds of the middle band are inclusive. For example, 0.66 still selects
                // dos and 0.67 selects tres.
                double Slide = fs_mohs_fisicas.getPosition();
                if (Slide <= 0.33) {
                    // Only one of the three mohs flags is true after this branch, and the bold
                    // label always matches it.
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

                // Any drag switches the hardness filter back on.
                mohs_fisicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_mohs_fisicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler never reads the slider position. It flips only
                // mohs_fisicas_bool and the header.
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

                // The lower bound of the middle band is inclusive. For example, 0.34 selects dos,
                // while 0.33 selects uno.
                double Slide = fs_porosidad_fisicas.getPosition();
                if (Slide <= 0.33) {
                    // The flags and typefaces follow the same band, so a change to the thresholds
                    // here has to keep both in step.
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

                // Every drag switches the porosity filter on.
                porosidad_fisicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_porosidad_fisicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last chosen porosity band is kept while the filter is off.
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

                // The ends of the track fall in the outer bands. For example, 0.0 selects uno and
                // 1.0 selects tres.
                double Slide = fs_agua_fisicas.getPosition();
                if (Slide <= 0.33) {
                    // The agua_fisicas_* flags record the band, and the labels only display it.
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

                // Ending a drag always switches this filter on, even when the header had been
                // unchecked.
                agua_fisicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_agua_fisicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click both flips the flag and refreshes the filter, so a double tap runs
                // the filter twice and ends in the starting state.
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

                // The vapor slider uses the same three bands as the other physical properties. For
                // example, 0.5 selects dos.
                double Slide = fs_vapor_fisicas.getPosition();
                if (Slide <= 0.33) {
                    // Exactly one vapor flag stays true after a matching band, and its label is
                    // the bold one.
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

                // This is set after the band flags so the filter call sees both.
                vapor_fisicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_vapor_fisicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The band flags are not touched here, so the previous vapor choice comes back
                // when the filter is switched on again.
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
            @Override
            public Unit invoke() {
                txt_resistividad_mecanicas.setChecked(true);

                // This slider and the header txt_resistividad_mecanicas drive the
                // compresion_mecanicas_* flags. For example, 0.7 sets
                // compresion_mecanicas_tres_bool.
                double Slide = fs_resistividad_mecanicas.getPosition();
                if (Slide <= 0.33) {
                    // All three compresion flags are rewritten in each branch, so only one stays
                    // true.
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

                // The compression filter is switched on by any drag of this slider.
                compresion_mecanicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_resistividad_mecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle uses compresion_mecanicas_bool even though the header and slider are
                // named resistividad.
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

                // Bands are at most 0.33, 0.34 to 0.66 and at least 0.67. For example, 0.34 sets
                // resistenciaatraccion_mecanicas_dos_bool.
                double Slide = fs_resistenciaatraccion_mecanicas.getPosition();
                if (Slide <= 0.33) {
                    // Exactly one tensile-strength flag is true after a matching band.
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

                // Ending a drag always switches this filter on.
                resistenciaatraccion_mecanicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_resistenciaatraccion_mecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling keeps the last chosen band. Only the on state and the header change.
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

                // The Young's modulus slider maps 0.25 to uno, 0.5 to dos and 0.75 to tres.
                double Slide = fs_modulodeyoung_mecanicas.getPosition();
                if (Slide <= 0.33) {
                    // Only the band flag and label that match the branch are set; the rest are
                    // cleared.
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

                // This is set only after the band flags so the filter reads them together.
                modulodeyoung_mecanicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_modulodeyoung_mecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flips only modulodeyoung_mecanicas_bool, so the band chosen by the
                // last drag is kept.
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

                // Yield strength uses the same bands. For example, 0.67 is the first position that
                // selects tres.
                double Slide = fs_limiteelastico_mecanicas.getPosition();
                if (Slide <= 0.33) {
                    // Each branch clears the other two flags, so a new drag never leaves two bands
                    // active.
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

                // Ending a drag always switches the yield-strength filter on.
                limiteelastico_mecanicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_limiteelastico_mecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The band choice persists across off/on toggles.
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
                // The header checked here is txt_resistenciaarasion_mecanicas, the same view the
                // click handler below uses.
                txt_resistenciaarasion_mecanicas.setChecked(true);

                // Five bands of width 0.2: at most 0.2, 0.21 to 0.4, 0.41 to 0.6, 0.61 to 0.8, and
                // at least 0.81. For example, 0.45 selects tres, 0.8 selects cuatro and 0.81
                // selects cinco.
                double Slide = fs_resistenciaabrasion_mecanicas.getPosition();
                if (Slide <= 0.2) {
                    // Every branch writes all five flags and all five typefaces. Adding or
                    // removing a band means updating each branch, or two bands can end up active.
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

                // The fourth band's upper bound, 0.8, is inclusive. A position of exactly 0.8
                // stays in cuatro.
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

                // The top band has no upper bound, so the end of the track (1.0) lands here.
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

                // The flag uses the resistenciaaabrasion spelling while the header uses
                // resistenciaarasion. Both are kept as they stand.
                resistenciaaabrasion_mecanicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_resistenciaarasion_mecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle keeps all five band flags. Re-enabling restores the last abrasion
                // band.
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

                // Ductility uses three bands. For example, 0.3 selects uno and 0.4 selects dos.
                double Slide = fs_ductilidad_mecanicas.getPosition();
                if (Slide <= 0.33) {
                    // Exactly one ductility flag is true after a matching band.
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

                // Ending a drag always switches the ductility filter on.
                ductilidad_mecanicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_ductilidad_mecanicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A header click never changes which ductility band is selected.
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

                // Specific heat uses three bands. For example, 0.6 selects dos.
                double Slide = fs_calor_termicas.getPosition();
                if (Slide <= 0.33) {
                    // Each branch writes all three calor_termicas flags, so only the chosen band
                    // stays true.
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

                // The filter is switched on after every drag of this slider.
                calor_termicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_calor_termicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling keeps the last specific-heat band.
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
                // The thermal-expansion header and labels are named
                // txtdilataciontermica_termicas*, while the flags are dilatacion_termicas_*.
                txtdilataciontermica_termicas.setChecked(true);

                // Three bands: 0.1 selects uno, 0.5 selects dos and 0.9 selects tres.
                double Slide = fs_dilatacion_termicas.getPosition();
                if (Slide <= 0.33) {
                    // Only the flag for the matching band is left true.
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
                // This is set after the band flags so the filter sees the new band already
                // switched on.
                dilatacion_termicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txtdilataciontermica_termicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flips only dilatacion_termicas_bool and the header's checked state.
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

                // Thermal conductivity uses three bands. For example, 0.66 selects dos.
                double Slide = fs_conductividad_termicas.getPosition();
                if (Slide <= 0.33) {
                    // The three conductividad_termicas flags are rewritten together, so exactly
                    // one is true after a matching band.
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

                // Ending a drag always switches this filter on.
                conductividad_termicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_conductividad_termicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last thermal-conductivity band is kept while the filter is off.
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

                // Melting temperature uses three bands. For example, 0.33 selects uno and 0.34
                // selects dos.
                double Slide = fs_temperaturadefusion_termicas.getPosition();
                if (Slide <= 0.33) {
                    // Each branch leaves exactly one of the three melting-temperature flags true.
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

                // The filter is switched on after every drag.
                temperaturadefusion_termicas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_temperaturadefusion_termicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling keeps the selected band.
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

                // Electrical resistivity uses three bands. For example, 0.8 selects tres.
                double Slide = fs_resistividad_electricas.getPosition();
                if (Slide <= 0.33) {
                    // Only the matching resistividad_electricas flag stays true.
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

                // This is set after the band flags so the filter reads both together.
                resistividad_electricas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_resistividad_electricas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flips only the on state. The resistivity band is kept.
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

                double Slide = fs_conductividad_electricas.getPosition();
                if (Slide <= 0.33) {
                    conductividad_termicas_uno_bool = true;
                    conductividad_termicas_dos_bool = false;
                    conductividad_termicas_tres_bool = false;
                    txt_conductividad_electricas_uno.setTypeface(boldTypeface);
                    txt_conductividad_electricas_dos.setTypeface(normalTypeFace);
                    txt_conductividad_electricas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.34 && Slide <= 0.66) {
                    conductividad_termicas_uno_bool = false;
                    conductividad_termicas_dos_bool = true;
                    conductividad_termicas_tres_bool = false;
                    txt_conductividad_electricas_uno.setTypeface(normalTypeFace);
                    txt_conductividad_electricas_dos.setTypeface(boldTypeface);
                    txt_conductividad_electricas_tres.setTypeface(normalTypeFace);
                }
                if (Slide >= 0.67) {
                    conductividad_termicas_uno_bool = false;
                    conductividad_termicas_dos_bool = false;
                    conductividad_termicas_tres_bool = true;
                    txt_conductividad_electricas_uno.setTypeface(normalTypeFace);
                    txt_conductividad_electricas_dos.setTypeface(normalTypeFace);
                    txt_conductividad_electricas_tres.setTypeface(boldTypeface);
                }

                // Ending a drag always switches the electrical-conductivity filter on.
                conductividad_electricas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_conductividad_electricas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads and writes conductividad_electricas_bool, kept in step with
                // txt_conductividad_electricas.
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

                // Reflectance uses three bands. For example, 0.5 selects dos.
                double Slide = fs_reflectancia_opticas.getPosition();
                if (Slide <= 0.33) {
                    // Each branch clears the other two reflectance flags.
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

                // The reflectance filter is switched on after every drag.
                reflectancia_opticas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_reflectancia_opticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling keeps the last reflectance band.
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

                // Emissivity uses three bands. For example, 0.05 selects uno and 0.95 selects
                // tres.
                double Slide = fs_emisividad_opticas.getPosition();
                if (Slide <= 0.33) {
                    // Only the flag for the matching emissivity band stays true.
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

                // This is set after the band flags so the filter sees a complete state.
                emisividad_opticas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_emisividad_opticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emisividad_opticas_bool) {
                    // Here the flag is cleared before the header is unchecked. The order of those
                    // two does not matter; only both being done before precargarMaterialesFiltros
                    // does.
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

                // The colour-index slider uses three bands. For example, 0.4 selects dos.
                double Slide = fs_indicedecolorra_opticas.getPosition();
                if (Slide <= 0.33) {
                    // Exactly one indicedecolorra flag is true after a matching band.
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

                // Ending a drag always switches this filter on.
                indicedecolorra_opticas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txt_indicedecolorra_opticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click keeps the selected colour-index band and flips only the on state.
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
                // The acoustic header is txtcoefdeabsorcionacustica_acusticas, without the
                // underscore after txt used elsewhere.
                txtcoefdeabsorcionacustica_acusticas.setChecked(true);

                // Acoustic absorption uses three bands. For example, 0.67 selects tres.
                double Slide = fs_coefdeabsorcionacustica_acusticas.getPosition();
                if (Slide <= 0.33) {
                    // Each branch rewrites all three acoustic flags so only one stays true.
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

                // The acoustic filter is switched on after every drag.
                coefdeabsorcionacustica_acusticas_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txtcoefdeabsorcionacustica_acusticas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling keeps the last acoustic band.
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

                // The CO2 flags put _bool before the band suffix
                // (emisionesdeco2_medioambientales_bool_uno), unlike the other properties. Bands:
                // 0.2 selects uno, 0.5 selects dos and 0.7 selects tres.
                double Slide = fs_emisionesdeco2_medioambientales.getPosition();
                if (Slide <= 0.33) {
                    // Only the flag of the matching CO2 band stays true, and its label is the bold
                    // one.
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

                // This is the on flag, separate from the _bool_uno/_dos/_tres band flags, and is
                // set after them.
                emisionesdeco2_medioambientales_bool = true;
                precargarMaterialesFiltros();
                return Unit.INSTANCE;
            }
        });
        txtemisionesdeco2medioambientales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flips only emisionesdeco2_medioambientales_bool. The CO2 band chosen
                // by the last drag is kept.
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
}
