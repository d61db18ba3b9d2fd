/*
 * Exposes three POST endpoints under db/dataguard/configure that take a JSON body, check that the
 * Software Library is configured, bind the body into a parameter bean and answer with JSON.
 * checkClusterCred returns a boolean from a credential check. The fsfo and observers endpoints
 * validate their parameters, fill a deployment procedure configuration through the repository
 * connection and submit it under a name chosen by the request's action. initializeManager must run
 * first, because it sets the repository connection and user that the endpoints read. Any exception
 * goes to exceptionRoutine, which turns it into a 500 response with a Failed status.
 */
package oracle.sysman.ha.restfulapi.dg;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.ha.restfulapi.common.HaBaseRestAPI;

/**
 * The class-level path is the prefix for each method path, e.g. POST db/dataguard/configure/fsfo
 * reaches configureFSFO.
 */
@Path("db/dataguard/configure")
public class DataGuardConfigureAPI extends HaBaseRestAPI {

  private final Logger s_log                  = Logger.getLogger(DataGuardConfigureAPI.class);
  /**
   * Repository connection taken from the execution context in initializeManager and used by every
   * endpoint; it is null until that method runs.
   */
  private Connection   repConn;
  /**
   * EM user name, also set in initializeManager; checkClusterCred fetches it again when it is null
   * or empty, while the other endpoints use it as it stands.
   */
  private String       emUser;

  /**
   * Static and empty, so it is shared by all instances; exceptionRoutine passes it to the writer
   * that encodes the failure message.
   */
  public static SimpleFilterProvider filterProvider = new SimpleFilterProvider();

  public DataGuardConfigureAPI() {
  }

  @Override
  public void initializeManager() throws Exception {
    try {
      repConn = EMExecutionContext.getExecutionContext().getConnection();
      emUser = EMExecutionContext.getExecutionContext().getEMUser();
      //Do not serialize null objects
      oMapper.setSerializationInclusion( JsonInclude.Include.NON_NULL );
    } catch (SQLException e) {
      s_log.severe("Error while initializing connection to repos: " + e.getMessage(), e);
      throw e;
    }
  }

  /*
   * This rest api validates the GI credentials of the given targets if required.
   * @param incomingData - input stream which should contain brief information of target. 
   * @return returns string response which should contain true if validated successfully, false otherwise.
   */
  @Path("checkClusterCred")
  @POST
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public Response checkClusterCred(InputStream incomingData) {
    // Answers whether GI credentials pass validation: binds the body as ConfigureFSFOParameters
    // and returns the boolean from FastStartFailOverRestUtil as JSON, true or false, with status
    // 202.
    ResourceBundle                      rb = HaDGCommonUtil.getResourceBundle();
    RestOutput                          restOutput = null;
    ConfigureFSFOParameters             configFSFOParams = null;

    try {
      setContext();

      // Checked before the body is read, so a missing Software Library fails with the
      // SOFTWARE_LIBRARY_INVALID text even for a well-formed request.
      if (!StandbyUtil.isSoftwareLibraryConfigured()) {
        s_log.severe("Software Library is not configured.", new Object[0]);
        throw new Exception(rb.getString("SOFTWARE_LIBRARY_INVALID"));
      }
 
      configFSFOParams = HaDGCommonUtil.getParameters(incomingData, ConfigureFSFOParameters.class);

      if (emUser == null || emUser.isEmpty()) {
        emUser = EMExecutionContext.getExecutionContext().getEMUser();
      }
      FastStartFailOverRestUtil util = new FastStartFailOverRestUtil();
      // The repository connection is cast to OracleConnection, so any other connection type raises
      // a ClassCastException that lands in the catch block.
      boolean result = util.validateGICredIfRequired((OracleConnection)repConn, configFSFOParams,servletRequest.getServletContext(),emUser);
      return Response.status(Response.Status.ACCEPTED).entity(oMapper.writeValueAsString(result)).build();
    } catch (Exception e) {
      // configFSFOParams is still null if binding failed, and in that case exceptionRoutine skips
      // logging the parameters.
      return exceptionRoutine(e, configFSFOParams, "ERROR_VALIDATING_CREDENTIALS", rb);
    } finally {
      // Runs on success and on every exception, so each setContext call is matched.
      removeContext();
    }
  }

