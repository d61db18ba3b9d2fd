/*
 * Backs a multi-step train dialog that creates or edits a load balancer configuration, with
 * general, type, target and review steps. Each step's data lives in a model bean that is looked up
 * from page-flow scope on every call, not cached here. Navigation enters through doNext or
 * processTrainListener, which run the step validations and add page-level error messages. Host and
 * OTD credential popups each have a credential segment bean that is prepared in the constructor
 * and again on each popup launch; the dialog-return handlers save the entered credential and
 * select it in the model. doSubmit picks create or edit from the page-flow flag.
 */
package oracle.sysman.emas.mwc.common.ui.setup;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.mwc.common.model.util.CommonUtil;
import oracle.sysman.emas.mwc.common.pojo.lbr.LbrTargetBean;
import oracle.sysman.emas.mwc.common.ui.util.MsgUtil;
import oracle.sysman.emas.mwc.common.ui.util.ViewUtil;

public class LbrConfigsTrainView extends AbstractTrainViewBean
{
    private static final Logger LOGGER = Logger.getLogger(LbrConfigsTrainView.class);
   
    public static final String MWC_COMMON_UI_MSG_FILE = "oracle.sysman.emas.mwc.common.ui.MwcCommonUiMsg";
    /**
     * Looks up every step name, title and error text in the MWC_COMMON_UI_MSG_FILE bundle.
     */
    private MsgUtil                 msgUtil                 = new MsgUtil(
                                                                    MWC_COMMON_UI_MSG_FILE);
    
    /**
     * The segment bean backs the host credential popup; the label is kept so it can be re-rendered
     * after a new credential is selected.
     */
    private EMCredsSegmentBean hostCredsSegmentBean;
    private RichPanelLabelAndMessage hostCredFieldLabel;
    private RichSelectOneChoice hostCredSelectorChoice;
    
    private EMCredsSegmentBean otdCredsSegmentBean;
    private RichPanelLabelAndMessage otdCredFieldLabel;
    private RichSelectOneChoice otdCredSelectorChoice;
    
    /**
     * Instance names handed to the credential factory when a segment bean is first created, one
     * for the host popup and one for the OTD popup.
     */
    private static final String HOST_CRED_INST = "LBRConfigHost";
    private static final String OTD_CRED_INST = "LBRConfigOtd";

    /**
     * Both segment beans start null, so updateCredSegmentBean creates and configures each one
     * here, before any popup opens.
     */
    public LbrConfigsTrainView()
    {
        hostCredsSegmentBean = updateCredSegmentBean(hostCredsSegmentBean, HOST_CRED_INST, "host");
        otdCredsSegmentBean = updateCredSegmentBean(otdCredsSegmentBean, OTD_CRED_INST, "oracle_otd_cluster");
    }
    
    /**
     * A missing or non-Boolean page-flow value yields false, so the dialog then acts as an edit.
     */
    private boolean isCreate()
    {
        Object obj = AdfUtil.evaluateExpression(
                "#{pageFlowScope.isCreate}",boolean.class);
        return (obj instanceof Boolean) ? ((Boolean)obj).booleanValue() : false;
    }

    /**
     * Resolved from page-flow scope on every call, so each getter and validator here reads the
     * model of the current flow.
     */
    protected LbrConfigsTrainViewModel getModelBean()
    {
        return (LbrConfigsTrainViewModel) AdfUtil.resolveVariable("pageFlowScope.trainBeanModel");
    }

    public String getGeneralStepDisplayName()
    {
        return msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_STEP_GENERAL");
    }

    public String getTypeStepDisplayName()
    {
        return msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_STEP_TYPE");
    }

