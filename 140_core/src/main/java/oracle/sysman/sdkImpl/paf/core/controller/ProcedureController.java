/*
 * Exposes deployment procedures as a JSON REST resource by turning each request into an EM CLI
 * verb, run through CommandBuilder and CommandInvoker, and mapping the CLIResponse success flag
 * and error text onto response codes. Submitting, saving and updating a configuration all flatten
 * the request into newline-separated key=value text of the form list.index.field=value, plus a
 * semicolon-separated schedule string. populatejson parses that same text, as returned by
 * describe_procedure_input, back into a ProcedureInput. Listing fetches every procedure from the
 * CLI, then filters, sorts and pages the result in memory, carrying the position in page tokens
 * that decode back to ProcedureQueryCriteria. Create and update share helper methods that record
 * validation failures in one mutable map under outputCode and outputMessage, and they call the CLI
 * only when no message has been recorded.
 */
package oracle.sysman.sdkImpl.paf.core.controller;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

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

/**
 * Every route below is relative to this path. The Location headers and page links built later join
 * "/em/api" with this path through UriBuilder, so renaming it also changes those URLs.
 */
@Path("deploymentProcedures")
@Consumes(MediaType.APPLICATION_JSON)  
@Produces( MediaType.APPLICATION_JSON )

public class ProcedureController
{
  /**
   * Used for severe-level logging of repository and parsing failures, and for the info-level dump
   * of submit inputs when submit_procedure fails.
   */
  private final static Logger           s_log                            = Logger.getLogger(ProcedureController.class);
  /**
   * Message placed in the response body, together with RESP_CODE_ASYNC, after submit_procedure
   * succeeds. The new instance is reported only through the Location header.
   */
  private final static String           SUCCESS_MSG                      = "A request to submit the deployment procedure was accepted";

  /**
   * MessageFormat pattern whose {0} becomes the procedure id. deleteDeploymentProcedure formats it
   * for the requested id and looks for the result inside the CLI error text to choose the
   * not-found status, so the wording must match what the CLI prints.
   */
  private static final String           PROCEDURE_NOT_FOUND              = "Error: Deployment Procedure with GUID={0} is not found in repository. Please make sure the value is correct and try again.";

  /**
   * Substring looked for in the CLI error text of delete_procedure. A match maps the failure to
   * RESP_CODE_INSUFFICIENT_PRIV instead of an internal error.
   */
  private static final String           PRIVILEGE_INSUFFICIENT_MSG       = "Error: The logged in user does not have privilege to delete the procedure.";

  /**
   * Map key under which setTargetListData stores the flattened target and credential text for the
   * caller to read back.
   */
  private static final String           OUTPUTDATA                       = "outputData";
  /**
   * Map key for a validation message. Create and update treat any non-null value here as a
   * failure, skip the CLI call and answer with an ErrorResponse.
   */
  private static final String           OUTPUTMESSAGE                    = "outputMessage";
  /**
   * Map key for the status code paired with the outputMessage entry. Every helper writes both keys
   * together, so the final unboxing of this value in create and update finds a code whenever a
   * message exists.
   */
  private static final String           OUTPUTCODE                       = "outputCode";

  /**
   * Body message returned with RESP_CODE_CREATE_SUCCESS once save_procedure_input succeeds.
   */
  private static final String           CONFIGURATION_SUCCESS_MSG        = "Procedure has been configured successfully";
  /**
   * Body message returned with RESP_CODE_SUCCESS once update_procedure_input succeeds.
   */
  private static final String           CONFIGURATION_UPDATE_SUCCESS_MSG = "Procedure Configuration has been updated successfully";

