/*
 * Holds an int code, a name and an area code. Only the name has a setter, so both codes stay as
 * they were constructed.
 */
package com.welsaria.usuario.welsaria.Tablas;

public class Categoria {

    int cod_categoria, cod_area_fk;
    String nombre_categoria;

    public Categoria(int cod_categoria, String nombre_categoria, int cod_area_fk) {
        this.cod_categoria = cod_categoria;
        this.nombre_categoria = nombre_categoria;
        this.cod_area_fk = cod_area_fk;
    }

    /**
     * Both codes stay 0 and the name stays null. With no setters for the codes, only code in this
     * package can change them.
     */
    public Categoria() {
    }

    public int getCod_categoria() {
        return cod_categoria;
    }


    public String getNombre_categoria() {
        return nombre_categoria;
    }

    public void setNombre_categoria(String nombre_categoria) {
        this.nombre_categoria = nombre_categoria;
    }

    public int getCod_area_fk() {
        return cod_area_fk;
    }
}
