/*
 * Serves the runbook-session REST resource: listing with filters and paging, creating, reading,
 * patching, deleting, marking done, extending, setting a variable, and reading or saving step
 * data. Each handler that reaches RunbookService follows one shape: reset ThreadWatcher, validate
 * path, query and body input, call the service, and return a view object as JSON with nulls left
 * out. On any exception the handler logs it and returns what the inherited handleException builds.
 * The finally block then logs the ThreadWatcher summary. Private helpers turn query strings into
 * Filter lists and patch bodies into TableColumnName maps before the service sees them.
 */
package oracle.sysman.platform.runbooks.rest;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Date;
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
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.common.util.Validate;
import oracle.sysman.platform.runbooks.model.CreateRunbookSessionRequest;
import oracle.sysman.platform.runbooks.model.ExternalContext;
import oracle.sysman.platform.runbooks.model.Filter;
import oracle.sysman.platform.runbooks.model.FilterOperation;
import oracle.sysman.platform.runbooks.model.RunbookSession;
import oracle.sysman.platform.runbooks.model.RunbookSessionFilterField;
import oracle.sysman.platform.runbooks.model.RunbookSessionSummary;
import oracle.sysman.platform.runbooks.model.SortCriteria;
import oracle.sysman.platform.runbooks.model.StepData;
import oracle.sysman.platform.runbooks.model.TableColumnName;
import oracle.sysman.platform.runbooks.rest.model.RunbookSessionSummaryView;
import oracle.sysman.platform.runbooks.rest.model.RunbookSessionView;
import oracle.sysman.platform.runbooks.rest.model.StepDataView;
import oracle.sysman.platform.runbooks.service.RunbookService;

@Path("/runbookSessions")
public class RunbookSessionRestController extends RunbookBaseController {

	private static final Logger logger = LoggerFactory.getLogger(RunbookSessionRestController.class);
	/**
	 * Resolved from ExecutionContext when the controller instance is built, so every handler on
	 * this instance shares one RunbookService.
	 */
	private RunbookService service = (RunbookService)ExecutionContext.getImplementation(RunbookService.class);

	/**
	 * Inclusive bounds checked against the limit query parameter; LIMIT_DEFAULT matches the
	 * literal default "25" on that parameter.
	 */
	private static final int LIMIT_MIN = 1;
	private static final int LIMIT_MAX = 200;
	private static final int LIMIT_DEFAULT = 25;
	/**
	 * Used both for a patched displayName and for the freeText and owner query parameters;
	 * descriptions allow up to 1024 characters.
	 */
	private static final int MAX_DISPLAY_NAME_LENGTH = 256;
	private static final int MAX_DESCRIPTION_LENGTH = 1024;
	private static final long SEVEN_DAYS_IN_MILLIS = 1000 * 60 * 60 * 24 * 7;

