/*
 * Shows commercial-reference cards as swipeable pages with a bubble page indicator and a gate
 * transition. onCreate reads "Posicion" and "accion" and fills its own adapter with one fragment
 * per reference from the static list that accion selects. It then attaches the adapter, jumps to
 * Posicion and points the indicator at that same page. Favourite references use
 * RefComercial_grande_local fragments, and the others use RefComercial_grande.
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
import com.welsaria.usuario.welsaria.TransicionesTarjetaGrande.GateTransformation;
import com.welsaria.usuario.mvp.main.CategoriesPresenter;

@SuppressWarnings("All")
public class Pager_bubbles_refcomercial extends AppCompatActivity {
    ViewPager viewPager;
    Pager_bubbles_refcomercial_adapter pagerAdapter;
    String posicionTarjeta, accion;
    Intent intent;
    int posTarjeta;
    BubblePageIndicator bubblePagerIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pagerybubbles_tarjeta_refcomercial);
        viewPager = findViewById(com.welsaria.welsaria.aruipediav3.R.id.viewPager);
        pagerAdapter = new Pager_bubbles_refcomercial_adapter(getSupportFragmentManager());

        GateTransformation gateTransformation = new GateTransformation();

        intent = getIntent();
        posicionTarjeta = intent.getStringExtra("Posicion");
        accion = intent.getStringExtra("accion");
        // Posicion must be a decimal string, or parseInt throws NumberFormatException. For
        // example, "0" opens the first reference of the chosen list.
        posTarjeta = Integer.parseInt(posicionTarjeta);
        addingFragmentsTOpagerAdapter(posTarjeta);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, gateTransformation);
        viewPager.setCurrentItem(posTarjeta);

        bubblePagerIndicator = findViewById(R.id.bubblePagerIndicator);
        bubblePagerIndicator.setViewPager(viewPager);
        // Unlike the building and manufacturer pagers, this one moves the indicator straight to
        // posTarjeta without setting it to 0 first.
        bubblePagerIndicator.setCurrentItem(posTarjeta);
    }

    public void toast(String texto) {
        Toast.makeText(this, texto, Toast.LENGTH_LONG).show();
    }

    /**
     * Only three accion values add pages, and since they differ, at most one branch runs. A null
     * accion, an unmatched one or a null list leaves the pager with no pages.
     */
    private void addingFragmentsTOpagerAdapter(int posTarjeta) {
        if (accion != null) {
            // References listed by Fabricante_grande come from its static
            // commercialReferenceModels, not from CategoriesPresenter.
            if (accion.equals("ver referencias de un fabricante")) {
                if (Fabricante_grande.commercialReferenceModels != null)
                    for (int i = 0; i < Fabricante_grande.commercialReferenceModels.size(); i++) {
                        pagerAdapter.addFragments(new RefComercial_grande(Fabricante_grande.commercialReferenceModels.get(i)));
                    }
            }
            if (accion.equals("ver referencias")) {
                if (CategoriesPresenter.commercialReferenceModels != null)
                    for (int i = 0; i < CategoriesPresenter.commercialReferenceModels.size(); i++) {
                        pagerAdapter.addFragments(new RefComercial_grande(CategoriesPresenter.commercialReferenceModels.get(i)));
                    }
            }
            if (accion.equals("ver referencias favoritas")) {
                if (CategoriesPresenter.favoriteCommercialReferences != null)
                    for (int i = 0; i < CategoriesPresenter.favoriteCommercialReferences.size(); i++) {
                        pagerAdapter.addFragments(new RefComercial_grande_local(CategoriesPresenter.favoriteCommercialReferences.get(i)));
                    }
            }
        }
    }
}
