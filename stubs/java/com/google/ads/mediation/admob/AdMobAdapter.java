// Stand-in for the AdMob mediation adapter class of the Google Mobile Ads SDK: no served version holds the API
// the project calls, and no ad server can be reached here. It is only the key for a request's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
