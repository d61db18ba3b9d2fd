/*
 * Provides REST endpoints for one autonomous database, named by the EM target GUID in the path:
 * submit a backup or restore job, list the database's backups, and check host and OCI credentials.
 * Each endpoint calls setContext and resolves the GUID to a target name and type through the
 * repository connection, and any exception becomes an error response. Backup and restore share
 * doOperation, which validates the request body and passes an OCI URL, an OCID and credential
 * names to submitOperation. submitOperation fills one target of the ADBBackupAndRecovery procedure
 * and submits it as a job. Listing and credential checks call the OCI REST API directly through
 * OCIUtil, using credentials looked up by name for the current EM user.
 */
package oracle.sysman.ha.restfulapi.adbBackup;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emInternalSDK.cloud.fwk.rest.cred.OCICredential;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.NLSUtil;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.ha.restfulapi.common.HaBaseRestAPI;
import oracle.sysman.ha.restfulapi.common.HaContext;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.common.util.StringUtil;
import oracle.sysman.ha.restfulapi.schedulebackup.HaScheduleBackupResponse;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Every path below is relative to one database; the autonomousDatabaseId segment is passed to
 * validateEMTarget as an EM target GUID, and the OCI OCID is fetched separately through
 * OCIUtil.getOCID.
 */
@Path("/autonomousDatabases/{autonomousDatabaseId}")
public class ADBBackupRestAPI  extends HaBaseRestAPI
{

  /**
   * Shared by all instances; most diagnostics here, including routine traces in the backup
   * listing, are logged at severe level.
   */
  private static Logger LOGGER =
    Logger.getLogger("oracle.sysman.ha.adbBackup.ADBBackupRestAPI.class");

  /**
   * Filled by initializeManager from HaContext and used by the endpoints to resolve the target
   * GUID; submitOperation and the credential helpers get their own connection from
   * EMExecutionContext instead.
   */
  protected Connection repConn = null;
  protected String emUser    = null;
  
  /**
   * Wraps a result array for the UI table as {count, items}; because the object is new, accumulate
   * simply sets each key, so an array of 3 backups gives count 3 with the array under items.
   */
  public JSONObject getWithCount(JSONArray array) throws JSONException
  {
    JSONObject obj = new JSONObject();

    obj.accumulate("count", array.length());
    obj.accumulate("items", array);

    return obj;
  }

