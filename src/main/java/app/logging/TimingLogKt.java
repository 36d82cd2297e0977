/*
 * Formats nanosecond durations as short right-aligned text in µs, ms or s, and writes one FINE log
 * line per timed action through the shared app logger. The line holds the target's log name, a
 * padded message and the action's formatted duration.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.logging.Logger;

public abstract class TimingLogKt {
    /**
     * The duration is in nanoseconds, since dividing by 1000 yields microseconds.
     */
    public static final String formatDuration(long duration) {
        String value;
        StringBuilder sb;
        String unit;
        // Negative values subtract half a unit before dividing, so Java's truncation toward zero
        // rounds them away from zero. For example, -1,499,999 goes to (-1,999,999)/1,000,000 = -1
        // ms.
        if (duration <= -999500000) {
            value = String.valueOf((duration - 500000000) / 1000000000);
            sb = new StringBuilder();
            sb.append(value);
            unit = " s ";
        } else if (duration <= -999500) {
            value = String.valueOf((duration - 500000) / 1000000);
            sb = new StringBuilder();
            sb.append(value);
            unit = " ms";
        } else if (duration <= 0) {
            // Zero lands here: (0 - 500) / 1000 truncates to 0, giving "0 µs".
            value = String.valueOf((duration - 500) / 1000);
            sb = new StringBuilder();
            sb.append(value);
            unit = " \u00b5s";
        } else {
            // The thresholds sit half a unit below 1000 so rounding never prints 1000 of the
            // smaller unit. 999,499 gives 999 µs, while 999,500 gives (999,500 + 500,000) /
            // 1,000,000 = 1 ms.
            if (duration >= 999500) {
                if (duration < 999500000) {
                    value = String.valueOf((duration + 500000) / 1000000);
                    sb = new StringBuilder();
                    sb.append(value);
                    unit = " ms";
                } else {
                    value = String.valueOf((duration + 500000000) / 1000000000);
                    sb = new StringBuilder();
                    sb.append(value);
                    // The trailing space makes " s " as wide as " ms" and " µs".
                    unit = " s ";
                }
            } else {
                value = String.valueOf((duration + 500) / 1000);
                sb = new StringBuilder();
                sb.append(value);
                unit = " \u00b5s";
            }
        }
        sb.append(unit);
        String text = sb.toString();
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // %6s pads on the left to width 6, so "5 ms" becomes "  5 ms"; longer text is not cut.
        String format = String.format("%6s", Arrays.copyOf(new Object[]{text}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    private static final void writeLog(TimedAction timedAction, LogTarget logTarget, String message) {
        Logger logger = AppLogHolder.INSTANCE.getLogger();
        String logName = logTarget.getLogName();
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // The message is left-justified in 22 characters so the durations line up across log
        // lines.
        String format = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        logger.fine(logName + " " + format + ": " + timedAction.getFormattedDuration());
    }

    public static final void logLine(TimedAction timedAction, LogTarget logTarget, String logName) {
        // The third argument is the message text, not the target's log name.
        writeLog(timedAction, logTarget, logName);
    }
}
