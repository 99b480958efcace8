/*
 * Serializable bean that holds a goods item's commission amount and commission share ratio as
 * boxed Doubles. Either value is null until set, so unboxing an unset value throws.
 */
package goods.model;

import java.io.Serializable;

/**
 * 商品佣金
 */
public class CommissionInfo implements Serializable {

    //佣金
    private Double commission;
    //佣金分享比例。
    private Double commissionShare;

    public Double getCommission() {
        return commission;
    }

    public Double getCommissionShare() {
        return commissionShare;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public void setCommissionShare(Double commissionShare) {
        this.commissionShare = commissionShare;
    }

}
