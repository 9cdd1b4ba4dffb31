/*
 * Firestore search record: parallel ids, keys and names lists sharing one type.
 */
package com.welsaria.usuario.model.search

class FirebaseSearchDocument {
    var ids: MutableList<String> = ArrayList()
    var keys: MutableList<String> = ArrayList()
    var names: MutableList<String> = ArrayList()
    var type = ""
}
