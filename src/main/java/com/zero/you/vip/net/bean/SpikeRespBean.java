/*
 * Holds one string, secKillNo, and prints it in quotes through toString, showing 'null' if unset.
 */
package com.zero.you.vip.net.bean;

public class SpikeRespBean {

    private String secKillNo;

    public String getSecKillNo() {
        return secKillNo;
    }

    public void setSecKillNo(String secKillNo) {
        this.secKillNo = secKillNo;
    }

    @Override
    public String toString() {
        return "SpikeRespBean{" +
                "secKillNo='" + secKillNo + '\'' +
                '}';
    }
}
