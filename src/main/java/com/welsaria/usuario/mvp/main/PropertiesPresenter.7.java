package com.welsaria.usuario.mvp.main;

import android.graphics.Typeface;
import android.view.View;
import com.google.firebase.firestore.Query;

public class PropertiesPresenter {
    String enlaces_elegida_quimicas;
    String oxidacion_elegida_quimicas;
    Boolean oxidacion_quimicas_bool;
    Boolean enlaces_quimicas_bool;
    Boolean densidad_fisicas_bool;
    Boolean densidad_fisicas_uno_bool;
    Boolean densidad_fisicas_dos_bool;
    Boolean densidad_fisicas_tres_bool;
    Boolean mohs_fisicas_bool;
    Boolean mohs_fisicas_uno_bool;
    Boolean mohs_fisicas_dos_bool;
    Boolean mohs_fisicas_tres_bool;
    Boolean porosidad_fisicas_bool;
    Boolean porosidad_fisicas_uno_bool;
    Boolean porosidad_fisicas_dos_bool;
    Boolean porosidad_fisicas_tres_bool;
    Boolean agua_fisicas_bool;
    Boolean agua_fisicas_uno_bool;
    Boolean agua_fisicas_dos_bool;
    Boolean agua_fisicas_tres_bool;
    Boolean vapor_fisicas_bool;
    Boolean vapor_fisicas_uno_bool;
    Boolean vapor_fisicas_dos_bool;
    Boolean vapor_fisicas_tres_bool;
    Boolean compresion_mecanicas_bool;
    Boolean compresion_mecanicas_uno_bool;
    Boolean compresion_mecanicas_dos_bool;
    Boolean compresion_mecanicas_tres_bool;
    Boolean resistenciaatraccion_mecanicas_bool;
    Boolean resistenciaatraccion_mecanicas_uno_bool;
    Boolean resistenciaatraccion_mecanicas_dos_bool;
    Boolean resistenciaatraccion_mecanicas_tres_bool;
    Boolean modulodeyoung_mecanicas_bool;
    Boolean modulodeyoung_mecanicas_uno_bool;
    Boolean modulodeyoung_mecanicas_dos_bool;
    Boolean modulodeyoung_mecanicas_tres_bool;
    Boolean limiteelastico_mecanicas_bool;
    Boolean limiteelastico_mecanicas_uno_bool;
    Boolean limiteelastico_mecanicas_dos_bool;
    Boolean limiteelastico_mecanicas_tres_bool;
    Boolean resistenciaaabrasion_mecanicas_bool;
    Boolean resistenciaaabrasion_mecanicas_uno_bool;
    Boolean resistenciaaabrasion_mecanicas_dos_bool;
    Boolean resistenciaaabrasion_mecanicas_tres_bool;
    Boolean resistenciaaabrasion_mecanicas_cuatro_bool;
    Boolean resistenciaaabrasion_mecanicas_cinco_bool;
    Boolean ductilidad_mecanicas_bool;
    Boolean ductilidad_mecanicas_uno_bool;
    Boolean ductilidad_mecanicas_dos_bool;
    Boolean ductilidad_mecanicas_tres_bool;
    Boolean calor_termicas_bool;
    Boolean calor_termicas_uno_bool;
    Boolean calor_termicas_dos_bool;
    Boolean calor_termicas_tres_bool;
    Boolean dilatacion_termicas_bool;
    Boolean dilatacion_termicas_uno_bool;
    Boolean dilatacion_termicas_dos_bool;
    Boolean dilatacion_termicas_tres_bool;
    Boolean conductividad_termicas_bool;
    Boolean conductividad_termicas_uno_bool;
    Boolean conductividad_termicas_dos_bool;
    Boolean conductividad_termicas_tres_bool;
    Boolean temperaturadefusion_termicas_bool;
    Boolean temperaturadefusion_termicas_uno_bool;
    Boolean temperaturadefusion_termicas_dos_bool;
    Boolean temperaturadefusion_termicas_tres_bool;
    Boolean resistividad_electricas_bool;
    Boolean resistividad_electricas_uno_bool;
    Boolean resistividad_electricas_dos_bool;
    Boolean resistividad_electricas_tres_bool;
    Boolean conductividad_electricas_bool;
    Boolean conductividad_electricas_uno_bool;
    Boolean conductividad_electricas_dos_bool;
    Boolean conductividad_electricas_tres_bool;
    Boolean reflectancia_opticas_bool;
    Boolean reflectancia_opticas_uno_bool;
    Boolean reflectancia_opticas_dos_bool;
    Boolean reflectancia_opticas_tres_bool;
    Boolean emisividad_opticas_bool;
    Boolean emisividad_opticas_uno_bool;
    Boolean emisividad_opticas_dos_bool;
    Boolean emisividad_opticas_tres_bool;
    Boolean indicedecolorra_opticas_bool;
    Boolean indicedecolorra_opticas_uno_bool;
    Boolean indicedecolorra_opticas_dos_bool;
    Boolean indicedecolorra_opticas_tres_bool;
    Boolean color_opticas_bool;
    Boolean coefdeabsorcionacustica_acusticas_bool;
    Boolean coefdeabsorcionacustica_acusticas_uno_bool;
    Boolean emisionesdeco2_medioambientales_bool;

