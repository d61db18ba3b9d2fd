/*
 * Serves GET /events/{eventId}. It fetches event details from the EventsService found in
 * ExecutionContext, wraps them with the request in an EventResource, and returns that as JSON with
 * null fields left out.
 */
package oracle.sysman.platform.events.rest;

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
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.events.rest.model.EventResource;
import oracle.sysman.platform.events.service.EventsService;
import oracle.sysman.platform.events.service.model.EventDetails;

@Path("/events")
public class EventsRestController extends BaseController {

    private static final Logger logger = LoggerFactory.getLogger(EventsRestController.class);
    private EventsService oEventsService = null;

    public EventsRestController() {
        // The service is looked up once per controller instance and reused on every call.
        this.oEventsService =
                (EventsService) ExecutionContext.getImplementation(EventsService.class);
    }

    @GET
    @Path("/{eventId}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getEvent(@Context HttpServletRequest request,
                             @PathParam("eventId") String eventtId) {

        // Timing is reset on every call here, whether or not debug logging is on, so the summary
        // logged in finally covers only this request.
        ThreadWatcher.reset();

        try {
            EventDetails eventDetails = oEventsService.getEventDetails(eventtId);
            EventResource eventResource = new EventResource(eventDetails, request);
            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(eventResource);
            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        }
        catch (Exception ex) {
            logger.error("errMsg={}", ex.getMessage(), ex);
            // Any failure is logged with its stack trace and turned into an error response by the
            // inherited handleException; the finally block still logs the timing summary.
            return handleException(ex);
        }
        finally {
            logger.debug("getEvent: {}", ThreadWatcher.getSummary());
        }
    }
}
