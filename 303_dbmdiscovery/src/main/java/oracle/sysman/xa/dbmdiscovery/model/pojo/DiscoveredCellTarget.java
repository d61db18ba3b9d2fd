/*
 * Models one storage cell found during discovery, holding its credential beans and the settings
 * that decide how its metrics are collected. The setters for metric source, self-signed
 * certificate trust, HTTPS protocol and SNMP port each copy their value into the target instance
 * as an INSTANCE property, and the constructors seed these properties by calling setILOMSNMPPort
 * and setMetricSource. The metric source decides whether SSH setup runs and which credential the
 * SNMP engine id query and the subscription setup use. Credential beans must be set through
 * setCredsBean or the individual setters before createMonitoringCreds, setupSsh, setSNMPEngineId,
 * setupSubscription or saveCreds read them, and the inherited m_credsStrRep collects a masked
 * summary of them.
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
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.app.EMExecutionContext;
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
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.AgentCommand;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.StopWatch;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;

/**
 * Cell-specific layer over DiscoveredSimpleTarget; most state lives in the credential fields below
 * and in the inherited target instance, whose properties are kept in step with the setters.
 */
public class DiscoveredCellTarget extends DiscoveredSimpleTarget {

    /** Bean holding cell login credentials */
    private EMCredsSegmentBean m_cellTargetsCredsSegmentBean;
    
    /** Bean holding cell snmp v1/v3 credentials */
    private EMMonitoringCredsRegionBean m_cellSnmpMonCredsBean = null; 

    /** Bean holding exacli root and snmp subscription credentials */
    private EMCredsSegmentBean m_cellSnmpSubscribeCredsBean = null; 

    /** Cell snmp v1/v3 credential */
    private EMCredential m_cellSnmpMonCred = null; 
    /** ExaCLI admin user during snmp setup */
    private String exacliAdminUser = null;
    /** ExaCLI admin password during snmp setup */
    private String exacliAdminPwd = null;        
    

    /** ExaCLI user used during metric collection */
    private String exacliUser;
    /** ExaCLI password used during metric collection */
    private String exacliPwd;

    /** Metric source CellCLI / ExaCLI */
    private String metricSource = "CellCLI";
                 
    /**
     * Default is not to trust self-signed certificates; setTrustSelfSignedCert stores it as "1" or
     * "0" in the TrustSelfSignedCert property, and getCellProps sends the same encoding.
     */
    private boolean m_trustSelfSignedCert = false;
    /**
     * Default protocol for cell HTTPS access until setCellHttpsProtocol replaces it; it is passed
     * on through the SecurityProtocol property and getCellProps.
     */
    private String m_cellHttpsProtocol = "TLSv1.2";
   
    
    private static final Logger m_log = Logger.getLogger(DiscoveredCellTarget.class);
    /**
     * Static cache shared by every instance, so it always holds the bundle for whichever locale
     * was loaded most recently.
     */
    private static ResourceBundle m_msgBundle = null;

