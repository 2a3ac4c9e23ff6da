/*
 * Starts WebViewer with a URL in the "url" extra and checks that its WebView, the first child of
 * the content frame, loaded exactly that URL, query string included.
 */
package net.zalralio.maze.views.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewerTest {

    @Test
    public void showsTheUrlHandedOver() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewer.class)
                .putExtra("url", "http://localhost:8080/wall?id=1");
        WebViewer viewer = Robolectric.buildActivity(WebViewer.class, intent).setup().get();

        ViewGroup content = viewer.findViewById(android.R.id.content);
        assertEquals("http://localhost:8080/wall?id=1", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }
}
