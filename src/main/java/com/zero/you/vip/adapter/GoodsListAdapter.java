/*
 * Binds a list of MultiPlatformGoods into a RecyclerView. Each row's layout comes from the item's
 * own getLayout() code, unless the adapter was built with VERTICAL, which puts every goods row in
 * one vertical layout. An optional AdProvider adds ad rows: getItemCount asks it how many to add,
 * and getItemViewType and onBindViewHolder let it claim a position first, then subtract
 * countAdsBefore to turn the adapter position into a goodsList index. An empty list with an
 * emptyView set becomes one empty row instead. Clicks go through performGoodsClick to
 * onGoodsClicked, and when a MyHeaderAndFooterWrapper is registered the notify helpers forward to
 * it, shifted by its header count.
 */
package com.zero.you.vip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.ads.AdProvider;
import com.zero.you.vip.ads.NativeAdStrategy;
import com.zero.you.vip.activity.MultiPlatformGoodsDetailActivity;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.utils.ActivityUtils;
import com.zero.you.vip.utils.AppUtils;
import com.zero.you.vip.utils.NumberFormatUtils;
import com.zero.you.vip.utils.RoundedCornersTransformation;
import com.zero.you.vip.utils.TextStyleUtils;
import com.zero.you.vip.widget.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Set only through setHeaderFooterWrapper; while non-null, refreshAll and the notify helpers
     * address this wrapper instead of this adapter.
     */
    MyHeaderAndFooterWrapper headerFooterWrapper = null;
    /**
     * VERTICAL makes every goods row use the vertical layout and bindVerticalItem; any other value
     * lets each item's getLayout() pick its layout and binder.
     */
    private LayoutType layoutType;
    /**
     * Held by reference from the constructor, so callers that change it must use refreshAll or the
     * notify helpers below.
     */
    List<MultiPlatformGoods> goodsList;
    /**
     * Created on the first addOnItemClickListener call; null means no listener has been added.
     */
    private List<GoodsClickListener> clickListeners;
    /**
     * Passed to the detail screen when a goods item without a client URL is opened.
     */
    private String from;
    private String fromSub;

    private View emptyView;

    /**
     * 初始化数据
     */
    public GoodsListAdapter(@NonNull List<MultiPlatformGoods> goodsList, LayoutType layoutType) {
        this.goodsList = goodsList;
        this.layoutType = layoutType;
    }
    public interface ItemStateCallback {

        void onStart();

        void onEnd();
    }

    /**
     * 列表项布局类型
     */
    public enum LayoutType {
        /**
         * Each code is compared with MultiPlatformGoods.getLayout() and returned as a view type,
         * so the codes must stay distinct for onCreateViewHolder to tell them apart. FIFTY rows
         * reuse the linear layout and binder, and EMPTY_VIEW is returned only for the empty state.
         */
        LINEAR(1),
        GRID(3),
        Zero(2),
        ZeroInAggregatePage(5),
        FIFTY(6),
        VERTICAL(10086),
        FOOTER(189873),
        EMPTY_VIEW(18723479);
        public final int layout;

        LayoutType(int layout) {
            this.layout = layout;
        }
    }

    /**
     * Called for each click before the adapter opens a link or detail screen.
     */
    public interface GoodsClickListener {
        void onGoodsClick(MultiPlatformGoods item);
    }

    /**
     * Used for every row when layoutType is VERTICAL, yet it still reads the item's own layout
     * code to show or hide the zero-buy tag and choose the rebate text.
     */
    private void bindVerticalItem(BaseViewHolder holder, MultiPlatformGoods item) {
        holder.setText(R.id.tv_title, item.getGoodsName());
        String sign = "¥";
        Context context = holder.itemView.getContext();
        TextView originPlatformPrice = (TextView) holder.getView(R.id.tv_origin_platform_price);
        TextView final_price = (TextView) holder.getView(R.id.tv_final_price);
        ImageView shopIcon = (ImageView) holder.getView(R.id.im_shop_icon);
        TextView tv_coupon = (TextView) holder.getView(R.id.tv_coupon);

        TextView tv_zerobuy_tag = (TextView) holder.getView(R.id.tv_zerobuy_tag);
        if (item.getLayout() == LayoutType.Zero.layout) {
            tv_zerobuy_tag.setVisibility(View.VISIBLE);
        } else {
            tv_zerobuy_tag.setVisibility(View.GONE);
        }
        // A coupon amount of 0 hides the coupon label; any other amount is shown as "券¥<amount>".
        if (item.getCouponAmount() == 0) {
            tv_coupon.setVisibility(View.GONE);
        } else {
            tv_coupon.setVisibility(View.VISIBLE);
            tv_coupon.setText(String.format("券¥%s", NumberFormatUtils.formatDecimal(Double.valueOf(item.getCouponAmount()))));
        }

        CharSequence spannableString = TextStyleUtils.createSizedText(sign + NumberFormatUtils.formatDecimal(Double.valueOf(item.getBcbuyPrice())), 0, 1, 14);
        final_price.setText(spannableString);
        // Adds strike-through to the paint's current flags so the platform price reads as a
        // crossed-out original price.
        originPlatformPrice.getPaint().setFlags(originPlatformPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // getPlatformTips() is used as a string resource id, so the text is "¥<discount price>
        // <platform tip>".
        originPlatformPrice.setText(String.format("¥%s %s", NumberFormatUtils.formatDecimal(Double.valueOf(item.getDiscountPrice())), context.getString(item.getPlatformTips())));

        shopIcon.setImageResource(item.getPlatformIcon());
        TextView tv_rebate = (TextView) holder.getView(R.id.tv_rebate);
        if (item.getLayout() == LayoutType.Zero.layout) {
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            String text = "返还100%支付金额";
            SpannableString spannableStringRebate = new SpannableString(text);
            // The text is fixed, so the bold span always covers the four characters of "100%".
            int start = text.indexOf("100%");
            spannableStringRebate.setSpan(styleSpan, start, start + 4, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_rebate.setText(spannableStringRebate);
        } else {
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // For other layouts the rebate reads "会员最高返¥<commission>" with only the amount in
            // bold.
            String text = "¥" + NumberFormatUtils.formatDecimal(item.getCommission());
            String description = "会员最高返" + text;
            SpannableString spannableStringRebate = new SpannableString(description);
            // For a commission that formats as "12.5", text is "¥12.5" and the five-character
            // prefix puts it at index 5, so the bold span runs from 5 to 10.
            int indexOfNum = description.indexOf(text);
            spannableStringRebate.setSpan(styleSpan, indexOfNum, indexOfNum + text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_rebate.setText(spannableStringRebate);
        }
    }

    /**
     * The empty state applies only when an emptyView has been set. Without one, an empty list
     * yields only whatever ad rows resolveIndex(0) returns.
     */
    private boolean isEmptyView() {
        return goodsList.size() == 0 && emptyView != null;
    }

    /**
     * Lays out rows with the ZeroInAggregatePage code: the title gets a zero-buy icon inline, and
     * the price fields show an original price, a coupon and a first-order rebate.
     */
    private void bindAggregateItem(BaseViewHolder holder, MultiPlatformGoods item) {
        Context context = holder.itemView.getContext();
        // The leading space is a placeholder character that the ImageSpan below draws the icon
        // over, so the icon sits before the goods name.
        SpannableString spannableStringTitle = new SpannableString(" " + item.getGoodsName());
        Drawable drawableTitle = context.getResources().getDrawable(R.mipmap.free_icon_0yuangou);
        // ImageSpan draws the drawable within its bounds, which start out empty, so the intrinsic
        // size must be set or the icon would take no space.
        drawableTitle.setBounds(0, 0, drawableTitle.getIntrinsicWidth(), drawableTitle.getIntrinsicHeight());
        ImageSpan imageSpanTitle = new ImageSpan(drawableTitle);
        spannableStringTitle.setSpan(imageSpanTitle, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_title, spannableStringTitle);
        TextView originPlatformPrice = (TextView) holder.getView(R.id.tv_origin_platform_price);
        TextView tv_coupon = (TextView) holder.getView(R.id.tv_coupon);
        TextView tvRebate = (TextView) holder.getView(R.id.tv_rebate);
        if (item.getCouponAmount() == 0) {
            tv_coupon.setVisibility(View.GONE);
        } else {
            tv_coupon.setVisibility(View.VISIBLE);
            tv_coupon.setText(String.format("券¥%s", NumberFormatUtils.formatDecimal(Double.valueOf(item.getCouponAmount()))));
        }
        // Here the discount price is labelled "原价" and has no strike-through; the rebate line
        // shows getNormalPrice() after "首单返¥".
        originPlatformPrice.setText(String.format("原价¥%s", NumberFormatUtils.formatDecimal(Double.valueOf(item.getDiscountPrice()))));
        tvRebate.setText(String.format("首单返¥%s", NumberFormatUtils.formatDecimal(Double.valueOf(item.getNormalPrice()))));
    }

    /**
     * Listeners accumulate in the order added, and there is no method in this class to remove
     * them; adding the same listener twice makes it fire twice.
     */
    public void addOnItemClickListener(GoodsClickListener listener) {
        if (clickListeners == null) {
            clickListeners = new ArrayList<>();
        }

        clickListeners.add(listener);
    }

    /**
     * position must already be a goodsList index, with ad rows subtracted, because it is used both
     * for goodsList.get and for the click listener.
     */
    public void bindItem(BaseViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        final MultiPlatformGoods item = goodsList.get(position);
        holder.itemView.setOnClickListener(new GoodsItemClickListener(this, context, position));
        ImageView iv = (ImageView) holder.getView(R.id.iv_pic);
        String photo = item.getThumbnail();
        if (photo != null) {
            if (!photo.contains("http")) {
                photo = "https:" + photo;
            }
            // The dp_5 dimension is read in pixels and converted by AppUtils.pxToDp before it
            // becomes the corner radius passed to RoundedCornersTransformation.
            Glide.with(context).load(photo).placeholder(R.drawable.no_banner).transform(new RoundedCornersTransformation(context, (int) AppUtils.pxToDp(context.getResources().getDimensionPixelSize(R.dimen.dp_5)))).dontAnimate().into(iv);
        }
        holder.setText(R.id.tv_sale_num, "已售" + item.getSalesCount());
        holder.setText(R.id.text_shopName, item.getShopTitle());
        // VERTICAL overrides the per-item code; otherwise any code not matched below, FIFTY
        // included, falls back to bindLinearItem, matching onCreateViewHolder, which inflates the
        // linear layout for those types.
        if (GoodsListAdapter.LayoutType.VERTICAL == layoutType) {
            bindVerticalItem(holder, item);

        } else {
            if (LayoutType.Zero.layout == item.getLayout()) {
                bindZeroItem(holder, item);
            } else if (LayoutType.GRID.layout == item.getLayout()) {
                bindGridItem(holder, item);
            } else if (LayoutType.LINEAR.layout == item.getLayout()) {
                LogUtil.debug("=============", "position " + position);
                bindLinearItem(holder, item);
            } else if (LayoutType.ZeroInAggregatePage.layout == item.getLayout()) {
                bindAggregateItem(holder, item);
            } else {
                bindLinearItem(holder, item);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The empty state is a single row holding emptyView, and ad rows are not added to it.
        if (isEmptyView()) {
            return 1;
        }

        int itemCount = goodsList.size();

        if (adProvider != null) {
            // resolveIndex receives the goods count and returns how many ad rows to add on top of
            // it.
            itemCount += adProvider.resolveIndex(itemCount);
        }
        return itemCount;
    }


    @Override
    public int getItemViewType(int position) {
        // Checks run in a fixed order: the empty state first, then positions the ad provider
        // claims, and only then goods rows.
        if (isEmptyView()) {
            return LayoutType.EMPTY_VIEW.layout;
        }

        if (adProvider != null && adProvider.isAdPosition(position)) {
            return adProvider.getItemViewType(position);
        }

        // If countAdsBefore(5) returns 1, adapter position 5 reads the layout of goodsList item 4.
        if (adProvider != null) {
            // countAdsBefore gives the number of ad rows before this position, turning an adapter
            // position into a goodsList index.
            position -= adProvider.countAdsBefore(position);
        }

        // In VERTICAL mode every goods row reports the VERTICAL code, so onCreateViewHolder
        // inflates item_goods_vertical for all of them.
        if (layoutType == LayoutType.VERTICAL) {
            return layoutType.layout;
        } else {
            return getLayoutType(position);
        }


    }

    /**
     * Gives the ad provider the RecyclerView this adapter is attached to, when a provider is
     * present at attach time.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        if (adProvider != null) {
            adProvider.attachTo(recyclerView);
        }
    }

    /**
     * 供列表项点击监听调用
     */
    static void performGoodsClick(GoodsListAdapter adapter, Context context, MultiPlatformGoods goods, int position) {
        adapter.onGoodsClicked(context, goods, position);
    }

    /**
     * Binds the same title, price, coupon and platform icon as bindVerticalItem, but without the
     * zero-buy tag or rebate text.
     */
    private void bindZeroItem(BaseViewHolder holder, MultiPlatformGoods item) {
        holder.setText(R.id.tv_title, item.getGoodsName());
        String sign = "¥";
        Context context = holder.itemView.getContext();
        TextView originPlatformPrice = (TextView) holder.getView(R.id.tv_origin_platform_price);
        TextView final_price = (TextView) holder.getView(R.id.tv_final_price);
        ImageView shopIcon = (ImageView) holder.getView(R.id.im_shop_icon);
        TextView tv_coupon = (TextView) holder.getView(R.id.tv_coupon);
        if (item.getCouponAmount() == 0) {
            tv_coupon.setVisibility(View.GONE);
        } else {
            tv_coupon.setVisibility(View.VISIBLE);
            tv_coupon.setText(String.format("券¥%s", NumberFormatUtils.formatDecimal(Double.valueOf(item.getCouponAmount()))));
        }

        CharSequence spannableString = TextStyleUtils.createSizedText(sign + NumberFormatUtils.formatDecimal(Double.valueOf(item.getBcbuyPrice())), 0, 1, 14);
        final_price.setText(spannableString);
        originPlatformPrice.getPaint().setFlags(originPlatformPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        originPlatformPrice.setText(String.format("¥%s %s", NumberFormatUtils.formatDecimal(Double.valueOf(item.getDiscountPrice())), context.getString(item.getPlatformTips())));

        shopIcon.setImageResource(item.getPlatformIcon());
    }

    /**
     * The empty view comes first, then the ad provider, whose null result means viewType is not
     * one of its own, and then the goods layouts, with unknown codes falling back to
     * item_goods_linear.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isEmptyView()) {
            // The same emptyView instance is returned each time; getItemCount keeps the empty
            // state to one row.
            return new BaseViewHolder(emptyView);
        }

        if (adProvider != null) {
            BaseViewHolder viewHolder = adProvider.createViewHolder(parent, viewType);

            if (viewHolder != null) {
                return viewHolder;
            }
        }

        BaseViewHolder holder;

        if (viewType == LayoutType.VERTICAL.layout) {
            holder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_vertical, parent, false));
            return holder;
        } else if (viewType == LayoutType.LINEAR.layout || viewType == LayoutType.FIFTY.layout) {
            holder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_linear, parent, false));
        } else if (viewType == LayoutType.Zero.layout) {
            holder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_zerobuy, parent, false));
        } else if (viewType == LayoutType.GRID.layout) {
            holder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_grid, parent, false));
        } else if (viewType == LayoutType.ZeroInAggregatePage.layout) {
            holder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_zerobuy_aggregate_page, parent, false));
        } else if (viewType == LayoutType.FOOTER.layout) {
            holder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_heiniu_jinxuan, parent, false));
        } else {
            holder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_linear, parent, false));
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The empty view carries its own content, so there is nothing to bind.
        if (isEmptyView()) {
            return;
        }

        // bindOrPreload returns true when it has handled this position as an ad row; false means
        // the row holds goods.
        if (adProvider != null && adProvider.bindOrPreload(this, holder, position)) {
            return;
        }

        if (adProvider != null) {
            // Same mapping as in getItemViewType, so bindItem receives a goodsList index.
            position -= adProvider.countAdsBefore(position);
        }

        bindItem(holder, position);
    }

    /**
     * Null means no ad rows; every ad branch in this class checks it first.
     */
    private AdProvider adProvider;

    public void setAdProvider(AdProvider adProvider) {
        this.adProvider = adProvider;
    }

    /**
     * Replaces any provider set by setAdProvider, and false removes ads; neither notifies the
     * RecyclerView, so the row count only changes on the next refresh.
     */
    public void setNativeAds(boolean nativeAds, HostConfig.DialogStyle style, String entrance) {
        adProvider = nativeAds ? new NativeAdStrategy(entrance, style) : null;

    }

    /**
     * Grid rows show the final price with no currency sign, the coupon without the "券" prefix, and
     * the commission as "赚¥ <amount>"; both coupon branches set the same price and differ only in
     * the coupon label.
     */
    private void bindGridItem(BaseViewHolder holder, MultiPlatformGoods item) {
        holder.setText(R.id.tv_title, item.getGoodsName());
        String sign = "¥";
        TextView originPlatformPrice = (TextView) holder.getView(R.id.tv_origin_platform_price);
        originPlatformPrice.getPaint().setFlags(originPlatformPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originPlatformPrice.setText(String.format("¥%s ", NumberFormatUtils.formatDecimal(Double.valueOf(item.getDiscountPrice()))));
        TextView tv_coupon = (TextView) holder.getView(R.id.tv_coupon);
        if (item.getCouponAmount() == 0) {
            holder.setText(R.id.tv_final_price, NumberFormatUtils.formatDecimal(Double.valueOf(item.getBcbuyPrice())));
            tv_coupon.setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_final_price, NumberFormatUtils.formatDecimal(Double.valueOf(item.getBcbuyPrice())));
            tv_coupon.setVisibility(View.VISIBLE);
            tv_coupon.setText(String.format("¥%s", NumberFormatUtils.formatDecimal(Double.valueOf(item.getCouponAmount()))));
        }
        double commission = item.getCommission();
        holder.getView(R.id.tv_member_commission).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_member_commission, "赚" + sign + " " + NumberFormatUtils.formatDecimal(Double.valueOf(commission)));
    }

    /**
     * Listeners run first, with null entries skipped. Then a non-empty client URL is opened
     * through DeepLinkRouter; otherwise the detail screen is launched with from and a
     * RemoveItemCallback for this position, but only if the context resolves to a
     * FragmentActivity.
     */
    private void onGoodsClicked(Context context, MultiPlatformGoods goods, int position) {
        if (clickListeners != null) {
            for (GoodsClickListener onItemClickListener : clickListeners) {
                if (onItemClickListener != null) {
                    onItemClickListener.onGoodsClick(goods);
                }
            }
        }

        if (goods != null) {
            if (!StringUtils.isEmpty(goods.getClientUrl())) {
                LogUtil.debug("clickGoodsWithClientUrl : " + goods.getClientUrl());
                DeepLinkRouter.getInstance().openLink(context, goods.getClientUrl());
            } else {
                FragmentActivity activity = ActivityUtils.getActivity(context);
                if (activity != null) {
                    MultiPlatformGoodsDetailActivity.launch(activity, goods.getGoodsId(), from, new RemoveItemCallback(this, position));
                }
            }
        }
    }

    /**
     * Linear rows show the platform icon, the struck-through price with the platform tip, "¥"
     * before the final price, and the commission through the format_vip_highest_commission string.
     */
    private void bindLinearItem(BaseViewHolder holder, MultiPlatformGoods item) {
        holder.setText(R.id.tv_title, item.getGoodsName());
        String sign = "¥";
        Context context = holder.itemView.getContext();
        TextView originPlatformPrice = (TextView) holder.getView(R.id.tv_origin_platform_price);
        ImageView shopImage = (ImageView) holder.getView(R.id.shop_image);
        originPlatformPrice.getPaint().setFlags(originPlatformPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        shopImage.setImageResource(item.getPlatformIcon());
        originPlatformPrice.setText(String.format("¥%s %s", NumberFormatUtils.formatDecimal(Double.valueOf(item.getDiscountPrice())), context.getString(item.getPlatformTips())));
        TextView tv_coupon = (TextView) holder.getView(R.id.tv_coupon);
        if (item.getCouponAmount() == 0) {
            holder.setText(R.id.tv_final_price, sign + NumberFormatUtils.formatDecimal(Double.valueOf(item.getBcbuyPrice())));
            tv_coupon.setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_final_price, sign + NumberFormatUtils.formatDecimal(Double.valueOf(item.getBcbuyPrice())));
            tv_coupon.setVisibility(View.VISIBLE);
            tv_coupon.setText(String.format("券¥%s", NumberFormatUtils.formatDecimal(Double.valueOf(item.getCouponAmount()))));
        }
        double commission = item.getCommission();
        holder.getView(R.id.tv_member_commission).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_member_commission, context.getResources().getString(R.string.format_vip_highest_commission, NumberFormatUtils.formatDecimal(Double.valueOf(commission))));
    }

    /**
     * When a wrapper is registered it is notified instead, so its header and footer rows are
     * refreshed together with the goods.
     */
    public void refreshAll() {
        if (headerFooterWrapper != null) {
            headerFooterWrapper.notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * position is a goodsList index; with a wrapper of 2 headers, inserting 10 items at 0 notifies
     * wrapper positions 2 to 11.
     */
    public void notifyRangeInserted(int position, int count) {
        if (headerFooterWrapper != null) {
            headerFooterWrapper.notifyItemRangeInserted(position + headerFooterWrapper.getHeadersCount(), count);
        } else {
            notifyItemRangeInserted(position, count);
        }
    }

    /**
     * Shifts the removed position by the wrapper's header count, in the same way as
     * notifyRangeInserted.
     */
    public void notifyItemRemovedAt(int position) {
        if (headerFooterWrapper != null) {
            headerFooterWrapper.notifyItemRemoved(position + headerFooterWrapper.getHeadersCount());
        } else {
            notifyItemRemoved(position);
        }
    }

    /**
     * Returns the item's raw layout code, which may match none of the LayoutType values; the index
     * must be a valid goodsList index.
     */
    public int getLayoutType(int position) {
        int layoutType = goodsList.get(position).getLayout();


        return layoutType;
    }

    /**
     * An adapter of any other type is ignored and leaves the current wrapper in place.
     */
    public void setHeaderFooterWrapper(RecyclerView.Adapter adapter) {
        if (adapter instanceof MyHeaderAndFooterWrapper) {
            headerFooterWrapper = (MyHeaderAndFooterWrapper) adapter;
        }
    }

    /**
     * Passing null turns the empty state off, so an empty list then shows only ad rows, if any.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setChannel(String channel) {
        this.fromSub = channel;
    }

    /**
     * Shifts the position by the wrapper's header count, in the same way as notifyRangeInserted.
     */
    public void notifyItemInsertedAt(int position) {
        if (headerFooterWrapper != null) {
            headerFooterWrapper.notifyItemInserted(position + headerFooterWrapper.getHeadersCount());
        } else {
            notifyItemInserted(position);
        }
    }

    /**
     * Returns null when no MyHeaderAndFooterWrapper has been registered.
     */
    public RecyclerView.Adapter getHeaderFooterWrapper() {
        return headerFooterWrapper;
    }
}
