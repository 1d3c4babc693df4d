package com.melsara.sdk.domain;

import java.util.List;

/**
 * Paging wrapper around a raw list; nothing here checks that now_page stays within total_page or
 * that lists is non-null.
 */
public class ActivityData {

    private int now_page;
    private int total_page;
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

    public void setLists(List lists) {
        this.lists = lists;
    }

    public void setNow_page(int now_page) {
        this.now_page = now_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
