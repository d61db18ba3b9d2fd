/*
 * Backs a details page for one orchestration target: it resolves the target's display name and
 * Nimbula site, reads the orchestration's latest state from the repository, and submits start,
 * stop, shutdown, restart and destroy requests. Target name and type arrive through setters in
 * either order, and the name may be pulled from the InterPageMessageBean. Once both are known,
 * readOrchestrationConfig runs a single time, guarded by orchConfigRead. It stores the site name
 * and fills the orchestration field, whose status drives the is...Disabled flags. Each action
 * method checks the site credentials first, then builds a request context inside a CfwContext and
 * hands it to OrchestrationService. Update instead navigates to another page that uses a lazily
 * built request context.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import javax.faces.application.Application;
import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.service.OrchestrationService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

/**
 * View bean for the details of an Oracle Nimbula orchestration target.
 */
public class NimbulaOrchestrationDetailsView extends EMObject {

  private static final Logger logger = Logger.getLogger(NimbulaOrchestrationDetailsView.class);

  /**
   * Target type passed to the display-name lookup, independent of the targetType field set by the
   * page.
   */
  private final static String ORACLE_NIMBULA_ORCHESTARTION = "oracle_nimbula_orchestration";
  private String targetName;
  private String targetType;
  private String targetGuid;
  /**
   * Read by doOk, which takes the "serviceFamily" and "returnOutcome" entries from it.
   */
  private Map returnParamMap;
  private RichOutputText targetTitle;
  private String targetDisplayName;
  private String nimbulaSite;
  /**
   * Stays null until the state query returns a row; only its status is ever set, and every
   * is...Disabled check and getOrchestrationStateNumeric fall back to defaults while it is null.
   */
  private Orchestration orchestration = null;
  /**
   * Derived from targetName in setTargetName as the text from the first '/' onward.
   */
  private String orchestrationName; 
  /**
   * Binds a one-element collection of GUIDs to table(?) and returns the latest StateNum value of
   * the Orchestration_State metric group for that entity.
   */
  private static final String sql = "SELECT met.VALUE AS INSTSTATE, met.ENTITY_GUID "
      + "FROM gc_metric_values_latest_nover met "
      + " WHERE MET.ENTITY_GUID in (select COLUMN_VALUE from table(?)) "
      + " AND MET.METRIC_GROUP_NAME = 'Orchestration_State' "
      + " and met.metric_column_name='StateNum'";
  /**
   * Indexed by metric value minus one, so metric 1 maps to "ready", 5 to "stopped" and 10 to
   * "unavailable"; the order must match the metric's numbering.
   */
  private static final String[] orchestrationStates = { "ready", "stopping",
      "shutting_down", "warning", "stopped", "shut_down", "starting",
      "restarting", "error", "unavailable" };

  /**
   * Cached by getUpdateRequestContext and built on first use; reset does not clear it.
   */
  private RequestContext updateRequestContext;
  /**
   * Set to true in readOrchestrationConfig's finally block, whether or not the read succeeded, so
   * the setters do not start a second read.
   */
  private boolean orchConfigRead = false;

  /**
   * Gives setTargetName a component to write the title into before the page binds its own through
   * setTargetTitle.
   */
  public NimbulaOrchestrationDetailsView() {
    targetTitle = new RichOutputText();
  }
  
  /**
   * Clearing the flag first forces a fresh site and state read. If name or type is still null, the
   * read does nothing, yet the flag ends up true, so later setter calls will not read either.
   */
  public void initializeData() {
    orchConfigRead = false;
    readOrchestrationConfig();
  }
  
  /**
   * Rereads only site and state; targetGuid, targetDisplayName and updateRequestContext keep their
   * cached values.
   */
  public void reset() {
    initializeData();
  }

