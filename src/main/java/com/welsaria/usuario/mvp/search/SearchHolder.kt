/*
 * Row view for one search result: onBind stores the result and fills in the name plus a Spanish
 * label for the type, and a click on the row sends the stored result to the listener.
 */
package com.welsaria.usuario.mvp.search

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsaria.usuario.welsaria.R
import com.welsaria.usuario.model.search.SearchResult

class SearchHolder(private val _context: Context, itemView: View,
                   private val listener: SearchCallback): RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * Null until the first bind.
     */
    var searchResult: SearchResult? = null

    init {
        itemView.setOnClickListener(this)
    }

    fun onBind(searchResult: SearchResult) {
        this.searchResult = searchResult

        itemView.findViewById<TextView>(R.id.name).text = searchResult.name

        // Types outside the three known ones get an empty label.
        itemView.findViewById<TextView>(R.id.type).text = when(searchResult.type) {
            "manufacturer" -> "Fabricante"
            "building" -> "Edificio"
            "commercial_ref" -> "Referencia comercial"
            else -> ""
        }
    }

    override fun onClick(v: View) {
        listener.onSelected(searchResult)
    }

}
