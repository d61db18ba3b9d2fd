/*
 * Exposes deployment procedure instances and their executions as JSON over JAX-RS. Each request
 * that passes validation becomes a named CLI command run through CommandInvoker, and the
 * CLIResponse is mapped to an HTTP status. The list and lookup endpoints parse the command's JSON
 * output with Jackson, then filter, sort and page it in memory. Paging state travels as page
 * tokens encoded from copies of InstanceQueryCriteria. Most action endpoints follow one order:
 * validate body fields, build a Location path, check manage or full job permission, confirm that
 * an execution belongs to the instance, then invoke the command. The class holds no mutable state;
 * beyond constants it has only the static logger.
 */
package oracle.sysman.sdkImpl.paf.core.controller;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;

import oracle.sysman.emSDK.emCLI.CLIResponse;
import oracle.sysman.emSDK.emCLI.CommandBuilder;
import oracle.sysman.emSDK.emCLI.CommandInvoker;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emdrep.jobs.procedure.util.PAFPrivilegeUtil;
import oracle.sysman.sdkImpl.paf.core.RestApiConstants;
import oracle.sysman.sdkImpl.paf.core.RestUtil;
import oracle.sysman.sdkImpl.paf.core.filters.InstanceQueryCriteria;
import oracle.sysman.sdkImpl.paf.core.schema.CredentialReference;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureInstanceCollection;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureInstanceDetails;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureTargetCollection;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureTargetDetails;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureTargetList;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureVariableCollection;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureVariableDetails;
import oracle.sysman.sdkImpl.paf.core.schema.ErrorResponse;
import oracle.sysman.sdkImpl.paf.core.schema.ExecutionCollection;
import oracle.sysman.sdkImpl.paf.core.schema.ExecutionDetails;
import oracle.sysman.sdkImpl.paf.core.schema.InstanceData;
import oracle.sysman.sdkImpl.paf.core.schema.Link;
import oracle.sysman.sdkImpl.paf.core.schema.Schedule;
import oracle.sysman.sdkImpl.paf.core.schema.StatusDetails;
import oracle.sysman.sdkImpl.paf.core.schema.StepDetailCollection;

/**
 * PAF Resource Controller for InstanceResource
 */
@Path("deploymentProcedureInstances")
@Produces("application/json")
@Consumes("application/json")
public class InstanceController {
	/**
	 * Shared by all request handlers to log parse and serialization failures at severe level
	 * before they are turned into error responses.
	 */
	private static final Logger s_log = Logger
			.getLogger(InstanceController.class);
	/**
	 * On success these fixed texts replace the CLI output in the response body: RESUME_SUCCESS_MSG
	 * for resume, RETRY_SUCCESS_MSG for retry and UPDATE_AND_RETRY_SUCCESS_MSG for
	 * updateAndRetryStep.
	 */
	private static final String RESUME_SUCCESS_MSG = "A request to resume the deployment procedure execution was accepted";
	private static final String RETRY_SUCCESS_MSG = "A request to retry the deployment procedure execution was accepted";
	private static final String CONFIRM_SUCCESS_MSG = "A request to confirm the manual steps of deployment procedure execution was accepted";
	private static final String IGNORE_SUCCESS_MSG = "A request to ignore the failed steps was accepted";
	private static final String UPDATE_AND_RETRY_SUCCESS_MSG = "A request to update the arguments and retry the failed steps was accepted";
	/**
	 * This is the include value on getExecution that attaches the step output collection returned
	 * by get_instance_status to the execution details.
	 */
	private static final String DPOUTPUTLOG = "jobOutput";

	/**
	 * Executing PAF CLI command thru CommandInvoker to get instance list and
	 * DeploymentProcedureInstanceCollection object is generated from SDK
	 * messagebean model instance and send back json string of that object
	 * 
	 */
	@GET
	public Response listDeploymentProcedureInstances(
			@Context final ContainerRequestContext context,
			@QueryParam("limit") int limit,
			@QueryParam("page") final String page,
			@QueryParam("executionId") final String executionId,
			@QueryParam("name") final String name,
			@QueryParam("owner") final String owner,
			@QueryParam("sort") final String sort,
			@QueryParam("procedureType") final String procedureType)
			throws IOException, JsonParseException, JsonMappingException,
			Exception {
		// Any query parameter outside the seven bound names fails the whole request with
		// invalid-input status. A misspelled name such as "limits" is rejected instead of being
		// silently ignored.
		final MultivaluedMap<String, String> queryParameters = context
				.getUriInfo().getQueryParameters();
		final ArrayList<String> existingQueryParams = new ArrayList<>(
				Arrays.asList("limit", "page", "executionId", "name", "owner",
						"sort", "procedureType"));
		// A null parameter map skips the name check entirely and the request continues with
		// whatever values JAX-RS bound.
		if (queryParameters != null) {
			for (final String param : queryParameters.keySet()) {
				if (!existingQueryParams.contains(param)) {
					final ErrorResponse errorResponse = new ErrorResponse(
							RestApiConstants.RESP_CODE_INVALID_INPUT, "Invalid Query Parameter");
					return Response
							.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
							.entity(errorResponse).build();
				}
			}
		}
		// The criteria start empty. They are either filled from the individual query parameters or
		// replaced entirely by the decoded page token.
		InstanceQueryCriteria instanceQueryCriteria = new InstanceQueryCriteria();
		// JAX-RS binds an absent int query parameter to 0, so a missing limit and an explicit
		// limit=0 both mean DEFAULT_LIMIT.
		if (limit == 0) {
			limit = RestApiConstants.DEFAULT_LIMIT;
		}
		// Without a page token, the limit is range-checked and the filters come from the query
		// parameters. With a token, the filters, limit, sort and offset all come from the token,
		// and the other query parameters are not applied.
		if (page == null) {
			// Negative limits and any limit above DEFAULT_MAX_LIMIT are rejected. Zero cannot
			// reach this test because it was already replaced by the default.
			if (limit < 1
					|| limit > RestApiConstants.DEFAULT_MAX_LIMIT) {
				final ErrorResponse errorResponse = new ErrorResponse(
						RestApiConstants.RESP_CODE_INVALID_INPUT, "Limit out of bound");
				return Response
						.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
						.entity(errorResponse).build();
			}
			instanceQueryCriteria.setExecutionId(executionId);
			instanceQueryCriteria.setName(name);
			instanceQueryCriteria.setOwner(owner);
			instanceQueryCriteria.setLimit(limit);
			instanceQueryCriteria.setSortBy(sort);
			instanceQueryCriteria.setProcedureType(procedureType);
		} else {
			try {
				// The token is the encoded form produced by RestUtil's page token helpers from a
				// criteria object. Any decode or cast failure is logged and returned as invalid
				// input, carrying the exception message.
				instanceQueryCriteria = (InstanceQueryCriteria) InstanceQueryCriteria
						.decodeCriteria(page,
								InstanceQueryCriteria.class.getName());
			} catch (final Exception e) {
				final String errMsg = "ERROR: Failed to parse page token for deployment procedure Instances, Message="
						+ e.getMessage();
				s_log.severe(errMsg, e);
				final ErrorResponse errorResponse = new ErrorResponse(
						RestApiConstants.RESP_CODE_INVALID_INPUT, errMsg);
				return Response
						.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
						.entity(errorResponse).build();
			}
		}
		// get_instances is sent with no filter arguments, so the CLI returns every visible
		// instance. Filtering, sorting and slicing all happen afterwards in getInstanceList.
		final CommandBuilder command = CommandBuilder.For("get_instances");
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		final String outMsg = response.getOutput();
		final ObjectMapper mapper = new ObjectMapper();
		String jsonOutput = null;
		// Parsing and serialization run only when the CLI succeeded. A failing command skips them
		// and is answered by the check below.
		if (response.isSuccess()) {
			try {
				final DeploymentProcedureInstanceCollection icollection = getInstanceList(
						outMsg, instanceQueryCriteria);
				// NON_NULL drops null-valued properties from the serialized collection. For
				// example, a missing previous or next token does not appear as an explicit null.
				mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
				jsonOutput = mapper.writeValueAsString(icollection);
			} catch (final Exception e) {
				final String errMsgToLog = "ERROR: Failed preparing Instances json, Message="
						+ e.getMessage();
				s_log.severe(errMsgToLog, e);
				final ErrorResponse errorResponse = new ErrorResponse(
						RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
						MessageFormat.format(
								"Internal Server Error. Error message - {0}",
								e.getLocalizedMessage()));
				return Response
						.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
						.entity(errorResponse).build();
			}
		}
		// A CLI failure returns the CLI's error text with internal server error status, whatever
		// response code the CLI reported.
		if (!response.isSuccess()) {
			final ErrorResponse errorResponse = new ErrorResponse(
					RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
					response.getError());
			return Response
					.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
					.entity(errorResponse).build();
		}
		final int outCode = RestApiConstants.RESP_CODE_SUCCESS;
		// The entity is the already serialized JSON string, not the collection object, so the
		// NON_NULL setting above decides the output.
		return Response.status(outCode).entity(jsonOutput).build();
	}

