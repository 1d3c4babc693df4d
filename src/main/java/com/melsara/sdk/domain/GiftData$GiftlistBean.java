package com.melsara.sdk.domain;

/**
 * Gift list item; every field, counts and times included, is a string and must be parsed before
 * arithmetic or comparison.
 */
public class GiftData$GiftlistBean {

    private String card_image;
    private String card_num;
    private String end_time;
    private String excerpt;
    private String gid;
    private String id;
    /**
     * Flag kept as text, so checks must compare string values.
     */
    private String is_lq;
    private String name;
    /**
     * Remaining count as text; it can be null or non-numeric, so parse defensively.
     */
    private String remain_num;
    private String start_time;

    public String getCard_image() {
        return card_image;
    }

    public String getCard_num() {
        return card_num;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getGid() {
        return gid;
    }

    public String getId() {
        return id;
    }

    public String getIs_lq() {
        return is_lq;
    }

    public String getName() {
        return name;
    }

    public String getRemain_num() {
        return remain_num;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setCard_image(String card_image) {
        this.card_image = card_image;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_lq(String is_lq) {
        this.is_lq = is_lq;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemain_num(String remain_num) {
        this.remain_num = remain_num;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
