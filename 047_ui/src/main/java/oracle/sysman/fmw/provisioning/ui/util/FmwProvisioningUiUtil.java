/*
 * Helpers for the provisioning UI that post flow messages to the page, submit a procedure and
 * redirect to its tracking page, and start a procedure interview from an ADF page. Submission gets
 * a ProcedureManager on the security-context connection, submits through FmwProvisioningModelUtil,
 * takes the submission's first execution and redirects to its tracking URL. Every launchProcedure
 * overload ends in the ProcedureManager-based one, which writes into the current request's HTTP
 * session and records the current URL before launching.
 */
package oracle.sysman.fmw.provisioning.ui.util;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.fmw.provcommon.ui.util.FmwProvCommonUIUtil;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.view.train.TrainNavigationUtil;
import oracle.sysman.emas.fmw.provcommon.model.provflow.bean.ProvisioningFlowMessage;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.fmw.provisioning.model.common.util.FmwProvisioningModelUtil;

public class FmwProvisioningUiUtil extends FmwProvCommonUIUtil {

  /**
   * The bundle is resolved for the client locale given by the inherited common UI util; if it
   * cannot be found, getBundle throws MissingResourceException.
   */
  public static ResourceBundle getUiResourceBundle() {
    return ResourceBundle.getBundle("oracle.sysman.fmw.provisioning.ui.FmwProvisioningUiMsg", FmwProvCommonUIUtil.getClientLocale());
  }


  /**
   * Method that will set summary and detail of facesMessage from Provisioning flow Messages
   * 
   * @param flowMessages
   */
  public static void addErrorMessages(List<ProvisioningFlowMessage> flowMessages) {

    // Delegates with template-id prefixing turned on for error messages.
    addErrorMessages(flowMessages, true);
  }
  /**
   * A null or empty list does nothing. ERROR messages go through the template-id prefixing path,
   * WARNING and INFO use the component id unchanged, and any other type is skipped.
   */
  public static void addErrorMessages(List<ProvisioningFlowMessage> flowMessages, boolean addTemplateId) {

    if (flowMessages == null || flowMessages.isEmpty()) {
      return;
    }
    for (ProvisioningFlowMessage msg : flowMessages) {
      switch (msg.getMessageType()) {

      case ERROR:

        // The message text fills both the summary and the detail.
        addErrMsgForPageComponents(msg.getComponentId(), msg.getErrorMessage(), msg.getErrorMessage(), addTemplateId);
        break;

      case WARNING:

        addWarningMessage(msg.getComponentId(), msg.getErrorMessage(), msg.getErrorMessage());
        break;
      
      case INFO:

        addInfoMessage(msg.getComponentId(), msg.getErrorMessage(), msg.getErrorMessage());
        break;
        
      default:
        break;
      }
    }
  }

  /**
   * Example with addTemplateId true: "userName" becomes "emT:userName", while "emT:userName" stays
   * as is, because any id containing "emT" anywhere is left alone. A null or empty id is passed
   * through unprefixed.
   */
  public static void addErrMsgForPageComponents(String componentId, String summary, String description, boolean addTemplateId) {

	String compID = componentId;
	// Prefix the component id with the template id unless it already carries it
	if (addTemplateId && !FmwProvCommonUtil.isNullOrEmpty(compID) && !compID.contains("emT")) {
      compID = "emT:" + compID;
	}
    addErrorMessage(compID, summary, description);
  }

  /**
   * Redirect to Deployment Procedure Tracking Page
   * 
   * @param execGuiD Execution GUID
   * @param pm Procedure Manager
   * @param instanceGuid submission GUID
   * @throws IOException
   */
  public static void redirectToDpExecution(String execGuiD, ProcedureManager pm, String instanceGuid) throws IOException {
    // The tracking URL is resolved with the servlet context of the current request's session.
    String url = pm.getExecutionTrackingURL(execGuiD, getRequest().getSession().getServletContext());
    Map<String, String> urlParams = new HashMap<String, String>(2);
    // The instance GUID and showProcActLink=yes are appended as query parameters to the tracking
    // URL.
    urlParams.put("instanceGUID", instanceGuid);
    urlParams.put("showProcActLink", "yes");
    url = URLUtil.appendQueryParams(url, urlParams, true);
    
    FacesContext.getCurrentInstance().getExternalContext().redirect(url);
  }

