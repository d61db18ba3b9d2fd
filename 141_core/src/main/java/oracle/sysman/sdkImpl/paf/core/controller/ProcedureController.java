/*
 * Exposes deployment procedures as a JSON resource for submitting, listing, reading, saving or
 * updating a configuration of, and deleting procedures. Each handler builds a named command with
 * CommandBuilder, runs it through CommandInvoker, and maps the command's output, error text and
 * success flag onto status codes from RestApiConstants; create and update also look the procedure
 * up through ProcedureManager first. Submit, create and update flatten the request body into
 * newline-separated key=value text passed as the data argument, and reject any field holding a CR
 * or LF so that a value cannot open extra lines. Reads go the other way: get_procedures JSON is
 * filtered, sorted and paged in memory by getProcedureList, and populatejson parses the key=value
 * text of describe_procedure_input back into a ProcedureInput. The class keeps no per-request
 * state; its only fields are constants and a static logger.
 */
package oracle.sysman.sdkImpl.paf.core.controller;

import java.io.IOException;
import java.nio.file.Paths;
import java.sql.SQLException;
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
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ConsoleHandler;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.emCLI.CLIResponse;
import oracle.sysman.emSDK.emCLI.CommandBuilder;
import oracle.sysman.emSDK.emCLI.CommandInvoker;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emdrep.jobs.procedure.util.PAFPrivilegeUtil;
import oracle.sysman.sdkImpl.paf.core.RestApiConstants;
import oracle.sysman.sdkImpl.paf.core.RestUtil;
import oracle.sysman.sdkImpl.paf.core.filters.ProcedureQueryCriteria;
import oracle.sysman.sdkImpl.paf.core.schema.CreateDeploymentProcedureDetails;
import oracle.sysman.sdkImpl.paf.core.schema.CredentialReference;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureCollection;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureDetails;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureSubmitDetails;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureTargetCollection;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureTargetDetails;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureTargetList;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureVariableCollection;
import oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureVariableDetails;
import oracle.sysman.sdkImpl.paf.core.schema.ErrorResponse;
import oracle.sysman.sdkImpl.paf.core.schema.Link;
import oracle.sysman.sdkImpl.paf.core.schema.Notification;
import oracle.sysman.sdkImpl.paf.core.schema.ProcedureInput;
import oracle.sysman.sdkImpl.paf.core.schema.ReplaceDeploymentProcedureDetails;
import oracle.sysman.sdkImpl.paf.core.schema.Schedule;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * Mounted at deploymentProcedures and declared to consume and produce JSON; handlers that have
 * already serialized their reply pass a String entity, which is written out unchanged under that
 * media type.
 */
