/*
 * Builds the data behind request dashboards: per-day request counts by status, per-day average
 * wait or processing times per zone or per assembly, and short lists of notable requests. Each
 * public method picks a query from RequestQueryManager, runs it on the connection obtained from
 * EMSecurityContext, and walks the result set. For the daily maps, a helper first fills a TreeMap
 * keyed by GMT midnights with zeros, and then each row's timestamp is cut to midnight and used to
 * add or store its value. The class keeps no state between calls. Statements and result sets are
 * closed in finally blocks, and errors are logged while whatever was collected so far is returned.
 */
package oracle.sysman.vt.central.model.request.applicationModule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.home.view.RequestRow;
import oracle.sysman.vt.central.model.home.view.RequestSummary;
import oracle.sysman.vt.central.model.util.SWLibProvisionContextImpl;
import oracle.sysman.vt.central.model.util.VTCentralUtil;

/**
 * This class provides data required for the Request related tab views
 */
public class RequestDataStore {

    /**
     * Static logger that every method uses: finest or finer to trace the SQL and date bounds,
     * severe for caught exceptions.
     */
    private static Logger LOGGER = Logger.getLogger(RequestDataStore.class);

    /**
     * Provides failed request summary between the start and end dates mentioned for the given zones. startDate and endDate
     * should be in GMT.
     *
     * @param startDate GMT time
     * @param endDate GMT time
     * @param selectedZoneNames
     * @return
     */
    public Map<String, Map<Date, RequestSummary>> getFailedRequestSummary(Date startDate, Date endDate,
                                                                          List<String> selectedZoneNames, Boolean isVMZones) {
        // Both error statuses go to the query builder, and in the helper either one adds to the
        // same failed counter for its day.
        String[] reqStatus = new String[] { Request.RequestStatus.ERROR_SCHEDULING.toString(),
                                            Request.RequestStatus.EXECUTION_ERROR.toString() };

        return getRequestStatusSummary(startDate, endDate, selectedZoneNames, reqStatus, isVMZones);
    }

    /**
     * Provides the completed requests summary between the start and end dates mentioned for the given zones. startDate and
     * endDate should be in GMT.
     *
     * @param startDate GMT time
     * @param endDate GMT time
     * @param selectedZoneNames
     * @return
     */
    public Map<String, Map<Date, RequestSummary>> getCompletedRequestSummary(Date startDate, Date endDate,
                                                                             List<String> selectedZoneNames, Boolean isVMZones) {
        // Four statuses are passed, so a single query can fill the successful, partially
        // successful and failed counters of each day's RequestSummary in one pass.
        String[] reqStatus =
            new String[] { Request.RequestStatus.SUCCESS.toString(), Request.RequestStatus.PARTIAL_SUCCEEDED.toString(),
                           Request.RequestStatus.ERROR_SCHEDULING.toString(),
                           Request.RequestStatus.EXECUTION_ERROR.toString() };

        return getRequestStatusSummary(startDate, endDate, selectedZoneNames, reqStatus, isVMZones);
    }

    /**
     * Provides the successful requests summary between the start and end dates mentioned for the given zones. startDate and
     * endDate should be in GMT.
     *
     * @param startDate GMT time
     * @param endDate GMT time
     * @param selectedZoneNames
     * @return
     */
    public Map<String, Map<Date, RequestSummary>> getSuccessfulRequestSummary(Date startDate, Date endDate,
                                                                              List<String> selectedZoneNames, Boolean isVMZones) {
        // Only SUCCESS rows are requested, so normally only the successful counter of each day
        // moves off zero.
        String[] reqStatus = new String[] { Request.RequestStatus.SUCCESS.toString() };

        return getRequestStatusSummary(startDate, endDate, selectedZoneNames, reqStatus, isVMZones);
    }

    /**
     * Provides the partially successful requests summary between the start and end dates mentioned for the given zones.
     * startDate and endDate should be in GMT.
     *
     * @param startDate GMT time
     * @param endDate GMT time
     * @param selectedZoneNames
     * @return
     */
    public Map<String, Map<Date, RequestSummary>> getPartiallySuccessfulRequestSummary(Date startDate, Date endDate,
                                                                                       List<String> selectedZoneNames,
                                                                                       Boolean isVMZones) {
        // Only PARTIAL_SUCCEEDED is requested, which feeds the partially successful counter of
        // each day.
        String[] reqStatus = new String[] { Request.RequestStatus.PARTIAL_SUCCEEDED.toString() };
        return getRequestStatusSummary(startDate, endDate, selectedZoneNames, reqStatus, isVMZones);
    }

