/*
 * View half of the list contract: the presenter delivers rows from the server or the cache, or an
 * error, each tagged with whether they extend the list, and reads the current rows and page back.
 */
package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

public interface ITSListView<T, P> extends IBaseView<P> {
    void onNetResponseSuccess(List<T> data, boolean isLoadMore);

    void onCacheResponseSuccess(List<T> data, boolean isLoadMore);

    /**
     * @param throwable null for a failure answered by the server
     */
    void onResponseError(Throwable throwable, boolean isLoadMore);

    List<T> getListDatas();

    /**
     * The page being requested, counted from 1.
     */
    int getPage();
}
