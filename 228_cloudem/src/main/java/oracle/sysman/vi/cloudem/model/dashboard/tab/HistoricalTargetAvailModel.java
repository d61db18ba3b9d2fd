/*
 * Builds the step-chart series behind a historical availability view. For the selected tab it
 * queries availability intervals, groups them by status label (UP, DOWN, BLACKOUT or OTHER), and
 * turns each group into a list of {time, null, count} rows plus a peak count for that status.
 * fetchData is the entry point: it clears the previous results, fixes currDate as the right edge
 * of the window, and dispatches either to canned data in UI test mode or to a tab-specific fetch
 * that ends in fetchHistoricalTargetAvailData. That method fills four timestamp-to-delta maps
 * through populateTimeStampData and converts them with populateTabularData. For statuses with no
 * intervals it runs a second query, and each status that query returns becomes a flat zero line.
 * setTab and setTimePeriod must be called before fetchData, and the getters read the results
 * afterwards.
 */
package oracle.sysman.vi.cloudem.model.dashboard.tab;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.ViCEMConstants;

/**
 * Holds the state of one fetch in shared fields, so each call to fetchData overwrites the results
 * of the previous one.
 */
public class HistoricalTargetAvailModel {
    /**
     * One hour in milliseconds. getStartTime multiplies it by timePeriod, so timePeriod counts
     * hours: a period of 24 gives 86,400,000 ms.
     */
    private static final long dayinMS = (60 * 60 * 1000);
    /**
     * Fallback query for the service tabs. It returns the distinct status labels, mapping code 1
     * to UP, 0 to DOWN, 5 to BLACKOUT and any other code to OTHER, among availability records of
     * targets of $targetTypes linked to a site by a provided_by association. $status limits it to
     * chosen codes, and $account_condition relies on the mtp alias it declares.
     */
    private static final String TARGET_HISTORY_LITE = "select case status   \n        when 1 then 'UP' \n        when 0 then 'DOWN' \n        when 5 then 'BLACKOUT' \n        Else 'OTHER' END   from \n        (SELECT distinct(A.availability_status_code) status \n        FROM mgmt$availability_history A , GC_ASSOC_INSTANCES srvc2site, GC_MANAGEABLE_ENTITIES ename,  mgmt_targets tar,mgmt_target_properties  mtp           \n        where tar.target_guid=mtp.target_guid  and srvc2site.source_me_guid=A.target_guid and property_name like '%orcl_gtp_location%' and tar.target_guid=srvc2site.dest_me_guid and tar.target_guid=ename.entity_guid and tar.target_name=ename.entity_name and A.target_type in ($targetTypes) and srvc2site.assoc_type = 'provided_by'          and A.availability_status_code in ($status) $account_condition ) Up_targets                  \n";
    /**
     * Length of the chart window in hours. fetchData runs only when it is non-null, and the mock
     * data covers only 24 and 72.
     */
    private Integer timePeriod = -1;
    /**
     * Right edge of the window. Both the window start and the age of each timestamp are measured
     * from it.
     */
    private Date currDate = new Date(); 
    /**
     * UP series rows shaped {time, null, count}. Real fetches store Date times and BigDecimal
     * counts, while the lite and mock paths store formatted strings, and the mock path stores
     * Double counts.
     */
    private List <Object[]> histUpTargetTabularData = new ArrayList<Object[]>();
    private List <Object[]> histDownTargetTabularData = new ArrayList<Object[]>();
    private List <Object[]> histBlackoutTargetTabularData = new ArrayList<Object[]>();
    private List <Object[]> histOtherTargetTabularData = new ArrayList<Object[]>();

    /**
     * Peak counts per status, copied from targetMax right after each populateTabularData call.
     * Each stays 0 when its status has no intervals.
     */
    private int upTargetMax = 0;
    private int downTargetMax = 0;
    private int blackoutTargetMax = 0;
    private int otherTargetMax = 0;
    /**
     * Scratch peak that populateTabularData resets and raises. It is meaningful only until the
     * next conversion overwrites it.
     */
    private int targetMax = 0;