@Path("deploymentProcedures")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public class ProcedureController
{
  private static final Logger s_log = Logger.getLogger (ProcedureController.class);
  private static final String SUCCESS_MSG = "A request to submit the deployment procedure was accepted";
  /**
   * MessageFormat pattern whose {0} deleteDeploymentProcedure replaces with the requested id; the
   * whole formatted sentence is then searched for inside the delete command's error text to choose
   * the not-found status, so it must match the command's wording exactly.
   */
  private static final String PROCEDURE_NOT_FOUND = "Error: Deployment Procedure with GUID={0} is not found in repository. Please make sure the value is correct and try again.";

  /**
   * Matched as a substring of the delete command's error text to pick the insufficient-privilege
   * status instead of an internal error.
   */
  private static final String PRIVILEGE_INSUFFICIENT_MSG = "Error: The logged in user does not have privilege to delete the procedure.";

  /**
   * Keys into the map that setTargetListData and setScheduleValue fill and that the create and
   * update handlers read back; OUTPUTDATA carries the flattened target text, and a non-null
   * OUTPUTMESSAGE marks the request as failed and stops the command from running.
   */
  private static final String OUTPUTDATA = "outputData";

  private static final String OUTPUTMESSAGE = "outputMessage";

  private static final String OUTPUTCODE = "outputCode";

  private static final String CONFIGURATION_SUCCESS_MSG = "Procedure has been configured successfully";

  private static final String CONFIGURATION_UPDATE_SUCCESS_MSG = "Procedure Configuration has been updated successfully";

  /**
   * Submits the procedure with the path id. Launch permission is checked first, then the body is
   * flattened into the data text, the schedule string and the rerun, instance and notification
   * arguments of submit_procedure. Most validation problems only set outCode and outMsg while
   * parsing continues, so the last one found is what the final ErrorResponse reports; a missing
   * permission or a malformed time returns at once. On success the reply carries RESP_CODE_ASYNC
   * and a Location header naming the new instance under InstanceController.
   */
  @POST
  @Path("{deploymentProcedureId}/actions/submit")
  public Response submitDeploymentProcedure (@PathParam (value = "deploymentProcedureId") String procedureId,
                                             DeploymentProcedureSubmitDetails procedureSubmitDetails)
  {
    Integer outCode = null;
    String outMsg = null;
    CLIResponse response;
    // Evaluated up front, but the null-body test below is tried first, so a missing body is
    // reported as invalid input even when the user also lacks launch permission.
    boolean haspriv = PAFPrivilegeUtil.hasLaunchDPPermission (procedureId);
    if (procedureSubmitDetails == null)
    {
      outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
      outMsg = "Error No Input Found";
    }
    else if (!haspriv)
    {
      outCode = RestApiConstants.RESP_CODE_INSUFFICIENT_PRIV;
      outMsg = "Insufficient Privilege";
      Map<String, Object> mapForResponse = new HashMap<String, Object> ();
      mapForResponse.put ("code", outCode);
      mapForResponse.put ("message", outMsg);
      // Returns at once with a plain code and message map rather than an ErrorResponse; no other
      // part of the body is examined.
      return Response.status (outCode).entity (mapForResponse).build ();
    }
    else
    {
      CommandBuilder command = CommandBuilder.For ("submit_procedure");
      String procguid = procedureId;
      String instanceName = procedureSubmitDetails.getInstanceName ();
      // The rerun count and the rerun delay are ints, so both are sent on every submission,
      // converted to decimal strings such as 3 and 10.
      int maxautomaticreruns = procedureSubmitDetails.getMaxAutomaticReruns ();
      String maxautomaticrerun = Integer.toString (maxautomaticreruns);
      int delay = procedureSubmitDetails.getAutomaticRerunDelay ();
      String automaticdelay = Integer.toString (delay);
      // Accumulates the key=value lines for the data argument; target lines are written first and
      // variable lines are appended after them further down.
      String data = "";
      List<DeploymentProcedureTargetList> targetList = procedureSubmitDetails.getTargetList ();
      // A null target list is only recorded as an error; the schedule and variables are still
      // processed, and the command is then skipped because outMsg is no longer null.
      if (targetList == null)
      {
        outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
        outMsg = "Error No TargetList Found";
      }
      else
      {

        int targetlistsize = targetList.size ();

        for (int target = 0; target < targetlistsize; target++)
        {
          String name = targetList.get (target).getName ();
          // Both getTargets() and getItems() are read without a null test, so each target list
          // entry has to carry a targets collection with an items list.
          List<DeploymentProcedureTargetDetails> targetdetails = targetList.get (target).getTargets ().getItems ();
          int targetsize = targetdetails.size ();
          for (int i = 0; i < targetsize; i++)
          {
            String tname = targetdetails.get (i).getTargetName ();
            String ttype = targetdetails.get (i).getTargetType ();
            // A CR or LF in the list name, target name or type would start a new key=value line
            // inside data, so the request is marked invalid; the loop keeps running and a later
            // error can overwrite this message.
            if (containsLineBreak (name, tname, ttype))
            {
              outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
              outMsg = "Error Invalid Target Found";
            }
            if (targetdetails.get (i).getCredentialReferences () != null)
            {
              int credentialsize = targetdetails.get (i).getCredentialReferences ().size ();
              // Lines are keyed by list name and position in that list. For list hosts whose entry
              // 0 is target h1 of type host this appends hosts.0.name=h1 and hosts.0.type=host;
              // these lines sit inside the credential branch, so a target with a null credential
              // list contributes nothing.
              data = data + name + "." + i + ".name=" + tname + "\n" + name + "." + i + ".type=" + ttype + "\n";
              for (int csize = 0; csize < credentialsize; csize++)
              {
                String ctype = targetdetails.get (i).getCredentialReferences ().get (csize).getCredentialType ();
                String cowner = targetdetails.get (i).getCredentialReferences ().get (csize).getOwner ();
                String cname = targetdetails.get (i).getCredentialReferences ().get (csize).getCredentialName ();
                String usage = targetdetails.get (i).getCredentialReferences ().get (csize).getUsage ();
                if (containsLineBreak (ctype, cowner, cname, usage))
                {
                  outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
                  outMsg = "Error Invalid Credentials Found";
                }
                if (cowner != null)
                {
                  // With an owner the value is type:owner:name, without one type:name, and the key
                  // ends with the usage. For usage defaultHostCred, type NAME, owner admin and
                  // name hc1 the line is hosts.0.defaultHostCred=NAME:admin:hc1, the layout
                  // populatejson later splits on colons.
                  data = data + name + "." + i + "." + usage + "=" + ctype + ":" + cowner + ":" + cname + "\n";

                }
                else
                {
                  data = data + name + "." + i + "." + usage + "=" + ctype + ":" + cname + "\n";

                }
              }
            }
            else
            {
              // Each target needs a credential reference list; a null list is an error, whereas an
              // empty list is accepted and writes only the name and type lines.
              outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
              outMsg = "Error No Credentials Found";

            }
          }

        }
      }
      // Schedule and notification are both optional; an absent notification is sent as an empty
      // string, and an absent instance name below is likewise sent as an empty string rather than
      // being left out.
      Schedule schedule = procedureSubmitDetails.getSchedule ();
      Notification notification = procedureSubmitDetails.getNotification ();
      String notificationvalue = "";
      if (instanceName == null)
      {
        instanceName = "";
      }
      if (notification != null)
      {
        notificationvalue = notification.getValue ();
      }
      String schedulevalue = "";
      // Builds the schedule string from start time, end time, grace period and recurrence; when
      // all four are unset, including a grace period of 0, the schedule argument stays empty.
      if (schedule != null)
      {
        String timeToStart = schedule.getTimeToStart ();
        String timeToEnd = schedule.getTimeToEnd ();
        String recurring = schedule.getRecurring ();
        Boolean isTargetZoneUsed = schedule.isIsTargetZoneUsed ();
        int startGracePeriod = schedule.getStartGracePeriodInMinutes ();

        int startDateIndex = 0, startTimeIndex = 0;
        String startDate = "", startTime = "", tz = "", toStart = "";
        int endDateIndex = 0, endTimeIndex = 0;
        String endDate = "", endTime = "", endtz = "", toEnd = "";
        String gracePeriod = "";
        if (timeToStart == null && timeToEnd == null && recurring == null && startGracePeriod == 0)
        {
          schedulevalue = "";
        }
        else
        {
          if (timeToStart != null)
          {
            // Without the target time zone the start must contain a Z: text before T is the date,
            // text between T and Z is the time, and text after Z is the zone, so
            // dateT10:00:00Zzone becomes start_time:date 10:00:00;tz:zone;.
            if (!isTargetZoneUsed)
            {
              startDateIndex = timeToStart.indexOf ('T');
              startTimeIndex = timeToStart.indexOf ('Z');
              if (startTimeIndex < 0)
              {
                // reject: a 'Z' is expected before the time zone
                outMsg = "Bad Request";
                outCode = 400;
                ErrorResponse errorResponse = new ErrorResponse (RestApiConstants.RESP_CODE_INVALID_INPUT.intValue (),
                                                                 outMsg);
                return Response.status (outCode).entity (errorResponse).build ();

              }
              else
              {
                startDate = timeToStart.substring (0, startDateIndex);
                startTime = timeToStart.substring (startDateIndex + 1, startTimeIndex);
                tz = timeToStart.substring (startTimeIndex + 1);
                toStart = "start_time:" + startDate + " " + startTime + ";tz:" + tz + ";";
              }
            }
            else
            {
              // reject a zulu indicator when the target time zone is used
              startTimeIndex = timeToStart.indexOf ('Z');
              // With the target time zone the value must not contain a Z; everything after T is
              // the time and the string carries tz with an empty value, as in start_time:date
              // 10:00:00;tz:;.
              if (startTimeIndex >= 0)
              {
                outMsg = "Bad Request";
                outCode = 400;
                ErrorResponse errorResponse = new ErrorResponse (RestApiConstants.RESP_CODE_INVALID_INPUT.intValue (),
                                                                 outMsg);
                return Response.status (outCode).entity (errorResponse).build ();
              }
              else
              {
                startDateIndex = timeToStart.indexOf ('T');
                startDate = timeToStart.substring (0, startDateIndex);
                startTime = timeToStart.substring (startDateIndex + 1);
                toStart = "start_time:" + startDate + " " + startTime + ";tz:;";

              }

            }
          }
          else
          {
            toStart = "";
          }
          if (timeToEnd != null)
          {
            // End time follows the same two rules as the start time and produces an
            // end_time:...;tz:...; part that is appended directly after the start part.
            if (!isTargetZoneUsed)
            {
              endDateIndex = timeToEnd.indexOf ('T');
              endTimeIndex = timeToEnd.indexOf ('Z');
              if (endTimeIndex < 0)
              {
                // reject: a 'Z' is expected before the time zone
                outMsg = "Bad Request";
                outCode = 400;
                ErrorResponse errorResponse = new ErrorResponse (RestApiConstants.RESP_CODE_INVALID_INPUT.intValue (),
                                                                 outMsg);
                return Response.status (outCode).entity (errorResponse).build ();

              }
              else
              {
                endDate = timeToEnd.substring (0, endDateIndex);
                endTime = timeToEnd.substring (endDateIndex + 1, endTimeIndex);
                endtz = timeToEnd.substring (endTimeIndex + 1);
                toEnd = "end_time:" + endDate + " " + endTime + ";tz:" + endtz + ";";
              }
            }
            else
            {
              // reject a zulu indicator when the target time zone is used
              endTimeIndex = timeToEnd.indexOf ('Z');
              if (endTimeIndex >= 0)
              {
                outMsg = "Bad Request";
                outCode = 400;
                ErrorResponse errorResponse = new ErrorResponse (RestApiConstants.RESP_CODE_INVALID_INPUT.intValue (),
                                                                 outMsg);
                return Response.status (outCode).entity (errorResponse).build ();
              }
              else
              {
                endDateIndex = timeToEnd.indexOf ('T');
                endDate = timeToEnd.substring (0, endDateIndex);
                endTime = timeToEnd.substring (endDateIndex + 1);
                toEnd = "end_time:" + endDate + " " + endTime + ";tz:;";
              }

            }
          }
          else
          {
            toEnd = "";
          }
          // The recurrence text is appended verbatim; when absent it becomes a single space, and a
          // zero grace period also becomes a single space, so a schedule with only a start time
          // ends in two spaces.
          if (recurring == null)
          {
            recurring = " ";
          }
          if (startGracePeriod == 0)
          {
            gracePeriod = " ";
          }
          else
          {
            // A grace period of 30 minutes contributes grace_period:30; to the string.
            gracePeriod = "grace_period:" + startGracePeriod + ";";
          }
          // Parts are joined in the order start, end, grace period, recurrence with no separator
          // beyond each part's own trailing semicolon; populatejson reads start_time, tz and
          // grace_period back out of this form.
          schedulevalue = toStart + toEnd + gracePeriod + recurring;
        }
      }
      DeploymentProcedureVariableCollection procedurevariablecollection = procedureSubmitDetails.getVariables ();
      if (procedurevariablecollection != null)
      {
        List<DeploymentProcedureVariableDetails> variabledetails = procedurevariablecollection.getItems ();
        // getItems() is read without a null test, so a variables object must carry an item list;
        // each variable becomes a name = value line with spaces around the equals sign, appended
        // after the targets.
        int variablesize = variabledetails.size ();
        for (int j = 0; j < variablesize; j++)
        {
          String variablename = variabledetails.get (j).getVariableName ();
          String variablevalue = variabledetails.get (j).getVariableValue ();
          // Same line-break guard as for targets; the line is still appended, but the command will
          // not run because outMsg has been set.
          if (containsLineBreak (variablename, variablevalue))
          {
            outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
            outMsg = "Error Invalid Variable Found";
          }
          data = data + variablename + " = " + variablevalue + "\n";
        }
      }
      // The command runs only when no step above recorded a message; otherwise control falls
      // through to the ErrorResponse at the end with the last recorded code.
      if (outMsg == null)
      {
        command.pass ("data", data);
        command.pass ("procedure", procguid);
        command.pass ("instance_name", instanceName);
        command.pass ("max_automatic_reruns", maxautomaticrerun);
        command.pass ("automatic_rerun_delay_minutes", automaticdelay);
        command.pass ("notification", notificationvalue);
        command.pass ("schedule", schedulevalue);
        // The command is invoked once; its output, error text, numeric code and success flag
        // together decide which of the three replies below is sent.
        response = CommandInvoker.getInstance ().invoke (command);
        outMsg = response.getOutput ();
        String error = response.getError ();
        int responsecode = response.getResponseCode ();
        if (response.isSuccess ())
        {
          // The output is split on the platform line separator and the instance id is taken from
          // the second-to-last element, so for output lines A, B and C the id is B; this relies on
          // the command printing the id in that position.
          String outMsgLines[] = outMsg.split (System.lineSeparator ());
          int outMsgLinesSize = outMsgLines.length;
          String procedureInstanceId = outMsgLines[outMsgLinesSize - 2];

          // location of the submitted procedure instance, to follow up for the execution status
          String locationUrl = Paths.get (UriBuilder.fromPath ("/em/api")
                                            .path (InstanceController.class).toString (),
                                          procedureInstanceId + "?exclude=owner").toString ();
          // The reply only confirms that the submission was accepted; the Location header leads to
          // the instance resource, where the run can be followed up.
          outCode = RestApiConstants.RESP_CODE_ASYNC;
          String outputMsg = SUCCESS_MSG;
          Map<String, Object> mapForResponse = new HashMap<String, Object> ();
          mapForResponse.put ("code", outCode);
          mapForResponse.put ("message", outputMsg);
          return Response.status (outCode).header ("Location", locationUrl).entity (mapForResponse).build ();

        }
        else
        {
          // Permission failures detected by the command itself are recognised by these two message
          // fragments and mapped to the insufficient-privilege code with the command's own error
          // text; any other failure becomes an internal server error.
          if (error.contains ("User does not have LAUNCH_DP privileges on procedure submission with guid")
              || error.contains ("User does not have FULL_DP privileges on procedure submission with guid"))
          {
            outCode = RestApiConstants.RESP_CODE_INSUFFICIENT_PRIV;
            outMsg = response.getError ();
            Map<String, Object> mapForResponse = new HashMap<String, Object> ();
            mapForResponse.put ("code", outCode);
            mapForResponse.put ("message", outMsg);
            return Response.status (outCode).entity (mapForResponse).build ();

          }
          else
          {

            outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
            outMsg = response.getError ();
            Map<String, Object> mapForResponse = new HashMap<String, Object> ();
            mapForResponse.put ("code", outCode);
            mapForResponse.put ("message", outMsg);
            // Logs the command's output, error and code, then every argument that was passed,
            // including the whole data text, before replying with the error.
            s_log.info ("outMsg=" + outMsg + "error=" + error + "responseCode=" + responsecode, new Object[0]);
            s_log.info ("Data ="
                        + data
                        + "InstanceName="
                        + instanceName
                        + "maxautomaticrun="
                        + maxautomaticrerun
                        + "Delay="
                        + automaticdelay
                        + "Schedule="
                        + schedule
                        + "Notification="
                        + notification, new Object[0]);
            return Response.status (outCode).entity (mapForResponse).build ();
          }

        }

      }
    }
    // Reached only when a validation step recorded an error; every assignment of outMsg on those
    // paths also sets outCode, so outCode is non-null here.
    ErrorResponse errorResponse = new ErrorResponse (outCode.intValue (), outMsg);
    return Response.status (outCode).entity (errorResponse).build ();

  }

  /**
   * Lists procedures. Unknown query parameters are rejected, then a ProcedureQueryCriteria is
   * built either from the individual filter parameters or, when page is present, by decoding the
   * page token. get_procedures is run and its output handed to getProcedureList for filtering,
   * sorting and paging, and the resulting collection is returned as a JSON string.
   */
  @SuppressWarnings ("deprecation")
  @GET
  public Response listDeploymentProcedures (@Context
  ContainerRequestContext context, @QueryParam (value = "limit")
  int limit, @QueryParam (value = "page")
  String page, @QueryParam (value = "parentName")
  String parentName, @QueryParam (value = "name")
  String name, @QueryParam (value = "displayName")
  String displayName, @QueryParam (value = "owner")
  String owner, @QueryParam (value = "sort")
  String sort, @QueryParam (value = "type")
  String type, @QueryParam (value = "include")
  String include) throws IOException, JsonParseException, JsonMappingException, Exception
  {
    // validations
    MultivaluedMap<String, String> queryParameters = context.getUriInfo ().getQueryParameters ();
    // Allowed query parameter names; any other name in the request yields invalid input before any
    // command runs.
    ArrayList<String> existingQueryParams = new ArrayList<String> (
                                                                   Arrays.asList ("limit",
                                                                                  "parentName",
                                                                                  "page",
                                                                                  "displayName",
                                                                                  "owner",
                                                                                  "sort",
                                                                                  "type",
                                                                                  "include",
                                                                                  "name"));
    if (queryParameters != null)
    {
      for (String param : queryParameters.keySet ())
      {
        if (existingQueryParams.contains (param))
        {
          continue;
        }
        else
        {
          ErrorResponse errorResponse = new ErrorResponse (RestApiConstants.RESP_CODE_INVALID_INPUT.intValue (),
                                                           "Invalid Query Parameter");
          return Response.status (RestApiConstants.RESP_CODE_INVALID_INPUT).entity (errorResponse).build ();
        }
      }

    }
    ProcedureQueryCriteria pcriteria = new ProcedureQueryCriteria ();

    // limit is a primitive int, so an absent query value arrives as 0 and is replaced by
    // DEFAULT_LIMIT.
    if (limit == 0)
    {
      limit = RestApiConstants.DEFAULT_LIMIT;
    }
    // Without a page token the criteria come from the query parameters and the limit must lie
    // between 1 and DEFAULT_MAX_LIMIT; with a token the decoded criteria replace the query filters
    // entirely and this bound check is not applied.
    if (page == null)
    {
      if (limit < 1 || limit > RestApiConstants.DEFAULT_MAX_LIMIT)
      {
        ErrorResponse errorResponse = new ErrorResponse (RestApiConstants.RESP_CODE_INVALID_INPUT.intValue (),
                                                         "Limit out of bound");
        return Response.status (RestApiConstants.RESP_CODE_INVALID_INPUT).entity (errorResponse).build ();

      }
      pcriteria.setParentName (parentName);
      pcriteria.setName (name);
      pcriteria.setDisplayName (displayName);
      pcriteria.setOwner (owner);
      pcriteria.setLimit (limit);
      pcriteria.setSortBy (sort);
      pcriteria.setType (type);
      pcriteria.setInclude (include);

    }
    else
    {
      try
      {
        // The token carries a whole criteria object, filters, limit and offset included, as
        // produced by RestUtil when getProcedureList built the previous page's links; an
        // undecodable token is answered with invalid input.
        pcriteria = (ProcedureQueryCriteria) ProcedureQueryCriteria.decodeCriteria (page,
                                                                                    ProcedureQueryCriteria.class.getName ());
      }
      catch (Exception e)
      {
        String errMsg = "ERROR: Failed to parse page token for deployment procedures" + ", Message=" + e.getMessage ();
        s_log.severe (errMsg, e);
        ErrorResponse errorResponse = new ErrorResponse (RestApiConstants.RESP_CODE_INVALID_INPUT.intValue (), errMsg);
        return Response.status (RestApiConstants.RESP_CODE_INVALID_INPUT).entity (errorResponse).build ();
      }
    }

    CommandBuilder command = CommandBuilder.For ("get_procedures");
    // get_procedures takes no arguments and returns every procedure; all filtering and paging
    // happens afterwards in getProcedureList, which is called before the success flag is looked
    // at.
    CLIResponse response = CommandInvoker.getInstance ().invoke (command);
    String outMsg = response.getOutput ();
    String error = response.getError ();
    DeploymentProcedureCollection procCollection = getProcedureList (outMsg, pcriteria);
    String jsonOutput = null;
    ObjectMapper mapper = new ObjectMapper ();
    if (response.isSuccess ())
    {

      try
      {

        // NON_NULL keeps unset fields out of the JSON, for example procedureInput when include was
        // not procedureInput or the item is not UserDefined.
        mapper.setSerializationInclusion (Inclusion.NON_NULL);
        jsonOutput = mapper.writeValueAsString (procCollection);
      }
      catch (JsonGenerationException | JsonMappingException e)
      {
        String errMsgToLog = "ERROR: Failed preparing Procedures json" + ", Message=" + e.getMessage ();
        s_log.severe (errMsgToLog, e);
        Integer outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
        outMsg = response.getError ();
        Map<String, Object> mapForResponse = new HashMap<String, Object> ();
        mapForResponse.put ("code", outCode);
        mapForResponse.put ("message", outMsg);
        return Response.status (outCode).entity (outMsg).build ();

      }

    }

    Integer outCode = RestApiConstants.RESP_CODE_SUCCESS;

    return Response.status (outCode).entity (jsonOutput).build ();
  }

  /**
   * Runs get_procedure_types and passes its raw output back with the success code, or its raw
   * error text with the internal-error code; neither is parsed or wrapped.
   */
  @POST
  @Path("actions/getTypes")
  public Response getTypes ()
  {
    CommandBuilder command = CommandBuilder.For ("get_procedure_types");
    CLIResponse response = CommandInvoker.getInstance ().invoke (command);
    String outMsg = response.getOutput ();
    String error = response.getError ();
    int responseCode;
    if (response.isSuccess ())
    {
      responseCode = RestApiConstants.RESP_CODE_SUCCESS;

      return Response.status (responseCode).entity (outMsg).build ();
    }
    else
    {
      responseCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
      return Response.status (responseCode).entity (error).build ();
    }

  }

  /**
   * Saves a named configuration of an existing procedure. The latest procedure with the parent
   * name is looked up and launch permission on it is checked; the shared helpers then build the
   * data and schedule strings, collecting any error in outputMap under OUTPUTCODE and
   * OUTPUTMESSAGE. With no error save_procedure_input runs, and success is answered with the
   * create code and a Location header built from the new configuration's GUID; otherwise the
   * collected error is returned as an ErrorResponse.
   */
  @POST
  public Response createDeploymentProcedures (CreateDeploymentProcedureDetails createProcedureDetails)
  {
    Integer outCode = null;
    String outMsg = null;
    CLIResponse response;
    Map<String, Object> outputMap = new HashMap<String, Object> ();
    if (createProcedureDetails == null)
    {
      outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
      outputMap.put (OUTPUTMESSAGE, "Error No Input Found");
    }
    else
    {
      String parentProcedureName = createProcedureDetails.getParentName ();
      String configurationName = createProcedureDetails.getConfigurationName ();
      Procedure proc = null;
      ProcedureManager procMgr = null;

      try
      {

        // Lookup failures are only logged, which leaves proc null, so the permission and not-found
        // checks below decide the reply.
        procMgr = ProcedureManagerFactory.instance (EMExecutionContext.getExecutionContext ().getConnection ())
          .getManager ();
        proc = procMgr.getLatestProcedureByName (parentProcedureName);
      }
      catch (SQLException e)
      {
        s_log.severe ("SQL Exception" + e, new Object[0]);
      }
      catch (PAFException e)
      {
        s_log.severe ("PAF Exception" + e, new Object[0]);
      }
      // isUserHasLaunchProcedurePriv returns false for a null procedure as well as for a user
      // without launch permission.
      if (!isUserHasLaunchProcedurePriv (proc))
      {
        outputMap.put (OUTPUTMESSAGE, "User does not have LAUNCH_DP privileges on procedure submission with guid");
        outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_INSUFFICIENT_PRIV);

      }
      else if (proc == null)
      {
        String msg = "Procedure " + parentProcedureName + " not found";
        outputMap.put (OUTPUTMESSAGE, msg);
        outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND);
      }
      else
      {
        CommandBuilder command = CommandBuilder.For ("save_procedure_input");
        String configName = configurationName;
        String data = "";
        List<DeploymentProcedureTargetList> targetList = createProcedureDetails.getTargetList ();
        if (targetList == null)
        {
          outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
          outputMap.put (OUTPUTMESSAGE, "Error No TargetList Found");
        }
        else
        {
          // setTargetListData returns the same map after storing the flattened targets under
          // OUTPUTDATA and, for invalid input, an error code and message.
          outputMap = setTargetListData (targetList, outputMap);
          data = (String) outputMap.get (OUTPUTDATA);
        }
        DeploymentProcedureVariableCollection procedurevariablecollection = createProcedureDetails.getVariables ();
        // Variables are appended even when the target list was rejected; unlike the submit path,
        // line breaks in variables are checked afterwards in a separate pass over the same
        // collection.
        data = setVariableData (procedurevariablecollection, data);
        if (variablesContainLineBreak (procedurevariablecollection))
        {
          outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
          outputMap.put (OUTPUTMESSAGE, "Error Invalid Variable Found");
        }

        Notification notification = createProcedureDetails.getNotification ();
        String notificationvalue = "";
        if (notification != null)
        {
          notificationvalue = notification.getValue ();
        }
        Schedule schedule = createProcedureDetails.getSchedule ();
        // setScheduleValue stores scheduleValue only when a schedule was given, so the key can be
        // absent and is defaulted to an empty string below.
        outputMap = setScheduleValue (schedule, outputMap);
        String schedulevalue = (String) outputMap.get ("scheduleValue");
        if (schedulevalue == null)
        {
          schedulevalue = "";
        }

        // Any message left by the helpers blocks the command; because each helper overwrites the
        // same two keys, only the last error written is reported.
        if (outputMap.get (OUTPUTMESSAGE) == null)
        {
          command.pass ("data", data);
          command.pass ("procedure", parentProcedureName);
          command.pass ("name", configName);
          command.pass ("notification", notificationvalue);
          command.pass ("schedule", schedulevalue);
          response = CommandInvoker.getInstance ().invoke (command);
          outMsg = response.getOutput ();
          String procedureId = null;

          if (response.isSuccess ())
          {
            try
            {
              // The new configuration's GUID is looked up by the configuration name after the save
              // and becomes the last segment of the Location path.
              procedureId = procMgr.getProcedureConfigurationByName (configurationName).getGUID ();
            }
            catch (PAFException e)
            {
              s_log.severe ("PAFException:" + e, new Object[0]);

            }
            // The Location is /em/api followed by this class's path and the id with
            // ?include=procedureInput, which is the read handler that returns the procedure
            // together with its saved inputs.
            String procedureLocationUrl = Paths.get (UriBuilder.fromPath ("/em/api")
                                                       .path (ProcedureController.class).toString (),
                                                     procedureId + "?include=procedureInput").toString ();

            Map<String, Object> mapForResponse = new HashMap<String, Object> ();
            mapForResponse.put ("code", RestApiConstants.RESP_CODE_CREATE_SUCCESS);
            mapForResponse.put ("message", CONFIGURATION_SUCCESS_MSG);
            return Response.status (RestApiConstants.RESP_CODE_CREATE_SUCCESS)
              .header ("Location", procedureLocationUrl)
              .entity (mapForResponse)
              .build ();
          }
          else
          {
            Map<String, Object> mapForResponse = new HashMap<String, Object> ();
            mapForResponse.put ("code", RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR);
            mapForResponse.put ("message", response.getError ());
            return Response.status (RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
              .entity (mapForResponse)
              .build ();
          }
        }
      }
    }
    // Reached only after some branch above stored an error code and message in outputMap, since
    // every path that runs the command returns before this point.
    Integer outputCode = (Integer) outputMap.get (OUTPUTCODE);
    String outputMsg = (String) outputMap.get (OUTPUTMESSAGE);
    ErrorResponse errorResponse = new ErrorResponse (outputCode.intValue (), outputMsg);
    return Response.status (outputCode).entity (errorResponse).build ();

  }

  /**
   * Replaces the inputs of an existing configuration found by name. It follows the same steps as
   * createDeploymentProcedures, but the procedure comes from the configuration,
   * update_procedure_input receives no procedure argument, and success is answered with the plain
   * success code and a Location header built from the configuration's GUID.
   */
  @PUT
  public Response updateDeploymentProcedure (ReplaceDeploymentProcedureDetails replaceProcedureDetails)
  {
    String outMsg = null;
    CLIResponse response;
    Map<String, Object> outputMap = new HashMap<String, Object> ();
    if (replaceProcedureDetails == null)
    {
      outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
      outputMap.put (OUTPUTMESSAGE, "Error No Input Found");
    }
    else
    {
      String configurationName = replaceProcedureDetails.getConfigurationName ();
      ProcedureManager procMgr = null;
      ProcedureConfiguration procConfig = null;
      Procedure proc = null;
      try
      {
        procMgr = ProcedureManagerFactory.instance (EMExecutionContext.getExecutionContext ().getConnection ())
          .getManager ();
        // A missing configuration leaves proc null, which makes the permission check below fail.
        procConfig = procMgr.getProcedureConfigurationByName (configurationName);
        if (procConfig != null)
        {
          proc = procConfig.getProcedure ();
        }
      }
      catch (SQLException e)
      {
        s_log.severe ("SQL Exception" + e, new Object[0]);
      }
      catch (PAFException e)
      {
        s_log.severe ("PAF Exception" + e, new Object[0]);
      }
      if (!isUserHasLaunchProcedurePriv (proc))
      {
        outputMap.put (OUTPUTMESSAGE, "User does not have LAUNCH_DP privileges on procedure submission with guid");
        outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_INSUFFICIENT_PRIV);

      }
      else if (proc == null)
      {
        String msg = "Procedure Configuration " + configurationName + " not found";
        outputMap.put (OUTPUTMESSAGE, msg);
        outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND);
      }
      else
      {
        CommandBuilder command = CommandBuilder.For ("update_procedure_input");

        String data = "";
        List<DeploymentProcedureTargetList> targetList = replaceProcedureDetails.getTargetList ();
        if (targetList == null)
        {
          outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
          outputMap.put (OUTPUTMESSAGE, "Error No TargetList Found");
        }
        else
        {
          outputMap = setTargetListData (targetList, outputMap);
          data = (String) outputMap.get (OUTPUTDATA);
        }
        DeploymentProcedureVariableCollection procedurevariablecollection = replaceProcedureDetails.getVariables ();
        data = setVariableData (procedurevariablecollection, data);
        if (variablesContainLineBreak (procedurevariablecollection))
        {
          outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
          outputMap.put (OUTPUTMESSAGE, "Error Invalid Variable Found");
        }

        Notification notification = replaceProcedureDetails.getNotification ();
        String notificationvalue = "";
        if (notification != null)
        {
          notificationvalue = notification.getValue ();
        }
        Schedule schedule = replaceProcedureDetails.getSchedule ();
        outputMap = setScheduleValue (schedule, outputMap);
        String schedulevalue = (String) outputMap.get ("scheduleValue");

        if (outputMap.get (OUTPUTMESSAGE) == null)
        {
          if (schedulevalue == null)
          {
            schedulevalue = "";
          }
          command.pass ("data", data);
          command.pass ("name", configurationName);
          command.pass ("notification", notificationvalue);
          command.pass ("schedule", schedulevalue);
          response = CommandInvoker.getInstance ().invoke (command);
          outMsg = response.getOutput ();

          if (response.isSuccess ())
          {
            Integer outCode2 = RestApiConstants.RESP_CODE_SUCCESS;
            // procConfig cannot be null here, because proc is only assigned from a non-null
            // configuration and proc passed both checks above.
            String procedureId = procConfig.getGUID ();
            String procedureLocationUrl = Paths.get (UriBuilder.fromPath ("/em/api")
                                                       .path (ProcedureController.class).toString (),
                                                     procedureId + "/?include=procedureInput").toString ();

            Map<String, Object> mapForResponse = new HashMap<String, Object> ();
            mapForResponse.put ("code", outCode2);
            mapForResponse.put ("message", CONFIGURATION_UPDATE_SUCCESS_MSG);
            return Response.status (outCode2)
              .header ("Location", procedureLocationUrl)
              .entity (mapForResponse)
              .build ();
          }
          else
          {
            Integer outCode2 = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
            Map<String, Object> mapForResponse = new HashMap<String, Object> ();
            mapForResponse.put ("code", RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR);
            mapForResponse.put ("message", response.getError ());
            return Response.status (outCode2).entity (mapForResponse).build ();
          }
        }

      }
    }

    Integer outputCode = (Integer) outputMap.get (OUTPUTCODE);
    String outputMsg = (String) outputMap.get (OUTPUTMESSAGE);
    ErrorResponse errorResponse = new ErrorResponse (outputCode.intValue (), outputMsg);
    return Response.status (outputCode).entity (errorResponse).build ();
  }

  /**
   * Returns one procedure by id. Only include is accepted as a query parameter; the full
   * get_procedures output is fetched and searched for the id by getProcedure. With
   * include=procedureInput the parsed describe_procedure_input result is added, with
   * include=xmlFormat the text of get_procedure_xml is added, and any other include value is
   * rejected as invalid input.
   */
  @GET
  @Path("{deploymentProcedureId}")
  public Response getDeploymentProcedure (@Context
  ContainerRequestContext context, @PathParam (value = "deploymentProcedureId")
  String procedureId, @QueryParam (value = "include")
  String include)
  {
    MultivaluedMap<String, String> queryParameters = context.getUriInfo ().getQueryParameters ();
    ArrayList<String> existingQueryParams = new ArrayList<String> (Arrays.asList ("include"));
    if (queryParameters != null)
    {
      for (String param : queryParameters.keySet ())
      {
        if (existingQueryParams.contains (param))
        {
          continue;
        }
        else
        {
          ErrorResponse errorResponse = new ErrorResponse (RestApiConstants.RESP_CODE_INVALID_INPUT.intValue (),
                                                           "Invalid Query Parameter");
          return Response.status (RestApiConstants.RESP_CODE_INVALID_INPUT).entity (errorResponse).build ();
        }
      }

    }
    String outMsg = null;
    CommandBuilder command = CommandBuilder.For ("get_procedures");
    CLIResponse response = CommandInvoker.getInstance ().invoke (command);
    outMsg = response.getOutput ();
    String error = response.getError ();
    ProcedureQueryCriteria pcriteria = new ProcedureQueryCriteria ();
    pcriteria.setId (procedureId);
    // The id lookup happens before the success flag is read, so a null result is answered with not
    // found whatever that flag says.
    DeploymentProcedureDetails procDetails = getProcedure (outMsg, pcriteria);
    ObjectMapper mapper = new ObjectMapper ();
    String jsonOutput = null;
    if (procDetails == null)
    {
      String msg = "Procedure Id " + procedureId + " not found";
      ErrorResponse errorResponse = new ErrorResponse (RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND.intValue (), msg);
      return Response.status (RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND).entity (errorResponse).build ();
    }
    if (response.isSuccess ())
    {
      Integer outCode = RestApiConstants.RESP_CODE_SUCCESS;
      try
      {

        // Serialized once for the case without include; both include branches serialize
        // procDetails again after adding data to it.
        jsonOutput = mapper.writeValueAsString (procDetails);

      }
      catch (JsonGenerationException | JsonMappingException e)
      {
        s_log.severe ("Exception :" + e.getMessage (), new Object[0]);

      }
      catch (IOException e)
      {
        s_log.severe ("Exception :" + e.getMessage (), new Object[0]);

      }
      if (include == null)
      {
        mapper.setSerializationInclusion (Inclusion.NON_NULL);
        return Response.status (outCode).entity (jsonOutput).build ();
      }
      else if (include.equals ("procedureInput"))
      {
        // describe_procedure_input prints the procedure's saved inputs as key=value text, which
        // populatejson turns into a ProcedureInput.
        CommandBuilder command1 = CommandBuilder.For ("describe_procedure_input");
        command1.pass ("procedure", procedureId);
        CLIResponse response1 = CommandInvoker.getInstance ().invoke (command1);
        String outMsg1 = response1.getOutput ();
        String error1 = response1.getError ();
        String jsonOutput1 = null;
        if (response1.isSuccess ())
        {
          ProcedureInput procedureInput = populatejson (outMsg1);
          mapper.setSerializationInclusion (Inclusion.NON_NULL);
          try
          {
            jsonOutput1 = mapper.writeValueAsString (procedureInput);
          }
          catch (Exception e)
          {
            e.printStackTrace ();
          }
          Integer responsecode = RestApiConstants.RESP_CODE_SUCCESS;
          String getProcedureOutput = "";
          // The parsed inputs are attached to procDetails, so the reply holds the procedure's
          // details and its inputs in one object.
          procDetails.setProcedureInput (procedureInput);
          try
          {
            getProcedureOutput = mapper.writeValueAsString (procDetails);
          }
          catch (JsonGenerationException | JsonMappingException e)
          {
            s_log.severe ("Exception:" + e, new Object[0]);
            e.printStackTrace ();

          }
          catch (IOException e)
          {
            s_log.severe ("Exception:" + e, new Object[0]);
            e.printStackTrace ();
          }

          return Response.status (responsecode).entity (getProcedureOutput).build ();

        }
        else
        {
          Map<String, Object> mapForResponse = new HashMap<String, Object> ();
          Integer responsecode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
          mapForResponse.put ("code", responsecode);
          mapForResponse.put ("message", error1);
          return Response.status (responsecode).entity (mapForResponse).build ();
        }
      }
      else if (include.equals ("xmlFormat"))
      {
        // command and response are reused; the get_procedures result is no longer needed once
        // procDetails has been found.
        command = CommandBuilder.For ("get_procedure_xml");
        command.pass ("procedure", procedureId);
        response = CommandInvoker.getInstance ().invoke (command);
        String outputMsg = response.getOutput ();
        // All double quotes and LF characters are deleted from the XML text before it is stored as
        // the xmlFormat field.
        outputMsg = outputMsg.replaceAll ("\"", "");
        outputMsg = outputMsg.replaceAll ("\n", "");
        String err = response.getError ();

        if (response.isSuccess ())
        {
          mapper.setSerializationInclusion (Inclusion.NON_NULL);
          Integer responsecode = RestApiConstants.RESP_CODE_SUCCESS;
          String getProcedureOutput = "";
          procDetails.setXmlFormat (outputMsg);
          try
          {
            getProcedureOutput = mapper.writeValueAsString (procDetails);
          }
          catch (JsonGenerationException | JsonMappingException e)
          {
            s_log.severe ("Exception:" + e, new Object[0]);
            e.printStackTrace ();

          }
          catch (IOException e)
          {
            s_log.severe ("Exception:" + e, new Object[0]);
            e.printStackTrace ();
          }

          return Response.status (responsecode).entity (getProcedureOutput).build ();
        }
        else
        {
          Map<String, Object> mapForResponse = new HashMap<String, Object> ();
          Integer responsecode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
          mapForResponse.put ("code", responsecode);
          mapForResponse.put ("message", err);
          return Response.status (responsecode).entity (mapForResponse).build ();
        }
      }
      else
      {
        // An include value other than procedureInput or xmlFormat is answered with invalid input;
        // the name comparison is case-sensitive.
        Map<String, Object> mapForResponse = new HashMap<String, Object> ();
        int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
        String message = "Invalid argument";
        mapForResponse.put ("code", code);
        mapForResponse.put ("message", message);
        return Response.status (code).entity (mapForResponse).build ();
      }

    }
    else
    {
      return Response.status (RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR)
        .entity ("Internal Server Error")
        .build ();
    }

  }

  /**
   * Deletes a procedure by id through delete_procedure. The optional JSON body may contain only
   * isPurgeUsed, and any other key is rejected before the command runs. A failure is classified by
   * searching the command's error text for the formatted not-found message and for the privilege
   * message, falling back to an internal error.
   */
  @DELETE
  @Path("{deploymentProcedureId}")
  public Response deleteDeploymentProcedure (@PathParam (value = "deploymentProcedureId")
  String procedureId, Map<String, Object> requestParamMap)
  {

    Boolean isPurgeUsed = false;
    if (requestParamMap != null)
    {
      // A body without the key leaves isPurgeUsed null; Boolean.TRUE.equals below treats that the
      // same as false.
      isPurgeUsed = (Boolean) requestParamMap.get ("isPurgeUsed");
      for (String key : requestParamMap.keySet ())
      {
        if (key.equals ("isPurgeUsed"))
        {
        }
        else
        {
          int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
          Map<String, Object> mapForResponse = new HashMap<String, Object> ();
          mapForResponse.put ("code", code);
          mapForResponse.put ("message", "Invalid fields");
          return Response.status (code).entity (mapForResponse).build ();

        }
      }

    }
    String Null = null;
    CommandBuilder command = CommandBuilder.For ("delete_procedure");
    command.pass ("procedure", procedureId);
    // The purge argument is added only when isPurgeUsed is exactly true, and is passed with a null
    // value.
    if (Boolean.TRUE.equals (isPurgeUsed))
    {
      command.pass ("purge", Null);
    }

    // Formatted before the call so that the exact not-found text for this id can be searched for;
    // with id ABC the sentence reads "Error: Deployment Procedure with GUID=ABC is not found in
    // repository..." and must appear verbatim in the error.
    String procedureNotFoundMsg = MessageFormat.format (PROCEDURE_NOT_FOUND, procedureId);
    CLIResponse response = CommandInvoker.getInstance ().invoke (command);
    String error = null;
    error = response.getError ();
    if (response.isSuccess ())
    {
      int code = RestApiConstants.RESP_CODE_DEL_SYNC;

      // Success is answered with RESP_CODE_DEL_SYNC and no body.
      return Response.status (code).build ();
    }
    else
    {
      if (error.contains (procedureNotFoundMsg))
      {
        int outCode = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
        Map<String, Object> mapForResponse = new HashMap<String, Object> ();
        mapForResponse.put ("code", outCode);
        mapForResponse.put ("message", error);
        return Response.status (outCode).entity (mapForResponse).build ();
      }
      else if (error.contains (PRIVILEGE_INSUFFICIENT_MSG))
      {
        int outCode = RestApiConstants.RESP_CODE_INSUFFICIENT_PRIV;
        Map<String, Object> mapForResponse = new HashMap<String, Object> ();
        mapForResponse.put ("code", outCode);
        mapForResponse.put ("message", error);
        return Response.status (outCode).entity (mapForResponse).build ();
      }
      else
      {
        int outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
        error = response.getError ();
        Map<String, Object> mapForResponse = new HashMap<String, Object> ();
        mapForResponse.put ("code", outCode);
        mapForResponse.put ("message", error);
        return Response.status (outCode).entity (mapForResponse).build ();
      }

    }
  }

  /**
   * Parses the get_procedures JSON, keeps the items that match every non-null filter, optionally
   * sorts them by display name, cuts one page at the criteria's offset and limit, and builds
   * previous, next and current links. The previous and next page tokens are copies of the criteria
   * with a shifted offset, so decoding one in listDeploymentProcedures reproduces the same
   * filters. With include=procedureInput it also runs describe_procedure_input for each
   * UserDefined procedure.
   */
  @SuppressWarnings ({ "null", "deprecation" })
  private DeploymentProcedureCollection getProcedureList (String outMsg, ProcedureQueryCriteria pcriteria)
    throws Exception
  {
    ObjectMapper mapper = new ObjectMapper ();
    DeploymentProcedureCollection dcol = new DeploymentProcedureCollection ();
    DeploymentProcedureCollection proccollection = new DeploymentProcedureCollection ();
    try
    {
      // A parse failure is only logged; dcol then stays the empty collection created above and the
      // empty-result branch builds the reply.
      dcol = mapper.readValue (outMsg, DeploymentProcedureCollection.class);
    }
    catch (JsonMappingException | JsonParseException e)
    {
      s_log.severe ("Exception:" + e, new Object[0]);
    }
    catch (IOException e)
    {
      s_log.severe ("Exception:" + e, new Object[0]);
    }
    List<DeploymentProcedureDetails> dpdetails = new ArrayList<DeploymentProcedureDetails> ();
    dpdetails = dcol.getItems ();
    if (dpdetails != null && dpdetails.size () > 0)
    {
      String name = pcriteria.getName ();
      String displayName = pcriteria.getDisplayName ();
      String parentName = pcriteria.getParentName ();
      String owner = pcriteria.getOwner ();
      String type = pcriteria.getType ();
      String include = pcriteria.getInclude ();
      List<DeploymentProcedureDetails> worklist = new ArrayList<DeploymentProcedureDetails> ();
      for (DeploymentProcedureDetails detail : dpdetails)
      {
        String powner = detail.getOwner ();
        String ptype = detail.getType ();
        String procDisplayName = detail.getDisplayname ();
        String procparentName = detail.getParentName ();
        String procName = detail.getName ();

        // Inputs are fetched before the filter test, so a describe command runs for every
        // UserDefined procedure in the output, whether or not the item is kept.
        if ("procedureInput".equalsIgnoreCase (include))
        {
          if ("UserDefined".equalsIgnoreCase (ptype))
          {
            CommandBuilder command1 = CommandBuilder.For ("describe_procedure_input");
            command1.pass ("procedure", detail.getId ());
            CLIResponse response1 = CommandInvoker.getInstance ().invoke (command1);
            String outMsg1 = response1.getOutput ();
            String jsonOutput1 = null;
            ProcedureInput procedureInput = populatejson (outMsg1);

            detail.setProcedureInput (procedureInput);

          }
          else
          {
            detail.setProcedureInput (null);
          }
        }
        // A missing parent name is compared as an empty string, so a parentName filter equal to
        // the empty string selects procedures that have none.
        if (procparentName == null)
        {
          procparentName = "";
        }
        // Each filter is an exact, case-sensitive match that is skipped when null, and an item is
        // kept only when all five pass; the item's display name, name, owner and type are compared
        // first, so each item needs those values.
        if ((procDisplayName.equals (displayName) || displayName == null)
            && (procName.equals (name) || name == null)
            && (powner.equals (owner) || owner == null)
            && (ptype.equals (type) || type == null)
            && (procparentName.equals (parentName) || parentName == null))
        {
          worklist.add (detail);
        }
      }
      int limit = pcriteria.getLimit ();
      String sort = pcriteria.getSortBy ();

      // Any sort value other than asc or desc, in any letter case, including no value, keeps the
      // order of the command's output.
      if ("asc".equalsIgnoreCase (sort))
      {
        Collections.sort (worklist, Comparator.comparing (DeploymentProcedureDetails::getDisplayname));
      }
      else if ("desc".equalsIgnoreCase (sort))
      {
        Collections.sort (worklist,
                          Comparator.comparing (DeploymentProcedureDetails::getDisplayname).reversed ());
      }
      List<DeploymentProcedureDetails> finallist = new ArrayList<DeploymentProcedureDetails> ();
      // limit is capped at the number of matches, so with 3 matches and a limit of 25 the page
      // size becomes 3 and no next offset can arise.
      if (limit >= worklist.size ())
        limit = worklist.size ();
      Integer offset = pcriteria.getOffSet ();
      offset = offset == null ? 0 : offset;

      Integer nextOffSet = null;

      Integer prevOffSet = null;
      int totalSize = worklist.size ();
      // With 60 matches, limit 25 and offset 25, the next offset is 50 because 60 > 50 and the
      // previous offset is 0 because 25 - 25 >= 0; the page holds items 25 to 49. From offset 50
      // there is no next offset, since 60 is not above 75.
      if (totalSize > offset + limit)
      {
        nextOffSet = offset + limit;
      }
      if (0 <= offset - limit)
      {
        prevOffSet = offset - limit;
      }
      if (totalSize > 0)
      {
        // Got some recs to show
        int startIndx = offset;
        int endIndx = offset + limit - 1;
        // endIndx is clipped to the last item, so the final page can be shorter than the limit:
        // offset 50 of 60 items yields items 50 to 59.
        endIndx = endIndx > totalSize - 1 ? totalSize - 1 : endIndx;
        for (int i = startIndx; i <= endIndx; i++)
        {
          finallist.add (worklist.get (i));
        }

      }

      // Create Links, current, next and prev tokens for paging

      String prevPageToken = null;
      String nextPageToken = null;
      String currentPageToken = null;

      if (prevOffSet != null)
      {
        // Decide on pages:prev,cur &next tokens on what you filtered and pass in query criteria
        ProcedureQueryCriteria procedureQueryCriteriaForPrev = pcriteria.copy ();
        procedureQueryCriteriaForPrev.setOffSet (prevOffSet);
        prevPageToken = RestUtil.getPrevPageToken (null, procedureQueryCriteriaForPrev);
      }

      if (nextOffSet != null)
      {
        ProcedureQueryCriteria procedureQueryCriteriaForNext = pcriteria.copy ();
        procedureQueryCriteriaForNext.setOffSet (nextOffSet);
        nextPageToken = RestUtil.getNextPageToken (null, procedureQueryCriteriaForNext);

      }
      currentPageToken = RestUtil.getCurrentPageToken (pcriteria);

      // Links point at this class's path under /em/api; RestUtil.getLinks combines the three
      // tokens with that URL into the links map stored on the collection.
      String currentPageUrl = UriBuilder.fromPath ("/em/api")
        .path (ProcedureController.class)
        .toString ();
      Map<String, Link> linkMap = RestUtil.getLinks (prevPageToken, nextPageToken, currentPageToken, currentPageUrl);

      proccollection.setCount (finallist != null ? finallist.size () : 0);
      proccollection.setLinks (linkMap);
      proccollection.setItems (finallist);

    }
    else
    {
      // Empty or unreadable output still yields a well-formed collection with count 0, no items
      // and a link for the current page.
      String prevPageToken = null;
      String nextPageToken = null;
      String currentPageToken = null;
      List<DeploymentProcedureDetails> finalList = new ArrayList<DeploymentProcedureDetails> ();
      currentPageToken = RestUtil.getCurrentPageToken (pcriteria);
      String currentPageUrl = UriBuilder.fromPath ("/em/api")
        .path (ProcedureController.class)
        .toString ();
      Map<String, Link> linkMap = RestUtil.getLinks (prevPageToken, nextPageToken, currentPageToken, currentPageUrl);

      proccollection.setCount (finalList != null ? finalList.size () : 0);
      proccollection.setLinks (linkMap);
      proccollection.setItems (finalList);
    }
    return proccollection;

  }

  /**
   * Parses the same get_procedures JSON and returns the first item whose id equals the criteria id
   * exactly, or null when no item matches or nothing could be read.
   */
  private DeploymentProcedureDetails getProcedure (String outMsg, ProcedureQueryCriteria pcriteria)
  {
    ObjectMapper mapper = new ObjectMapper ();
    DeploymentProcedureCollection pcol = new DeploymentProcedureCollection ();
    try
    {
      pcol = mapper.readValue (outMsg, DeploymentProcedureCollection.class);
    }
    catch (JsonMappingException | JsonParseException e)
    {
      s_log.severe ("Exception occurred" + e.getMessage (), new Object[0]);
      e.printStackTrace ();
    }
    catch (IOException e)
    {
      e.printStackTrace ();
    }
    List<DeploymentProcedureDetails> procDetails = new ArrayList<DeploymentProcedureDetails> ();
    procDetails = pcol.getItems ();
    if (procDetails != null && procDetails.size () > 0)
    {
      String id = pcriteria.getId ();
      for (DeploymentProcedureDetails pdetail : procDetails)
      {
        String compid = pdetail.getId ();
        // The id comes from the path, so equals is called on it rather than on the item's id,
        // which may be absent.
        if (id.equals (compid))
        {
          return pdetail;
        }

      }
    }
    return null;
  }

  /**
   * Parses the key=value text printed by describe_procedure_input into a ProcedureInput. Dotted
   * keys are sorted by their last segment into name, type and credential maps keyed by list.index;
   * dot-free lines without a colon become variables, and remaining lines with a colon are read as
   * the schedule. Targets are then rebuilt per list name from those maps, each with at most one
   * host credential and one privileged credential.
   */
  @SuppressWarnings ("rawtypes")
  public ProcedureInput populatejson (String outMsg)
  {

    DeploymentProcedureVariableCollection varcoll = new DeploymentProcedureVariableCollection ();
    List<DeploymentProcedureVariableDetails> varlist = new ArrayList<DeploymentProcedureVariableDetails> ();
    List<DeploymentProcedureTargetList> targetList = new ArrayList<DeploymentProcedureTargetList> ();
    Schedule schedule = new Schedule ();

    String nextLine = "\n";
    String arr[] = outMsg.split (nextLine);
    String key = "";
    String vvalue = "";
    Map<String, String> typeMap = new HashMap<String, String> ();
    Map<String, String> nameMap = new HashMap<String, String> ();
    Map<String, String> credMap = new HashMap<String, String> ();
    Map<String, String> privCredMap = new HashMap<String, String> ();
    Map<String, String> hostCredMap = new HashMap<String, String> ();

    for (String line : arr)
    {
      // Lines starting with # and empty lines are skipped, and lines without = fall through every
      // branch and are ignored.
      if (line.startsWith ("#"))
        continue;
      else if (line.length () == 0)
        continue;
      else if (line.trim () == null)
        continue;
      else if (line.contains ("="))
      {
        String str = line.trim ();
        // All dots are removed from schedule lines so that the dotted branch below does not claim
        // them and they reach the schedule branch instead.
        if (str.startsWith ("schedule"))
        {
          str = str.replaceAll ("\\.", "");
          line = str;
        }
        if (line.contains ("."))
        {
          int keyindex = line.indexOf ("=");
          key = line.substring (0, keyindex).trim ();
          vvalue = line.substring (keyindex + 1).trim ();
          // For hosts.0.type=host the type map gets hosts.0 -> host; for
          // hosts.0.defaultHostCred=NAME:admin:hc1 the stored value becomes
          // NAME:admin:hc1:defaultHostCred, so the usage travels with the credential.
          String temp[] = key.split ("\\.");
          if (temp.length != 0 && temp[temp.length - 1].equalsIgnoreCase ("type"))
          {

            int lastIndex = key.lastIndexOf (".");
            typeMap.put (key.substring (0, lastIndex), vvalue);
          }

          else if (temp.length != 0 && temp[temp.length - 1].equalsIgnoreCase ("name"))
          {
            int lastIndex = key.lastIndexOf (".");
            nameMap.put (key.substring (0, lastIndex), vvalue);

          }
          else if (temp.length != 0 && temp[temp.length - 1].equalsIgnoreCase ("defaultHostCred"))
          {
            int lastIndex = key.lastIndexOf (".");
            String usage = key.substring (lastIndex + 1);
            String credvalue = vvalue + ":" + usage;
            credMap.put (key.substring (0, lastIndex), credvalue);
            hostCredMap.put (key.substring (0, lastIndex), credvalue);
          }

          else if (temp.length != 0 && temp[temp.length - 1].equalsIgnoreCase ("priv_creds"))
          {
            int lastIndex = key.lastIndexOf (".");
            String usage = key.substring (lastIndex + 1);
            String credvalue = vvalue + ":" + usage;
            credMap.put (key.substring (0, lastIndex), credvalue);
            privCredMap.put (key.substring (0, lastIndex), credvalue);
          }

        }
        else if (!line.contains (":"))
        {
          int lastIndex = line.lastIndexOf ("=");

          String vValue = line.substring (lastIndex + 1);
          String vName = line.substring (0, lastIndex);
          DeploymentProcedureVariableDetails vardet = new DeploymentProcedureVariableDetails ();
          vardet.setVariableName (vName);
          vardet.setVariableValue (vValue);
          varlist.add (vardet);

        }
        else
        {
          String schedulevalue = line;

          Map<String, String> schedMap = new HashMap<String, String> ();
          if (schedulevalue.contains (";"))
          {
            // The schedule line is split on ; and each part on its first colon; the lookups below
            // expect the keys schedule=start_time, " tz" and " grace_period", that is, each part
            // after a ; starting with a space.
            String schedValues[] = line.split (";");
            for (int i = 0; i < schedValues.length; i++)
            {
              String schedField[] = schedValues[i].split (":", 2);
              schedMap.put (schedField[0], schedField[1]);
            }
            String startTime = schedMap.get ("schedule=start_time");
            String tz = schedMap.get (" tz");
            String timeToStart = "";
            if (!startTime.equalsIgnoreCase ("null"))
            {
              timeToStart = startTime + "Z" + tz;
            }

            String gracePeriod = schedMap.get (" grace_period");
            int period = Integer.parseInt (gracePeriod.trim ());
            // Only the start time and the grace period are restored; end time, recurrence and
            // schedule type are cleared and the target time zone flag is set to false.
            schedule.setTimeToStart (startTime);
            schedule.setTimeToEnd (null);
            schedule.setRecurring (null);
            schedule.setIsTargetZoneUsed (false);
            schedule.setScheduleType (null);
            schedule.setStartGracePeriodInMinutes (period);
          }
          else
          {
            schedule.setTimeToStart (null);
            schedule.setTimeToEnd (null);
            schedule.setRecurring (null);
            schedule.setIsTargetZoneUsed (false);
            schedule.setScheduleType (null);
            schedule.setStartGracePeriodInMinutes (0);
          }

        }
      }
    }
    varcoll.setItems (varlist);
    Map<String, String> targetListMap = new HashMap<String, String> ();
    String targetlistname;
    String[] targetnames;
    String keyvalue = "";
    // Groups target indexes by list name: keys hosts.0 and hosts.1 give hosts -> "01", in the
    // order the HashMap returns them, and each character is read back as one index below.
    for (String name : nameMap.keySet ())
    {
      targetnames = null;
      targetnames = name.split ("\\.");
      targetlistname = targetnames[0];
      if (targetListMap.get (targetlistname) == null)
      {
        targetListMap.put (targetlistname, "");
      }

      keyvalue = targetListMap.get (targetlistname) + targetnames[1];
      targetListMap.put (targetlistname, keyvalue);
    }
    DeploymentProcedureTargetDetails ptdetails;
    for (String name : targetListMap.keySet ())
    {
      List<DeploymentProcedureTargetDetails> proctargetarr = new ArrayList<DeploymentProcedureTargetDetails> ();
      String targethost = name;
      String value = targetListMap.get (name);
      DeploymentProcedureTargetCollection coll = new DeploymentProcedureTargetCollection ();
      DeploymentProcedureTargetList plist = new DeploymentProcedureTargetList ();
      for (int i = 0; i < value.length (); i++)
      {
        ptdetails = new DeploymentProcedureTargetDetails ();
        // Rebuilds the list.index key from one index character to fetch that target's name, type
        // and credentials from the maps filled above.
        String targetkey = targethost + "." + value.charAt (i);
        String hostCredValue = hostCredMap.get (targetkey);
        String privCredValue = privCredMap.get (targetkey);

        List<CredentialReference> crarry = new ArrayList<CredentialReference> ();

        if (hostCredValue != null)
        {
          CredentialReference hostCredRef = new CredentialReference ();
          // The value is type:...:usage; NAME carries owner and name before the usage, PREF only a
          // name, and any other type only the usage with an empty name and owner.
          // NAME:admin:hc1:defaultHostCred gives owner admin, name hc1 and usage defaultHostCred.
          String hostcredarr[] = hostCredValue.split (":");
          String credentialType = hostcredarr[0];

          if (credentialType.equalsIgnoreCase ("NAME"))
          {
            String credentialName = hostcredarr[2];
            String owner = hostcredarr[1];
            String usage = hostcredarr[3];
            hostCredRef.setCredentialName (credentialName);
            hostCredRef.setOwner (owner);
            hostCredRef.setCredentialType (credentialType);
            hostCredRef.setUsage (usage);

          }
          else if (credentialType.equalsIgnoreCase ("PREF"))
          {
            String credentialName = hostcredarr[1];
            String usage = hostcredarr[2];
            hostCredRef.setCredentialName (credentialName);
            hostCredRef.setOwner (null);
            hostCredRef.setCredentialType (credentialType);
            hostCredRef.setUsage (usage);

          }
          else
          {
            String credentialName = "";
            String usage = hostcredarr[1];
            String owner = "";
            hostCredRef.setCredentialName (credentialName);
            hostCredRef.setOwner (owner);
            hostCredRef.setCredentialType (credentialType);
            hostCredRef.setUsage (usage);

          }
          crarry.add (hostCredRef);
        }
        // Privileged credentials are decoded by the same rules and added after the host
        // credential.
        if (privCredValue != null)
        {
          CredentialReference privCredRef = new CredentialReference ();
          String privCredarr[] = privCredValue.split (":");
          String credentialType = privCredarr[0];

          if (credentialType.equalsIgnoreCase ("NAME"))
          {
            String credentialName = privCredarr[2];
            String owner = privCredarr[1];
            String usage = privCredarr[3];
            privCredRef.setCredentialName (credentialName);
            privCredRef.setOwner (owner);
            privCredRef.setCredentialType (credentialType);
            privCredRef.setUsage (usage);

          }
          else if (credentialType.equalsIgnoreCase ("PREF"))
          {
            String credentialName = privCredarr[1];
            String usage = privCredarr[2];
            privCredRef.setCredentialName (credentialName);
            privCredRef.setOwner (null);
            privCredRef.setCredentialType (credentialType);
            privCredRef.setUsage (usage);

          }
          else
          {
            String credentialName = "";
            String usage = privCredarr[1];
            String owner = "";
            privCredRef.setCredentialName (credentialName);
            privCredRef.setOwner (owner);
            privCredRef.setCredentialType (credentialType);
            privCredRef.setUsage (usage);

          }
          crarry.add (privCredRef);
        }

        // Each index found in nameMap also needs a type entry, since both values are read without
        // a null test.
        String nvalue = nameMap.get (targetkey).toString ();
        String tvalue = typeMap.get (targetkey).toString ();
        ptdetails.setCredentialReferences (crarry);
        ptdetails.setTargetName (nvalue);
        ptdetails.setTargetType (tvalue);
        proctargetarr.add (ptdetails);
      }
      coll.setItems (proctargetarr);
      plist.setTargets (coll);
      plist.setName (targethost);
      targetList.add (plist);
    }
    ProcedureInput procedureInput = new ProcedureInput ();
    procedureInput.setTargetList (targetList);
    // Variables are set only when at least one was found, so under NON_NULL an input without
    // variables serializes without that field.
    if (varlist.size () > 0)
    {
      procedureInput.setVariables (varcoll);
    }
    else
      procedureInput.setVariables (null);
    // The schedule is set on every call, as a freshly constructed Schedule when the text held no
    // schedule line.
    procedureInput.setSchedule (schedule);

    return procedureInput;
  }

  /**
   * Checks launch permission on the procedure's family GUID through ConsoleHandler; a null
   * procedure, or a PAFException which is logged, gives false.
   */
  private boolean isUserHasLaunchProcedurePriv (Procedure proc)
  {
    boolean hasPerm = false;
    // Checking launch procedure permission

    if (proc != null)
    {
      try
      {
        hasPerm = ConsoleHandler.hasLaunchDPPermission (ConsoleHandler.getFamilyGUID (proc));

      }
      catch (PAFException e)
      {
        s_log.severe ("PAF Exception:" + e, new Object[0]);
      }
    }
    return hasPerm;
  }

  /**
   * Flattens targets and credentials exactly as submitDeploymentProcedure does, for instance
   * web.0.name, web.0.type, the credential lines, then web.1.*, but writes errors into outputMap
   * instead of local variables. The text is stored under OUTPUTDATA even when an error was
   * recorded, and the map passed in is the one returned.
   */
  private Map<String, Object> setTargetListData (List<DeploymentProcedureTargetList> targetList,
                                                 Map<String, Object> outputMap)
  {

    int targetlistsize = targetList.size ();
    String data = "";
    for (int target = 0; target < targetlistsize; target++)
    {
      String name = targetList.get (target).getName ();
      List<DeploymentProcedureTargetDetails> targetdetails = targetList.get (target).getTargets ().getItems ();
      int targetsize = targetdetails.size ();
      for (int i = 0; i < targetsize; i++)
      {
        String tname = targetdetails.get (i).getTargetName ();
        String ttype = targetdetails.get (i).getTargetType ();
        if (containsLineBreak (name, tname, ttype))
        {
          outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
          outputMap.put (OUTPUTMESSAGE, "Error Invalid Target Found");
        }
        // A target with a null credential list is an error and adds no lines; an empty list passes
        // and adds just the name and type lines.
        if (targetdetails.get (i).getCredentialReferences () != null)
        {
          int credentialsize = targetdetails.get (i).getCredentialReferences ().size ();
          data = data + name + "." + i + ".name=" + tname + "\n" + name + "." + i + ".type=" + ttype + "\n";
          for (int csize = 0; csize < credentialsize; csize++)
          {
            String ctype = targetdetails.get (i).getCredentialReferences ().get (csize).getCredentialType ();
            String cowner = targetdetails.get (i).getCredentialReferences ().get (csize).getOwner ();
            String cname = targetdetails.get (i).getCredentialReferences ().get (csize).getCredentialName ();
            String usage = targetdetails.get (i).getCredentialReferences ().get (csize).getUsage ();
            if (containsLineBreak (ctype, cowner, cname, usage))
            {
              outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
              outputMap.put (OUTPUTMESSAGE, "Error Invalid Credentials Found");
            }
            if (cowner != null)
            {
              data = data + name + "." + i + "." + usage + "=" + ctype + ":" + cowner + ":" + cname + "\n";
            }
            else
            {
              data = data + name + "." + i + "." + usage + "=" + ctype + ":" + cname + "\n";
            }
          }
        }
        else
        {
          outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
          outputMap.put (OUTPUTMESSAGE, "Error No Credentials Found");
        }
      }
    }
    outputMap.put (OUTPUTDATA, data);
    return outputMap;
  }

  /**
   * Appends one name = value line per variable to data and returns the result; a null collection
   * returns data unchanged. Line breaks are not checked here; callers run
   * variablesContainLineBreak on the same collection.
   */
  private String setVariableData (DeploymentProcedureVariableCollection procedurevariablecollection, String data)
  {
    if (procedurevariablecollection != null)
    {
      List<DeploymentProcedureVariableDetails> variabledetails = procedurevariablecollection.getItems ();
      int variablesize = variabledetails.size ();
      for (int j = 0; j < variablesize; j++)
      {
        String variablename = variabledetails.get (j).getVariableName ();
        String variablevalue = variabledetails.get (j).getVariableValue ();
        data = data + variablename + " = " + variablevalue + "\n";
      }
    }
    return data;

  }

  /**
   * Builds the same semicolon-separated schedule string as submitDeploymentProcedure and stores it
   * under scheduleValue when a schedule is given. A malformed time records Bad request in
   * outputMap and processing continues, so the string is still stored with the failed part left
   * empty; the caller then refuses to run the command.
   */
  private Map<String, Object> setScheduleValue (Schedule schedule, Map<String, Object> outputMap)
  {
    String scheduleValue = "";
    if (schedule != null)
    {
      String timeToStart = schedule.getTimeToStart ();
      String timeToEnd = schedule.getTimeToEnd ();
      String recurring = schedule.getRecurring ();
      Boolean isTargetZoneUsed = schedule.isIsTargetZoneUsed ();
      int startGracePeriod = schedule.getStartGracePeriodInMinutes ();

      int startDateIndex = 0, startTimeIndex = 0;
      String startDate = "", startTime = "", tz = "", toStart = "";
      int endDateIndex = 0, endTimeIndex = 0;
      String endDate = "", endTime = "", endtz = "", toEnd = "";
      String gracePeriod = "";
      if (timeToStart == null && timeToEnd == null && recurring == null && startGracePeriod == 0)
      {
        scheduleValue = "";
      }
      else
      {

        if (timeToStart != null)
        {
          // Without the target time zone the value must contain a Z; date, time and zone are cut
          // at T and Z as in the submit handler.
          if (!isTargetZoneUsed)
          {
            startDateIndex = timeToStart.indexOf ('T');
            startTimeIndex = timeToStart.indexOf ('Z');
            if (startTimeIndex < 0)
            {
              // report an error: a 'Z' is expected before the time zone
              outputMap.put (OUTPUTMESSAGE, "Bad request");
              outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND);
            }
            else
            {
              startDate = timeToStart.substring (0, startDateIndex);
              startTime = timeToStart.substring (startDateIndex + 1, startTimeIndex);
              tz = timeToStart.substring (startTimeIndex + 1);
              toStart = "start_time:" + startDate + " " + startTime + ";tz:" + tz + ";";
            }

          }
          else
          {
            // a zulu indicator is not allowed when the target time zone is used
            startTimeIndex = timeToStart.indexOf ('Z');
            if (startTimeIndex < 0)
            {
              startDateIndex = timeToStart.indexOf ('T');
              startDate = timeToStart.substring (0, startDateIndex);
              startTime = timeToStart.substring (startDateIndex + 1);
              toStart = "start_time:" + startDate + " " + startTime + ";tz:;";
            }
            else
            {
              outputMap.put (OUTPUTMESSAGE, "Bad request");
              outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND);
            }

          }
        }
        else
        {
          toStart = "";
        }
        // End time follows the same two rules as the start time and produces an end_time part
        // appended after the start part.
        if (timeToEnd != null)
        {
          if (!isTargetZoneUsed)
          {
            endDateIndex = timeToEnd.indexOf ('T');
            endTimeIndex = timeToEnd.indexOf ('Z');
            if (endTimeIndex < 0)
            {
              // report an error: a 'Z' is expected before the time zone
              outputMap.put (OUTPUTMESSAGE, "Bad request");
              outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND);

            }
            else
            {
              endDate = timeToEnd.substring (0, endDateIndex);
              endTime = timeToEnd.substring (endDateIndex + 1, endTimeIndex);
              endtz = timeToEnd.substring (endTimeIndex + 1);
              toEnd = "end_time:" + endDate + " " + endTime + ";tz:" + endtz + ";";
            }

          }
          else
          {
            // a zulu indicator is not allowed when the target time zone is used
            endTimeIndex = timeToEnd.indexOf ('Z');
            if (endTimeIndex < 0)
            {
              endDateIndex = timeToEnd.indexOf ('T');
              endDate = timeToEnd.substring (0, endDateIndex);
              endTime = timeToEnd.substring (endDateIndex + 1);
              toEnd = "end_time:" + endDate + " " + endTime + ";tz:;";
            }
            else
            {
              outputMap.put (OUTPUTMESSAGE, "Bad request");
              outputMap.put (OUTPUTCODE, RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND);
            }

          }
        }
        else
        {
          toEnd = "";
        }
        if (recurring == null)
        {
          recurring = " ";
        }
        if (startGracePeriod == 0)
        {
          gracePeriod = " ";
        }
        else
        {
          gracePeriod = "grace_period:" + startGracePeriod + ";";
        }
        // A start with a zone, no end, grace period 15 and no recurrence gives start_time:date
        // time;tz:zone;grace_period:15; followed by one space.
        scheduleValue = toStart + toEnd + gracePeriod + recurring;
      }

      outputMap.put ("scheduleValue", scheduleValue);
    }

    return outputMap;
  }

  /**
   * True when any non-null argument holds a CR or LF; null arguments are skipped, so null fields
   * pass. Used to keep each value on a single line of the data text.
   */
  private static boolean containsLineBreak (String... values)
  {
    for (String value : values)
    {
      if (value != null && (value.indexOf ('\n') >= 0 || value.indexOf ('\r') >= 0))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Applies containsLineBreak to each variable's name and value; a null collection or a null item
   * list counts as having no line breaks.
   */
  private static boolean variablesContainLineBreak (DeploymentProcedureVariableCollection variables)
  {
    if (variables != null && variables.getItems () != null)
    {
      for (DeploymentProcedureVariableDetails variable : variables.getItems ())
      {
        if (containsLineBreak (variable.getVariableName (), variable.getVariableValue ()))
        {
          return true;
        }
      }
    }
    return false;
  }

}
