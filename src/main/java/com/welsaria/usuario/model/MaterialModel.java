/*
 * Holds one material's descriptive data and measured properties as a plain mutable record.
 * Identifiers and text attributes are Strings, and numeric properties are boxed Floats. Every
 * field is public and also has a matching getter and setter that read or assign it directly. Both
 * access paths therefore see the same state, and neither adds any checks. Because the numbers are
 * Float rather than float, any of them can be null, which is how an unset value shows up.
 */
package com.welsaria.usuario.model;

public class MaterialModel {
    /**
     * Public like every field here, so code can assign it without going through setId; either way
     * the same field changes.
     */
    public String id;
    public String name;

    public String code;
    /**
     * Stored as given; nothing in this class looks it up or checks it against another record.
     */
    public String subfamily_id;
    public String connection;
    /**
     * A String rather than a Float, so its value is not limited to a number. The same holds for
     * connection, abrasion_resitance and color.
     */
    public String rusting_resitance;
    /**
     * The min, avg and max fields of each property are independent. Each setter assigns only its
     * own field, so the three keep whatever values callers give them. For example, setting min to
     * 5 and max to 3 leaves both exactly as set.
     */
    public Float min_density;
    public Float avg_density;
    public Float max_density;
    public Float min_hardness;
    public Float avg_hardness;
    public Float max_hardness;
    public Float min_porosity;
    public Float avg_porosity;
    public Float max_porosity;
    public Float min_water_absorption;
    public Float  avg_water_absorption;
    public Float max_water_absorption;
    /**
     * A single value with no min/avg/max fields, like each property from ductility down to
     * co2_emission.
     */
    public Float dif_vapor_resitance;
    public Float min_compression_resitance;
    public Float avg_compression_resitance;
    public Float max_compression_resitance;
    public Float min_traction_resitance;
    public Float avg_traction_resitance;
    public Float max_traction_resitance;
    public Float min_young_unit;
    public Float avg_young_unit;
    public Float max_young_unit;
    public String abrasion_resitance;
    public Float ductility;
    public Float elastic_limit;
    public Float specific_heat;
    public Float thermal_conduction;
    public Float lineal_thermal_expansion;
    public Float fusion_temp;
    public Float resistivity;
    public Float conductivity;
    public Float reflect;
    public Float emissivity;
    public Float color_index;
    /**
     * Kept separately from color_index; setting one leaves the other unchanged.
     */
    public String color;
    public Float acoustics_absorption_coef;
    public Float co2_emission;

    public String getId() {
        return id;
    }

    /**
     * Overwrites the id without comparing it to the old one. equals and hashCode are not
     * overridden here, so two objects with the same id still compare as different objects.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw reference, which is null until something assigns it.
     */
    public String getSubfamily_id() {
        return subfamily_id;
    }

    public void setSubfamily_id(String subfamily_id) {
        this.subfamily_id = subfamily_id;
    }

