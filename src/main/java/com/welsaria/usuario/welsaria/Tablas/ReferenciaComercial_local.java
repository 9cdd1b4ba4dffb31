package com.welsaria.usuario.welsaria.Tablas;

/**
 * Element type of CategoriesPresenter.lista_referenciasComerciales_local; no member is read.
 */
public class ReferenciaComercial_local {
}