  /**
   * Set the target name.
   * 
   * @param targetName The target name.
   */
  @Override
  public void setTargetName(String targetName) {
    // The assigned field may be replaced from the InterPageMessageBean below. The parameter is then
    // set to the resolved field for the later checks.
    this.targetName = targetName;
    // If the targetName is null, get it from the InterPageMessageBean.
    if (null == targetName) {
      // Fallback when the page passes no name: the "targetName" entry of the inter-page
      // parameters, or null if there are no parameters.
      InterPageMessageBean ipmBean = InterPageMessageBean
          .getCurrentInstance();
      Map params = ipmBean.getParams();
      this.targetName = (params != null) ? (String) params.get("targetName")
          : null;
    }
    // The parameter is overwritten so that the checks below see the resolved name rather than the
    // possibly null argument.
    targetName = this.targetName;
    
    if (targetName != null) {
      // The substring starts at the slash itself, so "site/orch1" becomes "/orch1" with the
      // leading slash kept.
      setOrchestrationName(targetName
          .substring(targetName.indexOf('/')));
    }
    
    // The display name is resolved only while it is still null, so a later call with another
    // target name leaves the title unchanged.
    if (null == targetDisplayName) {
      try {
        // Get the display name for the target.
        targetDisplayName = Util.getTargetDisplayName(targetName,
            ORACLE_NIMBULA_ORCHESTARTION);
        // An empty or missing display name falls back to the raw target name.
        if (targetDisplayName == null || targetDisplayName.length() < 1) {
          targetDisplayName = targetName;
        }
        // Covers the case where setTargetType ran before the name was known; the flag keeps this
        // from repeating a read already triggered there.
        if (targetName != null && targetType != null && !orchConfigRead) {
          readOrchestrationConfig();
        }
      } catch (Exception e) {
        logger.severe("Error getting the display name for target "
            + targetName, e);
        logger.fine("Setting targetDisplayName to targetName");
        targetDisplayName = targetName;
      }
      // Runs after both the success and the failure path, so the title always shows either the
      // display name or the target name.
      targetTitle.setValue(targetDisplayName);
    }
  }

  /**
   * @return targetName The target name.
   */
  @Override
  public String getTargetName() {
    return targetName;
  }

  /**
   * Set the target type.
   * 
   * @param targetType The target type.
   */
  @Override
  public void setTargetType(String targetType) {
    this.targetType = targetType;
    // Mirrors the check in setTargetName, so whichever of the two setters runs second triggers the
    // single read.
    if (this.targetType != null && targetName != null && !orchConfigRead) {
      try {
        readOrchestrationConfig();
      } catch (Exception e) {
        logger.severe(
            "Error getting the Nimbula orchestration information for target "
                + targetName, e);
      }
    }
  }

  /**
   * @return targetType The target type.
   */
  @Override
  public String getTargetType() {
    return targetType;
  }

  /**
   * Set a map of return parameters so that the user can be returned to the same
   * page they started working from.
   * 
   * @param returnParamMap The map of return parameters.
   */
  public void setReturnParamMap(Map returnParamMap) {
    this.returnParamMap = returnParamMap;
  }

  /**
   * @return returnParamMap The map of return parameters.
   */
  public Map getReturnParamMap() {
    return returnParamMap;
  }

  /**
   * Navigation outcome for leaving the page.
   * 
   * @return "exit"
   */
  public String doExit() {
    return "exit";
  }

  /**
   * Set the RichOutputText passed in from the jspx.
   * 
   * @param targetTitle RichOutputText
   */
  public void setTargetTitle(RichOutputText targetTitle) {
    this.targetTitle = targetTitle;
  }

  /**
   * @return RichOutputText
   */
  public RichOutputText getTargetTitle() {
    return targetTitle;
  }