    // Applies the first selected property filter to the query; null when none is selected.
    private Query prepareQuery(Query initialQuery) {
        // Blocks are checked in a fixed priority order and the first matching flag returns, so at
        // most one filter is ever applied. If several groups are on, the earliest block wins and
        // the rest are ignored, so reordering these blocks changes which filter the user gets.
        // Each flag is a boxed Boolean used directly in an if, so any flag reached before a return
        // must be non-null or the check throws NullPointerException.
        if (enlaces_quimicas_bool) {
            // Equality match, so the chosen value must equal the stored "connection" string
            // exactly, including case and spacing.
            return initialQuery.whereEqualTo("connection", enlaces_elegida_quimicas);
        }
        // Only reached when the bonding filter is off; with both chemical filters on, this one
        // never applies.
        if (oxidacion_quimicas_bool) {
            return initialQuery.whereEqualTo("rusting_resitance", oxidacion_elegida_quimicas);
        }
        // Banded groups use three sub-flags. The uno band is strictly below the low bound, dos is
        // inclusive at both ends, and tres is strictly above the high bound. If the group flag is
        // on but no sub-flag is set, nothing returns here and checking moves on to the next group.
        if (densidad_fisicas_bool) {
            if (densidad_fisicas_uno_bool) {
                // For example, an avg_density of 0.99 falls here, 1 and 1.5 fall in the dos band,
                // and 1.51 falls in the tres band.
                return initialQuery.whereLessThan("avg_density", 1);
            } else if (densidad_fisicas_dos_bool) {
                // Each where call returns a new Query, so initialQuery stays unfiltered. Both
                // bounds apply to the same field, which Firestore accepts as a single range
                // filter.
                return initialQuery.whereGreaterThanOrEqualTo("avg_density", 1).whereLessThanOrEqualTo("avg_density", 1.5);
            } else if (densidad_fisicas_tres_bool) {
                return initialQuery.whereGreaterThan("avg_density", 1.5);
            }
        }
        // Bounds are 5 and 7 on avg_hardness. A value of exactly 5 or 7 lands in the middle band,
        // and 7.1 lands in the high band.
        if (mohs_fisicas_bool) {
            if (mohs_fisicas_uno_bool) {
                return initialQuery.whereLessThan("avg_hardness", 5);
            } else if (mohs_fisicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("avg_hardness", 5).whereLessThanOrEqualTo("avg_hardness", 7);
            } else if (mohs_fisicas_tres_bool) {
                return initialQuery.whereGreaterThan("avg_hardness", 7);
            }
        }
        // Bounds are 1 and 15 on avg_porosity. For example, 0.5 matches uno, 10 matches dos and 20
        // matches tres.
        if (porosidad_fisicas_bool) {
            if (porosidad_fisicas_uno_bool) {
                return initialQuery.whereLessThan("avg_porosity", 1);
            } else if (porosidad_fisicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("avg_porosity", 1).whereLessThanOrEqualTo("avg_porosity", 15);
            } else if (porosidad_fisicas_tres_bool) {
                return initialQuery.whereGreaterThan("avg_porosity", 15);
            }
        }
        // Bounds are 1 and 2 on avg_water_absorption, so 1.5 matches the middle band.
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
                return initialQuery.whereGreaterThanOrEqualTo("dif_vapor_resitance", 30).whereLessThanOrEqualTo("dif_vapor_resitance", 30);
            } else if (vapor_fisicas_tres_bool) {
                return initialQuery.whereGreaterThan("dif_vapor_resitance", 30);
            }
        }
        // The compression, traction, Young, elastic-limit, ductility and resistivity groups all
        // share bounds 1 and 100. For example, 50 matches dos and 150 matches tres.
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
        // Unlike the numeric groups, this group has five levels matched by exact label. The stored
        // field must hold one of these strings verbatim, including the space in "muy buena", or no
        // document matches.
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
        // Bounds are 100 and 500 on specific_heat. A value of 100 matches the middle band, and 99
        // matches the low band.
        if (calor_termicas_bool) {
            if (calor_termicas_uno_bool) {
                return initialQuery.whereLessThan("specific_heat", 100);
            } else if (calor_termicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("specific_heat", 100).whereLessThanOrEqualTo("specific_heat", 500);
            } else if (calor_termicas_tres_bool) {
                return initialQuery.whereGreaterThan("specific_heat", 500);
            }
        }
        // Thermal conductivity is checked before thermal expansion, so with both on, this one
        // applies. Bounds are 0.5 and 2, so 1 matches dos.
        if (conductividad_termicas_bool) {
            if (conductividad_termicas_uno_bool) {
                return initialQuery.whereLessThan("thermal_conduction", 0.5);
            } else if (conductividad_termicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("thermal_conduction", 0.5).whereLessThanOrEqualTo("thermal_conduction", 2);
            } else if (conductividad_termicas_tres_bool) {
                return initialQuery.whereGreaterThan("thermal_conduction", 2);
            }
        }
        // Bounds are 1 and 10 on lineal_thermal_expansion. For example, 12 matches tres.
        if (dilatacion_termicas_bool) {
            if (dilatacion_termicas_uno_bool) {
                return initialQuery.whereLessThan("lineal_thermal_expansion", 1);
            } else if (dilatacion_termicas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("lineal_thermal_expansion", 1).whereLessThanOrEqualTo("lineal_thermal_expansion", 10);
            } else if (dilatacion_termicas_tres_bool) {
                return initialQuery.whereGreaterThan("lineal_thermal_expansion", 10);
            }
        }
        // Bounds are 100 and 500 on fusion_temp, the same cut points as specific_heat.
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
                return initialQuery.whereLessThan("conductivity", 0.1);
            } else if (conductividad_electricas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("conductivity", 0.01).whereLessThanOrEqualTo("conductivity", 0.1);
            } else if (conductividad_electricas_tres_bool) {
                return initialQuery.whereGreaterThan("conductivity", 0.1);
            }
        }
        // Bounds are 40 and 60 on reflect. For example, 50 matches dos and 61 matches tres.
        if (reflectancia_opticas_bool) {
            if (reflectancia_opticas_uno_bool) {
                return initialQuery.whereLessThan("reflect", 40);
            } else if (reflectancia_opticas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("reflect", 40).whereLessThanOrEqualTo("reflect", 60);
            } else if (reflectancia_opticas_tres_bool) {
                return initialQuery.whereGreaterThan("reflect", 60);
            }
        }
        // Bounds are 0.01 and 0.1 on emissivity. For example, 0.05 matches dos and 0.005 matches
        // uno.
        if (emisividad_opticas_bool) {
            if (emisividad_opticas_uno_bool) {
                return initialQuery.whereLessThan("emissivity", 0.01);
            } else if (emisividad_opticas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("emissivity", 0.01).whereLessThanOrEqualTo("emissivity", 0.1);
            } else if (emisividad_opticas_tres_bool) {
                return initialQuery.whereGreaterThan("emissivity", 0.1);
            }
        }
        // Bounds are 60 and 80 on color_index. A value of 80 matches the middle band, and 81
        // matches the high band.
        if (indicedecolorra_opticas_bool) {
            if (indicedecolorra_opticas_uno_bool) {
                return initialQuery.whereLessThan("color_index", 60);
            } else if (indicedecolorra_opticas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("color_index", 60).whereLessThanOrEqualTo("color_index", 80);
            } else if (indicedecolorra_opticas_tres_bool) {
                return initialQuery.whereGreaterThan("color_index", 80);
            }
        }
        if (color_opticas_bool) {
        }
        // Bounds are 0.1 and 0.2 on acoustics_absorption_coef. For example, 0.15 matches dos.
        if (coefdeabsorcionacustica_acusticas_bool) {
            if (coefdeabsorcionacustica_acusticas_uno_bool) {
                return initialQuery.whereLessThan("acoustics_absorption_coef", 0.1);
            } else if (coefdeabsorcionacustica_acusticas_dos_bool) {
                return initialQuery.whereGreaterThanOrEqualTo("acoustics_absorption_coef", 0.1).whereLessThanOrEqualTo("acoustics_absorption_coef", 0.2);
            } else if (coefdeabsorcionacustica_acusticas_tres_bool) {
                return initialQuery.whereGreaterThan("acoustics_absorption_coef", 0.2);
            }
        }
        // Last in priority, so this group applies only when every group above is off or has no
        // sub-flag set.
        if (emisionesdeco2_medioambientales_bool) {
            if (emisionesdeco2_medioambientales_bool_uno) {
                return initialQuery.whereLessThan("co2_emission", 0.1);
            } else if (emisionesdeco2_medioambientales_bool_dos) {
                return initialQuery.whereGreaterThanOrEqualTo("co2_emission", 0.1).whereLessThanOrEqualTo("co2_emission", 0.2);
            } else if (emisionesdeco2_medioambientales_bool_tres) {
                return initialQuery.whereGreaterThan("co2_emission", 0.2);
            }
        }
        // Also reached when a group flag is on but none of its sub-flags is. Callers must handle
        // null rather than running it as a query.
        return null;
    }

    /**
     * Only the found-materials label gets the light face; every other label gets futura. Every
     * label must already be bound when this runs, since each line dereferences it.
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

    public void updateMaterialText(String texto) {
        txtmaterialesencontrados.setText(texto);
    }

    public void updateMaterialCountText(String text) {
        txtnumerodemateriales.setText(text);
    }

    /**
     * INVISIBLE hides the bar but keeps its layout space, so surrounding views do not shift the
     * way they would with GONE.
     */
    public void esconderProgressBar() {
        pbprecargademateriales.setVisibility(View.INVISIBLE);
    }
}
