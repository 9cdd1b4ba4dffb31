/*
 * Holds an int code and a name given at construction. With no empty constructor and no setters,
 * only code in this package can change them afterwards.
 */
package com.welsaria.usuario.welsaria.Tablas;

public class Familia {
    int cod_familia;
    String nombre_familia;

    public Familia(int cod_familia, String nombre_familia) {
        this.cod_familia = cod_familia;
        this.nombre_familia = nombre_familia;
    }

    public int getCod_familia() {
        return cod_familia;
    }

    public String getNombre_familia() {
        return nombre_familia;
    }
}
