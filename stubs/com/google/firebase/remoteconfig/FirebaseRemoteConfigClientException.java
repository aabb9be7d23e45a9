package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's error when the client cannot fetch. */
public class FirebaseRemoteConfigClientException extends Exception {
    public FirebaseRemoteConfigClientException(String message) {
        super(message);
    }
}
