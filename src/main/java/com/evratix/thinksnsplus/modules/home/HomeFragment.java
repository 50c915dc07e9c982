/*
 * Hosts two pages in a ViewPager, with a tab TextView for each, and keeps the city the pages
 * display. initView builds the pages, binds them through the child fragment manager and links tabs
 * and pager both ways. chooseCity stores the pick in mCity and pushes it to the child pages
 * already present. The lifecycle callback from onCreate pushes it to pages whose views appear
 * later, and onSaveInstanceState keeps it across recreation.
 */
package com.evratix.thinksnsplus.modules.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.base.TSViewPagerAdapter;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.main.MainFindTechFragment;
import com.evratix.thinksnsplus.modules.home.main.MainfContractsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the find-tech page and the contacts page behind two tabs, and the city choice the
 * pages show.
 */
public class HomeFragment extends TSFragment<IBasePresenter> {
    private static final String KEY_CITY = "city";
    private final List<Fragment> mPages = new ArrayList<>();
    private ViewPager mVpHome;
    private TextView[] mTabs;
    /**
     * Null until a city is picked or restored; while it is null, the pages are not told anything.
     */
    private String mCity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, when no city was saved.
        if (savedInstanceState != null) {
            mCity = savedInstanceState.getString(KEY_CITY);
        }
        // A page, new or restored after the activity is recreated, shows the chosen city once its view exists.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment page, @NonNull View v, @Nullable Bundle state) {
                // The callback is registered non-recursively, so only the pager's direct pages get
                // the city, not fragments nested inside them.
                if (mCity != null) {
                    showCity(page);
                }
            }
        }, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null city is saved as null and read back as null, so the unchosen state survives
        // recreation too.
        outState.putString(KEY_CITY, mCity);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The order sets the page indexes, 0 for find-tech and 1 for contacts, and matches the
        // order of mTabs below.
        mPages.add(MainFindTechFragment.newInstance());
        mPages.add(MainfContractsFragment.newInstance());
        mVpHome = rootView.findViewById(R.id.vp_home);
        // Uses the child manager, which is the one the lifecycle callback and chooseCity look at.
        TSViewPagerAdapter adapter = new TSViewPagerAdapter(getChildFragmentManager());
        adapter.bindData(mPages);
        mVpHome.setAdapter(adapter);
        mTabs = new TextView[]{rootView.findViewById(R.id.tv_home_find_tech), rootView.findViewById(R.id.tv_home_contacts)};
        for (int i = 0; i < mTabs.length; i++) {
            // A per-iteration copy for the lambda: the second tab captures 1 and jumps there
            // without a scroll animation.
            int page = i;
            mTabs[i].setOnClickListener(v -> mVpHome.setCurrentItem(page, false));
        }
        mVpHome.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTabChosen(position);
            }
        });
        // The listener reacts only to later selections, so the starting tab is colored by hand.
        showTabChosen(0);
    }

    private void showTabChosen(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            // For position 1, tab 0 gets colorW3 and tab 1 gets themeColor.
            mTabs[i].setTextColor(ContextCompat.getColor(requireContext(), i == position ? R.color.themeColor : R.color.colorW3));
        }
    }

    /**
     * Lets the user pick a city from R.array.home_cities, keeps it and shows it on the pages.
     */
    public void chooseCity() {
        String[] cities = getResources().getStringArray(R.array.home_cities);
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.choose_city)
                .setItems(cities, (dialog, which) -> {
                    // which is the tapped row's index into cities; for example, 2 picks cities[2].
                    mCity = cities[which];
                    // The pages the pager shows: after a recreate these are the restored ones, not mPages.
                    for (Fragment page : getChildFragmentManager().getFragments()) {
                        showCity(page);
                    }
                })
                .show();
    }

    private void showCity(Fragment page) {
        // Pages that don't implement the interface are skipped.
        if (page instanceof HomeLocationUpdateLisenler) {
            ((HomeLocationUpdateLisenler) page).updateDisplayLocation(mCity);
        }
    }
}
