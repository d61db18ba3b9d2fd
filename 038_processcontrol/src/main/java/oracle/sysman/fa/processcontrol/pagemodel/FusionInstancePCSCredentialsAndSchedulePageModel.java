/*
 * Backs the credentials-and-schedule step of a process control flow: it holds a host credential
 * segment bean, a schedule bean and a schedule name, and mirrors them into the shared pcsInput
 * object that the base page model provides. On initialization it creates whichever of the
 * credential bean and schedule is missing, aiming the credential bean at one host of the active
 * tier. filterTargetSelection refreshes the selected targets for the FA tier and, when their
 * associations exist, for the IDM and OSN tiers. It turns their host names into HostTarget lists
 * with agent details and sets the show-hosts flag that the isShow getters check.
 */
package oracle.sysman.fa.processcontrol.pagemodel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.fa.processcontrol.model.FusionInstanceProcessControlInput;
import oracle.sysman.fa.processcontrol.model.HostTarget;
import oracle.sysman.fa.processcontrol.model.TargetSelectionUpdator;
import oracle.sysman.fa.processcontrol.util.ProcessControlConstants;
import oracle.sysman.fa.processcontrol.util.ProcessControlSQLUtil;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

/**
 * This page model class provides access to displayed fields an operations
 * for Fusion Process Control Credentials page
 * 
 */
public class FusionInstancePCSCredentialsAndSchedulePageModel extends ProcessControlBasePageModel {
    /**
     * Expression key under which getCurrentInstance looks this bean up in view scope.
     */
    public static final String BEAN_NAME = "viewScope.fa_processcontrol_pagemodel_FusionInstancePCSCredentialsAndSchedulePageModel";

    private static LoggerWrapper s_logger = LoggerWrapper.getLogger(FusionInstancePCSCredentialsAndSchedulePageModel.class);

    private EMCredsSegmentBean hostCredsBean;

    private List<HostTarget> faTargetHosts;
    private List<HostTarget> idmTargetHosts;
    private List<HostTarget> osnTargetHosts;

    private Schedule scheduleBean = null;

    private String name;

    @Override
    @PostConstruct
    public void initializeData() {
        s_logger.info("Inside FusionInstancePCSCredentialsAndSchedulePageModel::initializeData()");

        super.initializeData();

        // Fields already set, for example by initFromProcessControlInput, are kept. Only a missing
        // bean is created, and it is written to pcsInput so that later steps see the same
        // instance.
        if (hostCredsBean == null) {
            hostCredsBean = createNewCredentialSegmentBean();
            pcsInput.setHostCredsBean(hostCredsBean);
        }

        if (scheduleBean == null) {
            scheduleBean = new Schedule();
            pcsInput.setScheduleBean(scheduleBean);
        }

        EMCredentialReference ref = null;

        // Probes the credential bean. An EMCredentialException here is only logged at info level,
        // so page initialization still completes.
        try {
            ref = hostCredsBean.getCredentialReference();
        }
        catch (EMCredentialException e) {
            s_logger.info("Host Cred Bean not initialized yet. Ignore");
        }
    }

    /**
     * The title depends on the operation: a start operation gets the PCS_HOSTCRED_TITLE_START
     * message and any other operation gets the stop message. The bean targets the host chosen by
     * getHostName.
     */
    private EMCredsSegmentBean createNewCredentialSegmentBean() {
        String pcsMsgId = pcsInput.isStartOperation() ? "PCS_HOSTCRED_TITLE_START" : "PCS_HOSTCRED_TITLE_STOP";
        return createNewCredentialSegmentBean(ProcessControlUtil.getResourceBundleMsg(pcsMsgId), getHostName());
    }

