package com.welsaria.usuario.welsaria.ExpandableMenu;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * Lista de segundo nivel que ExpandableTercerNivelAdaptador devuelve como hijo de cada categoría.
 */
public class ExpandableSegundoNivelLista extends ExpandableListView {

    public ExpandableSegundoNivelLista(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dentro de otra lista la altura llegaría como UNSPECIFIED y solo se mediría una fila:
        // con AT_MOST y un máximo enorme se mide la altura completa de todos los niveles abiertos.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
