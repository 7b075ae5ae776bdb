/*
 * Applies a title, an optional subtitle and the up button to an action bar, and does nothing when
 * the bar is null, as it is for an activity without one.
 */
package net.telrario.salesapp.ui.utils;

import androidx.appcompat.app.ActionBar;

/** Sets the action bar's title, subtitle and up button. */
public final class ActionBarUtil {

    private ActionBarUtil() {
    }

    /**
     * This plain form leaves any subtitle and colour already set untouched.
     */
    public static void setActionBarTitle(ActionBar actionBar, String title, boolean showHomeAsUp) {
        if (actionBar == null) return;
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Title and subtitle in the text colour; an empty subtitle removes it. */
    public static void setActionBarTitle(ActionBar actionBar, String title, String subtitle, int textColor, boolean showHomeAsUp) {
        if (actionBar == null) return;
        // Both texts go through Spanny.spanText without bold, so each carries a
        // ForegroundColorSpan of textColor.
        actionBar.setTitle(Spanny.spanText(title, textColor, false));
        actionBar.setSubtitle(subtitle == null || subtitle.isEmpty() ? null : Spanny.spanText(subtitle, textColor, false));
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
