package oracle.sysman.ssa.cloudapi.servicedata;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import javax.xml.datatype.XMLGregorianCalendar;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.MetricHelper;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class TASSystemService extends CloudResource
{

    // flag indicating whether fadr service is enabled or not for FA instance target
    private boolean m_fadrEnabled = false;

    // set of FADRInstHist objects, where each object represents a FA Instance timeslot
    private HashSet<FADRInstHist> m_activeTimeslots = new HashSet<>();

    // Map containg all collectted/raw metric details
    private Map<MultiKey, List<Object[]>> curmetricsMap = new HashMap<MultiKey, List<Object[]>>();

    // Map containg all rollup metric details
    private Map<MultiKey, List<Object[]>> metricsMap = new HashMap<MultiKey, List<Object[]>>();


    private static final String ERROR_FETCHING_CUSTOM_METRICS = Attr_error_fetching_custom_metrics;
    private static final String CUSTOM_METRICS_ERROR_MESSAGE = Attr_custom_metrics_error_message;
    private static final String CUSTOM_METRICS_ERROR_LEVEL = Attr_custom_metrics_error_level;

    private EMSecurityContext context = null;

    // roll up information for metric
    enum RueiRollup
    {
        /**
         * Multipliers convert a per-rollup count: MINUTE scales by 60, DAY by 1/24 so a daily
         * total is read per hour, and DAY_AVGPERDAY shares the "day" label with factor 1.
         */
        MINUTE("minute", 60), HOUR("hour", 1), DAY("day", 1d / 24d), DAY_AVGPERDAY("day", 1), MONTH("month", 1);

        private String rueiRollup;

        private double multiplier;

        RueiRollup(String rollup, double mult)
        {
            this.rueiRollup = rollup;
            this.multiplier = mult;
        }

        public String getRueiRollup()
        {
            return rueiRollup;
        }

        public double getMultiplier()
        {
            return multiplier;
        }

        /**
         * Enum constants are shared across the JVM, so a change here affects every user of that
         * constant.
         */
        public void setMultiplier(double mult)
        {
            this.multiplier = mult;
        }

        /**
         * Returns the first constant whose label matches, so "day" always resolves to DAY and
         * never to DAY_AVGPERDAY; an unknown label throws IllegalArgumentException.
         */
        public static RueiRollup fromValue(String v)
        {
            for (RueiRollup c : RueiRollup.values())
            {
                if (c.getRueiRollup().equals(v))
                {
                    return c;
                }
            }
            throw new IllegalArgumentException(v);
        }
    }

    // different levels of error messages that explains issues while fetching
    // custom metrics
    enum CUSTOM_METRICS_ERROR_LEVELS
    {
        INFO,
        WARN
    }

    StringBuilder logMsg = new StringBuilder();

    // build monthly RUEI metrics
    private List<RueiMetric> buildMonthlyRUEIMetrics(Map<String, List<Double>> valForMonthByProd, Map<String, GregorianCalendar> firstPeriodOfMonth, String keySeparator, RueiRollup loginPageViewRollup, List<oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct> fusproductCurrentValues)
    {
        List<RueiMetric> metrics = new ArrayList<>();

        Map<String, Map<String, Map<String,String>>> uniqueUsersMap = new HashMap<>();

        for(Iterator itr = valForMonthByProd.keySet().iterator(); itr.hasNext();)
        {

            String key = (String) itr.next();
            //the third part of the key is the fusion product code
            String[] keySplit = key.split(keySeparator);
            String prodCode = keySplit[2];
            String prodName = FusionAppProductNames.getProductName(prodCode);

            // Products with no known name are dropped from both the monthly and the current
            // values.
            if(prodName != null)
            {
                List<Double> metricList = valForMonthByProd.get(key);
                GregorianCalendar period = firstPeriodOfMonth.get(key);

                // Structure: product name -> UTC time string (or time plus "_latest") -> statistic
                // name -> value.
                Map<String, Map<String,String>> productNameInMap = uniqueUsersMap.get(prodName);
                if(productNameInMap == null)
                {
                    productNameInMap = new HashMap<>();
                    uniqueUsersMap.put(prodName, productNameInMap);
                }

				String utcTime = convertGregCalendartoUtcTzString(period);


                //Any entries for the given time.
                Map<String, String> mapOfValuesAtTime = productNameInMap.get(utcTime);
                if(mapOfValuesAtTime == null)
                {
                    mapOfValuesAtTime = new HashMap<>();
                    productNameInMap.put(utcTime, mapOfValuesAtTime);
                }

                aggregateDataAndPutInMap(metricList, mapOfValuesAtTime);

            }
        }

        for(oracle.sysman.apm.ruei.ws.types.fusionproduct.Fusproduct dataPoint: fusproductCurrentValues)
        {
            XMLGregorianCalendar xmlPeriod = dataPoint.getPeriod();
            double uniqueUsers = dataPoint.getUsers();


            // The XML period is read as GMT so that the later offset shift in
            // convertGregCalendartoUtcTzString lines up with the monthly periods built from
            // GregorianCalendar values.
            GregorianCalendar period = xmlPeriod.toGregorianCalendar(TimeZone.getTimeZone("GMT"), null, null);
            String prodCode = dataPoint.getProductcode();
            String prodName = FusionAppProductNames.getProductName(prodCode);
			String utcTime = convertGregCalendartoUtcTzString(period);
            if(prodName != null)
            {
                Map<String, Map<String,String>> productNameInMap = uniqueUsersMap.get(prodName);
                if(productNameInMap == null)
                {
                    productNameInMap = new HashMap<>();
                    uniqueUsersMap.put(prodName, productNameInMap);
                }

                // The "_latest" suffix keeps the current value apart from the monthly aggregate at
                // the same timestamp; createMetricObjectforRUEI splits them on this suffix.
                Map mapOfValuesAtTime = productNameInMap.get(utcTime +"_latest");
                if(mapOfValuesAtTime == null)
                {
                    mapOfValuesAtTime = new HashMap<>();
                    productNameInMap.put(utcTime+"_latest", mapOfValuesAtTime);
                }
                ((Map<String, Double>)mapOfValuesAtTime).put("average", uniqueUsers);
            }
        }

        for(Map.Entry<String, Map<String, Map<String, String>>> entry : uniqueUsersMap.entrySet())
        {
            String product = entry.getKey();
            // One UniqueUsers metric per product name; every value it holds is stored under that
            // product.
            metrics.add(createMetricObjectforRUEI("UniqueUsers", "NUMBER", product, entry.getValue()));
        }

        return metrics;

    }

    private void aggregateDataAndPutInMap(List<Double> metricList, Map<String,String> mapOfValuesAtTime)
    {
        double sum = 0.0;
        double sumSq = 0.0;
        // The first element seeds both min and max, so an empty list throws here before any
        // division; callers only pass lists built per key.
        double min = metricList.get(0);
        double max = metricList.get(0);
        double size = metricList.size();

        for(Double data : metricList)
        {
            // The else-if is sufficient because min and max start at the first element; a value
            // cannot be both a new max and a new min after that.
            if (data > max)
            {
                max = data;
            }
            else if (min > data)
            {
                min = data;
            }

            sum += data;
            sumSq += data*data;
        }

        double avg = sum/size;
        // Population variance via E[x^2] - E[x]^2, e.g. values 2 and 4 give 20/2 - 3*3 = 1 and std
        // 1. Rounding can make this slightly negative for near-equal values, giving NaN from sqrt.
        double variance = sumSq/size - avg*avg;
        double std = Math.sqrt(variance);


        mapOfValuesAtTime.put("average", String.valueOf(avg));
        mapOfValuesAtTime.put("min", String.valueOf(min));
        mapOfValuesAtTime.put("max", String.valueOf(max));
        mapOfValuesAtTime.put("std", String.valueOf(std));
    }

    private RueiMetric createMetricObjectforRUEI(String name, String type, String prodName, Map<String, Map<String,String>> values)
    {
        RueiMetric m = new RueiMetric();
        m.setAttribute(m.NAME, name);
        m.setAttribute(m.TYPE, type);
        m.setAttribute(m.PROD_NAME, prodName);

        List<JsonObject> translateds = new ArrayList<>();

        for(Map.Entry<String, Map<String,String>> value : values.entrySet())
        {
            Map<String, String> translated = new HashMap<>();
            String time = value.getKey();
            Map<String, String> valueMap = value.getValue();
            // A "_latest" entry becomes current_value and current_time on the metric instead of an
            // element of "values"; only the first map entry is used, which is the single "average"
            // put for it.
            if(time.endsWith("_latest"))
            {
                for(Iterator iterator = valueMap.entrySet().iterator(); iterator.hasNext();)
                {
                    Map.Entry<String, String> data = (Map.Entry<String, String>)iterator.next();
                    m.setAttribute("current_value", data.getValue());
                    break;
                }
                // Strip the "_latest" suffix so current_time has the same format as time_utc.
                m.setAttribute("current_time", time.substring(0, time.lastIndexOf("_latest")));
            }
            else
            {
                for(Map.Entry<String, String> data: valueMap.entrySet())
                {
                    translated.put(data.getKey(), data.getValue());
					//Add a specific time_utc attribute.
					translated.put("time_utc", time);
                }
                translateds.add(JsonMaker.constructJsonObject(translated));
            }

        }

        m.setAttribute("values", translateds);
        return m;
    }

    private static String convertGregCalendartoUtcTzString(GregorianCalendar c)
    {
        String dateDisplayFormat = "yyyy-MM-dd'T'HH:mm:ss+0000";
        SimpleDateFormat iso8601 = new SimpleDateFormat(dateDisplayFormat, Locale.getDefault());
        GregorianCalendar cal = new GregorianCalendar(Locale.getDefault());
        Date date = c.getTime();

        long time = date.getTime();
        long localTimeZoneOffset = cal.getTimeZone().getOffset(time);

        // Subtracting the JVM default zone offset at this instant shifts the time so formatting in
        // the local zone prints UTC wall-clock time; the literal +0000 suffix relies on that
        // shift. With an offset of +5:30, 10:00 UTC is formatted from 04:30 UTC, which prints as
        // 10:00 local.
        String s1 = iso8601.format(time - localTimeZoneOffset);

        return s1;
    }

    // Get Fusion Instance guid from product family guid
    private String getFusionInstGuid(String prodFamilyGuid) throws RestServletException
    {
        String fusInstGuid = "";

        try
        {
            Object[] params = new Object[] { "app_composite_contains", "fusion_apps_instance", prodFamilyGuid };
            List<Object[]> values = oracle.sysman.ssa.cloudapi.Metric.ExecuteQuery("SELECT assoc.source_me_guid from gc$assoc_instances assoc, gc_manageable_entities entity WHERE assoc.source_me_guid = entity.entity_guid AND assoc.assoc_type = ? AND entity.entity_type = ? AND dest_me_guid = hextoraw(?)", params);

            // Only the first matching row is used; if none match an empty string is returned
            // rather than null.
            if (values != null && values.size() > 0)
            {
                fusInstGuid = (String) values.get(0)[0];
            }

        }
        catch (Exception e)
        {
            logMsg("Exception while getting Fusion Instance guid from Product Family Guid:" + prodFamilyGuid, e);
            attributeToValue.put(ERROR_FETCHING_CUSTOM_METRICS, "true");
            attributeToValue.put(CUSTOM_METRICS_ERROR_MESSAGE, "Exception while getting Fusion Instance guid from Product Family Guid:" + prodFamilyGuid + "\n" + e.getMessage());
            attributeToValue.put(CUSTOM_METRICS_ERROR_LEVEL, CUSTOM_METRICS_ERROR_LEVELS.WARN.toString());
        }

        return fusInstGuid;

    }

    private boolean isSupportedRolup(ServiceTypeMetaData.SupportedRollups rollups, MetricHelper.Rollup currentRollup)
    {
        List<String> rollupValues = rollups.getRollupValue();
        boolean isSupported = false;
        // "ALL" accepts every rollup; otherwise HOURLY and DAILY entries are normalised to HOUR
        // and DAY before a case-insensitive comparison.
        if (!rollupValues.contains("ALL"))
        {

            for (String supportedStr : rollupValues)
            {
                if (supportedStr.equalsIgnoreCase(MetricHelper.Rollup.HOURLY.toString()))
                {
                    supportedStr = MetricHelper.Rollup.HOUR.toString();
                }
                else if (supportedStr.equalsIgnoreCase(MetricHelper.Rollup.DAILY.toString()))
                {
                    supportedStr = MetricHelper.Rollup.DAY.toString();
                }
                if (supportedStr.toString().equalsIgnoreCase(currentRollup.toString()))
                {
                    isSupported = true;
                    break;
                }
            }
        }
        else
        {
            isSupported = true;
        }
        return isSupported;
    }

    private List<Object> getTargetMetrics(Metrics metricList, String targetGuid, HashMap<String, String> assocHists, ServiceTypeMetaData.SupportedRollups rollups, Map<MultiKey, List<Object[]>> metricsMap, Map<MultiKey, List<Object[]>> rollupmetricsMap,
            Object current_Parent_Guid, String targetName) throws RestServletException
    {
        List<Object> metrics = new ArrayList<>();
        Map parsedQueryParams = null;
        try
        {
            parsedQueryParams = MetricHelper.parseQueryParameter(queryParams);
        }
        catch (Exception e)
        {
            addExceptionToMessages("Exception while getting the query paraem insie getTargetTypeMetrics", e);
            logMsg("Exception while getting the query paraem insie getTargetTypeMetrics", e);
            return metrics;
        }
        MetricHelper.Rollup rollup = (MetricHelper.Rollup) parsedQueryParams.get("rollup");
        // An unsupported rollup returns an empty list instead of an error.
        if (isSupportedRolup(rollups, rollup) == false)
        {
            logMsg("Rollup " + rollup.toString() + " not supported.");
            return metrics;
        }

        if (metricList != null)
        {
            for (Metrics.Metric merticData : metricList.getMetric())
            {
                metrics.add(getMetricData(merticData, targetGuid, assocHists == null ? null : assocHists, metricsMap, rollupmetricsMap, current_Parent_Guid, targetName));
            }
        }

        return metrics;

    }

    /*
     * This function returns a Metric object containing emMetricData for a
     * non-multipart metric and a MultipartMetric object for a multipart
     * metric.
     */
    private Metric getMetricData(Metrics.Metric metricMetaData, String targetGuid, HashMap<String, String> assocHists, Map<MultiKey, List<Object[]>> curmetricsMap, Map<MultiKey, List<Object[]>> metricsMap, Object current_Parent_Guid,
            String targetName) throws RestServletException
    {

        Metric metric = null;
        List<Object[]> metricValues = null;
        List<Object[]> rollupmetricValues = null;

        String metricName = metricMetaData.getName();
        String metricDescription = metricMetaData.getDesc();
        MetricInfo.Type metricType = MetricInfo.Type.getType(metricMetaData.getMetricType());
        MetricInfo.ValueType metricValueType = MetricInfo.ValueType.getType(metricMetaData.getMetricValueType());
        boolean range = metricMetaData.isRange();
        String provider = "opc";
        String metricGroup = metricMetaData.getMetricGroup();
        String metricColumn = metricMetaData.getMetricColumn();

        // Lookups use target, group, column and parent guid together, so a value stored under
        // another parent is not found.
        MultiKey keys = new MultiKey(targetGuid, metricGroup, metricColumn, current_Parent_Guid);

        if (keys != null)
        {

            metricValues = curmetricsMap.get(keys);

            rollupmetricValues = metricsMap.get(keys);
        }

        String instance = "";
        String multipartKeyMaxIndex = metricMetaData.getMultipartKeyMaxIndex();
        boolean isTotalCountSupported = false;
        if (metricMetaData.isIsTotalCountSupported() != null)
        {
            isTotalCountSupported = metricMetaData.isIsTotalCountSupported();
        }

        MetricInfo mInfo = null;

        HashSet<String> secondaryGuids = new HashSet<>();
        if (assocHists != null)
        {
            Iterator iter = assocHists.keySet().iterator();
            String guid = null;
            while (iter.hasNext())
            {
                guid = (String) iter.next();
                secondaryGuids.add(guid);
            }
        }
        else
        {
            secondaryGuids = null;
        }

        if (metricType == MetricInfo.Type.MULTIPART)
        {

            if (multipartKeyMaxIndex == null)
            {
                logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, " multipart_key_max_index is essential for Multipart metrics"));
            }

            mInfo = new MetricInfo(metricName, metricDescription, metricType, metricValueType, range, provider, instance, metricGroup, metricColumn, multipartKeyMaxIndex, isTotalCountSupported);

            // When both secondary guids and active timeslots are present, the timeslot-based
            // metric below replaces this one.
            if (secondaryGuids != null)
            {
                metric = new MultipartMetric(mInfo, targetGuid, m_fadrEnabled, secondaryGuids, metricValues, rollupmetricValues);
            }

            if (m_activeTimeslots != null)
            {
                metric = new MultipartMetric(mInfo, targetGuid, m_fadrEnabled, targetName, m_activeTimeslots, metricValues, rollupmetricValues);
            }
        }
        else
        {

            mInfo = new MetricInfo(metricName, metricDescription, metricType, metricValueType, range, provider, instance, metricGroup, metricColumn, isTotalCountSupported);
            if (secondaryGuids != null)
            {
                metric = new Metric(mInfo, targetGuid, m_fadrEnabled, secondaryGuids, metricValues, rollupmetricValues);
            }

            if (m_activeTimeslots != null)
            {
                metric = new Metric(mInfo, targetGuid, m_fadrEnabled, targetName, m_activeTimeslots, metricValues, rollupmetricValues);
            }
        }

        // metric stays null if assocHists is null and m_activeTimeslots has been set to null.
        metric.setSupportTimeRange(metricMetaData.isRange());

        if (queryParams != null)
        {
            metric.setQueryParameter(queryParams);
        }
        try
        {
            metric.populateEMMetricData(context);
        }
        catch (RestServletException exception)
        {
            logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "Exception while populating " + metricName + " Metric for " + instance, exception));
        }
        // Entries are removed once consumed so a later metric with the same key does not reuse
        // them.
        curmetricsMap.remove(keys);
        metricsMap.remove(keys);

        return metric;
    }

    private int validateTimeRange(Calendar before48hr, Calendar now, Date beginTime, Date endTime)
    {
        // Return 0 means the whole range lies after the 48-hour cutoff, 1 means it starts before
        // and ends after the cutoff, 2 covers every other case, including a range ending before
        // it.
        if (endTime.after(before48hr.getTime()) && beginTime.after(before48hr.getTime()))
            return 0;
        if (beginTime.before(before48hr.getTime()) && endTime.after(before48hr.getTime()))
            return 1;
        else
            return 2;
    }

    /**
     * Queries the repository based on a child association of the specified
     * source target type and returns the results as a list of destination
     * manageable entities. If specified destTargetType, it restricts the
     * returned destination manageable entities to this type.
     */
    public List<ManageableEntity> getAssociatedTargets(String sourceTargetName, String sourceTargetType, String assocType, String destTargetType) throws RestServletException
    {
        List<ManageableEntity> assocTargets = new ArrayList<ManageableEntity>();
        ManageableEntity sourceEntity = new ManageableEntity(sourceTargetType, sourceTargetName);

        EntityManager mgr = EntityManager.instance();
        AssocInstance assoc = null;
        Connection conn = null;
        try
        {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            List<AssocInstance> assocs = (List<AssocInstance>) mgr.getAssociations(conn, sourceEntity, assocType);
            for (Iterator<AssocInstance> itr = assocs.iterator(); itr.hasNext();)
            {
                assoc = (AssocInstance) itr.next();
                // Associations with no destination are skipped; a null destTargetType keeps every
                // destination type.
                if (assoc != null && assoc.getDestination() != null)
                {
                    ManageableEntity destTarget = assoc.getDestination();
                    if (destTargetType != null)
                    {
                        if (destTargetType.equals(destTarget.getType()))
                        {
                            assocTargets.add(destTarget);
                        }

                    }
                    else
                    {
                        assocTargets.add(destTarget);
                    }
                }
            }
        }
        catch (Exception e)
        {
            logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "Unable to fetch child targets  for source" + sourceTargetName + " sourceTargetType " + sourceTargetType + " assocType " + assocType + " destTargetType " + destTargetType, e));
        }
        finally
        {
            try
            {
                if (conn != null)
                {
                    conn.close();
                }
            }
            catch (SQLException e)
            {
                logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to close db connection", e));
            }
        }
        return assocTargets;

    }

    @SuppressWarnings( { "rawtypes", "unchecked" })
    protected String getFAInstGuid(String faInstName) throws RestServletException
    {
        String query = "SELECT target_guid FROM mgmt_targets WHERE target_name = ?";
        List<Object[]> values;
        String guid = null;
        try
        {
            values = (List) ExecuteQuery(context, query, new Object[] { faInstName });
            // A guid is returned only when exactly one target has this name; zero or several
            // matches give null.
            if (values != null && values.size() == 1)
            {
                Object[] value = values.get(0);
                guid = (String) value[0];
            }
        }
        catch (RestServletException e)
        {
            logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to retrieve FA instance target guid", e));
        }
        return guid;
    }


}
