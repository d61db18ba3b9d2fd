/*
 * Serves three GET endpoints under a target's metricGroups path: the target's metric groups
 * (optionally with their metric columns), one named group with its columns, and the latest data
 * rows of a named group. Each handler resets ThreadWatcher, validates path and query parameters,
 * calls the shared MetricService, wraps the result in a resource model and serializes it to JSON
 * without null fields. Empty or null service results become a ResourceNotFoundException naming the
 * request's relative URI. Every exception is logged and converted by the inherited
 * handleException, and the ThreadWatcher summary is logged in finally.
 */
package oracle.sysman.platform.metrics.rest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.rest.BaseController;
import oracle.sysman.platform.common.rest.ResourceNotFoundException;
import oracle.sysman.platform.common.rest.RestParamsValidator;
import oracle.sysman.platform.common.rest.RestRequest;
import oracle.sysman.platform.common.rest.model.ListResponse;
import oracle.sysman.platform.common.rest.util.UriUtil;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.metrics.model.InvalidMetricGroupException;
import oracle.sysman.platform.metrics.model.MetricGroup;
import oracle.sysman.platform.metrics.model.MetricGroupLatestValues;
import oracle.sysman.platform.metrics.rest.model.MetricGroupLatestValuesResource;
import oracle.sysman.platform.metrics.rest.model.MetricGroupResource;
import oracle.sysman.platform.metrics.service.MetricService;

/**
 * Every handler binds targetId from this class-level path template.
 */
