/*
 * Groups a game's gift data: a count, one game bean and two raw lists, with nested beans for the
 * game, a gift entry and a log entry. The outer class only stores references. Nothing in it links
 * the lists to the nested bean types or keeps count in step with the list sizes. Every nested bean
 * field is a String, so values such as card_num, remain_num and start_time arrive as text and need
 * parsing before any arithmetic or comparison.
 */
package com.melsara.sdk.domain;

import java.util.List;

public class GiftData {

    /**
     * Set separately from the lists; it defaults to 0 and is not derived from giftlist.size().
     */
    private int count;
    private GameBean game;
    /**
     * A raw List, like loglist: elements come back as Object and need a cast, and the field is
     * null until setGiftlist runs.
     */
    private List giftlist;
    private List loglist;

    public int getCount() {
        return count;
    }

    public GameBean getGame() {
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

    /**
     * Stores the bean reference, so later edits to the same GameBean object show through getGame.
     */
    public void setGame(GameBean game) {
        this.game = game;
    }

    public void setGiftlist(List giftlist) {
        this.giftlist = giftlist;
    }

    public void setLoglist(List loglist) {
        this.loglist = loglist;
    }

    /**
     * Game header fields; pic1 and addtime are plain strings with no format enforced.
     */
    public static class GameBean {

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

    /**
     * One gift entry. is_lq and remain_num are strings, so checks on them must match text or parse
     * numbers first.
     */
    public static class GiftlistBean {

        private String card_image;
        private String card_num;
        private String end_time;
        private String excerpt;
        private String gid;
        private String id;
        private String is_lq;
        private String name;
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

    /**
     * One log entry, holding a card_id, its card_info text and a name.
     */
    public static class LoglistBean {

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
}