  /*
   * This rest api submits the FSFO deployment procedure. 
   * @param incomingData - input stream contains parameters required to perform FSFO operation. 
   * @return returns string response which should contain the submission output.
   */
  @Path("/fsfo")
  @POST
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public Response configureFSFO(InputStream incomingData) {
    // Submits the fast-start failover procedure: binds the body, resolves the real primary,
    // validates, fills the procedure configuration and submits it. It then reports the primary as
    // name:type with a localized success message.
    ResourceBundle                      rb = HaDGCommonUtil.getResourceBundle();
    RestOutput                          restOutput = null;
    ConfigureFSFOParameters             configFSFOParams = null;
    
    try {
      setContext();
      
      //If Software Library is not configured we cannot proceed
      if(!StandbyUtil.isSoftwareLibraryConfigured())
      {
        s_log.severe("Software Library is not configured.", new Object[0]);
        throw new Exception(rb.getString("SOFTWARE_LIBRARY_INVALID"));
      }

      configFSFOParams = HaDGCommonUtil.getParameters(incomingData, ConfigureFSFOParameters.class);

      //Check if given target is primary, if not get primary given database associated with
      CommonParameters prim = configFSFOParams.getPrimary();
      // The role of the named target is looked up next; when it is not Primary (compared ignoring
      // case, with a null role also counting as not primary), the target's own primary is found
      // through its GUID.
      String primName = prim.getDbTargetName();
      String primType = prim.getDbTargetType();
      String databaseRole = StandbyUtil.getDatabaseRole(repConn, primName, primType);
      if (!"Primary".equalsIgnoreCase(databaseRole)) 
      {
        // Maps name and type to a GUID, then to the GUID of its primary; an empty result leaves
        // the request's target unchanged.
        String primaryDatabaseId = RecUtils.getPrimaryTargetGuid(repConn, RecUtils.getTargetGuidFromMgmtTargets(repConn, primName, primType));
        if(!LangUtil.isEmpty(primaryDatabaseId))
        {
          String[] primaryDatabaseDetails = RecUtils.getTargetNameTargetTypeFromMgmtTargets(repConn, primaryDatabaseId);
          // Only a result with at least two entries is used, read as name then type; otherwise the
          // named target stays in place.
          if(primaryDatabaseDetails != null && primaryDatabaseDetails.length > 1)
          {
            prim.setDbTargetName(primaryDatabaseDetails[0]);
            prim.setDbTargetType(primaryDatabaseDetails[1]);
          }
        }
      }

      // Validation runs after the primary is resolved, so it checks the replaced name and type
      // rather than those sent.
      DataGuardUtil.validateConfigureFSFOParameters(configFSFOParams, emUser, repConn);

      ProcedureManagerFactory    factory = ProcedureManagerFactory.instance(repConn);
      ProcedureConfiguration procConfiguration  = RecUtils.getProcedureConfiguration((EMConnection) repConn, factory, "DataguardFastStartFailOver", null);

      // Copies the request into the configuration data of the DataguardFastStartFailOver procedure
      // before submission, passing the factory's manager for that step.
      DataGuardUtil.initFSFOConfigData(repConn, procConfiguration.getConfigData(), configFSFOParams, factory.getManager());
      // Default name, kept when action matches none of the cases below; each matching case
      // generates a fresh name from its own prefix.
      String submissionName = RecUtils.generateProcedureName(null,"DG_Fast_Start_Failover", null);

      switch(configFSFOParams.getAction())
      {  
        case "enable":
          submissionName = RecUtils.generateProcedureName(null, "DG_Enable_Fast_Start_Failover", null);
          break;
  
        case "change_mode":
          submissionName = RecUtils.generateProcedureName(null, "DG_Change_Fast_Start_Failover_Mode", null);
          break;
  
        case "edit":
          submissionName = RecUtils.generateProcedureName(null, "DG_Edit_Fast_Start_Failover", null);
          break;
  
        case "disable":
          submissionName = RecUtils.generateProcedureName(null, "DG_Disable_Fast_Start_Failover", null);
          break;    
   
        default:
          break;     
      }

      restOutput = HaDGCommonUtil.submitDeploymentProcedure(factory, procConfiguration, submissionName);

      // Read from the possibly replaced primary, so the output names the real primary, e.g.
      // db1:oracle_database.
      restOutput.setDatabaseTarget(configFSFOParams.getPrimary().getDbTargetName() + ":" + configFSFOParams.getPrimary().getDbTargetType());
      // The {0} and {1} placeholders in the bundle text take the primary name and type.
      restOutput.setMessage(MessageFormat.format(rb.getString("SUCCESS_DATAGUARD_CONFIGURE_FSFO_DP"),
                            new String[] {configFSFOParams.getPrimary().getDbTargetName(),
                                          configFSFOParams.getPrimary().getDbTargetType()} ));
      return Response.status(Response.Status.ACCEPTED).entity(oMapper.writeValueAsString(restOutput)).build();

    } catch (Exception e) {
      return exceptionRoutine(e, configFSFOParams, "ERROR_SUBMITTING_DG_CONFIGURE_FSFO_DP", rb);
    } finally {
      removeContext();
    }
  }

