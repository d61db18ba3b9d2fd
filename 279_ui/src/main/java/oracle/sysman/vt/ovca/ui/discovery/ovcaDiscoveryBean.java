/*
 * Drives the discovery wizard in four parts: it reads the agent chosen on the input page, runs
 * discovery in a progress dialog, caches the result, and later runs promotion of the targets in a
 * second dialog. Each launch method builds a ProgressHandler that calls back discoveryTask or
 * promotionTask through a page-flow expression, and those callbacks fetch the stored handler to
 * report message and status. discResult is the shared state. It makes discovery run once until it
 * is cleared by rediscovery or by leaving the input step, and it feeds the target, prerequisite
 * and credential checks used by train navigation.
 */
package oracle.sysman.vt.ovca.ui.discovery;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.application.FacesMessage.Severity;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler.Status;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.vt.ovca.model.discovery.impl.ovcaExaDiscoveryTask;
import oracle.sysman.vt.ovca.model.discovery.impl.ovcaPromotionDefaultTask;
import oracle.sysman.vt.ovca.model.discovery.ovcaDiscoveryTask;
import oracle.sysman.vt.ovca.model.discovery.ovcaDiscoveryTaskParameters;
import oracle.sysman.vt.ovca.model.discovery.ovcaDiscoveryTaskResult;
import oracle.sysman.vt.ovca.model.discovery.ovcaPromotionTask;
import oracle.sysman.vt.ovca.model.target.DiscoveredTarget;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetCredentialsSets;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetList;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetListRackModel;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessage;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessageList;

public class ovcaDiscoveryBean
{
    private static final Logger logger = Logger.getLogger(ovcaDiscoveryBean.class);
    /**
     * Both tasks are injected through the four-argument constructor; the no-argument constructor
     * supplies the default implementations.
     */
    private final ovcaDiscoveryTask discoveryTask;
    private final ovcaPromotionTask promotionTask;

    private ovcaDiscoveryTargetInputBean discMgtNode;
    private ovcaDiscoveryAgentInputBean discAgent;
    /**
     * Created here rather than injected, so each discovery bean has its own edit bean.
     */
    private final ovcaDiscoveryEditBean editBean = new ovcaDiscoveryEditBean();

    /**
     * Null means discovery has not run or was reset. Both initDiscovery and discoveryTask test for
     * null, so discovery runs at most once between resets, and a failed run also caches its error
     * result.
     */
    private ovcaDiscoveryTaskResult discResult;
    /**
     * Both flags are set only at the end of promotionTaskInternal; promotionDone is true when no
     * error message was collected.
     */
    private boolean showPromotionStatus = false;
    private boolean promotionDone = false;

    public ovcaDiscoveryBean()
    {
        // Default wiring passes the string MgtCreds and the agent target type to the
        // management-node input bean, and uses ovcaExaDiscoveryTask and ovcaPromotionDefaultTask.
        this(new ovcaDiscoveryAgentInputBean(),
                new ovcaDiscoveryTargetInputBean("MgtCreds",
                        ovcaDiscoveryConstants.AGENT_TARGET_TYPE), new ovcaExaDiscoveryTask(),
                new ovcaPromotionDefaultTask());
    }

    public ovcaDiscoveryBean(final ovcaDiscoveryAgentInputBean discAgent,
            final ovcaDiscoveryTargetInputBean discMgtNode,
            final ovcaDiscoveryTask discoveryTask,
            final ovcaPromotionTask promotionTask)
    {
        this.discAgent = discAgent;
        this.discMgtNode = discMgtNode;
        this.discoveryTask = discoveryTask;
        this.promotionTask = promotionTask;
    }

    /**
     * Launches the discovery dialog only when no result is cached, so a repeated client event does
     * not start a new discovery.
     */
    public void initDiscovery(ClientEvent ev)
    {
        if (discResult == null)
        {
            launchDiscoveryTask();
        }
    }

    /**
     * Called back by the progress dialog through the expression set in launchDiscoveryTask.
     */
    public void discoveryTask()
    {
        try
        {
            if (discResult == null)
            {
                discResult = doDiscoveryInternal();
            }
        }
        finally
        {
            // Runs on success, failure or skip, so the stored handler's value always ends at 0
            // after this callback.
            ProgressHandler ph = getStoredProgressHandler();
            if (ph != null)
            {
                ph.setValue(0);
            }
        }
    }

