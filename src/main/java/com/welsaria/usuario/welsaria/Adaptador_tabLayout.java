/*
 * Creates the fragment for each tab page of a pager, building a fresh instance for each requested
 * position, and reports a tab count fixed at construction.
 */
package com.welsaria.usuario.welsaria;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welsaria.usuario.welsaria.Fragments_tablayout.Edificios_fragment;
import com.welsaria.usuario.welsaria.Fragments_tablayout.Fabricantes_fragment;
import com.welsaria.usuario.welsaria.Fragments_tablayout.Referencias_fragment;

public class Adaptador_tabLayout extends FragmentStatePagerAdapter {

    int mNumOfTabs;


    public Adaptador_tabLayout(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;

    }

    @Override
    public Fragment getItem(int position) {

        // Only positions 0 to 2 map to fragments and any other position returns null, so the count
        // passed to the constructor must not exceed 3.
        switch (position) {
            case 0:
                return new Referencias_fragment();
            case 1:
                return new Fabricantes_fragment();
            case 2:
                return new Edificios_fragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
