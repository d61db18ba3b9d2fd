/*
 * Serves a GET endpoint that returns, as JSON, the latest values of one metric group for a target
 * given by targetName and targetType, with optional metric, sort and key_ parameters. The request
 * is validated, and its Base64 page token is decoded into a row offset. MetricService is then
 * queried, and the result is wrapped in a MetricGroupLatestValuesResource and serialized without
 * null fields. Every exception is logged and converted by the inherited handleException.
 * ThreadWatcher is reset at entry, and its summary is logged on every exit.
 */
package oracle.sysman.platform.metrics.rest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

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
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.metrics.model.MetricGroupLatestValues;
import oracle.sysman.platform.metrics.rest.model.MetricGroupLatestValuesResource;
import oracle.sysman.platform.metrics.service.MetricService;

@Path("/metricData")
public class MetricDataRestController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(MetricDataRestController.class);
    private static final String KEY_PARAM_PREFIX = "key_";
    private static final int LIMIT_MIN = 1;
    private static final int LIMIT_MAX = 500;

    private static final String LIMIT_DEFAULT = "50";

    /**
     * Looked up once per controller instance through ExecutionContext; all requests handled by
     * this instance share it.
     */
    private MetricService metricService = (MetricService) ExecutionContext.getImplementation(MetricService.class);

    @GET
    @Produces("application/json")
    @Path("/")
    public Response getMetricData(@Context HttpServletRequest request, @QueryParam("targetName") String targetName,
                                  @QueryParam("targetType") String targetType, @QueryParam("metricGroup") String metricGroup,
                                  @QueryParam("metric") String metric, @QueryParam("sort") String sort,
                                  @QueryParam("page") @DefaultValue("MA==") String encodedOffset,
                                  @QueryParam("limit") @DefaultValue(LIMIT_DEFAULT) int limit) {
        ThreadWatcher.reset();
        try {
            log.debug("Called getMetricData API.");

            // Declaring key_ as a prefix lets parameters of the form key_<name> be collected below
            // as multi-valued key filters.
            RestRequest restRequest = new RestRequest(request, new HashSet<>(Arrays.asList(KEY_PARAM_PREFIX)));

            // The names of these prefixed parameters are also passed to the validator's list
            // check.
            Map<String, List<String>> keyParamsMap = restRequest.getMultivaluedParamsWithPrefix(KEY_PARAM_PREFIX);

            // initial validation of the parameters
            RestParamsValidator.Builder.newInstance(restRequest)
                    .required("targetName", "targetType", "metricGroup", "page", "limit")
                    .notBlank("sort")
                    .integerConstraint("limit", LIMIT_MIN, LIMIT_MAX)
                    .notBlank("metric")
                    .list(keyParamsMap.keySet().toArray(new String[0])).build().validate();

            // page carries a Base64-encoded integer offset; text that does not decode to an
            // integer throws here and is handled by the catch below.
            int offset = Integer.valueOf(StringUtil.base64Decode(encodedOffset));
            // The validator only requires page to be present, so the sign of the decoded value is
            // checked here.
            if (offset < 0) {
                throw new IllegalArgumentException("invalid page specified: offset < 0");
            }
            List<SortParameter> sortParams = restRequest.getSortParams();
            // Asks the service for one row more than limit, e.g. 51 for the default of 50, while
            // the resource below is given the plain limit and the offset.
            MetricGroupLatestValues metricGroupLatestValues = metricService.getMetricGroupLatestValues(targetName,
                    targetType, metricGroup, metric, keyParamsMap, sortParams, offset, limit + 1);
            MetricGroupLatestValuesResource metricGroupLatestValuesResource
                    = new MetricGroupLatestValuesResource(request, metricGroupLatestValues, offset, limit);

            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(metricGroupLatestValuesResource);
            log.debug("Fetched metric value successfully.");

            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        } catch (Exception e) {
            // Every failure, including validation and decoding errors, is logged with its stack
            // trace and turned into a response by the inherited handleException.
            log.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            // Runs on success and failure alike, logging the ThreadWatcher summary gathered since
            // the reset at entry.
            log.debug("MetricDataRestController.getMetricData: {}", ThreadWatcher.getSummary());
        }
    }


}
