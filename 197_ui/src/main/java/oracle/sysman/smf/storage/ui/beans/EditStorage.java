/*
 * Backs an ADF page that registers or edits a storage hardware target: it holds the page's
 * component bindings, credential lists and a synchronize schedule, and on save it validates and
 * commits the record. Most reads come from the current row of StorageHardware1Iterator, and for
 * SMI-S also from the current row of SMISProviders1Iterator. doSave sets isSmis from the row's
 * protocol, runs validateStorage, validateStorageAgent and validateSyncSched in that order,
 * commits, submits or updates the synchronize job from syncSched, then navigates home. Credential
 * popups fill one of three credential segment beans, save it and preselect the new credential.
 */
package oracle.sysman.smf.storage.ui.beans;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.PhaseEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.jbo.Row;
import oracle.jbo.domain.Raw;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.job.procedure.lifecycle.ProcedureLifecycleManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.CredentialPermission;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.smf.smis.model.StorageManager;
import oracle.sysman.smf.storage.model.func.common.LookupManager;
import oracle.sysman.smf.storage.model.rb.NLSUtil;
import oracle.sysman.smf.storage.ui.common.CredentialUtil;
import oracle.sysman.smf.storage.ui.common.SMISUILogger;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Construction reads the current binding container, so the bean must be created while the page's
 * bindings, with a current StorageHardware1Iterator row, are in effect.
 */
public class EditStorage {
    /**
     * Cached host-type named credentials for the storage credential selector; filled in the
     * constructor and replaced after a new storage credential is registered.
     */
    private List<SelectItem> hostTypeCredNames;
    private RichSelectOneChoice storageCredNameSel;
    private List<SelectItem> agentCredTypes;
    private RichSelectOneChoice agentCredTypeSel;
    private List<SelectItem> agentCredNames;
    private RichSelectOneChoice agentCredNameSel;
    private RichCommandImageLink agentCredAddCil;
    private RichPanelLabelAndMessage storageCredField;
    /**
     * The three override flags are only stored and returned here; this class never reads them
     * itself.
     */
    private boolean storageOverrideCreds;
    private boolean agentOverrideCreds;
    private boolean smisOverrideCreds;
    /**
     * Sticky flag: once isProtocolSmis sees an EMC vendor it becomes true and stays true until the
     * setter changes it.
     */
    private boolean protocolSmis;
    /**
     * Cached once in the constructor from the CREATE_CREDENTIAL permission check.
     */
    private boolean createCredsAllowed;
    /**
     * Cached once in the constructor from the owner check on the row's StorageCredGuid; later
     * changes to that guid do not update it.
     */
    private boolean storageCredVisible;
    // Computed lazily in isAgentCredVisible()
    private Boolean agentCredVisible;
    /**
     * The agent host name input; its value feeds the credential popup, the credential lists and
     * the check in agentCredTypeChg.
     */
    private RichInputText agentTargetNameInp;
    private RichInputText agentTargetGuidInp;
    private RichTable agentTable;
    private RichSelectOneRadio protocolSel;
    /**
     * 1 when the row's protocol resolves to the SMI-S lookup name, 0 otherwise; doSave sets it
     * before any validation, and validateStorage and validateStorageAgent branch on it.
     */
    private int isSmis;
    // Agent credentials type support
    private static final String NAME_CRED_TYPE = "NAME_CRED_TYPE";
    /**
     * Values stored in agentCredTypeSel; getAgentCredNames compares the selector value against
     * them with equals.
     */
    private static final String PREF_CRED_TYPE = "PREF_CRED_TYPE";

    /**
     * Holds the last SQL text built by getStorageAgentFilter.
     */
    private String storageAgentFilter;
    private static final String SMIS_PROTOCOL = "SMI-S";
    private static final String EMC_VENDOR = "EMC";
    // Qualification to choose Linux x86_64 hosts
    private static final String STORAGE_AGENT_FILTER =
                "select tgt.target_guid " +
                " from gc$target tgt, gc$global_target_properties gtp" +
                " where tgt.target_type = 'host'" +
                "   and gtp.target_guid = tgt.target_guid" +
                "   and gtp.operating_system = 'Linux'" +
                "   and gtp.platform = 'x86_64'";

    /**
     * Three separate credential segment beans, one per popup, so storage, agent and SMI-S
     * registrations each keep their own entry state.
     */
    private EMCredsSegmentBean storageCredBean = EMCredentialObjectFactory.createCredsSegmentBean("storageCredInst");
    private EMCredsSegmentBean agentCredBean = EMCredentialObjectFactory.createCredsSegmentBean("agentCredInst");
    private EMCredsSegmentBean smisCredBean = EMCredentialObjectFactory.createCredsSegmentBean("smisCredInst");

    private Schedule syncSched;
    /**
     * validateSyncSched rejects a frequency code 2 schedule whose interval is below this value;
     * DEFAULT_INTERVAL_FREQUENCY is the interval used when no job exists or the existing one
     * cannot be read.
     */
    private static final int MIN_INTERVAL_FREQUENCY = 5;
    private static final int DEFAULT_INTERVAL_FREQUENCY = 180;
    /**
     * Added to the current time to give each newly submitted synchronize job its start date.
     */
    private static final int START_DELAY_SECONDS = 10;            // 10 Seconds from now

    private static Logger mLog = Logger.getLogger(EditStorage.class);

