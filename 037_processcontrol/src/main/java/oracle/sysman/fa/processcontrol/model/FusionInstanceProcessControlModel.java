/*
 * Builds the view-scoped page model for a process-control run on a target. After construction,
 * initializeData reads the inter-page message bean's params and sets the target name and type. If
 * the params already hold a FusionInstanceProcessControlInput, it is reused as is. Otherwise a new
 * input is built from the pcsMap parameter (target, actionId, returnOutcome) and filled from the
 * database through ProcessControlUtil. Other code reaches the same instance through
 * getCurrentInstance.
 */
package oracle.sysman.fa.processcontrol.model;

import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.fa.processcontrol.util.ProcessControlConstants;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

public class FusionInstanceProcessControlModel extends EMASObject {

  /**
   * The viewScope prefix places the bean in the ADF view scope, and getCurrentInstance resolves
   * this exact string.
   */
  public static final String BEAN_NAME = "viewScope.fa_processcontrol_model_FusionInstanceProcessControlModel";

  private static final Logger s_logger = Logger.getLogger(FusionInstanceProcessControlModel.class);
  private FusionInstanceProcessControlInput pcsInput = null;
  private Map pcsMap = null;


  @PostConstruct
  public void initializeData() {
    // Set only just before the two validation throws below. The catch block uses it to tell a
    // validation failure, whose message is shown as is, from any other error, which is wrapped
    // with ERROR_GETTING_TARGET_DETAILS.
    String errorMessage = null;
    try {
      if (s_logger.isFinestEnabled())
        s_logger.entering(FusionInstanceProcessControlModel.class.getName(), "initializeData", new Object[0]);
      InterPageMessageBean ipmBean =
        (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
      Map params = ipmBean.getParams();
      setTargetName((String)params.get("target"));
      setTargetType((String)params.get("type"));


      // A caller that already built the input passes it here, and then all lookups below are
      // skipped; pcsMap is stored but not read in that case.
      pcsInput = (FusionInstanceProcessControlInput) params.get("pcsInput");
      pcsMap = (Map) params.get("pcsMap");

      if (pcsInput == null) {
        s_logger.fine("Calculate host targets map.");
        pcsInput = new FusionInstanceProcessControlInput();
        String targetName = (String) pcsMap.get("target");
        String actionId = (String) pcsMap.get("actionId");
        
        if (targetName == null || targetName.trim().equals("")) {
            errorMessage = ProcessControlUtil.getResourceBundleMsg("TARGET_NAME_EMTY_OR_NULL");
            throw new Exception(errorMessage);
        }
        
        if (actionId == null || actionId.trim().equals("")) {
            errorMessage = ProcessControlUtil.getResourceBundleMsg("OPEARATION_UNKNOWN");
            throw new Exception(errorMessage);
        }
        
        // Only "start" in any letter case gives true. For example, "START" gives true, while any
        // other non-blank value such as "restart" gives false.
        boolean isStart = ("start".equalsIgnoreCase(actionId) ? true : false); 
        String outcome = (String) pcsMap.get("returnOutcome");
        
        pcsInput.setTargetName(targetName);
        pcsInput.setStartOperation(isStart);
        pcsInput.setActionId(actionId);
        pcsInput.setReturnOutcome(outcome);
        
        // getAdminServers reads the OIM domain name from pcsInput, so it runs after
        // initProcessControlInput has had pcsInput to fill. Swapping the two calls would pass
        // whatever that field held before.
        ProcessControlUtil.initProcessControlInput(targetName, pcsInput, getConnection());
        pcsInput.setAdminServersMap(ProcessControlUtil.getAdminServers(targetName, pcsInput.getOimDomainName(), getConnection())); 
      } 
    }
    catch (Exception ee) {
        if (errorMessage != null)
            throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(errorMessage), null);
        
        // Any other failure, such as an error from the ProcessControlUtil lookups, is wrapped with
        // the bundle message, the original exception's text and the exception itself.
        throw new EMApplicationException(MessageType.ERROR,
                    new LocalizedMessage(ProcessControlConstants.RES_BUNDLE_CLASS,
                                         "ERROR_GETTING_TARGET_DETAILS"),
                    new LocalizedMessage(ee.getMessage()), ee);
    }
    if (s_logger.isFinestEnabled()) {
        s_logger.exiting(FusionInstanceProcessControlModel.class.getName(), "initializeData");
    }
}
  public void setPcsInput(FusionInstanceProcessControlInput pcsInput) {
    this.pcsInput = pcsInput;
  }

  public FusionInstanceProcessControlInput getPcsInput() {
    return pcsInput;
  }

  public void setPcsMap(Map pcsMap) {
    this.pcsMap = pcsMap;
  }

  public Map getPcsMap() {
    return pcsMap;
  }

  /**
   * Resolves BEAN_NAME through AdfUtil and returns whichever instance the current view scope
   * holds.
   */
  public static FusionInstanceProcessControlModel getCurrentInstance() {
    return (FusionInstanceProcessControlModel)AdfUtil.resolveVariable(BEAN_NAME);
  }
}
