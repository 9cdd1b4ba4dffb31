/*
 * Binds a list of building records to cards in a RecyclerView. onCreateViewHolder inflates the
 * card and the holder looks up its child views. onBindViewHolder sizes the card from two static
 * settings on BuildingsPresenter, the favourites flag and the grid mode 1 to 5, then fills in the
 * name, the architects and the first photo. In favourites mode a cross runs DeleteBuildingTask,
 * collapses the card to 0x0 when the task completes and calls BuildingsPresenter.selectEdificios.
 * Tapping the photo opens Pager_bubbles_edificio with the item's position as a string extra.
 */
package com.welsaria.usuario.welsaria.Recyclers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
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
import com.welsaria.usuario.db.model.BuildingDBModel;
import com.welsaria.usuario.welsaria.Pager_bubbles.Pager_bubbles_edificio;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.mvp.main.BuildingsPresenter;
import com.welsaria.usuario.mvp.main.MainActivity;
import com.welsaria.usuario.task.building.DeleteBuildingTask;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Implements ItemClickListener with an empty onItemClick, so taps reach the pager only through the
 * photo listener set in onBindViewHolder.
 */
public class RecyclerEdificiosAdapter extends RecyclerView.Adapter<RecyclerEdificiosAdapter.BuildingViewHolder>
                implements ItemClickListener{




    boolean iniciado=false;

    KenBurnsView imagenEnMovimiento;

    /**
     * Kept by reference from the constructor; getItemCount returns its size and each bind reads
     * one element by position.
     */
    private List<BuildingDBModel> data;
    /**
     * Reassigned at the start of every bind, so between binds it holds whichever building was
     * bound last; the rest of onBindViewHolder reads its name, architects and photo URL from it.
     */
    private BuildingDBModel edificio;

    private Context context;

    /**
     * Static, so one value is shared by every instance of this adapter.
     */
    public static AdapterView.OnItemClickListener listener;
    public RecyclerEdificiosAdapter (List<BuildingDBModel> data, Context context) {

        this.data = data;
        this.context= context;
    }

    @Override
    public BuildingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the card's root layout parameters be
        // resolved against the RecyclerView, which attaches the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.modelo_tarjeta_recycler_edificio, viewGroup, false);
        return new BuildingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BuildingViewHolder viewHolder, final int i) {

        // i lies in 0 to getItemCount()-1; because holders are recycled, every layout parameter
        // changed below keeps its value into the next bind unless a later branch sets it again.
        edificio = data.get(i);
        //edificio de esta tarjeta, para que la cruz borre el suyo y no el ultimo enlazado
        final BuildingDBModel edificioBorrar = edificio;

        //si el recycler es el de favoritos, muestro la cruz de borrar de 40dp
        if(BuildingsPresenter.btn_edificios_fav_bool) {

            // 40 dp on a 480 dpi screen gives 40 * 3 = 120 px for both sides of the cross.
            int tamañoboton = dp2px(40);

            ViewGroup.LayoutParams params3 = viewHolder.ivborrar.getLayoutParams();
            params3.height = tamañoboton;
            params3.width = tamañoboton;
            viewHolder.ivborrar.setLayoutParams(params3);

            viewHolder.ivborrar.setVisibility(View.VISIBLE);
            // Set on every bind, replacing the listener left by the holder's previous item.
            viewHolder.ivborrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The task receives the building captured for this card and reports back
                    // through TaskCallback; the card is collapsed only in onCompleted.
                    new DeleteBuildingTask(context, edificioBorrar, new DeleteBuildingTask.TaskCallback() {
                        @Override
                        public void onCompleted(BuildingDBModel building) {
                            toast("Se ha borrado el edificio " + edificioBorrar.getName() + " correctamente");

                            //este codigo elimina el cardview cuando se le aprieta la cruz
                            int tamañoboton = dp2px(0);
                            // The building stays in data, so the card is hidden by giving it zero
                            // size rather than being removed; a later favourites bind of this
                            // holder restores its width and height.
                            ViewGroup.LayoutParams params3 = viewHolder.tarjeta.getLayoutParams();
                            params3.height = tamañoboton;
                            params3.width = tamañoboton;
                            viewHolder.tarjeta.setLayoutParams(params3);

                            //actualizo la lista de favoritos
                            BuildingsPresenter.selectEdificios();

                        }

                        // On failure nothing happens: no toast is shown and the card keeps its
                        // size.
                        @Override
                        public void onFailed() {

                        }
                    }).execute();
                }
            });


            // Favourites cards get 280 dp with a 200 dp text block, e.g. 560 px and 400 px on a
            // 320 dpi screen.
            int cardTamaño = dp2px(280);
            int textoTamaño = dp2px(200);

            //agrando el cardview
            ViewGroup.LayoutParams params = viewHolder.tarjeta.getLayoutParams();
            params.height = cardTamaño;
            // The width comes back too: a card whose building was deleted was left at 0x0.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.tarjeta.setLayoutParams(params);


            // A fresh LinearLayout.LayoutParams replaces the text block's parameters; its margins
            // of 21 are raw pixels, while its height is converted from dp.
            LinearLayout.LayoutParams layoutParamsflip = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParamsflip.setMargins(21, 21, 21, 21);
            layoutParamsflip.height= textoTamaño;
            viewHolder.lltexto.setLayoutParams(layoutParamsflip);



            //aumento el tamaño de la letra de los textos
            viewHolder.txtnombredeledificio.setTextSize(16);
            // setTextSize with one argument takes scaled sp, so 16 grows with the user's font
            // setting.
            viewHolder.txtarquitectos.setTextSize(16);


        }





        // Each grid branch requires the favourites flag to be off and tests one exact mode, so at
        // most one branch runs. A mode outside 1 to 5 sets nothing, and the card keeps the sizes
        // from the holder's previous bind. Mode 1 repeats the favourites sizes but leaves the
        // width as it was.
        if (BuildingsPresenter.cuadricula_edificios ==1 && !BuildingsPresenter.btn_edificios_fav_bool ) {
            int cardTamaño = dp2px(280);
            int textoTamaño = dp2px(200);

            //agrando el cardview
            ViewGroup.LayoutParams params = viewHolder.tarjeta.getLayoutParams();
            params.height = cardTamaño;
            viewHolder.tarjeta.setLayoutParams(params);


            LinearLayout.LayoutParams layoutParamsflip = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParamsflip.setMargins(21, 21, 21, 21);
            layoutParamsflip.height= textoTamaño;
            viewHolder.lltexto.setLayoutParams(layoutParamsflip);



            //aumento el tamaño de la letra de los textos
            viewHolder.txtnombredeledificio.setTextSize(16);
            viewHolder.txtarquitectos.setTextSize(16);
        }



        // Mode 3 uses 150 dp cards with a 90 dp text block and margins of 18 px.
        if(BuildingsPresenter.cuadricula_edificios ==3 && !BuildingsPresenter.btn_edificios_fav_bool) {

            //con la cuadricula pequeña reduzco el tamaño de la tarjeta
            int cardTamaño = dp2px(150);
            int textoTamaño = dp2px(90);
            ViewGroup.LayoutParams params = viewHolder.tarjeta.getLayoutParams();
            params.height = cardTamaño;
            viewHolder.tarjeta.setLayoutParams(params);


            LinearLayout.LayoutParams layoutParamsflip = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParamsflip.setMargins(18, 18, 18, 18);
            layoutParamsflip.height= textoTamaño;
            viewHolder.lltexto.setLayoutParams(layoutParamsflip);


            //disminuyo tamaño de letra para que entre en el recuadro
            viewHolder.txtnombredeledificio.setTextSize(8);
            viewHolder.txtarquitectos.setTextSize(0);

        }


        // Mode 2 sits between modes 1 and 3: 230 dp cards with a 150 dp text block.
        if(BuildingsPresenter.cuadricula_edificios ==2 && !BuildingsPresenter.btn_edificios_fav_bool) {

            //con la cuadricula mediana reduzco el tamaño de la tarjeta
            int cardTamaño = dp2px(230);
            int textoTamaño = dp2px(150);
            ViewGroup.LayoutParams params = viewHolder.tarjeta.getLayoutParams();
            params.height = cardTamaño;
            viewHolder.tarjeta.setLayoutParams(params);


            LinearLayout.LayoutParams layoutParamsflip = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParamsflip.setMargins(18, 18, 18, 18);
            layoutParamsflip.height= textoTamaño;
            viewHolder.lltexto.setLayoutParams(layoutParamsflip);



            //disminuyo tamaño de letra para que entre en el recuadro
            viewHolder.txtnombredeledificio.setTextSize(9);
            viewHolder.txtarquitectos.setTextSize(9);

        }



        // Modes 4 and 5 set heights in raw pixels, so the card's physical size changes with screen
        // density. They leave the text block and font sizes as the previous bind set them.
        if(BuildingsPresenter.cuadricula_edificios ==4 && !BuildingsPresenter.btn_edificios_fav_bool) {

            //alto fijo de la tarjeta en pixeles
            int cardTamaño = 400;
            ViewGroup.LayoutParams params = viewHolder.tarjeta.getLayoutParams();
            params.height = cardTamaño;
            viewHolder.tarjeta.setLayoutParams(params);

        }



        if(BuildingsPresenter.cuadricula_edificios ==5 && !BuildingsPresenter.btn_edificios_fav_bool) {

            //alto fijo de la tarjeta en pixeles
            int cardTamaño = 300;
            ViewGroup.LayoutParams params = viewHolder.tarjeta.getLayoutParams();
            params.height = cardTamaño;
            viewHolder.tarjeta.setLayoutParams(params);

        }


        //arquitectos
        String textoarquitectos= TextUtils.join(" , ", edificio.getArchitects().split("%20%"));


        // textoarquitectos above splits the stored architects on the token %20% and rejoins them
        // with " , ", e.g. "A%20%B" becomes "A , B".
        viewHolder.txtnombredeledificio.setText(edificio.getName());
        viewHolder.txtarquitectos.setText(textoarquitectos);



        viewHolder.txtnombredeledificio.setTypeface(MainActivity.futura);
        viewHolder.txtarquitectos.setTypeface(MainActivity.futuralight);



        //cargo la primera foto en el kenburns

        String[] lote = edificio.getPhotoUrl().split("%20%");

        // split drops trailing empty strings, so a photoUrl made only of "%20%" tokens gives an
        // empty array, and an empty photoUrl gives one empty string; both load nothing. Otherwise
        // only the first URL is shown.
        if(lote.length >0 && !lote[0].isEmpty()) {
            // Picasso loads the URL asynchronously into the KenBurnsView.
            Picasso.get().load(lote[0]).into(viewHolder.img_kenburns);
        }



        if (!TextUtils.isEmpty(edificio.getPhotoUrl())) {

            context.getResources().getIdentifier("drawable/sinlogo.png", null, context.getPackageName());

        }



        // i is captured when the card is bound, so the extra carries the position as of that bind.
        viewHolder.img_kenburns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent pgr = new Intent(view.getContext(), Pager_bubbles_edificio.class);
                // The position travels as a string, e.g. item 3 sends "3".
                pgr.putExtra("Posicion",Integer.toString(i));


                // Only favourites mode adds an accion extra; otherwise the intent carries just the
                // position.
                if (BuildingsPresenter.btn_edificios_fav_bool) {
                    pgr.putExtra("accion", "ver edificios favoritos");
                }


                view.getContext().startActivity(pgr);
            }
        });



    }





    /**
     * Scales by the system density over the 160 dpi baseline and rounds to the nearest pixel, e.g.
     * 150 dp at 240 dpi gives 150 * 1.5 = 225 px. Resources.getSystem reads the system display
     * metrics, not those of the adapter's context.
     */
    public static int dp2px(float dp)  {
        Resources resources = Resources.getSystem();
        float px = dp * (resources.getDisplayMetrics().densityDpi / 160f);
        return Math.round(px);
    }




    /**
     * Opens an HTTP connection, decodes the response body into a bitmap and sets it on the view,
     * returning true once that is done; any exception is printed and false is returned.
     */
    public boolean loadImageFromURL(String fileUrl, ImageView imageView) {

        boolean existe=false;
        try {

            URL myFileUrl = new URL(fileUrl);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();

            imageView.setImageBitmap(BitmapFactory.decodeStream(is));
            existe =true;


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return existe;
    }




    private void setFlipperImage(String url, BuildingViewHolder holder) {
        ImageView flipperImages = new ImageView (context);
        loadImageFromURL(url, flipperImages);
    }



    @Override
    public int getItemCount() {
        // Counts every element of data, including those whose cards have been collapsed after
        // deletion.
        return data.size();
    }

    /**
     * The field initializers run after super() has stored the item view, so itemView is available
     * to each findViewById lookup.
     */
    class BuildingViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

        //elementos de la lista
        KenBurnsView img_kenburns = itemView.findViewById(R.id.img_kenburns);
        LinearLayout lltexto= itemView.findViewById(R.id.lltexto);
        TextView txtnombredeledificio = itemView.findViewById(R.id.txtnombredeledificio);
        TextView txtarquitectos = itemView.findViewById(R.id.txtarquitectos);
        ImageView ivborrar = itemView.findViewById(R.id.ivborraredificio);

        CardView tarjeta = itemView.findViewById(R.id.tarjeta);


        public ItemClickListener listener;
        public BuildingViewHolder(View itemEdificio) {
            super(itemEdificio);
        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(view, getAdapterPosition());
        }




    }






    public void toast(String texto){
        Toast.makeText(context, texto, Toast.LENGTH_LONG).show();
    }




    @Override
    public void onItemClick(View view, int posicion) {

    }
}
