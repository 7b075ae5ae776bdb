/*
 * Converts between the store's time texts and dates. toDate tries three shapes in turn (a
 * Timestamp text, a plain run of digits, then the UTC pattern text) and returns null for anything
 * else. parseTimestamp writes the date back in the UTC pattern, and formatTime writes it in the
 * device's locale and zone. Each call makes a new SimpleDateFormat, so no instance is shared
 * between threads.
 */
package net.telrario.salesapp.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Times of the document store: kept as UTC text in the pattern of utcFormat(). */
public final class TimeUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern STORE_TIMESTAMP = Pattern.compile("Timestamp\\(seconds=(-?\\d+), nanoseconds=(\\d+)\\)");

    private TimeUtil() {
    }

    /** The stored time's format: UTC, "yyyy-MM-dd HH:mm:ss". */
    public static DateFormat utcFormat() {
        // Locale.US keeps the digits and separators the same whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** The current local time. */
    public static String localNow() {
        // No zone is set, so this uses the device's default time zone, unlike utcNow.
        return new SimpleDateFormat(PATTERN, Locale.US).format(new Date());
    }

    /** The current UTC time. */
    public static String utcNow() {
        return utcFormat().format(new Date());
    }

    /**
     * Reads a store timestamp: a store Timestamp's text, epoch seconds or milliseconds, or text
     * already in utcFormat()'s pattern. Returns it in utcFormat()'s pattern, or "" when it is none
     * of those.
     */
    public static String parseTimestamp(String timestamp) {
        Date date = toDate(timestamp);
        return date == null ? "" : utcFormat().format(date);
    }

    /** The store timestamp as local text for display, or "" when it cannot be read. */
    public static String formatTime(String timestamp) {
        Date date = toDate(timestamp);
        return date == null ? "" : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }

    private static Date toDate(String timestamp) {
        if (timestamp == null) return null;
        // Surrounding spaces are trimmed, so " 1234567890 " still reads as seconds.
        String text = timestamp.trim();
        try {
            Matcher matcher = STORE_TIMESTAMP.matcher(text);
            if (matcher.matches()) {
                // Seconds times 1000, plus the nanoseconds cut down to whole milliseconds:
                // seconds=12 with nanoseconds=345678901 gives 12345 ms.
                return new Date(Long.parseLong(matcher.group(1)) * 1000L + Long.parseLong(matcher.group(2)) / 1000000L);
            }
            // Only unsigned digits match, so a plain negative number fails here and in the parse
            // below, and the result is null. A run of digits too long for a long throws and is
            // caught.
            if (text.matches("\\d+")) {
                long value = Long.parseLong(text);
                // Ten digits or fewer are seconds (until the year 2286), longer ones milliseconds.
                return new Date(text.length() <= 10 ? value * 1000L : value);
            }
            // Anything else must match the UTC pattern, or parse throws and null is returned.
            return utcFormat().parse(text);
        } catch (Exception e) {
            return null;
        }
    }
}
