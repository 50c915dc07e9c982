/*
 * Contract for presenters that are told when their page becomes visible.
 */
package com.evratix.common.mvp.i;

public interface IBasePresenter {
    /**
     * The view tells the presenter whether it is shown to the user.
     */
    void setUserVisibleHint(boolean isVisibleToUser);
}
