/*
 * Serves GET /metricRunbookContexts/{id}. The request checks the id's length, checks that the
 * current user may view the target behind it, loads the runbook context through the metric service
 * set in the constructor, and returns it as JSON with null fields left out. Any exception is
 * logged and turned into a response by the inherited handleException. The ThreadWatcher is reset
 * at the start, and its summary is logged in the finally block.
 */
package oracle.sysman.platform.metrics.rest;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.rest.BaseController;
import oracle.sysman.platform.common.rest.RestParamsValidator;
import oracle.sysman.platform.common.rest.RestRequest;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.metrics.model.MetricRunbookContext;
import oracle.sysman.platform.metrics.msg.MetricsRestApiMsgID;
import oracle.sysman.platform.metrics.rest.model.MetricRunbookContextResource;
import oracle.sysman.platform.metrics.service.MetricService;

/**
 * APIs of this class will be responsible to handle the incoming HTTP requests to manage metric runbook context.
 * This class will return reponse for each HTTP request to client.
 */
@Path("/metricRunbookContexts")
public class MetricRunbookContextRestController extends BaseController implements MetricsRestApiMsgID {

    private static final Logger logger = LoggerFactory.getLogger(MetricRunbookContextRestController.class);
    private MetricService metricService;
    /**
     * Length bounds on the context id, passed to stringConstraint. Ids outside them are rejected
     * by validate() before any service call.
     */
    private static final int MIN_CONTEXT_ID_LENGTH = 98;
    private static final int MAX_CONTEXT_ID_LENGTH = 131;
    
    /**
     * Constructs a new MetricRunbookContextRestController with Metric Analytics Service instance.
     */
    public MetricRunbookContextRestController() {
        super();
        // The service is looked up once for each controller instance. The cast assumes
        // ExecutionContext returns a MetricService implementation for this key.
        this.metricService = (MetricService) ExecutionContext.getImplementation(MetricService.class);
    }

    /**
     * Get Metric Runbook context from identifier.
     *
     * @param request HttpServletRequest of Jax-rs.
     * @param metricRunbookContextId Identifier of the metric runbook context.
     * @return  Jax-rs Response.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
	@Path("/{metricRunbookContextId}")
    public Response getContext(final @Context HttpServletRequest request, @PathParam("metricRunbookContextId") final String metricRunbookContextId) {
         
    		
    	try {
        	// Resetting first makes the summary logged in the finally block cover only this
        	// request.
        	ThreadWatcher.reset();
        	logger.debug("Called metric getContext API.");
        	final RestRequest restRequest = new RestRequest(request);
            RestParamsValidator.Builder.newInstance(restRequest)
              .required("metricRunbookContextId")
              .stringConstraint("metricRunbookContextId", MIN_CONTEXT_ID_LENGTH, MAX_CONTEXT_ID_LENGTH)
              .build().validate();
            // Privilege is checked before the context is loaded. A user without view rights gets
            // an IllegalArgumentException with the localized PRIVILEGE_EXCEPTION message, and the
            // catch block passes it to handleException.
            boolean hasUserPriv = metricService.currentUserCanViewTarget(metricRunbookContextId);
            if (!hasUserPriv) {
            	throw new IllegalArgumentException(NLSProvider.getLocalizedMessage(
    					"PRIVILEGE_EXCEPTION", "MetricsRestApiMsg", new String []{}));
            }
            MetricRunbookContext metricRunbookContext = metricService.getMetricRunbookContext(metricRunbookContextId);
            MetricRunbookContextResource runbookContext = new MetricRunbookContextResource(metricRunbookContext);
            // Nulls are excluded, so absent resource fields are dropped from the JSON. Field order
            // follows the resource's JsonPropertyOrder.
            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(runbookContext);
            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        } catch (Exception ex) {
		       logger.error("errMsg={}", new Object [] {ex.getMessage(), ex});
		       return handleException(ex);
		}
    	finally {
			// Runs on both success and failure, so every call logs its ThreadWatcher summary.
			logger.debug("getMetricsRunbookContext: {}", ThreadWatcher.getSummary());
		}
        
    }

}