    /**
     * Generate a map with noOfDays dates as keys, going backwards day by day from the date of eCal
     * (eCal itself included), and request summary as value. The keys are set to midnight and all
     * the values are set to 0. Note that eCal is modified.
     *
     * @param noOfDays
     * @param eCal
     * @return
     */
    private Map<Date, RequestSummary> getDatewiseRequest(int noOfDays, Calendar eCal) {

        RequestSummary requestSummary = null;
        Calendar cal = eCal;
        Date date = null;
        Map<Date, RequestSummary> datewiseMap = new TreeMap<Date, RequestSummary>();
        // Builds noOfDays keys walking back from eCal's day; for example, noOfDays 3 with eCal at
        // the 4th 15:30 gives midnights of the 4th, 3rd and 2nd. A null eCal or a non-positive
        // noOfDays gives an empty map.
        for (int i = 0; i < noOfDays; i++) {
            if (cal != null) {
                requestSummary = new RequestSummary();
                // The first pass keeps eCal's own day; each later pass steps the shared calendar
                // back one day, which is why the caller's calendar ends on the oldest day.
                if (i != 0) {
                    cal.add(Calendar.DATE, -1);
                }
                // Clearing the time fields makes the keys equal to the midnight-normalised row
                // dates used for lookups later; a stray hour or millisecond would make every
                // lookup miss.
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                date = cal.getTime();
                // A fresh RequestSummary with all four counters at zero is created per day, so
                // days without rows still show up as zero in the result.
                requestSummary.setFailedRequest(0);
                requestSummary.setInProgressRequest(0);
                requestSummary.setPartiallySucRequest(0);
                requestSummary.setSuccessfulRequest(0);
                datewiseMap.put(date, requestSummary);
            }
        }
        return datewiseMap;
    }

    /**
     * Similar to getDatewiseRequest() - returns a TreeMap of date and wait time (int)
     * @param noOfDays
     * @param eCal
     * @return
     */
    private Map<Date, Integer> getDatewiseRequestWait(int noOfDays, Calendar eCal) {

        Calendar cal = eCal;
        Date date = null;
        Map<Date, Integer> dateMap = new TreeMap<Date, Integer>();
        // Same backward walk as getDatewiseRequest, but each day maps to the integer 0 that a
        // row's average time later overwrites.
        for (int i = 0; i < noOfDays; i++) {
            if (cal != null) {
                if (i != 0) {
                    cal.add(Calendar.DATE, -1);
                }
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                date = cal.getTime();
                dateMap.put(date, 0);
            }
        }
        return dateMap;
    }

    /**
     * Like the previous method, but for the last noOfDays days ending with the current day (GMT)
     * @param noOfDays
     * @return
     */
    private Map<Date, Integer> getDatewiseRequestWait(int noOfDays) {
        Calendar cal = null;
        Date date = null;
        Map<Date, Integer> dateMap = new TreeMap<Date, Integer>();
        for (int i = 0; i < noOfDays; i++) {
            // A new calendar for the current GMT time is taken on each pass, so keys are computed
            // relative to now rather than to a passed-in date.
            cal = Calendar.getInstance(VTCentralUtil.getGMT(), VTCentralUtil.getLocale());
            // The offset runs from -(noOfDays-1) up to 0; with noOfDays 3 the keys are midnight
            // two days ago, yesterday and today.
            cal.add(Calendar.DATE, i - (noOfDays - 1));
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            date = cal.getTime();
            dateMap.put(date, 0);
        }
        return dateMap;
    }

