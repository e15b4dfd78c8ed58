// Stand-in for IronSource SDK internals that x$2 names (no ad network reachable here).
package com.ironsource.sdk.g.d;

/** Ad product types. */
public enum e {
    RewardedVideo, Interstitial, Banner, OfferWall, OfferWallCredits
}
