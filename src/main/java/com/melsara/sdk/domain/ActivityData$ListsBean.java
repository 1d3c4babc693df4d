package com.melsara.sdk.domain;

/**
 * Flat holder of list-item fields, all kept as strings exactly as received, so dates and status
 * need parsing by the caller.
 */
public class ActivityData$ListsBean {

    /**
     * Combined begin/end text in one field, not split into two times here.
     */
    private String begin_end;
    private String id;
    private String img;
    private String openurl;
    private String post_date;
    private String post_title;
    /**
     * Status is a string, so comparisons must use string values rather than numbers.
     */
    private String status;

    public String getBegin_end() {
        return begin_end;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getOpenurl() {
        return openurl;
    }

    public String getPost_date() {
        return post_date;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getStatus() {
        return status;
    }

    public void setBegin_end(String begin_end) {
        this.begin_end = begin_end;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOpenurl(String openurl) {
        this.openurl = openurl;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
