package oracle.sysman.platform.metrics.rest;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.rest.BaseController;
import oracle.sysman.platform.common.rest.RestParamsValidator;
import oracle.sysman.platform.common.rest.RestRequest;
import oracle.sysman.platform.common.rest.model.ListResponse;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.metrics.model.MetricTimeSeries;
import oracle.sysman.platform.metrics.rest.model.MetricTimeSeriesResource;
import oracle.sysman.platform.metrics.service.MetricService;

/**
 * APIs of this class are responsible to fetch metric details(eg. metric timeseries, etc)
 * for key metrics based on key params and input period.
 * It returns Response for each HTTP GET request
 *
*/
@Path("/metricTimeSeries")
public class MetricsTimeSeriesRestController extends BaseController {
	private static final Logger log = LoggerFactory.getLogger(MetricsTimeSeriesRestController.class);
	private static final String KEY_PARAM_PREFIX = "key_";
    private static final int LIMIT_MIN = 1, LIMIT_MAX = 10;
    private static final String LIMIT_DEFAULT = "10";
    private MetricService metricService;

	/**
	 * Constructs a new metric time series REST controller and initializes the metric service
	 */
	public MetricsTimeSeriesRestController() {
		super();
		metricService = (MetricService) ExecutionContext.getImplementation(MetricService.class);
		
	}

