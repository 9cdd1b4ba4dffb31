// Stand-in for Cloud Firestore: a small working replacement written for this app. It is the
// database as well as the client: an in-memory store of collections of documents, read once from
// the JSON file named by the system property "firestore.data" (default: the sample file beside
// this class, relative to the working directory), shaped
// { "collection": { "documentId": { "key": value, ... }, ... }, ... }. Nothing is ever written.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    static final String DEFAULT_DATA = "stubs/com/google/firebase/firestore/sample-data.json";

    private static FirebaseFirestore instance;

    // Collection name -> document id -> document. Documents are kept in id order, the order in
    // which Firestore returns them when a query does not say otherwise.
    private final Map<String, TreeMap<String, JsonObject>> collections = new HashMap<>();

    private FirebaseFirestore(JsonObject root) {
        for (Map.Entry<String, JsonElement> collection : root.entrySet()) {
            TreeMap<String, JsonObject> documents = new TreeMap<>();
            for (Map.Entry<String, JsonElement> document : collection.getValue().getAsJsonObject().entrySet()) {
                documents.put(document.getKey(), document.getValue().getAsJsonObject());
            }
            collections.put(collection.getKey(), documents);
        }
    }

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            String path = System.getProperty("firestore.data", DEFAULT_DATA);
            try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
                instance = new FirebaseFirestore(JsonParser.parseReader(reader).getAsJsonObject());
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read Firestore data " + path, e);
            }
        }
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    Map<String, JsonObject> documents(String collectionPath) {
        TreeMap<String, JsonObject> documents = collections.get(collectionPath);
        return documents == null ? Collections.emptyMap() : documents;
    }

    // A fresh copy of a stored document with the value types Firestore hands out: String, Boolean,
    // Long for whole numbers, Double for decimals, ArrayList for arrays and HashMap for maps.
    static Map<String, Object> toData(JsonObject document) {
        Map<String, Object> data = new HashMap<>();
        for (Map.Entry<String, JsonElement> field : document.entrySet()) {
            data.put(field.getKey(), toValue(field.getValue()));
        }
        return data;
    }

    private static Object toValue(JsonElement element) {
        if (element.isJsonObject()) {
            return toData(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(toValue(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            if (text.contains(".") || text.contains("e") || text.contains("E")) {
                return primitive.getAsDouble();
            }
            return primitive.getAsLong();
        }
        return primitive.getAsString();
    }
}
