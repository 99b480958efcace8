/*
 * Wraps the list of HomeTabBean modules for a tab page; the list stays null until set.
 */
package com.zero.you.vip.net.bean;

import java.util.List;

public class HomeTabListBean {
    List<HomeTabBean> moduleList;

    public List<HomeTabBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<HomeTabBean> moduleList) {
        this.moduleList = moduleList;
    }
}
