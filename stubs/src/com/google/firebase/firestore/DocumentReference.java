// Stand-in for com.google.firebase:firebase-firestore (not served by any registry here): a document
// is a JSON object file, read with Gson on a background thread.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class DocumentReference {
    private final File file;

    DocumentReference(File file) {
        this.file = file;
    }

    /**
     * A missing file gives a snapshot that does not exist; a file that cannot be read or is not a
     * JSON object fails the task with that exception.
     */
    @NonNull
    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        FirebaseFirestore.EXECUTOR.execute(() -> {
            try {
                source.setResult(read());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private DocumentSnapshot read() throws IOException {
        if (!file.exists()) {
            return new DocumentSnapshot(null);
        }
        Type mapType = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> data;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // Gson reads every JSON number as a Double, so whole numbers come back as Double here,
            // where Firestore gives Long.
            data = new Gson().fromJson(reader, mapType);
        }
        if (data == null) {
            throw new IOException("Empty document file: " + file);
        }
        return new DocumentSnapshot(data);
    }
}
