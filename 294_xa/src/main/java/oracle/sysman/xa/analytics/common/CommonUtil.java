/*
 * Static helpers for the analytics code. Most handle time strings of the form
 * yyyy-MM-dd'T'HH:mm:ss followed by a +HH:MM offset, and all of them parse and print through one
 * shared formatter. With it they compare two times, step back by a period, measure a gap in days,
 * and cut a range into consecutive weekly or hourly blocks. The rest print arrays, lists and maps
 * with password values masked, look up localized messages, and check target types against the
 * supported list. One more reads a host's ARUID property from the repository over a connection
 * supplied by the caller.
 */
package oracle.sysman.xa.analytics.common;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

public class CommonUtil {
    private static Logger s_log = Logger.getLogger(CommonUtil.class);
    public static final String NOW = "NOW";
    public static final String HOUR = "HOUR";
    public static final String YEAR = "YEAR";
    public static final String MONTH = "MONTH";
    public static final String WEEK = "WEEK";
    public static final String DAY = "DAY";
    public static final String SECOND = "SECOND";
    public static String XA_TGT_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";
    /**
     * A zero offset prints as "+00:00" rather than "Z". Parsing expects the offset in +HH:MM form,
     * so a string without one throws DateTimeParseException.
     */
    public static DateTimeFormatter XA_DATE_TIME_FORMATTER = new DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
            .appendOffset("+HH:MM", "+00:00")
            .toFormatter();

    public static final String[] EmptyStrArray = new String[0];
    public static final String[] SURPPORTED_ETL_TGT_TYPES = new String[]{
            "oracle_dbmachine",
            "oracle_exadata_infrastructure",
            "oracle_oci_exadata_cloud_service"
    };

    public static boolean isNullorEmpty(String value) {
        return (value == null) || (value.trim().length() == 0);
    }

    /**
     * Return the local time in string for a timezone offset in format of "+5:30".
     */
    public static String getCurrentTimeStrForOffset(String timeZoneOffset) {
        // An offset such as "+5:30" becomes the ID "GMT+5:30". TimeZone.getTimeZone falls back to
        // GMT for an ID it cannot parse, so a bad offset yields the current GMT time instead of an
        // error.
        TimeZone tz = TimeZone.getTimeZone("GMT" + timeZoneOffset);
        OffsetDateTime currentTime = OffsetDateTime.now(ZoneId.of(tz.getID()));
        String currentTimeStr = currentTime.format(getDateTimeFormatter());
        return currentTimeStr;
    }

    /**
     * Return the timezone offset for a timezone name like Asia/Shanghai
     */
    public static String getTimezoneOffset(String timezoneName) {
        TimeZone tz = TimeZone.getTimeZone(timezoneName);
        Calendar cal = GregorianCalendar.getInstance(tz);
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

        // Integer division truncates toward zero. For -3.5 hours (-12600000 ms) the hours come out
        // as -3 and the minutes as -210 % 60 = -30; both are made absolute and the sign is added
        // next, giving "-03:30". The offset is the one in force now, so daylight saving time is
        // included.
        String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
        offset = (offsetInMillis >= 0 ? "+" : "-") + offset;

        return offset;
    }


