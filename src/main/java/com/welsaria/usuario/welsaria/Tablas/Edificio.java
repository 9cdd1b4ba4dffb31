/*
 * Holds one record as an int code and ten String fields, each kept as plain text with no parsing.
 * Every field has a getter and setter pair that stores or returns the value unchecked, so null and
 * empty strings pass through as given. Instances are filled either all at once by the
 * eleven-argument constructor or field by field after the empty one.
 */
package com.welsaria.usuario.welsaria.Tablas;

public class Edificio {
    int COD_EDIFICIO;
    String NOMBRE_EDIFICIO,FECHA, IMAGEN,ESTUDIO,ARQUITECTOS,LOCALIZACION,PREMIOS,MEMORIA,DIRECTORIO,CREDITOS_FOTOGRAFIA;

    /**
     * Nine String parameters follow the name, and they all share one type. Swapping two of them
     * still compiles and silently puts the values in the wrong fields, so callers must keep to
     * this order.
     */
    public Edificio(int COD_EDIFICIO, String NOMBRE_EDIFICIO, String FECHA, String IMAGEN, String ESTUDIO, String ARQUITECTOS, String LOCALIZACION, String PREMIOS, String MEMORIA, String DIRECTORIO, String CREDITOS_FOTOGRAFIA) {
        this.COD_EDIFICIO = COD_EDIFICIO;
        this.NOMBRE_EDIFICIO = NOMBRE_EDIFICIO;
        this.FECHA = FECHA;
        this.IMAGEN = IMAGEN;
        this.ESTUDIO = ESTUDIO;
        this.ARQUITECTOS = ARQUITECTOS;
        this.LOCALIZACION = LOCALIZACION;
        this.PREMIOS = PREMIOS;
        this.MEMORIA = MEMORIA;
        this.DIRECTORIO = DIRECTORIO;
        this.CREDITOS_FOTOGRAFIA = CREDITOS_FOTOGRAFIA;
    }

    /**
     * Leaves the code at 0 and every String null, so callers using this form must set each field
     * they later read.
     */
    public Edificio() {
    }

    public int getCOD_EDIFICIO() {
        return COD_EDIFICIO;
    }

    /**
     * There is no range check, so 0 or a negative value is stored as given.
     */
    public void setCOD_EDIFICIO(int COD_EDIFICIO) {
        this.COD_EDIFICIO = COD_EDIFICIO;
    }

    public String getNOMBRE_EDIFICIO() {
        return NOMBRE_EDIFICIO;
    }

    public void setNOMBRE_EDIFICIO(String NOMBRE_EDIFICIO) {
        this.NOMBRE_EDIFICIO = NOMBRE_EDIFICIO;
    }

    public String getFECHA() {
        return FECHA;
    }

    public void setFECHA(String FECHA) {
        this.FECHA = FECHA;
    }

    public String getIMAGEN() {
        return IMAGEN;
    }

    public void setIMAGEN(String IMAGEN) {
        this.IMAGEN = IMAGEN;
    }

    public String getESTUDIO() {
        return ESTUDIO;
    }

    public void setESTUDIO(String ESTUDIO) {
        this.ESTUDIO = ESTUDIO;
    }

    public String getARQUITECTOS() {
        return ARQUITECTOS;
    }

    public void setARQUITECTOS(String ARQUITECTOS) {
        this.ARQUITECTOS = ARQUITECTOS;
    }

    public String getLOCALIZACION() {
        return LOCALIZACION;
    }

    public void setLOCALIZACION(String LOCALIZACION) {
        this.LOCALIZACION = LOCALIZACION;
    }

    public String getPREMIOS() {
        return PREMIOS;
    }

    public void setPREMIOS(String PREMIOS) {
        this.PREMIOS = PREMIOS;
    }

    public String getMEMORIA() {
        return MEMORIA;
    }

    public void setMEMORIA(String MEMORIA) {
        this.MEMORIA = MEMORIA;
    }

    public String getDIRECTORIO() {
        return DIRECTORIO;
    }

    public void setDIRECTORIO(String DIRECTORIO) {
        this.DIRECTORIO = DIRECTORIO;
    }

    public String getCREDITOS_FOTOGRAFIA() {
        return CREDITOS_FOTOGRAFIA;
    }

    public void setCREDITOS_FOTOGRAFIA(String CREDITOS_FOTOGRAFIA) {
        this.CREDITOS_FOTOGRAFIA = CREDITOS_FOTOGRAFIA;
    }
}
