/*
 * Builds an about screen on MaterialAboutFragment as four cards: a version and theme card, a
 * support card, a card of other apps and a website card. The library calls getMaterialAboutList,
 * which hands a colour resource id to createMaterialAboutList; that method fills activityContext
 * from the host activity on its first run and passes it to each card builder. The click actions
 * and the options-menu handler also read activityContext, so they depend on the list having been
 * built first. The click actions open store listings, a mail composer and the website. The options
 * menu opens DisAppsActivity, or shows a toast when SalesApp.getIdCount() is zero.
 */
package net.telrario.salesapp.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.danielstone.materialaboutlibrary.MaterialAboutFragment;
import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.items.MaterialAboutItemOnClickAction;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;

import net.telrario.salesapp.SalesApp;
import net.telrario.salesapp.ResourceIds;
import net.telrario.salesapp.ResourceIds.ColorIds;
import net.telrario.salesapp.ResourceIds.DrawableIds;
import net.telrario.salesapp.ResourceIds.MenuIds;
import net.telrario.salesapp.ResourceIds.MipmapIds;
import net.telrario.salesapp.ResourceIds.StringIds;
import net.telrario.salesapp.ResourceIds.StyleIds;
import net.telrario.salesapp.ResourceIds.ViewIds;
import net.telrario.salesapp.services.SettingsPrefs;
import net.telrario.salesapp.ui.activities.DisAppsActivity;
import net.telrario.salesapp.utils.AppUtils;
import net.telrario.salesapp.utils.Logger;
import net.telrario.salesapp.utils.ToastFactory;

public class AboutFragment extends MaterialAboutFragment {
  /**
   * Null until createMaterialAboutList first runs, which sets it from getActivity(); it is not
   * reset afterwards.
   */
  private Context activityContext;

  /**
   * Two items: the app name with a fixed version string, and the label for the stored theme mode.
   */
  private MaterialAboutCard createVersionCard(Context context, int textColor) {
    MaterialAboutCard.Builder builder = new MaterialAboutCard.Builder();

    MaterialAboutActionItem appNameItem =
        new MaterialAboutActionItem.Builder()
            .text(context.getString(StringIds.app_name))
            .subText("1.8.0")
            .icon(MipmapIds.ic_app)
            .build();

    // Theme mode: 1 and 2 have their own labels, anything else uses the default one
    int themeMode = SettingsPrefs.forContext(context).getThemeMode();
    // For example, a stored mode of 2 replaces this default with the dark label, and a mode of 0
    // keeps it.
    String themeViewStr = getString(StringIds.theme_system);
    if (themeMode == 1) {
      themeViewStr = getString(StringIds.theme_light);
    } else if (themeMode == 2) {
      themeViewStr = getString(StringIds.theme_dark);
    }

    MaterialAboutActionItem themeItem =
        new MaterialAboutActionItem.Builder()
            .text(context.getString(StringIds.theme_title))
            .subText(themeViewStr)
            .icon(ContextCompat.getDrawable(context, DrawableIds.ic_theme))
            .build();

    builder.addItem(appNameItem);
    builder.addItem(themeItem);

    return builder.build();
  }

  /**
   * Each of the two entries opens the store listing for its own hard-coded package through
   * AppUtils.openAppInStore.
   */
  private MaterialAboutCard createAppsCard(Context context) {
    MaterialAboutCard.Builder builder = new MaterialAboutCard.Builder();
    builder.title(context.getString(StringIds.apps_card_title));

    builder.addItem(
        new MaterialAboutActionItem.Builder()
            .text(context.getString(StringIds.office_reader_name))
            .subText(context.getString(StringIds.office_reader_description))
            .icon(ResourceIds.DrawableIds.ic_office_reader)
            .setOnClickAction(() -> AppUtils.openAppInStore(context, "com.example.officereader"))
            .build());

    builder.addItem(
        new MaterialAboutActionItem.Builder()
            .text(context.getString(StringIds.open_office_viewer_name))
            .subText(context.getString(StringIds.open_office_viewer_description))
            .icon(ResourceIds.DrawableIds.ic_open_office_viewer)
            .setOnClickAction(
                new MaterialAboutItemOnClickAction() {
                  @Override
                  public void onClick() {
                    AppUtils.openAppInStore(context, "com.example.openofficeviewer");
                  }
                })
            .build());
    return builder.build();
  }