@Path("/targets/{targetId}/metricGroups")
public class TargetMetricGroupsRestController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(TargetMetricGroupsRestController.class);

    /**
     * Filled with the request's relative URI when a target or group lookup yields nothing.
     */
    private static final String NO_RESOURCE_FOUND_MESSAGE = "Resource not found: %s";
    /**
     * The only accepted non-null value of the include query parameter.
     */
    private static final String METRICS = "metrics";
    /**
     * Resolved once per controller instance through ExecutionContext and shared by all three
     * handlers.
     */
    private MetricService metricService = (MetricService) ExecutionContext.getImplementation(MetricService.class);

    private static final String KEY_PARAM_PREFIX = "key_";

    private static final int LIMIT_MIN = 1;
    /**
     * These limit bounds and the default apply only to the latestData endpoint.
     */
    private static final int LIMIT_MAX = 500;

    private static final String LIMIT_DEFAULT = "50";

    /**
     * Lists a target's metric groups; include=metrics switches to the service call that also
     * returns columns, while an absent include uses the plain lookup.
     */
    @GET
    @Produces("application/json")
    public Response getMetricGroups(@Context HttpServletRequest request, @PathParam("targetId") String targetId,
                                    @QueryParam("include") String include) {
        ThreadWatcher.reset();
        try {
            log.debug("Called metricGroups API.");

            RestRequest restRequest = new RestRequest(request);

            // initial validation of the parameters
            RestParamsValidator.Builder.newInstance(restRequest)
                    .required("targetId")
                    .stringConstraint("targetId", null, 32)
                    .build()
                    .validate();

            List<MetricGroup> metricGroups = null;
            // Comparing from the constant keeps a null include from throwing, so it falls through
            // to the plain lookup branch.
            if (METRICS.equals(include)) {
                metricGroups = metricService.getMetricGroupsWithColumns(targetId);
            } else if (include == null) {
                metricGroups = metricService.getMetricGroups(targetId);
            } else {
                // Any other value, including an empty string, is rejected.
                throw new IllegalArgumentException("Invalid value passed in for include: " + include + ". Only valid for it is metrics.");
            }

            // An empty list for the target is reported as resource not found, naming the request's
            // relative URI.
            if (metricGroups.isEmpty()) {
                throw new ResourceNotFoundException(String.format(NO_RESOURCE_FOUND_MESSAGE, UriUtil.getRelativeURI(request)));
            }

            List<MetricGroupResource> metricGroupResources = getMetricGroupResources(metricGroups, request, targetId);
            // The whole list is returned as one page: its size is passed as the limit and 0 as the
            // offset.
            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(
                    new ListResponse<>(metricGroupResources, metricGroupResources.size(), 0, request));
            log.debug("Fetched metric group metadata successfully.");

            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        } catch (Exception e) {
            log.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            log.debug("TargetMetricGroupsRestController.getMetricGroups: {}", ThreadWatcher.getSummary());
        }
    }

    /**
     * Builds one resource per group, each given the request and the targetId.
     */
    private List<MetricGroupResource> getMetricGroupResources(List<MetricGroup> groupMetrics, HttpServletRequest httpServletRequest,
                                                              String targetId) {

        return groupMetrics.stream().map(gm -> new MetricGroupResource(gm, httpServletRequest, targetId)).collect(Collectors.toList());
    }

    /**
     * Returns one metric group with its columns; note that the service lookup takes the group name
     * before the target id.
     */
    @GET
    @Produces("application/json")
    @Path("/{metricGroupName}")
    public Response getMetricGroup(@Context HttpServletRequest request, @PathParam("targetId") String targetId,
                                   @PathParam("metricGroupName") String metricGroupName) {
        ThreadWatcher.reset();
        try {
            log.debug("Called metricGroup " + metricGroupName + " API.");

            RestRequest restRequest = new RestRequest(request);

            // initial validation of the parameters
            RestParamsValidator.Builder.newInstance(restRequest)
                    .required("targetId", "metricGroupName")
                    .stringConstraint("targetId", null, 32)
                    .stringConstraint("metricGroupName", null, 64)
                    .build()
                    .validate();

            MetricGroup metricGroup = metricService.getMetricGroupWithColumns(metricGroupName, targetId);
            // A null result is reported as resource not found for the request's URI.
            if (metricGroup == null) {
                throw new ResourceNotFoundException(String.format(NO_RESOURCE_FOUND_MESSAGE, UriUtil.getRelativeURI(request)));
            }

            MetricGroupResource metricGroupResource = new MetricGroupResource(metricGroup, request, targetId);
            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(metricGroupResource);
            log.debug("Fetched metric group metadata successfully.");


            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        } catch (Exception e) {
            log.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            log.debug("TargetMetricGroupsRestController.getMetricGroup: {}", ThreadWatcher.getSummary());
        }
    }

    /**
     * Returns the latest rows of a named metric group for a target, optionally filtered by
     * metricName and key_ parameters, sorted, and paged by a Base64 offset token and a limit of 1
     * to 500.
     */
    @GET
    @Produces("application/json")
    @Path("/{metricGroupName}/latestData")
    public Response getMetricData(@Context HttpServletRequest request, @PathParam("targetId") String targetId,
                                  @PathParam("metricGroupName") String metricGroupName, @QueryParam("metricName") String metric,
                                  @QueryParam("sort") String sort,
                                   @QueryParam("page") @DefaultValue("MA==") String encodedOffset,
                                  @QueryParam("limit") @DefaultValue(LIMIT_DEFAULT) int limit) {
        ThreadWatcher.reset();
        try {
            log.debug("Called getMetricData API.");

            RestRequest restRequest = new RestRequest(request, new HashSet<>(Arrays.asList(KEY_PARAM_PREFIX)));

            // Parameters under the key_ prefix become multi-valued filters; their names are also
            // given to the validator's list check.
            Map<String, List<String>> keyParamsMap = restRequest.getMultivaluedParamsWithPrefix(KEY_PARAM_PREFIX);

            // initial validation of the parameters
            RestParamsValidator.Builder.newInstance(restRequest)
                    .required("targetId", "metricGroupName", "page", "limit")
                    .notBlank("metricName", "sort")
                    .integerConstraint("limit", LIMIT_MIN, LIMIT_MAX)
                    .stringConstraint("targetId", null, 32)
                    .stringConstraint("metricGroupName", null, 64)
                    .stringConstraint("metricName", null, 64)
                    .stringConstraint("sort", null, 256)
                    .list(keyParamsMap.keySet().toArray(new String[0]))
                    .build()
                    .validate();

            // A token that does not decode to an integer throws here and is reported through
            // handleException.
            int offset = Integer.valueOf(StringUtil.base64Decode(encodedOffset));
            // Validation only checks that page is present, so the sign of the decoded value is
            // checked here.
            if (offset < 0) {
                throw new IllegalArgumentException("invalid page specified: offset < 0");
            }

            List<SortParameter> sortParams = restRequest.getSortParams();
            MetricGroupLatestValues metricGroupLatestValues = null;
            try {
                // Asks for limit + 1 rows, e.g. 51 with the default limit of 50, while the
                // resource below receives the plain limit.
                metricGroupLatestValues = metricService.getMetricGroupLatestValues(targetId, metricGroupName, metric, keyParamsMap, sortParams, offset, limit + 1);
            } catch (InvalidMetricGroupException imge) {

                // metric group does not exist on the target: report the metric group resource as not found
                MetricGroup metricGroup = metricService.getMetricGroupWithColumns(metricGroupName, targetId);
                // After the service rejects the group, a follow-up lookup decides the outcome: a
                // group that does not exist on the target becomes resource not found, and an
                // existing group rethrows the original exception.
                if (metricGroup == null) {
                    String relativeUri = UriUtil.getRelativeURI(request);
                    // The not-found message names the metric group resource itself, so a trailing
                    // /latestData is cut, e.g. .../metricGroups/Load/latestData becomes
                    // .../metricGroups/Load; a null URI is passed on unchanged.
                    if (relativeUri != null && relativeUri.endsWith("/latestData")) {
                        relativeUri = relativeUri.substring(0, relativeUri.indexOf("/latestData"));
                    }
                    throw new ResourceNotFoundException(String.format(NO_RESOURCE_FOUND_MESSAGE, relativeUri));
                } else {
                    // The group exists, so the service failure had another cause and the original
                    // exception goes on to handleException.
                    throw imge;
                }
            }

            MetricGroupLatestValuesResource metricGroupLatestValuesResource
                    = new MetricGroupLatestValuesResource(request, metricGroupLatestValues, offset, limit);

            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(metricGroupLatestValuesResource);
            log.debug("Fetched metric value successfully.");


            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        } catch (Exception e) {
            // Covers validation, decoding, service and not-found errors alike; each is logged and
            // handed to the inherited handleException.
            log.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            // Logs the ThreadWatcher summary on every exit, success or failure.
            log.debug("TargetMetricGroupLatestDataRestController.getMetricData: {}", ThreadWatcher.getSummary());
        }
    }
}
