/*
 * Models one product offer from a shopping platform, with price, coupon, cashback activity,
 * subsidy and ad slot fields. Instances come from the no-argument constructor, the full-argument
 * constructor or a Parcel; almost every property has a private setter, so after construction only
 * context, couponShareUrl and type can be changed from outside. writeToParcel and the Parcel
 * constructor form one round trip and must list fields in the same order. The platform code drives
 * the name, icon and tip lookups at the end.
 */
package com.zero.you.vip.bean

import android.os.Parcel
import android.os.Parcelable
import com.zero.you.pin.R
import com.zero.you.vip.platform.Platform

/**
 * The primary constructor takes no arguments, so every property keeps its declared default; the
 * other two constructors delegate here first and then overwrite the fields.
 */
open class MultiPlatformGoods():Parcelable {
    /**
     * Each parameter defaults to the same value as its property, so callers can name only the
     * fields they have; platform should be one of the platform_ constants, or the lookup methods
     * fall back to their else branches.
     */
    constructor(
        platform: Int = 0,
        layout: Int = 0,
        goodsId: String = "",
        platformGoodsId: String = "",
        goodsName: String = "",
        salesCount: String = "",
        context: String? = null,
        thumbnail: String? = null,
        bannerImages: List<String>? = null,
        shopTitle: String = "",
        sellerNickname: String = "",
        commissionRate: Double = 0.0,
        commission: Double = 0.0,
        discountPrice: Double = 0.0,
        normalPrice: Double = 0.0,
        bcbuyPrice: Double = 0.0,
        couponAmount: Double = 0.0,
        couponStartTime: Long = 0,
        couponEndTime:Long = 0,
        couponShareUrl:String = "",
        activityStatus:Int = 0,
        activityStartTime:Long = 0,
        activityEndTime:Long = 0,
        activityInventoryId:String? = null,
        discountAmount: Double = 0.0,
        activityId: String? = null,
        clientUrl: String? = null,
        adEntryId: String = "",
        adEntryName: String = "",
        type:Int = 1,
        getSubsidyAmount: Double = 0.0,
        subsidyPrice: Double = 0.0,
        salesType: Int = 0,
        vipGoodsType: Int = 0,
        vipGetSubsidyAmount: Double = 0.0,
        vipCommission: Double = 0.0,
        userTag: String = ""
    ) : this() {
        this.platform = platform //平台 1 淘宝 2 京东 3 拼多多 4 天猫
        this.layout = layout //排版样式 1 常规 2 0元购
        this.goodsId = goodsId
        this.platformGoodsId = platformGoodsId
        this.goodsName = goodsName
        this.salesCount = salesCount
        this.context = context
        this.thumbnail = thumbnail
        this.bannerImages = bannerImages
        this.shopTitle = shopTitle
        this.sellerNickname = sellerNickname
        this.commissionRate =  commissionRate //佣金比例
        this.commission = commission //佣金
        this.discountPrice = discountPrice  //优惠后到手价: 券后价
        this.normalPrice =normalPrice //原价
        this.bcbuyPrice = bcbuyPrice   //包裹价
        this.couponAmount = couponAmount  //优惠券面额
        this.couponStartTime = couponStartTime  //优惠券生效时间
        this.couponEndTime = couponEndTime //优惠券失效时间
        this.couponShareUrl = couponShareUrl //返回优惠券二合一页面地址
        this.activityStatus  = activityStatus //全返活动状态
        this.activityStartTime  = activityStartTime //全返活动开始时间
        this.activityEndTime  = activityEndTime //全返活动结束时间
        this.activityInventoryId  = activityInventoryId //全返活动库存ID
        this.discountAmount  = discountAmount //全返金额
        this.activityId  = activityId //全返活动Id
        this.clientUrl = clientUrl //券后拼接新版本包装地址
        this.adEntryId = adEntryId
        this.adEntryName = adEntryName
        // type defaults to 1 here as in the property, so leaving it out keeps the single-item
        // value.
        this.type = type
        this.getSubsidyAmount = getSubsidyAmount //补贴
        this.subsidyPrice = subsidyPrice//补贴的券后价
        this.salesType = salesType //1 领券链接 2领券并下单
        this.vipGoodsType = vipGoodsType
        this.vipGetSubsidyAmount = vipGetSubsidyAmount // 领券链接补贴金额
        this.vipCommission = vipCommission // 下单
        this.userTag = userTag //lave 混合标签；new 新手标签；old 老手标签
    }


