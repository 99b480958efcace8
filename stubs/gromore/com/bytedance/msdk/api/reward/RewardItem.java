// Stand-in written for this project for the GroMore ad mediation SDK: the reward a watched video
// grants, as handed to TTRewardedAdListener.onRewardVerify.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
    boolean rewardVerify();
}
