// A small stand-in for the com.zhy base-rvadapter library (forked delegate form), written from this app's calls.
package com.zhy.adapter.recyclerview.base;

import java.util.List;

/**
 * One row kind of a MultiItemTypeAdapter: its layout, which items it takes, and how it binds them.
 */
public interface IItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    /**
     * Full bind. lastT is the item before this one (null for the first row).
     */
    void convert(ViewHolder holder, T data, T lastT, int position, int itemCounts);

    /**
     * Partial bind with payloads; this stand-in always binds rows in full, so it is not called.
     */
    void convert(ViewHolder holder, T data, T lastT, int position, int itemCounts, List<Object> payloads);
}
