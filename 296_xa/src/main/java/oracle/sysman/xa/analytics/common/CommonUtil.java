/*
 * Static helpers shared by the analytics code: blank checks, time-zone offsets, comparison of
 * timestamps held as strings, joining and aligned printing of arrays and maps with password
 * masking, localized message lookup, a repository query for a target host's ARUID property, and a
 * check of supported target types. The date helpers all parse with one pattern carrying an
 * explicit UTC offset, and hand back the caller's own strings rather than reformatted ones. Beyond
 * constants, no state is kept between calls.
 */
package oracle.sysman.xa.analytics.common;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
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
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

public class CommonUtil {

    /**
     * The XXX part reads offsets written like "+02:00" or "Z", so strings from different zones
     * compare as true instants.
     */
    private static String XA_TGT_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";
    /**
     * Shared zero-length array used as a default wherever an empty column or key list is needed.
     */
    public final static String[] EmptyStrArray = new String[0];

    /**
     * Finds the host that the named target runs on (t1.host_name matched to t2's name) and reads
     * that host's ARUID property, not the target's own.
     */
    public static final String GET_TARGET_ARUID
            = "select p.property_value from sysman.mgmt_target_properties p, sysman.mgmt_targets t1, " +
            "sysman.mgmt_targets t2 where t1.target_name = ? and t1.host_name = t2.target_name and " +
            "t2.target_guid = p.target_guid and p.property_name = 'ARUID'";

    public static final String WINDOW_OS_CODE = "223";
    public static final String OS_WINDOW = "window";
    public static final String OS_UNIX = "unix";

    public static boolean isNullorEmpty(String value) {
        // Whitespace-only text counts as empty.
        return value == null || value.trim().length() == 0;
    }

    /**
     * Uses the zone's offset at the current moment, so daylight saving changes the result; unknown
     * zone names fall back to GMT under TimeZone.getTimeZone, giving "+00:00".
     */
    public static String getTimezoneOffset(String timezoneName) {
        TimeZone tz = TimeZone.getTimeZone(timezoneName);
        Calendar cal = getCalendarforTZ(timezoneName);
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

        // For -12600000 ms: hours -3 and minutes -210 % 60 = -30, both made positive to "03:30",
        // then the sign gives "-03:30"; 20700000 ms gives "+05:45".
        String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
        offset = (offsetInMillis >= 0 ? "+" : "-") + offset;
        return offset;
    }

    private static Calendar getCalendarforTZ(String timezoneName) {
        TimeZone tz = TimeZone.getTimeZone(timezoneName);
        Calendar cal = GregorianCalendar.getInstance(tz);
        return cal;
    }

    /**
     * Returns zero, one or two dates; with both present the order matches the arguments, and with
     * one present only that one is parsed.
     */
    public static Date[] parseDates(SimpleDateFormat df, String time1, String time2) throws Exception
    {
        if( isNullorEmpty(time1) && isNullorEmpty(time2)) {
            return new Date[0];
        } else if( !isNullorEmpty(time1) && !isNullorEmpty(time2)){
            return new Date[]{df.parse(time1),df.parse(time2)};
        } else if( !isNullorEmpty(time1)) {
            return new Date[] {df.parse(time1)};
        } else {
            return new Date[] {df.parse(time2)};
        }
    }


    public static String getBiggerDateStr(String time1, String time2) throws Exception
    {
        SimpleDateFormat df = new SimpleDateFormat( XA_TGT_TIME_FORMAT );
        Date[] dates = parseDates( df, time1, time2 );
        if( dates.length == 0) {
            return "";
        } else if( dates.length == 1) {
            // With a single usable value the non-blank input string is returned unchanged.
            return isNullorEmpty(time1) ? time2 : time1;
        } else {
            // On equal instants after() is false, so time2 wins ties.
            return dates[0].after(dates[1])?  time1 : time2;
        }
    }

    /**
     * Same contract as getBiggerDateStr with the comparison reversed; ties also return time2.
     */
    public static String getSmallerDateStr(String time1, String time2) throws Exception
    {
        SimpleDateFormat df = new SimpleDateFormat( XA_TGT_TIME_FORMAT );
        Date[] dates = parseDates( df, time1, time2 );
        if( dates.length == 0) {
            return "";
        } else if( dates.length == 1) {
            return isNullorEmpty(time1) ? time2 : time1;
        } else {
            return dates[0].before(dates[1])?  time1 : time2;
        }
    }

    public static String printList( List<String> s )
    {
        if( s == null )
            return "";
        // Joins with ", "; a null list gives "", and a null element would fail in toString.
        String str = s.stream().map( i -> i.toString() ).collect( Collectors.joining( ", " ) );
        return str;
    }
    /**
     * Joins with ":" and skips nulls.
     */
    public static String printArray(Object[] arr) {
        String str="";
        if( arr != null ) {
            for (int i = 0; i < arr.length; i++) {
                if( arr[i] != null ) {
                    if( str.isEmpty() )
                        str += arr[i].toString();
                    else
                        str += ":" + arr[i].toString();
                }
            }
        }
        return str;
    }

