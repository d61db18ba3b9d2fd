package oracle.sysman.si.discovery.ui;

import java.sql.Connection;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.task.SiDiscoveryTask;
import oracle.sysman.si.discovery.model.task.SiDiscoveryTaskResult;
import oracle.sysman.si.discovery.model.task.SiPromotionTask;
import oracle.sysman.si.discovery.ui.bean.SiDiscoveryTestConnectionBean;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryConnectionHelper;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;

/**
 * Common discovery bean stuff shared for Engineered Systems, like
 * SuperCluster
 */
public abstract class SiAbstractSystemDiscoveryBean {
    /**
     * The logger instance
     */
    private static final Logger logger = Logger.getLogger(SiAbstractSystemDiscoveryBean.class);

    /**
     * The discovery task
     */
    private final SiDiscoveryTask   discoveryTask;

    /**
     * The promotion task
     */
    private final SiPromotionTask   promotionTask;

    /**
     * The discovery bean test connection flow class
     */
    private final SiDiscoveryTestConnectionBean testConnectionBean = new SiDiscoveryTestConnectionBean();

    /**
     * Validator for the hosts of the discovered targets, created on first use
     */
    private SiDiscoveryHostAlertValidator hostAlertValidator = null;

    /**
     * Discovery Task result, which contains targets and messages
     */
    private SiDiscoveryTaskResult     discResult;

    /**
     * Set when the promotion finished without error messages
     */
    private boolean promotionDone = false;

    /**
     * Whether the components step is done
     */
    private boolean compsDone = false;

    /**
     * Whether the target discovery is done
     */
    private boolean discoveryDone = false;

    // ===========================================================================
    // =========================== Constructor
    // ===========================================================================

    /**
     * Class constructor, bean will be used for one discovery
     */
    public SiAbstractSystemDiscoveryBean(SiDiscoveryTask discoveryTask, SiPromotionTask promotionTask) {
        this.discoveryTask = discoveryTask;
        this.promotionTask = promotionTask;
    }

    // ===========================================================================
    // =========================== Methods to be provided by the subclasses
    // ===========================================================================

    /**
     * Get the message keys coming from the system components (like SuperCluster)
     */
    protected abstract String getDiscoveryUiMsg();

    /**
     * Return the type of the system target
     */
    protected abstract String getSystemTargetType();

    // ===========================================================================
    // =========================== Main target discovery tasks
    // ===========================================================================
    public void initDiscovery(ClientEvent event) {
        // The discovery runs only when there is no result yet, so a page refresh does not repeat
        // it; doRediscovery clears the result to force a new run.
        if (discResult == null) {
            launchDiscoveryTask();
        }
    }

    /**
     * Real discovery Task
     */
    public void discoveryTask() {
        // The finally block resets the stored progress handler value to 0 even when the discovery
        // throws, so the progress dialog is not left in the indeterminate state (-1).
        try {
            // The result is checked again here because the task runs through the progress handler,
            // and a result set meanwhile must not be overwritten.
            if (discResult == null) {
                discResult = doDiscoveryInternal();
            }
        } finally {
            ProgressHandler ph = getStoredProgressHandler();
            if (ph != null) {
                ph.setValue(0L);
            }
        }
    }

    /**
     * Task to run target discovery for this kind of appliance (SuperCluster, ZFS etc)
     * Implement this method separately in each implementation
     */
    public abstract SiDiscoveryTaskResult doDiscoveryInternal();

    /**
     * Clear the last discovery, so that the discovery runs again.
     */
    public void doRediscovery(ActionEvent event) {
        //clear current discovery
        discResult = null;
    }

    /**
     * Previous events will clear the discovery result, so this one will be the
     * real one
     */
    private void launchDiscoveryTask() {
        // Each launch uses a new progress handler; the task methods later read it back through
        // getStoredProgressHandler, which can return null, so they check for that.
        ProgressHandler ph = getNewProgressHandler();
        // Set the discovery task
        ph.setMethod("#{pageFlowScope.discoveryBean.discoveryTask}");
        // Both the value and the maximum are set to -1 for an indeterminate bar; the task body
        // sets the value back to 0 when it ends.
        ph.setValue(-1); // indeterminate progress
        ph.setMaximum(-1); // indeterminate progress
        // Prepare the task name, title and messages
        String headerString = this.getMessage("DISC_TASK_TITLE");
        ph.setTaskName(headerString);
        // Launch the task now
        ph.launchProgress();
    }

