// Stand-in for Firebase (firebase-common), which no registry here serves: the app handle that
// FirebaseDatabase belongs to.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
