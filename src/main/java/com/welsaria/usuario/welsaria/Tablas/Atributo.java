/*
 * Carries a String code and a String name. The empty constructor leaves both null, so the getters
 * return null until the fields are written by other code in this package.
 */
package com.welsaria.usuario.welsaria.Tablas;

public class Atributo {
    String cod_atributo, nombre_Atributo;
    public Atributo(String cod_atributo, String nombre_Atributo) {
        this.cod_atributo = cod_atributo;
        this.nombre_Atributo = nombre_Atributo;
    }

    public Atributo() {
    }

    public String getCod_atributo() {
        return cod_atributo;
    }

    public String getNombre_Atributo() {
        return nombre_Atributo;
    }
}
