// Stand-in for Firebase Analytics: a small working replacement written for this app. It sends
// nothing anywhere; each event is written to android.util.Log with the values of its bundle.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
        public static final String METHOD = "method";
        public static final String SEARCH_TERM = "search_term";
    }

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
        public static final String SEARCH = "search";
    }

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * Firebase Analytics accepts a null bundle here; this stub reads params.keySet() directly, so
     * a null bundle throws a NullPointerException.
     */
    @SuppressWarnings("deprecation")
    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder(name).append(" {");
        String separator = "";
        for (String key : params.keySet()) {
            line.append(separator).append(key).append('=').append(params.get(key));
            separator = ", ";
        }
        Log.i(TAG, line.append('}').toString());
    }
}
