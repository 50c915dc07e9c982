/*
 * Wraps one expertise as its tag, so its name is getTag().getTagName(). The tag is null when the
 * JSON leaves it out.
 */
package com.evratix.thinksnsplus.data.beans.user;

import com.evratix.thinksnsplus.data.beans.UserTagBean;

import java.io.Serializable;

/**
 * One expertise of a user, named by its tag.
 */
public class UserExpertBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private UserTagBean tag;

    public UserTagBean getTag() {
        return tag;
    }
}
