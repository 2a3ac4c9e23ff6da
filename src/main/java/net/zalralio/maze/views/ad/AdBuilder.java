/*
 * Static helpers that build and show AdMob ads using ids and switches read from MazePreferences.
 * createAdSection makes a smart banner, adds it to a RelativeLayout in the caller's view, stores a
 * fresh slide-in animation for getAdAnimation, and loads the ad shortly after.
 * createAdInterstitial starts loading an interstitial, which displayInterstitial later shows only
 * when allowed and ready. Both paths build their request through buildAdMobRequest, which adds the
 * test device when test mode is on.
 */
package net.zalralio.maze.views.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import net.zalralio.maze.MazeApplication;
import net.zalralio.maze.util.LogUtil;
import net.zalralio.maze.views.util.MazePreferences;

public class AdBuilder {

    /**
     * Slide-in time in milliseconds for a newly loaded banner.
     */
    private static final int REFRESH_AD_ANIM_DURATION = 1000;
    /**
     * Shared by all banners. Each createAdSection call replaces it, so getAdAnimation returns the
     * one from the latest call.
     */
    private static Animation adAnimation;

    /**
     * Loading begins at once and goes on after return, so isLoaded may still be false when
     * displayInterstitial is first called.
     */
    public static InterstitialAd createAdInterstitial(Activity app) {

        AdRequest adRequest = buildAdMobRequest();

        InterstitialAd interstitial = new InterstitialAd(app);
        String adMobIntersticialId = getAdMobIntersticialId();
        interstitial.setAdUnitId(adMobIntersticialId);
        interstitial.loadAd(adRequest);

        LogUtil.debug("Ad Intesticial Loaded - Id: " + adMobIntersticialId);

        return interstitial;
    }

    public static void displayInterstitial(InterstitialAd interstitial) {
        // Does nothing unless preferences allow interstitials, the ad exists and its load has
        // finished; a call made before loading completes is dropped, not queued.
        if (mustShowIntersticial() && interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public static AdView createAdSection(final Activity app, final View rootView, final int container, AdListener adListener) {

        final AdView adMobView = new AdView(app);
        adMobView.setAdUnitId(getAdMobMediatorId());
        adMobView.setAdSize(AdSize.SMART_BANNER);

        final AdRequest adMobRequest = buildAdMobRequest();

        adMobView.setAdListener(adListener);

        adAnimation = createAdAnimation();
        adAnimation.setDuration(REFRESH_AD_ANIM_DURATION);

        // The container must be a RelativeLayout inside rootView, or the cast fails.
        final RelativeLayout layout = (RelativeLayout) rootView.findViewById(container);
        layout.addView(adMobView);

        // The load runs 200 ms later on a handler of the calling thread. Screens 240 pixels wide
        // or narrower get no ad request at all, so the banner stays empty there.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // proceed with loading your ad here
                if (app.getResources().getDisplayMetrics().widthPixels > 240)
                    adMobView.loadAd(adMobRequest);

                super.handleMessage(msg);
            }
        };

        if (handler != null)
            handler.sendEmptyMessageDelayed(0, 200);

        return adMobView;
    }

    private static AdRequest buildAdMobRequest() {

        AdRequest adMobRequest;
        if (isAdMobTestEnabled()) {
            adMobRequest = new AdRequest.Builder()
                    .addTestDevice(getAdMobTestDeviceId())
                    .build();
        } else
            adMobRequest = new AdRequest.Builder().build();
        return adMobRequest;
    }

    public static Animation getAdAnimation() {
        return adAnimation;
    }

    /**
     * Moves the view from one parent height below its place (y factor 1.0) up to its place (0.0),
     * with no horizontal movement.
     */
    private static TranslateAnimation createAdAnimation() {

        return new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
    }

    /**
     * Each getter reads the current preferences on every call, so a changed setting applies to the
     * next ad built.
     */
    private static String getAdMobMediatorId() {

        MazePreferences mPreferences = MazeApplication.getPreferences();
        return mPreferences.getAdMobMediatorId();
    }

    private static String getAdMobIntersticialId() {

        MazePreferences mPreferences = MazeApplication.getPreferences();
        return mPreferences.getAdMobIntersticialId();
    }

    private static boolean mustShowIntersticial() {

        MazePreferences mPreferences = MazeApplication.getPreferences();
        return mPreferences.mustShowIntersticial();
    }

    private static boolean isAdMobTestEnabled() {

        MazePreferences mPreferences = MazeApplication.getPreferences();
        return mPreferences.isAdMobTestEnabled();
    }

    private static String getAdMobTestDeviceId() {

        MazePreferences mPreferences = MazeApplication.getPreferences();
        return mPreferences.getAdMobTestDeviceId();
    }
}
