// Stand-in for Cloud Firestore's DocumentSnapshot, written for this app: one document read from
// the in-memory store of FirebaseFirestore, or the absence of one (getData() and toObject() give
// null). toObject hands the mapping to Gson: the no-argument constructor is used, then each field
// whose name is a document key is filled (whatever its visibility), numbers converted to the
// field's type and arrays to lists.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.Map;

public class DocumentSnapshot {

    private static final Gson GSON = new Gson();

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public Map<String, Object> getData() {
        return data;
    }

    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return data == null ? null : GSON.fromJson(GSON.toJsonTree(data), valueType);
    }
}
