/*
 * Singleton that answers whether the logged-in user holds the sell_goods or the publish_knowledge
 * permission. Both checks go through hasPermission, which reads the current AuthBean from
 * AppApplication on every call. Nothing is cached, so the answer always follows the latest login
 * or logout.
 */
package com.evratix.thinksnsplus.utils;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;

import java.util.List;

/**
 * What the logged-in user may do, from the permissions sent with the login.
 */
public class TSUerPerMissonUtil {
    private static final String SELL_GOODS = "sell_goods";
    private static final String PUBLISH_KNOWLEDGE = "publish_knowledge";

    private static final TSUerPerMissonUtil INSTANCE = new TSUerPerMissonUtil();

    private TSUerPerMissonUtil() {
    }

    public static TSUerPerMissonUtil getInstance() {
        return INSTANCE;
    }

    public boolean canSendGoods() {
        return hasPermission(SELL_GOODS);
    }

    public boolean canPublishKnowledge() {
        return hasPermission(PUBLISH_KNOWLEDGE);
    }

    private boolean hasPermission(String permission) {
        AuthBean authBean = AppApplication.getAuthBean();
        // When no one is logged in (no AuthBean or no user), or the permission list is null, the
        // answer is false rather than an exception.
        if (authBean == null || authBean.getUser() == null) {
            return false;
        }
        List<String> permissions = authBean.getUser().getPermissions();
        return permissions != null && permissions.contains(permission);
    }
}
