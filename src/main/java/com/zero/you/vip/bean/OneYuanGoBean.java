/*
 * Holds an array of tab entries, each with context, name and tab id strings.
 */
package com.zero.you.vip.bean;

public class OneYuanGoBean {

    /**
     * Package-private and null until setTabList runs. The getter hands back this same array, so
     * writes into it change the bean.
     */
    OneYuanTabInfo[] tabList;

    public OneYuanTabInfo[] getTabList() {
        return tabList;
    }

    public void setTabList(OneYuanTabInfo[] tabList) {
        this.tabList = tabList;
    }

    /**
     * Non-static, so each tab belongs to an enclosing OneYuanGoBean instance.
     */
    public class OneYuanTabInfo {
        String context;
        String name;
        String tabId;

        public String getContext() {
            return context;
        }

        public String getName() {
            return name;
        }

        public String getTabId() {
            return tabId;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTabId(String tabId) {
            this.tabId = tabId;
        }
    }

}
