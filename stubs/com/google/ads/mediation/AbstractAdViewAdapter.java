// Stand-in for the ads SDK's mediation adapter type.
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
}
