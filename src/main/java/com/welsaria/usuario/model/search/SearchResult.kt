/*
 * One flattened search entry; key is matched, name is shown.
 */
package com.welsaria.usuario.model.search

class SearchResult(val id: String, val type: String, val key: String, val name: String)
