/*
 * Backs the page that lists a user's environment and test-driver instances and acts on the
 * selected one. A selection event stores the chosen row in a view-scoped model, which is looked up
 * again on every call. Enable checks for the toolbar buttons combine a privilege test with a
 * status test. Confirmation dialogs start, stop, restart or delete the instance, and share dialogs
 * grant or revoke access for user roles. The enable checks, action listeners and share handler set
 * TaasContext before calling the model layer and clear it in a finally block. After each change,
 * the affected toolbar, table, popup and detail components are registered as ADF partial targets
 * so the browser re-renders them.
 */
package oracle.sysman.ssa.taas.ui.environment;

import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelHeader;
import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.agent.OltTestDriverDecorator;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.common.instance.AbstractInstance;
import oracle.sysman.ssa.taas.model.common.instance.EnvInstance;
import oracle.sysman.ssa.taas.model.common.instance.InstanceAccessManager;
import oracle.sysman.ssa.taas.model.common.instance.InstanceOperator;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.common.instance.InstanceType;
import oracle.sysman.ssa.taas.model.common.instance.TDInstance;
import oracle.sysman.ssa.taas.model.controller.TaasTrialController;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.OltTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleAccessManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;
import oracle.sysman.ssa.taas.ui.common.EntityDetailParam;
import oracle.sysman.ssa.taas.ui.common.TaasUserRoleSelectorParam;
import oracle.sysman.ssa.taas.ui.environment.appliance.SelectedAppliance;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Class Description : My Environment View Class, providing data for the UI
 */
public class MyEnvironmentView extends AbstractViewBean {
    /**
     * Class-wide logger, handed to the base bean through getLogger and used by every catch block
     * here.
     */
    private static Logger LOGGER = Logger.getLogger(MyEnvironmentView.class);

    /**
     * Naming-container prefix of the page template; every component id below is built by
     * concatenation from it, so PANEL_COLLECTION_ID becomes "emT:envPc1".
     */
    private static final String   PAGE_TEMPLATE_ID                 = "emT";

    /**
     * Panel collection that holds the toolbar and popups; the ids after it are nested under it,
     * such as "emT:envPc1:ctbEnvInsStart".
     */
    private static final String   PANEL_COLLECTION_ID              = PAGE_TEMPLATE_ID + ":envPc1";

    /**
     * Toolbar button ids, looked up by AdfUtil.findComponent in updateToolBarDisplay; they must
     * match the page's component tree or the button is not refreshed.
     */
    private static final String   COMMAND_TOOL_BAR_START_ID        = PANEL_COLLECTION_ID + ":ctbEnvInsStart";

    private static final String   COMMAND_TOOL_BAR_STOP_ID         = PANEL_COLLECTION_ID + ":ctbEnvInsStop";

    private static final String   COMMAND_TOOL_BAR_RESTART_ID      = PANEL_COLLECTION_ID + ":ctbEnvInsRestart";

    private static final String   COMMAND_TOOL_BAR_DELETE_ID       = PANEL_COLLECTION_ID + ":ctbEnvInsDel";

    private static final String   COMMAND_TOOL_BAR_SHARE_ID        = PANEL_COLLECTION_ID + ":ctbEnvInsShare";

    private static final String   COMMAND_TOOL_BAR_UNSHARE_ID      = PANEL_COLLECTION_ID + ":ctbEnvInsUnShare";

    /**
     * Confirmation popup ids; updatePopupDisplay re-renders them so their text, taken from the
     * get...ConfirmMsg getters, follows the current selection.
     */
    private static final String   POPUP_DIALOG_START_ID            = PANEL_COLLECTION_ID + ":envPpStartIns";

    private static final String   POPUP_DIALOG_STOP_ID             = PANEL_COLLECTION_ID + ":envPpStopIns";

    private static final String   POPUP_DIALOG_RESTART_ID          = PANEL_COLLECTION_ID + ":envPpRestartIns";

    private static final String   POPUP_DIALOG_DELETE_ID           = PANEL_COLLECTION_ID + ":envPpDeleteIns";

    /**
     * Tabbed panel showing the selected instance's details; used by resetInstanceTab and
     * updateApplianceDetailsDisplay.
     */
    private static final String   APPLIANCE_DETAIL                 = PAGE_TEMPLATE_ID + ":instanceTabs";

    /**
     * EL expression that resolves the view-scoped view model in getMyEnvViewModel.
     */
    private static final String   MY_ENV_VIEW_MODEL_BEAN           = "viewScope.ssa_taas_myEnvViewModel";

    /**
     * Parameter key read from the inter-page message bean in initialize.
     */
    private static String         BREADCRUMB_PARENT_PAGE_ID        = "pageId";

    /**
     * Value of that parameter that makes initialize reload the model's data.
     */
    private static String         BREADCRUMB_PARENT_ID_DEPLOYMENT  = "ssa_taas_my_deployment_node";

    /**
     * Component binding for the details header; added as a partial target whenever the details are
     * refreshed.
     */
    private RichPanelHeader       applianceTableheader;

    /**
     * Component binding for the instance table; getSelectedInstance reads the current selection
     * from its selected row keys, and updateDisplayDeselectAll clears them.
     */
    private RichTable             envInsTable;

    // Kept between calls; holds the last resolved detail of the selected instance
    private EntityDetailParam     entityDetailParam;

    /**
     * Constructor
     */
    public MyEnvironmentView() {
        // The base constructor runs first, then initialize decides whether the model needs fresh
        // data.
        super();
        // Runs on every construction of this bean, so the reload check is repeated each time the
        // bean is created.
        initialize();
    }

    private void initialize() {
        // Reloads the model's data only when the inter-page parameters carry pageId equal to the
        // deployment node id; on any other arrival the view-scoped data stays as it was.
        InterPageMessageBean bean = InterPageMessageBean.getCurrentInstance();
        if (BREADCRUMB_PARENT_ID_DEPLOYMENT.equals(bean.getParams().get(BREADCRUMB_PARENT_PAGE_ID))) {
            getMyEnvViewModel().initializeData();
        }
    }

