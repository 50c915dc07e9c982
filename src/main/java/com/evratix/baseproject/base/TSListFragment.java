/*
 * List page built on TSFragment: it wires a RecyclerView, a RefreshLayout and an empty image, and
 * turns user gestures into presenter requests. Pull-to-refresh and tapping the empty image go
 * through onRefresh, and scrolling to the bottom goes through onLoadMore. The presenter answers
 * through the ITSListView callbacks, which update mListDatas and the page counter. Each answer
 * first clears the loading indicators and then redraws through refreshData and updateStateViews.
 * mPage, mHasMore and mLoaded together decide whether load-more is allowed, and whether the empty
 * image or the "no more" footer is shown.
 */
package com.evratix.baseproject.base;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.widget.RefreshLayout;
import com.evratix.common.R;
import com.evratix.common.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list page: RecyclerView with pull-to-refresh and load-more at the bottom, through the
 * presenter. Pages count from 1; a refresh replaces the list, a load-more appends, and load-more
 * stops once a page brings fewer than DEFAULT_PAGE_SIZE rows. An empty list shows the empty image.
 */
public abstract class TSListFragment<P extends ITSListPresenter<T>, T extends BaseListBean> extends TSFragment<P>
        implements ITSListView<T, P>, RefreshLayout.OnRefreshListener {
    public static final int DEFAULT_PAGE_SIZE = 15;
    public static final int DEFAULT_PAGE = 1;
    /**
     * maxId 0 asks for the first page.
     */
    public static final Long DEFAULT_MAX_ID = 0L;

    public List<T> mListDatas = new ArrayList<>();
    public RefreshLayout mRefreshlayout;
    private RecyclerView mRvList;
    public View mRlListContainer;
    protected ImageView mEmptyView;
    protected View mCenterLoading;
    protected RecyclerView.Adapter mAdapter;
    /**
     * Raised before each load-more request and lowered again when that request fails, so getPage()
     * always names the page being requested.
     */
    protected int mPage = DEFAULT_PAGE;
    /**
     * False until a full page arrives, so load-more stays off after an error or a short first
     * page.
     */
    private boolean mHasMore;
    /**
     * Keeps the empty image hidden until some answer, success or error, has come back.
     */
    private boolean mLoaded;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tslist;
    }

    public abstract RecyclerView.Adapter getAdapter();

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mRlListContainer = rootView.findViewById(R.id.fl_tslist_container);
        mRefreshlayout = rootView.findViewById(R.id.rl_tslist_refresh);
        mRvList = rootView.findViewById(R.id.rv_tslist);
        mEmptyView = rootView.findViewById(R.id.iv_tslist_empty);
        mCenterLoading = rootView.findViewById(R.id.pb_tslist_loading);
        mRlListContainer.setBackgroundResource(setListBackColor());
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        final int spacing = ConvertUtils.dp2px(mActivity, getItemDecorationSpacing());
        // A spacing that converts to 0 px adds no decoration at all.
        if (spacing > 0) {
            mRvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    outRect.bottom = spacing;
                }
            });
        }
        mAdapter = getAdapter();
        mRvList.setAdapter(mAdapter);
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This fires only while scrolling down at the very bottom. onScrolled keeps firing
                // there, so canLoadMore must block repeats while a request is running.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                    onLoadMore(mRefreshlayout);
                }
            }
        });
        mRefreshlayout.setEnableRefresh(isRefreshEnable());
        mRefreshlayout.setOnRefreshListener(this);
        mEmptyView.setImageResource(setEmptView());
        mEmptyView.setOnClickListener(v -> {
            if (emptyViewEnableClick()) {
                onRefresh(mRefreshlayout);
            }
        });
        // Run with mLoaded still false, so the empty image starts hidden.
        updateStateViews();
    }

    /**
     * Refreshes from the server when isNeedRefreshDataWhenComeIn(), else starts from the cache.
     */
    @Override
    protected void initData() {
        if (isNeedRefreshDataWhenComeIn()) {
            onRefresh(mRefreshlayout);
        } else {
            requestCacheData(DEFAULT_MAX_ID, false);
        }
    }

    protected void requestCacheData(Long maxId, boolean isLoadMore) {
        if (mPresenter != null) {
            mPresenter.requestCacheData(maxId, isLoadMore);
        }
    }

    protected void requestNetData(Long maxId, boolean isLoadMore) {
        mPresenter.requestNetData(maxId, isLoadMore);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without a presenter the page and the indicators are left as they were.
        if (mPresenter == null) return;
        mPage = DEFAULT_PAGE;
        if (mRefreshlayout != null) {
            // An empty list shows the centred progress bar, and a list with rows shows the header,
            // never both.
            if (setUseCenterLoading() && mListDatas.isEmpty()) {
                mCenterLoading.setVisibility(View.VISIBLE);
            } else {
                mRefreshlayout.setRefreshing(true);
            }
        }
        requestNetData(DEFAULT_MAX_ID, false);
    }

    /**
     * Asks for the next page; maxId is the number of rows already shown.
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mPresenter == null) return;
        // For example, with 15 rows shown on page 1, mPage becomes 2 and maxId is 15.
        mPage++;
        if (mRefreshlayout != null) mRefreshlayout.setLoadingMore(true);
        requestNetData((long) mListDatas.size(), true);
    }

    boolean canLoadMore() {
        // The refreshing and loading-more flags stop a second request from starting while one is
        // still running.
        return isLoadingMoreEnable() && mHasMore && mPresenter != null
                && !mRefreshlayout.isRefreshing() && !mRefreshlayout.isLoadingMore();
    }

    @Override
    public void onNetResponseSuccess(List<T> data, boolean isLoadMore) {
        // The loading flag is cleared first because setNoMore ignores calls while loading more,
        // and updateStateViews runs at the end of this method.
        hideRefreshState(isLoadMore, true);
        if (!isLoadMore) {
            mListDatas.clear();
        }
        if (data != null) {
            mListDatas.addAll(data);
        }
        // A full page may have more behind it. With DEFAULT_PAGE_SIZE 15, 15 or more rows keep
        // load-more on, while 14, 0 or null turn it off.
        mHasMore = data != null && data.size() >= DEFAULT_PAGE_SIZE;
        if (!isLoadMore && mListDatas.isEmpty()) {
            refreshNoDataShowTip();
        }
        mLoaded = true;
        refreshData();
    }

    /**
     * No cached rows: asks the server when isNeedRequestNetDataWhenCacheDataNull().
     */
    @Override
    public void onCacheResponseSuccess(List<T> data, boolean isLoadMore) {
        if (data == null || data.isEmpty()) {
            if (isNeedRequestNetDataWhenCacheDataNull()) {
                if (isLoadMore) {
                    requestNetData((long) mListDatas.size(), true);
                } else {
                    onRefresh(mRefreshlayout);
                }
                // The network answer will clear the indicators and redraw, so nothing else is done
                // here.
                return;
            }
        } else {
            if (!isLoadMore) mListDatas.clear();
            mListDatas.addAll(data);
        }
        // A cache answer leaves mHasMore as it was, so it never switches load-more on by itself.
        hideRefreshState(isLoadMore, true);
        mLoaded = true;
        refreshData();
    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        hideRefreshState(isLoadMore, false);
        // Only the raise made by onLoadMore is undone; the page never drops below 1.
        if (isLoadMore && mPage > DEFAULT_PAGE) {
            mPage--;
        }
        mLoaded = true;
        updateStateViews();
        // getString needs an attached fragment, and an answer can arrive after the page has been
        // detached.
        if (isAdded()) {
            showSnackErrorMessage(getString(R.string.base_net_error));
        }
    }

    protected void hideRefreshState(boolean isLoadMore, boolean success) {
        if (mRefreshlayout == null) return;
        if (isLoadMore) {
            mRefreshlayout.setLoadingMore(false);
        } else {
            mRefreshlayout.setRefreshing(false);
            // Either indicator may have been used for the refresh, so both are cleared.
            mCenterLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the list.
     */
    public void refreshData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        updateStateViews();
    }

    private void updateStateViews() {
        if (mRefreshlayout == null) return;
        // The empty image is shown only after an answer, even if the list was empty before.
        mEmptyView.setVisibility(mLoaded && mListDatas.isEmpty() ? View.VISIBLE : View.GONE);
        // For example, 20 rows after a last page of 5 show "no more", while an empty list shows
        // the empty image instead.
        mRefreshlayout.setNoMore(showTipNotEmptyView() && mLoaded && !mHasMore && !mListDatas.isEmpty());
    }

    @Override
    public List<T> getListDatas() {
        return mListDatas;
    }

    @Override
    public int getPage() {
        return mPage;
    }

    /**
     * Called when a refresh brings no rows.
     */
    protected void refreshNoDataShowTip() {
    }

    protected boolean isNeedRefreshDataWhenComeIn() {
        return false;
    }

    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    protected boolean isRefreshEnable() {
        return true;
    }

    protected boolean isLoadingMoreEnable() {
        return true;
    }

    /**
     * A tap on the empty image refreshes.
     */
    protected boolean emptyViewEnableClick() {
        return true;
    }

    /**
     * The "no more" tip under a list that is not empty.
     */
    protected boolean showTipNotEmptyView() {
        return true;
    }

    /**
     * A centred progress bar instead of the header while an empty list is first refreshed.
     */
    protected boolean setUseCenterLoading() {
        return true;
    }

    /**
     * Image resource of the empty view.
     */
    protected int setEmptView() {
        return R.drawable.ic_tslist_empty;
    }

    /**
     * Space under each row, in dp.
     */
    protected float getItemDecorationSpacing() {
        return 0.5f;
    }

    /**
     * Colour resource behind the list.
     */
    protected int setListBackColor() {
        return R.color.bgColor;
    }
}
