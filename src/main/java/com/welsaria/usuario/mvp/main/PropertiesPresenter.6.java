package com.welsaria.usuario.mvp.main;

import android.text.TextUtils;
import com.welsaria.usuario.model.MaterialModel;

import java.util.ArrayList;
import java.util.List;

public class PropertiesPresenter {

    public static List<MaterialModel> materialModels = new ArrayList<>();

    String enlaces_elegida_quimicas;
    String oxidacion_elegida_quimicas;
    /**
     * These toggles are Boolean wrappers and start as null. applyLocalFilter unboxes every one of
     * them, so each must be set to true or false before filtering, or a NullPointerException is
     * thrown.
     */
    Boolean oxidacion_quimicas_bool;
    Boolean enlaces_quimicas_bool;

    //Densidad Variables
    Boolean densidad_fisicas_bool;
    /**
     * Per property, uno, dos and tres map to filterMargins' menor, intermedio and mayor: below the
     * lower bound, between the bounds, and above the upper bound.
     */
    Boolean densidad_fisicas_uno_bool;
    Boolean densidad_fisicas_dos_bool;
    Boolean densidad_fisicas_tres_bool;

    //Mohs Variables
    Boolean mohs_fisicas_bool;
    Boolean mohs_fisicas_uno_bool;
    Boolean mohs_fisicas_dos_bool;
    Boolean mohs_fisicas_tres_bool;

    //Porosidad Variables
    Boolean porosidad_fisicas_bool;
    Boolean porosidad_fisicas_uno_bool;
    Boolean porosidad_fisicas_dos_bool;
    Boolean porosidad_fisicas_tres_bool;

    //Absorción de agua Variables
    Boolean agua_fisicas_bool;
    Boolean agua_fisicas_uno_bool;
    Boolean agua_fisicas_dos_bool;
    Boolean agua_fisicas_tres_bool;

    //Resistencia al vapor Variables
    Boolean vapor_fisicas_bool;
    Boolean vapor_fisicas_uno_bool;
    Boolean vapor_fisicas_dos_bool;
    Boolean vapor_fisicas_tres_bool;

    //Resistencia a compresión Variables
    Boolean compresion_mecanicas_bool;
    Boolean compresion_mecanicas_uno_bool;
    Boolean compresion_mecanicas_dos_bool;
    Boolean compresion_mecanicas_tres_bool;

    //Resistencia a tracción
    Boolean resistenciaatraccion_mecanicas_bool;
    Boolean resistenciaatraccion_mecanicas_uno_bool;
    Boolean resistenciaatraccion_mecanicas_dos_bool;
    Boolean resistenciaatraccion_mecanicas_tres_bool;

    //Módulo de Young Variables
    Boolean modulodeyoung_mecanicas_bool;
    Boolean modulodeyoung_mecanicas_uno_bool;
    Boolean modulodeyoung_mecanicas_dos_bool;
    Boolean modulodeyoung_mecanicas_tres_bool;

    //Límite elástico Variables
    Boolean limiteelastico_mecanicas_bool;
    Boolean limiteelastico_mecanicas_uno_bool;
    Boolean limiteelastico_mecanicas_dos_bool;
    Boolean limiteelastico_mecanicas_tres_bool;

    //Resistencia a abrasión Variables
    Boolean resistenciaaabrasion_mecanicas_bool;
    Boolean resistenciaaabrasion_mecanicas_uno_bool;
    Boolean resistenciaaabrasion_mecanicas_dos_bool;
    Boolean resistenciaaabrasion_mecanicas_tres_bool;
    /**
     * Abrasion has five named levels instead of numeric ranges. Each checked level requires the
     * stored text to equal that exact string.
     */
    Boolean resistenciaaabrasion_mecanicas_cuatro_bool;
    Boolean resistenciaaabrasion_mecanicas_cinco_bool;

    //Ductilidad Variables
    Boolean ductilidad_mecanicas_bool;
    Boolean ductilidad_mecanicas_uno_bool;
    Boolean ductilidad_mecanicas_dos_bool;
    Boolean ductilidad_mecanicas_tres_bool;

    //Calor específico Variables
    Boolean calor_termicas_bool;
    Boolean calor_termicas_uno_bool;
    Boolean calor_termicas_dos_bool;
    Boolean calor_termicas_tres_bool;

    //Dilatación lineal Variables
    Boolean dilatacion_termicas_bool;
    Boolean dilatacion_termicas_uno_bool;
    Boolean dilatacion_termicas_dos_bool;
    Boolean dilatacion_termicas_tres_bool;

    //Conductividad Variables
    Boolean conductividad_termicas_bool;
    Boolean conductividad_termicas_uno_bool;
    Boolean conductividad_termicas_dos_bool;
    Boolean conductividad_termicas_tres_bool;

