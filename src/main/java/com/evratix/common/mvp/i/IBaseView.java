/*
 * Contract through which a view receives the presenter that drives it.
 */
package com.evratix.common.mvp.i;

/**
 * A view receives its presenter through setPresenter (the presenter's setup step calls it).
 */
public interface IBaseView<P> {
    void setPresenter(P presenter);
}
