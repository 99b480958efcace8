/*
 * Serializable bean for one coupon: its face value and discount, the claim and use time windows,
 * the link, the bind type and the platform type. Every field is boxed and so is null until set. It
 * has no logic, and each getter and setter reads or writes its field one to one.
 */
package goods.model;

import java.io.Serializable;

/**
 * 优惠券信息
 */
public class CouponInfo implements Serializable {

    private Integer bindType;
    private Double discount;
    //领券结束时间
    private Long getEndTime;
    //领券开始时间
    private Long getStartTime;
    private String link;
    private Integer platformType;
    //优惠券面额
    private Double quota;
    //使用结束时间
    private Long useEndTime;
    //使用开始时间
    private Long useStartTime;

    public Integer getBindType() {
        return bindType;
    }

    public Double getDiscount() {
        return discount;
    }

    /**
     * The getter names keep the field's own get prefix, so the claim window is read through
     * getGetStartTime and getGetEndTime.
     */
    public Long getGetEndTime() {
        return getEndTime;
    }

    public Long getGetStartTime() {
        return getStartTime;
    }

    public String getLink() {
        return link;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public Double getQuota() {
        return quota;
    }

    /**
     * The claim and use times are plain Longs with no check on unit or order, so a start time
     * after its end time passes through unchanged.
     */
    public Long getUseEndTime() {
        return useEndTime;
    }

    public Long getUseStartTime() {
        return useStartTime;
    }

    public void setBindType(Integer bindType) {
        this.bindType = bindType;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setGetEndTime(Long getEndTime) {
        this.getEndTime = getEndTime;
    }

    public void setGetStartTime(Long getStartTime) {
        this.getStartTime = getStartTime;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public void setQuota(Double quota) {
        this.quota = quota;
    }

    public void setUseEndTime(Long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUseStartTime(Long useStartTime) {
        this.useStartTime = useStartTime;
    }

}
