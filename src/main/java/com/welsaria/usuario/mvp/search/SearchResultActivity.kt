/*
 * Shows one item (a commercial reference, a manufacturer or a building) as a page in a ViewPager
 * with a cube rotation transition. The kind of item (accion) and its id come from intent extras on
 * an in-app launch, from the path of an ACTION_VIEW link, or from the saved state on recreation.
 * Once DataHelper reports its start-up data ready, addingFragmentsTOpagerAdapter picks the
 * adapter. A building is looked up at once and shown at once. Commercial references and
 * manufacturers are fetched from Firestore into the two lists, with the activity itself passed as
 * the DataCallback, and its initialDataReady builds the page from the first element.
 */
package com.welsaria.usuario.mvp.search

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.firebase.firestore.FirebaseFirestore
import com.welsaria.usuario.welsaria.Pager_bubbles.Pager_bubbles_edificio_adapter
import com.welsaria.usuario.welsaria.Pager_bubbles.Pager_bubbles_fabricante_adapter
import com.welsaria.usuario.welsaria.Pager_bubbles.Pager_bubbles_refcomercial_adapter
import com.welsaria.usuario.welsaria.Panatallas_finales.Edificio_grande
import com.welsaria.usuario.welsaria.Panatallas_finales.Fabricante_grande
import com.welsaria.usuario.welsaria.Panatallas_finales.RefComercial_grande
import com.welsaria.usuario.welsaria.R
import com.welsaria.usuario.welsaria.TransicionesTarjetaGrande.CubeOutRotationTransformation
import com.welsaria.usuario.model.CommercialReferenceModel
import com.welsaria.usuario.model.ManufacturerModel
import com.welsaria.usuario.util.DataCallback
import com.welsaria.usuario.util.DataHelper

class SearchResultActivity : AppCompatActivity(), DataCallback {

