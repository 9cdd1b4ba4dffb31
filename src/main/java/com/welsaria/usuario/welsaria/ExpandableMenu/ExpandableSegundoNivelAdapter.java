package com.welsaria.usuario.welsaria.ExpandableMenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.mvp.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Segundo nivel del menú: los nombres de las subcategorías, y dentro de cada una (tercer nivel)
 * los nombres de sus postcategorías. groups y children van en paralelo: children.get(i) son las
 * postcategorías de groups.get(i).
 */
public class ExpandableSegundoNivelAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<String> groups;
    private List<ArrayList<String>> children;

    public ExpandableSegundoNivelAdapter(Context context, ArrayList<String> groups, List<ArrayList<String>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    // MainActivity llama a toString() sobre el hijo, así que se devuelve el nombre.
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    // El id del hijo es su posición: el listener de MainActivity lo pasa como posición de la
    // postcategoría.
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView textView = fila(convertView, 48, 16);
        textView.setText(groups.get(groupPosition));
        textView.setTypeface(MainActivity.futura);
        return textView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView textView = fila(convertView, 64, 14);
        textView.setText(children.get(groupPosition).get(childPosition));
        textView.setTypeface(MainActivity.futuralight);
        return textView;
    }

    // Fila de texto creada en código; sangría en dp para distinguir el nivel.
    private TextView fila(View convertView, int sangria, int tamano) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setMinHeight(ExpandableTercerNivelAdaptador.dp2px(44));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(ExpandableTercerNivelAdaptador.dp2px(sangria), ExpandableTercerNivelAdaptador.dp2px(8), ExpandableTercerNivelAdaptador.dp2px(16), ExpandableTercerNivelAdaptador.dp2px(8));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tamano);
        textView.setTextColor(ContextCompat.getColor(context, R.color.negro));
        return textView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
