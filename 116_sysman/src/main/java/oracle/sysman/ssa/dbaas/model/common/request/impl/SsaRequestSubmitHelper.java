/*
 * Submits a database-as-a-service setup request through the request manager, and offers a name
 * lookup and a cleanup step around it. submitDbaasSetupServiceRequest names the request and sets
 * its schedules, writes the name and service template GUID into the procedure configuration,
 * points the resource provider characteristic at a zone and sets the workload. It then submits the
 * request and returns its id. The CFW context it installs is removed on every exit, and if
 * anything fails, the artifact rows recorded under the context's SEQUENCE_ID are deleted before
 * the exception propagates. getRequestDisplayName separately maps a request id to its stored name.
 */
package oracle.sysman.ssa.dbaas.model.common.request.impl;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionData;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;

public class SsaRequestSubmitHelper
{

  private static Logger   s_log                          = Logger.getLogger(SsaRequestSubmitHelper.class);
 
  public static final String ZONE_TARGET_TYPE = "self_service_zone";
  public static final String SERVICE_FAMILY = "DBAAS";
  public static final String SERVICE_TYPE = "DB";
  public static final String SERVICE_LIFECYCLE_CREATE = "CREATE";
  public static final String SERVICE_LIFECYCLE_DELETE = "DELETE";
  public static final String CLEANUP_DP_NAME = "DbaasCleanupDP";
  

  /**
   * API to submit dbaas setup request 
   * @param config
   * @param serviceTemplateGuid
   * @param serviceName
   * @param workloadName
   * @param zonetargetType
   * @param zoneGuid
   * @param scheduleSetup
   * @param schCleanup
   * @param conn
   * @param requestContext
   * @return the submitted request id, or -1 if none was returned
   * @throws Exception
   */
  public static long submitDbaasSetupServiceRequest(ProcedureConfiguration config, String serviceTemplateGuid, String serviceName,
                                                   String workloadName, String zonetargetType, String zoneGuid, Schedule scheduleSetup, Schedule schCleanup,
                                                   Connection conn, RequestContext requestContext) throws Exception
  {
    // Starts true so that, if setCfwContext itself throws, the finally block passes true to
    // removeCfwContext.
    boolean isContextSetAlready = true;

    try
    {
      // Set CFW context for the calling thread.
      isContextSetAlready = SsaCommonUtil.setCfwContext();

       // Get request handler for dbaas provisioning
      RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();

      // Captured before _setRequestDetails runs; its name is read later as the value for
      // REQUEST_NAME.
      RequestDetails requestDetails = requestContext.getCurrentRequestDetails();

      // A null setup schedule is replaced with a default Schedule; a null cleanup schedule is
      // passed on and simply not set as an end schedule.
      Schedule schSetup = (scheduleSetup == null) ? new Schedule() : scheduleSetup;
      
      _setRequestDetails(requestContext, serviceName, schSetup, schCleanup);  
          s_log.fine("Done: create  request dbaas setup");
      
      // Set the request name and service template guid 
      s_log.fine("Setting request name and quid");
      // The context configuration is synced before the request name and template GUID are written
      // into the config data.
      requestMgr.syncConfiguration(requestContext);
      setRequestNameAndGuid(config.getConfigData(), requestDetails.getName(), serviceTemplateGuid);
      s_log.fine("Done: Setting request name and quid");
      // Set zone target for characteristic 
      Characteristic characteristic = requestMgr.fetchRscProvInstanceCharacteristics(zonetargetType);
      // The zone GUID becomes the single value of the characteristic for the given zone target
      // type, and that is the only characteristic placed on the context.
      characteristic.getSimpleValue().setSingleValue(zoneGuid);
      List<Characteristic> characteristicList = new ArrayList<Characteristic>();
      characteristicList.add(characteristic);

      // Set the resource provider instance characteristic
      requestContext.setRscProvInstanceCharacteristics(characteristicList);  
      
      Map<String, ValueHolder> configMap = requestContext.getCurrentRequestDetails().getServiceConfiguration().getConfigurationMap();
      // WORKLOADS is updated only when the service configuration defines it; otherwise
      // workloadName has no effect.
      ValueHolder vh = configMap.get("WORKLOADS");
      if (vh != null){
        vh.setValue(workloadName);
      }      

      // Invoke the dbaas service request
      Map<String, RequestExecutionData> map = requestMgr.submitRequest(requestContext, true);
      
      
        
      // Results are keyed by action name; when the current action has no entry the method returns
      // -1, and the Integer id is widened to long on return.
      RequestExecutionData requestExecutionData = map.get(requestContext.getCurrentRequestAction().getName());
      Integer requestId = -1;
      
      if (requestExecutionData != null)
      {
        requestId = requestExecutionData.getRequestId();
      }
      
      if (s_log.isFineEnabled())
      {
        s_log.fine("Request submitted, Id = " + requestId);
      }
      s_log.fine("returning request id");
      return requestId;
    }
    catch(Exception e)
    {
          // Cleanup runs only when custom data holds a Long under SEQUENCE_ID;
          // removeArtifactDetails logs its SQL failures, so the original exception is what reaches
          // the caller.
          Object seqIdObject = requestContext.customData().get("SEQUENCE_ID");
          if (seqIdObject instanceof Long)
          {
            removeArtifactDetails(conn, (Long) seqIdObject);
          }
      throw e;    
    }
    finally
    {
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }

  }
  
