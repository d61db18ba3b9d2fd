/*
 * Exposes incident operations over REST under /incidents: listing filtered incidents, reading one
 * incident, its events, annotations and runbook context, and the suppress, unsuppress, clear and
 * access-check actions. Most handlers follow the same path: an optional debug timing reset,
 * request checks through RestRequest and RestParamsValidator, a call to the IncidentsService or
 * IssuesService resolved in the constructor, conversion of service models into resource objects,
 * and JSON serialization that drops null fields. Failures inside each try block go to the
 * inherited handleException, and the finally block logs the ThreadWatcher summary only when debug
 * logging is enabled. List endpoints page with a Base64-encoded offset and fetch one row more than
 * the limit.
 */
package oracle.sysman.platform.events.rest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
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
import oracle.sysman.platform.common.rest.ErrorCode;
import oracle.sysman.platform.common.rest.InvalidRestRequestException;
import oracle.sysman.platform.common.rest.PATCH;
import oracle.sysman.platform.common.rest.PrivilegeRequiredException;
import oracle.sysman.platform.common.rest.RestParamsValidator;
import oracle.sysman.platform.common.rest.RestRequest;
import oracle.sysman.platform.common.rest.model.ListResponse;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.events.model.IssueType;
import oracle.sysman.platform.events.model.SuppressionType;
import oracle.sysman.platform.events.rest.model.AnnotationSummaryResource;
import oracle.sysman.platform.events.rest.model.EventSummaryResource;
import oracle.sysman.platform.events.rest.model.IncidentResource;
import oracle.sysman.platform.events.rest.model.IncidentSummaryResource;
import oracle.sysman.platform.events.rest.model.RunbookContext;
import oracle.sysman.platform.events.rest.model.SuppressIncident;
import oracle.sysman.platform.events.service.IncidentsService;
import oracle.sysman.platform.events.service.IssuesQueryCriteria;
import oracle.sysman.platform.events.service.IssuesService;
import oracle.sysman.platform.events.service.model.AnnotationSummary;
import oracle.sysman.platform.events.service.model.EventSummary;
import oracle.sysman.platform.events.service.model.IncidentDetails;
import oracle.sysman.platform.events.service.model.IncidentRunbookContext;
import oracle.sysman.platform.events.service.model.IncidentSummary;
import oracle.sysman.platform.events.service.model.IssueSummary;

@Path("/incidents")
public class IncidentsRestController extends BaseController {

    private static final Logger logger = LoggerFactory.getLogger(IncidentsRestController.class);
    private static final String INVALID_SEVERITY_FIELD_MESSAGE = "Invalid or not supported '%s' parameter value";
    private IncidentsService oIncidentsService = null;
    private IssuesService oIssuesService = null;

    /**
     * Both services are resolved once here, and no other method reassigns them.
     */
    public IncidentsRestController() {
        this.oIncidentsService =
                (IncidentsService) ExecutionContext.getImplementation(IncidentsService.class);
        this.oIssuesService = (IssuesService) ExecutionContext.getImplementation(IssuesService.class);
    }

