/*
 * Holds per-user achievement and display flags as ints, where only the value 1 counts as set. The
 * raw getters return the int, the is-methods turn it into a boolean, and update marks a single
 * flag as set by its name.
 */
package com.zero.you.vip.net.bean;

public class AchievementInfoRespBean {
    private int isCommentApp;
    private int isFiftyReward;
    private int isFirstWxBind;
    private int isFollowOfficialAccount;
    private int isGetRedPacket;
    private int isShowFiftyReward;
    private int isShowXSubsidy;
    private int isShowZeroBuy;
    private int isXSubsidy;
    private int isZeroBuy;

    public int getIsCommentApp() {
        return isCommentApp;
    }

    public int getIsFirstWxBind() {
        return isFirstWxBind;
    }

    public int getIsFollowOfficialAccount() {
        return isFollowOfficialAccount;
    }

    public int getIsGetRedPacket() {
        return isGetRedPacket;
    }

    public int getIsShowXSubsidy() {
        return isShowXSubsidy;
    }

    public int getIsXSubsidy() {
        return isXSubsidy;
    }

    public int getIsZeroBuy() {
        return isZeroBuy;
    }

    /**
     * Any value other than exactly 1 reads as false, so an isCommentApp of 0, 2 or -1 all return
     * false here.
     */
    public boolean isCommentApp() {
        return isCommentApp == 1;
    }

    public boolean isFiftyReward() {
        return isFiftyReward == 1;
    }

    public boolean isFirstWxBind() {
        return isFirstWxBind == 1;
    }

    public boolean isShowFiftyReward() {
        return isShowFiftyReward == 1;
    }

    public boolean isShowZeroBuy() {
        return isShowZeroBuy == 1;
    }

    public boolean isZeroBuy() {
        return isZeroBuy == 1;
    }

    public void setIsCommentApp(int i) {
        this.isCommentApp = i;
    }

    public void setIsFirstWxBind(int i) {
        this.isFirstWxBind = i;
    }

    public void setIsFollowOfficialAccount(int i) {
        this.isFollowOfficialAccount = i;
    }

    public void setIsGetRedPacket(int i) {
        this.isGetRedPacket = i;
    }

    public void setIsShowXSubsidy(int i) {
        this.isShowXSubsidy = i;
    }

    public void setIsXSubsidy(int i) {
        this.isXSubsidy = i;
    }

    public void setIsZeroBuy(int i) {
        this.isZeroBuy = i;
    }

    /**
     * Only isZeroBuy and isGetRedPacket appear in this string; all other flags are left out.
     */
    public String toString() {
        return "AchievementInfoRespBean{isZeroBuy='" + this.isZeroBuy + "', isGetRedPacket='" + this.isGetRedPacket + "'}";
    }

    /**
     * For the four keys isZeroBuy, isGetRedPacket, isCommentApp and isFirstWxBind, this sets the
     * named flag to 1 and returns true, so update("isZeroBuy") makes isZeroBuy() return true. A
     * null key returns false before the switch, because switching on a null String would throw
     * NullPointerException.
     */
    public boolean update(String key) {
        if (key == null) {
            return false;
        }
        try {
            switch (key) {
                case "isZeroBuy":
                    isZeroBuy = 1;
                    return true;
                case "isGetRedPacket":
                    isGetRedPacket = 1;
                    return true;
                case "isCommentApp":
                    isCommentApp = 1;
                    return true;
                case "isFirstWxBind":
                    isFirstWxBind = 1;
                    return true;
                // Any other key changes nothing and returns false, including names of existing
                // flags such as isFiftyReward, so callers can tell that the key was not
                // recognized.
                default:
                    return false;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }
}