	/**
     * Returns actual Response object for the HTTP GET request to fetch metric timeseries for key params and
     * input period.
     *
     * @param request HttpServletRequest of Jax-rs.
     * @param targetName name of target (optional if targetId is specified)
     * @param targetType type of target (optional if targetId is specified)
     * @param targetId id of target (optional if targetName and targetType are specified)
     * @param metricGroup group Name of the metric
     * @param metric name of the metric
     * @param startTime Starting time of data aggregation
     * @param endTime Ending time of data aggregation
     * @param sort Sort order
     * @param encodedOffset Encoded offset
     * @param limitParam Provide limit param
     * @param include Additional params to include with the returned data. Current support only for metric thresholds.
     * @return  Jax-rs Response.
     */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/")
	public Response getMetricTimeSeriesList(final @Context HttpServletRequest request,
			@QueryParam("targetName") final String targetName,
			@QueryParam("targetTypeName") final String targetType,
			@QueryParam("targetId") final String targetId,
            @QueryParam("metricGroupName") final String metricGroup,
            @QueryParam("metricName") final String metric,
			@QueryParam("timeCollectedGreaterThanOrEqualTo") final String startTime,
			@QueryParam("timeCollectedLessThan") final String endTime,
			@QueryParam("sort") String sort,
			@QueryParam("page") @DefaultValue("MA==") String encodedOffset,
			@QueryParam("limit") @DefaultValue(LIMIT_DEFAULT) int limitParam,
			@QueryParam("include")String include) {

		try {
			ThreadWatcher.reset();
			log.debug("Called metricTimeSeries API.");
			// Registering the "key_" prefix lets the request accept arbitrary key_* parameters,
			// which are then read as multi-valued key filters.
			final RestRequest restRequest = new RestRequest(request, new HashSet(Arrays.asList(KEY_PARAM_PREFIX)));           

            // Get all the request parameters with the specified input parameter prefix
            Map<String, List<String>> keyParamsMap = restRequest.getMultivaluedParamsWithPrefix(KEY_PARAM_PREFIX);

		// Validation runs before the target and include checks below, so malformed or out-of-range
		// values fail first.
		RestParamsValidator.Builder.newInstance(restRequest)
				.required("metricGroupName", "metricName","timeCollectedGreaterThanOrEqualTo","timeCollectedLessThan", "page", "limit")
				.notBlank("sort","targetName","targetTypeName", "targetId")
				.integerConstraint("limit", LIMIT_MIN, LIMIT_MAX)
				.stringConstraint("targetName", null, 256)
				.stringConstraint("targetTypeName", null, 64)
				.stringConstraint("metricGroupName", null, 64)
				.stringConstraint("metricName", null, 64)
				.stringConstraint("sort", null, 256)
				.date("timeCollectedGreaterThanOrEqualTo","timeCollectedLessThan")
				.list(keyParamsMap.keySet().toArray(new String[0]))
		.build().validate();	 

	    // targetId excludes both targetName and targetTypeName; passing targetId with either one
	    // is rejected.
	    if(targetId!=null && (targetName!=null || targetType!=null))
	    	    throw new IllegalArgumentException("Specify either targetName/targetTypeName or targetId parameter(s), but not all of them: " +
    		    	   "targetId=" + targetId + " targetName=" + targetName + " targetTypeName=" + targetType);
		    	
	    if(targetId==null)
	    {
    	    // With no targetId, at least one name parameter must be present, and the next check
    	    // then demands both.
    	    if(targetName==null && targetType==null)
	    	    throw new IllegalArgumentException("Specify either targetName/targetTypeName or targetId parameter(s), but not all of them: " +
    		       "targetId=" + targetId + " targetName=" + targetName + " targetTypeName=" + targetType);
	    	
	    	if(targetName==null || targetType==null)
	    	    throw new IllegalArgumentException("Specify both targetName/targetTypeName parameters: " +
    		       "targetName=" + targetName + " targetTypeName=" + targetType);
	    }
	    
	    boolean includeMetricSettings = false;
	    if(include!=null)
	    {
	    	// The comparison ignores case, so "CURRENTTHRESHOLDSETTINGS" is accepted as well.
	    	if(!include.equalsIgnoreCase("currentThresholdSettings"))
	    		throw new IllegalArgumentException("Invalid value passed in for include: "+ include +". "
	    				+  "Only valid value for include is currentThresholdSettings");
	    	includeMetricSettings = true;
	    }
		    
	    // The page token is a base64 encoded integer offset; the default "MA==" decodes to "0",
	    // the first page.
	    final int offset = Integer.valueOf(StringUtil.base64Decode(encodedOffset));

            Date startDate = DateUtil.parse(startTime);
            Date endDate = DateUtil.parse(endTime);

            // A zero or negative span is rejected, so equal start and end times fail because the
            // end bound is exclusive.
            if (endDate.getTime() - startDate.getTime() <= 0) {
                  throw new IllegalArgumentException("timeCollectedLessThan (" + endTime + ") must be later than timeCollectedGreaterThanOrEqualTo ("
            			+ startTime + ")");
            }
            List<SortParameter> sortParams = restRequest.getSortParams();
            List<MetricTimeSeries> values = null;           
            if(targetId!=null)
	    	    values = metricService.getMetricTimeSeriesList(targetId, metricGroup, metric, startDate, endDate, keyParamsMap, sortParams, offset, limitParam + 1, includeMetricSettings);
            else
                values = metricService.getMetricTimeSeriesList(targetName, targetType, metricGroup, metric, startDate, endDate, keyParamsMap, sortParams, offset, limitParam + 1, includeMetricSettings);

            List<MetricTimeSeriesResource> items = getMetricTimeSeriesResourceList(values);
            // The list response receives the unmodified limit together with the possibly longer
            // item list.
            final ListResponse<MetricTimeSeriesResource> listResponse = new ListResponse<>(items, limitParam, offset, request);
            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(listResponse);
            log.debug("Fetched metric timeseries values successfully.");
            return Response.status(Response.Status.OK).entity(jsonOutput).build();

        } catch (Exception e) {
            log.error("errMsg={}", new Object [] {e.getMessage(), e});
            return handleException(e);
        }
		
		finally {
			log.debug("MetricsTimeSeriesRestController.getMetricTimeSeriesList: {}", ThreadWatcher.getSummary());
		}
	}
	
	private List<MetricTimeSeriesResource> getMetricTimeSeriesResourceList(List<MetricTimeSeries> values){
		// Each service value is wrapped one to one, keeping the service's order.
		return values.stream()
				.map(value -> new MetricTimeSeriesResource(value))
				.collect(Collectors.toList());
	}

}
