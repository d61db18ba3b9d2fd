/*
 * Handles the save action that stores a request as a deployment plan. The constructor takes the
 * SaveAsPlanPageModel from page flow scope. saveDeploymentPlan then checks, in order, that the
 * software library is configured, that the name is not empty and that the name passes the format
 * check. Each failed check shows a message and returns without saving. After the checks it sets
 * the virtualization context and saves the model's request through DeploymentPlanManager. On any
 * exception it shows a save-failed error. On success it puts a localized message on the model and
 * opens the bound success popup.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common.view;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.provisioning.ui.deployment.common.pagemodel.SaveAsPlanPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

public class SaveAsPlanViewBean {
    /**
     * Client id of the plan name input, so validation errors attach to that field.
     */
    protected static final String DEPLOYMENT_PLAN_NAME_ID = "it1::content";
    /**
     * Read once when the bean is built; every later call uses this instance.
     */
    private SaveAsPlanPageModel saveAsPlanPageModel = null;
    /**
     * Bound by the page through setSucceededPopup and shown only after a successful save.
     */
    private RichPopup succeededPopup;
    
    private static final Logger _logger = Logger.getLogger(SaveAsPlanViewBean.class);
    public SaveAsPlanViewBean() {
        AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
        saveAsPlanPageModel = (SaveAsPlanPageModel) adfContext.getPageFlowScope().get("saveAsPlanPageModel");
    }

    public void saveDeploymentPlan(ActionEvent actionEvent) {
        boolean pass = true;
        // One argument array, the plan name, substituted into both the failure and success
        // messages.
        String[] params = {saveAsPlanPageModel.getName()};
        String planName = saveAsPlanPageModel.getName();
        try
        {
            // Checked first, so a missing library shows a warning dialog before the name is
            // validated.
            if(!VtServiceUtil.isSwLibConfigured())
            {
                UIUtils.showMessageDialog("swlib_not_config_inline_msg", AdfUtil.MESSAGE_TYPE.WARNING,
                            "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",null, "MSG_SWLIB_NOT_CONFIGURED");
                return;                                           
            }
            if(DeploymentUtil.checkIfEmpty(planName))
            {
                DeploymentUtil.showErrorMessage(DEPLOYMENT_PLAN_NAME_ID, "DEP_PLAN_NAME_EMPTY_ERROR_MSG", 
                                                        "DEP_PLAN_NAME_EMPTY_ERROR_MSG"); 
                return;                               
            }
                        
            if(DeploymentUtil.containsNonAlphaNumericOfDeploymentPlan(planName))
            {
                DeploymentUtil.showErrorMessage(DEPLOYMENT_PLAN_NAME_ID, "DEP_PLAN_NAME_FORMAT_ERROR_MSG", 
                                                        "DEP_PLAN_NAME_FORMAT_ERROR_MSG"); 
                return;                                                                       
            }
            // Context is set right before the manager call, from the current request's connection,
            // user and locale.
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), 
                                                    EMExecutionContext.getExecutionContext().getEMUser(), 
                                                    EMExecutionContext.getExecutionContext().getLocale());
            DeploymentPlanManager depPlanMgr = DeploymentPlanManager.getInstance();
            // getSwlibFolder resolves the folder from the URN picked in the folder selector when
            // one is present.
            depPlanMgr.saveRequestAsPlan(saveAsPlanPageModel.getName(), saveAsPlanPageModel.getSwlibFolder(), saveAsPlanPageModel.getDesc(), saveAsPlanPageModel.getRequest());
        }
        catch (Exception rme) {
            // A null component id leaves the error unattached to any field.
            DeploymentUtil.showErrorMessage(null, "DEPLOYMENT_PLAN_SAVE_FAILED_MSG", params, "DEPLOYMENT_PLAN_SAVE_FAILED_MSG", params);
            _logger.severe(rme.getLocalizedMessage(), rme);
            pass = false;
        }
        // The early returns above never reach here, so the popup opens only when the save ran
        // without an exception.
        if(pass){
            // The message is set on the model before the popup opens, so the popup can show it. It
            // is localized with the model's locale.
            saveAsPlanPageModel.setSaveSucceededMessage(DeploymentUtil.getLocalizedString("DEPLOYMENT_PLAN_SAVE_SUCC_MSG", params, saveAsPlanPageModel.getLocale()));
            RichPopup.PopupHints hints = new RichPopup.PopupHints();
            succeededPopup.show(hints);
        }
    }

    public void setSucceededPopup(RichPopup succeededPopup) {
        this.succeededPopup = succeededPopup;
    }

    public RichPopup getSucceededPopup() {
        return succeededPopup;
    }

}