  /*
   * This rest api submits the observers deployment procedure. 
   * @param incomingData - input stream contains parameters required to perform observer related operation. 
   * @return returns string response which should contain the submission output.
   */
  @Path("/observers")
  @POST
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public Response configureObservers(InputStream incomingData) {
    // Submits the DGConfigureObserver procedure; unlike configureFSFO, it uses the primary as
    // sent, without a role lookup.
    ResourceBundle                      rb = HaDGCommonUtil.getResourceBundle();
    RestOutput                          restOutput = null;
    ConfigureObserversParameters        configObsParams = null;
    RemoteOperationResult               result = null;

    try {
      setContext();

      //If Software Library is not configured we cannot proceed
      if(!StandbyUtil.isSoftwareLibraryConfigured())
      {
        s_log.severe("Software Library is not configured.", new Object[0]);
        throw new Exception(rb.getString("SOFTWARE_LIBRARY_INVALID"));
      }

      configObsParams = HaDGCommonUtil.getParameters(incomingData, ConfigureObserversParameters.class);

      // Uses emUser as set in initializeManager; this endpoint does not fetch it again.
      DataGuardUtil.validateConfigureObserversParameters(configObsParams, emUser, repConn);

      ProcedureManagerFactory factory = ProcedureManagerFactory.instance(repConn);
      ProcedureConfiguration procConfiguration = RecUtils.getProcedureConfiguration((EMConnection) repConn, factory, "DGConfigureObserver", null);

      // Both stay empty when action matches no case, and a null action throws NullPointerException
      // at the switch.
      String submissionName = "";
      String msg = "";
      DataGuardUtil.initObserversConfigData(repConn, procConfiguration.getConfigData(), configObsParams);

      switch(configObsParams.getAction())
      {
        case "start":
          submissionName = RecUtils.generateProcedureName(null, "DG_Start_Observer", null);
          msg = rb.getString("DG_START_OBS_DP_SUBMIT");
          break;

        case "stop":
          submissionName = RecUtils.generateProcedureName(null, "DG_Stop_Observer", null);
          msg = rb.getString("DG_STOP_OBS_DP_SUBMIT");
          break;

        // Maps to the same procedure name and message as stop.
        case "stopall":
          submissionName = RecUtils.generateProcedureName(null, "DG_Stop_Observer", null);
          msg = rb.getString("DG_STOP_OBS_DP_SUBMIT");
          break;

        case "delete_alternate_observer":
          submissionName = RecUtils.generateProcedureName(null, "DG_Delete_Alternate_Observer", null);
          msg = rb.getString("DG_DEL_ALT_OBS_DP_SUBMIT");
          break;

        case "setMaster":
          submissionName = RecUtils.generateProcedureName(null, "DG_Set_Master_Observer", null);
          msg = rb.getString("DG_SET_MASTER_OBS_DP_SUBMIT");
          break;

        case "show":
          submissionName = RecUtils.generateProcedureName(null, "DG_Show_Observer", null);
          msg = rb.getString("DG_SHOW_OBS_DP_SUBMIT");
          break;

        case "editCallout":
          submissionName = RecUtils.generateProcedureName(null, "DG_Edit_Callout", null);
          msg = rb.getString("DG_EDIT_CALLOUT_DP_SUBMIT");
          break;

        case "removeCallout":
          submissionName = RecUtils.generateProcedureName(null, "DG_Remove_Callout", null);
          msg = rb.getString("DG_REMOVE_CALLOUT_DP_SUBMIT");
          break;

        default:
          break;
      }

      restOutput = HaDGCommonUtil.submitDeploymentProcedure(factory, procConfiguration, submissionName);

      restOutput.setDatabaseTarget(configObsParams.getPrimary().getDbTargetName() + ":" + configObsParams.getPrimary().getDbTargetType());
      // With an empty msg the message is empty; otherwise {0} and {1} take the primary name and
      // type.
      restOutput.setMessage(MessageFormat.format(msg, new String[] {configObsParams.getPrimary().getDbTargetName(), configObsParams.getPrimary().getDbTargetType()} ));
      return Response.status(Response.Status.ACCEPTED).entity(oMapper.writeValueAsString(restOutput)).build();

    } catch (Exception e) {
      return exceptionRoutine(e, configObsParams, "ERROR_PERFORMING_OPERATION", rb);
    } finally {
      removeContext();
    }
  }

  /**
   * Builds the error response for all three endpoints: logs the parameters when present, then
   * returns status 500 with a RestOutput whose status is Failed. Its message is the bundle text
   * for failureMessageKey followed by the exception's localized message.
   */
  private <T> Response exceptionRoutine(Exception e, T params, String failureMessageKey, ResourceBundle rb)
  {
    RestOutput                           restOutput = new RestOutput();

    if(params != null)
    {
      // The concatenation uses the parameter object's toString; neither request bean overrides it,
      // so the log shows the default Object text.
      s_log.severe("exceptionRoutine:" + params.getClass() + ": parameters:" + params , new Object[0]);
    }

    try {
      restOutput.setStatus("Failed");

      String err = rb.getString(failureMessageKey);
      // Encodes the joined text as a JSON string, so the message holds a quoted literal, e.g.
      // error text Failed: and message boom give "Failed: boom" with the quotes included. A null
      // localized message is appended as the text null.
      String msg = oMapper.writer(filterProvider).withDefaultPrettyPrinter().writeValueAsString(err + e.getLocalizedMessage());

      restOutput.setMessage(msg);
      s_log.severe("DataGuardConfigureAPI: Failure message: "+ msg, e);

      // The RestOutput is serialized by the NON_NULL mapper, so its unset fields are left out.
      return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(oMapper.writeValueAsString(restOutput)).build();
    } catch (Exception e1) {
      // If the bundle key is missing or serialization fails, the raw localized message becomes the
      // 500 body, without JSON wrapping.
      return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(e.getLocalizedMessage()).build();
    }
  }
}
