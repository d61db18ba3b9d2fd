package oracle.sysman.ssa.cloudapi.servicedata;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.InstanceType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.MetricInfo;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonMaker;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.MetricHelper;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/**
 * This class specifies the resource attributes for the common metric data view
 * information of a given cloud service instance. The metric key has the form
 * provider_type:instance_type:metric_name:context_id, each part URL encoded.
 */
public class Metric extends CloudResource {
    /**
     * the metric's value type
     */
    private static String Attr_type = "type";

    /**
     * string	metric's current value
     */
    private static String Attr_current_value = "current_value";

    /**
     * string the last UTC time when the metric value is collected
     */
    private static String Attr_current_time_utc = "current_time";

    /**
     * the list contains two date values that represents metric values'
     * time range in ISO8601 format
     */
    private static String Attr_time_range = "time_range";

    /**
     * string the rollup unit of the metric values
     */
    private static String Attr_rollup_unit = "rollup_unit";

    /**
     * the list of metric values within the time range
     */
    private static String Attr_values = "values";
    /**
     * the key of the metric that the clients can use to find a specific metric
     */
    private static String Attr_key = "key";
    /**
     * the list contains two date values that represents metric values' time
     * range in numeric format
     */
    private static String Attr_time_range_epoch = "time_range_epoch";

    /**
     * maps of the current multidimensional values
     */
    private static String Attr_multi_dimensional_current_value = "multi_dimensional_current_value";
    /**
     * the multidimensional values
     */
    private static String Attr_multi_dimensional_values = "multi_dimensional_values";

    /**
     * the attributes that available with a Metric Resource
     */
    public static String[] attributes = new String[]{
        Attr_type,
        Attr_current_value,
        Attr_current_time_utc,
        Attr_time_range,
        Attr_time_range_epoch,
        Attr_rollup_unit,
        Attr_values,
        Attr_key,
        Attr_multi_dimensional_current_value,
        Attr_multi_dimensional_values
    };

    /**
     * the metric's value type
     */
    public final String TYPE = Attr_type;

    /**
     * string	metric's current value
     */
    public final String CURRENT_VALUE = Attr_current_value;

    /**
     * string the last UTC time when the metric value is collected
     */
    public final String CURRENT_TIME_UTC = Attr_current_time_utc;

    /**
     * the list contains two date values that represents metric values' time
     * range in ISO8601 format
     */
    public final String TIME_RANGE = Attr_time_range;

    /**
     * the list contains two date values that represents metric values' time
     * range in numeric format
     */
    public final String TIME_RANGE_EPOCH = Attr_time_range_epoch;

    /**
     * string the rollup unit of the metric values
     */
    public final String ROLLUP_UNIT = Attr_rollup_unit;

    /**
     * the list of metric values within the time range
     */
    public final String VALUES = Attr_values;

    /**
     * the key of the metric that the clients can use to find a specific metric
     */
    public final String KEY = Attr_key;

    /**
     * maps of the current multidimensional values
     */
    public final String MULTI_DIMENSIONAL_CURRENT_VALUE = Attr_multi_dimensional_current_value;

    /**
     * the multidimensional values
     */
    public final String MULTI_DIMENSIONAL_VALUES = Attr_multi_dimensional_values;

    /**
     * the query parameter used to carry database query's start time
     */
    public final String QUERY_PARAM_BEGIN_TIME = "beginTime";

    /**
     * the query parameter used to carry database query's end time
     */
    public final String QUERY_PARAM_END_TIME = "endTime";

    /**
     * the query parameter used to carry database query's rollup type
     */
    public final String QUERY_PARAM_ROLLUP = "rollup";

    public final String QUERY_PARAM_TIMEZONE = "time_zone";

    public final String QUERY_PARAM_BEGINDATE = "begin_date";

    public final String QUERY_PARAM_ENDDATE = "end_date";

    /**
     * SimpleDateFormat is not thread-safe, so request code parses with these shared static
     * instances through parseShared, which locks the instance.
     */
    protected final static SimpleDateFormat DATE_FORMAT_TZ = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

    protected final static SimpleDateFormat DATE_FORMAT =    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

    private static Date parseShared(SimpleDateFormat format, String text) throws ParseException {
        synchronized (format) {
            return format.parse(text);
        }
    }

    protected ResourceBundle resBundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.cloudapi.logging.rb.SSACloudapiRBMsg", Locale.getDefault());
    /**
     * the constants for generic type metrics
     */
    public enum GenericProp {
        metric_group,
        metric_column,
        key_parts
    }

    @SuppressWarnings("FieldCanBeLocal")
    private boolean generic = true;

    protected String targetGuid;
    protected String targetName;
    protected boolean fadrEnabled;
    protected HashSet secondaryGuids;
    protected HashSet<TASSystemService.FADRInstHist> activeTimeslots;
    protected String metricGroup;
    protected String metricColumn;
    protected MetricInfo metricInfo;
    protected boolean supportRange = true;
    protected Date beginTime,  endTime;
    protected String timeZone;
    protected String beginDate, endDate;
    protected MetricHelper.Rollup rollup = MetricHelper.Rollup.RAW;

    protected ResourceInteraction ri;
    protected URI requestURI;
    protected HttpConstant.Method requestMethod = HttpConstant.Method.GET;

    protected String specifiedMediaType;

    protected List<Object[]> metricsCurrArray;
    protected List<Object[]> rollupmetricsArray;
    /**
     * Constructor to create a Metric resource for a request on the metric uri space.
     *
     * @param ri  the resource interaction object carries required information
     *            for processing a data view request
     * @param uri the uri that identifies a subset of data viewed
     * @throws RestServletException when resource interaction contains a wrong
     *                              request
     */
    public Metric(ResourceInteraction ri, URI uri) throws RestServletException {
        init(ri, uri, this.getMetricMediaType());
    }

    protected String getMetricMediaType() {
        if (specifiedMediaType != null) {
            return specifiedMediaType;
        }
        return CloudCommonMediaType.Metric.getMediaType("json");
    }

    /**
     * initialize the metric resource
     *
     * @param ri  the resource interaction object
     * @param uri the uri identifying the resource
     * @throws RestServletException when resource interaction contains a wrong
     *                              request
     */
    protected void init(ResourceInteraction ri, URI uri, String specifiedMediaType) throws RestServletException {
        // Only GET is accepted; any other method is answered with 500.
        if (ri.getMethod() != HttpConstant.Method.GET) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-1"), ri.getMethod(), HttpConstant.Method.GET);
            throw new RestServletException(HttpConstant.Code.C500, errMsg);
        }

