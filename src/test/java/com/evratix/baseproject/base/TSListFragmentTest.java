/*
 * Drives a TSListFragment subclass inside a Robolectric activity, with a cacheless presenter that
 * records each server request and responses fed in by hand. The single test walks the first load,
 * a failed load-more, two successful load-mores and two refreshes. It checks page numbers, row
 * counts, whether more can load, and the empty view. In this run a 15-row page counts as full and
 * a 4-row page as short.
 */
package com.evratix.baseproject.base;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** TSListFragment paging: refresh replaces page 1, load more appends the next page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TSListFragmentTest {
    public static class Bean extends BaseListBean {
    }

    /** Records the page asked for ("2+" = page 2, loading more); has no cache. */
    static class RecordingPresenter implements ITSListPresenter<Bean> {
        /**
         * Each entry is taken from view.getPage() at the moment of the request, so it shows the
         * page the fragment has already moved to.
         */
        final List<String> asked = new ArrayList<>();
        ListFragment view;

        @Override public void requestNetData(Long maxId, boolean isLoadMore) { asked.add(view.getPage() + (isLoadMore ? "+" : "")); }
        /**
         * Answering at once with null stands for an empty cache. The fragment then asks the
         * network, which is what the first "1" in asked records.
         */
        @Override public void requestCacheData(Long maxId, boolean isLoadMore) { view.onCacheResponseSuccess(null, isLoadMore); }
        @Override public boolean insertOrUpdateData(List<Bean> data, boolean isLoadMore) { return false; }
        @Override public void setUserVisibleHint(boolean isVisibleToUser) { }
    }

    public static class ListFragment extends TSListFragment<RecordingPresenter, Bean> {
        @Override
        public RecyclerView.Adapter getAdapter() {
            return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // Rows are blank views; only getItemCount matters, and it reads mListDatas so
                    // the adapter follows the fragment's list.
                    return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
                }
                @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { }
                @Override public int getItemCount() { return mListDatas.size(); }
            };
        }
    }

    private static List<Bean> beans(int count) {
        List<Bean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(new Bean());
        return list;
    }

    @Test
    public void refreshAndLoadMorePaging() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListFragment list = new ListFragment();
        RecordingPresenter presenter = new RecordingPresenter();
        presenter.view = list;
        list.setPresenter(presenter);
        // commitNow runs the fragment's lifecycle synchronously, so the initial request has
        // already been recorded by the next assertion.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // No cached rows: the first page is asked from the server.
        assertEquals(asList("1"), presenter.asked);

        list.onNetResponseSuccess(beans(15), false);
        assertEquals(15, list.mListDatas.size());
        assertTrue(list.canLoadMore());

        list.onLoadMore(list.mRefreshlayout);
        // A failed load-more leaves the page at 1, so the retry asks for page 2 again, which gives
        // the second "2+".
        list.onResponseError(null, true);
        assertEquals(1, list.getPage());
        list.onLoadMore(list.mRefreshlayout);
        list.onNetResponseSuccess(beans(15), true);
        list.onLoadMore(list.mRefreshlayout);
        list.onNetResponseSuccess(beans(4), true);
        assertEquals(asList("1", "2+", "2+", "3+"), presenter.asked);
        // Load-more responses append: 15 + 15 + 4 = 34 rows.
        assertEquals(34, list.mListDatas.size());
        // A short page ends loading more.
        assertFalse(list.canLoadMore());

        // Refresh resets the page to 1, and the non-load-more response below replaces all 34 rows
        // with 2.
        list.onRefresh(list.mRefreshlayout);
        assertEquals(1, list.getPage());
        list.onNetResponseSuccess(beans(2), false);
        assertEquals(2, list.mListDatas.size());
        assertEquals(View.GONE, list.mEmptyView.getVisibility());

        list.onRefresh(list.mRefreshlayout);
        list.onNetResponseSuccess(Collections.emptyList(), false);
        assertTrue(list.mListDatas.isEmpty());
        assertEquals(View.VISIBLE, list.mEmptyView.getVisibility());
    }
}
