/*
 * Lists circles as cards and opens a circle's detail page on tap. The base list fragment does the
 * loading; this class only wires a presenter, builds the adapter and handles clicks. In onCreate
 * the component builds the presenter from a module that holds this fragment as its view. The
 * adapter reads the same mListDatas that the clicks index into.
 */
package com.evratix.thinksnsplus.modules.circle.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.home.mine.circle.DaggerMineCircleListComponent;
import com.evratix.thinksnsplus.modules.home.mine.circle.MineCircleListContract;
import com.evratix.thinksnsplus.modules.home.mine.circle.MineCircleListPresenterModule;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Circles as cards; subclasses say whose circles and which ones. A tap opens the circle.
 */
public abstract class CircleListFragment extends TSListFragment<MineCircleListContract.Presenter, CircleListBean>
        implements MineCircleListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter reaches this fragment through the module, not through the inject argument,
        // so the module must be given this same instance.
        DaggerMineCircleListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .mineCircleListPresenterModule(new MineCircleListPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        CircleListAdapter adapter = new CircleListAdapter(getContext(), mListDatas);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes mListDatas, the list the adapter was built on, so the tapped row and
        // the circle id always match.
        CircleDetailActivity.startCircleDetailActivity(getContext(), mListDatas.get(position).getId());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
