/*
 * Holds one saved commercial reference as plain strings, the shape CommercialReferenceDao writes
 * to and reads from its table. It has getters but no setters, so its values are fixed once it is
 * built. TABLE_NAME is shared with AppDatabase, which creates the table under it.
 */
package com.welsaria.usuario.db.model;

import java.io.Serializable;

/**
 * Row model for the "commercial_references" table: a commercial reference saved as a favourite.
 * photoUrl holds the photo list joined with commas.
 */
public class CommercialReferenceDBModel implements Serializable {
    public static final String TABLE_NAME = "commercial_references";

    private String id;
    private String name;
    private String description;
    private String photoUrl;
    private String manufacturerId;
    private String area;
    private String website;

    /**
     * CommercialReferenceDao passes the arguments in this order when reading a row. Every argument
     * is a String, so reordering them silently swaps fields.
     */
    public CommercialReferenceDBModel(String id, String name, String description, String photoUrl,
                                      String manufacturerId, String area, String website) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.photoUrl = photoUrl;
        this.manufacturerId = manufacturerId;
        this.area = area;
        this.website = website;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public String getArea() {
        return area;
    }

    public String getWebsite() {
        return website;
    }
}