  /**
   * Navigate back to the calling page if return parameters are set,
   * otherwise exit.
   * 
   * @return the return outcome or exit for navigation outcome
   */
  public String doOk() {
    // With a return map, the outcome comes from its "returnOutcome" entry; without one, the fixed
    // "exit" outcome from doExit is used.
    String outcome = null;
    if (returnParamMap != null) {
      // Need to put the serviceFamily back into the InterPageMessageBean
      // before navigating back to the calling page
      InterPageMessageBean ipmBean = InterPageMessageBean
          .getCurrentInstance();
      // The calling page expects serviceFamily in the inter-page parameters again when it is
      // redisplayed.
      ipmBean.getParams().put("serviceFamily",
          getReturnParamMap().get("serviceFamily"));
      outcome = (String) getReturnParamMap().get("returnOutcome");
    } else {
      outcome = doExit();
    }
    return outcome;
  }

  /**
   * @return targetDisplayName The target display name.
   */
  public String getTargetDisplayName() {
    return targetDisplayName;
  }

  /**
   * Set the target guid.
   * 
   * @param targetGuid The target guid.
   */
  public void setTargetGuid(String targetGuid) {
    this.targetGuid = targetGuid;
  }

  /**
   * Get the target guid.
   * 
   * @return targetGuid The target guid.
   * @throws SQLException
   */
  public String getTargetGuid() throws SQLException {
    // Lazily resolved from name and type, then cached. A failure is logged and rethrown, so
    // callers such as the action methods fall into their own error dialogs.
    if (targetGuid == null) {
      try {
        targetGuid = Util.getTargetGuid(this.targetName, this.targetType);
      } catch (SQLException e) {
        logger.severe("Error getting the targetGuid for target "
            + this.targetName, e);
        throw e;
      }
    }
    return targetGuid;
  }

  /**
   * Set the name of the Nimbula Site.
   * 
   * @param nimbulaSite
   */
  public void setNimbulaSite(String nimbulaSite) {
    this.nimbulaSite = nimbulaSite;
  }

  /**
   * @return the name of the Nimbula Site.
   */
  public String getNimbulaSite() {
    return nimbulaSite;
  }

  /**
   * Set the Orchestration Name.
   * 
   * @param orchestrationName
   */
  public void setOrchestrationName(String orchestrationName) {
    this.orchestrationName = orchestrationName;
  }

  /**
   * @return the Orchestration name;
   */
  public String getOrchestrationName() {
    return orchestrationName;
  }
  
  /**
   * Read the target properties to get information about the Oracle Nimbula Orchestration.
   */
  private void readOrchestrationConfig() {
    try {
      // Both values are needed for the site lookup and the GUID lookup; if either is null, the
      // method only sets the flag.
      if (targetType != null && targetName != null) {
        // Get the Nimbula Site name.
        setNimbulaSite(Utils.getNimbulaSiteName(targetName, targetType));
        // Runs after the site is stored; the credential check in the action methods later relies
        // on that stored site.
        getOrchestrationState();
      }
    } catch (Exception e) {
      // Any failure in the site lookup or the state read ends here with a generic error dialog
      // instead of propagating to the setter.
      logger.severe("Error getting the orchestration configuration information for target "
          + targetName, e);
      String message = Utils.getResourceString("ERROR_GET_ORCHESTRATION");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
      return;
    } finally {
      // Set in finally so that a failing read is not retried on every setter call; only
      // initializeData or reset clear it.
      orchConfigRead = true;
    }
  }

