/*
 * Home tab that shows an advert banner above a pager of tech-service list pages, one tab per
 * category. The pager starts with a single "all" page. initToolbar then starts reading adverts
 * from the local store on an IO thread, and the banner is filled when that read completes.
 * Categories are fetched from the network when the fragment becomes visible, and each category
 * appends a tab and a page to the shared mTitles and mFragmentList. Both subscriptions are
 * cancelled in onDestroyView, while banner autoplay follows onStart and onStop.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.youth.banner.Banner;
import com.evratix.baseproject.base.TSViewPagerAdapter;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.baseproject.widget.BadgeView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.base.H5PathConfig;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceCategoryBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.home.HomeLocationUpdateLisenler;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.modules.teach_service.TeachServiceListFragment;
import com.evratix.thinksnsplus.utils.HomeTopBannerImageLoaderUtil;
import com.evratix.thinksnsplus.widget.coordinatorlayout.KownDetailBehavior;
import com.evratix.thinksnsplus.widget.coordinatorlayout.MainBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.ThreadMode;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * As a listener, onRefreshClosed and stopRefresh end the app bar refresh, and
 * updateDisplayLocation shows the place text supplied by the host.
 */
public class MainFindTechFragment extends TSViewPagerFragment
        implements MainBehavior.onRefreshChangeListener, DynamicFragment.OnRefreshStateChangeLisenler,
        HomeLocationUpdateLisenler {

    @BindView(com.evratix.guitanshu.R.id.al_appbar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.banner_home_top)
    public Banner mTopBanner;
    @BindView(R.id.tv_home_top_search)
    public TextView tvHomeTopSearch;
    @BindView(R.id.toolbar)
    public Toolbar mMainToolbar;
    @BindView(R.id.ll_main_contiaenr)
    public LinearLayout mLlMainContainer;
    @BindView(R.id.tv_homt_top_right)
    public TextView mTopRightIcon;
    @BindView(R.id.tv_homt_top_right_left)
    public TextView mTopRightLeftIcon;
    @BindView(R.id.tv_open)
    public TextView mTvOpen;
    /**
     * Badge on the top-right news icon; initView creates it and updateMessage updates it.
     */
    private BadgeView badgeView;
    /**
     * Taken from the app bar's layout params in initViewPager; it is null before that, hence the
     * null checks in stopRefresh and onRefreshClosed.
     */
    private KownDetailBehavior mKownDetailBehavior;
    /**
     * Written by fetchAdverts on an IO thread and read by initBanner on the main thread after
     * completion.
     */
    private List<RealAdvertListBean> mAdvertListBeen;
    /**
     * Tab titles, kept index-aligned with mFragmentList: entry 0 is the "all" tab, and later
     * entries follow the category order.
     */
    public List<String> mTitles = new ArrayList<>();
    /**
     * Categories from the last successful fetch; while this is null or empty, setUserVisibleHint
     * may fetch again.
     */
    private List<TeachServiceCategoryBean> categories;

    @Override
    public int tabSpacing() {
        return getResources().getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp);
    }

    /**
     * Refreshes only the visible page, and only when that page implements DynamicContract.View.
     */
    @Override
    public void doRefresh() {
        int currentItem = mVpFragment.getCurrentItem();
        if (mFragmentList.get(currentItem) instanceof DynamicContract.View) {
            ((DynamicContract.View) mFragmentList.get(currentItem)).refreshDataWithNoAnimation();
        }
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean setNeedShadowViewClick() {
        return false;
    }

    public static MainFindTechFragment newInstance() {
        MainFindTechFragment fragment = new MainFindTechFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds three index-aligned lists (titles, images, links), so a tap at banner position n
     * opens link n with title n. With no adverts it returns early and leaves the banner's
     * visibility unchanged.
     */
    private void initBanner() {
        if (mAdvertListBeen == null || mAdvertListBeen.isEmpty()) {
            return;
        }
        List<String> titles = new ArrayList<>();
        List<String> images = new ArrayList<>();
        List<String> links = new ArrayList<>();
        for (RealAdvertListBean realAdvertListBean : mAdvertListBeen) {
            titles.add(realAdvertListBean.getTitle());
            images.add(realAdvertListBean.getAdvertFormat().getImage().getImage());
            links.add(realAdvertListBean.getAdvertFormat().getImage().getLink());
        }
        if (images.isEmpty()) {
            return;
        }
        mTopBanner.setVisibility(View.VISIBLE);
        // Height is a third of the width left after a spacing_mid margin on each side; for a 1080
        // px screen with a 30 px margin, (1080 - 60) / 3 = 340 px.
        mTopBanner.getLayoutParams().height = ( DeviceUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.spacing_mid) * 2) / 3;
        mTopBanner.setShape(1, getResources().getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp));
        // Pages switch every 5 s with an 800 ms slide.
        mTopBanner.setDelayTime(5000);
        mTopBanner.setScrollTime(800);
        mTopBanner.setImageLoader(new HomeTopBannerImageLoaderUtil());
        mTopBanner.setImages(images);
        mTopBanner.setBannerStyle(1);
        mTopBanner.setOnBannerListener(position -> openBannerLink(links, titles, position));
        // Start is posted so it runs after the banner has been laid out with its new height and
        // images.
        mTopBanner.post(this::startBannerPlay);
    }

    /**
     * Appends one title and one page per category after the default "all" entry, keeping both
     * lists in step, then pushes them to the tab strip and the adapter. The offscreen limit is
     * raised to the tab count so every category page stays alive once created. setUserVisibleHint
     * only fetches while categories is null or empty, which keeps the tabs from being appended
     * twice.
     */
    private void bindTabsAndFragments() {
        categories.forEach(item->{
            mTitles.add(item.getCategory_name());
            mFragmentList.add(TeachServiceListFragment.Companion.newInstance(item));
        });
        mTsvToolbar.notifyDataSetChanged(mTitles);
        tsViewPagerAdapter.bindData(mFragmentList, mTitles.toArray(new String[0]));
        mVpFragment.setOffscreenPageLimit(mTitles.size());
    }

    /**
     * Kept so onDestroyView can cancel the work; categorySubscription also tells
     * setUserVisibleHint whether a fetch is still running.
     */
    private Subscription advertSubscription;
    private Subscription categorySubscription;
    /**
     * Runs fetchAdverts on an IO thread. Nothing is emitted, so only completion matters, and
     * completion builds the banner on the main thread. Errors are only printed, and the banner is
     * left unbuilt.
     */
    private void loadAdverts() {
        advertSubscription = Observable.create(this::fetchAdverts, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onCompleted() {
                        initBanner();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }
    /**
     * On success, stores the categories and builds the tabs on the main thread.
     */
    private void loadCategories() {
        categorySubscription = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getTeachServiceClient()
                .getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<TeachServiceCategoryBean>>() {
                    @Override
                    public void onSuccess(List<TeachServiceCategoryBean> data) {
                        categories = data;
                        bindTabsAndFragments();
                    }
                });
    }
    /**
     * Only adverts load here; categories wait until the fragment is visible.
     */
    private void loadData() {
        loadAdverts();
    }

    /**
     * Pads the toolbar by the status bar height, and the content by the status bar height plus the
     * toolbar height, so content starts below both. Uses mTsvToolbar, which initViewPager assigns,
     * and ends by starting the advert load.
     */
    private void initToolbar() {
        mMainToolbar.setPadding(0, DeviceUtils.getStatuBarHeight(getContext()), 0, 0);
        mLlMainContainer.setPadding(0,
                DeviceUtils.getStatuBarHeight(getContext()) + getResources().getDimensionPixelOffset(R.dimen.toolbarHeight), 0, 0);
        mTsvToolbar.setLeftImg(0);
        mTsvToolbar.setRightClickListener(this, () -> openSearch());
        loadData();
    }

    /**
     * Reads the stored list synchronously on the subscribing thread. When nothing is stored it
     * returns without completing, so initBanner does not run.
     */
    private void fetchAdverts(Emitter emitter) {
        AllAdverListBean bean = AppApplication.AppComponentHolder.getAppComponent().localStore().advertListDao().getAllAdverList();
        if (bean ==null) return ;
        mAdvertListBeen = bean.getMRealAdvertListBeen();
        emitter.onCompleted();
    }
    private void onSearchClicked(Void v) {
        startActivity(new Intent(mActivity, SearchContainerActivity.class));
    }

    /**
     * Asks the parent HomeFragment to choose a city; under any other parent it does nothing.
     */
    private void onLocationClicked(Void v) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof HomeFragment) {
            ((HomeFragment) parentFragment).chooseCity();
        }
    }

    private void onNewsClicked(Void v) {
        CustomWEBActivity.startCustomWEBActivity(getActivity(), H5PathConfig.Companion.getH5Url("pages/woDe/news", ""), "");
    }

    private void openSearch() {
        startActivity(new Intent(mActivity, SearchContainerActivity.class));
    }

    /**
     * links and titles come from the same initBanner pass, so position indexes both.
     */
    private void openBannerLink(List<String> links, List<String> titles, int position) {
        RealAdvertListBean.handleAdervtClick(mActivity, links.get(position), titles.get(position));
    }

    /**
     * Runs from a posted message, so the activity is checked again at that point.
     */
    private void startBannerPlay() {
        if (mActivity != null) {
            mTopBanner.start();
        }
    }

    /**
     * Lets the current page consume Back when it is a DynamicContract.View; false tells the caller
     * Back was not handled.
     */
    public boolean backPressed() {
        int currentItem = mVpFragment.getCurrentItem();
        if (mFragmentList.get(currentItem) instanceof DynamicContract.View) {
            return ((DynamicContract.View) mFragmentList.get(currentItem)).backPressed();
        }
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    public boolean shouldPreloadPage() {
        return false;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_main_find_tech_viewpager;
    }

    @Override
    public void initData() {

        // Each click stream keeps only the first tap in every one-second window, so a quick double
        // tap opens one screen.
        RxView.clicks(tvHomeTopSearch).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSearchClicked);
        RxView.clicks(mTopRightLeftIcon).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onLocationClicked);
        RxView.clicks(mTopRightIcon).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onNewsClicked);
        RxView.clicks(mTvOpen).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(clickEvent -> {

                });

    }

    /**
     * Both sizes return the same dimension resource id, so the selected tab keeps the normal text
     * size.
     */
    @Override
    public int getTabNormalTextSize() {
        return R.dimen.size_content_assist;
    }

    @Override
    public int getTabChoosedTextSize() {
        return R.dimen.size_content_assist;
    }

    /**
     * Creates the list only when it is null, with one page for a null category;
     * bindTabsAndFragments later appends category pages to this same list.
     */
    @Override
    public List<Fragment> initFragments() {
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(TeachServiceListFragment.Companion.newInstance(null));
        }
        return mFragmentList;
    }

    /**
     * Adds the "all" title only to an empty list, so repeated calls do not duplicate the first
     * tab.
     */
    @Override
    public List<String> initTitles() {
        if (mTitles.isEmpty()) {
            mTitles.add(getString(R.string.feed_type_all));
        }
        return mTitles;
    }

    @Override
    public int getOffsetPage() {
        return 1;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        initToolbar();
        badgeView = new BadgeView(getContext());
        badgeView.setTextSize(11);
        badgeView.setTargetView(mTopRightIcon);
        // The cast throws unless the badge's layout params are FrameLayout ones after
        // setTargetView; only the top and right margins change, to spacing_small.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) badgeView.getLayoutParams();
        params.setMargins(params.leftMargin, getResources().getDimensionPixelOffset(R.dimen.spacing_small), getResources().getDimensionPixelOffset(R.dimen.spacing_small), params.bottomMargin);
    }

    /**
     * Wires the tab strip and pager with the initial "all" page and title, and keeps two pages
     * offscreen until categories arrive.
     */
    @Override
    public void initViewPager(View rootView) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar);
        mTsvToolbar.setLeftImg(0);
        mTsvToolbar.setDefaultTabLinehegiht(R.integer.no_line_height);
        mTsvToolbar.setTabNormalColorResource(R.color.important_for_content);
        mTsvToolbar.setTabSelectedColorResource(R.color.themeColor);
        mTsvToolbar.showDivider(false);
        mTsvToolbar.setIndicatorMatchWidth(true, getResources().getDimensionPixelOffset(R.dimen.spacing_mid));
        mTsvToolbar.setIndicatorMode(0);

        mVpFragment = rootView.findViewById(R.id.vp_fragment);
        tsViewPagerAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        tsViewPagerAdapter.bindData(initFragments());
        mVpFragment.setAdapter(tsViewPagerAdapter);
        mTsvToolbar.setAdjustMode(false);
        mTsvToolbar.initTabView(mVpFragment, initTitles());
        mVpFragment.setOffscreenPageLimit(2);
        // The tab strip and its indicator container are both fixed at 30 dp.
        ViewGroup.LayoutParams layoutParams = mTsvToolbar.getLayoutParams();
        layoutParams.height = ConvertUtils.dp2px(mActivity, 30);
        mTsvToolbar.findViewById(R.id.rl_indicator_container).getLayoutParams().height = ConvertUtils.dp2px(mActivity, 30);
        // The app bar must use a KownDetailBehavior, or this cast throws.
        mKownDetailBehavior = (KownDetailBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
    }

    @Override
    public void alphaChange(float fraction, int titleTextColor, int titleIconColor, int toolBarColor) {
    }

    @Override
    public boolean usePermisson() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Cancelling first keeps late advert or category results from updating this view after it is
     * destroyed. An unsubscribed categorySubscription also lets setUserVisibleHint fetch again.
     */
    @Override
    public void onDestroyView() {
        if (advertSubscription != null && !advertSubscription.isUnsubscribed()) {
            advertSubscription.unsubscribe();
        }
        if (categorySubscription != null && !categorySubscription.isUnsubscribed()) {
            categorySubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefreshClosed() {
        if (mKownDetailBehavior != null) {
            mKownDetailBehavior.stopRefreshing();
        }
    }

    /**
     * Each time the fragment becomes visible, it fetches categories if none are held and no fetch
     * is running. It then posts "notice" with tag update_notice_clean on the EventBus.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 加载tab数据
            if ((categories == null || categories.isEmpty()) && (categorySubscription == null || categorySubscription.isUnsubscribed())) {
                loadCategories();
            }
        }
        if (isVisibleToUser) {
            EventBus.getDefault().post(
                    "notice",
                    "update_notice_clean");
        }
    }

    /**
     * Banner autoplay runs only between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        mTopBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mTopBanner.stopAutoPlay();
    }

    @Override
    public void stopRefresh() {
        if (mKownDetailBehavior != null) {
            mKownDetailBehavior.stopRefreshing();
        }
    }

    /**
     * Null or empty text falls back to the choose-city prompt.
     */
    @Override
    public void updateDisplayLocation(String location) {
        if (!TextUtils.isEmpty(location)) {
            mTopRightLeftIcon.setText(location);
        } else {
            mTopRightLeftIcon.setText(getString(R.string.choose_city));
        }
    }


    /**
     * Shows unread counts that are posted on the EventBus with tag web_msg_unread and delivered on
     * the main thread.
     */
    @org.simple.eventbus.Subscriber(mode = ThreadMode.MAIN, tag = "web_msg_unread")
    public void updateMessage(int count) {
        badgeView.setBadgeCount(count);
    }
}
