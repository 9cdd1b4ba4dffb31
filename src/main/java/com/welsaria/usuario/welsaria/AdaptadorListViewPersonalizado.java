/*
 * Supplies ListView rows that show each string of a list in upper case on a card, and makes the
 * card taller for long texts. Each row is inflated anew in getView. When isLastLevel is true, the
 * row's arrow is shown only if Edificio_grande.hashRefExtPorNombre maps the upper-cased text to an
 * entry with a non-empty manufacturer_id. That map must therefore hold upper-case keys before rows
 * are drawn.
 */
package com.welsaria.usuario.welsaria;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.welsaria.usuario.welsaria.Panatallas_finales.Edificio_grande;
import com.welsaria.usuario.mvp.main.MainActivity;

import java.util.List;

public class AdaptadorListViewPersonalizado extends BaseAdapter {
    private List<String> objects;
    private final Context context;
    /**
     * Unboxed in getView, so it must not be null.
     */
    private final Boolean isLastLevel;

    public AdaptadorListViewPersonalizado(Context context, List<String> objects, Boolean isLastLevel){
        super();
        this.context =context;
        this.objects=objects;
        this.isLastLevel= isLastLevel;

    }

    @Override //Numero de filas
    public int getCount(){
        return objects.size();
    }

    @Override
    public Object getItem(int position){
        return objects.get(position);
    }

    @Override
    public long getItemId(int position){
        // The row position doubles as its id, so an id stays tied to an item only while the list
        // order is unchanged.
        return position;
    }

    public static int dp2px(float dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Scales by densityDpi/160 using the system display metrics, not the context's; 75 dp at
        // 480 dpi gives round(75 * 3.0) = 225 px.
        return Math.round(dp * (displayMetrics.densityDpi / 160.0f));
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent){
        LayoutInflater inflater =LayoutInflater.from(context);
        // A fresh row is inflated on every call, and the view passed in is not reused.
        view= inflater.inflate(R.layout.listviewpersonalizado,null);

        TextView txtfila=view.findViewById(R.id.txtfila);
        CardView tarjeta= view.findViewById(R.id.tarjeta);

        String txtfilastring=objects.get(position);
        txtfilastring=txtfilastring.toUpperCase();

        // Both checks run in order, so the later one wins: 50 characters gives 75 dp, 90
        // characters sets 75 dp and then 100 dp, and 43 or fewer keeps the layout's own height.
        if (txtfilastring.length() > 43){
            int pixels = dp2px(75);
            ViewGroup.LayoutParams params = tarjeta.getLayoutParams();
            params.height = pixels;
            tarjeta.setLayoutParams(params);
        }
        if (txtfilastring.length()>80){
            int pixels = dp2px(100);
            ViewGroup.LayoutParams params = tarjeta.getLayoutParams();
            params.height = pixels;
            tarjeta.setLayoutParams(params);
        }

        txtfila.setText(txtfilastring);
        txtfila.setTypeface(MainActivity.futura);
        if(this.isLastLevel) {
            View arrowView = view.findViewById(R.id.arrow);
            // Each null and empty check runs before the next dereference, so a missing map, key or
            // manufacturer id hides the arrow instead of throwing.
            if(Edificio_grande.hashRefExtPorNombre != null && Edificio_grande.hashRefExtPorNombre.containsKey(txtfilastring) && Edificio_grande.hashRefExtPorNombre.get(txtfilastring).manufacturer_id != null && !Edificio_grande.hashRefExtPorNombre.get(txtfilastring).manufacturer_id.isEmpty()){
                arrowView.setVisibility(View.VISIBLE);
            }else{
                arrowView.setVisibility(View.GONE);
            }
        }

        return view;
    }

}
