/*
 * Sends the user to the Amazon app store for an app page, a listing or a search. When the store's
 * package is installed, it tries the store's own URI scheme first and falls back to the web URL.
 * Each method appends p= or s= to the matching base and stores the built intent in the inherited
 * intent field before starting it.
 */
package net.telrario.appstore;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AmazonStore extends AppStoreBase implements AppStoreLinker{

    private static final String amazonScheme = "amzn://apps/android?";
    private static final String webBaseUrl = "https://www.amazon.com/gp/mas/dl/android?";

    public static AmazonStore create(){
        return new AmazonStore();
    }

    @Override
    public void openApp(Context context, String appId) {
        // If the store app is installed but nothing handles the amzn scheme, the exception is
        // dropped and control falls through to the web URL.
        if(isAmazonInstalled(context)){
            try{
                // Only openApp adds showAll=1, and the appId is appended without encoding.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(amazonScheme + "p=" + appId +"&showAll=1"));
                context.startActivity(intent);
                return;
            }catch (ActivityNotFoundException anfe) {
            }
        }

        // The fallback launch is not wrapped, so an ActivityNotFoundException here reaches the
        // caller.
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webBaseUrl + "p=" + appId +"&showAll=1"));
        context.startActivity(intent);
    }

    @Override
    public boolean isAmazonInstalled(Context context) {
        return isPackageInstalled(context, "com.amazon.venezia");
    }

    @Override
    public void openListing(Context context, String appId){
        if(isAmazonInstalled(context)){
            try{
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(amazonScheme + "p=" + appId));
                context.startActivity(intent);
                return;
            }catch (ActivityNotFoundException anfe) {
            }
        }

        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webBaseUrl + "p=" + appId));
        context.startActivity(intent);
    }

    @Override
    public void openSearch(Context context, String query){

        if(isAmazonInstalled(context)){
            try{
                // Unlike appId, the search text is URI-encoded, so spaces and ampersands cannot
                // break the query string.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(amazonScheme + "s=" + Uri.encode(query)));
                context.startActivity(intent);
                return;
            }catch (ActivityNotFoundException anfe) { }

        }
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webBaseUrl + "s=" + Uri.encode(query)));
        context.startActivity(intent);
    }
}
