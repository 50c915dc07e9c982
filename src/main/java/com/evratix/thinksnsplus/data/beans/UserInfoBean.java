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

    @SerializedName(value = "id", alternate = {"user_id"})
    private Long user_id;
    private String name;
    private String phone;
    private String location;
    private Avatar avatar;
    private int is_expert;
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

    public UserInfoBean() {
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public int getIs_expert() {
        return is_expert;
    }

    public void setIs_expert(int is_expert) {
        this.is_expert = is_expert;
    }

    public ExpertBean getExpert() {
        return expert;
    }

    public void setExpert(ExpertBean expert) {
        this.expert = expert;
    }

    public List<UserExpertBean> getUser_expertise() {
        return user_expertise;
    }

    public void setUser_expertise(List<UserExpertBean> user_expertise) {
        this.user_expertise = user_expertise;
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

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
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

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