    // ===========================================================================
    // ================================ Component test connection action, before start promotion
    // ===========================================================================

    /**
     * After discovery and information shown, launch the test connections of the
     * discovered compnents.
     */
    public void doTestConnection(ActionEvent event) {
        // Launch a test connection task
        launchTestConnectionTask();
    }

    private void launchTestConnectionTask() {
        ProgressHandler ph = getNewProgressHandler();
        //set the test connection task, run by the progress handler
        ph.setMethod("#{pageFlowScope.discoveryBean.testConnectionTask}");
        ph.setValue(-1); // indeterminate progress
        ph.setMaximum(-1); // indeterminate progress
        // Prepare the task name, title and messages
        String headerString = this.getMessage("TEST_CONNECTION_TASK_TITLE");
        ph.setTaskName(headerString);
        // All progress texts are shown, because the dialog lists every host and component message
        // at once.
        ph.setDisplayAllProgressTexts(true);

        ph.launchProgress();
    }

    /**
     * Host checks run before the component tests so that their messages can be merged into the
     * single list shown on the dialog.
     */
    public void testConnectionTask() {
        try {
            // now do the hosts
            DiscoveredTargetMessageList hostMsgs = getHostAlertValidator().testHosts();

            //main component targets
            boolean testConnectionPassed = testConnectionTaskInternal(hostMsgs);
            // The callback runs only when no exception escapes; the finally block still resets the
            // progress value.
            testConnectionTaskCallback(testConnectionPassed);
        } finally {
            ProgressHandler ph = getStoredProgressHandler();
            if (ph != null) {
                ph.setValue(0L);
            }
        }
    }

    /**
     * This hook does nothing here; subclasses can override it to react to the test result, for
     * example by pressing a button.
     */
    protected void testConnectionTaskCallback(boolean testConnectionPassed) {
        //to override
    }

    /**
     * Run the test connection for each component and report the messages on the
     * progress handler
     */
    private boolean testConnectionTaskInternal(DiscoveredTargetMessageList otherMessages) {
        // The result stays true when there is no progress handler and no exception, because the
        // status check is done only inside the handler block.
        boolean testConnectionPassed = true;
        ProgressHandler ph = getStoredProgressHandler();
        /*
         * Create a new message list from the main connection test and the
         * component test.
         */
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        try {
            DiscoveredTargetList targets = getTargets();
            //delete previouys messages on targets
            targets.clearAllMessages();
            targets.clearAllLastPromotionStates();

            SiDiscoveryConnectionHelper connHelper = new SiDiscoveryConnectionHelper();
            //do test connection for all targets
            DiscoveredTargetMessageList tcmsgs = connHelper.doTestConnection(targets, true);
            msgs.add(tcmsgs);
            msgs.add(otherMessages); // host messages
            //now write all messages on the progress handler
            if (ph != null) {
                String smsgs = msgs.getMessagesAsString(SiDiscoveryMsgUtil.getLocale());
                ph.setCurrentMessage(SiDiscoveryMsgUtil.formatForProgressHandlerDialog(smsgs));

                // Only ERROR messages fail the test; warnings still give COMPLETED.
                if (msgs.isAnyMessageError()) {
                    ph.setStatus(ProgressHandler.Status.FAILED);
                    testConnectionPassed = false;
                } else {
                    ph.setStatus(ProgressHandler.Status.COMPLETED);
                    testConnectionPassed = true;
                }
            }
        } catch (Exception ex) {
            // Any exception becomes one ERROR message added to what was gathered so far, so the
            // dialog shows the partial results plus the failure.
            msgs.add(this.getDiscoveryUiMsg(), MessageType.ERROR, "CONN_TEST_TASK_FAILED", new Object[] {
                    ex.getMessage()
            });
            String smsgs = msgs.getMessagesAsString(SiDiscoveryMsgUtil.getLocale());
            if (ph != null) {
                ph.setCurrentMessage(SiDiscoveryMsgUtil.formatForProgressHandlerDialog(smsgs));
                ph.setStatus(ProgressHandler.Status.FAILED);
            }
            logger.log(Level.WARNING, "SuperCluster targets connection test failed failed", ex);
            testConnectionPassed = false;
        }

        return testConnectionPassed;
    }

