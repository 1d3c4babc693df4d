/*
 * Holds one page of a paged result: the current page number, the total page count and a raw List
 * of entries, plus a nested bean of string fields for a single entry. The accessors read and write
 * the fields directly, with no checks and no copying.
 */
package com.melsara.sdk.domain;

import java.util.List;

public class ActivityData {

    /**
     * Starts at 0 until setNow_page runs, and nothing ties it to total_page, so it can exceed it.
     */
    private int now_page;
    private int total_page;
    /**
     * A raw List: the compiler does not check its element type, so values read back are Object and
     * need a cast.
     */
    private List lists;

    public List getLists() {
        return lists;
    }

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show here; null is accepted.
     */
    public void setLists(List lists) {
        this.lists = lists;
    }

    public void setNow_page(int now_page) {
        this.now_page = now_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * Every field of an entry is a String, including id, post_date and status, so a reader must
     * parse any number or date itself.
     */
    public static class ListsBean {

        private String begin_end;
        private String id;
        private String img;
        private String openurl;
        private String post_date;
        private String post_title;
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
}
