package com.welsaria.usuario.welsaria.Tablas;

/**
 * Element type of CategoriesPresenter.lista_referenciascomerciales; no member is read.
 */
public class ReferenciaComercial {
}