    /**
     * Supplies the class logger to the base bean.
     */
    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    /**
     * Selection listener for the instance table. Rows that are not AbstractInstance are ignored.
     * The row is stored as both the selected instance and the selected appliance in the model, and
     * the toolbar, details and popups are then re-rendered against it.
     */
    public void rowSelected(SelectionEvent selectionEvent) {
        final Object source = selectionEvent.getSource();
        if (source instanceof RichTable) {
            final Object rowData = ((RichTable) source).getSelectedRowData();
            if (rowData instanceof AbstractInstance) {
                getMyEnvViewModel().setSelectedEnvIns((AbstractInstance) rowData);
                getMyEnvViewModel().setSelectedAppliance((AbstractInstance) rowData);
                // The model is updated before these refreshes so the partial re-render reads the
                // new selection.
                updateToolBarDisplay();
                updateApplianceDetailsDisplay();
                updatePopupDisplay();
                // Reopens the general tab so a new selection does not keep showing a tab opened
                // for the previous instance.
                resetInstanceTab();
            }
        }
    }

    /**
     * Discloses the child with id "sigen" and stops there. Every child of the tab panel is cast to
     * RichShowDetailItem, so the panel is expected to hold only show-detail items.
     */
    private void resetInstanceTab() {
        RichPanelTabbed richPanelTabbed = (RichPanelTabbed) AdfUtil.findComponent(APPLIANCE_DETAIL);
        for (UIComponent child : richPanelTabbed.getChildren()) {
            RichShowDetailItem sdi = (RichShowDetailItem) child;
            if (sdi.getId().equals("sigen")) {
                sdi.setDisclosed(true);
                break;
            }

        }
    }

