/*
 * Shows manufacturer cards as swipeable pages with a bubble page indicator and a pop transition.
 * onCreate reads "Posicion" and "accion" and lets accion pick which static manufacturer data
 * becomes Fabricante_grande fragments. It then attaches the filled adapter, jumps to Posicion and
 * binds the indicator. Each fragment also receives a string naming the view that opened it.
 */
package com.welsaria.usuario.welsaria.Pager_bubbles;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.welsaria.usuario.welsaria.BubblePagerIndicator.BubblePageIndicator;
import com.welsaria.usuario.welsaria.Panatallas_finales.Fabricante_grande;
import com.welsaria.usuario.welsaria.Panatallas_finales.RefComercial_grande;
import com.welsaria.usuario.welsaria.Panatallas_finales.RefComercial_grande_local;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.TransicionesTarjetaGrande.PopTransformation;
import com.welsaria.usuario.mvp.main.ManufacturersPresenter;

@SuppressWarnings("All")
public class Pager_bubbles_fabricante extends AppCompatActivity {
    ViewPager viewPager;
    /**
     * Reuses the building pager's adapter class to hold manufacturer fragments.
     */
    Pager_bubbles_edificio_adapter pagerAdapter;
    String posicionTarjeta, accion;
    Intent intent;
    int posTarjeta;
    BubblePageIndicator bubblePagerIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pagerybubbles_tarjeta_fabricante);
        viewPager = findViewById(com.welsaria.welsaria.aruipediav3.R.id.viewPager);
        pagerAdapter = new Pager_bubbles_edificio_adapter(getSupportFragmentManager());

        intent = getIntent();
        PopTransformation popTransformation = new PopTransformation();
        posicionTarjeta = intent.getStringExtra("Posicion");
        accion = intent.getStringExtra("accion");
        // Posicion must parse as an integer, or parseInt throws NumberFormatException. It indexes
        // the list that accion selects.
        posTarjeta = Integer.parseInt(posicionTarjeta);
        addingFragmentsTOpagerAdapter(posTarjeta);


        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, popTransformation);
        viewPager.setCurrentItem(posTarjeta);

        bubblePagerIndicator = findViewById(R.id.bubblePagerIndicator);
        bubblePagerIndicator.setViewPager(viewPager);
        // The indicator is reset to page 0 before posTarjeta, so it ends on the card the pager
        // opened at.
        bubblePagerIndicator.setCurrentItem(0);
        bubblePagerIndicator.setCurrentItem(posTarjeta);
    }

    public void toast(String texto) {
        Toast.makeText(this, texto, Toast.LENGTH_LONG).show();
    }

    /**
     * The accion strings are all distinct, so at most one branch adds pages. A null or unmatched
     * accion leaves the pager empty.
     */
    private void addingFragmentsTOpagerAdapter(int posTarjeta) {
        if (accion != null) {
            if (accion.equals("ver fabricantes favoritos")) {
                for (int i = 0; i < ManufacturersPresenter._favoriteManufacturers.size(); i++) {
                    pagerAdapter.addFragments(new Fabricante_grande(ManufacturersPresenter._favoriteManufacturers.get(i), "ver fabricantes favoritos"));
                }
            }
            // Each of the two commercial-reference branches adds a single page holding the
            // manufacturer stored in that reference screen's fabricante_abierto. Posicion "0" is
            // therefore the only index that has a page.
            if (accion.equals("ver el fabricante de una referencia comercial local")) {
                pagerAdapter.addFragments(new Fabricante_grande(RefComercial_grande_local.fabricante_abierto, "ver el fabricante de una referencia comercial local"));
            }
            if (accion.equals("ver fabricante de una referencia comercial")) {
                pagerAdapter.addFragments(new Fabricante_grande(RefComercial_grande.fabricante_abierto, "ver el fabricante de una referencia comercial"));
            }
            if (accion.equals("ver fabricantes")) {
                for (int i = 0; i < ManufacturersPresenter._manufacturerModels.size(); i++) {
                    pagerAdapter.addFragments(new Fabricante_grande(ManufacturersPresenter._manufacturerModels.get(i), "ver fabricantes"));
                }
            }
            // "Atributos" follows the flag btn_fabricantes_fav_bool. When it is true the pager
            // goes through _favoriteManufacturers, and when it is false through
            // _manufacturerModels. These fragments get an empty string instead of an accion label.
            if (accion.equals("Atributos")) {
                if (ManufacturersPresenter.btn_fabricantes_fav_bool) {
                    for (int i = 0; i < ManufacturersPresenter._favoriteManufacturers.size(); i++) {
                        pagerAdapter.addFragments(new Fabricante_grande(ManufacturersPresenter._favoriteManufacturers.get(i), ""));
                    }
                } else {
                    for (int i = 0; i < ManufacturersPresenter._manufacturerModels.size(); i++) {
                        pagerAdapter.addFragments(new Fabricante_grande(ManufacturersPresenter._manufacturerModels.get(i), ""));
                    }
                }
            }
        }
    }
}
