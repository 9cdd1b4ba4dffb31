package com.welsaria.usuario.welsaria.Pager_bubbles;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Páginas de las tarjetas grandes de referencias comerciales, remotas o guardadas (y, por sus
 * subclases, de edificios y fabricantes).
 */
public class Pager_bubbles_refcomercial_adapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public Pager_bubbles_refcomercial_adapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragments(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * Deja como única página la dada. Se llama antes de asignar el adaptador al ViewPager.
     */
    public void replaceFragments(Fragment fragment) {
        fragments.clear();
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
