// Stand-in for Google Mobile Ads' AdListener: there is no ad server here (see README).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