    var platform: Int = 0 //平台 1 淘宝 2 京东 3 拼多多 4 天猫
        private set
    var layout: Int = 0 //排版样式 1 常规 2 0元购
        private set
    var goodsId: String = ""
        private set
    var platformGoodsId: String = ""
        private set
    var goodsName: String = ""
        private set
    var discountPrice: Double = 0.0  //优惠后到手价
        private set
    var normalPrice: Double = 0.0 //原价
        private set
    var salesCount: String = ""
        private set
    /**
     * Unlike most fields, context has a public setter and may be reassigned after construction.
     */
    var context: String? = null
    var thumbnail: String? = null
        private set
    var bannerImages: List<String>? = null
        private set

    var shopTitle: String = "" //商店名称
        private set
    var sellerNickname: String = "" //销售商昵称
        private set
    var commissionRate: Double = 0.0  //佣金比例
        private set
    var commission: Double = 0.0  //佣金
        private set
    var bcbuyPrice: Double = 0.0     //包裹价
        private set

    var couponAmount: Double =
        0.0  //优惠券面额
        private set
    var couponStartTime: Long =
        0 //优惠券生效时间
        private set
    var couponEndTime: Long =
        0 //优惠券失效时间
        private set
    /**
     * No private setter here either, so couponShareUrl stays writable from outside; its default is
     * an empty string, not null.
     */
    var couponShareUrl: String =
        "" //返回优惠券二合一页面地址

    var activityStatus: Int =
        0   //全返活动状态
        private set
    var activityStartTime: Long =
        0  //全返活动开始时间
        private set
    var activityEndTime: Long =
        0 //全返活动结束时间
        private set
    var activityInventoryId: String? =
        null //全返活动库存ID
        private set
    var discountAmount: Double =
        0.0  //全返金额
        private set
    var activityId: String? =
        null  //全返活动Id
        private set

    var clientUrl: String? = null
        private set

    /**
     * 以下字段为返利时带的广告位ID和名称
     * */
    var adEntryId: String = ""
        private set
    var adEntryName: String = ""
        private set
    /**
     * type is a public, mutable Int; 1 is the value used when the full constructor is called
     * without one.
     */
    var type = 1  //1单品 2大礼包
    var getSubsidyAmount: Double = 0.0 //补贴
        private set
    var subsidyPrice: Double = 0.0 //补贴
        private set
    var salesType = 0 //1 领券链接 2 领券下单
        private set
    var vipGoodsType = 0 //1 (整点秒杀)0元购 2 50劵
        private set
    var vipGetSubsidyAmount = 0.0 // 领券链接补贴金额
        private set
    var vipCommission = 0.0 // 下单
        private set
    var userTag: String = "" //lave 混合标签；new 新手标签；old 老手标签
        private set


