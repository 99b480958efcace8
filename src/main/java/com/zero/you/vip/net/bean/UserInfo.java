/*
 * Holds a user's account profile and many long-valued balance and gold counters as mutable fields
 * behind getters and setters. It renders them either as a JSON string built with org.json or as a
 * readable debug string. The two outputs do not cover the same fields: toJson skips action,
 * isBindAccount and channelInfo, and toString also leaves out jpushAlias and jpushTag. A nested
 * static MyInformationBean carries four profile strings on its own. A block of int setters at the
 * end widens into the same long fields that the long setters write. Only dataVer is volatile, and
 * no method synchronizes.
 */
package com.zero.you.vip.net.bean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfo {
    /**
     * Reached only through its getter and setter; neither toJson nor toString includes it.
     */
    private String action;
    private String loginToken;
    private long uid;
    private String username;
    private String groupId;
    private String phone;
    private String sex;
    private String avatar;
    /**
     * No method of this class assigns channelInfo, and neither toJson nor toString includes it.
     */
    private ChannelInfo channelInfo;
    private String jpushAlias;

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    /**
     * The list is kept by reference: setJpushTag stores the caller's list and getJpushTag returns
     * that same object, so changes made through either side show up on the other.
     */
    private List<String> jpushTag;
    private String alipayAccount;
    private String truename;
    private String tbNick;
    private String tbUid;
    private String tbRid;
    /**
     * Typed Object, unlike the String tb fields, so toJson hands whatever value is held straight
     * to JSONObject.put, and toString prints it through its own toString().
     */
    private Object tbSid;
    /**
     * Counters are longs; the int setters near the end write into these same fields after
     * widening, so setGold(5) and setGold(5L) both leave gold at 5.
     */
    private long availableBalance;
    private long frozenBalance;
    private long gold;
    private long yesterdayPredictBalance;
    private long todayPredictBalance;
    private long todayGold;
    private long totalGoldBalance;
    private long savingBalance;
    private long totalGold;
    private long totalBonusBalance;
    private long totalRebateBalance;
    private long totalPredictBalance;
    private long totalCostBalance;
    private long totalIncomeBalance;
    private String registerTime;
    private boolean isBindAccount;
    /**
     * The only volatile field: a write by one thread is visible to a later read from any other
     * thread, and reads and writes of this long are atomic. The other fields are written without
     * locking and give neither promise.
     */
    private volatile long dataVer;
    private String lastLoginTime;


    public String getAction() {
        return action;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public long getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getJpushAlias() {
        return jpushAlias;
    }

    public List<String> getJpushTag() {
        return jpushTag;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getTruename() {
        return truename;
    }

    public String getTbNick() {
        return tbNick;
    }

    public String getTbUid() {
        return tbUid;
    }

    public String getTbRid() {
        return tbRid;
    }

    public Object getTbSid() {
        return tbSid;
    }

    public long getAvailableBalance() {
        return availableBalance;
    }

    public long getFrozenBalance() {
        return frozenBalance;
    }

    public long getGold() {
        return gold;
    }

    public long getYesterdayPredictBalance() {
        return yesterdayPredictBalance;
    }

    public long getTodayPredictBalance() {
        return todayPredictBalance;
    }

    public long getTodayGold() {
        return todayGold;
    }

    public long getTotalGoldBalance() {
        return totalGoldBalance;
    }

    public long getSavingBalance() {
        return savingBalance;
    }

    public long getTotalGold() {
        return totalGold;
    }

    public long getTotalBonusBalance() {
        return totalBonusBalance;
    }

    public long getTotalRebateBalance() {
        return totalRebateBalance;
    }

    public long getTotalPredictBalance() {
        return totalPredictBalance;
    }

    public long getTotalCostBalance() {
        return totalCostBalance;
    }

    public long getTotalIncomeBalance() {
        return totalIncomeBalance;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    /**
     * Reads isBindAccount; the matching setter is named setBindAccount, not setIsBindAccount.
     */
    public boolean isBindAccount() {
        return isBindAccount;
    }

    public long getDataVer() {
        return dataVer;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setJpushAlias(String jpushAlias) {
        this.jpushAlias = jpushAlias;
    }

    public void setJpushTag(List<String> jpushTag) {
        this.jpushTag = jpushTag;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setTbNick(String tbNick) {
        this.tbNick = tbNick;
    }

    public void setTbUid(String tbUid) {
        this.tbUid = tbUid;
    }

    public void setTbRid(String tbRid) {
        this.tbRid = tbRid;
    }

    public void setTbSid(Object tbSid) {
        this.tbSid = tbSid;
    }

    public void setAvailableBalance(long availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setFrozenBalance(long frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setYesterdayPredictBalance(long yesterdayPredictBalance) {
        this.yesterdayPredictBalance = yesterdayPredictBalance;
    }

    public void setTodayPredictBalance(long todayPredictBalance) {
        this.todayPredictBalance = todayPredictBalance;
    }

    public void setTodayGold(long todayGold) {
        this.todayGold = todayGold;
    }

    public void setTotalGoldBalance(long totalGoldBalance) {
        this.totalGoldBalance = totalGoldBalance;
    }

    public void setSavingBalance(long savingBalance) {
        this.savingBalance = savingBalance;
    }

    public void setTotalGold(long totalGold) {
        this.totalGold = totalGold;
    }

    public void setTotalBonusBalance(long totalBonusBalance) {
        this.totalBonusBalance = totalBonusBalance;
    }

    public void setTotalRebateBalance(long totalRebateBalance) {
        this.totalRebateBalance = totalRebateBalance;
    }

    public void setTotalPredictBalance(long totalPredictBalance) {
        this.totalPredictBalance = totalPredictBalance;
    }

    public void setTotalCostBalance(long totalCostBalance) {
        this.totalCostBalance = totalCostBalance;
    }

    public void setTotalIncomeBalance(long totalIncomeBalance) {
        this.totalIncomeBalance = totalIncomeBalance;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setBindAccount(boolean bindAccount) {
        isBindAccount = bindAccount;
    }

    public void setDataVer(long dataVer) {
        this.dataVer = dataVer;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Builds a new JSONObject on each call and returns its text. Each key is put inside its own
     * try block, so a Throwable from one put drops only that key and the remaining keys are still
     * written. With org.json, putting a null value removes the key, so a null username yields no
     * username key at all rather than a JSON null. The long counters are written as numbers, 0 if
     * never set.
     */
    public String toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("loginToken", loginToken);
        } catch (Throwable tr) {
        }
        try {
            json.put("uid", uid);
        } catch (Throwable tr) {
        }
        try {
            json.put("username", username);
        } catch (Throwable tr) {
        }
        try {
            json.put("groupId", groupId);
        } catch (Throwable tr) {
        }
        try {
            json.put("phone", phone);
        } catch (Throwable tr) {
        }
        try {
            json.put("sex", sex);
        } catch (Throwable tr) {
        }
        try {
            json.put("avatar", avatar);
        } catch (Throwable tr) {
        }
        try {
            json.put("alipayAccount", alipayAccount);
        } catch (Throwable tr) {
        }

        try {
            json.put("truename", truename);
        } catch (Throwable tr) {
        }
        try {
            json.put("tbNick", tbNick);
        } catch (Throwable tr) {
        }
        try {
            json.put("tbUid", tbUid);
        } catch (Throwable tr) {
        }
        try {
            json.put("tbRid", tbRid);
        } catch (Throwable tr) {
        }
        // tbSid goes in as the Object it is, so the JSON form of this value depends on its runtime
        // type.
        try {
            json.put("tbSid", tbSid);
        } catch (Throwable tr) {
        }
        try {
            json.put("availableBalance", availableBalance);
        } catch (Throwable tr) {
        }
        try {
            json.put("frozenBalance", frozenBalance);
        } catch (Throwable tr) {
        }
        try {
            json.put("gold", gold);
        } catch (Throwable tr) {
        }
        try {
            json.put("todayGold", todayGold);
        } catch (Throwable tr) {
        }
        try {
            json.put("totalGold", totalGold);
        } catch (Throwable tr) {
        }
        try {
            json.put("totalGoldBalance", totalGoldBalance);
        } catch (Throwable tr) {
        }

        try {
            json.put("totalBonusBalance", totalBonusBalance);
        } catch (Throwable tr) {
        }
        try {
            json.put("totalRebateBalance", totalRebateBalance);
        } catch (Throwable tr) {
        }
        try {
            json.put("totalPredictBalance", totalPredictBalance);
        } catch (Throwable tr) {
        }
        try {
            json.put("todayPredictBalance", todayPredictBalance);
        } catch (Throwable tr) {
        }
        try {
            json.put("yesterdayPredictBalance", yesterdayPredictBalance);
        } catch (Throwable tr) {
        }
        try {
            json.put("savingBalance", savingBalance);
        } catch (Throwable tr) {
        }
        try {
            json.put("totalCostBalance", totalCostBalance);
        } catch (Throwable tr) {
        }
        try {
            json.put("totalIncomeBalance", totalIncomeBalance);
        } catch (Throwable tr) {
        }
        try {
            json.put("registerTime", registerTime);
        } catch (Throwable tr) {
        }
        // dataVer is read once from the volatile field, so a concurrent setDataVer is seen either
        // wholly before or wholly after this read.
        try {
            json.put("dataVer", dataVer);
        } catch (Throwable tr) {
        }
        try {
            json.put("lastLoginTime", lastLoginTime);
        } catch (Throwable tr) {
        }
        try {
            json.put("jpushAlias", jpushAlias);
        } catch (Throwable tr) {
        }
        // A null list becomes a null value, which removes the key, so a missing tag list leaves no
        // jpushTag key rather than an empty array.
        try {
            // The List is converted to a JSONArray so it is written as a JSON array.
            json.put("jpushTag", jpushTag == null ? null : new JSONArray(jpushTag));
        } catch (Throwable tr) {
        }

        // The returned text is compact JSON with no line breaks.
        return json.toString();
    }

    @Override
    public String toString() {
        // String values are wrapped in single quotes without escaping, so a null prints as 'null'
        // while an empty string prints as ''. action, jpushAlias, jpushTag, isBindAccount and
        // channelInfo are not listed.
        return "UserInfo{" +
                "loginToken='" + loginToken + '\'' +
                ", uid=" + uid +
                ", username='" + username + '\'' +
                ", groupId='" + groupId + '\'' +
                ", phone='" + phone + '\'' +
                ", sex='" + sex + '\'' +
                ", avatar='" + avatar + '\'' +
                ", alipayAccount='" + alipayAccount + '\'' +
                ", truename='" + truename + '\'' +
                ", tbNick='" + tbNick + '\'' +
                ", tbUid='" + tbUid + '\'' +
                ", tbRid='" + tbRid + '\'' +
                ", tbSid=" + tbSid +
                ", availableBalance=" + availableBalance +
                ", frozenBalance=" + frozenBalance +
                ", gold=" + gold +
                ", todayGold=" + todayGold +
                ", totalGold=" + totalGold +
                ", totalGoldBalance=" + totalGoldBalance +
                ", totalBonusBalance=" + totalBonusBalance +
                ", totalRebateBalance=" + totalRebateBalance +
                ", totalPredictBalance=" + totalPredictBalance +
                ", todayPredictBalance=" + todayPredictBalance +
                ", yesterdayPredictBalance=" + yesterdayPredictBalance +
                ", savingBalance=" + savingBalance +
                ", totalCostBalance=" + totalCostBalance +
                ", totalIncomeBalance=" + totalIncomeBalance +
                ", registerTime='" + registerTime + '\'' +
                ", dataVer=" + dataVer +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                '}';
    }

    /**
     * Static nested class, so it can be created without a UserInfo instance; its four fields are
     * separate from UserInfo's fields of the same names, and nothing here copies between them.
     */
    public static class MyInformationBean {

        private String sex;
        private String avatar;
        private String username;
        private String phone;

        public String getSex() {
            return sex;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        @Override
        public String toString() {
            // Uses the same quoting as UserInfo.toString: a null field prints as 'null'.
            return "MyInformationBean{" +
                    "sex='" + sex + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", username='" + username + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }
    }

    /**
     * Overloads taking int start here. Java picks them for int arguments, and the value widens to
     * long with its sign kept, so setTotalRebateBalance(-1) stores -1.
     */
    public void setTotalRebateBalance(int totalRebateBalance) {
        this.totalRebateBalance = totalRebateBalance;
    }

    public void setTotalPredictBalance(int totalPredictBalance) {
        this.totalPredictBalance = totalPredictBalance;
    }

    public void setTodayPredictBalance(int todayPredictBalance) {
        this.todayPredictBalance = todayPredictBalance;
    }

    public void setYesterdayPredictBalance(int yesterdayPredictBalance) {
        this.yesterdayPredictBalance = yesterdayPredictBalance;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setSavingBalance(int savingBalance) {
        this.savingBalance = savingBalance;
    }

    public void setAvailableBalance(int availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setFrozenBalance(int frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public void setTotalGoldBalance(int totalGoldBalance) {
        this.totalGoldBalance = totalGoldBalance;
    }

    /**
     * An int argument can be at most 2147483647, so a larger uid can only be stored through
     * setUid(long).
     */
    public void setUid(int uid) {
        this.uid = uid;
    }
}
