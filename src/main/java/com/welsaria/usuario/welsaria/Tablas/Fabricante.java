/*
 * Holds one record as an int code and twelve String fields, from NOMBRE_FABRICANTE and EMAIL
 * through DESCRIPCION and ATRIBUTOS. Fields are filled either all at once by the thirteen-argument
 * constructor or one by one through setters after the empty constructor. Every getter returns
 * exactly what was last stored, with no checks or conversion.
 */
package com.welsaria.usuario.welsaria.Tablas;

public class Fabricante {
    int COD_FABRICANTE;
    String NOMBRE_FABRICANTE,EMAIL,WEB,TELEFONO,FOTO, INSTAGRAM,FACEBOOK,TWITTER,LINKEDIN,YOUTUBE, DESCRIPCION,ATRIBUTOS;

    /**
     * Twelve String parameters in a row mean a swapped pair still compiles, so callers must follow
     * this parameter order exactly or values land in the wrong fields.
     */
    public Fabricante(int COD_FABRICANTE, String NOMBRE_FABRICANTE, String EMAIL, String WEB, String TELEFONO, String FOTO, String INSTAGRAM, String FACEBOOK, String TWITTER, String LINKEDIN, String YOUTUBE, String DESCRIPCION, String ATRIBUTOS) {
        this.COD_FABRICANTE = COD_FABRICANTE;
        this.NOMBRE_FABRICANTE = NOMBRE_FABRICANTE;
        this.EMAIL = EMAIL;
        this.WEB = WEB;
        this.TELEFONO = TELEFONO;
        this.FOTO = FOTO;
        this.INSTAGRAM = INSTAGRAM;
        this.FACEBOOK = FACEBOOK;
        this.TWITTER = TWITTER;
        this.LINKEDIN = LINKEDIN;
        this.YOUTUBE = YOUTUBE;
        this.DESCRIPCION = DESCRIPCION;
        this.ATRIBUTOS = ATRIBUTOS;
    }

    /**
     * The code starts at 0 and all twelve Strings start at null.
     */
    public Fabricante() {
    }

    public int getCOD_FABRICANTE() {
        return COD_FABRICANTE;
    }

    public void setCOD_FABRICANTE(int COD_FABRICANTE) {
        this.COD_FABRICANTE = COD_FABRICANTE;
    }

    public String getNOMBRE_FABRICANTE() {
        return NOMBRE_FABRICANTE;
    }

    public void setNOMBRE_FABRICANTE(String NOMBRE_FABRICANTE) {
        this.NOMBRE_FABRICANTE = NOMBRE_FABRICANTE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getWEB() {
        return WEB;
    }

    public void setWEB(String WEB) {
        this.WEB = WEB;
    }

    public String getTELEFONO() {
        return TELEFONO;
    }

    public void setTELEFONO(String TELEFONO) {
        this.TELEFONO = TELEFONO;
    }

    public String getFOTO() {
        return FOTO;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public String getINSTAGRAM() {
        return INSTAGRAM;
    }

    public void setINSTAGRAM(String INSTAGRAM) {
        this.INSTAGRAM = INSTAGRAM;
    }

    public String getFACEBOOK() {
        return FACEBOOK;
    }

    public void setFACEBOOK(String FACEBOOK) {
        this.FACEBOOK = FACEBOOK;
    }

    public String getTWITTER() {
        return TWITTER;
    }

    public void setTWITTER(String TWITTER) {
        this.TWITTER = TWITTER;
    }

    public String getLINKEDIN() {
        return LINKEDIN;
    }

    public void setLINKEDIN(String LINKEDIN) {
        this.LINKEDIN = LINKEDIN;
    }

    public String getYOUTUBE() {
        return YOUTUBE;
    }

    public void setYOUTUBE(String YOUTUBE) {
        this.YOUTUBE = YOUTUBE;
    }

    public String getDESCRIPCION() {
        return DESCRIPCION;
    }

    public void setDESCRIPCION(String DESCRIPCION) {
        this.DESCRIPCION = DESCRIPCION;
    }

    /**
     * ATRIBUTOS is a single String, separate from the int pairs held by Fabricante_Tiene_Atributo.
     * Nothing in this class keeps the two in step.
     */
    public String getATRIBUTOS() {
        return ATRIBUTOS;
    }

    public void setATRIBUTOS(String ATRIBUTOS) {
        this.ATRIBUTOS = ATRIBUTOS;
    }
}
