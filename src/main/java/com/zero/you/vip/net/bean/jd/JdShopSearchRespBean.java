/*
 * Wraps search results as a list of GoodsResp items; the list stays null until setList, which
 * keeps the caller's own list.
 */
package com.zero.you.vip.net.bean.jd;

import java.util.List;

public class JdShopSearchRespBean {
    private List<GoodsResp> list;

    public List<GoodsResp> getList() {
        return list;
    }

    public void setList(List<GoodsResp> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "JdShopSearchRespBean{" +
                "list=" + list +
                '}';
    }
}
