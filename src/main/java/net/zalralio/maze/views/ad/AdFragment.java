/*
 * Fragment counterpart of AdActivity: an optional banner built through AdBuilder in the fragment's
 * root view, then paused, resumed and destroyed with the fragment. A container id of 0 from
 * getAdContainer leaves the banner null, so those lifecycle calls do nothing.
 */
package net.zalralio.maze.views.ad;

import android.app.Fragment;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import net.zalralio.maze.util.LogUtil;

public abstract class AdFragment extends Fragment {

    private AdView adMobView;

    protected void createAdSection(View rootView) {

        int container = getAdContainer();

        if (container != 0) {

            // getActivity supplies the context, so this must run while the fragment is attached to
            // an activity.
            adMobView = AdBuilder.createAdSection(getActivity(), rootView, container, new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Unlike AdActivity, this starts the animation directly in the callback, with
                    // no hop to the UI thread.
                    adMobView.startAnimation(AdBuilder.getAdAnimation());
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
