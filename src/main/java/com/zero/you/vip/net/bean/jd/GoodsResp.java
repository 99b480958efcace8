/*
 * Holds one goods item from a search result, combining nested goods.model objects (category,
 * commission, coupon list, images, price, shop, pingGouInfo) with flat strings such as price,
 * commission, shortUrl and imageUrl, plus a WxAppInfoBean. It is a mutable bean in which every
 * field starts null, is filled through setters and is read back through getters. No method derives
 * one field from another, so the flat strings and the nested objects agree only as far as whoever
 * fills them keeps them in step. JdShopSearchRespBean holds a list of these.
 */
package com.zero.you.vip.net.bean.jd;

import com.zero.you.vip.bean.WxAppInfoBean;

import goods.model.CategoryInfo;
import goods.model.CommissionInfo;
import goods.model.CouponListInfo;
import goods.model.ImageListInfo;
import goods.model.GroupBuyInfo;
import goods.model.PriceInfo;
import goods.model.ShopInfo;

import java.io.Serializable;

/**
 * Implementing Serializable covers only this class: Java serialization of an instance also needs
 * every non-null nested object, including WxAppInfoBean and the goods.model types, to be
 * serializable.
 */
public class GoodsResp implements Serializable {
    private CategoryInfo categoryInfo;
    /**
     * Boxed count, so null means not filled and is distinct from a real 0.
     */
    private Long comments;
    private CommissionInfo commissionInfo;
    private CouponListInfo couponInfo;
    /**
     * Kept as the Double it was set to, and no scaling or rounding is applied here.
     */
    private Double goodCommentsShare;
    private ImageListInfo imageInfo;
    private Long inOrderCount30Days;
    /**
     * Kept as an Integer and never turned into a boolean, so callers compare the number
     * themselves.
     */
    private Integer isJdSale;
    private String materialUrl;
    private PriceInfo priceInfo;
    private ShopInfo shopInfo;
    /**
     * A Long here, while GoodsReq holds SKU numbers in one String and JdShopSearchReqBean in a
     * Long array, so moving values between them needs conversion.
     */
    private Long skuId;
    private String skuName;
    private Integer isHot;
    private Long spuid;
    private String brandCode;
    private String brandName;
    /**
     * Plain string like GoodsReq.owner, and it is not checked against the letters listed there.
     */
    private String owner;
    private GroupBuyInfo pingGouInfo;
    /**
     * This field and price, normalPrice, commission and couponPrice are Strings, so formatting and
     * rounding come from whoever sets them, and arithmetic needs parsing first. They are not kept
     * in step with priceInfo or commissionInfo.
     */
    private String bcbuyPrice;
    private String price;
    private String normalPrice;
    private String commission;
    private String couponPrice;
    /**
     * Set independently of materialUrl, so changing one leaves the other as it was.
     */
    private String shortUrl;
    /**
     * A single image string kept apart from imageInfo, and setting either one does not update the
     * other.
     */
    private String imageUrl;
    /**
     * Attached separately from the goods.model data, and nothing in this class fills it from other
     * fields.
     */
    private WxAppInfoBean wxAppInfo;

    public String getBcbuyPrice() {
        return bcbuyPrice;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public CategoryInfo getCategoryInfo() {
        return categoryInfo;
    }

    public Long getComments() {
        return comments;
    }

    public String getCommission() {
        return commission;
    }

    public CommissionInfo getCommissionInfo() {
        return commissionInfo;
    }

    public CouponListInfo getCouponInfo() {
        return couponInfo;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public Double getGoodCommentsShare() {
        return goodCommentsShare;
    }

    public ImageListInfo getImageInfo() {
        return imageInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getInOrderCount30Days() {
        return inOrderCount30Days;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public Integer getIsJdSale() {
        return isJdSale;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    public String getOwner() {
        return owner;
    }

    public GroupBuyInfo getPingGouInfo() {
        return pingGouInfo;
    }

    public String getPrice() {
        return price;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public Long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public Long getSpuid() {
        return spuid;
    }

    public WxAppInfoBean getWxAppInfo() {
        return wxAppInfo;
    }

    public void setBcbuyPrice(String bcbuyPrice) {
        this.bcbuyPrice = bcbuyPrice;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCategoryInfo(CategoryInfo categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public void setComments(Long comments) {
        this.comments = comments;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCommissionInfo(CommissionInfo commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    public void setCouponInfo(CouponListInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setGoodCommentsShare(Double goodCommentsShare) {
        this.goodCommentsShare = goodCommentsShare;
    }

    public void setImageInfo(ImageListInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInOrderCount30Days(Long inOrderCount30Days) {
        this.inOrderCount30Days = inOrderCount30Days;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public void setIsJdSale(Integer isJdSale) {
        this.isJdSale = isJdSale;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPingGouInfo(GroupBuyInfo pingGouInfo) {
        this.pingGouInfo = pingGouInfo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSpuid(Long spuid) {
        this.spuid = spuid;
    }

    public void setWxAppInfo(WxAppInfoBean wxAppInfo) {
        this.wxAppInfo = wxAppInfo;
    }

    /**
     * Builds a debug string by plain concatenation, where nested objects appear through their own
     * toString and null fields print as the text null.
     */
    @Override
    public String toString() {
        return "GoodsResp{" +
                "categoryInfo=" + categoryInfo +
                ", comments=" + comments +
                ", commissionInfo=" + commissionInfo +
                ", couponInfo=" + couponInfo +
                ", goodCommentsShare=" + goodCommentsShare +
                ", imageInfo=" + imageInfo +
                ", inOrderCount30Days=" + inOrderCount30Days +
                ", isJdSale=" + isJdSale +
                ", materialUrl='" + materialUrl + '\'' +
                ", priceInfo=" + priceInfo +
                ", shopInfo=" + shopInfo +
                ", skuId=" + skuId +
                ", skuName='" + skuName + '\'' +
                ", isHot=" + isHot +
                ", spuid=" + spuid +
                ", brandCode='" + brandCode + '\'' +
                ", brandName='" + brandName + '\'' +
                ", owner='" + owner + '\'' +
                ", pingGouInfo=" + pingGouInfo +
                ", bcbuyPrice='" + bcbuyPrice + '\'' +
                ", price='" + price + '\'' +
                ", normalPrice='" + normalPrice + '\'' +
                ", commission='" + commission + '\'' +
                ", couponPrice='" + couponPrice + '\'' +
                ", shortUrl='" + shortUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
