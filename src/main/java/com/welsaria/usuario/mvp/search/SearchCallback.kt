package com.welsaria.usuario.mvp.search

import com.welsaria.usuario.model.search.SearchResult

/**
 * Receives the tapped search result; it is null when the holder was never bound.
 */
interface SearchCallback {
    fun onSelected(searchResult: SearchResult?)
}
