/*
 * Models an Exadata storage cell found during discovery. It holds the cell's metric source, HTTPS
 * settings and chosen credentials, and copies several of these into instance properties of the
 * wrapped TargetInstance, so each property tracks the last setter call. Credential beans feed the
 * later steps: createMonitoringCreds builds the monitoring credential map, setupSsh sets up SSH
 * equivalence from each agent when CellCLI is the source, and setSNMPEngineId and
 * setupSubscription query the cell and register alert subscriptions through DbMachineUtil. Those
 * steps read credential references from the beans, so setCredsBean or the bean setters must run
 * first. saveCreds stores each newly named credential once per name and target type, across calls
 * that share one name set.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialImpl;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.AgentCommand;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.StopWatch;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;

public class DiscoveredCellTarget extends DiscoveredSimpleTarget {
    /**
     * Cell login credential bean. It also supplies the ExaCLI monitoring credential, the CellCLI
     * SSH target credential and the fallback credential for SNMP setup.
     */
    private EMCredsSegmentBean m_cellTargetsCredsSegmentBean;
    /**
     * Checked before m_cellSnmpMonCred in createMonitoringCreds and setupSubscription.
     */
    private EMMonitoringCredsRegionBean m_cellSnmpMonCredsBean = null;
    /**
     * SNMP subscription credential bean. getSnmpSetupCredential prefers it when the metric source
     * is not CellCLI, and its setter copies ExaCLI user and password into the admin fields.
     */
    private EMCredsSegmentBean m_cellSnmpSubscribeCredsBean = null;
    /**
     * SNMP monitoring credential held directly, set by setCellSnmpMonCredsBean or
     * setCellSnmpMonCred.
     */
    private EMCredential m_cellSnmpMonCred = null;
    /**
     * Stays null until a setter runs. setCellSnmpSubscribeCredsBean resets it to an empty string,
     * after which getExacliAdminUser no longer falls back to exacliUser.
     */
    private String exacliAdminUser = null;
    private String exacliAdminPwd = null;
    private String exacliUser;
    private String exacliPwd;
    /**
     * Expected values are "CellCLI", "ExaCLI" or another source; the default makes both
     * constructors write SupportExacli as "0".
     */
    private String metricSource = "CellCLI";
    private boolean m_trustSelfSignedCert = false;
    /**
     * Only written to the SecurityProtocol property when setCellHttpsProtocol is called, but
     * getCellProps always reports it.
     */
    private String m_cellHttpsProtocol = "TLSv1.2";
    private static final Logger m_log = Logger.getLogger(DiscoveredCellTarget.class);

    /**
     * Runs after super so the target instance exists, then writes the fixed ILOM SNMP port and the
     * SupportExacli flag for the default CellCLI source.
     */
    public DiscoveredCellTarget(String emdUrl, TargetInstance tgtInst, Locale locale) {
        super(emdUrl, tgtInst, locale);
        setILOMSNMPPort();
        setMetricSource(this.metricSource);
    }

    /**
     * The primary agent URL serves both as the base emd URL and as the monitoring agent; the
     * backup URL is kept for SSH setup and SNMP subscription.
     */
    public DiscoveredCellTarget(String primaryAgentUrl, String backAgentUrl, TargetInstance tgtInst, Locale locale) {
        super(primaryAgentUrl, tgtInst, locale);
        setILOMSNMPPort();
        setMetricSource(this.metricSource);
        setMonitoringAgentUrl(primaryAgentUrl);
        setBackupAgentUrl(backAgentUrl);
    }

    /**
     * Updates the field even with no target instance, so getCellProps still sees the value; the
     * property is stored as "1" or "0".
     */
    public void setTrustSelfSignedCert(boolean m_trustSelfSignedCert) {
        this.m_trustSelfSignedCert = m_trustSelfSignedCert;
        TargetInstance ti = getTargetInst();
        if (ti != null) {
            TargetProperties props = ti.getProperties();
            TargetProperty prop = new TargetProperty("TrustSelfSignedCert", this.m_trustSelfSignedCert ? "1" : "0", "INSTANCE");
            // The changed properties are set back on the instance, so the update holds whether
            // getProperties returns the live set or a separate one.
            props.setProperty(prop);
            ti.setProperties(props);
        }
    }

    public boolean isTrustSelfSignedCert() {
        return this.m_trustSelfSignedCert;
    }

    /**
     * Stored verbatim in the SecurityProtocol property; no check is made on the protocol name.
     */
    public void setCellHttpsProtocol(String m_cellHttpsProtocol) {
        this.m_cellHttpsProtocol = m_cellHttpsProtocol;
        TargetInstance ti = getTargetInst();
        if (ti != null) {
            TargetProperties props = ti.getProperties();
            TargetProperty prop = new TargetProperty("SecurityProtocol", m_cellHttpsProtocol, "INSTANCE");
            props.setProperty(prop);
            ti.setProperties(props);
        }
    }

    public String getCellHttpsProtocol() {
        return this.m_cellHttpsProtocol;
    }

    /**
     * Maps the source to the SupportExacli flag case-insensitively: "CellCLI" gives "0", "ExaCLI"
     * gives "1", and any other value gives "2". When a target instance exists, metricSource must
     * be non-null or equalsIgnoreCase throws.
     */
    public void setMetricSource(String metricSource) {
        String flag;
        this.metricSource = metricSource;
        TargetInstance ti = getTargetInst();
        if (ti != null) {
            TargetProperties props = ti.getProperties();
            if (metricSource.equalsIgnoreCase("CellCLI")) {
                flag = "0";
            } else if (metricSource.equalsIgnoreCase("ExaCLI")) {
                flag = "1";
            } else {
                flag = "2";
            }
            TargetProperty prop = new TargetProperty("SupportExacli", flag, "INSTANCE");
            props.setProperty(prop);
            ti.setProperties(props);
        }
    }

    public String getMetricSource() {
        return this.metricSource;
    }

    public void setExacliUser(String exacliUser) {
        this.exacliUser = exacliUser;
    }

    public String getExacliUser() {
        return this.exacliUser;
    }

    public void setExacliPwd(String exacliPwd) {
        this.exacliPwd = exacliPwd;
    }

    public String getExacliPwd() {
        return this.exacliPwd;
    }

    /**
     * Builds an oracle_exadata credential of type ExaCLICred from exacliUser and exacliPwd, both
     * of which must be non-null for toCharArray. It hands the entity a map holding only the
     * ExaCLIMonitoringCreds entry.
     */
    public String saveExaCLICredential() throws EMCredentialException, SQLException {
        String guid = null;
        Vector<EMCredentialAttribute> atts = new Vector<>();
        atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("ExaCLIUserName", this.exacliUser.toCharArray()));
        atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("ExaCLIPassword", this.exacliPwd.toCharArray()));
        EMCredentialImpl impl = new EMCredentialImpl("oracle_exadata", "ExaCLICred", atts);
        HashMap<String, EMCredential> credMap = new HashMap<>();
        credMap.put("ExaCLIMonitoringCreds", impl);
        getManageableEntity().setMonitoringCredentials(credMap);
        return guid;
    }

    /**
     * Returns an empty string when there is no target instance; otherwise reads the CellName
     * property.
     */
    public String getCellName() {
        if (getTargetInst() == null) {
            return "";
        }
        return getTargetInst().getProperty("CellName");
    }

    /**
     * Same guard as getCellName. isMgmtIPV6Address reads this property without the guard.
     */
    public String getMgmtIpAddr() {
        if (getTargetInst() == null) {
            return "";
        }
        return getTargetInst().getProperty("MgmtIPAddr");
    }

    private void setILOMSNMPPort() {
        TargetInstance ti = getTargetInst();
        if (ti != null) {
            TargetProperties props = ti.getProperties();
            // 161 is the standard SNMP agent port.
            TargetProperty prop = new TargetProperty("ILOMSNMPPort", "161", "INSTANCE");
            props.setProperty(prop);
            ti.setProperties(props);
        }
    }

    @Override
    protected Map<String, EMCredential> createMonitoringCreds() {
        Map<String, EMCredential> credMap = null;
        try {
            credMap = new HashMap<>();
            if (getCellSnmpMonCredsBean() != null && getCellSnmpMonCredsBean().getCredential() != null) {
                credMap.put("monCredentials", getCellSnmpMonCredsBean().getCredential());
            } else if (this.m_cellSnmpMonCred != null) {
                if (!this.m_cellSnmpMonCred.getTargetType().equalsIgnoreCase("oracle_exadata")) {
                    ArrayList<EMCredentialAttribute> credentialAttrributes = new ArrayList<>();
                    credentialAttrributes.addAll(this.m_cellSnmpMonCred.getAttributes());
                    EMCredential monitoringCreds = EMCredentialObjectFactory.createCredential("oracle_exadata", this.m_cellSnmpMonCred.getCredTypeName(), credentialAttrributes);
                    credMap.put("monCredentials", monitoringCreds);
                } else {
                    credMap.put("monCredentials", this.m_cellSnmpMonCred);
                }
            }
            if (!useCellCLI()) {
                EMCredential exaCLICred = getCellTargetsCredsSegmentBean().getCredentialReference().getCredential();
                credMap.put("ExaCLIMonitoringCreds", exaCLICred);
            }
        } catch (EMCredentialException credExc) {
            m_log.severe("Exception while saving cell monitoring credentials " + credExc.getMessage(), credExc);
        }
        return credMap;
    }

    /**
     * Public entry point that exposes the protected createMonitoringCreds unchanged.
     */
    public Map<String, EMCredential> addIndividualExadataStorageServerCreateMonitoringCreds() {
        return createMonitoringCreds();
    }

    /**
     * Null arguments are skipped, so one call can set either bean without clearing the other. The
     * cell bean is set first because setCellSnmpMonCredsBean appends to the summary string that
     * setCellTargetsCredsSegmentBean resets.
     */
    public void setCredsBean(EMCredsSegmentBean cellCredsSegmentBean, EMMonitoringCredsRegionBean snmpMonCred) {
        if (cellCredsSegmentBean != null) {
            setCellTargetsCredsSegmentBean(cellCredsSegmentBean);
        }
        if (snmpMonCred != null) {
            try {
                EMCredential cred = snmpMonCred.getCredential();
                // SNMPv1 credentials are accepted only with a non-empty COMMUNITY attribute. Every
                // other type is treated as SNMPv3 and needs a non-empty target username.
                if ("SNMPV1Creds".equals(cred.getCredTypeName())) {
                    m_log.fine(getTargetName() + " setCredsBean: type:  SNMPV1");
                    if (!TextUtil.isNullOrEmpty(new String(cred.getAttributeValue("COMMUNITY")))) {
                        m_log.fine("setCredsBean: snmpMonCred: " + snmpMonCred.toString());
                        setCellSnmpMonCredsBean(snmpMonCred);
                    }
                } else {
                    m_log.fine(getTargetName() + " setCredsBean: type:  SNMPV3");
                    m_log.fine("setCredsBean: snmpMonCred: " + snmpMonCred.toString());
                    if (!TextUtil.isNullOrEmpty(snmpMonCred.getCredential().getTargetUsername())) {
                        setCellSnmpMonCredsBean(snmpMonCred);
                    }
                }
            } catch (EMCredentialException emcc) {
                // A missing SNMP credential is expected here, so it is logged at fine level and
                // discovery goes on.
                m_log.fine("Cell SNMP Credentail not provided", emcc);
            }
        }
    }

    public void setCellTargetsCredsSegmentBean(EMCredsSegmentBean m_cellTargetsCredsSegmentBean) {
        this.m_cellTargetsCredsSegmentBean = m_cellTargetsCredsSegmentBean;
        this.m_credsStrRep = "";
        if (this.m_cellTargetsCredsSegmentBean != null) {
            try {
                if (this.m_cellTargetsCredsSegmentBean.getCredentialReference() != null) {
                    EMCredential cellCred = this.m_cellTargetsCredsSegmentBean.getCredentialReference().getCredential();
                    this.m_credsStrRep = cellCred.getTargetUsername() + "/******";
                }
            } catch (EMCredentialException exc) {
                m_log.severe("Exception occurred while accessing EMCredential", exc);
            }
        }
    }

    /**
     * Clears the admin user and password to empty strings first. A bean whose credential is not
     * ExaCLICred therefore leaves them empty rather than keeping earlier values.
     */
    public void setCellSnmpSubscribeCredsBean(EMCredsSegmentBean m_cellSnmpSubscribeCredsBean) {
        this.m_cellSnmpSubscribeCredsBean = m_cellSnmpSubscribeCredsBean;
        this.exacliAdminUser = "";
        this.exacliAdminPwd = "";
        if (this.m_cellSnmpSubscribeCredsBean != null) {
            try {
                if (this.m_cellSnmpSubscribeCredsBean.getCredentialReference() != null) {
                    EMCredential snmpSubCred = this.m_cellSnmpSubscribeCredsBean.getCredentialReference().getCredential();
                    if ("ExaCLICred".equals(snmpSubCred.getCredTypeName())) {
                        this.exacliAdminUser = new String(snmpSubCred.getAttributeValue("ExaCLIUserName"));
                        this.exacliAdminPwd = new String(snmpSubCred.getAttributeValue("ExaCLIPassword"));
                    }
                }
            } catch (EMCredentialException exc) {
                m_log.severe("Exception occurred while accessing EMCredential", exc);
            }
        }
    }

    public EMCredsSegmentBean getCellSnmpSubscribeCredsBean() {
        return this.m_cellSnmpSubscribeCredsBean;
    }

    public EMCredsSegmentBean getCellTargetsCredsSegmentBean() {
        return this.m_cellTargetsCredsSegmentBean;
    }

    public void setCellSnmpMonCredsBean(EMMonitoringCredsRegionBean m_cellSnmpMonCredsBean) {
        if (m_cellSnmpMonCredsBean == null) {
            return;
        }
        try {
            EMCredential cred = m_cellSnmpMonCredsBean.getCredential();
            this.m_cellSnmpMonCred = cred;
            if (!TextUtil.isNullOrEmpty(this.m_credsStrRep)) {
                this.m_credsStrRep += ", ";
            }
            if ("SNMPV1Creds".equalsIgnoreCase(cred.getCredTypeName())) {
                this.m_credsStrRep += "******";
            } else {
                this.m_credsStrRep += cred.getTargetUsername() + "/******";
            }
        } catch (EMCredentialException exc) {
            m_log.logp(Level.SEVERE, getClass().getName(), "setCellSnmpMonCredsBean", "Exeption occurred while fetching credential", exc);
        } catch (Exception e) {
            m_log.logp(Level.SEVERE, getClass().getName(), "setCellSnmpMonCredsBean", "Exeption occurred while fetching credential", e);
        }
    }

    public EMMonitoringCredsRegionBean getCellSnmpMonCredsBean() {
        return this.m_cellSnmpMonCredsBean;
    }

    /**
     * Runs only for CellCLI. It sets up SSH from the monitoring agent, then from the backup agent,
     * skipping the backup when its URL equals the monitoring URL so the same agent is not set up
     * twice. Each agent URL must be a key in agentCredentialMap.
     */
    public void setupSsh(HashMap<String, AgentInfo> agentCredentialMap) {
        if (useCellCLI()) {
            String cellIpAddr = getMgmtIpAddr();
            String remoteSshUser = "cellmonitor";
            String emdUrl = getMonitoringAgentUrl();
            if (emdUrl != null && !"".equals(emdUrl)) {
                AgentInfo ai = agentCredentialMap.get(emdUrl);
                setupSsh(cellIpAddr, ai, remoteSshUser);
            }
            emdUrl = getBackupAgentUrl();
            if (emdUrl != null && !"".equals(emdUrl) && !emdUrl.equals(getMonitoringAgentUrl())) {
                AgentInfo ai = agentCredentialMap.get(emdUrl);
                setupSsh(cellIpAddr, ai, remoteSshUser);
            }
        }
    }

    /**
     * Records the result as an SSH_SETUP_STATUS message tagged with the agent URL. Without an
     * agent credential reference it records failure without trying, and any exception also becomes
     * a failure message. The cell bean must already be set.
     */
    public void setupSsh(String cellIpAddr, AgentInfo ai, String remoteSshUser) {
        if (useCellCLI()) {
            try {
                AgentCommand ac = new AgentCommand(ai.getEmdUrl());
                EMCredentialReference agentCredRef = ai.getCredsSegmentBean().getCredentialReference();
                EMCredentialReference cellCredRef = this.m_cellTargetsCredsSegmentBean.getCredentialReference();
                StopWatch timer = new StopWatch();
                if (agentCredRef != null) {
                    timer.start();
                    m_log.fine("DBM_DISC_13C: Setting up SSH user equivalnce for the cell " + getTargetName());
                    ac.setupSsh(agentCredRef, cellIpAddr, cellCredRef, remoteSshUser);
                    timer.stop();
                    m_log.fine("DBM_DISC_13C: SSH setup completed in " + timer.elapsedTimeMillis());
                    constructSuccess("SSH_SETUP_STATUS", DbmDiscoveryMessage.MessageType.INFO, " (" + ai.getEmdUrl() + ")");
                } else {
                    constructFailed("SSH_SETUP_STATUS", "Failed to setup SSH", DbmDiscoveryMessage.MessageType.ERROR, " (" + ai.getEmdUrl() + ")");
                }
            } catch (Exception ex) {
                constructFailed("SSH_SETUP_STATUS", ex, DbmDiscoveryMessage.MessageType.ERROR, " (" + ai.getEmdUrl() + ")");
            }
        }
    }

    /**
     * Runs the query with no agent credential map, so no agent auth scheme is used.
     */
    public void setSNMPEngineId(Connection repConn) {
        setSNMPEngineId(repConn, null);
    }

    /**
     * Asks the repository which oracle_exadata metadata version the monitoring agent supports. It
     * stops when the version is below 1.7 (for example "1.6"), and also when none is found or the
     * lookup throws SQLException, since cellMetaver stays null. Otherwise it queries the engine id
     * and stores it in the SNMPEngineId property.
     */
    public void setSNMPEngineId(Connection repConn, HashMap<String, AgentInfo> agentCredentialMap) {
        String monAgEmdUrl = getMonitoringAgentUrl();
        String snmpEngineId = null;
        String cellMetaver = null;
        try {
            EntityManager mgr = EntityManager.instance();
            ManageableEntity agent = new ManageableEntity("oracle_emd", DbMachineUtil.getEmdTargetName(monAgEmdUrl));
            Map<String, String> metaVerMap = mgr.getSupportedMetaver(repConn, agent, Collections.singletonList("oracle_exadata"));
            cellMetaver = metaVerMap.get("oracle_exadata");
            if (cellMetaver != null && VersionUtil.compareVersions(cellMetaver, "1.7") < 0) {
                m_log.warning("Skipping snmp engineid setup as the cell metadata version is " + cellMetaver + " but the expected version is atleast " + "1.7", new Object[0]);
                return;
            }
        } catch (SQLException e) {
            m_log.severe("Exception while exadata metadata version on agent " + getTargetName() + ": " + e.getMessage(), e);
        }
        if (cellMetaver == null) {
            return;
        }
        // Without agentCredentialMap the query runs with no agent auth scheme.
        AgentInfo ai = agentCredentialMap != null ? agentCredentialMap.get(monAgEmdUrl) : null;
        try {
            TMAuthScheme authScheme = ai != null ? ai.getCredsSegmentBean().getCredentialReference().getTMAuthScheme() : null;
            StopWatch timer = new StopWatch();
            timer.start();
            m_log.fine("DBM_DISC_13C: Querying for SnmpEngineId " + getTargetName());
            snmpEngineId = DbMachineUtil.getSNMPEngineId(repConn, getTargetName(), getSnmpSetupCredential(), monAgEmdUrl, authScheme, this.metricSource, getCellProps());
            timer.stop();
            m_log.fine("DBM_DISC_13C: SnmpengineId setup completed for target " + getTargetName() + " in " + timer.elapsedTimeMillis());
        } catch (EMCredentialException e2) {
            m_log.severe("Exception while retrieving agent credential authscheme for " + getTargetName() + ": " + e2.getMessage(), e2);
        }
        // A null or empty result, including one left by a credential exception, is stored as
        // "NOT-SET". Once the query stage is reached, the property always gets a value.
        if (TextUtil.isNullOrEmpty(snmpEngineId)) {
            snmpEngineId = "NOT-SET";
        }
        TargetInstance ti = getTargetInst();
        if (ti != null && snmpEngineId != null) {
            TargetProperties props = ti.getProperties();
            TargetProperty prop = new TargetProperty("SNMPEngineId", snmpEngineId, "INSTANCE");
            props.setProperty(prop);
            ti.setProperties(props);
        }
    }

    /**
     * For CellCLI (case-insensitive) it uses the cell credential. Otherwise it uses the
     * subscription bean's credential when present, and falls back to the cell credential. The cell
     * bean must be set on the CellCLI and fallback paths.
     */
    private EMCredential getSnmpSetupCredential() throws EMCredentialException {
        EMCredential credential = null;
        if (this.metricSource.equalsIgnoreCase("CellCLI")) {
            credential = this.m_cellTargetsCredsSegmentBean.getCredentialReference().getCredential();
        } else if (this.m_cellSnmpSubscribeCredsBean != null && this.m_cellSnmpSubscribeCredsBean.getCredentialReference().getCredential() != null) {
            credential = this.m_cellSnmpSubscribeCredsBean.getCredentialReference().getCredential();
        } else {
            credential = this.m_cellTargetsCredsSegmentBean.getCredentialReference().getCredential();
        }
        return credential;
    }

    /**
     * Returns quietly when no SNMP monitoring credential is available from either the bean or
     * m_cellSnmpMonCred. subscriptionOp is passed to DbMachineUtil unchanged.
     */
    public void setupSubscription(int subscriptionOp, HashMap<String, AgentInfo> agentCredentialMap) {
        StopWatch timer = new StopWatch();
        try {
            if ((this.m_cellSnmpMonCredsBean == null || this.m_cellSnmpMonCredsBean.getCredential() == null) && this.m_cellSnmpMonCred == null) {
                return;
            }
        } catch (EMCredentialException emce) {
            m_log.fine("setupSNMPSubscription: Monitoring credentials are null for target" + getTargetName());
            return;
        }
        String monAgEmdUrl = getMonitoringAgentUrl();
        String backupAgEmdUrl = getBackupAgentUrl();
        // Collected only so the failure message can name every agent involved.
        HashSet<String> agentUrls = new HashSet<>();
        if (monAgEmdUrl != null && !"".equals(monAgEmdUrl)) {
            agentUrls.add(monAgEmdUrl);
        }
        if (backupAgEmdUrl != null && !"".equals(backupAgEmdUrl)) {
            agentUrls.add(backupAgEmdUrl);
        }
        try {
            // The monitoring agent URL must be a key in agentCredentialMap. A missing entry fails
            // inside the try and is reported as a setup failure.
            AgentInfo ai = agentCredentialMap.get(monAgEmdUrl);
            EMCredentialReference agentCredRef = ai.getCredsSegmentBean().getCredentialReference();
            TMAuthScheme authScheme = null;
            if (agentCredRef != null) {
                authScheme = agentCredRef.getTMAuthScheme(monAgEmdUrl);
            } else {
                authScheme = ai.getCredsSegmentBean().getCredentialReference().getTMAuthScheme();
            }
            timer.start();
            m_log.fine("DBM_DISC_13C: setup subscription on cell " + getTargetName());
            DbMachineUtil.setupSubscriptionOnTarget(getTargetName(), monAgEmdUrl, backupAgEmdUrl, subscriptionOp, this.metricSource, getSnmpSetupCredential(), this.m_cellSnmpMonCred, authScheme, getCellProps());
            timer.stop();
            m_log.fine("DBM_DISC_13C: setup snmp subscription finished on cell " + getTargetName() + " in " + timer.elapsedTimeMillis());
        } catch (Exception e) {
            m_log.severe("Adding exadata cell " + getTargetName() + " alert subscription for failed", new Object[0]);
            // Every exception, including credential and null errors, ends as an SNMP_SETUP_STATUS
            // failure listing the agent URLs.
            constructFailed("SNMP_SETUP_STATUS", e, DbmDiscoveryMessage.MessageType.ERROR, " (" + agentUrls.toString() + ")");
        }
    }

    @Override
    public void createAssoc(EMConnection repConn, DiscoveredTarget sourceTarget) {
        AssocInstance assoc = new AssocInstance();
        assoc.setDestination(getManageableEntity());
        assoc.setSource(sourceTarget.getManageableEntity());
        if ("oracle_exadata_grid".equals(sourceTarget.getTargetType())) {
            assoc.setAssocType("application_contains");
        }
        saveAssoc(repConn, assoc);
    }

    /**
     * Saves each bean only when saving is selected and a new name is given. The key
     * name_targetType goes into savedCredNames after saving, so a later target with the same name
     * and type is skipped.
     */
    public void saveCreds(Connection con, EMCredentialService emcs, Set<String> savedCredNames) {
        if (this.m_cellTargetsCredsSegmentBean != null && this.m_cellTargetsCredsSegmentBean.isSaveCredSelected() && !TextUtil.isNullOrEmpty(this.m_cellTargetsCredsSegmentBean.getNewcredname()) && !savedCredNames.contains(this.m_cellTargetsCredsSegmentBean.getNewcredname() + "_" + getTargetType())) {
            DbmDiscoveryTargetsCredSegmentBean.saveCreds(con, emcs, this.m_cellTargetsCredsSegmentBean, getTargetType());
            savedCredNames.add(this.m_cellTargetsCredsSegmentBean.getNewcredname() + "_" + getTargetType());
        }
        if (this.m_cellSnmpSubscribeCredsBean != null && this.m_cellSnmpSubscribeCredsBean.isSaveCredSelected() && !TextUtil.isNullOrEmpty(this.m_cellSnmpSubscribeCredsBean.getNewcredname()) && !savedCredNames.contains(this.m_cellSnmpSubscribeCredsBean.getNewcredname() + "_" + getTargetType())) {
            DbmDiscoveryTargetsCredSegmentBean.saveCreds(con, emcs, this.m_cellSnmpSubscribeCredsBean, getTargetType());
            savedCredNames.add(this.m_cellSnmpSubscribeCredsBean.getNewcredname() + "_" + getTargetType());
        }
    }

    private boolean useCellCLI() {
        // Compares case-sensitively, while setMetricSource and getSnmpSetupCredential ignore case.
        return this.metricSource.equals("CellCLI");
    }

    /**
     * For non-CellCLI sources it returns the admin user, or exacliUser while the admin user is
     * still null. For CellCLI it reads ExaUserName from the cell credential.
     */
    private String getExacliAdminUser() throws EMCredentialException {
        if (!useCellCLI()) {
            if (this.exacliAdminUser != null) {
                return this.exacliAdminUser;
            }
            return this.exacliUser;
        }
        String rootUserName = new String(this.m_cellTargetsCredsSegmentBean.getCredentialReference().getCredential().getAttributeValue("ExaUserName"));
        return rootUserName;
    }

    /**
     * Mirrors getExacliAdminUser for the password, reading ExaPassword under CellCLI.
     */
    private String getExacliAdminPwd() throws EMCredentialException {
        if (!useCellCLI()) {
            if (this.exacliAdminPwd != null) {
                return this.exacliAdminPwd;
            }
            return this.exacliPwd;
        }
        String rootPassword = new String(this.m_cellTargetsCredsSegmentBean.getCredentialReference().getCredential().getAttributeValue("ExaPassword"));
        return rootPassword;
    }

    public void setExacliAdminUser(String snmpSubUser) {
        this.exacliAdminUser = snmpSubUser;
    }

    public void setExacliAdminPwd(String snmpSubPwd) {
        this.exacliAdminPwd = snmpSubPwd;
    }

    /**
     * Needs a target instance, since getTargetInst is not null-checked here. A missing address is
     * logged and treated as not IPv6.
     */
    public boolean isMgmtIPV6Address() {
        String ipAddress = getTargetInst().getProperties().getValue("MgmtIPAddr");
        if (ipAddress == null) {
            m_log.severe("IP Address for cell target " + getTargetName() + " is null", new Object[0]);
            return false;
        }
        return DbMachineUtil.isValidIPV6Address(ipAddress);
    }

    public void setCellSnmpMonCred(EMCredential m_cellSnmpMonCred) {
        this.m_cellSnmpMonCred = m_cellSnmpMonCred;
    }

    public EMCredential getCellSnmpMonCred() {
        return this.m_cellSnmpMonCred;
    }

    /**
     * Builds the three settings passed to DbMachineUtil for engine id and subscription calls, with
     * trust stored as "1" or "0".
     */
    public Map<String, String> getCellProps() {
        Map cellProps = new HashMap();
        cellProps.put("MetricSource", this.metricSource);
        cellProps.put("TrustSelfSignedCert", isTrustSelfSignedCert() ? "1" : "0");
        cellProps.put("SecurityProtocol", getCellHttpsProtocol());
        m_log.info("getCellProps: metricSource is " + this.metricSource, new Object[0]);
        m_log.info("getCellProps: trust self signed is " + isTrustSelfSignedCert(), new Object[0]);
        m_log.info("getCellProps: httpsProtocol: " + getCellHttpsProtocol(), new Object[0]);
        return cellProps;
    }

    @Override
    public void setMonitoringCreds(Map<String, EMCredential> credsMap) {
        // The cast requires the caller's map to be a HashMap; any other Map class throws
        // ClassCastException.
        getManageableEntity().setMonitoringCredentials((HashMap) credsMap);
    }
}
