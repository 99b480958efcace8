/*
 * Describes one page tab, possibly with nested sub-tabs in subList, and lets it travel between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must visit the
 * fields in the same order, which differs from the declaration order. CREATOR is the hook Android
 * uses to rebuild the bean, and it calls that constructor.
 */
package com.zero.you.vip.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

// 页面tab 列表
public class HomeTabBean implements Parcelable {
    private String name;
    private int layout;
    private String tabId;//选项卡Id
    /**
     * subList makes the bean a tree, and nested entries are parcelled recursively through
     * writeList.
     */
    private List<HomeTabBean> subList;
    private String context;
    private String iconUrl;
    private int iconRes;
    private String isSortBox;
    private String adEntryId;
    private String adEntryName;
    public HomeTabBean() {
    }

    public String getName() {
        return name;
    }

    public int getLayout() {
        return layout;
    }

    public String getTabId() {
        return tabId;
    }

    /**
     * Null for a bean built with the no-argument constructor and never given sub-tabs; an
     * unparceled bean always has a list here.
     */
    @Nullable
    public List<HomeTabBean> getSubList() {
        return subList;
    }

    public void setSubList(List<HomeTabBean> subList) {
        this.subList = subList;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getIsSortBox() {
        return isSortBox;
    }

    public void setIsSortBox(String isSortBox) {
        this.isSortBox = isSortBox;
    }

    public String getAdEntryId() {
        return adEntryId;
    }

    public void setAdEntryId(String adEntryId) {
        this.adEntryId = adEntryId;
    }

    public String getAdEntryName() {
        return adEntryName;
    }

    public void setAdEntryName(String adEntryName) {
        this.adEntryName = adEntryName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is name, layout, tabId, iconUrl, iconRes, isSortBox, subList, context,
        // adEntryId, adEntryName. A new field has to go at the same position here and in the
        // Parcel constructor, or every later read shifts.
        dest.writeString(this.name);
        dest.writeInt(this.layout);
        dest.writeString(this.tabId);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.iconRes);
        dest.writeString(this.isSortBox);
        dest.writeList(this.subList);
        dest.writeString(this.context);
        dest.writeString(this.adEntryId);
        dest.writeString(this.adEntryName);
    }


    protected HomeTabBean(Parcel in) {
        this.name = in.readString();
        this.layout = in.readInt();
        this.tabId = in.readString();
        this.iconUrl = in.readString();
        this.iconRes = in.readInt();
        this.isSortBox = in.readString();
        // A new list is created before readList fills it, so subList is never null after
        // unparceling; the class loader lets Parcel resolve HomeTabBean for the nested entries.
        subList = new ArrayList<>();
        in.readList(subList, HomeTabBean.class.getClassLoader());
        this.context = in.readString();
        this.adEntryId = in.readString();
        this.adEntryName = in.readString();
    }

    public static final Parcelable.Creator<HomeTabBean> CREATOR = new Parcelable.Creator<HomeTabBean>() {
        @Override
        public HomeTabBean createFromParcel(Parcel source) {
            return new HomeTabBean(source);
        }

        @Override
        public HomeTabBean[] newArray(int size) {
            return new HomeTabBean[size];
        }
    };
}
