/*
 * Search screen: each edit of the input field runs SearchHelper.search, whose shared LiveData
 * result list this activity observes and pushes into the adapter. Tapping a result comes back
 * through onSelected, which opens SearchResultActivity for the three known types. The LiveData is
 * reset to an empty list on create, so a new screen starts blank.
 */
package com.welsaria.usuario.mvp.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsaria.usuario.welsaria.R
import com.welsaria.usuario.model.search.SearchResult

class SearchActivity : AppCompatActivity(), SearchCallback {

    /**
     * Built at construction with the activity as callback and an empty list; rows arrive later
     * through the observer.
     */
    private val searchAdapter = SearchAdapter(emptyList(), this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        findViewById<RecyclerView>(R.id.search_result).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.search_result).adapter = searchAdapter

        findViewById<EditText>(R.id.search_input).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every change, so each keystroke filters the whole cached list again;
                // while nothing is cached, the call only starts the load.
                doSearch(findViewById<EditText>(R.id.search_input).text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        findViewById<EditText>(R.id.search_input).requestFocus()

        // Cleared before observing so results left in the shared singleton by an earlier screen
        // are not shown.
        SearchHelper.getSearchResult().value = mutableListOf()
        SearchHelper.getSearchResult().observe(this, androidx.lifecycle.Observer { searchResult ->
            searchAdapter.updateList(searchResult)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun doSearch(text: String) {
        SearchHelper.search(this, text)
    }

    override fun onSelected(searchResult: SearchResult?) {
        if (searchResult != null) {
            val i = Intent(this, SearchResultActivity::class.java)
            // Only the three types that SearchHolder also labels open a screen; any other type
            // returns without navigating.
            when (searchResult.type) {
                "manufacturer" -> {
                    i.putExtra("id", searchResult.id)
                }
                "building" -> {
                    i.putExtra("id", searchResult.id)
                }
                "commercial_ref" -> {
                    i.putExtra("id", searchResult.id)
                }
                else -> return
            }
            // Extras are id plus accion holding the raw type string, for example "building".
            i.putExtra("accion", searchResult.type)
            startActivity(i)
        }
    }
}