   /**
    * Writes REQUEST_NAME and SERV_TEMPLATE_GUID, then reads both back and prints the passed and
    * stored values to standard output; a variable that is absent or has no value is not written
    * and reads back as null.
    */
   private static void setRequestNameAndGuid(oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData configData,
                               String requestName, String servTemplateGuid) throws oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException
   {
    setVariableValue("REQUEST_NAME", requestName, configData);
     setVariableValue("SERV_TEMPLATE_GUID", servTemplateGuid, configData);
     String reqname = _getScalarValueAsString("REQUEST_NAME", configData);
     String servTmpGuid = _getScalarValueAsString("SERV_TEMPLATE_GUID", configData);
     System.out.println("Passed req name value is: " + requestName + "\t derived value is :" + reqname);
     System.out.println("Passed req name value is: " + servTemplateGuid + "\t derived value is :" + servTmpGuid);
    }

  /**
   * Returns the updated value object, or null when configData is null or the variable or its value
   * is missing; the value is cast to ScalarValue, so a non-scalar value raises ClassCastException.
   */
  private static oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject setVariableValue(String sVarName, String sValue, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData configData)
      throws oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException {

    oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject retObj = null;

    if (null != configData) {
      oracle.sysman.emSDK.core.job.procedure.configuration.Variable v = configData.getVar(sVarName);
      System.out.println("Variable value is : " + v);
      if (null != v && null != v.getValue())
      {
        ((oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue)v.getValue()).setActualValue(sValue);
        retObj = v.getValue();
      }
    }
    return retObj;
  }

  
  /**
   * Sets the request name, description and start/end schedules on the request context
   * 
   * @param requestContext
   * @param serviceName
   * @param schedule
   * @param endSchedule
   * @throws Exception
   */
  private static void _setRequestDetails(RequestContext requestContext, String serviceName, Schedule schedule, Schedule endSchedule) throws Exception
  {
    try
    {
              
    RequestDetails requestDetails = requestContext.getCurrentRequestDetails();
     
    // For service sales at minute 7, second 5 this gives the name sales_CREATE_7_5 and the
    // description Create Database for "sales".
    String requestName = _getUniqueRequestName(serviceName, SERVICE_LIFECYCLE_CREATE);
    String desc = "Create Database for \"" + serviceName + "\".";
      
      requestDetails.setName(requestName);
      requestDetails.setDescription(desc);
      requestContext.setStartSchedule(schedule);
      // The end schedule is set only when it carries a duration end time, and its start date and
      // start time are first moved to that end time.
      if (endSchedule != null){ 
      if( endSchedule.getDurationEndTime() != null)
          {    
            Timestamp endTime = endSchedule.getDurationEndTime();
            endSchedule.setStartDate(endTime);
            endSchedule.setStart_time(endTime);
            endSchedule.setStartDateAvailable(true);
            requestContext.setEndSchedule(endSchedule);
          }
      }
      s_log.fine("Start and end schedule set.");
    }
    catch (Exception e)
    {
      throw e;
    }

  }


