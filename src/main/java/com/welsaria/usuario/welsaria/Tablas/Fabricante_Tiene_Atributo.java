/*
 * Holds three int codes: its own, a fabricante code and an atributo code, so one instance records
 * one pairing. Atributo stores its code as a String, so matching COD_ATRIBUTO_FK against it needs
 * a conversion between int and String.
 */
package com.welsaria.usuario.welsaria.Tablas;

public class Fabricante_Tiene_Atributo {
    int COD_FABRICANTE_TIENE_ATRIBUTOS, COD_FABRICANTE_FK, COD_ATRIBUTO_FK;

    public Fabricante_Tiene_Atributo(int COD_FABRICANTE_TIENE_ATRIBUTOS, int COD_FABRICANTE_FK, int COD_ATRIBUTO_FK) {
        this.COD_FABRICANTE_TIENE_ATRIBUTOS = COD_FABRICANTE_TIENE_ATRIBUTOS;
        this.COD_FABRICANTE_FK = COD_FABRICANTE_FK;
        this.COD_ATRIBUTO_FK = COD_ATRIBUTO_FK;
    }

    /**
     * All three codes start at 0 until they are set.
     */
    public Fabricante_Tiene_Atributo() {
    }

    public int getCOD_FABRICANTE_TIENE_ATRIBUTOS() {
        return COD_FABRICANTE_TIENE_ATRIBUTOS;
    }

    public void setCOD_FABRICANTE_TIENE_ATRIBUTOS(int COD_FABRICANTE_TIENE_ATRIBUTOS) {
        this.COD_FABRICANTE_TIENE_ATRIBUTOS = COD_FABRICANTE_TIENE_ATRIBUTOS;
    }

    public int getCOD_FABRICANTE_FK() {
        return COD_FABRICANTE_FK;
    }

    public void setCOD_FABRICANTE_FK(int COD_FABRICANTE_FK) {
        this.COD_FABRICANTE_FK = COD_FABRICANTE_FK;
    }

    public int getCOD_ATRIBUTO_FK() {
        return COD_ATRIBUTO_FK;
    }

    public void setCOD_ATRIBUTO_FK(int COD_ATRIBUTO_FK) {
        this.COD_ATRIBUTO_FK = COD_ATRIBUTO_FK;
    }
}