  /**
   * Get the state of the Orchestration.
   */
  private void getOrchestrationState() {

    ResultSet rs = null;
    PreparedStatement stmt = null;
    Connection conn = null;
    try {
      // A null connection shows the state-error dialog and returns before any query, leaving
      // orchestration as it was.
      conn = EMExecutionContext.getExecutionContext().getConnection();
      if(conn == null) {
        logger.severe("No database connection.", new Object[] {});
        String message = Utils
            .getResourceString("ERROR_GET_ORCHESTRATION_STATE");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
            message, message, true, "emT:inlineMsgParentLayout");
        return;
      }
      stmt = conn.prepareStatement(sql);
      // The SMP_EMD_STRING_ARRAY descriptor lets a Java String array be bound as the database
      // collection that table(?) in the query unnests.
      ArrayDescriptor desc = ArrayDescriptor.createDescriptor(
          "SMP_EMD_STRING_ARRAY", conn);
      String guidArray[] = new String[1];
      // The GUID lookup may throw SQLException here; the catch below turns that into the same
      // state-error dialog.
      guidArray[0] = this.getTargetGuid();
      Array instGuidArray = new ARRAY(desc, conn, guidArray);
      stmt.setArray(1, instGuidArray);
      rs = stmt.executeQuery();
      if (null != rs) {
        // Only the first row is used; if no row comes back, orchestration keeps its previous
        // value, which starts as null.
        if (rs.next()) {
          // A SQL NULL value is read as 0 by getInt, which the range check below turns into 10 and
          // thus "unavailable".
          int state = rs.getInt("INSTSTATE");
          // create the orchestration object and set its state
          orchestration = new Orchestration(null, null, null,
              null, null, null, null, null,
              null, null);
          Orchestration.StatusType status = null;
          // metric values are 1-9 and 10 for unavailable
          if (state < 1 || state > 10) {
            state = 10;
          }
          orchestration.setStatus(Orchestration.StatusType
              .fromValue(orchestrationStates[state - 1]));
        }
      }
    } catch (Exception e) {
      String message = Utils
          .getResourceString("ERROR_GET_ORCHESTRATION_STATE");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
          message, message, true, "emT:inlineMsgParentLayout");
      return;
    } finally {
      // Closes the statement and result set on every path, including the early returns.
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Start the Orchestration.
   * @return "OK"
   */
  public String startOrchestration() {

    Connection conn = null;

    // The credential check sits outside the try, so it runs before any context is set up. A failed
    // check already shows its own dialog, and the page stays on "OK".
    if (!validateNimbulaSiteCredentials()) {
      return "OK";
    }
    
    try {
      conn = EMExecutionContext.getExecutionContext()
          .getConnection();
      // The CfwContext must be set before the request manager is used, and it is removed in
      // finally so that it does not outlive this call.
      CfwContext.setContext(conn, EMExecutionContext
          .getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
      RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();

      // The action is looked up by service name and the action code "START"; the other action
      // methods differ mainly in this code and in their message keys.
      RequestAction startOrchestrationAction = reqMgr.getRequestAction(
          "ORACLE_NIMBULA_ORCHESTRATION_SERVICE", "START");
      CfwServiceInstance serviceInstance = new CfwServiceInstance(
          targetName, targetType);
      // The request carries the GUID as well as name and type; a GUID lookup failure aborts with
      // the start-error dialog.
      serviceInstance.setTargetGuid(getTargetGuid());
      RequestContext requestContext = reqMgr.getRequestContext(
          serviceInstance, startOrchestrationAction);

      // Submits the request; the cached orchestration status is not refreshed here, so the disable
      // flags change only after reset or initializeData.
      OrchestrationService.orchestrationAction(requestContext);
      String message = Utils
          .getResourceString("ORCHESTRATION_START_CONFIRMATION");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
          message, message, true, "emT:inlineMsgParentLayout");
    }
    catch (Exception e) {
      logger.severe("Error Starting Oracle Nimbula Orchestration!", e);
      String message = Utils
          .getResourceString("ERROR_START_ORCHESTRATION");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
          message, true, "emT:inlineMsgParentLayout");

      return "OK";
    }
    finally {
      CfwContext.removeContext();
    }
    // "OK" is returned on success, failure and rejected credentials alike; the outcome is reported
    // only through the dialogs.
    return "OK";
  }

  /**
   * Stop the Orchestration.
   * @return "OK"
   */
  public String stopOrchestration() {

    Connection conn = null;

    // Same flow as startOrchestration, using the "STOP" action code and the stop message keys.
    if (!validateNimbulaSiteCredentials()) {
      return "OK";
    }
    
    try {
      conn = EMExecutionContext.getExecutionContext()
          .getConnection();
      CfwContext.setContext(conn, EMExecutionContext
          .getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
      RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();

      RequestAction stopOrchestrationAction = reqMgr.getRequestAction(
          "ORACLE_NIMBULA_ORCHESTRATION_SERVICE", "STOP");
      CfwServiceInstance serviceInstance = new CfwServiceInstance(
          targetName, targetType);
      serviceInstance.setTargetGuid(getTargetGuid());
      RequestContext requestContext = reqMgr.getRequestContext(
          serviceInstance, stopOrchestrationAction);

      OrchestrationService.orchestrationAction(requestContext);
      String message = Utils
          .getResourceString("ORCHESTRATION_STOP_CONFIRMATION");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
          message, message, true, "emT:inlineMsgParentLayout");
    }
    catch (Exception e) {
      logger.severe("Error Stopping Oracle Nimbula Orchestration!", e);
      String message = Utils
          .getResourceString("ERROR_STOP_ORCHESTRATION");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
          message, true, "emT:inlineMsgParentLayout");

      return "OK";
    }
    finally {
      CfwContext.removeContext();
    }
    return "OK";
  }

  /**
   * Shutdown the Orchestration.
   * @return "OK"
   */
  public String shutdownOrchestration() {

    Connection conn = null;

    // Same flow as startOrchestration, using the "SHUTDOWNORCHESTRATION" action code and the
    // shutdown message keys.
    if (!validateNimbulaSiteCredentials()) {
      return "OK";
    }
    
    try {
      conn = EMExecutionContext.getExecutionContext()
          .getConnection();
      CfwContext.setContext(conn, EMExecutionContext
          .getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
      RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();

      RequestAction shutdownOrchestrationAction = reqMgr
          .getRequestAction(
              "ORACLE_NIMBULA_ORCHESTRATION_SERVICE",
              "SHUTDOWNORCHESTRATION");
      CfwServiceInstance serviceInstance = new CfwServiceInstance(
          targetName, targetType);
      serviceInstance.setTargetGuid(getTargetGuid());
      RequestContext requestContext = reqMgr.getRequestContext(
          serviceInstance, shutdownOrchestrationAction);

      OrchestrationService.orchestrationAction(requestContext);
      String message = Utils
          .getResourceString("ORCHESTRATION_SHUTDOWN_CONFIRMATION");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
          message, message, true, "emT:inlineMsgParentLayout");
    }
    catch (Exception e) {
      logger.severe("Error Shutting Down Oracle Nimbula Orchestration!",
          e);
      String message = Utils
          .getResourceString("ERROR_SHUTDOWN_ORCHESTRATION");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
          message, true, "emT:inlineMsgParentLayout");

      return "OK";
    }
    finally {
      CfwContext.removeContext();
    }
    return "OK";
  }

  /**
   * Restart the Orchestration.
   * @return "OK"
   */
  public String restartOrchestration() {

    Connection conn = null;

    // Same flow as startOrchestration, using the "RESTARTORCHESTRATION" action code and the
    // restart confirmation key.
    if (!validateNimbulaSiteCredentials()) {
      return "OK";
    }
    try {
      conn = EMExecutionContext.getExecutionContext()
          .getConnection();
      CfwContext.setContext(conn, EMExecutionContext
          .getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
      RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();

      RequestAction restartOrchestrationAction = reqMgr
          .getRequestAction(
              "ORACLE_NIMBULA_ORCHESTRATION_SERVICE",
              "RESTARTORCHESTRATION");
      CfwServiceInstance serviceInstance = new CfwServiceInstance(
          targetName, targetType);
      serviceInstance.setTargetGuid(getTargetGuid());
      RequestContext requestContext = reqMgr.getRequestContext(
          serviceInstance, restartOrchestrationAction);

      OrchestrationService.orchestrationAction(requestContext);
      String message = Utils
          .getResourceString("ORCHESTRATION_RESTART_CONFIRMATION");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
          message, message, true, "emT:inlineMsgParentLayout");
    }
    catch (Exception e) {
      logger.severe("Error Restarting Oracle Nimbula Orchestration!",
          e);
      String message = Utils
          .getResourceString("ERROR_SHUTDOWN_ORCHESTRATION");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
          message, true, "emT:inlineMsgParentLayout");

      return "OK";
    }
    finally {
      CfwContext.removeContext();
    }
    return "OK";
  }

  /**
   * Destroy the orchestration
   * @return "OK"
   */
  public String destroyOrchestration() {

    Connection conn = null;

    // Same flow as startOrchestration, using the "DESTROYORCHESTRATION" action code and the
    // destroy message keys.
    if (!validateNimbulaSiteCredentials()) {
      return "OK";
    }
    try {
      conn = EMExecutionContext.getExecutionContext()
          .getConnection();
      CfwContext.setContext(conn, EMExecutionContext
          .getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
      RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();

      RequestAction restartOrchestrationAction = reqMgr
          .getRequestAction(
              "ORACLE_NIMBULA_ORCHESTRATION_SERVICE",
              "DESTROYORCHESTRATION");
      CfwServiceInstance serviceInstance = new CfwServiceInstance(
          targetName, targetType);
      serviceInstance.setTargetGuid(getTargetGuid());
      RequestContext requestContext = reqMgr.getRequestContext(
          serviceInstance, restartOrchestrationAction);

      OrchestrationService.orchestrationAction(requestContext);
      String message = Utils
          .getResourceString("ORCHESTRATION_DESTROY_CONFIRMATION");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
          message, message, true, "emT:inlineMsgParentLayout");

    }
    catch (Exception e) {
      logger.severe("Error Destroying Oracle Nimbula Orchestration!", e);
      String message = Utils
          .getResourceString("ERROR_DESTROY_ORCHESTRATION");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
          message, true, "emT:inlineMsgParentLayout");

      return "OK";
    }
    finally {
      CfwContext.removeContext();
    }
    return "OK";
  }

  /**
   * Check whether valid Nimbula site credentials have been provided.
   * @return true if user credentials are valid, false if not. 
   */
  private boolean validateNimbulaSiteCredentials() {
    try {
      // Checks the nimbulaSite value stored by readOrchestrationConfig. Only ViServiceException is
      // caught here, so other exceptions propagate to the action method, which calls this outside
      // its try.
      if (Utils
          .validateCredential(this.nimbulaSite)) {
        return true;
      } else {
        String message = Utils
            .getResourceString("INVALID_NIMBULA_SITE_CREDENTIALS");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
            message, message, true, "emT:inlineMsgParentLayout");

        return false;
      }
    }  catch (ViServiceException e) {
        logger.severe("Error validating Oracle Compute credentials!", e);
        String message = Utils
            .getResourceString("ERROR_VALIDATE_NIMBULA_SITE_CREDENTIALS");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
            message, true, "emT:inlineMsgParentLayout");
    
        return false;
      }
  }

  /**
   * If the Start Orchestration action should be disabled.
   * @return true if Orchestration status is Ready.
   */
  public boolean isStartOrchestrationDisabled() {
    // Start is disabled only for READY; when the state is unknown, it stays enabled.
    if (null != orchestration) {
      StatusType status = orchestration.getStatus();
      if (status == StatusType.READY) {
        return true;
      }
    }
    return false;
  }

  /**
   * If the Stop Orchestration action should be disabled.
   * @return true if Orchestration status is Stopped.
   */
  public boolean isStopOrchestrationDisabled() {
    // Stop is disabled only for STOPPED.
    if (null != orchestration) {
      StatusType status = orchestration.getStatus();
      if (status == StatusType.STOPPED) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * If the Shutdown Orchestration action should be disabled.
   * @return true if Orchestration status is Shutdown.
   */
  public boolean isShutdownOrchestrationDisabled() {
    // Shutdown is disabled only for SHUTDOWN.
    if (null != orchestration) {
      StatusType status = orchestration.getStatus();
      if (status == StatusType.SHUTDOWN) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * If the Update Orchestration action should be disabled.
   * @return true if Orchestration status is NOT Stopped.
   */
  public boolean isUpdateOrchestrationDisabled() {
    // Update is enabled only for STOPPED, so an unknown state (orchestration null) leaves it
    // disabled.
    if (null != orchestration) {
      StatusType status = orchestration.getStatus();
      if (status == StatusType.STOPPED) {
        return false;
      }
    }
    return true;
  }

  /**
   * Set the request context to be used when invoking the Update Orchestration action.
   * @param updateRequestContext the request context to use for the Update Orchestration action.
   */
  public void setUpdateRequestContext(RequestContext updateRequestContext) {
    this.updateRequestContext = updateRequestContext;
  }

  /**
   * Get the request context to be used when invoking the Update Orchestration action.
   * @return the request context.
   */
  public RequestContext getUpdateRequestContext() {
    // If creation failed and returned null, the field stays null and the next call tries again.
    if (null == updateRequestContext) {
      updateRequestContext = createUpdateRequestContext();
    }
    return updateRequestContext;
  }

  /**
   * Create the request context to be used when invoking the update orchestration action.
   * @return the request context to be used when invoking the update orchestration action.
   */
  private RequestContext createUpdateRequestContext() {
    
    Connection conn = null;

    RequestContext requestContext = null;
    
    // Uses the same context setup and teardown as the action methods, but only builds the request
    // context for the "UPDATEORCHESTRATION" action instead of submitting it.
    try {
      conn = EMExecutionContext.getExecutionContext()
          .getConnection();
      CfwContext.setContext(conn, EMExecutionContext
          .getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
      RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();

      RequestAction restartOrchestrationAction = reqMgr
          .getRequestAction(
              "ORACLE_NIMBULA_ORCHESTRATION_SERVICE",
              "UPDATEORCHESTRATION");
      CfwServiceInstance serviceInstance = new CfwServiceInstance(targetName, targetType);
      serviceInstance.setTargetGuid(getTargetGuid());
      requestContext = reqMgr.getRequestContext(serviceInstance, restartOrchestrationAction);

    }
    catch (Exception e) {
      logger.severe("Error creating request context for Update Orchestration action!", e);
      String message = Utils.getResourceString("ERROR_CREATE_REQUEST_CONTEXT");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, 
          "emT:inlineMsgParentLayout");

      // On failure the dialog is shown and null is returned, which getUpdateRequestContext does
      // not cache.
      return requestContext;
    }
    finally {
      CfwContext.removeContext();
    }
    return requestContext;
  }
  

  /**
   * Unlike the other actions, nothing is submitted here; after the credential check, it sends the
   * user to the update page.
   */
  public String updateOrchestration() {
    
    if (!validateNimbulaSiteCredentials()) {
      return "OK";
    }

    FacesContext facesContext = FacesContext.getCurrentInstance();
    Application app = facesContext.getApplication();
    NavigationHandler nHandler = app.getNavigationHandler();

    // Navigation is driven directly with the fixed outcome "goto_update-orchestration", and
    // renderResponse then has JSF skip to the Render Response phase.
    nHandler.handleNavigation(facesContext, null, "goto_update-orchestration");
    facesContext.renderResponse();
    
    return "OK";
  }

  /**
   * Maps the cached status onto 1 or 0. For example, WARNING or STOPPING gives 1, while STOPPED,
   * an unknown status or a missing orchestration gives 0.
   */
  public int getOrchestrationStateNumeric() {
    int state = 0;
    if (orchestration != null && orchestration.getStatus() != null ) {
      StatusType status = orchestration.getStatus();
      // 1 for ready, stopping, shutting down or warning; 0 otherwise
      if (status == StatusType.READY || 
          status == StatusType.STOPPING || 
          status == StatusType.SHUTTING_DOWN || 
          status == StatusType.WARNING) {
        state = 1;
      } 
    }
    return state;
  } 
}