    /**
     * Maps each timestamp to the net change in target count: +count at every interval start and
     * -count at its end, summed when timestamps coincide. There is one map per status label.
     */
    private HashMap<Date,Integer> mapUpTimeStamps = new HashMap<Date,Integer>();
    private HashMap<Date,Integer> mapDownTimeStamps = new HashMap<Date,Integer>();
    private HashMap<Date,Integer> mapBOTimeStamps = new HashMap<Date,Integer>();
    private HashMap<Date,Integer> mapOtherTimeStamps = new HashMap<Date,Integer>();
    private String tab; 
    /**
     * Last status label read from a result set; scratch shared by both query loops.
     */
    private String status = null;
    /**
     * SQL fragment that replaces $account_condition, or an empty string for no account filter.
     */
    private String accountCondition = null;
    /**
     * Set after the main query when the matching map stayed empty. Together these flags choose
     * which status codes the lite query asks about.
     */
    boolean upTimeEmpty = false;
    boolean downTimeEmpty = false;
    boolean boTimeEmpty = false;
    boolean othersTimeEmpty = false;
      
    
    /**
     * Reads the dashboard bean from page-flow scope. The selected accounts, the infrastructure
     * selections and the UI-test flag all come from it.
     */
    protected Dashboard getDashboard() {
    	return (Dashboard) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard");        
    }
     
    public void fetchData() {
        // Empties the previous rows and peaks, so an unmatched tab or a failing query leaves empty
        // series rather than stale ones.
        clearData();
        Dashboard dashboard = getDashboard();
        // Captured once per fetch so the window start, the age of each timestamp in
        // populateTabularData and the closing row all share the same "now".
        currDate = new Date(); 
        // Tabs are matched by exact string. An unrecognised tab or a null period leaves every
        // series empty.
        if( null!= tab && tab.equals("PaaS") && timePeriod != null ) {
            // In UI test mode canned rows replace the database query.
            if(dashboard.isUiTest()) {
                fetchMockData();
            } else {
                fetchPaasHistoricalTargetAvailData();
            }
        }
        if( null!= tab && tab.equals("RawCompute") && timePeriod != null ) {
            if(dashboard.isUiTest()) {
                fetchMockData();
            } else {
                fetchRawiaasHistoricalTargetAvailData();
            }
        }
        if( null!= tab && tab.equals("DedicatedCompute") && timePeriod != null ) {
            if(dashboard.isUiTest()) {
                fetchMockData();
            } else {
                fetchDcomputeHistoricalTargetAvailData();
            }
        }
        if( null!= tab && tab.equals("Infrastructure") && timePeriod != null ) {
            if(dashboard.isUiTest()) {
                fetchMockData();
            } else {
                fetchInfraHistoricalTargetAvailData();
            }
        }
        
    }
    
    public Date getStartDate() {
    	return new Date(getStartTime());
    }
	public Date getCurrDate() {
        return currDate;
    }    
    public long getStartTime() {
        // Window start is currDate minus timePeriod hours; for example, a 72-hour period puts it
        // 259,200,000 ms earlier.
        return currDate.getTime() - (dayinMS * timePeriod);
    }    
    public TimeZone getLocalTimeZone() {
        // Calendar.getInstance(Locale) uses the JVM default time zone, so the locale affects only
        // the calendar, not the zone returned.
        Calendar cal = Calendar.getInstance(AdfUtil.getClientLocale());
        return cal.getTimeZone();
    }
     