    /**
     * Executes the sql query and gets the date wise request summary. The format of return value is
     * zoneTargetName->(dateTime->RequestSummary) zoneTargetName is the key. startDate and endDate
     * should be in GMT.
     *
     * @param startDate GMT time
     * @param endDate
     * @param selectedZoneNames
     * @param reqStatus
     * @return
     */
    private Map<String, Map<Date, RequestSummary>> getRequestStatusSummary(Date startDate, Date endDate,
                                                                           List<String> selectedZoneNames,
                                                                           String[] reqStatus, Boolean isVMZones) {
        // TreeMap keeps zone names sorted, and each zone's inner TreeMap keeps its days in
        // ascending order.
        Map<String, Map<Date, RequestSummary>> zonewiseMap = new TreeMap<String, Map<Date, RequestSummary>>();
        RequestSummary requestSummary = null;
        String query = null;
        // isVMZones is unboxed here, before the try, so it must not be null; true selects the VM
        // zone query, false the Exalogic zone query.
        if(isVMZones){
            query = RequestQueryManager.getRequestSummary(reqStatus);
        }else{
            query = RequestQueryManager.getRequestSummaryForExalogicZone(reqStatus);
        }
        LOGGER.finest("getRequestStatusSummary: query: " + query);
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Date sqlDate = null;
        String zonename = null;
        String status = null;
        int reqCounts = 0;
        Map<Date, RequestSummary> datewiseMap = null;
        TimeZone gmt = VTCentralUtil.getGMT();
        Locale locale = VTCentralUtil.getLocale();
        // Add 1 day to endDate
        Calendar endCal = Calendar.getInstance(gmt, locale);
        endCal.setTime(endDate);
        endCal.add(Calendar.DATE, 1);
        // Truncating to midnight makes the bound the start of the day after endDate whatever time
        // endDate carries; endDate on the 3rd at 14:00 gives the 4th at 00:00.
        endCal.set(Calendar.HOUR_OF_DAY, 0);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);
        Date newEndDate = endCal.getTime();

