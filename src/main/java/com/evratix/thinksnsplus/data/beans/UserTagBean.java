package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A tag of a user's expertise.
 */
public class UserTagBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private long id;
    private String tagName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
