/*
 * Pager page built on TSFragment: the base toolbar is hidden, and a TabSelectView sits above a
 * ViewPager. initView creates the adapter on the child FragmentManager and fills it from
 * initFragments(). It then attaches the adapter to the pager and only afterwards builds the tabs
 * from initTitles(), so the tab row reads the pager's current page. waitsForPresenter is false, so
 * initData runs as soon as the view exists.
 */
package com.evratix.baseproject.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.common.R;
import com.evratix.common.mvp.i.IBasePresenter;

import java.util.List;

/**
 * A tab toolbar (tsv_toolbar) above a ViewPager (vp_fragment) of the pages initFragments() gives,
 * titled by initTitles(). It needs no presenter: initData runs once the view exists.
 */
public abstract class TSViewPagerFragment<P extends IBasePresenter> extends TSFragment<P> {
    public List<Fragment> mFragmentList;
    public TabSelectView mTsvToolbar;
    public ViewPager mVpFragment;
    public TSViewPagerAdapter tsViewPagerAdapter;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tsviewpager;
    }

    @Override
    boolean waitsForPresenter() {
        // Without this override, initData would wait for a setPresenter call that a pager page may
        // never get.
        return false;
    }

    @Override
    protected boolean showToolbar() {
        // TabSelectView has its own back arrow, so the base toolbar would be a second bar.
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        initViewPager(rootView);
    }

    protected void initViewPager(View rootView) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar);
        mTsvToolbar.setTabSpacing(tabSpacing());
        mTsvToolbar.setTabTextSize(getTabNormalTextSize(), getTabChoosedTextSize());
        mVpFragment = rootView.findViewById(R.id.vp_fragment);
        // The child manager ties the pages to this fragment, so they are saved and restored along
        // with it.
        tsViewPagerAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        tsViewPagerAdapter.bindData(initFragments());
        mVpFragment.setAdapter(tsViewPagerAdapter);
        // For example, with limit 1 and page 2 shown, pages 1 and 3 stay alive while page 0 may be
        // destroyed.
        mVpFragment.setOffscreenPageLimit(getOffsetPage());
        // This must come after setAdapter, or the tab row starts from a pager with no current
        // page.
        mTsvToolbar.initTabView(mVpFragment, initTitles());
    }

    protected abstract List<Fragment> initFragments();

    protected abstract List<String> initTitles();

    /**
     * Pages kept alive on each side of the shown one.
     */
    protected int getOffsetPage() {
        return 1;
    }

    /**
     * Horizontal padding of each tab, in px.
     */
    protected int tabSpacing() {
        return getResources().getDimensionPixelOffset(R.dimen.spacing_mid);
    }

    /**
     * Dimen resource of a tab's text size.
     */
    protected int getTabNormalTextSize() {
        return R.dimen.size_content_assist;
    }

    /**
     * Dimen resource of the selected tab's text size.
     */
    protected int getTabChoosedTextSize() {
        return R.dimen.size_content;
    }

    /**
     * Kept for pages that override it; this base adds no shadow view.
     */
    protected boolean setNeedShadowViewClick() {
        return true;
    }
}