	/**
	 * Method to retrieve the instances details from the emcli output and
	 * build a DeploymentProcedureInstanceCollection
	 * 
	 */
	private DeploymentProcedureInstanceCollection getInstanceList(
			final String txtfromemcli, final InstanceQueryCriteria icret)
			throws Exception {
		// Deserializes the full CLI output and keeps the instances that match every non-null
		// criterion. It optionally sorts them by name and copies one page starting at the criteria
		// offset, then adds prev, next and current links. A parse error is logged and rethrown
		// wrapped, and the caller maps it to internal server error.
		final ObjectMapper mapper = new ObjectMapper();
		DeploymentProcedureInstanceCollection icol = new DeploymentProcedureInstanceCollection();
		DeploymentProcedureInstanceCollection icollection = new DeploymentProcedureInstanceCollection();
		try {
			icol = mapper.readValue(txtfromemcli,
					DeploymentProcedureInstanceCollection.class);
		} catch (final Exception e) {
			s_log.severe(
					"Error while retrieving the deployment procedure instance list. Error message - "
							+ e.getMessage(), new Object[0]);
			throw new Exception(e);
		}
		List<DeploymentProcedureInstanceDetails> pidetails = new ArrayList<>();
		pidetails = icol.getItems();
		// An empty or missing item list skips filtering and paging. The collection is returned
		// with count 0, an empty item list and links built only from the current page token.
		if ((pidetails != null) && (pidetails.size() > 0)) {
			final String name = icret.getName();
			final String executionId = icret.getExecutionId();
			final String owner = icret.getOwner();
			final String procedureType = icret.getProcedureType();
			int limit = icret.getLimit();
			final List<DeploymentProcedureInstanceDetails> worklist = new ArrayList<DeploymentProcedureInstanceDetails>();
			for (final DeploymentProcedureInstanceDetails pdetails : pidetails) {
				final String instname = pdetails.getName();
				final String execId = pdetails.getExecutionId();
				final String powner = pdetails.getOwner();
				final String ptype = pdetails.getProcedureType();

				// Matching is exact and case-sensitive, and a null criterion matches every
				// instance. For example, name "Patch1" with the other criteria null keeps only
				// instances named exactly "Patch1", under any owner and type.
				if (((instname.equals(name)) || (name == null))
						&& ((execId.equals(executionId)) || (executionId == null))
						&& ((powner.equals(owner)) || (owner == null))
						&& ((ptype.equals(procedureType)) || (procedureType == null)))
					worklist.add(pdetails);
				}

			// Sort accepts asc or desc in any letter case and orders by instance name. Any other
			// value, including null, keeps the order of the CLI output.
			final String sort = icret.getSortBy();
			if ("asc".equalsIgnoreCase(sort)) {
				Collections.sort(worklist,
						Comparator.comparing(DeploymentProcedureInstanceDetails::getName));
			} else if ("desc".equalsIgnoreCase(sort)) {
				Collections.sort(worklist,
						Comparator.comparing(
								DeploymentProcedureInstanceDetails::getName)
								.reversed());
			}

			final List<DeploymentProcedureInstanceDetails> finallist = new ArrayList<DeploymentProcedureInstanceDetails>();
			// The limit is clamped to the number of matches so that the offset arithmetic uses the
			// real page size. With 3 matches and limit 25, limit becomes 3.
			if (limit >= worklist.size()) {
				limit = worklist.size();
			}
			// Criteria built from query parameters carry no offset, so a first request starts at
			// index 0. Only decoded tokens bring a non-zero offset.
			Integer offset = icret.getOffSet();
			offset = offset == null ? 0 : offset;
			Integer nextOffSet = null;
			Integer prevOffSet = null;
			final int totalSize = worklist.size();
			// Worked example with 60 matches and limit 25: offset 0 gives next 25 and no previous.
			// Offset 25 gives next 50 and previous 0. Offset 50 gives previous 25 and no next,
			// because 60 is not greater than 75.
			if (totalSize > offset + limit) {
				nextOffSet = offset + limit;
			}
			// A previous page exists whenever offset is at least the limit. When nothing matches,
			// limit is clamped to 0, so this test holds at offset 0 and a previous token for
			// offset 0 is still produced.
			if (0 <= offset - limit) {
				prevOffSet = offset - limit;
			}
			// The end index is capped at the last element, so the final page may be shorter than
			// the limit. With 60 items, offset 50 and limit 25, indices 50 to 59 are copied. An
			// offset past the end leaves the start above the end and yields an empty page.
			if (totalSize > 0) {
				final int startIndx = offset;
				int endIndx = offset + limit - 1;
				endIndx = endIndx > totalSize - 1 ? totalSize - 1 : endIndx;
				for (int i = startIndx; i <= endIndx; i++) {
					finallist.add(worklist.get(i));
				}
			}
			String prevPageToken = null;
			String nextPageToken = null;
			String currentPageToken = null;
			if (prevOffSet != null) {
				// Offsets are set on copies of icret because icret itself is encoded afterwards as
				// the current page token. Each copy keeps the original filters, limit and sort, so
				// the token repeats the same query at a new offset.
				final InstanceQueryCriteria instanceQueryCriteriaForPrev = icret.copy();
				instanceQueryCriteriaForPrev.setOffSet(prevOffSet);
				prevPageToken = RestUtil.getPrevPageToken(null,
						instanceQueryCriteriaForPrev);
			}
			if (nextOffSet != null) {
				final InstanceQueryCriteria instanceQueryCriteriaForNext = icret.copy();
				instanceQueryCriteriaForNext.setOffSet(nextOffSet);
				nextPageToken = RestUtil.getNextPageToken(null,
						instanceQueryCriteriaForNext);
			}
			currentPageToken = RestUtil.getCurrentPageToken(icret);
			// UriBuilder appends this class's @Path value to /em/api, giving
			// /em/api/deploymentProcedureInstances as the base for all three links.
			final String currentPageUrl = UriBuilder.fromPath("/em/api")
					.path(InstanceController.class).toString();

			final Map<String, Link> linkMap = RestUtil.getLinks(prevPageToken,
					nextPageToken, currentPageToken, currentPageUrl);
			// count is the size of this page, not the total number of matches across all pages.
			icollection
					.setCount(finallist != null ? finallist.size() : 0);
			icollection.setLinks(linkMap);
			icollection.setItems(finallist);
		} else {
			String prevPageToken = null;
			String nextPageToken = null;
			String currentPageToken = null;
			final List<DeploymentProcedureInstanceDetails> finalList = new ArrayList<DeploymentProcedureInstanceDetails>();
			// The empty-result branch still encodes the current criteria, so a client can repeat
			// the same request from the returned link.
			currentPageToken = RestUtil.getCurrentPageToken(icret);
			final String currentPageUrl = UriBuilder.fromPath("/em/api")
					.path(InstanceController.class).toString();

			final Map<String, Link> linkMap = RestUtil.getLinks(prevPageToken,
					nextPageToken, currentPageToken, currentPageUrl);
			icollection.setCount(finalList != null ? finalList.size() : 0);
			icollection.setLinks(linkMap);
			icollection.setItems(finalList);
		}
		return icollection;
	}

