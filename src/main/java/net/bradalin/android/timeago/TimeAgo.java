/*
 * Turns a millisecond timestamp into a localized relative-time phrase by measuring it against the
 * current clock. format takes the absolute gap, picks a size bucket through a chain of thresholds,
 * and fetches a fixed string or a plural resource for it. It then wraps the phrase in the optional
 * prefix and suffix resources. formatDate passes a Date's millisecond value to format. The Context
 * given to the constructor supplies the resources on every call.
 */
package net.bradalin.android.timeago;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import java.util.Date;

public class TimeAgo {
    protected Context context;
    
    /**
     * Create a new TimeAgo formatter.
     * @param context You need the Context to get localized strings
     */
    public TimeAgo(Context context) {
        this.context = context;
    }

    @SuppressLint("StringFormatInvalid")
	public String format(long timeInMillis) {
        // Past times give a positive gap and future times a negative one; the later Math.abs makes
        // both read the same.
        long diff = (new Date()).getTime() - timeInMillis;

        Resources res = this.context.getResources();
        String prefix = res.getString(R.Strings.prefix);
        String suffix = res.getString(R.Strings.suffix);

        String words = null;

        // The long is divided by 1000 before it becomes a double, so seconds are whole: 1999 ms
        // gives 1.0, not 1.999.
        double seconds = Math.abs(diff) / 1000;
        double minutes = seconds / 60;
        double hours = minutes / 60;
        double days = hours / 24;
        double years = days / 365;

        if (seconds < 45) {
            words = res.getString(R.Strings.seconds, Integer.valueOf((int) Math.round(seconds)));
        } else if (seconds < 90) {
            words = res.getString(R.Strings.aMinute, 1);
        } else if (minutes < 45) {
            words = res.getQuantityString(R.Plurals.minutes, (int) Math.round(minutes), Integer
                    .valueOf((int) Math.round(minutes)));
        } else if (minutes < 90) {
            words = res.getString(R.Strings.anHour, 1);
        } else if (hours < 24) {
            // Example: 100 minutes fails the minutes < 90 test, and hours = 1.67 rounds to 2, so
            // the plural hours form gets 2.
            words = res.getQuantityString(R.Plurals.hours, (int) Math.round(hours), Integer
                    .valueOf((int) Math.round(hours)));
        } else if (hours < 42) {
            words = res.getString(R.Strings.aDay, 1);
        } else if (days < 30) {
            words = res.getQuantityString(R.Plurals.days, (int) Math.round(days), Integer
                    .valueOf((int) Math.round(days)));
        } else if (days < 45) {
            words = res.getString(R.Strings.aMonth, 1);
        } else if (days < 365) {
            // Months are counted as 30 days: 200 days gives 6.67, which rounds to 7.
            words = res.getQuantityString(R.Plurals.months, (int) Math.round(days / 30), Integer
                    .valueOf((int) Math.round(days / 30)));
        } else if (years < 1.5) {
            words = res.getString(R.Strings.aYear, 1);
        } else {
            // Example: 800 days gives 2.19 years, which rounds to 2.
            words = res.getQuantityString(R.Plurals.years, (int) Math.round(years), Integer
                    .valueOf((int) Math.round(years)));
        }
        
        StringBuilder text = new StringBuilder();
        // An empty prefix adds no leading space, and the suffix is handled the same way.
        if (prefix != null && prefix.length() > 0) {
            text.append(prefix);
            text.append(" ");
        }
        text.append(words);
        if (suffix != null && suffix.length() > 0) {
            text.append(" ");
            text.append(suffix);
        }

        return text.toString().trim();
    }

    public String formatDate(Date date) {
        return format(date.getTime());
    }
}
