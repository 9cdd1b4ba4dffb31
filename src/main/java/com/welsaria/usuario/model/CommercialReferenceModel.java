package com.welsaria.usuario.model;

import java.io.Serializable;
import java.util.List;

/**
 * A document of the "commercial_ref" collection. manufacturer_id and certificate_ids hold document
 * ids of "manufacturer" and "certificate"; photos holds image urls. Unset lists stay null.
 */
public class CommercialReferenceModel implements Serializable {

    String id;
    String name;
    String description;
    List<String> photos;
    String manufacturer_id;
    String website;
    List<String> certificate_ids;

    public CommercialReferenceModel() {
    }

    /**
     * Rebuilds a reference from a saved one; website and certificate_ids stay null.
     */
    public CommercialReferenceModel(String id, String name, String description, List<String> photos, String manufacturer_id) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.photos = photos;
        this.manufacturer_id = manufacturer_id;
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

    public String getDescription() {
        return description;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getManufacturer_id() {
        return manufacturer_id;
    }

    public String getWebsite() {
        return website;
    }

    public List<String> getCertificate_ids() {
        return certificate_ids;
    }
}