  /**
   * The feedback and rate items have click actions, but the info item has none and only shows a
   * title and summary.
   */
  private MaterialAboutCard createSupportCard(Context context, int textColor) {
    MaterialAboutCard.Builder builder = new MaterialAboutCard.Builder();
    builder.title(context.getString(StringIds.support_title));

    builder.addItem(
        new MaterialAboutActionItem.Builder()
            .text(context.getString(StringIds.send_feedback))
            .icon(ContextCompat.getDrawable(context, DrawableIds.ic_mail))
            .setOnClickAction(
                new MaterialAboutItemOnClickAction() {
                  @Override
                  public void onClick() {
                    // ACTION_SENDTO with a mailto URI limits the handlers to apps that send to
                    // that address, which is read from string resources.
                    Intent intent =
                        new Intent(
                            Intent.ACTION_SENDTO,
                            Uri.parse("mailto:" + context.getString(StringIds.feedback_email)));
                    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringIds.feedback_subject));

                    // Fills the body format with two arguments: the SDK level as text, such as
                    // "33", and a "maker/model" pair joined by a slash.
                    String footerMessage =
                        String.format(
                            context.getString(StringIds.feedback_body_format),
                            String.valueOf(android.os.Build.VERSION.SDK_INT),
                            android.os.Build.MANUFACTURER + "/" + android.os.Build.MODEL);

                    // startActivity throws ActivityNotFoundException when no app handles the
                    // mailto intent; it is logged, so the tap has no visible effect.
                    try {
                      intent.putExtra(Intent.EXTRA_TEXT, footerMessage);
                      context.startActivity(intent);
                    } catch (Exception e) {
                      Logger.error(e);
                    }
                  }
                })
            .build());

    builder.addItem(
        new MaterialAboutActionItem.Builder()
            .text(context.getString(StringIds.rate_app))
            .icon(ContextCompat.getDrawable(context, DrawableIds.ic_rate))
            .setOnClickAction(
                new MaterialAboutItemOnClickAction() {
                  @Override
                  public void onClick() {
                    // This reads the field rather than the context parameter; both refer to the
                    // same object when the card is built from createMaterialAboutList.
                    AppUtils.openAppInStore(activityContext, "com.example.salesapp");
                  }
                })
            .build());

    builder.addItem(
        new MaterialAboutActionItem.Builder()
            .text(context.getString(StringIds.info_title))
            .subText(context.getString(StringIds.info_summary))
            .icon(ContextCompat.getDrawable(context, DrawableIds.ic_info))
            .build());

    return builder.build();
  }

  /**
   * A single item whose click opens the website through openNtoolsWeb, using the cached activity
   * context.
   */
  private MaterialAboutCard createWebCard(Context context) throws IllegalStateException {
    MaterialAboutCard.Builder nToolsWebCard = new MaterialAboutCard.Builder();
    nToolsWebCard.title(context.getString(StringIds.web_card_title));

    nToolsWebCard.addItem(
        new MaterialAboutActionItem.Builder()
            .text(context.getString(StringIds.visit_website))
            .icon(DrawableIds.ic_web)
            .setOnClickAction(() -> openNtoolsWeb(activityContext))
            .build());

    return nToolsWebCard.build();
  }

  /**
   * Tries a Custom Tab tinted with the toolbar colour first. Only ActivityNotFoundException moves
   * it to a plain ACTION_VIEW browser intent, and a failure there is logged and ignored. Other
   * exceptions from the first attempt are not caught here.
   */
  public static void openNtoolsWeb(Context context) {
    try {
      CustomTabsIntent.Builder customTabsIntent = new CustomTabsIntent.Builder();
      customTabsIntent.setToolbarColor(ContextCompat.getColor(context, ColorIds.toolbar_color));

      CustomTabsIntent intent = customTabsIntent.build();
      intent.launchUrl(context, Uri.parse("http://vendor-apps.example/"));

    } catch (android.content.ActivityNotFoundException e) {
      Logger.error(e);

      try {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("http://vendor-apps.example/"));
        context.startActivity(browserIntent);
      } catch (Exception e1) {
        Logger.error(e1);
      }
    }
  }

  /**
   * The cards are built in one order but listed in another: version, support, apps, web.
   */
  public MaterialAboutList createMaterialAboutList(Context context, int textColorRes) {
    if (activityContext == null) {
      activityContext = getActivity();
    }

    MaterialAboutCard appCard = createVersionCard(activityContext, textColorRes);
    MaterialAboutCard supportCard = createSupportCard(activityContext, textColorRes);
    MaterialAboutCard nToolsWebCard = createWebCard(activityContext);
    MaterialAboutCard appsCard = createAppsCard(activityContext);

    return new MaterialAboutList(appCard, supportCard, appsCard, nToolsWebCard);
  }

  @Override
  protected MaterialAboutList getMaterialAboutList(Context activityContext) {
    int textColor = ColorIds.text_color;
    return createMaterialAboutList(activityContext, textColor);
  }

  @Override
  protected int getTheme() {
    return StyleIds.about_theme;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(MenuIds.about_menu, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // Both branches return true to mark the item as handled. When SalesApp.getIdCount() is zero,
    // only a toast appears and no activity starts. Other item ids go to the superclass.
    if (item.getItemId() == ViewIds.action_other_apps) {
      if (SalesApp.getIdCount() == 0) {
        ToastFactory.show(activityContext, StringIds.no_apps_message);
        return true;
      }

      Intent intent = new Intent(activityContext, DisAppsActivity.class);
      activityContext.startActivity(intent);

      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }
}
