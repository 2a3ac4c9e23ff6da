package net.zalralio.maze.views;

import net.zalralio.maze.MazeApplication;
import net.zalralio.maze.lite2.R;

/**
 * The launcher: shows the app's name and icon while the splash preference is on, then opens
 * RegisterActivity.
 */
public class SplashActivity extends AbstractSplashActivity<RegisterActivity> {

    @Override
    protected void onPreSplash() {
    }

    @Override
    protected void onPostSplash() {
    }

    @Override
    protected boolean mustShowSplash() {
        return MazeApplication.isShowSplashEnabled();
    }

    @Override
    protected void startAnimations() {
    }

    @Override
    protected Class<RegisterActivity> getAppClass() {
        return RegisterActivity.class;
    }

    @Override
    protected int getSplashLayout() {
        return R.layout.app_splash_view;
    }
}
