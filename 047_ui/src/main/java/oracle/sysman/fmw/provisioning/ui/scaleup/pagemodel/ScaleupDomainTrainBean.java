/*
 * Backing bean for the scale-up wizard train. At construction it loads the UI resource bundle,
 * builds the scale-up flow list and picks the scale-up flow. It then stores the interview
 * parameters on the flow's runtime bean, initializes the current state and keeps the scale-up
 * configuration state. View beans get that state through getState. Cancel handling later reads the
 * state's domain target and the stored interview parameters to decide whether to confirm and where
 * to go.
 */
package oracle.sysman.fmw.provisioning.ui.scaleup.pagemodel;

import java.util.HashMap;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.fmw.provcommon.ui.FmwProvCommonProcedureConfigData;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.fmw.provisioning.model.scaleup.ScaleupFactory;
import oracle.sysman.fmw.provisioning.model.scaleup.state.ScaleupDomainState;
import oracle.sysman.fmw.provisioning.ui.prov.pagemodel.FmwProvisioningTrainBean;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

public class ScaleupDomainTrainBean extends FmwProvisioningTrainBean
{
    private ScaleupDomainState state = null;
    private final Logger       logger = Logger.getLogger(ScaleupDomainTrainBean.class);

    public ScaleupDomainTrainBean()
    {
        // rb must be assigned before initializeFlowDetails, because the flow list is built with
        // rb.getLocale().
        rb = FmwProvisioningUiUtil.getUiResourceBundle();
        initializeFlowDetails();
    }

    private void initializeFlowDetails()
    {
        try
        {
            this.data = new FmwProvCommonProcedureConfigData();
            InterviewParams params = this.data.getIntwCtx().getInterviewParams();
            // Flows are built from the locale, the caller's access control and the procedure
            // configuration of the freshly created data object.
            flowList = ScaleupFactory.instance().getScaleupFlows(rb.getLocale(), getAccessControl(), this.data.getProcConfig());
            currFlow = flowList.getProvisioningFlow("SCALEUP_FLOW_ID");
            ProvisioningRuntimeBean runtimeBean = currFlow.getRuntimeBean();
            // The interview parameters go on the runtime bean before the current state is
            // initialized, so the state can read them during initialization; handleConfirmation
            // reads the same "INTERVIEW_PARAMS" attribute back.
            runtimeBean.addCustomAttribute("INTERVIEW_PARAMS", params);
            currFlow.getCurrentState().initialize(runtimeBean);
            state = (ScaleupDomainState) currFlow.getState("SCALEUP_CONFIG_STATE");
        }
        catch (Exception e)
        {
            // On any failure the error is logged and shown, and state keeps whatever value it had,
            // null if the failure came before the assignment.
            logger.severe("Exception occured while fetching state flow. " + e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(null, "Unexpected Error!", e.getMessage());
        }
    }

    @Override
    public String doNext()
    {
        String ret = null;
        
        try
        {
        	// Any Throwable from the base step is logged and reported, and the user stays on the
        	// current step with null navigation.
        	ret = super.doNext();
        }
        catch (Throwable e)
        {            
        	logger.severe("Exception occured while moving to the next step. " + e.getMessage(), e);
        	FmwProvisioningUiUtil.addErrorMessage(null, "Unexpected Error!", e.getMessage());
        	AdfUtil.addPartialTarget("emT:pgl1");            
        	return ret;
        }
        
        // The pgl1 region is refreshed after a successful step as well as after a failed one.
        AdfUtil.addPartialTarget("emT:pgl1");
        return ret;
    }

    @Override
    public String doCancel()
    {
        // With no domain target chosen yet, there is nothing to lose, so the flow returns straight
        // to the console with no confirmation. Otherwise the cancel popup is shown and null keeps
        // the user on the page.
        if (FmwProvCommonUtil.isNullOrEmpty(state.getDomainTarget()))
        {
            return "cancel_to_console";
        }
        else
        {
            showCancelPopup();
        }

        return null;
    }

    @Override
    public HashMap handleConfirmation(ActionEvent event, HashMap confirmData)
    {
        HashMap action = new HashMap();
        // Only the confirmation "yes" button produces an action; any other button returns an empty
        // map.
        if (event.getComponent().getId().equals("sdk_cnf_yes_id"))
        {
            InterviewParams params = (InterviewParams) currFlow.getRuntimeBean().getCustomAttribute("INTERVIEW_PARAMS");
            // When the wizard was opened from a target, cancelling returns to that target's home
            // page using its name and type; otherwise it returns to the console.
            if (params != null && params.get("TARGET_NAME") != null)
            {
                action.put("ACTION", "cancel_to_target");
                action.put("target", params.get("TARGET_NAME"));
                action.put("type", params.get("TARGET_TYPE"));
                action.put("sdk_navi_param_activity_type", "TARGET_HOME");
            }
            else
                action.put("ACTION", "cancel_to_console");
        }

        return action;
    }

    public ScaleupDomainState getState()
    {
        return state;
    }
}