    /**
     * Platform, layout and status codes as plain Int constants; the platform values are compared
     * against the platform property by the lookup methods below.
     */
    companion object {
        const val platform_tb = 1 //淘宝
        const val platform_jd = 2 //京东
        const val platform_pdd = 3//拼多多
        const val platform_tm = 4 //天猫

        const val layout_normal = 1 //常规
        const val layout_zero_buy = 2 // 0元购
        const val layout_seckill = 3 //秒杀
        const val layout_discount = 4 //优惠券折扣+返利
        const val layout_new_zero_buy = 5// 新版0元购
        const val layout_fifty_coupon = 6// 50券
        const val status_not_started = 0// 未开始
        const val status_seckillable = 1// 可下单
        const val status_sell_out = 2// 已售罄


        @JvmField
        val CREATOR = object : Parcelable.Creator<MultiPlatformGoods> {
            override fun createFromParcel(parcel: Parcel): MultiPlatformGoods {
                return MultiPlatformGoods(parcel)
            }

            override fun newArray(size: Int): Array<MultiPlatformGoods?> {
                // Returns an array of nulls of the requested size, to be filled by the caller.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields by position with no names or tags, so the Parcel constructor must read the
     * same types in exactly this order; adding a field here without the matching read would shift
     * every later value, for example reading a double's bytes as an int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(platform)
            writeInt(layout)
            writeString(goodsId)
            writeString(platformGoodsId)
            writeString(goodsName)
            writeString(salesCount)
            writeString(context)
            writeString(thumbnail)
            // A null list is written as a length of -1, which createStringArrayList reads back as
            // null, so bannerImages survives the round trip as null.
            writeStringList(bannerImages)
            writeString(shopTitle)
            writeString(sellerNickname)
            writeDouble(commissionRate)
            writeDouble(commission)
            writeDouble(discountPrice)
            writeDouble(normalPrice)
            writeDouble(bcbuyPrice)
            writeDouble(couponAmount)
            writeLong(couponStartTime)
            writeLong(couponEndTime)
            writeString(couponShareUrl)
            writeInt(activityStatus)
            writeLong(activityStartTime)
            writeLong(activityEndTime)
            writeString(activityInventoryId)
            writeDouble(discountAmount)
            writeString(activityId)
            writeString(clientUrl)
            writeString(adEntryId)
            writeString(adEntryName)
            writeInt(type)
            writeDouble(getSubsidyAmount)
            writeDouble(subsidyPrice)
            writeInt(salesType)
            writeInt(vipGoodsType)
            writeDouble(vipGetSubsidyAmount)
            writeDouble(vipCommission)
            writeString(userTag)
        }
    }

    /**
     * Rebuilds an instance by reading back what writeToParcel wrote. Non-null strings are
     * unwrapped with !!, which holds because they were written from non-null properties; a parcel
     * from any other source with a null in one of those slots would throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this() {
        with(parcel) {
            readInt().let { platform = it }
            readInt().let { layout = it }
            goodsId = readString()!!
            platformGoodsId = readString()!!
            goodsName = readString()!!
            salesCount = readString()!!
            // context and thumbnail are nullable, so they are read without unwrapping.
            context = readString()
            thumbnail = readString()
            bannerImages = createStringArrayList()
            shopTitle = readString()!!
            sellerNickname = readString()!!
            readDouble().let { commissionRate = it }
            readDouble().let { commission = it }
            readDouble().let { discountPrice = it }
            readDouble().let { normalPrice = it }
            readDouble().let { bcbuyPrice = it }
            readDouble().let { couponAmount = it }
            readLong().let { couponStartTime = it }
            readLong().let { couponEndTime = it }
            couponShareUrl = readString()!!
            readInt().let { activityStatus = it }
            readLong().let { activityStartTime = it }
            readLong().let { activityEndTime = it }
            activityInventoryId = readString()
            readDouble().let { discountAmount = it }
            activityId = readString()
            clientUrl = readString()
            // The two ad fields fall back to an empty string instead of !!, so a null here yields
            // "" rather than an exception.
            adEntryId = readString() ?: ""
            adEntryName = readString() ?: ""
            type = readInt()
            readDouble().let { getSubsidyAmount = it }
            readDouble().let { subsidyPrice = it }
            readInt().let { salesType = it }
            readInt().let { vipGoodsType = it }
            readDouble().let { vipGetSubsidyAmount = it }
            readDouble().let { vipCommission = it }
            userTag = readString()!!

        }
    }

    /**
     * 平台
     */
    fun getPlatformSortName():String{
        // Maps platform to a Platform enum name; Tmall shares Taobao's name, e.g. platform 4
        // returns Platform.TB.name, and any unknown code returns an empty string.
        return when(platform){
            platform_tb -> Platform.TB.name
            platform_jd -> Platform.JD.name
            platform_pdd -> Platform.PDD.name
            platform_tm -> Platform.TB.name
            else -> ""
        }
    }
    fun getPlatformIcon(): Int{
        // The else branch covers Taobao and every unknown code, so platform 0 still gets the
        // Taobao icon rather than failing.
        return when (platform) {
            platform_pdd -> R.mipmap.icon_price_pdd//拼多多
            platform_jd -> R.mipmap.icon_price_jd// 京东
            platform_tm -> R.mipmap.icon_price_tm// 天猫
            else -> R.mipmap.icon_price_tb// 淘宝
        }
    }

    /**
     * Returns a string resource ID chosen like the icon: Taobao and unknown codes share the else
     * branch.
     */
    fun getPlatformTips(): Int{
        return when (platform) {
            platform_pdd -> R.string.text_pdd_market_price//拼多多
            platform_jd -> R.string.text_jd_market_price// 京东
            platform_tm -> R.string.text_tianmao_market_price// 天猫
            else -> R.string.text_taobao_market_price// 淘宝
        }
    }

    /**
     * Gives each of the four platforms its own display name, Tmall included; unknown codes return
     * an empty string.
     */
    fun getPlatformChineseName():String{
        return when(platform){
            platform_tb -> "淘宝"
            platform_jd -> "京东"
            platform_pdd -> "拼多多"
            platform_tm->"天猫"
            else -> ""
        }
    }

    /**
     * Same as getPlatformChineseName except that Tmall (4) is reported as 淘宝, so logs show the
     * same name for both platforms.
     */
    fun getLogPlatform(): String{
        return when(platform){
            platform_tb -> "淘宝"
            platform_jd -> "京东"
            platform_pdd -> "拼多多"
            platform_tm->"淘宝"
            else -> ""
        }
    }
}
