/*
 * Serializable holder for the home banner's advert list; it is built with the list and read back
 * through one getter.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The adverts of the home banner, as stored locally.
 */
public class AllAdverListBean implements Serializable {
    /**
     * Fixed so that stored copies still deserialize after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;
    private List<RealAdvertListBean> mRealAdvertListBeen;

    public AllAdverListBean(List<RealAdvertListBean> realAdvertListBeen) {
        this.mRealAdvertListBeen = realAdvertListBeen;
    }

    public List<RealAdvertListBean> getMRealAdvertListBeen() {
        return mRealAdvertListBeen;
    }
}
