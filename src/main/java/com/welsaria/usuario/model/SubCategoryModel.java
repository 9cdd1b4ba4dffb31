package com.welsaria.usuario.model;

/**
 * A document of the "subcategory" collection, the second level of the category menu.
 */
public class SubCategoryModel {

    String id;
    String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
