/*
 * Helpers for the Google Mobile Ads library: a banner size fitted to the screen width, and a plain
 * ad request.
 */
package com.listview.all;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class Tools {

    /** An anchored adaptive banner as wide as the screen, in dp. */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels divided by density give dp; for example, 1080 px at density 2.75 gives 392 after
        // truncation.
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static AdRequest getAdRequest(Activity activity) {
        return new AdRequest.Builder().build();
    }
}
