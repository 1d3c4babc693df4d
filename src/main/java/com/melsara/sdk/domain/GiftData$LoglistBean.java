package com.melsara.sdk.domain;

/**
 * Log entry with card id, card info and name, all as strings.
 */
public class GiftData$LoglistBean {

    private String card_id;
    private String card_info;
    private String name;

    public String getCard_id() {
        return card_id;
    }

    public String getCard_info() {
        return card_info;
    }

    public String getName() {
        return name;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setCard_info(String card_info) {
        this.card_info = card_info;
    }

    public void setName(String name) {
        this.name = name;
    }
}
