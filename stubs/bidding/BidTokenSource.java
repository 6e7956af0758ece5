// Stand-in for the Vungle SDK's bidding.BidTokenSource (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package bidding;

public final class BidTokenSource {
}
