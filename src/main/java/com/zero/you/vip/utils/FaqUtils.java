/*
 * Supplies static help content. getFaqList builds ten FAQBean entries whose answers come from the
 * string resources str_rule_1 to str_rule_10, and getRules returns three fixed rule lines. Each
 * call returns a new mutable ArrayList.
 */
package com.zero.you.vip.utils;

import android.content.Context;

import com.zero.you.pin.R;
import com.zero.you.vip.bean.FAQBean;

import java.util.ArrayList;
import java.util.List;

public class FaqUtils {
    /**
     * Only the answer is set on each bean. The beans are added in resource order, so index 0 holds
     * str_rule_1 and index 9 holds str_rule_10.
     */
    public static List<FAQBean> getFaqList(Context context) {
        List<FAQBean> list = new ArrayList<>();
        FAQBean qa1 = new FAQBean();
        qa1.setAnswer(context.getResources().getString(R.string.str_rule_1));
        FAQBean qa2 = new FAQBean();
        qa2.setAnswer(context.getResources().getString(R.string.str_rule_2));
        FAQBean qa3 = new FAQBean();
        qa3.setAnswer(context.getResources().getString(R.string.str_rule_3));
        FAQBean qa4 = new FAQBean();
        qa4.setAnswer(context.getResources().getString(R.string.str_rule_4));
        FAQBean qa5 = new FAQBean();
        qa5.setAnswer(context.getResources().getString(R.string.str_rule_5));
        FAQBean qa6 = new FAQBean();
        qa6.setAnswer(context.getResources().getString(R.string.str_rule_6));
        FAQBean qa7 = new FAQBean();
        qa7.setAnswer(context.getResources().getString(R.string.str_rule_7));
        FAQBean qa8 = new FAQBean();
        qa8.setAnswer(context.getResources().getString(R.string.str_rule_8));
        FAQBean qa9 = new FAQBean();
        qa9.setAnswer(context.getResources().getString(R.string.str_rule_9));
        FAQBean qa10 = new FAQBean();
        qa10.setAnswer(context.getResources().getString(R.string.str_rule_10));
        list.add(qa1);
        list.add(qa2);
        list.add(qa3);
        list.add(qa4);
        list.add(qa5);
        list.add(qa6);
        list.add(qa7);
        list.add(qa8);
        list.add(qa9);
        list.add(qa10);
        return list;
    }

    /**
     * The rules are hard-coded rather than loaded from resources, so they do not change with the
     * device locale.
     */
    public static List<String> getRules() {
        List<String> list = new ArrayList<>();
        list.add("1.全员首单奖励最高50元");
        list.add("2.不适用于0元购、1元秒杀、权益等商品");
        list.add("3.会员下单后，会在20分钟内刷新，订单刷新后即可在首页弹窗随机领取4~50元红包");
        return list;
    }
}