    /**
     * Filled by DataHelper.getCommercialReference. Only index 0 is shown, and an empty list in
     * initialDataReady closes the screen.
     */
    var commercialReferences: MutableList<CommercialReferenceModel> = ArrayList()
    /**
     * Filled by DataHelper.getManufacturer. As with commercialReferences, only the first element
     * is used and an empty list closes the screen.
     */
    var manufacturers: MutableList<ManufacturerModel> = ArrayList()
    /**
     * Expected to be "commercial_ref", "building" or "manufacturer". It picks both the adapter in
     * addingFragmentsTOpagerAdapter and the branch in initialDataReady, so the two must agree on
     * these strings.
     */
    var accion: String? = ""
    /**
     * For a link this is the last path segment: a path "/share/m/42" gives "42".
     */
    var id: String? = null
    var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * A single instance is shared by all three pager setups.
     */
    val cubeOutRotationTransformation = CubeOutRotationTransformation()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_result)

        // On recreation accion and id come back from the saved state, and the pager is built again.
        if (savedInstanceState == null) {
            // The "accion" extra marks an in-app launch. Without it, only an ACTION_VIEW intent
            // that carries data is accepted, and anything else finishes the activity.
            if (!intent.hasExtra("accion")) {
                // Opened from an app link: the path segment tells the kind of item
                val action = intent.action
                val data = intent.data
                if (Intent.ACTION_VIEW == action && data != null) {
                    try {
                        this.id = data.lastPathSegment
                    } catch (e: NumberFormatException) {
                        finish()
                    }
                    // The markers are tested in the order /m/, /b/, /r/, so a path holding several
                    // of them takes the first match. The manufacturer and building branches
                    // register and return at once, so the shared addFragmentsWhenReady call at the
                    // end runs only once; "/r/" falls through to that call.
                    if (data.path != null && data.path!!.contains("/m/")) {
                        accion = "manufacturer"
                        addFragmentsWhenReady()
                        return
                    }
                    if (data.path != null && data.path!!.contains("/b/")) {
                        accion = "building"
                        addFragmentsWhenReady()
                        return
                    }
                    if (data.path != null && data.path!!.contains("/r/")) {
                        accion = "commercial_ref"
                    } else {
                        // A link path with none of the three markers closes the screen.
                        finish()
                        return
                    }
                } else {
                    finish()
                    return
                }
            } else {
                // A missing "id" extra leaves id null, and that null is passed on to the
                // DataHelper lookups.
                accion = intent.getStringExtra("accion")
                id = intent.getStringExtra("id")
            }
        } else {
            accion = savedInstanceState.getString("accion")
            id = savedInstanceState.getString("id")
        }

        addFragmentsWhenReady()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are saved, so a recreated activity skips intent parsing and rebuilds the
        // pager from them.
        outState.putString("accion", accion)
        outState.putString("id", id)
    }

    /**
     * A share link may be the app's first screen: the pager is built once DataHelper's start-up
     * data is there, at once when it already is.
     */
    private fun addFragmentsWhenReady() = DataHelper.notifyOnReady(object : DataCallback {
        override fun initialDataReady() = addingFragmentsTOpagerAdapter()
    })

    private fun addingFragmentsTOpagerAdapter() {
        if (accion == null) return

        // An unknown accion matches no branch and leaves the pager empty.
        when (accion) {
            "commercial_ref" -> {
                // The adapter is created here but attached to the ViewPager only in
                // initialDataReady, after the fetch has filled the list.
                pagerAdapter = Pager_bubbles_refcomercial_adapter(supportFragmentManager)
                val db = FirebaseFirestore.getInstance()
                // The activity is passed as the callback, so the result is handled in
                // initialDataReady.
                DataHelper.getCommercialReference(commercialReferences, db, id, this)
            }

            "building" -> {
                pagerAdapter = Pager_bubbles_edificio_adapter(supportFragmentManager)
                // A building comes from DataHelper directly, with no fetch, so this branch
                // attaches the adapter right away. A null result closes the screen.
                val building = DataHelper.getBuilding(id)
                if (building == null) {
                    finish()
                    return
                }
                val edificio_grande = Edificio_grande(building)
                (pagerAdapter as Pager_bubbles_edificio_adapter).addFragments(edificio_grande)
                findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
                findViewById<ViewPager>(R.id.viewPager).setPageTransformer(true, cubeOutRotationTransformation)
                findViewById<ViewPager>(R.id.viewPager).currentItem = 0
            }

            "manufacturer" -> {
                pagerAdapter = Pager_bubbles_fabricante_adapter(supportFragmentManager)
                val db = FirebaseFirestore.getInstance()
                DataHelper.getManufacturer(manufacturers, db, id, this)
            }
        }
    }

    /**
     * This is the callback given to the two Firestore fetches. The start-up wait uses its own
     * anonymous callback instead, and for "building" this method does nothing.
     */
    override fun initialDataReady() {
        if (accion == "commercial_ref") {
            // No matching reference was found, so the screen is closed instead of showing an empty
            // pager.
            if (commercialReferences.size == 0) {
                finish()
                return
            }
            val comercial_grande = RefComercial_grande(commercialReferences[0])
            (pagerAdapter as Pager_bubbles_refcomercial_adapter).replaceFragments(comercial_grande)
            findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
            findViewById<ViewPager>(R.id.viewPager).setPageTransformer(true, cubeOutRotationTransformation)
            findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        } else if (accion == "manufacturer") {
            // Same rule as for commercial references: an empty result finishes the activity.
            if (manufacturers.size == 0) {
                finish()
                return
            }
            val fabricante_grande =
                Fabricante_grande(manufacturers[0], "ver fabricantes")
            (pagerAdapter as Pager_bubbles_fabricante_adapter).replaceFragments(fabricante_grande)
            findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
            findViewById<ViewPager>(R.id.viewPager).setPageTransformer(true, cubeOutRotationTransformation)
            findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        }
    }
}
