/*
 * RecyclerView adapter over its own copy of the results list; updateList replaces every row at
 * once, addToList appends one, and each row's holder reports taps to the given listener.
 */
package com.welsaria.usuario.mvp.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsaria.usuario.welsaria.R
import com.welsaria.usuario.model.search.SearchResult

class SearchAdapter(results: List<SearchResult>, val listener: SearchCallback): RecyclerView.Adapter<SearchHolder>() {

    private val results: MutableList<SearchResult>

    init {
        // Copies the input, so later changes by the caller do not alter the rows without a notify.
        this.results = ArrayList(results)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        return SearchHolder(parent.context, LayoutInflater
            .from(parent.context).inflate(R.layout.holder_search_result, parent, false), listener)
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        holder.onBind(results[position])
    }

    override fun getItemCount(): Int {
        return results.size
    }

    internal fun updateList(results: List<SearchResult>) {
        this.results.clear()
        this.results.addAll(results)
        // Full refresh, because the new list may differ in size and order.
        notifyDataSetChanged()
    }

    internal fun addToList(searchResult: SearchResult) {
        results.add(searchResult)
        notifyItemInserted(results.size - 1)
    }
}
