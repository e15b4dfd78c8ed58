// Stand-in for Google Mobile Ads (no ad network reachable here).
package com.google.android.gms.ads;

public interface MediaContent {

    VideoController getVideoController();
}
