// Stand-in for io.github.muddz:styleabletoast (not served by any registry here): the Builder shows
// its text as a plain android.widget.Toast and can cancel the toast it showed.
package io.github.muddz.styleabletoast;

import android.content.Context;
import android.widget.Toast;

public final class StyleableToast {

    private StyleableToast() {
    }

    public static class Builder {
        private final Context context;
        private String text;
        private Toast toast;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public void show() {
            cancel();
            // The text shows as a plain short Toast, without the custom styling the library draws.
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        }

        public void cancel() {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
        }
    }
}