  /**
   * Maps null, blank, or the literal string "null" in any case to "N/A", so "NULL" and "  " both
   * become "N/A" while any other value is returned unchanged.
   */
  private String norm(String s) {
    return (s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s))?"N/A":s;
  }

  /**
   * Only null and the zero-length string count as empty; a string of spaces does not.
   */
  private boolean isNullorEmpty(String s) {
    return (s == null || s.isEmpty());
  }

  /**
   * POST on /backups submits a backup job; its overload below takes a RestoreDetails body on a
   * different path, and both share doOperation.
   */
  @Path("/backups")
  @POST
  @Produces({MediaType.APPLICATION_JSON })
  @Consumes({MediaType.APPLICATION_JSON })
  public Response scheduleBackup(@HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String dbHostCredName,
                                 @HeaderParam("ORCL-EM-OCITARGET-AUTHORIZATION") String dbOCICredName,
                                 @PathParam("autonomousDatabaseId") String dbGuid, 
                                 CreateBackupDetails backupRequest)
  {
      // Passes the backup body and a null restore body; doOperation picks its branch from the
      // "Backup" operation name, not from which body is present.
      return doOperation("Backup", dbHostCredName, dbOCICredName, dbGuid, backupRequest, null);
  }

  @Path("/actions/restore")
  @POST
  @Produces({MediaType.APPLICATION_JSON })
  @Consumes({MediaType.APPLICATION_JSON })
  public Response scheduleBackup(@HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String dbHostCredName,
                                 @HeaderParam("ORCL-EM-OCITARGET-AUTHORIZATION") String dbOCICredName,
                                 @PathParam("autonomousDatabaseId") String dbGuid, 
                                 RestoreDetails restoreRequest)
  {
      // "Recovery" is any name other than "Backup" to isBackupOperation, so this request takes the
      // restore branch.
      return doOperation("Recovery", dbHostCredName, dbOCICredName, dbGuid, null, restoreRequest);
  }

  private Response doOperation(String operation,
                               String dbHostCredName,
                               String dbOCICredName,
                               String dbGuid, 
                               CreateBackupDetails backupRequest, RestoreDetails restoreRequest)
  {
      // Start time is handed to the response builder together with the result.
      long startTime = System.currentTimeMillis();
      Response response = null;
      try {

          // Must run before validateEMTarget, which uses repConn; it is paired with removeContext
          // in the finally block below.
          setContext();

          TargetDetails targetDetails = HaRestUtil.validateEMTarget(dbGuid, repConn);

          String targetName = targetDetails.getTargetName();
          String targetType = targetDetails.getTargetType();

          try {
              HaScheduleBackupResponse haSchdBkupResponse = new HaScheduleBackupResponse();

              // Backup path: the body is required and self-validated, then the long-term settings
              // are checked against whether the database is dedicated before anything is
              // submitted.
              if (isBackupOperation(operation)) {
                  HaRestUtil.validateRequiredParameter("requestBody", backupRequest);
                  backupRequest.validate();

                  HaRestUtil.validateLongTermParameter(
                          OCIUtil.getIsDedicated(targetName, targetType),
                          backupRequest.getIsLongTermBackup(),
                          backupRequest.getRetentionPeriodInDays());

                  // Backups pass an empty timestamp; the schedule from the body is converted by
                  // HaRestUtil.getSchedule and may be null, which submitOperation treats as no
                  // schedule.
                  haSchdBkupResponse = submitOperation(operation,
                          backupRequest.getBackupName(), 
                          backupRequest.getIsLongTermBackup(), 
                          backupRequest.getRetentionPeriodInDays(),
                          "",
                          targetName,
                          targetType,
                          dbHostCredName,
                          dbOCICredName,
                          HaRestUtil.getSchedule(backupRequest.getSchedule()));
              } else {
                  // Restore path: the body is required, backup name is empty, and the long-term
                  // settings are passed as null, so setATPTarget stores its defaults for them.
                  HaRestUtil.validateRequiredParameter("requestBody", restoreRequest);
                  restoreRequest.validate();
                  haSchdBkupResponse = submitOperation(operation,
                          "",
                          null, /* isLongTermBackup */
                          null, /* retentionPeriodInDays */
                          restoreRequest.getTimeStamp(),
                          targetName,
                          targetType,
                          dbHostCredName,
                          dbOCICredName,
                          HaRestUtil.getSchedule(restoreRequest.getSchedule()));
              }
              // getSubmissionId holds the execution GUID set in submitOperation, so this link
              // opens the tracking page for that execution.
              String dpUrl = "/em/faces/core-jobs-procedureExecutionTracking?" + "executionGUID=" + haSchdBkupResponse.getSubmissionId();
              // A successful submission returns an accepted response that carries the job details
              // and the tracking link.
              response = buildSuccessResponseAccepted(haSchdBkupResponse,dpUrl, startTime);
          }
          catch (Exception se) {
              // ORA-20442 in the message means the schedule has an invalid start/end datetime.
              if (StringUtil.isNotEmpty(se.getMessage())
                      && (se.getMessage().indexOf("ORA-20442") != -1)) {
                  // The exception thrown next is unchecked, so the outer catch receives it and
                  // turns it into the error response; the message key gives the client a specific
                  // schedule error.
                  LOGGER.severe("Invalid start/end datetime in the schedule");
                  throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter", HaRestUtil
                          .getMessageForKey("SCH_INVALID_START_END_DATETIME"));
              }
              // Any other submission failure returns an error response at once, tagged with the
              // operation name and the database GUID.
              LOGGER.severe("Exception while submiting backup", se);
              return buildErrorResponse(se, MessageFormat.format(
                      "[Schedule Operation [" + operation + "]  [{0}]] ", dbGuid));
          }
      }
      catch ( Exception e )
      {
         LOGGER.severe("Exception while submiting backup", e);
         return buildErrorResponse(e, MessageFormat.format("[Schedule Operation [" + operation + "]  [{0}]] ", dbGuid));
      }
      finally {
          // Runs on success and on every error return, so the context set at the start is always
          // cleared.
          removeContext();
      }
      // Reached only on success; every error path has already returned.
      return response;
  }

 /**
  * GET on /backups lists the database's backups from OCI, with optional paging and sorting passed
  * through to the OCI query.
  */
 @Path("/backups")
 @GET
 @Produces({MediaType.APPLICATION_JSON })
 @Consumes({MediaType.APPLICATION_JSON })
  public Response scheduleBackup(@HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String dbHostCredName,
                 @HeaderParam("ORCL-EM-OCITARGET-AUTHORIZATION") String dbOCICredName,
                 @PathParam("autonomousDatabaseId") String dbGuid,  
                 @QueryParam ("limit") String limit,
                 @QueryParam ("page") String page,
                 @QueryParam ("sortBy") String sortBy,
                 @QueryParam ("sortOrder") String sortOrder) 
  {
   long startTime = System.currentTimeMillis();
   
   // Holds alternating name and value entries, for example limit, 10, page, 2; only non-empty
   // query values are added, so absent parameters never reach the OCI URL.
   List<String> inputParams = new ArrayList<String> ();
   if (limit != null && !limit.isEmpty()) {
     inputParams.add("limit");
     inputParams.add(limit);
   }
   if (page != null && !page.isEmpty()) {
     inputParams.add("page");
     inputParams.add(page);
   }
   if (sortBy != null && !sortBy.isEmpty()) {
     inputParams.add("sortBy");
     inputParams.add(sortBy);
   }
   if (sortOrder != null && !sortOrder.isEmpty()) {
     inputParams.add("sortOrder");
     inputParams.add(sortOrder);
   }
    
    try
    {
      setContext();
      TargetDetails targetDetails = HaRestUtil.validateEMTarget(dbGuid, repConn);
      String targetName = targetDetails.getTargetName();
      String targetType = targetDetails.getTargetType();
      LOGGER.severe("getBackupEntities: targetName " + targetName);
      LOGGER.severe("getBackupEntities: targetType " + targetType);
      LOGGER.severe("getBackupEntities: dbHostCredName " + dbHostCredName);
      LOGGER.severe("getBackupEntities: dbOCICredName " + dbOCICredName);

 
      // The user comes from the security context rather than the emUser field; it scopes the
      // lookup of the named credentials.
      String emUser = EMSecurityContext.getSecurityContext().getEMUser();
      EMCredentialReference ociCredRef = null;
      OCICredential ociCred = null;
      EMCredentialReference hostCredRef = null; 

      // The host credential is looked up against the host that runs the target, while the OCI
      // credential is looked up against the database target itself.
      String host=getHostName(targetName, targetType);
      hostCredRef = HaRestUtil.retrieveCredRefUsingCredName(dbHostCredName, emUser, host, "host");
      ociCredRef = HaRestUtil.retrieveCredRefUsingCredName(dbOCICredName, emUser, targetName, targetType);
      // Builds the OCI credential object from the reference for the OCI call below.
      ociCred = OCIUtil.getOCICredential(targetName, targetType, ociCredRef);

      LOGGER.severe("getBackupEntities:  hostCredRef " + hostCredRef);
      LOGGER.severe("getBackupEntities:  ociCredRef " + ociCredRef);
      LOGGER.severe("getBackupEntities:  ociCred " + ociCred);
      
      // Added last, after any paging and sorting pairs, so the backup list is filtered to this
      // database's OCID.
      inputParams.add("autonomousDatabaseId");
      inputParams.add(OCIUtil.getOCID(targetName, targetType)); // list of Backups of the database
     
      // Turns the name and value pairs into the query of the autonomousDatabaseBackups collection
      // URL.
      String operationUrl = OCIUtil.getOCIUrl(targetName, targetType, "autonomousDatabaseBackups",  inputParams.toArray(new String[0]));
      JSONObject oobj = OCIUtil.get(targetName, 
                                    targetType, 
                                    hostCredRef, 
                                    null,
                                    operationUrl, 
                                    null, 
                                    ociCred);
      // The OCI response arrives under the "result" key; a missing key throws JSONException and
      // ends in the error response.
      JSONArray restBackups = oobj.getJSONArray("result");
      JSONObject robj = getWithCount(restBackups);
      // Table metadata for the UI, written in the lenient JSON form the parser accepts (unquoted
      // keys, single-quoted strings): column definitions, which columns show in the row and in the
      // detail part, and the row id column.
      JSONObject md = new JSONObject("{"
            + "columns:["
            + "{field:'status','type':'icon',headerText:'State'},"
            + "{field:'isAutomatic','type':'icon',headerText:'Initiated by Auto Backup'},"
            + "{field:'displayName','type':'string',headerText:'Name'},"
            + "{field:'autonomousDataWarehouseId', 'type':'string',headerText:'Autonomous DataWarehouse ID'},"
            + "{field:'compartmentId', 'type':'string',headerText:'Compartment ID'},"
            + "{field:'id', 'type':'string',headerText:'Backup ID'},"
            + "{field:'endTime','type':'string',headerText:'End Time'},"
            + "{field:'creationTime','type':'string',headerText:'Start Time'},"
            + "{field:'backupType','type':'string',headerText:'Type'},"
            + "{field:'lifecycleDetails','type':'string',headerText:'Life Cycle Details'}"
            + "],"
                + "rootColumns:['displayName','status','backupType', 'isAutomatic', 'endTime'],"
                + "childColumns:['creationTime','lifecycleDetails', 'autonomousDataWarehouseId', 'compartmentId', 'id'],"
                + "datasourceIdColumn:'displayName'" 
                + "}");
       // Copies each metadata key (columns, rootColumns, childColumns, datasourceIdColumn) to the
       // top level beside count and items; put replaces any value already under that key.
       JSONArray names = md.names();
       for(int i=0; i < names.length(); i++){
           String key = names.get(i).toString();
           robj.put(key, md.get(key));
         }
 
       // Jackson re-parses the JSON text into a Map so the response builder gets plain Java
       // collections instead of Jettison objects.
       return  buildSuccessResponse(new ObjectMapper().readValue(robj.toString(), Map.class), startTime);
     } catch(Exception e)
     { 
       LOGGER.severe("Failed  to get Backups : ", e);
       return buildErrorResponse(e, MessageFormat.format("[ScheduleBackup [{0}]] GET /backups", dbGuid));
       } 
   }

    /**
     * Adds a value only when it is non-null, converted through its string form to the requested
     * type; a non-numeric string for a number type throws NumberFormatException, and for Boolean
     * any text other than "true" in any case yields false.
     */
    public void addOnlyIfValid(final JSONObject json, final String key, final Object obj, final Class<?> cls) throws JSONException
    {
      if ( obj != null )
      {
        if ( cls == Double.class )
        {
          // accumulate turns an existing key into an array of values, so calling twice with the
          // same key keeps both values.
          json.accumulate(key, Double.parseDouble(obj.toString()));
        }
        else if ( cls == Long.class )
        {
          json.accumulate(key, Long.parseLong(obj.toString()));
        }
        else if ( cls == Integer.class )
        {
          json.accumulate(key, Integer.parseInt(obj.toString()));
        }
        else if ( cls == Float.class )
        {
          json.accumulate(key, Float.parseFloat(obj.toString()));
        }
        else if ( cls == Boolean.class )
        {
          json.accumulate(key, Boolean.valueOf(obj.toString()).booleanValue());
        }
        else
        {
          // Any other class, including String, is stored as its string form.
          json.accumulate(key, obj.toString());
        }
      }
    }

    /**
     * Unlike the typed overload, this one always writes the key: null or whitespace-only values
     * become JSONObject.NULL, so the field is present in the output with a JSON null.
     */
    public void addOnlyIfValid(final JSONObject json, final String key, final Object obj) throws JSONException
    {
      if ( obj != null && !"".equals(obj.toString().trim()) )
      {
        json.accumulate(key, obj.toString());
      }
      else
      {
        json.accumulate(key, JSONObject.NULL);
      }
    }

  /**
   * Case-insensitive, so "backup" also counts, and every other name, "Recovery" included, is
   * treated as a restore.
   */
  private boolean isBackupOperation(String operationName) 
  {
      return "Backup".equalsIgnoreCase(operationName);
  }

  /**
   * A backup is created by posting to the backups collection, while a restore posts to the restore
   * action of the database found by its OCID; no query parameters are added in either case.
   */
  private String getOperationUri(String operationName, String ocid,String targetName, String targetType) 
          throws Exception
  {
      return (isBackupOperation(operationName) ? OCIUtil.getOCIUrl(targetName, targetType,"autonomousDatabaseBackups", null)
                    : OCIUtil.getOCIUrl(targetName, targetType, "autonomousDatabases/" + ocid + "/actions/restore",  null));
  }
  
  private HaScheduleBackupResponse submitOperation(String operationName,
                                                 String backupName,
                                                 Boolean isLongTermBackup,
                                                 Integer retentionPeriodInDays, 
                                                 String timeStamp, 
                                                 String targetName, 
                                                 String targetType, 
                                                 String dbHostCredName,
                                                 String dbOCICredName,
                                                 Schedule schedule)
            throws Exception 
  {
    
    // Logs the schedule, which may be null when none was supplied.
    LOGGER.fine("submitProcedure() :" + String.valueOf(schedule));

    // The OCID and operation URL are worked out now and stored in the job target, so the job
    // itself does not need to look them up.
    String dbId = OCIUtil.getOCID(targetName, targetType);
    String uri = getOperationUri(operationName, dbId, targetName, targetType);
    // The job instance name is the operation plus the target name, stamped with the current time
    // and capped at 64 characters.
    String procedureName = getInstanceName(operationName, targetName);
 
    EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
    // A connection from the execution context rather than repConn; the procedure manager is built
    // on it.
    Connection repConn = exeContext.getConnection();

    // Get a manager instance
    ProcedureManager pm =
      ProcedureManagerFactory.instance(repConn).getManager();
    // Get the latest version of the ADBBackupAndRecovery procedure
    Procedure p =  pm.getLatestProcedureByName("ADBBackupAndRecovery");
    ProcedureConfiguration pc =  pm.createProcedureConfiguration(p);
    ConfigData cd =  pc.getConfigData();
    // The procedure's atpTarget variable holds a target list; the cast assumes the variable has
    // that type, and one target is added to it below.
    Variable<TargetList> databaseList = (Variable<TargetList>)cd.getVar("atpTarget");
    TargetList dbTargetList = (TargetList)databaseList.getValue();
    // The timestamp is normalised here, so a null or empty restore time is stored as an empty
    // string.
    setATPTarget (dbTargetList, operationName, 
                  uri, 
                  dbId, backupName, 
                  isLongTermBackup, 
                  retentionPeriodInDays, 
                  getFormattedDate(timeStamp),
                  targetName,
                  targetType,
                  dbHostCredName,
                  dbOCICredName);
    // Without a schedule the configuration keeps whatever schedule the procedure configuration
    // already had.
    if(schedule != null) {
       pc.setSchedule(schedule); // set the schedule if any
    }
    // The instance name from getInstanceName becomes the name of this submission.
    String submissionID = pm.submitProcedure(pc, procedureName);

    // Only the first execution of the submission is read; an empty list would make get(0) throw,
    // which reaches doOperation as a failure.
    ArrayList<ProcedureExecutionInfo> execInfo = (ArrayList)pm.getExecutionInfosBySubmissionID(submissionID);
    String executionID = execInfo.get(0).getGUID();
    String dpName = execInfo.get(0).getName();

    LOGGER.fine("Procedure:submitProcedure() procedure submitted with submissionID=" + submissionID + ",executionId=" + executionID);

    HaScheduleBackupResponse haSchdBkupResponse = new HaScheduleBackupResponse();
    // The execution GUID, not the submission ID, is stored as the submission id; doOperation
    // builds the tracking URL from it.
    haSchdBkupResponse.setSubmissionId(executionID);
    haSchdBkupResponse.setSubmissionName(dpName);
    return haSchdBkupResponse;
  }
    
  /**
   * Creates one target entry and sets each named property as a string; each cast assumes the
   * property on the target is a ScalarValue.
   */
  private void setATPTarget (TargetList targetList, 
                             String operation, 
                             String operationUrl, 
                             String ocid, 
                             String backupName,  
                             Boolean isLongTermBackup, 
                             Integer retentionPeriodInDays, 
                             String timeStamp,
                             String targetName,
                             String targetType,
                             String dbHostCredName,
                             String dbOCICredName) 
        throws Exception {
    // The item is filled in first and joins the list only at the end, after all the properties are
    // set.
    Target targetItem = targetList.createTarget();
    ((ScalarValue)targetItem.getProperty("operationUrl")).setActualValue(operationUrl);
    ((ScalarValue)targetItem.getProperty("ocid")).setActualValue(ocid);
    ((ScalarValue)targetItem.getProperty("backupName")).setActualValue(backupName);
    ((ScalarValue)targetItem.getProperty("timeStamp")).setActualValue(timeStamp);
    ((ScalarValue)targetItem.getProperty("operation")).setActualValue(operation);
    ((ScalarValue)targetItem.getProperty("targetName")).setActualValue(targetName);
    ((ScalarValue)targetItem.getProperty("targetType")).setActualValue(targetType);
    ((ScalarValue)targetItem.getProperty("dbHostCredName")).setActualValue(dbHostCredName);
    ((ScalarValue)targetItem.getProperty("dbOCICredName")).setActualValue(dbOCICredName);
    ((ScalarValue)targetItem.getProperty("isLongTermBackup")).setActualValue(isLongTermBackup == null ? "true" : String.valueOf(isLongTermBackup));
    ((ScalarValue)targetItem.getProperty("retentionPeriodInDays")).setActualValue(retentionPeriodInDays == null ? "90" : String.valueOf(retentionPeriodInDays));
    // Null long-term settings are stored as "true" and "90"; a restore passes both as null, so its
    // target carries those values even though the restore does not use them.
    targetList.add(targetItem);
      }

  /*
   * Builds the procedure instance name, truncated to at most 64 characters.
   */
  private String getInstanceName(String operation, String target){
      // l1 is the length of the timestamp and l2 is the length of the operation and target prefix.
      int l1,l2;
      String time, name;
      final int limit = 64;
      // A three-letter zone gives a timestamp of about 24 characters, far below the 64 limit, so
      // the first branch runs only for an unusually long zone text.
      SimpleDateFormat df = new SimpleDateFormat("MMM dd HH:mm:ss z yyyy");
      time = df.format(new Date());
      l1 = time.length();
      // If the timestamp alone would leave no room for a prefix and a space, the name is just the
      // timestamp, cut to at most 64 characters.
      if ((l1 + 1) >= limit) {
       // Use time as the name and truncate the name, if required.
        int extra= l1 - limit;
        if ( extra > 0) {
            time = time.substring(0,l1 - extra);
        }
        return time;
      }
      // Use operation and target as the name & truncate the name, if required.
      name = isBackupOperation(operation) ? "Backup" : "Restore";
      if (target != null && !target.isEmpty()) {
          name += (" " + target);
      }    
      name += " ";
      l2 = name.length();
      // Only the prefix is cut, never the timestamp: with l1 = 24 and a 50-character target, the
      // prefix "Backup " + target + " " is 58, extra = 24 + 58 - 64 = 18, so the prefix keeps 40
      // characters and the full name is 64.
      int extra=(l1 + l2) - limit;
      if ( extra > 0 ) {
          name = name.substring(0,l2 - extra);
      }
      name += time;
      return name;
  }
    
  /**
   * Null and empty both become "", and any other value is returned unchanged without being parsed
   * or reformatted.
   */
  private String getFormattedDate(String timestamp){
     if ((timestamp != null) && !timestamp.isEmpty()){
        return timestamp; 
     }
     return "";
  }
 /**
  * Loaded once per instance, when the object is constructed, for the client locale reported by
  * NLSUtil at that moment.
  */
 private ResourceBundle bundle = ResourceBundle
            .getBundle("oracle.sysman.ha.schedulebackup.DBHAScheduleBackupUiMsg", NLSUtil.getClientLocale());

    /**
     * Base name of the same message bundle loaded above.
     */
    private static final String SCHRB = "oracle.sysman.ha.schedulebackup.DBHAScheduleBackupUiMsg";

  public static final String ATPD_TARGET_TYPE =
    "oracle_cloud_atp";

  public static final String TENANT_TARGET_TYPE =
    "oracle_cloud_tenant";

  public static final String OCI_CRED_TYPE =
    "OCICredential";

 /**
  * Checks the OCI credential by reading the database resource from OCI; it returns true only when
  * the reply parses and has a lifecycleState, and in every other case it throws the same generic
  * authentication message.
  */
 private boolean validateOCICredential(EMCredentialReference hostCredRef, OCICredential ociCred, String targetName, String targetType)     throws Exception 
  {
    String uri = null;
    try {
      uri = OCIUtil.getOCIUrl(targetName, targetType, "autonomousDatabases/" + OCIUtil.getOCID(targetName, targetType), null);
      /**
       * try a simple GET operation to authenticate the ociCredentials..
       */
      JSONObject obj = OCIUtil.get(targetName, targetType, hostCredRef, null, uri, null, ociCred);
      // getString throws if there is no "result" key; the catch below turns that into the generic
      // failure too.
      String result = obj.getString("result");
        LOGGER.severe("getStatus result:" + result);
        if ((result != null) && !result.isEmpty()) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("lifecycleState")) {
                    String lifecycleState = (String) jsonObject.get("lifecycleState");
                    LOGGER.severe("getStatus :" + lifecycleState);
                    // The state value is only logged; any state counts as a successful
                    // authentication.
                    return true;
                }
      }
    }
    catch (Exception e) {
      LOGGER.severe(
        MessageFormat
          .format("[{0}] Invalid OCICreds {1}. Error: {2}", new Object[] {
            targetName, ociCred, e.getMessage() }));
      // The cause is logged, but callers receive only the generic message.
      throw new Exception("Oracle Cloud Infrastructure Credential authentication failed. The required authentication information was not provided or was incorrect.");
            
    }
    // Reached when the result is empty or has no lifecycleState, meaning the call returned but did
    // not show an authenticated read.
    throw new Exception("Oracle Cloud Infrastructure Credential authentication failed. The required authentication information was not provided or was incorrect.");
  }

  /**
   * Looks up the host that runs the target; on SQLException it logs and returns "", so callers
   * continue with an empty host name instead of failing here.
   */
  private String getHostName(String targetName, String targetType)
  {
      String hostName = "";

      try {
          EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
          Connection conn = exeContext.getConnection();
          hostName = RecUtils.getTargetHostName(conn, targetName, targetType);
      }
      catch(SQLException e){
          LOGGER.severe("ScheduleBakupUiView.getHostName() SQLException: " + e);
      }
      return hostName;
    }

  /**
   * GET on /validateCredentials tests the named host credential and then the named OCI credential,
   * and returns an empty JSON object only if both pass.
   */
  @Path("/validateCredentials")
  @GET
  @Produces({MediaType.APPLICATION_JSON })
  @Consumes({MediaType.APPLICATION_JSON })
  public Response validateCredentials(@HeaderParam("ORCL-EM-HOSTTARGET-AUTHORIZATION") String dbHostCredName,
                                 @HeaderParam("ORCL-EM-OCITARGET-AUTHORIZATION") String dbOCICredName,
                                 @PathParam("autonomousDatabaseId") String dbGuid)
  {
      long startTime = System.currentTimeMillis();
      try {
          setContext();
          TargetDetails targetDetails = HaRestUtil.validateEMTarget(dbGuid, repConn);
          String targetName = targetDetails.getTargetName();
          String targetType = targetDetails.getTargetType();

          // The credential names are looked up for the user in the security context.
          String emUser = EMSecurityContext.getSecurityContext().getEMUser();
          EMCredentialReference hostCredRef = null;

          // The host check comes first, and a failure returns its error response before the OCI
          // credential is read.
          try {
              String host = getHostName(targetName, targetType);
              hostCredRef = HaRestUtil.retrieveCredRefUsingCredName(dbHostCredName, emUser, host, "host");
              // Passes the host name with type "host", so testHostCredentials looks up the host of
              // that host target itself.
              testHostCredentials(hostCredRef, host, "host");
          }
          catch (Exception e) {
              LOGGER.severe( "validateCredentials ", e);
              return buildErrorResponse(e, MessageFormat.format("[ScheduleBackup [{0}]] GET /validateCredentials", dbGuid));
          }
          // The host credential reference from the step above is reused here for the OCI GET that
          // validateOCICredential performs.
          try {
              EMCredentialReference ociCredRef = HaRestUtil.retrieveCredRefUsingCredName(dbOCICredName, emUser, targetName, targetType);
              OCICredential ociCred = OCIUtil.getOCICredential(targetName, targetType, ociCredRef);
              validateOCICredential(hostCredRef, ociCred, targetName, targetType);
          }
          catch (Exception e) {
              LOGGER.severe( "validateCredentials ", e);
              return buildErrorResponse(e, MessageFormat.format("[ScheduleBackup [{0}]] GET /validateCredentials", dbGuid));
          }
          // Neither check sets a context cleanup here, unlike doOperation, which calls
          // removeContext in a finally block.
          return  buildSuccessResponse("{}", startTime);
      }
      catch ( Exception e )
      {
          LOGGER.severe("validateCredentials ", e);
          return buildErrorResponse(e, MessageFormat.format("[ScheduleBackup [{0}]] GET /validateCredentials", dbGuid));
      }
  }

    /**
     * Tests a host credential by running the platform's host credential test against the host of
     * the given target; it never returns false, since every failure, including its own, is
     * rethrown with one generic message.
     */
    private static boolean testHostCredentials(EMCredentialReference hostCredRef, String target, String type) throws Exception
    {
         EMTestResult result = null;
         String host = null;
         try
         {
            EMExecutionContext exeContext =
                    EMExecutionContext.getExecutionContext();
            Connection conn = exeContext.getConnection();
            host = RecUtils.getTargetHostName(conn, target, type);
            // A missing host fails at once, because the credential test needs a host to run
            // against.
            if( host == null || host.isEmpty())
            {
                  LOGGER.severe("HaScheduleBackupUtil.testHostCredentials(): host is null\n");
                  throw new Exception("Host Credential authentication failed. The required authentication information was not provided or was incorrect.");
            }
            TestHostCredential hostTestCred = new TestHostCredential();
            EMCredential hostCred = null;
            // Resolve the credential, from the set for this target if it is a credential set
            if (hostCredRef.getCredReferenceType() ==
                    EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET) {

                EMCredentialReferenceForCredSet hostCredSet= (EMCredentialReferenceForCredSet) hostCredRef;
                hostCred = hostCredSet.getCredential(target, type);
            } else {
                hostCred = hostCredRef.getCredential();
            }
            result = hostTestCred.testCredential(host, "host", hostCred);
            // A nonzero exit code means the test failed; the tool's error text is logged only.
            if (result.getExitCode() != 0) {
                String str = result.getError();
                LOGGER.severe(str);
                throw new Exception("Host Credential authentication failed. The required authentication information was not provided or was incorrect.");
            }
        }
        catch (Exception e) {
            // Logs the target, the credential reference and the cause before replacing the
            // exception with the generic message.
            LOGGER.severe(
                    MessageFormat
                            .format("[{0}] Invalid dbHostCreds {1}. Error: {2}", new Object[] {
                                    target, hostCredRef, e.getMessage() }));
            throw new Exception("Host Credential authentication failed. The required authentication information was not provided or was incorrect.");
        }
        return true;
    }
    @Override
    public void initializeManager() throws Exception
    {
        // Fills the connection, user and locale from the current HaContext; the endpoints use
        // repConn for validateEMTarget.
        repConn = HaContext.getContext().getConnection();
        emUser = HaContext.getContext().getUserName();
        locale = HaContext.getContext().getLocale();
    }
  }
