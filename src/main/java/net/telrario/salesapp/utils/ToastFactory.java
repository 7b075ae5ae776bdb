/*
 * Builds StyleableToast toasts from a text or a string resource; showText and show display them at
 * once, while create leaves showing to the caller.
 */
package net.telrario.salesapp.utils;

import android.content.Context;

import io.github.muddz.styleabletoast.StyleableToast;

/** The app's toasts. */
public final class ToastFactory {

    private ToastFactory() {
    }

    /** A toast of the text, built but not shown: the caller shows and cancels it. */
    public static StyleableToast.Builder create(Context context, String text) {
        return new StyleableToast.Builder(context).text(text);
    }

    public static void showText(Context context, String text) {
        create(context, text).show();
    }

    public static void show(Context context, int stringRes) {
        showText(context, context.getString(stringRes));
    }
}
