package com.welsaria.usuario.model;

/**
 * A document of the "subfamily" collection. family_id holds the document id of its family.
 */
public class SubFamilyModel {

    String id;
    String name;
    String family_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getFamily_id() {
        return family_id;
    }
}
