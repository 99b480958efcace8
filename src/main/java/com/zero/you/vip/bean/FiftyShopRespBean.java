/*
 * Wraps a list of bottom-tab entries, each holding a display name, icon, layout, name and tab id
 * as plain strings behind getters and setters. The list is null until setBottomTabList is called.
 */
package com.zero.you.vip.bean;

import java.util.List;

public class FiftyShopRespBean {
    private List<BottomTab> bottomTabList;
   /**
    * A non-static inner class, so creating a BottomTab in plain Java code needs an enclosing
    * FiftyShopRespBean instance, as in outer.new BottomTab().
    */
   public class BottomTab {
        private String displayName;
        private String iconUrl;
        private String layout;
        private String name;
        private String tabId;

       public String getDisplayName() {
           return displayName;
       }

       public String getIconUrl() {
           return iconUrl;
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

    public List<BottomTab> getBottomTabList() {
        return bottomTabList;
    }

    public void setBottomTabList(List<BottomTab> bottomTabList) {
        this.bottomTabList = bottomTabList;
    }
}
