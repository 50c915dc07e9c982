/*
 * Holds the name of one expertise tag, reached from a user through UserExpertBean.getTag().
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A tag of a user's expertise.
 */
public class UserTagBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
