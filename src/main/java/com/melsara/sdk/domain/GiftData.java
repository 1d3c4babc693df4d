package com.melsara.sdk.domain;

import java.util.List;

/**
 * Gift page payload: a count, one game, and two raw lists whose element types are not enforced.
 */
public class GiftData {

    /**
     * Count is stored on its own and is not checked against the length of either list.
     */
    private int count;
    private GiftData$GameBean game;
    /**
     * Raw List, so elements must be cast by readers and mixed types are not rejected.
     */
    private List giftlist;
    private List loglist;

    public int getCount() {
        return count;
    }

    public GiftData$GameBean getGame() {
        return game;
    }

    public List getGiftlist() {
        return giftlist;
    }

    public List getLoglist() {
        return loglist;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGame(GiftData$GameBean game) {
        this.game = game;
    }

    public void setGiftlist(List giftlist) {
        this.giftlist = giftlist;
    }

    public void setLoglist(List loglist) {
        this.loglist = loglist;
    }
}
