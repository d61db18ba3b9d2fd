/*
 * Exposes runbook listing, lookup, import, export, deletion, patching and draft creation as JAX-RS
 * endpoints under /runbooks, turning query strings and JSON bodies into calls on a RunbookService
 * obtained from ExecutionContext. Each endpoint resets ThreadWatcher, validates path and query
 * parameters through RestParamsValidator, parses any body with StringUtil.getPojoFromJson, calls
 * the service, and writes the result through convertToJsonByExcludingNulls. Each method catches
 * every exception, logs it and returns the response built by the inherited handleException, then
 * logs the ThreadWatcher summary at debug level in finally. The two list endpoints share
 * createFilters and getRunbookSummaryViews, and the two OOB endpoints are gated on ConfigManager's
 * OOB flag.
 */
package oracle.sysman.platform.runbooks.rest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.PATCH;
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
import oracle.sysman.platform.common.rest.RestParamsValidator;
import oracle.sysman.platform.common.rest.RestRequest;
import oracle.sysman.platform.common.rest.model.ListResponse;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.common.util.Validate;
import oracle.sysman.platform.runbooks.model.ExportedRunbook;
import oracle.sysman.platform.runbooks.model.ExternalContext;
import oracle.sysman.platform.runbooks.model.FilterOperation;
import oracle.sysman.platform.runbooks.model.OOBRunbook;
import oracle.sysman.platform.runbooks.model.Runbook;
import oracle.sysman.platform.runbooks.model.RunbookDraft;
import oracle.sysman.platform.runbooks.model.RunbookFilter;
import oracle.sysman.platform.runbooks.model.RunbookFilterField;
import oracle.sysman.platform.runbooks.model.RunbookSummary;
import oracle.sysman.platform.runbooks.model.SortCriteria;
import oracle.sysman.platform.runbooks.model.TableColumnName;
import oracle.sysman.platform.runbooks.repository.runtime.ConfigManager;
import oracle.sysman.platform.runbooks.rest.model.RunbookDraftView;
import oracle.sysman.platform.runbooks.rest.model.RunbookSummaryView;
import oracle.sysman.platform.runbooks.rest.model.RunbookView;
import oracle.sysman.platform.runbooks.service.RunbookService;

@Path("/runbooks")
public class RunbookRestController extends RunbookBaseController {
    private static final Logger logger = LoggerFactory.getLogger(RunbookRestController.class);
    /**
     * Resolved once when the controller instance is constructed, so every request handled by this
     * instance uses the same service implementation.
     */
    private RunbookService service = (RunbookService) ExecutionContext.getImplementation(RunbookService.class);

    private static final int LIMIT_MIN = 1;
    private static final int LIMIT_MAX = 200;
    private static final int LIMIT_DEFAULT = 25;

