/*
 * Records Firebase Analytics events for sharing, content selection and search, and for sharing
 * also opens the system share chooser with plain text. A single FirebaseAnalytics instance is kept
 * in the companion object and created lazily by whichever method runs first. It uses the caller's
 * context, or BaseApplication's application context when the caller passes null. Each method fills
 * a Bundle with FirebaseAnalytics.Param keys and logs one event.
 */
package com.welsaria.usuario.util.analytics

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.welsaria.usuario.BaseApplication

class AnalyticsUtils {

    companion object {
        /**
         * Shared by all three methods and set on the first call. Any later call reuses it,
         * whatever context that call passes.
         */
        private var firebaseAnalytics: FirebaseAnalytics? = null

        fun share(context: Context?, text: String, id: String, name: String, type: String) {
            // A null context falls back to the application context, which also changes how the
            // share intent is started below.
            val localContext = context ?: BaseApplication.getAppContext()

            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(localContext)
            }
            if (firebaseAnalytics != null) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
                // The same type string is logged as both the content type and the share method.
                bundle.putString(FirebaseAnalytics.Param.METHOD, type)
                firebaseAnalytics!!.logEvent("share", bundle)
            }
            // The send intent is started after the logging step, whether or not an event was
            // logged.
            val intent_send = Intent()
            intent_send.action = Intent.ACTION_SEND
            intent_send.putExtra(Intent.EXTRA_TEXT, text)
            intent_send.type = "text/plain"
            // The application context is not an Activity and needs a new task
            if (context == null) {
                intent_send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            localContext.startActivity(intent_send)
        }

        fun selectItem(context: Context?, id: String, name: String, type: String) {
            val localContext = context ?: BaseApplication.getAppContext()

            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(localContext)
            }
            if (firebaseAnalytics != null) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
                // Only logs the event; unlike share, it starts no activity.
                firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            }
        }

        fun onSearch(context: Context?, query: String, plainQuery: String) {
            val localContext = context ?: BaseApplication.getAppContext()

            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(localContext)
            }
            if (firebaseAnalytics != null) {
                val bundle = Bundle()
                // Both forms are joined into one term: query "Hormigón" with plainQuery "hormigon"
                // is logged as "Hormigón (hormigon)".
                bundle.putString(
                    FirebaseAnalytics.Param.SEARCH_TERM,
                    "$query ($plainQuery)"
                )
                firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
            }
        }
    }
}