    /**
     * Runs the main history query, whose rows carry the count, the start timestamp string, the end
     * timestamp string and the status label in columns 1 to 4, and rebuilds all four series from
     * it. targethistoryQuery may hold $timePeriod, $targetTypes and $account_condition, and the
     * lite query may also hold $status. Exceptions are printed and swallowed, so a failure leaves
     * whatever series were built before it.
     */
    public void fetchHistoricalTargetAvailData(String targetTypes,String targethistoryQuery,String targethistoryLiteQuery) {
        
    	ResultSet rs = null;
        PreparedStatement stmt = null;
        Connection conn = null;
        try {   
        	// The maps are cleared here, not in clearData, because they accumulate deltas across
        	// every row of one query run.
        	clearTimeData();
            // With selected accounts, the list built by Utils becomes a filter on the third
            // dot-separated segment of the mtp property value. With no selection, or an empty
            // list, no filter is added.
            if (getDashboard()!=null && getDashboard().getSelectedAccounts() != null) {
        		 accountCondition = Utils.getAccountTypeQuery(getDashboard().getSelectedAccounts());
        		 if(!accountCondition.equals("")) {
        			 accountCondition = " and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in ("+accountCondition+")" ;
        		 }
        	}
        	else {
        		accountCondition = "";
        	}
        	conn = EMExecutionContext.getExecutionContext().getConnection();
            // Each pattern escapes '$' because replaceAll treats its first argument as a regular
            // expression.
            targethistoryQuery = targethistoryQuery.replaceAll("\\$timePeriod",timePeriod.toString());
            targethistoryQuery = targethistoryQuery.replaceAll("\\$targetTypes",targetTypes);
            stmt = conn.prepareStatement(targethistoryQuery.replaceAll("\\$account_condition",accountCondition));
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm", AdfUtil.getClientLocale());
            rs = stmt.executeQuery();          
            if (rs != null) {                
                // Rows are routed by their column 4 label. A null or unrecognised label goes into
                // the OTHER map.
                while ( rs.next()) {
                    status = rs.getString(4);
                    if(status != null && status.equals("UP")){
                    	populateTimeStampData(mapUpTimeStamps,rs.getInt(1),rs.getString(2),rs.getString(3));
                    }                   
                    else if(status != null && status.equals("DOWN")) {
                    	populateTimeStampData(mapDownTimeStamps,rs.getInt(1),rs.getString(2),rs.getString(3));                       
                    }
                    else if(status != null && status.equals("BLACKOUT")) {
                    	populateTimeStampData(mapBOTimeStamps,rs.getInt(1),rs.getString(2),rs.getString(3));                        
                    }
                    else {
                    	populateTimeStampData(mapOtherTimeStamps,rs.getInt(1),rs.getString(2),rs.getString(3));
                    } 
                }
                //if all the data  received as expected,just go ahead and populate the tabular data map
                loadTabularData();
                //check if some of the maps are empty
                upTimeEmpty = mapUpTimeStamps.isEmpty();
                downTimeEmpty = mapDownTimeStamps.isEmpty();
                boTimeEmpty = mapBOTimeStamps.isEmpty();
                othersTimeEmpty = mapOtherTimeStamps.isEmpty();
                // Runs only when at least one flag is true, so the builder below always ends with
                // a comma before it is trimmed.
                if(upTimeEmpty || downTimeEmpty || boTimeEmpty || othersTimeEmpty) {
                    //need to query the db again to have the data for these status as they need to enforce a straight line 
                	StringBuilder sb = new StringBuilder(8);
                    if(upTimeEmpty){
                    	sb.append("1,");
                    }
                    if(downTimeEmpty) {
                    	sb.append("0,");
                    }
                    if(boTimeEmpty) {
                    	sb.append("5,");
                    }
                    if(othersTimeEmpty) {
                    	// Codes 2, 3, 4, 6 and 7 are among those the lite query labels OTHER.
                    	sb.append("2,3,4,6,7,");
                    }
                    targethistoryLiteQuery = targethistoryLiteQuery.replaceAll("\\$targetTypes",targetTypes);
                    // Drops the trailing comma. For example, if only UP and BLACKOUT are empty the
                    // builder holds "1,5," and $status becomes "1,5".
                    targethistoryLiteQuery = targethistoryLiteQuery.replaceAll("\\$status",sb.substring(0, sb.length()-1));
                    targethistoryLiteQuery = targethistoryLiteQuery.replaceAll("\\$timePeriod",timePeriod.toString());
                    // Each label the lite query reports gets a flat zero line across the window.
                    // Statuses it does not report keep empty lists.
                    loadTabularDataLite(targethistoryLiteQuery.replaceAll("\\$account_condition",accountCondition));
                    
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Closes the statement and result set on every path, including after an exception.
            JDBCUtil.close(stmt,rs);
        }
    }

    /**
     * PaaS tab: the quoted target types built by Utils fill $targetTypes, with the shared main
     * query and the lite query above.
     */
    public void fetchPaasHistoricalTargetAvailData() {
    	try {
            fetchHistoricalTargetAvailData(Utils.getPaaSTTQueryString(),ViCEMConstants.GET_PAAS_UP_TARGET_HISTORY,TARGET_HISTORY_LITE);           
        } catch (Exception e) {
            e.printStackTrace();
        }  
    }
    
    /**
     * Raw compute tab: same flow, restricted to one quoted target type.
     */
    public void fetchRawiaasHistoricalTargetAvailData() {
    	try {
            fetchHistoricalTargetAvailData("'oracle_cloud_raw_compute_cs'",ViCEMConstants.GET_PAAS_UP_TARGET_HISTORY,TARGET_HISTORY_LITE);           
        } catch (Exception e) {           
            e.printStackTrace();
        }  
    }
    
    
    /**
     * Dedicated compute tab: same flow, with its own single quoted target type.
     */
    public void fetchDcomputeHistoricalTargetAvailData() {
    	try {
            fetchHistoricalTargetAvailData("'oracle_cloud_dedicated_compute_cs'",ViCEMConstants.GET_PAAS_UP_TARGET_HISTORY,TARGET_HISTORY_LITE);           
        } catch (Exception e) {           
            e.printStackTrace();
        }  
    }
    
    /**
     * Infrastructure tab: builds the main and lite queries by hand, one part per selected
     * infrastructure kind, with the quoted target names put in place of :1.
     */
    public void fetchInfraHistoricalTargetAvailData() {
    	try {
            StringBuffer query = new StringBuffer();
            StringBuffer queryLite = new StringBuffer();
            List<Integer> selInfra = Utils.getSelectedInfra(getDashboard().getSelectedInfra());
    		Set<String> selInfraTargetNameSet = null;
    		String selInfraTargetName ="";
            // Uses the explicit target selection when there is one, otherwise the full
            // infrastructure target bean.
            selInfraTargetNameSet = Utils.getSelectedInfraTargetsName(Utils.isEmpty(getDashboard().getSelectedInfraTargetBean())?getDashboard().getInfraTargetBean():getDashboard().getSelectedInfraTargetBean());
            if(!Utils.isEmpty(selInfraTargetNameSet)) {
            	StringBuilder sb = new StringBuilder();
            	for(String tn : selInfraTargetNameSet) {
            		// quotes are doubled so a target name cannot end the SQL literal
            		sb.append("'").append(tn.replace("'", "''")).append("',");
            	}
            	// Drops the trailing comma; for example, names a and o'b become 'a','o''b'.
            	if(sb.length() >0) {
            		sb.deleteCharAt(sb.length()-1);
            	}
            	selInfraTargetName = sb.toString();
            }
            int count =0;
            // Kind 1 adds the generic-system query pair. Kind 2 adds the pair whose lite form
            // reaches storage entities through relies_on_resource associations of the selected
            // sites. Any other value adds no query text.
            for(int i:selInfra) {
            	if(i==1) {
                	query.append(ViCEMConstants.GET_UP_TARGET_HISTORY.replace(":1", selInfraTargetName));
                	queryLite.append("select case status   \n        when 1 then 'UP' \n        when 0 then 'DOWN' \n        when 5 then 'BLACKOUT' \n        Else 'OTHER' END   from \n        (SELECT distinct(A.availability_status_code) status \n        FROM mgmt$availability_history A , mgmt_targets a_tar,mgmt_target_properties  mtp           \n        where a_tar.target_type='generic_system' and a_tar.target_name in (:1) and a_tar.target_guid=mtp.target_guid  and A.TARGET_GUID =a_tar.Target_guid and property_name like '%orcl_gtp_location%'          and A.availability_status_code in ($status) $account_condition ) Up_targets                  \n".replace(":1", selInfraTargetName));
            	}else if (i==2){
                    query.append(ViCEMConstants.GET_UP_ZFS_TARGET_HISTORY.replace(":1", selInfraTargetName));
                    queryLite.append("select case status   \n        when 1 then 'UP' \n        when 0 then 'DOWN' \n        when 5 then 'BLACKOUT' \n        Else 'OTHER' END   from \n        (SELECT distinct(A.availability_status_code) status \n        FROM mgmt$availability_history A , GC_MANAGEABLE_ENTITIES a_tar,mgmt_target_properties  mtp ,GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames          \n        where a_tar.entity_type='oracle_nimbula_site' and a_tar.entity_name in (:1) and a_tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%'  and a_tar.entity_guid=site2strg.source_me_guid and strgnames.entity_guid=A.target_guid \n        and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server' and site2strg.assoc_type='relies_on_resource'\n        and A.availability_status_code in ($status) $account_condition ) Up_targets                  \n".replace(":1", selInfraTargetName));
            	}
            	
                count++;
                // Every part except the last loses its trailing order by so the parts can be
                // joined with union all. The last part keeps its order by until after the loop.
                if(count <selInfra.size()) {
                	query.delete(query.lastIndexOf("order by"),query.length());
                	query.append("\n union all \n");
                	queryLite.append("\n union all \n");
                }
            }
            // With more than one part, the remaining order by and the character before it are cut,
            // and the union is wrapped as a subquery ordered by start_time. Rows from both kinds
            // then arrive interleaved in time order.
            if(count >1) {
                query.setLength(query.indexOf("order by")-1);
        		query.insert(0, "select * from \n (");
            	query.append(" ) order by start_time");
        	}
            fetchHistoricalTargetAvailData(null,query.toString(),queryLite.toString());           
        } catch (Exception e) {
            e.printStackTrace();
        }  
    }   
    
    /**
     * Converts each non-empty map into its series and captures targetMax right away, because the
     * next conversion resets it. Maps that are empty leave their lists as clearData left them.
     */
    private void loadTabularData() {
        try {
            if(!mapUpTimeStamps.isEmpty()) {
                histUpTargetTabularData = populateTabularData(mapUpTimeStamps);
                upTargetMax = targetMax;
            }
            
            if(!mapDownTimeStamps.isEmpty()) {
                histDownTargetTabularData =populateTabularData(mapDownTimeStamps);
                downTargetMax = targetMax;
            }
            if(!mapBOTimeStamps.isEmpty()) {
                histBlackoutTargetTabularData =populateTabularData(mapBOTimeStamps);
                blackoutTargetMax = targetMax;
            } 
            if(!mapOtherTimeStamps.isEmpty()) {
                histOtherTargetTabularData =populateTabularData(mapOtherTimeStamps);
                otherTargetMax = targetMax;
            }  
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
    }
    
    // records +count at the start time and -count at the end time of an interval
    private void populateTimeStampData(HashMap<Date,Integer> mapTimeStamps,int count,String startTimeStamp,String endTimeStamp) throws Exception {
        // Timestamps must match dd-MMM-yyyy HH:mm with month names in the client locale. Otherwise
        // parse throws, and processing stops at that row in the calling query loop.
        DateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm", AdfUtil.getClientLocale());
        Date startDate = format.parse(startTimeStamp);
        // A null end marks an interval that is still open. Only its start is recorded, so its
        // count stays in effect up to currDate.
        Date endDate = (endTimeStamp!= null) ? format.parse(endTimeStamp) : null;
        int exisST = 0,exisET = 0;
        exisST = (mapTimeStamps.containsKey(startDate))?(mapTimeStamps.get(startDate)):0;
        exisET = (mapTimeStamps.containsKey(endDate))?(mapTimeStamps.get(endDate)):0;
        // A zero-length interval adds nothing but still ensures the start key exists, holding its
        // existing value or 0.
        if(startTimeStamp.equals(endTimeStamp)) {
            mapTimeStamps.put((startTimeStamp!=null)?format.parse(startTimeStamp):null, exisST);
        } else {
        	// For example, (3, 10:00, 12:00) followed by (2, 11:00, null) leaves {10:00: +3,
        	// 11:00: +2, 12:00: -3}. A further interval of count 1 starting at 10:00 would raise
        	// that key to +4.
        	mapTimeStamps.put((startTimeStamp!=null)?format.parse(startTimeStamp):null, count+exisST);
            if(endTimeStamp!=null)
            	mapTimeStamps.put(format.parse(endTimeStamp),exisET-count);
        }
       
    }
    
    /**
     * Walks the deltas in time order, keeping a running total, and emits a step line. Each change
     * inside the window adds a point at the old total and one a millisecond later at the new
     * total. Changes older than timePeriod hours add to the total without points, and the total
     * they reach is drawn once, at the last such timestamp.
     */
    private List<Object[]> populateTabularData(HashMap<Date,Integer> mapTimeStamps) throws Exception {
        TreeSet<Date> sortedTimeStamps = null;
        int tsCount = 0;
        int total = 0;
        targetMax = 0;
        long hours = 0;
        boolean outOfRange = false;
        Date firstDate = getStartDate();
        int firstVal=0;
        
        List <Object[]> histTargetTabularData = new ArrayList<Object[]>();
        sortedTimeStamps = new TreeSet<Date>(mapTimeStamps.keySet());

        for(Date date  : sortedTimeStamps) {
            tsCount = mapTimeStamps.get(date);
            total += tsCount;
        
            // Age in whole hours, truncated, so a change 24 h 59 min old still counts as inside a
            // 24-hour window.
            hours = (currDate.getTime() - date.getTime()) / (60*60*1000);
            
            if(hours <= timePeriod) {
            	 // For example, with a period of 24, now at day 2 12:00 and deltas {day1 08:00:
            	 // +3, day2 09:00: +2, day2 11:00: -3}: 08:00 is 28 h old and draws nothing. 09:00
            	 // adds (day1 08:00, 0), (day1 08:00, 3), (09:00, 3) and (09:00+1ms, 5). 11:00
            	 // adds (11:00, 5) and (11:00+1ms, 2), and the closing (now, 2) ends the line with
            	 // a peak of 5.
            	 if(outOfRange) {
                    histTargetTabularData.add(new Object[] {firstDate,null,BigDecimal.valueOf(0).setScale(0)});
                    histTargetTabularData.add(new Object[] {firstDate,null,BigDecimal.valueOf(firstVal).setScale(0)});
                    targetMax = firstVal>targetMax?firstVal:targetMax;
            	 }
                    histTargetTabularData.add(new Object[] {date,null,BigDecimal.valueOf(total-tsCount).setScale(0)});
                    // The one-millisecond offset gives two distinct x values, so the change is
                    // drawn as a vertical step rather than a slope.
                    histTargetTabularData.add(new Object[] {new Date(date.getTime()+1),null,BigDecimal.valueOf(total).setScale(0)});
                    targetMax = total>targetMax?total:targetMax;  
                    outOfRange = false;
            } else {
                    outOfRange = true;
                    firstDate = date;
                    firstVal = total;
            } 
        }    
        // If every change is older than the window, the line is just the carried total at the last
        // old timestamp, followed by the closing point.
        if(outOfRange) {
            histTargetTabularData.add(new Object[] {firstDate,null,BigDecimal.valueOf(firstVal).setScale(0)});
            targetMax = firstVal>targetMax?firstVal:targetMax; 
        }
        // The closing point at currDate extends the final total to the right edge of the window.
        histTargetTabularData.add(new Object[] {currDate,null,BigDecimal.valueOf(total).setScale(0)});
        return histTargetTabularData;
            
    }

    /**
     * Builds a flat zero line from the window start to now, with times formatted as dd-MMM HH:mm
     * strings in the client locale.
     */
    private List<Object[]> populateTabularDataLite() throws Exception{
        Date currDate = new Date();
        long e = currDate.getTime();
        long dayinMS = (60*60*1000);
        List <Object[]> histTargetTabularData = new ArrayList<Object[]>();
        
        DateFormat dispFormat = new SimpleDateFormat("dd-MMM HH:mm", AdfUtil.getClientLocale());
        
        histTargetTabularData.add(new Object[] {dispFormat.format(getStartDate()),null,BigDecimal.valueOf(0).setScale(0)});
        histTargetTabularData.add(new Object[] {dispFormat.format(e),null,BigDecimal.valueOf(0).setScale(0)});
        return histTargetTabularData;
    }
    
    /**
     * Runs the lite status query and, for each label it returns, replaces that status's series
     * with a zero line. $status limits the rows to the codes whose maps were empty after the main
     * query.
     */
    public void loadTabularDataLite(String queryStmt)  {
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Connection conn = null;

        try {          
            conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt =  conn.prepareStatement(queryStmt);
            rs = stmt.executeQuery();          
            if (rs != null) {                
                while ( rs.next ()){
                    
                        
                    // Column 1 holds the label produced by the CASE expression of the lite query.
                    status = rs.getString(1);
                    if(status != null && status.equals("UP")){
                        histUpTargetTabularData = populateTabularDataLite();
                    } else if(status != null && status.equals("DOWN")) {
                        histDownTargetTabularData =populateTabularDataLite();
                    } else if(status != null && status.equals("BLACKOUT")) {
                        histBlackoutTargetTabularData =populateTabularDataLite();
                       
                    } else {
                        histOtherTargetTabularData =populateTabularDataLite();
                       
                    }
                }
            }
            
        }catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            JDBCUtil.close(stmt,rs);
        }
    }

	/**
	 * Peak running total of the UP series from the last fetch, or 0 if it had no intervals.
	 */
	public int getUpTargetMax() {
        return upTargetMax;
    }
    public int getDownTargetMax() {
        return downTargetMax;
    }  
    public int getBlackoutTargetMax() {
        return blackoutTargetMax;
    }
    public int getOtherTargetMax() {
        return otherTargetMax;
    }
    
   
   
   

    /**
     * Empties the series lists in place, so a list already returned by a getter is emptied too
     * unless a fetch has since replaced it. The timestamp maps are left to clearTimeData.
     */
    public void clearData() {
        upTargetMax = 0;
        downTargetMax = 0;
        blackoutTargetMax = 0;
        otherTargetMax = 0;
        targetMax = 0; 
        histUpTargetTabularData.clear();
        histDownTargetTabularData.clear();
        histBlackoutTargetTabularData.clear();
        histOtherTargetTabularData.clear();
    }
    
    /**
     * Resets the delta maps, so deltas from an earlier query are not summed into the next one.
     */
    public void clearTimeData() {
    	 mapUpTimeStamps.clear();
         mapDownTimeStamps.clear();
         mapBOTimeStamps.clear();
         mapOtherTimeStamps.clear();
    }
    
    
    // protected methods
    protected void fetchMockData() {
        // Canned series for UI tests, only for 24- and 72-hour periods; any other period leaves
        // the lists empty. Labels are preformatted strings and counts are Doubles, unlike the Date
        // and BigDecimal rows of real fetches.
        if(timePeriod == 24) {
            histUpTargetTabularData.add(new Object[]{"09-Dec 21:15", null, new Double(980)});
            histUpTargetTabularData.add(new Object[]{"10-Dec 00:15", null,new Double(1100)});
            histUpTargetTabularData.add(new Object[]{"10-Dec 03:15", null, new Double(1000)});
            histUpTargetTabularData.add(new Object[]{"10-Dec 06:15", null, new Double(950)});
            histUpTargetTabularData.add(new Object[]{"10-Dec 09:15", null, new Double(1320)});
            histUpTargetTabularData.add(new Object[]{"10-Dec 12:15", null, new Double(1100)});
            histUpTargetTabularData.add(new Object[]{"10-Dec 15:15", null, new Double(990)});
            histUpTargetTabularData.add(new Object[]{"10-Dec 18:15", null, new Double(1313)});
            upTargetMax = 1372;
            
            histDownTargetTabularData.add(new Object[]{"09-Dec 21:15", null, new Double(260)});
            histDownTargetTabularData.add(new Object[]{"10-Dec 00:15", null,new Double(180)});
            histDownTargetTabularData.add(new Object[]{"10-Dec 03:15", null,new Double(150)});
            histDownTargetTabularData.add(new Object[]{"10-Dec 06:15", null,new Double(260)});
            histDownTargetTabularData.add(new Object[]{"10-Dec 09:15", null, new Double(251)});
            histDownTargetTabularData.add(new Object[]{"10-Dec 12:15", null, new Double(240)});
            histDownTargetTabularData.add(new Object[]{"10-Dec 15:15", null, new Double(250)});
            histDownTargetTabularData.add(new Object[]{"10-Dec 18:15", null, new Double(278)});
            downTargetMax = 278;
            
            histBlackoutTargetTabularData.add(new Object[]{"09-Dec 21:15", null,new Double(300)});
            histBlackoutTargetTabularData.add(new Object[]{"10-Dec 00:15", null, new Double(280)});
            histBlackoutTargetTabularData.add(new Object[]{"10-Dec 03:15", null, new Double(270)});
            histBlackoutTargetTabularData.add(new Object[]{"10-Dec 06:15", null, new Double(278)});
            histBlackoutTargetTabularData.add(new Object[]{"10-Dec 09:15", null,new Double(285)});
            histBlackoutTargetTabularData.add(new Object[]{"10-Dec 12:15", null, new Double(250)});
            histBlackoutTargetTabularData.add(new Object[]{"10-Dec 15:15", null, new Double(290)});
            histBlackoutTargetTabularData.add(new Object[]{"10-Dec 18:15", null, new Double(242)});
            blackoutTargetMax = 300;
            
            histOtherTargetTabularData.add(new Object[]{"09-Dec 21:15", null,new Double(120)});
            histOtherTargetTabularData.add(new Object[]{"10-Dec 00:15", null, new Double(157)});
            histOtherTargetTabularData.add(new Object[]{"10-Dec 03:15", null, new Double(123)});
            histOtherTargetTabularData.add(new Object[]{"10-Dec 06:15", null,new Double(100)});
            histOtherTargetTabularData.add(new Object[]{"10-Dec 09:15", null,new Double(130)});
            histOtherTargetTabularData.add(new Object[]{"10-Dec 12:15", null,new Double(149)});
            histOtherTargetTabularData.add(new Object[]{"10-Dec 15:15", null,new Double(140)});
            histOtherTargetTabularData.add(new Object[]{"10-Dec 18:15", null, new Double(158)});
            otherTargetMax = 158;
        } else if(timePeriod == 72) {
            histUpTargetTabularData.add(new Object[]{"09-Dec 21:15", null, new Double(980)});
            histUpTargetTabularData.add(new Object[]{"10-Dec 09:15", null,new Double(1100)});
            histUpTargetTabularData.add(new Object[]{"10-Dec 21:15", null, new Double(1000)});
            histUpTargetTabularData.add(new Object[]{"11-Dec 09:15", null, new Double(950)});
            histUpTargetTabularData.add(new Object[]{"11-Dec 21:15", null, new Double(1320)});
            histUpTargetTabularData.add(new Object[]{"12-Dec 09:15", null, new Double(1100)});
            histUpTargetTabularData.add(new Object[]{"12-Dec 21:15", null, new Double(990)});
            histUpTargetTabularData.add(new Object[]{"13-Dec 09:15", null, new Double(1372)});
            upTargetMax = 1372;
            
            histDownTargetTabularData.add(new Object[]{"09-Dec 21:15", null, new Double(260)});
            histDownTargetTabularData.add(new Object[]{"10-Dec 09:15", null,new Double(180)});
            histDownTargetTabularData.add(new Object[]{"10-Dec 21:15", null,new Double(150)});
            histDownTargetTabularData.add(new Object[]{"11-Dec 09:15", null,new Double(260)});
            histDownTargetTabularData.add(new Object[]{"11-Dec 21:15", null, new Double(251)});
            histDownTargetTabularData.add(new Object[]{"12-Dec 09:15", null, new Double(240)});
            histDownTargetTabularData.add(new Object[]{"12-Dec 21:15", null, new Double(250)});
            histDownTargetTabularData.add(new Object[]{"13-Dec 09:15", null, new Double(278)});
            downTargetMax = 278;
            
            histBlackoutTargetTabularData.add(new Object[]{"09-Dec 21:15", null,new Double(300)});
            histBlackoutTargetTabularData.add(new Object[]{"10-Dec 09:15", null, new Double(280)});
            histBlackoutTargetTabularData.add(new Object[]{"10-Dec 21:15", null, new Double(270)});
            histBlackoutTargetTabularData.add(new Object[]{"11-Dec 09:15", null, new Double(278)});
            histBlackoutTargetTabularData.add(new Object[]{"11-Dec 21:15", null,new Double(285)});
            histBlackoutTargetTabularData.add(new Object[]{"12-Dec 09:15", null, new Double(250)});
            histBlackoutTargetTabularData.add(new Object[]{"12-Dec 21:15", null, new Double(290)});
            histBlackoutTargetTabularData.add(new Object[]{"13-Dec 09:15", null, new Double(242)});
            blackoutTargetMax = 300;
            
            histOtherTargetTabularData.add(new Object[]{"09-Dec 21:15", null,new Double(120)});
            histOtherTargetTabularData.add(new Object[]{"10-Dec 09:15", null, new Double(157)});
            histOtherTargetTabularData.add(new Object[]{"10-Dec 21:15", null, new Double(123)});
            histOtherTargetTabularData.add(new Object[]{"11-Dec 09:15", null,new Double(100)});
            histOtherTargetTabularData.add(new Object[]{"11-Dec 21:15", null,new Double(130)});
            histOtherTargetTabularData.add(new Object[]{"12-Dec 09:15", null,new Double(149)});
            histOtherTargetTabularData.add(new Object[]{"12-Dec 21:15", null,new Double(140)});
            histOtherTargetTabularData.add(new Object[]{"13-Dec 09:15", null, new Double(158)});
            otherTargetMax = 158;
        } 
        
    }
    
    /**
     * Tab name that fetchData compares against PaaS, RawCompute, DedicatedCompute and
     * Infrastructure.
     */
    public void setTab(String tab) {
        this.tab = tab;
    }
    
    public String getTab() {
        return tab;
    }


    /**
     * Window length in hours. A null value makes fetchData skip every query.
     */
    public void setTimePeriod(Integer timePeriod) {
        this.timePeriod = timePeriod;
    }

    public Integer getTimePeriod() {
        return timePeriod;
    }

    /**
     * Returns the field itself, so callers also see the in-place clear done at the start of the
     * next fetch.
     */
    public  List <Object[]> getHistUpTargetTabularData() {
        return histUpTargetTabularData;
    }
    
    public  List <Object[]> getHistDownTargetTabularData() {
        return histDownTargetTabularData;
    }
    
    public  List <Object[]> getHistBlackoutTargetTabularData() {
        return histBlackoutTargetTabularData;
    }
    
    public  List <Object[]> getHistOtherTargetTabularData() {
        return histOtherTargetTabularData;
    }
  
}
