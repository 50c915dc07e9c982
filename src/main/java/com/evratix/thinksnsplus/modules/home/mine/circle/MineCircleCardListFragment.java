/*
 * Card-style circle list that reuses CircleListFragment and adjusts it only through launch
 * arguments. onCreate reads whether all circles are shown and whose they are, and compares that
 * owner with the signed-in user to set isMine. The base class then reads getBelongUserId and
 * isLookAll. getAdapter passes isMine on to the adapter, and initView sets the background and
 * picks the title.
 */
package com.evratix.thinksnsplus.modules.home.mine.circle;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.circle.main.CircleListAdapter;
import com.evratix.thinksnsplus.modules.circle.main.CircleListFragment;

/**
 * @Describe 我的圈子卡片版列表页
 */
public class MineCircleCardListFragment extends CircleListFragment {

    /**
     * Bundle keys read in onCreate; callers put a boolean under the first and a long under the
     * second.
     */
    public static final String IS_FIND_ALL_KEY = "is_find_all";
    public static final String BELONG_USER_ID_KEY = "belong_user_id";

    private boolean lookAll;
    /**
     * Stays true until onCreate overwrites it.
     */
    private boolean isMine = true;
    private long belongUserId;

    @Override
    public RecyclerView.Adapter getAdapter() {
        RecyclerView.Adapter adapter = super.getAdapter();
        // Only a CircleListAdapter receives the flag; any other adapter from the base class is
        // returned untouched.
        if (adapter instanceof CircleListAdapter) {
            ((CircleListAdapter) adapter).setMine(isMine);
        }
        return adapter;
    }

    @Override
    public long getBelongUserId() {
        return belongUserId;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mRlListContainer.setBackgroundResource(R.color.bgColor);
        // With lookAll on the user's own list the title is mine_circle, with lookAll for another
        // user it is ta_circle, and without lookAll it is attened_circle whatever isMine is.
        setCenterText(getString(lookAll ? (isMine ? R.string.mine_circle : R.string.ta_circle) : R.string.attened_circle));
    }

    @Override
    public boolean isLookAll() {
        return lookAll;
    }

    /**
     * Builds and returns a new fragment; the state of the fragment it is called on is not used.
     */
    public MineCircleCardListFragment newInstance(Bundle bundle) {
        MineCircleCardListFragment fragment = new MineCircleCardListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lookAll = getArguments().getBoolean(IS_FIND_ALL_KEY);
            belongUserId = getArguments().getLong(BELONG_USER_ID_KEY);
        }
        // Without arguments belongUserId stays 0, so isMine is true only when getMyUserId also
        // returns 0.
        isMine = AppApplication.getMyUserId() == belongUserId;
    }

    @Override
    public boolean isLoadingMoreEnable() {
        return true;
    }

    @Override
    public int setEmptView() {
        return R.mipmap.img_default_no_circle;
    }

    @Override
    public boolean setUseSatusbar() {
        return false;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }
}
