/*
 * Response holder for a search page made of three lists: banners, hot keys and hot-ranked entries,
 * each built from its own item type. The outer object only stores and returns the lists, while the
 * item beans store strings, and one map, through getters and setters. The three item classes are
 * non-static inner classes, so creating one needs an enclosing SearchRespBean instance, and each
 * item keeps a reference to it.
 */
package com.zero.you.vip.bean;

import java.util.List;
import java.util.Map;

public class SearchRespBean {


    /**
     * Each list stays null until its setter runs; the getters return this same list object, so
     * changes made through a returned list show up here.
     */
    private List<BannerBean> bannerList;
    private List<HotKeyBean> hotKeyList;
    private List<HotRankBean> hotRankList;

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public List<HotKeyBean> getHotKeyList() {
        return hotKeyList;
    }

    public List<HotRankBean> getHotRankList() {
        return hotRankList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setHotKeyList(List<HotKeyBean> hotKeyList) {
        this.hotKeyList = hotKeyList;
    }

    public void setHotRankList(List<HotRankBean> hotRankList) {
        this.hotRankList = hotRankList;
    }

    /**
     * Banner entry with an image, a text named context and a client URL, all plain strings with no
     * checks.
     */
    public class BannerBean {
        private String img;
        private String context;
        private String clientUrl;

        public String getImg() {
            return img;
        }

        public String getContext() {
            return context;
        }

        public String getClientUrl() {
            return clientUrl;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setClientUrl(String clientUrl) {
            this.clientUrl = clientUrl;
        }


    }

    // 热点列表
    public class HotKeyBean {

        /**
         * All four fields, including color, are kept as raw strings; nothing here parses or
         * validates them.
         */
        private String title;
        private String img;
        private String color;
        private String clientUrl;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getColor() {
            return color;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setClientUrl(String clientUrl) {
            this.clientUrl = clientUrl;
        }

        public String getClientUrl() {
            return clientUrl;
        }
    }


    // 热点排行
    public class HotRankBean {

        private String                clientUrl;
        /**
         * The count and its change are strings, so a caller doing arithmetic or sorting must parse
         * them first.
         */
        private String                hotCount;
        private String                hotCountChange;
        private String                img;
        private String                titleIcon;
        private String                title;
        /**
         * No setter exists for this map, so getLogParams returns null unless something outside
         * these methods assigns the field.
         */
        private Map<String, Object> logParams;

        public String getClientUrl() {
            return clientUrl;
        }

        public void setClientUrl(String clientUrl) {
            this.clientUrl = clientUrl;
        }

        public String getHotCount() {
            return hotCount;
        }

        public void setHotCount(String hotCount) {
            this.hotCount = hotCount;
        }

        public String getHotCountChange() {
            return hotCountChange;
        }

        public void setHotCountChange(String hotCountChange) {
            this.hotCountChange = hotCountChange;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitleIcon() {
            return titleIcon;
        }

        public void setTitleIcon(String titleIcon) {
            this.titleIcon = titleIcon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Map<String, Object> getLogParams() {
            return logParams;
        }

    }
}
