/*
 * Serializable wrapper for a CouponInfo array; the getter returns the stored array itself, which
 * is null until set.
 */
package goods.model;

import java.io.Serializable;

/**
 * 优惠券列表
 */
public class CouponListInfo implements Serializable {

    private CouponInfo[] couponList;

    public CouponInfo[] getCouponList() {
        return couponList;
    }

    public void setCouponList(CouponInfo[] couponList) {
        this.couponList = couponList;
    }

}