    /**
     * Lists runbook summaries page by page, narrowed by whichever of the optional filters are
     * supplied and sorted by the sort parameter, newest update first by default.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getRunbooks(@Context final HttpServletRequest request,
                                     @QueryParam("freeText") final String freeText,
                                     @QueryParam("owner") String owner,
                                     @QueryParam("isPublished") final Boolean isPublished,
                                     @QueryParam("source") final String source,
                                     @QueryParam("isVisible") final Boolean isVisible,
                                     @QueryParam("sort") @DefaultValue("timeUpdated:DESC") final String sort,
                                     @QueryParam("limit") @DefaultValue("" + LIMIT_DEFAULT) final int limit,
                                     @QueryParam("page") @DefaultValue("MA==") String encodedOffset) {
        // Reset at entry and summarized in finally, so each request's debug line pairs with its
        // own run.
        ThreadWatcher.reset();
        try{
            // The sort map lets RestRequest translate the sort query value into the SortParameter
            // entries read below; sort fields missing from this map are not mapped to columns.
            RestRequest restRequest = RestRequest.Builder.newInstance(request)
                    .sortFieldToColumnMap(SortCriteria.getRunbookSortParamToColumnMap())
                    .build();

            // Checks run on the raw query parameters held by the request before any of them is
            // used; limit must fall within 1 to 200.
            RestParamsValidator.Builder.newInstance(restRequest)
                    .notBlank("page", "sort", "limit", "freeText", "owner", "source")
                    .integerConstraint("limit", LIMIT_MIN, LIMIT_MAX)
                    .stringConstraint("freeText", null, 256)
                    .stringConstraint("owner", null, 256)
                    .stringConstraint("source", null, 8)
                    .build()
                    .validate();

            // The page token is base64 text of a decimal offset; text that does not decode to an
            // integer raises NumberFormatException, which the catch passes to handleException like
            // any other error.
            int offset = Integer.valueOf(StringUtil.base64Decode(encodedOffset));
            if (offset < 0) {
                throw new IllegalArgumentException("invalid page specified: offset < 0");
            }

            // Upper-casing with Locale.US keeps the result independent of the server's default
            // locale, so the EQUALS owner filter gets one spelling whatever case the client sent.
            if (owner != null) {
                owner = owner.toUpperCase(Locale.US);
            }

            // The last argument is the context type, which only the relevant-runbook search
            // supplies.
            List<RunbookFilter< ? >> filters = createFilters(freeText, owner, isPublished, source, isVisible, null);
            List<SortParameter> sortParameters = restRequest.getSortParams();
            // One row past limit is requested: for example offset 50 and limit 25 asks for up to
            // 26 rows starting at 50, and ListResponse receives both those rows and the original
            // limit.
            List<RunbookSummary> runbookSummaries = service.getRunbookSummaryList(filters, sortParameters, offset, limit+1);
            List<RunbookSummaryView> items = getRunbookSummaryViews(runbookSummaries);
            ListResponse<RunbookSummaryView> listResponse = new ListResponse<>(items, limit, offset, request);

            // Serialized to a string here, so fields with null values are left out of the response
            // JSON.
            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(listResponse);
            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        } catch (Exception e){
            logger.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            logger.debug("RunbookRestController.getRunbooks: {}", ThreadWatcher.getSummary());
        }
    }

    /**
     * Both flags default to false here, so an import posted without query parameters neither
     * replaces an existing runbook nor skips the checksum check; success returns 204 with no body.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response importRunbook(@Context final HttpServletRequest request,
        @QueryParam("replaceExistingRunbook") @DefaultValue("FALSE") final Boolean replaceExistingRunbook,
        @QueryParam("skipChecksumCheck") @DefaultValue("FALSE") final Boolean skipChecksumCheck,
        final String exportedRunbookJson){

        ThreadWatcher.reset();
        try{
            // A missing or empty body fails here, before any JSON parsing is attempted.
            Validate.notEmpty(exportedRunbookJson, "requestBody is null/empty: " + exportedRunbookJson);
            ExportedRunbook exportedRunbook = (ExportedRunbook) StringUtil.getPojoFromJson(exportedRunbookJson, ExportedRunbook.class);
            service.importRunbook(exportedRunbook, replaceExistingRunbook, skipChecksumCheck);
            return Response.status(Response.Status.NO_CONTENT).build();
        } catch (Exception e){
            logger.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            logger.debug("RunbookRestController.importRunbook: {}", ThreadWatcher.getSummary());
        }
    }

    /**
     * Maps each service summary one-to-one to its REST view, keeping list order; an empty list
     * gives an empty list.
     */
    private List<RunbookSummaryView> getRunbookSummaryViews(List<RunbookSummary> runbookSummaries) {
        return runbookSummaries.stream().map(runbookSummary -> new RunbookSummaryView(runbookSummary)).collect(Collectors.toList());
    }

