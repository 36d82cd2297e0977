/*
 * Logs under one tag, putting the bracketed parts given at construction in front of each message
 * and applying format arguments with Locale.US. Debug output depends on the lowest level
 * Log.isLoggable reported when the logger was built; warn and error always write.
 */
package logging;

import android.util.Log;

import tagging.TagFormatter;

import java.util.Locale;

public class TaggedLogger {
    private final String tag;
    private final String prefix;

    public TaggedLogger(String tag, String... parts) {
        final int size = parts.length;
        if (size == 0) {
            prefix = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (int i = 0; i < size; i++) {
                String part = parts[i];
                // The builder has length 1 after '[', so a comma goes before every part after the
                // first non-empty one. Example: a, b gives "[a,b] ", while "" then b gives "[b] ".
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(part);
            }
            builder.append("] ");
            prefix = builder.toString();
        }
        this.tag = tag;
        this.tagFormatter = new TagFormatter(tag);
        // lowest loggable level, or 8 when nothing is loggable
        int level;
        // Levels run from 2 (VERBOSE) to 7 (ASSERT). They are checked once, so later changes to
        // the tag's log property do not affect this logger.
        for (level = 2; level <= 7 && !Log.isLoggable(tag, level); level++) {
        }
        minLevel = level;
    }

    private final int minLevel;
    private final TagFormatter tagFormatter;

    public void debug(String format, Object... args) {
        if (isLoggable(Log.DEBUG)) {
            final String msg = formatMessage(format, args);
            Log.d(tag, msg);
        }
    }
    public void error(String format, Object... args) {
        final String msg = formatMessage(format, args);
        Log.e(tag, msg);
    }

    protected String formatMessage(String format, Object... args) {
        String formatted;
        // With no arguments the format string is used as is, so a literal % in it is not parsed
        // and cannot throw.
        if (args != null && args.length > 0) {
            formatted = String.format(Locale.US, format, args);
        } else {
            formatted = format;
        }
        return prefix.concat(formatted);
    }

    public boolean isLoggable(int level) {
        // Example: minLevel 4 (INFO) makes DEBUG (3) fail, so debug writes nothing.
        return minLevel <= level;
    }

    public void warn(String format, Object... args) {
        final String msg = formatMessage(format, args);
        Log.w(tag, msg);
    }
}
