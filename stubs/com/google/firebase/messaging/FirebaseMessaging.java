// Stand-in for Firebase Cloud Messaging: there is no Firebase server, so subscribing to a topic
// does nothing further (see README).
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void subscribeToTopic(String topic) {
    }
}
