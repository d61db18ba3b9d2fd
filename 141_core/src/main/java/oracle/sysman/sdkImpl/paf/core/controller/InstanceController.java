/*
 * Serves a JAX-RS REST resource for deployment procedure instances and their executions. It lists,
 * reads, deletes and reschedules instances, and drives run-state actions: stop, resume, suspend,
 * ignore, confirm, retry, update-and-retry and fetching retry arguments. Most endpoints first
 * reject unknown query parameters or body keys, then check manage or full job permission on the
 * instance, then build a named command with CommandBuilder, run it through CommandInvoker, and map
 * its output or error text onto a Response. JSON from the get_instances and get_executions
 * commands is read with Jackson into schema collections, then filtered, sorted and paged in
 * memory, with page tokens from RestUtil. Runtime and instance data arrive as key=value text and
 * are parsed by hand into target lists and variables. The class keeps no per-request state, so
 * every call reruns the commands it needs.
 */
package oracle.sysman.sdkImpl.paf.core.controller;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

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

import org.codehaus.jackson.node.ObjectNode;

@Path("deploymentProcedureInstances")
@Produces({ "application/json" })
@Consumes({ "application/json" })
public class InstanceController
{
  // Shared by all requests; the handlers log parse and serialization failures here at severe
  // level.
  private static final Logger s_log = Logger.getLogger(InstanceController.class);
  // Fixed success texts. Resume, retry and update-and-retry put their matching text in the
  // response's message field instead of the command's own output.
  private static final String RESUME_SUCCESS_MSG = "A request to resume the deployment procedure execution was accepted";
  private static final String RETRY_SUCCESS_MSG = "A request to retry the deployment procedure execution was accepted";
  private static final String CONFIRM_SUCCESS_MSG = "A request to confirm the manual steps of deployment procedure execution was accepted";
  private static final String IGNORE_SUCCESS_MSG = "A request to ignore the failed steps was accepted";
  private static final String UPDATE_AND_RETRY_SUCCESS_MSG = "A request to update the arguments and retry the failed steps was accepted";
  