    /**
     * Both bundles are resolved once per bean using the execution context locale at construction.
     */
    private ResourceBundle msgBundle =
        ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg",
                                 EMExecutionContext.getExecutionContext().getLocale());
    private ResourceBundle sdkMsgBundle =
        ResourceBundle.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg",
                                 EMExecutionContext.getExecutionContext().getLocale());

    private RichSelectOneChoice smisCredNameSel;
    private RichPanelLabelAndMessage smisCredField;
    private RichInputText smisProviderURL;

    public EditStorage() {
        // initSyncSched runs first so syncSched is never null once the constructor returns, which
        // validateSyncSched and saveSyncJob rely on.
        initSyncSched();
        // Get Storage credential names here so that on launching cred popup
        // for updating or saving, we don't go to DB each time.
        hostTypeCredNames = getHostTypeCredNames();
        // Check if current user has permissions to CREATE_CREDENTIAL
        createCredsAllowed = validateCreateCreds();
        // Evaluated here only, so the visibility stays fixed for the life of the bean.
        storageCredVisible = isStorageCurrentUserCredOwner();
    }

    /**
     * Retrieve the binding container for the PageDef corresponding to the JSF page
     * being processed. Then lookup the DCIteratorBinding corresponding to the iterator
     * #{bindings.StorageHardware1Iterator}
     */
    private DCIteratorBinding getStorageHardwareIter() {
        // Both iterator getters look up the iterator by name on every call, so they always reflect
        // the page currently bound rather than a cached instance.
        BindingContext bc = BindingContext.getCurrent();
        DCBindingContainer dcb = (DCBindingContainer)bc.getCurrentBindingsEntry();
        return (DCIteratorBinding)dcb.findIteratorBinding("StorageHardware1Iterator");
    }

    /**
     * Retrieve the binding container for the PageDef corresponding to the JSF page
     * being processed. Then lookup the DCIteratorBinding corresponding to the iterator
     * #{bindings.SMISProviders1Iterator}
     */
    public DCIteratorBinding getSMISProvidersIterator() {
        BindingContext bc = BindingContext.getCurrent();
        DCBindingContainer dcb = (DCBindingContainer)bc.getCurrentBindingsEntry();
        return (DCIteratorBinding)dcb.findIteratorBinding("SMISProviders1Iterator");
    }

    private void initSyncSched() {
        // If a synchronize job is already submitted for this hardware then retrieve it
        // otherwise, create a new default synchronize schedule
        DCIteratorBinding iter = getStorageHardwareIter();
        // A null SynchronizeGuid means no synchronize job exists yet for this hardware, and the
        // default schedule is used.
        String submissionGuid = (String)iter.getCurrentRow().getAttribute("SynchronizeGuid");
        if (submissionGuid != null) {
            try {
                // make use of API to convert acquired GUID into configuration
                ProcedureManagerFactory fac =
                    ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection());
                // Loads the saved procedure configuration for the submission so the edit page can
                // show the schedule already in use.
                ProcedureConfiguration cfg = fac.getConfigurationManager().getConfiguration(submissionGuid);
                // rebuild the interval schedule when its interval is a multiple of 60
                Schedule t_syncSched = (Schedule)cfg.getSchedule();
                // Example: a fetched frequency code 2 schedule with interval 120 gives 120 % 60 ==
                // 0 and is rebuilt from code 2 and the fetched interval, start, end, days, months
                // and time zone; with interval 90 the fetched object is used as is.
                if ((t_syncSched.getFrequencyCode() == 2) && ((t_syncSched.getInterval()%60)==0)) {
                    syncSched = new Schedule(2, t_syncSched.getInterval(), t_syncSched.getStartTime(),
                                             t_syncSched.getEndTime(), t_syncSched.getDays(), t_syncSched.getMonths(),
                                             t_syncSched.getTimeZoneInfo());
                } else {
                    syncSched = t_syncSched;
                }
            } catch (Exception e) {
                mLog.severe(e.getMessage(), e);
                // Any failure reading the job, including a missing configuration, falls through to
                // the default schedule below instead of failing construction.
                syncSched = null;
            }
        }

        if (syncSched == null) {
            // fill with default interval schedule
            syncSched = new Schedule(2, DEFAULT_INTERVAL_FREQUENCY, null, null, null, null, null);
        }
    }

    /**
     * Popup fetch listener: prepares the storage credential bean before the registration dialog
     * shows; a failure is only logged, so the dialog still opens.
     */
    public void launchStorageCredReg(PopupFetchEvent popupFetchEvent) {
        try {
            CredentialUtil.initCredBean(this.storageCredBean, true, null);
        } catch (EMCredentialException e) {
            mLog.severe(e.getMessage(), e);
        }
    }

    /**
     * Dialog listener: on OK it saves the storage credential bean; on any other outcome nothing is
     * saved.
     */
    public void returnFromStorageCredReg(DialogEvent dialogEvent) {
        if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
            String credGuid = null;
            try {
                // credGuid stays null if saving fails, which skips the selector refresh below
                // after the error dialog is shown.
                credGuid = CredentialUtil.saveCredBean(this.storageCredBean);
            } catch (EMCredentialException e) {
                mLog.severe(e.getMessage(), e);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, e.getMessage());
            } catch (SQLException e) {
                mLog.severe(e.getMessage(), e);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, NLSUtil.getNLSedOraError(e.getMessage()));
            }

            if (credGuid != null) {
                // Refresh the credential list and pre select the newly registered
                // credential
                this.setHostTypeCredNames(fetchNamedCredentials());
                this.storageCredNameSel.setValue(credGuid);
                AdfUtil.addPartialTarget(this.storageCredNameSel);
                // Refresh the storage credential field as well
                AdfUtil.addPartialTarget(this.storageCredField);
            }
        }
    }

    /**
     * Passes the current agent host name, or null if none is entered, so the agent credential bean
     * is set up for that host.
     */
    public void launchAgentCredReg(PopupFetchEvent popupFetchEvent) {
        String targetName = null;
        if (this.agentTargetNameInp.getValue() != null) {
            targetName = this.agentTargetNameInp.getValue().toString();
        }
        try {
            CredentialUtil.initCredBean(this.agentCredBean, false, targetName);
        } catch (EMCredentialException e) {
            mLog.severe(e.getMessage(), e);
        }
    }

    /**
     * Same save flow as the storage dialog, but the agent credential list is not reloaded here;
     * getAgentCredNames rebuilds it when the selector is rendered again.
     */
    public void returnFromAgentCredReg(DialogEvent dialogEvent) {
        if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
            String credGuid = null;
            try {
                credGuid = CredentialUtil.saveCredBean(this.agentCredBean);
            } catch (EMCredentialException e) {
                mLog.severe(e.getMessage(), e);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, e.getMessage());
            } catch (SQLException e) {
                mLog.severe(e.getMessage(), e);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, NLSUtil.getNLSedOraError(e.getMessage()));
            }

            if (credGuid != null) {
                // Pre select the newly registered credential
                this.agentCredNameSel.setValue(credGuid);
                AdfUtil.addPartialTarget(this.agentCredNameSel);
            }
        }
    }

    /**
     * Prepare the Agent host target selector
     */
    public void prepareTargetSelector(ActionEvent event) {

        // Builds a fresh target selector configuration on every call and hands it to
        // TargetSelectorUtils; the result comes back through returnFromTargetSelector.
        TargetSelectorUIBean tgtSelUIBean = new TargetSelectorUIBean();

        // Set page header text
        tgtSelUIBean.setPageHeader(msgBundle.getString("STORAGE_AGENT"));
        tgtSelUIBean.setEmptySearchText(msgBundle.getString("AGENT_EMPTY_SEARCH_MSG"));
        // Set by default so basic search option is loaded
        tgtSelUIBean.setSimpleSearchFilters(1);
        // Single select
        tgtSelUIBean.setSingleSelect(true);

        // Define the columns to show in the table
        final List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
        columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME.getDisplayName(),
                                             TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME));
        columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE.getDisplayName(),
                                             TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE));
        columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS.getDisplayName(),
                                             TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));
        //Set columns
        tgtSelUIBean.setColumns(columns);

        // Set search filters for the bean
        final TargetSelectorSearchBean tgtSelSearchBean = new TargetSelectorSearchBean();

        //Only storage hardware agent is of host target type
        List<String> tgtTypes = new ArrayList<String>();
        tgtTypes.add("host");
        // Register the target type via search bean
        tgtSelSearchBean.setTargetTypes(tgtTypes);
        // Filter for the available target type(s)
        tgtSelSearchBean.setTargetTypesToChooseFrom(tgtTypes);
        // Hidden filter to exclude hosts already listed in the agent table
        List filters = new ArrayList();
        // getStorageAgentFilter reads every agent table row, so the table must have at least one
        // row when the selector is prepared.
        filters.add(new SQLTargetFilter(getStorageAgentFilter()));
        tgtSelSearchBean.setHiddenFilters(filters);

        // Register the search bean
        tgtSelUIBean.setSearchBean(tgtSelSearchBean);

        // Bootstrap Target Selector
        TargetSelectorUtils.setTargetSelectorParameters(tgtSelUIBean);
    }

    /**
     * Servicing a return event on launching Host Target Selector
     */
    public void returnFromTargetSelector(ReturnEvent re) {
        // The return value is the same TargetSelectorUIBean configuration, now carrying the user's
        // selection.
        TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
        //Update host name immediately after selection from table on return
        List selHost = bean.getSelectedTargets();
        if ((selHost != null) && (selHost.size() > 0)) {
            // Only the first selected target is used, which matches the single-select setup in
            // prepareTargetSelector.
            agentTargetNameInp.setValue(((TargetSelectorTarget)bean.getSelectedTargets().get(0)).getTargetName());
            AdfUtil.addPartialTarget(agentTargetNameInp);

            // Write it to column in the iterator too
            JUCtrlHierNodeBinding n =
                (JUCtrlHierNodeBinding)agentTable.getRowData();

            Row r = n.getRow();
            r.setAttribute("AgentTargetName", agentTargetNameInp.getValue().toString());
            // Also, update the host guid
            try {
                // The GUID string is turned into a Raw for the GUID input; if that conversion
                // throws, it is logged and the input keeps its earlier value, but it is still
                // refreshed.
                Raw agentGuid = new Raw(((TargetSelectorTarget)bean.getSelectedTargets().get(0)).getTargetGUID());
                agentTargetGuidInp.setValue(agentGuid);
            } catch (SQLException e) {
                mLog.severe(e.getMessage(), e);
            }
            AdfUtil.addPartialTarget(agentTargetGuidInp);

            // Reset Agent Credential since the host has changed
            agentCredNameSel.resetValue();
            AdfUtil.addPartialTarget(agentCredNameSel);
        }
    }

    private void testConnRemoteOp() {
        // Connection test is not implemented
    }

    /**
     * Action listener for the test button; it reads the hardware name only to put it into the
     * confirmation text.
     */
    public void testHardwareConn(ActionEvent actionEvent) {

        // Retrive the Hardware from the Iterator
        BindingContext bc = BindingContext.getCurrent();
        DCBindingContainer dcb = (DCBindingContainer)bc.getCurrentBindingsEntry();
        DCIteratorBinding iter = (DCIteratorBinding)dcb.findIteratorBinding("StorageHardware1Iterator");

        String hardwareName = (String)iter.getCurrentRow().getAttribute("StorageHardwareName");
        // Run test connect for proxy and storage hardware
        testConnRemoteOp();
        // Show the confirmation message
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, null,
                                  MessageFormat.format(msgBundle.getString("TEST_CONN_CONFIRM"), hardwareName));
    }

    public void setStorageCredNameSel(RichSelectOneChoice storageCredNameSel) {
        this.storageCredNameSel = storageCredNameSel;
    }

    public RichSelectOneChoice getStorageCredNameSel() {
        return storageCredNameSel;
    }

    public void setAgentCredTypeSel(RichSelectOneChoice agentCredTypeSel) {
        this.agentCredTypeSel = agentCredTypeSel;
    }

    public RichSelectOneChoice getAgentCredTypeSel() {
        return agentCredTypeSel;
    }

    public void setAgentCredNameSel(RichSelectOneChoice agentCredNameSel) {
        this.agentCredNameSel = agentCredNameSel;
    }

    public RichSelectOneChoice getAgentCredNameSel() {
        return agentCredNameSel;
    }

    public void setAgentTargetGuidInp(RichInputText agentTargetGuidInp) {
        this.agentTargetGuidInp = agentTargetGuidInp;
    }

    public RichInputText getAgentTargetGuidInp() {
        return agentTargetGuidInp;
    }

    /**
     * Replaces the cached storage credential list; returnFromStorageCredReg uses it to install a
     * freshly fetched list.
     */
    public void setHostTypeCredNames(List<SelectItem> storageCredNames) {
        this.hostTypeCredNames = storageCredNames;
    }

    /**
     * Fetches named credentials of type host across all targets (empty target name); on failure it
     * logs and returns null.
     */
    private List<SelectItem> fetchNamedCredentials() {
        List<SelectItem> credNames = null;
        try {
            credNames = CredentialUtil.fetchNamedCredentials("", "host", true);
        } catch (EMCredentialException e) {
            mLog.severe(e.getMessage(), e);
        }
        return credNames;
    }

    public List<SelectItem> getHostTypeCredNames() {
        // An empty or null cache triggers a refetch, so if the user has no host credentials the
        // database is queried on every call.
        if ((this.hostTypeCredNames == null) || (this.hostTypeCredNames.size() == 0)) {
            this.hostTypeCredNames = fetchNamedCredentials();
        }
        return hostTypeCredNames;
    }

    public void setAgentCredTypes(List<SelectItem> agentCredTypes) {
        this.agentCredTypes = agentCredTypes;
    }

    /**
     * The list is rebuilt on every call, so a value set through setAgentCredTypes is overwritten
     * the next time the page reads it.
     */
    public List<SelectItem> getAgentCredTypes() {
        agentCredTypes = new ArrayList<SelectItem>();
        agentCredTypes.add(new SelectItem(PREF_CRED_TYPE, sdkMsgBundle.getString("PREFERRED_CREDENTIALS")));
        agentCredTypes.add(new SelectItem(NAME_CRED_TYPE, sdkMsgBundle.getString("MY_CREDENTIALS")));
        return agentCredTypes;
    }

    public void setAgentCredNames(List<SelectItem> agentCredNames) {
        this.agentCredNames = agentCredNames;
    }

    /**
     * Decides both the list and the visibility of the add-credential link: the link is hidden
     * first and shown again only for the named credential type.
     */
    public List<SelectItem> getAgentCredNames() {
        agentCredAddCil.setVisible(false);
        if (agentCredTypeSel.getValue() == null) {
            // No type chosen yet gives an empty list; a value that matches neither type constant
            // leaves the previous list in place.
            agentCredNames = new ArrayList<SelectItem>();
        } else if (agentCredTypeSel.getValue().equals(PREF_CRED_TYPE)) {
            String targetName = null;
            if (this.agentTargetNameInp.getValue() != null) {
                targetName = this.agentTargetNameInp.getValue().toString();
            }
            try {
                // Preferred host credentials for the entered agent host; if the fetch throws,
                // agentCredNames keeps its previous contents.
                agentCredNames = CredentialUtil.fetchPrefCredentials(targetName, "host");
            } catch (EMCredentialException e) {
                mLog.severe(e.getMessage(), e);
            }
        } else if (agentCredTypeSel.getValue().equals(NAME_CRED_TYPE)) {
            String targetName = null;
            if (this.agentTargetNameInp.getValue() != null) {
                targetName = this.agentTargetNameInp.getValue().toString();
            }
            try {
                // Named host credentials for the entered agent host; the add link is shown only on
                // this branch so new named credentials can be registered.
                agentCredNames = CredentialUtil.fetchNamedCredentials(targetName, "host", true);
            } catch (EMCredentialException e) {
                mLog.severe(e.getMessage(), e);
            }
            agentCredAddCil.setVisible(true);
        }
        return agentCredNames;
    }

    /**
     * Value change listener on the credential type selector; credential choice only makes sense
     * after an agent host is chosen.
     */
    public void agentCredTypeChg(ValueChangeEvent valueChangeEvent) {
        // Check for agent target name before allowing credential selection else
        // throw error to select agent host
        if (agentTargetNameInp.getValue() == null) {
            // Clearing the submitted value as well as the local value makes the selector show
            // empty again after the error.
            agentCredTypeSel.setSubmittedValue(null);
            agentCredTypeSel.resetValue();
            AdfUtil.addPartialTarget(agentCredTypeSel);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("AGENT_TARGET_REQUIRED"));
        }
        // Always reset agent cred selector
        agentCredNameSel.resetValue();
        AdfUtil.addPartialTarget(agentCredNameSel);
    }

    public void setAgentTargetNameInp(RichInputText agentTargetNameInp) {
        this.agentTargetNameInp = agentTargetNameInp;
    }

    public RichInputText getAgentTargetNameInp() {
        return agentTargetNameInp;
    }

    public void setStorageCredBean(EMCredsSegmentBean storageCredBean) {
        this.storageCredBean = storageCredBean;
    }

    public EMCredsSegmentBean getStorageCredBean() {
        return storageCredBean;
    }

    public void setAgentCredBean(EMCredsSegmentBean agentCredBean) {
        this.agentCredBean = agentCredBean;
    }

    public EMCredsSegmentBean getAgentCredBean() {
        return agentCredBean;
    }

    public void setAgentCredAddCil(RichCommandImageLink agentCredAddCml) {
        this.agentCredAddCil = agentCredAddCml;
    }

    public RichCommandImageLink getAgentCredAddCil() {
        return agentCredAddCil;
    }

    public void setAgentTable(RichTable agentTable) {
        this.agentTable = agentTable;
    }

    public RichTable getAgentTable() {
        return agentTable;
    }

    public void setProtocolSel(RichSelectOneRadio protocolSel) {
        this.protocolSel = protocolSel;
    }

    public RichSelectOneRadio getProtocolSel() {
        return protocolSel;
    }

    /**
     * Phase listener: gives the protocol radio a starting value of 0 when it has none, so the page
     * never renders with no protocol chosen.
     */
    public void setDefaultValues(PhaseEvent phaseEvent) {
        // Default Storage Hardware Protocol selection to 0 if none selected
        if ((protocolSel != null) && (protocolSel.getValue() == null)) {
            protocolSel.setValue(new Integer(0));
        }
    }

    public void setSyncSched(Schedule syncSched) {
        this.syncSched = syncSched;
    }

    public Schedule getSyncSched() {
        return syncSched;
    }

    /**
     * Returns false after showing exactly one error dialog, or true when the checks pass; doSave
     * calls it first among the validations.
     */
    private boolean validateStorage() {
        // Check if storage credential selections are valid or not
        DCIteratorBinding iter = getStorageHardwareIter();
        String storageHardwareName = (String)iter.getCurrentRow().getAttribute("StorageHardwareName");
        String vendorName = (String)iter.getCurrentRow().getAttribute("VendorName");
        String storageCredGuid = (String)iter.getCurrentRow().getAttribute("StorageCredGuid");
        // storage credential is required only for a non SMI-S registration
        if (storageCredGuid == null && storageCredNameSel.isVisible() && isSmis == 0) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("STORAGE_CRED_REQUIRED"));
            return false;
        } else if (isSmis == 1) {
            //Validate SMI-S credentials
            DCIteratorBinding smisIter = getSMISProvidersIterator();
            // The SMI-S credential comes from the current SMISProviders1Iterator row, not the
            // storage hardware row.
            String smisCredGuid = (String)smisIter.getCurrentRow().getAttribute("SmisCredGuid");
            try {
                EMSecurityContext.getSecurityContext();
                //Get SMISProvider credential
                EMCredentialService cs = EMSecurityContext.getCredentialService();
                // Resolving the credential reference can throw EMCredentialException, which maps
                // to the credential-unavailable message below.
                EMCredential smisCred = cs.getCredentialReference(smisCredGuid).getCredential();

                //Get credential attributes
                String userName = new String(smisCred.getAttributeValue("HostUserName"));
                String userPasswd = new String(smisCred.getAttributeValue("HostPassword"));

                // The provider URL is read from the page input; a null or malformed value throws
                // and is reported by the generic handler below.
                URL url = new URL((String)smisProviderURL.getValue());
                // create storage manager object
                StorageManager sm = new StorageManager();
                //Create logger object
                SMISUILogger smisLog = new SMISUILogger(mLog);
                //Do SMI-S connection check
                sm.checkSMISConnection(url, storageHardwareName, userName, userPasswd, vendorName, smisLog);
            } catch (EMCredentialException e) {
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                          msgBundle.getString("SMIS_CRED_UNAVAILABLE"));
                return false;
            } catch (Exception e) {
                String errMsg = msgBundle.getString("SMIS_TEST_FAILED_ERR_MSG");
                // String.valueOf turns a null message into the text "null", so the equals checks
                // below cannot throw.
                String exception = String.valueOf(e.getMessage());
                // Each recognised key is also a bundle key; unmatched messages keep the generic
                // failure text and are logged with the stack trace.
                if (exception.equals("WRONG_SMIS_URL_OR_CRED")) {
                    errMsg = msgBundle.getString(exception);
                } else if (exception.equals("STORAGE_NOT_REG_IN_SMIS_PROV")) {
                    errMsg = MessageFormat.format(msgBundle.getString(exception), storageHardwareName);
                } else if (exception.equals("VMAX_PORT_GRP_NOT_AVAILABLE")) {
                    // This message takes two arguments: the fixed port group name and the storage
                    // hardware name.
                    errMsg = MessageFormat.format(msgBundle.getString(exception), "ORACLE_EM_PORT_GROUP",
                                                  storageHardwareName);
                } else if (exception.equals("SMIS_PROVIDER_TIMEOUT")) {
                    errMsg = msgBundle.getString(exception);
                } else if (exception.equals("SMIS_URL_NOT_VALID")) {
                    errMsg = msgBundle.getString(exception);
                } else if (exception.equals("VMAX3_MODEL_NOT_SUPPORTED")) {
                    try {
                        // Check if VMAX3 support is enabled in the lookups
                        int isVmax3Enabled;
                        DAOParameter[] params = null;
                        EMSecurityContext.getSecurityContext();
                        List<String> smfLookup =
                            DAO.executeSingleRowQuery(EMSecurityContext.getConnection(),
                                                      "select count(1)" + "   from smf_lookups" +
                                                      "  where lookup_name='enable_vmax3'", params);
                        // The query returns a single count; any matching enable_vmax3 lookup row
                        // counts as enabled.
                        isVmax3Enabled = Integer.valueOf(smfLookup.get(0)).intValue();

                        if (isVmax3Enabled > 0) {
                            // When enabled, the unsupported-model error is ignored and the method
                            // returns true at once, so the validateStorageHardware operation below
                            // is not run on this path.
                            return true;
                        }
                        errMsg = msgBundle.getString(exception);
                    } catch (SQLException sqle) {
                        // translate DB error
                        String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());

                        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, eOraErrMessage);
                    }
                    // On a lookup failure the database error dialog has already been shown, and
                    // the unsupported-model message then follows in a second dialog.
                    errMsg = msgBundle.getString(exception);
                } else {
                    mLog.severe(e.getMessage(), e);
                }
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, errMsg);
                return false;
            }
        }

        // Validate Storage Hardware name and vendor
        BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
        OperationBinding validateHdwrOp = bindings.getOperationBinding("validateStorageHardware");
        Map paramsMap = validateHdwrOp.getParamsMap();
        paramsMap.put("storageHardwareName", storageHardwareName);
        paramsMap.put("vendorName", vendorName);
        validateHdwrOp.execute();
        // Success is judged only by an empty error list on the operation binding.
        if (validateHdwrOp.getErrors().isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * Needs at least one row, and every row must carry both ProxyAgentGuid and AgentCredGuid; the
     * first failing row stops the loop with its own error.
     */
    private boolean validateAgentTable() {
        if (agentTable.getRowCount() <= 0) {
            // throw error as no agent targets are added yet.
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("AGENT_EMPTY_TABLE_MSG"));
            return false;
        }

        for (int i = 0; i < agentTable.getRowCount(); i++) {
            JUCtrlHierNodeBinding n = (JUCtrlHierNodeBinding)agentTable.getRowData(i);
            Row r = n.getRow();
            // Rows are checked in table order, so for a row missing both values only the
            // agent-required message appears.
            if ((String)r.getAttribute("ProxyAgentGuid") == null) {
                // throw error as agent is not selected
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                          msgBundle.getString("AGENT_TARGET_REQUIRED"));
                return false;
            }
            if ((String)r.getAttribute("AgentCredGuid") == null) {
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("AGENT_CRED_REQUIRED"));
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the minimum interval first, then that days are present for frequency codes 4 and 5.
     */
    private boolean validateSyncSched() {
        // Check if minimum synchronize interval time has been met
        if ((syncSched.getFrequencyCode() == 2) && (syncSched.getInterval() < MIN_INTERVAL_FREQUENCY)) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                      MessageFormat.format(msgBundle.getString("SYNC_MIN_INTERVAL_MSG"),
                                                           MIN_INTERVAL_FREQUENCY));
            return false;
        }

        // Check that the days are specified for frequency codes 4 and 5
        if (!((syncSched.getFrequencyCode() == 4) && (this.syncSched.getDays() == null)) &&
            !((syncSched.getFrequencyCode() == 5) &&
              (this.syncSched.getDays() == null || this.syncSched.getDays().length < 1))) {
            return true;
        }
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("SYNC_NOT_SPECIFIED_MSG"));
        return false;
    }

    /**
     * SMI-S registrations skip agent checks entirely; otherwise Solaris ZFS hardware needs a
     * matching host and other vendors need a valid agent table.
     */
    private boolean validateStorageAgent() {
        if (isSmis == 1) {
            return true;
        }
        DCIteratorBinding hwIter = getStorageHardwareIter();
        String vendorName = (String)hwIter.getCurrentRow().getAttribute("VendorName");
        // special handling for Solaris ZFS Storage: the agent must be on the storage host itself
        if (vendorName.equals("Solaris ZFS")) {
            String storageHardwareName = (String)hwIter.getCurrentRow().getAttribute("StorageHardwareName");
            // Check for proxy agent deployment on the Solaris host
            DAOParameter[] params =
            { DAOParameter.createInputParameter(1, Types.VARCHAR, storageHardwareName) };
            // Read but not used by this check.
            String storageCredGuid = (String)hwIter.getCurrentRow().getAttribute("StorageCredGuid");
            try {
                EMSecurityContext.getSecurityContext();
                List<String> storageProxyAgentGuidList =
                DAO.executeSingleRowQuery(EMSecurityContext.getConnection(),
                                              "select tgt.target_guid " +
                                          " from gc$target tgt, " +
                                              "       gc$global_target_properties gtp" +
                                          " where tgt.target_type = 'host' " +
                                              "  and tgt.target_name = ? " +
                                          "  and gtp.target_guid = tgt.target_guid " +
                                          "  and gtp.operating_system = 'SunOS' " +
                                          "  and ( " + "  gtp.platform = 'i386' " +
                                          "       or gtp.platform = 'sparc')", params);

                // Any returned row means a SunOS host on i386 or sparc exists whose target name
                // equals the storage hardware name.
                if (!storageProxyAgentGuidList.isEmpty()) {
                    return true;
                }
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                          MessageFormat.format(msgBundle.getString("AGENT_NOT_DEPLOYED"),
                                                               storageHardwareName));
                return false;
            } catch (SQLException sqle) {
                // translate DB error
                String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, eOraErrMessage);
                return false;
            }
        } else {
            // Validate Agent Table to see if it is filled in correctly by the user
            return (validateAgentTable());
        }
    }

    /**
     * Always leaves the job either with an updated saved configuration or with a fresh submission
     * starting START_DELAY_SECONDS from now; it is called only after a successful commit.
     */
    private void saveSyncJob() {
        BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
        OperationBinding syncJobOp = bindings.getOperationBinding("submitHardwareSyncJob");

        // Check the synchronize job state and decide whether to update the job or create
        // new job for the current Storage hardware being saved
        DCIteratorBinding iter = getStorageHardwareIter();
        String submissionGuid = (String)iter.getCurrentRow().getAttribute("SynchronizeGuid");
        if (submissionGuid != null) {
            try {
                // make use of API to convert acquired GUID into configuration
                ProcedureManagerFactory fac =
                    ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection());
                ProcedureConfiguration cfg = fac.getConfigurationManager().getConfiguration(submissionGuid);

                // update saved schedule
                cfg.setSchedule(syncSched);

                // save updated configuration
                ProcedureLifecycleManager lfcyMgr = fac.getLifecycleManager();
                lfcyMgr.saveProcedureConfiguration(cfg);

                // Flag the job to Partial Refresh
                ADFContext adfContext = ADFContext.getCurrent();
                Map requestScope = adfContext.getRequestScope();
                // store the job submission ID in request scope
                requestScope.put("jobSubmissionGuid", submissionGuid);

                // check if to be executed instances are updated with modified schedule
                List<ProcedureExecutionInfo> execList = fac.getManager().getExecutionInfosBySubmissionID(submissionGuid);
                boolean futureExecutionsSet = false;
                for (ProcedureExecutionInfo procedureExecutionInfo : execList) {
                    String executionGuid = procedureExecutionInfo.getGUID();
                    ProcedureExecution exec = fac.getManager().getProcedureExecution(executionGuid);
                    if (exec.getStatus().equals(Status.SCHEDULED) ||
                        exec.getStatus().equals(Status.WAITING)) { // to be executed instance found
                        futureExecutionsSet = true;
                    }
                }
                // no pending instances found - submit the job starting
                // START_DELAY_SECONDS from current time
                if (!futureExecutionsSet) {
                    Calendar cal = Calendar.getInstance(oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale());
                    // Example: a save at 10:00:00 gives a start date of 10:00:10 in the client
                    // locale's calendar.
                    cal.add(Calendar.SECOND, START_DELAY_SECONDS);
                    // This changes the shared syncSched itself, so the start date stays on the
                    // bean after submission.
                    syncSched.setStartDate(cal.getTime());
                    Map paramsMap = syncJobOp.getParamsMap();
                    paramsMap.put("syncSched", syncSched);
                    syncJobOp.execute();
                }
            } catch (Exception e) { // on exception submit job
                mLog.severe(e.getMessage());
                Calendar cal = Calendar.getInstance(oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale());
                cal.add(Calendar.SECOND, START_DELAY_SECONDS);
                syncSched.setStartDate(cal.getTime());
                Map paramsMap = syncJobOp.getParamsMap();
                paramsMap.put("syncSched", syncSched);
                syncJobOp.execute();
            }
        } else { // new synchronize job
            Calendar cal = Calendar.getInstance(oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale());
            cal.add(Calendar.SECOND, START_DELAY_SECONDS);
            syncSched.setStartDate(cal.getTime());
            Map paramsMap = syncJobOp.getParamsMap();
            paramsMap.put("syncSched", syncSched);
            syncJobOp.execute();
        }
    }

    /**
     * Action listener for Save; each step runs only if the one before it succeeded, and every
     * failure shows its own dialog or is logged.
     */
    public void doSave(ActionEvent actionEvent) {
        // Check if protocol is SMI-S for this Storage Hardware
        DCIteratorBinding iter = getStorageHardwareIter();
        BigDecimal protocol;
        protocol = (BigDecimal)iter.getCurrentRow().getAttribute("Protocol");
        try {
            EMSecurityContext.getSecurityContext();
            // isSmis is set here on every save from the current protocol. A lookup failure aborts
            // the save after logging.
            if (LookupManager.getLookupName(EMSecurityContext.getConnection(), protocol.intValue()).equals(SMIS_PROTOCOL)) {
                isSmis = 1;
            } else {
                isSmis = 0;
            }
        } catch (Exception e) {
            mLog.severe(e.getMessage(), e);
            return;
        }
        // Validate Storage Details; Agent Details & Synchronization schedule
        // before saving the new storage hardware target
        if (validateStorage() && validateStorageAgent() && validateSyncSched()) {
            // Save the new/edited storage
            BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
            OperationBinding commitOp = bindings.getOperationBinding("Commit");
            // Commits the pending changes from the page's data controls; the sync job is handled
            // only when the commit reports no errors.
            commitOp.execute();
            // If commit was successful then try to submit synchronize job
            if (commitOp.getErrors().isEmpty()) {
                // Save the job to synchronize the storage hardware at given schedule
                saveSyncJob();
                ADFContext adfContext = ADFContext.getCurrent();
                Map requestScope = adfContext.getRequestScope();

                // Read the action parameter passed from the page flow
                String pageScope = (String)AdfUtil.evaluateExpression("#{pageFlowScope.actionParam}", String.class);
                // If the page scoped variable is "edit" then the UI page is being used in edit mode
                // otherwise, just consider the scope to be "add" for when a new storage hardware is
                // being added
                if (pageScope.equals("edit")) {
                    requestScope.put("successMessage", msgBundle.getString("UPDATE_SUCC"));
                } else {
                    requestScope.put("successMessage", msgBundle.getString("REGISTRATION_SUCC"));
                }

                // navigate
                FacesContext context = FacesContext.getCurrentInstance();
                // Navigates by the named outcome, leaving successMessage in request scope for the
                // home page.
                context.getApplication().getNavigationHandler().handleNavigation(context, null,
                                                                                 "goto_smf-storage-registration-home");
            }
        }

    }

    public void setStorageCredField(RichPanelLabelAndMessage storageCredField) {
        this.storageCredField = storageCredField;
    }

    public RichPanelLabelAndMessage getStorageCredField() {
        return storageCredField;
    }

    /**
     * Reads the cached field directly instead of the getter, so it never triggers a fetch; true
     * only when at least one storage credential is cached.
     */
    public boolean isRenderStorageCredSel() {
        if ((hostTypeCredNames == null) || (hostTypeCredNames.size() == 0)) {
            return false;
        } else {
            return true;
        }
    }

    public void setStorageOverrideCreds(boolean storageOverrideCreds) {
        this.storageOverrideCreds = storageOverrideCreds;
    }

    public boolean isStorageOverrideCreds() {
        return storageOverrideCreds;
    }

    public void setAgentOverrideCreds(boolean agentOverrideCreds) {
        this.agentOverrideCreds = agentOverrideCreds;
    }

    public boolean isAgentOverrideCreds() {
        return agentOverrideCreds;
    }

    /**
     * Evaluated on each call from the current SMI-S provider row's SmisCredGuid.
     */
    public boolean isSmisCredVisible() {
        DCIteratorBinding iter = getSMISProvidersIterator();
        String cred = (String)iter.getCurrentRow().getAttribute("SmisCredGuid");
        return (CredentialUtil.isCurrentUserCredOwner(cred));
    }

    /**
     * Called once by the constructor to fill storageCredVisible; it can also be called on its own.
     */
    public boolean isStorageCurrentUserCredOwner() {
        DCIteratorBinding iter = getStorageHardwareIter();
        String cred = (String)iter.getCurrentRow().getAttribute("StorageCredGuid");
        return (CredentialUtil.isCurrentUserCredOwner(cred));
    }

    public boolean isStorageCredVisible() {
        return storageCredVisible;
    }

    /**
     * A change of the override checkbox drops the chosen credential on every agent row, so
     * validateAgentTable will require new credentials.
     */
    public void agentCredCheckboxChg(ValueChangeEvent valueChangeEvent) {
        // reset agent cred guid
        for (int i = 0; i < agentTable.getRowCount(); i++) {
            JUCtrlHierNodeBinding n = (JUCtrlHierNodeBinding)agentTable.getRowData(i);
            Row r = n.getRow();
            r.setAttribute("AgentCredGuid", null);
        }
    }

    /**
     * Looks only at the first agent row: an empty table gives false, a row with no credential
     * gives true, otherwise ownership of that credential decides.
     */
    public boolean isAgentCurrentUserCredOwner() {
        boolean retVal = false;
        if (agentTable.getRowCount() > 0) {
            JUCtrlHierNodeBinding n = (JUCtrlHierNodeBinding)agentTable.getRowData(0);
            Row r = n.getRow();
            String cred = (String)r.getAttribute("AgentCredGuid");
            retVal = ((cred == null) || (CredentialUtil.isCurrentUserCredOwner(cred)));
        }
        return retVal;
    }

    /**
     * Computed once from isAgentCurrentUserCredOwner and kept for the life of the bean; later
     * table changes do not affect it.
     */
    public boolean isAgentCredVisible() {
        // compute once on first access
        if (agentCredVisible == null) {
            agentCredVisible = isAgentCurrentUserCredOwner();
        }
        return (agentCredVisible);
    }

    /**
     * Builds SQL selecting host guids that are Linux x86_64 or SunOS sparc and whose names are not
     * already in the agent table; the result is also kept in storageAgentFilter.
     */
    public String getStorageAgentFilter() {
        String sql_agentTargetNames = "";
        int rowCount = agentTable.getRowCount();

        // All rows but the last get a trailing comma; the last row is added below without one,
        // which gives the list its closing shape.
        for (int i = 0; i < rowCount - 1; i++) {
            JUCtrlHierNodeBinding n = (JUCtrlHierNodeBinding)agentTable.getRowData(i);
            Row r = n.getRow();
            String agentTargetName = (String)r.getAttribute("AgentTargetName");
            // Single quotes in a name are doubled inside the SQL literal; example: rows hostA and
            // host'B give 'hostA', 'host''B'. A null name becomes the literal 'null'.
            sql_agentTargetNames = sql_agentTargetNames + "'" + String.valueOf(agentTargetName).replace("'", "''") + "', ";
        }

        // The last row is read unconditionally, so the agent table must hold at least one row.
        JUCtrlHierNodeBinding n = (JUCtrlHierNodeBinding)agentTable.getRowData(rowCount - 1);
        Row r = n.getRow();
        String agentTargetName = (String)r.getAttribute("AgentTargetName");
        sql_agentTargetNames = sql_agentTargetNames + "'" + String.valueOf(agentTargetName).replace("'", "''") + "'";
        storageAgentFilter =
                "select tgt.target_guid " + "  from gc$target tgt, " +
                "        gc$global_target_properties gtp " + " where tgt.target_type = 'host' " +
                "   and gtp.target_guid = tgt.target_guid " + "   and tgt.target_name not in (" +
                sql_agentTargetNames + "   ) " + "  and ( " +
                "   (gtp.operating_system = 'Linux' " + "        and  gtp.platform = 'x86_64') " +
                "         or (gtp.operating_system = 'SunOS' " + "        and  gtp.platform = 'sparc')) ";

        return storageAgentFilter;
    }

    /**
     * Normally set by doSave from the protocol lookup; a value set here is overwritten on the next
     * save.
     */
    public void setIsSmis(int isSmis) {
        this.isSmis = isSmis;
    }

    public int getIsSmis() {
        return isSmis;
    }

    public void setSmisCredNameSel(RichSelectOneChoice smisCredNameSel) {
        this.smisCredNameSel = smisCredNameSel;
    }

    public RichSelectOneChoice getSmisCredNameSel() {
        return smisCredNameSel;
    }

    /**
     * Same setup as the storage popup, applied to the SMI-S credential bean; failures are only
     * logged.
     */
    public void launchSMISCredReg(PopupFetchEvent popupFetchEvent) {
        try {
            CredentialUtil.initCredBean(this.smisCredBean, true, null);
        } catch (EMCredentialException e) {
            mLog.severe(e.getMessage(), e);
        }
    }

    /**
     * On OK it saves the SMI-S credential and preselects it; unlike the storage dialog, no
     * credential list is reloaded here.
     */
    public void returnFromSMISCredReg(DialogEvent dialogEvent) {
        if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
            String credGuid = null;
            try {
                credGuid = CredentialUtil.saveCredBean(this.smisCredBean);
            } catch (EMCredentialException e) {
                mLog.severe(e.getMessage(), e);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, e.getMessage());
            } catch (SQLException e) {
                mLog.severe(e.getMessage(), e);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, NLSUtil.getNLSedOraError(e.getMessage()));
            }

            if (credGuid != null) {
                // Pre select the newly registered credential
                this.smisCredNameSel.setValue(credGuid);
                AdfUtil.addPartialTarget(this.smisCredNameSel);
                // Refresh the SMI-S credential field as well
                AdfUtil.addPartialTarget(this.smisCredField);
            }
        }
    }

    public void setSmisCredBean(EMCredsSegmentBean smisCredBean) {
        this.smisCredBean = smisCredBean;
    }

    public EMCredsSegmentBean getSmisCredBean() {
        return smisCredBean;
    }

    public void setSmisOverrideCreds(boolean smisOverrideCreds) {
        this.smisOverrideCreds = smisOverrideCreds;
    }

    public boolean isSmisOverrideCreds() {
        return smisOverrideCreds;
    }

    public void setSmisCredField(RichPanelLabelAndMessage smisCredField) {
        this.smisCredField = smisCredField;
    }

    public RichPanelLabelAndMessage getSmisCredField() {
        return smisCredField;
    }

    public void setProtocolSmis(boolean protocolSmis) {
        this.protocolSmis = protocolSmis;
    }

    /**
     * Also changes state: an EMC vendor name sets protocolSmis to true, and a non-EMC vendor
     * returns whatever value the flag already holds.
     */
    public boolean isProtocolSmis() {
        DCIteratorBinding iter = getStorageHardwareIter();
        String vendorName = (String)iter.getCurrentRow().getAttribute("VendorName");
        // SMI-S protocol is enabled for EMC vendors
        if (vendorName.contains(EMC_VENDOR)) {
            protocolSmis = true;
        }
        return protocolSmis;
    }

    /**
     * Gives the page the same SMI-S name that doSave compares the protocol lookup against.
     */
    public String getSMISProtocolName() {
        return SMIS_PROTOCOL;
    }

    public void setSmisProviderURL(RichInputText smisProviderURL) {
        this.smisProviderURL = smisProviderURL;
    }

    public RichInputText getSmisProviderURL() {
        return smisProviderURL;
    }

    /**
     * Asks the authorization service whether the current user holds CREATE_CREDENTIAL; the
     * constructor caches the answer in createCredsAllowed.
     */
    private boolean validateCreateCreds() {
        CredentialPermission credPerm = new CredentialPermission("CREATE_CREDENTIAL");
        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
        EMAuthzService authzSvc = sc.getEMAuthzService();
        return authzSvc.checkEMPermission(credPerm);
    }

    public boolean isCreateCredsAllowed() {
        return createCredsAllowed;
    }
}
