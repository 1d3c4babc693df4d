// Stand-in for the host framework (com.quicksdk), which is not in the tree nor served by any registry.
package com.quicksdk.entity;

public class UserInfo {

    private String uid;
    private String userName;
    private String token;

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