    private static ResourceBundle getDBMUIMsgBundle()
    {
      // Load the resource bundle again if it is null or if the locale has changed
      ResourceBundle bundle = m_msgBundle;
      // Reloads when nothing is cached yet or the cached bundle's locale differs from the
      // execution context's locale, for example a bundle cached for English while the current
      // request asks for French.
      if (bundle == null ||  
              !bundle.getLocale().equals(EMExecutionContext.getExecutionContext().getLocale()))
      {
        bundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg", 
          EMExecutionContext.getExecutionContext().getLocale());
        m_msgBundle = bundle;
      }
      return bundle;
    }

    public DiscoveredCellTarget(String emdUrl, TargetInstance tgtInst, Locale locale) {
        super(emdUrl, tgtInst, locale);
        // Runs after super so that the target instance already exists; setMetricSource is given
        // the field default "CellCLI", which writes SupportExacli=0 to the instance.
        setILOMSNMPPort();
        setMetricSource(metricSource);
    }

    public DiscoveredCellTarget(String primaryAgentUrl, String backAgentUrl, TargetInstance tgtInst,
            Locale locale) {
        super(primaryAgentUrl, tgtInst, locale);
        setILOMSNMPPort();
        setMetricSource(metricSource);
        // The primary URL goes to the superclass and is also set as the monitoring agent; the
        // backup URL is stored separately and is used later by setupSsh and setupSubscription.
        setMonitoringAgentUrl(primaryAgentUrl);
        setBackupAgentUrl(backAgentUrl);
    }
    
    public void setTrustSelfSignedCert(boolean trustSelfSignedCert){
        this.m_trustSelfSignedCert = trustSelfSignedCert;
        TargetInstance ti = getTargetInst();
        if (ti != null) {
            TargetProperties props = ti.getProperties();            
            // Writes over any existing TrustSelfSignedCert property; when there is no target
            // instance, only the field changes.
            TargetProperty prop = new TargetProperty("TrustSelfSignedCert", m_trustSelfSignedCert ? "1" : "0",
                    "INSTANCE");
            props.setProperty(prop);
            ti.setProperties(props);
        }
    }
    
    public boolean isTrustSelfSignedCert(){
        return m_trustSelfSignedCert;
    }
    
    public void setCellHttpsProtocol(String httpsProtocol) {
        this.m_cellHttpsProtocol = httpsProtocol;
        TargetInstance ti = getTargetInst();
        if (ti != null) {
            TargetProperties props = ti.getProperties();
            // Whatever string is given is stored as it stands in both the field and the
            // SecurityProtocol property, with no check against known protocol names.
            TargetProperty prop = new TargetProperty("SecurityProtocol", m_cellHttpsProtocol,
                    "INSTANCE");
            props.setProperty(prop);
            ti.setProperties(props);
        }
    }
    
    public String getCellHttpsProtocol() {
        return m_cellHttpsProtocol;
    }

    public void setMetricSource(String metricSource) {
        this.metricSource = metricSource;
        TargetInstance ti = getTargetInst();
        if (ti != null) {
            TargetProperties props = ti.getProperties();
            String flag;
            // Maps the source to the SupportExacli flag ignoring case: "cellcli" gives 0, "EXACLI"
            // gives 1, and any other string gives 2. A null source throws NullPointerException
            // here, but only when a target instance exists.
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

    /**
     * Caching the ExaCLI user name in this object
     * for later use
     * @param user
     */
    public void setExacliUser(String user) {
        this.exacliUser = user;
    }
    
    public String getExacliUser() {
        return this.exacliUser;
    }
    
    /**
     * Caching the exacli password in this object
     * for later use
     * @param pwd
     */
    public void setExacliPwd(String pwd) {
        this.exacliPwd = pwd;
    }
    
    public String getExacliPwd() {
        return this.exacliPwd;
    }

    /**
     * Packs the cached exacliUser and exacliPwd into an ExaCLICred credential for the
     * "oracle_exadata" type and hands it to the manageable entity under the ExaCLIMonitoringCreds
     * key. Both values must be set first, because toCharArray on null throws NullPointerException.
     */
    public String saveExaCLICredential() throws EMCredentialException, SQLException {
        String guid =null;
        Vector<EMCredentialAttribute> atts = new Vector<EMCredentialAttribute>();
        atts.addElement( EMCredentialObjectFactory.createCredentialAttribute("ExaCLIUserName", exacliUser.toCharArray()));
        atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("ExaCLIPassword", exacliPwd.toCharArray()));
        EMCredentialImpl impl = new EMCredentialImpl("oracle_exadata", "ExaCLICred", atts);
        HashMap<String,EMCredential> credMap = new HashMap<String,EMCredential>();
        credMap.put("ExaCLIMonitoringCreds", (EMCredential) impl);        
        getManageableEntity().setMonitoringCredentials(credMap);
        return guid;

    }
 
    public String getCellName() {
        // Returns "" only when there is no target instance; otherwise the CellName property is
        // returned as the instance gives it.
        if (getTargetInst() == null) {
            return "";
        }
        return getTargetInst().getProperty("CellName");
    }

    public String getMgmtIpAddr() {
        if (getTargetInst() == null) {
            return "";
        }
        // The management IP read here is the address setupSsh passes on as the SSH destination for
        // the cell.
        return getTargetInst().getProperty("MgmtIPAddr");
    }

    private void setILOMSNMPPort() {
        TargetInstance ti = getTargetInst();
        if (ti != null) {
            TargetProperties props = ti.getProperties();            
            // Always writes the fixed value 161, overwriting any ILOMSNMPPort value already in the
            // instance.
            TargetProperty prop = new TargetProperty("ILOMSNMPPort", "161", "INSTANCE");
            props.setProperty(prop);
            ti.setProperties(props);
        }
    }
    
    @Override
    protected Map<String, EMCredential> createMonitoringCreds() {
        Map<String, EMCredential> credMap = null;
        try {
            credMap = new HashMap<String, EMCredential>();
            // Picks the SNMP monitoring credential in order: the region bean's credential first,
            // then m_cellSnmpMonCred. If the stored credential belongs to another target type, it
            // is rebuilt as an "oracle_exadata" credential with the same credential type name and
            // attributes. If neither is set, no monCredentials entry is added.
            if (getCellSnmpMonCredsBean() != null && getCellSnmpMonCredsBean().getCredential() != null) { 
            	credMap.put("monCredentials", getCellSnmpMonCredsBean().getCredential());
            } else if (m_cellSnmpMonCred != null) {
            	// the monitoring credential has to belong to the oracle_exadata target type
            	if (!m_cellSnmpMonCred.getTargetType().equalsIgnoreCase("oracle_exadata")) {
            		ArrayList<EMCredentialAttribute> credentialAttrributes = new ArrayList<EMCredentialAttribute>();
            		credentialAttrributes.addAll(m_cellSnmpMonCred.getAttributes());

            		EMCredential monitoringCreds = EMCredentialObjectFactory.createCredential("oracle_exadata", m_cellSnmpMonCred.getCredTypeName() , credentialAttrributes);
            		credMap.put("monCredentials", monitoringCreds);
            	} else {
            		credMap.put("monCredentials", m_cellSnmpMonCred);
            	}
            }
            
            // Adds the ExaCLI login credential for any source other than CellCLI, which requires
            // the cell credential segment bean to be set.
            if(!useCellCLI()) {
                EMCredential exaCLICred = getCellTargetsCredsSegmentBean().getCredentialReference().getCredential();
                credMap.put("ExaCLIMonitoringCreds", exaCLICred);
            }   
        } catch (EMCredentialException credExc) {
            m_log.severe("Exception while saving cell monitoring credentials " + credExc.getMessage(),
                    credExc);
        }
        return credMap;
    }
    
    public Map<String, EMCredential> addIndividualExadataStorageServerCreateMonitoringCreds() {
            // Public entry point that returns the same map as createMonitoringCreds, built fresh
            // on each call.
            return createMonitoringCreds();
    }
    
    
    /**
     * Wraps the header in bold and the collected messages in an HTML body, then shows them as a
     * warning dialog through AdfUtil.
     */
    private static void dispWrnMsgInline(String header, StringBuffer statusMsgsList)
    {
        // Show the warnings in a popup message dialog.
          StringBuffer htmlMsgsList = new StringBuffer(); 
          htmlMsgsList.append("<html><body>");
          htmlMsgsList.append("<b>" + header + "</b><br>"); 
          htmlMsgsList.append(statusMsgsList.toString()); 
          htmlMsgsList.append("</body></html>");
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, htmlMsgsList.toString(), null, true);
          return;
    }

    public void setCredsBean(EMCredsSegmentBean cellCredsSegmentBean, EMMonitoringCredsRegionBean snmpMonCred) {
        // A null cell bean leaves the current login bean and m_credsStrRep unchanged; a non-null
        // one resets the summary before any SNMP part is appended below.
        if (cellCredsSegmentBean != null) {
            setCellTargetsCredsSegmentBean(cellCredsSegmentBean);
        }
        if (snmpMonCred != null) {
            // SNMP Credential is optional in new UI and hence dont throw errors incase its not set
            StringBuffer statusMsgsList = new StringBuffer();
            try {
                EMCredential cred = snmpMonCred.getCredential();
                // SNMP v1 path: the credential is kept only when its community string is
                // non-empty. A community of "public" or "private", in any case (for example
                // "Public"), shows a warning dialog but is still kept.
                if ("SNMPV1Creds".equals(cred.getCredTypeName())) {
                    m_log.fine(getTargetName() + " setCredsBean: type:  SNMPV1");
                    if (!TextUtil.isNullOrEmpty(new String(cred.getAttributeValue("COMMUNITY")))) {
                        m_log.fine("setCredsBean: snmpMonCred: " + snmpMonCred.toString());
                        String communityStr = new String(cred.getAttributeValue("COMMUNITY"));
                        String STRING_PUBLIC = "public";
                        String STRING_PRIVATE = "private";
                        if (STRING_PUBLIC.equalsIgnoreCase(communityStr)
                                || (STRING_PRIVATE.equalsIgnoreCase(communityStr))) {
                            statusMsgsList.append(
                                    getDBMUIMsgBundle().getString("SNMPV1_CUMMUNITY_STRING_WARN"))
                                    .append("<br>");
                            dispWrnMsgInline(
                                    getDBMUIMsgBundle().getString("CELL_SNMP_CREDENTIALS"),
                                    statusMsgsList);
                            m_log.warning("setCredsBean: snmpMonCred: " + snmpMonCred.toString());
                        }
                        // Keeps the credential in m_cellSnmpMonCred and appends "******" to the
                        // summary.
                        setCellSnmpMonCredsBean(snmpMonCred);
                    }
                } else {
                    // Any credential type other than SNMPV1Creds is handled as v3 and is kept only
                    // when its target user name is non-empty.
                    m_log.fine(getTargetName() + " setCredsBean: type:  SNMPV3");
                
                    m_log.fine("setCredsBean: snmpMonCred: "+ snmpMonCred.toString());
                    if (!TextUtil.isNullOrEmpty((String) snmpMonCred.getCredential()
                            .getTargetUsername())) {
                        setCellSnmpMonCredsBean(snmpMonCred);
                    }                    
                }
            } catch (EMCredentialException emcc) {
                // A credential exception means no SNMP credential was supplied; it is logged at
                // fine level and the SNMP state stays as it was.
                m_log.fine("Cell SNMP Credentail not provided", emcc);
            }            
        }      
    }

    public void setCellTargetsCredsSegmentBean(EMCredsSegmentBean cellCredsSegmentBean) {
        this.m_cellTargetsCredsSegmentBean = cellCredsSegmentBean;
        // The summary is rebuilt from scratch, so setting this bean discards any SNMP part
        // appended earlier; setCredsBean therefore sets this bean first and the SNMP credential
        // afterwards.
        m_credsStrRep = "";
        if (cellCredsSegmentBean != null) {
            try {
                if (cellCredsSegmentBean.getCredentialReference() != null) {
                    EMCredential cellCred = cellCredsSegmentBean.getCredentialReference()
                            .getCredential();
                    m_credsStrRep = cellCred.getTargetUsername() + "/******";
                }
            } catch (EMCredentialException exc) {
                m_log.severe("Exception occurred while accessing EMCredential", exc);
            }
        }
    }

    public void setCellSnmpSubscribeCredsBean(EMCredsSegmentBean cellCredsSegmentBean) {
        this.m_cellSnmpSubscribeCredsBean = cellCredsSegmentBean;
        // reset the exacli admin user and password
        exacliAdminUser = "";
        exacliAdminPwd = "";
        if (cellCredsSegmentBean != null) {
            try {
                if (cellCredsSegmentBean.getCredentialReference() != null) {
                    EMCredential snmpSubCred = cellCredsSegmentBean.getCredentialReference()
                            .getCredential();
                    // Only an ExaCLICred credential fills the admin user and password; any other
                    // type leaves both as "".
                    if ("ExaCLICred".equals(snmpSubCred.getCredTypeName())) {
                        exacliAdminUser = new String(snmpSubCred.getAttributeValue("ExaCLIUserName"));
                        exacliAdminPwd = new String(snmpSubCred.getAttributeValue("ExaCLIPassword"));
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

    public void setCellSnmpMonCredsBean(EMMonitoringCredsRegionBean cellCredsSegmentBean) {
        if (cellCredsSegmentBean == null) {
            return;
        }
        try {
            EMCredential cred = cellCredsSegmentBean.getCredential();
            this.m_cellSnmpMonCred = cred;
            if (!TextUtil.isNullOrEmpty(m_credsStrRep)) {
                m_credsStrRep = m_credsStrRep + ", ";
            }

            if ("SNMPV1Creds".equalsIgnoreCase(cred.getCredTypeName())) {
                m_credsStrRep += "******";
            } else {
                m_credsStrRep += cred.getTargetUsername() + "/******";
            }

        } catch (EMCredentialException exc) {
            m_log.logp(Level.SEVERE, getClass().getName(), "setCellSnmpMonCredsBean",
                    "Exeption occurred while fetching credential", exc);
        } catch (Exception e) { 
            m_log.logp(Level.SEVERE, getClass().getName(), "setCellSnmpMonCredsBean",
                    "Exeption occurred while fetching credential", e);
        }
    }

    public EMMonitoringCredsRegionBean getCellSnmpMonCredsBean() {
        return this.m_cellSnmpMonCredsBean;
    }

    /**
     * sets up user equivalence for cell from all the agents
     * 
     * @param agentCredentialMap A Map containing credential for all agents
     */
    public void setupSsh(HashMap<String, AgentInfo> agentCredentialMap) {
        // Runs only when the metric source is CellCLI, and sets up equivalence to the fixed remote
        // user "cellmonitor" from the monitoring agent and then from the backup agent.
        if (useCellCLI()) {
            String cellIpAddr = getMgmtIpAddr();
            String remoteSshUser = "cellmonitor";
            String emdUrl = getMonitoringAgentUrl();
            if (emdUrl != null && !("".equals(emdUrl))) {
                AgentInfo ai = agentCredentialMap.get(emdUrl);
                setupSsh(cellIpAddr, ai, remoteSshUser);
            }
            emdUrl = getBackupAgentUrl();
            // The backup agent is skipped when it is empty or is the same URL as the monitoring
            // agent, so the same agent is never set up twice.
            if (emdUrl != null && !("".equals(emdUrl)) && !emdUrl.equals(getMonitoringAgentUrl())) {
                AgentInfo ai = agentCredentialMap.get(emdUrl);
                setupSsh(cellIpAddr, ai, remoteSshUser);
            }
        }
    }

    /**
     * sets up user equivalence from cell to agent
     * 
     * @param cellIpAddr
     * @param ai
     * @param remoteSshUser
     */
    public void setupSsh(String cellIpAddr, AgentInfo ai, String remoteSshUser) {
        // Needs the agent's credential bean and the cell login bean to be set. The agent
        // credential opens the session on the agent and the cell credential is passed along for
        // access to the cell.
        if (useCellCLI()) {            
            try {
                AgentCommand ac = new AgentCommand(ai.getEmdUrl());
                EMCredentialReference agentCredRef = ai.getCredsSegmentBean().getCredentialReference();
                // getting cell credentials from cell page instead
                EMCredentialReference cellCredRef = m_cellTargetsCredsSegmentBean
                        .getCredentialReference();
                StopWatch timer = new StopWatch();
                // Without an agent credential reference no command is sent and a failed
                // SSH_SETUP_STATUS message is recorded instead.
                if (agentCredRef != null) {
                    timer.start();
                    m_log.fine("DBM_DISC_13C: Setting up SSH user equivalnce for the cell "
                            + getTargetName());
                    ac.setupSsh(agentCredRef, cellIpAddr, cellCredRef, remoteSshUser);                    
                    timer.stop();
                    m_log.fine("DBM_DISC_13C: SSH setup completed in " + timer.elapsedTimeMillis());
                    constructSuccess("SSH_SETUP_STATUS", DbmDiscoveryMessage.MessageType.INFO,
                            " (" + ai.getEmdUrl() + ")");
                } else {
                    constructFailed("SSH_SETUP_STATUS", "Failed to setup SSH",
                            DbmDiscoveryMessage.MessageType.ERROR, " (" + ai.getEmdUrl() + ")");
                }
            } catch (Exception ex) {
                constructFailed("SSH_SETUP_STATUS", ex, DbmDiscoveryMessage.MessageType.ERROR,
                        " (" + ai.getEmdUrl() + ")");
            }
        }
    }

    public void setSNMPEngineId(Connection repConn) {
        // Passes no agent map, so the engine id query below runs with a null auth scheme.
        setSNMPEngineId(repConn, null);
    }
    /**
     * Sets the SNMPEngineId for this simple Target. The snmpEngineId
     * is determined from the monitoring agent
     * @param repConn
     */
    public void setSNMPEngineId(Connection repConn, 
            HashMap<String, AgentInfo> agentCredentialMap) {
        String monAgEmdUrl = getMonitoringAgentUrl();
        String snmpEngineId = null;
        //check the cell metadata version first
        String cellMetaver = null;
        try {           
            EntityManager mgr = EntityManager.instance();
            // Builds the monitoring agent's entity so the repository can report which
            // "oracle_exadata" metadata version that agent supports.
            ManageableEntity agent = new ManageableEntity("oracle_emd", DbMachineUtil.getEmdTargetName(monAgEmdUrl));
            Map<String, String> metaVerMap = mgr.getSupportedMetaver(repConn, agent, Collections.singletonList("oracle_exadata"));
            cellMetaver = metaVerMap.get("oracle_exadata");
            // Metadata older than 1.7 means no engine id is set up; for example "1.6" compares
            // below "1.7" and the method returns without writing any SNMPEngineId property.
            if (cellMetaver != null && VersionUtil.compareVersions(cellMetaver, "1.7") < 0) {            
                m_log.warning("Skipping snmp engineid setup as the cell metadata version is "
                        + cellMetaver + " but the expected version is atleast " + "1.7");
                return;
            }
        } catch (SQLException e) {
            m_log.severe("Exception while exadata metadata version on agent " + getTargetName() + ": "
                    + e.getMessage(), e);
        }
        // In that case the SNMPEngineId property is left as it was.
        if (cellMetaver == null) {
            //the version could not be read
            return;
        }
        // Without agentCredentialMap the query runs with no agent auth scheme.
        AgentInfo ai = agentCredentialMap != null ? agentCredentialMap.get(monAgEmdUrl) : null;

        try {
            // The auth scheme comes from the monitoring agent's credential reference when the map
            // has an entry for that agent, and is null otherwise.
            TMAuthScheme authScheme = ai != null ? ai.getCredsSegmentBean().getCredentialReference().getTMAuthScheme() : null;
            StopWatch timer = new StopWatch();
            m_log.fine("DBM_DISC_13C: Querying for SnmpEngineId " + getTargetName());
            // The timer measures the engine id query below.
            timer.start();
            // The query uses the credential chosen by getSnmpSetupCredential, the current metric
            // source and the cell properties, so these must be set before this call.
            snmpEngineId = DbMachineUtil.getSNMPEngineId(repConn, getTargetName(), getSnmpSetupCredential(), 
                    monAgEmdUrl, authScheme, metricSource, getCellProps());
            timer.stop();
            m_log.fine("DBM_DISC_13C: SnmpengineId setup completed for target " + getTargetName() + " in " + timer.elapsedTimeMillis());
        } catch (EMCredentialException e) {
            m_log.severe("Exception while retrieving agent credential authscheme for " + getTargetName() + ": "
                    + e.getMessage(), e);
        }        
        
       
        // A null or empty result is stored as the marker "NOT-SET", so whenever a target instance
        // exists the property is written once the version check has passed.
        if (TextUtil.isNullOrEmpty(snmpEngineId)) {
            snmpEngineId = "NOT-SET" ;
        }

        TargetInstance ti = getTargetInst();
        if(ti != null && snmpEngineId != null) {
            TargetProperties props = ti.getProperties();            
            TargetProperty prop = new TargetProperty("SNMPEngineId", snmpEngineId, "INSTANCE");
            props.setProperty(prop);
            ti.setProperties(props);
        }
    }
    
    /**
     * Chooses the credential for SNMP work. CellCLI always uses the cell login credential. Other
     * sources use the subscription bean's credential when that bean and its credential are
     * present, and fall back to the login credential otherwise.
     */
    private EMCredential getSnmpSetupCredential() throws EMCredentialException {
        EMCredential credential = null;
        if (metricSource.equalsIgnoreCase("CellCLI")) {
            credential = m_cellTargetsCredsSegmentBean.getCredentialReference().getCredential();
        } else if (m_cellSnmpSubscribeCredsBean != null && m_cellSnmpSubscribeCredsBean.getCredentialReference().getCredential() != null ) {
            credential = m_cellSnmpSubscribeCredsBean.getCredentialReference().getCredential();
        } else {
            credential = m_cellTargetsCredsSegmentBean.getCredentialReference().getCredential();
        }
        return credential;
    }
    
    /**
     * Skips cells with no SNMP monitoring credential. Otherwise it asks DbMachineUtil to apply
     * subscriptionOp for the monitoring and backup agents, and records a failed SNMP_SETUP_STATUS
     * message on any error.
     */
    public void setupSubscription(int subscriptionOp, HashMap<String, AgentInfo> agentCredentialMap) {
        StopWatch timer = new StopWatch();
        try {
            // dont configure for cells where monitoring credential is not set
            if (m_cellSnmpMonCredsBean == null || (m_cellSnmpMonCredsBean.getCredential() == null)) {
                if (m_cellSnmpMonCred == null) {
                    return;
                }
            }
        } catch (EMCredentialException emce) {
            // monitoring credential not yet set
            m_log.fine("setupSNMPSubscription: Monitoring credentials are null for target" + getTargetName());
            return;
        }
        String monAgEmdUrl = getMonitoringAgentUrl();
        String backupAgEmdUrl = getBackupAgentUrl();
        // The set drops duplicate and empty URLs and is used only to name the agents in the
        // failure message.
        HashSet<String> agentUrls = new HashSet<String>();
        if (monAgEmdUrl != null && !("".equals(monAgEmdUrl))) {
            agentUrls.add(monAgEmdUrl);
        }
        if (backupAgEmdUrl != null && !("".equals(backupAgEmdUrl))) {
            agentUrls.add(backupAgEmdUrl);
        }
        try {
            // Only the monitoring agent's entry in the map is used for the auth scheme; the backup
            // URL is passed on as it stands.
            AgentInfo ai = agentCredentialMap.get(monAgEmdUrl);
            EMCredentialReference agentCredRef = ai.getCredsSegmentBean().getCredentialReference();
            TMAuthScheme authScheme;
            if (agentCredRef != null) {
                authScheme = agentCredRef.getTMAuthScheme(monAgEmdUrl);
            } else {
                authScheme = ai.getCredsSegmentBean().getCredentialReference().getTMAuthScheme();
            }
            timer.start();
            m_log.fine("DBM_DISC_13C: setup subscription on cell " + getTargetName());
            // Passes the setup credential chosen by getSnmpSetupCredential and m_cellSnmpMonCred
            // together, so both must be settled before this call.
            DbMachineUtil.setupSubscriptionOnTarget(getTargetName(), monAgEmdUrl, backupAgEmdUrl, subscriptionOp, 
                    metricSource, getSnmpSetupCredential() , 
                    m_cellSnmpMonCred, authScheme, getCellProps());
            timer.stop();
            m_log.fine("DBM_DISC_13C: setup snmp subscription finished on cell " + getTargetName() + " in "
                      + timer.elapsedTimeMillis());
           
        } catch (Exception e) {
            m_log.severe("Adding exadata cell " + getTargetName() + " alert subscription for failed");
            constructFailed("SNMP_SETUP_STATUS", e, DbmDiscoveryMessage.MessageType.ERROR, " (" + agentUrls.toString() + ")");
        }
    
    }

    /**
     * Creates the associations when discovering Exadata Grid Homes
     * 
     * @param repConn
     * @param sourceTarget
     */
    @Override
    public void createAssoc(EMConnection repConn, DiscoveredTarget sourceTarget) {
        // The cell is always the destination and the given target the source. The assoc type is
        // set only for an "oracle_exadata_grid" source, and any other source is saved without one.
        AssocInstance assoc = new AssocInstance();
        assoc.setDestination(getManageableEntity());
        assoc.setSource(sourceTarget.getManageableEntity());
        if ("oracle_exadata_grid".equals(sourceTarget.getTargetType())) {
            assoc.setAssocType("application_contains");
        }
        saveAssoc(repConn, assoc);
    }

    /**
     * Saves the cell credentials for bulk discovery case.
     * 
     * @param con
     * @param emcs
     * @param savedCredNames
     */
    public void saveCreds(Connection con, EMCredentialService emcs, Set<String> savedCredNames) {
        // Saves the login credential under its new name only when saving was chosen and that name
        // plus "_" plus the target type is not in savedCredNames. For example, a name c1 gives the
        // key "c1_" followed by the type, so a second cell sharing the set skips it.
        if (m_cellTargetsCredsSegmentBean != null && m_cellTargetsCredsSegmentBean.isSaveCredSelected()
                && !TextUtil.isNullOrEmpty(m_cellTargetsCredsSegmentBean.getNewcredname())
                && !savedCredNames.contains(m_cellTargetsCredsSegmentBean.getNewcredname() + "_" + getTargetType())) {
            DbmDiscoveryTargetsCredSegmentBean.saveCreds(con, emcs, m_cellTargetsCredsSegmentBean,
                    getTargetType());
            savedCredNames.add(m_cellTargetsCredsSegmentBean.getNewcredname() + "_" + getTargetType());
        }
        // The subscription credential is checked separately against the same set, so a name
        // already used by a login credential of this type is not saved again.
        if (m_cellSnmpSubscribeCredsBean != null && m_cellSnmpSubscribeCredsBean.isSaveCredSelected()
                && !TextUtil.isNullOrEmpty(m_cellSnmpSubscribeCredsBean.getNewcredname()) 
                && !savedCredNames.contains(m_cellSnmpSubscribeCredsBean.getNewcredname() + "_" + getTargetType())) {
            DbmDiscoveryTargetsCredSegmentBean.saveCreds(con, emcs, m_cellSnmpSubscribeCredsBean,
                    getTargetType());
            savedCredNames.add(m_cellSnmpSubscribeCredsBean.getNewcredname() + "_" + getTargetType());
        }
    }

    /**
     * 
     * @return true in case metric source is CellCLI
     */
    private boolean useCellCLI() {
        // This check ignores case, like the equalsIgnoreCase tests in setMetricSource and
        // getSnmpSetupCredential.
        return metricSource.equalsIgnoreCase("CellCLI");
    }
    
    /**
     * this method is only used in setting up snmp
     */
    private String getExacliAdminUser() throws EMCredentialException {
        // For a non-CellCLI source this returns the admin user, falling back to exacliUser only
        // while the admin user is null. For CellCLI it reads the ExaUserName attribute of the cell
        // login credential.
        if(!useCellCLI()) {
            if (exacliAdminUser != null) {
                return exacliAdminUser;
            } else {
                return this.exacliUser;
            }
        } else {
            String rootUserName = new String(m_cellTargetsCredsSegmentBean.getCredentialReference()
                    .getCredential().getAttributeValue("ExaUserName"));
            return rootUserName;
        }
    }

    /**
     * this method is only used in setting up snmp
     */
    private String getExacliAdminPwd() throws EMCredentialException {
        // Password twin of getExacliAdminUser, with the same choice: the admin password or the
        // cached exacliPwd for ExaCLI, and the ExaPassword attribute of the login credential for
        // CellCLI.
        if(!useCellCLI()) {
            if (exacliAdminPwd != null) {
                return exacliAdminPwd;
            } else {
                return this.exacliPwd;
            }
        } else {
            String rootPassword = new String(m_cellTargetsCredsSegmentBean.getCredentialReference()
                .getCredential().getAttributeValue("ExaPassword"));
            return rootPassword;
        }
    }

    /**
     * You may call this method from an external entity to provide exacli root user
     * @param snmpSubUser
     */
    public void setExacliAdminUser(String snmpSubUser) {
        this.exacliAdminUser = snmpSubUser;
    }

    /**
     * You may call this method from an external entity to provide exacli root password
     * @param snmpSubPwd
     */
    public void setExacliAdminPwd(String snmpSubPwd) {
        this.exacliAdminPwd = snmpSubPwd;
    }

    public boolean isMgmtIPV6Address() {
        // Unlike getMgmtIpAddr, this expects a target instance to exist. A missing MgmtIPAddr is
        // logged and reported as not IPv6.
        String ipAddress = getTargetInst().getProperties().getValue("MgmtIPAddr");
        if (ipAddress == null) {
            m_log.severe("IP Address for cell target " + getTargetName() + " is null");
            return false;
        } else {
            return DbMachineUtil.isValidIPV6Address(ipAddress);
        }
    }
    
    /**
     * @param cellSnmpMonCred the cellSnmpMonCred to set
     */
    public void setCellSnmpMonCred(EMCredential cellSnmpMonCred) {
        // Sets the fallback credential that createMonitoringCreds and setupSubscription use when
        // the region bean has no credential; unlike setCellSnmpMonCredsBean, it leaves
        // m_credsStrRep unchanged.
        this.m_cellSnmpMonCred = cellSnmpMonCred;
    }    

    /**
     * @return the cellSnmpMonCred
     */
    public EMCredential getCellSnmpMonCred() {
        return m_cellSnmpMonCred;
    }
    
    public Map<String, String> getCellProps() {
        // Builds a new map on each call from the current fields, with TrustSelfSignedCert encoded
        // as "1" or "0" as in setTrustSelfSignedCert, and logs each value at info level.
        Map<String, String> cellProps = new HashMap<String, String>();
        cellProps.put("MetricSource", this.metricSource);
        cellProps.put("TrustSelfSignedCert", this.isTrustSelfSignedCert() ? "1" : "0");         
        cellProps.put("SecurityProtocol", this.getCellHttpsProtocol());
        m_log.info("getCellProps: metricSource is " + this.metricSource);
        m_log.info("getCellProps: trust self signed is " + this.isTrustSelfSignedCert());
        m_log.info("getCellProps: httpsProtocol: " + this.getCellHttpsProtocol()); 
        return cellProps;
    }

	@Override
	public void setMonitoringCreds(Map<String, EMCredential> credsMap) {
		// The cast requires callers to pass a HashMap; any other Map implementation throws
		// ClassCastException.
		getManageableEntity().setMonitoringCredentials((HashMap) credsMap);
	}

}