	/**
	 * Lists session summaries one page at a time, narrowed by optional filters and ordered by the
	 * sort parameter, which defaults to timeUpdated descending.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Response getAllRunbookSessions(
			@Context HttpServletRequest request,
			@QueryParam("freeText") String freeText,
			@QueryParam("owner") String owner,
			@QueryParam("contextId") String contextId,
			@QueryParam("contextType") String contextType,
			@QueryParam("timeUpdatedGreaterThanOrEqualTo") String timeUpdatedGreaterThanOrEqualTo,
			@QueryParam("timeUpdatedLessThanOrEqualTo") String timeUpdatedLessThanOrEqualTo,
			@QueryParam("sort") @DefaultValue("timeUpdated:DESC") String sort,
			@QueryParam("limit") @DefaultValue("25") int limit,
			@QueryParam("page") @DefaultValue("MA==") String encodedOffset
			) {
		ThreadWatcher.reset();
		try {
			// The sort map lets RestRequest translate sort field names from the query into column
			// names, which getSortParams returns further down.
			RestRequest restRequest = RestRequest.Builder.newInstance(request)
													.sortFieldToColumnMap(SortCriteria.getRunbookSessionSortParamToColumnMap())
													.build();
			// Rejects bad input before any decoding: a limit outside 1 to 200, a freeText or owner
			// longer than 256 characters, or time bounds that are not dates all throw here and end
			// in handleException.
			RestParamsValidator.Builder.newInstance(restRequest)
				.notBlank("page", "sort", "limit", "freeText", "owner", "contextId", "contextType")
				.date("timeUpdatedGreaterThanOrEqualTo", "timeUpdatedLessThanOrEqualTo")
				.integerConstraint("limit", LIMIT_MIN, LIMIT_MAX)
				.stringConstraint("freeText", null, MAX_DISPLAY_NAME_LENGTH)
				.stringConstraint("owner", null, MAX_DISPLAY_NAME_LENGTH)
				.build()
				.validate();

			// The page token is base64 text holding a decimal offset. Text that does not decode to
			// an integer throws NumberFormatException, which the catch below turns into an error
			// response.
			int offset = Integer.valueOf(StringUtil.base64Decode(encodedOffset));
			if (offset < 0) {
				throw new IllegalArgumentException("invalid page specified: offset < 0");
			}

			// Upper-cases with a fixed locale so the result does not vary with the server's
			// default locale; the EQUALS filters built below receive this upper-case form.
			if (owner != null) {
				owner = owner.toUpperCase(Locale.US);
			}
			if (contextType != null) {
				contextType = contextType.toUpperCase(Locale.US);
			}

			List<Filter<?>> filters = createFilters(freeText, owner, contextId, contextType,
					timeUpdatedGreaterThanOrEqualTo, timeUpdatedLessThanOrEqualTo);
			List<SortParameter> sortParameters = restRequest.getSortParams();
			// Asks for one row more than the limit, while ListResponse is handed the unadjusted
			// limit; with limit 25 the service is asked for 26 rows starting at the decoded
			// offset.
			List<RunbookSessionSummary> runbookSessionSummaries = service.getRunbookSessionSummaryList(filters, sortParameters, offset, limit + 1);
			List<RunbookSessionSummaryView> items = getRunbookSessionSummaryViews(runbookSessionSummaries);
			ListResponse<RunbookSessionSummaryView> listResponse = new ListResponse<RunbookSessionSummaryView>(items, limit, offset, request);
			// Null properties are dropped from the JSON rather than written out as null.
			String jsonOutput = StringUtil.convertToJsonByExcludingNulls(listResponse);

			return Response.status(Response.Status.OK).entity(jsonOutput).build();
		}
		catch (Exception e) {
			// Any failure, validation included, is logged with its stack trace and mapped to a
			// response by the inherited handleException, so no exception leaves this method.
			logger.error("errMsg={}", e.getMessage(), e);
			return handleException(e);
		}
		finally {
			// Runs on success and failure alike, reporting what ThreadWatcher gathered since the
			// reset at the top of the method.
			logger.debug("RunbookSessionRestController.getAllRunbookSessions: {}", ThreadWatcher.getSummary());
		}
	}

	/**
	 * Wraps each summary in a view one to one, keeping the service's order; an empty list gives an
	 * empty list.
	 */
	private List<RunbookSessionSummaryView> getRunbookSessionSummaryViews(
			List<RunbookSessionSummary> runbookSessionSummaries) {
		return runbookSessionSummaries.stream().map(
					runbookSessionSummary -> new RunbookSessionSummaryView(runbookSessionSummary)
				).collect(Collectors.toList());
	}