  /**
   * Procedure submission from ADF
   * 
   * @param procConfig Procedure Configuration
   * @param instanceName Instance Name 
   * @throws SQLException
   * @throws PAFException
   * @throws IOException
   */
  public static void submitProcedureAndRedirect(ProcedureConfiguration procConfig,
                                                String instanceName) throws SQLException,
                                                                            PAFException,
                                                                            IOException {

    // The manager is bound to the connection held by the EM security context.
    ProcedureManager pm = ProcedureManagerFactory.instance(EMSecurityContext.getConnection()).getManager();
    String instanceGuid = FmwProvisioningModelUtil.submitProcedure(procConfig, pm, instanceName);

    // Only the first execution of the submission is used; if the list is empty, get(0) throws
    // IndexOutOfBoundsException.
    List<ProcedureExecutionInfo> procInfoList = pm.getExecutionInfosBySubmissionID(instanceGuid);
    String execGuiD = procInfoList.get(0).getGUID();

    redirectToDpExecution(execGuiD, pm, instanceGuid);
  }

  /**
   * launch Procedure From ADF
   * 
   * @param guid
   * @param isUix
   * @param intwParams
   * @param sessionParams
   * @throws SQLException
   * @throws PAFException
   */
  public static void launchProcedure(String guid, boolean isUix, InterviewParams intwParams,
                                     Map<String, String> sessionParams) throws SQLException,
                                                                               PAFException {

    // Same launch, using a manager obtained from the security-context connection.
    ProcedureManager pm = ProcedureManagerFactory.instance(EMSecurityContext.getConnection()).getManager();
    launchProcedure(pm, guid, isUix, intwParams, sessionParams);
  }

  /**
   * launch Procedure From ADF
   * 
   * @param pm ProcedureManager
   * @param guid
   * @param isUix
   * @param intwParams
   * @param sessionParams
   * @throws SQLException
   * @throws PAFException
   */
  public static void launchProcedure(ProcedureManager pm, String guid, boolean isUix,
                                     InterviewParams intwParams,
                                     Map<String, String> sessionParams) throws SQLException,
                                                                               PAFException {

    HttpServletRequest request = getRequest();
    // The session attribute is written only for non-null params, so passing null leaves any value
    // stored earlier in place.
    if (sessionParams != null) {
      request.getSession().setAttribute("FMW_PROV_INPUT_PARAMS", sessionParams);
    }
    // A default empty InterviewParams is created, but only the non-UIX branch uses it.
    if (intwParams == null) {
      intwParams = new InterviewParams();
    }
    // The current URL is recorded through the train navigation util before control passes to the
    // interview.
    TrainNavigationUtil.storeCurrentURL();

    // The UIX path clears the intwCtx session attribute and launches without interview params, so
    // intwParams has no effect there.
    if (isUix) {
      request.getSession().setAttribute("intwCtx", null);
      pm.launchInterviewFromADFPage(guid, request);
    } else {

      pm.launchInterviewFromADFPage(guid, request, intwParams);
    }
  }

  /**
   * The homepage URL is looked up by target type, with the target name and type also passed as
   * parameters.
   */
  public static String getTargetHomePageUrl(String targetName, String targetType) {
    Map<String, String> params = new HashMap<>();
    params.put("target", targetName);
    params.put("type", targetType);
    return IntegrationManager.getTargetHomepageURL(targetType, params);

  }

  public static void launchProcedure(String domainTarget, Connection conn, String dpName) throws SQLException,
                                                                                                 PAFException {
    ProcedureManager pm = ProcedureManagerFactory.instance(conn).getManager();
    // Element 0 of the returned array is the procedure GUID and element 1 its InterviewParams. The
    // supplied connection is used only for this lookup; the launch itself goes through the
    // security-context overload, non-UIX and without session params.
    Object inputs[] = FmwProvisioningModelUtil.getUILaunchInput(domainTarget, pm, dpName);
    String guid = (String)inputs[0];
    InterviewParams params = (InterviewParams)inputs[1];
    launchProcedure(guid, false, params, null);
  }

  public static void launchProcedure(String domainTarget, Connection conn, String dpName,
                                     InterviewParams ip) throws SQLException,
                                                                PAFException {
    ProcedureManager pm = ProcedureManagerFactory.instance(conn).getManager();
    Object inputs[] = FmwProvisioningModelUtil.getUILaunchInput(domainTarget, pm, dpName);
    String guid = (String)inputs[0];
    InterviewParams params = (InterviewParams)inputs[1];
    // A non-null caller-supplied InterviewParams takes precedence over the one from the lookup.
    launchProcedure(guid, false, ip != null ? ip : params, null);
  }


}
