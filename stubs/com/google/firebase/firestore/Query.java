// Stand-in for Cloud Firestore's Query, written for this app: filters and orders the documents of
// one collection of the in-memory store of FirebaseFirestore. A Query never changes; every where
// and orderBy returns a new Query carrying all the conditions before it, and get() applies them
// all. Numbers compare by value whether stored or asked as whole numbers or decimals; a range
// condition never matches a document that lacks the field or holds something else than a number.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Query {

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Predicate<Map<String, Object>>> filters;
    private final List<String> orderFields;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.emptyList(), Collections.emptyList());
    }

    private Query(FirebaseFirestore firestore, String collectionPath,
                  List<Predicate<Map<String, Object>>> filters, List<String> orderFields) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orderFields = orderFields;
    }

    private Query where(Predicate<Map<String, Object>> filter) {
        List<Predicate<Map<String, Object>>> all = new ArrayList<>(filters);
        all.add(filter);
        return new Query(firestore, collectionPath, all, orderFields);
    }

    @NonNull
    public Query whereEqualTo(@NonNull final String field, final Object value) {
        return where(data -> data.containsKey(field) && (data.get(field) instanceof Number && value instanceof Number
                ? compareNumbers(data.get(field), value) == 0
                : Objects.equals(data.get(field), value)));
    }

    @NonNull
    public Query whereArrayContains(@NonNull final String field, final Object value) {
        return where(data -> data.get(field) instanceof List && ((List<?>) data.get(field)).contains(value));
    }

    @NonNull
    public Query whereLessThan(@NonNull final String field, @NonNull final Object value) {
        return where(data -> isNumber(data.get(field)) && compareNumbers(data.get(field), value) < 0);
    }

    @NonNull
    public Query whereLessThanOrEqualTo(@NonNull final String field, @NonNull final Object value) {
        return where(data -> isNumber(data.get(field)) && compareNumbers(data.get(field), value) <= 0);
    }

    @NonNull
    public Query whereGreaterThan(@NonNull final String field, @NonNull final Object value) {
        return where(data -> isNumber(data.get(field)) && compareNumbers(data.get(field), value) > 0);
    }

    @NonNull
    public Query whereGreaterThanOrEqualTo(@NonNull final String field, @NonNull final Object value) {
        return where(data -> isNumber(data.get(field)) && compareNumbers(data.get(field), value) >= 0);
    }

    // Ascending. As in Firestore, documents without the field are left out of the result.
    @NonNull
    public Query orderBy(@NonNull final String field) {
        List<String> fields = new ArrayList<>(orderFields);
        fields.add(field);
        return new Query(firestore, collectionPath, filters, fields).where(data -> data.containsKey(field));
    }

    // The task is already complete; gms still runs listeners added without an executor on the
    // main thread, posted after the caller returns.
    @NonNull
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, JsonObject> document : firestore.documents(collectionPath).entrySet()) {
            Map<String, Object> data = FirebaseFirestore.toData(document.getValue());
            boolean matches = true;
            for (Predicate<Map<String, Object>> filter : filters) {
                matches = matches && filter.test(data);
            }
            if (matches) {
                documents.add(new QueryDocumentSnapshot(document.getKey(), data));
            }
        }
        // Stable sort, so documents with equal values stay in id order.
        documents.sort((a, b) -> {
            for (String field : orderFields) {
                int order = compareValues(a.getData().get(field), b.getData().get(field));
                if (order != 0) return order;
            }
            return 0;
        });
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    private static boolean isNumber(Object value) {
        return value instanceof Number;
    }

    private static int compareNumbers(Object a, Object b) {
        return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (isNumber(a) && isNumber(b)) {
            return compareNumbers(a, b);
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