    /**
     * Builds an IssuesQueryCriteria from the query parameters, fetches one page of issues and
     * returns them as IncidentSummaryResource items inside a ListResponse. When parameters are
     * absent, the declared defaults apply: member targets included, age up to 744 hours and 50
     * rows per page.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response listIncidents(@Context HttpServletRequest request,
                              @QueryParam("severity") List<String> severity,
                              @QueryParam("targetName") @DefaultValue("")String targetName,
                              @QueryParam("targetTypeName") @DefaultValue("") String targetType,
                              @QueryParam("includeMemberTargets") @DefaultValue("true") boolean includeMemberTargets,
                              @QueryParam("ageInHoursLessThanOrEqualTo") @DefaultValue("744") int ageInHoursLessThanOrEqualTo,
                              @QueryParam("sort") @DefaultValue("timeUpdated:DESC")String sort,
                              @QueryParam("page") @DefaultValue("MA==")String encodedOffset,
                              @QueryParam("limit") @DefaultValue("50")int limit) {

        List<SortParameter> sortByList= new ArrayList<>();

        // Timing is reset and reported only when debug logging is on, and the summary call in
        // finally is guarded by the same check.
        if(logger.isDebugEnabled()) {
            ThreadWatcher.reset();
        }

        try {
            // Validation and sort parsing need the servlet request; when it is null, both steps
            // are skipped and sortByList stays an empty list.
            if(request != null) {
                RestRequest oRestRequest = RestRequest.Builder
                        .newInstance(request)
                        .sortFieldToColumnMap(IncidentSummaryResource.SORT_FIELD_TO_COLUMN_MAP)
                        .build();

                // An age outside 1 to 1488 hours, for example 2000, is rejected before any query
                // runs; the default of 744 falls inside that range.
                RestParamsValidator oRestParamsValidator = RestParamsValidator.Builder.newInstance(oRestRequest)
                        .list(new String[]{"severity"})
                        .integerConstraint("ageInHoursLessThanOrEqualTo", 1, 1488)
                        .build();
                oRestParamsValidator.validate();

                // Sort order comes from RestRequest, which maps field names through
                // SORT_FIELD_TO_COLUMN_MAP; this method never reads its own sort parameter.
                sortByList = oRestRequest.getSortParams();
                logger.debug("Sort list generated : {}", sortByList);
            }

            // The page token is Base64-decoded and parsed as an int offset. If the decoded text is
            // not an integer, NumberFormatException is thrown and the catch below turns it into an
            // error response.
            int offset = Integer.parseInt(StringUtil.base64Decode(encodedOffset));
            IssuesQueryCriteria queryCrit  = new IssuesQueryCriteria();
            // An empty filter string is stored as null rather than as an empty value.
            queryCrit.setTargetNameEquals(StringUtil.isEmpty(targetName) ? null : targetName);
            // targetTypeName may list several types separated by commas, so "a,b" becomes [a, b].
            // No trimming is done, so "a, b" yields " b" as the second entry.
            queryCrit.setTargetType(StringUtil.isEmpty(targetType) ? null : Arrays.asList(targetType.split(",")));
            queryCrit.setShowCurrentTarget(true);
            queryCrit.setShowMembers(includeMemberTargets);
            queryCrit.setSeverityFromName(severity);
            queryCrit.setTimeCreatedInHours(ageInHoursLessThanOrEqualTo);
            queryCrit.setShowDiagnosticIncidents(false);

            // The search optimization flag is set only when neither a target name nor a target
            // type narrows the query.
            if(StringUtil.isEmpty(targetName) && StringUtil.isEmpty(targetType)) {
                queryCrit.setEnableIncidentSearchOptimization(true);
            }

            // The issue type is fixed in code rather than taken from the request.
            queryCrit.setType(IssueType.getIssueType(2));

            // Compares how many severity names were sent with how many setSeverityFromName stored.
            // If the stored list is null or has a different size, the request is rejected with
            // INVALID_PARAMETER. For example, two names sent but one stored gives 2 against 1 and
            // fails. An absent or empty severity list skips this check.
            if(severity != null && !severity.isEmpty() && !(queryCrit.getSeverity() != null && severity.size() == queryCrit.getSeverity().size())) {
                throw new InvalidRestRequestException(ErrorCode.INVALID_PARAMETER, String.format("Invalid or not supported '%s' parameter value", "severity"));
            }

            // Asks for limit + 1 rows (51 with the default of 50), while ListResponse below is
            // built with the unchanged limit and offset.
            List<IssueSummary> issueSummaryList = oIssuesService.getIssues(queryCrit, sortByList, offset, limit + 1);

            List<IncidentSummaryResource> incidentSummaryResourceList = getIncidentSummaryResourceList(issueSummaryList, request);
            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(new ListResponse(incidentSummaryResourceList, limit, offset, request));
            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        }
        catch (Exception ex) {
            logger.error("errMsg={}", ex.getMessage(), ex);
            return handleException(ex);
        }
        finally {
            if(logger.isDebugEnabled()) {
                logger.debug("listIncidents: {}", ThreadWatcher.getSummary());
            }
        }
    }

    /**
     * Loads full details for one incident through IncidentsService and serializes an
     * IncidentResource built with the request, dropping null fields.
     */
    @GET
    @Path("/{incidentId}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIncidentDetails(@Context HttpServletRequest request,
                                       @PathParam("incidentId") String incidentId) {

        if(logger.isDebugEnabled()) {
            ThreadWatcher.reset();
        }

        try {

            IncidentDetails incidentDetails = oIncidentsService.getIncidentDetails(incidentId, 0, null, null);
            IncidentResource incidentResource = new IncidentResource(incidentDetails, request);
            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(incidentResource);
            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        }
        catch (Exception ex) {
            logger.error("errMsg={}", ex.getMessage(), ex);
            return handleException(ex);
        }
        finally {

            if(logger.isDebugEnabled()) {
                logger.debug("getIncidentDetails: {}", ThreadWatcher.getSummary());
            }
        }

    }