    /**
     * Searches for runbooks matching a posted ExternalContext; unlike getRunbooks it always
     * restricts results to published and visible runbooks and sorts by confidenceLevel descending
     * by default.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/actions/filterRelevantRunbooks")
    public Response filterRelevantRunbooks(@Context final HttpServletRequest request,
                                           @QueryParam("freeText") final String freeText,
                                           @QueryParam("owner") String owner,
                                           @QueryParam("source") final String source,
                                           @QueryParam("sort") @DefaultValue("confidenceLevel:DESC") final String sort,
                                           @QueryParam("limit") @DefaultValue("" + LIMIT_DEFAULT) final int limit,
                                           @QueryParam("page") @DefaultValue("MA==") String encodedOffset,
                                           final String contextJson){
        ThreadWatcher.reset();
        try{
            // The body is required and parsed before the query parameters are validated, so a
            // missing or unparsable body is reported even when the query is also invalid.
            Validate.notEmpty(contextJson, "requestBody is null/empty: " + contextJson);
            ExternalContext context = (ExternalContext)StringUtil.getPojoFromJson(contextJson, ExternalContext.class);

            // Uses the relevant-runbook sort map, so the sort fields accepted here can differ from
            // those accepted by getRunbooks.
            RestRequest restRequest = RestRequest.Builder.newInstance(request)
                    .sortFieldToColumnMap(SortCriteria.getRelevantRunbookSortParamToColumnMap())
                    .build();

            RestParamsValidator.Builder.newInstance(restRequest)
                    .notBlank("page", "sort", "limit", "freeText", "owner", "source")
                    .integerConstraint("limit", LIMIT_MIN, LIMIT_MAX)
                    .stringConstraint("freeText", null, 256)
                    .stringConstraint("owner", null, 256)
                    .stringConstraint("source", null, 8)
                    .build()
                    .validate();

            int offset = Integer.valueOf(StringUtil.base64Decode(encodedOffset));
            if (offset < 0) {
                throw new IllegalArgumentException("invalid page specified: offset < 0");
            }

            if (owner != null) {
                owner = owner.toUpperCase(Locale.US);
            }

            // Published and visible are forced to TRUE, and the context's type becomes a
            // CONTEXT_TYPE filter when it is non-empty.
            List<RunbookFilter< ? >> filters = createFilters(freeText, owner, Boolean.TRUE, source, Boolean.TRUE, context.getType());
            List<SortParameter> sortParameters = restRequest.getSortParams();
            // The whole context goes to the service along with the filters, using the same limit+1
            // fetch as getRunbooks.
            List<RunbookSummary> runbookSummaries = service.getRelevantRunbooks(context, filters, sortParameters, offset, limit+1);
            List<RunbookSummaryView> items = getRunbookSummaryViews(runbookSummaries);
            ListResponse<RunbookSummaryView> listResponse = new ListResponse<>(items, limit, offset, request);

            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(listResponse);
            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        } catch (Exception e){
            logger.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            logger.debug("RunbookRestController.filterRelevantRunbooks: {}", ThreadWatcher.getSummary());
        }
    }

    /**
     * The format parameter selects the representation: EXPORT_IMPORT returns the importable
     * ExportedRunbook, an absent or empty value returns a RunbookView, and any other value raises
     * IllegalArgumentException, which handleException converts.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{runbookId}")
    public Response getRunbook(@Context final HttpServletRequest request,
                               @PathParam("runbookId") final String runbookId,
                               @QueryParam("format") final String format) throws Exception {
        ThreadWatcher.reset();
        try{
            RestParamsValidator.Builder.newInstance(new RestRequest(request))
                    .required("runbookId")
                    .build()
                    .validate();

            String jsonOutput = null;
            if("EXPORT_IMPORT".equals(format)){
                ExportedRunbook exportedRunbook = service.exportRunbook(runbookId);
                // A null from the service means no such runbook and yields 404 with no body.
                if (exportedRunbook == null) {
                    return Response.status(Response.Status.NOT_FOUND).build();
                }
                jsonOutput = StringUtil.convertToJsonByExcludingNulls(exportedRunbook);
            } else if (format == null || format.isEmpty()){
                Runbook runbook = service.getRunbook(runbookId);
                // Same not-found handling as the export branch.
                if (runbook == null) {
                    return Response.status(Response.Status.NOT_FOUND).build();
                }
                RunbookView runbookView = new RunbookView(runbook);
                jsonOutput = StringUtil.convertToJsonByExcludingNulls(runbookView);
            } else{
                throw new IllegalArgumentException("Unsupported format: " + format);
            }

            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        } catch (Exception e){
            logger.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            logger.debug("RunbookRestController.getRunbook: {}", ThreadWatcher.getSummary());
        }
    }

    /**
     * Deletes a runbook, taking an optional JSON body whose deleteDraft entry is passed to the
     * service; success returns 204.
     */
    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/{runbookId}")
    public Response deleteRunbook(@Context final HttpServletRequest request,
                                      @PathParam("runbookId") final String runbookId,
                                      String json) {
        ThreadWatcher.reset();
        try{
            RestParamsValidator.Builder.newInstance(new RestRequest(request))
                    .required("runbookId")
                    .build()
                    .validate();

            boolean deleteDraft = false;
            // Only a JSON boolean counts: {"deleteDraft": true} sets the flag, while an absent or
            // empty body, a missing key, a string "true" or a number all leave it false.
            if (json != null && !("").equals(json)) {
                Map<String, Object> deleteOptions = (Map<String, Object>) StringUtil.getPojoFromJson(json, HashMap.class);
                if (deleteOptions.containsKey("deleteDraft")) {
                    Object value = deleteOptions.get("deleteDraft");
                    if (value != null && value instanceof Boolean) {
                        deleteDraft = (Boolean) value;
                    }
                }
            }

            service.deleteRunbook(runbookId, deleteDraft);
            return Response.status(Response.Status.NO_CONTENT).build();
        } catch (Exception e){
            logger.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            logger.debug("RunbookRestController.deleteRunbook: {}", ThreadWatcher.getSummary());
        }
    }

