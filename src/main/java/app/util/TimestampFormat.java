/*
 * Holds one SimpleDateFormat that writes year-month-day and 24-hour time to the second.
 */
package app.util;

import java.text.SimpleDateFormat;

public final class TimestampFormat {

    public final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