  /**
   * Returns the actual value only for a ScalarValue, and null for a null config, a missing
   * variable, a missing value or any other kind of value.
   */
  private static String _getScalarValueAsString(
    String paramName, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData configData)
  {
    if (configData == null)
    {
      return null;
    }

    oracle.sysman.emSDK.core.job.procedure.configuration.Variable v = configData.getVar(paramName);

    if (v == null)
    {
      return null;
    }

    oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject vo = v.getValue();

    if (vo != null && oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue.class.isAssignableFrom(vo.getClass()))
    {
      return ((oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue) vo).getActualValue();
    }
    return null;
  }

   
  /**
   * Method generates a request name
   * 
   * @param prefix
   * @param suffix
   * @return request name built from prefix, suffix and the current minute and second
   */
  private static String _getUniqueRequestName(String prefix, String suffix)
  {
    // Uses the current time with the client locale; only minute and second enter the name,
    // unpadded, so 3:07:05 and 4:07:05 give the same suffix _7_5.
    GregorianCalendar calendar = new GregorianCalendar(NLSUtil.getClientLocale());
    int min = calendar.get(Calendar.MINUTE);
    int sec = calendar.get(Calendar.SECOND);
    String requestName = prefix + "_" + suffix + "_" + min + "_" + sec;
          
    if (s_log.isFineEnabled())
    {
      s_log.fine(">>>>>>>>>>>>>> requestName = " + requestName);
    }
      
    return requestName;
  }
  
  
   /**
    * Method to query request name by request id
    * @param requestID
    * @return String
   */
  public static String getRequestDisplayName(long requestID)
  {
    final String REQUEST_NAME_BY_UD_QUERY = "SELECT REQUEST_NAME from "
                                            + "SSA_REQUESTS where REQUEST_ID=?";

    // Falls back to the id in decimal form, which is returned when no row matches or the query
    // fails; when several rows match, the last one read wins.
    String re = Long.toString(requestID);
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;

    try
    {
      Connection conn = EMSecurityContext.getConnection();
      stmt = (OraclePreparedStatement) conn
        .prepareCall(REQUEST_NAME_BY_UD_QUERY);
      stmt.setLong(1, requestID);
      result = (OracleResultSet) stmt.executeQuery();

      while (result.next())
      {
        re = result.getString(1);
      }
    }
    catch (Exception e)
    {
      s_log.warning("Exception occurs while retrieving request name by id", e);
    }
    finally
    {
      // Closes the statement and result set on every path; the connection comes from the security
      // context and is not closed here.
      JDBCUtil.close(stmt, result);
    }
    return re;
  }

  
  /**
    * Method to removeArtifactDetails details
    * 
    * @param conn
    * @param sequenceId
  */
  private static void removeArtifactDetails(Connection conn, long sequenceId)
  {
    CallableStatement cStmt = null;
    try
    {
      // Removes every artifact row for the sequence id; a SQLException is logged rather than
      // thrown, so a caller's cleanup does not replace its own exception.
      cStmt = conn.prepareCall("DELETE FROM SSA_DBAAS_REQ_SEQ_ARTIFACT WHERE ARTIFACT_SEQUENCE_ID=?");
      cStmt.setLong(1,sequenceId);
      cStmt.execute();
    }
    catch (SQLException e)
    {
      s_log.warning("Exception occured while removing the artifact details", e);
    }
    finally
    {
      JDBCUtil.close(cStmt);
    }

  }
}
