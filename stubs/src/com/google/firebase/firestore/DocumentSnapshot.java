// Stand-in for com.google.firebase:firebase-firestore (not served by any registry here): the fields
// of one document as read from its JSON file.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(@Nullable Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** Null when the document does not exist. */
    @Nullable
    public Map<String, Object> getData() {
        return data;
    }
}
