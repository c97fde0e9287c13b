/*
 * Feeds a fixed list of fragments to a pager, with optional page titles taken by the same index.
 */
package com.hj.carplay.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 类描述: FragmentAdapter<br>
 */

public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragment;
    private List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragment, List<String> titles) {
        super(fm);
        this.fragment = fragment;
        this.titles = titles;
    }

    /**
     * This constructor leaves titles null, so getPageTitle returns null for every page.
     */
    public FragmentAdapter(FragmentManager fm, List<Fragment> fragment) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end falls back to the first fragment instead of failing.
        return position < fragment.size() ? fragment.get(position) : fragment.get(0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 返回 title
        if (titles != null) {
            if (!titles.isEmpty()) {
                // Titles must have at least as many entries as there are fragments, because the
                // index is used unchecked.
                return titles.get(position);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return fragment.size();
    }
}
