// Stand-in for Cloud Firestore's DocumentReference, written for this app: reads one document of
// the in-memory store of FirebaseFirestore by its id.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    // The task is already complete; gms still runs listeners added without an executor on the
    // main thread, posted after the caller returns. A missing document gives a snapshot whose
    // getData() is null.
    @NonNull
    public Task<DocumentSnapshot> get() {
        JsonObject document = firestore.documents(collectionPath).get(id);
        return Tasks.forResult(new DocumentSnapshot(id, document == null ? null : FirebaseFirestore.toData(document)));
    }
}
