/*
 * Serves a GET endpoint that returns, as a paged JSON list, time series for one metric of a metric
 * group within a collection time window. A target is identified either by targetId or by
 * targetName plus targetTypeName, never both. After validation, the Base64 page token is decoded
 * into an offset and the start and end strings are parsed into dates. The matching MetricService
 * overload is then called. Each returned MetricTimeSeries is wrapped in a
 * MetricTimeSeriesResource, the list is serialized inside a ListResponse, and exceptions are
 * logged and converted by the inherited handleException.
 */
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

@Path("/metricTimeSeries")
public class MetricsTimeSeriesRestController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(MetricsTimeSeriesRestController.class);
    private static final String KEY_PARAM_PREFIX = "key_";      

    private static final int LIMIT_MIN = 1;
    /**
     * The page size here is capped at 10, well below the 500 allowed by the latest-data endpoints.
     */
    private static final int LIMIT_MAX = 10;

    private static final String LIMIT_DEFAULT = "10";

    /**
     * Resolved once per controller instance through ExecutionContext.
     */
    private MetricService metricService = (MetricService) ExecutionContext.getImplementation(MetricService.class);

    /**
     * targetTypeName binds to targetType, and metricGroupName and metricName bind to metricGroup
     * and metric, so the Java names differ from the query names used in validation and error
     * messages.
     */
    @GET
    @Produces("application/json")
    @Path("/")
    public Response getMetricTimeSeriesList(@Context HttpServletRequest request, @QueryParam("targetName") String targetName,
                                            @QueryParam("targetTypeName") String targetType,  @QueryParam("targetId") String targetId,
                                            @QueryParam("metricGroupName") String metricGroup,
                                            @QueryParam("metricName") String metric, @QueryParam("timeCollectedGreaterThanOrEqualTo") String startTime,
                                            @QueryParam("timeCollectedLessThan") String endTime, @QueryParam("sort") String sort,
                                            @QueryParam("page") @DefaultValue("MA==") String encodedOffset,
                                            @QueryParam("limit") @DefaultValue(LIMIT_DEFAULT) int limit) {
        try {
            ThreadWatcher.reset();
            log.debug("Called metricTimeSeries API.");

            // key_ is registered as a parameter prefix so that key filter parameters are collected
            // below and passed to either overload of the service call.
            RestRequest restRequest = new RestRequest(request, new HashSet<>(Arrays.asList(KEY_PARAM_PREFIX)));

            Map<String, List<String>> keyParamsMap = restRequest.getMultivaluedParamsWithPrefix(KEY_PARAM_PREFIX);

            // initial validation of the parameters
            RestParamsValidator.Builder.newInstance(restRequest)
                    .required("metricGroupName", "metricName", "timeCollectedGreaterThanOrEqualTo", "timeCollectedLessThan", "page", "limit")
                    .notBlank("sort", "targetName", "targetTypeName", "targetId")
                    .integerConstraint("limit", LIMIT_MIN, LIMIT_MAX)
                    .stringConstraint("targetName", null, 256)    // if targetId is NOT specified
                    .stringConstraint("targetTypeName", null, 64)  // if targetId is NOT specified
                    .stringConstraint("metricGroupName", null, 64)
                    .stringConstraint("metricName", null, 64)
                    .stringConstraint("sort", null, 256)
                    .date("timeCollectedGreaterThanOrEqualTo", "timeCollectedLessThan")
                    .list(keyParamsMap.keySet().toArray(new String[0])).build().validate();

            //Verify for the targetId and targetName value. They both can not be given in the request.
            if(targetId != null && (targetName != null || targetType != null))
            {
                //Both targetId and targetName/targetTypeName params are given in the request which should not be allowed
                throw new IllegalArgumentException("Specify either targetName/targetTypeName or targetId parameter(s), but not all of them: " +
                        "targetId=" + targetId + " targetName=" + targetName + " targetTypeName=" + targetType);
            }

            // Together with the check above, the accepted shapes are targetId alone, or targetName
            // with targetTypeName; id plus name, no target parameters at all, or a name without a
            // type each raise IllegalArgumentException.
            if(targetId == null){
                if (targetName == null && targetType == null)
                { //Neither targetId nor targetName/targetTypeName params are given in the request
                    throw new IllegalArgumentException("Specify either targetName/targetTypeName or targetId parameter(s), but not all of them: " +
                            "targetId=" + targetId + " targetName=" + targetName + " targetTypeName=" + targetType);
                }
                // Reached only when at least one of the pair is present, so this rejects a name
                // without a type or a type without a name.
                if (targetName == null || targetType == null) {
                    //If targetName is given then targetType should be also given
                    throw new IllegalArgumentException("Specify both targetName/targetTypeName parameters: " +
                            "targetName=" + targetName + " targetTypeName=" + targetType);
                }
            }

            // A token that is not a Base64-encoded integer throws here and is reported through
            // handleException.
            int offset = Integer.valueOf(StringUtil.base64Decode(encodedOffset));
            Date startDate = DateUtil.parse(startTime);
            Date endDate = DateUtil.parse(endTime);

            // timeCollectedLessThan (ending time) should be a later date
            if (endDate.getTime() - startDate.getTime() <= 0) {
                // The difference must be strictly positive, so a start and end at the same instant
                // are rejected just like an end before the start.
                throw new IllegalArgumentException("timeCollectedLessThan (" + endTime
                        + ") must be later than timeCollectedGreaterThanOrEqualTo (" + startTime + ")");
            }

            List<SortParameter> sortParams = restRequest.getSortParams();

            List<MetricTimeSeries> values = null;

            // An id selects the id-based overload; the checks above guarantee that no name or type
            // accompanies it.
            if(targetId != null)
            {
                  // Both overloads receive limit + 1, e.g. 11 rows for the default limit of 10.
                  values = metricService.getMetricTimeSeriesList(targetId, metricGroup, metric, startDate, endDate, keyParamsMap ,sortParams, offset, limit + 1);
            }
            else
            {
                 values = metricService.getMetricTimeSeriesList(targetName,targetType, metricGroup, metric, startDate, endDate, keyParamsMap, sortParams, offset, limit + 1);
            }

            List<MetricTimeSeriesResource> items = getMetricTimeSeriesResourceList(values);

            // The items come from a limit + 1 request, while ListResponse receives the plain
            // limit, the decoded offset and the request.
            ListResponse<MetricTimeSeriesResource> listResponse = new ListResponse<>(items, limit, offset, request);

            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(listResponse);
            log.debug("Fetched metric timeseries values successfully.");


            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        } catch (Exception e) {
            // Any failure, from validation to the service call, is logged and mapped to a response
            // by handleException from BaseController.
            log.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            // Runs on every exit, logging the ThreadWatcher summary gathered since the reset at
            // the start of the try.
            log.debug("MetricsTimeSeriesRestController.getMetricTimeSeriesList: {}", ThreadWatcher.getSummary());
        }
    }

    /**
     * Maps each MetricTimeSeries to a MetricTimeSeriesResource, keeping the service's order.
     */
    private List<MetricTimeSeriesResource> getMetricTimeSeriesResourceList(List<MetricTimeSeries> values) {
        return values.stream().map(value -> new MetricTimeSeriesResource(value)).collect(Collectors.toList());
    }
}
