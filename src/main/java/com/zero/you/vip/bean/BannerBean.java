/*
 * Holds one banner or image entry: display text, link targets, colour and timing settings, and an
 * optional list of child entries of the same type, so entries can nest into a tree. All state is
 * private and reached only through plain getters and setters that store or return the field
 * unchanged. The only constructor takes the image value, and toString returns that same value.
 */
package com.zero.you.vip.bean;

import java.util.List;

/**
 * banner 或图片列表
 */
public class BannerBean {
    /**
     * These five fields start as empty strings, while the other String fields below start as null
     * until a setter runs, so callers must allow for both kinds of "unset".
     */
    private String id = "";
    private String cat_id = "";
    private String title = "";
    private String img = "";
    private String href = "";
    private String type;
    private String context;
    private String createtime;
    private String sort;
    private String type_value;
    private String agent_id;
    private String is_show;

    //选中状态，默认 0
    private int checked = 0;
    //标题颜色
    private String color = "";
    //网址
    private String clientUrl;

    private String tabFontColor; //标签的文字色
    /**
     * Defaults to false; it is read through both getStatusBarColor and isStatusBarColor.
     */
    private boolean statusBarColor;    //状态栏是否为白色
    /**
     * Defaults to 0 when never set.
     */
    private int displaySeconds;    //banner图显示的秒数
    /**
     * Child entries use this same class, so each child can carry its own list; the field is null
     * until setList is called.
     */
    private List<BannerBean> list; //下级 banner 列表

    /**
     * This is the only constructor, so every instance needs an image value up front; all other
     * fields keep their initial values until set.
     */
    public BannerBean(String imgUrl) {
        img = imgUrl;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public int getChecked() {
        return checked;
    }

    public String getClientUrl() {
        return clientUrl;
    }

    public String getColor() {
        return color;
    }

    public String getContext() {
        return context;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getDisplaySeconds() {
        return displaySeconds;
    }

    public String getHref() {
        return href;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_show() {
        return is_show;
    }

    public List<BannerBean> getList() {
        return list;
    }

    public String getSort() {
        return sort;
    }

    /**
     * Returns the same field as isStatusBarColor below, so the two always agree.
     */
    public boolean getStatusBarColor() {
        return statusBarColor;
    }

    public String getTabFontColor() {
        return tabFontColor;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getType_value() {
        return type_value;
    }

    public boolean isStatusBarColor() {
        return statusBarColor;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setClientUrl(String clientUrl) {
        this.clientUrl = clientUrl;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDisplaySeconds(int displaySeconds) {
        this.displaySeconds = displaySeconds;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setList(List<BannerBean> list) {
        this.list = list;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatusBarColor(boolean statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setTabFontColor(String tabFontColor) {
        this.tabFontColor = tabFontColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
    }

    @Override
    public String toString() {
        // String conversion of a banner yields only its image value; when img was set to null,
        // concatenation gives the text "null".
        return this.img;
    }
}
