/*
 * Pages through a list of photo URLs and loads each one into a zoomable PhotoView with Picasso.
 * Tapping or long-pressing a page opens a dialog that shows the same photo scaled to fit the
 * screen. instantiateItem adds pages to the ViewPager and destroyItem removes them, while
 * isViewFromObject matches them by identity, so the object returned for a page must be its own
 * view.
 */
package com.welsaria.usuario.welsaria;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewPagerAdapterEdificio extends PagerAdapter{
    private List<String> photos;
    private Context context;
    private Integer[] images;
    private String[] imagenesNombres;
    private LayoutInflater layoutInflater;
    Dialog MyDialog;
    Button btnaceptar;
    Button btncancelar;

    public ViewPagerAdapterEdificio(Context context, List<String> photos) {
        this.context = context;
        this.photos = photos;

    }


    @Override
     public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        layoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.viewpagerlayout,null);
        PhotoView imageView= view.findViewById(R.id.imagenviewpager);

        // The URL is read from the list by position here, and read again from the list when a
        // click or long press fires.
        Picasso.get().load(photos.get(position)).into(imageView);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirDialogo(photos.get(position));
            }
        });

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                abrirDialogo(photos.get(position));
                // Returning false reports the long press as not consumed.
                return false;
            }
        });


        ViewPager vp= (ViewPager) container;

        // Index 0 inserts the page first among the pager's children, and the same view object is
        // returned so destroyItem can remove it later.
        vp.addView(view,0);
        return view;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager viewPager= (ViewPager) container;
        View view= (View) object;

        viewPager.removeView(view);
    }

    public void abrirDialogo(String fotourl){
        //_______________-MI DIALOG--____________
        MyDialog = new Dialog(context);
        // Each call builds a new dialog and overwrites MyDialog, so only the latest one stays
        // referenced by the adapter.
        MyDialog.setContentView(R.layout.dialogo_imagenampliada);
        PhotoView foto = MyDialog.findViewById(R.id.photoview);

        int ancho = context.getResources().getDisplayMetrics().widthPixels;
        int alto = context.getResources().getDisplayMetrics().heightPixels;

        // centerInside scales the image down to fit within the screen size while keeping its
        // aspect ratio; a 4000x3000 photo on a 1080x1920 screen loads as 1080x810.
        Picasso.get().load(fotourl).resize(ancho, alto).centerInside().into(foto);


        MyDialog.show();
    }

}
