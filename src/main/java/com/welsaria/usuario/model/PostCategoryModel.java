package com.welsaria.usuario.model;

/**
 * A document of the "postcategory" collection, the third level of the category menu.
 */
public class PostCategoryModel {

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
