// Stand-in for com.google.firebase:firebase-firestore (not served by any registry here): a collection
// is a folder under the FirebaseFirestore folder.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.io.File;

public class CollectionReference {
    private final File dir;

    CollectionReference(File dir) {
        this.dir = dir;
    }

    /** The document is the file "<documentPath>.json" in this collection's folder. */
    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        return new DocumentReference(new File(dir, documentPath + ".json"));
    }
}
