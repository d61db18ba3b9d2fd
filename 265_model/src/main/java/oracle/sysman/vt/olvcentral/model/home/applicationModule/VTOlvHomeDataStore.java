package oracle.sysman.vt.olvcentral.model.home.applicationModule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olvcentral.model.home.view.OlvTargetFluxInfo;
import oracle.sysman.vt.olvcentral.model.home.view.OlvTargetGeneralInfo;
import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTargetImpl;
import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTargetStatus;
import oracle.sysman.vt.olvcentral.model.util.OlvPerfMetric;
import oracle.sysman.vt.olvcentral.model.util.VTOlvCentralUtil;

/**
 * Reads home-page data from the repository. Every query method except getOlvManagerVersion logs
 * its failures and returns null, an empty result or a partial result instead of throwing.
 */
public class VTOlvHomeDataStore
{
    private static Logger m_log = Logger.getLogger(VTOlvHomeDataStore.class, "oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg");

    /**
     * get the repository connection
     * @return   a {@link Connection} object
     * @throws SQLException
     */
    private Connection getConnection() throws SQLException
    {
        // The connection belongs to the execution context. The methods here close only their own
        // statements and result sets, never this connection.
        return EMExecutionContext.getExecutionContext().getConnection();
    }

    /**
     * To determine weather the in parameter 'value' falls in the range defined by low (exclusive) and up (inclusive) limit
     */
    private boolean isInRange(double value, double low, double up)
    {
        // Low is exclusive and up is inclusive, so a value on a shared boundary goes to the lower
        // band. With four bands, 25.0 falls in (-0.1, 25] and 25.01 in (25, 50].
        boolean ret = false;

        if (value > low && value <= up) {
            ret = true;
        }
        return ret;
    }