    public String getConnection() {
        return connection;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public String getRusting_resitance() {
        return rusting_resitance;
    }

    public void setRusting_resitance(String rusting_resitance) {
        this.rusting_resitance = rusting_resitance;
    }

    /**
     * Returns the field itself, which may be null. Unboxing it, as in float d = getMin_density()
     * on a new object, throws NullPointerException, so callers needing a primitive must test for
     * null first.
     */
    public Float getMin_density() {
        return min_density;
    }

    /**
     * Accepts null, which puts the value back into the unset state a new object starts with.
     */
    public void setMin_density(Float min_density) {
        this.min_density = min_density;
    }

    public Float getAvg_density() {
        return avg_density;
    }

    public void setAvg_density(Float avg_density) {
        this.avg_density = avg_density;
    }

    public Float getMax_density() {
        return max_density;
    }

    public void setMax_density(Float max_density) {
        this.max_density = max_density;
    }

    public Float getMin_hardness() {
        return min_hardness;
    }

    public void setMin_hardness(Float min_hardness) {
        this.min_hardness = min_hardness;
    }

    public Float getAvg_hardness() {
        return avg_hardness;
    }

    public void setAvg_hardness(Float avg_hardness) {
        this.avg_hardness = avg_hardness;
    }

    public Float getMax_hardness() {
        return max_hardness;
    }

    public void setMax_hardness(Float max_hardness) {
        this.max_hardness = max_hardness;
    }

    public Float getMin_porosity() {
        return min_porosity;
    }

    public void setMin_porosity(Float min_porosity) {
        this.min_porosity = min_porosity;
    }

    public Float getAvg_porosity() {
        return avg_porosity;
    }

    public void setAvg_porosity(Float avg_porosity) {
        this.avg_porosity = avg_porosity;
    }

    public Float getMax_porosity() {
        return max_porosity;
    }

    public void setMax_porosity(Float max_porosity) {
        this.max_porosity = max_porosity;
    }

    public Float getMin_water_absorption() {
        return min_water_absorption;
    }

    public void setMin_water_absorption(Float min_water_absorption) {
        this.min_water_absorption = min_water_absorption;
    }

    /**
     * Like every Float getter here, this gives back exactly what was last stored, with no default
     * substituted for null.
     */
    public Float getAvg_water_absorption() {
        return avg_water_absorption;
    }

    public void setAvg_water_absorption(Float avg_water_absorption) {
        this.avg_water_absorption = avg_water_absorption;
    }

    public Float getMax_water_absorption() {
        return max_water_absorption;
    }

    public void setMax_water_absorption(Float max_water_absorption) {
        this.max_water_absorption = max_water_absorption;
    }

    public Float getDif_vapor_resitance() {
        return dif_vapor_resitance;
    }

    public void setDif_vapor_resitance(Float dif_vapor_resitance) {
        this.dif_vapor_resitance = dif_vapor_resitance;
    }

    public Float getMin_compression_resitance() {
        return min_compression_resitance;
    }

    /**
     * Takes any Float, including negative values or NaN; the value is stored as is.
     */
    public void setMin_compression_resitance(Float min_compression_resitance) {
        this.min_compression_resitance = min_compression_resitance;
    }

    public Float getAvg_compression_resitance() {
        return avg_compression_resitance;
    }

    public void setAvg_compression_resitance(Float avg_compression_resitance) {
        this.avg_compression_resitance = avg_compression_resitance;
    }

    public Float getMax_compression_resitance() {
        return max_compression_resitance;
    }

    public void setMax_compression_resitance(Float max_compression_resitance) {
        this.max_compression_resitance = max_compression_resitance;
    }

    public Float getMin_traction_resitance() {
        return min_traction_resitance;
    }

    public void setMin_traction_resitance(Float min_traction_resitance) {
        this.min_traction_resitance = min_traction_resitance;
    }

    public Float getAvg_traction_resitance() {
        return avg_traction_resitance;
    }

    public void setAvg_traction_resitance(Float avg_traction_resitance) {
        this.avg_traction_resitance = avg_traction_resitance;
    }

    public Float getMax_traction_resitance() {
        return max_traction_resitance;
    }

    public void setMax_traction_resitance(Float max_traction_resitance) {
        this.max_traction_resitance = max_traction_resitance;
    }

    public Float getMin_young_unit() {
        return min_young_unit;
    }

    public void setMin_young_unit(Float min_young_unit) {
        this.min_young_unit = min_young_unit;
    }

    public Float getAvg_young_unit() {
        return avg_young_unit;
    }

    public void setAvg_young_unit(Float avg_young_unit) {
        this.avg_young_unit = avg_young_unit;
    }

    public Float getMax_young_unit() {
        return max_young_unit;
    }

    public void setMax_young_unit(Float max_young_unit) {
        this.max_young_unit = max_young_unit;
    }

    /**
     * Returns text, so it cannot be compared numerically with the Float properties without
     * parsing.
     */
    public String getAbrasion_resitance() {
        return abrasion_resitance;
    }

    public void setAbrasion_resitance(String abrasion_resitance) {
        this.abrasion_resitance = abrasion_resitance;
    }

    public Float getDuctility() {
        return ductility;
    }

    public void setDuctility(Float ductility) {
        this.ductility = ductility;
    }

    public Float getElastic_limit() {
        return elastic_limit;
    }

    public void setElastic_limit(Float elastic_limit) {
        this.elastic_limit = elastic_limit;
    }

    public Float getSpecific_heat() {
        return specific_heat;
    }

    public void setSpecific_heat(Float specific_heat) {
        this.specific_heat = specific_heat;
    }

    public Float getThermal_conduction() {
        return thermal_conduction;
    }

    public void setThermal_conduction(Float thermal_conduction) {
        this.thermal_conduction = thermal_conduction;
    }

    public Float getLineal_thermal_expansion() {
        return lineal_thermal_expansion;
    }

    public void setLineal_thermal_expansion(Float lineal_thermal_expansion) {
        this.lineal_thermal_expansion = lineal_thermal_expansion;
    }

    public Float getFusion_temp() {
        return fusion_temp;
    }

    public void setFusion_temp(Float fusion_temp) {
        this.fusion_temp = fusion_temp;
    }

    /**
     * resistivity and conductivity are set independently, and neither setter derives the other.
     * For example, setting resistivity to 2 leaves conductivity unchanged rather than making it
     * 0.5.
     */
    public Float getResistivity() {
        return resistivity;
    }

    public void setResistivity(Float resistivity) {
        this.resistivity = resistivity;
    }

    public Float getConductivity() {
        return conductivity;
    }

    public void setConductivity(Float conductivity) {
        this.conductivity = conductivity;
    }

    public Float getReflect() {
        return reflect;
    }

    public void setReflect(Float reflect) {
        this.reflect = reflect;
    }

    public Float getEmissivity() {
        return emissivity;
    }

    public void setEmissivity(Float emissivity) {
        this.emissivity = emissivity;
    }

    /**
     * A Float that is stored apart from the color String; the two are never synchronised by this
     * class.
     */
    public Float getColor_index() {
        return color_index;
    }

    public void setColor_index(Float color_index) {
        this.color_index = color_index;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Float getAcoustics_absorption_coef() {
        return acoustics_absorption_coef;
    }

    public void setAcoustics_absorption_coef(Float acoustics_absorption_coef) {
        this.acoustics_absorption_coef = acoustics_absorption_coef;
    }

    public Float getCo2_emission() {
        return co2_emission;
    }

    /**
     * Like every setter here, it assigns the reference directly, so a later getter returns the
     * same Float instance that was passed in.
     */
    public void setCo2_emission(Float co2_emission) {
        this.co2_emission = co2_emission;
    }
}
