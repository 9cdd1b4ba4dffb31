package com.welsaria.usuario.welsaria.ExpandableMenu;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.mvp.main.CategoriesPresenter;
import com.welsaria.usuario.mvp.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Esta clase es la encargada de crear la información del Primer y Segundo Nivel
 */

public class ExpandableTercerNivelAdaptador extends BaseExpandableListAdapter implements  AdapterView.OnItemClickListener, View.OnClickListener {


    private Context context;
    ArrayList<String> parentHeaders;
    List<ArrayList<String>>secondLevel;
    List<LinkedHashMap<String, ArrayList<String>>> data;
    HashMap<String, Integer> mapIdWithPosition;
    ArrayList<String> parentIds;
    private String postCategoriaSeleccionada = "";
    /**
     * Replaced on every getChildView call, so it always holds the nested list built most recently.
     */
    public static ExpandableSegundoNivelLista secondLevelELV ;

    public ExpandableTercerNivelAdaptador(){}

    /**
     * The parentIds argument is not stored. Positions in mapIdWithPosition must index both
     * secondLevel and data.
     */
    public ExpandableTercerNivelAdaptador(Context context, ArrayList<String> parentHeader, ArrayList<String> parentIds, HashMap<String, Integer> mapIdWithPosition, List<ArrayList<String>>secondLevel, List<LinkedHashMap<String, ArrayList<String>>> data) {
        this.context = context;
        parentHeaders = parentHeader;
        this.mapIdWithPosition = mapIdWithPosition;
        this.secondLevel = secondLevel;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return this.parentHeaders.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child: the whole nested second-level list returned by
        // getChildView.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they stay stable only while the group order does not change.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, so the colours and height set below apply to this
        // row only.
        convertView = inflater.inflate (R.layout.primer_nivel_expandable, null);

        TextView textView = convertView.findViewById (R.id.rowParentText);

        final CardView card_view = convertView.findViewById(R.id.cv);

        card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.blanco));
        textView.setTextColor(ContextCompat.getColor(context, R.color.negro));

        String categoryName = parentHeaders.get(groupPosition);

        // Names longer than 50 characters get a 65dp card height.
        if (categoryName.length() > 50) {
            int smaller_height = dp2px(65);
            int bigger_height = dp2px(90);
            ViewGroup.LayoutParams params = card_view.getLayoutParams();
            params.height = smaller_height;
            card_view.setLayoutParams(params);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(18,18,18,18);
            lp.height = bigger_height;
        }

        textView.setText (categoryName);
        textView.setTypeface(MainActivity.futura);
        return convertView;
    }

    public static int dp2px(final float dp) {
        // Converts dp to pixels using the system density, 160 dpi being 1x. For example, 65dp at
        // 480 dpi is 65 * 3 = 195 px.
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        //ESTA ES LA CAPA DE TERCER NIVEL
        // Guardo la posicion de esta categoría concreta, el primer nivel
        CategoriesPresenter.activeCategoryPosition = groupPosition;

        // NOTA IMPORTANTE: dentro de la lista de primer nivel se despliega una lista de segundo nivel
        // Y dentro de la lista de segundo nivel, se despliega una lista de tercer nivel
        secondLevelELV = new ExpandableSegundoNivelLista (this.context);

        // Groups with no entry in data get an empty map, so they show an empty second level.
        HashMap<String, ArrayList<String>> currentLevelStructure;

        ArrayList<String> currentLevels = new ArrayList<>();
        List<ArrayList<String>> currentChildren = new ArrayList<>();

        if (this.data.size () > groupPosition) {
            currentLevelStructure = this.data.get (groupPosition);
        } else {
            currentLevelStructure = new HashMap<>();
        }

        // Esta list sirve para ordenar las claves del mapa alfabéticamente
        List<String> ks = new ArrayList<>(currentLevelStructure.keySet());
        // The comparison is case-sensitive, so "Zapatos" sorts before "abrigos".
        Collections.sort(ks, new Comparator<String> () {
            @Override public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });

        // Recorro el mapa en el orden de las claves/nombres de cada elemento de segundo nivel
        for (String key : ks) {
            // currentLevels and currentChildren are filled in step, so index i refers to the same
            // category in both.
            currentChildren.add(currentLevelStructure.get(key));
            currentLevels.add(key);
        }

        // Each group will have only one child dynamically created, which is replaced by expandableListView

        // Cuando muestro los "children" de cualquier categoría, debo preguntar nueva y exclusivamente por
        // los hijos de la categoría actualmente seleccionada

        ArrayList<String> currentNonEmptyLevels = new ArrayList<>();
        List<ArrayList<String>> currentNonEmptyChildren = new ArrayList<>();

        for (int i = 0; i < currentChildren.size(); i++) {
            // Solo se muestran las categorías de segundo nivel que tienen algún hijo
            if (currentChildren.get (i).size () > 0) {
                currentNonEmptyLevels.add (currentLevels.get (i));
                currentNonEmptyChildren.add (currentChildren.get (i));
            }
        }

        this.secondLevelELV.setAdapter(new ExpandableSegundoNivelAdapter(context, currentNonEmptyLevels, currentNonEmptyChildren));

        // El click sobre una categoría del tercer nivel lo gestiona el listener de MainActivity
        this.secondLevelELV.setOnChildClickListener (MainActivity.escuchaTercerNivelMenu);

        this.secondLevelELV.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Returning false lets the list expand and collapse the group itself.
                return false;
            }

        });

        return this.secondLevelELV;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Log.d("tag", "onItemClick");
    }

    @Override
    public void onClick(View v) {
        Log.d("tag", "onClick");
    }

    // replace existing children/secondLevels with new children
    public void updateSecondLevels(String currentIdCategory, ArrayList<String> subCat) {
        Integer posicion = mapIdWithPosition.get(currentIdCategory);
        // Unknown ids and positions past the end are ignored without notice.
        if(posicion != null && posicion < secondLevel.size()){
            secondLevel.set(posicion, subCat);
            this.notifyDataSetChanged();
        }
    }

    public void refreshSecondLevel(){
        this.notifyDataSetChanged();
    }


    // replace existing data with new data
    public void updateLinkedMap(String currentIdCategory, String nombreCategoria, ArrayList<String> subCat) {
        Integer posicion = mapIdWithPosition.get(currentIdCategory);
        // No notifyDataSetChanged here, so the change appears only after refreshSecondLevel or
        // another refresh.
        if(posicion != null && posicion < data.size()){
            // Cuando uso el HashMap o el LinkedHashMap, si encuentra una llave existente,
            // lo sobreescribe, así que no me hace falta borrar y reemplazar, simplemente
            // overwritting
            data.get(posicion).put(nombreCategoria, subCat);
        }
    }
}
