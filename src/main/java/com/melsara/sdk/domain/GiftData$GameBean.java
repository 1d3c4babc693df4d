package com.melsara.sdk.domain;

/**
 * Game summary whose fields, including addtime and id, all stay strings as received.
 */
public class GiftData$GameBean {

    private String addtime;
    private String gamename;
    private String id;
    private String pic1;
    private String type;

    public String getAddtime() {
        return addtime;
    }

    public String getGamename() {
        return gamename;
    }

    public String getId() {
        return id;
    }

    public String getPic1() {
        return pic1;
    }

    public String getType() {
        return type;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public void setType(String type) {
        this.type = type;
    }
}
