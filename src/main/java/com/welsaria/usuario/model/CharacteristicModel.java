package com.welsaria.usuario.model;

/**
 * A document of the "characteristic" collection, the attributes manufacturers are listed by.
 */
public class CharacteristicModel {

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
