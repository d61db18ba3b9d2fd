package oracle.sysman.ssa.cloudapi.servicedata;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.xml.ws.Service;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ChildServices;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.MetricHelper;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class TASSystemService extends CloudResource {
    private boolean m_querylog_mode = false;
    private Map<MultiKey,List<Object[]>> curmetricsMap = new HashMap<MultiKey,List<Object[]>>();
    private Map<MultiKey, List<Object[]>> metricsMap = new HashMap<MultiKey, List<Object[]>>();
    private final String METRICS = Attr_metrics;
    private final String AVAILABILITY = Attr_availability;
    private String rp_view_agg_union = "gc_metric_values_daily_agg";
    private String rp_view_normal_union = "gc$metric_values_daily";
    private EMSecurityContext m_context = null;

    private EMSecurityContext context = null;
    StringBuilder logMsg = new StringBuilder();

    private static class TargetInfo
    {
        private String m_targetGuid;
        private String m_targetName;
        public TargetInfo(String targetGuid, String targetName)
        {
            m_targetGuid = targetGuid;
            m_targetName = targetName;
        }

        public String getTargetName()
        {
            return m_targetName;
        }

        public String getTargetGuid()
        {
            return m_targetGuid;
        }
    }

    // Get all the descendant of the entity that we are looking for tree structure
    private Map<String, List<JsonObject>> processChildService(ChildServices childServices, String parentName, String parentGuid, String parentType, String system_id, String service_name, HashMap<String, String> secondaryParentInfos, StringBuilder parentroot_buffer, String parentClause, String rp_view, int isOld, String rp_val, int pageLimit, Date beginTime, Date endTime, Object current_Parent_Guid, int parentTargetCount) throws RestServletException {
        Map<String, List<JsonObject>> serviceNameVsData = new LinkedHashMap<String, List<JsonObject>>();

        StringBuilder chldRpUnMetricsQuery = new StringBuilder();
        StringBuilder chldTragetQuery = new StringBuilder();
        int totalSizeChildMetrics = 0;
        Map parsedQueryParams = null;
        try
        {
            parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);
        } catch (Exception e){
            // This reports the parse failure as a 400. The return null only runs if the call above
            // returns normally instead of throwing.
            logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to parse query parameters", e));
            return null ;
        }
        if (childServices != null) {
            for (ChildServices.Service service : childServices.getService()) {
                StringBuilder childbuffer = new StringBuilder();
                String displayName = service.getDisplayName();
                String destTargetType = service.getTargetType();
                String association = service.getChildRelationship().getChildAssociation();
                List<JsonObject> childList = new ArrayList<JsonObject>();
                List<Object[]> values = new ArrayList<Object[]>();
                boolean isChdTarMetrics = false;
                ManageableEntity mgEnity = null;
                try
                {
                    // Return all child services metric properties for this target
                    childbuffer = MetricsSqlGenerator.buildChildMetricsQuery(childbuffer, displayName, parentType, destTargetType, parentClause);
                    chldTragetQuery.setLength(0);
                    Object[] param = new Object[0];
                    // Returns all the descendant of the entity that we are looking for given the name
                    MetricsSqlGenerator.buildChidtargetQuery(chldTragetQuery, parentName, parentType, association, destTargetType);

                    values = SQLExecuteQuery(context, chldTragetQuery.toString(), param);

                    if (m_querylog_mode) {
                        logMsg("===========> Child Target Query " + rp_val + " :: " + chldTragetQuery.toString() + "Param  ::" + Arrays.toString(param) + "<=========");
                    }
                    EntityManager mgr = EntityManager.instance();
                    Connection conn = EMSecurityContext.getConnection();

                    TargetInfo secondaryInfo = null;
                    HashMap assocHists = null;
                    if (secondaryParentInfos != null)
                    {
                        Iterator spiIter = secondaryParentInfos.keySet().iterator();
                        String spiGuid = null;
                        TargetInfo secondaryParentInfo = null;
                        List<ManageableEntity> secondaryList = null;
                        assocHists = new HashMap();
                        while (spiIter.hasNext())
                        {
                            spiGuid = (String)spiIter.next();
                            secondaryParentInfo = new TargetInfo(spiGuid, (String)secondaryParentInfos.get(spiGuid));

                            // Find the child of the secondary parent and record its guid and name;
                            // the name falls back to the guid when it cannot be looked up.
                            if (secondaryParentInfo != null)
                            {
                                secondaryList = getAssociatedTargets(secondaryParentInfo.getTargetName(), parentType, association, destTargetType);

                                int size = secondaryList.size();
                                if (size > 0)
                                {
                                    if (size > 1)
                                    {
                                        logMsg("WARNING: found " + size + " children of target " + secondaryParentInfo.getTargetName());
                                    }
                                    // Only the first associated child is used when several exist;
                                    // a warning is logged for the extra ones.
                                    ManageableEntity secondaryEntity = (ManageableEntity)secondaryList.get(0);
                                    String guid = mgr.getEntityGuid(conn, secondaryEntity);
                                    String name = getTargetName(guid);
                                    secondaryInfo = new TargetInfo(guid, name);
                                }
                            }

                            // secondaryInfo is declared outside the loop and is not reset on each
                            // pass. If a secondary parent has no children, the entry from the
                            // previous parent is put into assocHists again.
                            if (secondaryInfo != null)
                            {
                                assocHists.put(secondaryInfo.getTargetGuid(), secondaryInfo.getTargetName());
                            }
                        }
                    }
                    // The current, rollup and raw metrics are fetched in bulk only when
                    // parentTargetCount is 1. With any other count the maps keep whatever they
                    // already hold, and getMetricData works from that.
                    if(parentTargetCount == 1){
                        Calendar calLocal = Calendar.getInstance(Locale.getDefault());
                        String localZoneID = calLocal.getTimeZone().getID();
                        Object[] params = new Object[0];
                        List<Object[]> childServiceMetrics = null;
                        List<Object[]> childRpserviceMetrics = null;
                        List<Object[]> childRawserviceMetrics = null;
                        // metrics of the current service should exist
                        if ((service.getMetrics() != null) && (service.getMetrics().getMetric() != null) && (service.getMetrics().getMetric().size() > 0)) {
                            // get Collection Time of all the Child Targets and child Target Current Metric Detail
                            if(((isOld==0)||((isOld==2))) && (rp_val.equals("DAY") || rp_val.equals("HOUR"))){
                                String rollup_timestamp_utc = "collection_time_utc";
                                String rollup_timestamp = "collection_time";
                                StringBuilder serviceMetricsQuery = MetricsSqlGenerator.getChildCurrentMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics());
                                long child_cur_met_startTime = System.currentTimeMillis();
                                childServiceMetrics = SQLExecuteQuery(context, serviceMetricsQuery.toString(), params);
                                long child_cur_met_endTime = System.currentTimeMillis();
                                if (m_querylog_mode) {
                                    logMsg("==> Child Target Current Metric Query  :: " + serviceMetricsQuery.toString() + "<-------> Param  ::" + Arrays.toString(params) + " :::::::: Execution Time ::::::::: " + (child_cur_met_endTime - child_cur_met_startTime) + "<==");
                                }
                                StringBuilder chldRpserviceMetricsQuery = MetricsSqlGenerator.getChildRollupMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics(), rp_view, "nonunion");
                                Date colBeginTime = null;
                                Date colEndTime = null;
                                // The collection-time bounds are widened by adjustDateRange by -1
                                // and +1 around the requested window. When either bound is null,
                                // both collection bounds stay null and are bound as null
                                // parameters.
                                if((beginTime!=null) && (endTime!=null)){
                                    colBeginTime = adjustDateRange(beginTime, -1);
                                    colEndTime = adjustDateRange(endTime, 1);
                                }
                                // The eight bind values pair each date with the local zone ID.
                                // Their order must match the placeholders produced by
                                // getChildRollupMetrics.
                                params = new Object[]{beginTime, localZoneID, endTime, localZoneID, colBeginTime, localZoneID, colEndTime, localZoneID};
                                long child_rp_met_startTime = System.currentTimeMillis();
                                childRpserviceMetrics = SQLExecuteQuery(context, chldRpserviceMetricsQuery.toString(), params);
                                long child_rp_met_endTime = System.currentTimeMillis();
                                if (m_querylog_mode) {
                                    logMsg("==> Child Target Rollup Metric Query " + rp_val + " :: " + chldRpserviceMetricsQuery.toString() + "<-----> Param  ::" + Arrays.toString(params) + " :::::: Execution Time ::::::" + (child_rp_met_endTime - child_rp_met_startTime) + "<==");
                                }
                            }

                            if((isOld == 1) && (rp_val.equals("DAY") || rp_val.equals("HOUR"))){
                                StringBuilder chldRpAggMetricsQuery = new StringBuilder();
                                chldRpUnMetricsQuery.setLength(0);
                                chldRpAggMetricsQuery.setLength(0);
                                StringBuilder chldRpOldMetricsQuery = new StringBuilder();
                                chldRpOldMetricsQuery.setLength(0);
                                StringBuilder serviceMetricsQuery = MetricsSqlGenerator.getChildCurrentMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics());
                                long child_cur_met_startTime = System.currentTimeMillis();
                                // On this path params is still the empty array set above, so the
                                // current-metrics query is run with no bind values.
                                childServiceMetrics = SQLExecuteQuery(context, serviceMetricsQuery.toString(), params);
                                long child_cur_met_endTime = System.currentTimeMillis();
                                if (m_querylog_mode) {
                                    logMsg("==> Child Target Current Metric Query  :: " + serviceMetricsQuery.toString() + "<-------> Param  ::" + Arrays.toString(params) + " ::::: Execution Time ::::::" + (child_cur_met_endTime - child_cur_met_startTime) + "<==");
                                }
                                chldRpAggMetricsQuery = MetricsSqlGenerator.getChildRollupMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics(), rp_view_agg_union, "union");
                                chldRpOldMetricsQuery = MetricsSqlGenerator.getChildRollupMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics(), rp_view_normal_union, "union");
                                MetricsSqlGenerator.buildjoinviewquery(chldRpUnMetricsQuery, chldRpAggMetricsQuery, chldRpOldMetricsQuery);
                                // Both halves of the union query take the same begin/end window,
                                // so the pair of bounds and zones is repeated once for each view.
                                params = new Object[]{beginTime, localZoneID, endTime, localZoneID, beginTime, localZoneID, endTime, localZoneID};
                                long child_rp_met_startTime = System.currentTimeMillis();
                                childRpserviceMetrics = SQLExecuteQuery(context, chldRpUnMetricsQuery.toString(), params);
                                long child_rp_met_endTime = System.currentTimeMillis();

                                if (m_querylog_mode) {
                                    logMsg("==> Child Target UNION Rollup Metric Query " + rp_val + " :: " + chldRpUnMetricsQuery.toString() + "<---------> Param  ::" + Arrays.toString(params) + " :::::: Execution Time ::::::" + (child_rp_met_endTime - child_rp_met_startTime) + "<==");
                                }
                            }

                            if(rp_val.equals("RAW")){
                                StringBuilder serviceMetricsQuery = MetricsSqlGenerator.getChildCurrentMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics());
                                long child_cur_met_startTime = System.currentTimeMillis();
                                childServiceMetrics = SQLExecuteQuery(context, serviceMetricsQuery.toString(), params);
                                long child_cur_met_endTime = System.currentTimeMillis();

                                if (m_querylog_mode) {
                                    logMsg("==> Child Target Current Metric Query  :: " + serviceMetricsQuery.toString() + "<------> Param  ::" + Arrays.toString(params) + "::::Execution Time ::::" + (child_cur_met_endTime - child_cur_met_startTime) + "<==");
                                }
                                StringBuilder chldRawserviceMetricsQuery = MetricsSqlGenerator.getChildRaWMetrics(parentroot_buffer, childbuffer, displayName, parentType, destTargetType, service.getMetrics());
                                // The raw query binds just one window: begin time and zone, then
                                // end time and zone.
                                params = new Object[]{beginTime, localZoneID, endTime, localZoneID};
                                long child_rp_met_startTime = System.currentTimeMillis();
                                childRawserviceMetrics = SQLExecuteQuery(context, chldRawserviceMetricsQuery.toString(), params);
                                long child_rp_met_endTime = System.currentTimeMillis();

                                if (m_querylog_mode) {
                                    logMsg("==> Child Target Raw Metric Query  :: " + chldRawserviceMetricsQuery.toString() + "<------> Param  ::" + Arrays.toString(params) + " :::::: Execution Time :::::: " + (child_rp_met_endTime - child_rp_met_startTime) + "<==");
                                }
                            }
                            // build map for current metrics
                            if(childServiceMetrics != null){
                                List<Object[]> currmultiKeyList = null;
                                for (Object[] object : childServiceMetrics) {
                                    if (object != null && object.length > 0) {
                                        // Current-metric rows are grouped by columns 3, 4 and 5
                                        // plus column 16, and rows whose column 16 is null are
                                        // dropped. The rollup and raw loops below key on columns 0
                                        // to 2 with columns 18 and 12, so each query's column
                                        // layout has to stay in step with these indexes.
                                        if(object[16] != null){
                                            MultiKey multiKey = new MultiKey(object[3], object[4], object[5], object[16]);
                                            // Rows that share a MultiKey build up in one list.
                                            // Because curmetricsMap and metricsMap are instance
                                            // fields that are never cleared here, rows from
                                            // earlier services and recursive calls stay in them
                                            // and are seen by later lookups.
                                            if (curmetricsMap.containsKey(multiKey)) {
                                                currmultiKeyList = curmetricsMap.get(multiKey);
                                                currmultiKeyList.add(object);
                                            } else {
                                                currmultiKeyList = new ArrayList<Object[]>();
                                                currmultiKeyList.add(object);
                                            }
                                            curmetricsMap.put(multiKey, currmultiKeyList);
                                        }
                                    }
                                }
                            }

                            // build map for rollup metrics
                            if (childRpserviceMetrics != null) {
                                List<Object[]> multiKeyList = null;
                                for(Object[] object : childRpserviceMetrics) {
                                    if (object != null && object.length > 0) {
                                        // Rollup rows key on columns 0, 1 and 2 plus column 18 and
                                        // land in metricsMap. That is the same map the raw loop
                                        // below fills, so for a given service only one of the
                                        // rollup or raw results is expected to be present.
                                        if(object[18] != null){
                                            MultiKey multiKey = new MultiKey(object[0], object[1], object[2], object[18]);
                                            if (metricsMap.containsKey(multiKey)) {
                                                multiKeyList = metricsMap.get(multiKey);
                                                multiKeyList.add(object);
                                            } else {
                                                multiKeyList = new ArrayList<Object[]>();
                                                multiKeyList.add(object);
                                            }
                                            metricsMap.put(multiKey, multiKeyList);
                                        }
                                    }
                                }
                            }
                            // build map for raw metrics
                            if(childRawserviceMetrics != null){
                                List<Object[]> rawmultiKeyList = null;
                                for(Object[] object : childRawserviceMetrics) {
                                    if (object != null && object.length > 0) {
                                        // Raw rows have their fourth key part at index 12, not 18,
                                        // because the raw query returns a narrower row. Both the
                                        // raw and rollup rows share metricsMap, and getMetricData
                                        // reads from it the same way for either.
                                        if(object[12] != null){
                                            MultiKey multiKey = new MultiKey(object[0], object[1], object[2], object[12]);
                                            if (metricsMap.containsKey(multiKey)) {
                                                rawmultiKeyList = metricsMap.get(multiKey);
                                                rawmultiKeyList.add(object);
                                            } else {
                                                rawmultiKeyList = new ArrayList<Object[]>();
                                                rawmultiKeyList.add(object);
                                            }
                                            metricsMap.put(multiKey, rawmultiKeyList);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    Iterator<Object[]> itr = values.iterator();

                    while (itr.hasNext()) {
                        Object[] value = (Object[]) itr.next();
                        Map<String, Object> childMetricsData = new LinkedHashMap<String, Object>();
                        if (value != null) {
                            String currentTargetGuid = null;
                            // toString() on a null column would throw before the null check below
                            // is reached. The check only skips a row when toString itself returns
                            // null.
                            currentTargetGuid = value[2].toString();
                            if (currentTargetGuid == null) {
                                continue;
                            }
                            String name = value[1].toString();
                            String currentTargetName = value[0].toString();

                            List<Object> childMetrics = new ArrayList<Object>();
                            //get metrics for child targets
                            Metrics metrics = service.getMetrics();
                            if (metrics != null) {
                                for (Metrics.Metric metricMetaData : metrics.getMetric()) {
                                    if(metricMetaData.isIsEnabled()) {
                                        // Only metrics marked enabled are produced. Each one is
                                        // resolved from the shared metric maps using the child
                                        // GUID, the secondary-parent map, and the top-level parent
                                        // GUID.
                                        Metric metric = getMetricData(metricMetaData, currentTargetGuid, assocHists == null ? null : assocHists, curmetricsMap, metricsMap, current_Parent_Guid, currentTargetName);
                                        childMetrics.add(metric);
                                    }
                                }
                            }

                            childMetricsData.put("name", name);
                            // add metric extensions for child targets
                            addAttributeExtentions(childMetricsData, service.getAttributesExtension(), currentTargetGuid);
                            childMetricsData.put(METRICS, childMetrics);

                            // recurse into the child services of this child target
                            ChildServices currentTargetChildServices = service.getChildServices();
                            if (currentTargetChildServices != null) {
                                // childbuffer is appended to parentroot_buffer before recursing,
                                // so the deeper queries are built on the accumulated path from the
                                // root. The buffer is shared and never trimmed, so later sibling
                                // services also see what was appended.
                                parentroot_buffer.append(childbuffer);
                                // The recursion passes assocHists as the secondary parents of the
                                // next level, and this service's display name as the parent
                                // clause.
                                Map<String, List<JsonObject>> serviceVsData = processChildService(currentTargetChildServices, currentTargetName, currentTargetGuid, destTargetType, system_id, service_name, assocHists, parentroot_buffer, displayName, rp_view, isOld, rp_val, pageLimit, beginTime, endTime, current_Parent_Guid, parentTargetCount);
                                // The datasets of the nested child services are added to this
                                // child's JSON under their display names. A name that matches a
                                // key already present, such as "name", replaces that value.
                                for (String dataSetName : serviceVsData.keySet()) {
                                    childMetricsData.put(dataSetName, serviceVsData.get(dataSetName));
                                }
                            }

                            //get metric data for availability for child targets
                            if (metrics != null) {
                                List<Object> avaiData = getAvailabilityData(metrics, currentTargetName, destTargetType, currentTargetGuid, system_id, service_name);
                                // The availability key is added only when at least one
                                // availability entry comes back.
                                if (avaiData != null && avaiData.size() != 0) {
                                    childMetricsData.put(AVAILABILITY, avaiData);
                                }
                            }
                            JsonObject childMData = JsonMaker.constructJsonObject(childMetricsData);
                            childList.add(childMData);
                        }
                    }
                }
                catch (Exception e) {
                    throw new RestServletException(HttpConstant.Code.C400, "Exception while getting Metrics for target =" + parentName, e);
                }
                // The output keeps the order in which the child services are declared, because
                // serviceNameVsData is a LinkedHashMap. A service with no matching child targets
                // maps to an empty list.
                serviceNameVsData.put(displayName, childList);
            }
        }
        return serviceNameVsData;
    }

    // Returns the name of the Target with a given ID
    private String getTargetName(String guid)
            throws RestServletException
    {
        String query = " SELECT target_name FROM mgmt_targets WHERE target_guid = hextoraw(?)  ";
        // The lookup falls back to the GUID itself when no row matches, so callers always receive
        // a non-null label for a non-null GUID.
        String name = guid;
        try
        {
            Object[] params = new Object[] { guid };
            List<Object[]> values = Metric.ExecuteQuery(context, query, params);
            if ((values != null) && (values.size() > 0))
            {
                name = (String)((Object[])values.get(0))[0];
            }
            return name;
        }
        catch (RestServletException e) {
            throw new RestServletException(HttpConstant.Code.C400, "Exception while getting the name of the Target with ID " + guid, e);
        }
    }

    /**
     * Returns the display_name of the target with the given GUID, or the GUID itself when no row
     * matches.
     */
    private String getDisplayName(String guid)
            throws RestServletException
    {
        String query = " SELECT display_name FROM mgmt_targets WHERE target_guid = hextoraw(?)  ";
        String name = guid;
        try
        {
            Object[] params = new Object[] { guid };
            List<Object[]> values = Metric.ExecuteQuery(context, query, params);
            if ((values != null) && (values.size() > 0))
            {
                name = (String)((Object[])values.get(0))[0];
            }
            return name;
        }
        catch (RestServletException e) {
            throw new RestServletException(HttpConstant.Code.C400, "Exception while getting the name of the Target with ID " + guid, e);
        }
    }

    // Returns the target availability metric data
    private List<Object> getAvailability(String target_name, String target_guid, String target_type, String system_id, String service_name) throws RestServletException {
        List<Object> availability = new ArrayList<Object>();
        Map parsedQueryParams = null;
        try
        {
            parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);
        }
        catch (Exception e) {
            //Do not include anything in the metric result set for availability as we can't parse the rest query parameters
            addExceptionToMessages("Exception while getting the query paraem insie getAvailability", e);
            logMsg("Exception while getting the query paraem insie getAvailability", e);
            return availability;
        }
        Date beginTime = (Date)  parsedQueryParams.get("beginTime");
        Date endTime = (Date)  parsedQueryParams.get("endTime");
        MetricHelper.Rollup rollup;
        rollup = (MetricHelper.Rollup) parsedQueryParams.get("rollup");
        String timeZone = (String) parsedQueryParams.get("time_zone");

        //Availability percentage is not computed for monthly rollups
        if(rollup != MetricHelper.Rollup.MONTH){
            //Make sure we have start time and end time in the query parameters
            try {
                // Without both begin and end time nothing is computed and the list is returned
                // empty.
                if((beginTime != null ) && (endTime != null )) {
                    // 0.041666666666666664 is 1/24, one hour expressed as a fraction of a day; a
                    // daily rollup passes 1.0 instead, so the interval is always given in days.
                    Number rollupInterval = 0.041666666666666664; //default interval is 1hr
                    //daily rollups use an interval of one day
                    if(rollup == MetricHelper.Rollup.DAY || rollup == MetricHelper.Rollup.DAILY)
                        rollupInterval = 1.0;

                    List<Object[]> availabilityTime = new ArrayList<Object[]>();

                    //convert the start time and end time from the system time zone to UTC
                    Date beginTimeUtc = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(beginTime);
                    Date endTimeUtc = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(endTime);
                    Object[] params = new Object[]{beginTimeUtc, endTimeUtc, target_guid };
                    //convert the start time and end time to the target's time zone
                    availabilityTime =  Metric.ExecuteQuery(context, "select MGMT_GLOBAL.adjust_tz( ? , 'GMT',TIMEZONE_REGION ) , MGMT_GLOBAL.adjust_tz( ? , 'GMT', TIMEZONE_REGION ) from mgmt_targets where target_guid = hextoraw(?) " , params);

                    // availabilityTime.get(0) assumes the target GUID matched a row in
                    // mgmt_targets; if no row matches, an IndexOutOfBoundsException is thrown,
                    // which the RestServletException catch below does not handle.
                    AvailabilityCustomMetric availabilityPercentMetric = new AvailabilityCustomMetric("availability_percentage", "NUMBER", target_guid, m_context, "{ call mgmt_target.get_avail_pct_value(?,?,?,?,?,?,?,?,?)}", new Object[]{target_name, target_type, availabilityTime.get(0)[0], availabilityTime.get(0)[1], rollupInterval, 1}, false, beginTime, endTime, rollup, timeZone);
                    availabilityPercentMetric.populateEMMetricData(context);

                    availability.add(availabilityPercentMetric);
                }
            } catch (RestServletException exception) {
                throw new RestServletException(HttpConstant.Code.C400, "Exception while populating Availability for system_id=" + system_id + " and service_name=" + service_name, exception);
            }
        }
        return availability;
    }

}