    /**
     * Applies a partial update from a JSON object to the runbook named in the path and returns 204
     * on success.
     */
    @PATCH
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/{runbookId}")
    public Response patchRunbook(@Context final HttpServletRequest request,
                                 @PathParam("runbookId") final String runbookId,
                                 final String json) {
        ThreadWatcher.reset();
        try{
            RestParamsValidator.Builder.newInstance(new RestRequest(request))
                    .required("runbookId")
                    .build()
                    .validate();

            // notEmpty checks the raw text; the notNull check that follows covers a body whose
            // parse yields no map.
            Validate.notEmpty(json, "requestBody is null/empty: " + json);
            Map<String, Object> updates = (Map<String, Object>) StringUtil.getPojoFromJson(json, HashMap.class);
            Validate.notNull(updates, "requestBody is null: " + json);
            // Only isVisible survives conversion; other keys are dropped, so a body with none of
            // the recognised keys reaches the service as an empty update map.
            Map<TableColumnName, Object> patchedValues = convertToTableColumnName(updates);
            service.patchRunbook(patchedValues, runbookId);
            return Response.status(Response.Status.NO_CONTENT).build();
        } catch (Exception e){
            logger.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            logger.debug("RunbookRestController.patchRunbook: {}", ThreadWatcher.getSummary());
        }
    }

    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/{runbookId}/actions/createDraft")
    public Response createDraft(@Context final HttpServletRequest request,
                                @PathParam("runbookId") final String runbookId,
                                final String contextJson) {
        ThreadWatcher.reset();
        try{
            // The context body is checked and parsed before runbookId is validated, so a missing
            // body fails first.
            Validate.notEmpty(contextJson, "requestBody is null/empty: " + contextJson);
            ExternalContext context = (ExternalContext)StringUtil.getPojoFromJson(contextJson, ExternalContext.class);

            RestParamsValidator.Builder.newInstance(new RestRequest(request))
                    .required("runbookId")
                    .build()
                    .validate();

            // A null draft yields 404; otherwise the draft view is returned with 201 Created.
            RunbookDraft runbookDraft = service.createRunbookDraft(runbookId, context);
            if (runbookDraft == null) {
                return Response.status(Response.Status.NOT_FOUND).build();
            }

            RunbookDraftView runbookDraftView = new RunbookDraftView(runbookDraft);

            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(runbookDraftView);
            return Response.status(Response.Status.CREATED).entity(jsonOutput).build();
        } catch (Exception e){
            logger.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            logger.debug("RunbookRestController.createDraft: {}", ThreadWatcher.getSummary());
        }
    }

