package com.welsaria.usuario.model;

/**
 * A document of the "category" collection. area_id holds the document id of its area.
 */
public class CategoryModel {

    String id;
    String name;
    String area_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the area_id key; the only getter here not spelled like its key.
     */
    public String getAreaId() {
        return area_id;
    }
}