    public static String getPaddedLabel( String s, int labelWidth )
    {
        StringBuilder sb = new StringBuilder();
        // Pads with spaces up to the width; strings already that long or longer come back
        // unchanged, never cut.
        if( s.length() < labelWidth ) {
            sb.append( s );
            while( sb.length() < labelWidth ) {
                sb.append( " " );
            }
            return sb.toString();
        }
        return s;
    }

    public static String printMap( Map<Object, Object> m )
    {
        StringBuffer sb = new StringBuffer();
        String value;
        for( Object key : m.keySet() ) {
            if( key == null )
                continue;
            // Values under keys "password" or "pwd", in any case, are masked; null keys are
            // skipped and output follows the map's iteration order.
            if(
                    "password".equalsIgnoreCase( key.toString() ) ||
                    "pwd".equalsIgnoreCase( key.toString() )
            )
            {
                value = "******";
            } else {
                value = m.get( key ).toString();
            }

            sb.append( key.toString() ).append( " : " )
                    .append( value )
                    .append( "\n" );
        }
        return sb.toString();
    }

    public static String printMap( Map<String, String> m, String indent )
    {
        StringBuffer sb = new StringBuffer();
        String value;
        int maxLabelLength = 0;

        //Find the max label length
        for( String key : m.keySet() ) {
            if( key.length() > maxLabelLength )
                maxLabelLength = key.length();
        }

        for( String key : m.keySet() ) {
            if( key == null )
                continue;
            if(
                    "password".equalsIgnoreCase( key.toString() ) ||
                            "pwd".equalsIgnoreCase( key.toString() )
            )
            {
                value = "******";
            } else {
                value = m.get( key ).toString();
            }

            sb.append( indent ).append( getPaddedLabel( key, maxLabelLength ) ).append( " : " )
                    .append( value )
                    .append( "\n" );
        }
        return sb.toString();
    }

    /**
     * Get GEF Message text
     *
     * @param key  - resource key
     * @return
     */
    public static String getGefMsg(String key) {
        return getGefMsg( key, new String[0] );
    }

    public static String getGefMsg(String key, String param) {
        return getGefMsg( key, new String[]{param} );
    }

    public static String getGefMsg(String key, String[] params) {
        String msg = null;
        // The bundle's locale comes from the current execution context; only lookups and
        // formatting inside the try fall back to the key.
        ResourceBundle rb
                = ResourceBundle.getBundle( "oracle.sysman.xa.analytics.gef.XaWhGefMsg",
                EMExecutionContext.getExecutionContext().getLocale());
        try {
            if( params != null && params.length > 0 ) {
                // Only parameterised messages go through MessageFormat, so quote and brace
                // handling applies to them alone.
                msg = MessageFormat.format( rb.getString(key), params );
            } else {
                msg = rb.getString( key );
            }
        } catch( Exception e ) {
            // A missing key or bad format yields the key itself, so callers always get non-null
            // text.
            msg = key;
        }
        return msg;
    }
    /**
     * Returns null for a null connection, a blank name or no matching row; only the first row's
     * value is used.
     */
    public static String getTargetARUID( Connection repConn, String targetName) throws SQLException {

        if ( repConn == null || targetName == null || targetName.length() == 0) {
            return null;
        }
        PreparedStatement ps = null;
        ResultSet rs = null;
        String aruID = null;
        try {
            ps = repConn.prepareStatement(GET_TARGET_ARUID);
            ps.setString(1, targetName);
            rs = ps.executeQuery();
            if (rs.next()) {
                aruID = rs.getString(1);
            }
        }
        finally {
            // Runs even when the query throws, releasing the statement and result set.
            JDBCUtil.close(ps, rs);
        }
        return aruID;
    }

    public static String[] parseString(String str, String sep)
    {
        if(str == null || str.trim().length() == 0)
            return new String[0];

        // sep is a regular expression under String.split, so characters like "." or "|" need
        // escaping.
        String[] inputcols = str.trim().split(sep);
        return inputcols;
    }

    public static Timestamp getTimeStamp( String time1) throws Exception
    {
        SimpleDateFormat df = new SimpleDateFormat( XA_TGT_TIME_FORMAT );
        try {
            Date d1 = df.parse(time1);
            return new Timestamp( d1.getTime() );
        } catch( ParseException e) {
            // Wraps the parse error with the offending string so the failing input shows in the
            // message.
            throw new Exception( "Encounter error when creating time stamp from time string :" + time1 + " : " + e.getCause(), e );
        }
    }

    public static Map<String, String> getTgtTypeLabels( Set<String> types )
    {
        Map<String, String> labelMap = new HashMap<>();
        // Maps each type name to its localized label; the previous value returned by put is not
        // used.
        types.forEach(x -> { String s = labelMap.put( x , TargetMetricUtil.getLocalizedTargetTypeLabel(x) ); } );
        return labelMap;
    }

    public static boolean isSupportedXawhTgts( String t )
    {
        // Matching against these three type names ignores case.
        String[] trgtType = { "oracle_dbmachine", "oracle_exadata_infrastructure",  "oracle_oci_exadata_cloud_service" };

        for( String s : trgtType )
        {
            if( t.equalsIgnoreCase( s ) )
                return true;
        }
        return false;
    }

}
