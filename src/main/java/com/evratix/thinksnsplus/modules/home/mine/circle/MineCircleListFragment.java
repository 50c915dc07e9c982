/*
 * List page of circles backed by a Dagger-injected MineCircleListContract presenter. onCreate
 * injects the presenter, reads from the arguments whether all circles are shown and whose they
 * are, and sets isMine by comparing that user with the signed-in one. getAdapter builds a
 * MineCircleListAdapter that shows the follow icon only when lookAll is false, and registers this
 * fragment for follow taps and row taps. A follow tap changes the bean in place, asks the
 * presenter to follow or unfollow, and refreshes the list; a row tap opens the circle detail page.
 */
package com.evratix.thinksnsplus.modules.home.mine.circle;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * @describe 我的圈子
 */

public class MineCircleListFragment extends TSListFragment<MineCircleListContract.Presenter, CircleListBean>
        implements MineCircleListContract.View, MineCircleListAdapter.OnFollowClickListener, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * These key strings match the ones in MineCircleCardListFragment, so the same bundle can start
     * either fragment.
     */
    public static final String FIND_ALL_KEY = "is_find_all";
    public static final String BELONG_USER_ID_KEY = "belong_user_id";

    private boolean lookAll;
    private boolean isMine = true;
    private long belongUserId;

    @Override
    public RecyclerView.Adapter getAdapter() {
        // isMine is passed to the constructor, but the override below makes follow visibility
        // depend only on lookAll, so the mineCircle flag has no effect in this list.
        MineCircleListAdapter adapter = new MineCircleListAdapter(getContext(), R.layout.view_mine_circle_item, mListDatas, isMine) {
            @Override
            public boolean isFollowEnabled() {
                return !lookAll;
            }
        };
        adapter.setFollowClickListener(this);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public long getBelongUserId() {
        return belongUserId;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setCenterText(getString(lookAll ? (isMine ? R.string.mine_circle : R.string.ta_circle) : R.string.attened_circle));
    }

    @Override
    public boolean isLookAll() {
        return lookAll;
    }

    public MineCircleListFragment newInstance(Bundle bundle) {
        MineCircleListFragment fragment = new MineCircleListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the arguments are read, and the module is given this fragment as
        // the contract's view.
        DaggerMineCircleListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .mineCircleListPresenterModule(new MineCircleListPresenterModule(this))
                .build()
                .inject(this);
        if (getArguments() != null) {
            lookAll = getArguments().getBoolean(FIND_ALL_KEY);
            belongUserId = getArguments().getLong(BELONG_USER_ID_KEY);
        }

        // With no arguments belongUserId is 0, so isMine holds only if getMyUserId also returns 0.
        isMine = AppApplication.getMyUserId() == belongUserId;
    }

    @Override
    public void onFollowClick(View v, CircleListBean circleListBean, int position) {
        // The bean is changed before the presenter call so the row shows the new state at once;
        // the boolean passed is true when unfollowing and false when following.
        if (circleListBean.getHas_followed()) {
            circleListBean.setHas_followed(false);
            // The guard keeps the count from going below zero: 5 becomes 4, while 0 stays 0.
            if (circleListBean.getFollowers_count() > 0) {
                circleListBean.setFollowers_count(circleListBean.getFollowers_count() - 1);
            }
            mPresenter.cancelOrFollowCircle(circleListBean.getId(), true);
        } else {
            circleListBean.setHas_followed(true);
            circleListBean.setFollowers_count(circleListBean.getFollowers_count() + 1);
            mPresenter.cancelOrFollowCircle(circleListBean.getId(), false);
        }
        // Redraws the list so the changed bean's icon and count appear.
        refreshData();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position is used directly as an index into mListDatas.
        CircleListBean circleBean = mListDatas.get(position);
        CircleDetailActivity.startCircleDetailActivity(getContext(), circleBean.getId());
    }

    @Override
    public float getItemDecorationSpacing() {
        return 0;
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @Override
    public int setEmptView() {
        return R.mipmap.img_default_no_circle;
    }

    @Override
    public int setListBackColor() {
        return R.color.white;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

}
