/*
 * Holds a data version, an event name and three int counts: adNum, gold and money. The counts
 * default to 0 when never set, and the accessors store and return values without checks.
 */
package com.zero.you.vip.net.bean;

public class UpdatePropReq {
    String dataVer;
    String event;
    int adNum;
    int gold;
    /**
     * money is an int, so a fractional amount cannot be held here, and values above 2147483647
     * overflow.
     */
    int money;

    public int getAdNum() {
        return adNum;
    }

    public String getDataVer() {
        return dataVer;
    }

    public String getEvent() {
        return event;
    }

    public int getGold() {
        return gold;
    }

    public int getMoney() {
        return money;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public void setDataVer(String dataVer) {
        this.dataVer = dataVer;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