    /**
     * The localized load balancer type is inserted into the title message, and the help text below
     * uses the same value.
     */
    public String getTypeStepTitle()
    {
        return msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_CREATE_DLG_TYPE_TITLE",
                getLbrTypeDisplayString());
    }
    
    public String getTypeStepHelp()
    {
        return msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_CREATE_DLG_TYPE_HELP",
                getLbrTypeDisplayString());
    }

    public String getTargetStepDisplayName()
    {
        return msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_STEP_TARGETS");
    }

    public String getReviewStepDisplayName()
    {
        return msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_STEP_REVIEW");
    }

    /**
     * Third-party configurations get an empty label, since only the OHS and OTD branches set one.
     */
    public String getHomeLocationStr()
    {
        String homeLoc = "";
        if (isOhs())
        {
            homeLoc = msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_INSTANCE_HOME");
        }
        else if (isOtd())
        {
            homeLoc = msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_ORACLE_HOME");
        }

        return homeLoc;
    }


    public String getLbrTypeDisplayString()
    {
        return getModelBean().getLbrTypeEnum().getLocalizedMessage(
                EMExecutionContext.getExecutionContext().getLocale());
    }

    public boolean isOhs()
    {
        return getModelBean().isOhs();
    }

    public boolean isOtd()
    {
        return getModelBean().isOtd();
    }

    public boolean isThirdParty()
    {
        return getModelBean().isThirdParty();
    }

    public Object getResult()
    {
        return null;
    }

    /**
     * The base title key switches to the edit form when not creating; the localized process name
     * is inserted into it.
     */
    public String getProcessName()
    {
        String baseTitle = "MWAAS_SETUP_OBJECT_CREATE_DLG_BASE_TITLE";
        if (!isCreate())
        {
            baseTitle = "MWAAS_SETUP_OBJECT_EDIT_DLG_BASE_TITLE";
        }
        return msgUtil.getResourceString(baseTitle, msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_PROCESS_NAME"));
    }

    public void processCancel(ActionEvent actionEvent)
    {
        // do nothing for now
    }

    public void processSubmit(ActionEvent actionEvent)
    {
        // do nothing for now

    }

    /**
     * Returning null keeps the train on the current step; only when the step's checks pass does
     * the base class advance.
     */
    @Override
    public String doNext()
    {
        boolean hasError = false;
        // The current step is matched against the localized display names, so these getters must
        // return the same text the train uses for its stops.
        String currentStepName = getCurrentStepName();
        
        // Validations @Next button
        if (getGeneralStepDisplayName().equals(currentStepName))
        {
            if (!validateGeneralStep())
            {
                hasError = true;
            }
        }
        else if (getTypeStepDisplayName().equals(currentStepName))
        {
            if (!validateTypeStep())
            {
                hasError = true;
            }
        }
        
        return (hasError) ? null : super.doNext();
    }
   
    /**
     * Handles jumps made by clicking a train stop: going to the type step checks the general step,
     * and going to target or review checks both earlier steps.
     */
    public void processTrainListener(boolean componentValidationInvoked)
    {
        boolean stopTrain = false;
        String trainAction = getTrainAction();
        if (trainAction.endsWith("type"))
        {
            if (!validateGeneralStep())
            {
                stopTrain = true;
            }
        }
        else if (trainAction.endsWith("target") || trainAction.endsWith("review"))
        {
            // Both checks run even after the first fails, so the user sees every missing field at
            // once.
            if (!validateGeneralStep())
            {
                stopTrain = true;
            }
            if (!validateTypeStep())
            {
                stopTrain = true;
            }
        }
        this.setStopTrain(stopTrain);
    }

    /**
     * Every check runs and only clears the flag, so all problems on the step are reported together
     * instead of stopping at the first.
     */
    private boolean validateGeneralStep()
    {
        boolean isValid = true;
        LbrConfigsTrainViewModel modelBean = getModelBean();
        
        // The configuration name is checked only when creating. No message is added here when the
        // name is invalid.
        if (isCreate() && !modelBean.isValidLbrConfigName())
        {
            isValid = false;
        }
        
        // lbr host
        if (isNullOrEmpty(modelBean.getLbrHostTargetName()))
        {
            isValid = false;
            processValueRequiredErrorMsg("MWAAS_SETUP_LBR_CONFIG_HOST");
        }
        
        // emagent host
        if (isNullOrEmpty(modelBean.getEmAgentTargetName()))
        {
            isValid = false;
            processValueRequiredErrorMsg("MWAAS_SETUP_LBR_CONFIG_AGENT_HOST");
        }
        
        // host credentials
        if (isNullOrEmpty(modelBean.getSelectedHostCredGUID()))
        {
            isValid = false;
            processValueRequiredErrorMsg("MWAAS_SETUP_LBR_CONFIG_AGENT_HOST_CREDS");
        }
        
        String httpPortRange = modelBean.getHttpRoutingPortRange();
        String httpsPortRange = modelBean.getHttpsRoutingPortRange();
        String protocol = modelBean.getLbrRoutingProtocol();
        if (isNullOrEmpty(protocol))
        {
            isValid = false;
            processValueRequiredErrorMsg("ROUTING_PROTOCOL");
        }
        
        // HTTP_HTTPS matches both blocks, so a combined protocol validates both the HTTP and the
        // HTTPS range.
        if ("HTTP".equals(protocol) || "HTTP_HTTPS".equals(protocol))
        {
            // validate http range
            if (!validatePortRange(httpPortRange))
                isValid = false;
        }
        
        if ("HTTPS".equals(protocol) ||
            "HTTP_HTTPS".equals(protocol))
        {
            // validate https range
            if (!validatePortRange(httpsPortRange))
                isValid = false;
        }
        
        return isValid;
    }
    
    /**
     * Expects "start-end" with numeric parts and start below end. For example, "8000-8100" splits
     * into 8000 and 8100 and passes.
     */
    private boolean validatePortRange(String portRange)
    {
        boolean isValid = true;
        
        // range must have the form start-end
        String[] strArr = portRange.split("-");
        if (strArr.length != 2)
        {
            isValid = false;
            ViewUtil.showPageLevelErrorMessage("LBR_CONFIG_PORT_RANGE_FORMAT", null);
        }

        // make sure we have correct range
        int start = 0;
        int end = 0;
        try
        {
            start = Integer.parseInt(strArr[0]);
            end = Integer.parseInt(strArr[1]);
            // Equal bounds also fail. For example, "9000-9000" gives start 9000 and end 9000, and
            // the difference message is shown.
            if (start >= end)
            {
                isValid = false;              
                ViewUtil
                        .showPageLevelErrorMessage("LBR_CONFIG_PORT_RANGE_VALUE_DIFFERENCE", null);
            }
        }
        catch (Exception e)
        {
            isValid = false;
            ViewUtil.showPageLevelErrorMessage("LBR_CONFIG_PORT_RANGE_VALUE_NUMERIC", null);
        }
        
        return isValid;
    }

    /**
     * OTD credentials are required only for OTD, and a directive URN only for third party. OHS has
     * nothing to check on this step and always passes.
     */
    private boolean validateTypeStep()
    {
        boolean isValid = true;
        LbrConfigsTrainViewModel modelBean = getModelBean();
            
        // OTD creds
        if (isOtd() && isNullOrEmpty(modelBean.getSelectedOtdCredGUID()))
        {
            isValid = false;
            processValueRequiredErrorMsg("MWAAS_SETUP_LBR_CONFIG_OTD_CREDS");
        }
        
        // TP Directive
        if (isThirdParty() && isNullOrEmpty(modelBean.getLbrDirectiveUrn()))
        {
            isValid = false;
            processValueRequiredErrorMsg("MWAAS_SETUP_LBR_CONFIG_TP_DIRECTIVE");            
        }
        return isValid;
    }
        
    private boolean isNullOrEmpty(String str)
    {
        return ((str == null) || "".equals(str));
    }
    
    private boolean isNotNullOrEmpty(Collection col)
    {
        return ((col != null) && (!col.isEmpty()));
    }
    
    /**
     * The field's own label is resolved first and placed into the generic "value required"
     * message.
     */
    private void processValueRequiredErrorMsg(String valueKey)
    {
        String msg = msgUtil.getResourceString("FIELD_VALUE_REQUIRED",
                msgUtil.getResourceString(valueKey));
        ViewUtil.showPageLevelErrorMessage(msg, null, true);
    }

    /**
     * Any exception from the model's create or edit is logged and shown as one generic message
     * rather than propagated.
     */
    public String doSubmit()
    {
        boolean result = false;
        try
        {
            if (isCreate())
            {
                getModelBean().createLbrConfig();
            }
            else
            {
                getModelBean().editLbrConfig();
            }
            result = true;
        }
        catch (Exception e)
        {
            LOGGER.severe("Failed to edit/create LBR Configuration.", e);
            ViewUtil.showPageLevelErrorMessage("MWAAS_SETUP_LBR_CONFIG_CREATE_EDIT_ERROR", null);
        }
        
        // The "commit" outcome ends the flow. A null outcome keeps the dialog open so the error
        // stays visible.
        return (result ? "commit" : null);
    }
        
    /**
     * In edit mode the remove action is also disabled when the selected row is a pool that still
     * has active instances.
     */
    public boolean isRemoveTargetDisabled()
    {
        return getTargetSupport().isRemoveTargetDisabled() || (!isCreate() && doesTargetHaveActiveInstance());
    }

    // true if the selected target is a pool that has active instances
    private boolean doesTargetHaveActiveInstance()
    {
        // Only pool rows are checked. For any other row type the set stays null and the result is
        // false.
        boolean result = false;
        
        RichTable rt = getModelBean().getTargetSupport().getTargetTableUI();
        Object selection = rt.getSelectedRowData();
        if (selection instanceof LbrTargetBean)
        {
            LbrTargetBean bean = (LbrTargetBean)selection;
            LbrTargetBean.Type lbrTargetType = bean.getType();
            
            Set<String> targetsAI = null;
            if (lbrTargetType == LbrTargetBean.Type.POOL)
            {
                targetsAI = getModelBean().getPoolsWithActiveInstances();
            }
            
            // do check
            if (isNotNullOrEmpty(targetsAI) && targetsAI.contains(bean.getData()))
            {
                result = true;
            }
        }
        return result;
    }
    
    public LbrTargetSupport getTargetSupport()
    {
        return getModelBean().getTargetSupport();
    }

    public void loadDefaults()
    {
        getModelBean().loadDefaults();
    }
    
    /**
     * If loading the selected row fails, defaults are loaded so the dialog still has a usable
     * model, and a generic error is shown.
     */
    public void loadFromRow()
    {
        try
        {
            getModelBean().loadFromRow();
        }
        catch (Exception e)
        {
            loadDefaults();
            LOGGER.severe("Failed to load selected load balancer configuration.", e);
            ViewUtil.showPageLevelErrorMessage("MWAAS_SETUP_GENERIC_ERROR", null);
        }
    }
    
    public EMCredsSegmentBean getHostCredsSegmentBean()
    {
        return hostCredsSegmentBean;
    }
    
    /**
     * Reconfigures the existing host segment bean each time its popup is fetched, resetting its
     * mode, search and input settings.
     */
    public void hostPopupLaunchListener(PopupFetchEvent popupFetchEvent)
    {
        hostCredsSegmentBean = updateCredSegmentBean(hostCredsSegmentBean, HOST_CRED_INST, "host");
    }
    
    public void otdPopupLaunchListener(PopupFetchEvent popupFetchEvent)
    {
        otdCredsSegmentBean = updateCredSegmentBean(otdCredsSegmentBean, OTD_CRED_INST, "oracle_otd_cluster");
    }
    
    /**
     * Reuses the bean passed in and creates one only when it is null. The title, instruction and
     * flags are reapplied either way.
     */
    private EMCredsSegmentBean updateCredSegmentBean(EMCredsSegmentBean bean, String name, String targetType)
    {
        if (bean == null)
        {
            bean = EMCredentialObjectFactory.createCredsSegmentBean(name);
        }
        
        bean.setTitle("");
        
        bean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
        // The bean is set to always save a new credential and to allow new ones; searching by name
        // or set is turned off.
        bean.setAlwaysSaveNewCred(true);

        // Do not allow cred search
        bean.setSearchByCredName(false);
        bean.setSearchByCredSet(false);

        bean.setInstruction(msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_CREATE_CRED_MSG"));
        bean.setPasswordVerificationAllowed(true);

        // If setting the target type or applying the settings fails, the failure is only logged
        // and the bean is still returned.
        try
        {
            bean.setAuthenticatingTargetType(targetType);
        }
        catch (EMCredentialException emce)
        {
            LOGGER.warning("Unable to set authenticating target type", emce);
        }

        bean.setNewCredAllowed(true);
        bean.setStripeName("TARGETS");
        try
        {
            bean.applyInputSettings();
        }
        catch (EMCredentialException emce)
        {
            LOGGER.warning("Unable to apply new input settings to credential region", emce);
        }
        
        return bean;
    }
    
    /**
     * Acts only on OK. If saving fails, guid stays null and nothing is selected. A SQLException is
     * logged and a generic error message is shown to the user.
     */
    public void returnFromHostCredsDialog(DialogEvent dialogEvent)
    {
        // Any other outcome, such as cancel, leaves the model unchanged.
        if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
        {            
            LbrConfigsTrainViewModel model = getModelBean();
            String guid = null;
            try
            {
                EMCredentialReference credentialReference = getHostCredsSegmentBean().getCredentialReference();
                guid = model.saveNewNamedCredential(credentialReference);
            }
            catch (EMCredentialException emce)
            {
                ViewUtil.showPageLevelErrorMessage(emce.getMessage(),null, true);
                LOGGER.warning("Unable to save new Named Credential", emce);
            }
            catch (SQLException sqle)
            {
                LOGGER.warning("Unable to get connection while saving Named Credential", sqle);
                ViewUtil.showPageLevelErrorMessage("MWAAS_SETUP_GENERIC_ERROR", null);
            }
            
            // A lookup failure after a successful save is only logged, so the credential exists
            // but is not selected.
            if (guid != null)
            {
                try
                {                    
                    model.setSelectedHostCred(model.getEMCredentialInfo(guid));
                    // The label binding may not be set yet, so the partial refresh runs only when
                    // the component is bound.
                    if (hostCredFieldLabel != null)
                        AdfUtil.addPartialTarget(hostCredFieldLabel);
                }
                catch (EMCredentialException emce)
                {
                    LOGGER.warning("Unable to retrieve EMCredentialInfo for cred with GUID=" + guid, emce);
                }
            }
        }
    }
    
    /**
     * Mirrors the host handler but uses the OTD segment bean, stores into the selected OTD
     * credential and refreshes the OTD label.
     */
    public void returnFromOtdCredsDialog(DialogEvent dialogEvent)
    {
        if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
        {
            LbrConfigsTrainViewModel model = getModelBean();
            String guid = null;
            try
            {
                EMCredentialReference credentialReference = getOtdCredsSegmentBean().getCredentialReference();
                guid = model.saveNewNamedCredential(credentialReference);
            }
            catch (EMCredentialException emce)
            {
                ViewUtil.showPageLevelErrorMessage(emce.getMessage(),null, true);
                LOGGER.warning("Unable to save new Named Credential", emce);
            }
            catch (SQLException sqle)
            {
                LOGGER.warning("Unable to get connection while saving Named Credential", sqle);
                ViewUtil.showPageLevelErrorMessage("MWAAS_SETUP_GENERIC_ERROR", null);
            }
            
            if (guid != null)
            {
                try
                {
                    model.setSelectedOtdCred(model.getEMCredentialInfo(guid));
                    if (otdCredFieldLabel != null)
                        AdfUtil.addPartialTarget(otdCredFieldLabel);
                }
                catch (EMCredentialException emce)
                {
                    LOGGER.warning("Unable to retrieve EMCredentialInfo for cred with GUID=" + guid, emce);
                }
            }
        }
    }
    
    /**
     * Uses the same "host" target type as the host segment bean; the OTD list below uses the OTD
     * cluster type.
     */
    public List<EMCredentialInfo> getHostNamedCredentials()
    {
        return CommonUtil.getNamedCredentialsForCurrentUser(
                                    null,
                                    "host",
                                    true);
    }
    
    public List<EMCredentialInfo> getOtdNamedCredentials()
    {
        return CommonUtil.getNamedCredentialsForCurrentUser(
                                    "OTDCreds",
                                    "oracle_otd_cluster",
                                    true);
    }
    
    /**
     * Fetches the credential list again on every evaluation; the selector shows only when at least
     * one credential exists.
     */
    public boolean isRenderHostNamedCredSelector()
    {
        boolean result = false;
        
        List<EMCredentialInfo> nc = getHostNamedCredentials();
        if (nc != null && nc.size() > 0)
            result = true;
        
        return result;
    }
    
    public boolean isRenderOtdNamedCredSelector()
    {
        boolean result = false;
        
        List<EMCredentialInfo> nc = getOtdNamedCredentials();
        if (nc != null && nc.size() > 0)
            result = true;
        
        return result;
    }
    
    /**
     * Delegates to the model's active-instance check.
     */
    public boolean isEditWithInst()
    {
        return getModelBean().hasActiveInstances();
    }
    
    /**
     * Component binding set by the page. It stays null until the page binds it, which the
     * dialog-return handler checks for.
     */
    public void setHostCredFieldLabel(RichPanelLabelAndMessage credFieldLabel)
    {
        this.hostCredFieldLabel = credFieldLabel;
    }

    public RichPanelLabelAndMessage getHostCredFieldLabel()
    {
        return hostCredFieldLabel;
    }
    
    public void setHostCredSelectorChoice(RichSelectOneChoice credSelectorChoice)
    {
        this.hostCredSelectorChoice = credSelectorChoice;
    }

    public RichSelectOneChoice getHostCredSelectorChoice()
    {
        return hostCredSelectorChoice;
    }

    public EMCredsSegmentBean getOtdCredsSegmentBean()
    {
        return otdCredsSegmentBean;
    }

    public void setOtdCredFieldLabel(RichPanelLabelAndMessage otdCredFieldLabel)
    {
        this.otdCredFieldLabel = otdCredFieldLabel;
    }

    public RichPanelLabelAndMessage getOtdCredFieldLabel()
    {
        return otdCredFieldLabel;
    }

    public void setOtdCredSelectorChoice(RichSelectOneChoice otdCredSelectorChoice)
    {
        this.otdCredSelectorChoice = otdCredSelectorChoice;
    }

    public RichSelectOneChoice getOtdCredSelectorChoice()
    {
        return otdCredSelectorChoice;
    }
}
