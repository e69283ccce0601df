// Stand-in for the ads SDK's mediation interstitial listener.
package mediation;

public interface InterstitialListener {
}
