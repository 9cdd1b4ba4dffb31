/*
 * Binds a list of manufacturers to photo cards in a RecyclerView. onBindViewHolder sizes each card
 * from two static settings on ManufacturersPresenter, the favourites flag and the grid mode 1 to
 * 5. It then loads the manufacturer's photo with Picasso and makes the whole card open
 * Pager_bubbles_fabricante. In favourites mode a cross runs DeleteManufacturerTask, collapses the
 * card to 0x0 when the task completes and calls ManufacturersPresenter.selectFabricantes.
 */
package com.welsaria.usuario.welsaria.Recyclers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.welsaria.usuario.welsaria.Pager_bubbles.Pager_bubbles_fabricante;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.model.ManufacturerModel;
import com.welsaria.usuario.mvp.main.ManufacturersPresenter;
import com.welsaria.usuario.task.manufacturer.DeleteManufacturerTask;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerFabricantesAdapter extends RecyclerView.Adapter<RecyclerFabricantesAdapter.ManufacturerViewHolder>
                implements ItemClickListener{

    boolean iniciado=false;

    KenBurnsView imagenEnMovimiento;

    /**
     * Kept by reference from the constructor; getItemCount returns its size, collapsed cards
     * included.
     */
    private List<ManufacturerModel> data;


    private Context context;

    public static AdapterView.OnItemClickListener listener;
    public RecyclerFabricantesAdapter(List<ManufacturerModel> data, Context context) {

        this.data = data;
        this.context =  context;
    }


    @Override
    public RecyclerFabricantesAdapter.ManufacturerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout parameters but not attached, since RecyclerView
        // attaches it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.modelo_tarjeta_recycler_fabricante, viewGroup, false);
        return new RecyclerFabricantesAdapter.ManufacturerViewHolder(v);
    }







    /**
     * System density over the 160 dpi baseline, rounded, e.g. 230 dp at 320 dpi gives 460 px.
     */
    public static int dp2px(float dp)  {
        Resources resources = Resources.getSystem();
        float px = dp * (resources.getDisplayMetrics().densityDpi / 160f);
        return Math.round(px);
    }




    @Override
    public void onBindViewHolder(final ManufacturerViewHolder holder, final int posindice) {




        //cuando se usa el metodo .get, para saber la posicion usamos el indice del recycler
        final ManufacturerModel fabricante = data.get(posindice);




        // fabricante is a final local, so each delete click acts on the manufacturer of the bind
        // that set the listener. The cross is shown at 40 dp square only in favourites mode.
        if(ManufacturersPresenter.btn_fabricantes_fav_bool) {

            int tamañoboton = dp2px(40);

            ViewGroup.LayoutParams params3 = holder.ivborrar.getLayoutParams();
            params3.height = tamañoboton;
            params3.width = tamañoboton;
            holder.ivborrar.setLayoutParams(params3);

            holder.ivborrar.setVisibility(View.VISIBLE);


            // The width comes back too: a card whose manufacturer was deleted was left at 0x0.
            int cardTamaño = dp2px(230);
            // Favourites cards are 230 dp high, the same height as grid modes 1 and 2.
            ViewGroup.LayoutParams paramscard = holder.tarjeta.getLayoutParams();
            paramscard.height = cardTamaño;
            paramscard.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.tarjeta.setLayoutParams(paramscard);


            // Replaces the cross listener left by the holder's previous item.
            holder.ivborrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new DeleteManufacturerTask(context, fabricante, new DeleteManufacturerTask.TaskCallback() {
                        @Override
                        public void onCompleted(ManufacturerModel manufacturer) {
                            toast("Se ha borrado el fabricante " + fabricante.getName() + " correctamente");

                            //este codigo elimina el cardview cuando se le aprieta la cruz
                            int tamañoboton = dp2px(0);
                            // The manufacturer stays in data, so the card is hidden by zero size;
                            // the next favourites bind of this holder restores its width and
                            // height.
                            ViewGroup.LayoutParams params3 = holder.tarjeta.getLayoutParams();
                            params3.height = tamañoboton;
                            params3.width = tamañoboton;
                            holder.tarjeta.setLayoutParams(params3);

                            ManufacturersPresenter.selectFabricantes();
                        }

                        // On failure nothing happens: no toast, and the card keeps its size.
                        @Override
                        public void onFailed() {
                        }
                    }).execute();
                }
            });

        }



        // Each grid branch needs the favourites flag off and one exact mode, so at most one runs.
        // Only the card height changes here. A mode outside 1 to 5 leaves the sizes from the
        // holder's previous bind.
        if(ManufacturersPresenter.cuadricula_fabricantes==1 && !ManufacturersPresenter.btn_fabricantes_fav_bool) {

            int cardTamaño = dp2px(230);
            ViewGroup.LayoutParams params = holder.tarjeta.getLayoutParams();
            params.height = cardTamaño;
            holder.tarjeta.setLayoutParams(params);

        }


        // Mode 3 shrinks the card to 150 dp, e.g. 300 px at 320 dpi.
        if(ManufacturersPresenter.cuadricula_fabricantes==3 && !ManufacturersPresenter.btn_fabricantes_fav_bool) {

            //con la cuadricula pequeña reduzco el tamaño de la tarjeta
            int cardTamaño = dp2px(150);
            int textoTamaño = dp2px(90);
            ViewGroup.LayoutParams params = holder.tarjeta.getLayoutParams();
            params.height = cardTamaño;
            holder.tarjeta.setLayoutParams(params);


            LinearLayout.LayoutParams layoutParamsflip = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParamsflip.setMargins(18, 18, 18, 18);
            layoutParamsflip.height= textoTamaño;
        }


        if(ManufacturersPresenter.cuadricula_fabricantes==2 && !ManufacturersPresenter.btn_fabricantes_fav_bool) {

            //con la cuadricula mediana ajusto el tamaño de la tarjeta
            int cardTamaño = dp2px(230);
            int textoTamaño = dp2px(150);
            ViewGroup.LayoutParams params = holder.tarjeta.getLayoutParams();
            params.height = cardTamaño;
            holder.tarjeta.setLayoutParams(params);


            LinearLayout.LayoutParams layoutParamsflip = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParamsflip.setMargins(18, 18, 18, 18);
            layoutParamsflip.height= textoTamaño;
        }


        // Modes 4 and 5 give heights in raw pixels, so the physical size varies with screen
        // density.
        if(ManufacturersPresenter.cuadricula_fabricantes==4 && !ManufacturersPresenter.btn_fabricantes_fav_bool) {

            //alto fijo de la tarjeta en pixeles
            int cardTamaño = 400;
            ViewGroup.LayoutParams params = holder.tarjeta.getLayoutParams();
            params.height = cardTamaño;
            holder.tarjeta.setLayoutParams(params);

        }


       if(ManufacturersPresenter.cuadricula_fabricantes==5 && !ManufacturersPresenter.btn_fabricantes_fav_bool) {

            //alto fijo de la tarjeta en pixeles
            int cardTamaño = 300;
            ViewGroup.LayoutParams params = holder.tarjeta.getLayoutParams();
            params.height = cardTamaño;
            holder.tarjeta.setLayoutParams(params);

        }




        // Picasso loads the photo asynchronously on every bind.
        Picasso.get().load(fabricante.getPhoto_url()).into(holder.imf_fabricante);




        // The whole card is the tap target, and posindice is the position captured at this bind.
        holder.tarjeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pgr= new Intent(view.getContext(),Pager_bubbles_fabricante.class);
                // The position travels as a string, e.g. item 2 sends "2".
                pgr.putExtra("Posicion",Integer.toString(posindice));

                // Unlike the buildings adapter, accion is always set, naming either the favourites
                // list or the full list.
                if(ManufacturersPresenter.btn_fabricantes_fav_bool) {
                    pgr.putExtra("accion", "ver fabricantes favoritos");
                } else {
                    pgr.putExtra("accion", "ver fabricantes");
                }

                view.getContext().startActivity(pgr);
            }
        });





    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Long toast shown with the adapter's context.
     */
    public void toast(String texto){
        Toast.makeText(context, texto, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onItemClick(View v, int pos) {

    }

    /**
     * Field initializers run after super() stores the item view, so each findViewById can use
     * itemView.
     */
    class ManufacturerViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

        //elementos de la lista
        ImageView imf_fabricante = itemView.findViewById(R.id.imf_fabricante);
        CardView tarjeta = itemView.findViewById(R.id.tarjeta);

        ImageView ivborrar = itemView.findViewById(R.id.ivborrarfabricante);

        TextView txtnombredelfabricante;



        public ItemClickListener listener;
        public ManufacturerViewHolder(View itemFabricante) {

            super(itemFabricante);
        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(view, getAdapterPosition());
        }




    }
}