  // Lists instances with optional exact-match filters, name sorting and paging. Without a page
  // token, the criteria come from the query parameters. With a token, the decoded criteria replace
  // every other parameter, including limit, sort and the filters. The command always returns the
  // full instance list, and getInstanceList narrows it to one page.
  @GET
  public Response listDeploymentProcedureInstances(@Context ContainerRequestContext context,
      @QueryParam("limit") int limit, @QueryParam("page") String page, @QueryParam("executionId") String executionId,
      @QueryParam("name") String name, @QueryParam("owner") String owner, @QueryParam("sort") String sort,
      @QueryParam("procedureType") String procedureType) throws IOException, JsonParseException, JsonMappingException,
      Exception
  {
    // The raw parameter map is read, rather than only the bound arguments, so that names JAX-RS
    // would otherwise silently ignore can be detected.
    MultivaluedMap<String, String> queryParameters = context.getUriInfo().getQueryParameters();

    // This list must stay in step with the @QueryParam names above. A parameter added to the
    // signature but not here is rejected as invalid before it is ever used.
    ArrayList<String> existingQueryParams = new ArrayList<String>(Arrays.asList(new String[] { "limit", "page",
        "executionId", "name", "owner", "sort", "procedureType" }));
    if (queryParameters != null)
    {
      // The first name not on the list ends the request with INVALID_INPUT. Repeated known names
      // pass, because only the key set is checked.
      for (String param : queryParameters.keySet()) 
      {
        if (existingQueryParams.contains(param))
        {
          continue;
        }
        else
        {
          ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT,
              "Invalid Query Parameter");
          return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(errorResponse)
              .build();
        }
      }
    }
    InstanceQueryCriteria instanceQueryCriteria = new InstanceQueryCriteria();
    // JAX-RS binds a missing int query parameter as 0, so an absent limit and an explicit limit=0
    // both become DEFAULT_LIMIT.
    if (limit == 0)
    {
      limit = RestApiConstants.DEFAULT_LIMIT;
    }
    if (page == null)
    {
      // The range check runs only for a fresh query. A limit carried inside a page token is not
      // checked again here.
      if (limit < 1 || limit > RestApiConstants.DEFAULT_MAX_LIMIT)
      {
        ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT, "Limit out of bound");
        return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(errorResponse).build();
      }
      else
      {
        instanceQueryCriteria.setExecutionId(executionId);
        instanceQueryCriteria.setName(name);
        instanceQueryCriteria.setOwner(owner);
        instanceQueryCriteria.setLimit(limit);
        instanceQueryCriteria.setSortBy(sort);
        instanceQueryCriteria.setProcedureType(procedureType);
      }
    }
    else
    {
      try
      {
        // decodeCriteria returns a general object that is cast back to InstanceQueryCriteria. Any
        // decode or cast failure is reported as INVALID_INPUT, with the exception's message in the
        // body.
        instanceQueryCriteria = (InstanceQueryCriteria) InstanceQueryCriteria.decodeCriteria(page,
            InstanceQueryCriteria.class.getName());

      }
      catch (Exception e)
      {
        String errMsg = "ERROR: Failed to parse page token for deployment procedure Instances, Message="
            + e.getMessage();
        s_log.severe(errMsg, e);
        ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT, errMsg);
        return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(errorResponse).build();
      }

    }
    // No filter arguments are passed, so filtering, sorting and paging all happen locally on the
    // full command output.
    CommandBuilder command = CommandBuilder.For("get_instances");
    CLIResponse response = CommandInvoker.getInstance().invoke(command);
    String outMsg = response.getOutput();
    ObjectMapper mapper = new ObjectMapper();
    String jsonOutput = null;
    // A failed command is answered with a 500 and the command's error text before any parsing is
    // tried.
    if (!response.isSuccess())
    {
      ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR, response.getError());
      return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity(errorResponse).build();
    }
    // Unparsable command output makes getInstanceList rethrow, and the exception leaves this
    // method through its throws clause.
    DeploymentProcedureInstanceCollection icollection = getInstanceList(outMsg, instanceQueryCriteria);
     
      if (response.isSuccess())
      {
        try
        {
          // NON_NULL drops null properties, such as a missing prev or next link, from the
          // serialized collection.
          mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
          jsonOutput = mapper.writeValueAsString(icollection);
        }
        catch (JsonGenerationException | JsonMappingException e)
        {
          // A serialization failure is logged and answered with a 500 whose body is the command's
          // error text.
          String errMsgToLog = "ERROR: Failed preparing Instances json, Message=" + e.getMessage();
          s_log.severe(errMsgToLog, e);
          int outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
          outMsg=response.getError();
          Map<String, Object> mapForResponse = new HashMap<String, Object>();
          mapForResponse.put("code", outCode);
          mapForResponse.put("message", outMsg);
          return Response.status(outCode).entity(outMsg).build();
        }

      }

      int outCode = RestApiConstants.RESP_CODE_SUCCESS;
      return Response.status(outCode).entity(jsonOutput).build();
   
  }

  // Reads the command's JSON into a collection and keeps the items whose name, execution id, owner
  // and procedure type match the criteria. It optionally sorts them by name, then cuts out the
  // page that starts at the criteria's offset. Example: with 25 matches, limit 10 and offset 10,
  // items 10 to 19 are returned, the next offset is 20 and the previous offset is 0.
  private DeploymentProcedureInstanceCollection getInstanceList(String txtfromemcli, InstanceQueryCriteria icret)
      throws Exception
  {
    ObjectMapper mapper = new ObjectMapper();

    DeploymentProcedureInstanceCollection icol = new DeploymentProcedureInstanceCollection();
    DeploymentProcedureInstanceCollection icollection = new DeploymentProcedureInstanceCollection();
    try
    {
      // Parse and mapping errors are logged and rethrown, so the caller never pages over a
      // half-read list.
      icol = mapper.readValue(txtfromemcli, DeploymentProcedureInstanceCollection.class);
    }
    catch (JsonMappingException | JsonParseException e)
    {
      s_log.severe("Exception occurred: " + e.getStackTrace());
      throw e;
    }
    catch (IOException e)
    {
      s_log.severe("Exception occurred: " + e.getStackTrace());
      throw e;
    }
    List<DeploymentProcedureInstanceDetails> pidetails = new ArrayList<DeploymentProcedureInstanceDetails>();
    pidetails = icol.getItems();

    // A missing or empty item list goes to the else branch, which returns an empty page carrying
    // only the current link.
    if (pidetails != null && pidetails.size() > 0)
    {
      String name = icret.getName();
      String executionId = icret.getExecutionId();
      String owner = icret.getOwner();
      String procedureType = icret.getProcedureType();
      int limit = icret.getLimit();

      List<DeploymentProcedureInstanceDetails> worklist = new ArrayList<DeploymentProcedureInstanceDetails>();

      for (DeploymentProcedureInstanceDetails pdetails : pidetails)
      {
        String instname = pdetails.getName();
        String execId = pdetails.getExecutionId();
        String powner = pdetails.getOwner();
        String ptype = pdetails.getProcedureType();

        // Each criterion that is null matches everything; otherwise the match is exact and
        // case-sensitive. For example, owner "a" does not match an instance owned by "A".
        if ((instname.equals(name) || name == null) && (execId.equals(executionId) || executionId == null)
            && (powner.equals(owner) || owner == null) && (ptype.equals(procedureType) || procedureType == null))
        {
          worklist.add(pdetails);
        }
      }

      String sort = icret.getSortBy();

      // Any other sort value, null included, keeps the order the command returned. Name comparison
      // uses String natural order.
      if ("asc".equalsIgnoreCase(sort))
      {
        Collections.sort(worklist, Comparator.comparing(DeploymentProcedureInstanceDetails::getName));
      }
      else if ("desc".equalsIgnoreCase(sort))
      {
        Collections.sort(worklist,
            Comparator.comparing(DeploymentProcedureInstanceDetails::getName).reversed());

      }

      List<DeploymentProcedureInstanceDetails> finallist = new ArrayList<DeploymentProcedureInstanceDetails>();
      // Clamping changes only this local limit. Example: 4 matches with limit 10 give limit 4, so
      // offset 0 yields items 0 to 3, no next token and no previous token, since 0 - 4 is
      // negative. Tokens are built from copies of icret, which keep the limit the caller asked
      // for.
      if (limit >= worklist.size())
      {
        limit = worklist.size();
      }
      Integer offset = icret.getOffSet();
      // A first request has no offset in its criteria, so paging starts at item 0.
      offset = offset != null ? offset : 0;

      Integer nextOffSet = null;
      Integer prevOffSet = null;
      int totalSize = worklist.size();
      // A next token exists only while items remain past this page. With 25 items, limit 10 and
      // offset 20, 25 > 30 is false, so there is no next token.
      if (totalSize > (offset + limit))
      {
        nextOffSet = offset + limit;
      }
      // A previous token exists only when a full step back stays at or above 0. Offset 5 with
      // limit 10 gives -5, so no previous token is made even though items 0 to 4 exist.
      if (0 <= (offset - limit))
      {
        prevOffSet = offset - limit;
      }
      if (totalSize > 0)
      {

        int startIndx = (int) offset;
        int endIndx = offset + limit - 1;
        // The end index is capped at the last item. An offset past the end, such as 30 with 25
        // items, leaves start above end, so the loop adds nothing and an empty page results.
        endIndx = endIndx > (totalSize - 1) ? totalSize - 1 : endIndx;

        for (int i = startIndx; i <= endIndx; i++)
        {
          finallist.add(worklist.get(i));

        }
      }

      String prevPageToken = null;
      String nextPageToken = null;
      String currentPageToken = null;

      if (prevOffSet != null)
      {
        // The criteria are copied so that changing the offset does not alter icret, which is still
        // needed unchanged for the current-page token.
        InstanceQueryCriteria instanceQueryCriteriaForPrev = icret.copy();
        instanceQueryCriteriaForPrev.setOffSet(prevOffSet);
        prevPageToken = RestUtil.getPrevPageToken(null, instanceQueryCriteriaForPrev);
      }

      if (nextOffSet != null)
      {
        InstanceQueryCriteria instanceQueryCriteriaForNext = icret.copy();
        instanceQueryCriteriaForNext.setOffSet(nextOffSet);
        nextPageToken = RestUtil.getNextPageToken(null, instanceQueryCriteriaForNext);
      }

      currentPageToken = RestUtil.getCurrentPageToken(icret);

      // UriBuilder.path(Class) appends the class's @Path value, which gives the base URL of this
      // resource under /em/api for the links.
      String currentPageUrl = UriBuilder.fromPath("/em/api").path(InstanceController.class).toString();
      Map<String, Link> linkMap = RestUtil.getLinks(prevPageToken, nextPageToken, currentPageToken, currentPageUrl);
      // The count is the size of this page, not the number of matching instances.
      icollection.setCount(finallist != null ? finallist.size() : 0);
      icollection.setLinks(linkMap);
      icollection.setItems(finallist);
    }
    else
    {
      // The empty case still returns a links map built with only a current token, so clients see
      // the same shape as a normal page.
      String prevPageToken = null;
      String nextPageToken = null;
      String currentPageToken = null;
      List<DeploymentProcedureInstanceDetails> finalList = new ArrayList<DeploymentProcedureInstanceDetails>();
      currentPageToken = RestUtil.getCurrentPageToken(icret);
      String currentPageUrl = UriBuilder.fromPath("/em/api").path(InstanceController.class).toString();
      Map<String, Link> linkMap = RestUtil.getLinks(prevPageToken, nextPageToken, currentPageToken, currentPageUrl);
      icollection.setCount(finalList != null ? finalList.size() : 0);
      icollection.setLinks(linkMap);
      icollection.setItems(finalList);
    }

    return icollection;

  }

  // Lists one instance's executions with sorting and paging but no filters. It rejects unknown
  // parameters, answers 404 when the caller lacks both job permissions, defaults the limit, and
  // then either uses the parameters or decodes a page token. The get_executions command is run for
  // the instance, and getExecutionList pages the result.
  @GET
  @Path("{deploymentProcedureInstanceId}/executions")
  public Response listExecutions(@Context ContainerRequestContext context,
      @PathParam("deploymentProcedureInstanceId") String instanceId, @QueryParam("limit") int limit,
      @QueryParam("sort") String sort, @QueryParam("page") String page) throws IOException, JsonParseException,
      JsonMappingException, Exception
  {
    MultivaluedMap<String, String> queryParameters = context.getUriInfo().getQueryParameters();

    // Only these three names are accepted; the path parameter is not a query parameter and is not
    // listed.
    ArrayList<String> existingQueryParams = new ArrayList<String>(Arrays.asList(new String[] { "sort", "page", "limit" }));
    if (queryParameters != null)
    {
      for (String param : queryParameters.keySet()) 
      {
        if (existingQueryParams.contains(param))
        {
          continue;
        }
        else
        {
          ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT,
              "Invalid Query Parameter");
          return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(errorResponse)
              .build();
        }
      }
    }
    
    
    InstanceQueryCriteria executionQureryCriteria = new InstanceQueryCriteria();
    // A caller with neither manage nor full permission gets the same 404 body as a missing
    // instance.
    boolean hasManagePriv = PAFPrivilegeUtil.hasManageJobPermission(instanceId);
    boolean hasFullPriv = PAFPrivilegeUtil.hasFullJobPermission(instanceId);
    if (!(hasManagePriv) && !(hasFullPriv))
    {
      int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
      String msg = "Error No Instance Found";
      Map<String, Object> mapForResponse = new HashMap<String, Object>();
      mapForResponse.put("code", code);
      mapForResponse.put("message", msg);
      return Response.status(code).entity(mapForResponse).build();
    }
    else if (limit == 0)
    {
      limit = RestApiConstants.DEFAULT_LIMIT;

    }
    if (page == null)
    {
      if (limit < 1 || limit > RestApiConstants.DEFAULT_MAX_LIMIT)
      {
        ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT, "Limit out of bound");
        return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(errorResponse).build();
      }
      else
      {
        executionQureryCriteria.setLimit(limit);
        executionQureryCriteria.setSortBy(sort);
      }
    }
    else
    {
      try
      {
        // The token's criteria replace limit and sort entirely, as in the instance listing.
        executionQureryCriteria = (InstanceQueryCriteria) InstanceQueryCriteria.decodeCriteria(page,
            InstanceQueryCriteria.class.getName());
      }
      catch (Exception e)
      {
        String errMsg = "ERROR: Failed to parse page token for deployment procedure Instances, Message="
            + e.getMessage();
        s_log.severe(errMsg, e);
        ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT, errMsg);
        return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(errorResponse).build();

      }
    }

    CommandBuilder command = CommandBuilder.For("get_executions");
    // Unlike the listing of instances, this command is scoped to one instance through its
    // "instance" argument.
    command.pass("instance", instanceId);
    CLIResponse response = CommandInvoker.getInstance().invoke(command);
    String outMsg = response.getOutput();
    String error = response.getError();
    int responsecode = response.getResponseCode();

    ObjectMapper mapper = new ObjectMapper();
    String jsonOutput = null;
  
      // A failed command is answered with the command's own response code and its raw error text,
      // not with a code and message map.
      if (!response.isSuccess())
      {
        return Response.status(responsecode).entity(error).build();
      }
      ExecutionCollection executionCollection = getExecutionList(outMsg, executionQureryCriteria, instanceId);
     
      // getExecutionList returns null when the command yields no executions. That becomes a 404
      // even though the instance passed the permission check.
      if(executionCollection == null) {
        
        Integer outCode = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
        String errorMsg = "Error No Instance Found";
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", outCode);
        mapForResponse.put("message", errorMsg);
        return Response.status(outCode).entity(mapForResponse).build();
      }
      if (response.isSuccess())
      {
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        jsonOutput = mapper.writeValueAsString(executionCollection);
        Integer outCode = 200;
        return Response.status(outCode).entity(jsonOutput).build();
      
      }

      return Response.status(responsecode).entity(error).build();
    
  }

  // Returns one execution of an instance, optionally with its runtime data. The execution list is
  // fetched first and searched by id; runtime data needs a second command keyed by the execution
  // id alone. Only include=runtimeData is accepted, and any other include value gets
  // INVALID_INPUT.
  @GET
  @Path("{deploymentProcedureInstanceId}/executions/{executionId}")
  public Response getExecution(@Context ContainerRequestContext context,
      @PathParam("deploymentProcedureInstanceId") String instanceId, @PathParam("executionId") String executionId,
      @QueryParam("include") String include) throws IOException, JsonParseException, JsonMappingException, Exception
  {
    
    MultivaluedMap<String, String> queryParameters = context.getUriInfo().getQueryParameters();

    ArrayList<String> existingQueryParams = new ArrayList<String>(Arrays.asList(new String[] {"include"}));
    if (queryParameters != null)
    {
      for (String param : queryParameters.keySet()) 
      {
        if (existingQueryParams.contains(param))
        {
          continue;
        }
        else
        {
          ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT,
              "Invalid Query Parameter");
          return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(errorResponse)
              .build();
        }
      }
    }
    
    
    
    
    // The command runs before the permission check, but its output is used only after the check
    // passes.
    CommandBuilder command = CommandBuilder.For("get_executions");
    command.pass("instance", instanceId);
    CLIResponse response = CommandInvoker.getInstance().invoke(command);
    String outMsg = response.getOutput();
    String error = response.getError();
    if (!PAFPrivilegeUtil.hasManageJobPermission(instanceId) && !PAFPrivilegeUtil.hasFullJobPermission(instanceId))
    {
      return instanceNotFoundResponse();
    }
    InstanceQueryCriteria icriteria = new InstanceQueryCriteria();
    icriteria.setId(executionId);
    // The private getExecution overload scans the parsed list for an item whose id equals
    // executionId, and returns null if none matches.
    ExecutionDetails execDetails = getExecution(outMsg, icriteria);
    ObjectMapper mapper = new ObjectMapper();
    String jsonOutput = null;
    if (execDetails != null)
    {

      if (response.isSuccess())
      {
        int outCode = RestApiConstants.RESP_CODE_SUCCESS;
        try
        {
          // If serialization fails, the failure is only logged, jsonOutput stays null, and the
          // response goes out with no body.
          jsonOutput = mapper.writeValueAsString(execDetails);
        }
        catch (JsonGenerationException | JsonMappingException e)
        {
          s_log.severe("Exception :" + e.getMessage());
        }
        catch (IOException e)
        {
          s_log.severe("Exception :" + e.getMessage());
        }
        if (include == null)
        {
          mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
          return Response.status(outCode).entity(jsonOutput).build();

        }
        else
        {
          // The match is case-sensitive, so include=RuntimeData is treated as invalid.
          String runtimeData = "runtimeData";
          if (runtimeData.equals(include))
          {
            // The get_runtime_data command takes only the execution id; the instance id has
            // already been checked by finding the execution in the instance's list.
            command = CommandBuilder.For("get_runtime_data");
            command.pass("exec", executionId);
            CLIResponse emcliResponse = CommandInvoker.getInstance().invoke(command);
            String outputMsg = emcliResponse.getOutput();
            String errorMsg = emcliResponse.getError();
            String jsonOutputMsg = null;
            int responsecode = response.getResponseCode();

            if (emcliResponse.isSuccess())
            {
              // populatejson turns the key=value runtime text into target lists and variables.
              InstanceData idata = populatejson(outputMsg);
              mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
              try
              {
                jsonOutputMsg = mapper.writeValueAsString(idata);
              }
              catch (Exception e)
              {
                s_log.severe("Exception occurred: " + e.getStackTrace());
              }
              responsecode = RestApiConstants.RESP_CODE_SUCCESS;
              String getExecutionOutput = "";
              // The runtime data is attached to the execution details, and the whole object is
              // serialized with NON_NULL. If that fails, the body is the empty string.
              execDetails.setRuntimeData(idata);
              try
              {
                getExecutionOutput = mapper.writeValueAsString(execDetails);
              }
              catch (JsonGenerationException | JsonMappingException e)
              {
                s_log.severe("Exception:" + e.getMessage());
              }
              catch (IOException e)
              {
                s_log.severe("Exception:" + e.getMessage());
              }
              return Response.status(responsecode).entity(getExecutionOutput).build();

            }
            else
            {
              Map<String, Object> mapForResponse = new HashMap<String, Object>();
              responsecode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
              mapForResponse.put("code", responsecode);
              mapForResponse.put("message", errorMsg);
              return Response.status(responsecode).entity(mapForResponse).build();
            }

          }
          else
          {
            ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT,
                "Invalid Query Parameter");
            return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(errorResponse)
                .build();

          }
        }
      }
      else
      {
        // Reached when the first get_executions call failed but its output still held the
        // execution; the error text goes back with a 500.
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        int responsecode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
        mapForResponse.put("code", responsecode);
        mapForResponse.put("message", error);
        return Response.status(responsecode).entity(mapForResponse).build();
      }
    }
    else
    {
      // Also covers an execution id that exists but belongs to another instance, since only this
      // instance's executions are searched.
      String msg = "Execution Id " + executionId + " not found";
      ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND, msg);
      return Response.status(RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND).entity(errorResponse).build();
    }
  }

  // Returns one instance, with include and exclude choosing among four shapes. No parameters gives
  // plain details. include=instanceData adds parsed instance data. include=statusDetails adds
  // parsed status. exclude=owner removes the owner field. instanceData is tested first, then
  // exclude=owner, then statusDetails. So include=statusDetails together with exclude=owner yields
  // details without owner and without status, and any other combination gets INVALID_INPUT.
  @GET
  @Path("{deploymentProcedureInstanceId}")
  public Response getDeploymentProcedureInstance(@Context ContainerRequestContext context, @PathParam("deploymentProcedureInstanceId") String instanceId,
      @QueryParam("include") String include, @QueryParam("exclude") String exclude)
  {
   
    MultivaluedMap<String, String> queryParameters = context.getUriInfo().getQueryParameters();

    ArrayList<String> existingQueryParams = new ArrayList<String>(Arrays.asList(new String[] {"include","exclude" }));
    if (queryParameters != null)
    {
      for (String param : queryParameters.keySet()) 
      {
        if (existingQueryParams.contains(param))
        {
          continue;
        }
        else
        {
          ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT,
              "Invalid Query Parameter");
          return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(errorResponse)
              .build();
        }
      }
    }
    
    boolean hasManagePriv = PAFPrivilegeUtil.hasManageJobPermission(instanceId);
    boolean hasFullPriv = PAFPrivilegeUtil.hasFullJobPermission(instanceId);
    if (!(hasManagePriv) && !(hasFullPriv))
    {
      int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
      String msg = "Error No Instance Found";
      Map<String, Object> mapForResponse = new HashMap<String, Object>();
      mapForResponse.put("code", code);
      mapForResponse.put("message", msg);
      return Response.status(code).entity(mapForResponse).build();
    }
    
    // The full instance list is fetched and searched by id. There is no single-instance lookup
    // command in this flow.
    CommandBuilder command = CommandBuilder.For("get_instances");
    CLIResponse response = CommandInvoker.getInstance().invoke(command);
    String outMsg = response.getOutput();
    String error = response.getError();
   
    String instanceData = "instanceData";
    String statusDetails = "statusDetails";
    String owner = "owner";
    InstanceQueryCriteria icriteria = new InstanceQueryCriteria();
    icriteria.setId(instanceId);
    // A null result, when the id is not in the list, falls through to the 404 at the end of the
    // method.
    DeploymentProcedureInstanceDetails instDetails = getInstance(outMsg, icriteria);
    ObjectMapper mapper = new ObjectMapper();
    String jsonOutput = null;
    if(instDetails!=null)
    {
    int outCode;
    if (response.isSuccess())
    {
      outCode = RestApiConstants.RESP_CODE_SUCCESS;
      try
      {
        // Serialized up front for the plain case, when neither include nor exclude is given.
        jsonOutput = mapper.writeValueAsString(instDetails);
      }
      catch (JsonGenerationException | JsonMappingException e)
      {
        s_log.severe("Exception occurred: " + e.getStackTrace());
      }
      catch (IOException e)
      {
        s_log.severe("Exception occurred: " + e.getStackTrace());
      }
      if (include == null && exclude == null)
      {
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        return Response.status(outCode).entity(jsonOutput).build();

      }
      else
      {
        if (instanceData.equals(include))
        {
          // The get_instance_data output is the same key=value text format that populatejson
          // parses for runtime data.
          CommandBuilder dataCommand = CommandBuilder.For("get_instance_data");
          dataCommand.pass("instance", instanceId);
          CLIResponse dataResponse = CommandInvoker.getInstance().invoke(dataCommand);
          String dataOutMsg = dataResponse.getOutput();
          String dataError = dataResponse.getError();
          String dataJsonOutput = null;
          int responsecode = response.getResponseCode();

          if (dataResponse.isSuccess())
          {
            InstanceData idata = populatejson(dataOutMsg);
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
            try
            {
              dataJsonOutput = mapper.writeValueAsString(idata);
            }
            catch (Exception e)
            {
              s_log.severe("Exception occurred: " + e.getStackTrace());
            }
            responsecode = RestApiConstants.RESP_CODE_SUCCESS;
            String getInstanceOutput = "";
            // The parsed data is attached to the found instance and serialized with NON_NULL. If
            // serialization fails, the body is the empty string.
            instDetails.setInstanceData(idata);
            try
            {
              getInstanceOutput = mapper.writeValueAsString(instDetails);
            }
            catch (JsonGenerationException | JsonMappingException e)
            {
              s_log.severe("Exception:" + e.getMessage());
            }
            catch (IOException e)
            {
              s_log.severe("Exception:" + e.getMessage());
            }
            return Response.status(responsecode).entity(getInstanceOutput).build();
          }
          else
          {
            Map<String, Object> mapForResponse = new HashMap<String, Object>();
            responsecode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
            mapForResponse.put("code", responsecode);
            mapForResponse.put("message", dataError);
            return Response.status(responsecode).entity(mapForResponse).build();
          }
        }
        else
        {
          // exclude is compared without regard to case, while include values are compared
          // case-sensitively.
          if (!(owner.equalsIgnoreCase(exclude)))
          {
            String jsonOut = "";
            if (statusDetails.equals(include))
            {
                // The three options are passed with a null value. The status text is then reshaped
                // by convertToJsonString so that Jackson can read it as StatusDetails.
                String nullValue = null;
              CommandBuilder statusCommand = CommandBuilder.For("get_instance_status");
              statusCommand.pass("instance", instanceId);
              statusCommand.pass("xml",nullValue);
              statusCommand.pass("details",nullValue);
              statusCommand.pass("showJobOutput",nullValue);
              CLIResponse statusResponse = CommandInvoker.getInstance().invoke(statusCommand);
              String statusOutMsg = statusResponse.getOutput();
              String jsonFormat = convertToJsonString(statusOutMsg);
              ObjectNode jsonObj = null;
              try
              {
                StatusDetails sdetails = new StatusDetails();
                try
                {
                 
                  // A parse failure is answered with a 500. The message is a generic one when the
                  // command succeeded, and the command's error text when it did not.
                  sdetails=(StatusDetails)mapper.readValue(jsonFormat, StatusDetails.class);
                  
                }
                catch(Exception e)
                {
                  s_log.severe("Exception :"+e.getMessage());
                  ErrorResponse statusErrorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
                      statusResponse.isSuccess() ? "Failed to read instance status details" : statusResponse.getError());
                  return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity(statusErrorResponse).build();
                }
                
                instDetails.setStatusDetails(sdetails); 
                String instOut = "";
                try
                {
                instOut = mapper.writeValueAsString(sdetails);
                }
                catch (JsonGenerationException | JsonMappingException e)
                {
                  s_log.severe("Exception :"+e.getMessage());
                }
                catch (IOException e)
                {
                  s_log.severe("Exception :"+e.getMessage());
                }
               
              }
              catch(Exception e)
              {
                s_log.severe("Exception:"+e.getMessage());
              }
              String statusError = statusResponse.getError();
              // The details object itself is the entity, so the JAX-RS JSON provider serializes it
              // rather than the mapper configured here.
              if (statusResponse.isSuccess())
              {
                int code = 200;
                ObjectMapper jmapper =new ObjectMapper();
                
                return Response.status(code).entity(instDetails).build();
               
               
              }
              else
              {
                
                return Response.status(500).entity(statusError).build();
              }
            }
            else
            {
            // Reached for any include value other than instanceData or statusDetails, including
            // none at all when exclude is something other than owner.
            Map<String, Object> mapForResponse = new HashMap<String, Object>();
                int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
                String message = "Invalid argument";
                mapForResponse.put("code", code);
                mapForResponse.put("message", message);
                return Response.status(code).entity(mapForResponse).build();
            }
          }
          else
          {
            // Owner is nulled on this object, and the fresh NON_NULL mapper then leaves the owner
            // property out of the JSON entirely.
            instDetails.setOwner(null); 
            if(instDetails!=null)
            {
              if (response.isSuccess())
              {
                 ObjectMapper newMapper = new ObjectMapper();
                 newMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
                 String output="";
                 try
                 {
                 output = newMapper.writeValueAsString(instDetails);
                 }
                 catch (JsonGenerationException | JsonMappingException e)
                 {
                   s_log.severe("Exception:"+e.getMessage());
                 }
                 catch (IOException e)
                 {
                   s_log.severe("Exception:"+e.getMessage());
                 }
                 int code = RestApiConstants.RESP_CODE_SUCCESS;
                 return Response.status(code).entity(output).build();
                 
              }
            }
            else
            {
              ErrorResponse errResponse=new ErrorResponse(RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND,
                  "Instance Id not found");
              
                return Response.status(RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND).entity(errResponse).build();
               
            
            }
          }
        }
      }
      
    }
    else
    {
    	  // Reached when the instance was found in the output but the command reported failure;
    	  // the error text is returned with a 500.
    	  outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
    	  error = response.getError();
    }
      return Response.status(outCode).entity(error).build();
    }
  
 // The only path that reaches here is an instance id missing from the command output.
 String msg = "Instance GUID " + instanceId + " not found";
 ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND, msg);
 return Response.status(RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND).entity(errorResponse).build();
}
  
  // Deletes an instance, or a narrower target chosen from an optional JSON body. With no body, the
  // whole instance is passed. With a body, an executionId that belongs to the instance is used
  // first. Otherwise a name and owner that match the instance are used. If neither applies, the
  // answer is a plain-text INVALID_INPUT. For example, an executionId from another instance, with
  // no name and owner, ends in "Invalid request body".
  @DELETE
  @Path("{deploymentProcedureInstanceId}")
  public Response deleteDeploymentProcedureInstance(@PathParam("deploymentProcedureInstanceId") String instanceId, Map<String,Object> requestParamMap)
  {
    boolean hasManagePriv = PAFPrivilegeUtil.hasManageJobPermission(instanceId);
    boolean hasFullPriv = PAFPrivilegeUtil.hasFullJobPermission(instanceId);
    if (!(hasManagePriv) && !(hasFullPriv))
    {
      int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
      String msg = "Error No Instance Found";
      Map<String, Object> mapForResponse = new HashMap<String, Object>();
      mapForResponse.put("code", code);
      mapForResponse.put("message", msg);
      return Response.status(code).entity(mapForResponse).build();
    }
    
    CommandBuilder command = CommandBuilder.For("delete_instance");

    if (requestParamMap == null)
    {
      command.pass("instance", instanceId);
    }
    else
    {
      // Unknown keys in the body are ignored here, since isValidJsonInput is not applied; only
      // these three values are read.
      String executionId = (String) requestParamMap.get("executionId");
      String name = (String) requestParamMap.get("name");
      String owner = (String) requestParamMap.get("owner");
      // isExecutionOfInstance runs its own get_executions command to confirm that the execution
      // belongs to this instance before it is passed on.
      if (executionId != null && isExecutionOfInstance(instanceId, executionId))
      {
        command.pass("exec", executionId);
      }
      else if (name != null && owner != null && isNamedInstance(instanceId, name, owner))
      {
        command.pass("name", name);
        command.pass("owner", owner);

      }
      else
      {
        int outcode = RestApiConstants.RESP_CODE_INVALID_INPUT;
        String msg = "Invalid request body";
        return Response.status(outcode).entity(msg).build();
      }

    }
    CLIResponse response = CommandInvoker.getInstance().invoke(command);
    String error = null;
    String outMsg1 = response.getOutput();
    String jsonOutput = null;
      
        if (response.isSuccess())
        {
          // Success returns the command's raw output with the DEL_SYNC status.
          int code = RestApiConstants.RESP_CODE_DEL_SYNC;
         return Response.status(code).entity(outMsg1).build();
        }
       
      int outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
      error = response.getError();
      return Response.status(outCode).entity(error).build();
    
  
  }

  

  // Reads an instance's executions from the command JSON, optionally sorts them by id, and cuts
  // out one page using the same offset arithmetic as getInstanceList. It returns null when the
  // list is missing or empty, which the caller turns into a 404. Example: 3 executions with limit
  // 2 give items 0 and 1 and a next offset of 2; that token then gives item 2 and a previous
  // offset of 0.
  private ExecutionCollection getExecutionList(String outMsg, InstanceQueryCriteria instanceCriteria, String instanceId)
      throws IOException, JsonParseException, JsonMappingException, Exception
  {
    ObjectMapper mapper = new ObjectMapper();

    ExecutionCollection executionCollection = new ExecutionCollection();
    try
    {
      // Any parse failure is logged and rethrown to the caller.
      executionCollection = mapper.readValue(outMsg, ExecutionCollection.class);
    }
    catch (Exception e1)
    {
      s_log.severe("Exception:"+e1.getMessage());
      throw e1;
    }
   

    
    ExecutionCollection finalExecutionCollection = new ExecutionCollection();
    List<ExecutionDetails> executionDetails = new ArrayList<ExecutionDetails>();
    List<ExecutionDetails> worklist = new ArrayList<ExecutionDetails>();
    executionDetails = executionCollection.getItems();
    worklist = executionCollection.getItems();
    if (executionDetails != null && executionDetails.size() > 0)
    {
      int limit = instanceCriteria.getLimit();
      String sort = instanceCriteria.getSortBy();
      if ("asc".equalsIgnoreCase(sort))
      {
        
          // Ids are compared as strings, so "10" sorts before "9". The sort reorders the parsed
          // list in place, because worklist and executionDetails refer to the same list.
          Collections.sort(worklist, Comparator.comparing(ExecutionDetails::getId));
      }
      else if ("desc".equalsIgnoreCase(sort))
      {
        Collections.sort(worklist, Comparator.comparing(ExecutionDetails::getId).reversed()); 
      }
      
      List<ExecutionDetails> finallist = new ArrayList<ExecutionDetails>();
      // As in the instance listing, only the local limit is clamped; the copies used for tokens
      // keep the requested limit.
      if (limit >= worklist.size())
      {
        limit = worklist.size();
      }
      Integer offset = instanceCriteria.getOffSet();
      offset = offset != null ? offset : 0;

      Integer nextOffSet = null;
      Integer prevOffSet = null;
      int totalSize = worklist.size();
      if (totalSize > (offset + limit))
      {
        nextOffSet = offset + limit;
      }
      if (0 <= (offset - limit))
      {
        prevOffSet = offset - limit;
      }
      if (totalSize > 0)
      {

        int startIndx = (int) offset;
        int endIndx = offset + limit - 1;
        endIndx = endIndx > (totalSize - 1) ? totalSize - 1 : endIndx;

        for (int i = startIndx; i <= endIndx; i++)
        {
          finallist.add(worklist.get(i));

        }
      }
      String prevPageToken = null;
      String nextPageToken = null;
      String currentPageToken = null;

      if (prevOffSet != null)
      {
        InstanceQueryCriteria instanceQueryCriteriaForPrev = instanceCriteria.copy();
        instanceQueryCriteriaForPrev.setOffSet(prevOffSet);
        prevPageToken = RestUtil.getPrevPageToken(null, instanceQueryCriteriaForPrev);
      }

      if (nextOffSet != null)
      {
        InstanceQueryCriteria instanceQueryCriteriaForNext = instanceCriteria.copy();
        instanceQueryCriteriaForNext.setOffSet(nextOffSet);
        nextPageToken = RestUtil.getNextPageToken(null, instanceQueryCriteriaForNext);
      }

      currentPageToken = RestUtil.getCurrentPageToken(instanceCriteria);

      // The links point at this instance's executions sub-resource rather than the instance
      // collection.
      String currentPageUrl = UriBuilder.fromPath("/em/api").path(InstanceController.class).toString() + "/"
          + instanceId + "/executions";
      Map<String, Link> linkMap = RestUtil.getLinks(prevPageToken, nextPageToken, currentPageToken, currentPageUrl);
      finalExecutionCollection.setCount(finallist != null ? finallist.size() : 0);
      finalExecutionCollection.setLinks(linkMap);
      finalExecutionCollection.setItems(finallist);
      return finalExecutionCollection;

    }
    else
    {
     
      return null;
    }
  }

  // rescheduleInstance
  @POST
  @Path("{deploymentProcedureInstanceId}/actions/reschedule")
  @Consumes({"application/json"})
  @Produces({ "application/json" })
  public Response RescheduleDeploymentProcedureInstance(@PathParam("deploymentProcedureInstanceId") String instanceId ,Schedule schedule)
  {
      // Reschedules an instance from a Schedule body by building one schedule string for the
      // reschedule_instance command. The string is the start part, then the end part, then the
      // grace period, then the recurrence text. A null body is answered by the shared error at the
      // end of the method. A body with no start, end, recurrence and a grace period of 0 sends an
      // empty schedule, and on success the reply says it defaults to immediate.
      Integer outCode=null;
      String outMsg=null;
      String toStart;
      String toEnd;
    
      if(schedule==null)
      {
        outCode=RestApiConstants.RESP_CODE_INVALID_INPUT;
        outMsg="Error No Input Found";
      }
      else
      {
       
        boolean hasManagePriv = PAFPrivilegeUtil.hasManageJobPermission(instanceId);
        boolean hasFullPriv = PAFPrivilegeUtil.hasFullJobPermission(instanceId);
        if (!(hasManagePriv) && !(hasFullPriv))
        {
          int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
          String msg = "Error No Instance Found";
          Map<String, Object> mapForResponse = new HashMap<String, Object>();
          mapForResponse.put("code", code);
          mapForResponse.put("message", msg);
          return Response.status(code).entity(mapForResponse).build();
        }
        
        
       
        CommandBuilder command = CommandBuilder.For("reschedule_instance");
        String schedulevalue="";
          String timeToStart = null;
          String timeToEnd = null;
          String recurring = null;
          Boolean  isTargetZoneUsed = null;
          int startGracePeriod = 0;
          // The body is known to be non-null on this path, so this check always holds.
          if (schedule != null)
          {
            timeToStart = schedule.getTimeToStart();
            timeToEnd = schedule.getTimeToEnd();
            recurring = schedule.getRecurring();
            isTargetZoneUsed = schedule.isIsTargetZoneUsed();
            startGracePeriod = schedule.getStartGracePeriodInMinutes();

          
            int startDateIndex = 0;
            int startTimeIndex = 0;
            String startDate = "";
            String startTime = "";
            String tz = "";

            toStart = "";

            int endDateIndex = 0;
            int endTimeIndex = 0;
            String endDate = "";
            String endTime = "";
            String endtz = "";
            toEnd = "";

            String gracePeriod = "";
           if (timeToStart == null && timeToEnd==null && recurring==null && startGracePeriod==0)
            {
              
              schedulevalue = "";
              
            }
           else
           {
             if (timeToStart != null)
             {
              // When the target zone is not used, the start must carry an explicit zone after 'Z'.
              // The text before 'T' is the date, the text between 'T' and 'Z' is the time, and the
              // rest is the zone. Example: "<date>T<time>Z<zone>" becomes "start_time:<date>
              // <time>;tz:<zone>;".
              if (isTargetZoneUsed == false)
              {
                
                startDateIndex = timeToStart.indexOf((int) 'T');
                startTimeIndex = timeToStart.indexOf((int) 'Z');
                // A start without 'Z' in this mode is rejected at once, without running the
                // command.
                if (startTimeIndex < 0)
                {
                 
                  outMsg="isTargetZoneUsed value should be true";
                  outCode=RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
                  ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT, outMsg);
                  return Response.status(outCode).entity(errorResponse).build();
                }
                startDate = timeToStart.substring(0, startDateIndex);
                startTime = timeToStart.substring(startDateIndex + 1, startTimeIndex);
                tz = timeToStart.substring(startTimeIndex + 1);

                toStart = "start_time:" + startDate + " " + startTime + ";tz:" + tz + ";";
              }
              else
              {
               
                // With the target zone in use, the start must not name a zone. "<date>T<time>"
                // becomes "start_time:<date> <time>;tz:;", leaving the zone empty.
                startTimeIndex = timeToStart.indexOf((int) 'Z');
                if (startTimeIndex >= 0)
                {
                 
                  outMsg="IsTargetZoneUsed value should be false ";
                  outCode=RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
                  ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR,
                      outMsg);
                  return Response.status(outCode).entity(errorResponse).build();
                
                }
                startDateIndex = timeToStart.indexOf((int) 'T');
                startDate = timeToStart.substring(0, startDateIndex);
                startTime = timeToStart.substring(startDateIndex + 1);

                toStart = "start_time:" + startDate + " " + startTime + ";tz:;";
               
              }
            }
            else
            {
            
              toStart = "";
            }

            if (timeToEnd != null)
            {
              // The end time follows the same rules as the start, with an end_time prefix. It is
              // rejected with status 400 in either mode when the 'Z' rule is broken.
              if (isTargetZoneUsed == false)
              {
                endDateIndex = timeToEnd.indexOf((int) 'T');
                endTimeIndex = timeToEnd.indexOf((int) 'Z');
                if (endTimeIndex < 0)
                {
                  outMsg="Bad Request";
                  outCode=400;
                  ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT,
                      outMsg);
                  return Response.status(outCode).entity(errorResponse).build();
               
                }
                endDate = timeToEnd.substring(0, endDateIndex);
                endTime = timeToEnd.substring(endDateIndex + 1, endTimeIndex);
                endtz = timeToEnd.substring(endTimeIndex + 1);
                toEnd = "end_time:" + endDate + " " + endTime + ";tz:" + endtz + ";";
              }
              else
              {
                endTimeIndex = timeToEnd.indexOf((int) 'Z');
                if (endTimeIndex >= 0)
                {
                  outMsg="Bad Request";
                  outCode=400;
                  ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT,
                      outMsg);
                  return Response.status(outCode).entity(errorResponse).build();
                 
                }
                endDateIndex = timeToEnd.indexOf((int) 'T');
                endDate = timeToEnd.substring(0, endDateIndex);
                endTime = timeToEnd.substring(endDateIndex + 1);

                toEnd = "end_time:" + endDate + " " + endTime + ";tz:;";
              }
            }
            else
            {
             toEnd="";
            }

            if (recurring == null)
            {
              // A missing recurrence becomes a single space. A schedule with only a start
              // therefore ends as "...;tz:<zone>; ".
              recurring = " ";
          
            }
            // A grace period of 0 is treated as absent. Any other value adds "grace_period:<n>;",
            // for example "grace_period:15;".
            if (startGracePeriod == 0)
            {
              gracePeriod = "";
             
            }
            else
            {

              gracePeriod = "grace_period:" + startGracePeriod + ";";
             
            }
            schedulevalue = toStart + toEnd + gracePeriod + recurring;
           }
          }
          // Every validation failure on this path has already returned, so outMsg is still null
          // here unless the body itself was null.
          if(outMsg==null)
          {
          command.pass("instance",instanceId);
          command.pass("schedule", schedulevalue);  
          CLIResponse response = CommandInvoker.getInstance().invoke(command);
          outMsg = response.getOutput();
          // The fixed text replaces the command output only for an empty schedule; on failure, the
          // else branch overwrites it with the error text.
          if (schedulevalue.equals(""))
          {
            outMsg="Schedule not specified, defaults to immediate.The instance was rescheduled successfully";
          }
          if (response.isSuccess())
          {
            outCode = RestApiConstants.RESP_CODE_SUCCESS;
            String outputMsg = outMsg;
            Map<String, Object> mapForResponse = new HashMap<String, Object>();
            mapForResponse.put("code", outCode);
            mapForResponse.put("message", outputMsg);

            return Response.status(outCode).entity(mapForResponse).build();
          }
          else
          {
            outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
            outMsg = response.getError();
            Map<String, Object> mapForResponse = new HashMap<String, Object>();
            mapForResponse.put("code", outCode);
            mapForResponse.put("message", outMsg);
            return Response.status(outCode).entity(mapForResponse).build();
          }
          }
          }
        // Reached only for a null body, so this answers INVALID_INPUT with "Error No Input Found".
        ErrorResponse errorResponse = new ErrorResponse(outCode, outMsg);
        return Response.status(outCode).entity(errorResponse).build();
        
      }
      
  

  // Stops either a whole instance or one execution named by an optional executionId. The body may
  // contain only that key. Permission is checked next, then whether the execution belongs to the
  // instance. On success, the answer uses DEL_SYNC, a Location header pointing at the execution or
  // the executions collection, and the command output as the message.
  @POST
  @Path("{deploymentProcedureInstanceId}/actions/stop")
  public Response stopDeploymentProcedureInstance(@PathParam("deploymentProcedureInstanceId") String instanceId,
      Map<String, Object> requestParamMap)
  {
    String executionId = null;
    String[] validFields = {"executionId"};
    if (requestParamMap != null)
    {   
      executionId = (String) requestParamMap.get("executionId");
      if (!isValidJsonInput(requestParamMap, validFields))
      {
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", RestApiConstants.RESP_CODE_INVALID_INPUT);
        mapForResponse.put("message", "Invalid fields");
        return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(mapForResponse).build();
      }
   
    }
    // The location is built before any check. While executionId is null it ends in "null", but
    // that value is replaced below before it can be returned.
    String executionLocationUrl = Paths.get(
        UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(),(instanceId + "/executions/" + executionId)).toString();
    
    boolean hasManagePriv = PAFPrivilegeUtil.hasManageJobPermission(instanceId);
    boolean hasFullPriv = PAFPrivilegeUtil.hasFullJobPermission(instanceId);
    if (!(hasManagePriv) && !(hasFullPriv))
    {
      int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
      String msg = "Error No Instance Found";
      Map<String, Object> mapForResponse = new HashMap<String, Object>();
      mapForResponse.put("code", code);
      mapForResponse.put("message", msg);
      return Response.status(code).entity(mapForResponse).build();
    }
    
    CommandBuilder command = CommandBuilder.For("stop_instance");
    if (executionId == null)
    {
      executionLocationUrl = Paths.get(UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(), instanceId + "/executions").toString();
    }
    else if (!isExecutionOfInstance(instanceId, executionId))
    {
      return instanceNotFoundResponse();
    }

    // requestParamMap null implies executionId null, so this condition reduces to whether an
    // execution id was given.
    if (requestParamMap == null || executionId == null)
    {
      command.pass("instance", instanceId);
    }
    else
    {
      command.pass("exec", executionId);
    }
    CLIResponse response = CommandInvoker.getInstance().invoke(command);
    String outMsg = response.getOutput();
      int outCode;
      if (response.isSuccess())
      {
        outCode = RestApiConstants.RESP_CODE_DEL_SYNC;
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", outCode);
        mapForResponse.put("message", outMsg);
        return Response.status(outCode).header("Location", executionLocationUrl).entity(mapForResponse).build();

      }
      else
      {
        outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
        outMsg=response.getError();
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", outCode);
        mapForResponse.put("message", outMsg);
        return Response.status(outCode).entity(mapForResponse).build();
      }
    

  }

  // Same flow as stop, but it runs resume_instance, answers with RESP_CODE_ASYNC, and uses the
  // fixed resume message instead of the command output.
  @POST
  @Path("{deploymentProcedureInstanceId}/actions/resume")
  public Response resumeDeploymentProcedureInstance(@PathParam("deploymentProcedureInstanceId") String instanceId,
      Map<String, Object> requestParamMap)
  {
    String executionId = null;
    String[] validFields = {"executionId"};
    if (requestParamMap != null)
    {
      executionId = (String) requestParamMap.get("executionId");
      
      if (!isValidJsonInput(requestParamMap, validFields))
      {
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", RestApiConstants.RESP_CODE_INVALID_INPUT);
        mapForResponse.put("message", "Invalid fields");
        return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(mapForResponse).build();
      }
      
    }
    String executionLocationUrl = Paths.get(
        UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(),(instanceId + "/executions/" + executionId)).toString();
    
    boolean hasManagePriv = PAFPrivilegeUtil.hasManageJobPermission(instanceId);
    boolean hasFullPriv = PAFPrivilegeUtil.hasFullJobPermission(instanceId);
    if (!(hasManagePriv) && !(hasFullPriv))
    {
      int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
      String msg = "Error No Instance Found";
      Map<String, Object> mapForResponse = new HashMap<String, Object>();
      mapForResponse.put("code", code);
      mapForResponse.put("message", msg);
      return Response.status(code).entity(mapForResponse).build();
    }
    
    // An executionId that does not belong to this instance gets the shared 404, without running
    // the resume command.
    CommandBuilder command = CommandBuilder.For("resume_instance");
    if (executionId == null)
    {
      executionLocationUrl = Paths.get(UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(), instanceId + "/executions").toString();
    }
    else if (!isExecutionOfInstance(instanceId, executionId))
    {
      return instanceNotFoundResponse();
    }

    if (requestParamMap == null || executionId == null)
    {
      command.pass("instance", instanceId);
    }
    else
    {
      command.pass("exec", executionId);
    }
    CLIResponse response = CommandInvoker.getInstance().invoke(command);
    String outMsg = response.getOutput();
    
      int outCode;
      if (response.isSuccess())
      {
        outCode = RestApiConstants.RESP_CODE_ASYNC;
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", outCode);
        mapForResponse.put("message", RESUME_SUCCESS_MSG);
        return Response.status(outCode).header("Location", executionLocationUrl).entity(mapForResponse).build();

      }
      else
      {
        outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
        outMsg=response.getError();
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", outCode);
        mapForResponse.put("message", outMsg);
        return Response.status(outCode).entity(mapForResponse).build();
      }
   

  }

  // Same flow as stop, running suspend_instance. Success returns DEL_SYNC, the Location header and
  // the command output.
  @POST
  @Path("{deploymentProcedureInstanceId}/actions/suspend")
  public Response suspendDeploymentProcedureInstance(@PathParam("deploymentProcedureInstanceId") String instanceId,
      Map<String, Object> requestParamMap)
  {
    String executionId = null;
    String[] validFields = {"executionId"};
    if (requestParamMap != null)
    {
      executionId = (String) requestParamMap.get("executionId");
      
      if (!isValidJsonInput(requestParamMap, validFields))
      {
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", RestApiConstants.RESP_CODE_INVALID_INPUT);
        mapForResponse.put("message", "Invalid fields");
        return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(mapForResponse).build();
      }
    
    }
      String executionLocationUrl = Paths.get(
          UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(),(instanceId + "/executions/" + executionId)).toString();
      
      boolean hasManagePriv = PAFPrivilegeUtil.hasManageJobPermission(instanceId);
      boolean hasFullPriv = PAFPrivilegeUtil.hasFullJobPermission(instanceId);
      if (!(hasManagePriv) && !(hasFullPriv))
      {
        int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
        String msg = "Error No Instance Found";
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", code);
        mapForResponse.put("message", msg);
        return Response.status(code).entity(mapForResponse).build();
      }

    // An executionId outside this instance is rejected before the command runs, as in stop and
    // resume.
    CommandBuilder command = CommandBuilder.For("suspend_instance");
    if (executionId == null)
    {
      executionLocationUrl = Paths.get(UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(), instanceId + "/executions").toString();
    }
    else if (!isExecutionOfInstance(instanceId, executionId))
    {
      return instanceNotFoundResponse();
    }

    if (requestParamMap == null || executionId == null)
    {
      command.pass("instance", instanceId);
    }
    else
    {
      command.pass("exec", executionId);
    }
    CLIResponse response = CommandInvoker.getInstance().invoke(command);
    String outMsg = response.getOutput();
     
      int outCode;
      if (response.isSuccess())
      {
        outCode = RestApiConstants.RESP_CODE_DEL_SYNC;
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", outCode);
        mapForResponse.put("message", outMsg);
        return Response.status(outCode).header("Location", executionLocationUrl).entity(mapForResponse).build();

      }
      else
      {
        outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
        outMsg=response.getError();
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", outCode);
        mapForResponse.put("message", outMsg);
        return Response.status(outCode).entity(mapForResponse).build();
      }
   
  }

  // Ignores a failed step, named by the required stateId, in an instance or in one of its
  // executions. A missing stateId or an empty instance id gets INVALID_INPUT "Invalid StateId"
  // before any permission check. The stateId is passed to the command as stateguid, and success
  // answers with RESP_CODE_ASYNC and the command output.
  @POST
  @Path("{deploymentProcedureInstanceId}/actions/ignore")
  public Response ignoreDeploymentProcedureInstance(@PathParam("deploymentProcedureInstanceId") String instanceId,
      Map<String, Object> requestParamMap)
  {
    String executionId = null;
    String stateId = null;
    String[] validFields = {"executionId", "stateId"};
    if (requestParamMap != null)
    {
      executionId = (String) requestParamMap.get("executionId");
      
      stateId = (String) requestParamMap.get("stateId");
     
      if (!isValidJsonInput(requestParamMap, validFields))
      {
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", RestApiConstants.RESP_CODE_INVALID_INPUT);
        mapForResponse.put("message", "Invalid fields");
        return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(mapForResponse).build();
      }
   
    }
    String executionLocationUrl = Paths.get(
        UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(),(instanceId + "/executions/" + executionId)).toString();
    
    // Both conditions are needed; an empty instance id with a valid stateId still gets the
    // "Invalid StateId" message.
    if(!instanceId.equals("") && stateId != null) {
      
      boolean hasManagePriv = PAFPrivilegeUtil.hasManageJobPermission(instanceId);
      boolean hasFullPriv = PAFPrivilegeUtil.hasFullJobPermission(instanceId);
      if (!(hasManagePriv) && !(hasFullPriv))
      {
        int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
        String msg = "Error No Instance Found";
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", code);
        mapForResponse.put("message", msg);
        return Response.status(code).entity(mapForResponse).build();
      }
      
        CommandBuilder command = CommandBuilder.For("ignore_instance");
        if (executionId == null)
        {
          executionLocationUrl = Paths.get(UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(), instanceId + "/executions").toString();
        }
        else if (!isExecutionOfInstance(instanceId, executionId))
        {
          return instanceNotFoundResponse();
        }

        if (requestParamMap == null || executionId == null)
        {
          command.pass("instance", instanceId);
        }
        else
        {
          command.pass("exec", executionId);
        }
        // The state id is added after the instance or exec target, whichever of the two was chosen
        // above.
        command.pass("stateguid", stateId);
        
        CLIResponse response = CommandInvoker.getInstance().invoke(command);
        String outMsg = response.getOutput();
       
          int outCode;
          if (response.isSuccess())
          {
            outCode= RestApiConstants.RESP_CODE_ASYNC;
            Map<String, Object> mapForResponse = new HashMap<String, Object>();
            mapForResponse.put("code", outCode);
            mapForResponse.put("message", outMsg);
            return Response.status(outCode).header("Location", executionLocationUrl).entity(mapForResponse).build();
          }
          else
          {
            outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
            outMsg=response.getError();
            Map<String, Object> mapForResponse = new HashMap<String, Object>();
            mapForResponse.put("code", outCode);
            mapForResponse.put("message", outMsg);
            return Response.status(outCode).entity(mapForResponse).build();
          }
    
    }
      else
      {
        int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
        String msg = "Invalid StateId";
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", code);
        mapForResponse.put("message", msg);
        return Response.status(code).entity(mapForResponse).build();
      }

  }

  // Confirms a manual step, with the same rules as ignore: stateId is required, the execution must
  // belong to the instance, and success answers with RESP_CODE_ASYNC and the command output.
  @POST
  @Path("{deploymentProcedureInstanceId}/actions/confirm")
  public Response confirmDeploymentProcedureInstance(@PathParam("deploymentProcedureInstanceId") String instanceId,
      Map<String, Object> requestParamMap)
  {
    String executionId = null;
    String stateId = null;
    String[] validFields = {"executionId", "stateId"};
    if (requestParamMap != null)
    {
      executionId = (String) requestParamMap.get("executionId");
      
      stateId = (String) requestParamMap.get("stateId");
      
      if (!isValidJsonInput(requestParamMap, validFields))
      {
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", RestApiConstants.RESP_CODE_INVALID_INPUT);
        mapForResponse.put("message", "Invalid fields");
        return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(mapForResponse).build();
      }
 
    }
    String executionLocationUrl = Paths.get(
        UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(),(instanceId + "/executions/" + executionId)).toString();
    // A missing stateId or an empty instance id skips the permission check and the command, and
    // ends in "Invalid StateId".
    if(!instanceId.equals("") && stateId != null) {

    
    
    boolean hasManagePriv = PAFPrivilegeUtil.hasManageJobPermission(instanceId);
    boolean hasFullPriv = PAFPrivilegeUtil.hasFullJobPermission(instanceId);
    if (!(hasManagePriv) && !(hasFullPriv))
    {
      int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
      String msg = "Error No Instance Found";
      Map<String, Object> mapForResponse = new HashMap<String, Object>();
      mapForResponse.put("code", code);
      mapForResponse.put("message", msg);
      return Response.status(code).entity(mapForResponse).build();
    }
    
      CommandBuilder command = CommandBuilder.For("confirm_instance");
      if (executionId == null)
      {
        executionLocationUrl = Paths.get(UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(), instanceId + "/executions").toString();
      }
      else if (!isExecutionOfInstance(instanceId, executionId))
      {
        return instanceNotFoundResponse();
      }

      if (requestParamMap == null || executionId == null)
      {
        command.pass("instance", instanceId);
      }
      else
      {
        command.pass("exec", executionId);
      }
      
     
      
        command.pass("stateguid", stateId);
      
      CLIResponse response = CommandInvoker.getInstance().invoke(command);
      String outMsg = response.getOutput();
     
        int outCode;
        if (response.isSuccess())
        {
          outCode=RestApiConstants.RESP_CODE_ASYNC;
          Map<String, Object> mapForResponse = new HashMap<String, Object>();
          mapForResponse.put("code", outCode);
          mapForResponse.put("message", outMsg);
          return Response.status(outCode).header("Location", executionLocationUrl).entity(mapForResponse).build();
        }
        else
        {
          outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
          outMsg=response.getError();
          Map<String, Object> mapForResponse = new HashMap<String, Object>();
          mapForResponse.put("code", outCode);
          mapForResponse.put("message", outMsg);
          return Response.status(outCode).entity(mapForResponse).build();
        }
     }
    
     else
      {
        int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
        String msg = "Invalid StateId";
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", code);
        mapForResponse.put("message", msg);
        return Response.status(code).entity(mapForResponse).build();
      }
  }

  // Retries failed steps of an instance or one of its executions. Unlike ignore and confirm,
  // stateId is optional here and is passed only when present. Success answers with RESP_CODE_ASYNC
  // and the fixed retry message.
  @POST
  @Path("{deploymentProcedureInstanceId}/actions/retry")
  public Response retryDeploymentProcedureInstance(@PathParam("deploymentProcedureInstanceId") String instanceId,
      Map<String, Object> requestParamMap)
  {
    String executionId = null;
    String stateId = null;
    String[] validFields = {"executionId", "stateId"};
    if (requestParamMap != null)
    {
      executionId = (String) requestParamMap.get("executionId");
      
      stateId = (String) requestParamMap.get("stateId");
      
      if (!isValidJsonInput(requestParamMap, validFields))
      {
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", RestApiConstants.RESP_CODE_INVALID_INPUT);
        mapForResponse.put("message", "Invalid fields");
        return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(mapForResponse).build();
      }
    
    }
    String executionLocationUrl = Paths.get(
        UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(),(instanceId + "/executions/" + executionId)).toString();

    boolean hasManagePriv = PAFPrivilegeUtil.hasManageJobPermission(instanceId);
    boolean hasFullPriv = PAFPrivilegeUtil.hasFullJobPermission(instanceId);
    if (!(hasManagePriv) && !(hasFullPriv))
    {
      int code = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
      String msg = "Error No Instance Found";
      Map<String, Object> mapForResponse = new HashMap<String, Object>();
      mapForResponse.put("code", code);
      mapForResponse.put("message", msg);
      return Response.status(code).entity(mapForResponse).build();
    }
    
      CommandBuilder command = CommandBuilder.For("retry_instance");
      if (executionId == null)
      {
        executionLocationUrl = Paths.get(UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(), instanceId + "/executions").toString();
      }
      else if (!isExecutionOfInstance(instanceId, executionId))
      {
        return instanceNotFoundResponse();
      }

      if (requestParamMap == null || executionId == null)
      {
        command.pass("instance", instanceId);
      }
      else
      {
        command.pass("exec", executionId);
      }
     
      // Without a stateId, the command receives only the instance or exec target.
      if(stateId!=null)
      {
        command.pass("stateguid", stateId);
      }
      CLIResponse response = CommandInvoker.getInstance().invoke(command);
      String outMsg = response.getOutput();
      
        int outCode;
        if (response.isSuccess())
        {
          outCode= RestApiConstants.RESP_CODE_ASYNC;
          Map<String, Object> mapForResponse = new HashMap<String, Object>();
          mapForResponse.put("code", outCode);
          mapForResponse.put("message", RETRY_SUCCESS_MSG);
          return Response.status(outCode).header("Location", executionLocationUrl).entity(mapForResponse).build();
        }
        else
        {
          outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
          outMsg=response.getError();
          Map<String, Object> mapForResponse = new HashMap<String, Object>();
          mapForResponse.put("code", outCode);
          mapForResponse.put("message", outMsg);
          return Response.status(outCode).entity(mapForResponse).build();
        }
    
  }

  // Retries a step with new arguments. A stateId is required, and the arguments string is
  // optional. The permission check and the execution-membership check are combined into one 404.
  // On failure, an error text that contains the repository's not-found sentence for the id sent
  // gives a 404, and any other error gives a 500.
  @POST
  @Path("{deploymentProcedureInstanceId}/actions/updateAndRetryStep")
  public Response updateAndRetryStep(@PathParam("deploymentProcedureInstanceId") String instanceId,
      Map<String, Object> requestParamMap)
  {
    String executionId = null;
    String stateId = null;
    String arguments = null;
    String[] validFields = {"executionId", "stateId", "arguments"};
    if (requestParamMap != null)
    {
      executionId = (String) requestParamMap.get("executionId");
      
      stateId = (String) requestParamMap.get("stateId");
      
      arguments = (String) requestParamMap.get("arguments");
      
      if (!isValidJsonInput(requestParamMap, validFields))
      {
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", RestApiConstants.RESP_CODE_INVALID_INPUT);
        mapForResponse.put("message", "Invalid fields");
        return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(mapForResponse).build();
      }
    
    }
    String executionLocationUrl = Paths.get(
        UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(),(instanceId + "/executions/" + executionId)).toString();

    if(!instanceId.equals("") && stateId != null) {
    
       CommandBuilder command = CommandBuilder.For("update_and_retry_step");
      // The execution is checked only when an id was given; a wrong id returns the same 404 as a
      // missing permission.
      if ((!PAFPrivilegeUtil.hasManageJobPermission(instanceId) && !PAFPrivilegeUtil.hasFullJobPermission(instanceId))
          || (executionId != null && !isExecutionOfInstance(instanceId, executionId)))
      {
        return instanceNotFoundResponse();
      }
      if (executionId == null)
      {
        executionLocationUrl = Paths.get(UriBuilder.fromPath("/em/api").path(InstanceController.class).toString(), instanceId + "/executions").toString();
      }

      String instanceExecNotFoundMsg = "";
        
      if (requestParamMap == null || executionId == null)
      {
        command.pass("instance", instanceId);
        // The expected not-found sentence is built with the same id that is sent, instance or
        // execution. Example: exec id E gives "Instance or Execution with GUID=E is not found...",
        // which is later searched for inside the error text.
        instanceExecNotFoundMsg = MessageFormat.format("Instance or Execution with GUID={0} is not found in the repository. Please make sure the value is correct and try again.", instanceId);
      }
      else
      {
        command.pass("exec", executionId);
        instanceExecNotFoundMsg = MessageFormat.format("Instance or Execution with GUID={0} is not found in the repository. Please make sure the value is correct and try again.", executionId);
      }
      command.pass("stateguid", stateId);
      if (arguments != null)
      {      
        // The arguments value is passed on as given, with no parsing or validation here.
        command.pass("args",arguments);
      }

      CLIResponse response = CommandInvoker.getInstance().invoke(command);
      String outMsg = response.getOutput();
      String errMsg = response.getError();
        
        int outCode;
        if (response.isSuccess())
        {
          outCode = RestApiConstants.RESP_CODE_ASYNC;
          Map<String, Object> mapForResponse = new HashMap<String, Object>();
          mapForResponse.put("code", outCode);
          mapForResponse.put("message", UPDATE_AND_RETRY_SUCCESS_MSG);
          return Response.status(outCode).header("Location", executionLocationUrl).entity(mapForResponse).build();
        }
        else
        {
          // The match is a substring test, so the sentence must agree word for word with the
          // command's error text to turn a failure into a 404.
          if (errMsg.contains(instanceExecNotFoundMsg))
          {
            outCode = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
            outMsg = "Error No Instance Found";
            
            Map<String, Object> mapForResponse = new HashMap<String, Object>();
            mapForResponse.put("code", outCode);
            mapForResponse.put("message", outMsg);
            return Response.status(outCode).entity(mapForResponse).build();
          }
          else
          {
            outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
            outMsg = response.getError();
            Map<String, Object> mapForResponse = new HashMap<String, Object>();
            mapForResponse.put("code", outCode);
            mapForResponse.put("message", outMsg);
            return Response.status(outCode).entity(mapForResponse).build();
          }
        }

      
     }
     else
      {
        int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", code);
        mapForResponse.put("message", "Invalid StateId");
        return Response.status(code).entity(mapForResponse).build();
      }
  }
  
  // Fetches the arguments of a step that can be retried, returning the command's raw output with
  // SUCCESS. stateId is optional. The instance id must not be empty, or the answer is
  // INVALID_INPUT "Invalid Input". Errors are mapped to 404 or 500 with the same not-found
  // sentence test as updateAndRetryStep.
  @POST
  @Path("{deploymentProcedureInstanceId}/actions/getRetryArguments")
  public Response getRetryArguments(@PathParam("deploymentProcedureInstanceId") String instanceId,
      Map<String, Object> requestParamMap)
  {
    String executionId = null;
    String stateId = null;
    String[] validFields = {"executionId", "stateId"};
    if (requestParamMap != null)
    {
      executionId = (String) requestParamMap.get("executionId");
      
      stateId = (String) requestParamMap.get("stateId");
      
      if (!isValidJsonInput(requestParamMap, validFields))
      {
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", RestApiConstants.RESP_CODE_INVALID_INPUT);
        mapForResponse.put("message", "Invalid fields");
        return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(mapForResponse).build();
      }
     
    }
    if(!instanceId.equals("")) {
    // The command is built before the permission and membership check, but it runs only if that
    // check passes.
    CommandBuilder command = CommandBuilder.For("get_retry_arguments");
    if ((!PAFPrivilegeUtil.hasManageJobPermission(instanceId) && !PAFPrivilegeUtil.hasFullJobPermission(instanceId))
        || (executionId != null && !isExecutionOfInstance(instanceId, executionId)))
    {
      return instanceNotFoundResponse();
    }
    String instanceExecNotFoundMsg = "";
    if (requestParamMap == null || executionId == null)
    {
      command.pass("instance", instanceId);
      instanceExecNotFoundMsg = MessageFormat.format("Instance or Execution with GUID={0} is not found in the repository. Please make sure the value is correct and try again.", instanceId);
    }
    else
    {
      command.pass("exec", executionId);
      instanceExecNotFoundMsg = MessageFormat.format("Instance or Execution with GUID={0} is not found in the repository. Please make sure the value is correct and try again.", executionId);
    }
    // Without a stateId, the command gets only the instance or exec target.
    if (stateId != null)
    {
      command.pass("stateguid", stateId);
    }
    CLIResponse response = CommandInvoker.getInstance().invoke(command);
    String outMsg = response.getOutput();
    String errMsg = response.getError();
      
      int outCode;
      if (response.isSuccess())
      {
        outCode = RestApiConstants.RESP_CODE_SUCCESS;
        return Response.status(outCode).entity(outMsg).build();
      }
      else
      {
        if (errMsg.contains(instanceExecNotFoundMsg))
        {
          outCode = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
          outMsg = "Error No Instance Found";
          
          Map<String, Object> mapForResponse = new HashMap<String, Object>();
          mapForResponse.put("code", outCode);
          mapForResponse.put("message", outMsg);
          return Response.status(outCode).entity(mapForResponse).build();
        }
        else
        {
          outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
          outMsg = response.getError();
          Map<String, Object> mapForResponse = new HashMap<String, Object>();
          mapForResponse.put("code", outCode);
          mapForResponse.put("message", outMsg);
          return Response.status(outCode).entity(mapForResponse).build();
        }
      }

      }
    else
    {
        int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
        String msg = "Invalid Input";
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code", code);
        mapForResponse.put("message", msg);
        return Response.status(code).entity(mapForResponse).build();
    }
  }

  // Reads an execution list from command JSON and returns the item whose id equals the criteria
  // id, or null. A parse error is logged and leaves the freshly created empty collection in place,
  // so the result is null unless that collection already holds items. The criteria id must be
  // non-null, because it is the receiver of equals.
  private ExecutionDetails getProcedureExecution(String outMsg, InstanceQueryCriteria icriteria)
  {
    ObjectMapper mapper = new ObjectMapper();
    ExecutionCollection ecol = new ExecutionCollection();

    try
    {
      ecol = mapper.readValue(outMsg, ExecutionCollection.class);
    }
    catch (JsonMappingException | JsonParseException e)
    {
      s_log.severe("Exception occurred" + e.getMessage());
    }
    catch (IOException e)
    {
      s_log.severe("Exception occurred" + e.getMessage());
    }
    List<ExecutionDetails> executionDetails = new ArrayList<ExecutionDetails>();
    executionDetails = ecol.getItems();
    if (executionDetails != null && executionDetails.size() > 0)
    {
      String id = icriteria.getId();
      for (ExecutionDetails edetail : executionDetails)
      {
        String compid = edetail.getId();
        if (id.equals(compid))
        {
          return edetail;
        }
      }
    }
    return null;
  }

  // Turns key=value text into InstanceData. Lines that start with '#', are empty, or have no '='
  // are skipped. A key without a dot becomes a variable. A dotted key of the form list.index.field
  // is filed by its last segment: type, name, defaultHostCred or priv_creds. Dotted keys with any
  // other last segment are dropped. Example: "L.0.name=h1" and "L.0.type=host" give target list L
  // with one target named h1 of type host.
  private InstanceData populatejson(String outMsg)
  {
    DeploymentProcedureVariableCollection varcoll = new DeploymentProcedureVariableCollection();
    List<DeploymentProcedureVariableDetails> varlist = new ArrayList<DeploymentProcedureVariableDetails>();
    List<DeploymentProcedureTargetList> targetList = new ArrayList<DeploymentProcedureTargetList>();

    CredentialReference privCredRef = new CredentialReference();
    CredentialReference hostCredRef = new CredentialReference();
    String nextLine = "\n";
    String[] arr = outMsg.split(nextLine);
    String key = "";
    String vvalue = "";
    Map<String, String> typeMap = new HashMap<String, String>();
    Map<String, String> nameMap = new HashMap<String, String>();

    Map<String, String> privCredMap = new HashMap<String, String>();
    Map<String, String> hostCredMap = new HashMap<String, String>();
    for (String line : arr)
    {
      if (!line.startsWith("#") && line.length() != 0 && line.trim() != null && line.contains("="))
      {
        // Only the key, the part before the first '=', is tested for a dot, so variable values may
        // contain dots freely.
        if(line.substring(0, line.indexOf("=")).contains("."))
        {
          int keyindex = line.indexOf("=");
          key = line.substring(0, keyindex).trim();
          vvalue = line.substring(keyindex + 1).trim();
          
          String[] temp = key.split("\\.");
          
          if(temp.length!=0 && temp[temp.length-1].equalsIgnoreCase("type"))
          {
            typeMap=setFieldMap(key,vvalue,typeMap);
          }
          else if(temp.length!=0 && temp[temp.length-1].equalsIgnoreCase("name"))
          {
            nameMap=setFieldMap(key,vvalue,nameMap);
          }
          else if(temp.length!=0 && temp[temp.length-1].equalsIgnoreCase("defaultHostCred"))
          {
            hostCredMap=setCredsMap(key, vvalue,hostCredMap);
          }
          else if(temp.length!=0 && temp[temp.length-1].equalsIgnoreCase("priv_creds"))
          {
            privCredMap=setCredsMap(key, vvalue,privCredMap);
          }
        }
       
        else
        {
          
          // setVariableDetails splits at the first '=' only, and the name keeps any spaces that
          // came before it.
          DeploymentProcedureVariableDetails vdetails = setVariableDetails(line);
          varlist.add(vdetails);
        }
      }
    }
    varcoll.setItems(varlist);
    
    Map<String, String> targetListMap=new HashMap<String,String>();
    // Each name entry registers its index under its list name, so the name lines, not the type or
    // credential lines, decide which targets exist.
    for(String name :nameMap.keySet())
    {
      targetListMap=setTargetListMap(name,targetListMap);
    }
    // The lists and the order of their targets follow HashMap iteration, not the order of lines in
    // the input.
    for(String targetField :targetListMap.keySet())
    {
      List<DeploymentProcedureTargetDetails> proctargetarr=new ArrayList<DeploymentProcedureTargetDetails>();
      String targethost=targetField;
      String value=targetListMap.get(targetField);
      DeploymentProcedureTargetCollection coll =new DeploymentProcedureTargetCollection();
      DeploymentProcedureTargetList plist=new DeploymentProcedureTargetList();
      for(String index : value.split(","))
      {
        DeploymentProcedureTargetDetails ptdetails=new DeploymentProcedureTargetDetails();
        // The rebuilt key, list.index, is the same key that setFieldMap and setCredsMap stored
        // under. This holds only when a key has exactly two segments before the field name.
        String targetkey=targethost+"."+index;
        String hostCredValue=hostCredMap.get(targetkey);
        String privCredValue=privCredMap.get(targetkey);
        List<CredentialReference> crarry=new ArrayList<CredentialReference>();
        if(hostCredValue!=null)
        {
          // Host credentials are added before privileged ones, so a target with both lists its
          // host credential first.
          hostCredRef=setCredRef(hostCredValue);
          crarry.add(hostCredRef);
        }
        if(privCredValue!=null)
        {
          privCredRef=setCredRef(privCredValue);
          crarry.add(privCredRef);
        }
        // Every target with a name line must also have a type line, or the toString call throws a
        // NullPointerException.
        String nvalue=nameMap.get(targetkey).toString();
        String tvalue=typeMap.get(targetkey).toString();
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
    InstanceData instdata = new InstanceData();
    instdata.setTargetList(targetList);
    // Variables are left null when there are none, so NON_NULL serialization leaves the property
    // out.
    if (varlist.size() > 0)
    {
      instdata.setVariables(varcoll);
    }
    else
    {
      instdata.setVariables(null);
    }
    return instdata;
  }

  // Finds one instance by id in the get_instances JSON, returning null when there is no match. A
  // parse error is logged and leaves the freshly created empty collection in place. The criteria
  // id must be non-null.
  private DeploymentProcedureInstanceDetails getInstance(String outMsg, InstanceQueryCriteria icriteria)
  {
    ObjectMapper mapper = new ObjectMapper();

    DeploymentProcedureInstanceCollection icol = new DeploymentProcedureInstanceCollection();
    try
    {
      icol = mapper.readValue(outMsg, DeploymentProcedureInstanceCollection.class);
    }
    catch (JsonMappingException | JsonParseException e)
    {
      s_log.severe("Exception occurred" + e.getMessage());
    }
    catch (IOException e)
    {
      s_log.severe("Exception occurred" + e.getMessage());
    }
    List<DeploymentProcedureInstanceDetails> pidetails = new ArrayList<DeploymentProcedureInstanceDetails>();
    pidetails = icol.getItems();

    if (pidetails != null && pidetails.size() > 0)
    {
      String id = icriteria.getId();
      for (DeploymentProcedureInstanceDetails pdetail : pidetails)
      {
        String compId = pdetail.getId();
        if (id.equals(compId))
        {
          return pdetail;
        }

      }
    }

    return null;
  }
 
  // Reshapes the status command's text into JSON that StatusDetails can read. It drops everything
  // up to and including the first comma, renames every GUID to Id and then "Id": to "id":,
  // lowercases ReasonCode, prepends "{" and removes the last character. Example:
  // {"H":"h","GUID":"g"} plus one trailing character becomes {"id":"g"}. The rename also touches
  // values, and it turns StateGUID into StateId.
  private String convertToJsonString(String outMsg1)
  {
    int startIndex = outMsg1.indexOf(',');
    String result = outMsg1.substring(startIndex+1);
    result=result.replaceAll("GUID", "Id");
    result=result.replaceAll("\"Id\":", "\"id\":");
    result = result.replaceAll("ReasonCode", "reasonCode");
    // Math.max keeps substring from failing on an empty remainder; empty text yields just "{".
    String finalResult = "{" + result.substring(0, Math.max(result.length() - 1, 0));
    return finalResult;
  }
  // Stores the value under the key minus its last segment, so "L.0.type" is stored under "L.0".
  // Callers only pass keys that contain a dot.
  private Map<String,String> setFieldMap(String key,String vvalue,Map<String,String> map)
  {
    int lastIndex=key.lastIndexOf(".");
    map.put(key.substring(0,lastIndex),vvalue);
    return map;
  }
  // Reads a type:...:usage string made by setCredsMap. For a NAME type, the parts are type, owner,
  // name and usage: "NAME:o:c:defaultHostCred" gives owner o, name c and usage defaultHostCred.
  // For other types, the parts are type, name and usage, with a null owner.
  private CredentialReference setCredRef(String credValue)
  {
    CredentialReference credRef=new CredentialReference();
    String[] credArr=credValue.split(":");
    String credentialType=credArr[0];
    if(credentialType.equalsIgnoreCase("NAME"))
    {
      String credentialName=credArr[2];
      String owner=credArr[1];
      String usage=credArr[3];
      credRef.setCredentialName(credentialName);
      credRef.setOwner(owner);
      credRef.setCredentialType(credentialType);
      credRef.setUsage(usage);
    }
    else 
    {
      String credentialName=credArr[1];
      String usage=credArr[2];
      credRef.setCredentialName(credentialName);
      credRef.setOwner(null);
      credRef.setCredentialType(credentialType);
      credRef.setUsage(usage);
    }
    return credRef;
  }
  // Appends the index to the list's comma string. "L.0" and then "L.1" give "0,1,", and split(",")
  // later drops the trailing empty piece. Each name key arrives once, so no index is added twice.
  private Map<String,String> setTargetListMap(String name,Map<String,String> map)
  {
    String keyvalue = "";
    String[] targetnames=name.split("\\.");
    String targetlistname=targetnames[0];
    if(map.get(targetlistname)==null)
    {
      map.put(targetlistname,"");
    }
    keyvalue=map.get(targetlistname)+targetnames[1]+",";
    map.put(targetlistname,keyvalue);
    return map;
  }
  // The split limit of 2 keeps any further '=' characters inside the value. The caller guarantees
  // that at least one '=' is present.
  private DeploymentProcedureVariableDetails setVariableDetails(String line)
  {
    DeploymentProcedureVariableDetails vardet = new DeploymentProcedureVariableDetails();
    String[] parts = line.split("=", 2);
    vardet.setVariableName(parts[0]);
    vardet.setVariableValue(parts[1]);
    return vardet;
  }
  // Adds the field name as the usage, so "L.0.priv_creds=X:c" is stored under "L.0" as
  // "X:c:priv_creds".
  private Map<String,String> setCredsMap(String key, String vvalue,Map<String,String> credMap)
  {
    int lastIndex=key.lastIndexOf(".");
    String usage=key.substring(lastIndex+1);
    String credvalue=vvalue+":"+usage;
    credMap.put(key.substring(0,lastIndex), credvalue);
    return credMap;
  }
  // The shared 404 body used by the action endpoints, which matches the inline "Error No Instance
  // Found" responses.
  private Response instanceNotFoundResponse()
  {
    Map<String, Object> mapForResponse = new HashMap<String, Object>();
    mapForResponse.put("code", RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND);
    mapForResponse.put("message", "Error No Instance Found");
    return Response.status(RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND).entity(mapForResponse).build();
  }
  // Runs its own get_executions command for the instance. It is false when that command fails or
  // when no execution with the given id is listed.
  private boolean isExecutionOfInstance(String instanceId, String executionId)
  {
    CommandBuilder execCommand = CommandBuilder.For("get_executions");
    execCommand.pass("instance", instanceId);
    CLIResponse execResponse = CommandInvoker.getInstance().invoke(execCommand);
    InstanceQueryCriteria execCriteria = new InstanceQueryCriteria();
    execCriteria.setId(executionId);
    return execResponse.isSuccess() && getExecution(execResponse.getOutput(), execCriteria) != null;
  }
  // Rereads the full instance list; the name must match exactly, while the owner is compared
  // without regard to case.
  private boolean isNamedInstance(String instanceId, String name, String owner)
  {
    CLIResponse instResponse = CommandInvoker.getInstance().invoke(CommandBuilder.For("get_instances"));
    InstanceQueryCriteria instCriteria = new InstanceQueryCriteria();
    instCriteria.setId(instanceId);
    DeploymentProcedureInstanceDetails details = instResponse.isSuccess() ? getInstance(instResponse.getOutput(), instCriteria) : null;
    return details != null && name.equals(details.getName()) && owner.equalsIgnoreCase(details.getOwner());
  }
  // Every key in the body must be on the allowed list; missing keys and an empty map both pass.
  // Value types are not checked here.
  private boolean isValidJsonInput(Map<String, Object> requestParamMap, String[] validFields)
  {
    for(String key : requestParamMap.keySet())
    {
      if(!Arrays.asList(validFields).contains(key))
      {
        return false;
      }
    }
    return true;
  }
  // Same lookup as getProcedureExecution, but a parse failure also prints the stack trace. Callers
  // treat a null result as "execution not found".
  private ExecutionDetails getExecution(String outMsg, InstanceQueryCriteria icriteria)
  {
    ObjectMapper mapper = new ObjectMapper();
    ExecutionCollection ecol = new ExecutionCollection();

    try
    {
      ecol = mapper.readValue(outMsg, ExecutionCollection.class);
    }
    catch (JsonMappingException | JsonParseException e)
    {
      s_log.severe("Exception occurred" + e.getMessage());
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    List<ExecutionDetails> executionDetails = new ArrayList<ExecutionDetails>();
    executionDetails = ecol.getItems();
    if (executionDetails != null && executionDetails.size() > 0)
    {
      String id = icriteria.getId();
      for (ExecutionDetails edetail : executionDetails)
      {
        String compid = edetail.getId();
        if (id.equals(compid))
        {
          return edetail;
        }
      }
    }
    return null;
  }
}
