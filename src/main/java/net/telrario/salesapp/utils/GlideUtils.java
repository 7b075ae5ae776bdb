/*
 * Loads an image from a url into an ImageView through Glide, with the request tied to the given
 * context.
 */
package net.telrario.salesapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads remote images into views. */
public final class GlideUtils {

    private GlideUtils() {
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