    /**
     * Delegates the search to the model. A failure is logged and shown as an inline error. In
     * either case the selection is cleared afterwards, so no row from before the query stays
     * selected.
     */
    public void processQuery(QueryEvent event) throws AbortProcessingException {
        try {
            getMyEnvViewModel().processQuery(event);
        } catch (Exception e) {
            LOGGER.severe("processQuery", e); // print to LOG
            displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), null);
        }
        updateDisplayDeselectAll();
    }

    //-------------------------------------------------------------------------------------------------------------------
    // Start the selected instance
    //-------------------------------------------------------------------------------------------------------------------
    /**
     * check the instance is allowed to start or not
     * @return the start action is allowed or not
     */
    public boolean isCanStart() {
        // Start is enabled only when all three gates pass: a row is selected in the table, the
        // user has start privilege, and the instance's status allows START according to
        // InstanceOperator.canDo. Any exception returns false, which disables the button.
        try {
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            AbstractInstance insWrapper = getSelectedInstance();
            if (insWrapper == null || !InstanceAccessManager.hasStartPriv(insWrapper)) {
                return false;
            }
            InstanceStatus status = getInstanceStatus(insWrapper);
            if (status == null) {
                return false;
            }
            return InstanceOperator.canDo(status, InstanceOperator.START);
        } catch (Exception e) {
            LOGGER.severe("canStart Exception", e);
            return false;
        } finally {
            //Clear the context to prevent potential connection leak
            TaasContext.clearContext();
        }
    }

    /**
     * Returns the status held on the wrapper; the enable checks treat a null status as not
     * allowed.
     */
    private InstanceStatus getInstanceStatus(AbstractInstance insWrapper) {
        return insWrapper.getInstanceStatus();
    }

    //-------------------------------------------------------------------------------------------------------------------
    // Stop the selected instance
    //-------------------------------------------------------------------------------------------------------------------
    /**
     * check the instance is allowed to stop or not
     * @return the stop action is allowed or not
     */
    public boolean isCanStop() {
        // Same three gates as isCanStart, using the stop privilege and the STOP operation.
        try {
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            AbstractInstance insWrapper = getSelectedInstance();
            if (insWrapper == null || !InstanceAccessManager.hasStopPriv(insWrapper)) {
                return false;
            }
            InstanceStatus status = getInstanceStatus(insWrapper);
            if (status == null) {
                return false;
            }
            return InstanceOperator.canDo(status, InstanceOperator.STOP);
        } catch (Exception e) {
            LOGGER.severe("canStop Exception", e);
            return false;
        } finally {
            //Clear the context to prevent potential connection leak
            TaasContext.clearContext();
        }
    }

    //-------------------------------------------------------------------------------------------------------------------
    // Restart the selected instance
    //-------------------------------------------------------------------------------------------------------------------
    /**
     * check the instance is allowed to restart or not
     * @return the restart action is allowed or not
     */
    public boolean isCanRestart() {
        // Same three gates as isCanStart, using the restart privilege and the RESTART operation.
        try {
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            AbstractInstance insWrapper = getSelectedInstance();
            if (insWrapper == null || !InstanceAccessManager.hasRestartPriv(insWrapper)) {
                return false;
            }
            InstanceStatus status = getInstanceStatus(insWrapper);
            if (status == null) {
                return false;
            }
            return InstanceOperator.canDo(status, InstanceOperator.RESTART);
        } catch (Exception e) {
            LOGGER.severe("canRestart Exception", e);
            return false;
        } finally {
            //Clear the context to prevent potential connection leak
            TaasContext.clearContext();
        }
    }

    //-------------------------------------------------------------------------------------------------------------------
    // Delete the selected instance
    //-------------------------------------------------------------------------------------------------------------------
    /**
     * check the instance is allowed to delete or not
     * @return the delete action is allowed or not
     */
    public boolean isCanDelete() {
        // Same three gates as isCanStart, using the delete privilege and the DELETE operation;
        // references from trials are checked only when the delete is confirmed.
        try {
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            AbstractInstance insWrapper = getSelectedInstance();
            if (insWrapper == null || !InstanceAccessManager.hasDeletePriv(insWrapper)) {
                return false;
            }
            InstanceStatus status = getInstanceStatus(insWrapper);
            if (status == null) {
                return false;
            }
            return InstanceOperator.canDo(status, InstanceOperator.DELETE);
        } catch (Exception e) {
            LOGGER.severe("canDelete Exception", e);
            return false;
        } finally {
            //Clear the context to prevent potential connection leak
            TaasContext.clearContext();
        }
    }

    /**
     * Call back for Using this instance to start.
     * Start the selected instance when clicking the "yes" button
     * @param dialogEvent the dialog event
     */
    public void dialogStartInstanceListener(DialogEvent dialogEvent) {
        //if the click button is 'yes'
        if (dialogEvent != null && dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
            // Acts only on the ok outcome. The selection is read from the table again, and a
            // missing selection returns silently, with finally still clearing the context. After
            // the start request, a "starting" confirmation is shown and the selection is cleared.
            // A failure shows an error popup with the exception text.
            try {
                TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
                AbstractInstance insWrapper = getSelectedInstance();
                if (insWrapper == null) {
                    return;
                }
                //start instance
                InstanceAccessManager.startInstance(insWrapper);
                // The message names the instance through insWrapper.getName().
                displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, getMsg("TAAS_MYENV_INS_STARTING", insWrapper.getName()), null);
                updateDisplayDeselectAll();
            } catch (Exception e) {
                LOGGER.severe("dialogStartInstanceListener", e);
                displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
            } finally {
                //Clear the context to prevent potential connection leak
                TaasContext.clearContext();
            }
        }
    }

    /**
     * Call back for stop instance
     * Stop the selected instance when clicking the "yes" button
     * @param dialogEvent the dialog event
     */
    public void dialogStopInstanceListener(DialogEvent dialogEvent) {
        //if the click button is 'yes'
        if (dialogEvent != null && dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
            // Mirrors the start listener, sending a stop request and showing the "stopping"
            // confirmation.
            try {
                TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
                AbstractInstance insWrapper = getSelectedInstance();
                if (insWrapper == null) {
                    return;
                }
                //stop instance
                InstanceAccessManager.stopInstance(insWrapper);
                displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, getMsg("TAAS_MYENV_INS_STOPPING", insWrapper.getName()), null);
                updateDisplayDeselectAll();
            } catch (Exception e) {
                LOGGER.severe("dialogStopInstanceListener", e);
                displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
            } finally {
                //Clear the context to prevent potential connection leak
                TaasContext.clearContext();
            }
        }
    }

    /**
     * Call back for Restart instance
     * Restart the selected instance when clicking the "yes" button
     * @param dialogEvent the dialog event
     */
    public void dialogRestartInstanceListener(DialogEvent dialogEvent) {
        //if the click button is 'yes'
        if (dialogEvent != null && dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
            // Mirrors the start listener, sending a restart request and showing the "restarting"
            // confirmation.
            try {
                TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
                AbstractInstance insWrapper = getSelectedInstance();
                if (insWrapper == null) {
                    return;
                }
                //restart instance
                InstanceAccessManager.restartInstance(insWrapper);
                displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, getMsg("TAAS_MYENV_INS_RESTARTING", insWrapper.getName()), null);
                updateDisplayDeselectAll();
            } catch (Exception e) {
                LOGGER.severe("dialogRestartInstanceListener", e);
                displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
            } finally {
                //Clear the context to prevent potential connection leak
                TaasContext.clearContext();
            }
        }
    }

    /**
     * Call back for delete instance.
    Delete the selected instance when clicking the "yes" button
     * @param dialogEvent the dialog event
     */
    public void dialogDeleteInstanceListener(DialogEvent dialogEvent) {
        //if the click button is 'yes'
        if (dialogEvent != null && dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
            // The reference check runs before TaasContext is set, and the delete runs only when no
            // trial or procedure still uses the instance; otherwise a warning dialog is shown and
            // nothing changes. A failure shows the error popup without detail text.
            try {
                AbstractInstance insWrapper = getSelectedInstance();
                if (insWrapper == null) {
                    return;
                }
                //checking if referenced by procedures or trials
                if (!hasReference(insWrapper)) {
                    //delete instance when not being referenced
                    TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
                    // Order after the check: request the delete, confirm, remove scheduled trials
                    // that use the instance, reload the table, then clear the selection.
                    InstanceAccessManager.deleteInstance(insWrapper);
                    displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, getMsg("TAAS_MYENV_INS_DELETING", insWrapper.getName()),
                            null);
                    // Scheduled trials are looked up by the instance's name, so this step still
                    // works after the delete request has been sent.
                    deleteScheduledTrial(insWrapper);
                    //refresh instances
                    getMyEnvViewModel().queryAllInstances();
                    updateDisplayDeselectAll();
                } else {
                    //displays alert message when the instance is still referenced
                    TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.WARNING, "TAAS_MYENV_INS_IS_REFERENCED",
                            TcUiMsgUtil.getString("TAAS_MYENV_DIALOG_DELETE_TITLE"), "");
                }
            } catch (Exception e) {
                LOGGER.severe("dialogDeleteInstanceListener", e);
                displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), null, e);
            } finally {
                //Clear the context to prevent potential connection leak
                TaasContext.clearContext();
            }
        }
    }

    /**
     * Delete the scheduled trial which is using the instance before deleting the instance
     * @param inst the instance being deleted
     * @throws TestConsoleException
     */
    private void deleteScheduledTrial(AbstractInstance inst) throws TestConsoleException {
        // Finds the trials bound to the instance by its name, using the lookup that matches the
        // instance type: environment instance or test-driver instance. Each trial whose status
        // equals the SCHEDULED integer value is removed from the trial controller and then deleted
        // without purge. A failure on one trial is logged and the loop moves on to the next.
        TestConsoleSearchManager tcMgr = new TestConsoleSearchManager();
        List<Trial> trials = null;
        if (inst.getInstanceType() == InstanceType.EnvironmentInstance) {
            trials = tcMgr.getTrialByEnvironmentInstanceName(inst.getName());
        }
        if (inst.getInstanceType() == InstanceType.TestDriverInstance) {
            trials = tcMgr.getTrialByTestDriverInstanceName(inst.getName());
        }
        for (Trial trial : trials) {
            // Trial status is stored as an int, so it is compared with the enum's integer value
            // rather than the enum itself.
            if (trial.getStatus() == TrialStatus.SCHEDULED.getTrialStatusIntvalue()) {
                long trialId = trial.getTrialId();
                try {
                    // The controller takes an int id, so the long trial id is narrowed here.
                    TaasTrialController.getInstance().removeTrial((int) trialId);
                    // we ignore the external procedure execution deletion failure
                    deleteTrial(trialId, false);
                } catch (Exception e) {
                    LOGGER.warning("Unable to delete the proc execution deleted with trial:" + trialId, e);
                }
            }
        }
    }

    /**
     * Resolves the console manager that owns the trial and deletes the trial through it; bPurge is
     * passed through unchanged, and the only caller passes false.
     */
    private void deleteTrial(long trialId, boolean bPurge) throws TestConsoleException {
        TestConsoleManager.getInstanceByTrialId(trialId).deleteTrial(trialId, bPurge);
    }

    /**
     * Asks the console access manager whether an instance of that subclass can be deleted, by
     * name, and inverts the answer. Instances that are neither EnvInstance nor TDInstance count as
     * unreferenced.
     */
    private boolean hasReference(AbstractInstance insWrapper) throws Exception {
        TestConsoleAccessManager tcAM = new TestConsoleAccessManager();
        if (insWrapper instanceof EnvInstance) {
            return !tcAM.canDeleteEnvironmentInstance(insWrapper.getName());
        }
        if (insWrapper instanceof TDInstance) {
            return !tcAM.canDeleteTestDriverInstance(insWrapper.getName());
        }
        return false;
    }

    /**
     * Confirmation texts read the model's selected wrapper rather than the table, and return an
     * empty string when nothing is selected, giving a blank dialog message.
     */
    public String getStartConfirmMsg() {
        AbstractInstance insWrapper = getMyEnvViewModel().getSelectedInsWrapper();
        if (insWrapper == null) {
            return "";
        }
        return getMsg("TAAS_MYENV_INS_START_CFM", insWrapper.getName());
    }

    /**
     * Stop confirmation text, built the same way with the stop key.
     */
    public String getStopConfirmMsg() {
        AbstractInstance insWrapper = getMyEnvViewModel().getSelectedInsWrapper();
        if (insWrapper == null) {
            return "";
        }
        return getMsg("TAAS_MYENV_INS_STOP_CFM", insWrapper.getName());
    }

    /**
     * Restart confirmation text, built the same way with the restart key.
     */
    public String getReStartConfirmMsg() {
        AbstractInstance insWrapper = getMyEnvViewModel().getSelectedInsWrapper();
        if (insWrapper == null) {
            return "";
        }
        return getMsg("TAAS_MYENV_INS_RESTART_CFM", insWrapper.getName());
    }

    /**
     * Delete confirmation text, built the same way with the delete key.
     */
    public String getDeleteConfirmMsg() {
        AbstractInstance insWrapper = getMyEnvViewModel().getSelectedInsWrapper();
        if (insWrapper == null) {
            return "";
        }
        return getMsg("TAAS_MYENV_INS_DELETE_CFM", insWrapper.getName());
    }

    /**
     * Re-renders the toolbar, table and details but keeps the current selection, unlike the action
     * listeners, which clear it.
     */
    public void dialogReturnListener(ReturnEvent returnEvent) {
        // Refresh display
        updateDisplay();
    }

    /**
     * Id of the row selected in the table, or null; reading it also writes the selection into the
     * model through getSelectedInstance.
     */
    public Long getSelectedItemId() {
        AbstractInstance selected = getSelectedInstance();
        if (selected != null) {
            return selected.getId();
        }
        return null;
    }

    /**
     * Null when the view model cannot be resolved.
     */
    public SelectedAppliance getSelectedAppliance() {
        if (getMyEnvViewModel() != null) {
            return getMyEnvViewModel().getSelectedAppliance();
        }
        return null;
    }

    /**
     * Label for the kind of selected item. An environment instance gets the application-under-test
     * label. A test-driver instance is followed from instance to driver to driver type, and the
     * type name OLT, OFT or CUSTOM picks the label; for example, a type named "OFT" returns the
     * OFT description. Any other case, or any exception, returns null.
     */
    public String getSelectedItemType() {

        try {
            if (getSelectedIns() == null) {
                return null;
            }
            // getSelectedIns is called several times here, and each call re-reads the table and
            // rewrites the model's selection.
            if (getSelectedIns().getInstanceType() == InstanceType.EnvironmentInstance) {
                return getMsg("TEST_DEFAULT_APPLICATION_UNDER_TEST");
            }

            if (getSelectedIns().getInstanceType() != InstanceType.TestDriverInstance) {
                return null;
            }
            TestDriverManager tdm = TestDriverManager.getInstance();
            TestDriverInstance tdi = tdm.getTestDriverInstance(getSelectedIns().getId());
            if (tdi == null) {
                return null;
            }
            TestDriver td = tdm.getTestDriver(tdi.getTestDriverId());
            TestDriverType tdt = tdm.getTestDriverType(td.getTestDriverTypeId());

            if ("OLT".equals(tdt.getTestTypeName())) {
                return getMsg("TAAS_SETUPPAGE_TEST_DRIVER_OLT_FULL_DESC");
            }
            if ("OFT".equals(tdt.getTestTypeName())) {
                return getMsg("TAAS_SETUPPAGE_TEST_DRIVER_OFT_FULL_DESC");
            }
            if ("CUSTOM".equals(tdt.getTestTypeName())) {
                return getMsg("TAAS_SETUPPAGE_TEST_DRIVER_CUSTOM_FULL_DESC");
            }
            return null;
        } catch (Exception e) {
            LOGGER.severe("get Type", e);
            return null;
        }
    }

    /**
     * Returns the driver's type name only for a test-driver instance whose type is a
     * CustomTestDriverType; every other case, and any exception, gives null.
     */
    public String getSelectedItemSubType() {
        try {
            if (getSelectedIns() == null || getSelectedIns().getInstanceType() != InstanceType.TestDriverInstance) {
                return null;
            }

            TestDriverManager tdm = TestDriverManager.getInstance();
            TestDriverInstance tdi = tdm.getTestDriverInstance(getSelectedIns().getId());
            if (tdi == null) {
                return null;
            }
            TestDriver td = tdm.getTestDriver(tdi.getTestDriverId());
            TestDriverType tdt = tdm.getTestDriverType(td.getTestDriverTypeId());

            if (!(tdt instanceof CustomTestDriverType)) {
                return null;
            }
            return td.getTestDriverTypeName();
        } catch (Exception e) {
            LOGGER.severe("get Sub Type", e);
            return null;
        }
    }

    /**
     * Setter used by the table's binding attribute.
     */
    public void setEnvInsTable(RichTable envInsTable) {
        this.envInsTable = envInsTable;
    }

    public RichTable getEnvInsTable() {
        return envInsTable;
    }

    /**
     * Public accessor for the page; it has the same side effect on the model as
     * getSelectedInstance.
     */
    public AbstractInstance getSelectedIns() {
        return getSelectedInstance();
    }

    /**
     * Walks the table's selected row keys. For each key, the table's current row is moved to that
     * key to read its data and then restored. If several rows are selected, the last
     * AbstractInstance wins: keys {k1, k2} return the row for k2. With no table binding or no
     * selection, the result is null.
     */
    private AbstractInstance getSelectedInstance() {
        AbstractInstance instance = null;
        RichTable instanceTable = getEnvInsTable();
        if (instanceTable != null && instanceTable.getSelectedRowKeys() != null) {
            Iterator selection = instanceTable.getSelectedRowKeys().iterator();
            while (selection.hasNext()) {
                Object key = selection.next();
                // The current row key is saved and put back so that reading the selection does not
                // change the row the table is positioned on.
                Object origKey = instanceTable.getRowKey();
                instanceTable.setRowKey(key);
                Object obj = instanceTable.getRowData();
                instanceTable.setRowKey(origKey);
                if (obj instanceof AbstractInstance) {
                    instance = (AbstractInstance) obj;
                }
            }
        }
        // The result, including null, is written back to the model, so every read keeps the
        // model's selected instance in step with the table.
        getMyEnvViewModel().setSelectedEnvIns(instance);
        return instance;
    }

    /**
     * Text for the details header. If the selected instance's status is transient, Scheduled or
     * NotAvailable, the in-process message is built from the name and the status label; otherwise
     * the header label is followed by a space and the name. With no selection, the no-selection
     * message is returned.
     */
    public String getSelectedInsName() {
        AbstractInstance insWrapper = getMyEnvViewModel().getSelectedInsWrapper();
        if (insWrapper != null) {
            if (InstanceStatus.isTransientStatus(insWrapper.getInstanceStatus()) || InstanceStatus.Scheduled == insWrapper.getInstanceStatus()
                    || InstanceStatus.NotAvailable == insWrapper.getInstanceStatus()) {
                return getMsg("TAAS_MYENV_APPLIANCE_IN_PROCESS", insWrapper.getName(), getTransientMsg(insWrapper.getInstanceStatus()));
            }
            return getMsg("TAAS_MYENV_APPLIANCE_HEADER") + " " + insWrapper.getName();
        } else {
            return getMsg("TAAS_MYENV_APPLIANCE_NOSELECTION");
        }
    }

    /**
     * Maps a status to its table label. Scheduled and NotAvailable are listed because
     * getSelectedInsName routes them here as well as the transient statuses. Any status not listed
     * gives an empty string.
     */
    private String getTransientMsg(InstanceStatus status) {
        switch (status) {
        case Scheduled:
            return getMsg("TAAS_MYENV_INS_TABLE_STATUS_SCHEDULED");
        case Starting:
            return getMsg("TAAS_MYENV_INS_TABLE_STATUS_STARTING");
        case Stopping:
            return getMsg("TAAS_MYENV_INS_TABLE_STATUS_STOPPING");
        case ReStarting:
            return getMsg("TAAS_MYENV_INS_TABLE_STATUS_RESTARTING");
        case Deleting:
            return getMsg("TAAS_MYENV_INS_TABLE_STATUS_DELETING");
        case NotAvailable:
            return getMsg("TAAS_MYENV_INS_TABLE_STATUS_NOT_AVAILABLE");
        default:
            return "";
        }
    }

    /**
     * Setter used by the header's binding attribute.
     */
    public void setApplianceTableheader(RichPanelHeader applianceTableheader) {
        this.applianceTableheader = applianceTableheader;
    }

    /**
     * Returns the header bound by the page, which updateApplianceDetailsDisplay re-renders.
     */
    public RichPanelHeader getApplianceTableheader() {
        return applianceTableheader;
    }

    /**
     * Get environment instances
     * @return the instances held by the view model
     */
    public List<AbstractInstance> getMyEnvInstances() {
        // Rows for the instance table, served straight from the model.
        return getMyEnvViewModel().getEnvInstances();
    }

    /**
     * Whether OVM is configured
     * @return the view model's OVM configuration state
     */
    public boolean isOvmConfigured() {
        // Read from the model on each call.
        return getMyEnvViewModel().isOvmConfigured();
    }

    /**
     * Refreshes without touching the selection, and does not re-render the popups.
     */
    private void updateDisplay() {
        updateToolBarDisplay();
        updateEnvInstanceTableDisplay();
        updateApplianceDetailsDisplay();
    }

    /**
     * Clears the selection in both the model and the table so the two agree, then re-renders the
     * toolbar, table and details. The table binding must be set, because its selected row keys are
     * cleared directly.
     */
    private void updateDisplayDeselectAll() {
        getMyEnvViewModel().setSelectedEnvIns(null);
        envInsTable.getSelectedRowKeys().clear();
        updateToolBarDisplay();
        updateEnvInstanceTableDisplay();
        updateApplianceDetailsDisplay();
    }

    /**
     * Each toolbar button is re-rendered so its disabled state is re-evaluated through the
     * isCan... getters; an id that is not found gives null, which addPartialTarget skips.
     */
    private void updateToolBarDisplay() {
        // Start
        addPartialTarget(AdfUtil.findComponent(COMMAND_TOOL_BAR_START_ID));
        // Stop
        addPartialTarget(AdfUtil.findComponent(COMMAND_TOOL_BAR_STOP_ID));
        // Restart
        addPartialTarget(AdfUtil.findComponent(COMMAND_TOOL_BAR_RESTART_ID));
        // Delete
        addPartialTarget(AdfUtil.findComponent(COMMAND_TOOL_BAR_DELETE_ID));
        // Share
        addPartialTarget(AdfUtil.findComponent(COMMAND_TOOL_BAR_SHARE_ID));
        // Unshare
        addPartialTarget(AdfUtil.findComponent(COMMAND_TOOL_BAR_UNSHARE_ID));
    }

    /**
     * Re-renders the four confirmation popups so their text follows the new selection.
     */
    private void updatePopupDisplay() {
        // Start Confirm
        addPartialTarget(AdfUtil.findComponent(POPUP_DIALOG_START_ID));
        // Restart Confirm
        addPartialTarget(AdfUtil.findComponent(POPUP_DIALOG_RESTART_ID));
        // Stop Confirm
        addPartialTarget(AdfUtil.findComponent(POPUP_DIALOG_STOP_ID));
        // Delete Confirm
        addPartialTarget(AdfUtil.findComponent(POPUP_DIALOG_DELETE_ID));
    }

    /**
     * Re-renders the bound instance table.
     */
    private void updateEnvInstanceTableDisplay() {
        addPartialTarget(envInsTable);
    }

    /**
     * Re-renders both the header, whose text comes from getSelectedInsName, and the tabbed details
     * panel.
     */
    private void updateApplianceDetailsDisplay() {
        addPartialTarget(applianceTableheader);
        addPartialTarget(AdfUtil.findComponent(APPLIANCE_DETAIL));
    }

    /**
     * Ignores null components so missing ids or bindings are skipped. The rest are added to the
     * current request's partial targets so ADF returns them in the partial response.
     */
    private void addPartialTarget(UIComponent comp) {
        if (comp == null) {
            return;
        }
        AdfFacesContext ctx = AdfFacesContext.getCurrentInstance();
        ctx.addPartialTarget(comp);
    }

    /**
     * Resolves the model through EL on every call instead of caching it, so each call sees the
     * model of the current view scope.
     */
    private static MyEnvironmentViewModel getMyEnvViewModel() {
        return (MyEnvironmentViewModel) AdfUtil.resolveVariable(MY_ENV_VIEW_MODEL_BEAN);
    }

    /**
     * For an environment instance, the environment is looked up by source id, narrowed to int, and
     * the detail holds its source, no deployment request, the flag true, its description and the
     * application name. For a test-driver instance, the driver's exec URN is turned into an
     * assembly deployment request, and the detail holds the parsed URN, that request and the flag
     * false. Any exception sets the field to null. When nothing matches, the value kept from an
     * earlier call is returned.
     */
    public EntityDetailParam getEntityDetailParam() {
        try {
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            AbstractInstance selected = getSelectedIns();
            if (selected != null) {
                if (selected instanceof EnvInstance) {
                    int id = (int) selected.getSourceID();
                    Environment selectedEnvironment = EnvironmentManager.getInstance().getEnvByID(id);
                    if (selectedEnvironment != null) {
                        String appType =
                                selectedEnvironment.getEnvironmentApp() == null ? "" : selectedEnvironment.getEnvironmentApp().getName();
                        entityDetailParam =
                                new EntityDetailParam(selectedEnvironment.getSource(), null, true, selectedEnvironment.getDescription(),
                                        appType);
                    }
                } else if (selected instanceof TDInstance) {
                    long tdid = selected.getSourceID();
                    TestDriver td = TestDriverManager.getInstance().getTestDriver(tdid);
                    String urn = td.getExecUrn();
                    if (td != null && urn != null) {
                        VTWrapper wrapper = new VTWrapper();
                        // Builds the deployment plan request from the driver's URN with a null
                        // second argument.
                        AssemblyDeploymentRequest ar = wrapper.createAssemblyDeploymentPlanRequest(urn, null);
                        entityDetailParam = new EntityDetailParam(URN.fromString(urn), ar, false, td.getDescription(), "");
                    }
                }
            }
        } catch (Exception e) {
            entityDetailParam = null;
        } finally {
            //Clear the context to prevent potential connection leak
            TaasContext.clearContext();
        }
        return entityDetailParam;
    }

    /**
     * Share dialog return. The selector result comes from the return value, or failing that from
     * the "selectedSsaUserRoles" return parameter. Selected roles that already have view privilege
     * on the instance are shared to. The rest are only listed in the message together with the
     * source name. For example, with A, B and C selected, where A and B have view privilege, the
     * code shares to A and B and reports "A , B", then reports C as lacking privilege.
     */
    public void userRoleSeltrDialogReturn(ReturnEvent re) {

        final String methodName = "userRoleSeltrDialogReturn";
        try {
            TaasUserRoleSelectorParam selectedSsaUserRoles = (TaasUserRoleSelectorParam) re.getReturnValue();
            if (selectedSsaUserRoles == null) {
                selectedSsaUserRoles = (TaasUserRoleSelectorParam) re.getReturnParameters().get("selectedSsaUserRoles");
            }
            List<EMUserRolePrincipal> selectedUserRolesList = selectedSsaUserRoles.getUserRoleSelOutputList();
            if (selectedUserRolesList != null && !selectedUserRolesList.isEmpty()) {
                TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());

                //verify if the user has viewPriveilege on the entity

                List<EMUserRolePrincipal> hasViewPririlegeUserRolesList =
                        InstanceAccessManager.getHasViewPrivelegeUserRoleList(selectedUserRolesList, getSelectedIns());
                //remove the user roles who has view privilege on the entity
                selectedUserRolesList.removeAll(hasViewPririlegeUserRolesList);

                String message = "";
                String name = getMyEnvViewModel().getSelectedObjectName();
                // Source name of the selected wrapper, inserted into the no-privilege message.
                String sourceName = getMyEnvViewModel().getSelectedInsWrapper().getSource();
                //share with the selected usersRoles
                if (hasViewPririlegeUserRolesList != null && !hasViewPririlegeUserRolesList.isEmpty()) {
                    getMyEnvViewModel().shareSelectedObjectToGrantees(hasViewPririlegeUserRolesList);
                    // A single grantee uses the single-role message; two or more are joined into
                    // one string.
                    if (hasViewPririlegeUserRolesList.size() == 1) {
                        message =
                                getMsg("TAAS_COMMON_USERROLE_SELECTOR_CONFIRMATION_SHARE_SINGLE", name, hasViewPririlegeUserRolesList.get(0)
                                        .getPrincipalName());
                    } else {
                        // Each name is followed by " , " and the final three characters are cut
                        // off, so "A , B , " becomes "A , B".
                        String roleString = "";
                        for (EMUserRolePrincipal prin : hasViewPririlegeUserRolesList) {
                            roleString += prin.getPrincipalName() + " , ";
                        }
                        roleString = roleString.substring(0, roleString.length() - 3);
                        message = getMsg("TAAS_COMMON_USERROLE_SELECTOR_CONFIRMATION_SHARE_MULTIPLE", name, roleString);
                    }
                }
                //Showing some user roles who doesnt have viewPrivelige canonly be shared
                if (selectedUserRolesList != null && !selectedUserRolesList.isEmpty()) {
                    // The no-privilege text is appended after any share text, so one confirmation
                    // can report both groups.
                    if (selectedUserRolesList.size() == 1) {
                        message =
                                message
                                        + getMsg("TAAS_COMMON_USERROLE_SELECTOR_CONFIRMATION_SHARE_SINGLE_NOPRIVILEGE", name,
                                                selectedUserRolesList.get(0).getPrincipalName(), sourceName);
                    } else {
                        // Same joining as above, applied to the roles without view privilege.
                        String roleString = "";
                        for (EMUserRolePrincipal prin : selectedUserRolesList) {
                            roleString += prin.getPrincipalName() + " , ";
                        }
                        roleString = roleString.substring(0, roleString.length() - 3);
                        message =
                                message
                                        + getMsg("TAAS_COMMON_USERROLE_SELECTOR_CONFIRMATION_SHARE_SINGLE_NOPRIVILEGE", name, roleString,
                                                sourceName);
                    }
                }

                // The toolbar is refreshed because the unshare button's state depends on whether
                // the object is now shared.
                displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, null);
                //Refresh the UI with toolBarButton
                updateToolBarDisplay();

            }
        } catch (Exception e) {
            LOGGER.severe("Error occurred while sharing the entity in method " + methodName, e);
            String message = getMsg("TAAS_COMMON_USERROLE_SELECTOR_SHARE_ERROR");
            displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, message, e.getLocalizedMessage());
        } finally {
            //Clear the context to prevent potential connection leak
            TaasContext.clearContext();
        }
    }

    /**
     * Unshare dialog return. The selector result is read the same way as in the share handler.
     * Every selected role is unshared with no privilege filter, then a single or multiple
     * confirmation is shown. No TaasContext is set in this path.
     */
    public void userRoleUnshareSeltrDialogReturn(ReturnEvent re) {

        final String methodName = "userRoleUnshareSeltrDialogReturn";
        try {
            TaasUserRoleSelectorParam selectedSsaUserRoles = (TaasUserRoleSelectorParam) re.getReturnValue();
            if (selectedSsaUserRoles == null) {
                selectedSsaUserRoles = (TaasUserRoleSelectorParam) re.getReturnParameters().get("selectedSsaUserRoles");
            }
            List<EMUserRolePrincipal> selectedUserRolesList = selectedSsaUserRoles.getUserRoleSelOutputList();
            if (selectedUserRolesList != null && !selectedUserRolesList.isEmpty()) {
                getMyEnvViewModel().unShareSelectedObjectToGrantees(selectedUserRolesList);
                String message = "";
                String name = getMyEnvViewModel().getSelectedObjectName();
                if (selectedUserRolesList.size() == 1) {
                    message =
                            getMsg("TAAS_COMMON_USERROLE_SELECTOR_CONFIRMATION_UNSHARE_SINGLE", name, selectedUserRolesList.get(0)
                                    .getPrincipalName());
                } else {
                    String roleString = "";
                    for (EMUserRolePrincipal prin : selectedUserRolesList) {
                        roleString += prin.getPrincipalName() + " , ";
                    }
                    // Trims the trailing " , " the same way as the share handler.
                    roleString = roleString.substring(0, roleString.length() - 3);
                    message = getMsg("TAAS_COMMON_USERROLE_SELECTOR_CONFIRMATION_UNSHARE_MULTIPLE", name, roleString);
                }
                displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, null);
                //Refresh the UI with toolBarButton
                updateToolBarDisplay();
            }
        } catch (Exception e) {
            LOGGER.severe("Error occurred while unsharing the entity in method " + methodName, e);
            String message = getMsg("TAAS_COMMON_USERROLE_SELECTOR_UNSHARE_ERROR");
            displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, message, e.getLocalizedMessage());
        }
    }

    /**
     * check the instance is allowed to be shared ot not
     * @return the share action is allowed or not
     */
    public boolean isCanShare() {
        // Unlike the start and stop checks, this reads the model's selected wrapper rather than
        // the table. Share is enabled only with share privilege and a status that allows SHARE;
        // any exception disables it.
        try {
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            AbstractInstance insWrapper = getMyEnvViewModel().getSelectedInsWrapper();
            if (insWrapper == null || !InstanceAccessManager.hasSharePriv(insWrapper)) {
                return false;
            }
            InstanceStatus status = getInstanceStatus(insWrapper);
            if (status == null) {
                return false;
            }
            return InstanceOperator.canDo(status, InstanceOperator.SHARE);
        } catch (Exception e) {
            LOGGER.severe("canShare", e);
            return false;
        } finally {
            //Clear the context to prevent potential connection leak
            TaasContext.clearContext();
        }
    }

    /**
     * check if the instance is allowed to be unShared or not
     * @return the unShare action is allowed or not
     */
    public boolean isCanUnShare() {
        // Uses the same privilege and SHARE operation as isCanShare, and also requires the model
        // to report the selected object as already shared.
        try {
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            AbstractInstance insWrapper = getMyEnvViewModel().getSelectedInsWrapper();
            if (insWrapper == null || !InstanceAccessManager.hasSharePriv(insWrapper)) {
                return false;
            }
            InstanceStatus status = getInstanceStatus(insWrapper);
            if (status == null) {
                return false;
            }
            return InstanceOperator.canDo(status, InstanceOperator.SHARE) && getMyEnvViewModel().isSelectedObjectShared();
        } catch (Exception e) {
            LOGGER.severe("canUnShare", e);
            return false;
        } finally {
            //Clear the context to prevent potential connection leak
            TaasContext.clearContext();
        }
    }

    /**
     * only the OLT test driver can manage agents
     * @return if whether the selected instance can manage the agents
     */
    public boolean isCanManageAgents() {
        // True only for a test-driver instance whose driver type is OltTestDriverType, whose
        // decorated driver has an agent deployment plan, and whose status is not Scheduled. A
        // missing selection, a missing driver instance or any exception gives false.
        try {
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            AbstractInstance insWrapper = getMyEnvViewModel().getSelectedInsWrapper();
            if (insWrapper == null) {
                return false;
            }

            TestDriverManager tdm = TestDriverManager.getInstance();
            if (insWrapper.getInstanceType() != InstanceType.TestDriverInstance) {
                return false;
            }
            TestDriverInstance tdi = tdm.getTestDriverInstance(insWrapper.getId());
            if (tdi == null) {
                return false;
            }
            TestDriver td = tdm.getTestDriver(tdi.getTestDriverId());
            TestDriverType tdt = tdm.getTestDriverType(td.getTestDriverTypeId());

            if (!(tdt instanceof OltTestDriverType)) {
                return false;
            }
            OltTestDriverDecorator otd = new OltTestDriverDecorator(td);
            if (otd.getAgentDeploymentPlan() == null) {
                return false;
            }
            if (insWrapper.getInstanceStatus() == InstanceStatus.Scheduled) {
                return false;
            }
            return true;
        } catch (Exception e) {
            LOGGER.severe("canManageAgents", e);
            return false;
        } finally {
            //Clear the context to prevent potential connection leak
            TaasContext.clearContext();
        }
    }

    /**
     * Chooses the general-info fragment for the selected instance. An environment instance uses
     * the environment fragment. A test-driver instance uses the OLT fragment or the custom-driver
     * fragment depending on its driver type. All other cases fall back to the environment
     * fragment.
     */
    public String getInstanceGeneralInfoView() {
        if (getSelectedIns() != null) {
            if (getSelectedIns().getInstanceType() == InstanceType.EnvironmentInstance) {
                return "/ssa/taas/instance/taas-instance-env.jsff";
            }

            if (getSelectedIns().getInstanceType() == InstanceType.TestDriverInstance) {
                TestDriverManager tdm = TestDriverManager.getInstance();
                TestDriverInstance tdi = tdm.getTestDriverInstance(getSelectedIns().getId());
                if (tdi != null) {
                    TestDriver td = tdm.getTestDriver(tdi.getTestDriverId());
                    TestDriverType tdt = tdm.getTestDriverType(td.getTestDriverTypeId());

                    if (tdt instanceof OltTestDriverType) {
                        return "/ssa/taas/instance/taas-instance-td-olt.jsff";
                    } else if (tdt instanceof CustomTestDriverType) {
                        return "/ssa/taas/instance/taas-instance-td-ctd.jsff";
                    }
                }
            }
        }

        // We need ensure fall back when no default instance is available
        return "/ssa/taas/instance/taas-instance-env.jsff";
    }

    /**
     * Disclosure listener for the detail tabs; collapsing a tab, a null id, or a missing model or
     * appliance does nothing.
     */
    public void taasTabClicked(DisclosureEvent event) {
        // Marks which detail tab was expanded so the appliance panel refreshes accordingly
        UIComponent comp = event.getComponent();
        String idd = comp.getId();
        if (idd == null) {
            return;
        }
        // On expand, "siagent" switches the appliance to the Agent item with trigger target
        // "emT:aginfo"; any other tab switches it to TestDriverInstance with no trigger. Both flag
        // the appliance for refresh.
        boolean expand = event.isExpanded();
        if (expand) {
            MyEnvironmentViewModel model = getMyEnvViewModel();
            if (model != null && model.getSelectedAppliance() != null) {
                if (idd.equals("siagent")) {
                    model.getSelectedAppliance().setSelectedItemType(SelectedAppliance.ItemType.Agent);
                    model.getSelectedAppliance().setTriggerTarget("emT:aginfo");
                    model.getSelectedAppliance().setNeedRefresh(true);
                } else {
                    model.getSelectedAppliance().setSelectedItemType(SelectedAppliance.ItemType.TestDriverInstance);
                    model.getSelectedAppliance().setTriggerTarget(null);
                    model.getSelectedAppliance().setNeedRefresh(true);
                }
            }
        }
    }

    /**
     * Re-reads the instances in the model, then clears the selection, since the refreshed rows may
     * not contain the old one.
     */
    public void refreshInstance(ActionEvent actionEvent) {
        getMyEnvViewModel().refreshInstances();
        updateDisplayDeselectAll();
    }

    /**
     * True only for a selected instance whose status is settled: not transient, not Scheduled and
     * not NotAvailable. This is the negation of the in-process condition in getSelectedInsName.
     */
    public boolean isDeplayDetail() {
        AbstractInstance wrapper = getSelectedIns();
        return wrapper != null && !InstanceStatus.isTransientStatus(wrapper.getInstanceStatus())
                && InstanceStatus.Scheduled != wrapper.getInstanceStatus() && InstanceStatus.NotAvailable != wrapper.getInstanceStatus();
    }

    /**
     * Return from the create-instance dialog. It needs both the InstanceType and InstanceName
     * return parameters and does nothing if either is missing.
     */
    public void createInstanceReturnListener(ReturnEvent returnEvent) {
        String resultInstanceType = null;
        String resultInstanceName = null;
        if (returnEvent.getReturnParameters() != null) {
            resultInstanceType = (String) returnEvent.getReturnParameters().get("InstanceType");
            resultInstanceName = (String) returnEvent.getReturnParameters().get("InstanceName");
        }
        if (resultInstanceType == null || resultInstanceName == null) {
            return;
        }

        String instanceType = null;
        // Maps "ENV" or "TD" to the resource key for that instance type's label, which is inserted
        // into the success message.
        if ("ENV".equals(resultInstanceType)) {
            instanceType = "ENV_INSTANCE_NAME";
        } else if ("TD".equals(resultInstanceType)) {
            instanceType = "TD_INSTANCE_NAME";
        }
        // Refresh the instance table
        getMyEnvViewModel().initializeData();
        updateEnvInstanceTableDisplay();
        String msg = TcUiMsgUtil.getString("ENTITY_CREATE_SUC", TcUiMsgUtil.getString(instanceType), resultInstanceName);
        // Show a inline message that the instance is created successfully
        TcUiMsgUtil.showInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg);
    }

    /**
     * Image for the share button in its enabled state; the next three getters give the depressed,
     * hover and disabled images.
     */
    public String getShareIconPath() {
        return "/ssa/taas/images/share_ena.png";
    }

    public String getShareDepressedIconPath() {
        return "/ssa/taas/images/share_dwn.png";
    }

    public String getShareHoverIconPath() {
        return "/ssa/taas/images/share_ovr.png";
    }

    public String getShareDisabledIconPath() {
        return "/ssa/taas/images/share_dis.png";
    }

    /**
     * Image for the unshare button in its enabled state; the next three getters give the
     * depressed, hover and disabled images.
     */
    public String getUnshareIconPath() {
        return "/ssa/taas/images/unshare_ena.png";
    }

    public String getUnshareDepressedIconPath() {
        return "/ssa/taas/images/unshare_dwn.png";
    }

    public String getUnshareHoverIconPath() {
        return "/ssa/taas/images/unshare_ovr.png";
    }

    public String getUnshareDisabledIconPath() {
        return "/ssa/taas/images/unshare_dis.png";
    }

    /**
     * Image for the refresh button, whose action is refreshInstance.
     */
    public String getRefreshIconPath() {
        return "/ssa/taas/images/refresh_ena.png";
    }
}