    /**
     * Configures a segment bean for host credentials in the TARGETS stripe, in edit mode. It
     * accepts only the HostCreds type, allows new named credentials and password verification, and
     * always saves new ones.
     */
    private EMCredsSegmentBean createNewCredentialSegmentBean(String title, String hostName) {
        EMCredsSegmentBean credsBean = null;
        try {
            credsBean = EMCredentialObjectFactory.createCredsSegmentBean("instance1");
            credsBean.setStripeName("TARGETS");
            credsBean.setAuthenticatingTargetType("host");
            credsBean.setTitle(title);
            credsBean.setNewCredAllowed(true);
            credsBean.setSearchByCredName(true);
            credsBean.setSearchByCredSet(true);
            credsBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
            String[] supportedCredTypes = { "HostCreds" };
            credsBean.setSupportedCredTypes(supportedCredTypes);
            credsBean.setPasswordVerificationAllowed(true);
            credsBean.setTarget(hostName, "host");
            credsBean.applyInputSettings();
            credsBean.setAlwaysSaveNewCred(true);
        }
        catch (Exception e) {
            Locale locale = NLSUtil.getClientLocale();
            ResourceBundle rb = ResourceBundle.getBundle(ProcessControlConstants.RES_BUNDLE_CLASS, locale);
            String errorMessage = rb.getString("CRED_INIT_ERROR");
            LocalizedMessage conciseMesage = new LocalizedMessage(errorMessage);
            throw new EMApplicationException(MessageType.ERROR, conciseMesage, conciseMesage);
        }

        return credsBean;

    }

    /**
     * Tier precedence is IDM, then OSN, then FA. The chosen per-host map must hold at least one
     * key. The host returned is whichever key its iterator yields first, so with several hosts the
     * choice follows the map's iteration order.
     */
    private String getHostName() {
        if (pcsInput.isIdmTier())
            return pcsInput.getIdmTargetsPerHostMap().keySet().iterator().next();
        else if (pcsInput.isOsnTier()) {
            return pcsInput.getOsnTargetsPerHostMap().keySet().iterator().next();
        }
        else {
            return pcsInput.getFaTargetsPerHostMap().keySet().iterator().next();
        }
    }

    /**
     * Pulls this page's state from the shared input. updateProcessControlInput writes the same
     * three values back, so the two methods must stay in step when fields are added.
     */
    @Override
    void initFromProcessControlInput(FusionInstanceProcessControlInput pcsInput) {
        this.hostCredsBean = pcsInput.getHostCredsBean();
        this.scheduleBean = pcsInput.getScheduleBean();
        this.name = pcsInput.getScheduleName();
    }

    @Override
    void updateProcessControlInput() {
        pcsInput.setHostCredsBean(hostCredsBean);
        pcsInput.setScheduleBean(scheduleBean);
        pcsInput.setScheduleName(name);
    }

    public void setHostCredsBean(EMCredsSegmentBean hostCredsBean) {
        this.hostCredsBean = hostCredsBean;
    }

    public EMCredsSegmentBean getHostCredsBean() {
        return hostCredsBean;
    }

    /**
     * Lazily creates an empty list so the page never gets null. The isShow getters still check the
     * raw field, which stays null until a getter or setter runs.
     */
    public List<HostTarget> getFaTargetHosts() {
        if (faTargetHosts == null)
            faTargetHosts = new ArrayList<HostTarget>();
        return faTargetHosts;
    }

    public List<HostTarget> getIdmTargetHosts() {
        if (idmTargetHosts == null)
            idmTargetHosts = new ArrayList<HostTarget>();
        return idmTargetHosts;
    }

    public List<HostTarget> getOsnTargetHosts() {
        if (osnTargetHosts == null)
            osnTargetHosts = new ArrayList<HostTarget>();
        return osnTargetHosts;
    }

    public void setFaTargetHosts(List<HostTarget> faTargetHosts) {
        this.faTargetHosts = faTargetHosts;
    }

    public void setIdmTargetHosts(List<HostTarget> idmTargetHosts) {
        this.idmTargetHosts = idmTargetHosts;
    }

