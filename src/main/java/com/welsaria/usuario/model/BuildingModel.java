/*
 * Holds one building's record as text attributes, lists of related strings and a year, all read
 * through getters. Only id has a setter; the other fields are package-private, so they can be
 * assigned only by code in this package or by something that writes fields directly.
 */
package com.welsaria.usuario.model;

import java.util.List;

public class BuildingModel {

    String id;
    String code;
    String name;
    /**
     * Each list getter returns this exact list reference, so changes a caller makes to the
     * returned list show up in this object. A list that was never assigned stays null.
     */
    List<String> architects;
    List<String> awards;
    String builder;
    String description;
    String directory;
    String firm;
    List<String> images;
    List<String> external_commercial_reference_ids;
    String location;
    String photo_author;
    String purpose;
    String size;
    String url;
    /**
     * Primitive int, so an unset year reads as 0 rather than null, unlike the String and List
     * fields.
     */
    int year;

    public String getId() {
        return id;
    }

    /**
     * This is the only setter, so id is the one field code outside the package can change through
     * the class's methods.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<String> getArchitects() {
        return architects;
    }

    public List<String> getAwards() {
        return awards;
    }

    public String getBuilder() {
        return builder;
    }

    public String getDescription() {
        return description;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFirm() {
        return firm;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getExternal_commercial_reference_ids() {
        return external_commercial_reference_ids;
    }

    public String getLocation() {
        return location;
    }

    public String getPhoto_author() {
        return photo_author;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public int getYear() {
        return year;
    }
}
