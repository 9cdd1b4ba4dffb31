/*
 * Holds three int codes: its own, a categoria code and a subcategoria code, so one instance
 * records one pairing between the two. It can be built whole, or built empty and then filled
 * through the setters.
 */
package com.welsaria.usuario.welsaria.Tablas;

public class Cat_tiene_subcat {

    int cod_cat_tiene_subcat, cod_categoria_fk, cod_subcategoria_fk;

    public Cat_tiene_subcat(int cod_cat_tiene_subcat, int cod_categoria_fk, int cod_subcategoria_fk) {
        this.cod_cat_tiene_subcat = cod_cat_tiene_subcat;
        this.cod_categoria_fk = cod_categoria_fk;
        this.cod_subcategoria_fk = cod_subcategoria_fk;
    }

    /**
     * Leaves all three codes at 0 until the setters are called.
     */
    public Cat_tiene_subcat() {
    }

    public int getCod_cat_tiene_subcat() {
        return cod_cat_tiene_subcat;
    }

    public void setCod_cat_tiene_subcat(int cod_cat_tiene_subcat) {
        this.cod_cat_tiene_subcat = cod_cat_tiene_subcat;
    }

    public int getCod_categoria_fk() {
        return cod_categoria_fk;
    }

    public void setCod_categoria_fk(int cod_categoria_fk) {
        this.cod_categoria_fk = cod_categoria_fk;
    }

    public int getCod_subcategoria_fk() {
        return cod_subcategoria_fk;
    }

    public void setCod_subcategoria_fk(int cod_subcategoria_fk) {
        this.cod_subcategoria_fk = cod_subcategoria_fk;
    }
}
