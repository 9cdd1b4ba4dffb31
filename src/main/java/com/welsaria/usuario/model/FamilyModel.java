package com.welsaria.usuario.model;

/**
 * A document of the "family" collection. code is the text "1" to "9" of Constants.FAMILIES.
 */
public class FamilyModel {

    String id;
    String code;
    String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