    /**
     * determine if all the values in the map is zero
     * @param map
     * @return
     */
    private boolean isValueAllZeroOfMap(Map<Date, OlvTargetFluxInfo> map)
    {
        // Returns true for an empty map. Any non-zero created or deleted count on any day makes it
        // false.
        Collection<OlvTargetFluxInfo> col = map.values();
        OlvTargetFluxInfo[] targetFluxInfos = col.toArray(new OlvTargetFluxInfo[] {});
        int deletedTargets, newTargets;

        for (int itr = 0; itr < targetFluxInfos.length; itr++) {
            deletedTargets = targetFluxInfos[itr].getNoOfDeletedTargets();
            newTargets = targetFluxInfos[itr].getNoOfNewTargets();

            if (deletedTargets != 0 || newTargets != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gets the Cloud target guid
     * 
     * @return String
     */
    public String getOlvCloudTargetGuid()
    {
        String query = VTOlvHomeQueryManager.getOlvCloudTargetGuidQuery();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        String cloudTargetGuid = null;
        try {
            stmt = this.getConnection().prepareStatement(query);
            rs = stmt.executeQuery();
            if (rs != null) {
                // If several rows come back, the last one wins. With no rows the result stays
                // null.
                while (rs.next()) {
                    cloudTargetGuid = rs.getString("target_guid");
                }
            }
        } catch (Exception e) {
            m_log.severe("An exception occurred in getOlvCloudTargetGuid() while getting the target guid for the Olv Cloud target", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        return cloudTargetGuid;
    }

    /**
     * Gets the target guid of a target by name and type
     * 
     * @param targetName
     * @param targetType
     * @return String
     */
    public String getTargetGuid(String targetName, String targetType)
    {
        String query = VTOlvHomeQueryManager.getTargetGuidByTargetNameAndTypeQuery();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            stmt = this.getConnection().prepareStatement(query);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();
            String targetGuid = null;
            if (rs != null) {
                while (rs.next()) {
                    // The last row wins here as well. No row, or an SQLException, gives null.
                    targetGuid = rs.getString("target_guid");
                }
            }
            return targetGuid;
        } catch (SQLException e) {
            m_log.severe("Error when get target guid by target name (" + targetName + ") and type(" + targetType + ")", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return null;
    }

    /**
     * Gets all the targets that are eligible to be displayed under Targets in the
     * global navigation pane.
     * 
     * @return A collection of VTOlvTargets
     */
    public List<VTOlvTarget> getAllVTOlvTargetsForTargetNav()
    {
        String query = VTOlvHomeQueryManager.getAllVTOlvTargetsQuery();
        List<VTOlvTarget> allVtTargets = new ArrayList<VTOlvTarget>();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            stmt = this.getConnection().prepareStatement(query);
            // Fetches 100 rows per round trip, since this query can return every target.
            stmt.setFetchSize(100);
            rs = stmt.executeQuery();
            if (rs != null) {
                String targetName = null;
                String targetType = null;
                String targetGuid = null;
                String targetStatus = null;
                String gvmState = null;
                String parentTargetName = null;
                String parentTargetType = null;
                String parentTargetGuid = null;
                String vsTargetGuid = null;
                String clTargetGuid = null;
                String dcTargetGuid = null;
                String olvMgrTargetGuid = null;

                while (rs.next()) {
                    targetName = rs.getString("target_name");
                    targetType = rs.getString("target_type");
                    targetGuid = rs.getString("target_guid");
                    targetStatus = rs.getString("status");
                    vsTargetGuid = rs.getString("pvs_target_guid");
                    clTargetGuid = rs.getString("pcl_target_guid");
                    dcTargetGuid = rs.getString("pdc_target_guid");
                    olvMgrTargetGuid = rs.getString("polvm_target_guid");

                    // The parent comes from the first non-null guid among the pvs, pcl, pdc and
                    // polvm columns, in that order. A target with none of them is placed under the
                    // cloud node, whose guid is left null.
                    if (vsTargetGuid != null) {
                        parentTargetName = rs.getString("pvs_target_name");
                        parentTargetType = rs.getString("pvs_target_type");
                        parentTargetGuid = rs.getString("pvs_target_guid");
                    }
                    else if (clTargetGuid != null) {
                        parentTargetName = rs.getString("pcl_target_name");
                        parentTargetType = rs.getString("pcl_target_type");
                        parentTargetGuid = rs.getString("pcl_target_guid");
                    }
                    else if (dcTargetGuid != null) {
                        parentTargetName = rs.getString("pdc_target_name");
                        parentTargetType = rs.getString("pdc_target_type");
                        parentTargetGuid = rs.getString("pdc_target_guid");
                    }
                    else if (olvMgrTargetGuid != null) {
                        parentTargetName = rs.getString("polvm_target_name");
                        parentTargetType = rs.getString("polvm_target_type");
                        parentTargetGuid = rs.getString("polvm_target_guid");
                    }
                    else {
                        parentTargetName = "Oracle Linux Virtualization Infrastructure Cloud";
                        parentTargetType = "oracle_vt_olv_cloud";
                        parentTargetGuid = null;
                    }

                    VTOlvTargetImpl vtt = new VTOlvTargetImpl(targetName, targetType, targetGuid, parentTargetName, parentTargetType, parentTargetGuid, targetStatus);
                    // Only guest targets get a platform state, taken from gvm_state. Every other
                    // type gets null.
                    VTOlvTargetStatus status = null;
                    if ("oracle_vt_olv_guest".equals(targetType)) {
                        gvmState = rs.getString("gvm_state");
                        status = VTOlvTargetStatus.getTargetStatus(gvmState);
                    }
                    vtt.setVtPlatformState(status);
                    allVtTargets.add(vtt);
                }
            }
        } catch (Exception e) {
            m_log.severe("An exception occurred in getAllVTOlvTargetsForTargetNav() while getting all the VT targets for targetNav", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return allVtTargets;
    }

    /**
     * Gets all the nYM targets that are eligible to be displayed under Targets in the
     * global navigation pane. 
     * 
     * @return A collection of VTOlvTargets
     */
    public List<VTOlvTarget> getOlvNYMEntitiesForTargetNav()
    {
        String query = VTOlvHomeQueryManager.getOlvNYMEntitiesQuery();
        // Stays null when the result set is null or the statement fails before reading. Callers
        // must handle null as well as an empty list.
        List<VTOlvTarget> allNYMEntities = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            stmt = this.getConnection().prepareStatement(query);

            rs = stmt.executeQuery();
            if (rs != null) {
                allNYMEntities = new ArrayList<VTOlvTarget>();
                
                while (rs.next()) {
                    String targetName = rs.getString("ENTITY_NAME");
                    String targetType = rs.getString("ENTITY_TYPE");
                    String targetGuid = rs.getString("ENTITY_GUID");
                    
                    String parentTargetName = rs.getString("OLV_NAME");
                    String parentTargetType = rs.getString("OLV_TYPE");
                    String parentTargetGuid = rs.getString("OLV_GUID");
                    
                    // No status column is read. Every entity from this query gets the fixed status
                    // CREATING.
                    String targetStatus = "CREATING";

                    VTOlvTarget vtt = new VTOlvTargetImpl(targetName, targetType, targetGuid, parentTargetName, parentTargetType, parentTargetGuid, targetStatus);
                    allNYMEntities.add(vtt);
                }
            }
        } catch (Exception e) {
            m_log.severe("An exception occurred in getNYMEntitiesForTargetNav() while getting all the NYM Entities for targetNav", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return allNYMEntities;
    }

    /**
     * get the VT target's created/deleted information by target type for given number of days. Each array
     * entry has the information of the created/deleted target count on that date.
     * 
     * @param parentTargetType
     *        String    type of the parent target
     * 
     * @param tfTargetType
     *        String    type of the targets for which info is required
     * 
     * @param numDays
     *        int        required no of days for which data required
     * 
     */
    public OlvTargetFluxInfo[] getOlvTargetFluxInfo(String parentTargetType, String tfTargetType, int numDays)
    {

        Date queryDate;
        // The start bound is numDays back from now in GMT and keeps the current time of day. For
        // example, numDays 7 at 15:00 on day D gives D-7 at 15:00.
        Calendar cal = Calendar.getInstance(VTOlvCentralUtil.getGMT(), VTOlvCentralUtil.getLocale());
        cal.add(Calendar.DATE, -numDays);
        queryDate = cal.getTime();
        String query = VTOlvHomeQueryManager.getOlvTargetFluxInfoQuery(parentTargetType, tfTargetType);
        return getOlvTargetFluxInfo(query, numDays, queryDate);
    }

    /**
     * Get the  VT target's created/deleted information by parent target names for given number of days. Each array
     * entry has the information of the created/deleted target count on that date.
     * 
     * @param numDays
     *        int        required no of days for which data required
     * 
     * @param targetName
     *        List<String> list of parent target names
     * 
     */
    public OlvTargetFluxInfo[] getOlvTargetFluxInfoByDatacenter(List<String> targetName, int numDays)
    {

        Date queryDate;
        // Same start bound as the type-based overload. Only the query differs, built from the
        // given parent names.
        Calendar cal = Calendar.getInstance(VTOlvCentralUtil.getGMT(), VTOlvCentralUtil.getLocale());
        cal.add(Calendar.DATE, -numDays);
        queryDate = cal.getTime();
        String query = VTOlvHomeQueryManager.getOlvTargetFluxInfoQuery(targetName);
        return getOlvTargetFluxInfo(query, numDays, queryDate);
    }

    /**
     * get the VSPM target's created/deleted information for given number of days. Each array
     * entry has the information of the created/deleted target count on that date.
     * 
     * @param numDays
     *        int        required no of days for which data required
     * 
     * @param query
     *        String    query for which info is required
     */
    public OlvTargetFluxInfo[] getOlvTargetFluxInfo(String query, int numDays, Date queryDate)
    {
        // A TreeMap keyed by date, so the returned array runs oldest day first.
        Map<Date, OlvTargetFluxInfo> map = new TreeMap<Date, OlvTargetFluxInfo>();
        OlvTargetFluxInfo targetFluxInfo = new OlvTargetFluxInfo();

        Calendar cal = null;
        TimeZone gmt = VTOlvCentralUtil.getGMT();
        Locale locale = VTOlvCentralUtil.getLocale();

        cal = Calendar.getInstance(gmt, locale);
        Date date = null;
        int count = 0;
        Timestamp ts = null;

        // one zero-valued entry per day, ending with the current date
        for (int i = 0; i < numDays; i++) {
            targetFluxInfo = new OlvTargetFluxInfo();
            // date at 00:00:00.0
            cal = Calendar.getInstance(gmt, locale);
            // The offset (i - numDays) + 1 runs from -(numDays - 1) up to 0. For example, numDays
            // 3 gives the buckets for two days ago, yesterday and today, each at GMT midnight. A
            // numDays of 0 or less leaves the map empty, and the method then returns null.
            cal.add(Calendar.DATE, ((i - numDays) + 1));
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            date = cal.getTime();
            targetFluxInfo.setDate(date);
            targetFluxInfo.setNoOfNewTargets(0);
            targetFluxInfo.setNoOfDeletedTargets(0);

            map.put(date, targetFluxInfo);
        }

        ResultSet rs = null;
        PreparedStatement stmt = null;
        Date dateTime = null;
        String createOrDel = null;
        date = null;
        int nTargets = 0;
        targetFluxInfo = new OlvTargetFluxInfo();

        try {
            // Every bind variable in the query receives this same start timestamp.
            ts = new Timestamp(queryDate.getTime());
            stmt = this.getConnection().prepareStatement(query);
            stmt.setFetchSize(100);

            //Count number of bind variables
            int index = 0;
            // Each '?' character in the query text counts as one bind. The query therefore must
            // not contain '?' anywhere except as bind markers.
            while ((index = query.indexOf('?', index)) > 0) {
                count++;
                index++;
                if (index >= query.length()) {
                    break;
                }
            }

            for (int i = 1; i <= count; i++) {
                stmt.setTimestamp(i, ts);
            }

            rs = stmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    // Columns are read by position: 1 is the label "created" or "deleted", 2 is
                    // the count and 3 is the event time. Rows with any other label change nothing.
                    createOrDel = rs.getString(1);
                    nTargets = rs.getInt(2);
                    dateTime = rs.getTimestamp(3);

                    // Truncating to GMT midnight makes the key equal to one of the day buckets
                    // built above. Several rows for the same day add up in that bucket.
                    cal = Calendar.getInstance(gmt, locale);
                    cal.setTime(dateTime);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    date = cal.getTime();

                    targetFluxInfo = map.get(date);
                    if (targetFluxInfo != null) {
                        if (createOrDel.equals("created")) {
                            targetFluxInfo.setNoOfNewTargets(nTargets + targetFluxInfo.getNoOfNewTargets());
                        }
                        else if (createOrDel.equals("deleted")) {
                            targetFluxInfo.setNoOfDeletedTargets(nTargets + targetFluxInfo.getNoOfDeletedTargets());
                        }
                        map.put(date, targetFluxInfo);
                    }
                }
            }
        } catch (SQLException se) {
            m_log.severe("An Exception occurred in getOlvTargetFluxInfo() while getting the target flux info by datacenter. Query: " + query +"\n"+ " count of variable:" + count+"\n"+ " timestamp:" + ts,se);
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        // Returns null rather than an array of zeros when no day had any activity.
        return getOlvTargetFluxInfoArrFrmMap(map);
    }

    /**
     * return array of OlvTargetFluxInfo from the map object
     */
    private OlvTargetFluxInfo[] getOlvTargetFluxInfoArrFrmMap(Map<Date, OlvTargetFluxInfo> map)
    {
        // Null means there was no created or deleted target in the whole period. Otherwise every
        // day is present in date order, including zero days.
        OlvTargetFluxInfo[] targetFluxInfos = null;

        if (map != null || !(map.isEmpty())) {
            // Don't return the array if value all zero in the array.
            boolean isAllZero = isValueAllZeroOfMap(map);

            if (!isAllZero) {
                Collection<OlvTargetFluxInfo> col = map.values();
                targetFluxInfos = col.toArray(new OlvTargetFluxInfo[] {});
            }
        }
        return targetFluxInfos;
    }

    /**
     * Get the performance data of all the virtual servers under the given parent targets
     * 
     * @param targetName
     *        The parent target names by which the VS perf needs to be determined
     * @param dc
     *        The parent target type
     * @param perfMetric
     *        The metric which server perf needs to be determined
     *        i.e. {@link OlvPerfMetric#CPU_UTIL}, {@link OlvPerfMetric#MEMORY_UTIL} 
     *        
     * @return A map where the key represents each band performance while the list 
     *         is the list of VSPM targets containing performance data under each band
     * 
     */
    public Map<Integer, List<OlvServerPerfDataBean>> getOlvServerPerfByDatacenter(List<String> targetName, String dc, OlvPerfMetric perfMetric, int noOfBands)
    {
        // Passes a null name and type, so only the metric bind is set on this query.
        Map<Integer, List<OlvServerPerfDataBean>> retVal = null;
        String query = VTOlvHomeQueryManager.getOlvServerPerfQuery(targetName, dc);
        retVal = getOlvServerPerf(query, perfMetric, noOfBands, null, null);
        return retVal;
    }

    
    /**
     * Get the performance data of all the virtual servers 
     * 
     * @param perfMetric
     *        The metric whose performance is required.
     *        i.e. {@link OlvPerfMetric#CPU_UTIL}, {@link OlvPerfMetric#MEMORY_UTIL}
     * 
     * @return Returns a map where the key represents each band and the list
     *         counterpart represents each VSPM targets and its corresponding
     *         performance in the form of OlvServerPerfDataBean
     */
    public Map<Integer, List<OlvServerPerfDataBean>> getOlvServerPerf(String targetName, String targetType, OlvPerfMetric perfMetric, int noOfBands)
    {
        Map<Integer, List<OlvServerPerfDataBean>> retVal = null;
        // The target name is bound as the second parameter only for manager, datacenter and
        // cluster types.
        String query = VTOlvHomeQueryManager.getOlvServerPerfQuery(targetType);
        retVal = getOlvServerPerf(query, perfMetric, noOfBands, targetName, targetType);
        return retVal;
    }

    /**
     * Get the performance data using the query passed as a parameter. The query
     * should be a query to get the server perf
     * 
     * @param query
     *        The query to get the server perf
     * @param perfMetric
     *        The metric whose performance is required.
     *        i.e. {@link OlvPerfMetric#CPU_UTIL}, {@link OlvPerfMetric#MEMORY_UTIL}
     * @return Returns a map where the key represents each band and the list
     *         counterpart represents each VSPM targets and its corresponding
     *         performance in the form of OlvServerPerfDataBean
     *         
     */
    public Map<Integer,List<OlvServerPerfDataBean>> getOlvServerPerf(String query, OlvPerfMetric perfMetric, int noOfBands, String targetName, String targetType)
    {
        /*To store the min and max values for the bands*/
        if(noOfBands <= 0)
        {
            // A count of zero or less is treated as one band covering 0 to 100.
            noOfBands = 1;
        }
        // Holds noOfBands + 1 boundaries, and band i covers (interval[i-1], interval[i]]. With
        // four bands they are 0, 25, 50, 75 and 100 before the first one is lowered below.
        double[] interval = new double[noOfBands + 1];
        interval[0] = 0.0d;
        // The top boundary is fixed at exactly 100 and not summed. With three bands, adding
        // 33.33... three times need not reach exactly 100, and a value of 100 could then miss
        // every band.
        interval[noOfBands] = 100d;

        double bandSize = 100d / (noOfBands * 1.0d);
        /*To store the perf result*/
        Map<Integer, List<OlvServerPerfDataBean>> perfMap = new HashMap<Integer, List<OlvServerPerfDataBean>>();
        for (int i = 1; i <= noOfBands; i++) {
            if (i != noOfBands) {
                interval[i] = interval[i - 1] + bandSize;
            }
            // Every band key from 1 to noOfBands is present with a list, even when no server falls
            // in it or the query fails.
            perfMap.put(i, new ArrayList<OlvServerPerfDataBean>());
        }

        //set the first interval to be negative so that it includes if server perf is 0
        interval[0] = -0.1d;

        ResultSet rs = null;
        PreparedStatement stmt = null;

        try {
            stmt = this.getConnection().prepareStatement(query);
            stmt.setFetchSize(100);
            String metricValue = null;
            String vsName = null;
            // Only MEMORY_UTIL and CPU_UTIL map to a metric name. Any other value binds null as
            // the first parameter.
            switch (perfMetric) {
                case MEMORY_UTIL:
                    metricValue = "memutil";
                    break;
                case CPU_UTIL:
                    metricValue = "cpuutil";
                    break;
            }
            stmt.setString(1, metricValue);
            // Only these three parent types have a second bind for the target name. Any other
            // type, or a null type, binds the metric name alone.
            if (null != targetType
                    && ("oracle_vt_olv_manager".equals(targetType)
                            || "oracle_vt_olv_datacenter".equals(targetType) 
                            || "oracle_vt_olv_cluster".equals(targetType))) {
                stmt.setString(2, targetName);
            }
            rs = stmt.executeQuery();
            
            if (rs != null) {
                double dbValue = 0d;
                while (rs.next()) 
                {
                    OlvServerPerfDataBean dataBean = new OlvServerPerfDataBean();
                    // JDBC returns 0 for an SQL NULL here, so a server without a value lands in
                    // band 1.
                    dbValue = rs.getDouble("metric_value");
                    vsName = rs.getString("vs_name");
                    // Clamping to 0 to 100 guarantees that every row matches one band.
                    // Out-of-range values are stored clamped, not as read.
                    if (dbValue > 100d) 
                    {
                        dbValue = 100d;
                    } 
                    else if (dbValue < 0d) 
                    {
                        dbValue = 0.0d;
                    }

                    dataBean.setMetricValue(dbValue);
                    dataBean.setServerName(vsName);
                    // To identify the band to which current perf data belongs to
                    for (int i = 0; i < noOfBands; i++) 
                    {
                        if (isInRange(dbValue, interval[i], interval[i + 1])) 
                        {
                            List<OlvServerPerfDataBean> vsPerfList = perfMap.get(i + 1);
                            vsPerfList.add(dataBean);
                            break;
                        }
                    }
                }
            }
        } 
        catch (Exception e) 
        {
            m_log.severe("An Exception occurred in getVirtualServerPerf() while getting the VirtualServerPerf", e);
        } 
        finally 
        {
            JDBCUtil.close(stmt, rs);
        }
        return perfMap;
    }

    /**
     * gets the general information for the OlvTarget by targetName and targetType
     * @param parentTargetName
     * @param parentTargetType
     * @return {@link OlvTargetGeneralInfo} 
     */
    public OlvTargetGeneralInfo getOlvTargetGenInfo(String parentTargetName, String parentTargetType)
    {
        // Stays null if the statement fails before reading or the result set is null.
        OlvTargetGeneralInfo genInfo = null;
        String query = VTOlvHomeQueryManager.getOlvTargetGenInfoQuery();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            stmt = this.getConnection().prepareStatement(query);
            stmt.setString(1, parentTargetName);
            stmt.setString(2, parentTargetType);
            rs = stmt.executeQuery();

            if (rs != null) {
                String targetType = null;
                int count = 0;
                int updatedCount = 0;
                String status = null;
                genInfo = new OlvTargetGeneralInfo();

                while (rs.next()) {
                    // Columns are read by position: target type, status and count. Several rows
                    // for one type or status are summed.
                    targetType = rs.getString(1);
                    status = rs.getString(2);
                    count = rs.getInt(3);
                    // A row with an empty type is skipped entirely, so its count is left out of
                    // the status totals as well.
                    if (VTOlvCentralUtil.isEmpty(targetType)) {
                        continue;
                    }
                    if ("oracle_vt_olv_manager".equals(targetType)) {
                        updatedCount = count + genInfo.getNoOfOLVManagers();
                        genInfo.setNoOfOLVManagers(updatedCount);
                    }
                    else if ("oracle_vt_olv_datacenter".equals(targetType)) {
                        updatedCount = count + genInfo.getNoOfDatacenter();
                        genInfo.setNoOfDatacenter(updatedCount);
                    }
                    else if ("oracle_vt_olv_cluster".equals(targetType)) {
                        updatedCount = count + genInfo.getNoOfCluster();
                        genInfo.setNoOfCluster(updatedCount);
                    }
                    else if ("oracle_vt_olv_server".equals(targetType)) {
                        updatedCount = count + genInfo.getNoOfServer();
                        genInfo.setNoOfServer(updatedCount);
                    }
                    else if ("oracle_vt_olv_guest".equals(targetType)) {
                        updatedCount = count + genInfo.getNoOfGVM();
                        genInfo.setNoOfGVM(updatedCount);
                        // Guest counts per status are tracked separately only for a datacenter
                        // parent. Each guest row is still counted again in the overall status
                        // totals below.
                        if ("oracle_vt_olv_datacenter".equals(parentTargetType)) {
                            switch (VTOlvTargetStatus.getTargetStatus(status)) {
                                case STATUS_UP:
                                    genInfo.setNoOfGvmUpTargets(count + genInfo.getNoOfGvmUpTargets());
                                    break;

                                case STATUS_DOWN:
                                    genInfo.setNoOfGvmDownTargets(count + genInfo.getNoOfGvmDownTargets());
                                    break;

                                case STATUS_BLACKOUT:
                                    genInfo.setNoOfGvmBlackoutTargets(count + genInfo.getNoOfGvmBlackoutTargets());
                                    break;

                                case STATUS_AGENT_DOWN:
                                    genInfo.setNoOfGvmAgentDownTargets(count + genInfo.getNoOfGvmAgentDownTargets());
                                    break;

                                default:
                                    genInfo.setNoOfGvmOtherStatusTargets(count + genInfo.getNoOfGvmOtherStatusTargets());
                                    break;
                            }
                        }
                    }

                    // Overall status totals across all target types, guests included.
                    switch (VTOlvTargetStatus.getTargetStatus(status)) {
                        case STATUS_UP:
                            updatedCount = count + genInfo.getNoOfUpTargets();
                            genInfo.setNoOfUpTargets(updatedCount);
                            break;

                        case STATUS_DOWN:
                            updatedCount = count + genInfo.getNoOfDownTargets();
                            genInfo.setNoOfDownTargets(updatedCount);
                            break;

                        case STATUS_BLACKOUT:
                            updatedCount = count + genInfo.getNoOfBlackoutTargets();
                            genInfo.setNoOfBlackoutTargets(updatedCount);
                            break;

                        case STATUS_AGENT_DOWN:
                            updatedCount = count + genInfo.getNoOfAgentDownTargets();
                            genInfo.setNoOfAgentDownTargets(updatedCount);
                            break;

                        default:
                            updatedCount = count + genInfo.getNoOfOtherStatusTargets();
                            genInfo.setNoOfOtherStatusTargets(updatedCount);
                            break;
                    }
                }
            }
            // Only a datacenter parent gets memory and storage totals, taken from a second query
            // by name.
            if ("oracle_vt_olv_datacenter".equals(parentTargetType)) {
                ResultSet rs1 = null;
                PreparedStatement stmt1 = null;
                query = VTOlvHomeQueryManager.getDatacenterDetailsQuery();
                try {
                stmt1 = this.getConnection().prepareStatement(query);
                stmt1.setString(1, parentTargetName);
                rs1 = stmt1.executeQuery();
                // Only the first row is used. With no row, the totals keep the values the bean
                // starts with.
                if (rs1.next()) {
                    int memAvail = rs1.getInt(1);
                    int storageAvail = rs1.getInt(2);
                    genInfo.setTotalMemory(memAvail);
                    genInfo.setTotalStorage(storageAvail);
                }
                } finally {
                JDBCUtil.close(stmt1, rs1);
                }
            }
        } catch (Exception e) {
            m_log.severe("An Exception occurred in getOlvTargetGenInfo() method! TargetName='" + parentTargetName + "',TargetType='"
                    + parentTargetType + "'", e);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return genInfo;
    }

    /**
     * get the OLV manager version
     * 
     * @param targetType
     * @param targetName
     * @return returns string object of manger version
     * @throws SQLException
     * @throws InvalidEntityException
     * @throws EntityException
     */
    public String getOlvManagerVersion(String targetType, String targetName) throws SQLException, InvalidEntityException, EntityException
    {
        String propValue = null;
        // The first property whose name is ManagerVersion and whose type is INSTANCE gives the
        // result. The result is null when there is none.
        String propName = "ManagerVersion";
        String propType = "INSTANCE";

        ManageableEntity entity = new ManageableEntity(targetType, targetName);
        EntityManager mgr = EntityManager.instance();
        if (null != entity) {
            // Unlike the other methods, failures here propagate to the caller instead of being
            // logged.
            TargetProperty[] props = mgr.getProperties(this.getConnection(), entity);
            for (TargetProperty p : props) {
                if (propName.equals(p.getName()) && (propType.equals(p.getType()))) {
                    propValue = p.getValue();
                    break;
                }
            }
        }
        return propValue;
    }
}
