// Stand-in for IronSource SDK internals that x$2 names (no ad network reachable here).
package com.ironsource.sdk.j.a;

import com.ironsource.sdk.g.d.e;

/** Listener of one ad product type. */
public interface a {

    void a(e type, String productId, String message);
}
