/*
 * Process-wide setup that prepares preferences, analytics, push-topic messaging and another SDK
 * when the app starts, then exposes them through static accessors. onCreate stores the instance,
 * builds a MazePreferences for tablet or phone, creates a Google Analytics tracker and subscribes
 * to a Firebase messaging topic. Most static getters and setters just forward to that
 * MazePreferences. They read fields that onCreate fills in, so they rely on the application having
 * been created first.
 */
package net.zalralio.maze;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.appjolt.sdk.Appjolt;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import net.zalralio.maze.lite2.R;
import net.zalralio.maze.util.Constants;
import net.zalralio.maze.views.util.MazePreferences;

public class MazeApplication extends Application {

    private static MazeApplication mApplication;

    private static MazePreferences mPreferences;
    private static Tracker tracker;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before initialize, which passes mApplication to
        // MazePreferences.getInstance as its context.
        mApplication = this;
        mApplication.initialize();

        Appjolt.init(this);
    }

    private void initialize() {
        mPreferences = MazePreferences.getInstance(mApplication, isTablet());
        initializeTracker();
        configureAlerts();
    }

    public void configureAlerts() {
        // Firebase is initialized before FirebaseMessaging.getInstance is called, and the device
        // then receives messages sent to the Constants.ALERT_NAME topic.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic(Constants.ALERT_NAME);
    }

    private void initializeTracker() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        setTracker(analytics.newTracker(R.xml.analytics_tracker));
    }

    /**
     * Only screens in the extra-large size class count as tablets, so a large but not extra-large
     * screen returns false.
     */
    private boolean isTablet() {
        // Masking keeps only the screen-size class of screenLayout before it is compared with
        // Configuration.SCREENLAYOUT_SIZE_XLARGE.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Matches a product name equal to "sdk" or containing "_sdk" or "sdk_", so "sdk_x86" counts as
     * an emulator; a null PRODUCT counts as a device.
     */
    public static boolean isAndroidEmulator() {
        String product = Build.PRODUCT;
        boolean isEmulator = false;
        if (product != null) {
            isEmulator = product.equals("sdk") || product.contains("_sdk") || product.contains("sdk_");
        }
        return isEmulator;
    }

    public static MazeApplication getInstance() {
        return mApplication;
    }

    public static MazePreferences getPreferences() {
        return mPreferences;
    }

    public static boolean isPreferencesCompleted() {
        return mPreferences.isPreferencesCompleted();
    }

    public static boolean showIntro() {
        return mPreferences.showIntroEnabled();
    }

    public static boolean mustShowLatestChangesDialog() {
        return mPreferences.mustShowLatestChanges();
    }

    public static void savePrefShowChanges() {
        mPreferences.savePrefShowChanges();
    }

    public static boolean isShowExitDialogEnabled() {
        return mPreferences.isShowExitDialogEnabled();
    }

    public static String getLeadBoltWallId() {
        return mPreferences.getLeadBoltWallId();
    }

    public static String getLeadBoltWallUrl() {
        return mPreferences.getLeadBoltWallUrl();
    }
    public static boolean isPoliciesAccepted() {
        return mPreferences.isPoliciesAccepted();
    }

    public static Tracker getTracker() {
        return tracker;
    }

    private static void setTracker(Tracker tracker) {
        MazeApplication.tracker = tracker;
    }

    public static boolean isShowSplashEnabled() {
        return mPreferences.isShowSplashEnabled();
    }

    public static long getSplashScreenTime() {
        return mPreferences.getSplashScreenTime();
    }

    public static String getDefaultAppMarketUri() {
        return mPreferences.getDefaultAppMarketUri();
    }

    public static String getDefaultVendorMarketUri() {
        return mPreferences.getDefaultVendorMarketUri();
    }

    public static String getUserName() {
        return mPreferences.getUserName();
    }

    public static void setUserName(String userName) {
        mPreferences.setUserName(userName);
    }

    /**
     * Holds the clock's start timestamp, which MazeActivity reads in onResume, writes in onPause
     * and resets in onDestroy.
     */
    public static long getCurrentTime() {
        return mPreferences.getCurrentTime();
    }

    public static void setCurrentTime(long time) {
        mPreferences.setCurrentTime(time);
    }

    public static void resetCurrentTime() {
        mPreferences.resetCurrentTime();
    }

    public static boolean forceEula() {
        return mPreferences.forceEula();
    }

}