    public void setOsnTargetHosts(List<HostTarget> osnTargetHosts) {
        this.osnTargetHosts = osnTargetHosts;
    }

    public void setScheduleBean(Schedule scheduleBean) {
        this.scheduleBean = scheduleBean;
    }

    public Schedule getScheduleBean() {
        return this.scheduleBean;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the view-scoped bean registered under BEAN_NAME.
     */
    public static FusionInstancePCSCredentialsAndSchedulePageModel getCurrentInstance() {
        return (FusionInstancePCSCredentialsAndSchedulePageModel) EMObjectUtil.getEMObject(BEAN_NAME);
    }

    /**
     * Resolves the reference from the current contents of hostCredsBean on each call, using this
     * model's connection.
     */
    public EMCredentialReference getHostCredRef() {
        return ProcessControlUtil.getCredentialReference(hostCredsBean, getConnection());

    }

    /**
     * Concatenates host names from the selected FA, IDM and OSN maps, in that order. A host
     * selected in several tiers appears once per tier.
     */
    public List<String> getSelectedHostTargets() throws SQLException {
        List<String> selectedHosts = new ArrayList<String>();

        selectedHosts.addAll(ProcessControlUtil.asList(pcsInput.getSelectedFaTargetsPerHostMap().keySet()));
        selectedHosts.addAll(ProcessControlUtil.asList(pcsInput.getSelectedIdmTargetsPerHostMap().keySet()));
        selectedHosts.addAll(ProcessControlUtil.asList(pcsInput.getSelectedOsnTargetsPerHostMap().keySet()));

        return selectedHosts;
    }

    /**
     * Each tier is processed in its own try block, so a database failure in one tier does not stop
     * the others, and errorMessage keeps only the most recent failure. FA is always refreshed, but
     * IDM and OSN only when their associations exist, so a skipped tier keeps its previous host
     * list.
     */
    public void filterTargetSelection() {
        String errorMessage = null;
        Connection connection = getConnection();
        TargetSelectionUpdator targetsUpdator = new TargetSelectionUpdator(pcsInput, connection);

        try {
            Map<String, Map<String, String>> selectedFaHostsTargetsMap = targetsUpdator.getUpdatedFaTargets(pcsInput
                    .getSelectedFaTargetsPerHostMap());

            // Keeps the refreshed map's hosts, in key order, that match entries in the FA host
            // target list. Names with no match are dropped.
            List<String> selectedFaHostTargets = ProcessControlUtil.asList(selectedFaHostsTargetsMap.keySet());
            setFaTargetHosts(getHostTargets(selectedFaHostTargets, pcsInput.getFaHostTargets()));
        }
        catch (SQLException sq) {
            errorMessage = ProcessControlUtil.getResourceBundleMsg("ERROR_GETTING_SELECTED_FA_TARGETS");
        }

        if (pcsInput.isAssocToIdmExists()) {
            try {
                Map<String, Map<String, String>> selectedIdmHostsTargetsMap = targetsUpdator.getUpdatedIdmTargets(pcsInput
                        .getSelectedIdmTargetsPerHostMap());

                List<String> selectedIdmHostTargets = ProcessControlUtil.asList(selectedIdmHostsTargetsMap.keySet());
                setIdmTargetHosts(getHostTargets(selectedIdmHostTargets, pcsInput.getIdmHostTargets()));
            }
            catch (SQLException sq) {
                errorMessage = ProcessControlUtil.getResourceBundleMsg("ERROR_GETTING_SELECTED_IDM_TARGETS");
            }

        }

        if (pcsInput.isAssocToOsnExists()) {
            try {
                Map<String, Map<String, String>> selectedOsnHostsTargetsMap = targetsUpdator.getUpdatedOsnTargets(pcsInput
                        .getSelectedOsnTargetsPerHostMap());
                List<String> selectedOsnHostNames = ProcessControlUtil.asList(selectedOsnHostsTargetsMap.keySet());

                // OSN differs from the other tiers. Candidate HostTargets are built from the
                // domain's OHS hosts plus the selected names, so a selected OSN host missing from
                // the known host targets still appears. getHostTargets then narrows the result to
                // the selected names.
                List<HostTarget> hostTargets = getOsnHostTargets(selectedOsnHostNames, connection);
                List<HostTarget> selectedHostTargets = getHostTargets(selectedOsnHostNames, hostTargets);
                setOsnTargetHosts(selectedHostTargets);

            }
            catch (SQLException sq) {
                errorMessage = ProcessControlUtil.getResourceBundleMsg("ERROR_GETTING_SELECTED_OSN_TARGETS");
            }
        }

        // When any tier failed, the error is raised here and the show-hosts flag is left as it
        // was.
        if (errorMessage != null && !errorMessage.trim().equals(""))
            throw new EMApplicationException(MessageType.ERROR, null, new LocalizedMessage(errorMessage));

        pcsInput.setShowHostsRequested(true);
    }

    /**
     * Hosts show only after filterTargetSelection has set the flag and this tier's list holds at
     * least one host.
     */
    public boolean isShowFaHosts() {
        return pcsInput.isShowHostsRequested() && (faTargetHosts != null) && !faTargetHosts.isEmpty();
    }

    public boolean isShowOsnHosts() {
        return pcsInput.isShowHostsRequested() && (osnTargetHosts != null) && !osnTargetHosts.isEmpty();
    }

    public boolean isShowIdmHosts() {
        return pcsInput.isShowHostsRequested() && (idmTargetHosts != null) && !idmTargetHosts.isEmpty();
    }

    /**
     * Merges the OHS hosts of the OSN domain with the given names and removes duplicates through
     * asSet, so the returned order follows that set rather than the input. Each name is matched
     * against all host targets in pcsInput. An unmatched name gets a new HostTarget whose target
     * name and logical host are both that name. Example: OHS hosts {h1} and names [h1, h2], with
     * h2 unknown, give the existing h1 target plus a new h2 target.
     */
    private List<HostTarget> getOsnHostTargets(List<String> hostNames, Connection connection) throws SQLException {
        Set<String> osnHostSet = ProcessControlSQLUtil.getOsnOHSHostTargetsMap(connection, pcsInput.getOsnDomainName()).keySet();

        List<String> list = new ArrayList<String>();
        for (String host : osnHostSet) {
            list.add(host);
        }

        list.addAll(hostNames);
        List<HostTarget> hostsList = new ArrayList<HostTarget>();
        HostTarget hostTarget = null;
        Set<String> uniueList = ProcessControlUtil.asSet(list);
        for (String hostName : uniueList) {
            hostTarget = ProcessControlUtil.getHostTargetForTarget(hostName, pcsInput.getHostTargets());
            if (hostTarget == null) {
                hostTarget = new HostTarget();
                hostTarget.setTargetName(hostName);
                hostTarget.setLogicalHost(hostName);
            }
            hostsList.add(hostTarget);
        }

        return hostsList;
    }

    /**
     * The result follows the order of hostNames, and a name without a match is skipped. Each
     * matched HostTarget is updated in place with agent details, using a separate getConnection()
     * call, before it is added, so the objects in the source list change too.
     */
    private List<HostTarget> getHostTargets(List<String> hostNames, List<HostTarget> hostTargets) throws SQLException {
        List<HostTarget> selectedHostTargets = new ArrayList<HostTarget>();

        HostTarget hostTarget = null;
        for (String hostName : hostNames) {
            hostTarget = ProcessControlUtil.getHostTargetForTarget(hostName, hostTargets);
            if (hostTarget != null) {
                hostTarget.updateAgentDetails(getConnection());
                selectedHostTargets.add(hostTarget);
            }
        }

        return selectedHostTargets;

    }
}
