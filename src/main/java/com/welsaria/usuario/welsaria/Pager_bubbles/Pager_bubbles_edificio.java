/*
 * Shows building cards as swipeable full pages with a bubble page indicator. onCreate reads the
 * "Posicion" and "accion" extras and fills the adapter with one Edificio_grande fragment per
 * building, taken from a static list that accion selects. Only then does it attach the adapter,
 * the cube rotation transformer and the start page. The indicator is bound after the pager has its
 * adapter and is then moved to the same page.
 */
package com.welsaria.usuario.welsaria.Pager_bubbles;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.welsaria.usuario.welsaria.BubblePagerIndicator.BubblePageIndicator;
import com.welsaria.usuario.welsaria.Panatallas_finales.Edificio_grande;
import com.welsaria.usuario.welsaria.R;
import com.welsaria.usuario.welsaria.TransicionesTarjetaGrande.CubeOutRotationTransformation;
import com.welsaria.usuario.mvp.main.BuildingsPresenter;
import com.welsaria.usuario.util.DataHelper;

@SuppressWarnings("All")
public class Pager_bubbles_edificio extends AppCompatActivity {
    ViewPager viewPager;
    Pager_bubbles_edificio_adapter pagerAdapter;
    String posicionTarjeta;
    Intent intent;
    int posTarjeta;
    BubblePageIndicator bubblePagerIndicator;
    String accion = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pagerybubbles_tarjeta_edificio);
        viewPager = findViewById(com.welsaria.welsaria.aruipediav3.R.id.viewPager);
        pagerAdapter = new Pager_bubbles_edificio_adapter(getSupportFragmentManager());

        intent = getIntent();
        CubeOutRotationTransformation cubeOutRotationTransformation = new CubeOutRotationTransformation();

        posicionTarjeta = intent.getStringExtra("Posicion");
        accion = intent.getStringExtra("accion");
        // Posicion must be a decimal string, or parseInt throws NumberFormatException when the
        // extra is missing or not numeric. Its value indexes the list chosen below, so "2" opens
        // the third building.
        posTarjeta = Integer.parseInt(posicionTarjeta);
        // Pages are added before setAdapter so the pager already counts them when setCurrentItem
        // moves to posTarjeta.
        addingFragmentsTOpagerAdapter(posTarjeta);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, cubeOutRotationTransformation);
        viewPager.setCurrentItem(posTarjeta);

        bubblePagerIndicator = findViewById(R.id.bubblePagerIndicator);
        bubblePagerIndicator.setViewPager(viewPager);
        // The indicator is set to page 0 first and then to posTarjeta, so it ends on the card the
        // pager opened at.
        bubblePagerIndicator.setCurrentItem(0);
        bubblePagerIndicator.setCurrentItem(posTarjeta);
    }

    public void toast(String texto) {
        Toast.makeText(this, texto, Toast.LENGTH_LONG).show();
    }

    /**
     * A null accion pages through DataHelper.lista_edificios, and "ver edificios favoritos" pages
     * through BuildingsPresenter.lista_edificios_local. Any other accion, or a null list, adds no
     * pages.
     */
    private void addingFragmentsTOpagerAdapter(int posTarjeta) {
        if (accion != null) {

            if (accion.equals("ver edificios favoritos")) {
                if (BuildingsPresenter.lista_edificios_local != null)
                    for (int i = 0; i < BuildingsPresenter.lista_edificios_local.size(); i++) {
                        pagerAdapter.addFragments(new Edificio_grande(BuildingsPresenter.lista_edificios_local.get(i)));
                    }
            }
        } else {
            if (DataHelper.lista_edificios != null)
                for (int i = 0; i < DataHelper.lista_edificios.size(); i++) {
                    pagerAdapter.addFragments(new Edificio_grande(DataHelper.lista_edificios.get(i)));
                }
        }
    }
}
