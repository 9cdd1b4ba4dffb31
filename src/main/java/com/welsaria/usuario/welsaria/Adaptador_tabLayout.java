package com.welsaria.usuario.welsaria;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welsaria.usuario.welsaria.Fragments_tablayout.Edificios_fragment;
import com.welsaria.usuario.welsaria.Fragments_tablayout.Fabricantes_fragment;
import com.welsaria.usuario.welsaria.Fragments_tablayout.Referencias_fragment;

/**
 * Maps tab positions 0, 1 and 2 to fresh fragment instances on each call.
 */
public class Adaptador_tabLayout extends FragmentStatePagerAdapter {

    int mNumOfTabs;


    public Adaptador_tabLayout(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;

    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                Referencias_fragment tab1 = new Referencias_fragment();
                return tab1;
            case 1:
                Fabricantes_fragment tab2 = new Fabricantes_fragment();
                return tab2;
            case 2:
                Edificios_fragment tab3 = new Edificios_fragment();
                return tab3;
            // Positions beyond 2 yield null, so mNumOfTabs must not exceed 3.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
