/*
 * Shows a list of commercial references as cards whose size, text sizes and text cut-off depend on
 * two static values in CategoriesPresenter: the favorites flag and the grid column count. Each
 * bind stores the row's item in the shared field ref, loads its first photo with Picasso, and
 * calls adaptarDimensionesTarjeta. That method in turn calls recortarTexto, which reads ref, so it
 * must only run inside a bind after ref is set. Tapping a card opens Pager_bubbles_refcomercial
 * with the row position and the accion given to the constructor.
 */
package com.welsaria.usuario.welsaria.Recyclers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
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

import com.welsaria.usuario.welsaria.Pager_bubbles.Pager_bubbles_refcomercial;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.model.CommercialReferenceModel;
import com.welsaria.usuario.mvp.main.CategoriesPresenter;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerRefComercialesAdapter extends RecyclerView.Adapter<RecyclerRefComercialesAdapter.CommercialReferenceViewHolder> implements ItemClickListener {
    private List<CommercialReferenceModel> data;
    private Context context;
    /**
     * Set to the item being bound at the start of each onBindViewHolder and read by recortarTexto,
     * so it describes the current row only during a bind call.
     */
    CommercialReferenceModel ref;
    /**
     * Passed unchanged as the "accion" extra of every detail intent this adapter starts.
     */
    private final String accion;


    public static AdapterView.OnItemClickListener listener;


    public RecyclerRefComercialesAdapter(List<CommercialReferenceModel> items, String accion) {
        this.data = items;
        this.accion = accion;
    }


    @Override
    public CommercialReferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because the constructor takes no Context; toast uses it, so toast works only
        // after at least one holder has been created.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.modelo_tarjeta_recycler_refcomercial, parent, false);
        return new CommercialReferenceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommercialReferenceViewHolder viewHolder, final int position) {

        ref = data.get(position);


        adaptarDimensionesTarjeta(viewHolder, ref);


        // The placeholder is used when there are no photos or the first URL is empty, and also,
        // through error(), when loading the URL fails; loading it explicitly also replaces the
        // image a recycled card still shows.
        String photoUrl = "";
        if (ref.getPhotos() != null && ref.getPhotos().size() > 0)
            photoUrl = ref.getPhotos().get(0);

        if (TextUtils.isEmpty(photoUrl))
            Picasso.get().load(R.drawable.sinlogo).into(viewHolder.img_kenburns_ref);
        else
            Picasso.get().load(photoUrl).error(R.drawable.sinlogo).into(viewHolder.img_kenburns_ref);


        // TextView marquee scrolling needs the view to be selected, and it runs only if the layout
        // sets that ellipsize mode.
        viewHolder.txtnombre.setSelected(true);


        viewHolder.txtnombre.setTypeface(MainActivity.futura);
        viewHolder.txtdescripcion.setTypeface(MainActivity.futuralight);


        viewHolder.tarjeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, sent as a decimal string, e.g. 3
                // becomes "3".
                Intent intento1 = new Intent(v.getContext(), Pager_bubbles_refcomercial.class);
                intento1.putExtra("Posicion", Integer.toString(position));
                intento1.putExtra("accion", accion);
                v.getContext().startActivity(intento1);
            }
        });


    }

    /**
     * The favorites flag takes precedence: when it is set only the first block runs, with
     * one-column sizes, because every other block requires the flag to be false. Otherwise
     * cuadricula_referencias 1, 2 or 3 picks one block. For any other value no block runs, so
     * neither sizes nor texts are set for the card.
     */
    private void adaptarDimensionesTarjeta(CommercialReferenceViewHolder viewHolder, CommercialReferenceModel ref){
        if (CategoriesPresenter.btn_refcomerciales_fav_bool) {

            // At densityDpi 480 the 280 dp card becomes 840 px and the 200 dp text box 600 px.
            int altoTarjeta = dp2px(280);
            int altoRelativeTexto = dp2px(200);
            ViewGroup.LayoutParams lp = viewHolder.tarjeta.getLayoutParams();
            lp.height = altoTarjeta;
            viewHolder.tarjeta.setLayoutParams(lp);

            LinearLayout.LayoutParams layout_view_botonos = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // setMargins takes pixels, so these 21 px margins are not scaled by density the way
            // the heights are.
            layout_view_botonos.setMargins(21, 21, 21, 21);
            layout_view_botonos.height = altoRelativeTexto;
            viewHolder.lltexto.setLayoutParams(layout_view_botonos);

            viewHolder.txtnombre.setTextSize(16);
            viewHolder.txtdescripcion.setTextSize(16);

            //****TEXTO
            recortarTexto(viewHolder, 1);
        }


        if (CategoriesPresenter.cuadricula_referencias == 1 && !CategoriesPresenter.btn_refcomerciales_fav_bool) {

            int altoTarjeta = dp2px(280);
            int altoRelativeTexto = dp2px(200);
            ViewGroup.LayoutParams lp = viewHolder.tarjeta.getLayoutParams();
            lp.height = altoTarjeta;
            viewHolder.tarjeta.setLayoutParams(lp);

            LinearLayout.LayoutParams layout_view_botonos = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layout_view_botonos.setMargins(21, 21, 21, 21);
            layout_view_botonos.height = altoRelativeTexto;
            viewHolder.lltexto.setLayoutParams(layout_view_botonos);

            viewHolder.txtnombre.setTextSize(16);
            viewHolder.txtdescripcion.setTextSize(16);

            //****TEXTO
            recortarTexto(viewHolder, 1);
        }


        // Three-column grid: the smallest card, 150 dp, with the name at 8 sp and the description
        // text size set to 0.
        if (CategoriesPresenter.cuadricula_referencias == 3 && !CategoriesPresenter.btn_refcomerciales_fav_bool) {

            int altoTarjeta = dp2px(150);
            int altoRelativeTexto = dp2px(90);
            ViewGroup.LayoutParams lp = viewHolder.tarjeta.getLayoutParams();
            lp.height = altoTarjeta;
            viewHolder.tarjeta.setLayoutParams(lp);


            LinearLayout.LayoutParams layout_view_botonos = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layout_view_botonos.setMargins(18, 18, 18, 18);
            layout_view_botonos.height = altoRelativeTexto;
            viewHolder.lltexto.setLayoutParams(layout_view_botonos);

            viewHolder.txtnombre.setTextSize(8);
            viewHolder.txtdescripcion.setTextSize(0);


            recortarTexto(viewHolder, 3);

        }


        // Two-column grid: a 230 dp card with a 150 dp text box and both texts at 9 sp.
        if (CategoriesPresenter.cuadricula_referencias == 2 && !CategoriesPresenter.btn_refcomerciales_fav_bool) {

            int altoTarjeta = dp2px(230);
            int altoRelativeTexto = dp2px(150);
            ViewGroup.LayoutParams lp = viewHolder.tarjeta.getLayoutParams();
            lp.height = altoTarjeta;
            viewHolder.tarjeta.setLayoutParams(lp);


            LinearLayout.LayoutParams layout_view_botonos = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layout_view_botonos.setMargins(18, 18, 18, 18);
            layout_view_botonos.height = altoRelativeTexto;
            viewHolder.lltexto.setLayoutParams(layout_view_botonos);


            viewHolder.txtnombre.setTextSize(9);
            viewHolder.txtdescripcion.setTextSize(9);


            recortarTexto(viewHolder, 2);

        }
    }





    /**
     * Writes name and description into the holder for the given mode, reading the item from the
     * field ref rather than from a parameter.
     */
    private void recortarTexto(CommercialReferenceViewHolder viewHolder, int numero) {
        String descripcion = ref.getDescription();
        // The combined length decides truncation; a 20-char name with a 200-char description gives
        // 220, above 150.
        String titulo_descripcion = (ref.getDescription() + ref.getName());


        if (numero == 1) {
            //**Si la descripcion es mayor que 150 y no estamos viendo favoritos
            if ((titulo_descripcion.length() > 150 && !CategoriesPresenter.btn_refcomerciales_fav_bool)) {


                int longitud = ref.getName().length();
                int longitud2 = ref.getDescription().length();


                // Keeps 135 minus the name length; with a 20-char name the first 115 description
                // chars plus "..." are shown. A name of 135 chars or more gives 0, leaving only
                // "...", and Math.max keeps the end index from going negative.
                int cantidad = Math.max(0, 135 - longitud);
                String string = descripcion.substring(0, cantidad) + "...";

                viewHolder.txtdescripcion.setText(string);
                viewHolder.txtnombre.setText(ref.getName());

            } else {
                viewHolder.txtdescripcion.setText(descripcion);
                viewHolder.txtnombre.setText(ref.getName());
            }
        }


        if (numero == 2) {


            if ((titulo_descripcion.length() > 150 && !CategoriesPresenter.btn_refcomerciales_fav_bool)) {


                int longitud = ref.getName().length();
                int longitud2 = ref.getDescription().length();

                // Mode 2 allows 145 minus the name length, so a 20-char name keeps 125 description
                // chars.
                int cantidad = Math.max(0, 145 - longitud);
                String string = descripcion.substring(0, cantidad) + "...";

                viewHolder.txtdescripcion.setText(string);
                viewHolder.txtnombre.setText(ref.getName());

            } else {
                viewHolder.txtdescripcion.setText(descripcion);
                viewHolder.txtnombre.setText(ref.getName());
            }
        }

        if (numero == 3) {
            String nombre = ref.getName();

            // Mode 3 looks only at the name: above 80 chars it is cut to its first 75 plus "...",
            // and this branch sets only the name text.
            if (nombre.length() > 80) {

                String string = nombre.substring(0, 75) + "...";

                viewHolder.txtnombre.setText(string);
            } else {
                viewHolder.txtdescripcion.setText(descripcion);
                viewHolder.txtnombre.setText(ref.getName());
            }
        }
    }


    public void toast(String texto) {
        Toast.makeText(context,
                texto,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return (data != null ? data.size() : 0);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Caches the card's views once per inflated layout; txtdescripcion is looked up by the id
     * txtpostcategoria.
     */
    class CommercialReferenceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtnombre, txtdescripcion;
        ImageView img_kenburns_ref;
        public ItemClickListener listener;
        LinearLayout lltexto;
        CardView tarjeta;

        public CommercialReferenceViewHolder(View v) {
            super(v);
            img_kenburns_ref = itemView.findViewById(R.id.img_kenburns_ref);
            txtnombre = itemView.findViewById(R.id.txtnombre);
            txtdescripcion = itemView.findViewById(R.id.txtpostcategoria);
            lltexto = itemView.findViewById(R.id.lltexto);
            tarjeta = itemView.findViewById(R.id.tarjeta);

        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v, getAdapterPosition());

        }
    }

    /**
     * Computes dp × densityDpi / 160 and rounds; e.g. 40 dp at 420 dpi is 105 px. The density
     * comes from Resources.getSystem(), not from the adapter's context.
     */
    public static int dp2px(float value) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(value * (metrics.densityDpi / 160f));
    }


}
