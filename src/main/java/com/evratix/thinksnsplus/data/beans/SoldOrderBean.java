/*
 * Holds one order from the sold-orders list. The price is a whole number of fen, so 1250 means
 * 12.50 yuan.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.BaseListBean;

/**
 * An order of goods or knowledge sold by the logged-in user; price in fen.
 */
public class SoldOrderBean extends BaseListBean {
    private String title;
    private long price;
    private String buyer_name;

    public String getTitle() {
        return title;
    }

    public long getPrice() {
        return price;
    }

    public String getBuyer_name() {
        return buyer_name;
    }
}