    /**
     * Exceptions from building the parameters or running the task are caught and turned into a
     * result with null targets and one localized error message.
     */
    public ovcaDiscoveryTaskResult doDiscoveryInternal()
    {
        ProgressHandler ph = getStoredProgressHandler();
        ovcaDiscoveryTaskResult result = null;
        try
        {
            ovcaDiscoveryTaskParameters params = setupDiscoveryParameters();
            result = discoveryTask.discover(params);

            if (result != null)
            {
                DiscoveredTargetList targets = result.getTargets();
                // Orders targets by TARGET_TYPE_SORT_PRIORITY, so the system comes first, then
                // racks, then nodes and switches.
                targets.setTypeSortPriorities(ovcaDiscoveryConstants.TARGET_TYPE_SORT_PRIORITY);
                DiscoveredTargetMessageList msgs = result.getMessages();
                // When the task reported no messages, success notifications are created: one
                // naming the system, one per rack and one with the target count. For example, two
                // racks give four messages.
                if (msgs.getMessages().isEmpty())
                {
                    // create some generic audit messages
                    DiscoveredTargetListRackModel rackModel = targets.getRackModel();
                    msgs.add(ovcaDiscoveryConstants.OVCA_UI_MSG, MessageType.NOTIFICATION, "DISC_EXEC_SUCCEEDED_SYSTEM", new Object[] { targets.getFirstByType(ovcaDiscoveryConstants.OVCA_TARGET_TYPE).getTargetName() });
                    for (String rackName : rackModel.getRackNames())
                    {
                        msgs.add(ovcaDiscoveryConstants.OVCA_UI_MSG, MessageType.NOTIFICATION, "DISC_EXEC_SUCCEEDED_RACK", new Object[] { rackName });
                    }
                    msgs.add(ovcaDiscoveryConstants.OVCA_UI_MSG, MessageType.NOTIFICATION, "DISC_EXEC_SUCCEEDED_TARGETS", new Object[] { targets.getCount() });
                }

            }
            if (ph != null)
            {
                // The number of discovered targets is formatted into the completion text shown in
                // the dialog.
                ph.setCurrentMessage(getMessage("DISC_SUCCCES_DISCOVERY_COMPLETED", result.getTargets().getAll().size()));
                ph.setStatus(Status.COMPLETED);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            DiscoveredTargetMessage msg = null;
            String smsg = ex.getMessage();
            // The no-targets case is recognised by an exact match of the raw exception message
            // with ERR_NO_TARGETS; any other message is wrapped in the generic error text.
            if (ovcaDiscoveryConstants.ERR_NO_TARGETS.equals(smsg))
            {
                msg = DiscoveredTargetMessage.getInstance(null, MessageType.ERROR, getMessage("DISC_EXEC_ERR_NO_RESULT"));
            }
            else
            {
                msg = DiscoveredTargetMessage.getInstance(null, MessageType.ERROR, getMessage("DISC_EXEC_ERR_GENERIC", ex.getMessage()));
            }
            if (ph != null)
            {
                // The progress dialog gets the raw exception text.
                ph.setCurrentMessage(smsg);
                ph.setStatus(Status.FAILED);
            }

            // The localized msg built above, not the raw exception text, is what goes into the
            // result.
            result = new ovcaDiscoveryTaskResult(null, msg);
        }
        return result;
    }

    /**
     * Builds the request from the current security context, the fixed plugin id, category and
     * timeout, and the EMD URL from the agent input bean, which is passed on without checking.
     */
    private ovcaDiscoveryTaskParameters setupDiscoveryParameters()
            throws EMCredentialException
    {
        ovcaDiscoveryTaskParameters params = new ovcaDiscoveryTaskParameters();
        params.setSecurityContext(EMSecurityContext.getSecurityContext());
        params.setPluginId(ovcaDiscoveryConstants.DISCOVERY_PLUGIN_ID);
        DiscoveryCategory category = new DiscoveryCategory(ovcaDiscoveryConstants.DISCOVERY_CATEGORY);
        String agentEmdUrl = discAgent.getAgentEmdUrl();
        params.setEmdUrl(agentEmdUrl);
        params.setDiscoveryCategory(category);
        params.setPushDiscContent(true);
        params.setTimeout(ovcaDiscoveryConstants.DISCOVERY_DEFAULT_TIMEOUT);
        return params;
    }

    /**
     * Only clears the cache; the next initDiscovery call then launches discovery again.
     */
    public void doRediscovery(ActionEvent ev)
    {
        discResult = null;
    }

    private void launchDiscoveryTask()
    {
        ProgressHandler ph = getNewProgressHandler();
        // The expression resolves this bean as discoveryBean in page-flow scope, which is how the
        // dialog reaches discoveryTask.
        ph.setMethod("#{pageFlowScope.discoveryBean.discoveryTask}");
        ph.setValue(-1);
        ph.setMaximum(-1);
        String headerString = getMessage("DISC_TASK_TITLE");
        ph.setTaskName(headerString);
        ph.launchProgress();
    }

    public void doPromote(ActionEvent ev)
    {
        launchPromotionTask();
    }

    private void launchPromotionTask()
    {
        ProgressHandler ph = getNewProgressHandler();
        ph.setMethod("#{pageFlowScope.discoveryBean.promotionTask}");
        ph.setValue(-1);
        ph.setMaximum(-1);
        String headerString = getMessage("PROM_TASK_TITLE");
        ph.setTaskName(headerString);
        // Unlike the discovery dialog, this one displays all progress texts.
        ph.setDisplayAllProgressTexts(true);
        ph.launchProgress();
    }

    /**
     * Called back through the expression set in launchPromotionTask; the finally block resets the
     * handler value to 0 on every path.
     */
    public void promotionTask()
    {
        try
        {
            promotionTaskInternal();
        }
        finally
        {
            ProgressHandler ph = getStoredProgressHandler();
            if (ph != null)
            {
                ph.setValue(0);
            }
        }
    }

    /**
     * Promotes the current target list, which is an empty list if discovery never ran, over the
     * security context's connection and collects messages into msgs. The status is FAILED if any
     * collected message is an error, even when no exception was thrown.
     */
    private void promotionTaskInternal()
    {
        DiscoveredTargetList targets = getTargets();
        ProgressHandler ph = getStoredProgressHandler();
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        try
        {
            Connection conn = EMSecurityContext.getConnection();
            promotionTask.promote(targets, conn, true, msgs);
            String smsgs = msgs.getMessagesAsString(ovcaDiscoveryMsgUtil.getLocale());
            if (ph != null)
            {
                ph.setCurrentMessage(smsgs);
                if (msgs.isAnyMessageError())
                {
                    ph.setStatus(Status.FAILED);
                }
                else
                {
                    ph.setStatus(Status.COMPLETED);
                }
            }
        }
        catch (Exception ex)
        {
            // Adds a PROM_TASK_FAILED error to the messages already collected, so promotionDone
            // below ends up false.
            msgs.add(ovcaDiscoveryConstants.OVCA_UI_MSG, MessageType.ERROR, "PROM_TASK_FAILED", new Object[] { ex.getMessage() });
            String smsgs = msgs.getMessagesAsString(ovcaDiscoveryMsgUtil.getLocale());
            if (ph != null)
            {
                ph.setCurrentMessage(smsgs);
                ph.setStatus(Status.FAILED);
            }
            logger.log(Level.WARNING, "ovca target promotion failed", ex);
        }
        // Computed after both paths, so it reflects errors reported by the task as well as the
        // exception; the status panel is shown either way.
        promotionDone = !msgs.isAnyMessageError();
        showPromotionStatus = true;
    }

    // train navigation
    public String doNext(ovcaDiscoveryTrainBean.TrainSteps currentStep)
    {
        // Returns _stay to keep the user on the current step and _continue otherwise.
        switch (currentStep)
        {
        case INPUT:
            // Leaving the input step drops any cached result, so discovery runs again with the
            // possibly changed agent.
            discResult = null;
            break;
        case PREREQ:
            // With no result yet, the prerequisite step lets the user continue.
            if (discResult != null)
            {
                DiscoveredTargetMessageList messages = discResult.getMessages();
                if (messages.isAnyMessageError())
                {
                    ovcaUiUtil.addLocalizedMessage(FacesMessage.SEVERITY_ERROR, "DISC_PREREQ_ERRORS");
                    return "_stay";
                }
            }
            break;
        case CREDS:
            // Credentials are checked only once a result exists.
            if ((discResult != null) && !getIsCredentialsFormValid())
            {
                ovcaUiUtil.addLocalizedMessage(FacesMessage.SEVERITY_ERROR, "CREDS_ERRORS");
                return "_stay";
            }
            break;
        default:
            // nothing to do
        }
        return "_continue";
    }

    public String validateInputForm()
    {
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

        // A null or blank EMD URL is the only error checked here; for example, "  " trims to empty
        // and fails.
        if ((discAgent.getAgentEmdUrl() == null) || discAgent.getAgentEmdUrl().trim().isEmpty())
        {
            msgs.add(ovcaDiscoveryConstants.OVCA_UI_MSG, MessageType.ERROR, "DISC_AGET_EMDURL_REQ");
        }

        ovcaDiscoveryMsgUtil.addMessages(getMessage("DISC_INPUT_VALIDATION_FAILED"), msgs);
        // The outcome depends only on whether an error message was added.
        return (msgs.isAnyMessageError()) ? ovcaDiscoveryConstants.NAV_OUTCOME_FAILURE
                : ovcaDiscoveryConstants.NAV_OUTCOME_SUCCESS;
    }

    /**
     * Only selected, unmanaged targets are checked. The first one with invalid credentials makes
     * the form invalid, and an empty selection counts as valid.
     */
    public boolean getIsCredentialsFormValid()
    {
        DiscoveredTargetList targets = getTargets();
        for (DiscoveredTarget target : targets.getSelected())
        {
            if (!target.isManaged())
            {
                DiscoveredTargetCredentialsSets creds = target.getCredentials();
                if (!creds.isCredentialsValid())
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * MessageFormat is applied only when arguments are given, so a key used without arguments
     * keeps any braces or quotes literally.
     */
    private String getMessage(final String messageKey,
                              final Object... arguments)
    {
        String lMsg = ovcaUiUtil.getResourceString(messageKey);
        if ((arguments != null) && (arguments.length > 0))
        {
            lMsg = MessageFormat.format(lMsg, arguments);
        }
        return lMsg;
    }

    /**
     * Protected, so a subclass can change how handlers are obtained.
     */
    protected ProgressHandler getStoredProgressHandler()
    {
        return ProgressHandler.getStoredProgressHandler();
    }

    protected ProgressHandler getNewProgressHandler()
    {
        return new ProgressHandler();
    }

    protected void addPopupMessage(Severity severity, String message,
                                   Object... arguments)
    {
        ovcaUiUtil.addLocalizedMessage(severity, message, arguments);
    }

    // getters, setters
    public ovcaDiscoveryTaskResult getResult()
    {
        return discResult;
    }

    /**
     * Without a result, returns the shared empty list instance rather than null.
     */
    public DiscoveredTargetList getTargets()
    {
        ovcaDiscoveryTaskResult lDiscResult = getResult();
        return (lDiscResult == null) ? DiscoveredTargetList.getEmptyInstance()
                : lDiscResult.getTargets();
    }

    public DiscoveredTargetMessageList getPrereqs()
    {
        ovcaDiscoveryTaskResult lDiscResult = getResult();
        return (lDiscResult == null) ? DiscoveredTargetMessageList.getEmptyInstance()
                : discResult.getMessages();
    }

    public ovcaDiscoveryTargetInputBean getDiscMgtNode()
    {
        return discMgtNode;
    }

    public ovcaDiscoveryAgentInputBean getDiscAgent()
    {
        return discAgent;
    }

    public ovcaDiscoveryEditBean getEditBean()
    {
        return editBean;
    }

    public Map<String, String> getFolderName()
    {
        return TargetDysplayNameDynMap.INSTANCE;
    }

    /**
     * True only after discovery produced a result with no error messages.
     */
    public boolean getPrerequisitesSuccess()
    {
        return discResult != null
                && !discResult.getMessages().isAnyMessageError();
    }

    public boolean getPromotionDone()
    {
        return promotionDone;
    }

    public String doNavigateToSystemHome()
    {
        // Navigates only when a system target was discovered and is already managed; otherwise
        // returns the cancel outcome.
        DiscoveredTarget system = getTargets().getFirstByType(ovcaDiscoveryConstants.OVCA_TARGET_TYPE);
        if (system != null && system.isManaged())
        {
            // The system's parent target type is passed as the type of the home page.
            navigateToTargetHome(system.getTargetName(), system.getParentTargetType());
            return "go_target-home";
        }
        else
        {
            return "cancel";
        }
    }

    /**
     * Puts the target type, name and home activity into the inter-page message bean for the
     * target-home navigation to read.
     */
    public static void navigateToTargetHome(String targetName, String targetType)
    {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        ipmBean.getParams().put("type", targetType);
        ipmBean.getParams().put("target", targetName);
        ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
    }

    public boolean isShowPromotionStatus()
    {
        return showPromotionStatus;
    }

    // dynamic HashMap for to map target type values as displayed in discovery
    // result table.
    // resource bundle is used for the actual output label
    private static class TargetDysplayNameDynMap extends HashMap<String, String>
    {
        /**
         * Single shared instance exposed through getFolderName. Its get ignores stored entries and
         * computes a label from the key.
         */
        public static final TargetDysplayNameDynMap INSTANCE = new TargetDysplayNameDynMap();

        @Override
        public String get(Object key)
        {
            // A String key that matches a known prefix or type becomes a folder key; otherwise the
            // type itself is used as the resource key. For example, a type starting with
            // oracle_si_pdu yields the TT_FOLDER_PDUS label, and both ZFS variants share one
            // folder. Non-String keys come back in their string form, and null becomes "null".
            if (key instanceof String)
            {
                String ttype = (String) key;
                String ftype;
                ftype = ttype;
                if (ttype.startsWith("oracle_si_pdu"))
                {
                    ftype = ovcaDiscoveryConstants.TT_FOLDER_PDUS;
                }
                else if (ttype.startsWith(ovcaDiscoveryConstants.SIZFS_STORAGE_SERVER_TARGET_TYPE + "_akcli"))
                {
                    ftype = ovcaDiscoveryConstants.TT_FOLDER_ZFS_STORAGE_SERVERS;
                }
                else if (ttype.startsWith(ovcaDiscoveryConstants.SIZFS_STORAGE_SERVER_TARGET_TYPE + "_websvc"))
                {
                    ftype = ovcaDiscoveryConstants.TT_FOLDER_ZFS_STORAGE_SERVERS;
                }
                else if (ttype.equals(ovcaDiscoveryConstants.COMPUTE_NODE_ILOM))
                {
                    ftype = ovcaDiscoveryConstants.TT_FOLDER_COMPUTE_NODES;
                }
                else if (ttype.equals(ovcaDiscoveryConstants.MANAGEMENT_NODE_ILOM))
                {
                    ftype = ovcaDiscoveryConstants.TT_FOLDER_MANAGEMENT;
                }
                else if (ttype.equals(ovcaDiscoveryConstants.OPUS_SWITCH_TYPE))
                {
                    ftype = ovcaDiscoveryConstants.TT_FOLDER_OPUS;
                }
                else if (ttype.equals(ovcaDiscoveryConstants.XSIGO_SWITCH_TYPE))
                {
                    ftype = ovcaDiscoveryConstants.TT_FOLDER_XSIGO;
                }
                else if ("oracle_si_switch_oracle_ib".equals(ttype))
                {
                    ftype = ovcaDiscoveryConstants.TT_FOLDER_IB_SWITCHES;
                }
                else if ("oracle_si_switch_cisco_ios".equals(ttype))
                {
                    ftype = ovcaDiscoveryConstants.TT_FOLDER_ETHERNET_SWITCHES;
                }
                else if ("oracle_si_rack".equals(ttype))
                {
                    ftype = ovcaDiscoveryConstants.TT_FOLDER_RACKS;
                }
                else if (ovcaDiscoveryConstants.OVCA_TARGET_TYPE.equals(ttype))
                {
                    ftype = ovcaDiscoveryConstants.TT_FOLDER_OVCA;
                }
                return ovcaUiUtil.getResourceString(ftype);
            }
            return String.valueOf(key);
        }
    }
}
