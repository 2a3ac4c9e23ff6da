/*
 * Shows a splash screen and then hands off to the app activity, after first making sure Google
 * Play services are usable. onCreate sets the layout, checks Play services, then runs the subclass
 * hooks in order: onPreSplash, then either the timed splash or an immediate start, then
 * onPostSplash. The timed path starts the subclass animations and posts a delayed start of the app
 * on a handler owned by the activity, and onDestroy clears that handler. The activity started is
 * the class getAppClass returns, and the splash finishes itself so it leaves the back stack.
 */
package net.zalralio.maze.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import net.zalralio.maze.MazeApplication;
import net.zalralio.maze.lite2.R;

public abstract class AbstractSplashActivity<T> extends Activity {

    /**
     * Passed to the Play services error dialog so that its result comes back to this activity
     * under this code.
     */
    private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 9999;

    private final Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getSplashLayout());

        // When Play services are not usable, none of the hooks run, and the activity either waits
        // behind the error dialog or has already finished.
        if(checkPlayServices()) {

            onPreSplash();

            if(mustShowSplash()) {
                showSplash();
            }
            else {
                showApp();
            }

            // Runs right after the delayed start is posted, so on the splash path it comes before
            // showApp, not after it.
            onPostSplash();
        }
    }

    private void showSplash() {
        startAnimations();
        // Using a Handler to show the app after a delay
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showApp();
            }
        }, getSplashTime());
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before its time is up drops the pending start of the app.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private boolean checkPlayServices() {

        // On an emulator the check is skipped and the flow goes on as if services were present.
        if (MazeApplication.isAndroidEmulator())
            return true;

        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            // A recoverable error leaves this activity open behind the dialog; an unrecoverable
            // one shows a toast and finishes it.
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                showErrorDialog(resultCode);
            } else {
                Toast.makeText(this, R.string.dialog_message_device_not_supported, Toast.LENGTH_LONG).show();
                finish();
            }
            return false;
        }
        return true;
    }

    private void showErrorDialog(int code) {
        GooglePlayServicesUtil.getErrorDialog(code, this,
                REQUEST_CODE_RECOVER_PLAY_SERVICES).show();
    }

    private long getSplashTime() {
        return MazeApplication.getSplashScreenTime();
    }

    /**
     * Finishing here keeps Back from returning to the splash.
     */
    private void showApp() {
        Intent i = new Intent(this, getAppClass());
        startActivity(i);
        finish();
    }

    protected abstract void onPreSplash();
    protected abstract void onPostSplash();
    protected abstract boolean mustShowSplash();
    protected abstract void startAnimations();
    protected abstract Class<T> getAppClass();
    protected abstract int getSplashLayout();
}
