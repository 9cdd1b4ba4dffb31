package com.welsaria.usuario.model;

/**
 * A document of the "certificate" collection; photo_url is the logo shown beside the name.
 */
public class CertificateModel {

    String id;
    String name;
    String photo_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_url() {
        return photo_url;
    }
}
