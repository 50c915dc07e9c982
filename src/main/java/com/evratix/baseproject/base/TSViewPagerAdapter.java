/*
 * FragmentPagerAdapter over a list of fragments that bindData replaces wholesale and then redraws.
 * The list is held by reference, so the caller's later changes to it show up at the next
 * notifyDataSetChanged.
 */
package com.evratix.baseproject.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments. The pages get setUserVisibleHint as they are shown.
 */
public class TSViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public TSViewPagerAdapter(FragmentManager fm) {
        // This one-argument constructor keeps the older behaviour of calling setUserVisibleHint on
        // each page as it is shown, which TSFragment's onVisibleHook depends on.
        super(fm);
    }

    public void bindData(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * The titles are shown by the tab toolbar, not by the adapter.
     */
    public void bindData(List<Fragment> fragments, String[] titles) {
        bindData(fragments);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A list set to null counts as zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }
}
