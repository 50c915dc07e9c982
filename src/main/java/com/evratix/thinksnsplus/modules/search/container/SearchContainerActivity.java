/*
 * Sets up a two-page search screen with a shared keyword field. Text edits go from the TextWatcher
 * to onKeywordChanged, which walks the fragment manager for ISearchListener pages; pages report
 * back through onSearchSucees because the attach listener registered this activity on them. Tab
 * labels and the pager stay in step: tapping a label selects its page, and selecting a page
 * recolours the labels.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.expter.SearchExpertListFragment;
import com.evratix.thinksnsplus.modules.search.ISearchListener;
import com.evratix.thinksnsplus.modules.search.ISearchSuceesListener;
import com.evratix.thinksnsplus.modules.teach_service.SearchTeachServiceListFragment;

/**
 * Search: one keyword field over two result pages, services (index 0) and experts (index 1). Every
 * edit of the field is handed to each page; a page that answered tells this screen, which then
 * hides the soft keyboard.
 */
public class SearchContainerActivity extends AppCompatActivity implements ISearchSuceesListener {

    private EditText mEtSearch;
    private ViewPager mVpSearch;
    private TextView mTvService;
    private TextView mTvExpert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pages are attached (also when restored) with this screen as their success listener.
        getSupportFragmentManager().addFragmentOnAttachListener((fm, fragment) -> {
            if (fragment instanceof SearchTeachServiceListFragment) {
                ((SearchTeachServiceListFragment) fragment).setSearchSuccessListener(this);
            } else if (fragment instanceof SearchExpertListFragment) {
                ((SearchExpertListFragment) fragment).setOnSearchSuccessListener(this);
            }
        });
        // Must come after the attach listener: pages restored from saved state are attached during
        // this call, and a page attached before registration would never get its success listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_container);
        mEtSearch = findViewById(R.id.et_search_keyword);
        mVpSearch = findViewById(R.id.vp_search);
        mTvService = findViewById(R.id.tv_search_service);
        mTvExpert = findViewById(R.id.tv_search_expert);

        // getItem runs only for a page the manager does not already hold; pages restored from
        // saved state are reused instead of built again.
        mVpSearch.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the expert page, so getCount must stay at 2 for
                // the indexes to match the tabs.
                return position == 0 ? SearchTeachServiceListFragment.Companion.newInstance(null)
                        : SearchExpertListFragment.Companion.newInstance(null);
            }

            @Override
            public int getCount() {
                // With two pages and the pager's default of one page kept on each side, both pages
                // stay attached, so both receive every keyword edit.
                return 2;
            }
        });
        mVpSearch.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                styleTabs(position);
            }
        });
        mTvService.setOnClickListener(v -> mVpSearch.setCurrentItem(0));
        mTvExpert.setOnClickListener(v -> mVpSearch.setCurrentItem(1));
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each change, so typing abc sends a, ab and abc in turn.
                onKeywordChanged(s.toString());
            }
        });
        // onPageSelected does not fire for the page first shown, so the tabs get their initial
        // colours here.
        styleTabs(0);
    }

    /**
     * Hands the keyword to every attached search page; each page ignores a keyword it already has.
     */
    private void onKeywordChanged(String keyword) {
        // getFragments lists the attached fragments; anything that is not an ISearchListener is
        // skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ISearchListener) {
                ((ISearchListener) fragment).onEditChanged(keyword);
            }
        }
    }

    /**
     * Colours the selected tab with themeColor and the other with colorW3, e.g. position 1 gives
     * experts themeColor and services colorW3.
     */
    private void styleTabs(int position) {
        mTvService.setTextColor(ContextCompat.getColor(this, position == 0 ? R.color.themeColor : R.color.colorW3));
        mTvExpert.setTextColor(ContextCompat.getColor(this, position == 1 ? R.color.themeColor : R.color.colorW3));
    }

    @Override
    public void onSearchSucees(String keyword) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Closes the keyboard opened for the search field; the keyword argument is not used.
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
        }
    }
}
