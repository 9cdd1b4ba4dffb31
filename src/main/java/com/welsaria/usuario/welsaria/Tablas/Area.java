/*
 * Holds an int code and a name, set once through the constructor and read through getters, with a
 * toString for readable output.
 */
package com.welsaria.usuario.welsaria.Tablas;

public class Area {
    int cod_area;
    String nombre_area;

    public Area(int cod_area, String nombre_area) {
        this.cod_area = cod_area;
        this.nombre_area = nombre_area;
    }

    public int getCod_area() {
        return cod_area;
    }

    public String getNombre_area() {
        return nombre_area;
    }

    @Override
    public String toString() {
        // For code 3 and name Norte this yields Area{cod_area=3, nombre_area='Norte'}, and a null
        // name prints as null.
        return "Area{" +
                "cod_area=" + cod_area +
                ", nombre_area='" + nombre_area + '\'' +
                '}';
    }
}
