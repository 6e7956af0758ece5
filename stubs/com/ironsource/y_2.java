// Stand-in for the ironSource SDK's internal com.ironsource.y_2 (not served): a response; the stand-in gives no ad.
package com.ironsource;

public final class y_2 {
}
