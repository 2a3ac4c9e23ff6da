/*
 * Base activity that adds an optional banner ad and ties it to the activity lifecycle. A subclass
 * calls createAdSection with its root view. A container id of 0 from getAdContainer means no
 * banner, and the view then stays null, so the resume, pause and destroy forwarding is skipped.
 */
package net.zalralio.maze.views.ad;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import net.zalralio.maze.util.LogUtil;

public abstract class AdActivity extends FragmentActivity {

    private AdView adMobView;

    protected void createAdSection(View rootView) {

        int container = getAdContainer();

        if (container != 0) {

            adMobView = AdBuilder.createAdSection(this, rootView, container, new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The animation is started through runOnUiThread so the view is touched on the
                    // main thread, whatever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adMobView.startAnimation(AdBuilder.getAdAnimation());
                        }
                    });
                    LogUtil.debug("AD - onReceiveAd: New Ad Received!");
                }

                @Override
                public void onAdFailedToLoad(int error) {
                    LogUtil.debug("AD - onFailedToReceiveAd: " + error);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adMobView != null) adMobView.resume();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause and resumed after its resume.
        if (adMobView != null) adMobView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adMobView != null) adMobView.destroy();
        super.onDestroy();
    }

    protected abstract int getAdContainer();
}