    /**
     * Follows the same flow as createDraft but calls createNewRunbookDraft; a null result gives
     * 404 and a draft gives 201.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/{runbookId}/actions/createNewDraft")
    public Response createNewDraft(@Context final HttpServletRequest request,
                                @PathParam("runbookId") final String runbookId,
                                final String contextJson) {
        ThreadWatcher.reset();
        try{
            Validate.notEmpty(contextJson, "requestBody is null/empty: " + contextJson);
            ExternalContext context = (ExternalContext)StringUtil.getPojoFromJson(contextJson, ExternalContext.class);

            RestParamsValidator.Builder.newInstance(new RestRequest(request))
                    .required("runbookId")
                    .build()
                    .validate();

            RunbookDraft runbookDraft = service.createNewRunbookDraft(runbookId, context);
            if (runbookDraft == null) {
                return Response.status(Response.Status.NOT_FOUND).build();
            }

            RunbookDraftView runbookDraftView = new RunbookDraftView(runbookDraft);

            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(runbookDraftView);
            return Response.status(Response.Status.CREATED).entity(jsonOutput).build();
        } catch (Exception e){
            logger.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            logger.debug("RunbookRestController.createNewDraft: {}", ThreadWatcher.getSummary());
        }
    }

    /**
     * Returns the stored runbook as an OOBRunbook JSON document with 200, or 404 when the service
     * returns null.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/{runbookId}/actions/exportAsOOBRunbook")
    public Response exportRunbookAsOOB(@Context final HttpServletRequest request,
                                       @PathParam("runbookId") final String runbookId) {
        ThreadWatcher.reset();
        try{
            // The feature flag is checked before anything else, so with OOB runbooks disabled
            // every call fails through handleException with the localized OOB_RUNBOOKS_NOT_ENABLED
            // message, whatever runbookId is given.
            if (!ConfigManager.getInstance().isOOBRunbooksEnabled()) {
                throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("OOB_RUNBOOKS_NOT_ENABLED", "RunbooksMsg"));
            }

            RestParamsValidator.Builder.newInstance(new RestRequest(request))
                    .required("runbookId")
                    .build()
                    .validate();

            OOBRunbook oobRunbook = service.exportAsOOBRunbook(runbookId);
            if (oobRunbook == null) {
                return Response.status(Response.Status.NOT_FOUND).build();
            }
            String jsonOutput = StringUtil.convertToJsonByExcludingNulls(oobRunbook);
            return Response.status(Response.Status.OK).entity(jsonOutput).build();
        } catch (Exception e){
            logger.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            logger.debug("RunbookRestController.exportAsOOBRunbook: {}", ThreadWatcher.getSummary());
        }
    }

    /**
     * Unlike importRunbook, replaceExistingRunbook defaults to TRUE here, so posting an OOB
     * runbook again replaces the stored one unless the client passes false; the checksum check
     * still runs by default.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/actions/importOOBRunbook")
    public Response importOOBRunbook(@Context final HttpServletRequest request,
                                     @QueryParam("replaceExistingRunbook") @DefaultValue("TRUE") final Boolean replaceExistingRunbook,
                                     @QueryParam("skipChecksumCheck") @DefaultValue("FALSE") final Boolean skipChecksumCheck,
                                     final String oobRunbookJson){
        ThreadWatcher.reset();
        try{
            // Same feature gate as the export endpoint, applied before the body is examined.
            if (!ConfigManager.getInstance().isOOBRunbooksEnabled()) {
                throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("OOB_RUNBOOKS_NOT_ENABLED", "RunbooksMsg"));
            }

            Validate.notEmpty(oobRunbookJson, "requestBody is null/empty: " + oobRunbookJson);
            OOBRunbook oobRunbook= (OOBRunbook) StringUtil.getPojoFromJson(oobRunbookJson, OOBRunbook.class);
            service.importOOBRunbook(oobRunbook, replaceExistingRunbook, skipChecksumCheck);
            return Response.status(Response.Status.NO_CONTENT).build();
        } catch (Exception e){
            logger.error("errMsg={}", e.getMessage(), e);
            return handleException(e);
        } finally {
            logger.debug("RunbookRestController.importOOBRunbook: {}", ThreadWatcher.getSummary());
        }
    }

    /**
     * Translates patch keys into column updates, recognising only isVisible, which becomes VISIBLE
     * with 1 for true and 0 for false; for example {"isVisible": false, "name": "x"} yields
     * {VISIBLE=0}.
     */
    private Map<TableColumnName, Object> convertToTableColumnName(Map<String, Object> patchFields) {
        Map<TableColumnName, Object> tableColumnMap = new HashMap<>();

        for (String key : patchFields.keySet()){
            if ("isVisible".equals(key)) {
                // A non-Boolean value throws ClassCastException and a null value throws
                // NullPointerException on unboxing; either one reaches the catch in patchRunbook.
                tableColumnMap.put(TableColumnName.VISIBLE, ((Boolean)patchFields.get(key))?1:0);
            }
        }

        return tableColumnMap;
    }

