/*
 * Static helpers for the SLA region model. They turn a StatusData event list into the ordered
 * StateChange points a correlation chart draws, map numeric states to labelled, coloured
 * StateDescriptors, read target-type properties over JDBC, and resolve resource-bundle strings
 * with a fallback. processStatusDataToState calls getStateDescriptor for every point it emits. The
 * three property checks share one pattern: bind the target type, read the rows, and close the
 * statement and result set in finally. No state is kept between calls.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.sla.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.model.corrChart.StateChange;
import oracle.sysman.emSDK.model.corrChart.StateDescriptor;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.SlmInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.data.StatusData;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SlmUtil
{
    /**
     * State value for an unlabelled gap in the background colour; getStateDescriptor gives it the
     * same descriptor as the default case.
     */
    public static final int TRANSPARENT = -1;

    /**
     * Builds chart points from startDate to now. Events ending at or before startDate are dropped,
     * earlier starts are clipped to startDate, and every uncovered stretch gets a 515 point.
     * Example with startDate 10:00 and events 9:00–9:30 (15), 9:50–10:20 (25) and 10:40–open (20):
     * the first is dropped and the second is clipped to 10:00. The result is 10:00 (25), 10:20
     * (515), 10:40 (20), then a closing 515 at now.
     */
    public static List<StateChange> processStatusDataToState(StatusData statusData, Date startDate, Date endDate)
    {
        ArrayList<StateChange> stateChange = new ArrayList<StateChange>();

        // Work on a copy of the event list
        ArrayList<SlmInfo> eventList = new ArrayList<SlmInfo>();
        // Only the list is copied; the SlmInfo objects are shared, so the start-date clipping
        // below also changes the caller's events.
        eventList.addAll(statusData.getEventList());

        if (eventList.size() > 0)
        {
            SlmInfo firstInfo = eventList.get(0);
            Date firstStamp = firstInfo.getStartDate();

            // Adds a leading gap when the first event starts after startDate; if that first event
            // is later discarded, the loop adds the gap instead.
            if (startDate.compareTo(firstStamp) < 0)
            {
                // The first event starts later than the start date
                stateChange.add(new StateChange(
                        startDate, 
                        SlmUtil.getStateDescriptor(515)));
            }
        }
        else
        {
            // Empty eventlist
            stateChange.add(new StateChange(
                    startDate, 
                    SlmUtil.getStateDescriptor(515)));
        }

        // End of the previously kept event; it stays null before the first one and after an
        // open-ended one.
        Date lastEndDate = null;

        for (SlmInfo info : eventList)
        {
            // An event with no end date is open-ended: it is never discarded, only clipped.
            if (info.getEndDate() != null)
            {
                // The comparison is >=, so an event ending exactly at startDate is also dropped.
                if (startDate.compareTo(info.getEndDate()) >= 0)
                {
                    // Discard the event if the end date is not after the start date
                    continue;
                }
                else if (startDate.compareTo(info.getStartDate()) > 0)
                {
                    // Modify the start date if it happens to be before the startDate parameter
                    info.setStartDate(startDate);
                }
            }
            else if (startDate.compareTo(info.getStartDate()) > 0)
            {
                // Modify the start date if it happens to be before the startDate parameter
                info.setStartDate(startDate);
            }

            // Earlier events may all have been discarded, so the leading gap is drawn as 515.
            if (stateChange.isEmpty() && startDate.compareTo(info.getStartDate()) < 0)
            {
                stateChange.add(new StateChange(
                        startDate, 
                        SlmUtil.getStateDescriptor(515)));
            }

            // A gap point goes at the previous end only when this event starts strictly later;
            // touching or overlapping events add none.
            if (lastEndDate != null && lastEndDate.compareTo(info.getStartDate()) < 0)
            {
                stateChange.add(new StateChange(
                        lastEndDate, 
                        SlmUtil.getStateDescriptor(515)));
            }

            stateChange.add(new StateChange(
                    new Date(info.getStartDate().getTime()), 
                    SlmUtil.getStateDescriptor(info.getSeverity())));
            // A null end here skips the gap check for the next event and the trailing gap after
            // the loop.
            lastEndDate = info.getEndDate();
        }

        // The time between the last event's end and now is drawn as 515.
        if (lastEndDate != null && lastEndDate.compareTo(new Date()) < 0)
        {
            stateChange.add(new StateChange(
                    new Date(lastEndDate.getTime()), 
                    SlmUtil.getStateDescriptor(515)));
        }

        // The list is still empty only when events exist but every one was discarded and the first
        // did not start after startDate.
        if (stateChange.size() == 0)
        {
            stateChange.add(new StateChange(
                    startDate, 
                    SlmUtil.getStateDescriptor(515)));
        }

        // Now add the last state which is the state at this timestamp
        stateChange.add(new StateChange(
                new Date(System.currentTimeMillis()),
                SlmUtil.getStateDescriptor(515)));

        // The result always has at least two points: it is non-empty after the check above, and a
        // 515 point at the current time is always appended last.
        return stateChange;
    }
    
    /**
     * Returns true when the IS_SYSTEM query yields a row whose property_value is "1"; with no
     * rows, p stays null and the result is false. Errors propagate after JDBCUtil.close runs in
     * finally.
     */
    public static boolean isSystem(Connection conn, String targetType) throws SQLException, Exception
    {
        PreparedStatement ps = null;
        OracleResultSet rs = null;
        boolean value = false;
        try
        {
            String query = SlmConstants.IS_SYSTEM;
            ps = conn.prepareStatement(query);
            int index = 1;
            ps.setString(index++, targetType);
            rs = (OracleResultSet) ps.executeQuery();
            String p = null;
            // Only the last row's value is kept; because the query filters on '1', any row makes
            // the result true.
            while ((rs != null) && (rs.next()))
            {
                p = rs.getString("property_value");
            }
            if ("1".equals(p))
            {
                value = true;
            }
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }

        return value;
    }

    /**
     * Same pattern as isSystem but uses IS_SERVICE: true only if a row with value "1" exists for
     * the target type.
     */
    public static boolean isService(Connection conn, String targetType) throws SQLException, Exception
    {
        PreparedStatement ps = null;
        OracleResultSet rs = null;
        boolean value = false;
        try
        {
            String query = SlmConstants.IS_SERVICE;
            ps = conn.prepareStatement(query);
            int index = 1;
            ps.setString(index++, targetType);
            rs = (OracleResultSet) ps.executeQuery();
            String p = null;
            while ((rs != null) && (rs.next()))
            {
                p = rs.getString("property_value");
            }
            if ("1".equals(p))
            {
                value = true;
            }
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }

        return value;
    }

    /**
     * Runs one query for both properties and maps each returned property_name to true. A property
     * with no row is absent from the map, so get returns null for it rather than false.
     */
    public static Map<String, Boolean> isSystemAndIsService(Connection conn, String targetType) throws SQLException, Exception
    {
        PreparedStatement ps = null;
        OracleResultSet rs = null;
        Map<String, Boolean> result = new HashMap<String, Boolean>();
        try
        {
            String query = SlmConstants.IS_SYSTEM_AND_IS_SERVICE;
            ps = conn.prepareStatement(query);
            int index = 1;
            ps.setString(index++, targetType);
            rs = (OracleResultSet) ps.executeQuery();
            String propName;
            String propStrValue;
            boolean propBoolValue;
            while ((rs != null) && (rs.next()))
            {
                propName = rs.getString("property_name");
                propStrValue = rs.getString("property_value");
                propBoolValue = "1".equals(propStrValue);
                
                result.put(propName, propBoolValue);
            }
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }

        return result;
    }
    
    /**
     * Reads a resource bundle and returns one of the property value for the given resource bundle and the nlsid.
     * It takes a default value which is returned in case of a missing resource.
     * @param bundle ResourceBundle name
     * @param nlsid String id
     * @param locale The user locale
     * @param defaultValue the default value to return
     * @return String The value for the nlsid, or the default value
     */
    public static final String evalNlsid(String bundle, String nlsid, Locale locale, String defaultValue)
    {
        String value = defaultValue;
        ResourceBundle rb;

        // A null bundle or locale skips the lookup, and a null nlsid leaves value unchanged, so
        // all three cases return defaultValue.
        if (bundle != null && locale != null)
        {
            try
            {
                rb = ResourceBundle.getBundle(bundle, locale);

                if (rb != null && nlsid != null)
                {
                    // getBundle and getString throw MissingResourceException for a missing bundle
                    // or key; the empty catch below turns that into defaultValue.
                    value = rb.getString(nlsid);
                }
            }
            catch (MissingResourceException mre)
            {
            }
        }

        return value;
    }
    
    
    /**
     * Maps a numeric state to a labelled, coloured StateDescriptor. -1 and unlisted values get an
     * empty label on the background colour, 0 to 6 take labels from
     * MetricUtil.getAvailabilityLabel, and 15, 20, 25, 515 and 615 read MODEL_BUNDLE. The bundle
     * loads on every call, so if MODEL_BUNDLE is missing, every call throws
     * MissingResourceException.
     */
    public static StateDescriptor getStateDescriptor(int state)
    {
        ResourceBundle slmBundle = ResourceBundle.getBundle(SlmConstants.MODEL_BUNDLE, NLSUtil.getClientLocale());
        StateDescriptor stateDescriptor = null;

        switch (state)
        {
            case TRANSPARENT:
                stateDescriptor =
                        StateDescriptor.getColorInstance("", GraphConstants.IMAGE_BACKGROUND_COLOR);
                break;
            case 0:
                stateDescriptor =
                        StateDescriptor.getColorInstance(
                                MetricUtil.getAvailabilityLabel(NLSUtil.getClientLocale(), state),
                                GraphConstants.STATE_COLOR_DOWN);
                break;
            case 1:
                stateDescriptor =
                        StateDescriptor.getColorInstance(
                                MetricUtil.getAvailabilityLabel(NLSUtil.getClientLocale(), state),
                                GraphConstants.STATE_COLOR_UP);
                break;
            // These four states differ only in label; all are drawn in the background colour.
            case 2:
            case 3:
            case 4:
            case 6:
                stateDescriptor =
                        StateDescriptor.getColorInstance(
                                MetricUtil.getAvailabilityLabel(NLSUtil.getClientLocale(), state),
                                GraphConstants.IMAGE_BACKGROUND_COLOR);
                break;
            case 5:
                stateDescriptor =
                        StateDescriptor.getColorInstance(
                                MetricUtil.getAvailabilityLabel(NLSUtil.getClientLocale(), state),
                                GraphConstants.STATE_COLOR_BLACKOUT);
                break;

            case 15: // "SATISFIED":
                stateDescriptor = StateDescriptor.getColorInstance(slmBundle.getString(SlmConstants.SATISFIED),
                        GraphConstants.STATE_COLOR_UP);
                break;

            case 20: // "WARNING":
                stateDescriptor = StateDescriptor.getColorInstance(slmBundle.getString(SlmConstants.WARNING),
                        GraphConstants.WARNING_BAND_COLOR);
                break;

            case 25: // "BREACHED":
                stateDescriptor = StateDescriptor.getColorInstance(slmBundle.getString(SlmConstants.BREACHED),
                        GraphConstants.STATE_COLOR_DOWN);
                break;

            case 515: // used as the unknown state in slm
                stateDescriptor = StateDescriptor.getColorInstance(slmBundle.getString(SlmConstants.UNKNOWN),
                        GraphConstants.IMAGE_BACKGROUND_COLOR);
                break;

            case 615: // "INACTIVE":
                stateDescriptor = StateDescriptor.getColorInstance(slmBundle.getString(SlmConstants.INACTIVE),
                        GraphConstants.STATE_COLOR_BLACKOUT);
                break;
            // Unlisted states get the same empty-label background descriptor as TRANSPARENT.
            default:
                
                stateDescriptor =
                        StateDescriptor.getColorInstance("", GraphConstants.IMAGE_BACKGROUND_COLOR);

                break;
        } //  end of switch
        
        return stateDescriptor;
    }
}
