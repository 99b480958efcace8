/*
 * Holds the parameters of a goods search request in text form: filter, range, page and sort values
 * are Strings, SKU numbers are a Long array, and a platform int starts at 2. Callers set only the
 * fields they need, and the others stay null. The class mirrors the criteria of GoodsReq but with
 * string types, so callers must turn numbers into text, and nothing here parses or checks them.
 */
package com.zero.you.vip.net.bean.jd;

/**
 * Unlike GoodsReq this class does not implement Serializable, so turning it into a wire format
 * depends on tools that read its fields or accessors.
 */
public class JdShopSearchReqBean  {
    /**
     * Private with no getter or setter, so no code in this class reads or changes it after
     * construction, and it is reachable only through field-level access such as reflection.
     */
    private int platform = 2;
    private String keyword;
    /**
     * The category ids are Strings here while GoodsReq uses Long, so values copied between the two
     * must be converted.
     */
    private String cid1;
    private String cid2;
    private String cid3;
    /**
     * pageIndex and pageSize are text, with no default value and no check that they hold positive
     * numbers.
     */
    private String pageIndex;
    private String pageSize;
    /**
     * setSkuIds stores the caller's array itself, so later changes to that array also show up in
     * this bean.
     */
    private Long[] skuIds;
    private String pricefrom;   //京东价区间开始
    private String priceto;//京东价区间结束

    /**
     * Start and end are stored independently, and nothing ensures that the start is not above the
     * end.
     */
    private String commissionShareStart;//佣金比例区间开始
    private String commissionShareEnd;//佣金比例区间结束

    private String owner;//商品所属类型，g为自营，p为pop，不填则忽略

    private String sortName;//    string	排序字段，price：单价，commissionShare：佣金比例，commission：佣金，inOrderCount30：30天引单量，inOrderComm30：30天支出，comments:评论数，goodComments：好评数，goodCommentsShare：好评率 非必填
    /**
     * sort and sortName are independent fields, so setting one neither sets nor clears the other.
     */
    private String sort;//排序顺序，asc升序，desc降序 非必填
    /**
     * isCoupon, isPG and isHot hold "1", "0" or null as text, and any other string, such as
     * "true", is stored unchanged.
     */
    private String isCoupon;//是否是有优惠券，1 是 0 不是，不填此项表示不过滤
    private String isPG;//是否是拼购商品，1是，0不是，不填此项表示不过滤
    private String pingouPriceStart;//拼购价格区间开始
    private String pingouPriceEnd;//拼购价格区间结束
    private String isHot;//是否是爆款，1 是 0 不是，不填此项表示不过滤
    private String brandCode;//品牌code
    private String shopId;//店铺id

    public String getBrandCode() {
        return brandCode;
    }

    public String getCid1() {
        return cid1;
    }

    public String getCid2() {
        return cid2;
    }

    public String getCid3() {
        return cid3;
    }

    public String getCommissionShareEnd() {
        return commissionShareEnd;
    }

    public String getCommissionShareStart() {
        return commissionShareStart;
    }

    public String getIsCoupon() {
        return isCoupon;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getIsPG() {
        return isPG;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getOwner() {
        return owner;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPingouPriceEnd() {
        return pingouPriceEnd;
    }

    public String getPingouPriceStart() {
        return pingouPriceStart;
    }

    public String getPricefrom() {
        return pricefrom;
    }

    public String getPriceto() {
        return priceto;
    }

    public String getShopId() {
        return shopId;
    }

    public Long[] getSkuIds() {
        return skuIds;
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

    public void setCid1(String cid1) {
        this.cid1 = cid1;
    }

    public void setCid2(String cid2) {
        this.cid2 = cid2;
    }

    public void setCid3(String cid3) {
        this.cid3 = cid3;
    }

    public void setCommissionShareEnd(String commissionShareEnd) {
        this.commissionShareEnd = commissionShareEnd;
    }

    public void setCommissionShareStart(String commissionShareStart) {
        this.commissionShareStart = commissionShareStart;
    }

    public void setIsCoupon(String isCoupon) {
        this.isCoupon = isCoupon;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setIsPG(String isPG) {
        this.isPG = isPG;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPingouPriceEnd(String pingouPriceEnd) {
        this.pingouPriceEnd = pingouPriceEnd;
    }

    public void setPingouPriceStart(String pingouPriceStart) {
        this.pingouPriceStart = pingouPriceStart;
    }

    public void setPricefrom(String pricefrom) {
        this.pricefrom = pricefrom;
    }

    public void setPriceto(String priceto) {
        this.priceto = priceto;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSkuIds(Long[] skuIds) {
        this.skuIds = skuIds;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    /**
     * Quotes every String field, so an unset field shows as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "JdShopSearchReqBean{" +
                "keyword='" + keyword + '\'' +
                ", cid1='" + cid1 + '\'' +
                ", cid2='" + cid2 + '\'' +
                ", cid3='" + cid3 + '\'' +
                ", pageIndex='" + pageIndex + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", skuIds='" + skuIds + '\'' +
                ", pricefrom='" + pricefrom + '\'' +
                ", priceto='" + priceto + '\'' +
                ", commissionShareStart='" + commissionShareStart + '\'' +
                ", commissionShareEnd='" + commissionShareEnd + '\'' +
                ", owner='" + owner + '\'' +
                ", sortName='" + sortName + '\'' +
                ", sort='" + sort + '\'' +
                ", isCoupon='" + isCoupon + '\'' +
                ", isPG='" + isPG + '\'' +
                ", pingouPriceStart='" + pingouPriceStart + '\'' +
                ", pingouPriceEnd='" + pingouPriceEnd + '\'' +
                ", isHot='" + isHot + '\'' +
                ", brandCode='" + brandCode + '\'' +
                ", shopId='" + shopId + '\'' +
                '}';
    }
}