  /**
   * Launches the procedure with the given GUID through submit_procedure. Problems with targets,
   * credentials and variables only set outCode and outMsg, and building continues, so the last
   * problem found is the one reported. Schedule format problems return at once. On success, the
   * instance id read from the CLI output becomes the Location header.
   */
  @POST @Path( "{deploymentProcedureId}/actions/submit")
  public Response submitDeploymentProcedure(@PathParam( "deploymentProcedureId" ) String procedureId,
                                            final DeploymentProcedureSubmitDetails procedureSubmitDetails)
  {
    // Both start null. A non-null outMsg at the gate further down is what keeps the CLI from being
    // called, and the fall-through ErrorResponse at the end unboxes outCode.
    Integer outCode = null;
    String outMsg = null;
    // The privilege is looked up before the body is checked but only acted on when a body exists.
    // A request without a body therefore gets the invalid-input answer, not the privilege answer.
    boolean haspriv = PAFPrivilegeUtil.hasLaunchDPPermission(procedureId);
    if (procedureSubmitDetails == null)
    {
      // With no body nothing else can be read, so the method goes straight to the ErrorResponse at
      // the end.
      outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
      outMsg = "Error No Input Found";
    }
    else
    {
      // A missing launch privilege returns at once with a plain code/message map rather than an
      // ErrorResponse, so nothing in the body is examined.
      if(!haspriv)
      {  
        outCode = RestApiConstants.RESP_CODE_INSUFFICIENT_PRIV;
        outMsg = "Insufficient Privilege" ;
        Map<String, Object> mapForResponse = new HashMap<String, Object>();
        mapForResponse.put("code",  outCode);
        mapForResponse.put("message", outMsg);
        return Response.status(outCode).entity(mapForResponse).build(); 
      }
      // Arguments are attached only after every check has passed. An invalid request still creates
      // this builder but never invokes it.
      CommandBuilder command = CommandBuilder.For( "submit_procedure" );
      String procguid = procedureId;
      String instanceName = procedureSubmitDetails.getInstanceName();
      // The rerun count and delay are ints in the request and are turned into strings because CLI
      // arguments are passed as text. Unset values arrive as whatever the schema defaults them to.
      int maxautomaticreruns = procedureSubmitDetails.getMaxAutomaticReruns();
      String maxautomaticrerun = Integer.toString(maxautomaticreruns);
      int delay = procedureSubmitDetails.getAutomaticRerunDelay();
      String automaticdelay = Integer.toString(delay);
      // Accumulates the properties text handed to the CLI as "data". For list "hosts", target 0
      // "h1" of type "host" and a credential with usage defaultHostCred, type NAME, owner A and
      // name C, it gets "hosts.0.name=h1\nhosts.0.type=host\nhosts.0.defaultHostCred=NAME:A:C\n".
      // Variable lines follow.
      String data = "";
      List<DeploymentProcedureTargetList> targetList = procedureSubmitDetails.getTargetList();
      // A missing target list is recorded as an error but does not return, so the schedule is
      // still parsed and a schedule format error can still win with its own immediate response.
      if (targetList == null)
      {
        outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
        outMsg = "Error No TargetList Found";
      }
      else
      {
        int targetlistsize = targetList.size();

        // Outer loop over named target lists. The index i restarts at 0 for each list, so the list
        // name is what keeps the generated keys apart.
        for (int target = 0; target < targetlistsize; target++)
        { 
          String name = targetList.get(target).getName();
          // Each list is expected to carry a targets collection with an items list. The sizes are
          // read directly, without null checks.
          List<DeploymentProcedureTargetDetails> targetdetails = targetList.get(target).getTargets().getItems();
          int targetsize = targetdetails.size();
          for (int i = 0; i < targetsize; i++)
          {  
            String tname = targetdetails.get(i).getTargetName();
            String ttype = targetdetails.get(i).getTargetType();  
            // A target whose credential reference list is null is rejected. An empty list is
            // accepted and produces only the name and type lines.
            if (targetdetails.get(i).getCredentialReferences() != null)
            { 
              int credentialsize = targetdetails.get(i).getCredentialReferences().size(); 
              // Each key=value pair must fit on one line of the data text. A line break inside a
              // name or type would be read by the CLI as extra key lines, so such input is marked
              // invalid.
              if (hasLineBreak(name, tname, ttype))
              {
                outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
                outMsg = "Error Invalid Target Found";
              }
              // The name and type lines are appended even when the check above failed. The
              // recorded error, not this text, stops the CLI call later.
              data = data + name + "." + i + "." + "name" + "=" + tname + "\n" + name + "." + i + "." + "type" + "=" + ttype + "\n";
              for (int csize = 0; csize < credentialsize; csize++)
              {
                String ctype = targetdetails.get(i).getCredentialReferences().get(csize).getCredentialType();
                String cowner = targetdetails.get(i).getCredentialReferences().get(csize).getOwner();
                String cname = targetdetails.get(i).getCredentialReferences().get(csize).getCredentialName();
                String usage = targetdetails.get(i).getCredentialReferences().get(csize).getUsage();
                // The same one-line rule applies to the four credential fields, which end up on
                // the right-hand side of a key line.
                if (hasLineBreak(ctype, cowner, cname, usage))
                {
                  outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
                  outMsg = "Error Invalid Credentials Found";
                }
                // With an owner the value is type:owner:name; without one it is type:name.
                // populatejson reads NAME credentials back as type:owner:name and PREF credentials
                // as type:name.
                if (cowner != null)
                  data = data + name + "." + i + "." + usage + "=" + ctype + ":" + cowner + ":" + cname + "\n";
                else
                  data = data + name + "." + i + "." + usage + "=" + ctype + ":" + cname + "\n";
              }
            }
            else
            {
              // The missing-credentials error is recorded per target and the loop goes on, so a
              // later target's error can overwrite this message.
              outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
              outMsg = "Error No Credentials Found";
            }
          }
        }
      }
      Schedule schedule = procedureSubmitDetails.getSchedule();
      Notification notification = procedureSubmitDetails.getNotification();
      String notificationvalue = "";
      // A missing instance name is sent to the CLI as an empty string rather than left out.
      if (instanceName == null)
        instanceName ="";
    
      if (notification !=null)
      {
        // The notification value is passed through unchanged. An absent notification becomes an
        // empty argument.
        notificationvalue = notification.getValue();
      }
      String schedulevalue = "";
      // Builds the CLI schedule string from up to four parts: start, end, grace period and
      // recurrence. Each part is written as field:value pairs terminated by ';'.
      if (schedule !=null) 
      {
        String timeToStart = schedule.getTimeToStart();
        String timeToEnd = schedule.getTimeToEnd();
        String recurring = schedule.getRecurring();
        Boolean isTargetZoneUsed = schedule.isIsTargetZoneUsed();
        int startGracePeriod = schedule.getStartGracePeriodInMinutes();
        int startDateIndex = 0;
        int startTimeIndex = 0;
        String startDate = "";
        String startTime = "";
        String tz = "";
        String toStart = "";

        int endDateIndex =0;
        int endTimeIndex = 0;
        String endDate = "";
        String endTime = ""; 
        String endtz = "";      
        String toEnd = "";
        String gracePeriod = "";       
     
        // A schedule object whose four fields are all unset yields an empty schedule, exactly as
        // if no schedule had been sent.
        if (timeToStart == null && timeToEnd == null && recurring == null && startGracePeriod == 0 )
        {
           schedulevalue = "";
        }
        else
        {
          if (timeToStart !=null)
          {
            // Without target time zones the start must contain 'Z'. The date is the text before
            // 'T', the time is between 'T' and 'Z', and the zone is the text after 'Z'. For
            // "DT10:00:00ZGMT" this yields "start_time:D 10:00:00;tz:GMT;".
            if (!isTargetZoneUsed)
            {
              startDateIndex = timeToStart.indexOf('T');
              startTimeIndex = timeToStart.indexOf('Z');
              // Here a missing 'Z' ends the request at once, unlike setScheduleValue, which only
              // records the error.
              if (startTimeIndex < 0)
              {
                outMsg= "Bad Request";
                // The HTTP status is the literal 400, while the ErrorResponse body carries
                // RESP_CODE_INVALID_INPUT as its code.
                outCode = 400;
                ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT.intValue(),outMsg);
                /* return a response object that the jersey framework will send to the client */    
                return Response.status(outCode).entity(errorResponse).build();
              }  
              else
              {
                startDate = timeToStart.substring(0,startDateIndex);
                startTime =timeToStart.substring((startDateIndex+1),startTimeIndex);
                tz =timeToStart.substring(startTimeIndex+1);
               
                 toStart ="start_time:"+startDate+" "+startTime+";"+"tz:"+tz+";";
              }
            } 
            else
            {
              // With target time zones the start must not contain 'Z'. The zone is then left empty
              // and everything after 'T' is the time.
              startTimeIndex = timeToStart.indexOf('Z');

              if (startTimeIndex >= 0)
              {
                outMsg= "Bad Request";
                outCode = 400;
                ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT.intValue(),outMsg);
                /* return a response object that the jersey framework will send to the client */    
                return Response.status(outCode).entity(errorResponse).build();
              }
              else
              {  
                // For "DT10:00" this yields "start_time:D 10:00;tz:;", with an empty tz field.
                startDateIndex = timeToStart.indexOf('T');
                startDate = timeToStart.substring(0,startDateIndex);
                startTime =timeToStart.substring((startDateIndex+1));
                toStart ="start_time:"+startDate+" "+startTime+";"+"tz:;";
              }     
             
            }   
          }
          else
          {
           toStart = "";
          }

          // The end time follows the same two rules as the start time, producing an end_time part
          // with its own tz field.
          if (timeToEnd !=null)
          { 
            if (!isTargetZoneUsed)
            {
              // For "DT18:00ZGMT" the end part becomes "end_time:D 18:00;tz:GMT;".
              endDateIndex = timeToEnd.indexOf('T');
              endTimeIndex = timeToEnd.indexOf('Z');
              if (endTimeIndex < 0)
              {
                outMsg= "Bad Request";
                outCode = 400;
                ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT.intValue(),outMsg);
                /* return a response object that the jersey framework will send to the client */    
                return Response.status(outCode).entity(errorResponse).build();
              }
             
              
              else
              {        
                endDate = timeToEnd.substring(0,endDateIndex);
                endTime =timeToEnd.substring((endDateIndex+1),endTimeIndex);
                endtz =timeToEnd.substring(endTimeIndex+1);
                 toEnd ="end_time:"+endDate+" "+endTime+";"+"tz:"+endtz+";";
              }
            } 
            else
            {
              endTimeIndex = timeToEnd.indexOf('Z');

              if (endTimeIndex >= 0 )
              {
                outMsg= "Bad Request";
                outCode = 400;
                ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT.intValue(),outMsg);
                /* return a response object that the jersey framework will send to the client */    
                return Response.status(outCode).entity(errorResponse).build();
              }
              else
              {  
                // Target-zone form of the end time. For "DT18:00" the end part is "end_time:D
                // 18:00;tz:;".
                endDateIndex = timeToEnd.indexOf('T');
                endDate = timeToEnd.substring(0,endDateIndex);
                endTime =timeToEnd.substring((endDateIndex+1));
                toEnd ="end_time:"+endDate+" "+endTime+";"+"tz:;";
              }     
             
            }   
          }
          else
          {
             toEnd = "";
          }
          // A missing recurrence becomes a single space, as does a zero grace period. A schedule
          // holding only a start time therefore ends in two spaces after the start part.
          if ( recurring == null)
            recurring = " ";
          if (startGracePeriod ==0)
            gracePeriod = " ";
          else
          {
            // A grace period of 15 adds "grace_period:15;". The recurrence text is appended after
            // it exactly as sent, with no separator added.
            gracePeriod = "grace_period:"+startGracePeriod+";";
          }
          // The parts are joined in a fixed order: start, end, grace period, recurrence. A
          // start-only schedule with grace 15 and no recurrence gives "start_time:D
          // 10:00:00;tz:GMT;grace_period:15; ".
          schedulevalue = toStart + toEnd + gracePeriod + recurring;   
        }
      }
      // Variables are written after all target lines as "name = value", with spaces around '='.
      // Because a variable name has no '.', populatejson reads such lines back as variables, not
      // target keys.
      DeploymentProcedureVariableCollection procedurevariablecollection = procedureSubmitDetails.getVariables();
      if (procedurevariablecollection !=null) 
      {
        List<DeploymentProcedureVariableDetails> variabledetails = procedurevariablecollection.getItems();
        int variablesize = variabledetails.size();
        for (int j = 0; j < variablesize; j++)
        {  
          String variablename = variabledetails.get(j).getVariableName();
          String variablevalue = variabledetails.get(j).getVariableValue();
          // An invalid variable is still appended. The recorded error is what blocks the CLI call.
          if (hasLineBreak(variablename, variablevalue))
          {
            outCode = RestApiConstants.RESP_CODE_INVALID_INPUT;
            outMsg = "Error Invalid Variable Found";
          }
          data = data + variablename + " = " + variablevalue + "\n";
        }
      }
     // This is the single gate for all recorded validation errors. When it is skipped, control
     // falls to the ErrorResponse at the end of the method.
     if( outMsg == null)
      {
      command.pass( "data", data );
      command.pass( "procedure", procguid );
      command.pass( "instance_name", instanceName );
      command.pass( "max_automatic_reruns", maxautomaticrerun );
      command.pass( "automatic_rerun_delay_minutes", automaticdelay );
      command.pass( "notification", notificationvalue );
      command.pass( "schedule", schedulevalue );
      
      // The CLI call runs synchronously, so the answer reflects only whether the submission was
      // accepted.
      CLIResponse response = CommandInvoker.getInstance().invoke(command);
      outMsg = response.getOutput();
      String error = response.getError();
      int responsecode = response.getResponseCode();
        if( response.isSuccess())
        {
          // The instance id is taken from the second-to-last line of the CLI output, split on the
          // platform line separator. The code needs at least two lines of output here.
          String[] outMsgLines = outMsg.split( System.lineSeparator() );
          int outMsgLinesSize = outMsgLines.length;
          String procedureInstanceId = outMsgLines[outMsgLinesSize - 2];
          // The Location header joins "/em/api", InstanceController's path, the instance id and
          // "?exclude=owner". Paths.get joins these with the platform file separator.
          UriBuilder locationUri = UriBuilder.fromPath("/em/api").path(InstanceController.class);
          String locationUrl = Paths.get( locationUri.toString(), procedureInstanceId + "?exclude=owner" ).toString();
          // Success is reported with RESP_CODE_ASYNC because submit_procedure only starts the run.
          // The run can then be followed through the Location URL.
          outCode = RestApiConstants.RESP_CODE_ASYNC;
          String outputMsg = SUCCESS_MSG;
          Map<String, Object> mapForResponse = new HashMap<String, Object>();
          mapForResponse.put("code",  outCode);
          mapForResponse.put("message", outputMsg);
          return Response.status(outCode).header( "Location", locationUrl ).entity(mapForResponse).build();

        } 
        else if (error.contains("User does not have LAUNCH_DP privileges on procedure submission with guid") ||
                   error.contains("User does not have FULL_DP privileges on procedure submission with guid")
                )
          {  
            // The CLI reports a missing LAUNCH_DP or FULL_DP privilege only as error text, so
            // these two phrases are matched to return the privilege status with the CLI's own
            // message.
            outCode = RestApiConstants.RESP_CODE_INSUFFICIENT_PRIV;
            outMsg = response.getError();
            Map<String, Object> mapForResponse = new HashMap<String, Object>();
            mapForResponse.put("code",  outCode);
            mapForResponse.put("message", outMsg);
            return Response.status(outCode).entity(mapForResponse).build(); 
          }  
        else
        {  
          // Any other CLI failure becomes an internal error. The log lines below record the CLI
          // output, the inputs and the built data text for diagnosis.
          outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
          outMsg = response.getError();
          Map<String, Object> mapForResponse = new HashMap<String, Object>();
          mapForResponse.put("code",  outCode);
          mapForResponse.put("message", outMsg);
          s_log.info("outMsg="+outMsg+"error="+error+"responseCode="+responsecode);
          s_log.info("Data ="+data+"InstanceName="+instanceName+"maxautomaticrun="+maxautomaticrerun+"Delay="+automaticdelay+"Schedule="+schedule+"Notification="+notification);
          return Response.status(outCode).entity(mapForResponse).build(); 
        }
      }
    }
    // Reached for a missing body, a missing target list, missing credentials or any line-break
    // error. outCode is set together with outMsg in each of these cases, so the unboxing here has
    // a value.
    ErrorResponse errorResponse = new ErrorResponse(outCode.intValue(), outMsg);
    /* return a response object that the jersey framework will send to the client */    
    return Response.status(outCode).entity(errorResponse).build();
  }

  /**
   * Fetches all deployment procedures existed in the resource provider
   */
  @GET
  public Response listDeploymentProcedures(@Context ContainerRequestContext context,
                                           @QueryParam( "limit" ) int limit,
                                           @QueryParam( "page" ) String page,
                                           @QueryParam( "parentName" ) String parentName,
                                           @QueryParam( "name" ) String name,
                                           @QueryParam( "displayName" ) String displayName,
                                           @QueryParam( "owner" ) String owner,
                                           @QueryParam( "sort" ) String sort,
                                           @QueryParam( "type" ) String type,
                                           @QueryParam( "include" ) String include) throws IOException, JsonParseException, JsonMappingException, Exception
                                          {

   // Any query parameter outside the nine accepted names is rejected before criteria are built, so
   // a misspelled filter fails instead of being silently ignored.
   MultivaluedMap<String, String> queryParameters = context.getUriInfo().getQueryParameters();
   ArrayList<String> existingQueryParams = new ArrayList<String>(Arrays.asList("limit","parentName", "page","displayName","owner","sort","type","include","name"));
   if(queryParameters != null) {
           for(String param : queryParameters.keySet()) {
               if(!existingQueryParams.contains(param)) {
                  /* build _errorResponse_ object that will represent a JSON object in response output */
                  ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT.intValue(),"Invalid Query Parameter");
                  /* return a response object that the jersey framework will send to the client */    
                  return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(errorResponse).build();
               }
            }
          }
    ProcedureQueryCriteria pcriteria = new ProcedureQueryCriteria();
    // An absent limit arrives as 0 because the parameter is a primitive int, and it is replaced by
    // DEFAULT_LIMIT.
    if (limit == 0)
      limit = RestApiConstants.DEFAULT_LIMIT;
    // Without a page token the criteria come from the query parameters. With a token, the decoded
    // criteria replace them completely, including the offset, and the other query parameters are
    // not read.
    if (page == null)
    {
      // The limit must lie in 1..DEFAULT_MAX_LIMIT inclusive. Negative values and values above the
      // maximum are refused, and this check applies only when no page token is given.
      if (limit < 1 || limit > RestApiConstants.DEFAULT_MAX_LIMIT)
      {
         /* build _errorResponse_ object that will represent a JSON object in response output */
         ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT.intValue(),"Limit out of bound");
         /* return a response object that the jersey framework will send to the client */    
         return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(errorResponse).build();
      }
      pcriteria.setParentName(parentName);
      pcriteria.setName(name);
      pcriteria.setDisplayName(displayName);
      pcriteria.setOwner(owner);
      pcriteria.setLimit(limit);
      pcriteria.setSortBy(sort);
      pcriteria.setType(type);
      pcriteria.setInclude(include);
    }
    else
    {
      try
      {
        // Decodes the token that getProcedureList produced through RestUtil. Any failure to decode
        // is answered as invalid input and includes the exception message.
        pcriteria = (ProcedureQueryCriteria) ProcedureQueryCriteria.decodeCriteria(page, ProcedureQueryCriteria.class.getName());
      }
      catch (Exception e)
      {
         String errMsg = "ERROR: Failed to parse page token for deployment procedures, Message=" + e.getMessage();
         s_log.severe(errMsg, e);
         /* build _errorResponse_ object that will represent a JSON object in response output */
         ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT.intValue(),errMsg);
         /* return a response object that the jersey framework will send to the client */    
         return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(errorResponse).build();
      }
    }

    // build command for CLI
    CommandBuilder command = CommandBuilder.For( "get_procedures" );    
 
    // invoke the command
    CLIResponse response = CommandInvoker.getInstance().invoke( command );
    // get_procedures returns every procedure. All filtering, sorting and paging happen afterwards
    // in getProcedureList.
    String outMsg = response.getOutput();
    String error = response.getError();
    DeploymentProcedureCollection  procCollection = null;
    // A CLI failure returns the CLI error text inside an internal-error ErrorResponse before any
    // parsing is tried.
    if (!response.isSuccess())
    {
      ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR.intValue(), error);
      /* return a response object that the jersey framework will send to the client */
      return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity(errorResponse).build();
    }
    try
    {
      // Parsing, filtering and paging errors from the helper are all mapped to an internal error
      // carrying the exception's message.
      procCollection = getProcedureList(outMsg,pcriteria);
    }
    catch(Exception e)
    {
      s_log.severe("Error while retrieving the deployment procedure list. Error message - " + e.getMessage());
      /* build _errorResponse_ object that will represent a JSON object in response output */
      ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR.intValue(),MessageFormat.format("Internal Server Error. Error message - {0}", e.getLocalizedMessage()));
      /* return a response object that the jersey framework will send to the client */
      return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity(errorResponse).build();
    }
    String jsonOutput = null;
    // A new ObjectMapper is used per request. NON_NULL keeps unset fields, such as absent
    // procedure inputs or missing page links, out of the JSON.
    ObjectMapper mapper = new ObjectMapper();
   
    if (response.isSuccess())
    {
        try
        {
          /*if result is null, we don't want to generate null attributes into the response */
          mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
          // The collection is serialized to a String here, so the entity below is finished JSON
          // text and is not mapped again by the framework.
          jsonOutput = mapper.writeValueAsString(procCollection);
        }
        catch (JsonGenerationException | JsonMappingException e)
        {
            String errMsgToLog = "ERROR: Failed preparing Procedures json, Message=" + e.getMessage();
            s_log.severe(errMsgToLog, e);
            ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR.intValue(),MessageFormat.format("Internal Server Error. Error message - {0}", e.getLocalizedMessage()));
            /* return a response object that the jersey framework will send to the client */    
            return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity(errorResponse).build(); 
        
        }
        
    }
    int outCode =  RestApiConstants.RESP_CODE_SUCCESS;  
  
    /* return a response object that the jersey framework will send to the client */    
      return Response.status(outCode).entity(jsonOutput).build();
  }
  /**
   * Fetches all deployment procedure types existed in the resource provider
   */
  @POST @Path("actions/getTypes")
  public Response getTypes()
  {
     // build command for CLI
    CommandBuilder command = CommandBuilder.For( "get_procedure_types" );    
    // invoke the command
    CLIResponse response = CommandInvoker.getInstance().invoke( command );
    // The CLI output is returned as the entity without parsing, so the response body is whatever
    // text get_procedure_types prints.
    String outMsg = response.getOutput();
    String error = response.getError();

    if (response.isSuccess())
    {
      int outCode =  RestApiConstants.RESP_CODE_SUCCESS;  
      /* return a response object that the jersey framework will send to the client */
      return Response.status(outCode).entity(outMsg).build();
    }
    else
    {
      // On failure the raw CLI error text becomes the body, without the code/message wrapper used
      // elsewhere.
      int outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
      return Response.status(outCode).entity(error).build();
    }
   
  }
   
  /**
   * Saves a named configuration of an existing procedure. It finds the latest version of the
   * parent by name, checks LAUNCH_DP on it, builds the data and schedule text with the shared
   * helpers, calls save_procedure_input, and then reads the new configuration's GUID for the
   * Location header.
   */
  @POST 
  public Response createDeploymentProcedures(final CreateDeploymentProcedureDetails createProcedureDetails) throws Exception 
  {
   
    Integer outCode = null;
    String outMsg = null;
    // Carries validation codes and messages plus intermediate results (outputData, scheduleValue)
    // through the helpers. Each helper returns the same map it was given, and the map is
    // reassigned from that return value.
    Map <String, Object> outputMap = new HashMap<String,Object>();
  
    if (createProcedureDetails == null)
    {
      outputMap.put(OUTPUTCODE,RestApiConstants.RESP_CODE_INVALID_INPUT);
      outputMap.put(OUTPUTMESSAGE,"Error No Input Found");
    }
    else
    {
      String parentProcedureName = createProcedureDetails.getParentName();
      String configurationName = createProcedureDetails.getConfigurationName();
      Procedure proc = null;
      ProcedureManager procMgr = null;
      try 
      {         
        // The manager is built from the current execution context's connection. SQL and PAF
        // failures in this lookup end the request as an internal error.
        procMgr = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager();
        // The parent is looked up by name, and the latest version is the one whose privilege is
        // checked and whose name is sent to the CLI.
        proc = procMgr.getLatestProcedureByName(parentProcedureName);

      }
      catch (SQLException | PAFException e) 
      {
        s_log.severe("Exception while retrieving deployment procedure. Error message - " + e.getMessage());
        /* build _errorResponse_ object that will represent a JSON object in response output */
        ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR.intValue(),MessageFormat.format("Internal Server Error. Error message - {0}", e.getLocalizedMessage()));
        /* return a response object that the jersey framework will send to the client */
        return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity(errorResponse).build();           
      }
      // Privilege is checked through the procedure's family GUID. isUserHasLaunchProcedurePriv
      // returns false when no procedure was found.
      if (!isUserHasLaunchProcedurePriv(proc))
      {  
        outputMap.put(OUTPUTMESSAGE, "User does not have LAUNCH_DP privileges on procedure submission with guid");
        outputMap.put(OUTPUTCODE ,RestApiConstants.RESP_CODE_INSUFFICIENT_PRIV);
      } 
      else if (proc == null)
      { 
        String msg = "Procedure " + parentProcedureName + " not found";
        outputMap.put(OUTPUTMESSAGE, msg);
        outputMap.put(OUTPUTCODE ,RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND);
      }
      else
      {
        CommandBuilder command = CommandBuilder.For( "save_procedure_input" );   
        String configName = configurationName;

        String data = "";
        List<DeploymentProcedureTargetList> targetList = createProcedureDetails.getTargetList();
        // A missing target list records invalid input and leaves data empty. Variables and
        // schedule are still processed so later errors can be recorded as well.
        if (targetList == null)
        {
          outputMap.put(OUTPUTCODE,RestApiConstants.RESP_CODE_INVALID_INPUT);
          outputMap.put(OUTPUTMESSAGE, "Error No TargetList Found");
        }
        else
        {

          //Calling method to set TargetListData
          outputMap = setTargetListData(targetList,outputMap);
          // The helper stores the flattened target text under outputData. Any target or credential
          // error it found is already in the map.
          data = (String)outputMap.get(OUTPUTDATA);
        }
        DeploymentProcedureVariableCollection procedurevariablecollection = createProcedureDetails.getVariables();
        //Calling method to set variable Data
        data = setVariableData(procedurevariablecollection,data);
        if (variablesHaveLineBreak(procedurevariablecollection))
        {
          outputMap.put(OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
          outputMap.put(OUTPUTMESSAGE, "Error Invalid Variable Found");
        }
        Notification notification = createProcedureDetails.getNotification();
        String notificationvalue = "";
        if (notification !=null)
        {
          notificationvalue = notification.getValue();
        }
        Schedule schedule = createProcedureDetails.getSchedule();
        //calling method to set schedule Value
        outputMap = setScheduleValue(schedule,outputMap);
        String schedulevalue= (String)outputMap.get("scheduleValue");
        if(schedulevalue == null)
        {
          schedulevalue = "";
        }  

        // Any message recorded by this method or its helpers skips the CLI call, and the request
        // ends in the ErrorResponse built from the map at the bottom.
        if( outputMap.get(OUTPUTMESSAGE) == null )
        {
          command.pass( "data", data );
          command.pass( "procedure", parentProcedureName );
          command.pass( "name", configName );
          command.pass( "notification", notificationvalue );
          command.pass( "schedule", schedulevalue );
        
          CLIResponse response = CommandInvoker.getInstance().invoke( command );
          outMsg = response.getOutput();
          String procedureId = null;
          if (response.isSuccess())
          {
            try
            {           
              // The CLI output is not parsed for an id. Instead, the configuration just saved is
              // looked up by name to get the GUID for the Location URL.
              procedureId =  procMgr.getProcedureConfigurationByName(configurationName).getGUID();
            }
            catch (PAFException e)
            {
              s_log.severe("Exception while retrieving deployment procedure configuration. Error message - " + e.getMessage());
              /* build _errorResponse_ object that will represent a JSON object in response output */
              ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR.intValue(),MessageFormat.format("Internal Server Error. Error message - {0}", e.getLocalizedMessage()));
              /* return a response object that the jersey framework will send to the client */
              return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity(errorResponse).build();           
            }
            // The Location header points at this resource with "?include=procedureInput", so
            // following it returns the procedure together with its saved input.
            UriBuilder locationUri = UriBuilder.fromPath("/em/api").path(ProcedureController.class);
            String procedureLocationUrl = Paths.get( locationUri.toString(), procedureId + "?include=procedureInput" ).toString();
           
            Map<String, Object> mapForResponse =   new HashMap<String,Object>();
            mapForResponse.put("code", RestApiConstants.RESP_CODE_CREATE_SUCCESS);
            mapForResponse.put("message", CONFIGURATION_SUCCESS_MSG);
            /* return a response object that the jersey framework will send to the client */    
            return Response.status(RestApiConstants.RESP_CODE_CREATE_SUCCESS).header("Location",procedureLocationUrl).entity(mapForResponse).build(); 
          }
          else
          {
            // A CLI failure returns the CLI error text with an internal-error code, using the
            // plain code/message map.
            Map<String, Object> mapForResponse =   new HashMap<String,Object>();
            mapForResponse.put("code",RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR);
            mapForResponse.put("message",response.getError());
            /* return a response object that the jersey framework will send to the client */    
            return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity(mapForResponse).build(); 
          }
        } 
      }
    }

    // Reached only when a message was recorded. Because each helper writes the code with the
    // message, the unboxing below has a value.
    outCode = (Integer)outputMap.get(OUTPUTCODE);
    outMsg =  (String) outputMap.get(OUTPUTMESSAGE);
 
    /* build _errorResponse_ object that will represent a JSON object in response output */
    ErrorResponse errorResponse = new ErrorResponse(outCode.intValue(),outMsg);
    /* return a response object that the jersey framework will send to the client */    
    return Response.status(outCode.intValue()).entity(errorResponse).build();
  }
  
  /**
   * Replaces the saved input of an existing configuration found by name, using
   * update_procedure_input. The privilege is checked against the procedure that owns the
   * configuration. Validation flows through the same helpers and outputMap rules as creation.
   */
  @PUT 
  public Response updateDeploymentProcedure(final ReplaceDeploymentProcedureDetails replaceProcedureDetails) throws Exception 
  {
    String outMsg = null;
    Map <String, Object> outputMap = new HashMap<String,Object>();
    
    if (replaceProcedureDetails == null)
    {
      outputMap.put(OUTPUTCODE,RestApiConstants.RESP_CODE_INVALID_INPUT);
      outputMap.put(OUTPUTMESSAGE,"Error No Input Found");
    }
    else
    {
      String configurationName = replaceProcedureDetails.getConfigurationName();
      ProcedureManager procMgr = null;
      ProcedureConfiguration procConfig = null;
      Procedure proc = null;
      try 
      {      
        procMgr = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getManager();
        // An unknown configuration name leaves procConfig and proc null. The privilege helper then
        // returns false for the null procedure.
        procConfig = procMgr.getProcedureConfigurationByName(configurationName);

        if (procConfig != null)
        {
          proc = procConfig.getProcedure();
        }

      }
      catch (SQLException | PAFException e) 
      {
        s_log.severe("Exception while retrieving deployment procedure configuration. Error message - " + e.getMessage());
        /* build _errorResponse_ object that will represent a JSON object in response output */
        ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR.intValue(),MessageFormat.format("Internal Server Error. Error message - {0}", e.getLocalizedMessage()));
        /* return a response object that the jersey framework will send to the client */
        return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity(errorResponse).build();           
      }
      
      if (!isUserHasLaunchProcedurePriv(proc)) // If user does not have LAUNCH_DP privileges on the procedure
      {  
        outputMap.put(OUTPUTMESSAGE, "User does not have LAUNCH_DP privileges on procedure submission with guid");
        outputMap.put(OUTPUTCODE ,RestApiConstants.RESP_CODE_INSUFFICIENT_PRIV);
      }
      else if (proc == null)
      { 
        String msg = "Procedure Configuration " + configurationName + " not found";
        outputMap.put(OUTPUTMESSAGE, msg);
        outputMap.put(OUTPUTCODE ,RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND);
      }
      else
      {
          // Only the configuration name identifies what is updated. The parent procedure is not
          // passed to the CLI as it is for creation.
          CommandBuilder command = CommandBuilder.For( "update_procedure_input" );   
          String data = "";
          List<DeploymentProcedureTargetList> targetList = replaceProcedureDetails.getTargetList();
          if (targetList == null)
          {
            outputMap.put(OUTPUTCODE,RestApiConstants.RESP_CODE_INVALID_INPUT);
            outputMap.put(OUTPUTMESSAGE, "Error No TargetList Found");
          }
          else
          {
            //Calling method to set TargetListData
            outputMap = setTargetListData(targetList,outputMap);
            // The flattened targets come back through the map, as in creation, and the variable
            // lines are appended after them.
            data = (String)outputMap.get(OUTPUTDATA);
        
          }
         DeploymentProcedureVariableCollection procedurevariablecollection = replaceProcedureDetails.getVariables();
          //Calling method to set variable Data
          data = setVariableData(procedurevariablecollection,data);
          if (variablesHaveLineBreak(procedurevariablecollection))
          {
            outputMap.put(OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
            outputMap.put(OUTPUTMESSAGE, "Error Invalid Variable Found");
          }
          Notification notification = replaceProcedureDetails.getNotification();
          String notificationvalue = "";
          if (notification !=null)
          {
            notificationvalue = notification.getValue();
          }
          Schedule schedule = replaceProcedureDetails.getSchedule();
          //calling method to set schedule Value
          outputMap = setScheduleValue(schedule,outputMap);
          String schedulevalue= (String)outputMap.get("scheduleValue");
          // The same gate as creation: any recorded message skips the CLI call and falls through
          // to the ErrorResponse below.
          if( outputMap.get(OUTPUTMESSAGE) == null )
          {
            if(schedulevalue == null)
            {
              // a missing schedule is still passed to the CLI, as an empty value
              schedulevalue = "";
            }
            command.pass( "data", data );
            command.pass( "name", configurationName );
            command.pass( "notification", notificationvalue );
            command.pass( "schedule", schedulevalue );
        
            CLIResponse response = CommandInvoker.getInstance().invoke( command );
            outMsg = response.getOutput();
            if (response.isSuccess())
            {
                int outCode = RestApiConstants.RESP_CODE_SUCCESS;
                // The GUID comes from the configuration loaded before the update, so no second
                // repository lookup is needed.
                String procedureId = procConfig.getGUID();
                UriBuilder locationUri = UriBuilder.fromPath("/em/api").path(ProcedureController.class);
                // The Location path here has "/" before the query string, while creation puts the
                // query directly after the id.
                String procedureLocationUrl = Paths.get( locationUri.toString(), procedureId + "/?include=procedureInput" ).toString();
                Map <String, Object> mapForResponse =   new HashMap<String,Object>();
                mapForResponse.put("code", outCode);
                mapForResponse.put("message", CONFIGURATION_UPDATE_SUCCESS_MSG);            
                return Response.status(outCode).header( "Location", procedureLocationUrl ).entity(mapForResponse).build(); 
              
            }
            else
            {
                int outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
                Map <String, Object> mapForResponse =   new HashMap<String,Object>();
                mapForResponse.put("code", RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR);
                mapForResponse.put("message", response.getError());
                return Response.status(outCode).entity(mapForResponse).build();   
            }
          }
      }
    }

    // Reached only with a recorded validation message, whose paired code is used both as the
    // status and in the body.
    Integer outputCode = (Integer)outputMap.get(OUTPUTCODE);
    outMsg =  (String) outputMap.get(OUTPUTMESSAGE);   
    /* build _errorResponse_ object that will represent a JSON object in response output */
    ErrorResponse errorResponse = new ErrorResponse(outputCode.intValue(), outMsg);
    /* return a response object that the jersey framework will send to the client */    
    return Response.status(outputCode).entity(errorResponse).build();
  }
   /**
   * Fetches  deployment procedure which is matching with provided id
   */


  @GET 
  @Path("{deploymentProcedureId}")
  public Response getDeploymentProcedure(@Context ContainerRequestContext context,
                                         @PathParam( "deploymentProcedureId" ) String procedureId, @QueryParam( "include" ) String include)
  {
    // Only "include" is accepted as a query parameter. Any other name is refused before the CLI is
    // called.
    MultivaluedMap<String, String> queryParameters = context.getUriInfo().getQueryParameters();
    ArrayList<String> existingQueryParams = new ArrayList<String>(Arrays.asList("include"));
    if(queryParameters != null) {
           for(String param : queryParameters.keySet()) {
               if(!existingQueryParams.contains(param)) {
                  /* build _errorResponse_ object that will represent a JSON object in response output */
                  ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INVALID_INPUT.intValue(),"Invalid Query Parameter");
                  /* return a response object that the jersey framework will send to the client */    
                  return Response.status(RestApiConstants.RESP_CODE_INVALID_INPUT).entity(errorResponse).build();
               }
            }
    }

    String outMsg = null;
    // build command for CLI
    CommandBuilder command = CommandBuilder.For( "get_procedures" );    
    // invoke the command
    CLIResponse response = CommandInvoker.getInstance().invoke( command );
    // The details come from the full get_procedures listing, filtered locally by id. The output is
    // parsed before the CLI success flag is checked.
    outMsg = response.getOutput();
    String error = response.getError();
    ProcedureQueryCriteria pcriteria = new ProcedureQueryCriteria();
    pcriteria.setId(procedureId);
    DeploymentProcedureDetails procDetails = null;
    try
    {
      // getProcedure returns null when no procedure has this id, which leads to the not-found
      // branch below.
      procDetails = getProcedure(outMsg,pcriteria);
    }
    catch(Exception e)
    {
      s_log.severe("Exception while retrieving deployment procedure. Error message - " + e.getMessage());
      /* build _errorResponse_ object that will represent a JSON object in response output */
      ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR.intValue(),MessageFormat.format("Internal Server Error. Error message - {0}", e.getLocalizedMessage()));
      /* return a response object that the jersey framework will send to the client */
      return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity(errorResponse).build();
    }
    ObjectMapper mapper = new ObjectMapper();
    mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    int outCode;
    String jsonOutput = null;
    
    // An unknown id gives RESP_CODE_RESOURCE_NOT_FOUND with a message naming the id.
    if(procDetails == null)
    {
        /* Build Json representing error message in case output procDetails is null. */
        String msg = "Procedure Id " + procedureId + " not found";
        ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND.intValue(),msg);
        /* return a response object that the jersey framework will send to the client */
        return Response.status(RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND).entity(errorResponse).build();           
    
    }
    if (response.isSuccess())
    {
      outCode =  RestApiConstants.RESP_CODE_SUCCESS;    
      try
      {
        // The plain serialization is made before the include value is examined. It is the body
        // only when include is absent.
        jsonOutput = mapper.writeValueAsString(procDetails);    
      }
      catch (Exception e)
      {
        s_log.severe("Exception while retrieving deployment procedure. Error message - " + e.getMessage());
        /* build _errorResponse_ object that will represent a JSON object in response output */
        ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR.intValue(),MessageFormat.format("Internal Server Error. Error message - {0}", e.getLocalizedMessage()));
        /* return a response object that the jersey framework will send to the client */
        return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity(errorResponse).build();
      }
      // include accepts exactly null, "procedureInput" or "xmlFormat", compared case-sensitively.
      // Any other value is answered as invalid input.
      if (include == null) 
      {
        // if include is "null" - Default
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        /* return a response object that the jersey framework will send to the client */    
        return Response.status(outCode).entity(jsonOutput).build();
        
      }
      else if (include.equals("procedureInput") )
      {

        // if include is "procedureInput"
        CommandBuilder command1 = CommandBuilder.For( "describe_procedure_input" );
        // describe_procedure_input is called with the procedure id. Its key=value text is turned
        // into a ProcedureInput by populatejson.
        command1.pass("procedure",procedureId);
        CLIResponse response1 = CommandInvoker.getInstance().invoke(command1);
        String outMsg1 = response1.getOutput();
        String error1 = response1.getError();
        String jsonOutput1 = null;
        
        if( response1.isSuccess())
        {
          
          ProcedureInput procedureInput = populatejson(outMsg1);
          mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
          try
          {
            // This serialized string is not used further. The body below comes from serializing
            // procDetails after the input is attached.
            jsonOutput1 = mapper.writeValueAsString(procedureInput);
            Integer responsecode  = RestApiConstants.RESP_CODE_SUCCESS;
            String getProcedureOutput = "";
            // The parsed input is attached to the details and the whole object is serialized
            // again, so the body is the procedure with a procedureInput field.
            procDetails.setProcedureInput(procedureInput);
            getProcedureOutput = mapper.writeValueAsString(procDetails);    
          
            /* return a response object that the jersey framework will send to the client */    
            return Response.status(responsecode).entity(getProcedureOutput).build();
          }
          catch (Exception e)
          {
            s_log.severe("Exception while describing deployment procedure input. Error message - " + e.getMessage());
            /* build _errorResponse_ object that will represent a JSON object in response output */
            ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR.intValue(),MessageFormat.format("Internal Server Error. Error message - {0}", e.getLocalizedMessage()));
            /* return a response object that the jersey framework will send to the client */
            return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity(errorResponse).build(); 
          }
        }
        else
        {
          Map<String,Object> mapForResponse = new HashMap<String,Object>();
          Integer responsecode  = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
          mapForResponse.put("code",responsecode);
          mapForResponse.put("message",error1);
          /* return a response object that the jersey framework will send to the client */ 
          return Response.status(responsecode).entity(mapForResponse).build(); 
        
        }
      }
      else if (include.equals("xmlFormat"))
      {
        // The earlier command and response variables are reused for get_procedure_xml. From here
        // on, response refers to the XML call.
        command= CommandBuilder.For( "get_procedure_xml" );
        command.pass("procedure",procedureId);  
        response = CommandInvoker.getInstance().invoke( command );
        String outputMsg = response.getOutput();
        // Double quotes and newlines are removed from the XML text before it is stored in the
        // xmlFormat field of the JSON body.
        outputMsg = outputMsg.replaceAll("\"","");
        outputMsg = outputMsg.replaceAll("\n", "");
  
        String err = response.getError();
        if ( response.isSuccess())
        {
          mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
          Integer responsecode = RestApiConstants.RESP_CODE_SUCCESS;
          String getProcedureOutput = "";
          procDetails.setXmlFormat(outputMsg);
          try
          {
            getProcedureOutput = mapper.writeValueAsString(procDetails);
          }
          catch (Exception e)
          {
             s_log.severe("Exception while describing deployment procedure in xml format. Error message - " + e.getMessage());
             /* build _errorResponse_ object that will represent a JSON object in response output */
             ErrorResponse errorResponse = new ErrorResponse(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR.intValue(),MessageFormat.format("Internal Server Error. Error message - {0}", e.getLocalizedMessage()));
             /* return a response object that the jersey framework will send to the client */
             return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity(errorResponse).build(); 
          }
          /* return a response object that the jersey framework will send to the client */    
          return Response.status(responsecode).entity(getProcedureOutput).build();  
        }
        else
        {
          Map<String,Object> mapForResponse = new HashMap<String,Object>();
          Integer responsecode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
          mapForResponse.put("code",responsecode);
          mapForResponse.put("message",err);
           /* return a response object that the jersey framework will send to the client */    
          return Response.status(responsecode).entity(mapForResponse).build(); 
        }
      }
      else
      { 
         Map<String,Object> mapForResponse = new HashMap<String,Object>();
         int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
         String message =  "Invalid argument";
         mapForResponse.put("code",code);
         mapForResponse.put("message",message);
         /* return a response object that the jersey framework will send to the client */
         return Response.status(code).entity(mapForResponse).build();
      }
    }
    else
    {
      // A failed get_procedures call that still parsed reaches here. It returns a plain string
      // body, not an ErrorResponse.
      return Response.status(RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR).entity("Internal Server Error").build(); 
     
    }
    
    
  }
   /**
   * DELETE deployment procedure which is matching with provided id
   */
  @DELETE
  @Path("{deploymentProcedureId}")

  public Response deleteDeploymentProcedure(@PathParam( "deploymentProcedureId" ) String procedureId,
    Map<String,Object> requestParamMap)
  {
    // The optional request body may contain only isPurgeUsed. Any other key makes the whole
    // request invalid before the CLI is called.
    Boolean isPurgeUsed = false;
    if(requestParamMap != null)
    {
       isPurgeUsed = (Boolean) requestParamMap.get("isPurgeUsed");
       for (String key : requestParamMap.keySet())
       {
            if(!key.equals("isPurgeUsed"))
            {
                 int code = RestApiConstants.RESP_CODE_INVALID_INPUT;
                 Map<String,Object> mapForResponse = new HashMap<String,Object>();
                 mapForResponse.put("code",  code);
                 mapForResponse.put("message", "Invalid fields");
                 
                 /* return a response object that the jersey framework will send to the client */
                  return Response.status(code).entity(mapForResponse).build();
                 
            }
      }
    }
    // The purge option is passed as a flag with a null value. Only its presence matters to the
    // command.
    String Null = null;
    // build command for CLI
    CommandBuilder command = CommandBuilder.For("delete_procedure");
    command.pass("procedure",procedureId);
    // Only an explicit true adds purge. An absent body, a null value and false all delete without
    // purging.
    if(Boolean.TRUE.equals(isPurgeUsed))
       command.pass( "purge" , Null );

    // The not-found text is formatted for this id, so only an error about this exact procedure
    // maps to RESP_CODE_RESOURCE_NOT_FOUND.
    String procedureNotFoundMsg = MessageFormat.format(PROCEDURE_NOT_FOUND,procedureId);

    CLIResponse response = CommandInvoker.getInstance().invoke( command );
    String error = null;
    error = response.getError();
    if(response.isSuccess())
    {
      // A successful delete returns RESP_CODE_DEL_SYNC with no body.
      int code = RestApiConstants.RESP_CODE_DEL_SYNC;
      /* return a response object that the jersey framework will send to the client */    
      return Response.status(code).build();
         
    }
    else if (error.contains(procedureNotFoundMsg))
    {
        int outCode = RestApiConstants.RESP_CODE_RESOURCE_NOT_FOUND;
        Map <String,Object> mapForResponse = new HashMap<String,Object>();         
        mapForResponse.put("code",outCode);
        mapForResponse.put("message",error);
       
         return Response.status( outCode ).entity( mapForResponse ).build();
    }
     else if (error.contains(PRIVILEGE_INSUFFICIENT_MSG))
     {  
       int outCode = RestApiConstants.RESP_CODE_INSUFFICIENT_PRIV;
       Map <String,Object> mapForResponse = new HashMap<String,Object>();
       mapForResponse.put("code", outCode);
       mapForResponse.put("message", error);
      
       return Response.status( outCode ).entity( mapForResponse ).build();           
     }

    else
    {  
        // Errors matching neither known phrase are returned as an internal error carrying the CLI
        // error text.
        int outCode = RestApiConstants.RESP_CODE_INTERNAL_SERVER_ERROR;
        error = response.getError();
        Map <String,Object> mapForResponse = new HashMap<String,Object>();
        mapForResponse.put("code", outCode);
        mapForResponse.put("message", error);
        /* return a response object that the jersey framework will send to the client */
        return Response.status( outCode ).entity( mapForResponse ).build();
     }
    

  }
  /**
   * Parses the get_procedures JSON and, when include asks for it, attaches inputs to user-defined
   * procedures. It then filters by exact field match, optionally sorts by display name, cuts one
   * page by offset and limit, and builds prev, current and next page links from copies of the
   * criteria.
   */
  private DeploymentProcedureCollection getProcedureList(String outMsg, ProcedureQueryCriteria pcriteria) throws Exception 
  {
        DeploymentProcedureCollection dcol = new DeploymentProcedureCollection();
        ObjectMapper mapper = new ObjectMapper();
        DeploymentProcedureCollection proccollection = new DeploymentProcedureCollection();

        try
        {
         // The CLI output must be JSON that maps to DeploymentProcedureCollection. Parse errors
         // are logged and wrapped, and the caller turns them into an internal error.
         dcol = mapper.readValue(outMsg, DeploymentProcedureCollection.class);
        }
        catch (Exception e)
        {
          s_log.severe("Exception while getting deployment procedure list. Error message - " + e.getMessage());
          throw new Exception(e);
        }
        List<DeploymentProcedureDetails> dpdetails = new ArrayList<DeploymentProcedureDetails>();
        dpdetails = dcol.getItems();

        // A null or empty items list skips filtering and paging and returns an empty page that has
        // only a current-page link.
        if (dpdetails!= null && dpdetails.size() > 0)
        {
          String name = pcriteria.getName();
          String displayName = pcriteria.getDisplayName();
          String parentName = pcriteria.getParentName();
          String owner = pcriteria.getOwner();
          String type = pcriteria.getType();
          String include = pcriteria.getInclude();
          List<DeploymentProcedureDetails> worklist = new ArrayList<DeploymentProcedureDetails>();
          for(DeploymentProcedureDetails detail : dpdetails)
          {    
            String powner = detail.getOwner();
            String ptype = detail.getType();
            String procDisplayName = detail.getDisplayname();
            String procparentName = detail.getParentName();
            String procName = detail.getName();
            // When include is procedureInput (any case), each UserDefined procedure costs one
            // describe_procedure_input call. This happens before filtering, so procedures dropped
            // by the filters are described too.
            if ("procedureInput".equalsIgnoreCase(include))
            {
              if ("UserDefined".equalsIgnoreCase(ptype))
              {
                // if include is "procedureInput"
                CommandBuilder command = CommandBuilder.For( "describe_procedure_input" );
                command.pass("procedure",detail.getId());
                CLIResponse response = CommandInvoker.getInstance().invoke(command);
                String outMsg1 = response.getOutput();
                String jsonOutput1 = null;
                ProcedureInput procedureInput = populatejson(outMsg1);
                detail.setProcedureInput(procedureInput);
              }
              else
              {
                detail.setProcedureInput(null);
              }
            }

            // A missing parent name is compared as "", so a parentName filter of "" matches
            // procedures without a parent.
            if (procparentName == null)
              procparentName ="";

            // Each criterion that is null places no restriction. Otherwise it must equal the
            // procedure's field exactly and case-sensitively. All five criteria must hold together
            // for the procedure to be kept.
            if ( ((procDisplayName.equals(displayName)) || (displayName == null)) &&
              ((procName.equals(name)) || (name == null)) &&
              ((powner.equals(owner)) || (owner == null)) &&
              ((ptype.equals(type)) || (type == null)) &&
              ((procparentName.equals(parentName)) || (parentName == null)))
            {
              worklist.add(detail);
            }
          }

          int limit = pcriteria.getLimit();
          String sort = pcriteria.getSortBy();
       
          // sort "asc" or "desc" (any case) orders by display name. Any other value, including
          // none, keeps the order the CLI returned.
          if (("asc").equalsIgnoreCase(sort))
            Collections.sort(worklist,Comparator.comparing(DeploymentProcedureDetails::getDisplayname));
          else if (("desc").equalsIgnoreCase(sort))
            Collections.sort(worklist,Comparator.comparing(DeploymentProcedureDetails::getDisplayname).reversed());

         
      
          List<DeploymentProcedureDetails> finallist = new ArrayList<DeploymentProcedureDetails>();

          // A limit larger than the filtered list shrinks to the list size. For 5 matches and
          // limit 10, the limit becomes 5, so 5 > 0+5 fails and no next page is offered.
          if (limit >= worklist.size())
            limit = worklist.size();
          Integer offset = pcriteria.getOffSet();
          offset = offset == null ? 0 : offset.intValue();
          Integer nextOffSet = null;
          Integer prevOffSet = null;
          int totalSize = worklist.size();

          // For 25 matches, limit 10 and offset 10: next offset 20, previous offset 0, items
          // 10..19. With offset 20: 25 > 30 fails so there is no next page, previous is 10, and
          // items are 20..24.
          if (totalSize > offset.intValue()+limit)
            nextOffSet = offset.intValue() + limit;

          if (0 <= offset.intValue() - limit)
            prevOffSet = offset.intValue() - limit;

          if (totalSize > 0)
          {
            // The end index is clamped to the last element. An offset at or past the list size,
            // for example 30 of 25, gives a start after the end, so the loop adds nothing and the
            // page is empty.
            int startIndx =  offset;
            int endIndx =  offset.intValue() + limit -1;
            endIndx = endIndx > (totalSize-1)? (totalSize-1):endIndx;
            for (int i = startIndx; i <= endIndx; i++)
            {
              finallist.add(worklist.get(i));
            }
          }
          String prevPageToken = null;
          String nextPageToken = null;
          String currentPageToken = null;
   
          if (prevOffSet !=null)
          {  
            // The criteria are copied so that only the offset differs between tokens. Each token
            // therefore carries the original filters, sort and limit back into the next request.
            ProcedureQueryCriteria procedureQueryCriteriaForPrev = pcriteria.copy();
            procedureQueryCriteriaForPrev.setOffSet(prevOffSet);
            prevPageToken = RestUtil.getPrevPageToken(null,procedureQueryCriteriaForPrev);
          }
   
          if (nextOffSet != null)
          {   
            ProcedureQueryCriteria procedureQueryCriteriaForNext = pcriteria.copy();
            procedureQueryCriteriaForNext.setOffSet(nextOffSet);
            nextPageToken = RestUtil.getNextPageToken(null,procedureQueryCriteriaForNext);
          }
   
          // The current-page token encodes the criteria exactly as used for this page.
          currentPageToken = RestUtil.getCurrentPageToken(pcriteria);
          UriBuilder currentPageUri = UriBuilder.fromPath("/em/api").path(ProcedureController.class);
          String currentPageUrl = currentPageUri.toString(); 
   
          /* linkMap consists of prev, current, next page  links */
          Map<String, Link> linkMap = RestUtil
         .getLinks(prevPageToken, nextPageToken, currentPageToken,
                 currentPageUrl);
   
          /* page contains the procedures list content with links. */
          proccollection.setCount((finallist!=null?finallist.size():0));
          // count is the number of items on this page, not the total number of matches.
          proccollection.setLinks(linkMap);
          proccollection.setItems(finallist);
        }
       else  //dpdetails list from CLI is blank
        {
          String prevPageToken = null;
          String nextPageToken = null;
          String currentPageToken = null;
          List<DeploymentProcedureDetails> finalList = new ArrayList<DeploymentProcedureDetails>();
          currentPageToken = RestUtil.getCurrentPageToken(pcriteria);
          UriBuilder currentPageUri = UriBuilder.fromPath("/em/api").path(ProcedureController.class);
          String currentPageUrl = currentPageUri.toString(); 
          /* linkMap consists of prev, current, next page  links */
          Map<String, Link> linkMap = RestUtil.getLinks(prevPageToken, nextPageToken, currentPageToken,currentPageUrl);
   
          /* page contains the procedures list content with links. */
          proccollection.setCount((finalList!=null?finalList.size():0));
          proccollection.setLinks(linkMap);
          proccollection.setItems(finalList);


        } 
        return proccollection;
  }

  /**
   * Parses the same get_procedures JSON and returns the first procedure whose id equals the
   * criteria id, or null when none matches or the list is empty. The id must be set on the
   * criteria.
   */
  private DeploymentProcedureDetails getProcedure(String outMsg, ProcedureQueryCriteria pcriteria) throws Exception 
  {
    ObjectMapper mapper = new ObjectMapper();
    DeploymentProcedureCollection pcol = new DeploymentProcedureCollection();
    try
    {
      pcol = mapper.readValue(outMsg, DeploymentProcedureCollection.class);
    }
    catch (Exception e)
    {
      s_log.severe("Exception while retrieving deployment procedure. Error message - " + e.getMessage());
      throw new Exception(e);

    }
    List<DeploymentProcedureDetails> procDetails = new ArrayList<DeploymentProcedureDetails>();
    procDetails = pcol.getItems();
    
    if (procDetails !=null && procDetails.size() > 0)
    {
      String id = pcriteria.getId();

      for (DeploymentProcedureDetails pdetail: procDetails)
      {
        String compid = pdetail.getId();
        if (id.equals(compid))
        {
          return pdetail;
        }
      }
    }
    return null;
    
  }
  /**
   * Converts describe_procedure_input text back into a ProcedureInput. Lines starting with '#',
   * empty lines and lines without '=' are skipped. Keys containing '.' are read as
   * list.index.field target entries. Other lines are variables when they contain no ':' and the
   * schedule line otherwise. Target entries are collected in maps keyed by "list.index" and
   * assembled after the scan.
   */
  public ProcedureInput populatejson( String outMsg)
  {
    DeploymentProcedureVariableCollection varcoll = new DeploymentProcedureVariableCollection();
    List<DeploymentProcedureVariableDetails> varlist = new ArrayList<DeploymentProcedureVariableDetails>();
    List<DeploymentProcedureTargetList> targetList = new ArrayList<DeploymentProcedureTargetList>();
    Schedule schedule = new Schedule();

    String nextLine = "\n";
    String[] arr = outMsg.split(nextLine);
    String key = "";
    String vvalue = "";
    Map<String,String> typeMap = new HashMap<String,String>();
    Map<String,String> nameMap = new HashMap<String,String>();
    Map<String,String> credMap = new HashMap<String,String>();
    Map<String,String> privCredMap = new HashMap<String,String>();
    Map<String,String> hostCredMap = new HashMap<String,String>();
    for( String line:arr)
    { 
      if(!line.startsWith("#") && line.length()!=0 && line.trim() !=null && line.contains("="))
      {  
        String str = line.trim();
        // Dots are stripped from the schedule line so that it falls into the no-dot branch and is
        // never read as a target key.
        if (str.startsWith("schedule"))
        {
          str = str.replaceAll("\\.","");     
          line = str;
        }
      
        if(line.contains("."))
        {
          // The split happens at the first '='. For "hosts.0.name=h1" the key is "hosts.0.name"
          // and the value is "h1", and the last key segment decides which map receives it.
          int keyindex = line.indexOf("=");
          key = line.substring(0, keyindex).trim();
          vvalue = line.substring(keyindex+1).trim();
          String temp[] = key.split("\\.");
          if (temp.length != 0 && temp[temp.length - 1].equalsIgnoreCase("type"))
          {
            int lastIndex = key.lastIndexOf(".");
            // The map key drops the last segment, so "hosts.0.type=host" stores "host" under
            // "hosts.0", matching the name entry of the same target.
            typeMap.put(key.substring(0,lastIndex),vvalue);
          }
          else if (temp.length != 0 && temp[temp.length - 1].equalsIgnoreCase("name"))
          {
            int lastIndex = key.lastIndexOf(".");
            nameMap.put(key.substring(0,lastIndex),vvalue);
    
          }
          else if (temp.length != 0 && temp[temp.length - 1].equalsIgnoreCase("defaultHostCred"))
          {
            int lastIndex = key.lastIndexOf(".");
            String usage  = key.substring(lastIndex+1);
            // The usage is appended as a last field. "hosts.0.defaultHostCred=NAME:A:C" is stored
            // as "NAME:A:C:defaultHostCred" under "hosts.0" and read back further down.
            String credvalue = vvalue+":"+usage;
            credMap.put(key.substring(0,lastIndex),credvalue);
            hostCredMap.put(key.substring(0,lastIndex),credvalue);
          }
          else if (temp.length != 0 && temp[temp.length - 1].equalsIgnoreCase("priv_creds"))
          {
            int lastIndex = key.lastIndexOf(".");
            String usage  = key.substring(lastIndex+1);
            // Privileged credentials are stored the same way, in privCredMap. Key suffixes other
            // than type, name, defaultHostCred and priv_creds are dropped.
            String credvalue = vvalue+":"+usage;
            credMap.put(key.substring(0,lastIndex),credvalue);
            privCredMap.put(key.substring(0,lastIndex),credvalue);
          }
    
        }
        else 
        {
          if (!line.contains(":"))
          {
            DeploymentProcedureVariableDetails vardet = new DeploymentProcedureVariableDetails();
            // A variable line is split at its last '=', and the text before it is the name.
            int lastIndex = line.lastIndexOf("=");
            String vValue = line.substring(lastIndex+1);
            String vName = line.substring(0,lastIndex);
            vardet.setVariableName(vName);
            vardet.setVariableValue(vValue);
            varlist.add(vardet);
          }
          else
          {
            String schedulevalue = line;
            Map<String,String> schedMap = new HashMap<String,String>();
        
            if (schedulevalue.contains(";"))
            {    
              // The line is split on ';' and each piece on its first ':' only, so times that
              // contain ':' stay whole. The lookups below show that the CLI writes pieces after
              // the first with a leading space, as in " tz".
              String[] schedValues = line.split( ";" );
              for (int i=0; i<schedValues.length; i++)
              {
                String[] schedField = schedValues[i].split( ":", 2);
                schedMap.put(schedField[0],schedField[1]);
              }
              
              // For "schedule=start_time:D 10:00; tz:GMT; grace_period:15", startTime is "D 10:00"
              // and tz is "GMT". timeToStart becomes "D 10:00ZGMT" and the grace period is 15.
              String startTime = schedMap.get("schedule=start_time");
              String tz = schedMap.get(" tz");
              String timeToStart = "";
              // A start time printed as the text "null" in any case leaves timeToStart empty.
              if (!startTime.equalsIgnoreCase("null"))
              {    
                timeToStart = startTime+"Z"+tz;
              }
              
              String gracePeriod = schedMap.get(" grace_period");
              // The grace period value must be an integer once surrounding spaces are removed.
              int period = Integer.parseInt(gracePeriod.trim());
              schedule.setTimeToStart(timeToStart);
              // End time, recurrence and schedule type are never read from the text. They are
              // reset, and target zones are marked unused.
              schedule.setTimeToEnd(null);
              schedule.setRecurring(null);
              schedule.setIsTargetZoneUsed(false);
              schedule.setScheduleType(null);
              schedule.setStartGracePeriodInMinutes(period);
            }
            else
            {
              // A schedule line without ';' yields an empty schedule with a zero grace period.
              schedule.setTimeToStart(null);
              schedule.setTimeToEnd(null);
              schedule.setRecurring(null);
              schedule.setIsTargetZoneUsed(false);
              schedule.setScheduleType(null);
              schedule.setStartGracePeriodInMinutes(0);
            }
            
          }
        }
      }
    }
    // Variables are set on the collection here. Further down, the collection is attached to the
    // input only when at least one variable was found.
    varcoll.setItems(varlist);
    Map<String,String> targetListMap = new HashMap<String,String>();
    String keyvalue = "";
    for (String name:nameMap.keySet())
    {   
      // Name keys have the form "list.index". The list name is the first segment and the index the
      // second, and together they group targets by list.
      String[] targetnames= name.split("\\.");
      String targetlistname = targetnames[0];
      if ( targetListMap.get(targetlistname) ==null)
      {
        targetListMap.put(targetlistname,"");
      }    
   
      // Target indexes are stored comma-terminated per list name. For example, "L.0" and "L.1"
      // give "0,1,", and the loop below rebuilds "L.0" and "L.1" from it.
      keyvalue = targetListMap.get(targetlistname)+targetnames[1]+",";
      targetListMap.put(targetlistname,keyvalue);
    }

    // Target lists and their indexes come out in HashMap and insertion order, not necessarily the
    // order the CLI printed them.
    for (String name:targetListMap.keySet())
    {   
      List<DeploymentProcedureTargetDetails> proctargetarr = new ArrayList<DeploymentProcedureTargetDetails>();
      String targethost = name;
      String value = targetListMap.get(name);
      DeploymentProcedureTargetCollection coll = new DeploymentProcedureTargetCollection();
      DeploymentProcedureTargetList plist = new DeploymentProcedureTargetList();
     
      for (String index : value.split(","))
      {
        DeploymentProcedureTargetDetails ptdetails = new DeploymentProcedureTargetDetails();
        // Each target's name, type and both credential entries are fetched under the same
        // "list.index" key that the scan stored them under.
        String targetkey = targethost+"."+index;
        String hostCredValue=hostCredMap.get(targetkey);
        String privCredValue=privCredMap.get(targetkey);
        List<CredentialReference> crarry = new ArrayList<CredentialReference>();
        if (hostCredValue != null)
        {
          CredentialReference hostCredRef = new CredentialReference();
          String credentialType;
          String[] hostcredarr = hostCredValue.split(":");
          credentialType = hostcredarr[0];
          // NAME credentials have the form type:owner:name:usage. "NAME:A:C:defaultHostCred" gives
          // owner A, name C and usage defaultHostCred.
          if (credentialType.equalsIgnoreCase("NAME"))
          {  
            String credentialName = hostcredarr[2];
            String owner = hostcredarr[1];
            String usage = hostcredarr[3]; 
            hostCredRef.setCredentialName(credentialName);
            hostCredRef.setOwner(owner);
            hostCredRef.setCredentialType(credentialType);
            hostCredRef.setUsage(usage); 
           
          }
          else if (credentialType.equalsIgnoreCase("PREF"))
          {
            // PREF credentials have the form type:name:usage, and their owner is left null.
            String credentialName = hostcredarr[1];
            String owner = null ;
            String usage = hostcredarr[2];
            hostCredRef.setCredentialName(credentialName);
            hostCredRef.setOwner(owner);
            hostCredRef.setCredentialType(credentialType);
            hostCredRef.setUsage(usage);  
          }
          else
          {
            // Any other credential type has the form type:usage, with an empty name and an empty
            // owner.
            String credentialName = "";
            String usage = hostcredarr[1];
            String owner = "" ;
            hostCredRef.setCredentialName(credentialName);
            hostCredRef.setOwner(owner);
            hostCredRef.setCredentialType(credentialType);
            hostCredRef.setUsage(usage); 
          }
          crarry.add(hostCredRef);
        }
        if (privCredValue != null)
        {
          CredentialReference privCredRef = new CredentialReference();
          String credentialType1;
          String[] privCredarr = privCredValue.split(":");
          credentialType1 = privCredarr[0];
          // Privileged credentials are decoded by the same three shapes as host credentials.
          if (credentialType1.equalsIgnoreCase("NAME"))
          {  
            String credentialName = privCredarr[2];
            String owner = privCredarr[1];            
            String usage = privCredarr[3];
            privCredRef.setCredentialName(credentialName);
            privCredRef.setOwner(owner);  
            privCredRef.setCredentialType(credentialType1);
            privCredRef.setUsage(usage);
            
          }
          else if (credentialType1.equalsIgnoreCase("PREF"))
          {
            String credentialName = privCredarr[1];
            String owner = null ;
            String usage = privCredarr[2];
            privCredRef.setCredentialName(credentialName);
            privCredRef.setOwner(owner);
            privCredRef.setCredentialType(credentialType1);
            privCredRef.setUsage(usage);
          }
          else
          {
            String credentialName = "";
            String usage = privCredarr[1];
            String owner = "" ;
            privCredRef.setCredentialName(credentialName);
            privCredRef.setOwner(owner);
            privCredRef.setCredentialType(credentialType1);
            privCredRef.setUsage(usage);
          }            
          crarry.add(privCredRef);
        }  
        // Each target index with a name entry is expected to have a type entry as well. Both are
        // read with toString on the map values.
        String nvalue = nameMap.get(targetkey).toString();
        String tvalue = typeMap.get(targetkey).toString();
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

    ProcedureInput procedureInput = new ProcedureInput();
    procedureInput.setTargetList(targetList);
    // With no variables the field is set to null, so NON_NULL serialization omits it. The schedule
    // object is set in every case, even when no schedule line was present.
    if (varlist.size() >0)
      procedureInput.setVariables(varcoll);
    else
      procedureInput.setVariables(null);
    procedureInput.setSchedule(schedule);
    return procedureInput;
  }


  /**
   * Returns false for a null procedure without consulting the privilege system. Otherwise it
   * checks LAUNCH_DP on the procedure's family GUID and wraps a PAFException in a plain Exception
   * that the callers let propagate.
   */
  private boolean isUserHasLaunchProcedurePriv(Procedure proc) throws Exception
  {
    boolean hasPerm = false;
    if(proc!=null)
    {
      try   
      {
        hasPerm = ConsoleHandler.hasLaunchDPPermission(ConsoleHandler.getFamilyGUID(proc));
      }
      catch (PAFException e)
      {
        s_log.severe("Exception while checking LAUNCH_DP privilege of a user. Error message - " + e.getMessage());
        throw new Exception(e);
      }
    }    
    return hasPerm;
    
  }

   /**
    * Produces the same list.index.name, list.index.type and list.index.usage=type[:owner]:name
    * lines as the submit code. It records invalid input in outputMap and goes on building, then
    * stores the text under outputData and returns the same map it was given.
    */
   private Map<String, Object> setTargetListData(List <DeploymentProcedureTargetList> targetList, Map<String, Object> outputMap) 
   {

     int targetlistsize = targetList.size();
     String data = "";
     for (int target = 0; target < targetlistsize; target++)
     { 
       String name = targetList.get(target).getName();
       List<DeploymentProcedureTargetDetails> targetdetails = targetList.get(target).getTargets().getItems();
       int targetsize = targetdetails.size();
       for (int i = 0; i < targetsize; i++)
       {  
         String tname = targetdetails.get(i).getTargetName();
         String ttype = targetdetails.get(i).getTargetType();  
         if (targetdetails.get(i).getCredentialReferences() != null)
         { 
           int credentialsize = targetdetails.get(i).getCredentialReferences().size(); 
           // A later error overwrites an earlier message under the same keys, so only the last
           // problem found is reported.
           if (hasLineBreak(name, tname, ttype))
           {
             outputMap.put(OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
             outputMap.put(OUTPUTMESSAGE,"Error Invalid Target Found");
           }
           data = data + name + "." + i + "." + "name" + "=" + tname + "\n" + name + "." + i + "." + "type" + "=" + ttype + "\n";
           for (int csize = 0; csize < credentialsize; csize++)
           {
             String ctype = targetdetails.get(i).getCredentialReferences().get(csize).getCredentialType();
             String cowner = targetdetails.get(i).getCredentialReferences().get(csize).getOwner();
             String cname = targetdetails.get(i).getCredentialReferences().get(csize).getCredentialName();
             String usage = targetdetails.get(i).getCredentialReferences().get(csize).getUsage();

             if (hasLineBreak(ctype, cowner, cname, usage))
             {
               outputMap.put(OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
               outputMap.put(OUTPUTMESSAGE,"Error Invalid Credentials Found");
             }
             if (cowner != null)
               data = data + name + "." + i + "." + usage + "=" + ctype + ":" + cowner + ":" + cname + "\n";
             else
               data = data + name + "." + i + "." + usage + "=" + ctype + ":" + cname + "\n";
           }
         }
         else
         {
           // A target without a credential list gets no lines at all. The error keeps the CLI from
           // being called.
           outputMap.put(OUTPUTCODE, RestApiConstants.RESP_CODE_INVALID_INPUT);
           outputMap.put(OUTPUTMESSAGE,"Error No Credentials Found");
         }
       }
     }
   
     outputMap.put(OUTPUTDATA,data);
     return outputMap; 

    }

    /**
     * Appends one "name = value" line per variable to the given text and returns the new text. A
     * null collection returns the text unchanged. No validation is done here, which is why
     * variablesHaveLineBreak is called separately.
     */
    private String setVariableData( DeploymentProcedureVariableCollection procedurevariablecollection, String data)
    {
    if (procedurevariablecollection !=null) 
    {
      List<DeploymentProcedureVariableDetails> variabledetails = procedurevariablecollection.getItems();
      int variablesize = variabledetails.size();
      for (int j = 0; j < variablesize; j++)
      {  
        String variablename = variabledetails.get(j).getVariableName();
        String variablevalue = variabledetails.get(j).getVariableValue();
        data = data + variablename + " = " + variablevalue + "\n";
      }
    }
    return data;

    }

    /**
     * Returns true as soon as any non-null argument contains '\n' or '\r'. Null arguments are
     * skipped, so a missing owner or usage does not count as a line break.
     */
    private static boolean hasLineBreak(String... values)
    {
      for (String value : values)
      {
        if (value != null && (value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0))
          return true;
      }
      return false;
    }

    /**
     * Checks every variable name and value for line breaks. A missing collection or item list
     * counts as no line break, matching setVariableData's handling of a null collection.
     */
    private static boolean variablesHaveLineBreak(DeploymentProcedureVariableCollection procedurevariablecollection)
    {
      if (procedurevariablecollection == null || procedurevariablecollection.getItems() == null)
        return false;
      for (DeploymentProcedureVariableDetails variable : procedurevariablecollection.getItems())
      {
        if (hasLineBreak(variable.getVariableName(), variable.getVariableValue()))
          return true;
      }
      return false;
    }

    /**
     * Builds the same start, end, grace and recurrence string as the submit code. Format errors
     * are recorded in outputMap rather than returned, so processing continues and the invalid part
     * is left empty. The result is stored under scheduleValue only when a schedule was given.
     */
    private Map<String, Object> setScheduleValue(Schedule schedule,Map<String, Object> outputMap)
    {
    String scheduleValue = "";
    if (schedule !=null) 
    {
      String timeToStart = schedule.getTimeToStart();
      String timeToEnd = schedule.getTimeToEnd();
      String recurring = schedule.getRecurring();
      Boolean isTargetZoneUsed = schedule.isIsTargetZoneUsed();
      int startGracePeriod = schedule.getStartGracePeriodInMinutes();
      int startDateIndex = 0;
      int startTimeIndex = 0;
      String startDate = "";
      String startTime = "";
      String tz = "";
      String toStart = "";
        
      int endDateIndex =0;
      int endTimeIndex = 0;
      String endDate = "";
      String endTime = "";
      String endtz = "";      
      String toEnd = "";
      String gracePeriod = "";       
     
      // With all four fields unset the schedule string is empty, the same as in submit.
      if (timeToStart == null && timeToEnd == null && recurring == null && startGracePeriod == 0 )
     
          scheduleValue = "";
      
      else
      {
        if (timeToStart !=null)
        {
          if (!isTargetZoneUsed)
          {
            startDateIndex = timeToStart.indexOf('T');
            startTimeIndex = timeToStart.indexOf('Z');
            // Without target zones a start lacking 'Z' records "Bad request". Because the map now
            // has a message, the caller skips the CLI call.
            if (startTimeIndex < 0)
            {         
              outputMap.put(OUTPUTMESSAGE,"Bad request");
              outputMap.put(OUTPUTCODE,RestApiConstants.RESP_CODE_INVALID_INPUT);
            }   
            else
            {
              startDate = timeToStart.substring(0,startDateIndex);
              // For "DT10:00:00ZGMT" the start part is "start_time:D 10:00:00;tz:GMT;".
              startTime =timeToStart.substring((startDateIndex+1),startTimeIndex);
              tz =timeToStart.substring(startTimeIndex+1);
              toStart ="start_time:"+startDate+" "+startTime+";"+"tz:"+tz+";";
            }
          
          } 
          else 
          {
            startTimeIndex = timeToStart.indexOf('Z');
    
            // With target zones the start must not contain 'Z'. "DT10:00" gives "start_time:D
            // 10:00;tz:;".
            if (startTimeIndex < 0)
            {
              startDateIndex = timeToStart.indexOf('T');
              startDate = timeToStart.substring(0,startDateIndex);
              startTime =timeToStart.substring((startDateIndex+1));
              toStart ="start_time:"+startDate+" "+startTime+";"+"tz:;";
              
            }
            else
            {
              outputMap.put(OUTPUTMESSAGE,"Bad request");
              outputMap.put(OUTPUTCODE,RestApiConstants.RESP_CODE_INVALID_INPUT);       
            }   
            
          }     
        }
        else
        {
          toStart = "";
        }
        if (timeToEnd !=null)
        { 
          if (!isTargetZoneUsed)
          {
            endDateIndex = timeToEnd.indexOf('T');
    
            endTimeIndex = timeToEnd.indexOf('Z');
            // The end time follows the start-time rules, giving an end_time part with its own tz
            // field.
            if (endTimeIndex < 0)
            {
              outputMap.put(OUTPUTMESSAGE,"Bad request");
              outputMap.put(OUTPUTCODE,RestApiConstants.RESP_CODE_INVALID_INPUT);
            }             
       
            else
            {    
              endDate = timeToEnd.substring(0,endDateIndex);
              endTime =timeToEnd.substring((endDateIndex+1),endTimeIndex);
              endtz =timeToEnd.substring(endTimeIndex+1);
              toEnd ="end_time:"+endDate+" "+endTime+";"+"tz:"+endtz+";";
            }   
          }     
          else
          {
            endTimeIndex = timeToEnd.indexOf('Z');
            // Target-zone form of the end time. "DT18:00" gives "end_time:D 18:00;tz:;".
            if (endTimeIndex < 0)
            {
              endDateIndex = timeToEnd.indexOf('T');
              endDate = timeToEnd.substring(0,endDateIndex);
              endTime =timeToEnd.substring((endDateIndex+1));
              toEnd ="end_time:"+endDate+" "+endTime+";"+"tz:;";
              
            }     
     
            else
            {
              outputMap.put(OUTPUTMESSAGE,"Bad request");
              outputMap.put(OUTPUTCODE,RestApiConstants.RESP_CODE_INVALID_INPUT);     
            }  
           
          }  
        }
        else
        {
          toEnd = "";
        }
       
        if ( recurring == null)
        {
          // A missing recurrence and a zero grace period each become one space, so the assembled
          // string matches the submit path character for character.
          recurring = " ";  
        }
        if (startGracePeriod ==0)
        {
          gracePeriod = " ";
        }
        else
        {
          gracePeriod = "grace_period:"+startGracePeriod+";";
        }
        // Example: start "DT10:00:00ZGMT", no end, grace 15, no recurrence gives "start_time:D
        // 10:00:00;tz:GMT;grace_period:15; ".
        scheduleValue = toStart + toEnd + gracePeriod + recurring;   
      }
    // The key is written only inside the null check. Callers read a missing key as null and turn
    // it into an empty schedule.
    outputMap.put("scheduleValue",scheduleValue);
    }
    return outputMap;
  }  
}
