// Stand-in for Meta Audience Network (no ad network reachable here).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Empty here, where the SDK sets itself up.
     */
    public static void initialize(Context context) {
    }
}
