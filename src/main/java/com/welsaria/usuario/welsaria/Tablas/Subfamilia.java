/*
 * Holds a subfamily's numeric code and name, both set by the constructor and read back through the
 * two getters.
 */
package com.welsaria.usuario.welsaria.Tablas;

public class Subfamilia {
    int cod_subfamilia;
    String nombre_subfamilia;

    public Subfamilia(int cod_subfamilia, String nombre_subfamilia) {
        this.cod_subfamilia = cod_subfamilia;
        this.nombre_subfamilia = nombre_subfamilia;
    }

    public int getCod_subfamilia() {
        return cod_subfamilia;
    }

    public String getNombre_subfamilia() {
        return nombre_subfamilia;
    }
}
