/*
 * Serializable bean for a goods item's group-buy offer, holding the group price, a count and the
 * group-buy link. All three are boxed and null until set.
 */
package goods.model;

import java.io.Serializable;

/**
 * 商品拼购信息
 */
public class GroupBuyInfo implements Serializable {

    //拼团价格
    private Double pingouPrice;
    /**
     * Boxed Long, so reading it into a long throws when it was never set.
     */
    private Long pingouTmCount;
    //拼团链接
    private String pingouUrl;

    public Double getPingouPrice() {
        return pingouPrice;
    }

    public Long getPingouTmCount() {
        return pingouTmCount;
    }

    public String getPingouUrl() {
        return pingouUrl;
    }

    public void setPingouPrice(Double pingouPrice) {
        this.pingouPrice = pingouPrice;
    }

    public void setPingouTmCount(Long pingouTmCount) {
        this.pingouTmCount = pingouTmCount;
    }

    public void setPingouUrl(String pingouUrl) {
        this.pingouUrl = pingouUrl;
    }

}
