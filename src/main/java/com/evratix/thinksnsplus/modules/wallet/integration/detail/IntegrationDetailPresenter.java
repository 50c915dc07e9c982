/*
 * Implements IBasePresenter with an empty setUserVisibleHint, so any visibility change passed to
 * it does nothing.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * Only a type argument of MainfContractsFragment's view pager; it has no behaviour.
 */
public class IntegrationDetailPresenter implements IBasePresenter {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
