/*
 * Groups string constants in nested static holder classes: field keys per entity, table names,
 * string identifiers for material families, and share link prefixes. The holders keep no state
 * beyond these values, and callers read them by qualified name, such as TABLES.MATERIAL. Several
 * keys repeat across holders, for example "name" and "is_visible", so a holder only scopes a value
 * and does not make it unique.
 */
package com.welsaria.usuario.util;

public class Constants {
    public static class MATERIAL_FIELDS {
        public static final String
                SUBFAMILY_ID = "subfamily_id",
                COLOR = "color";
    }

    public static class SUBFAMILY_FIELDS {
        public static final String FAMILY_ID = "family_id";
    }

    public static class SUBCATEGORY_FIELDS {
        public static final String
                NAME = "name",
                CATEGORY_IDS = "category_ids",
                IS_VISIBLE = "is_visible";
    }

    public static class COMMERCIAL_REFERENCE_FIELDS {
        public static final String
                MANUFACTURER_ID = "manufacturer_id",
                POSTCATEGORY_ID = "postcategory_ids";
    }

    public static class MANUFACTURER_FIELDS {
        public static final String
                CHARACTERISTIC_IDS = "characteristic_ids";
    }

    public static class POSTCATEGORY_FIELDS {
        public static final String
                IS_VISIBLE = "is_visible",
                SUBCATEGORY_IDS = "visible_subcategory_ids";
    }

    public static class CHARACTERISTIC_FIELDS {
        public static final String NAME = "name";
    }

    public static class CATEGORY_FIELDS {
        public static final String NAME = "name";
    }

    /**
     * Family identifiers are strings from "1" to "9", so code that compares against them must use
     * string equality rather than numeric comparison.
     */
    public static class FAMILIES {
        public static final String
                MADERAS = "1",
                METALES = "2",
                ROCAS_PIEDRAS = "3",
                CERÁMICAS = "4",
                SINTETICOS_Y_SEMISINTETICOS = "5",
                CONGLOMERANTES = "6",
                VIDRIOS = "7",
                FIBRAS = "8",
                COMPUESTOS_Y_NO_CLASIFICADOS = "9";
    }

    public static class TABLES {
        public static final String
                MANUFACTURER = "manufacturer",
                COMMERCIAL_REFERENCE = "commercial_ref",
                EXTERNAL_COMMERCIAL_REFERENCE = "commercial_ref_external",
                CHARACTERISTIC = "characteristic",
                CATEGORY = "category",
                POSTCATEGORY = "postcategory",
                SUBCATEGORY = "subcategory",
                CERTIFICATE = "certificate",
                SEARCH = "search",
                BUILDING = "building",
                AREA = "area",
                MATERIAL = "material",
                FAMILY = "family",
                SUBFAMILY = "subfamily";
    }

    /**
     * Every share link below uses this prefix, which is read once, when SHARE_URL is first
     * initialized, so each link's value is fixed at that moment.
     */
    private static String BASE_URL = "https://share-host.example/";
    /**
     * Each link prefix ends in a slash, so an identifier can be appended directly, e.g.
     * MANUFACTURER plus an id.
     */
    public static class SHARE_URL {
        public static final String
                MANUFACTURER = BASE_URL + "m/",
                COMMERCIAL_REFERENCE = BASE_URL + "r/",
                BUILDING = BASE_URL + "b/";
    }
}
