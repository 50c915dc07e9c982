// A small stand-in for the com.zhy base-rvadapter library, written from this app's calls.
package com.zhy.adapter.recyclerview;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.IItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Single-layout adapter: every item is inflated from layoutId and bound by convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new IItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T data, T lastT, int position, int itemCounts) {
                CommonAdapter.this.convert(holder, data, position);
            }

            @Override
            public void convert(ViewHolder holder, T data, T lastT, int position, int itemCounts, List<Object> payloads) {
                CommonAdapter.this.convert(holder, data, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
