/*
 * Shows one page per photo URL, loading each into a zoomable PhotoView through Picasso. A tap or a
 * long press on a page opens a dialog with that photo fitted to the screen size. Pages are
 * attached in instantiateItem and detached in destroyItem, and isViewFromObject compares by
 * identity, so each page's returned object is the view itself.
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

public class ViewPagerAdapterReferencia extends PagerAdapter {

    private List<String> photos;
    private Context context;
    private Integer[] images;
    private LayoutInflater layoutInflater;
    Dialog MyDialog;
    Button btnaceptar;
    Button btncancelar;



    public ViewPagerAdapterReferencia(Context context, List<String> photos) {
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
        // The URL is captured once when the page is built, so both listeners open that photo even
        // if the list changes afterwards.
        final String fotourl = photos.get(position);

        Picasso.get().load(fotourl).into(imageView);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirDialogo(fotourl);
            }
        });

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                abrirDialogo(fotourl);
                // False leaves the long press reported as not consumed.
                return false;
            }
        });


        ViewPager vp= (ViewPager) container;
        // Adds the page at child index 0 and returns that same view, which destroyItem later casts
        // back and removes.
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
        // A new dialog is created on every call and replaces the previous MyDialog reference.
        MyDialog.setContentView(R.layout.dialogo_imagenampliada);
        PhotoView foto=MyDialog.findViewById(R.id.photoview);

        int ancho = context.getResources().getDisplayMetrics().widthPixels;
        int alto = context.getResources().getDisplayMetrics().heightPixels;

        // The image is resized to the screen's pixel size and centerInside keeps its aspect ratio,
        // so a 3000x4000 photo on a 1080x1920 screen loads as 1080x1440.
        Picasso.get().load(fotourl).resize(ancho, alto).centerInside().into(foto);


        MyDialog.show();
    }

}
