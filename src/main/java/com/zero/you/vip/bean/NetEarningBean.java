/*
 * Holds two lists for one screen: bottom tabs, each a name and tab id, and top banners, each with
 * link, image and type fields. Both lists start null and are filled only through their setters.
 * The item types are non-static inner classes, so each instance belongs to an enclosing
 * NetEarningBean.
 */
package com.zero.you.vip.bean;

import java.util.List;

public class NetEarningBean {
    private List<BottomTabBean> bottomTabList;
    private List<TopBannerBean> topBanner;

    public List<BottomTabBean> getBottomTabList() {
        return bottomTabList;
    }

    public List<TopBannerBean> getTopBanner() {
        return topBanner;
    }

    public void setBottomTabList(List<BottomTabBean> bottomTabList) {
        this.bottomTabList = bottomTabList;
    }

    public void setTopBanner(List<TopBannerBean> topBanner) {
        this.topBanner = topBanner;
    }

    /**
     * Creating one outside this class needs an outer instance, as in outer.new BottomTabBean().
     */
    public class BottomTabBean {
        private String name;
        private String tabId;

        public String getName() {
            return name;
        }

        public String getTabId() {
            return tabId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTabId(String tabId) {
            this.tabId = tabId;
        }
    }

    /**
     * Uses six of BannerBean's field names but is a separate type with no conversion between the
     * two, and unlike BannerBean every field here starts as null.
     */
    public class TopBannerBean {
        private String clientUrl;
        private String context;
        private String href;
        private String img;
        private String type;
        private String type_value;

        public String getClientUrl() {
            return clientUrl;
        }

        public String getContext() {
            return context;
        }

        public String getHref() {
            return href;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getType_value() {
            return type_value;
        }

        public void setClientUrl(String clientUrl) {
            this.clientUrl = clientUrl;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setType_value(String type_value) {
            this.type_value = type_value;
        }
    }
}