	/**
	 * Creates a session from a runbook id and an external context read from the body; answers 201
	 * with the new session, or 404 when the service returns null.
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createRunbookSession(String json) {
		ThreadWatcher.reset();
		try {
			// Checks run in order: empty body, then missing runbookId, then null context. The
			// first failure throws and becomes the error response.
			Validate.notEmpty(json, "requestBody is null/empty: " + json);
			CreateRunbookSessionRequest request = StringUtil.getPojoFromJson(json, CreateRunbookSessionRequest.class);
			Validate.notEmpty(request.getRunbookId(), "runbookId is null/empty in requestBody" + request.getRunbookId());
			Validate.notNull(request.getContext(), "context is null in requestBody");

			logger.debug("createRunbookSession: {}", request.toString());
			String runbookId = request.getRunbookId();
			ExternalContext externalContext = request.getContext();
			RunbookSession runbookSession = service.createRunbookSession(runbookId, externalContext);
			// A null result is reported as 404 with no body rather than passed to handleException.
			if (runbookSession == null) {
				return Response.status(Response.Status.NOT_FOUND).build();
			}

			RunbookSessionView view = new RunbookSessionView(runbookSession);
			String jsonOutput = StringUtil.convertToJsonByExcludingNulls(view);
			return Response.status(Response.Status.CREATED).entity(jsonOutput).build();
		}
		catch (Exception e) {
			logger.error("errMsg={}", e.getMessage(), e);
			return handleException(e);
		}
		finally {
			logger.debug("RunbookSessionRestController.createRunbookSession: {}", ThreadWatcher.getSummary());
		}
	}

	/**
	 * Returns one session as JSON, or 404 with no body when the service returns nothing for the
	 * id.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}")
	public Response getRunbookSession(@Context HttpServletRequest request,
			@PathParam("runbookSessionId") String runbookSessionId) {
		ThreadWatcher.reset();
		try {
			RestParamsValidator.Builder.newInstance(new RestRequest(request))
				.required("runbookSessionId")
				.build()
				.validate();

			RunbookSession runbookSession = service.getRunbookSession(runbookSessionId);
			if (runbookSession == null) {
				return Response.status(Response.Status.NOT_FOUND).build();
			}

			RunbookSessionView runbookSessionView = new RunbookSessionView(runbookSession);
			String jsonOutput = StringUtil.convertToJsonByExcludingNulls(runbookSessionView);
			return Response.status(Response.Status.OK).entity(jsonOutput).build();
		}
		catch (Exception e) {
			logger.error("errMsg={}", e.getMessage(), e);
			return handleException(e);
		}
		finally {
			logger.debug("RunbookSessionRestController.getRunbookSession: {}", ThreadWatcher.getSummary());
		}
	}

	/**
	 * Applies a partial update from a JSON object of string fields; only displayName and
	 * description reach the service, and success answers 204 with no body.
	 */
	@PATCH
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}")
	public Response patchRunbookSession(@Context HttpServletRequest request,
					@PathParam("runbookSessionId") String runbookSessionId, String json) {
		ThreadWatcher.reset();
		try {
			RestParamsValidator.Builder.newInstance(new RestRequest(request))
				.required("runbookSessionId")
				.build()
				.validate();

			Validate.notEmpty(json, "requestBody is null/empty: " + json);
			// The body is read as a plain map, so any JSON object is accepted here; unknown keys
			// pass validation and are then dropped by convertToTableColumnName.
			Map<String, String> updates = (Map<String, String>)StringUtil.getPojoFromJson(json, HashMap.class);
			Validate.notNull(updates, "requestBody is null: " + json);
			// Validation runs before conversion, so a bad displayName or description fails the
			// request before the service is called. A body such as {"foo":"x"} passes both steps
			// and sends an empty map to the service.
			validatePatchFields(updates);

			Map<TableColumnName, Object> patchedValues = convertToTableColumnName(updates);

			service.patchRunbookSession(patchedValues, runbookSessionId);

			return Response.status(Response.Status.NO_CONTENT).build();
		}
		catch (Exception e) {
			logger.error("errMsg={}", e.getMessage(), e);
			return handleException(e);
		}
		finally {
			logger.debug("RunbookSessionRestController.patchRunbookSession: {}", ThreadWatcher.getSummary());
		}
	}

	/**
	 * Deletes the session by id through the service and answers 204 with no body.
	 */
	@DELETE
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}")
	public Response deleteRunbookSession(@Context HttpServletRequest request,
		@PathParam("runbookSessionId") String runbookSessionId) {
		ThreadWatcher.reset();
		try {
			RestParamsValidator.Builder.newInstance(new RestRequest(request))
			.required("runbookSessionId")
			.build()
			.validate();

			service.deleteRunbookSession(runbookSessionId);

			return Response.status(Response.Status.NO_CONTENT).build();
		}
		catch (Exception e) {
			logger.error("errMsg={}", e.getMessage(), e);
			return handleException(e);
		}
		finally {
			logger.debug("RunbookSessionRestController.deleteRunbookSession: {}", ThreadWatcher.getSummary());
		}
	}

	/**
	 * Marks a session done by reusing the patch path with a single column update, and answers 204.
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}/actions/markAsDone")
	public Response markRunbookSessionAsDone(@Context HttpServletRequest request,
										@PathParam("runbookSessionId") String runbookSessionId) {
		ThreadWatcher.reset();
		try {
			RestParamsValidator.Builder.newInstance(new RestRequest(request))
			.required("runbookSessionId")
			.build()
			.validate();

			Map<TableColumnName, Object> patchedValues = new HashMap<TableColumnName, Object>();
			// IS_DONE is written as the integer 1, not a boolean, through the same
			// patchRunbookSession call used for field edits.
			patchedValues.put(TableColumnName.IS_DONE, 1);
			service.patchRunbookSession(patchedValues, runbookSessionId);

			return Response.status(Response.Status.NO_CONTENT).build();
		}
		catch (Exception e) {
			logger.error("errMsg={}", e.getMessage(), e);
			return handleException(e);
		}
		finally {
			logger.debug("RunbookSessionRestController.markRunbookSessionAsDone: {}", ThreadWatcher.getSummary());
		}
	}

	/**
	 * Extending is left wholly to the service; this handler only checks that the id is present and
	 * then answers 204.
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}/actions/extend")
	public Response extendRunbookSession(@Context HttpServletRequest request,
										@PathParam("runbookSessionId") String runbookSessionId) {
		ThreadWatcher.reset();
		try {
			RestParamsValidator.Builder.newInstance(new RestRequest(request))
			.required("runbookSessionId")
			.build()
			.validate();

			service.extendRunbookSession(runbookSessionId);

			return Response.status(Response.Status.NO_CONTENT).build();
		}
		catch (Exception e) {
			logger.error("errMsg={}", e.getMessage(), e);
			return handleException(e);
		}
		finally {
			logger.debug("RunbookSessionRestController.extendRunbookSession: {}", ThreadWatcher.getSummary());
		}
	}

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}/comments")
	public Response addComment(@PathParam("runbookSessionId") String sessionId) {
		String jsonOutput = "\"Message\":\"This API is under contruction.\"";
		return Response.status(Response.Status.OK).entity(jsonOutput).build();
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}/comments")
	public Response getComments(@PathParam("runbookSessionId") String runbookSessionId) {
		String jsonOutput = "\"Message\":\"This API is under contruction.\"";
		return Response.status(Response.Status.OK).entity(jsonOutput).build();
	}

	@DELETE
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}/comments/{commentId}")
	public Response deleteComment(@PathParam("runbookSessionId") String runbookSessionId,
			@PathParam("commentId") String commentId) {
		return Response.status(Response.Status.NO_CONTENT).build();
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}/variables")
	public Response getVariables(@PathParam("runbookSessionId") String runbookSessionId) {
		String jsonOutput = "\"Message\":\"This API is under contruction.\"";
		return Response.status(Response.Status.OK).entity(jsonOutput).build();
	}

	/**
	 * Sets one named variable of a session from a body shaped like {"value": "..."}, and answers
	 * 204 on success.
	 */
	@PATCH
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}/variables/{variableName}")
	public Response patchVariable(@Context HttpServletRequest request,
			@PathParam("runbookSessionId") String runbookSessionId,
			@PathParam("variableName") String variableName,
			String patchVariableJson) {
		ThreadWatcher.reset();
		try {
			Validate.notEmpty(patchVariableJson, "requestBody is null/empty: " + patchVariableJson);
			Map<String, String> patchVariableMap = StringUtil.getGenericFromJson(
					patchVariableJson, new TypeReference<Map<String, String>>() {});
			// Only the presence of the key is checked, so {"value": null} passes and null is
			// handed to the service. A body without the key fails before the path parameters are
			// checked.
			if (!patchVariableMap.containsKey("value")) {
				throw new IllegalArgumentException("'value' is a required attribute, it is missing from input: " + patchVariableJson);
			}

			// Runs after the body is parsed, so a malformed or keyless body is reported ahead of a
			// missing path parameter.
			RestParamsValidator.Builder.newInstance(new RestRequest(request))
				.required("runbookSessionId", "variableName")
				.build()
				.validate();

			service.patchVariableInRunbookSession(runbookSessionId, variableName, patchVariableMap.get("value"));
			return Response.status(Response.Status.NO_CONTENT).build();
		}
		catch (Exception e) {
			logger.error("errMsg={}", e.getMessage(), e);
			return handleException(e);
		}
		finally {
			logger.debug("RunbookSessionRestController.patchVariable: {}", ThreadWatcher.getSummary());
		}
	}

	/**
	 * Reads stored data for one step of a session; JAX-RS binds stepId as a long before this
	 * method runs.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}/steps/{stepId}/data")
	public Response getStepData(@Context HttpServletRequest request,
			@PathParam("runbookSessionId") String runbookSessionId,
			@PathParam("stepId") long stepId) {
		ThreadWatcher.reset();
		try {
			RestParamsValidator.Builder.newInstance(new RestRequest(request))
					.required("runbookSessionId", "stepId")
					.build()
					.validate();

			StepData stepData = service.getStepData(runbookSessionId, stepId);

			// The view is built from both the incoming request and the step data.
			String jsonOutput = StringUtil.convertToJsonByExcludingNulls( new StepDataView(request, stepData));
			return Response.status(Response.Status.OK).entity(jsonOutput).build();
		}
		catch (Exception e) {
			logger.error("errMsg={}", e.getMessage(), e);
			return handleException(e);
		}
		finally {
			logger.debug("RunbookSessionRestController.getStepData: {}", ThreadWatcher.getSummary());
		}
	}

	/**
	 * Parses the body as StepData, saves it for the given session and step, and echoes it back as
	 * a StepDataView.
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}/steps/{stepId}/data/actions/saveStepData")
	public Response saveStepData(@Context HttpServletRequest request,
			@PathParam("runbookSessionId") String runbookSessionId,
			@PathParam("stepId") long stepId,
			String stepDataJson) {
		ThreadWatcher.reset();
		try {
			Validate.notEmpty(stepDataJson, "requestBody is null/empty: " + stepDataJson);
			StepData stepData = StringUtil.getPojoFromJson(stepDataJson, StepData.class);

			RestParamsValidator.Builder.newInstance(new RestRequest(request))
					.required("runbookSessionId", "stepId")
					.build()
					.validate();

			service.saveStepData(stepData, runbookSessionId, stepId);

			// The response is built from the parsed input object, not from a fresh read after the
			// save.
			String jsonOutput = StringUtil.convertToJsonByExcludingNulls( new StepDataView(request, stepData));
			return Response.status(Response.Status.OK).entity(jsonOutput).build();
		}
		catch (Exception e) {
			logger.error("errMsg={}", e.getMessage(), e);
			return handleException(e);
		}
		finally {
			// Also logs the body length, using 0 when the body was null so this logging line
			// cannot throw on it.
			logger.debug("RunbookSessionRestController.saveStepData: size={} {}",
					(stepDataJson != null ? stepDataJson.length() : 0), ThreadWatcher.getSummary());
		}
	}

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}/step/{stepId}/actions/run")
	public Response runStep(@PathParam("runbookSessionId") String sessionId, @PathParam("stepId") String stepId) {
		String jsonOutput = "\"Message\":\"This API is under contruction.\"";
		return Response.status(Response.Status.OK).entity(jsonOutput).build();
	}

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}/steps/{stepId}/comments")
	public Response addStepComment(@PathParam("runbookSessionId") String sessionId) {
		String jsonOutput = "\"Message\":\"This API is under contruction.\"";
		return Response.status(Response.Status.OK).entity(jsonOutput).build();
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}/steps/{stepId}/comments/{commentId}")
	public Response getStepComments(@PathParam("runbookSessionId") String runbookSessionId) {
		String jsonOutput = "\"Message\":\".\"";
		return Response.status(Response.Status.OK).entity(jsonOutput).build();
	}

	@DELETE
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/{runbookSessionId}/steps/{stepId}/comments/{commentId}")
	public Response deleteStepComment(@PathParam("runbookSessionId") String runbookSessionId,
			@PathParam("commentId") String commentId) {
		return Response.status(Response.Status.NO_CONTENT).build();
	}

	/**
	 * Checks only displayName and description and ignores every other key; a null map passes.
	 * displayName must be present and at most 256 characters, so {"displayName": null} or a
	 * 257-character name throws a localized IllegalArgumentException. description may be null and
	 * passes, but a non-null description over 1024 characters throws.
	 */
	private void validatePatchFields(Map<String, String> patchFields) {
		if (patchFields != null) {
			for (String patchedFiled : patchFields.keySet()) {
				if ("displayName".equals(patchedFiled)) {
					String displayName = patchFields.get(patchedFiled);
					if (displayName == null) {
						throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("SESSION_DISPLAY_NAME_NULL_MSG",
								"RunbooksMsg"));
					} else if (displayName.length() > MAX_DISPLAY_NAME_LENGTH) {
						throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("SESSION_DISPLAY_NAME_LENGTH_EXCEEDED_MSG",
								"RunbooksMsg", String.valueOf(MAX_DISPLAY_NAME_LENGTH)));
					}
				} else if ("description".equals(patchedFiled)) {
					String description = patchFields.get(patchedFiled);
					if (description != null && description.length() > MAX_DESCRIPTION_LENGTH) {
						throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("SESSION_DESCRIPTION_LENGTH_EXCEEDED_MSG",
								"RunbooksMsg", String.valueOf(MAX_DESCRIPTION_LENGTH)));
					}
				}
			}
		}
	}

	/**
	 * Maps the two patchable JSON keys to their table columns and copies the values unchanged,
	 * nulls included. Any other key is left out, so the result can be empty.
	 */
	private Map<TableColumnName, Object> convertToTableColumnName(Map<String, String> patchFields) {
		Map<TableColumnName, Object> tableColumnMap = new HashMap<TableColumnName, Object>();
		for (String patchedFiled : patchFields.keySet()) {
			if ("displayName".equals(patchedFiled)) {
				tableColumnMap.put(TableColumnName.DISPLAY_NAME, patchFields.get(patchedFiled));
			} else if ("description".equals(patchedFiled)) {
				tableColumnMap.put(TableColumnName.DESCRIPTION, patchFields.get(patchedFiled));
			}
		}
		return tableColumnMap;
	}

	/**
	 * Parses the time bounds, checks them, and builds one Filter per supplied criterion in a fixed
	 * order; no criteria gives an empty list.
	 */
	private List<Filter<?>> createFilters(String freeText, String owner, String contextId, String contextType,
			String timeUpdatedGreaterThanOrEqualTo, String timeUpdatedLessThanOrEqualTo) {
		// Taken once, so the future-date check compares against a single instant.
		long currentTime = System.currentTimeMillis();
		Date timeUpdatedLower = null;
		if (timeUpdatedGreaterThanOrEqualTo != null) {
			timeUpdatedLower = DateUtil.parse(timeUpdatedGreaterThanOrEqualTo);
		}

		Date timeUpdatedUpper = null;
		if (timeUpdatedLessThanOrEqualTo != null) {
			timeUpdatedUpper = DateUtil.parse(timeUpdatedLessThanOrEqualTo);
		}
		// Only the lower bound is checked against now, and the range check runs only when both
		// bounds exist, so an upper bound in the future is accepted. A lower bound one hour ahead
		// of now fails with TIME_UPDATED_START_INVALID_MSG. A lower bound one day after the upper
		// bound fails with TIME_UPDATED_RANGE_INVALID_MSG.
		if (timeUpdatedLower != null) {
			if (timeUpdatedLower.getTime() > currentTime) {
				throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("TIME_UPDATED_START_INVALID_MSG",
						"RunbooksMsg", timeUpdatedGreaterThanOrEqualTo));
			}
			if (timeUpdatedUpper != null && timeUpdatedLower.getTime() > timeUpdatedUpper.getTime()) {
				throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("TIME_UPDATED_RANGE_INVALID_MSG",
						"RunbooksMsg", timeUpdatedGreaterThanOrEqualTo, timeUpdatedLessThanOrEqualTo));
			}
		}

		List<Filter<?>> filters = new ArrayList<Filter<?>>();
		// Text criteria are skipped when null or empty, while the date filters below depend only
		// on whether parsing produced a Date.
		if (!StringUtil.isEmpty(freeText)) {
			// freeText uses LIKE; owner, context id and context type use exact EQUALS matches.
			filters.add(new Filter(RunbookSessionFilterField.FREE_TEXT, FilterOperation.LIKE, freeText));
		}
		if (!StringUtil.isEmpty(owner)) {
			filters.add(new Filter(RunbookSessionFilterField.OWNER, FilterOperation.EQUALS, owner));
		}
		if (!StringUtil.isEmpty(contextId)) {
			filters.add(new Filter(RunbookSessionFilterField.CONTEXT_ID, FilterOperation.EQUALS, contextId));
		}
		if (!StringUtil.isEmpty(contextType)) {
			filters.add(new Filter(RunbookSessionFilterField.CONTEXT_TYPE, FilterOperation.EQUALS, contextType));
		}
		// The two bounds become separate inclusive filters, so giving both yields a closed range
		// on time updated.
		if (timeUpdatedLower != null) {
			filters.add(new Filter(RunbookSessionFilterField.TIME_UPDATED_START, FilterOperation.GREATER_THAN_OR_EQUAL, timeUpdatedLower));
		}
		if (timeUpdatedUpper != null) {
			filters.add(new Filter(RunbookSessionFilterField.TIME_UPDATED_END, FilterOperation.SMALLER_THAN_OR_EQUAL, timeUpdatedUpper));
		}
		return filters;
	}
}
