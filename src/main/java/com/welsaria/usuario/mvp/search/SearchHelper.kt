/*
 * Process-wide search cache: the first search with nothing cached loads the whole Firestore
 * "search" collection, flattens it into allSearchElements and reruns the query. Later searches
 * filter that cache by a lower-cased substring match on key and publish the matches through one
 * LiveData. The retry flag stops a second load when the fetched collection yields no entries.
 */
package com.welsaria.usuario.mvp.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.welsaria.usuario.model.search.FirebaseSearchDocument
import com.welsaria.usuario.model.search.SearchResult
import com.welsaria.usuario.util.analytics.AnalyticsUtils
import java.util.Locale

object SearchHelper {

    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    private val searchResult = MutableLiveData<MutableList<SearchResult>>()
    val allSearchElements = mutableListOf<SearchResult>()

    fun getSearchResult(): MutableLiveData<MutableList<SearchResult>> {
        return searchResult
    }

    private fun init(context: Context, query: String) {
        val docRef = db.collection("search")

        // A failed fetch publishes nothing and leaves the cache empty, so the next search fetches
        // again.
        docRef.get().addOnCompleteListener { task: Task<QuerySnapshot> ->

            if (task.isSuccessful) {
                allSearchElements.clear()
                for (document in task.result!!) {
                    val searchDocument = document.toObject(FirebaseSearchDocument::class.java)
                    // Lists are read by the same index, so each document's keys and names must be
                    // at least as long as its ids.
                    for (i in searchDocument.ids.indices) {
                        allSearchElements.add(
                            SearchResult(
                                searchDocument.ids[i],
                                searchDocument.type,
                                searchDocument.keys[i],
                                searchDocument.names[i]
                            )
                        )
                    }
                }

                search(context, query, true)
            }

        }

    }

    fun search(context: Context, query: String, retry: Boolean = false) {

        if (allSearchElements.isEmpty()) {
            if (!retry) {
                init(context, query)
            }
            return
        }

        val result = mutableListOf<SearchResult>()

        // Only the query is lowered; keys are compared as stored, so "Tor" matches the key "torre"
        // but not "Torre".
        val key = query.toLowerCase(Locale.ROOT)

        AnalyticsUtils.onSearch(context, query, key)

        for (searchElement in allSearchElements) {
            if (searchElement.key.contains(key))
                result.add(searchElement)
        }

        searchResult.value = result
    }
}
