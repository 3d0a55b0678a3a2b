package com.nornenix.app.module.login.bean;

/**
 * Server reply of a login: the session token and the user's profile.
 */
public class UsernameLogin {
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String access_token;
        public UserInfoBean userInfo;
    }

    public static class UserInfoBean {
        public String userId;
        public String userName;
        public String nikeName;
        public String headImgUrl;
    }
}
