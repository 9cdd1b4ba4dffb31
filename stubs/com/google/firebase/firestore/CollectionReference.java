// Stand-in for Cloud Firestore's CollectionReference, written for this app: the unfiltered query
// over one collection of the in-memory store of FirebaseFirestore, and the way to one document.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        return new DocumentReference(firestore, collectionPath, documentPath);
    }
}
