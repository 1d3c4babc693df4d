/*
 * Holds one gift code record in private fields, with plain getters and setters that store values
 * unchecked and return them unchanged.
 */
package com.melsara.sdk.domain;

public class GiftCode {
    private String card_context;
    private String card_info;
    private String code;
    /**
     * Despite its name, this is a boolean read through isEnd_time, and it stays false until
     * setEnd_time runs.
     */
    private boolean end_time;
    private String excerpt;

    public String getCard_context() {
        return card_context;
    }

    public String getCard_info() {
        return card_info;
    }

    public String getCode() {
        return code;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public boolean isEnd_time() {
        return end_time;
    }

    public void setCard_context(String card_context) {
        this.card_context = card_context;
    }

    public void setCard_info(String card_info) {
        this.card_info = card_info;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnd_time(boolean end_time) {
        this.end_time = end_time;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }
}
