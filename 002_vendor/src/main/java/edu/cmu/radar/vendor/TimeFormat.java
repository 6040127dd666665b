/*
 * Converts stored 24-hour H:mm or HH:mm times into 12-hour display text and builds HTML option
 * lists of half-hour slots. getTimeOptions turns each bound into a half-hour index with parseHour
 * and walks every index between them. It rebuilds each index as a zero-padded time for the option
 * value and passes that through format to get the option label.
 */
package edu.cmu.radar.vendor;

import java.util.Formatter;
import java.util.regex.Pattern;

@SuppressWarnings({"ALL"})
public class TimeFormat {
    public static final String expr = "\\d{1,2}:\\d{2}";
    public static final Pattern pattern = Pattern.compile(expr);

    /**
     * Format the saved time string for display.
     *
     * @param time 24-hour format, i.e. 13:45
     * @return 12-hour format, i.e. 01:45pm
     */
    public static String format(String time) {
        if (time == null || time.length() == 0) {
            return "";
        }

        // Text that fails the pattern, such as "1:5" or "13:45:00", is returned unchanged below.
        if (pattern.matcher(time).matches()) {
            StringBuilder builder = new StringBuilder(time.length() + 2);
            int index = time.indexOf(":");
            String hourStr = time.substring(0, index);
            int hour = Integer.parseInt(hourStr);
            String suffix;
            // Hour 12 keeps its number and gets "pm", and hours 13 and up drop by twelve, so
            // "13:45" gives "01:45pm". Hour 0 stays 0 and is padded, so "0:30" gives "00:30am".
            if (hour >= 12) {
                suffix = "pm";
                if (hour > 12) {
                    hour -= 12;
                }
            } else {
                suffix = "am";
            }

            if (hour < 10) {
                hourStr = "0" + hour;
            }

            builder.append(hourStr).append(":")
                    .append(time.substring(index + 1)).append(suffix);
            return builder.toString();
        }

        return time;
    }

    public static String getTimeOptions(String startTime, String endTime,
                                        boolean preSelected) {
        if (startTime == null || endTime == null) {
            // A missing bound yields null rather than an option list, while a present but
            // malformed bound throws.
            return null;
        }
        if (!pattern.matcher(startTime).matches()
                || !pattern.matcher(endTime).matches()) {
            throw new IllegalArgumentException("The param of startTime and " +
                    "endTime should be in the form of HH:mm.");
        }

        int startHour = parseHour(startTime);
        int endHour = parseHour(endTime);
        System.out.println(startHour + ": " + endHour);

        StringBuilder buf = new StringBuilder();
        if (preSelected) {
            buf.append("<option value=\"\">---------------</option>\n");
        } else {
            buf.append("<option value=\"\">Please make a selection</option>\n");
        }

        Formatter fmt = new Formatter(buf);
        // Bounds are inclusive. "09:00" to "10:30" is indexes 18 to 21 and yields 09:00, 09:30,
        // 10:00 and 10:30 after the placeholder option. A start after the end leaves only the
        // placeholder.
        for (int i = startHour; i <= endHour; i++) {
            int hour = i / 2;

            StringBuilder timeBuf = new StringBuilder(10);
            if (hour < 10) {
                timeBuf.append("0");
            }
            timeBuf.append(hour).append(":");
            if (i % 2 == 0) {
                timeBuf.append("00");
            } else {
                timeBuf.append("30");
            }
            String time = timeBuf.toString();
            String fmtTime = format(time);
            fmt.format("<option value=\"%s\">%s</option>\n", time, fmtTime);
        }

        return buf.toString();
    }

    private static int parseHour(String time) {
        int index = time.indexOf(":");
        int hour = Integer.parseInt(time.substring(0, index));
        hour *= 2;

        // Any minutes other than 30 count as the whole hour, so "14:45" maps to index 28, the same
        // as "14:00".
        if (time.endsWith("30")) {
            hour++;
        }
        return hour;
    }
}