        try {

            Connection conn = null;
            EMSecurityContext.getSecurityContext();
            // Only the statement and result set are closed in the finally block; the connection is
            // not closed here.
            conn = EMSecurityContext.getConnection();
            stmt = conn.prepareStatement(query);
            // The first bind is startDate as given and the second is the shifted end bound; the
            // query text must expect them in this order.
            stmt.setTimestamp(1, VTCentralUtil.getTimestamp(startDate));
            stmt.setTimestamp(2, VTCentralUtil.getTimestamp(newEndDate));
            rs = stmt.executeQuery();
            if (rs != null) {
                Date rsDate = null;
                Calendar rsCal = null;
                Calendar sCal;
                Calendar eCal;
                // Each row carries a count in column 1, the zone name in column 2, a timestamp in
                // column 3 and a status string in column 4.
                while(rs.next()) {
                    int numDays = 0;
                     sCal = Calendar.getInstance(gmt,locale);
                     eCal = Calendar.getInstance(gmt,locale);
                    sCal.setTime(startDate);
                    eCal.setTime(endDate);
                    // With startDate the 1st 00:00 and endDate the 3rd 00:00 this yields 3, so
                    // three day keys are prepared per zone.
                    numDays = daysBetween(startDate,endDate);
                    // The prepared keys start from endDate plus one day; with the example above
                    // they are the 4th, 3rd and 2nd, which lines up with the one-day shift applied
                    // to row dates below.
                    eCal.add(Calendar.DATE, 1);
                    zonename = rs.getString(2);
                    // Rows for zones not in the selection are skipped; a zone's map is created
                    // only on its first matching row, so selected zones without rows are absent
                    // from the result.
                    if (selectedZoneNames.contains(zonename)) {
                        datewiseMap = zonewiseMap.get(zonename);
                        if (datewiseMap == null) {
                            datewiseMap = getDatewiseRequest(numDays, eCal);
                            zonewiseMap.put(zonename, datewiseMap);
                        }
                        reqCounts = rs.getInt(1);
                        sqlDate = rs.getTimestamp(3);
                        status = rs.getString(4);
                        // Removing the time portion of the date, so that its midnight
                        rsDate = null;
                        if (sqlDate != null) {
                            rsDate = new java.util.Date(sqlDate.getTime());
                            rsDate = VTCentralUtil.getTZAdjustedDate(rsDate, gmt);
                            rsCal = Calendar.getInstance(gmt,locale);
                            rsCal.setTime(rsDate); 
                            // Row dates are moved forward a day before truncation, matching the
                            // keys built from endDate plus one; a row at the 2nd 10:00 after
                            // adjustment is stored under the 3rd at midnight.
                            rsCal.add(Calendar.DATE, 1);
                            rsCal.set(Calendar.HOUR_OF_DAY, 0);
                            rsCal.set(Calendar.MINUTE, 0);
                            rsCal.set(Calendar.SECOND, 0);
                            rsCal.set(Calendar.MILLISECOND, 0);
                            rsDate = rsCal.getTime();                             
                        }
                        // A date that was not prepared returns null and the row is dropped, so
                        // only days inside the prepared window are counted.
                        requestSummary = datewiseMap.get(rsDate);
                        if(requestSummary!=null){
                            // Counts are added to what is already there, so several rows for the
                            // same zone, day and status category sum up.
                            if (Request.RequestStatus.EXECUTION_ERROR.toString().equalsIgnoreCase(status) ||
                                    Request.RequestStatus.ERROR_SCHEDULING.toString().equalsIgnoreCase(status)) {
                                requestSummary.setFailedRequest(reqCounts + requestSummary.getFailedRequest());
                            } else if (Request.RequestStatus.PARTIAL_SUCCEEDED.toString().equalsIgnoreCase(status)) {
                                requestSummary.setPartiallySucRequest(reqCounts + requestSummary.getPartiallySucRequest());
                            } else if (Request.RequestStatus.SUCCESS.toString().equalsIgnoreCase(status)) {
                                requestSummary.setSuccessfulRequest(reqCounts + requestSummary.getSuccessfulRequest());
                            } else if ("IN_PROGRESS".equalsIgnoreCase(status)) {
                                requestSummary.setInProgressRequest(reqCounts + requestSummary.getInProgressRequest());
                            }
                        }
                    } 
                }
            }
        } catch (Exception e) {
            // Any failure, including SQL errors, is logged and the zones gathered before it are
            // still returned.
            LOGGER.severe("Error in getRequestStatusSummary()", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return zonewiseMap;
    }

    /**
     * Returns the number of whole days between the two dates plus one.
     * @return        
     */
    public int daysBetween(Date date1, Date date2) {
        // Converts both dates to epoch milliseconds through the same GMT calendar and divides the
        // difference by the length of a day.
        Calendar cal = Calendar.getInstance(VTCentralUtil.getGMT(),VTCentralUtil.getLocale());
        cal.setTime(date1);
        long time1 = cal.getTimeInMillis();
        cal.setTime(date2);
        long time2 = cal.getTimeInMillis();
        final long MILLISECONDS_PER_DAY = 24 * 60 * 60 * 1000;
        // Integer division truncates toward zero: the 1st 00:00 to the 3rd 12:00 is 2.5 days,
        // giving 2, so the method returns 3. Equal dates return 1.
        long between_days = (time2 - time1) / MILLISECONDS_PER_DAY;
        // Integer.parseInt throws NumberFormatException if the day count does not fit in an int.
        return Integer.parseInt(String.valueOf(between_days)) + 1; // counts both the start and the end day
    }

    /**
     * Executes a sql query and gets the average request wait time for each day. Returns the
     * average waited time along with date.
     *
     * @param startDate GMT time
     * @param endDate GMT time
     * @param selectedZoneNames
     * @param timeType "Wait" or "Process"
     * @return zonewiseMap : Zone name, <Date, waitTime>
     */
    public Map<String, Map<Date, Integer>> getRequestAvgTime(Date startDate, Date endDate, List<String> selectedZoneNames, String timeType, Boolean isVMZones) {
        // Same flow as getRequestStatusSummary, but each day holds one average time instead of
        // status counters.
        Map<String, Map<Date, Integer>> zonewiseMap = new TreeMap<String, Map<Date, Integer>>();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Date sqlDate = null;
        String zonename = null;
        int reqAvgTime = 0;
        TimeZone gmt = VTCentralUtil.getGMT();
        Locale locale = VTCentralUtil.getLocale();
        // Need to pass endDate +1 as endDate should have calculation upto end of endDate
        Calendar endCal = Calendar.getInstance(gmt, locale);
        endCal.setTime(endDate);
        endCal.add(Calendar.DATE, 1);
        endCal.set(Calendar.HOUR_OF_DAY, 0);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);
        Date newEndDate = endCal.getTime();
        Map<Date, Integer> datewisewaitMap = null;
        
        try {
            String query = null;
            // Chooses among four queries by timeType and zone kind; any timeType other than "Wait"
            // or "Process" leaves query null.
            if("Wait".equals(timeType)) {
                if(isVMZones){
                    query = RequestQueryManager.getRequestAvgWaitTime();
                }else{
                    query = RequestQueryManager.getRequestAvgWaitTimeForExalogicZone();
                }
            } else if ("Process".equals(timeType)) {
                if(isVMZones){
                    query = RequestQueryManager.getRequestAvgProcessTime();
                }else{
                    query = RequestQueryManager.getRequestAvgProcessTimeForExalogicZone();
                }
            }
            LOGGER.finest("getRequestAvgTime ("+timeType+"): query: " + query);
            Connection conn = null;
            EMSecurityContext.getSecurityContext();
                conn = EMSecurityContext.getConnection();
            stmt = conn.prepareStatement(query);
            stmt.setTimestamp(1, VTCentralUtil.getTimestamp(startDate));
            stmt.setTimestamp(2, VTCentralUtil.getTimestamp(newEndDate));
            rs = stmt.executeQuery();
            if (rs != null) {
                Date rsDate = null;
                Calendar rsCal = null;
                Calendar sCal = null;
                Calendar eCal = null;
                while(rs.next()) {
                    int numDays = 0;
                     sCal = Calendar.getInstance(gmt,locale);
                     eCal = Calendar.getInstance(gmt,locale);
                    sCal.setTime(startDate);
                    eCal.setTime(endDate);
                    numDays = daysBetween(startDate,endDate);
                    eCal.add(Calendar.DATE, 1);                    
                    zonename = rs.getString(2);
                    if (selectedZoneNames.contains(zonename)) {
                        datewisewaitMap = zonewiseMap.get(zonename);
                        if (datewisewaitMap == null) {
                            // Each selected zone gets its day keys prepared with zeros on its
                            // first row, using the same endDate-plus-one window as the status
                            // summary.
                            datewisewaitMap = getDatewiseRequestWait(numDays,eCal);
                            zonewiseMap.put(zonename, datewisewaitMap);
                        }
                        // Column 1 is the average time as an int, column 2 the zone name and
                        // column 3 the day's timestamp.
                        reqAvgTime = rs.getInt(1);
                        sqlDate = rs.getTimestamp(3);

                        // Removing the time portion of the date, so that its midnight
                        rsDate = null;
                        if (sqlDate != null){
                            rsDate = new java.util.Date(sqlDate.getTime());
                            rsDate = VTCentralUtil.getTZAdjustedDate(rsDate, gmt);
                            rsCal = Calendar.getInstance(gmt,locale);
                            rsCal.setTime(rsDate); 
                            rsCal.add(Calendar.DATE, 1);
                            rsCal.set(Calendar.HOUR_OF_DAY, 0);
                            rsCal.set(Calendar.MINUTE, 0);
                            rsCal.set(Calendar.SECOND, 0);
                            rsCal.set(Calendar.MILLISECOND, 0);
                            rsDate = rsCal.getTime();
                        }
                        // put replaces rather than adds, so if two rows fall on the same day the
                        // last one wins; a row date outside the prepared window is added as a new
                        // key.
                        datewisewaitMap.put(rsDate, reqAvgTime);
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.severe("Error in getRequestAvgTimeSec()", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return zonewiseMap;
    }
    
    /**
     * Similar to getRequestAvgTime() 
     * Average wait time across means average wait time across all assemblies
     * @param noOfDays
     * @param timeType
     * @return
     */
    public Map<Date, Integer> getAcrossAssemblyReqAvgTime(int noOfDays, String timeType, String requestType) {
        // Unlike the other daily methods, this one takes no dates and covers the last noOfDays
        // days up to today in GMT.
        Map<Date, Integer> assemblyMap = new TreeMap<Date, Integer>();
        DateFormat.getDateInstance(DateFormat.MEDIUM, EMExecutionContext.getExecutionContext().getLocale());               
        TimeZone gmt = VTCentralUtil.getGMT();
        Locale locale = VTCentralUtil.getLocale();
        Calendar calendar = Calendar.getInstance(gmt, locale);
        // The upper bound is midnight at the start of tomorrow, so all of today is included.
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date endDate = calendar.getTime();
        LOGGER.finer("getAcrossAssemblyReqAvgTime ("+timeType+"): endDate: " + endDate + "(" + endDate.getTime() + ")");
                
        // With noOfDays 7 the lower bound is midnight six days ago, giving a seven-day window that
        // matches the seven keys prepared below.
        calendar.add(Calendar.DATE, -noOfDays);
        Date startDate = calendar.getTime();
        LOGGER.finer("getAcrossAssemblyReqAvgTime ("+timeType+"): startDate: " + startDate + "(" + startDate.getTime() + ")");

        ResultSet rs = null;
        PreparedStatement stmt = null;
        Date sqlDate = null;
        int reqAvgTime = 0;

        try {
            String query = null;
            // The empty map from the declaration is replaced by one holding zeros for each day
            // from noOfDays-1 days ago through today.
            assemblyMap = getDatewiseRequestWait(noOfDays);
            if("Wait".equals(timeType)) {
                query = RequestQueryManager.getAvgAcrossAssemblyWaitTime(requestType);
            } else if ("Process".equals(timeType)) {
                query = RequestQueryManager.getAvgAcrossAssemblyProcessTime(requestType);
            }
            LOGGER.finer("getAcrossAssemblyReqAvgTime("+timeType+"): query: " + query);
            Connection conn = null;
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
            stmt = conn.prepareStatement(query);
            stmt.setTimestamp(1, VTCentralUtil.getTimestamp(startDate));
            stmt.setTimestamp(2, VTCentralUtil.getTimestamp(endDate));
            rs = stmt.executeQuery();
            if (rs != null) {
                Date rsDate = null;
                Calendar rsCal = null;
                while (rs.next()) {

                    // This query returns only an average time in column 1 and a timestamp in
                    // column 2; there is no zone or assembly column to filter on.
                    reqAvgTime = rs.getInt(1);
                    sqlDate = rs.getTimestamp(2);

                    // Removing the time portion of the date, so that its midnight
                    rsDate = null;
                    if (sqlDate != null){
                        rsDate = new java.util.Date(sqlDate.getTime());
                        rsDate = VTCentralUtil.getTZAdjustedDate(rsDate, gmt);
                        rsCal = Calendar.getInstance(gmt,locale);
                        rsCal.setTime(rsDate);
                        // No one-day shift is applied here because the keys come from
                        // getDatewiseRequestWait(int), which is anchored on today rather than on
                        // endDate plus one.
                        rsCal.set(Calendar.HOUR_OF_DAY, 0);
                        rsCal.set(Calendar.MINUTE, 0);
                        rsCal.set(Calendar.SECOND, 0);
                        rsCal.set(Calendar.MILLISECOND, 0);
                        rsDate = rsCal.getTime(); 
                    } 
                    // Overwrites the zero for that day; a row on the same day as an earlier one
                    // replaces it.
                    assemblyMap.put(rsDate, reqAvgTime);
                }
            }
        } catch (Exception e) {
            LOGGER.severe("Error in getAcrossAssemblyReqAvgTime()", e);
            // On failure the prepared map, possibly partly filled, is returned from inside the
            // catch; the finally block still closes the statement and result set.
            return assemblyMap;
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return assemblyMap;
    }
    
    
    /** Get the SW lib Component Name from source binary id
     * 
     * @param assemblysrcbinid
     * @return
     */
    private String getSWlibCompNameFrmSrcBinID(String assemblysrcbinid){
        List<URN> urnList = new ArrayList<URN>();
        String assemblyname = null;
        try {
            Connection conn = null;
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
            String user = VTCentralUtil.getEMUser();
            // A provisioning context built from the current connection and EM user is set before
            // the software library search, which runs against that context.
            ProvisionContext provContext = new SWLibProvisionContextImpl(conn, user);
            ProvisioningRequest.setContext(provContext);
            
            // An empty id leaves the URN list empty, and the filter is still built from that empty
            // list.
            if(!VTCentralUtil.isEmpty(assemblysrcbinid)) {
              URN temp = URN.fromString(assemblysrcbinid);
              urnList.add(temp);
            }
            SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
            Filter filter = sm.createUrnFilter(urnList, true);                
            ComponentSummary[] compSummArr = sm.search(filter, false);                                                          
            Locale locale = VTCentralUtil.getCurrentUserLocale();
            // If several components match, the display name of the last one in the current user's
            // locale is kept.
            for (ComponentSummary compSumm : compSummArr) {
                assemblyname = compSumm.getDisplayName(locale);
            }
        } catch (Exception e) {
            LOGGER.severe("Error in getAssemblyNameFrmSrcBinID()", e);
        }
        // Null when nothing matched or the search failed, which makes getAssemblyReqAvgTime skip
        // the row.
        return assemblyname;     
    }

    /**
     * Executes a sql query and gets the average request wait time for each day. Returns the
     * average waited time along with date.
     *
     * @param startDate GMT time
     * @param endDate GMT time
     * @param selectedItems
     * @param timeType "Wait" or "Process"
     * @param requestType
     * @return
     */
    public Map<String, Map<Date, Integer>> getAssemblyReqAvgTime(Date startDate, Date endDate,
     List<String> selectedItems, String timeType, String requestType) {
        // Keyed by assembly display name rather than zone name; otherwise this follows
        // getRequestAvgTime, including the endDate-plus-one window and the one-day row shift.
        Map<String, Map<Date, Integer>> assemblywiseMap =
            new TreeMap<String, Map<Date, Integer>>();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Date sqlDate = null;
        String assemblysrcbinid = null;
        String assemblyname = null;
        int reqAvgTime = 0;
        Map<Date, Integer> datewisewaitMap = null;
        TimeZone gmt = VTCentralUtil.getGMT();
        Locale locale = VTCentralUtil.getLocale();
        // Need to pass endDate +1 as endDate should have calculation upto end of endDate
        Calendar endCal = Calendar.getInstance(gmt, locale);
        endCal.setTime(endDate);
        endCal.add(Calendar.DATE, 1);
        endCal.set(Calendar.HOUR_OF_DAY, 0);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);
        Date newEndDate = endCal.getTime();

        try {
            String query = null;
            if("Wait".equals(timeType)) {
                query = RequestQueryManager.getAvgAssemblyWaitTime(requestType);
            } else if ("Process".equals(timeType)) {
                query = RequestQueryManager.getAvgAssemblyProcessTime(requestType);
            }
            LOGGER.finer("getAssemblyReqAvgTime("+timeType+"): query: " + query);
            Connection conn = null;
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
            stmt = conn.prepareStatement(query);
            stmt.setTimestamp(1, VTCentralUtil.getTimestamp(startDate));
            stmt.setTimestamp(2, VTCentralUtil.getTimestamp(newEndDate));
            rs = stmt.executeQuery();
            if (rs != null) {
                Date rsDate = null;
                Calendar rsCal = null;
                Calendar sCal = null;
                Calendar eCal = null;
                while(rs.next()) {
                    int numDays = 0;
                    sCal = Calendar.getInstance(gmt,locale);
                    eCal = Calendar.getInstance(gmt,locale);
                    sCal.setTime(startDate);
                    eCal.setTime(endDate);
                    numDays = daysBetween(startDate,endDate);
                    eCal.add(Calendar.DATE, 1);
                    // Column 2 is a source binary id that is resolved to a display name with one
                    // software library search for every row.
                    assemblysrcbinid = rs.getString(2);
                    assemblyname = getSWlibCompNameFrmSrcBinID(assemblysrcbinid);
                    // The selection is matched against display names, so rows from different ids
                    // that resolve to the same name share one day map.
                    if (assemblyname != null && selectedItems.contains(assemblyname)) {  
                        datewisewaitMap = assemblywiseMap.get(assemblyname);
                        if (datewisewaitMap == null) {
                            datewisewaitMap = getDatewiseRequestWait(numDays, eCal);
                            assemblywiseMap.put(assemblyname, datewisewaitMap);
                        }
                        reqAvgTime = rs.getInt(1);
                        sqlDate = rs.getTimestamp(3); 
                        // Removing the time portion of the date, so that its midnight
                        rsDate = null;                        
                        if(sqlDate!=null){
                            rsDate = new java.util.Date(sqlDate.getTime());
                            rsDate = VTCentralUtil.getTZAdjustedDate(rsDate, gmt);
                            rsCal = Calendar.getInstance(gmt,locale);
                            rsCal.setTime(rsDate);
                            rsCal.add(Calendar.DATE, 1);
                            rsCal.set(Calendar.HOUR_OF_DAY, 0);
                            rsCal.set(Calendar.MINUTE, 0);
                            rsCal.set(Calendar.SECOND, 0);
                            rsCal.set(Calendar.MILLISECOND, 0);
                            rsDate = rsCal.getTime(); 
                        }
                        datewisewaitMap.put(rsDate, reqAvgTime);
                    } 
                }
            }
        } catch (Exception e) {
            LOGGER.severe("Error in getAssemblyReqAvgTime()", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return assemblywiseMap;
    }

    /**
     * Each of these three methods only chooses the query; getTopRequests runs it and applies the
     * zone filter.
     */
    public List<RequestRow> getLatestFailedRequest(List<String> selectedZoneNames) {
        String query = RequestQueryManager.getLatestFailedRequest();
        return getTopRequests(selectedZoneNames, query);
    }

    public List<RequestRow> getOldestRunningRequest(List<String> selectedZoneNames) {
        String query = RequestQueryManager.getOldestRunningRequest();
        return getTopRequests(selectedZoneNames, query);
    }

    public List<RequestRow> getLatestPendingRequest(List<String> selectedZoneNames) {
        String query = RequestQueryManager.getLatestPendingRequest();
        return getTopRequests(selectedZoneNames, query);
    }

    private List<RequestRow> getTopRequests(List<String> selectedZoneNames, String query) {
        List<RequestRow> rows = new ArrayList<RequestRow>();
        ResultSet rs = null;
        // A plain Statement is enough because these queries take no bind parameters.
        Statement stmt = null;
        try {
            Connection conn = null;
            EMSecurityContext.getSecurityContext();
         conn = EMSecurityContext.getConnection();
            stmt = conn.createStatement();
            rs = stmt.executeQuery(query);
            if (rs != null) {
                RequestRow row = null;
                while (rs.next()) {
                    // Columns are read by label here, so the three queries must expose the same
                    // column names.
                    String targetName = rs.getString("target_name");
                    String targetType = rs.getString("target_type");
                    // Only rows for selected zones whose target type is "oracle_vm_zone" are kept;
                    // a null selection returns an empty list.
                    if (selectedZoneNames != null && 
                        selectedZoneNames.contains(targetName) && 
                        "oracle_vm_zone".equals(targetType)) {
                        row = new RequestRow();
                        row.setId(rs.getString("request_id"));
                        row.setName(rs.getString("request_name"));
                        row.setTargetName(rs.getString("target_name"));
                        row.setTargetType(rs.getString("target_type"));
                        row.setBeginJobExecutionId(rs.getString("begin_job_instance_id"));
                        row.setType(RequestType.fromString(rs.getString("request_type")));
                        row.setStatus(Request.RequestStatus.fromValue(rs.getString("status")));
                        Date beginDate = null;
                        Date endDate = null;
                        Date submissionDate = null;
                        if (rs.getTimestamp("begin_date") != null) {
                            beginDate = new java.util.Date(rs.getTimestamp("begin_date").getTime());
                            // Begin and end dates go through the GMT adjustment, while
                            // creation_date is copied as stored.
                            beginDate = VTCentralUtil.getTZAdjustedDate(beginDate, TimeZone.getTimeZone("GMT"));
                        } 
                        if (rs.getTimestamp("end_date") != null){
                            endDate = new java.util.Date(rs.getTimestamp("end_date").getTime());
                            endDate = VTCentralUtil.getTZAdjustedDate(endDate, TimeZone.getTimeZone("GMT"));
                        }
                        if (rs.getTimestamp("creation_date") != null){
                            submissionDate = new java.util.Date(rs.getTimestamp("creation_date").getTime());
                        }
                        row.setBeginDate(beginDate);
                        row.setEndDate(endDate);
                        row.setSubmissionDate(submissionDate);
                        rows.add(row);
                    }
                }
            }
        } catch (Exception e) {
            // The failing query text is logged with the error, and rows built before the failure
            // are still returned.
            LOGGER.severe("getTopRequests: error while executing query " + query, e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return rows;
    }
}
