package com.zero.you.vip.bean;

/**
 * The centre tab of the home layout (layout/index "centerNavTab"): its title, the page it opens
 * and its icon.
 */
public class CenterNavTab {
    private String name;
    private String url;
    private String iconUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
