/*
 * Serializable bean with a shop's name and id; the id is a boxed Long, null until set, so unboxing
 * it before then throws.
 */
package goods.model;

import java.io.Serializable;

/**
 * 店铺信息
 */
public class ShopInfo implements Serializable {

    //店铺名称
    private String shopName;
    //店铺Id
    private Long shopId;

    public String getShopName() {
        return shopName;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

}
