/*
 * Holds one circle as the server lists it, read by Gson through snake_case fields that match the
 * JSON keys. The list adapter and detail page read its name, logo and count, and the two setters
 * let a caller change the follower count and followed flag in place.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.BaseListBean;

/**
 * A circle; has_followed tells whether the logged-in user follows it.
 */
public class CircleListBean extends BaseListBean {
    private long id;
    private String name;
    private String logo;
    private int followers_count;
    private boolean has_followed;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The logo's URL; empty when the circle has none.
     */
    public String getLogoFormatUrl() {
        return logo == null ? "" : logo;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public boolean getHas_followed() {
        return has_followed;
    }

    public void setHas_followed(boolean has_followed) {
        this.has_followed = has_followed;
    }
}
