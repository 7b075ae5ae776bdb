// Stand-in for com.google.firebase:firebase-firestore (not served by any registry here): FirebaseFirestore
// reads documents from JSON files under a local folder instead of the Firestore service.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseFirestore {
    static final String DIR_PROPERTY = "salesapp.firestore.dir";
    static final String DEFAULT_DIR = "stubs/firestore";

    // One background thread for all reads; daemon so it never keeps the process alive.
    static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firestore-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final File dir;

    private FirebaseFirestore(File dir) {
        this.dir = dir;
    }

    /**
     * The folder is read from the "salesapp.firestore.dir" system property on every call
     * (default "stubs/firestore", relative to the working directory).
     */
    @NonNull
    public static FirebaseFirestore getInstance() {
        // A new instance on every call, while the SDK hands back one shared instance for the
        // default app.
        return new FirebaseFirestore(new File(System.getProperty(DIR_PROPERTY, DEFAULT_DIR)));
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(new File(dir, collectionPath));
    }
}