    /**
     * Pages through the events of one incident, using the same sort parsing, Base64 page token and
     * limit + 1 fetch as listIncidents.
     */
    @GET
    @Path("/{incidentId}/events")
    @Produces(MediaType.APPLICATION_JSON)
    public Response listEvents(@Context HttpServletRequest request,
                              @PathParam("incidentId") String incidentId,
                              @QueryParam("sort") @DefaultValue("timeUpdated:DESC")String sort,
                              @QueryParam("page") @DefaultValue("MA==")String encodedOffset,
                              @QueryParam("limit") @DefaultValue("50")int limit) {

        List<SortParameter> sortByList = new ArrayList<>();

        if(logger.isDebugEnabled()) {
            ThreadWatcher.reset();
        }

        try {

            if (request != null) {
                RestRequest oRestRequest = RestRequest.Builder
                        .newInstance(request)
                        .sortFieldToColumnMap(EventSummaryResource.SORT_FIELD_TO_COLUMN_MAP)
                        .build();

                // No parameter-specific rules are registered for this endpoint before validate
                // runs.
                RestParamsValidator oRestParamsValidator = RestParamsValidator.Builder.newInstance(oRestRequest)
                        .build();
                oRestParamsValidator.validate();
                sortByList = oRestRequest.getSortParams();
                logger.debug("Sort list generated : {}", sortByList);
            }

            int offset = Integer.parseInt(StringUtil.base64Decode(encodedOffset));
            // The incidentId path value is passed as is; unlike runbookContext and verifyAccess,
            // there is no number-to-GUID conversion here.
            List<EventSummary> eventSummaryList = oIncidentsService.getEventsForIncident(incidentId, sortByList, offset, limit + 1);
            List<EventSummaryResource> eventSummaryResourceList = getEventSummaryResourceList(eventSummaryList, request);
            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(new ListResponse(eventSummaryResourceList, limit, offset, request));
            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        }
        catch (Exception ex) {
            logger.error("errMsg={}", ex.getMessage(), ex);
            return handleException(ex);

        }
        finally {

            if(logger.isDebugEnabled()) {
                logger.debug("listEvents: {}", ThreadWatcher.getSummary());
            }
        }

    }

    /**
     * Same paging flow as listEvents, applied to an incident's annotations and using
     * AnnotationSummaryResource.SORT_FIELD_TO_COLUMN_MAP for sorting.
     */
    @GET
    @Path("/{incidentId}/annotations")
    @Produces(MediaType.APPLICATION_JSON)
    public Response listAnnotations(@Context HttpServletRequest request,
                                    @PathParam("incidentId") String incidentId,
                                    @QueryParam("sort") @DefaultValue("timeCreated:DESC")String sort,
                                    @QueryParam("page") @DefaultValue("MA==")String encodedOffset,
                                    @QueryParam("limit") @DefaultValue("50")int limit) {

        List<SortParameter> sortByList = new ArrayList<>();

        if(logger.isDebugEnabled()) {
            ThreadWatcher.reset();
        }

        try {
            if (request != null) {
                RestRequest oRestRequest = RestRequest.Builder
                        .newInstance(request)
                        .sortFieldToColumnMap(AnnotationSummaryResource.SORT_FIELD_TO_COLUMN_MAP)
                        .build();

                RestParamsValidator oRestParamsValidator = RestParamsValidator.Builder.newInstance(oRestRequest)
                        .build();
                oRestParamsValidator.validate();
                sortByList = oRestRequest.getSortParams();
                logger.debug("Sort list generated : {}", sortByList);
            }


            int offset = Integer.parseInt(StringUtil.base64Decode(encodedOffset));
            List<AnnotationSummary> annotationSummary = oIncidentsService.getAnnotationForIncident(incidentId, sortByList, offset,limit+1);
            List<AnnotationSummaryResource> AnnotationResourceList = getAnnotationResourceList( annotationSummary,request);
            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(new ListResponse(AnnotationResourceList, limit, offset, request));
            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        }
        catch (Exception ex) {
            logger.error("errMsg={}", ex.getMessage(), ex);
            return handleException(ex);
        }
        finally {
            if(logger.isDebugEnabled()) {
                logger.debug("listAnnotations: {}", ThreadWatcher.getSummary());
            }
        }
    }

