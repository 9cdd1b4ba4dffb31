package com.welsaria.usuario.model;

/**
 * A document of the "commercial_ref_external" collection: a product used in a building, listed
 * under its area and category names. manufacturer_id may be empty when the maker is not in the
 * catalogue.
 */
public class ExtermalCommercialReferenceModel {

    String id;
    public String name;
    public String manufacturer_id;
    String area_name;
    String characteristic_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getCharacteristic_name() {
        return characteristic_name;
    }
}
