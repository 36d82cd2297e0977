/*
 * Turns epoch milliseconds and date texts into LocalDate values, epoch days or formatted strings,
 * using the default locale and time zone and one shared INSTANCE. epochDayOf formats millis as
 * yyyy-MM-dd and passes the text to parseDate, so it shares that method's fallback to today. No
 * method keeps state, and each call builds its own SimpleDateFormat.
 */
package app.date;

import java.time.LocalDate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {

    public static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {}

    /** Parses a date text; falls back to today when the text cannot be parsed. */
    public final LocalDate parseDate(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        LocalDate localDate;
        try {
            // SimpleDateFormat.parse reads from the start of the text and ignores anything left
            // over, so the eleventh character is dropped; because the parser is lenient, an
            // out-of-range day or month rolls forward before the round trip gives a ten-character
            // ISO text.
            if (text.length() == 11) {
                // An 11-character text is first read by SimpleDateFormat, and the resulting millis
                // are formatted back.
                String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text).getTime()));
                localDate = LocalDate.parse(format);
            } else {
                // Any other length must be a strict ISO yyyy-MM-dd text, or LocalDate.parse
                // throws.
                localDate = LocalDate.parse(text);
            }
            Intrinsics.checkNotNull(localDate);
            return localDate;
        } catch (Exception e) {
            // Every parse failure ends here and returns the current date, so a caller cannot tell
            // bad input from today.
            LocalDate now = LocalDate.now();
            Intrinsics.checkNotNull(now);

            return now;
        }
    }

    public final long epochDayOf(long millis) {
        // The day is taken in the default time zone: millis 0 gives epoch day -1 in a zone behind
        // UTC, and 0 in UTC or a zone ahead of it.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return parseDate(format).toEpochDay();
    }

    public final String formatTime(long millis, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        String format = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        // Every case-sensitive "_111" in the output becomes "de"; an invalid pattern throws from
        // the SimpleDateFormat constructor and is not caught.
        return kotlin.text.StringsKt.replace(format, "_111", "de", false);
    }
}