	/**
	 * Executing PAF CLI command thru CommandInvoker to get executions list
	 * 
	 */
	@GET
	@Path("{deploymentProcedureInstanceId}/executions")
	public Response listExecutions(
			@Context final ContainerRequestContext context,
			@PathParam("deploymentProcedureInstanceId") String instanceId,
			@QueryParam("limit") int limit,
			@QueryParam("sort") final String sort,
			@QueryParam("page") final String page)
			throws IOException, JsonParseException, JsonMappingException,
			Exception {
		// Only sort, page and limit are accepted here. The instance id arrives in the path, not as
		// a query parameter.
		final MultivaluedMap<String, String> queryParameters = context
				.getUriInfo().getQueryParameters();
		final ArrayList<String> existingQueryParams = new ArrayList<>(
				Arrays.asList("sort", "page", "limit"));
		if (queryParameters != null) {
			for (final String param : queryParameters.keySet()) {
				if (!existingQueryParams.contains(param)) {
					final ErrorResponse errorResponse = new ErrorResponse(
							RestApiConstants.RESP_CODE_INVALID_INPUT, "Invalid Query Parameter");
					return Response
							.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
							.entity(errorResponse).build();
				}
			}
		}
		InstanceQueryCriteria executionQureryCriteria = new InstanceQueryCriteria();
		// A caller with neither manage nor full job permission on the instance gets the same
		// not-found status and message as for a missing instance. This check runs before any limit
		// or token validation.
		final boolean hasManagePriv = PAFPrivilegeUtil
				.hasManageJobPermission(instanceId);
		final boolean hasFullPriv = PAFPrivilegeUtil
				.hasFullJobPermission(instanceId);
		if (!hasManagePriv && !hasFullPriv) {
			final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String msg = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		if (limit == 0) {
			limit = RestApiConstants.DEFAULT_LIMIT;
		}
		// Only limit and sort come from the query parameters. A page token replaces both of them
		// together with the offset that was encoded when the token was made.
		if (page == null) {
			if (limit < 1
					|| limit > RestApiConstants.DEFAULT_MAX_LIMIT) {
				final ErrorResponse errorResponse = new ErrorResponse(
						RestApiConstants.RESP_CODE_INVALID_INPUT, "Limit out of bound");
				return Response
						.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
						.entity(errorResponse).build();
			}
			executionQureryCriteria.setLimit(limit);
			executionQureryCriteria.setSortBy(sort);
		} else {
			try {
				executionQureryCriteria = (InstanceQueryCriteria) InstanceQueryCriteria
						.decodeCriteria(page,
								InstanceQueryCriteria.class.getName());
			} catch (final Exception e) {
				final String errMsg = "ERROR: Failed to parse page token for deployment procedure Instances, Message="
						+ e.getMessage();
				s_log.severe(errMsg, e);
				final ErrorResponse errorResponse = new ErrorResponse(
						RestApiConstants.RESP_CODE_INVALID_INPUT, errMsg);
				return Response
						.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
						.entity(errorResponse).build();
			}
		}
		// get_executions is scoped to the instance from the path. The returned list is sorted and
		// paged locally by getExecutionList.
		final CommandBuilder command = CommandBuilder.For("get_executions");
		command.pass("instance", instanceId);
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		final String outMsg = response.getOutput();
		final String error = response.getError();
		final int responsecode = response.getResponseCode();
		final ObjectMapper mapper = new ObjectMapper();
		String jsonOutput = null;
		ExecutionCollection executionCollection = null;
		// The output is parsed before the CLI success flag is checked. An unparseable output from
		// a failed command therefore surfaces as internal server error, not as the CLI's own
		// response code.
		try {
			executionCollection = getExecutionList(outMsg,
					executionQureryCriteria, instanceId);
		} catch (final Exception e) {
			s_log.severe(
					"Error while retrieving the deployment procedure executions. Error message - "
							+ e.getMessage(), new Object[0]);
			final ErrorResponse errorResponse = new ErrorResponse(
					RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
					MessageFormat.format(
							"Internal Server Error. Error message - {0}",
							e.getLocalizedMessage()));
			return Response
					.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
					.entity(errorResponse).build();
		}
		// getExecutionList returns null when the instance has no executions, and that case is
		// reported as not found rather than as an empty page.
		if (executionCollection == null) {
			final Integer outCode = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String errorMsg = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", outCode);
			mapForResponse.put("message", errorMsg);
			return Response.status(outCode).entity(mapForResponse).build();
		}
		// Serialization here is outside any try block, so a Jackson failure propagates as an
		// exception from the resource method.
		if (response.isSuccess()) {
			mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			jsonOutput = mapper.writeValueAsString(executionCollection);
			final Integer outCode = 200;
			return Response.status(outCode).entity(jsonOutput).build();
		}
		// This is reached only when the output parsed but the CLI reported failure. The CLI's own
		// response code and error text are passed through unchanged.
		return Response.status(responsecode).entity(error).build();
	}

	/**
	 * Executing PAF CLI command thru CommandInvoker to get execution details
	 * 
	 */
	@GET
	@Path("{deploymentProcedureInstanceId}/executions/{executionId}")
	public Response getExecution(
			@Context final ContainerRequestContext context,
			@PathParam("deploymentProcedureInstanceId") final String instanceId,
			@PathParam("executionId") final String executionId,
			@QueryParam("include") final String include) throws IOException,
			JsonParseException, JsonMappingException, Exception {
		// include is the only accepted query parameter. Its value is checked further below, and
		// only after the execution has been found.
		final MultivaluedMap<String, String> queryParameters = context
				.getUriInfo().getQueryParameters();
		final ArrayList<String> existingQueryParams = new ArrayList<>(
				Arrays.asList("include"));
		if (queryParameters != null) {
			for (final String param : queryParameters.keySet()) {
				if (!existingQueryParams.contains(param)) {
					final ErrorResponse errorResponse = new ErrorResponse(
							RestApiConstants.RESP_CODE_INVALID_INPUT, "Invalid Query Parameter");
					return Response
							.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
							.entity(errorResponse).build();
				}
			}
		}
		// Permission is checked against the instance in the path. The execution id is validated
		// below by looking it up among that instance's executions.
		final boolean hasManagePriv = PAFPrivilegeUtil
				.hasManageJobPermission(instanceId);
		final boolean hasFullPriv = PAFPrivilegeUtil
				.hasFullJobPermission(instanceId);
		if (!hasManagePriv && !hasFullPriv) {
			final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String msg = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		// There is no single-execution lookup command. All executions of the instance are listed
		// and the one whose id equals executionId is picked. An id that belongs to another
		// instance therefore yields not found.
		CommandBuilder command = CommandBuilder.For("get_executions");
		command.pass("instance", instanceId);
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		final String outMsg = response.getOutput();
		final String error = response.getError();
		InstanceQueryCriteria icriteria = new InstanceQueryCriteria();
		icriteria.setId(executionId);
		ExecutionDetails execDetails = null;
		try {
			execDetails = getExecution(outMsg, icriteria);
		} catch (final Exception e) {
			s_log.severe(
					"Error while retrieving the deployment procedure execution details. Error message - "
							+ e.getMessage(), new Object[0]);
			final ErrorResponse errorResponse = new ErrorResponse(
					RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
					MessageFormat.format(
							"Internal Server Error. Error message - {0}",
							e.getLocalizedMessage()));
			return Response
					.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
					.entity(errorResponse).build();
		}
		final ObjectMapper mapper = new ObjectMapper();
		String jsonOutput = null;
		// A missing execution is reported before the CLI success flag is examined, with the
		// requested id echoed in the message.
		if (execDetails == null) {
			final String msg = "Execution Id " + executionId + " not found";
			final ErrorResponse errorResponse = new ErrorResponse(
					RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND, msg);
			return Response
					.status(RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND)
					.entity(errorResponse).build();
		}
		if (response.isSuccess()) {
			final int outCode = RestApiConstants.RESP_CODE_SUCCESS;
			mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			try {
				jsonOutput = mapper.writeValueAsString(execDetails);
			} catch (final Exception e) {
				s_log.severe(
						"Error while retrieving the deployment procedure execution details. Error message - "
								+ e.getMessage(), new Object[0]);
				final ErrorResponse errorResponse = new ErrorResponse(
						RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
						MessageFormat.format(
								"Internal Server Error. Error message - {0}",
								e.getLocalizedMessage()));
				return Response
						.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
						.entity(errorResponse).build();
			}
			// Without include, the plain execution details are returned. With include, only
			// runtimeData and jobOutput are recognized, and any other value is treated as invalid
			// input.
			if (include == null) {
				mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
				return Response.status(outCode).entity(jsonOutput).build();
			}
			final String runtimeData = "runtimeData";
			// get_runtime_data answers with key=value text rather than JSON. populatejson turns it
			// into variables and target lists, which are attached as runtimeData before the whole
			// execution is serialized again.
			if (runtimeData.equals(include)) {
				command = CommandBuilder.For("get_runtime_data");
				command.pass("exec", executionId);
				final CLIResponse emcliResponse = CommandInvoker.getInstance()
						.invoke(command);
				final String outputMsg = emcliResponse.getOutput();
				final String errorMsg = emcliResponse.getError();
				@SuppressWarnings("unused")
				String jsonOutputMsg = null;
				int responsecode = emcliResponse.getResponseCode();
				if (emcliResponse.isSuccess()) {
					final InstanceData idata = populatejson(outputMsg);
					mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
					try {
						jsonOutputMsg = mapper.writeValueAsString(idata);
						responsecode = RestApiConstants.RESP_CODE_SUCCESS;
						String getExecutionOutput = "";
						execDetails.setRuntimeData(idata);
						// The returned body is the execution details with runtimeData embedded.
						// The separately serialized InstanceData string is not sent.
						getExecutionOutput = mapper
								.writeValueAsString(execDetails);
						return Response.status(responsecode)
								.entity(getExecutionOutput).build();
					} catch (final Exception e) {
						s_log.severe(
								"Error while retrieving the runtime data of deployment procedure execution. Error message - "
										+ e.getMessage(), new Object[0]);
						final ErrorResponse errorResponse = new ErrorResponse(
								RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
								MessageFormat
										.format("Internal Server Error. Error message - {0}",
												e.getLocalizedMessage()));
						return Response
								.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
								.entity(errorResponse).build();
					}
				}
				// Reached when get_runtime_data fails. Its error text is returned with internal
				// server error status, whatever response code the CLI gave.
				final Map<String, Object> mapForResponse = new HashMap<>();
				responsecode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
				mapForResponse.put("code", responsecode);
				mapForResponse.put("message", errorMsg);
				return Response.status(responsecode).entity(mapForResponse)
						.build();
			} else if (DPOUTPUTLOG.equals(include)) {
				final String Null = null;
				// The status command runs for the execution with the text and showJobOutput
				// options passed with null values. Its output is read directly as a
				// StepDetailCollection JSON document.
				command = CommandBuilder.For("get_instance_status");
				command.pass("exec", executionId);
				command.pass("text", Null);
				command.pass("showJobOutput", Null);
				final CLIResponse emcliResponse = CommandInvoker.getInstance()
						.invoke(command);
				final String outputMsg = emcliResponse.getOutput();
				final String errorMsg = emcliResponse.getError();
				int responsecode = emcliResponse.getResponseCode();
				if (emcliResponse.isSuccess()) {
					try {
						mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
						StepDetailCollection stepCollection = new StepDetailCollection();
						stepCollection = mapper.readValue(outputMsg,
								StepDetailCollection.class);
						// The step collection becomes the execution's jobOutput. A parse failure
						// returns internal server error before any success response is built.
						execDetails.setJobOutput(stepCollection);
						@SuppressWarnings("unused")
						String instOut = "";
						instOut = mapper.writeValueAsString(execDetails);
					} catch (final Exception e) {
						s_log.severe(
								"Error while retrieving the deployment procedure output log. Error message - "
										+ e.getMessage(), new Object[0]);
						final ErrorResponse errorResponse = new ErrorResponse(
								RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
								MessageFormat
										.format("Internal Server Error. Error message - {0}",
												e.getLocalizedMessage()));
						return Response
								.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
								.entity(errorResponse).build();
					}
					// The execution object itself is the entity here, so the JAX-RS JSON provider
					// serializes it, not this mapper with its NON_NULL setting.
					responsecode = RestApiConstants.RESP_CODE_SUCCESS;
					return Response.status(responsecode).entity(execDetails)
							.build();
				}
				final Map<String, Object> mapForResponse = new HashMap<>();
				responsecode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
				mapForResponse.put("code", responsecode);
				mapForResponse.put("message", errorMsg);
				return Response.status(responsecode).entity(mapForResponse)
						.build();
			} else {
				final ErrorResponse errorResponse = new ErrorResponse(
						RestApiConstants.RESP_CODE_INVALID_INPUT, "Invalid Query Parameter");
				return Response
						.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
						.entity(errorResponse).build();
			}
		}
		// Reached when the initial get_executions command reported failure but its output still
		// contained the execution. The CLI error text is returned with internal server error
		// status.
		final Map<String, Object> mapForResponse = new HashMap<>();
		int responsecode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
		mapForResponse.put("code", responsecode);
		mapForResponse.put("message", error);
		return Response.status(responsecode).entity(mapForResponse).build();
	}

	/**
	 * Executing PAF CLI command thru CommandInvoker to get Instance details &
	 * status
	 * 
	 */
	@GET
	@Path("{deploymentProcedureInstanceId}")
	public Response getDeploymentProcedureInstance(
			@Context final ContainerRequestContext context,
			@PathParam("deploymentProcedureInstanceId") final String instanceId,
			@QueryParam("include") final String include,
			@QueryParam("exclude") final String exclude) {
		// include and exclude are the only accepted query parameters. Their allowed values and
		// combinations are decided further below.
		final MultivaluedMap<String, String> queryParameters = context
				.getUriInfo().getQueryParameters();
		final ArrayList<String> existingQueryParams = new ArrayList<>(
				Arrays.asList("include", "exclude"));
		if (queryParameters != null) {
			for (final String param : queryParameters.keySet()) {
				if (!existingQueryParams.contains(param)) {
					final ErrorResponse errorResponse = new ErrorResponse(
							RestApiConstants.RESP_CODE_INVALID_INPUT, "Invalid Query Parameter");
					return Response
							.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
							.entity(errorResponse).build();
				}
			}
		}
		final boolean hasManagePriv = PAFPrivilegeUtil
				.hasManageJobPermission(instanceId);
		final boolean hasFullPriv = PAFPrivilegeUtil
				.hasFullJobPermission(instanceId);
		if (!hasManagePriv && !hasFullPriv) {
			final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String msg = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		// All instances are listed, and getInstance picks the one whose id equals the path id. The
		// result of the list command is checked only after that lookup.
		CommandBuilder command = CommandBuilder.For("get_instances");
		CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		final String outMsg = response.getOutput();
		String error = response.getError();
		final String instanceData = "instanceData";
		final String statusDetails = "statusDetails";
		final String owner = "owner";
		final InstanceQueryCriteria icriteria = new InstanceQueryCriteria();
		icriteria.setId(instanceId);
		DeploymentProcedureInstanceDetails instDetails = null;
		try {
			instDetails = getInstance(outMsg, icriteria);
		} catch (final Exception e) {
			s_log.severe(
					"Error while retrieving the deployment procedure instance. Error message - "
							+ e.getMessage(), new Object[0]);
			final ErrorResponse errorResponse = new ErrorResponse(
					RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
					MessageFormat.format(
							"Internal Server Error. Error message - {0}",
							e.getLocalizedMessage()));
			return Response
					.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
					.entity(errorResponse).build();
		}
		final ObjectMapper mapper = new ObjectMapper();
		String jsonOutput = null;
		// An instance that is absent from the list is answered with not found, naming the
		// requested id.
		if (instDetails == null) {
			final String msg = "Instance GUID " + instanceId + " not found";
			final ErrorResponse errorResponse = new ErrorResponse(
					RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND, msg);
			return Response
					.status(RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND)
					.entity(errorResponse).build();
		}
		int outCode;
		if (response.isSuccess()) {
			outCode = RestApiConstants.RESP_CODE_SUCCESS;
			try {
				jsonOutput = mapper.writeValueAsString(instDetails);
			} catch (final Exception e) {
				s_log.severe(
						"Error while retrieving the deployment procedure instance. Error message - "
								+ e.getMessage(), new Object[0]);
				final ErrorResponse errorResponse = new ErrorResponse(
						RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
						MessageFormat.format(
								"Internal Server Error. Error message - {0}",
								e.getLocalizedMessage()));
				return Response
						.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
						.entity(errorResponse).build();
			}
			// The include and exclude values are handled in a fixed order. include=instanceData
			// returns at once with the instance data. Otherwise, exclude=owner in any letter case
			// strips the owner. Any other combination must have include=statusDetails, or it is
			// rejected as an invalid argument.
			if ((include != null) || (exclude != null)) {
				if (instanceData.equals(include)) {
					// get_instance_data returns the same key=value text format as
					// get_runtime_data, so it is parsed by populatejson and attached as
					// instanceData.
					final CommandBuilder command1 = CommandBuilder
							.For("get_instance_data");
					command1.pass("instance", instanceId);
					final CLIResponse response1 = CommandInvoker.getInstance()
							.invoke(command1);
					final String outMsg1 = response1.getOutput();
					final String error1 = response1.getError();
					@SuppressWarnings("unused")
					String jsonOutput1 = null;
					int responsecode = response1.getResponseCode();
					if (response1.isSuccess()) {
						final InstanceData idata = populatejson(outMsg1);
						mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
						try {
							jsonOutput1 = mapper.writeValueAsString(idata);
							responsecode = RestApiConstants.RESP_CODE_SUCCESS;
							String getInstanceOutput = "";
							instDetails.setInstanceData(idata);
							getInstanceOutput = mapper
									.writeValueAsString(instDetails);
							return Response.status(responsecode)
									.entity(getInstanceOutput).build();
						} catch (final Exception e) {
							s_log.severe(
									"Error while retrieving the deployment procedure instance data. Error message - "
											+ e.getMessage(), new Object[0]);
							final ErrorResponse errorResponse = new ErrorResponse(
									RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
									MessageFormat
											.format("Internal Server Error. Error message - {0}",
													e.getLocalizedMessage()));
							return Response
									.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
									.entity(errorResponse).build();
						}
					}
					// A failure of get_instance_data returns its error text with internal server
					// error status, not the CLI's response code.
					final Map<String, Object> mapForResponse = new HashMap<>();
					responsecode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
					mapForResponse.put("code", responsecode);
					mapForResponse.put("message", error1);
					return Response.status(responsecode).entity(mapForResponse)
							.build();
				}
				// equalsIgnoreCase is false for a null exclude, so include=statusDetails without
				// exclude takes this branch. exclude=owner takes the other branch even when
				// statusDetails was also requested, and no status details are added.
				if (!owner.equalsIgnoreCase(exclude)) {
					String jsonOut = "";
					if (statusDetails.equals(include)) {
						final String Null = null;
						// The instance status is fetched with the xml, details and showJobOutput
						// options passed with null values. Its output is reshaped by
						// convertToJsonString before being read as StatusDetails.
						command = CommandBuilder.For("get_instance_status");
						command.pass("instance", instanceId);
						command.pass("xml", Null);
						command.pass("details", Null);
						command.pass("showJobOutput", Null);
						final CLIResponse response1 = CommandInvoker
								.getInstance().invoke(command);
						final String outMsg1 = response1.getOutput();
						final String jsonFormat = convertToJsonString(outMsg1);
						ObjectNode jsonObj = null;
						try {
							StatusDetails sdetails = new StatusDetails();
							sdetails = mapper.readValue(jsonFormat,
									StatusDetails.class);
							instDetails.setStatusDetails(sdetails);
							String instOut = "";
							instOut = mapper.writeValueAsString(sdetails);
						} catch (final Exception e) {
							s_log.severe(
									"Error while retrieving the deployment procedure instance status details. Error message - "
											+ e.getMessage(), new Object[0]);
							final ErrorResponse errorResponse = new ErrorResponse(
									RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
									MessageFormat
											.format("Internal Server Error. Error message - {0}",
													e.getLocalizedMessage()));
							return Response
									.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
									.entity(errorResponse).build();
						}
						// The status command's success is checked only after its output was
						// parsed. A failed command with parseable output returns status 500 with
						// its error text.
						final String error1 = response1.getError();
						if (response1.isSuccess()) {
							final int code = 200;
							new ObjectMapper();
							// Returning the details object lets the JAX-RS provider serialize it,
							// including the statusDetails just attached.
							return Response.status(code).entity(instDetails)
									.build();
						}
						return Response.status(500).entity(error1).build();
					} else {
						// Any include value other than instanceData or statusDetails, or a
						// non-null exclude other than owner, ends here as invalid input.
						final Map<String, Object> mapForResponse = new HashMap<>();
						final int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
						final String message = "Invalid argument";
						mapForResponse.put("code", code);
						mapForResponse.put("message", message);
						return Response.status(code).entity(mapForResponse)
								.build();
					}
				} else {
					// Setting the owner to null, combined with the NON_NULL mapper below, removes
					// the owner field from the returned JSON.
					instDetails.setOwner(null);
					if (instDetails == null) {
						final ErrorResponse errResponse = new ErrorResponse(
								RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND,
								"Instance Id not found");
						return Response
								.status(RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND)
								.entity(errResponse).build();
					}
					if (response.isSuccess()) {
						final ObjectMapper mapper1 = new ObjectMapper();
						mapper1.setSerializationInclusion(JsonInclude.Include.NON_NULL);
						String output = "";
						try {
							output = mapper1.writeValueAsString(instDetails);
						} catch (final Exception e) {
							s_log.severe(
									"Error while retrieving the deployment procedure instance. Error message - "
											+ e.getMessage(), new Object[0]);
							final ErrorResponse errorResponse = new ErrorResponse(
									RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
									MessageFormat
											.format("Internal Server Error. Error message - {0}",
													e.getLocalizedMessage()));
							return Response
									.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
									.entity(errorResponse).build();
						}
						final int code = RestApiConstants.RESP_CODE_SUCCESS;
						return Response.status(code).entity(output).build();
					}
				}
			} else {
				// With neither include nor exclude, the details serialized above are returned as
				// they are.
				mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
				return Response.status(outCode).entity(jsonOutput).build();
			}
		} else {
			// A failed get_instances command whose output still contained the instance ends here
			// with the CLI error text and internal server error status.
			outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
			error = response.getError();
		}
		return Response.status(outCode).entity(error).build();
	}

	/**
	 * Executing PAF CLI command thru CommandInvoker to delete Instance
	 * 
	 */
	@DELETE
	@Path("{deploymentProcedureInstanceId}")
	public Response deleteDeploymentProcedureInstance(
			@PathParam("deploymentProcedureInstanceId") final String instanceId,
			final Map<String, Object> requestParamMap) {
		// The permission check runs before the body is read, so an unauthorized caller gets not
		// found even with a malformed body.
		final boolean hasManagePriv = PAFPrivilegeUtil
				.hasManageJobPermission(instanceId);
		final boolean hasFullPriv = PAFPrivilegeUtil
				.hasFullJobPermission(instanceId);
		if (!hasManagePriv && !hasFullPriv) {
			final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String msg = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		final CommandBuilder command = CommandBuilder.For("delete_instance");
		// With no body, the whole instance is deleted by id. With a body, either one execution is
		// selected, or the instance is selected by its name and owner; each must be proven to
		// belong to the path instance first.
		if (requestParamMap == null) {
			command.pass("instance", instanceId);
		} else {
			final String executionId = (String) requestParamMap
					.get("executionId");
			final String name = (String) requestParamMap.get("name");
			final String owner = (String) requestParamMap.get("owner");
			// executionId takes precedence. If it is present but not an execution of this
			// instance, name and owner are still tried. If neither selection holds, the body is
			// rejected as invalid.
			if (executionId != null
					&& isExecutionOfInstance(instanceId, executionId)) {
				command.pass("exec", executionId);
			} else if (name != null && owner != null
					&& isNamedInstance(instanceId, name, owner)) {
				command.pass("name", name);
				command.pass("owner", owner);
			} else {
				final int outcode = RestApiConstants.RESP_CODE_INVALID_INPUT;
				final String msg = "Invalid request body";
				return Response.status(outcode).entity(msg).build();
			}
		}
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		String error = null;
		final String outMsg1 = response.getOutput();
		String jsonOutput = null;
		// On success the raw CLI output is returned with RESP_CODE_DEL_SYNC. On failure the CLI
		// error text is returned with internal server error status.
		if (response.isSuccess()) {
			final int code = RestApiConstants.RESP_CODE_DEL_SYNC;
			return Response.status(code).entity(outMsg1).build();
		}
		final int outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
		error = response.getError();
		return Response.status(outCode).entity(error).build();
	}

	/**
	 * Method to retrieve the execution list from emcli output and builds an
	 * ExecutionCollection, or null when there are no executions
	 * 
	 */
	private ExecutionCollection getExecutionList(final String outMsg,
			final InstanceQueryCriteria instanceCriteria,
			final String instanceId) throws IOException, JsonParseException,
			JsonMappingException, Exception {
		// Parses the CLI output and pages it the same way getInstanceList does, except that it
		// applies no filters and sorts by execution id. It returns null when the item list is
		// empty or missing, which listExecutions answers with not found.
		final ObjectMapper mapper = new ObjectMapper();
		ExecutionCollection executionCollection = new ExecutionCollection();
		try {
			executionCollection = mapper.readValue(outMsg,
					ExecutionCollection.class);
		} catch (final Exception e) {
			s_log.severe(
					"Error while retrieving the deployment procedure execution list. Error message - "
							+ e.getMessage(), new Object[0]);
			throw new Exception(e);
		}
		final ExecutionCollection finalExecutionCollection = new ExecutionCollection();
		List<ExecutionDetails> executionDetails = new ArrayList<>();
		List<ExecutionDetails> worklist = new ArrayList<>();
		executionDetails = executionCollection.getItems();
		// worklist and executionDetails are the same list returned by getItems, so sorting
		// reorders the deserialized collection in place.
		worklist = executionCollection.getItems();
		if (executionDetails != null && executionDetails.size() > 0) {
			int limit = instanceCriteria.getLimit();
			final String sort = instanceCriteria.getSortBy();
			// Sort is by execution id string, asc or desc in any letter case. Other values keep
			// the CLI order.
			if ("asc".equalsIgnoreCase(sort)) {
				Collections.sort(worklist,
						Comparator.comparing(ExecutionDetails::getId));
			} else if ("desc".equalsIgnoreCase(sort)) {
				Collections.sort(worklist,
						Comparator.comparing(ExecutionDetails::getId)
								.reversed());
			}
			final List<ExecutionDetails> finallist = new ArrayList<ExecutionDetails>();
			// The clamping and offset rules match getInstanceList. With 10 executions, limit 4 and
			// offset 8, the page holds indices 8 and 9, the previous offset is 4 and there is no
			// next page.
			if (limit >= worklist.size()) {
				limit = worklist.size();
			}
			Integer offset = instanceCriteria.getOffSet();
			offset = offset == null ? 0 : offset;
			Integer nextOffSet = null;
			Integer prevOffSet = null;
			final int totalSize = worklist.size();
			if (totalSize > offset + limit) {
				nextOffSet = offset + limit;
			}
			if (0 <= offset - limit) {
				prevOffSet = offset - limit;
			}
			if (totalSize > 0) {
				final int startIndx = offset;
				int endIndx = offset + limit - 1;
				endIndx = endIndx > totalSize - 1 ? totalSize - 1 : endIndx;
				for (int i = startIndx; i <= endIndx; i++) {
					finallist.add(worklist.get(i));
				}
			}
			String prevPageToken = null;
			String nextPageToken = null;
			String currentPageToken = null;
			if (prevOffSet != null) {
				// The token copies carry the sort and limit as well as the new offset. A page
				// token decoded by listExecutions therefore reproduces the same ordering.
				final InstanceQueryCriteria instanceQueryCriteriaForPrev = instanceCriteria
						.copy();
				instanceQueryCriteriaForPrev.setOffSet(prevOffSet);
				prevPageToken = RestUtil.getPrevPageToken(null,
						instanceQueryCriteriaForPrev);
			}
			if (nextOffSet != null) {
				final InstanceQueryCriteria instanceQueryCriteriaForNext = instanceCriteria
						.copy();
				instanceQueryCriteriaForNext.setOffSet(nextOffSet);
				nextPageToken = RestUtil.getNextPageToken(null,
						instanceQueryCriteriaForNext);
			}
			currentPageToken = RestUtil.getCurrentPageToken(instanceCriteria);
			// Links point at the executions sub-resource. For instance ABC the base is
			// /em/api/deploymentProcedureInstances/ABC/executions.
			final String currentPageUrl = UriBuilder.fromPath("/em/api")
					.path(InstanceController.class).toString() + "/"
					+ instanceId + "/" + "executions";
			final Map<String, Link> linkMap = RestUtil.getLinks(prevPageToken,
					nextPageToken, currentPageToken, currentPageUrl);
			finalExecutionCollection
					.setCount(finallist != null ? finallist.size() : 0);
			finalExecutionCollection.setLinks(linkMap);
			finalExecutionCollection.setItems(finallist);
			return finalExecutionCollection;
		}
		return null;
	}

	/**
	 * POST /em/api/deploymentProcedureInstances/{deploymentProcedureInstanceId}
	 * /actions/reschedule
	 * 
	 */
	@POST
	@Path("{deploymentProcedureInstanceId}/actions/reschedule")
	@Consumes("application/json")
	@Produces("application/json")
	public Response RescheduleDeploymentProcedureInstance(
			@PathParam("deploymentProcedureInstanceId") String instanceId,
			Schedule schedule) {
		// outCode and outMsg hold the error state for the final response. Every validation failure
		// inside the schedule parsing returns at once, so the tail of this method is reached only
		// for a missing body.
		Integer outCode = null;
		String outMsg = null;
		// A missing body is invalid input. The permission check happens only once a schedule is
		// present.
		if (schedule == null) {
			outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
			outMsg = "Error No Input Found";
		} else {
			final boolean hasManagePriv = PAFPrivilegeUtil
					.hasManageJobPermission(instanceId);
			final boolean hasFullPriv = PAFPrivilegeUtil
					.hasFullJobPermission(instanceId);
			if (!hasManagePriv && !hasFullPriv) {
				final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
				final String msg = "Error No Instance Found";
				final Map<String, Object> mapForResponse = new HashMap<>();
				mapForResponse.put("code", code);
				mapForResponse.put("message", msg);
				return Response.status(code).entity(mapForResponse).build();
			}
			final CommandBuilder command = CommandBuilder
					.For("reschedule_instance");
			String schedulevalue = "";
			if (schedule != null) {
				final String timeToStart = schedule.getTimeToStart();
				final String timeToEnd = schedule.getTimeToEnd();
				String recurring = schedule.getRecurring();
				final Boolean isTargetZoneUsed = schedule
						.isIsTargetZoneUsed();
				final int startGracePeriod = schedule
						.getStartGracePeriodInMinutes();
				int startDateIndex = 0;
				int startTimeIndex = 0;
				String startDate = "";
				String startTime = "";
				String tz = "";
				String toStart = "";
				int endDateIndex = 0;
				int endTimeIndex = 0;
				String endDate = "";
				String endTime = "";
				String endtz = "";
				String toEnd = "";
				String gracePeriod = "";
				// A schedule with no times, no recurrence and grace period 0 sends an empty
				// schedule string. The success message then states that the reschedule is
				// immediate.
				if (timeToStart == null && timeToEnd == null
						&& recurring == null && startGracePeriod == 0) {
					schedulevalue = "";
				} else {
					if (timeToStart != null) {
						// When isTargetZoneUsed is false, timeToStart must hold 'T' between date
						// and time and 'Z' before a zone name. Input AAATBBBZCCC becomes
						// start_time:AAA BBB;tz:CCC;.
						if (!isTargetZoneUsed) {
							startDateIndex = timeToStart.indexOf('T');
							startTimeIndex = timeToStart.indexOf('Z');
							// Without a 'Z', the time carries no zone to send, so the request is
							// rejected as invalid input and tells the caller to set
							// isTargetZoneUsed.
							if (startTimeIndex < 0) {
								outMsg = "isTargetZoneUsed value should be true";
								outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
								final ErrorResponse errorResponse = new ErrorResponse(
										RestApiConstants.RESP_CODE_INVALID_INPUT,
										outMsg);
								return Response.status(outCode)
										.entity(errorResponse).build();
							}
							startDate = timeToStart.substring(0,
									startDateIndex);
							startTime = timeToStart.substring(
									startDateIndex + 1, startTimeIndex);
							tz = timeToStart.substring(startTimeIndex + 1);
							toStart = "start_time:" + startDate + " "
									+ startTime + ";tz:" + tz + ";";
						} else {
							// With the target zone used, a 'Z' is rejected with internal server
							// error status. The whole text after 'T' is sent as the time with an
							// empty tz, so AAATBBB becomes start_time:AAA BBB;tz:;.
							startTimeIndex = timeToStart.indexOf('Z');
							if (startTimeIndex >= 0) {
								outMsg = "IsTargetZoneUsed value should be false ";
								outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
								final ErrorResponse errorResponse = new ErrorResponse(
										RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
										outMsg);
								return Response.status(outCode)
										.entity(errorResponse).build();
							} else {
								startDateIndex = timeToStart.indexOf('T');
								startDate = timeToStart.substring(0,
										startDateIndex);
								startTime = timeToStart
										.substring(startDateIndex + 1);
								toStart = "start_time:" + startDate + " "
										+ startTime + ";tz:;";
							}
						}
					} else {
						toStart = "";
					}
					// timeToEnd follows the same format rules as timeToStart and produces an
					// end_time piece. Both of its rejections return 400 with the message Bad
					// Request.
					if (timeToEnd != null) {
						if (!isTargetZoneUsed) {
							endDateIndex = timeToEnd.indexOf('T');
							endTimeIndex = timeToEnd.indexOf('Z');
							if (endTimeIndex < 0) {
								outMsg = "Bad Request";
								outCode = 400;
								final ErrorResponse errorResponse = new ErrorResponse(
										RestApiConstants.RESP_CODE_INVALID_INPUT,
										outMsg);
								return Response.status(outCode)
										.entity(errorResponse).build();
							}
							endDate = timeToEnd.substring(0, endDateIndex);
							endTime = timeToEnd.substring(endDateIndex + 1,
									endTimeIndex);
							endtz = timeToEnd.substring(endTimeIndex + 1);
							toEnd = "end_time:" + endDate + " " + endTime
									+ ";tz:" + endtz + ";";
						} else {
							endTimeIndex = timeToEnd.indexOf('Z');
							if (endTimeIndex >= 0) {
								outMsg = "Bad Request";
								outCode = 400;
								final ErrorResponse errorResponse = new ErrorResponse(
										RestApiConstants.RESP_CODE_INVALID_INPUT,
										outMsg);
								return Response.status(outCode)
										.entity(errorResponse).build();
							} else {
								endDateIndex = timeToEnd.indexOf('T');
								endDate = timeToEnd.substring(0, endDateIndex);
								endTime = timeToEnd
										.substring(endDateIndex + 1);
								toEnd = "end_time:" + endDate + " "
										+ endTime + ";tz:;";
							}
						}
					} else {
						toEnd = "";
					}
					// A missing recurrence becomes a single space, so the last piece of the
					// schedule string is always the recurrence text.
					if (recurring == null) {
						recurring = " ";
					}
					// A grace period of 0 is left out. Any other value adds grace_period:N; to the
					// schedule.
					if (startGracePeriod == 0) {
						gracePeriod = "";
					} else {
						gracePeriod = "grace_period:" + startGracePeriod
								+ ";";
					}
					// The pieces are joined in a fixed order: start, end, grace period,
					// recurrence. Start AAATBBBZCCC with no end, grace 30 and no recurrence gives
					// "start_time:AAA BBB;tz:CCC;grace_period:30; ".
					schedulevalue = toStart + toEnd + gracePeriod + recurring;
				}
			}
			// outMsg is still null here on every path that reaches this line, so the command is
			// always sent.
			if (outMsg == null) {
				command.pass("instance", instanceId);
				command.pass("schedule", schedulevalue);
				final CLIResponse response = CommandInvoker.getInstance()
						.invoke(command);
				outMsg = response.getOutput();
				// For an empty schedule the CLI output is replaced by a fixed message. If the
				// command then fails, the error text below replaces it again.
				if (schedulevalue.equals("")) {
					outMsg = "Schedule not specified, defaults to immediate."
							+ "The instance was rescheduled successfully";
				}
				if (response.isSuccess()) {
					outCode = RestApiConstants.RESP_CODE_SUCCESS;
					final String outputMsg = outMsg;
					final Map<String, Object> mapForResponse = new HashMap<>();
					mapForResponse.put("code", outCode);
					mapForResponse.put("message", outputMsg);
					return Response.status(outCode).entity(mapForResponse)
							.build();
				}
				outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
				outMsg = response.getError();
				final Map<String, Object> mapForResponse = new HashMap<>();
				mapForResponse.put("code", outCode);
				mapForResponse.put("message", outMsg);
				return Response.status(outCode).entity(mapForResponse)
						.build();
			}
		}
		// Reached only for a missing body, with the invalid-input code and message that were set
		// at the start.
		final ErrorResponse errorResponse = new ErrorResponse(outCode, outMsg);
		return Response.status(outCode).entity(errorResponse).build();
	}

	/**
	 * POST /em/api/deploymentProcedureInstances/{deploymentProcedureInstanceId}
	 * /actions/stop
	 * 
	 */
	@POST
	@Path("{deploymentProcedureInstanceId}/actions/stop")
	public Response stopDeploymentProcedureInstance(
			@PathParam("deploymentProcedureInstanceId") String instanceId,
			final Map<String, Object> requestParamMap) {
		// executionId is the only allowed body field. When given, the stop targets that execution
		// and the Location header points at it. Otherwise the whole instance is stopped and the
		// header points at the instance.
		String executionId = null;
		final String[] validFields = { "executionId" };
		if (requestParamMap != null) {
			executionId = (String) requestParamMap.get("executionId");
			if (!isValidJsonInput(requestParamMap, validFields)) {
				final Map<String, Object> mapForResponse = new HashMap<>();
				mapForResponse.put("code",
						RestApiConstants.RESP_CODE_INVALID_INPUT);
				mapForResponse.put("message", "Invalid fields");
				return Response
						.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
						.entity(mapForResponse).build();
			}
		}
		// Paths.get joins the parts with the platform separator. On a Unix-like server the base
		// path and ABC/executions/XYZ give
		// /em/api/deploymentProcedureInstances/ABC/executions/XYZ.
		final String executionLocationUrl = Paths.get(
				UriBuilder.fromPath("/em/api")
						.path(InstanceController.class).toString(),
				executionId == null ? instanceId : instanceId + "/"
						+ "executions" + "/" + executionId)
				.toString();
		final boolean hasManagePriv = PAFPrivilegeUtil
				.hasManageJobPermission(instanceId);
		final boolean hasFullPriv = PAFPrivilegeUtil
				.hasFullJobPermission(instanceId);
		if (!hasManagePriv && !hasFullPriv) {
			final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String msg = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		// An executionId that is not among this instance's executions is answered as not found.
		// The command is then never sent for an execution outside the instance in the path.
		if (executionId != null
				&& !isExecutionOfInstance(instanceId, executionId)) {
			return instanceNotFoundResponse();
		}
		final CommandBuilder command = CommandBuilder.For("stop_instance");
		if (requestParamMap != null && executionId != null) {
			command.pass("exec", executionId);
		} else {
			command.pass("instance", instanceId);
		}
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		final String outMsg = response.getOutput();
		int outCode;
		// On success the CLI output is returned with RESP_CODE_DEL_SYNC and the Location header.
		// On failure the CLI error is returned with internal server error status.
		if (response.isSuccess()) {
			outCode = RestApiConstants.RESP_CODE_DEL_SYNC;
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", outCode);
			mapForResponse.put("message", outMsg);
			return Response.status(outCode)
					.header("Location", executionLocationUrl)
					.entity(mapForResponse).build();
		}
		outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
		final String outMsg1 = response.getError();
		final Map<String, Object> mapForResponse = new HashMap<>();
		mapForResponse.put("code", outCode);
		mapForResponse.put("message", outMsg1);
		return Response.status(outCode).entity(mapForResponse).build();
	}

	/**
	 * POST
	 * /em/api/deploymentProcedureInstances/{deploymentProcedureInstanceId}
	 * /actions/resume
	 * 
	 */
	@POST
	@Path("{deploymentProcedureInstanceId}/actions/resume")
	public Response resumeDeploymentProcedureInstance(
			@PathParam("deploymentProcedureInstanceId") String instanceId,
			final Map<String, Object> requestParamMap) {
		// Follows the same validation, permission and ownership sequence as stop. On success it
		// returns RESP_CODE_ASYNC with the fixed resume message instead of the CLI output.
		String executionId = null;
		final String[] validFields = { "executionId" };
		if (requestParamMap != null) {
			executionId = (String) requestParamMap.get("executionId");
			if (!isValidJsonInput(requestParamMap, validFields)) {
				final Map<String, Object> mapForResponse = new HashMap<>();
				mapForResponse.put("code",
						RestApiConstants.RESP_CODE_INVALID_INPUT);
				mapForResponse.put("message", "Invalid fields");
				return Response
						.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
						.entity(mapForResponse).build();
			}
		}
		final String executionLocationUrl = Paths.get(
				UriBuilder.fromPath("/em/api")
						.path(InstanceController.class).toString(),
				executionId == null ? instanceId : instanceId + "/"
						+ "executions" + "/" + executionId)
				.toString();
		final boolean hasManagePriv = PAFPrivilegeUtil
				.hasManageJobPermission(instanceId);
		final boolean hasFullPriv = PAFPrivilegeUtil
				.hasFullJobPermission(instanceId);
		if (!hasManagePriv && !hasFullPriv) {
			final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String msg = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		if (executionId != null
				&& !isExecutionOfInstance(instanceId, executionId)) {
			return instanceNotFoundResponse();
		}
		final CommandBuilder command = CommandBuilder.For("resume_instance");
		if (requestParamMap != null && executionId != null) {
			command.pass("exec", executionId);
		} else {
			command.pass("instance", instanceId);
		}
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		final String outMsg = response.getOutput();
		int outCode;
		if (response.isSuccess()) {
			outCode = RestApiConstants.RESP_CODE_ASYNC;
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", outCode);
			mapForResponse.put("message", RESUME_SUCCESS_MSG);
			return Response.status(outCode)
					.header("Location", executionLocationUrl)
					.entity(mapForResponse).build();
		}
		outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
		final String outMsg1 = response.getError();
		final Map<String, Object> mapForResponse = new HashMap<>();
		mapForResponse.put("code", outCode);
		mapForResponse.put("message", outMsg1);
		return Response.status(outCode).entity(mapForResponse).build();
	}

	/**
	 * POST
	 * /em/api/deploymentProcedureInstances/{deploymentProcedureInstanceId}
	 * /actions/suspend
	 * 
	 */
	@POST
	@Path("{deploymentProcedureInstanceId}/actions/suspend")
	public Response suspendDeploymentProcedureInstance(
			@PathParam("deploymentProcedureInstanceId") String instanceId,
			final Map<String, Object> requestParamMap) {
		// Follows the same sequence as stop, including RESP_CODE_DEL_SYNC on success. A CLI
		// failure here is reported with invalid-input status rather than internal server error.
		String executionId = null;
		final String[] validFields = { "executionId" };
		if (requestParamMap != null) {
			executionId = (String) requestParamMap.get("executionId");
			if (!isValidJsonInput(requestParamMap, validFields)) {
				final Map<String, Object> mapForResponse = new HashMap<>();
				mapForResponse.put("code",
						RestApiConstants.RESP_CODE_INVALID_INPUT);
				mapForResponse.put("message", "Invalid fields");
				return Response
						.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
						.entity(mapForResponse).build();
			}
		}
		final String executionLocationUrl = Paths.get(
				UriBuilder.fromPath("/em/api")
						.path(InstanceController.class).toString(),
				executionId == null ? instanceId : instanceId + "/"
						+ "executions" + "/" + executionId)
				.toString();
		final boolean hasManagePriv = PAFPrivilegeUtil
				.hasManageJobPermission(instanceId);
		final boolean hasFullPriv = PAFPrivilegeUtil
				.hasFullJobPermission(instanceId);
		if (!hasManagePriv && !hasFullPriv) {
			final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String msg = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		if (executionId != null
				&& !isExecutionOfInstance(instanceId, executionId)) {
			return instanceNotFoundResponse();
		}
		final CommandBuilder command = CommandBuilder.For("suspend_instance");
		if (requestParamMap != null && executionId != null) {
			command.pass("exec", executionId);
		} else {
			command.pass("instance", instanceId);
		}
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		final String outMsg = response.getOutput();
		int outCode;
		if (response.isSuccess()) {
			outCode = RestApiConstants.RESP_CODE_DEL_SYNC;
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", outCode);
			mapForResponse.put("message", outMsg);
			return Response.status(outCode)
					.header("Location", executionLocationUrl)
					.entity(mapForResponse).build();
		}
		outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
		final String outMsg1 = response.getError();
		final Map<String, Object> mapForResponse = new HashMap<>();
		mapForResponse.put("code", outCode);
		mapForResponse.put("message", outMsg1);
		return Response.status(outCode).entity(mapForResponse).build();
	}

	/**
	 * POST
	 * /em/api/deploymentProcedureInstances/{deploymentProcedureInstanceId}
	 * /actions/ignore
	 * 
	 */
	@POST
	@Path("{deploymentProcedureInstanceId}/actions/ignore")
	public Response ignoreDeploymentProcedureInstance(
			@PathParam("deploymentProcedureInstanceId") String instanceId,
			final Map<String, Object> requestParamMap) {
		// stateId is required and is passed to the CLI as stateguid. executionId is optional and
		// narrows the action to one execution of the instance.
		String executionId = null;
		String stateId = null;
		final String[] validFields = { "executionId", "stateId" };
		if (requestParamMap != null) {
			executionId = (String) requestParamMap.get("executionId");
			stateId = (String) requestParamMap.get("stateId");
			if (!isValidJsonInput(requestParamMap, validFields)) {
				final Map<String, Object> mapForResponse = new HashMap<>();
				mapForResponse.put("code",
						RestApiConstants.RESP_CODE_INVALID_INPUT);
				mapForResponse.put("message", "Invalid fields");
				return Response
						.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
						.entity(mapForResponse).build();
			}
		}
		final String executionLocationUrl = Paths.get(
				UriBuilder.fromPath("/em/api")
						.path(InstanceController.class).toString(),
				executionId == null ? instanceId : instanceId + "/"
						+ "executions" + "/" + executionId)
				.toString();
		// A missing body leaves stateId null, so the request is rejected here before any
		// permission lookup.
		if (instanceId.equals("") || stateId == null) {
			final int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
			final String msg = "Invalid StateId";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		final boolean hasManagePriv = PAFPrivilegeUtil
				.hasManageJobPermission(instanceId);
		final boolean hasFullPriv = PAFPrivilegeUtil
				.hasFullJobPermission(instanceId);
		if (!hasManagePriv && !hasFullPriv) {
			final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String msg = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		if (executionId != null
				&& !isExecutionOfInstance(instanceId, executionId)) {
			return instanceNotFoundResponse();
		}
		final CommandBuilder command = CommandBuilder.For("ignore_instance");
		if (requestParamMap != null && executionId != null) {
			command.pass("exec", executionId);
		} else {
			command.pass("instance", instanceId);
		}
		command.pass("stateguid", stateId);
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		final String outMsg = response.getOutput();
		int outCode;
		// A successful ignore returns RESP_CODE_ASYNC with the CLI output as the message, together
		// with the Location header built above.
		if (response.isSuccess()) {
			outCode = RestApiConstants.RESP_CODE_ASYNC;
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", outCode);
			mapForResponse.put("message", outMsg);
			return Response.status(outCode)
					.header("Location", executionLocationUrl)
					.entity(mapForResponse).build();
		}
		outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
		final String outMsg1 = response.getError();
		final Map<String, Object> mapForResponse = new HashMap<>();
		mapForResponse.put("code", outCode);
		mapForResponse.put("message", outMsg1);
		return Response.status(outCode).entity(mapForResponse).build();
	}

	/**
	 * POST
	 * /em/api/deploymentProcedureInstances/{deploymentProcedureInstanceId}
	 * /actions/confirm
	 * 
	 */
	@POST
	@Path("{deploymentProcedureInstanceId}/actions/confirm")
	public Response confirmDeploymentProcedureInstance(
			@PathParam("deploymentProcedureInstanceId") String instanceId,
			final Map<String, Object> requestParamMap) {
		// Uses the same field rules as ignore: stateId is required, executionId is optional, and
		// the command receives stateguid.
		String executionId = null;
		String stateId = null;
		final String[] validFields = { "executionId", "stateId" };
		if (requestParamMap != null) {
			executionId = (String) requestParamMap.get("executionId");
			stateId = (String) requestParamMap.get("stateId");
			if (!isValidJsonInput(requestParamMap, validFields)) {
				final Map<String, Object> mapForResponse = new HashMap<>();
				mapForResponse.put("code",
						RestApiConstants.RESP_CODE_INVALID_INPUT);
				mapForResponse.put("message", "Invalid fields");
				return Response
						.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
						.entity(mapForResponse).build();
			}
		}
		final String executionLocationUrl = Paths.get(
				UriBuilder.fromPath("/em/api")
						.path(InstanceController.class).toString(),
				executionId == null ? instanceId : instanceId + "/"
						+ "executions" + "/" + executionId)
				.toString();
		// The state id check comes before the permission check, so a missing stateId is reported
		// as invalid input even for an instance the caller cannot see.
		if (instanceId.equals("") || stateId == null) {
			final int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
			final String msg = "Invalid StateId";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		final boolean hasManagePriv = PAFPrivilegeUtil
				.hasManageJobPermission(instanceId);
		final boolean hasFullPriv = PAFPrivilegeUtil
				.hasFullJobPermission(instanceId);
		if (!hasManagePriv && !hasFullPriv) {
			final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String msg = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		if (executionId != null
				&& !isExecutionOfInstance(instanceId, executionId)) {
			return instanceNotFoundResponse();
		}
		final CommandBuilder command = CommandBuilder.For("confirm_instance");
		if (requestParamMap != null && executionId != null) {
			command.pass("exec", executionId);
		} else {
			command.pass("instance", instanceId);
		}
		command.pass("stateguid", stateId);
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		final String outMsg = response.getOutput();
		int outCode;
		// A successful confirm returns RESP_CODE_ASYNC with the CLI output as the message, not a
		// fixed text.
		if (response.isSuccess()) {
			outCode = RestApiConstants.RESP_CODE_ASYNC;
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", outCode);
			mapForResponse.put("message", outMsg);
			return Response.status(outCode)
					.header("Location", executionLocationUrl)
					.entity(mapForResponse).build();
		}
		outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
		final String outMsg1 = response.getError();
		final Map<String, Object> mapForResponse = new HashMap<>();
		mapForResponse.put("code", outCode);
		mapForResponse.put("message", outMsg1);
		return Response.status(outCode).entity(mapForResponse).build();
	}

	/**
	 * POST
	 * /em/api/deploymentProcedureInstances/{deploymentProcedureInstanceId
	 * }/actions/retry
	 * 
	 */
	@POST
	@Path("{deploymentProcedureInstanceId}/actions/retry")
	public Response retryDeploymentProcedureInstance(
			@PathParam("deploymentProcedureInstanceId") String instanceId,
			final Map<String, Object> requestParamMap) {
		// Unlike ignore and confirm, stateId is optional here. Without it, the command carries
		// only the instance or the execution.
		String executionId = null;
		String stateId = null;
		final String[] validFields = { "executionId", "stateId" };
		if (requestParamMap != null) {
			executionId = (String) requestParamMap.get("executionId");
			stateId = (String) requestParamMap.get("stateId");
			if (!isValidJsonInput(requestParamMap, validFields)) {
				final Map<String, Object> mapForResponse = new HashMap<>();
				mapForResponse.put("code",
						RestApiConstants.RESP_CODE_INVALID_INPUT);
				mapForResponse.put("message", "Invalid fields");
				return Response
						.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
						.entity(mapForResponse).build();
			}
		}
		final String executionLocationUrl = Paths.get(
				UriBuilder.fromPath("/em/api")
						.path(InstanceController.class).toString(),
				executionId == null ? instanceId : instanceId + "/"
						+ "executions" + "/" + executionId)
				.toString();
		final boolean hasManagePriv = PAFPrivilegeUtil
				.hasManageJobPermission(instanceId);
		final boolean hasFullPriv = PAFPrivilegeUtil
				.hasFullJobPermission(instanceId);
		if (!hasManagePriv && !hasFullPriv) {
			final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String msg = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		if (executionId != null
				&& !isExecutionOfInstance(instanceId, executionId)) {
			return instanceNotFoundResponse();
		}
		final CommandBuilder command = CommandBuilder.For("retry_instance");
		if (requestParamMap != null && executionId != null) {
			command.pass("exec", executionId);
		} else {
			command.pass("instance", instanceId);
		}
		// stateguid is added only when a stateId was supplied.
		if (stateId != null) {
			command.pass("stateguid", stateId);
		}
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		final String outMsg = response.getOutput();
		int outCode;
		if (response.isSuccess()) {
			outCode = RestApiConstants.RESP_CODE_ASYNC;
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", outCode);
			mapForResponse.put("message", RETRY_SUCCESS_MSG);
			return Response.status(outCode)
					.header("Location", executionLocationUrl)
					.entity(mapForResponse).build();
		}
		outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
		final String outMsg1 = response.getError();
		final Map<String, Object> mapForResponse = new HashMap<>();
		mapForResponse.put("code", outCode);
		mapForResponse.put("message", outMsg1);
		return Response.status(outCode).entity(mapForResponse).build();
	}

	/**
	 * POST
	 * /em/api/deploymentProcedureInstances/{deploymentProcedureInstanceId
	 * }/actions/updateAndRetryStep
	 * 
	 */
	@POST
	@Path("{deploymentProcedureInstanceId}/actions/updateAndRetryStep")
	public Response updateAndRetryStep(
			@PathParam("deploymentProcedureInstanceId") String instanceId,
			final Map<String, Object> requestParamMap) {
		// stateId is required, as for ignore and confirm. arguments, when present, is passed to
		// the CLI as args.
		String executionId = null;
		String stateId = null;
		String arguments = null;
		final String[] validFields = { "executionId", "stateId", "arguments" };
		if (requestParamMap != null) {
			executionId = (String) requestParamMap.get("executionId");
			stateId = (String) requestParamMap.get("stateId");
			arguments = (String) requestParamMap.get("arguments");
			if (!isValidJsonInput(requestParamMap, validFields)) {
				final Map<String, Object> mapForResponse = new HashMap<>();
				mapForResponse.put("code",
						RestApiConstants.RESP_CODE_INVALID_INPUT);
				mapForResponse.put("message", "Invalid fields");
				return Response
						.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
						.entity(mapForResponse).build();
			}
		}
		final String executionLocationUrl = Paths.get(
				UriBuilder.fromPath("/em/api")
						.path(InstanceController.class).toString(),
				executionId == null ? instanceId : instanceId + "/"
						+ "executions" + "/" + executionId)
				.toString();
		if (instanceId.equals("") || stateId == null) {
			final int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", "Invalid StateId");
			return Response.status(code).entity(mapForResponse).build();
		}
		final boolean hasManagePriv = PAFPrivilegeUtil
				.hasManageJobPermission(instanceId);
		final boolean hasFullPriv = PAFPrivilegeUtil
				.hasFullJobPermission(instanceId);
		if (!hasManagePriv && !hasFullPriv) {
			final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String msg = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		if (executionId != null
				&& !isExecutionOfInstance(instanceId, executionId)) {
			return instanceNotFoundResponse();
		}
		final CommandBuilder command = CommandBuilder
				.For("update_and_retry_step");
		// The expected not-found text is formatted with the same GUID that was passed to the
		// command. A failure whose error contains that exact sentence is mapped to not found
		// instead of internal server error.
		String instanceExecNotFoundMsg = "";
		if (requestParamMap != null && executionId != null) {

			command.pass("exec", executionId);
			instanceExecNotFoundMsg = MessageFormat
					.format("Instance or Execution with GUID={0} is not found in the repository. Please make sure the value is correct and try again.",
							executionId);
		} else {
			command.pass("instance", instanceId);
			instanceExecNotFoundMsg = MessageFormat
					.format("Instance or Execution with GUID={0} is not found in the repository. Please make sure the value is correct and try again.",
							instanceId);
		}
		command.pass("stateguid", stateId);
		if (arguments != null) {
			command.pass("args", arguments);
		}
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		final String outMsg = response.getOutput();
		int outCode;
		String errMsg;
		if (response.isSuccess()) {
			outCode = RestApiConstants.RESP_CODE_ASYNC;
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", outCode);
			mapForResponse.put("message", UPDATE_AND_RETRY_SUCCESS_MSG);
			return Response.status(outCode)
					.header("Location", executionLocationUrl)
					.entity(mapForResponse).build();
		}
		errMsg = response.getError();
		// The match is a plain substring test on the formatted sentence. Any other failure text,
		// including wording that differs slightly, falls through to internal server error with the
		// CLI error.
		if (errMsg.contains(instanceExecNotFoundMsg)) {
			outCode = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String outMsg1 = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", outCode);
			mapForResponse.put("message", outMsg1);
			return Response.status(outCode).entity(mapForResponse).build();
		} else {
			outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
			final String outMsg1 = response.getError();
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", outCode);
			mapForResponse.put("message", outMsg1);
			return Response.status(outCode).entity(mapForResponse).build();
		}
	}

	/**
	 * POST
	 * /em/api/deploymentProcedureInstances/{deploymentProcedureInstanceId
	 * }/actions/getRetryArguments
	 * 
	 */
	@POST
	@Path("{deploymentProcedureInstanceId}/actions/getRetryArguments")
	public Response getRetryArguments(
			@PathParam("deploymentProcedureInstanceId") String instanceId,
			final Map<String, Object> requestParamMap) {
		// Uses the same body fields as retry: executionId narrows the lookup, and stateId is
		// optional.
		String executionId = null;
		String stateId = null;
		final String[] validFields = { "executionId", "stateId" };
		if (requestParamMap != null) {
			executionId = (String) requestParamMap.get("executionId");
			stateId = (String) requestParamMap.get("stateId");
			if (!isValidJsonInput(requestParamMap, validFields)) {
				final Map<String, Object> mapForResponse = new HashMap<>();
				mapForResponse.put("code",
						RestApiConstants.RESP_CODE_INVALID_INPUT);
				mapForResponse.put("message", "Invalid fields");
				return Response
						.status(RestApiConstants.RESP_CODE_INVALID_INPUT)
						.entity(mapForResponse).build();
			}
		}
		// Only instanceId is checked here. A missing body is accepted and queries the whole
		// instance.
		if (instanceId.equals("")) {
			final int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
			final String msg = "Invalid Input";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		final boolean hasManagePriv = PAFPrivilegeUtil
				.hasManageJobPermission(instanceId);
		final boolean hasFullPriv = PAFPrivilegeUtil
				.hasFullJobPermission(instanceId);
		if (!hasManagePriv && !hasFullPriv) {
			final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
			final String msg = "Error No Instance Found";
			final Map<String, Object> mapForResponse = new HashMap<>();
			mapForResponse.put("code", code);
			mapForResponse.put("message", msg);
			return Response.status(code).entity(mapForResponse).build();
		}
		if (executionId != null
				&& !isExecutionOfInstance(instanceId, executionId)) {
			return instanceNotFoundResponse();
		}
		final CommandBuilder command = CommandBuilder
				.For("get_retry_arguments");
		// The not-found sentence is built from the GUID that is actually sent, exactly as in
		// updateAndRetryStep.
		String instanceExecNotFoundMsg = "";
		if (requestParamMap != null && executionId != null) {
			command.pass("exec", executionId);
			instanceExecNotFoundMsg = MessageFormat
					.format("Instance or Execution with GUID={0} is not found in the repository. Please make sure the value is correct and try again.",
							executionId);
		} else {
			command.pass("instance", instanceId);
			instanceExecNotFoundMsg = MessageFormat
					.format("Instance or Execution with GUID={0} is not found in the repository. Please make sure the value is correct and try again.",
							instanceId);
		}
		if (stateId != null) {
			command.pass("stateguid", stateId);
		}
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		final String outMsg = response.getOutput();
		final String errMsg = response.getError();
		int outCode;
		if (response.isSuccess()) {
			// On success the raw CLI output is returned as the entity with success status, without
			// parsing.
			outCode = RestApiConstants.RESP_CODE_SUCCESS;
			return Response.status(outCode).entity(outMsg).build();
		} else {
			if (errMsg.contains(instanceExecNotFoundMsg)) {
				outCode = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
				final String outMsg1 = "Error No Instance Found";
				final Map<String, Object> mapForResponse = new HashMap<>();
				mapForResponse.put("code", outCode);
				mapForResponse.put("message", outMsg1);
				return Response.status(outCode).entity(mapForResponse)
						.build();
			} else {
				outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
				final String outMsg1 = response.getError();
				final Map<String, Object> mapForResponse = new HashMap<>();
				mapForResponse.put("code", outCode);
				mapForResponse.put("message", outMsg1);
				return Response.status(outCode).entity(mapForResponse)
						.build();
			}
		}
	}

	/**
	 * Method to retrieve the execution details from the emcli output for the
	 * provided executionId
	 * 
	 */
	@SuppressWarnings("unused")
	private ExecutionDetails getProcedureExecution(final String outMsg,
			final InstanceQueryCriteria icriteria) throws Exception {
		// Parses the execution list and returns the first item whose id equals the criteria id, or
		// null when the list is empty or has no match. Parse errors are logged and rethrown
		// wrapped.
		final ObjectMapper mapper = new ObjectMapper();
		ExecutionCollection ecol = new ExecutionCollection();
		try {
			ecol = mapper.readValue(outMsg, ExecutionCollection.class);
		} catch (final Exception e) {
			s_log.severe(
					"Error while retrieving the deployment procedure execution. Error message - "
							+ e.getMessage(), new Object[0]);
			throw new Exception(e);
		}
		List<ExecutionDetails> executionDetails = new ArrayList<>();
		executionDetails = ecol.getItems();
		if (executionDetails != null && executionDetails.size() > 0) {
			final String id = icriteria.getId();
			for (final ExecutionDetails edetail : executionDetails) {
				final String compid = edetail.getId();
				if (id.equals(compid)) {
					return edetail;
				}
			}
		}
		return null;
	}

	/**
	 * Method to retrieve the instance variables and targets details from emcli
	 * output and build an InstanceData out of it
	 * 
	 */
	private InstanceData populatejson(final String outMsg) {
		// Parses key=value text into an InstanceData. Keys without a dot become variables. Dotted
		// keys ending in type, name, defaultHostCred or priv_creds are stored per target key,
		// which is the key minus its last segment. Target keys are then grouped by their first
		// segment into named target lists.
		final DeploymentProcedureVariableCollection varcoll = new DeploymentProcedureVariableCollection();
		final List<DeploymentProcedureVariableDetails> varlist = new ArrayList<DeploymentProcedureVariableDetails>();
		final List<DeploymentProcedureTargetList> targetList = new ArrayList<DeploymentProcedureTargetList>();
		String key = "";
		String vvalue = "";
		Map<String, String> typeMap = new HashMap<String, String>();
		Map<String, String> nameMap = new HashMap<String, String>();
		Map<String, String> privCredMap = new HashMap<String, String>();
		Map<String, String> hostCredMap = new HashMap<String, String>();
		new CredentialReference();
		CredentialReference privCredRef = new CredentialReference();
		CredentialReference hostCredRef = new CredentialReference();
		final String nextLine = "\n";
		// Lines starting with #, empty lines and lines without '=' are skipped.
		final String[] arr = outMsg.split(nextLine);
		for (final String line : arr) {
			if (!(line.startsWith("#") || line.length() == 0
					|| line.trim() == null || !line.contains("="))) {
				// Only the text before the first '=' is checked for a dot, so a value containing
				// dots does not change the classification. home=/a.b is a variable, while
				// list1.0.name=h1 is target data.
				if (!line.substring(0, line.indexOf("=")).contains(".")) {
					final DeploymentProcedureVariableDetails vdetails = setVariableDetails(line);
					varlist.add(vdetails);
				} else {
					final int keyindex = line.indexOf("=");
					// Keys and values of target entries are trimmed, but variable lines go to
					// setVariableDetails untrimmed.
					key = line.substring(0, keyindex).trim();
					vvalue = line.substring(keyindex + 1).trim();
					// The last key segment is compared ignoring case. Dotted keys with any other
					// last segment are dropped.
					final String[] temp = key.split("\\.");
					if (temp.length != 0
							&& temp[temp.length - 1].equalsIgnoreCase("type")) {
						typeMap = setFieldMap(key, vvalue, typeMap);
					} else if (temp.length != 0
							&& temp[temp.length - 1].equalsIgnoreCase("name")) {
						nameMap = setFieldMap(key, vvalue, nameMap);
					} else if (temp.length != 0
							&& temp[temp.length - 1]
									.equalsIgnoreCase("defaultHostCred")) {
						hostCredMap = setCredsMap(key, vvalue, hostCredMap);
					} else if (temp.length != 0
							&& temp[temp.length - 1]
									.equalsIgnoreCase("priv_creds")) {
						privCredMap = setCredsMap(key, vvalue, privCredMap);
					}
				}
			}
		}
		varcoll.setItems(varlist);
		Map<String, String> targetListMap = new HashMap<String, String>();
		// Each name entry adds its index to its list. Name keys list1.0 and list1.1 produce list1
		// mapped to "0,1," or "1,0,", depending on HashMap iteration order.
		for (final String name : nameMap.keySet()) {
			targetListMap = setTargetListMap(name, targetListMap);
		}
		for (final String targetField : targetListMap.keySet()) {
			final List<DeploymentProcedureTargetDetails> proctargetarr = new ArrayList<DeploymentProcedureTargetDetails>();
			final String targethost = targetField;
			final String value = targetListMap.get(targetField);
			final DeploymentProcedureTargetCollection coll = new DeploymentProcedureTargetCollection();
			final DeploymentProcedureTargetList plist = new DeploymentProcedureTargetList();
			// String.split drops the trailing empty piece, so "0,1," yields the two indices 0 and
			// 1.
			final String[] indices = value.split(",");
			for (int i = 0; i < indices.length; i++) {
				final DeploymentProcedureTargetDetails ptdetails = new DeploymentProcedureTargetDetails();
				// The list name and index rebuild the target key, for example list1.0. That key
				// looks up this target's name, type and optional credentials.
				final String targetkey = targethost + "." + indices[i];
				final String hostCredValue = hostCredMap.get(targetkey);
				final String privCredValue = privCredMap.get(targetkey);
				final List<CredentialReference> crarry = new ArrayList<CredentialReference>();
				// The host credential is added before the privileged credential. Either is added
				// only when its map has an entry for this target.
				if (hostCredValue != null) {
					hostCredRef = setCredRef(hostCredValue);
					crarry.add(hostCredRef);
				}
				if (privCredValue != null) {
					privCredRef = setCredRef(privCredValue);
					crarry.add(privCredRef);
				}
				final String nvalue = nameMap.get(targetkey).toString();
				final String tvalue = typeMap.get(targetkey).toString();
				ptdetails.setCredentialReferences(crarry);
				ptdetails.setTargetName(nvalue);
				ptdetails.setTargetType(tvalue);
				proctargetarr.add(ptdetails);
			}
			coll.setItems(proctargetarr);
			plist.setTargets(coll);
			plist.setName(targethost);
			targetList.add(plist);
		}
		final InstanceData instdata = new InstanceData();
		instdata.setTargetList(targetList);
		// Variables are set to null when none were found, so the NON_NULL mappers used by the
		// callers omit the field.
		if (varlist.size() > 0) {
			instdata.setVariables(varcoll);
		} else {
			instdata.setVariables(null);
		}
		return instdata;
	}

	/**
	 * Method to retrieve the instance details from the emcli output for the
	 * provided instanceid
	 * 
	 */
	private DeploymentProcedureInstanceDetails getInstance(
			final String outMsg, final InstanceQueryCriteria icriteria)
			throws Exception {
		// Parses the instance list and returns the first instance whose id equals the criteria id,
		// or null when nothing matches. Parse errors are logged and rethrown wrapped for the
		// caller to map to internal server error.
		final ObjectMapper mapper = new ObjectMapper();
		DeploymentProcedureInstanceCollection icol = new DeploymentProcedureInstanceCollection();
		try {
			icol = mapper.readValue(outMsg,
					DeploymentProcedureInstanceCollection.class);
		} catch (final Exception e) {
			s_log.severe(
					"Error while retrieving the deployment procedure instance. Error message - "
							+ e.getMessage(), new Object[0]);
			throw new Exception(e);
		}
		List<DeploymentProcedureInstanceDetails> pidetails = new ArrayList<>();
		pidetails = icol.getItems();
		if ((pidetails != null) && (pidetails.size() > 0)) {
			final String id = icriteria.getId();
			for (final DeploymentProcedureInstanceDetails pdetail : pidetails) {
				final String compId = pdetail.getId();
				if (id.equals(compId)) {
					return pdetail;
				}
			}
		}
		return null;
	}

	/**
	 * Method to form json string from emcli output for getStatus to deserialize
	 * into StatusDetails object
	 * 
	 */
	private String convertToJsonString(final String outMsg1) {
		// Drops everything up to and including the first comma, then renames GUID to Id, "Id": to
		// "id":, and ReasonCode to reasonCode. Finally it prefixes '{' and removes the last
		// character. For example, X,"GUID":"g"}} becomes {"id":"g"}. Without a comma, indexOf
		// gives -1 and the whole text is kept.
		final int startIndex = outMsg1.indexOf(',');
		String result = outMsg1.substring(startIndex + 1);
		// replaceAll changes every occurrence, inside keys and inside values alike. A key such as
		// StepGUID becomes StepId, and so a "StepGUID": key is not turned into "id":.
		result = result.replaceAll("GUID", "Id");
		result = result.replaceAll("\"Id\":", "\"id\":");
		result = result.replaceAll("ReasonCode", "reasonCode");
		// Math.max keeps the substring end at 0 or above, so an empty remainder gives just "{".
		final String finalResult = ("{" + result.substring(0,
				Math.max(result.length() - 1, 0)));
		return finalResult;
	}

	/**
	 * Method to store a field value in a map, keyed by the key without its
	 * last part
	 * 
	 */
	private Map<String, String> setFieldMap(final String key,
			final String vvalue, final Map<String, String> map) {
		// The key loses its last segment and the value is stored unchanged. Key list1.0.type with
		// value host stores list1.0 mapped to host.
		final int lastIndex = key.lastIndexOf(".");
		map.put(key.substring(0, lastIndex), vvalue);
		return map;
	}

	/**
	 * Method to set the Credential Information
	 * 
	 */
	private CredentialReference setCredRef(final String credValue) {
		// credValue is the stored value plus ':' and the usage that setCredsMap appended. NAME
		// references have the form NAME:owner:name:usage, and other types have type:name:usage
		// with no owner. NAME:o1:c1:defaultHostCred gives owner o1, name c1 and usage
		// defaultHostCred.
		final CredentialReference credRef = new CredentialReference();
		final String[] credArr = credValue.split(":");
		final String credentialType = credArr[0];
		if (credentialType.equalsIgnoreCase("NAME")) {
			final String credentialName = credArr[2];
			final String owner = credArr[1];
			final String usage = credArr[3];
			credRef.setCredentialName(credentialName);
			credRef.setOwner(owner);
			credRef.setCredentialType(credentialType);
			credRef.setUsage(usage);
		} else {
			final String credentialName = credArr[1];
			final String usage = credArr[2];
			credRef.setCredentialName(credentialName);
			credRef.setOwner(null);
			credRef.setCredentialType(credentialType);
			credRef.setUsage(usage);
		}
		return credRef;
	}

	/**
	 * Method to update the target details in a map
	 * 
	 */
	private Map<String, String> setTargetListMap(final String name,
			final Map<String, String> map) {
		// name is a target key of the form list.index. Its first segment selects the list, and its
		// second segment is appended with a trailing comma. An absent list starts as empty text
		// before the first index is appended.
		String keyvalue = "";
		final String[] targetnames = name.split("\\.");
		final String targetlistname = targetnames[0];
		if (map.get(targetlistname) == null) {
			map.put(targetlistname, "");
		}
		keyvalue = map.get(targetlistname) + targetnames[1] + ",";
		map.put(targetlistname, keyvalue);
		return map;
	}

	/**
	 * Method to set the Variable Details
	 * 
	 */
	private DeploymentProcedureVariableDetails setVariableDetails(
			final String line) {
		final DeploymentProcedureVariableDetails vardet = new DeploymentProcedureVariableDetails();
		// The line is split at the first '=' only, so values may contain further '=' characters.
		// Neither the name nor the value is trimmed.
		final String[] var = line.split("=", 2);
		vardet.setVariableName(var[0]);
		vardet.setVariableValue(var[1]);
		return vardet;
	}

	/**
	 * Method to update the credential information in a map
	 * 
	 */
	private Map<String, String> setCredsMap(final String key,
			final String vvalue, final Map<String, String> credMap) {
		// The last key segment is kept as the usage and appended to the value. Key
		// list1.0.priv_creds with value NAME:o1:c1 stores list1.0 mapped to NAME:o1:c1:priv_creds.
		final int lastIndex = key.lastIndexOf(".");
		final String usage = key.substring(lastIndex + 1);
		final String credvalue = vvalue + ":" + usage;
		credMap.put(key.substring(0, lastIndex), credvalue);
		return credMap;
	}

	/**
	 * Method to build the response for an instance or execution the caller
	 * may not manage
	 * 
	 */
	private Response instanceNotFoundResponse() {
		// The body has the same code and message as a failed permission check, so both cases look
		// identical to the caller.
		final int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
		final Map<String, Object> mapForResponse = new HashMap<>();
		mapForResponse.put("code", code);
		mapForResponse.put("message", "Error No Instance Found");
		return Response.status(code).entity(mapForResponse).build();
	}

	/**
	 * Method to check that the execution belongs to the instance
	 * 
	 */
	private boolean isExecutionOfInstance(final String instanceId,
			final String executionId) {
		// Runs get_executions for the instance and returns true only when the command succeeds and
		// the id is among its executions. A parse failure is logged by getExecution and counts as
		// false.
		final CommandBuilder command = CommandBuilder.For("get_executions");
		command.pass("instance", instanceId);
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				command);
		final InstanceQueryCriteria icriteria = new InstanceQueryCriteria();
		icriteria.setId(executionId);
		try {
			return response.isSuccess()
					&& getExecution(response.getOutput(), icriteria) != null;
		} catch (final Exception e) {
			return false;
		}
	}

	/**
	 * Method to check that the name and owner are those of the instance
	 * 
	 */
	private boolean isNamedInstance(final String instanceId,
			final String name, final String owner) {
		// Looks the instance up by id and requires the name to match exactly and the owner to
		// match ignoring case. A failed command or a parse error gives false.
		final CLIResponse response = CommandInvoker.getInstance().invoke(
				CommandBuilder.For("get_instances"));
		final InstanceQueryCriteria icriteria = new InstanceQueryCriteria();
		icriteria.setId(instanceId);
		try {
			final DeploymentProcedureInstanceDetails details = response
					.isSuccess() ? getInstance(response.getOutput(), icriteria)
					: null;
			return details != null && name.equals(details.getName())
					&& owner.equalsIgnoreCase(details.getOwner());
		} catch (final Exception e) {
			return false;
		}
	}

	/**
	 * Method to validate the fields in the input json
	 * 
	 */
	private boolean isValidJsonInput(
			final Map<String, Object> requestParamMap,
			final String[] validFields) {
		// Checks only that no key outside validFields is present, so an empty map is valid. Fields
		// that must be present are enforced by each caller.
		for (final String key : requestParamMap.keySet()) {
			if (!Arrays.asList(validFields).contains(key)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Method to retrieve the execution details from the emcli output for the
	 * provided executionId
	 * 
	 */
	private ExecutionDetails getExecution(final String outMsg,
			final InstanceQueryCriteria icriteria) throws Exception {
		// Parse failures are logged and rethrown wrapped. An empty list or an id with no match
		// yields null. Each call in this class sets a non-null id before calling.
		final ObjectMapper mapper = new ObjectMapper();
		ExecutionCollection ecol = new ExecutionCollection();
		try {
			ecol = mapper.readValue(outMsg, ExecutionCollection.class);
		} catch (final Exception e) {
			s_log.severe(
					"Error while retrieving the deployment procedure execution. Error message - "
							+ e.getMessage(), new Object[0]);
			throw new Exception(e);
		}
		List<ExecutionDetails> executionDetails = new ArrayList<ExecutionDetails>();
		executionDetails = ecol.getItems();
		if ((executionDetails != null) && (executionDetails.size() > 0)) {
			final String id = icriteria.getId();
			for (final ExecutionDetails edetail : executionDetails) {
				final String compid = edetail.getId();
				if (id.equals(compid)) {
					return edetail;
				}
			}
		}
		return null;
	}
}
