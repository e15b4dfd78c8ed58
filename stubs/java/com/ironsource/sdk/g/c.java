// Stand-in for IronSource SDK internals that x$2 names (no ad network reachable here).
package com.ironsource.sdk.g;

/** An ad product; b is its id. */
public class c {
    public final String b;

    public c(String b) {
        this.b = b;
    }
}