        CloudServiceProvider.UriSpace uriSpace = CloudServiceProvider.UriSpace.GetMatchingSpace(uri);
        // The URI has to fall inside the metric URI space; a URI in any other space is rejected
        // with 400.
        if ((uriSpace == null) || (uriSpace != CloudServiceProvider.UriSpace.METRIC)) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-2"), uriSpace, uri, CloudServiceProvider.UriSpace.METRIC.getUri());
            throw new RestServletException(HttpConstant.Code.C400, errMsg);
        }

        this.ri = ri;
        this.requestURI = uri;
        this.requestMethod = this.ri.getMethod();
        this.specifiedMediaType = specifiedMediaType;
    }

    /**
     * Constructor to create a metric from a metricInfo without filling in its value.
     * @param csp      the cloud service provider csp that owns the context and the metric
     * @param fragment the fragment that identifies the metric for the provider
     * @param info     the metric info that's about the metric
     */
    public Metric(CloudServiceProvider csp, URI fragment, MetricInfo info) {
        init(csp, fragment, info, null);
    }

    /**
     * Constructor to create a metric from a metricInfo without filling in its value.
     * @param csp           the cloud service provider csp that owns the context and the metric
     * @param fragment      the fragment that identifies the metric for the provider
     * @param info          the metric info that's about the metric
     * @param mediaType     the media type user wants to use
     */
    public Metric(CloudServiceProvider csp, URI fragment, MetricInfo info, String mediaType) {
        init(csp, fragment, info, mediaType);
    }

    /**
     * Initialize a metric from a metricInfo without filling in its value.
     * @param csp       the cloud service provider csp that owns the context and the metric
     * @param fragment  the fragment that identifies the metric for the provider
     * @param info      the metric info that's about the metric
     * @param mediaType the media type user wants to use
     */
    protected void init(CloudServiceProvider csp, URI fragment, MetricInfo info, String mediaType) {
        if (fragment == null) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-3"), "fragment");
            throw new IllegalArgumentException(errMsg);
        }

        if (info == null) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-3"), "info");
            throw new IllegalArgumentException(errMsg);
        }

        if (csp == null) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-3"), "csp");
            throw new IllegalArgumentException(errMsg);
        }

        if (mediaType != null) {
            specifiedMediaType = mediaType;
        }

        String name = info.getName();
        String type = info.getValueType().toString();

        // The fragment is appended to the provider's URL space and normalized, which collapses "."
        // and ".." segments.
        URI combinedUri = URI.create(csp.getMyUrlSpace() + "/" + fragment.toString()).normalize();

        this.setAttribute(RESOURCE_URI, combinedUri.toString());
        this.setAttribute(NAME, name);
        this.setAttribute(TYPE, type);

        this.setAttribute(KEY, fragment.toString());
        this.setAttribute(MEDIA_TYPE, getMetricMediaType());
    }

    /**
     * Constructor to create a Metric Resource that synchronize/populate the metric data (last UTC time or timeRange
     * data) when queried.
     * @param metric         the metricInfo that has the metric information
     * @param id       the context	id that holds the metric
     */
    public Metric(MetricInfo metric, String id) {
        init(metric, id);
    }

    /**
     * Constructor to create a metric resource for a target with secondary guids
     * @param metric          the metricInfo that has the metric information
     * @param id        the context	id that holds the metric
     * @param fadrEnabled Is FADR Enabled on the target?
     * @param secondary_guids  set of collection target secondary guids
     */
    public Metric(MetricInfo metric, String id, boolean fadrEnabled, HashSet secondary_guids, List<Object[]> metricsValues, List<Object[]> rollupmetricsValues) {
        init(metric, id, fadrEnabled, secondary_guids, metricsValues, rollupmetricsValues);
    }
    /**
     * Constructor to create a FADR metric resource
     * @param metric          the metricInfo that has the metric information
     * @param id        the context	id that holds the metric
     * @param fadrEnabled Is FADR Enabled on the target?
     * @param targetName   the target Name
     * @param activeTimeslots  Time slots with FADR activity
     */
    public Metric(MetricInfo metric, String id, boolean fadrEnabled, String targetName, HashSet activeTimeslots, List<Object[]> metricsValues, List<Object[]> rollupmetricsValues) {
        init(metric, id, fadrEnabled, targetName, activeTimeslots, metricsValues, rollupmetricsValues);
    }

    /**
     * Constructor to create a metric that fill -in its value upon request
     */
    protected Metric() {
    }

    
    /**
     * Initialize the Metric resource. It will process the format string provided which
     * has the following format:
     * csp:instance_Type:metric_name:context_id
     * @param metric_format The format string
     * @param context       the EM security context for the dynamic query
     * @throws RestServletException when the format is invalid or its parts can't be resolved
     */
    private void init(String metric_format, EMSecurityContext context) throws RestServletException {
        // split the metric_format by ':'
        String[] splits = metric_format.split(":");
        // There must be at least four ':'-separated parts, and any extra parts are ignored. Each
        // part is URL-decoded, so a ':' inside a part has to be encoded as %3A.
        if (splits.length < 4) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-4"), metric_format);
            throw new RestServletException(HttpConstant.Code.C400, errMsg);
        }

        String providerType = null;
        String instanceTypeName = null;
        String metricName = null;
        String contextId = null;

        try {
            //Decode the format.
            providerType = URLDecoder.decode(splits[0], "UTF-8");
            instanceTypeName = URLDecoder.decode(splits[1], "UTF-8");
            metricName = URLDecoder.decode(splits[2], "UTF-8");
            contextId = URLDecoder.decode(splits[3], "UTF-8");
        } catch (Throwable exception) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-5"), metric_format,
                    providerType, instanceTypeName, metricName, contextId);
            throw new RestServletException(HttpConstant.Code.C500, errMsg, exception);
        }


        // Unknown providers, instance types and metrics are answered with 403, not 404.
        CloudServiceProvider csp = CloudServiceProvider.GetServiceProviderByType(providerType);
        if (csp == null) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-6"),
                            "Cloud Service Provider", providerType);
            throw new RestServletException(HttpConstant.Code.C403, errMsg);
        }

        //Get the instance type.
        InstanceType instanceInfo = csp.getInstanceType(context, instanceTypeName);
        if (instanceInfo == null) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-6"),
                    "Instance Type", instanceTypeName);
            throw new RestServletException(HttpConstant.Code.C403, errMsg);
        }

        MetricInfo metricInfo = csp.getMetricInfoByName(context, instanceInfo, metricName);
        if (metricInfo == null) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-6"),
                    "Metric Info", metricName);
            throw new RestServletException(HttpConstant.Code.C403, errMsg);
        }

        // The decoded context id becomes the target guid, and the key is rebuilt from metricInfo.
        this.init(metricInfo, contextId);
    }

    protected void init(MetricInfo metric, String id) {
        this.initCommon(metric, id);
    }

    /**
     * Initialize the Metric resource for a FADR target.
     * @param metricInfo         the metric information object
     * @param context_id         the context id
     * @param fadrEnabled        Is FADR Enabled on the target?
     * @param targetName         the target Name in instance form
     * @param activeTimeslots    the list of FADR Instance Hist timeslots for instances with activity
     * @param metricsValues     Metrics based on active timeslots
     * @param rollupmetricsValues Rollup metrics based on active timeslots
     */
    protected void init(MetricInfo metricInfo, String context_id, boolean fadrEnabled, String targetName, HashSet activeTimeslots, List<Object[]> metricsValues, List<Object[]> rollupmetricsValues) {
        this.fadrEnabled = fadrEnabled;
        this.activeTimeslots = activeTimeslots;
        this.targetName = targetName;
        this.metricsCurrArray = metricsValues;
        this.rollupmetricsArray = rollupmetricsValues;
        this.initCommon(metricInfo, context_id);
    }

    /**
     * Initialize the Metric resource for a target with secondary guids.
     * @param metricInfo         the metric information object
     * @param context_id         the context id
     * @param fadrEnabled        Is FADR Enabled on the target?
     * @param secondary_guids    set of collection target secondary guids
     * @param metricsValues     current metric values
     * @param rollupmetricsValues rollup metric values
     */
    protected void init(MetricInfo metricInfo, String context_id, boolean fadrEnabled, HashSet secondary_guids, List<Object[]> metricsValues, List<Object[]> rollupmetricsValues) {
        this.fadrEnabled = fadrEnabled;
        this.secondaryGuids = secondary_guids;
        this.metricsCurrArray = metricsValues;
        this.rollupmetricsArray = rollupmetricsValues;
        this.initCommon(metricInfo, context_id);
    }

    protected void initCommon(MetricInfo metricInfo, String context_id) {
        //The context id is required.
        if (context_id == null) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-7"), null);
            throw new IllegalArgumentException(errMsg);
        }
        this.targetGuid = context_id;

        boolean supportedType = false;

        if (metricInfo != null) {
            //Check if the metric info supports the generic data format.
            if(metricInfo.getType() == MetricInfo.Type.GENERIC ||
                metricInfo.getType() == MetricInfo.Type.MULTIPART) {
                String metric_column = metricInfo.getMetadataValue(GenericProp.metric_column.toString());
                String metric_group = metricInfo.getMetadataValue(GenericProp.metric_group.toString());
                //Both the metric group and the metric column metadata are required.
                if ((metric_column == null) || (metric_group == null)) {
                    supportedType = false;
                }
                else {
                    supportedType = true;
                }
            }
            else {
                supportedType = true;
            }
        }

        if (!supportedType) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-8"), GenericProp.metric_column + "," + GenericProp.metric_group, MetricInfo.Type.GENERIC + "," + MetricInfo.Type.MULTIPART);
            throw new IllegalArgumentException(errMsg);
        }

        this.metricInfo = metricInfo;

        try {
            //Get the key.
            StringBuffer key_value = new StringBuffer(URLEncoder.encode(this.metricInfo.getProviderType(),"UTF-8"));
            key_value.append(":");
            key_value.append(URLEncoder.encode(this.metricInfo.getInstanceTypeName(),"UTF-8"));
            key_value.append(":");
            key_value.append(URLEncoder.encode(this.metricInfo.getName(),"UTF-8"));
            key_value.append(":");
            key_value.append(URLEncoder.encode(this.targetGuid,"UTF-8"));

            //Build the metric uri from the key.
            URI metric_uri = CloudServiceProvider.UriSpace.METRIC.addFragment(key_value.toString());
            if(metric_uri == null) {
                String errMsg = MessageFormat.format(resBundle.getString("EM-03655-9"), CloudServiceProvider.UriSpace.METRIC.getUri());
                throw new IllegalArgumentException(errMsg);
            }
            this.setAttribute(RESOURCE_URI, metric_uri.toString());
            this.setAttribute(KEY, key_value.toString());
        }
        catch (Exception exception) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-9"), CloudServiceProvider.UriSpace.METRIC.getUri());
            throw new IllegalArgumentException(errMsg, exception);
        }

        this.setAttribute(NAME, this.metricInfo.getName());
        this.setAttribute(TYPE, this.metricInfo.getValueType().toString());
        this.setAttribute(MEDIA_TYPE, this.getMetricMediaType());
    }

    /**
     * populate the metric data by going to data source from connected
     * component
     * @param context the EM security context
     * @throws RestServletException when query required data fail
     */
    public void populateEMMetricData(EMSecurityContext context) throws RestServletException {
        //Get the list of the attributes needed be populated with the data.
        List<String> attributes = this.getAttributesToPopulate();

        for (String attribute : attributes) {
            if (attribute.equals(VALUES)) {
                if (this.supportRange) {
                    Calendar cal = Calendar.getInstance(Locale.getDefault());
                    if (endTime == null) {
                        endTime = new Date(cal.getTime().getTime());
                    }
                    // With no begin time the window defaults to 10 minutes before the end for raw
                    // data, 10 hours for hourly and 10 days for daily rollups; 10 days is
                    // 864,000,000 ms and still fits in an int before widening.
                    long offSet = 10 * 60000;
                    //1 minute = 1000 * 60 milliseconds
                    if (beginTime == null) {
                        switch (rollup) {
                            case DAY:
                            case DAILY:
                            case DAYLY:
                                offSet = 10 * 24 * 60 * 60000;
                                break;
                            case HOUR:
                            case HOURLY:
                                offSet = 10 * 60 * 60000;
                                break;
                        }
                        beginTime = new Date(endTime.getTime() - offSet);
                    }

                    // Zones are compared by reference, not with equals, so only the very string
                    // instance returned by getDefaultZoneID takes the UTC branch.
                    if (timeZone == RestHelper.getDefaultZoneID()) {
                        setAttribute(TIME_RANGE, Arrays.asList(RestHelper.formateISO8601DateToUtcString(beginTime), RestHelper.formateISO8601DateToUtcString(endTime)));
                    } else {
                        setAttribute(TIME_RANGE, Arrays.asList(beginDate, endDate));
                    }
                    setAttribute(TIME_RANGE_EPOCH, Arrays.asList(beginTime.getTime() + "", endTime.getTime() + ""));
                    setAttribute(ROLLUP_UNIT, rollup.toString());
                    this.populateEMMetricRangeData(context);
                }
            } else if (attribute.equals(CURRENT_VALUE) &&  (getAttributeValue(CURRENT_VALUE) == null)) {
                this.populateEMMetricCurrentValue(context);
            } else if (attribute.equals(MEDIA_TYPE)) {
                    this.setAttribute(MEDIA_TYPE, this.getMetricMediaType());
            } else if (attribute.equals(CURRENT_TIME_UTC) &&  (getAttributeValue(CURRENT_TIME_UTC) == null)) {
                this.populateEMMetricCurrentValue(context);
            }
        }
    }
    
    /**
     *  Set whether metric supports time range
     *  @param support: Set to true if support time range
     */
    public void setSupportTimeRange(boolean support) {
        this.supportRange = support;
    }
    
    /**
     * simplify the representation of the metric data view
     */
    @Override
    public void simplified() {
        this.setAttributesSubset(new String[] {
                                                 RESOURCE_URI,
                                                 MEDIA_TYPE,
                                                 NAME,
                                                 TYPE,
                                                 CURRENT_VALUE,
                                                 CURRENT_TIME_UTC
                                             });
    }


    /**
     * utility to set time range for the metric in ISO8601 format
     * @param begin the start time of the date range
     * @param to    the end time of the date range
     * @param rollup type of rollup requested
     */
    public void setTimeRange(Date begin, Date to, MetricHelper.Rollup rollup) {
        // The call is ignored entirely when time ranges are not supported.
        if (this.supportRange) {
            setAttribute(TIME_RANGE, Arrays.asList(RestHelper.formateISO8601DateToUtcString(begin), RestHelper.formateISO8601DateToUtcString(to)));
            setAttribute(TIME_RANGE_EPOCH, Arrays.asList(begin.getTime() + "", to.getTime() + ""));
            setAttribute(ROLLUP_UNIT, rollup.toString());

            this.beginTime = begin;
            this.endTime = to;
            this.rollup = rollup;
        }
    }

    /**
     * process the resource interaction request
     * @param request  the servlet HttpServletRequest
     * @return the servlet response for the request
     * @throws RestServletException when resource interaction contains wrong
     *                              request
     */
    @Override
    public RestResponse processRequest(
            HttpServletRequest request) throws RestServletException {
        // extract the metric format from the request
        String format = CloudServiceProvider.UriSpace.METRIC.getFragment(this.requestURI.toString());

        init(format, CloudServiceProvider.GetSecurityContext(request));
        switch (this.requestMethod) {
            case GET: // Get metric data
                this.populateEMMetricAttributes(RestHelper.getQueryParameters(request), CloudServiceProvider.GetSecurityContext(request));
                return RestResponse.createResponse(this);
            default: {
                String errMsg = MessageFormat.format(resBundle.getString("EM-03655-10"), this.requestMethod, HttpConstant.Method.GET);
                throw new RestServletException(HttpConstant.Code.C400, errMsg);
            }
        }
    }

    /**
     * populate the EM metric data, this is used by REST service
     * @param parameters the query parameter from a REST query
     * @param context the EM security context this request is made for
     * @throws RestServletException when query required data fail
     */
    private void populateEMMetricAttributes(Map<String, String> parameters, EMSecurityContext context) throws RestServletException {
        this.setQueryParameter(parameters);
        this.populateEMMetricData(context);
    }

    /**
     * set query criteria to the server servlet
     * @param parameters the query parameters
     */
    public void setQueryParameter(Map<String, String> parameters) {
        Map parsed = null;

        //If the parameter is valid, then populate the metric data
        try {
            // If parsing fails the error is recorded and the previous time range and rollup stay
            // in place.
            parsed = MetricHelper.parseQueryParameter(parameters);
        }
        catch (Exception e) {
            this.addExceptionToMessages("", e);
            return;
        }

        beginTime = (Date) parsed.get(QUERY_PARAM_BEGIN_TIME);
        endTime = (Date) parsed.get(QUERY_PARAM_END_TIME);
        rollup = (MetricHelper.Rollup) parsed.get(QUERY_PARAM_ROLLUP);
        timeZone = (String) parsed.get(QUERY_PARAM_TIMEZONE);
        beginDate = (String) parsed.get(QUERY_PARAM_BEGINDATE);
        endDate = (String) parsed.get(QUERY_PARAM_ENDDATE);
    }
    
    /**
     * These arrays name output columns by position, and the indexes into ROLLUP_COLUMN used
     * elsewhere rely on this order.
     */
    private static final String[] DAILY_RAW_COLUMN = {
        "time",
        "value"
    };

    private static final String[] RAW_COLUMN = {
        "time_utc",
        "value"
    };
    private static final String[] ROLLUP_COLUMN = {
        "time_utc",
        "average",
        "min",
        "max",
        "std",
        "total_count",
        "last_raw_time",
        "last_raw_value"
    };

    private static final String[] RAW_COLUMN_TZ = {
        "time",
        "value"
    };
    private static final String[] ROLLUP_COLUMN_TZ = {
        "time",
        "average",
        "min",
        "max",
        "std",
        "total_count",
        "last_raw_time",
        "last_raw_value"
    };
    private static final String CURRENT_VALUE_QUERY = "SELECT a.value, a.last_collection_time_utc, a.column_type FROM gc$metric_latest a, gc_manageable_entities b WHERE a.entity_type = b.entity_type AND a.entity_name = b.entity_name AND b.entity_guid = hextoraw(?) AND a.metric_group_name = ? AND a.metric_column_name = ?";
    private static final String COLLECTION_TIMES_QUERY = "SELECT collection_time, collection_time_utc FROM gc$metric_values where entity_name=? and rownum = 1";

    /**
     * populate the EM metric data, this is used by database access from java code in the same JVM
     * @param context the EM security context for the dynamic query
     * @throws RestServletException when query required data fail
     */
    protected void populateEMMetricRangeData(EMSecurityContext context) throws RestServletException {
        this.validateMetricInfo();

        String query = null;
        String[] columns = null;
        
        //Generate the query.
        String metricGroup = this.metricInfo.getMetadataValue(GenericProp.metric_group.toString());
        String metricColumn = this.metricInfo.getMetadataValue(GenericProp.metric_column.toString());
        Calendar calLocal = Calendar.getInstance(Locale.getDefault());
        String localZoneID = calLocal.getTimeZone().getID();

        QueryParams qp = new QueryParams(null, 0);
        Object[] params = null;
        int paramSlot = 0;
        int colindex=0;
        int rawdrIndex=0;
        int loopindx=0;

        boolean isTotalCount_enable=true;
        boolean rollupNeeded = false;
        String defaultZone = RestHelper.getDefaultZoneID();

        // Check whether secondary database GUIDs have been resolved
        // or whether the time slots for targets in FA intances have 
        // been resolved.
        boolean timeslotForFAInst = false;
        Iterator iter  = null;
        TASSystemService.FADRInstHist fih = null;
        String targetFAInst = null;
        if (fadrEnabled) {
          iter = activeTimeslots.iterator();
          // The FA instance name is taken from the target name between its first character and its
          // last underscore; a name with no underscore makes substring throw.
          targetFAInst = targetName.substring(1, targetName.lastIndexOf("_"));
          while (iter.hasNext()) {
            fih = (TASSystemService.FADRInstHist)(iter.next());
            if (targetFAInst.equals(fih.getFAInst())) {
              timeslotForFAInst = true;
              break;
            }
          }
        }

        // The single-target path is used when there are no secondary guids and no matching FA
        // timeslot; otherwise the raw rows are fetched and rolled up in Java.
        if (((secondaryGuids == null) || secondaryGuids.size() == 0) &&
            ((activeTimeslots == null) || (activeTimeslots.size() == 0) || !timeslotForFAInst)) {
              switch (rollup) {
                  case DAY:
                  case DAILY:
                  case DAYLY:
                      //Daily rollup query view.
                       query = "With rollup_data as ("
                              + "   SELECT a.collection_time_utc as collection_time_utc, a.avg_value as avg_value, a.min_value as min_value, a.max_value as max_value, "
                              + "  a.stddev_value as stddev_value, (COUNT_OF_COLLECTIONS * AVG_VALUE) as total_count "
                              + "   FROM gc$metric_values_daily a, gc_manageable_entities b"
                              + " WHERE a.entity_name = b.entity_name AND a.entity_type = b.entity_type AND "
                              + "    b.entity_guid=hextoraw(?)  "
                              + " AND a.metric_group_name=? AND a.metric_column_name=? AND a.collection_time_utc >= MGMT_GLOBAL.to_utc_dst( ? , ? )  "
                              + "  AND a.collection_time_utc <= MGMT_GLOBAL.to_utc_dst( ? , ? )  "
                              + "  order by a.collection_time_utc desc) SELECT rollup_data.collection_time_utc, rollup_data.avg_value, rollup_data.min_value, "
                              + "      rollup_data.max_value, rollup_data.stddev_value , rollup_data.total_count, "
                              + "   (          SELECT max(e.collection_time_utc) as collection_time_utc "
                              + "             FROM sysman.gc$metric_values e, gc_manageable_entities ent WHERE e.collection_time_utc < rollup_data.collection_time_utc "
                              + "             AND e.entity_name = ent.entity_name AND e.entity_type = ent.entity_type AND  "
                              + "              ent.entity_guid=hextoraw(?) "
                              + "             AND e.metric_group_name=? "
                              + "             AND e.metric_column_name=? "
                              + "    ) , "
                              + "   (          SELECT g.value "
                              + "             FROM sysman.gc$metric_values g, gc_manageable_entities ent1 WHERE g.collection_time_utc = "
                              + "                   (   "
                              + "                      SELECT max(f.collection_time_utc) "
                              + "                      FROM sysman.gc$metric_values f, gc_manageable_entities ent2 WHERE f.collection_time_utc < rollup_data.collection_time_utc "
                              + "                      AND f.entity_name = ent2.entity_name AND f.entity_type = ent2.entity_type AND  "
                              + "                      ent2.entity_guid=hextoraw(?) "
                              + "                      AND f.metric_group_name=? "
                              + "                      AND f.metric_column_name=? "
                              + "                   ) "
                              + "             AND g.entity_name = ent1.entity_name AND g.entity_type = ent1.entity_type AND  "
                              + "              ent1.entity_guid=hextoraw(?) "
                              + "             AND g.metric_group_name=? "
                              + "             AND g.metric_column_name=? "
                              + "    )  "
                              + "  FROM rollup_data ";

                    //Pick the column names for the requested time zone.
                    if (timeZone != defaultZone) {
                      columns = ROLLUP_COLUMN_TZ;
                    }
                    else {
                      columns = ROLLUP_COLUMN;
                    }

                    // The bind order follows the placeholders: the guid, group and column for the
                    // outer query, then the begin and end times each with the local zone, then the
                    // guid, group and column again for each of the three subqueries.
                    params = new Object[]{targetGuid, metricGroup, metricColumn, beginTime, localZoneID, endTime, localZoneID, targetGuid, metricGroup, metricColumn, targetGuid, metricGroup, metricColumn, targetGuid, metricGroup, metricColumn};
                    colindex=8;

                      break;
                  case HOUR:
                  case HOURLY:
                      // Hourly rollup query view.
					   query = "With rollup_data as ("
                              + "   SELECT a.collection_time_utc as collection_time_utc, a.avg_value as avg_value, a.min_value as min_value, a.max_value as max_value, "
                              + "  a.stddev_value as stddev_value, (COUNT_OF_COLLECTIONS * AVG_VALUE) as total_count "
                              + "   FROM gc$metric_values_hourly a, gc_manageable_entities b"
                              + " WHERE a.entity_name = b.entity_name AND a.entity_type = b.entity_type AND "
                              + "    b.entity_guid=hextoraw(?)  "
                              + " AND a.metric_group_name=? AND a.metric_column_name=? AND a.collection_time_utc >= MGMT_GLOBAL.to_utc_dst( ? , ? )  "
                              + "  AND a.collection_time_utc <= MGMT_GLOBAL.to_utc_dst( ? , ? )  "
                              + "  order by a.collection_time_utc desc) SELECT rollup_data.collection_time_utc, rollup_data.avg_value, rollup_data.min_value, "
                              + "      rollup_data.max_value, rollup_data.stddev_value , rollup_data.total_count, "
                              + "   (          SELECT max(e.collection_time_utc) as collection_time_utc "
                              + "             FROM sysman.gc$metric_values e, gc_manageable_entities ent WHERE e.collection_time_utc < rollup_data.collection_time_utc "
                              + "             AND e.entity_name = ent.entity_name AND e.entity_type = ent.entity_type AND  "
                              + "              ent.entity_guid=hextoraw(?) "
                              + "             AND e.metric_group_name=? "
                              + "             AND e.metric_column_name=? "
                              + "    ) , "
                              + "   (          SELECT g.value "
                              + "             FROM sysman.gc$metric_values g, gc_manageable_entities ent1 WHERE g.collection_time_utc = "
                              + "                   (   "
                              + "                      SELECT max(f.collection_time_utc) "
                              + "                      FROM sysman.gc$metric_values f, gc_manageable_entities ent2 WHERE f.collection_time_utc < rollup_data.collection_time_utc "
                              + "                      AND f.entity_name = ent2.entity_name AND f.entity_type = ent2.entity_type AND  "
                              + "                      ent2.entity_guid=hextoraw(?) "
                              + "                      AND f.metric_group_name=? "
                              + "                      AND f.metric_column_name=? "
                              + "                   ) "
                              + "             AND g.entity_name = ent1.entity_name AND g.entity_type = ent1.entity_type AND  "
                              + "              ent1.entity_guid=hextoraw(?) "
                              + "             AND g.metric_group_name=? "
                              + "             AND g.metric_column_name=? "
                              + "    )  "
                              + "  FROM rollup_data ";

                      //Pick the column names for the requested time zone.
                      if (timeZone != defaultZone) {
                          columns = ROLLUP_COLUMN_TZ;
                      } else {
                          columns = ROLLUP_COLUMN;
                      }

                       params = new Object[]{targetGuid, metricGroup, metricColumn, beginTime, localZoneID, endTime, localZoneID, targetGuid, metricGroup, metricColumn, targetGuid, metricGroup, metricColumn, targetGuid, metricGroup, metricColumn};
					  colindex=8;

                      break;
                  default:
                     //Query view with no Rollup.
                  query =  "SELECT a.collection_time_utc, a.value "
                        + "FROM gc$metric_values a, gc_manageable_entities b "
                        + "WHERE a.entity_type = b.entity_type AND a.entity_name = b.entity_name AND  "
                        + "b.entity_guid = hextoraw(?) "
                        + "AND metric_group_name=? "
                        + "AND metric_column_name=? "
                        + "AND collection_time_utc >= MGMT_GLOBAL.to_utc_dst( ? , ? ) "
                        + "AND collection_time_utc <= MGMT_GLOBAL.to_utc_dst( ? , ? ) order by collection_time_utc desc";

                   if (timeZone != defaultZone) {
                              columns = RAW_COLUMN_TZ;
                   }
                   else {
                              columns = RAW_COLUMN;
                   }

                  // The raw query has seven placeholders: guid, group, column, then begin and end
                  // each paired with the local zone.
                  params = new Object[]{targetGuid, metricGroup, metricColumn, beginTime, localZoneID, endTime,localZoneID};
                  colindex=8;
                      break;
              }
        }
        else {
            // Database target with secondary guids, or FA instance with active time slots:
            // the rollup is computed from the raw values.
            rawdrIndex=3;

            // Determine raw or rollup query.
            switch (rollup) {
              case DAY:
              case DAILY:
              case DAYLY:
              case HOUR:
              case HOURLY:
                // An hourly or daily rollup on this path is computed by processRollup from raw
                // rows rather than read from a rollup view.
                rollupNeeded = true;
                break;
              default:
                rollupNeeded = false;
            }

            if ((secondaryGuids != null) && (secondaryGuids.size() > 0)) {
              //Query view with no Rollup, but multiple database GUIDs.
              switch (rollup) {
                case DAY:
                case DAILY:
                case DAYLY:
                    query = "SELECT a.collection_time, a.value "
                        + "FROM gc$metric_values a, gc_manageable_entities b "
                        + "WHERE a.entity_type = b.entity_type AND a.entity_name = b.entity_name AND  "
                        + "b.entity_guid =  hextoraw(?) "
                        + "AND metric_group_name = ? "
                        + "AND metric_column_name = ? AND ";
                  break;
                default:
                  query = "SELECT a.collection_time_utc, a.value "
                        + "FROM gc$metric_values a, gc_manageable_entities b "
                        + "WHERE a.entity_type = b.entity_type AND a.entity_name = b.entity_name AND  "
                        + "b.entity_guid =  hextoraw(?) "
                        + "AND metric_group_name = ? "
                        + "AND metric_column_name = ? AND ";
                }
  
               if (timeZone != defaultZone) {
                  columns = RAW_COLUMN_TZ;
               }
               else {
                  switch (rollup) {
                    case DAY:
                    case DAILY:
                    case DAYLY:
                      columns = DAILY_RAW_COLUMN;
                      break;
                    default:
                      columns = RAW_COLUMN;
                   }
               }
               // One bind for the primary guid, one per secondary guid, then six more: group,
               // column, begin, zone, end, zone. For example three secondary guids give 1 + 3 + 6
               // = 10 slots.
               params = new Object[1 + secondaryGuids.size() + 6];
               paramSlot = 0;

               //Add the primary and secondary database GUIDs to the query.
               qp.setParams(params);
               qp.setParamSlot(paramSlot);
               // processGuidsForQuery fills the guid binds from paramSlot onward and advances the
               // slot, so the group, column and time binds below land after them in the same order
               // as their placeholders.
               query+=processGuidsForQuery(qp);
               params = qp.getParams();
               paramSlot = qp.getParamSlot();

               //Add metric group, metric column to the query.
               params[paramSlot++] = metricGroup;
               params[paramSlot++] = metricColumn;

               //Finally, add the beginTime and endTime to the query...
               params[paramSlot++] = beginTime;
               params[paramSlot++] = localZoneID;
               params[paramSlot++] = endTime;
               params[paramSlot++] = localZoneID;

               //Set the values for query.
               qp.setParams(params);
               qp.setParamSlot(paramSlot);
               query+=" order by collection_time_utc desc";
             }

            if ((activeTimeslots != null) && (activeTimeslots.size() != 0) && (timeslotForFAInst)) {
              //Query view with no Rollup, but multiple time slots for a FA Instance.
              switch (rollup) {
                case DAY:
                case DAILY:
                case DAYLY:
                     query = "SELECT a.collection_time, a.value "
                       + "FROM gc$metric_values a, gc_manageable_entities b "
                       + "WHERE a.entity_type = b.entity_type AND a.entity_name = b.entity_name AND  "
                       + "b.entity_guid =  hextoraw(?) "
                       + "AND metric_group_name = ? "
                       + "AND metric_column_name = ? AND ";
                  break;
                default:
                    query = "SELECT a.collection_time_utc, a.value "
                       + "FROM gc$metric_values a, gc_manageable_entities b "
                       + "WHERE a.entity_type = b.entity_type AND a.entity_name = b.entity_name AND  "
                       + "b.entity_guid =  hextoraw(?) "
                       + "AND metric_group_name = ? "
                       + "AND metric_column_name = ? AND ";
              }

              if (timeZone != defaultZone) {
                columns = RAW_COLUMN_TZ;
              }
              else {
                switch (rollup) {
                  case DAY:
                  case DAILY:
                  case DAYLY:
                    columns = DAILY_RAW_COLUMN;
                    break;
                  default:
                    columns = RAW_COLUMN;
                }
              }
              int numTimeslots = 0;
              iter = activeTimeslots.iterator();
              while (iter.hasNext()) {
                fih = (TASSystemService.FADRInstHist)(iter.next());
                if (targetFAInst.equals(fih.getFAInst())) {
                    numTimeslots++;
                }
              }
              // Each matching timeslot adds four binds (begin, zone, end, zone) after the three
              // fixed ones. For example two slots give 4*2 + 3 = 11 slots, which must match what
              // processTimeslotsForQuery fills.
              params = new Object[4*numTimeslots + 3];

              //Set the database GUID.
              paramSlot = 0;
              params[paramSlot++] = targetGuid;

              //Add metric group, metric column.
              params[paramSlot++] = metricGroup;
              params[paramSlot++] = metricColumn;

              //Set the values for query.
              qp.setParams(params);
              qp.setParamSlot(paramSlot);

              // The timeslot clauses are appended after the three fixed binds and fill the
              // remaining 4*numTimeslots slots.
              query+=processTimeslotsForQuery(qp);
              query+=" order by collection_time_utc desc";
            }
       }
        
        boolean isTotalCountSupported = metricInfo.isIsTotalCountSupported();
        try {
            //Execute the query, or use the prefetched rollup values.
            List<Object[]> values = null;
            List<JsonObject> translateds = new ArrayList<>();

            // The secondary-guid and timeslot paths always run the query here; on every other path
            // the prefetched rollupmetricsArray is used when supplied, and otherwise the query and
            // params built above are executed.
            if (((secondaryGuids != null) && secondaryGuids.size() != 0) || 
                ((activeTimeslots != null) && (activeTimeslots.size() != 0) && (timeslotForFAInst))) {
              values = ExecuteQuery(context, query, params);
            }
            else if (rollupmetricsArray != null) {
              values = rollupmetricsArray;
            }
            else {
              // Rows read here hold only the query's own columns.
              values = ExecuteQuery(context, query, params);
              rawdrIndex = 3;
              colindex = 0;
            }

            List<LinkedHashMap> rawPreJsonData = new ArrayList<>();
            List<LinkedHashMap<String, String>> rolledPreJsonData = new ArrayList<>();

            if (values != null && values.size() > 0) {
                for (Object[] value : values) {
                    Map<String, String> translated = new LinkedHashMap<>();
                    Map<String, String> no_date_translated = new LinkedHashMap<>();
                    // rawdrIndex is 0 on the prefetched path and 3 when the rows were queried
                    // here, so it picks where each row's data starts.
                    if (rawdrIndex == 0) {
                       loopindx = 3;
                    }
                    else {
                       loopindx = 0;
                    }

                    // The loop stops colindex entries short of the row end, so the trailing
                    // columns of each row are never emitted; with rawdrIndex 0 it starts at index
                    // 3, so the first three entries of each row are skipped and column i maps to
                    // columns[i-3].
                    for (int i = loopindx; i < value.length -colindex; i++) {
                        // The total_count column is dropped when the metric does not support it.
                        if (!(!isTotalCountSupported && columns[i-loopindx].equalsIgnoreCase(ROLLUP_COLUMN[5]))) {
                            if (value[i] == null) {
                               if (!rollupNeeded) {
                                  translated.put(columns[i-loopindx], "");
                               } else {
                                  no_date_translated.put(columns[i-loopindx], "");
                               }
                            } else if (value[i] instanceof Date) {
                                if (!rollupNeeded) {
                                  if (timeZone != RestHelper.getDefaultZoneID()) {
                                       translated.put(columns[i-loopindx], RestHelper.formatUTCDateToRequestTimezone((Date) value[i], timeZone));
                                  } else {
                                       translated.put(columns[i-loopindx], RestHelper.formateUtcDateToUtcString((Date) value[i]));
                                  }
                                }
                                else {
                                  no_date_translated.put(columns[i-loopindx], RestHelper.formateUtcDateToUtcString((Date) value[i]));
                                }
                            } else {
                                if (!rollupNeeded) {
                                   translated.put(columns[i-loopindx], value[i].toString());
                                }
                                else {
                                   no_date_translated.put(columns[i-loopindx], value[i].toString());
                                }
                            }
                        }
                     }
                     if (!rollupNeeded) {
                         translateds.add(JsonMaker.constructJsonObject(translated));
                     }
                     else {
                         // When a rollup is needed the raw rows are kept as strings and grouped
                         // later instead of being emitted.
                         rawPreJsonData.add((LinkedHashMap) no_date_translated);
                     }
                }
            }
            if (rollupNeeded) {

            switch (rollup) {
                 case DAY:
                 case DAILY:
                 case DAYLY:
                 rolledPreJsonData = processRollup(context, rawPreJsonData, "DAILY", isTotalCountSupported);
                    break;
                 case HOUR:
                 case HOURLY:
                 rolledPreJsonData = processRollup(context, rawPreJsonData, "HOURLY", isTotalCountSupported);
                    break;
            }

               Iterator iter1 = rolledPreJsonData.iterator();
               LinkedHashMap<String, String> row = new LinkedHashMap<>();
               LinkedHashMap<String, String> tz_row = new LinkedHashMap<>();
               Iterator iter2 = null;
               Map.Entry pairs = null;
               String columnName = new String();
               String value = new String();
               Date tmpDate = new Date();
               while(iter1.hasNext()) {
                    row = (LinkedHashMap) iter1.next();
                    tz_row = new LinkedHashMap<>();
                    iter2 = row.entrySet().iterator();
                    while(iter2.hasNext()) {
                          pairs = (Map.Entry) iter2.next();
                          columnName = (String)pairs.getKey();
                          if (!(!isTotalCountSupported && columnName.equalsIgnoreCase(ROLLUP_COLUMN[5]))) {
                               value = (String)pairs.getValue();
                               try {
                               if (timeZone != RestHelper.getDefaultZoneID()) {
                                  // Rolled-up timestamps carry a zone offset and are parsed with
                                  // DATE_FORMAT_TZ for a requested zone; on the default zone they
                                  // are parsed with DATE_FORMAT. A value that does not parse, such
                                  // as a number, is passed through unchanged.
                                  tmpDate = parseShared(DATE_FORMAT_TZ, value);
                                   value = RestHelper.formatUTCDateToRequestTimezone(tmpDate, timeZone);
                              }
                          else {
                                  tmpDate = parseShared(DATE_FORMAT, value);
                                  value = RestHelper.formateUtcDateToUtcString(tmpDate);
                               }
                                 tz_row.put(columnName, value);
                          }
                          catch (ParseException pe) {
                                //Couldn't parse the date, return unparsed string value.
                                 tz_row.put(columnName, value);
                          }
                       }
                    }
                translateds.add(JsonMaker.constructJsonObject(tz_row));
              }
            }

            this.setAttribute(VALUES, translateds);
        } catch (RestServletException exception) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-12"), rollup, targetGuid, metricGroup, metricColumn, beginTime, endTime);
            this.addExceptionToMessages(errMsg, exception);
        }
    }

    /**
     * @param qp         this class has params for query and param slot
     * @return           the time slot clauses, with their params added to qp
     */
    protected String processTimeslotsForQuery(QueryParams qp) {

        Calendar calLocal = Calendar.getInstance(Locale.getDefault());
        String localZoneID = calLocal.getTimeZone().getID();

        Object[] params = qp.getParams();
        int paramSlot = qp.getParamSlot();

        TASSystemService.FADRInstHist fih = null;
        // The same FA instance name as in populateEMMetricRangeData must be derived here, or the
        // slot count used to size params will not match the binds written.
        String targetFAInst = targetName.substring(1, targetName.lastIndexOf("_"));
        String collectionTimes = new String();
        Iterator iter  = activeTimeslots.iterator();

        boolean firstClause = true;
        // Matching slots are ORed inside one set of parentheses. If no slot matches, the result is
        // an empty "()" group.
        collectionTimes += " (";
        while (iter.hasNext()) {
            fih = (TASSystemService.FADRInstHist)(iter.next());
            if (targetFAInst.equals(fih.getFAInst())) {
                if (!firstClause) {
                  collectionTimes += " OR ";
                }

                // New Date copies are bound so the bind values do not share the timeslot's own
                // objects.
                params[paramSlot++] = new Date(fih.getBegin().getTime());
                params[paramSlot++] = localZoneID;
                params[paramSlot++] = new Date(fih.getEnd().getTime());
                params[paramSlot++] = localZoneID;

                collectionTimes += DR_TIME_CLAUSE;
                firstClause = false;
            }
        }
        qp.setParams(params);
        qp.setParamSlot(paramSlot);
        collectionTimes += ") ";

        return collectionTimes;
    }

    private static final String DAILY_DR_ROLLUP_RAW_BEGIN =
                         "SELECT a.collection_time, a.value FROM gc$metric_values a, gc_manageable_entities b WHERE a.entity_type = b.entity_type AND a.entity_name = b.entity_name AND "
                         + "b.entity_guid =  hextoraw(?) AND metric_group_name = ? AND metric_column_name = ? AND ";

    private static final String DR_ROLLUP_RAW_BEGIN =
                         "SELECT a.collection_time_utc, a.value FROM gc$metric_values a, gc_manageable_entities b WHERE a.entity_type = b.entity_type AND a.entity_name = b.entity_name AND "
                         + "b.entity_guid =  hextoraw(?) AND metric_group_name = ? AND metric_column_name = ? AND ";

    protected static final String DR_TIME_CLAUSE = " (collection_time_utc >= MGMT_GLOBAL.to_utc_dst( ? , ? ) AND collection_time_utc <= MGMT_GLOBAL.to_utc_dst( ? , ? )) ";
    
    private static final String DR_ROLLUP_RAW_END = " order by collection_time_utc desc";
    
    private static final String DR_ROLLUP_HEXTORAW = "hextoraw(?)";

    /**
     * @param qp         this class has params for query and param slot
     * @return           Reference to spliced up Raw Guids and array of params
     */
    protected String processGuidsForQuery(QueryParams qp) {

        Object[] params = qp.getParams();
        int paramSlot = qp.getParamSlot();

        String hexToRaw = new String();
        hexToRaw += " (";

        Iterator iter  = secondaryGuids.iterator();
        // The primary guid always goes first, followed by the secondary guids in the set's
        // iteration order, each one matching a hextoraw placeholder.
        params[paramSlot] = targetGuid;
        hexToRaw += DR_ROLLUP_HEXTORAW;
        paramSlot++;
        String tGuid = null;
        while (iter.hasNext()) {
            tGuid = (String)(iter.next());

            params[paramSlot] = tGuid;
            hexToRaw += ", ";
            hexToRaw += DR_ROLLUP_HEXTORAW;
            paramSlot++;
       }
       qp.setParams(params);
       qp.setParamSlot(paramSlot);

       hexToRaw += ") ";
       return hexToRaw;
    }

    //This helper function calculates hourly/daily rollup from the raw metric value rows.
    /**
     * @param context    the EM security context
     * @param rawPreJsonData     data prejson formatted..but not yet in final json layout, ready to got to rollup query...
     * @param rollupType         HOURLY or DAILY
     * @param isTotalCountSupported total count supported
     * @return           Reference to rollup metric value rows...
     * @throws           RestServletException if getting daily rollup fails
     */
    protected List<LinkedHashMap<String, String>> processRollup(EMSecurityContext context, List<LinkedHashMap> rawPreJsonData, String rollupType, boolean isTotalCountSupported) throws RestServletException
    {
       String columnName = new String();
       String value = new String();
       String dataPoint = new String();
       String dateToDayUtc = new String();
       String dateToHourUtc = new String();
       String dateWholeUtc = new String();
       String dateTZD = new String();
       LinkedHashMap<String, LinkedHashMap<String, String>> groupByRollup = new LinkedHashMap<>();
       long utcTimeDiff = 0;
       // The local-to-UTC offset is fetched only for daily rollups, since only those timestamps
       // are converted afterwards.
       if (rollupType.equals("DAILY")) {
       //Get the UTC time difference between the target timestamps and collection timestamps from collection timestamps table.
        utcTimeDiff = getUTCTimeDiff(context, this.targetName);
       }

       //Group raw data by hour/day.
       Iterator iter1 = rawPreJsonData.iterator();
       
       while(iter1.hasNext()) {
           LinkedHashMap map = (LinkedHashMap) iter1.next();
           Iterator iter2 = map.entrySet().iterator();
           while(iter2.hasNext()) {
                 Map.Entry pairs = (Map.Entry) iter2.next();
                 columnName = (String)pairs.getKey();
                 value = (String)pairs.getValue();
                 if ((columnName.equals(RAW_COLUMN[0])) || (columnName.equals(DAILY_RAW_COLUMN[0]))) {
                     dateWholeUtc = value;
                     if (rollupType.equals("HOURLY")) {
                         //Get the hour string in yyyy-mm-ddThh format.
                         dateToHourUtc = value.substring(0, value.indexOf(":"));
                     }
                     else { 
                      dateToDayUtc = value.substring(0, value.indexOf("T"));
                     }
                     // The offset is taken from 3 characters past the last ':', which is the
                     // seconds field, so "…13:45:07+0000" yields "+0000". The offset of the last
                     // raw row is reused for every bucket.
                     dateTZD = value.substring(value.lastIndexOf(":")+3);
                 }
                 else if (columnName.equals ("value")) {
                    dataPoint = value;
               }
            }
            // A row with no value is left out of the rollup.
            if (dataPoint.length() == 0) {
               continue;
            }
            //populate the hour or day as bucket for value to group by.
            if (rollupType.equals("HOURLY")) {
            if (groupByRollup.containsKey(dateToHourUtc)) {
               LinkedHashMap<String, String> dataPoints = groupByRollup.get(dateToHourUtc);
               // Points are keyed by their full timestamp, so two rows with the same time in one
               // bucket keep only the later value.
               dataPoints.put(dateWholeUtc, dataPoint);
            }
            else {
               LinkedHashMap<String, String> dataPoints = new LinkedHashMap<>();
               dataPoints.put(dateWholeUtc, dataPoint);
               groupByRollup.put(dateToHourUtc, dataPoints);
            }
            }
            else {
            if (groupByRollup.containsKey(dateToDayUtc)) {
               LinkedHashMap<String, String> dataPoints = groupByRollup.get(dateToDayUtc);
               dataPoints.put(dateWholeUtc, dataPoint);
            }
            else {
               LinkedHashMap<String, String> dataPoints = new LinkedHashMap<>();
               dataPoints.put(dateWholeUtc, dataPoint);
               groupByRollup.put(dateToDayUtc, dataPoints);
            }
          }
       }

       //Reiterate the group by object for each bucket.
       List<LinkedHashMap<String, String>> rollup = new ArrayList<>();
       List<LinkedHashMap<String, String>> rollup_with_last = new ArrayList<>();
       double average=0, min=Float.MAX_VALUE, max=0, stddev=0, totalCount=0, running_total=0, running_total_of_squares_from_mean=0;
       String timeToRollup = new String();
       String endOfTimestamp = new String();
       String timeUtc = new String();
       double dataPointDbl = 0;
       LinkedHashMap dataPoints = null;
       for (Iterator iter3 = groupByRollup.keySet().iterator(); iter3.hasNext();) {
         running_total_of_squares_from_mean = 0;
         running_total = 0;
         totalCount = 0;
         stddev = 0;
         // max starts at the lowest double, so any value in the bucket raises it.
         max = -Double.MAX_VALUE;
         average = 0;
         min = Float.MAX_VALUE;
         timeToRollup = (String)iter3.next(); 
         dataPoints = groupByRollup.get(timeToRollup);
         for (Iterator iter4 = dataPoints.keySet().iterator(); iter4.hasNext();) { 
           timeUtc = (String) iter4.next();
           // A non-numeric raw value makes parseDouble throw a NumberFormatException.
           dataPointDbl = Double.parseDouble((String)dataPoints.get(timeUtc));
           running_total+=dataPointDbl;
           if (dataPointDbl > max) {
            max = dataPointDbl;
           }
          if (dataPointDbl < min) { 
            min = dataPointDbl;
           } 
           totalCount+=1;    
        }
        average = running_total/totalCount;
        for (Iterator iter4 = dataPoints.keySet().iterator(); iter4.hasNext();) { 
          timeUtc = (String) iter4.next();
          dataPointDbl = Double.parseDouble((String)dataPoints.get(timeUtc));
          running_total_of_squares_from_mean += Math.pow((dataPointDbl - average), 2);  
      }
      // This is the population standard deviation. For example the values 2 and 4 give a mean of 3
      // and sqrt((1+1)/2) = 1.0.
      stddev = Math.sqrt(running_total_of_squares_from_mean/totalCount);
      // Build the rollup row for this bucket.
      LinkedHashMap<String, String> row = new LinkedHashMap<>();
      if (rollupType.equals("HOURLY")) {
        endOfTimestamp = ":00:00";
      }
      else {
        endOfTimestamp = "T00:00:00";
      }
      // The bucket start is rebuilt by appending ":00:00" or "T00:00:00" and the offset, for
      // example "2020-01-02T13" gives "2020-01-02T13:00:00+0000".
      row.put(ROLLUP_COLUMN[0], (timeToRollup+endOfTimestamp+dateTZD));
      row.put(ROLLUP_COLUMN[1], Double.toString(average));
      row.put(ROLLUP_COLUMN[2], Double.toString(min));
      row.put(ROLLUP_COLUMN[3], Double.toString(max));
      row.put(ROLLUP_COLUMN[4], Double.toString(stddev));
      if (isTotalCountSupported) {
        // The total_count column holds the sum of the values, not the number of points.
        row.put(ROLLUP_COLUMN[5], Double.toString(running_total));
      }
      row.put(ROLLUP_COLUMN[6], "");
      row.put(ROLLUP_COLUMN[7], "");
      rollup.add(row);
    }

    //Reiterate rollup with real last collection time values...
    Iterator iter5 = null;
    Iterator iter6 = null;
    Iterator iter7 = null;
    Iterator iter8 = null;
    LinkedHashMap map1 = null;
    LinkedHashMap map2 = null;
    LinkedHashMap<String, String> map3 = new LinkedHashMap<>();
    String rollupCol = new String();
    Date rollupDate = new Date();
    String rawCol = new String();
    Date rawDate = new Date();
    String rawDateStr = new String();
    String rawValue = new String();
    String lastDate = new String();
    String lastValue = new String();
    Map.Entry pairs1 = null;
    Map.Entry pairs2 = null;
    boolean lastDateFound = false;
    boolean lastValueFound = false;
    boolean fixTimeToUTC = false; 
    iter5 = rollup.iterator();
    while(iter5.hasNext()){
      map1 = (LinkedHashMap) iter5.next();
      iter6 = map1.entrySet().iterator();
      while(iter6.hasNext()) {
        pairs1 = (Map.Entry) iter6.next();
        rollupCol = (String)pairs1.getKey();
        if ((rollupCol.equals(ROLLUP_COLUMN[0])) || (rollupCol.equals(DAILY_RAW_COLUMN[0]))) {
          //Get the last timestamp and value.
          if (rollupType.equals("DAILY")) {
            fixTimeToUTC = true;
          }
          else {
            fixTimeToUTC = false;
          }
          try {
            rollupDate = parseShared(DATE_FORMAT_TZ, (String)pairs1.getValue());
            iter7 = rawPreJsonData.iterator();
            while(iter7.hasNext()) {
               map2 = (LinkedHashMap) iter7.next();
               iter8 = map2.entrySet().iterator();
               while(iter8.hasNext()) {
                 pairs2 = (Map.Entry) iter8.next();
                 rawCol = (String)pairs2.getKey();
                 if ((rawCol.equals(DAILY_RAW_COLUMN[0])) || (rawCol.equals(RAW_COLUMN[0]))) {
                   rawDate = parseShared(DATE_FORMAT_TZ, (String)pairs2.getValue());
                   rawDateStr = (String)pairs2.getValue();
                 }
                 else if (rawCol.equals (DAILY_RAW_COLUMN[1])) {
                   rawValue = (String)pairs2.getValue();
                 }
               }
               // Among raw rows strictly before the bucket start, the latest one supplies
               // last_raw_time and last_raw_value.
               if (rawDate.before(rollupDate)) {
                 if (!lastDateFound) {
                   lastDate = rawDateStr;
                   lastValue = rawValue;
                   lastDateFound = true;
                 }
                 else if (rawDate.after(parseShared(DATE_FORMAT_TZ, lastDate))) {
                   lastDate = rawDateStr;
                   lastValue = rawValue;
                 }
                }
             }
           }   
           catch (ParseException pe) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-18"), null);
            throw new RestServletException(HttpConstant.Code.C500, errMsg, pe); 
         }
       }
     }
     //Add the value pairs into the map.
     iter6 = map1.entrySet().iterator();
     while(iter6.hasNext()) {
       pairs1 = (Map.Entry) iter6.next();
       rollupCol = (String)pairs1.getKey(); 
       if (rollupCol.equals("last_raw_time")) {
         if (!fixTimeToUTC || lastDate == null || lastDate.length() == 0) {
           map3.put("last_raw_time", lastDate);
         }
         else {
           map3.put("last_raw_time", convertToUTC(lastDate, utcTimeDiff));
         }
       }
       else if (rollupCol.equals("last_raw_value")) {
        map3.put("last_raw_value", lastValue);
       }
       else {
        map3.put(rollupCol, (String)pairs1.getValue());
       }
     }
     // When no raw row precedes the bucket, the prior value is looked up in the database before
     // the bucket start.
     if (!lastDateFound && !lastValueFound) {
       String lastDateValue[] = getLastPriorMetricValue(context, rollupDate);
       if (!fixTimeToUTC || lastDate == null || lastDate.length() == 0) {
         map3.put("last_raw_time", lastDateValue[0]);
       }
       else {
         map3.put("last_raw_time", convertToUTC(lastDateValue[0], utcTimeDiff));
       }
       map3.put("last_raw_value", lastDateValue[1]);
     }
     rollup_with_last.add(map3);
     // The per-bucket state is reset here so the next bucket does not inherit this one's last
     // values.
     lastDateFound = false;
     lastValueFound = false;
     lastDate =  "";
     lastValue = "";
     map3 =  new LinkedHashMap<>();
    }
    // Daily bucket times are shifted by the offset from getUTCTimeDiff and then formatted in UTC.
    if (rollupType.equals("DAILY")) {
       //Convert the timestamps to UTC.
       Iterator iterRUWL = rollup_with_last.iterator();
       Iterator iterRow = null;
       Map.Entry pair = null;
       String col = null;
       LinkedHashMap mapRow = null;
       while(iterRUWL.hasNext()) {
          mapRow = (LinkedHashMap)iterRUWL.next();
          iterRow = mapRow.entrySet().iterator();
          while(iterRow.hasNext()) {
            pair = (Map.Entry) iterRow.next();
            col = (String)pair.getKey();
            if (col.equals(ROLLUP_COLUMN[0])) {
              mapRow.put(ROLLUP_COLUMN[0], convertToUTC((String)pair.getValue(), utcTimeDiff));
            }
         }
       }
    }
    return rollup_with_last;
  }

  protected void validateMetricInfo() throws RestServletException {
        if (this.targetGuid == null || this.metricInfo == null) {
            String errMsg = MessageFormat.format(resBundle.getString("EM-03655-13"), null);
            throw new RestServletException(HttpConstant.Code.C500, errMsg);
        }

        MetricInfo info = this.metricInfo;
        if (info != null) {
            //Check if the metric info supports the generic data format.
            if(info.getType() == MetricInfo.Type.GENERIC ||
                info.getType() == MetricInfo.Type.MULTIPART) {
                String metric_column = info.getMetadataValue(GenericProp.metric_column.toString());
                String metric_group = info.getMetadataValue(GenericProp.metric_group.toString());
                //Both the metric group and the metric column metadata are required.
                if ((metric_column == null) || (metric_group == null)) {
                    String errMsg = MessageFormat.format(resBundle.getString("EM-03655-8"), GenericProp.metric_column + "," + GenericProp.metric_group, MetricInfo.Type.GENERIC + "," + MetricInfo.Type.MULTIPART);
                    throw new IllegalArgumentException(errMsg);
                }
            }
        }
    }

  /**
   * @param timestamp   data point's timestamp that we are converting to UTC
   * @param utcTimeDiff time difference in milliseconds locally to UTC
   * @return the UTC timestamp string
   * @throws RestServletException when the timestamp can't be parsed
   */
  protected String convertToUTC(String timestamp, long utcTimeDiff) throws RestServletException { 
    String utcTimestamp = null;
    try {
     Date timestampDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse(timestamp);
     // A positive utcTimeDiff moves the time later. For example a diff of 3,600,000 turns 10:00
     // into 11:00 before UTC formatting.
     long utcTimestampSecs = timestampDate.getTime() + utcTimeDiff;
     Date utcTimestampDate = new Date(utcTimestampSecs);
     DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
     df.setTimeZone(TimeZone.getTimeZone("UTC"));
     utcTimestamp = df.format(utcTimestampDate);
    }
    catch (ParseException pe) {
        String errMsg = MessageFormat.format(resBundle.getString("EM-03655-19"), null);
        throw new RestServletException(HttpConstant.Code.C500, errMsg, pe); 
      }
       return utcTimestamp;
    }

    /**
     * populate the EM metric current value
     * @param context the EM security context for the dynamic query
     * @throws RestServletException when query required data fail
     */
  protected void populateEMMetricCurrentValue(EMSecurityContext context) throws RestServletException {
    this.validateMetricInfo();

    String query =  "SELECT a.value, a.last_collection_time_utc, a.column_type "
                  + "FROM gc$metric_latest a, gc_manageable_entities b "
                  + "WHERE a.entity_type = b.entity_type AND a.entity_name = b.entity_name AND  "
                  + "b.entity_guid = hextoraw(?) "
                  + "AND a.metric_group_name = ? "
                  + "AND a.metric_column_name = ?";

    try {
      //Get the metric information about the metric.
      List<Object[]> values = new ArrayList<>();
      values=metricsCurrArray;
      int base = 6;
      if (values == null) {
        values = ExecuteQuery(context, query, new Object[]{targetGuid, this.metricInfo.getMetadataValue(GenericProp.metric_group.toString()), this.metricInfo.getMetadataValue(GenericProp.metric_column.toString())});
        base = 0;
      }
      if (values != null && !values.isEmpty()) {
        // The prefetched current-value rows carry the value at index 6, the collection time at
        // index 7 and the column type at index 8; only the first row is read. A null value or time
        // yields empty strings for both attributes.
        if(values.get(0)[base] == null || values.get(0)[base + 1] == null) {
            this.setAttribute(CURRENT_VALUE, "");
            this.setAttribute(CURRENT_TIME_UTC, "");
            return;
        }

        Object[] value = values.get(0);
        if (this.getAttributeValue(TYPE) == null) {
          // A column type of "0" marks a numeric metric; any other or null type is reported as a
          // string.
          if (value[base + 2] != null && value[base + 2].toString().equals("0")) {
             this.setAttribute(TYPE, MetricInfo.ValueType.NUMBER.toString());
          }
          else {
            this.setAttribute(TYPE, MetricInfo.ValueType.STRING.toString());
          }
       }

        if(value[base] == null) {
            this.setAttribute(CURRENT_VALUE, "");
        }
        else {
            this.setAttribute(CURRENT_VALUE, value[base].toString());
        }

       if (value[base + 1] == null) {
          this.setAttribute(CURRENT_TIME_UTC, "");
       } else {
         if (timeZone != RestHelper.getDefaultZoneID()) {
            this.setAttribute(CURRENT_TIME_UTC, RestHelper.formatUTCDateToRequestTimezone((Date) value[base + 1], timeZone));
         } else {
            this.setAttribute(CURRENT_TIME_UTC, RestHelper.formateUtcDateToUtcString((Date) value[base + 1]));
         }
       }
      }
      else {
         this.setAttribute(CURRENT_VALUE, "");
         this.setAttribute(CURRENT_TIME_UTC, "");
        }
      }
     catch (Exception exception) {
        String errMsg = MessageFormat.format(resBundle.getString("EM-03655-16"), null);
        this.addExceptionToMessages(errMsg, exception);
      }
  }

  /**
   * @param context    the EM security context
   * @param targetName the target name where the metric resides
   * @return           the time difference in milliseconds locally to UTC
   */
  protected long getUTCTimeDiff(EMSecurityContext context, String targetName) {
    String query = "SELECT collection_time, collection_time_utc FROM gc$metric_values where entity_name=? and rownum = 1";
    Object[] params = new Object[] {targetName};
    long utcLater = 0;
    long utcEarlier = 0;
    long utcTimeDiff = 0;
    try {
        //Execute the query.           
        List<Object[]> values = ExecuteQuery(context, query, params);
        // Only one row is requested (rownum = 1), so the difference comes from a single
        // collection. If the row is missing or unparsable the result is 0.
        for (Object[] value : values) {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(value[0].toString());
            Date du = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(value[1].toString());
            // The sign shows the direction: positive when the UTC time is later than the
            // target-local collection time.
            if (du.after(d)) {
             utcLater =  (du.getTime() - d.getTime());
             utcTimeDiff = utcLater;
            }
            else {
             utcEarlier =  (d.getTime() - du.getTime());
             utcTimeDiff = (0 - utcEarlier);
            }
        }
    } catch (RestServletException exception) {
        String errMsg = MessageFormat.format(resBundle.getString("EM-03655-20"), null);
        this.addExceptionToMessages(errMsg, exception);
    }
      catch (ParseException pe) {
        String errMsg = MessageFormat.format(resBundle.getString("EM-03655-20"), null);
        this.addExceptionToMessages(errMsg, pe);
    }
    return utcTimeDiff;
  }
     
  protected String[] getLastPriorMetricValue(EMSecurityContext context, Date rollupDate) {
    String lastValueDate[] = new String[2];
    String query = "SELECT "
                + "    (           SELECT max(e.collection_time_utc) "
                + "                  FROM sysman.gc$metric_values e, gc_manageable_entities ent WHERE e.collection_time_utc < MGMT_GLOBAL.to_utc_dst(?, ?) "
                + "                  AND e.entity_name = ent.entity_name AND e.entity_type = ent.entity_type "
                + "                  AND ent.entity_guid=hextoraw(?) "
                + "                  AND e.metric_group_name=? "
                + "                  AND e.metric_column_name=? "
                + "     ) AS collection_time_utc , "
                + "    (           SELECT g.value "
                + "                  FROM sysman.gc$metric_values g, gc_manageable_entities ent1 WHERE g.collection_time_utc = "
                + "                      ( "
                + "                          SELECT max(f.collection_time_utc) "
                + "                          FROM sysman.gc$metric_values f, gc_manageable_entities ent2 WHERE f.collection_time_utc < MGMT_GLOBAL.to_utc_dst(?, ?) "
                + "                          AND f.entity_name = ent2.entity_name AND f.entity_type = ent2.entity_type "
                + "                          AND ent2.entity_guid=hextoraw(?) "
                + "                          AND f.metric_group_name=? "
                + "                          AND f.metric_column_name=? "
                + "                       ) "
                + "                  AND g.entity_name = ent1.entity_name AND g.entity_type = ent1.entity_type AND  "
                + "                  ent1.entity_guid=hextoraw(?) "
                + "                  AND g.metric_group_name=? "
                + "                  AND g.metric_column_name=? "
                + "     ) AS value FROM dual";
    Calendar calLocal = Calendar.getInstance(Locale.getDefault());
    String localZoneID = calLocal.getTimeZone().getID();
    String metricGroup = this.metricInfo.getMetadataValue(GenericProp.metric_group.toString());
    String metricColumn = this.metricInfo.getMetadataValue(GenericProp.metric_column.toString());
    // Each time bind is paired with the local zone ID for MGMT_GLOBAL.to_utc_dst. The binds follow
    // the placeholder order of the two subqueries and the final value filter.
    Object[] params = new Object[] {rollupDate, localZoneID, targetGuid, metricGroup, metricColumn, rollupDate, localZoneID, targetGuid, metricGroup, metricColumn, targetGuid, metricGroup, metricColumn};
    try {
        //Get the last time stamp and the value.
        List<Object[]> values = ExecuteQuery(context, query, params);
        for (Object[] value : values) {
            // The query returns two columns, time then value, in the order of lastValueDate; a
            // null becomes an empty string. With no row both entries stay null.
            for (int i = 0; i<value.length; i++) {
              if (value[i] != null) {
                lastValueDate[i] = value[i].toString();
              }
              else {
                lastValueDate[i] = "";
              }
        }
        }
    } catch (RestServletException exception) {
        String errMsg = MessageFormat.format(resBundle.getString("EM-03655-12"), null);
        this.addExceptionToMessages(errMsg, exception);
    }
    return lastValueDate;
  }

    @Override
    protected String[] getAttributes() {
      String[] inherents = new String[] {
            RESOURCE_URI,
            NAME,
            MEDIA_TYPE,
            DESCRIPTION,
            RESOURCE_STATE
        };
        // The array has just been built, so this null branch cannot run.
        if (inherents == null) {
            inherents = new String[0];
        }

        String[] own = Metric.attributes;
        String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
        System.arraycopy(own, 0, attributes, inherents.length, own.length);
        return attributes;
    }

    /**
    * Returns the effective date for getting data assuming that start date occurs before end date.
    * @return the begin time for the query
    */
    public Date getBeginTime(){
      return this.beginTime;
    }
    
    /**
     * Returns the effective date for getting data assuming that end date occurs after start date.
     * @return the end time for the query
     */
    public Date getEndTime(){
      return this.endTime;
    }
    
    /**
     * Returns the rollup for the query as one of the following:<br>
     * <UL>
     * <LI>RAW</LI>
     * <LI>HOUR</LI>
     * <LI>HOURLY</LI>
     * <LI>DAY</LI>
     * <LI>DAILY</LI>
     * <LI>DAYLY</LI>
     * </UL>
     *
     * @return the type of metric values returned from the data source.
     */
    public MetricHelper.Rollup getRollup(){
      return this.rollup;
    }
    
    /**
     * Sets the effective begin date for getting data.
     * @param beginTime the begin time for the query
     */
    public void setBeginTime(Date beginTime){
      this.beginTime = beginTime;
    }
    
    /**
     * Sets the effective end date for getting data.
     * @param endTime the end time for the query
     */
    public void setEndTime (Date endTime){
      this.endTime = endTime;
    }
    
    /**
     * Sets the type of metric values returned from the data source.
     *
     * @param tRollup the type of rollup for the query
     */
    public void setRollup(MetricHelper.Rollup tRollup) {
        this.rollup = tRollup;
    }

    /**
     * Holds the bind array and the next free slot so that helper methods can append binds and pass
     * the position back.
     */
    protected static class QueryParams {
        private Object[] m_params;
        private int m_paramSlot;

        public QueryParams(Object[] params, int paramSlot) {
            m_params = params;
            m_paramSlot = paramSlot;
        }

        public Object[] getParams() { return m_params; }
        public int getParamSlot() { return m_paramSlot; }
        public void setParams(Object[] params) { m_params = params; }
        public void setParamSlot(int paramSlot) { m_paramSlot = paramSlot; }
    }
}