    /**
     * Blank strings are skipped, so the result holds 0, 1 or 2 dates in argument order. With one
     * date the caller must check the strings again to know which argument it came from, as the
     * comparison methods below do.
     */
    public static OffsetDateTime[] parseDates(String time1, String time2) throws Exception {
        if (isNullorEmpty(time1) && isNullorEmpty(time2)) {
            return new OffsetDateTime[0];
        }
        String[] times = new String[]{time1, time2};
        List<OffsetDateTime> list = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            if (!isNullorEmpty(times[i])) {
                list.add(OffsetDateTime.parse(times[i], getDateTimeFormatter()));
            }
        }
        return list.toArray(new OffsetDateTime[0]);
    }

    /**
     * Returns one of the input strings unchanged, not a reformatted one. Equal instants return
     * time2, and two blank inputs return "".
     */
    public static String getBiggerDateStr(String time1, String time2) throws Exception {
        OffsetDateTime[] dates = parseDates(time1, time2);
        if (dates.length == 0) {
            return "";
        }
        if (dates.length == 1) {
            return isNullorEmpty(time1) ? time2 : time1;
        }
        if (dates[0].isAfter(dates[1])) {
            return time1;
        } else {
            return time2;
        }
    }

    /**
     * Same rules as getBiggerDateStr, but the earlier instant is chosen. Equal instants again
     * return time2.
     */
    public static String getSmallerDateStr(String time1, String time2) throws Exception {
        OffsetDateTime[] dates = parseDates(time1, time2);
        if (dates.length == 0) {
            return "";
        }
        if (dates.length == 1) {
            return isNullorEmpty(time1) ? time2 : time1;
        }
        if (dates[0].isBefore(dates[1])) {
            return time1;
        } else {
            return time2;
        }
    }

    /**
     * Returns the `DateTimeFormatter` instance representing the time format string.
     */
    public static DateTimeFormatter getDateTimeFormatter() {
        return XA_DATE_TIME_FORMATTER;
    }

    /**
     * Returns a time string with some days before time1.
     *
     * @return time string
     */
    public static String getDateWithDifference(int diff, String time) throws ParseException {
        // A negative diff moves the date forward. Parse failures surface as the unchecked
        // DateTimeParseException, not the declared ParseException.
        DateTimeFormatter formatter = getDateTimeFormatter();
        OffsetDateTime originalDate = OffsetDateTime.parse(time, formatter);
        OffsetDateTime newDate = originalDate.minusDays(diff);
        String formattedDate = newDate.format(formatter);
        return formattedDate;
    }

    public static double getDifferenceInDays(String time1, String time2) throws Exception {
        DateTimeFormatter df = getDateTimeFormatter();
        // Parsing into LocalDateTime reads the offset but drops it, so the gap is between
        // wall-clock times. Times 36 hours apart give 129600000 / 86400000 = 1.5, and the result
        // is negative when time2 is earlier.
        LocalDateTime d1 = LocalDateTime.parse(time1, df);
        LocalDateTime d2 = LocalDateTime.parse(time2, df);

        Duration dur = Duration.between(d1, d2);
        long diff = dur.toMillis();

        double diffDays = (diff * 1.0 / (24 * 60 * 60 * 1000));
        return diffDays;
    }

    /**
     * Returns consecutive pairs in which each end equals the next start, and the last block is cut
     * at dEnd. A 17-day range gives blocks of 7, 7 and 3 days. The result is empty when dStart is
     * not before dEnd.
     */
    public static Collection<String[]> splitCollectionRangeToWeeklyBlocks(String dStart, String dEnd) {
        DateTimeFormatter formatter = getDateTimeFormatter();
        Collection<String[]> dates = new ArrayList<>();
        OffsetDateTime start = OffsetDateTime.parse(dStart, formatter);
        OffsetDateTime end = OffsetDateTime.parse(dEnd, formatter);
        if (!start.isBefore(end)) {
            return dates;
        }

        while (start.isBefore(end)) {
            String[] dar = new String[2];
            dar[0] = start.format(formatter);
            OffsetDateTime currentEnd = start.plusWeeks(1);

            if (currentEnd.isAfter(end)) {
                currentEnd = end;
            }

            dar[1] = currentEnd.format(formatter);
            // Skips a pair whose two ends format to the same text.
            if (!dar[0].equalsIgnoreCase(dar[1])) {
                dates.add(dar);
            }

            start = currentEnd;
        }
        return dates;
    }

    /**
     * Same scheme as the weekly split, with blocks of hourlyBlocks hours: a 5-hour range with 2
     * gives 2, 2 and 1 hours. hourlyBlocks must be above zero, since each pass moves start forward
     * by that many hours.
     */
    public static Collection<String[]> splitCollectionRangeToHourBlocks(
            int hourlyBlocks,
            String dFrom,
            String dTo) {

        DateTimeFormatter formatter = getDateTimeFormatter();
        OffsetDateTime start = OffsetDateTime.parse(dFrom, formatter);
        OffsetDateTime end = OffsetDateTime.parse(dTo, formatter);

        Collection<String[]> dates = new ArrayList<>();
        if (!start.isBefore(end)) {
            return dates;
        }

        while (start.isBefore(end)) {
            String s = start.format(formatter);
            String e = end.format(formatter);

            String[] dar = new String[2];
            dar[0] = start.format(formatter);
            OffsetDateTime currentEnd = start.plusHours(hourlyBlocks);

            if (currentEnd.isAfter(end)) {
                currentEnd = end;
            }

            dar[1] = currentEnd.format(formatter);
            if (!dar[0].equalsIgnoreCase(dar[1])) {
                dates.add(dar);
            }

            start = currentEnd;
        }
        return dates;
    }

    /**
     * A null list gives "". Otherwise elements are joined with ", ".
     */
    public static String printList(List<String> s) {
        if (s == null) {
            return "";
        }
        String str = s.stream()
                .map(i -> i.toString())
                .collect(Collectors.joining(", "));
        return str;
    }

    /**
     * Null elements are skipped and the rest are joined with ':':
     * {null,"b"} gives "b", while {"a",null,"c"} gives "a:c".
     */
    public static String printArray(Object[] arr) {
        String str = "";
        if (arr != null) {
            for (int i = 0; i < arr.length; i++) {
                if (arr[i] != null) {
                    if (str.isEmpty()) {
                        str += arr[i].toString();
                    } else {
                        str += ":" + arr[i].toString();
                    }
                }
            }
        }
        return str;
    }

    /**
     * Pad a string with some spaces which is used for displaying map content
     */
    public static String getPaddedLabel(String s, int labelWidth) {
        // ("ab", 5) gives "ab   ". A string already labelWidth or longer is returned as is.
        StringBuilder sb = new StringBuilder();
        if (s.length() < labelWidth) {
            sb.append(s);
            while (sb.length() < labelWidth) {
                sb.append(" ");
            }
            return sb.toString();
        } else {
            return s;
        }
    }

    /**
     * Output follows the map's own iteration order, and null keys are skipped. Keys named password
     * or pwd, in any case, have their value shown as "******".
     */
    public static String printMap(Map<Object, Object> m) {
        StringBuffer sb = new StringBuffer();
        for (Object key : m.keySet()) {
            if (key == null)
                continue;
            String value;
            if ("password".equalsIgnoreCase(key.toString())
                    || "pwd".equalsIgnoreCase(key.toString())) {
                value = "******";
            } else {
                value = m.get(key).toString();
            }
            sb.append(key.toString()).append(" : ").append(value).append("\n");
        }
        return sb.toString();
    }

    public static String printMap(Map<String, String> m, String indent) {
        StringBuffer sb = new StringBuffer();
        // The longest key sets the label width so that every " : " lines up. With keys "id" and
        // "name", both labels are four characters wide.
        int maxLabelLength = 0;
        for (String key : m.keySet()) {
            if (key.length() > maxLabelLength) {
                maxLabelLength = key.length();
            }
        }
        for (String key : m.keySet()) {
            if (key == null)
                continue;
            String value;
            if ("password".equalsIgnoreCase(key.toString())
                    || "pwd".equalsIgnoreCase(key.toString())) {
                value = "******";
            } else {
                value = m.get(key).toString();
            }
            sb.append(indent).append(getPaddedLabel(key, maxLabelLength)).append(" : ").append(value).append("\n");
        }
        return sb.toString();
    }

    /**
     * Get the message from the GEF msg property file without any parameter
     *
     * @param key : key for the message
     * @return : De-referenced string of the message from GEF msg property file
     */
    public static String getGefMsg(String key) {
        return getGefMsg(key, new String[0]);
    }

    /**
     * Get the message from the GEF msg property file with one parameter
     *
     * @param key   : key for the message
     * @param param : parameter used in the message
     * @return : De-referenced string of the message from GEF msg property file
     */
    public static String getGefMsg(String key, String param) {
        return getGefMsg(key, new String[]{param});
    }

    /**
     * Get the message from the GEF msg property file
     *
     * @param key    : key for the message
     * @param params : parameters used in the message
     * @return : De-referenced string of the message from GEF msg property file
     */
    public static String getGefMsg(String key, String[] params) {
        String msg = null;
        // The bundle is loaded outside the try, so a missing bundle throws
        // MissingResourceException. Only a failed key lookup or failed formatting falls back to
        // returning the key itself. Parameters fill placeholders such as {0}.
        ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.xa.analytics.gef.XaWhGefMsg",
                EMExecutionContext.getExecutionContext().getLocale());
        try {
            if (params != null && params.length > 0) {
                msg = MessageFormat.format(rb.getString(key), params);
            } else {
                msg = rb.getString(key);
            }
        } catch (Exception e) {
            msg = key;
        }
        return msg;
    }

    /**
     * Finds the named target, joins to the target named after its host, and reads that host
     * target's ARUID property. The name is bound as a parameter.
     */
    public static final String GET_TARGET_ARUID = "select p.property_value from sysman.mgmt_target_properties p, sysman.mgmt_targets t1, sysman.mgmt_targets t2 " +
            "where t1.target_name = ? " +
            "and t1.host_name = t2.target_name " +
            "and t2.target_guid = p.target_guid " +
            "and p.property_name = 'ARUID'";

    public static String getTargetARUID(Connection repConn, String targetName) throws SQLException {
        // Returns null without querying when the connection or name is missing. Null also comes
        // back when no row matches, and only the first row is read.
        if (repConn == null || targetName == null || targetName.length() == 0) {
            return null;
        }

        String aruID = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            ps = repConn.prepareStatement(GET_TARGET_ARUID);
            ps.setString(1, targetName);

            rs = ps.executeQuery();

            if (rs.next()) {
                aruID = rs.getString(1);
            }
        } finally {
            // The statement and result set are closed on both success and SQLException. The
            // connection stays open and belongs to the caller.
            JDBCUtil.close(ps, rs);
        }

        return aruID;
    }

    public static final String WINDOW_OS_CODE = "223";
    public static final String OS_WINDOW = "window";
    public static final String OS_UNIX = "unix";


    public static String[] parseString(String str, String s) {
        if (str == null || str.trim().length() == 0) {
            return new String[0];
        }

        // s is a regular expression, so separators such as "." or "|" must be escaped. Trailing
        // empty fields are dropped.
        String[] inputcols = str.trim().split(s);
        return inputcols;
    }

    public static Timestamp getTimeStamp(String time1) throws Exception {
        OffsetDateTime d = OffsetDateTime.parse(time1, getDateTimeFormatter());

        // Only whole seconds are kept, and the Timestamp marks the same instant whatever offset
        // the string carries.
        return new Timestamp(d.toEpochSecond() * 1000);
    }

    public static Map<String, String> getTgtTypeLabels(Set<String> types) {
        Map<String, String> labelMap = new HashMap<>();
        types.forEach((x -> {
            String s = labelMap.put(x, TargetMetricUtil.getLocalizedTargetTypeLabel(x));
        }));
        return labelMap;
    }

    /**
     * The match ignores case, and t must not be null.
     */
    public static boolean isSupportedXawhTgts(String t) {
        for (String s : SURPPORTED_ETL_TGT_TYPES) {
            if (t.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    public static String getCurrentTimeStr(String timeZoneName) {
        // timeZoneName may be a region ID or an offset form accepted by ZoneId.of. An unknown name
        // throws DateTimeException.
        OffsetDateTime currentTime = OffsetDateTime.now(ZoneId.of(timeZoneName));
        String currentTimeStr = currentTime.format(getDateTimeFormatter());
        return currentTimeStr;
    }

    public static String getFormattedPreviousDate(
            String currentTime,
            String type,
            int diff) {
        String proc = "getFormattedPreviousDate";

        OffsetDateTime now = OffsetDateTime.parse(currentTime, getDateTimeFormatter());

        type = type.toUpperCase();

        OffsetDateTime newDate = now;
        // SECOND subtracts exactly one second and ignores diff, and NOW leaves the time as is. An
        // unknown type also leaves it unchanged, so the input comes back reformatted. HOUR with
        // diff 3 gives a time three hours earlier.
        switch (type) {
            case NOW:
                newDate = now;
                break;
            case SECOND:
                newDate = now.minusSeconds(1);
                break;
            case HOUR:
                newDate = now.minusHours(diff);
                break;
            case YEAR:
                newDate = now.minusYears(diff);
                break;
            case MONTH:
                newDate = now.minusMonths(diff);
                break;
            case WEEK:
                newDate = now.minusWeeks(diff);
                break;
            case DAY:
                newDate = now.minusDays(diff);
                break;
        }

        String returnDateStr = newDate.format(getDateTimeFormatter());

        return returnDateStr;
    }


    /**
     * A negative delta moves the time forward, and the result keeps the input's offset.
     */
    public static String getPreviousNMinutesForTime(String time, int timeDeltaInInMinutes) {
        DateTimeFormatter formatter = getDateTimeFormatter();
        OffsetDateTime dTime = OffsetDateTime.parse(time, formatter);
        OffsetDateTime newTime = dTime.minusMinutes(timeDeltaInInMinutes);

        return newTime.format(formatter);
    }
}
