/*
 * Keeps app settings in two stores: a shared-preferences file (named by SHARED_PREFS_NAME) for
 * user choices and counters, and a properties asset for fixed configuration such as ad ids, URLs
 * and timings. As an Activity it shows the preference screen, and during a visit it records
 * whether any value changed. Elsewhere it is used through the static instance from getInstance,
 * which opens the preferences and loads the properties. getInstance must run before any method
 * that reads mPrefs, since only init assigns it.
 */
package net.zalralio.maze.views.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

import net.zalralio.maze.lite2.R;
import net.zalralio.maze.util.Constants;
import net.zalralio.maze.util.LogUtil;

public class MazePreferences extends PreferenceActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Shared by every instance, so the preference screen and the getInstance object read and write
     * the same file.
     */
    private static SharedPreferences mPrefs;
    public static final String SHARED_PREFS_NAME = "Sounds";
    private static Properties mProperties = new Properties();
    /**
     * Created once by getInstance and returned on every later call; the isTablet argument of later
     * calls is ignored.
     */
    private static MazePreferences mPreferences;
    private static boolean hasChanged = false;

    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);

        // Uses the same file name that init passes to getSharedPreferences, so edits made on
        // screen are seen by the getters below.
        getPreferenceManager().setSharedPreferencesName(SHARED_PREFS_NAME);
        getPreferenceManager().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
        addPreferencesFromResource(R.xml.preferences);
    }

    public void registerPreferenceChangeListener(
            final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mPrefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unRegisterPreferenceChangeListener(
            final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mPrefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
            String key) {
        // Any key counts, so one edit is enough to show the saved message on exit.
        hasChanged = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on each resume means the toast reflects only changes made since the screen last
        // came to the foreground.
        hasChanged = false;
    }

    @Override
    protected void onDestroy() {
        if (hasChanged) {
            Toast.makeText(this,
                    getText(R.string.dialog_message_preferences_saved),
                    Toast.LENGTH_SHORT).show();
        }
        // Marks the preferences as created on every exit from the screen, changed or not, which
        // makes isPreferencesCompleted return true afterwards.
        savePrefCreated();
        super.onDestroy();
    }

    public static MazePreferences getInstance(final Context app,
            final boolean isTablet) {
        if (mPreferences == null) {
            mPreferences = new MazePreferences();
            mPreferences.init(app, isTablet);
        }
        return mPreferences;
    }

    private void init(final Context app, final boolean tablet) {
        if (mPrefs == null) {
            mPrefs = app.getSharedPreferences(SHARED_PREFS_NAME,
                    MODE_PRIVATE);
        }
        mProperties = getProperties(app);
    }

    /**
     * Loads the asset only while the static Properties is empty, so later calls reuse it; if
     * reading fails the set stays empty and the next call tries again.
     */
    private static Properties getProperties(final Context app) {
        if (mProperties.isEmpty()) {
            AssetManager assets = app.getAssets();
            try (InputStream inputStream = assets
                        .open("zalralio.properties")) {
                mProperties.load(inputStream);
            } catch (IOException e) {
                LogUtil.error("IOException: " + e.getMessage());
            }
        }
        return mProperties;
    }

    public static String getStringProperty(final String value, final String def) {
        return mProperties.getProperty(value, def);
    }

    /**
     * Missing or empty keys give def; otherwise the value is trimmed and lowercased, so " TRUE"
     * gives true and any other text, such as "yes", gives false.
     */
    private boolean getBooleanProperty(final String key, final boolean def) {
        String value = mProperties.getProperty(key);
        if (value != null && !value.isEmpty()) {
            value = value.trim().toLowerCase(Locale.getDefault());
            return value.equals("true");
        }
        return def;
    }

    /**
     * The value is not trimmed, so text like "2 " or "abc" makes Integer.parseInt throw
     * NumberFormatException instead of returning def.
     */
    private int getIntegerProperty(final String value, final int def) {
        String valueProperty = mProperties.getProperty(value);
        if (valueProperty != null && !valueProperty.isEmpty()) {
            return Integer.parseInt(valueProperty);
        }
        return def;
    }

    public String getLeadBoltWallId() {
        return getStringProperty("ad.leadbolt.wall.id", "");
    }

    public String getLeadBoltWallUrl() {
        return getStringProperty("ad.leadbolt.wall.url", "");
    }

    public String getDefaultAppMarketUri() {
        // With no app URI in the properties, the vendor URI, or its default, is returned instead.
        return getStringProperty("app.market.app.uri",
                getDefaultVendorMarketUri());
    }

    public String getDefaultVendorMarketUri() {
        return getStringProperty("app.market.vendor.uri",
                "https://play.google.com/store/search?q=sample vendor");
    }

    public String getAdMobMediatorId() {
        return getStringProperty("ad.admob.mediator.id", "");
    }

    public String getAdMobIntersticialId() {
        return getStringProperty("ad.admob.intersticial.id", "");
    }

    public String getAdMobTestDeviceId() {
        return getStringProperty("ad.test.device.id", "");
    }

    public boolean isAdMobTestEnabled() {
        return getBooleanProperty("ad.test.enabled", false);
    }

    private int getAdShown() {
        return mPrefs.getInt("prefAdShown", 0);
    }

    public int getSplashScreenTime() {
        return getIntegerProperty("app.splash.time", 2000);
    }

    private void resetAdShown() {
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.putInt("prefAdShown", 0);
        edit.commit();
        LogUtil.debug("Ad Intesticial Reseted");
    }

    private void incAdShown() {
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.putInt("prefAdShown", getAdShown() + 1);
        edit.commit();
    }

    /**
     * Compares the counter before incrementing it. With the default limit of 2, calls see 0, 1, 2
     * and 3; only the fourth returns true, after which the counter, just raised to 4, is reset to
     * 0 so the cycle restarts.
     */
    public boolean mustShowIntersticial() {
        int adShown = getAdShown();
        final boolean mustShow = adShown > getIntegerProperty(
                "ad.shown.times", 2);
        incAdShown();
        if (mustShow) {
            mPreferences.resetAdShown();
        }
        LogUtil.debug("Ad Intesticial value: " + adShown);
        return mustShow;
    }

    public boolean isShowSplashEnabled() {
        return mPrefs.getBoolean("showSplashPref", true);
    }

    public String getUserName() {
        return mPrefs.getString("userNameSaved", "");
    }

    public void setUserName(String userName) {
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.putString("userNameSaved", userName);
        edit.commit();
    }

    public boolean mustShowLatestChanges() {
        return mPrefs
                .getBoolean(Constants._PREF_SHOW_NEW_CHANGES_KEY, true);
    }

    public static void setAcceptPolicies(boolean accept) {
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.putBoolean(Constants._PREF_ACCEPT_RULES_KEY, accept);
        edit.commit();
    }

    public boolean isPoliciesAccepted() {
        return true;
    }

    public boolean isShowExitDialogEnabled() {
        return mPrefs.getBoolean("prefShowExitDialog", true);
    }

    public boolean showIntroEnabled() {
        return mPrefs.getBoolean("showIntro", true);
    }

    public boolean isPreferencesCompleted() {
        return mPrefs.getBoolean(Constants._PREF_NEW_PREFER_CREATED_KEY,
                false);
    }

    private void savePrefCreated() {
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.putBoolean(Constants._PREF_NEW_PREFER_CREATED_KEY, true);
        edit.commit();
    }

    public void savePrefShowChanges() {
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.putBoolean(Constants._PREF_SHOW_NEW_CHANGES_KEY, false);
        edit.commit();
    }

    public long getCurrentTime() {
        // When no time is stored, the current clock time is returned rather than a fixed default.
        return mPrefs.getLong("currentTime", System.currentTimeMillis());
    }

    public void setCurrentTime(long millis) {
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.putLong("currentTime", millis);
        edit.commit();
    }

    /**
     * Removing the key, rather than writing a value, is what makes isPlaying return false
     * afterwards.
     */
    public void resetCurrentTime() {
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.remove("currentTime");
        edit.commit();
    }

    public boolean forceEula() {
        return getBooleanProperty("app.eula.forced", false);
    }

    public boolean isPlaying() {
        // Playing is defined only by the presence of the stored time, whatever its value.
        return mPrefs.contains("currentTime");
    }
}
