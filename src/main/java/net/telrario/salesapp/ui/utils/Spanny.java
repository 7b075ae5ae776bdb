/*
 * Builds styled text by appending strings with spans that cover exactly the appended range;
 * spanText uses it to make one coloured, optionally bold run.
 */
package net.telrario.salesapp.ui.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/** A SpannableStringBuilder that appends text with its spans. */
public class Spanny extends SpannableStringBuilder {

    /** Appends the text with every span over it; a null text appends nothing. */
    public Spanny append(String text, Object... spans) {
        if (text == null) return this;
        // start is taken before appending, so the spans cover only the new text: appending "ab"
        // after "xyz" spans 3 to 5.
        int start = length();
        append(text);
        for (Object span : spans) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later outside these spans.
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** The text in the colour, and bold when asked. */
    public static CharSequence spanText(String text, int color, boolean bold) {
        // A null text gives an empty builder, because append returns early.
        Spanny spanny = new Spanny();
        if (bold) {
            return spanny.append(text, new ForegroundColorSpan(color), new StyleSpan(Typeface.BOLD));
        }
        return spanny.append(text, new ForegroundColorSpan(color));
    }
}
