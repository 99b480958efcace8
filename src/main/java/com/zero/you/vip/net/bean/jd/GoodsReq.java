/*
 * Carries the filters, paging and sort choice for a goods search as a mutable serializable bean,
 * where callers set only the criteria they need. Every field is a boxed type, so an unset value
 * stays null instead of becoming 0 as a primitive would, and the null case is what the field
 * comments mean by leaving a value unfilled. Ranges come as separate start and end pairs for
 * price, pingouPrice and commissionShare. The class never checks that a start lies below its end
 * or that a flag holds only 1 or 0.
 */
package com.zero.you.vip.net.bean.jd;

import java.io.Serializable;

public class GoodsReq implements Serializable {
    /**
     * 品牌ID
     */
    private String brandCode;
    /**
     * 京东一级分类ID
     */
    private Long cid1;
    /**
     * 京东二级分类ID
     */
    private Long cid2;
    /**
     * 京东三级分类ID
     */
    private Long cid3;
    /**
     * 佣金比例区间结束
     */
    private Integer commissionShareEnd;
    /**
     * 佣金比例区间开始
     */
    private Integer commissionShareStart;
    /**
     * 是否有优惠券，1是0否，不填则忽略
     */
    private Integer isCoupon;
    /**
     * 是否爆款，1是0否，不填则忽略
     */
    private Integer isHot;
    /**
     * 是否拼购，1是0否，不填则忽略
     */
    private Integer isPG;
    /**
     * 要搜索的关键字
     */
    private String keyword;
    /**
     * 商品所属类型，g为自营，p为pop，不填则忽略
     */
    private String owner;
    /**
     * 页码
     */
    private Integer pageIndex;
    /**
     * 每页条数
     */
    private Integer pageSize;
    /**
     * 拼购价区间结束
     */
    private Double pingouPriceEnd;
    /**
     * 拼购价区间开始
     */
    private Double pingouPriceStart;
    /**
     * 京东价区间开始
     */
    private Double pricefrom;
    /**
     * 京东价区间结束
     */
    private Double priceto;
    /**
     * 商铺ID
     */
    private Integer shopId;
    /**
     * 商品编号集合
     */
    private String skuId;
    /**
     * 排序顺序，asc升 desc降
     */
    private String sort;
    /**
     * 排序字段，price：单价；commissionShare：佣金比例；commission：佣金； inOrderCount30 ：30天引
     * 单量；inOrderComm30：30天支出
     */
    private String sortName;

    public String getBrandCode() {
        return brandCode;
    }

    public Long getCid1() {
        return cid1;
    }

    public Long getCid2() {
        return cid2;
    }

    public Long getCid3() {
        return cid3;
    }

    public Integer getCommissionShareEnd() {
        return commissionShareEnd;
    }

    public Integer getCommissionShareStart() {
        return commissionShareStart;
    }

    /**
     * isCoupon, isHot and isPG share one encoding: 1, 0 or null, where null is the ignore case;
     * any other integer is stored and returned unchecked.
     */
    public Integer getIsCoupon() {
        return isCoupon;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public Integer getIsPG() {
        return isPG;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * Returns null until set, because the class gives pageIndex and pageSize no default and checks
     * neither for being positive.
     */
    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Double getPingouPriceEnd() {
        return pingouPriceEnd;
    }

    public Double getPingouPriceStart() {
        return pingouPriceStart;
    }

    /**
     * pricefrom and priceto are Doubles, so a price such as 19.9 is held as a binary fraction
     * exactly as the setter received it, with no rounding applied here.
     */
    public Double getPricefrom() {
        return pricefrom;
    }

    public Double getPriceto() {
        return priceto;
    }

    public Integer getShopId() {
        return shopId;
    }

    /**
     * Reads the skuId field under the property name skuIds, so tools that map by accessor see
     * skuIds while tools that map by field see skuId. The value is a single String even though the
     * field comment speaks of a set of numbers, and this class does no splitting or joining.
     */
    public String getSkuIds() {
        return skuId;
    }

    public String getSort() {
        return sort;
    }

    public String getSortName() {
        return sortName;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setCid1(Long cid1) {
        this.cid1 = cid1;
    }

    public void setCid2(Long cid2) {
        this.cid2 = cid2;
    }

    public void setCid3(Long cid3) {
        this.cid3 = cid3;
    }

    public void setCommissionShareEnd(Integer commissionShareEnd) {
        this.commissionShareEnd = commissionShareEnd;
    }

    public void setCommissionShareStart(Integer commissionShareStart) {
        this.commissionShareStart = commissionShareStart;
    }

    public void setIsCoupon(Integer isCoupon) {
        this.isCoupon = isCoupon;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public void setIsPG(Integer isPG) {
        this.isPG = isPG;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPingouPriceEnd(Double pingouPriceEnd) {
        this.pingouPriceEnd = pingouPriceEnd;
    }

    public void setPingouPriceStart(Double pingouPriceStart) {
        this.pingouPriceStart = pingouPriceStart;
    }

    public void setPricefrom(Double pricefrom) {
        this.pricefrom = pricefrom;
    }

    public void setPriceto(Double priceto) {
        this.priceto = priceto;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    /**
     * Writes the skuId field; see getSkuIds for why the accessor name and the field name differ.
     */
    public void setSkuIds(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Stored as given: any string is accepted, and sortName is likewise not checked against the
     * values listed in its field comment.
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }
}
