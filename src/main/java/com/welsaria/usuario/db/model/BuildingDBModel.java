/*
 * Holds one building's data as a flat record for the buildings table, with every field a String
 * except the numeric uid. One constructor takes the list-valued fields (photo URLs, architects,
 * awards, commercial references) and flattens each into a single string joined by DELIMITER. The
 * other constructor takes those fields already flattened and stores them unchanged. The getters
 * and setters read and replace fields with no checks, and Serializable lets instances be written
 * with Java serialization.
 */
package com.welsaria.usuario.db.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class BuildingDBModel implements Serializable {
    public static final String TABLE_NAME = "buildings";
    //constant used as separator between joined list values
    public static final String DELIMITER ="%20%";

    /**
     * Neither constructor assigns this, so it stays 0 until setUid is called.
     */
    private int uid;
    /**
     * Starts as the empty string, but both constructors overwrite it with their id argument, which
     * may be null.
     */
    private String id = "";
    private String name;
    private String description;
    private String year;
    /**
     * Holds every photo URL in one string, separated by DELIMITER, when built from a list.
     */
    private String photoUrl;
    private String firm;
    private String architects;
    private String location;
    private String awards;
    private String externalCommercialReferences;
    private String directory;
    private String purpose;
    private String photoAuthor;
    private String size;

    public BuildingDBModel(String id, String name, String description, String year,
                           List<String> photosUrl, String firm, List<String> architects, String location, List<String> awards, List<String> commercialReferences, String directory,
                           String purpose, String photoAuthor, String size){

        this.id=id;
        this.name=name;
        this.description=description;
        this.year=year;

        // A null list becomes the empty string, and an empty list also joins to the empty string,
        // so the two cases look the same afterwards; [x, y, z] gives x%20%y%20%z.
        this.photoUrl = photosUrl == null ? "" : TextUtils.join(DELIMITER, photosUrl);
        this.firm=firm;

        this.architects = architects == null ? "" : TextUtils.join(DELIMITER, architects);
        this.location=location;
        // Uses the same null handling as photoUrl, and the list goes into
        // externalCommercialReferences, which the flat-string constructor has no parameter for.
        this.externalCommercialReferences = commercialReferences == null ? "" : TextUtils.join(DELIMITER, commercialReferences);
        this.awards = awards == null ? "" : TextUtils.join(DELIMITER, awards);
        this.directory=directory;
        this.purpose=purpose;
        this.photoAuthor=photoAuthor;
        this.size=size;
    }



    /**
     * Stores each string exactly as passed, with no joining or null replacement;
     * externalCommercialReferences stays null here unless it is later set with
     * setExternalCommercialReferences.
     */
    public BuildingDBModel(String id, String name, String description, String year,
                           String photoUrl, String firm, String architects, String location, String awards, String directory,
                           String purpose, String photoAuthor, String size){
        this.id=id;
        this.name=name;
        this.description=description;
        this.year=year;
        this.photoUrl=photoUrl;
        this.firm=firm;
        this.architects=architects;
        this.location=location;
        this.awards=awards;
        this.directory=directory;
        this.purpose=purpose;
        this.photoAuthor=photoAuthor;
        this.size=size;
    }

    /**
     * Returns 0 for a record whose uid was never set.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Returns the joined string, so a caller that needs individual URLs must split it on
     * DELIMITER.
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getFirm() {
        return firm;
    }

    public void setFirm(String firm) {
        this.firm = firm;
    }

    public String getArchitects() {
        return architects;
    }

    public void setArchitects(String architects) {
        this.architects = architects;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPhotoAuthor() {
        return photoAuthor;
    }

    public void setPhotoAuthor(String photoAuthor) {
        this.photoAuthor = photoAuthor;
    }

    /**
     * Null for instances made by the flat-string constructor until the setter is called.
     */
    public String getExternalCommercialReferences() {
        return externalCommercialReferences;
    }

    public void setExternalCommercialReferences(String externalCommercialReferences) {
        this.externalCommercialReferences = externalCommercialReferences;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

}
