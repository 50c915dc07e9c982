/*
 * Presenter half of the list contract: the list page asks for rows from the cache or the server,
 * giving a max id and whether they extend the list, and the answer comes back through ITSListView.
 */
package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBasePresenter;

import java.util.List;

public interface ITSListPresenter<T> extends IBasePresenter {
    /**
     * Asks the server for a page; the view's getPage() tells which (1 on refresh).
     */
    void requestNetData(Long maxId, boolean isLoadMore);

    void requestCacheData(Long maxId, boolean isLoadMore);

    /**
     * Stores fetched rows; true when stored.
     */
    boolean insertOrUpdateData(List<T> data, boolean isLoadMore);
}
