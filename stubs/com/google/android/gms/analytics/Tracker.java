// Stand-in for Google Analytics' Tracker: there is no analytics server, so hits go nowhere
// (see README).
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    public void send(Map<String, String> hit) {
    }
}
