/*
 * Shows locally stored commercial references as fixed-size cards, each with a delete button, and
 * the constructor supplies the Context. Each bind sizes the card, resets its width and fills the
 * texts, then loads the first photo, then wires the delete and open handlers. The delete handler
 * runs DeleteCommercialReferenceTask; on success it shows a toast, asks CategoriesPresenter to
 * reload references and collapses the card to zero size. The next bind of that holder restores
 * full width. Tapping a card opens Pager_bubbles_refcomercial with the row position and a fixed
 * accion.
 */
package com.welsaria.usuario.welsaria.Recyclers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.welsaria.usuario.db.model.CommercialReferenceDBModel;
import com.welsaria.usuario.welsaria.Pager_bubbles.Pager_bubbles_refcomercial;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.mvp.main.CategoriesPresenter;
import com.welsaria.usuario.task.commercial.DeleteCommercialReferenceTask;
import com.welsaria.usuario.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerRefComerciales_localAdapter extends RecyclerView.Adapter<RecyclerRefComerciales_localAdapter.CommercialReferenceViewHolder> implements ItemClickListener {
    private List<CommercialReferenceDBModel> data;
    private Context context;
    /**
     * Reassigned on every bind; adaptarDimensionesTarjeta and datos receive the item as a
     * parameter instead of reading this field.
     */
    CommercialReferenceDBModel ref;
    private final Boolean favoritos;


    public static AdapterView.OnItemClickListener listener;

    /**
     * The stored context is used by toast and handed to the delete task.
     */
    public RecyclerRefComerciales_localAdapter(List<CommercialReferenceDBModel> items, Boolean favoritos, Context context) {
        this.data = items;
        this.favoritos = favoritos;
        this.context = context;
    }


    @Override
    public CommercialReferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modelo_tarjeta_recycler_refcomercial, parent, false);
        return new CommercialReferenceViewHolder(view);
    }


    /**
     * Same conversion as the other adapter: dp × densityDpi / 160, rounded, using the system
     * display density.
     */
    public static int dp2px(float value) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(value * (metrics.densityDpi / 160f));
    }

    @Override
    public void onBindViewHolder(final RecyclerRefComerciales_localAdapter.CommercialReferenceViewHolder viewHolder, final int position) {

        // Each step re-sets what a recycled card may still carry: size, visibility and texts, then
        // the image, then both click handlers.
        ref = data.get(position);

        adaptarDimensionesTarjeta(viewHolder, ref);

        datos(viewHolder, ref, position);

        listeners(viewHolder, position);
    }


    private void datos(CommercialReferenceViewHolder viewHolder, CommercialReferenceDBModel ref, int position) {

        // The stored photo URLs are one comma-separated string, and only the first is loaded. With
        // no photos, the sinlogo placeholder replaces whatever the recycled card showed.
        List<String> photos = Utils.photoCommaStringToArray(ref.getPhotoUrl());

        if (photos.size() > 0)
            Picasso.get().load(photos.get(0)).into(viewHolder.img_kenburns_ref);
        else
            Picasso.get().load(R.drawable.sinlogo).into(viewHolder.img_kenburns_ref);

        viewHolder.txtnombre.setSelected(true);
    }


    private void listeners(final CommercialReferenceViewHolder viewHolder,final int position) {

        // the field ref holds the last bound item, so keep the one for this row
        final CommercialReferenceDBModel item = data.get(position);

        viewHolder.ivborrarreferencia.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(final View v) {
                // The task gets the row's own item. onCompleted reports success with that item's
                // name, triggers a reload through CategoriesPresenter and hides this card at once
                // by shrinking it.
                DeleteCommercialReferenceTask task = new DeleteCommercialReferenceTask(context, item, new DeleteCommercialReferenceTask.TaskCallback() {
                    @Override
                    public void onCompleted(CommercialReferenceDBModel commercialReference) {
                        toast("Se ha borrado el material " + item.getName() + " correctamente");
                        CategoriesPresenter.selectReferenciasComerciales();
                        // dp2px(0) is 0 at any density, so the card ends up 0 by 0 pixels.
                        int altoTarjeta = dp2px(0);
                        ViewGroup.LayoutParams lp = viewHolder.tarjeta.getLayoutParams();
                        lp.height = altoTarjeta;
                        lp.width = altoTarjeta;
                        viewHolder.tarjeta.setLayoutParams(lp);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
                task.execute();
            }
        });


        viewHolder.tarjeta.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intento1 = new Intent(v.getContext(), Pager_bubbles_refcomercial.class);
                intento1.putExtra("Posicion", Integer.toString(position));
                // Always sends the same accion value, unlike the other adapter, which forwards the
                // one passed to its constructor.
                intento1.putExtra("accion", "ver referencias favoritas");
                v.getContext().startActivity(intento1);
            }
        });
    }




    /**
     * One fixed size set is used here regardless of grid or favorites settings: a 40 dp square
     * visible delete button, a 280 dp card, a 240 dp text box and 16 sp texts.
     */
    private void adaptarDimensionesTarjeta(CommercialReferenceViewHolder viewHolder, CommercialReferenceDBModel refcomercial){
        //**tamaño del boton de borrar
        int tamaño = dp2px(40);
        ViewGroup.LayoutParams lp = viewHolder.ivborrarreferencia.getLayoutParams();
        lp.height = tamaño;
        lp.width = tamaño;
        viewHolder.ivborrarreferencia.setLayoutParams(lp);
        viewHolder.ivborrarreferencia.setVisibility(View.VISIBLE);



        //****MODIFICAR LA ALTRURA DE LA TARJETA; EL ANCHO VUELVE A OCUPAR LA FILA SI UN BORRADO LO DEJO EN 0
        int altoTarjeta = dp2px(280);
        // At densityDpi 480 this is 720 px, against 840 px for the card.
        int altoRelativeTexto = dp2px(240);
        ViewGroup.LayoutParams lp4 = viewHolder.tarjeta.getLayoutParams();
        lp4.height = altoTarjeta;
        lp4.width = ViewGroup.LayoutParams.MATCH_PARENT;
        viewHolder.tarjeta.setLayoutParams(lp4);

        LinearLayout.LayoutParams layout_view_botonos = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // These margins are raw pixels, not converted through dp2px.
        layout_view_botonos.setMargins(21, 21, 21, 21);
        layout_view_botonos.height = altoRelativeTexto;
        viewHolder.lltexto.setLayoutParams(layout_view_botonos);

        viewHolder.txtnombre.setTextSize(16);
        viewHolder.txtpostcategoria.setTextSize(16);


        //****TEXTO********************************

        String descripcion = refcomercial.getDescription();
        String titulo_descripcion = (refcomercial.getDescription() + refcomercial.getName());

        //**Si la descripcion es mayor que 150
        if ((titulo_descripcion.length() > 150)) {

            int longitud = refcomercial.getName().length();
            int longitud2 = refcomercial.getDescription().length();
            // Keeps 115 minus the name length; a 30-char name with a 200-char description (230
            // total, above 150) shows the first 85 description chars plus "...". A name of 115
            // chars or more leaves only "...".
            int cantidad = Math.max(0, 115 - longitud);

            String string = descripcion.substring(0, cantidad) + "...";

            viewHolder.txtpostcategoria.setText(string);
            viewHolder.txtnombre.setText(refcomercial.getName());

        } else {
            viewHolder.txtpostcategoria.setText(descripcion);
            viewHolder.txtnombre.setText(refcomercial.getName());
        }

    }






    @Override
    public int getItemCount() {
        // The list is read directly here, so the constructor must receive a non-null list.
        return data.size();
    }
    public void toast(String texto){
        Toast.makeText(context,
                texto,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemClick(View view, int position) {    }

    /**
     * Unlike the other adapter's holder, this one also looks up the delete button and types
     * img_kenburns_ref as a KenBurnsView.
     */
    class CommercialReferenceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtnombre, txtpostcategoria;
        KenBurnsView img_kenburns_ref;
        ImageView ivborrarreferencia;
        public ItemClickListener listener;
        LinearLayout lltexto;
        CardView tarjeta;

        public CommercialReferenceViewHolder(View v) {
            super(v);
            img_kenburns_ref = itemView.findViewById(R.id.img_kenburns_ref);
            txtnombre = itemView.findViewById(R.id.txtnombre);
            txtpostcategoria = itemView.findViewById(R.id.txtpostcategoria);
            ivborrarreferencia = itemView.findViewById(R.id.ivborrarreferencia);
            lltexto = itemView.findViewById(R.id.lltexto);
            tarjeta = itemView.findViewById(R.id.tarjeta);

        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v, getAdapterPosition());

        }
    }
}
