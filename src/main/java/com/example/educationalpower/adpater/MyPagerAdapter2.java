/*
 * Serves fragments to a ViewPager by index, with each page's title taken from titles at the same
 * index.
 */
package com.example.educationalpower.adpater;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, titled by the title at the same index.
 */
public class MyPagerAdapter2 extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public MyPagerAdapter2(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles, String s) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Page count follows fragments, so titles needs at least that many entries or getPageTitle
        // throws for the later pages.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