    // ===========================================================================
    // ================================ Component promotion action
    // ===========================================================================
    public void doPromote(ActionEvent event) {
        // prePromotionTask is a subclass hook; when it returns false, no progress handler is
        // created and nothing is promoted.
        if (prePromotionTask()) {
            launchPromotionTask();
        }
    }

    /**
     * Method to do any pre promotion operations. Subclasses should return the
     * success/failure of the checks
     *
     * @return true to proceed with promotion, false to not proceed with
     *         promoption
     */
    protected boolean prePromotionTask() {
        return true;
    }

    /**
     * Launch the promotion task with a new progress handler
     */
    private void launchPromotionTask() {
        ProgressHandler ph = getNewProgressHandler();
        // The expression must resolve to the public promotionTask method of the page flow bean
        // "discoveryBean".
        ph.setMethod("#{pageFlowScope.discoveryBean.promotionTask}");
        ph.setValue(-1); // indeterminate progress
        ph.setMaximum(-1); // indeterminate progress
        // Prepare the task name, title and messages
        String headerString = this.getMessage("PROM_TASK_TITLE");
        ph.setTaskName(headerString);
        ph.setDisplayAllProgressTexts(true);

        ph.launchProgress();
    }

    public void promotionTask() {
        try {
            promotionTaskInternal();
        } finally {
            ProgressHandler ph = getStoredProgressHandler();
            if (ph != null) {
                ph.setValue(0L);
            }
        }
    }

    /**
     * Promote the targets to Repository
     */
    private void promotionTaskInternal() {
        // When there is no discovery result this is an empty list, not null, so promote receives
        // an empty list.
        DiscoveredTargetList targets = getTargets();
        ProgressHandler ph = getStoredProgressHandler();

        //create a new list for messages
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        try {
            //use current connection
            Connection conn = EMSecurityContext.getConnection();
            //do promotion, will fill the messages
            promotionTask.promote(targets, conn, msgs);
            String smsgs = msgs.getMessagesAsString(SiDiscoveryMsgUtil.getLocale());
            if (ph != null) {
                ph.setCurrentMessage(SiDiscoveryMsgUtil.formatForProgressHandlerDialog(smsgs));
                if (msgs.isAnyMessageError()) {
                    ph.setStatus(ProgressHandler.Status.FAILED);
                } else {
                    //just completed, even with warning
                    ph.setStatus(ProgressHandler.Status.COMPLETED);
                }
            }
        } catch (Exception ex) {
            //promotion failed
            msgs.add(this.getDiscoveryUiMsg(), MessageType.ERROR, "PROM_TASK_FAILED", new Object[] {
                    ex.getMessage()
            });
            String smsgs = msgs.getMessagesAsString(SiDiscoveryMsgUtil.getLocale());
            if (ph != null) {
                ph.setCurrentMessage(SiDiscoveryMsgUtil.formatForProgressHandlerDialog(smsgs));
                ph.setStatus(ProgressHandler.Status.FAILED);
            }
            logger.log(Level.WARNING, "SuperCluster target promotion failed", ex);
        }
        // This is set after both the normal path and the catch path; an exception always adds an
        // ERROR message, so promotionDone is false in that case.
        promotionDone = !msgs.isAnyMessageError();
    }

    // Processor run before we continue. Take care, if it success or not, just clear all targets messages and keep on
    public void processTrainListener(boolean componentValidationInvoked) {
        // The train listener ignores the validation outcome. It always clears the messages and
        // syncs the rack selection with the selection of the associated targets.
        DiscoveredTargetList ltargets = getTargets();
        if (ltargets != null) {
            //when one component check, the target from model will be clear
            ltargets.clearAllMessages();
            ltargets.getRackModel().updateRackSelectionByAssociatesSelection();
        }
    }

    // ===========================================================================
    // ================================ Getters and Setters
    // ===========================================================================

    public boolean isCompsDone() {
        return compsDone;
    }

    public boolean isDiscoveryDone() {
        return discoveryDone;
    }

    // ===========================================================================
    // ================================ PRotected utilities
    // ===========================================================================

