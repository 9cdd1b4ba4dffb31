package com.welsaria.usuario.model;

/**
 * A document of the "area" collection. code is numeric text ("1" to "6"), the code the area
 * buttons select; id is the document id, set through setId after toObject.
 */
public class AreaModel {

    String id;
    String name;
    String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