    /**
     * Builds the filter list only from the arguments that are set: null or empty strings and null
     * Booleans add nothing, so all-null input yields an empty list and no narrowing.
     */
    private List<RunbookFilter< ? >> createFilters(final String freeText, final String owner, final Boolean isPublished,
                                                   final String source, final Boolean isVisible, final String contextType){
        List<RunbookFilter< ? >> filters = new ArrayList<>();

        // freeText uses LIKE, the only pattern match among these filters; every other filter uses
        // EQUALS.
        if(!StringUtil.isEmpty(freeText)){
            filters.add(new RunbookFilter(RunbookFilterField.FREE_TEXT, FilterOperation.LIKE, freeText));
        }

        if (!StringUtil.isEmpty(owner)) {
            filters.add(new RunbookFilter(RunbookFilterField.OWNER, FilterOperation.EQUALS, owner));
        }

        // Published is compared as the integer 1 or 0, as the IS_PUBLISHED column holds it.
        if (isPublished != null) {
            filters.add(new RunbookFilter(RunbookFilterField.PUBLISHED, FilterOperation.EQUALS,
                    Boolean.valueOf(isPublished) ? 1 : 0));
        }

        if(!StringUtil.isEmpty(source)){
            filters.add(new RunbookFilter(RunbookFilterField.SOURCE, FilterOperation.EQUALS, source));
        }

        // Only filterRelevantRunbooks passes a context type; getRunbooks passes null, so this
        // filter is skipped there.
        if(!StringUtil.isEmpty(contextType)){
            filters.add(new RunbookFilter(RunbookFilterField.CONTEXT_TYPE, FilterOperation.EQUALS, contextType));
        }

        // Visible uses the same 1/0 encoding as published; for example isVisible=false adds
        // VISIBLE EQUALS 0.
        if (isVisible != null) {
            filters.add(new RunbookFilter(RunbookFilterField.VISIBLE, FilterOperation.EQUALS,
                    Boolean.valueOf(isVisible) ? 1 : 0));
        }

        return filters;
    }
}