    //Temperatura de Variables
    Boolean temperaturadefusion_termicas_bool;
    Boolean temperaturadefusion_termicas_uno_bool;
    Boolean temperaturadefusion_termicas_dos_bool;
    Boolean temperaturadefusion_termicas_tres_bool;

    //Resistividad eléctrica Variables
    Boolean resistividad_electricas_bool;
    Boolean resistividad_electricas_uno_bool;
    Boolean resistividad_electricas_dos_bool;
    Boolean resistividad_electricas_tres_bool;

    //Conductividad eléctrica Variables
    Boolean conductividad_electricas_bool;
    Boolean conductividad_electricas_uno_bool;
    Boolean conductividad_electricas_dos_bool;
    Boolean conductividad_electricas_tres_bool;

    //Reflectancia Variables
    Boolean reflectancia_opticas_bool;
    Boolean reflectancia_opticas_uno_bool;
    Boolean reflectancia_opticas_dos_bool;
    Boolean reflectancia_opticas_tres_bool;

    //Emisividad Variables
    Boolean emisividad_opticas_bool;
    Boolean emisividad_opticas_uno_bool;
    Boolean emisividad_opticas_dos_bool;
    Boolean emisividad_opticas_tres_bool;

    //Índice de color RA Variables
    Boolean indicedecolorra_opticas_bool;
    Boolean indicedecolorra_opticas_uno_bool;
    Boolean indicedecolorra_opticas_dos_bool;
    Boolean indicedecolorra_opticas_tres_bool;

    //Coeficiente de absorción acústica Variables
    Boolean coefdeabsorcionacustica_acusticas_bool;
    Boolean coefdeabsorcionacustica_acusticas_uno_bool;

    /* ____________________________________________________ */
    /* ______________FILTROS LOCAL ___________________ */

    private List<MaterialModel> applyLocalFilter(List<MaterialModel> listModels) {
        // Builds a new list and leaves the input untouched, so empty input gives an empty result.
        // A material is kept only if it passes every active filter.
        List<MaterialModel> finalList = new ArrayList<>();

        for (int i = 0; i < listModels.size(); i++) {

            MaterialModel materialModel = listModels.get(i);
            // Once this is false the range chain below is skipped, because && stops at the first
            // false operand.
            boolean isElegida = true;

            // The chemical filters need an exact, case-sensitive text match. A material with an
            // empty or missing value is dropped whenever the filter is on.
            if(enlaces_quimicas_bool) {
                if(TextUtils.isEmpty(materialModel.getConnection()) || !materialModel.getConnection().equals(enlaces_elegida_quimicas)) {
                    isElegida = false;
                }
            }

            if(oxidacion_quimicas_bool) {
                if(TextUtils.isEmpty(materialModel.getRusting_resitance()) || !materialModel.getRusting_resitance().equals(oxidacion_elegida_quimicas)) {
                    isElegida = false;
                }
            }



            // Each call passes the property's lower and upper bound. A material survives a
            // property only when filterMargins returns false for it. For example, density bounds 1
            // and 1.5 split values into below 1, 1 to 1.5 inclusive, and above 1.5.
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
                            1f, 100f, materialModel.getElastic_limit()) &&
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
        if (!filterApplied) {
            return false;
        }
        // Checked buckets combine so that failing any one of them excludes the material. The value
        // must therefore satisfy every checked bucket at once. If no bucket is checked, nothing is
        // excluded even when filterApplied is true.
        return filterLessThan(menor, valueSmaller, valueModel) ||
                filterBetween(intermedio, valueSmaller, valueBigger, valueModel) ||
                filterMoreThan(mayor, valueBigger, valueModel);
    }

    private boolean filterLessThan(boolean menor, float valueSmaller, Float valueModel) {
        if (!menor) {
            return false;
        }

        // A property with no value is excluded as soon as any bucket for it is checked.
        if (valueModel == null) {
            return true;
        }

        // The lower bound is exclusive here. With bounds 1 and 1.5, a value of 1.0 fails this
        // bucket but passes the between bucket.
        return !(valueModel < valueSmaller);
    }

    private boolean filterBetween(boolean intermedio, float valueSmaller, float valueBigger, Float valueModel) {
        if (!intermedio) {
            return false;
        }

        if (valueModel == null) {
            return true;
        }

        // Both bounds are inclusive, so 1.0 and 1.5 both count as between for density.
        return !(valueModel >= valueSmaller && valueModel <= valueBigger);
    }

    private boolean filterMoreThan(boolean mayor, float valueBigger, Float valueModel) {
        if (!mayor) {
            return false;
        }

        if (valueModel == null) {
            return true;
        }

        // The upper bound is exclusive here. With bounds 1 and 1.5, a value of 1.5 fails this
        // bucket and belongs to the between bucket.
        return !(valueModel > valueBigger);
    }

}