    /**
     * Parses the JSON body into a SuppressIncident, turns its suppressUntil choice into a
     * SuppressionType and an optional end date, then calls the service; success returns 204 with
     * no body.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path ("/{incidentId}/actions/suppress")
    public Response suppressIncident(@Context HttpServletRequest request,
                                     @PathParam("incidentId") String incidentId,
                                     String json) {
        if(logger.isDebugEnabled()) {
            ThreadWatcher.reset();
        }

        try {
            
            SuppressIncident suppressionRequest = new SuppressIncident();  
            suppressionRequest = (SuppressIncident)StringUtil.getPojoFromJson(json, SuppressIncident.class);     
            SuppressionType sType = null;
            // The calendar starts at the current time in the default time zone, so relative
            // choices count from the moment the request is handled.
            Calendar cal = Calendar.getInstance(Locale.getDefault());
            Date suppDate = null;

            // A null suppressUntil makes this enum switch throw NullPointerException, which the
            // catch below passes to handleException.
            switch(suppressionRequest.getSuppressUntil())
            {

                case MANUALLY_UNSUPPRESSED :
                    sType = SuppressionType.UNTIL_MANUALLY_REMOVED;
                    break;
                case INCIDENT_CLOSES :
                    sType = SuppressionType.UNTIL_CLEARED;
                    break;
                case INCIDENT_SEVERITY_CHANGES :
                    sType = SuppressionType.UNTIL_SEVERITY_CHANGE;
                    break;
                // Relative choices add calendar days; for example, a request at 10:00 with
                // AFTER_A_DAY ends suppression at 10:00 the next day.
                case AFTER_A_DAY :
                    sType = SuppressionType.UNTIL_SPECIFIED_DATE;
                    cal.add(Calendar.DATE, 1);
                    suppDate = cal.getTime();
                    break;
                case AFTER_A_WEEK :
                    sType = SuppressionType.UNTIL_SPECIFIED_DATE;
                    cal.add(Calendar.DATE, 7);
                    suppDate = cal.getTime();
                    break;
                case AFTER_DATE :
                    sType = SuppressionType.UNTIL_SPECIFIED_DATE;
                    // The end time is read in the default time zone because the pattern has no
                    // zone. Text that does not start with this layout throws ParseException, which
                    // is handled below.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    suppDate = sdf.parse(suppressionRequest.getTimeToEndSuppression());
                    break;
                // Any other choice leaves the type as NONE with no end date.
                default :
                    sType = SuppressionType.NONE;
                    break;

            }
            // suppDate stays null for every type except UNTIL_SPECIFIED_DATE; the service receives
            // the type's internal value together with the request comment.
            oIncidentsService.suppressIncident(incidentId,sType.getInternalValue(), suppDate, suppressionRequest.getComment());
            return Response.status(Response.Status.NO_CONTENT).build();
        }
        catch (Exception ex) {
            logger.error("errMsg={}", ex.getMessage(), ex);
            return handleException(ex);

        }
        finally {
            if(logger.isDebugEnabled()) {
                logger.debug("suppressIncident: {}", ThreadWatcher.getSummary());
            }
        }
    }

    /**
     * Removes suppression from the incident and returns 204; failures go straight to
     * handleException without being logged here.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path ("/{incidentId}/actions/unsuppress")
    public Response unsuppressIncident(@Context HttpServletRequest request,
                                     @PathParam("incidentId") String incidentId) {
        if(logger.isDebugEnabled()) {
            ThreadWatcher.reset();
        }

        try {
            oIncidentsService.unSuppressIncident(incidentId); 
            return Response.status(Response.Status.NO_CONTENT).build();
        }


        catch (Exception ex) {

            return handleException(ex);

        }
        finally {
    
            if(logger.isDebugEnabled()) {

                logger.debug("unsuppressIncident: {}", ThreadWatcher.getSummary());

            }

        }

    }

    /**
     * Passes the raw JSON body to the service without parsing it here and returns 204 on success;
     * like unsuppress, it does not log failures itself.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path ("/{incidentId}/actions/clear")
    public Response clearIncident(@Context HttpServletRequest request,
                                     @PathParam("incidentId") String incidentId,
                                     String json) {
        if(logger.isDebugEnabled()) {
            ThreadWatcher.reset();
        }

        try {
            
            oIncidentsService.clearIncident(incidentId, json);
            return Response.status(Response.Status.NO_CONTENT).build();

        }

        catch (Exception ex) {

            return handleException(ex);

        }

        finally {
    
            if(logger.isDebugEnabled()) {

                logger.debug("clearIncident: {}", ThreadWatcher.getSummary());

            }

        }

    }

    /**
     * Accepts either a numeric incident number or a GUID and returns the incident's runbook
     * context as JSON.
     */
    @GET
    @Path("/{incidentId}/runbookContext")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getIncidentRunbookContext(@Context HttpServletRequest request,
            @PathParam("incidentId") String incidentId) {

        if (logger.isDebugEnabled()) {
            ThreadWatcher.reset();
        }

        try {
            // Check if the incidentId is incidentNumber, if yes get GUID.
            try {
                // A value that parses as an int, such as 123, is treated as an incident number and
                // replaced by its GUID; any other text fails to parse and is used unchanged as the
                // GUID.
                int incidentNum = Integer.parseInt(incidentId);
                incidentId = oIncidentsService.getIncidentGuid(incidentNum);
            } catch (NumberFormatException e) {
                // Means incidentId was not number, and assume it is already Guid
            } catch (Exception ex) {
                // Errors from the GUID lookup end the request here with an error response, before
                // any runbook context is read.
                logger.error("errMsg={}", ex.getMessage(), ex);
                return handleException(ex);
            }

            IncidentRunbookContext oIncidentRunbookContext = oIncidentsService.getIncidentRunbookContext(incidentId);
            // The service model is wrapped in RunbookContext, and that wrapper is what gets
            // serialized with null fields dropped.
            RunbookContext oRunbookContext = new RunbookContext(oIncidentRunbookContext);

            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(oRunbookContext);
            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        }

        catch (Exception ex) {
            logger.error("errMsg={}", ex.getMessage(), ex);
            return handleException(ex);
        }

        finally {
            if (logger.isDebugEnabled()) {
                logger.debug("getIncidentRunbookContext: {}", ThreadWatcher.getSummary());
            }
        }
    }

