/*
 * Opens a URL in a Chrome Custom Tab styled with a toolbar colour and close icon from the app's
 * resources. create stores the context and url. launch checks them, builds the tab intent and
 * starts it, logging any exception instead of throwing. loadBitmap turns the close-icon drawable
 * into the bitmap the builder needs.
 */
package share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.res.ResourcesCompat;

import net.telrario.salesapp.ResourceIds;
import net.telrario.salesapp.utils.Logger;

public class CustomTabLauncher implements UrlLauncher{

    private Context context;
    private String url;

    public static CustomTabLauncher create(Context context, String url){
        CustomTabLauncher launcher = new CustomTabLauncher();
        launcher.context  = context;
        launcher.url      = url;
        return launcher;
    }

    @Override
    public void launch() {
        // A null context or a null or empty url makes launch a silent no-op.
        if(context == null || TextUtils.isEmpty(url)){
            return;
        }

        try{
            Bitmap backButton = loadBitmap(ResourceIds.DrawableIds.closeButtonIcon);

            CustomTabsIntent customTabIntent = new CustomTabsIntent.Builder()
                    .addDefaultShareMenuItem()
                    .setToolbarColor(ResourcesCompat.getColor(context.getResources(), ResourceIds.ColorIds.toolbar_color, null))
                    .setShowTitle(true)
                    .setCloseButtonIcon(backButton)
                    .build();

            customTabIntent.launchUrl(context, Uri.parse(url));
        }catch (Exception e){
            // Every failure lands here and is only logged, including resource lookup, bitmap
            // creation and starting the tab.
            Logger.exception(e);
        }
    }

    // Renders the drawable resource into a bitmap of its intrinsic size
    public Bitmap loadBitmap(@DrawableRes int resId) {
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, resId);
        // The bitmap takes the drawable's intrinsic size; a drawable reporting -1 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before drawing, or the drawable renders nothing into the canvas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


}
