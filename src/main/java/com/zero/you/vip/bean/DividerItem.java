package com.zero.you.vip.bean;

/**
 * 列表分类 -- 分割线
 */
public class DividerItem extends MultiPlatformGoods {
}
