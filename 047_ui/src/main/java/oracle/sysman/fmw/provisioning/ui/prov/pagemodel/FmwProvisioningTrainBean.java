/*
 * Drives a multi-step provisioning wizard on top of a train view bean. It keeps a basic and an
 * advanced provisioning flow from one flow list, and points currFlow at the one that matches mode.
 * The constructor loads the procedure config, builds the flow list, decides from the basic flow's
 * current state whether a profile is being created, and positions the flows. Train navigation
 * moves currFlow between states before delegating to the parent train. Submit validates and saves
 * the current state and then submits the procedure. Save and cancel go through dialogs, and
 * confirmation dialogs call back handleConfirmation, whose user data picks between cancelling and
 * switching mode.
 */
package oracle.sysman.fmw.provisioning.ui.prov.pagemodel;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.fmw.provcommon.ui.FmwProvCommonProcedureConfigData;
import oracle.sysman.emInternalSDK.fmw.provcommon.ui.constants.FmwProvCommonUIConstants;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.cnfdlg.AdvConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningFlow;
import oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningFlowList;
import oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean;
import oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningState;
import oracle.sysman.emas.fmw.provcommon.model.provflow.bean.ProvisioningFlowAccessControl;
import oracle.sysman.emas.fmw.provcommon.model.provflow.exception.InvalidProvisioningStateException;
import oracle.sysman.emas.fmw.provcommon.model.provflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.emas.fmw.provcommon.model.provflow.exception.ProvisioningValidationException;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.fmw.provisioning.model.common.util.FmwProvisioningModelUtil;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningFactory;
import oracle.sysman.fmw.provisioning.model.prov.state.AdvancedConfigurationState;
import oracle.sysman.fmw.provisioning.model.prov.state.BasicConfigurationState;
import oracle.sysman.fmw.provisioning.model.prov.state.ScheduleState;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class FmwProvisioningTrainBean extends AbstractTrainViewBean implements
    AdvConfirmationDlgListener {
    /**
     * Procedure config and interview context, created in initializeFlowDetails; used for access
     * control, the process name, saving and submission.
     */
    protected FmwProvCommonProcedureConfigData data = null;
    protected String saveAction = null;
    protected String targetName = null;
    protected ResourceBundle rb = null;
    protected ProvisioningFlowList flowList = null;
    protected ProvisioningFlow currFlow = null;
    private BasicConfigurationState basicConfState = null;
    private AdvancedConfigurationState advancedConfState = null;
    /**
     * Holds "BASIC" or "ADVANCED". It is overwritten from the runtime bean's PROVISIONING_MODE,
     * and any value other than "ADVANCED", including null, is normalized to "BASIC".
     */
    private String mode = "BASIC";
    /**
     * True when the basic flow's current state at startup is not skipped. It then keeps that
     * state, makes submit update profile data, names the cloned target in the page title, and
     * makes cancel return to the target home.
     */
    protected  boolean createProfile = false;
    
    private final Logger logger = Logger.getLogger(FmwProvisioningTrainBean.class);

    public static FmwProvisioningTrainBean getCurrentInstance() {
        return (FmwProvisioningTrainBean)FmwProvisioningUiUtil.getEMObject("trainBean",
                                                        true);
    }

    public FmwProvisioningTrainBean() {
        rb = FmwProvisioningUiUtil.getUiResourceBundle();
        // rb has to be set before initializeFlowDetails, because the flow list is built with its
        // locale.
        initializeFlowDetails();
    }
    
    /**
     * Switch from basic to advanced and vice-versa
     * @param ae
     */
    public void switchMode(ActionEvent ae) {
        // Leaving basic mode happens at once. Leaving advanced mode, or a call with a null event,
        // first shows a warning dialog; its "typical" user data makes handleConfirmation call
        // switchMode.
        if(ae != null && mode.equals("BASIC")) {
            switchMode();
        } else {
            ConfirmationData data = new ConfirmationData(AdfUtil.MESSAGE_TYPE.WARNING, 
                    "oracle.sysman.fmw.provisioning.ui.FmwProvisioningUiMsg", "CUSTOM_TO_TYPICAL_WARNING_TEXT", 
                    "CUSTOM_TO_TYPICAL_WARNING_DESC", FmwProvisioningUiUtil.getClientLocale());
            data.setUserData("typical");            
            ConfirmationDlgUtil.showConfirmationDlg(data, "pageFlowScope.trainBean");
        }
    }
    
    /**
     * Convenient method for switching mode
     */
    private void switchMode() {
        try {
            // isBasic captures the old mode before mode is reset, so a switch from advanced simply
            // leaves mode "BASIC" and selects the basic flow.
            boolean isBasic = mode.equals("BASIC");
            mode = "BASIC";
            String flowId = "FMW_PROVISIONING_BASIC_FLOW_ID";
            if(isBasic) {
                flowId = "FMW_PROVISIONING_ADVANCED_FLOW_ID";
                // Before leaving the basic flow, its current state saves its data into that flow's
                // runtime bean, so the entered values are kept.
                ProvisioningRuntimeBean runtimeBean = currFlow.getRuntimeBean();
                currFlow.getCurrentState().saveStateData(runtimeBean);
                currFlow = flowList.getProvisioningFlow(flowId);
                // If the advanced flow still sits on the profile state it is stepped past it;
                // otherwise its config state is reset and reinitialized from the advanced flow's
                // runtime bean.
                if(currFlow.getCurrentState().getStateId().equals("FMW_PROVISIONING_PROFILE_STATE")) {
                    currFlow.moveToNextState();
                } else {
                    advancedConfState.reset();
                    advancedConfState.initialize(currFlow.getRuntimeBean());
                }
                // mode becomes "ADVANCED" only after those steps succeed; if they throw, mode
                // stays at the "BASIC" set above.
                mode = "ADVANCED";
            }
            currFlow = flowList.getProvisioningFlow(flowId);
            // Partial refresh of "emT:g1" and "emT:pgl1" redraws the page for the newly selected
            // flow.
            AdfUtil.addPartialTarget("emT:g1");
            AdfUtil.addPartialTarget("emT:pgl1");
        } catch (ProvisioningValidationException e) {
            // Validation failures show each of their messages; any other error is logged and shown
            // under a generic title.
            FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
        } catch (Exception e) {
            logger.severe("Exception occured while initializing advanced flow. " + e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(null, "Unexpected Error!", e.getMessage());
        }
    }

    private void initializeFlowDetails() {
        try {

            data = new FmwProvCommonProcedureConfigData();
            InterviewParams params = (InterviewParams)data.getIntwCtx().getInterviewParams();

            // params may be null, and then targetName stays null.
            if (params != null) {
                targetName = (String)params.get("fmwTargetName");
            }

            flowList =
                    FmwProvisioningFactory.instance().getFmwProvisioningFlow(rb.getLocale(),
                                                                             getAccessControl(), data.getProcConfig());
            
            ProvisioningFlow basicFlow = (ProvisioningFlow)flowList.getProvisioningFlow("FMW_PROVISIONING_BASIC_FLOW_ID");
            ProvisioningRuntimeBean runtimeBean = (ProvisioningRuntimeBean)basicFlow.getRuntimeBean();
            // The interview params are stored on the runtime bean under "INTERVIEW_PARAMS";
            // handleConfirmation reads this attribute back to find the target for cancel
            // navigation.
            runtimeBean.addCustomAttribute("INTERVIEW_PARAMS", params);
            // createProfile is true when the basic flow's current state is not skipped for this
            // runtime bean. When it is skipped, the basic flow moves one state forward, and the
            // advanced flow does too if it becomes current.
            createProfile = !basicFlow.getCurrentState().isSkip(runtimeBean);
            // Example: a stored mode of "ADVANCED" selects advFlow below; null or any other value
            // selects basicFlow and sets mode to "BASIC".
            mode = (String)runtimeBean.getStringValue("PROVISIONING_MODE");
            basicConfState =
                    (BasicConfigurationState)(Object)basicFlow.getState("FMW_PROVISIONING_BASIC_CONFIG_STATE");
            
            if(!createProfile) {
                basicFlow.moveToNextState();
            }
            
            ProvisioningFlow advFlow = (ProvisioningFlow)flowList.getProvisioningFlow("FMW_PROVISIONING_ADVANCED_FLOW_ID");
            
            advancedConfState =
                    (AdvancedConfigurationState)(Object)advFlow.getState("FMW_PROVISIONING_ADVANCED_CONFIG_STATE");
            if ("ADVANCED".equals(mode)) {                
                currFlow = advFlow;
                if(!createProfile) {
                    advFlow.moveToNextState();
                }
            } else {
                currFlow = basicFlow;
                mode = "BASIC";
            }
            // Only when a profile is created is the chosen flow's current state initialized here,
            // always with the basic flow's runtime bean, even in advanced mode.
            if(createProfile) {
                currFlow.getCurrentState().initialize(runtimeBean);
            }
        } catch (Exception e) {
            // Errors are logged and shown, and the constructor still completes with whatever
            // fields were set before the failure.
            logger.severe("Exception occured while fetching state flow. " + e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(null, "Unexpected Error!", e.getMessage());
        }
    }

    /**
     * Based on the access, prepares the access control bean
     *
     * @return
     */
    protected ProvisioningFlowAccessControl getAccessControl() {
        // Built from the flags in data; embedded is always false for this bean.
        ProvisioningFlowAccessControl accessControl =
            new ProvisioningFlowAccessControl();
        accessControl.setEmbedded(false);
        accessControl.setOperator(data.isOperator());
        accessControl.setCdp(data.isCDP());
        accessControl.setLockModifiable(data.isLockModifiable());
        return accessControl;
    }

    public Object getResult() {
        return null;
    }

    public void processCancel(ActionEvent actionEvent) {
    }

    public void processSubmit(ActionEvent actionEvent) {
    }

    public String getProcessName() {
        return data.getDisplayName();
    }

    /**
     * Example: with createProfile set and a target name of "/a/b/dom", CLONING is formatted with
     * "dom". A name with no "/" is used whole, because lastIndexOf returns -1 and the substring
     * starts at 0.
     */
    public String getLaunchingPageName() {
        if(isCreateProfile()) {
            return MessageFormat.format(rb.getString("CLONING"), targetName.substring(targetName.lastIndexOf("/") + 1));
        } else {
            return rb.getString("MIDDLEWARE_PROVISIONING");
        }
    }

    public String doSubmit() {
        try {
            ProvisioningState state = currFlow.getCurrentState();
            // The current state is validated only when it has a validator. In profile mode, the
            // active configuration state then copies the profile data into the runtime bean before
            // the state saves and the procedure is submitted under the schedule state's instance
            // name.
            if (state.getValidator() != null) {
                state.getValidator().validate();
            }
            if(isCreateProfile()) {
                getConfState().updateProfileData(currFlow.getRuntimeBean());
            }
            state.saveStateData(currFlow.getRuntimeBean());
            FmwProvisioningUiUtil.submitProcedureAndRedirect(data.getProcConfig(),
                                           getScheduleState().getInstanceName());
        } catch (ProvisioningValidationException e) {
            FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
        } catch (Exception e) {
            logger.severe("Unexpected error. "+e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(null, "Unexpected Error!", e.getMessage());
        }
        // Null is returned on success and on failure alike, so the action itself never yields a
        // navigation outcome.
        return null;
    }

    public String doPrev() {
        try {
            // The train goes back only when the flow step succeeds.
            currFlow.moveToPreviousState();
        } catch (Exception e) {
            logger.severe("Unable to move to the previous state. "+e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(null, "Unexpected Error!", e.getMessage());
            return null;
        }
        return super.doPrev();
    }

    public String doNext() {
        String retval = null;
        try {
            nextAction();
            // The parent train advances only after the flow has moved forward; if the flow step
            // throws, retval stays null and the messages are shown instead.
            retval = super.doNext();
        } catch (ProvisioningValidationException e) {
            FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
        } catch (Exception e) {
            logger.severe("Unexpected error. "+e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(null, "Unexpected Error!", e.getMessage());
        }
        return retval;
    }
    
    /**
     * Stops the train, moves the flow to the next state
     * and resumes train
     */
    private void nextAction() throws PAFException,
                                     ProcedureVariableNotFoundException,
                                     ProvisioningValidationException,
                                     SQLException,
                                     InvalidProvisioningStateException {
        // The train is flagged as stopped while the flow moves to its next state, and the flag is
        // cleared only after that move returns.
        setStopTrain(true);
        currFlow.moveToNextState();
        setStopTrain(false);
    }

    public void validateSave(ActionEvent ae) {
        // Null action events are ignored.
        if(ae == null) {
            return;
        }
        try {
            // saveAction is cleared first, so a failed processSave leaves no outcome; on success
            // it becomes the outcome that opens the save configuration dialog, which saveAction()
            // returns.
            saveAction = null;
            currFlow.processSave();
            saveAction = "dialog:saveConfiguration";
        } catch (ProvisioningValidationException e) {
            FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
        } catch (Exception e) {
            logger.severe("Unexpected error. "+e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(null, "Unexpected Error!", e.getMessage());
        }
    }

    public void save(ReturnEvent re) {
        // The configuration is saved only when the dialog returns SAVE under "retVal"; any other
        // value does nothing. Both success and failure are reported as page messages.
        if(re.getReturnParameters().get("retVal").equals(FmwProvCommonUIConstants.SAVE_ACTIONS.SAVE)) {
           try {
               FmwProvisioningModelUtil.saveConfiguration(data.getProcConfig());
               FmwProvisioningUiUtil.addInfoMessage(null, rb.getString("PROC_SAVED"),
                                                    MessageFormat.format(rb.getString("PROC_SAVED_TO"),
                                                                         data.getProcConfig().getName()));
           } catch (Exception e) {
               logger.severe("Unexpected error. "+e.getMessage(), e);
               FmwProvisioningUiUtil.addErrorMessage(null, rb.getString("PROC_SAVE_FAILED"),
                                                     MessageFormat.format(rb.getString("PROC_SAVE_FAILED_DESC"),
                                                                          e.getMessage()));
           }
        }
    }

    public String doCancel() {
        // When no profile is being created and the active configuration has no source, cancel goes
        // straight to the console. Otherwise a confirmation dialog is shown and null keeps the
        // page.
        if(!createProfile && FmwProvCommonUtil.isNullOrEmpty(getConfState().getSource())) {
            return "cancel_to_console";
        }
        showCancelPopup();
        return null;
    }

    protected void showCancelPopup() {
        ConfirmationData data = 
            new ConfirmationData(AdfUtil.MESSAGE_TYPE.CONFIRMATION, 
                                 "oracle.sysman.fmw.provisioning.ui.FmwProvisioningUiMsg", "PROVISIONING_CANCEL_CONFIRM_TEXT", 
                                 "PROVISIONING_CANCEL_CONFIRM_DETAIL_TEXT", FmwProvisioningUiUtil.getClientLocale());
        data.setUserData("cancel");
        ConfirmationDlgUtil.showConfirmationDlg(data, "pageFlowScope.trainBean");
    }

    public HashMap handleConfirmation(final ActionEvent event, final HashMap confirmData) {
        HashMap action = new HashMap();
        // Only the yes button acts. USER_DATA holds the string set on the dialog's data: "cancel"
        // from showCancelPopup or "typical" from switchMode, and any value other than "cancel"
        // switches mode.
        if (event.getComponent().getId().equals("sdk_cnf_yes_id")) {
            String actionStr = (String)confirmData.get("USER_DATA");
            if(actionStr.equals("cancel")) {
                // In profile mode, cancel returns to the weblogic_domain home of the target named
                // by fmwTargetName in the stored interview params.
                if(createProfile) {
                    action.put("ACTION", "cancel_to_target");
                    InterviewParams params = (InterviewParams)currFlow.getRuntimeBean().getCustomAttribute("INTERVIEW_PARAMS");
                    Map naviParams = InterPageMessageBean.getCurrentInstance().getParams();
                    naviParams.put("target", params.get("fmwTargetName"));
                    naviParams.put("type", "weblogic_domain");
                    naviParams.put("sdk_navi_param_activity_type", "TARGET_HOME");                                                            
                } else {
                    action.put("ACTION", "cancel_to_console");
                }
            } else {
               switchMode(); 
            }            
        }
        // An empty map means no navigation action is taken.
        return action;
    }

    public FmwProvCommonProcedureConfigData getData() {
        return data;
    }

    public String saveAction() {
        return saveAction;
    }

    public String getMode() {
        return mode;
    }

    public boolean isCreateProfile() {
        return createProfile;
    }

    public BasicConfigurationState getBasicConfState() {
        return basicConfState;
    }

    public AdvancedConfigurationState getAdvancedConfState() {
        return advancedConfState;
    }

    public ProvisioningFlow getCurrFlow() {
        return currFlow;
    }
    
    public ScheduleState getScheduleState() throws InvalidProvisioningStateException {
        // The schedule state is looked up in currFlow, so it follows the current mode.
        return (ScheduleState)(Object)currFlow.getState("FMW_PROVISIONING_SCHEDULE_STATE");
    }
    
    public BasicConfigurationState getConfState() {
        // The advanced state is returned through the BasicConfigurationState type, so doSubmit and
        // doCancel work on whichever state matches mode.
        return mode.equals("BASIC") ? basicConfState : advancedConfState; 
    }

}
