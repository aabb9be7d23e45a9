package firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** Stands for Firebase's {@code FirebaseApp.initializeApp}. */
public final class FirebaseAppInstance {
    public static FirebaseApp initialize(Context context) {
        return FirebaseApp.initializeApp(context);
    }
}
