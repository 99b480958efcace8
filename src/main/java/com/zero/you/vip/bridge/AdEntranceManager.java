/*
 * Hands out entrance tokens for ads and remembers which ad id each token was made for. Both create
 * methods store a fresh random UUID string as the key, with an EntranceInfo value, in one shared
 * map, and createEntrance picks between them by type. Lookups later map a token back to its stored
 * ad id.
 */
package com.zero.you.vip.bridge;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AdEntranceManager {

    static class EntranceInfo {

        private String adId;

        private String type;

        public EntranceInfo(String adId, String type) {
            this.adId = adId;
            this.type = type;
        }

        public String getAdId() {
            return adId;
        }
    }

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * built lazily and only once.
     */
    static class SingletonHolder {
        static final AdEntranceManager instance = new AdEntranceManager();
    }

    public static AdEntranceManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Keyed by entrance token. Entries are only ever added, never removed, so the map grows with
     * each created entrance.
     */
    private Map<String, EntranceInfo> entrances;

    public String createRewardVideoEntrance(String adId) {
        // A new random token is made on every call, so the same adId produces a different entrance
        // each time.
        String entrance = UUID.randomUUID().toString();
        entrances.put(entrance, new EntranceInfo(adId, "rewardVideo"));
        return entrance;
    }

    /**
     * Returns the ad id stored for the token, or "ERROR_ENTRANCE" when the token was never issued
     * here.
     */
    public String getEntranceType(String entrance) {
        EntranceInfo info = entrances.get(entrance);
        return info == null ? "ERROR_ENTRANCE" : info.getAdId();
    }

    private AdEntranceManager() {
        entrances = new HashMap<>();
    }

    /**
     * Only "interstitial" and "rewardVideo" produce a token. Any other type returns "ERROR_ID"
     * without touching the map, and a null type throws NullPointerException from the string
     * switch.
     */
    public String createEntrance(String adId, String type) {
        switch (type) {
            case "interstitial":
                return createInterstitialEntrance(adId);
            case "rewardVideo":
                return createRewardVideoEntrance(adId);
        }
        return "ERROR_ID";
    }

    public String createInterstitialEntrance(String adId) {
        String entrance = UUID.randomUUID().toString();
        entrances.put(entrance, new EntranceInfo(adId, "interstitial"));
        return entrance;
    }
}
