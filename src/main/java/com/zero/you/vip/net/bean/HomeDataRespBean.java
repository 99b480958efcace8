/*
 * Holds the home screen configuration response as a set of independently optional sections. Most
 * sections are lists of BannerBean for different display slots; the rest are navigation entries,
 * tabs, popups and custom banners. The class only stores and returns references, so any section
 * the response lacks stays null and callers have to check each one before use.
 */
package com.zero.you.vip.net.bean;

import com.zero.you.vip.bean.BannerBean;
import com.zero.you.vip.bean.CenterNavTab;
import com.zero.you.vip.bean.ImgLinkBean;
import com.zero.you.vip.bean.SetBean;
import com.zero.you.vip.net.bean.jd.ActivityPopup;

import java.util.List;

public class HomeDataRespBean {


    /**
     * Nine fields share the BannerBean type, so only the field name tells one slot's list from
     * another's.
     */
    private List<BannerBean> banner;
    private List<BannerBean> topBanner;
    private List<BannerBean> rightBanner;
    private List<BannerBean> leftCarouselBanner;
    private List<BannerBean> centerBanner;
    /**
     * centerNav and tab hold navigation items of their own types; tab entries are HomeTabBean,
     * which can nest sub-tabs.
     */
    private List<CenterNav> centerNav;
    private List<HomeTabBean> tab;
    private List<BannerBean> activity;
    private List<SetBean.Item> entry;
    private List<BannerBean> floatIcon;
    private List<BannerBean> rightBuoy;
    private List<BannerBean> excitationNav;
    /**
     * centerNavTab is the one section held as a single object rather than a list.
     */
    private CenterNavTab centerNavTab;
    /**
     * popup holds ActivityPopup entries and centerCustomBanner holds ImgLinkBean entries, unlike
     * the banner slots.
     */
    private List<ActivityPopup> popup;
    private List<ImgLinkBean> centerCustomBanner;

    /**
     * Getters hand out the stored list itself, so any change a caller makes to it is seen by every
     * later caller.
     */
    public List<BannerBean> getActivity() {
        return activity;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<BannerBean> getTopBanner() {
        return topBanner;
    }

    public List<BannerBean> getRightBanner() {
        return rightBanner;
    }

    public List<BannerBean> getLeftCarouselBanner() {
        return leftCarouselBanner;
    }

    public List<BannerBean> getCenterBanner() {
        return centerBanner;
    }

    public List<SetBean.Item> getEntry() {
        return entry;
    }

    public List<CenterNav> getCenterNav() {
        return centerNav;
    }

    public List<HomeTabBean> getTab() {
        return tab;
    }

    public List<BannerBean> getFloatIcon() {
        return floatIcon;
    }

    public List<BannerBean> getExcitationNav() {
        return excitationNav;
    }

    public List<BannerBean> getRightBuoy() {
        return rightBuoy;
    }

    public CenterNavTab getCenterNavTab() {
        return centerNavTab;
    }

    public List<ActivityPopup> getPopup() {
        return popup;
    }

    public List<ImgLinkBean> getCenterCustomBanner() {
        return centerCustomBanner;
    }

    /**
     * Setters replace the reference without copying; passing null clears the section.
     */
    public void setActivity(List<BannerBean> activity) {
        this.activity = activity;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setTopBanner(List<BannerBean> topBanner) {
        this.topBanner = topBanner;
    }

    public void setRightBanner(List<BannerBean> rightBanner) {
        this.rightBanner = rightBanner;
    }

    public void setLeftCarouselBanner(List<BannerBean> leftCarouselBanner) {
        this.leftCarouselBanner = leftCarouselBanner;
    }

    public void setCenterBanner(List<BannerBean> centerBanner) {
        this.centerBanner = centerBanner;
    }

    public void setEntry(List<SetBean.Item> entry) {
        this.entry = entry;
    }

    public void setTab(List<HomeTabBean> tab) {
        this.tab = tab;
    }

    public void setCenterNav(List<CenterNav> centerNav) {
        this.centerNav = centerNav;
    }

    public void setFloatIcon(List<BannerBean> floatIcon) {
        this.floatIcon = floatIcon;
    }

    public void setExcitationNav(List<BannerBean> excitationNav) {
        this.excitationNav = excitationNav;
    }

    public void setRightBuoy(List<BannerBean> rightBuoy) {
        this.rightBuoy = rightBuoy;
    }

    public void setCenterNavTab(CenterNavTab centerNavTab) {
        this.centerNavTab = centerNavTab;
    }

    public void setPopup(List<ActivityPopup> popup) {
        this.popup = popup;
    }

    public void setCenterCustomBanner(List<ImgLinkBean> centerCustomBanner) {
        this.centerCustomBanner = centerCustomBanner;
    }
}
