// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): no served version
// holds the API the project calls, and no ad server can be reached here. Only the members the project calls.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
