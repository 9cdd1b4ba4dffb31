/*
 * Single-method listener whose implementers react when initial data is reported ready.
 */
package com.welsaria.usuario.util;

public interface DataCallback {
    void initialDataReady();
}