    @PATCH
    @Path("/{incidentId}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateIncident(@Context HttpServletRequest request,
                                   @PathParam("incidentId") String incidentId,
                                   String json){
        //TODO Implement update
        return Response.status(Response.Status.NOT_IMPLEMENTED).build();
    }

    /**
     * Converts service issues into resource objects. Each element must be an IncidentSummary, or
     * the cast throws ClassCastException. A null list gives null and an empty list gives an empty
     * list.
     */
    private List<IncidentSummaryResource> getIncidentSummaryResourceList(List<IssueSummary> incidentSummaryList, HttpServletRequest request) {

        if(incidentSummaryList != null) {
           return incidentSummaryList.stream().map(incidentSummary -> new IncidentSummaryResource((IncidentSummary) incidentSummary, request)).collect(Collectors.toList());
        }
       return null;
    }

    /**
     * Maps each EventSummary to an EventSummaryResource built with the request; a null input
     * returns null.
     */
    private List<EventSummaryResource> getEventSummaryResourceList(List<EventSummary> eventSummaries, HttpServletRequest request) {

        if(eventSummaries != null) {

            return eventSummaries.stream().map(eventSummary -> new EventSummaryResource(eventSummary, request)).collect(Collectors.toList());

        }

        return null;
    }

    /**
     * Same mapping for annotations; a null list returns null rather than an empty list.
     */
    private List<AnnotationSummaryResource> getAnnotationResourceList(List<AnnotationSummary> annotationSummaries, HttpServletRequest request)
    {
        if(annotationSummaries!=null)
        {
            return annotationSummaries.stream().map(annotationSummary -> new AnnotationSummaryResource(annotationSummary, request)).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Checks whether the current user may view the incident. It returns 200 with no body when
     * access is allowed; otherwise a PrivilegeRequiredException is turned into an error response
     * by handleException.
     */
    @POST
    @Path ("/{incidentId}/actions/verifyAccess")
    @Produces(MediaType.APPLICATION_JSON)
    public Response verifyAccess(@Context HttpServletRequest request,
                                 @PathParam("incidentId") String incidentId) {

        if (logger.isDebugEnabled()) {

            ThreadWatcher.reset();

        }

        try {

            RestRequest restRequest = RestRequest.Builder.newInstance(request)
                    .build();

            // Requires incidentId to be present in the request before any lookup runs.
            RestParamsValidator.Builder.newInstance(restRequest)
                    .required(new String[] {"incidentId"})
                    .build()
                    .validate();

            try {

                // Applies the same number-or-GUID rule as getIncidentRunbookContext, but lookup
                // errors other than NumberFormatException fall through to the outer catch instead
                // of a dedicated one.
                int incidentNum = Integer.parseInt(incidentId);
                incidentId = oIncidentsService.getIncidentGuid(incidentNum);

            } catch (NumberFormatException e) {
                // Means incidentId was not number, and assume it is already Guid

            }

            boolean accessAllowed = oIncidentsService.currentUserCanViewIncident(incidentId);
            if(!accessAllowed) throw new PrivilegeRequiredException(incidentId);

            return Response.status(Response.Status.OK).build();

        }

        catch (Exception ex) {

            logger.error("errMsg={}", ex.getMessage(), ex);
            return handleException(ex);
        }

        finally {

            if (logger.isDebugEnabled()) {

                logger.debug("verifyAccess: {}", ThreadWatcher.getSummary());

            }

        }
    }
}
