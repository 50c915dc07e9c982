/*
 * Describes a user as Gson reads it from the server. Nested beans carry the avatar, expert record,
 * expertise tags, offered topics, wallet and permission names. The getters return the stored lists
 * and objects themselves, so a caller that changes them changes this user.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.data.beans.expert.ExpertBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.user.UserExpertBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the server sends it. Field names follow UserInfoBeanDao's columns; conversation,
 * wallet and permissions come only from the server (no column).
 */
public class UserInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Gson fills this from either the "id" or the "user_id" key, so both response shapes give one
     * id. Being a boxed Long, it stays null when neither key is sent.
     */
    @SerializedName(value = "id", alternate = {"user_id"})
    private Long user_id;
    private String location;
    /**
     * Read through getAvatar().getUrl(); it is null when the JSON has no avatar object.
     */
    private Avatar avatar;
    private ExpertBean expert;
    private List<UserExpertBean> user_expertise;
    /**
     * The expert's topics, sent with search results.
     */
    private List<QATopicListBean> conversation;
    private WalletBean wallet;
    /**
     * e.g. "sell_goods", "publish_knowledge".
     */
    private List<String> permissions;

    /**
     * This public no-argument constructor lets a reader create an empty user before filling its
     * fields.
     */
    public UserInfoBean() {
    }

    public Long getUser_id() {
        return user_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public ExpertBean getExpert() {
        return expert;
    }

    public List<UserExpertBean> getUser_expertise() {
        return user_expertise;
    }

    public List<QATopicListBean> getConversation() {
        return conversation;
    }

    public void setConversation(List<QATopicListBean> conversation) {
        this.conversation = conversation;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    /**
     * An image as the server sends it: {"url": "..."}.
     */
    public static class Avatar implements Serializable {
        private static final long serialVersionUID = 1L;
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