    protected static void pressButton(String buttonId) {
        // This must run during a JSF request; the queued event runs on the button found by that
        // id. The id is resolved relative to the view root.
        FacesContext facesContext = FacesContext.getCurrentInstance();
        UIViewRoot root = facesContext.getViewRoot();
        UIComponent button = root.findComponent(buttonId);
        ActionEvent actionEvent = new ActionEvent(button);
        actionEvent.queue();
    }

    /**
     * Get the message based on the key, using the resource bundle
     */
    protected String getMessage(String messageKey, Object... arguments) {
        return SiDiscoveryMsgUtil.getMessage(this.getDiscoveryUiMsg(), messageKey, arguments);
    }

    protected ProgressHandler getStoredProgressHandler() {
        return ProgressHandler.getStoredProgressHandler();
    }

    /**
     * Bean getters and setters
     *
     * @return return discovery result SuperCluster internal target
     */
    public SiDiscoveryTaskResult getResult() {
        return discResult;
    }

    /**
     * Return model targets
     */
    public DiscoveredTargetList getTargets() {
        SiDiscoveryTaskResult lDiscResult = getResult();
        // An empty list is returned instead of null, so callers can iterate without a null check.
        return lDiscResult == null ? DiscoveredTargetList.getEmptyInstance() : lDiscResult.getTargets();
    }

    /**
     * Prereqs target messages
     */
    public DiscoveredTargetMessageList getPrereqs() {
        SiDiscoveryTaskResult lDiscResult = getResult();
        // The null check is on the local copy but the value is read from the field; both refer to
        // the same result unless it changes in between.
        return lDiscResult == null ? DiscoveredTargetMessageList.getEmptyInstance() : discResult.getMessages();
    }

    /**
     * Return the main target
     */
    public DiscoveredTarget getSystemTarget() {
        DiscoveredTargetList ltargets = getTargets();
        return ltargets == null ? null : ltargets.getFirstByType(this.getSystemTargetType());
    }

    /**
     * Return the bean responsale for controling discovery test connection
     */
    public SiDiscoveryTestConnectionBean getTestConnectionBean() {
        return this.testConnectionBean;
    }

    /**
     * Return true if there is a discovery result and none of its prereqs
     * messages is above NOTIFICATION severity.
     */
    public boolean getPrerequisitesSuccess() {
        // Severities up to NOTIFICATION are allowed; any message above NOTIFICATION means the
        // prerequisites failed.
        return discResult != null && !discResult.getMessages().isAnyMessageWithSeverityAbove(MessageType.NOTIFICATION, true);
    }

    public boolean getPromotionDone() {
        return promotionDone;
    }

    /**
     * re Select the monitoring Agents for all targets
     *
     * @param event
     */
    public void resetMonitoringAgents(ActionEvent event) {
        // Without a discovery result there are no targets, so there is nothing to reset.
        if (discResult != null) {
            setDefaultAgents(discResult.getTargets(), true);
        }
    }

    /**
     * Set or reset agents that monitor the targets
     *
     * @param targets
     * @param reset
     */
    protected abstract void setDefaultAgents(DiscoveredTargetList targets, boolean reset);

    // ===========================================================================
    // =========================== UTIL methods
    // ===========================================================================

    /**
     * Create a new Progress handler
     */
    public ProgressHandler getNewProgressHandler() {
        return new ProgressHandler();
    }

    /**
     * @return the hostAlertValidator
     */
    public final SiDiscoveryHostAlertValidator getHostAlertValidator() {
        // The validator is created lazily and receives this bean, so it is built only after the
        // subclass constructor has completed.
        if (hostAlertValidator == null) {
            hostAlertValidator = new SiDiscoveryHostAlertValidator(this);
        }
        return this.hostAlertValidator;
    }

    protected final SiDiscoveryTask getDiscoveryTask() {
        return discoveryTask;
    }

    protected final SiPromotionTask getPromotionTask() {
        return promotionTask;
    }

    protected final void setDiscResult(SiDiscoveryTaskResult discResult) {
        this.discResult = discResult;
    }

    protected final void setPromotionDone(boolean promotionDone) {
        this.promotionDone = promotionDone;
    }

    protected final void setCompsDone(boolean compsDone) {
        this.compsDone = compsDone;
    }

    protected final void setDiscoveryDone(boolean discoveryDone) {
        this.discoveryDone = discoveryDone;
    }

}
