/*
 * Loads the app's reference data from Firestore into static maps and lists, and offers
 * callback-based lookups for single screens. initData starts a fixed chain of steps: areas,
 * categories, characteristics, buildings, then families. Each step's completion listener starts
 * the next step, and loadFamilies ends the chain by calling the listeners and setting
 * initialDataReady. Categories depend on the areas loaded first, and
 * getManufacturerCharacteristics and getBuilding read what the chain stored. The other loaders
 * append results to a list the caller supplies and then call the callback's initialDataReady, so
 * the caller reads that list inside the callback. Certificates and external references are kept in
 * static caches and filtered per request.
 */
package com.welsaria.usuario.util;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.welsaria.usuario.db.model.BuildingDBModel;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;
import com.welsaria.usuario.welsaria.Tablas.Atributo;
import com.welsaria.usuario.model.AreaModel;
import com.welsaria.usuario.model.BuildingModel;
import com.welsaria.usuario.model.CategoryModel;
import com.welsaria.usuario.model.CertificateModel;
import com.welsaria.usuario.model.CharacteristicModel;
import com.welsaria.usuario.model.CommercialReferenceModel;
import com.welsaria.usuario.model.ExtermalCommercialReferenceModel;
import com.welsaria.usuario.model.FamilyModel;
import com.welsaria.usuario.model.ManufacturerModel;
import com.welsaria.usuario.model.MaterialModel;
import com.welsaria.usuario.model.PostCategoryModel;
import com.welsaria.usuario.model.SubCategoryModel;
import com.welsaria.usuario.model.SubFamilyModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DataHelper {

    private static final String TAG = "welsaria";
    /**
     * Characteristic id and name pairs in name order, rebuilt by loadCharacteristics on each run.
     * getManufacturerCharacteristics searches this list, so it needs the start-up chain to have
     * reached that step.
     */
    public static ArrayList<Atributo> lista_atributos;
    /**
     * Names only, in the same order as lista_atributos, because the same loop appends to both
     * lists.
     */
    public static ArrayList<String> lista_atributos_str;
    /**
     * Buildings rebuilt by loadBuildings. It is null until that step has run, which getBuilding
     * checks for.
     */
    public static ArrayList<BuildingDBModel> lista_edificios;
    /**
     * Zero until initData runs. notifyOnReady takes a non-zero value to mean the chain has already
     * started.
     */
    private static long tiempoInicio;
    /**
     * Areas keyed by Firestore document id. loadCategories looks up each category's area here, so
     * this map has to be filled before that step.
     */
    private static Map<String,AreaModel> _areaHash = new HashMap<String,AreaModel>();
    /**
     * Categories grouped by area document id. loadCategories replaces this map with a new one on
     * each run.
     */
    private static Map<String,List<CategoryModel>> _categoryByArea = new HashMap<String,List<CategoryModel>>();
    /**
     * Keys are area document ids, not area codes; values are area names.
     */
    public static Map<String, String> hashCodArea_NombreArea = new HashMap<String, String>();

    /**
     * Families keyed by their code field. When two documents share a code, the one read later
     * overwrites the other. loadFamilies replaces the whole map on each run.
     */
    public static Map<String, FamilyModel> hashFamiliesByCode = new HashMap<String, FamilyModel>();
    /**
     * Keys are area codes parsed to int, and values are category names in the query's name order.
     * For example, categories of an area whose code is "3" go under key 3.
     */
    public static Map<Integer, ArrayList<String>> hashAreasCategorias = new HashMap<Integer, ArrayList<String>>();
    /**
     * Same keys as hashAreasCategorias, but holding the full category models. Both lists are
     * appended in the same step, so index i names the same category in each.
     */
    public static Map<Integer, ArrayList<CategoryModel>> hashAreasCategoriasCompl =new HashMap<Integer, ArrayList<CategoryModel>>();
    public static Map<String, Integer> hashSubcategoriasNombreCod = new HashMap<String, Integer>();
    public static Map<String, Integer> hashPostcategoriasNombreCod = new HashMap<String, Integer>();
    public static Map<String, Integer> hashNombreSubcategoriaCodCategoria =new HashMap<String, Integer>();
    public static Map<Integer, String> hashCategoriasCodNombre  = new HashMap<Integer, String>();

    /**
     * Holds the whole commercial_ref_external collection once fetched. An empty list counts as not
     * loaded, so an empty collection is fetched again on every call.
     */
    public static List<ExtermalCommercialReferenceModel> cacheExternalCommercialReferences = new ArrayList<>();
    /**
     * Holds the whole certificate collection once fetched. As with the external references, an
     * empty list makes the next call fetch again.
     */
    public static List<CertificateModel> cacheCertificates = new ArrayList<>();

    /**
     * Set by notifyOnReady while the chain runs. It is not cleared after it fires, so it stays
     * set.
     */
    public static DataCallback extraListener = null;
    /**
     * Becomes true only at the end of loadFamilies, after both listeners have been called.
     */
    public static boolean initialDataReady = false;

    /**
     * Calls back at once when the start-up chain has finished, and starts the chain with the
     * callback when nothing has started it yet. Otherwise it keeps the callback in
     * the single extraListener slot, replacing any earlier one; loadFamilies fires that slot at
     * the end of the chain.
     */
    public static void notifyOnReady(final DataCallback dataCallback){
        if(initialDataReady) dataCallback.initialDataReady();
        else if(tiempoInicio == 0) initData(dataCallback);
        else extraListener = dataCallback;
    }

    /**
     * Starts the start-up chain. Every step logs a failed query and then goes on, so the callback
     * still fires with whatever did load. A second call runs the whole chain again.
     */
    public static void initData(final DataCallback dataCallback) {
        final FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Stored before the first query is sent, so a notifyOnReady that arrives while the chain
        // runs keeps its callback instead of starting a second chain.
        tiempoInicio = System.currentTimeMillis();
        db.collection("area")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        AreaModel area_model;
                        // The area maps are never cleared. A second run overwrites entries by id,
                        // and after a failed query they keep what an earlier run stored.
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                area_model = document.toObject(AreaModel.class);
                                area_model.setId(document.getId());
                                _areaHash.put(area_model.getId(), area_model);
                                hashCodArea_NombreArea.put(area_model.getId(), area_model.getName());
                                Log.d(TAG, document.getId() + " => " + document.getData());
                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }

                        // Sits outside the success branch, so categories load even after the area
                        // query fails.
                        loadCategories(db, dataCallback);
                    }
                });
    }

    /**
     * Reads the visible categories sorted by name and files each one under its area. The int key
     * comes from the area's code field in _areaHash, so this step has to run after initData has
     * filled that map.
     */
    private static void loadCategories(final FirebaseFirestore db, final DataCallback dataCallback){
        // Each run starts these maps empty, so a second start in the same process lists each
        // category once.
        _categoryByArea = new HashMap<String,List<CategoryModel>>();
        hashAreasCategorias.clear();
        hashAreasCategoriasCompl.clear();
        db.collection("category")
                .whereEqualTo("is_visible", true)
                .orderBy("name")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        CategoryModel category_model;
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                category_model = document.toObject(CategoryModel.class);
                                category_model.setId(document.getId());

                                // An entry is made for every area id seen, even one missing from
                                // _areaHash. That entry's list then stays empty.
                                if(!_categoryByArea.containsKey(category_model.getAreaId())){
                                    _categoryByArea.put(category_model.getAreaId(), new ArrayList<CategoryModel>());
                                }

                                AreaModel a = _areaHash.get(category_model.getAreaId());
                                // A category whose area was not loaded is left out of every map.
                                if(a != null) {
                                    // The area's code string is parsed as a decimal int; for
                                    // example, code "07" gives key 7.
                                    int cod_area = Integer.parseInt(a.getCode());

                                    if (!hashAreasCategorias.containsKey(cod_area)) {
                                        hashAreasCategorias.put(cod_area, new ArrayList<String>());
                                    }
                                    if (!hashAreasCategoriasCompl.containsKey(cod_area)) {
                                        hashAreasCategoriasCompl.put(cod_area, new ArrayList<CategoryModel>());
                                    }
                                    hashAreasCategorias.get(cod_area).add(category_model.getName());
                                    hashAreasCategoriasCompl.get(cod_area).add(category_model);

                                    _categoryByArea.get(category_model.getAreaId()).add(category_model);
                                }
                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }

                        // The chain moves on whether or not the category query succeeded.
                        loadCharacteristics(db, dataCallback);
                    }
                });
    }

    private static void loadCharacteristics(final FirebaseFirestore db, final DataCallback dataCallback){
        db.collection("characteristic")
                .orderBy("name")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // Both lists are made new before the result is checked, so a failed query
                        // leaves them empty rather than holding the last run's data.
                        lista_atributos = new ArrayList<>();
                        lista_atributos_str = new ArrayList<>();
                        CharacteristicModel characteristic_model;
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                characteristic_model = document.toObject(CharacteristicModel.class);
                                characteristic_model.setId(document.getId());

                                // The document id becomes the Atributo code.
                                // getManufacturerCharacteristics compares that code with the ids
                                // taken from a manufacturer's characteristic_ids.
                                lista_atributos.add(new Atributo(characteristic_model.getId(), characteristic_model.getName()));
                                lista_atributos_str.add(characteristic_model.getName());
                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }

                        loadBuildings(db, dataCallback);
                    }
                });
    }

    private static void loadBuildings(final FirebaseFirestore db, final DataCallback dataCallback){
        db.collection("building")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // A new list on each run. It stays empty when the query fails.
                        lista_edificios = new ArrayList<>();
                        BuildingModel buildingModel;
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                buildingModel = document.toObject(BuildingModel.class);
                                buildingModel.setId(document.getId());

                                // The year is passed as the text produced by appending an empty
                                // string to it.
                                lista_edificios.add(new BuildingDBModel(buildingModel.getId(),  buildingModel.getName(),
                                        buildingModel.getDescription(), buildingModel.getYear() + "", buildingModel.getImages(),
                                        buildingModel.getFirm(), buildingModel.getArchitects(), buildingModel.getLocation(),
                                        buildingModel.getAwards(), buildingModel.getExternal_commercial_reference_ids(),
                                        buildingModel.getDirectory(), buildingModel.getPurpose(), buildingModel.getPhoto_author(),
                                        buildingModel.getSize() ));
                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }

                        loadFamilies(db, dataCallback);
                    }
                });
    }

    /**
     * The last step. It rebuilds the family map, calls dataCallback and then extraListener, and
     * only then sets initialDataReady.
     */
    private static void loadFamilies(FirebaseFirestore db, final DataCallback dataCallback){
        db.collection("family")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        hashFamiliesByCode = new HashMap<String, FamilyModel>();
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                FamilyModel familyModel = document.toObject(FamilyModel.class);
                                familyModel.setId(document.getId());

                                hashFamiliesByCode.put(familyModel.getCode(), familyModel);
                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }

                        // Guarded because initData can be started with a null callback and still
                        // complete.
                        if(dataCallback != null) dataCallback.initialDataReady();
                        if(extraListener != null) extraListener.initialDataReady();

                        DataHelper.initialDataReady = true;

                    }
                });
    }

    /**
     * Appends the manufacturers whose characteristic_ids array contains cod to the caller's list,
     * without clearing it first. The callback fires after both success and failure.
     */
    public static void loadManufacturersForCharacteristic(final List<ManufacturerModel> manufacturerModels, FirebaseFirestore db, String cod, final DataCallback dataCallback){

        db.collection("manufacturer")
                .whereArrayContains("characteristic_ids", cod)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        ManufacturerModel manufacturerModel;
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                manufacturerModel = document.toObject(ManufacturerModel.class);

                                // The array field is turned into text. A list of "a" and "b"
                                // prints as "[a, b]", which becomes "a, b" once the brackets are
                                // stripped; getManufacturerCharacteristics later splits this on
                                // commas and trims each piece.
                                String chars = document.getData().get("characteristic_ids").toString().replace("[", "").replace("]", "");
                                manufacturerModel.setCharacteristics(chars);
                                manufacturerModel.setId(document.getId());
                                manufacturerModels.add(manufacturerModel);
                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                        dataCallback.initialDataReady();
                    }
                });
    }

    /**
     * Runs the same manufacturer query as loadManufacturersForCharacteristic, matching cod in
     * characteristic_ids, and fills the list the same way.
     */
    public static void loadSubcategoriesForCategory(final List<ManufacturerModel> manufacturerModels, FirebaseFirestore db, String cod, final DataCallback dataCallback){

        db.collection("manufacturer")
                .whereArrayContains("characteristic_ids", cod)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        ManufacturerModel manufacturerModel;
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                manufacturerModel = document.toObject(ManufacturerModel.class);

                                String chars = document.getData().get("characteristic_ids").toString().replace("[", "").replace("]", "");
                                manufacturerModel.setCharacteristics(chars);
                                manufacturerModel.setId(document.getId());
                                manufacturerModels.add(manufacturerModel);
                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                        dataCallback.initialDataReady();
                    }
                });
    }

    /**
     * Appends the commercial references whose postcategory_ids array holds the post-category's id,
     * then calls back. The output list is not cleared first.
     */
    public static void loadComercialReferences(final List<CommercialReferenceModel> commercialReferenceModels,
                                               FirebaseFirestore db,
                                               CategoryModel categoryModel,
                                               SubCategoryModel subCategoryModel,
                                               PostCategoryModel postCategoryModel,
                                               final DataCallback dataCallback){

        db.collection("commercial_ref")
                .whereArrayContains("postcategory_ids", postCategoryModel.getId()) // el postcategoryIds es un array
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        CommercialReferenceModel commercialReferenceModel;
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                commercialReferenceModel = document.toObject(CommercialReferenceModel.class);
                                commercialReferenceModel.setId(document.getId());
                                commercialReferenceModels.add(commercialReferenceModel);
                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                        dataCallback.initialDataReady();
                    }
                });
    }

    /**
     * Appends the commercial references whose manufacturer_id equals this manufacturer's id, then
     * calls back after success or failure.
     */
    public static void loadComercialReferences(final List<CommercialReferenceModel> commercialReferenceModels,
                                               FirebaseFirestore db,
                                               ManufacturerModel manufacturerModel,
                                               final DataCallback dataCallback){

        db.collection("commercial_ref")
                .whereEqualTo("manufacturer_id", manufacturerModel.getId())
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        CommercialReferenceModel commercialReferenceModel;
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                commercialReferenceModel = document.toObject(CommercialReferenceModel.class);
                                commercialReferenceModel.setId(document.getId());
                                commercialReferenceModels.add(commercialReferenceModel);
                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                        dataCallback.initialDataReady();
                    }
                });
    }

    /**
     * Appends the family's subfamilies, matched on family_id, then calls back. With a null family
     * no query is sent.
     */
    public static void loadSubfamilies(final List<SubFamilyModel> subFamilyModels,
                                               FirebaseFirestore db,
                                               FamilyModel familyModel,
                                               final DataCallback dataCallback){

        if(familyModel != null ) {

            db.collection("subfamily")
                    .whereEqualTo("family_id", familyModel.getId())
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            SubFamilyModel subFamilyModel;
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    subFamilyModel = document.toObject(SubFamilyModel.class);
                                    subFamilyModel.setId(document.getId());
                                    subFamilyModels.add(subFamilyModel);
                                }
                            } else {
                                Log.w(TAG, "Error getting documents.", task.getException());
                            }
                            dataCallback.initialDataReady();
                        }
                    });
        }
    }

    /**
     * Appends the materials whose subfamily_id equals the subfamily's id, then calls back after
     * success or failure.
     */
    public static void loadMaterialsSubfamilies(final List<MaterialModel> materialModels,
                                       FirebaseFirestore db,
                                       SubFamilyModel subfamilyModel,
                                       final DataCallback dataCallback){

        db.collection("material")
                .whereEqualTo("subfamily_id", subfamilyModel.getId())
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        MaterialModel materialModel;
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                materialModel = document.toObject(MaterialModel.class);
                                materialModel.setId(document.getId());
                                materialModels.add(materialModel);
                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                        dataCallback.initialDataReady();
                    }
                });
    }

    /**
     * Fetches the one manufacturer named by the reference's manufacturer_id. A null or empty id
     * returns at once, without a query.
     */
    public static void getManufacturer(final List<ManufacturerModel> manufacturerModels,
                                       FirebaseFirestore db,
                                       CommercialReferenceModel commercialReferenceModel,
                                       final DataCallback dataCallback){

        if(TextUtils.isEmpty(commercialReferenceModel.getManufacturer_id())) return;

        db.collection("manufacturer")
                .document(commercialReferenceModel.getManufacturer_id())
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        ManufacturerModel manufacturerModel;
                        // A missing document comes back with null data. It is logged like a
                        // failure and nothing is added, but the callback still fires.
                        if (task.isSuccessful() && task.getResult().getData() != null) {
                            manufacturerModel = task.getResult().toObject(ManufacturerModel.class);

                            // Same flattening of characteristic_ids as in
                            // loadManufacturersForCharacteristic. A document without the field
                            // gets an empty list.
                            String chars = Objects.toString(task.getResult().getData().get("characteristic_ids"), "").replace("[", "").replace("]", "");
                            manufacturerModel.setCharacteristics(chars);
                            manufacturerModel.setId(task.getResult().getId());
                            manufacturerModels.add(manufacturerModel);
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                        dataCallback.initialDataReady();
                    }
                });
    }

    /**
     * Same as the overload above, but looks the manufacturer up directly by the given document id.
     */
    public static void getManufacturer(final List<ManufacturerModel> manufacturerModels,
                                       FirebaseFirestore db,
                                       String id,
                                       final DataCallback dataCallback){

        db.collection("manufacturer")
                .document(id)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        ManufacturerModel manufacturerModel;
                        if (task.isSuccessful() && task.getResult().getData() != null) {
                            manufacturerModel = task.getResult().toObject(ManufacturerModel.class);

                            // Same flattening of characteristic_ids as in
                            // loadManufacturersForCharacteristic. A document without the field
                            // gets an empty list.
                            String chars = Objects.toString(task.getResult().getData().get("characteristic_ids"), "").replace("[", "").replace("]", "");
                            manufacturerModel.setCharacteristics(chars);
                            if(manufacturerModel != null) {
                                manufacturerModel.setId(task.getResult().getId());
                                manufacturerModels.add(manufacturerModel);
                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                        dataCallback.initialDataReady();
                    }
                });
    }

    /**
     * Fetches one commercial reference by document id and appends it when the document exists. The
     * callback fires in either case.
     */
    public static void getCommercialReference(final List<CommercialReferenceModel> commercialReferenceModels,
                                              FirebaseFirestore db,
                                              String id,
                                              final DataCallback dataCallback){

        db.collection("commercial_ref")
                .document(id)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        CommercialReferenceModel commercialReferenceModel;
                        if (task.isSuccessful() && task.getResult().getData() != null) {
                            commercialReferenceModel = task.getResult().toObject(CommercialReferenceModel.class);
                            commercialReferenceModel.setId(task.getResult().getId());
                            commercialReferenceModels.add(commercialReferenceModel);
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                        dataCallback.initialDataReady();
                    }
                });
    }

    /**
     * Turns the manufacturer's comma-separated characteristic codes into Atributo entries by
     * searching lista_atributos, keeping the manufacturer's order. For example, "a, b" yields
     * codes "a" and "b". A code not in lista_atributos is skipped, and a code that appears twice
     * yields two entries.
     */
    public static List<Atributo> getManufacturerCharacteristics(ManufacturerModel manufacturer){
        List<Atributo> aux = new ArrayList<>();
        if (manufacturer.getCharacteristics() != null) {
            String[] chars = manufacturer.getCharacteristics().split(",");
            for (String c : chars) {

                String code = c.trim();
                // Stops at the first matching entry, so a code gives at most one result per
                // occurrence.
                for (int i = 0; i < lista_atributos.size(); i++) {
                    if (lista_atributos.get(i).getCod_atributo().equals(code)) {
                        aux.add(lista_atributos.get(i));
                        break;
                    }
                }
            }
        }
        return aux;
    }

    /**
     * Fetches the whole certificate collection into cacheCertificates the first time it is needed.
     * It then keeps only the certificates whose ids appear in the reference's certificate_ids.
     */
    public static void loadCertificatesForComercialReference(final List<CertificateModel> certificateModels,
                                               final CommercialReferenceModel commercialRef,
                                               FirebaseFirestore db,
                                               final DataCallback dataCallback){

        if(cacheCertificates == null || cacheCertificates.size() == 0) {
            cacheCertificates = new ArrayList<>();
            db.collection("certificate")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            CertificateModel certificateModel;
                            // A second call made while this fetch was under way fetched too: each
                            // completed fetch replaces the cache's content instead of adding to it.
                            cacheCertificates.clear();
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    certificateModel = document.toObject(CertificateModel.class);
                                    certificateModel.setId(document.getId());
                                    cacheCertificates.add(certificateModel);
                                }
                            } else {
                                Log.w(TAG, "Error getting documents.", task.getException());
                            }
                            // Filtering also runs after a failed fetch, over whatever the cache
                            // holds then.
                            filterCertificates(certificateModels, commercialRef, dataCallback);
                        }
                    });
        }else{
            filterCertificates(certificateModels, commercialRef, dataCallback);
        }
    }

    /**
     * Fetches the full commercial reference for a stored one by its id, then hands over to the
     * overload above, which reads certificate_ids from the fetched model.
     */
    public static void loadCertificatesForComercialReference(final List<CertificateModel> certificateModels,
                                                             final CommercialReferenceDBModel commercialRefDB,
                                                             final FirebaseFirestore db,
                                                             final DataCallback dataCallback){

        db.collection("commercial_ref")
                .document(commercialRefDB.getId())
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        CommercialReferenceModel commercialReferenceModel;
                        if (task.isSuccessful() && task.getResult().getData() != null) {
                            commercialReferenceModel = task.getResult().toObject(CommercialReferenceModel.class);
                            if(commercialReferenceModel != null) {
                                commercialReferenceModel.setId(task.getResult().getId());
                                loadCertificatesForComercialReference(certificateModels, commercialReferenceModel, db, dataCallback);
                            }
                        } else {
                            Log.w(TAG, "Error getting documents.", task.getException());
                        }
                    }
                });
    }

    /**
     * Fetches the whole commercial_ref_external collection into the cache the first time it is
     * needed. It then keeps only the entries that belong to the building.
     */
    public static void loadExternalComercialReferencesForBuild(final List<ExtermalCommercialReferenceModel> commercialReferenceModels,
                                               FirebaseFirestore db,
                                               final BuildingDBModel building,
                                               final DataCallback dataCallback){

        if(cacheExternalCommercialReferences == null || cacheExternalCommercialReferences.size() == 0) {
            cacheExternalCommercialReferences = new ArrayList<>();
            db.collection("commercial_ref_external")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            ExtermalCommercialReferenceModel extermalCommercialReferenceModel;
                            // As with certificates, each completed fetch replaces the cache's
                            // content, so two fetches under way at once do not add it twice.
                            cacheExternalCommercialReferences.clear();
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    extermalCommercialReferenceModel = document.toObject(ExtermalCommercialReferenceModel.class);
                                    extermalCommercialReferenceModel.setId(document.getId());
                                    cacheExternalCommercialReferences.add(extermalCommercialReferenceModel);
                                }
                            } else {
                                Log.w(TAG, "Error getting documents.", task.getException());
                            }
                            filterByBuilding(commercialReferenceModels, building, dataCallback);
                        }
                    });
        }else{
            filterByBuilding(commercialReferenceModels, building, dataCallback);
        }
    }

    /**
     * The building keeps its external reference ids as one string joined by "%20%". For example,
     * "r1%20%r2" keeps r1 and r2, in the order they appear in the cache.
     */
    private static void filterByBuilding(final List<ExtermalCommercialReferenceModel> commercialReferenceModels,
                                         BuildingDBModel building,
                                         final DataCallback dataCallback){

        List<String> auxString = new ArrayList<>();

            Collections.addAll(auxString, building.getExternalCommercialReferences().split("%20%"));

            // Unlike the other loaders, this one clears the output list first, so calling it again
            // replaces the earlier result instead of adding to it.
            commercialReferenceModels.clear();
            // Filtro...
            for (ExtermalCommercialReferenceModel c : cacheExternalCommercialReferences) {
                if (auxString.contains(c.getId())) {
                    commercialReferenceModels.add(c);
                }
            }

        dataCallback.initialDataReady();
    }

    /**
     * Appends matching certificates in cache order without clearing the output list. A null or
     * empty id list adds nothing, and the callback always fires.
     */
    private static void filterCertificates(final List<CertificateModel> certificateModels,
                                           CommercialReferenceModel commercialRef,
                                         final DataCallback dataCallback){

        if(commercialRef.getCertificate_ids() != null && commercialRef.getCertificate_ids().size() > 0) {
            for (CertificateModel cc : cacheCertificates) {
                if (commercialRef.getCertificate_ids().contains(cc.getId())) {
                    certificateModels.add(cc);
                }
            }
        }
        dataCallback.initialDataReady();
    }

    /**
     * Searches by id from the front of the list. It returns null before loadBuildings has run, or
     * when no building matches.
     */
    public static BuildingDBModel getBuilding(String id){
        if(lista_edificios == null) return null;

        for(int i = 0;i< lista_edificios.size(); i++){
            if(lista_edificios.get(i).getId().equals(id)) return lista_edificios.get(i);
        }
        return null;
    }
}
