/*
 * Groups a boolean redPacketEntry with three lists of tab entries: tabList, popupTabList and
 * bottomTabList. Each list holds its own inner type. Main and bottom entries carry the same six
 * strings, while popup entries carry only a name and a tabId. Every list stays null until its
 * setter is called. The getters return the stored list itself, so any change a caller makes to
 * that list shows up in this object.
 */
package com.zero.you.vip.bean;

import java.util.List;

public class ZeroBuyBean {

    /**
     * As a primitive, the flag reads false when it was never set, never null.
     */
    private boolean redPacketEntry;
    private List<Item> tabList;
    private List<PopupTabItem> popupTabList;
    private List<BottomItem> bottomTabList;


    public List<BottomItem> getBottomTabList() {
        return bottomTabList;
    }

    public List<PopupTabItem> getPopupTabList() {
        return popupTabList;
    }

    /**
     * The getter uses the get prefix instead of is. It still returns the raw primitive value.
     */
    public boolean getRedPacketEntry() {
        return redPacketEntry;
    }

    public List<Item> getTabList() {
        return tabList;
    }


    public void setBottomTabList(List<BottomItem> bottomTabList) {
        this.bottomTabList = bottomTabList;
    }

    public void setPopupTabList(List<PopupTabItem> popupTabList) {
        this.popupTabList = popupTabList;
    }

    public void setRedPacketEntry(boolean redPacketEntry) {
        this.redPacketEntry = redPacketEntry;
    }

    public void setTabList(List<Item> tabList) {
        this.tabList = tabList;
    }

    /**
     * Item is a non-static inner class. Each instance therefore needs an enclosing ZeroBuyBean and
     * is created as outer.new Item(). Its implicit constructor takes that outer instance, so it
     * has no no-argument constructor.
     */
    public class Item{

        private String name;
        private String tabId;
        private String layout;
        private String displayName;
        /**
         * isSortBox is text, not a boolean. Callers must compare its string value themselves.
         */
        private String isSortBox;

        public String getDisplayName() {
            return displayName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIsSortBox() {
            return isSortBox;
        }

        public String getLayout() {
            return layout;
        }

        public String getName() {
            return name;
        }

        public String getTabId() {
            return tabId;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIsSortBox(String isSortBox) {
            this.isSortBox = isSortBox;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTabId(String tabId) {
            this.tabId = tabId;
        }

        /**
         * iconUrl is declared after the accessors that use it. The placement has no effect,
         * because Java resolves fields anywhere in the class body.
         */
        private String iconUrl;


    }

    /**
     * BottomItem repeats Item's six fields but is a separate type. An Item cannot go into
     * bottomTabList, and a change to one class is not carried over to the other. It is also a
     * non-static inner class that needs an enclosing instance.
     */
    public class BottomItem{

        private String name;
        private String tabId;
        private String layout;
        private String displayName;
        private String isSortBox;
        private String iconUrl;

        public String getDisplayName() {
            return displayName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIsSortBox() {
            return isSortBox;
        }

        public String getLayout() {
            return layout;
        }

        public String getName() {
            return name;
        }

        public String getTabId() {
            return tabId;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIsSortBox(String isSortBox) {
            this.isSortBox = isSortBox;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTabId(String tabId) {
            this.tabId = tabId;
        }


    }

    /**
     * PopupTabItem's fields have package-private access, so code in com.zero.you.vip.bean can read
     * or write them directly, bypassing the accessors. Like the other entries, it needs an
     * enclosing ZeroBuyBean to be created.
     */
    public class PopupTabItem{
        String name;
        String tabId;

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

}
