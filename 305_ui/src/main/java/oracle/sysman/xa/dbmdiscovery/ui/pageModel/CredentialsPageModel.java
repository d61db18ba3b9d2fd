/*
 * Holds the state behind the credential pages of a discovery wizard. For each target group (agent,
 * storage cell, compute node, IB switch, server ILOM, PDU and two kinds of Ethernet switch) it
 * keeps a credential UI bean, a selection option with a disable flag, the targets picked for
 * validation, and maps from sets of target keys to the bean that holds their credentials. Prepare
 * methods build the beans, and most bean getters build theirs on first read while the field is
 * still null. The cell beans follow a shared metric source. Setting it through
 * setCellMetricSource, or through the use, version and keep flags that call it, rebuilds them.
 * Titles come from a resource bundle that is reloaded when the execution context's locale changes.
 */
package oracle.sysman.xa.dbmdiscovery.ui.pageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredCellTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;

public class CredentialsPageModel
{
    /**
     * The fixed seed 99999 makes every instance draw the same number sequence, so the first bean
     * built in any new model gets the same id suffix. Within one instance, each prepare call draws
     * the next value, so a rebuilt bean gets a new id. nextInt() covers the whole int range, so a
     * suffix can carry a minus sign.
     */
    private Random m_randomNumberGenerator = new Random(99999L);
    //Agent Creds Page

    private DbmDiscoveryTargetsCredSegmentBean m_agentTargetsCredsSegmentBean;


    /**
     * Both fields start at the values reset() restores. ALL_TARGET_SEL_OPTION is a compile-time
     * constant, so using it here, above its declaration, is legal.
     */
    private boolean m_disableAgentCredsSelectionOption = true;
    private String m_agentCredSelOption = ALL_TARGET_SEL_OPTION;

    // Selection of Current list of Agent for validation.
    private ArrayList<AgentInfo> m_currentSelectedAgentsToValidateCreds = null;

    //This map["hostname1:port1", "hostname2:port2", "hostname3:port3", ... ...] will contain agent_url and associated credentials.
    private Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> m_agentCredsToTrack = new HashMap<Set<String>, DbmDiscoveryTargetsCredSegmentBean>();





    //Cell Creds Page
    private DbmDiscoveryTargetsCredSegmentBean m_cellTargetsCredsSegmentBean;

    /**
     * Built lazily by getCellSnmpMonCredsBean. Unlike the other cell beans, a metric source change
     * does not rebuild it.
     */
    private EMMonitoringCredsRegionBean m_cellSnmpMonCredsBean = null;


    // Configuration view for snmp subscription credential.
    private DbmDiscoveryTargetsCredSegmentBean m_cellSnmpSubscribeCredsBean = null;

    // Compute node config view for ilom admin credentials
    private DbmDiscoveryTargetsCredSegmentBean m_computeNodeAdminCredsBean = null;

    // Compute node config view for Snmp monitor
    private EMMonitoringCredsRegionBean m_computeNodeSnmpMonCredsBean = null;

    /**
     * @param m_cellSnmpSubscribeCredsBean
     *            the m_cellSnmpSubscribeCredsBean to set
     */
    public void setCellSnmpSubscribeCredsBean(DbmDiscoveryTargetsCredSegmentBean m_cellSnmpSubscribeCredsBean)
    {
        this.m_cellSnmpSubscribeCredsBean = m_cellSnmpSubscribeCredsBean;
    }

    /**
     * @return the m_cellSnmpSubscribeCredsBean
     */
    public DbmDiscoveryTargetsCredSegmentBean getCellSnmpSubscribeCredsBean()
    {
        // The lazy build goes through prepareCellAdminCredRef, which builds nothing while the
        // metric source is CellCLI. In that case this getter returns null unless a bean was built
        // or set earlier.
        if (m_cellSnmpSubscribeCredsBean == null)
        {
            prepareCellAdminCredRef();
        }
        return m_cellSnmpSubscribeCredsBean;
    }


    /**
     * @param m_computeNodeSnmpMonCredsBean
     *            the m_computeNodeSnmpMonCredsBean to set
     */
    public void setComputeNodeSnmpMonCredsBean(EMMonitoringCredsRegionBean m_computeNodeSnmpMonCredsBean)
    {
        this.m_computeNodeSnmpMonCredsBean = m_computeNodeSnmpMonCredsBean;
    }

    /**
     * @return the m_computeNodeSnmpMonCredsBean
     */
    public EMMonitoringCredsRegionBean getComputeNodeSnmpMonCredsBean()
    {
        // Builds only the SNMP bean and leaves the compute-node admin bean as it is;
        // prepareComputeNodeCredRef rebuilds both.
        if (m_computeNodeSnmpMonCredsBean == null)
        {
            prepareComputeNodeSnmpCredRef();
        }
        return m_computeNodeSnmpMonCredsBean;
    }

    public void setComputeNodeAdminCredsBean(DbmDiscoveryTargetsCredSegmentBean m_computeNodeAdminCredsBean)
    {
        this.m_computeNodeAdminCredsBean = m_computeNodeAdminCredsBean;
    }

    public DbmDiscoveryTargetsCredSegmentBean getComputeNodeAdminCredsBean()
    {
        // Builds only the admin bean, drawing one random number for its id; the SNMP bean is
        // untouched.
        if (m_computeNodeAdminCredsBean == null)
        {
            prepareComputeNodeAdminCredRef();
        }
        return m_computeNodeAdminCredsBean;
    }


    /**
     * Only a true value acts: it switches the metric source to ExaCLI, which rebuilds the cell
     * beans, and sets newCellVersion. A false value only records the flag and leaves the source
     * and beans as they were. The three use flags are independent, so several can be true at once,
     * and the last setter called with true decides the source. For example, setUseExacli(true)
     * followed by setUseRestapi(true) ends with RESTAPI.
     */
    public void setUseExacli(boolean useExacli) {
        this.useExacli = useExacli;
        if ( useExacli ) {
            setCellMetricSource("ExaCLI");
            newCellVersion = true;
        }
    }


    /**
     * Same pattern as setUseExacli: true selects RESTAPI and also sets newCellVersion, so
     * isNewCellVersion reports true for both ExaCLI and RESTAPI.
     */
    public void setUseRestapi(boolean useRestapi) {
        this.useRestapi = useRestapi;
        if ( useRestapi ) {
           setCellMetricSource("RESTAPI");
           newCellVersion = true;
        }
    }

    public boolean isUseRestapi() {
        return useRestapi;
    }

    public boolean isUseExacli() {
        return useExacli;
    }

    /**
     * True selects CellCLI and then clears newCellVersion by direct assignment, not through
     * setNewCellVersion, so keepCellCLI keeps its value and the source is not switched a second
     * time.
     */
    public void setUseCellcli(boolean useCellcli) {
        this.useCellcli = useCellcli;
        if ( useCellcli ) {
            setCellMetricSource("CellCLI");
            newCellVersion = false;
        }
    }

    public boolean isUseCellcli() {
        return useCellcli;
    }

    /**
     * Defaults: ExaCLI and RESTAPI on, CellCLI off. These are plain field values, so no setter
     * runs and no cell bean is built at construction.
     */
    private boolean useCellcli = false;   
    private boolean useExacli = true;
    private boolean useRestapi = true;

    /**
     * Starts true, in step with the initial source ExaCLI; setUseExacli, setUseRestapi,
     * setUseCellcli and setNewCellVersion change it.
     */
    private boolean newCellVersion = true;
    /**
     * Clears keepCellCLI by direct assignment, so setKeepCellCLI's own source switch does not run,
     * then picks the source: true gives ExaCLI, false gives CellCLI. It never selects RESTAPI, so
     * calling it with true after setUseRestapi(true) moves the source back to ExaCLI and rebuilds
     * the cell beans.
     */
    public void setNewCellVersion(boolean newCellVersion) {
        this.newCellVersion = newCellVersion;
        keepCellCLI = false;
        if ( newCellVersion ) {
            setCellMetricSource("ExaCLI");
        } else {
            setCellMetricSource("CellCLI");
        }
    }

    public boolean isNewCellVersion() {
        return newCellVersion;
    }

    /**
     * Filled by the constructor with CellCLI, ExaCLI and RESTAPI; the setter replaces the whole
     * list.
     */
    private List<String> supportedMetricSource;

    public void setSupportedMetricSource(List<String> supportedMetricSource) {
        this.supportedMetricSource = supportedMetricSource;
    }

    /**
     * Returns the list itself, so a caller that changes it changes the model's list.
     */
    public List<String> getSupportedMetricSource() {
        return supportedMetricSource;
    }

    private boolean m_trustSelfSignedCert = false;
    public void setTrustSelfSignedCert(boolean m_trustSelfSignedCert) {
        this.m_trustSelfSignedCert = m_trustSelfSignedCert;
    }

    public boolean isTrustSelfSignedCert() {
        return m_trustSelfSignedCert;
    }

    /**
     * The default TLSv1.2 is one of the two entries in m_supportedHttpsProtocols. The setter
     * stores any string without checking it against that list.
     */
    private String m_cellHttpsProtocol = "TLSv1.2";
    public void setCellHttpsProtocol(String m_cellHttpsProtocol) {
        this.m_cellHttpsProtocol = m_cellHttpsProtocol;
    }
    public String getCellHttpsProtocol() {
        return m_cellHttpsProtocol;
    }

    private ArrayList<String> m_supportedHttpsProtocols;
    /**
     * The prepare methods compare this value case-insensitively. CellCLI and RESTAPI have their
     * own branches; every other value, ExaCLI included, gets the ExaCLI setup.
     */
    private String m_cellMetricSource = "ExaCLI";

    private ResourceBundle m_msgBundle = null;
    /**
     * Captured from the execution context when the model is created, then compared with the
     * current locale on each bundle lookup.
     */
    private Locale locale = EMExecutionContext.getExecutionContext().getLocale();

    // Reloads the message bundle when the execution context locale changes
    private ResourceBundle getDBMUIMsgBundle()
    {
        // The null check covers the first call. The locale check reloads the cached bundle when
        // the context locale has changed since the last load, so titles set after that come from
        // the new locale's bundle. ResourceBundle.getBundle throws MissingResourceException if no
        // bundle of that base name can be found.
        if (m_msgBundle == null || !locale.equals(EMExecutionContext.getExecutionContext().getLocale()))
        {
            locale = EMExecutionContext.getExecutionContext().getLocale();
            m_msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg", locale);
        }

        return m_msgBundle;

    }

    /**
     * Every call, even with the current value, rebuilds the cell monitoring bean and, for any
     * source but CellCLI, the cell admin bean, so input typed into the old beans is no longer
     * reachable through this model. The value must not be null, because the prepare methods call
     * equalsIgnoreCase on it.
     */
    public void setCellMetricSource(String cellMetricSource) {
        m_log.info("calling setCellMetricSource: with value "+cellMetricSource);
        m_cellMetricSource = cellMetricSource;
        prepareCellCredRef();
    }
    public String getCellMetricSource(){
        return m_cellMetricSource;
    }

    private static Logger m_log = Logger.getLogger(CredentialsPageModel.class);


    /**
     * Every selection option starts with this value and returns to it in reset(). Other option
     * values come from callers and are not checked here.
     */
    public static final String ALL_TARGET_SEL_OPTION = "all";



    /**
     * Restores only the seven disable flags (to true) and the seven selection options (to
     * ALL_TARGET_SEL_OPTION). Beans, tracking maps, selected-target lists, the metric source and
     * its flags keep their values; new beans come only from the prepare methods or from lazy
     * getters after a field is set to null.
     */
    public void reset(){

        m_disableAgentCredsSelectionOption = true ;
        m_agentCredSelOption = ALL_TARGET_SEL_OPTION;


        m_disableCellCredsSelectionOption = true ;
        m_cellCredSelOption = ALL_TARGET_SEL_OPTION;

        m_disableibSwitchCredsSelectionOption = true ;
        m_ibSwitchCredSelOption = ALL_TARGET_SEL_OPTION;

        m_disableServerCredsSelectionOption = true ;
        m_serverCredSelOption = ALL_TARGET_SEL_OPTION;

        m_disablePduCredsSelectionOption = true ;
        m_pduCredsSelOption = ALL_TARGET_SEL_OPTION;

        m_disableCiscoCredsSelectionOption = true ;
        m_ciscoCredsSelOption = ALL_TARGET_SEL_OPTION;

        m_disableAristaSwitchCredsSelectionOption = true ;
        m_aristaSwitchCredsSelOption = ALL_TARGET_SEL_OPTION;



    }

    /**
     * Only the two option lists are built here. Java has already run every instance field
     * initializer, including those declared further down, so all tracking maps exist and every
     * credential bean is still null when this returns.
     */
    public CredentialsPageModel()
    {
        prepareSupportedMetricSource();
        prepareSupportedHttpsProtocol();
    }

    //Prepare UI component

    public void prepareAgentCredRef(){
        // Each call makes a new bean with target type oracle_emd and a freshly drawn id suffix,
        // replacing the old one. setApplyInputChanges is called right after construction, as it is
        // for every DbmDiscoveryTargetsCredSegmentBean built in this class.
        m_agentTargetsCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("agentHostCreds_"+m_randomNumberGenerator.nextInt(),"oracle_emd");
        m_agentTargetsCredsSegmentBean.setApplyInputChanges();
    }

    public void prepareComputeNodeCredRef()
    {
        // Admin first, then SNMP. Only the admin bean draws a random number, because factory-made
        // SNMP region beans take no generated id.
        prepareComputeNodeAdminCredRef();
        prepareComputeNodeSnmpCredRef();
    }
    public void prepareComputeNodeAdminCredRef()
    {
        m_computeNodeAdminCredsBean = new DbmDiscoveryTargetsCredSegmentBean("computeNodeAdminCreds_"+ m_randomNumberGenerator.nextInt(), "oracle_emd");
        m_computeNodeAdminCredsBean.setApplyInputChanges();
    }
    public void prepareComputeNodeSnmpCredRef()
    {
        // SNMP region beans come from EMCredentialObjectFactory rather than a constructor and are
        // configured through setCredentialDetails with a target type and a credential type.
        m_computeNodeSnmpMonCredsBean = EMCredentialObjectFactory.createMonitoringCredsRegionBean();
        m_computeNodeSnmpMonCredsBean.setCredentialDetails("", "oracle_si_server_ilom", "snmp_v1v2_v3", null);
    }

    private void prepareCellMonCreds()
    {

        // The four-argument constructor also takes the metric source. The bean is stored before
        // the branches below, so title, prefix and credential types follow m_cellMetricSource as
        // it is at this moment.
        m_cellTargetsCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("storageServerCreds_"+ m_randomNumberGenerator.nextInt(), "oracle_exadata", m_cellMetricSource, true);

        // Title, name prefix and credential types depend on the metric source.
        EMCredsSegmentBean credBean = m_cellTargetsCredsSegmentBean.getEmCredsSegmentBean();
        // When the inner EMCredsSegmentBean is null, the title, prefix and credential types are
        // skipped, but the bean is still stored and setApplyInputChanges still runs.
        if (credBean != null) {
            // CellCLI allows ExaCreds and ExaSSHCreds and sets no new-credential name prefix. For
            // example, setKeepCellCLI(true) and setNewCellVersion(false) both end here.
            if (m_cellMetricSource.equalsIgnoreCase("CellCLI")) {

                m_log.info("setting the credentil region title to SUPPLY_ROOT_CRED");
                // getString throws MissingResourceException if the key is missing. The field
                // already holds the new bean by then, and setApplyInputChanges is not reached.
                credBean.setTitle(getDBMUIMsgBundle().getString("SUPPLY_ROOT_CRED"));
                ArrayList<String> credTypes = new ArrayList<String>();
                credTypes.add("ExaCreds");
                credTypes.add("ExaSSHCreds");
                m_cellTargetsCredsSegmentBean.setSupportedCredentialTypes(credTypes);

            } else if ( m_cellMetricSource.equalsIgnoreCase("RESTAPI") ) {

                // RESTAPI and the fallback branch both allow only ExaCLICred; they differ only in
                // name prefix and title key.
                m_log.info("setting the credentil region title to SUPPLY_RESTAPI_CRED");
                credBean.setNewCredNamePrefix("CELL_RESTFULAPI_MON");
                credBean.setTitle(getDBMUIMsgBundle().getString("SUPPLY_RESTAPI_MON_CRED"));
                ArrayList<String> credTypes = new ArrayList<String>();
                credTypes.add("ExaCLICred");
                m_cellTargetsCredsSegmentBean.setSupportedCredentialTypes(credTypes);

             } else {
            
                // Any source other than CellCLI and RESTAPI lands here, including values outside
                // getSupportedMetricSource, so an unknown value is set up like ExaCLI.
                m_log.info("setting the credentil region title to SUPPLY_EXACLI_MON_CRED");
                credBean.setNewCredNamePrefix("CELL_EXACLI_MON");
                credBean.setTitle(getDBMUIMsgBundle().getString("SUPPLY_EXACLI_MON_CRED"));
                ArrayList<String> credTypes = new ArrayList<String>();
                credTypes.add("ExaCLICred");
                m_cellTargetsCredsSegmentBean.setSupportedCredentialTypes(credTypes);

           
            }

        }

        // Runs for every source, and also when credBean was null.
        m_cellTargetsCredsSegmentBean.setApplyInputChanges();
    }

   /**
    * Builds the monitoring bean first, then the admin bean. Both read m_cellMetricSource, so the
    * source must be stored before this runs, as setCellMetricSource does.
    */
   public void prepareCellCredRef(){
       prepareCellMonCreds();
       prepareCellAdminCredRef();
   }

    // Admin credential, only used when the metric source is not CellCLI
    public void prepareCellAdminCredRef()
    {
        // For CellCLI nothing is built, and the existing admin bean is neither replaced nor
        // cleared.
        if ( !m_cellMetricSource.equalsIgnoreCase("CellCLI") ) {
            ArrayList<String> credTypes = new ArrayList<String>();
            credTypes.add("ExaCLICred");
            // Name prefix CELL_ADMIN and title key SUPPLY_CELL_ADMIN_CRED are fixed. Only the
            // metric source handed to the constructor varies, between ExaCLI, RESTAPI or any other
            // non-CellCLI value.
            m_cellSnmpSubscribeCredsBean = new DbmDiscoveryTargetsCredSegmentBean("cellSNMPSubCreds_"+ m_randomNumberGenerator.nextInt(), "oracle_exadata", m_cellMetricSource, true);
            m_cellSnmpSubscribeCredsBean.getEmCredsSegmentBean().setNewCredNamePrefix("CELL_ADMIN");
            m_cellSnmpSubscribeCredsBean.getEmCredsSegmentBean().setTitle(getDBMUIMsgBundle().getString("SUPPLY_CELL_ADMIN_CRED"));
            m_cellSnmpSubscribeCredsBean.setSupportedCredentialTypes(credTypes);
        
            m_cellSnmpSubscribeCredsBean.setApplyInputChanges();

        }
    }

    /**
     * Rebuilds the ILOM bean and then the SNMP bean, replacing any beans set before.
     */
    public void prepareIbSwitchCredRef()
    {
        prepareIbSwitchIlomCredRef();
        prepareIbSwitchSnmpCredRef();
    }

    public void prepareIbSwitchIlomCredRef(){
        // Target type oracle_si_switch_oracle_ib, limited to credential set ilom_creds_set. The
        // SNMP bean uses the separate type oracle_si_switch_oracle_ib_snmp.
        m_ibswitchIlomAPMonCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("ibSwitchIlomMonCreds_"+m_randomNumberGenerator.nextInt(), "oracle_si_switch_oracle_ib");
        m_ibswitchIlomAPMonCredsSegmentBean.getEmCredsSegmentBean().setSupportedCredSets(new String[] { "ilom_creds_set" });
        m_ibswitchIlomAPMonCredsSegmentBean.setApplyInputChanges();
    }

    public void prepareIbSwitchSnmpCredRef(){
        m_ibswitchSnmpAPMonCredsBean = EMCredentialObjectFactory.createMonitoringCredsRegionBean();
        m_ibswitchSnmpAPMonCredsBean.setCredentialDetails("", "oracle_si_switch_oracle_ib_snmp", "snmp_v1v2_v3", null);
    }

    /**
     * Rebuilds the SSH bean and the REST bean. No prepare method touches
     * m_serverSnmpAPMonCredsBean; it stays null until setServerSnmpAPMonCredsBean is called.
     */
    public void prepareServerIlomCredRef(){
        prepareServerIlomSshCredRef();
        prepareServerIlomRestCredRef();
    }

    public void prepareServerIlomSshCredRef(){
        m_serverIlomAPMonCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("serverIlomMonCreds_"+m_randomNumberGenerator.nextInt(), "oracle_si_server_ilom");
        // A single bean on target type oracle_si_server_ilom that offers two credential sets,
        // ilom_creds_set and ssh_creds_set.
        m_serverIlomAPMonCredsSegmentBean.getEmCredsSegmentBean().setSupportedCredSets(new String[] { "ilom_creds_set", "ssh_creds_set" });
        m_serverIlomAPMonCredsSegmentBean.setApplyInputChanges();
    }

    public void prepareServerIlomRestCredRef(){
        // A separate bean on target type oracle_si_server_http with the single set
        // ServerHttpCredentialSet.
        m_serverIlomRestAPMonCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("serverIlomRestMonCreds_"+m_randomNumberGenerator.nextInt(), "oracle_si_server_http");
        m_serverIlomRestAPMonCredsSegmentBean.getEmCredsSegmentBean().setSupportedCredSets(new String[] {"ServerHttpCredentialSet"});
        m_serverIlomRestAPMonCredsSegmentBean.setApplyInputChanges();
    }

    /**
     * The HTTP and SNMP beans both use target type oracle_si_pdu, unlike the switch groups, whose
     * SNMP beans use a separate _snmp type.
     */
    public void preparePduCredRef(){
        preparePduHttpCredRef();
        preparePduSnmpCredRef();
    }

    public void preparePduHttpCredRef(){
        m_pduHttpMonCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("pduHttpMonCreds_"+m_randomNumberGenerator.nextInt(), "oracle_si_pdu");
        // The only credential set offered is the one named http.
        m_pduHttpMonCredsSegmentBean.getEmCredsSegmentBean().setSupportedCredSets(new String[] { "http" });
        m_pduHttpMonCredsSegmentBean.setApplyInputChanges();
    }

    public void preparePduSnmpCredRef(){
        m_pduSnmpMonCredsBean = EMCredentialObjectFactory.createMonitoringCredsRegionBean();
        m_pduSnmpMonCredsBean.setCredentialDetails("", "oracle_si_pdu", "snmp_v1v2_v3", null);
    }

    public void prepareCiscoSwitchCredRef()
    {
        // Rebuilds the IOS bean and then the SNMP bean.
        prepareCiscoSwichIosAPCredRef();
        prepareCiscoSwitchSnmpAPCredRef();
    }

    public void prepareCiscoSwichIosAPCredRef()
    {
        // Target type oracle_si_switch_cisco_ios with set cisco_creds_set. The SNMP bean uses
        // oracle_si_switch_cisco_ios_snmp.
        m_ciscoIosAPMonCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("ciscoIosMonCreds_"+ m_randomNumberGenerator.nextInt(), "oracle_si_switch_cisco_ios");
        m_ciscoIosAPMonCredsSegmentBean.getEmCredsSegmentBean().setSupportedCredSets(new String[] { "cisco_creds_set" });
        m_ciscoIosAPMonCredsSegmentBean.setApplyInputChanges();

    }

    public void prepareCiscoSwitchSnmpAPCredRef()
    {
        m_ciscoSnmpAPMonCredsBean = EMCredentialObjectFactory.createMonitoringCredsRegionBean();
        m_ciscoSnmpAPMonCredsBean.setCredentialDetails("", "oracle_si_switch_cisco_ios_snmp", "snmp_v1v2_v3", null);
    }

    //Agent Page Getters & setters
    /**
     * @param m_agentTargetsCredsSegmentBean the m_agentTargetsCredsSegmentBean to set
     */
    public void setAgentTargetsCredsSegmentBean(
            DbmDiscoveryTargetsCredSegmentBean m_agentTargetsCredsSegmentBean)
    {
        this.m_agentTargetsCredsSegmentBean = m_agentTargetsCredsSegmentBean;
    }




    /**
     * @return the m_agentTargetsCredsSegmentBean
     */
    public DbmDiscoveryTargetsCredSegmentBean getAgentTargetsCredsSegmentBean()
    {
        // A bean passed to the setter is returned as it is. Only a null field triggers
        // prepareAgentCredRef, so setting null forces a fresh bean on the next read; most bean
        // getters below follow this pattern.
        if(m_agentTargetsCredsSegmentBean == null)
        {
            prepareAgentCredRef();
        }
        return m_agentTargetsCredsSegmentBean;
    }



    /**
     * @param m_agentCredSelOption the m_agentCredSelOption to set
     */
    public void setAgentCredSelOption(String m_agentCredSelOption)
    {
        this.m_agentCredSelOption = m_agentCredSelOption;
    }

    /**
     * @return the m_agentCredSelOption
     */
    public String getAgentCredSelOption()
    {
        return m_agentCredSelOption;
    }


    /**
     * @param disableAgentCredsSelectionOption - true or false
     */

    public void setDisableAgentCredsSelectionOption(boolean disableAgentCredsSelectionOption)
    {
        this.m_disableAgentCredsSelectionOption = disableAgentCredsSelectionOption;
    }


    /**
     * @return the m_disableAgentCredsSelectionOption
     */
    public boolean isDisableAgentCredsSelectionOption()
    {
        return m_disableAgentCredsSelectionOption;
    }


    //Cell Page getter and setter

    /**
     * @param m_cellCredsSegmentBean the m_cellTargetsCredsSegmentBean to set
     */
    public void setCellTargetsCredsSegmentBean(
            DbmDiscoveryTargetsCredSegmentBean m_cellCredsSegmentBean)
    {
        this.m_cellTargetsCredsSegmentBean = m_cellCredsSegmentBean;
    }

    /**
     * @return the m_cellTargetsCredsSegmentBean
     */
    public DbmDiscoveryTargetsCredSegmentBean getCellTargetsCredsSegmentBean()
    {
        if(m_cellTargetsCredsSegmentBean == null)
        {
            // Builds only the monitoring bean with the current metric source. The admin bean is
            // built separately by getCellSnmpSubscribeCredsBean.
            prepareCellMonCreds();
        }
        return m_cellTargetsCredsSegmentBean;
    }

    /**
     * @param m_disableCellCredsSelectionOption the m_disableCellCredsSelectionOption to set
     */
    public void setDisableCellCredsSelectionOption(boolean m_disableCellCredsSelectionOption)
    {
        this.m_disableCellCredsSelectionOption = m_disableCellCredsSelectionOption;
    }

    /**
     * @return the m_disableCellCredsSelectionOption
     */
    public boolean isDisableCellCredsSelectionOption()
    {
        return m_disableCellCredsSelectionOption;
    }

    /**
     * @param m_cellCredSelOption the m_cellCredSelOption to set
     */
    public void setCellCredSelOption(String m_cellCredSelOption)
    {
        this.m_cellCredSelOption = m_cellCredSelOption;
        // Logged at info level after the value is stored; the getter below also logs on every
        // read.
        m_log.info("setCellCredSelOption: set to value "+m_cellCredSelOption);
    }

    /**
     * @return the m_cellCredSelOption
     */
    public String getCellCredSelOption()
    {
        m_log.info("getCellCredSelOption: returning value "+m_cellCredSelOption);
        return m_cellCredSelOption;
    }

    /**
     * @param m_cellSnmpMonCredsBean the m_cellSnmpMonCredsBean to set
     */
    public void setCellSnmpMonCredsBean(EMMonitoringCredsRegionBean m_cellSnmpMonCredsBean)
    {
        this.m_cellSnmpMonCredsBean = m_cellSnmpMonCredsBean;
    }

    /**
     * @return the m_cellSnmpMonCredsBean
     */
    public EMMonitoringCredsRegionBean getCellSnmpMonCredsBean()
    {
        if(m_cellSnmpMonCredsBean == null)
        {
            prepareCellSnmpMonCredsBean();
        }
        return m_cellSnmpMonCredsBean;
    }

    private void prepareCellSnmpMonCredsBean()
    {
        // Reads the IPv6 flag from the shared wizard model only when the bean is built. The getter
        // builds once, so a later change of that flag keeps the earlier credential type until the
        // field is set to null. IPv6 gives snmp_v3; otherwise monCredentials is used, both on
        // oracle_exadata.
        boolean isMgmtIPV6Address =  DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().isCellMgmtIPV6Address();
        m_cellSnmpMonCredsBean = EMCredentialObjectFactory.createMonitoringCredsRegionBean();


        if(isMgmtIPV6Address )
        {
            m_cellSnmpMonCredsBean.setCredentialDetails("", "oracle_exadata", "snmp_v3", null);
        }
        else
        {
            m_cellSnmpMonCredsBean.setCredentialDetails("", "oracle_exadata", "monCredentials", null);

        }
    }

    //IBSwitch Page getter and setter
    /**
     * @param ibswitchIlomAPMonCredsSegmentBean the ibswitchIlomAPMonCredsSegmentBean to set
     */
    public void setIbswitchIlomAPMonCredsSegmentBean(
            DbmDiscoveryTargetsCredSegmentBean ibswitchIlomAPMonCredsSegmentBean)
    {
        this.m_ibswitchIlomAPMonCredsSegmentBean = ibswitchIlomAPMonCredsSegmentBean;
    }

    /**
     * @return the m_ibswitchIlomAPMonCredsSegmentBean
     */
    public DbmDiscoveryTargetsCredSegmentBean getIbswitchIlomAPMonCredsSegmentBean()
    {
        if(m_ibswitchIlomAPMonCredsSegmentBean == null)
        {
            prepareIbSwitchIlomCredRef();
        }
        return m_ibswitchIlomAPMonCredsSegmentBean;
    }


    /**
     * @param m_ibswitchSnmpAPMonCredsBean the m_ibswitchSnmpAPMonCredsBean to set
     */
    public void setIbswitchSnmpAPMonCredsBean(EMMonitoringCredsRegionBean m_ibswitchSnmpAPMonCredsBean)
    {
        this.m_ibswitchSnmpAPMonCredsBean = m_ibswitchSnmpAPMonCredsBean;
    }

    /**
     * @return the m_ibswitchSnmpAPMonCredsBean
     */
    public EMMonitoringCredsRegionBean getIbswitchSnmpAPMonCredsBean()
    {
        if(m_ibswitchSnmpAPMonCredsBean == null)
        {
            // Builds only the SNMP switch bean, so the ILOM bean is kept when only the SNMP bean
            // was missing.
            prepareIbSwitchSnmpCredRef();
        }
        return m_ibswitchSnmpAPMonCredsBean;
    }

    /**
     * @param serverIlomAPMonCredsSegmentBean the m_serverIlomAPMonCredsSegmentBean to set
     */
    public void setServerIlomAPMonCredsSegmentBean(
            DbmDiscoveryTargetsCredSegmentBean serverIlomAPMonCredsSegmentBean)
    {
        this.m_serverIlomAPMonCredsSegmentBean = serverIlomAPMonCredsSegmentBean;
    }

    /**
     * @return the m_serverIlomAPMonCredsSegmentBean
     */
    public DbmDiscoveryTargetsCredSegmentBean getServerIlomAPMonCredsSegmentBean()
    {
        if(m_serverIlomAPMonCredsSegmentBean == null)
        {
            // Builds only the SSH bean; the REST bean has its own getter and prepare method.
            prepareServerIlomSshCredRef();
        }
        return m_serverIlomAPMonCredsSegmentBean;
    }

    /**
     * @param serverIlomRestAPMonCredsSegmentBean the m_serverIlomRestAPMonCredsSegmentBean to set
     */
    public void setServerIlomRestAPMonCredsSegmentBean(
            DbmDiscoveryTargetsCredSegmentBean serverIlomRestAPMonCredsSegmentBean)
    {
        this.m_serverIlomRestAPMonCredsSegmentBean = serverIlomRestAPMonCredsSegmentBean;
    }

    /**
     * @return the m_serverIlomRestAPMonCredsSegmentBean
     */
    public DbmDiscoveryTargetsCredSegmentBean getServerIlomRestAPMonCredsSegmentBean()
    {
        if(m_serverIlomRestAPMonCredsSegmentBean == null)
        {
            prepareServerIlomRestCredRef();
        }
        return m_serverIlomRestAPMonCredsSegmentBean;
    }

    /**
     * @param serverSnmpAPMonCredsBean the m_serverSnmpAPMonCredsBean to set
     */
    public void setServerSnmpAPMonCredsBean(EMMonitoringCredsRegionBean serverSnmpAPMonCredsBean)
    {
        this.m_serverSnmpAPMonCredsBean = serverSnmpAPMonCredsBean;
    }

    /**
     * @return the m_serverSnmpAPMonCredsBean
     */
    public EMMonitoringCredsRegionBean getServerSnmpAPMonCredsBean()
    {
        // Unlike most bean getters here, there is no lazy build: the value is null until the
        // setter is called.
        return m_serverSnmpAPMonCredsBean;
    }

    /**
     * @param m_ibSwitchCredSelOption the m_ibSwitchCredSelOption to set
     */
    public void setIbSwitchCredSelOption(String m_ibSwitchCredSelOption)
    {
        this.m_ibSwitchCredSelOption = m_ibSwitchCredSelOption;
    }

    /**
     * @return the m_ibSwitchCredSelOption
     */
    public String getIbSwitchCredSelOption()
    {
        return m_ibSwitchCredSelOption;
    }

    /**
     * @param m_serverCredSelOption the m_serverCredSelOption to set
     */
    public void setServerCredSelOption(String m_serverCredSelOption)
    {
        this.m_serverCredSelOption = m_serverCredSelOption;
    }

    /**
     * @return the m_serverCredSelOption
     */
    public String getServerCredSelOption()
    {
        return m_serverCredSelOption;
    }

    /**
     * @param m_disableibSwitchCredsSelectionOption the m_disableibSwitchCredsSelectionOption to set
     */
    public void setDisableibSwitchCredsSelectionOption(boolean m_disableibSwitchCredsSelectionOption)
    {
        this.m_disableibSwitchCredsSelectionOption = m_disableibSwitchCredsSelectionOption;
    }

    /**
     * @return the m_disableibSwitchCredsSelectionOption
     */
    public boolean isDisableibSwitchCredsSelectionOption()
    {
        return m_disableibSwitchCredsSelectionOption;
    }

    /**
     * @param m_disableServerCredsSelectionOption the m_disableServerCredsSelectionOption to set
     */
    public void setDisableServerCredsSelectionOption(boolean m_disableServerCredsSelectionOption)
    {
        this.m_disableServerCredsSelectionOption = m_disableServerCredsSelectionOption;
    }

    /**
     * @return the m_disableServerCredsSelectionOption
     */
    public boolean isDisableServerCredsSelectionOption()
    {
        return m_disableServerCredsSelectionOption;
    }

    /**
     * @param pduHttpMonCredsSegmentBean the m_pduHttpMonCredsSegmentBean to set
     */
    public void setPduHttpMonCredsSegmentBean(
            DbmDiscoveryTargetsCredSegmentBean pduHttpMonCredsSegmentBean)
    {
        this.m_pduHttpMonCredsSegmentBean = pduHttpMonCredsSegmentBean;
    }

    /**
     * @return the m_pduHttpMonCredsSegmentBean
     */
    public DbmDiscoveryTargetsCredSegmentBean getPduHttpMonCredsSegmentBean()
    {
        if(m_pduHttpMonCredsSegmentBean == null)
        {
            preparePduHttpCredRef();
        }
        return m_pduHttpMonCredsSegmentBean;
    }

    /**
     * @param pduSnmpMonCredsBean the m_pduSnmpMonCredsBean to set
     */
    public void setPduSnmpMonCredsBean(EMMonitoringCredsRegionBean pduSnmpMonCredsBean)
    {
        this.m_pduSnmpMonCredsBean = pduSnmpMonCredsBean;
    }

    /**
     * @return the m_pduSnmpMonCredsBean
     */
    public EMMonitoringCredsRegionBean getPduSnmpMonCredsBean()
    {
        if(m_pduSnmpMonCredsBean == null)
        {
            preparePduSnmpCredRef();
        }
        return m_pduSnmpMonCredsBean;
    }

    /**
     * @param m_disablePduCredsSelectionOption the m_disablePduCredsSelectionOption to set
     */
    public void setDisablePduCredsSelectionOption(boolean m_disablePduCredsSelectionOption)
    {
        this.m_disablePduCredsSelectionOption = m_disablePduCredsSelectionOption;
    }

    /**
     * @return the m_disablePduCredsSelectionOption
     */
    public boolean isDisablePduCredsSelectionOption()
    {
        return m_disablePduCredsSelectionOption;
    }

    /**
     * @param m_pduCredsSelOption the m_pduCredsSelOption to set
     */
    public void setPduCredsSelOption(String m_pduCredsSelOption)
    {
        this.m_pduCredsSelOption = m_pduCredsSelOption;
    }

    /**
     * @return the m_pduCredsSelOption
     */
    public String getPduCredsSelOption()
    {
        return m_pduCredsSelOption;
    }

    /**
     * @param ciscoIosAPMonCredsSegmentBean the m_ciscoIosAPMonCredsSegmentBean to set
     */
    public void setCiscoIosAPMonCredsSegmentBean(
            DbmDiscoveryTargetsCredSegmentBean ciscoIosAPMonCredsSegmentBean)
    {
        this.m_ciscoIosAPMonCredsSegmentBean = ciscoIosAPMonCredsSegmentBean;
    }

    /**
     * @return the m_ciscoIosAPMonCredsSegmentBean
     */
    public DbmDiscoveryTargetsCredSegmentBean getCiscoIosAPMonCredsSegmentBean()
    {
        if(m_ciscoIosAPMonCredsSegmentBean == null)
        {
            prepareCiscoSwichIosAPCredRef();
        }
        return m_ciscoIosAPMonCredsSegmentBean;
    }

    /**
     * @param ciscoSnmpAPMonCredsBean the m_ciscoSnmpAPMonCredsBean to set
     */
    public void setCiscoSnmpAPMonCredsBean(EMMonitoringCredsRegionBean ciscoSnmpAPMonCredsBean)
    {
        this.m_ciscoSnmpAPMonCredsBean = ciscoSnmpAPMonCredsBean;
    }

    /**
     * @return the m_ciscoSnmpAPMonCredsBean
     */
    public EMMonitoringCredsRegionBean getCiscoSnmpAPMonCredsBean()
    {
        if(m_ciscoSnmpAPMonCredsBean == null)
        {
            prepareCiscoSwitchSnmpAPCredRef();
        }
        return m_ciscoSnmpAPMonCredsBean;
    }

    /**
     * @param m_disableCiscoCredsSelectionOption the m_disableCiscoCredsSelectionOption to set
     */
    public void setDisableCiscoCredsSelectionOption(boolean m_disableCiscoCredsSelectionOption)
    {
        this.m_disableCiscoCredsSelectionOption = m_disableCiscoCredsSelectionOption;
    }

    /**
     * @return the m_disableCiscoCredsSelectionOption
     */
    public boolean isDisableCiscoCredsSelectionOption()
    {
        return m_disableCiscoCredsSelectionOption;
    }

    /**
     * @param m_ciscoCredsSelOption the m_ciscoCredsSelOption to set
     */
    public void setCiscoCredsSelOption(String m_ciscoCredsSelOption)
    {
        this.m_ciscoCredsSelOption = m_ciscoCredsSelOption;
    }

    /**
     * @return the m_ciscoCredsSelOption
     */
    public String getCiscoCredsSelOption()
    {
        return m_ciscoCredsSelOption;
    }


    /**
     * @param currentSelectedAgentsToValidateCreds the CurrentSelectedAgentsToValidateCreds to set
     */
    public void setCurrentSelectedAgentsToValidateCreds(ArrayList<AgentInfo> currentSelectedAgentsToValidateCreds) {
        // Stored by reference, so later changes the caller makes to the list show through the
        // getter.
        this.m_currentSelectedAgentsToValidateCreds = currentSelectedAgentsToValidateCreds;
    }

    /**
     * @return the CurrentSelectedAgentsToValidateCreds
     */

    public ArrayList<AgentInfo> getCurrentSelectedAgentsToValidateCreds() {
        return m_currentSelectedAgentsToValidateCreds;
    }

    /**
     * @param agentCredsToTrack the AgentCredsToTrack to set
     */
    public void setAgentCredsToTrack(Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> agentCredsToTrack) {
        // Replaces the map object, so a caller still holding the previous map from the getter does
        // not see later entries. Setting null makes getAgentCredBean throw NullPointerException at
        // map.size().
        this.m_agentCredsToTrack = agentCredsToTrack;
    }

    /**
     * @return the AgentCredsToTrack
     */

    public Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> getAgentCredsToTrack() {
        // Returns the live map; callers add and remove entries on the model's own state.
        return m_agentCredsToTrack;
    }


    /**
     * @param currentSelectedCellsToValidateCreds the CurrentSelectedCellsToValidateCreds to set
     */
    public void setCurrentSelectedCellsToValidateCreds(ArrayList<DiscoveredCellTarget> currentSelectedCellsToValidateCreds) {
        this.m_currentSelectedCellsToValidateCreds = currentSelectedCellsToValidateCreds;
    }

    /**
     * @return the CurrentSelectedCellsToValidateCreds
     */

    public ArrayList<DiscoveredCellTarget> getCurrentSelectedCellsToValidateCreds() {
        return m_currentSelectedCellsToValidateCreds;
    }




    /**
     * @param cellCredsToTrack the CellCredsToTrack to set
     */
    public void setCellCredsToTrack(Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> cellCredsToTrack) {
        this.m_cellCredsToTrack = cellCredsToTrack;
    }

    /**
     * @return the CellCredsToTrack
     */

    public Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> getCellCredsToTrack() {
        return m_cellCredsToTrack;
    }


    /**
     * @param currentSelectedIbSwitchesToValidateCreds the CurrentSelectedIbSwitchesToValidateCreds to set
     */
    public void setCurrentSelectedIbSwitchesToValidateCreds(ArrayList<DiscoveredIbSwitchSiTarget> currentSelectedIbSwitchesToValidateCreds) {
        this.m_currentSelectedIbSwitchesToValidateCreds = currentSelectedIbSwitchesToValidateCreds;
    }



    /**
     * @return the CurrentSelectedIbSwitchesToValidateCreds
     */

    public ArrayList<DiscoveredIbSwitchSiTarget> getCurrentSelectedIbSwitchesToValidateCreds() {
        return m_currentSelectedIbSwitchesToValidateCreds;
    }



    /**
     * @param currentSelectedIlomsToValidateCreds the CurrentSelectedIlomsToValidateCreds to set
     */
    public void setCurrentSelectedIlomsToValidateCreds(ArrayList<DiscoveredComputeNodeTarget> currentSelectedIlomsToValidateCreds) {
        // Stores into m_currentSelectedCompNodesToValidateCreds. There is no separate ILOM list,
        // so this setter and the getter below work on the compute-node selection.
        this.m_currentSelectedCompNodesToValidateCreds = currentSelectedIlomsToValidateCreds;
    }




    /**
     * @return the CurrentSelectedIlomsToValidateCreds
     */

    public ArrayList<DiscoveredComputeNodeTarget> getCurrentSelectedIlomsToValidateCreds() {
        return m_currentSelectedCompNodesToValidateCreds;
    }



    /**
     * Both maps start empty and are changed only through their setters or by callers that mutate
     * the returned map.
     */
    private Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> m_ilomCredsToTrack = new HashMap<Set<String>, DbmDiscoveryTargetsCredSegmentBean>();
    private Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> m_ilomRestAPCredsToTrack = new HashMap<Set<String>, DbmDiscoveryTargetsCredSegmentBean>();



    /**
     * @param ilomCredsToTrack the IlomCredsToTrack to set
     */
    public void setIlomCredsToTrack(Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> ilomCredsToTrack) {
        this.m_ilomCredsToTrack = ilomCredsToTrack;
    }

    /**
     * @return the IlomCredsToTrack
     */

    public Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> getIlomCredsToTrack() {
        return m_ilomCredsToTrack;
    }




    /**
     * @param ilomRestAPCredsToTrack the IlomRestAPCredsToTrack to set
     */
    public void setIlomRestAPCredsToTrack(Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> ilomRestAPCredsToTrack) {
        this.m_ilomRestAPCredsToTrack = ilomRestAPCredsToTrack;
    }

    /**
     * @return IlomRestAPCredsToTrack
     */

    public Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> getIlomRestAPCredsToTrack() {
        return m_ilomRestAPCredsToTrack;
    }



    /**
     * @param currentSelectedPdusToValidateCreds the CurrentSelectedPdusToValidateCreds to set
     */
    public void setCurrentSelectedPdusToValidateCreds(ArrayList<DiscoveredPduSiTarget> currentSelectedPdusToValidateCreds) {
        this.m_currentSelectedPdusToValidateCreds = currentSelectedPdusToValidateCreds;
    }


    /**
     * @return the CurrentSelectedPdusToValidateCreds
     */

    public ArrayList<DiscoveredPduSiTarget> getCurrentSelectedPdusToValidateCreds() {
        return m_currentSelectedPdusToValidateCreds;
    }


    /**
     * @param pduCredsToTrack the PduCredsToTrack to set
     */
    public void setPduCredsToTrack(Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> pduCredsToTrack) {
        this.m_pduCredsToTrack = pduCredsToTrack;
    }



    /**
     * @return the PduCredsToTrack
     */

    public Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> getPduCredsToTrack() {
        return m_pduCredsToTrack;
    }

    /**
     * @param currentSelectedCiscoSwitchesToValidateCreds the CurrentSelectedCiscoSwitchesToValidateCreds to set
     */
    public void setCurrentSelectedCiscoSwitchesToValidateCreds(ArrayList<DiscoveredEthernetSwitchSiTarget> currentSelectedCiscoSwitchesToValidateCreds) {
        this.m_currentSelectedCiscoSwitchesToValidateCreds = currentSelectedCiscoSwitchesToValidateCreds;
    }


    /**
     * @return CurrentSelectedCiscoSwitchesToValidateCreds
     */

    public ArrayList<DiscoveredEthernetSwitchSiTarget> getCurrentSelectedCiscoSwitchesToValidateCreds() {
        return m_currentSelectedCiscoSwitchesToValidateCreds;
    }


    /**
     * @param ethernetSwitchCredsToTrack the EthernetSwitchCredsToTrack to set
     */
    public void setEthernetSwitchCredsToTrack(Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> ethernetSwitchCredsToTrack) {
        this.m_ethernetSwitchCredsToTrack = ethernetSwitchCredsToTrack;
    }



    /**
     * @return the m_ethernetSwitchCredsToTrack
     */

    public Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> getEthernetSwitchCredsToTrack() {
        return m_ethernetSwitchCredsToTrack;
    }



    /**
     * setCellSnmpCredsToTrack
     * @param cellSnmpCredsToTrack the m_cellSnmpCredsToTrack to set
     */
    public void setCellSnmpCredsToTrack(Map<Set<String>, EMMonitoringCredsRegionBean> cellSnmpCredsToTrack)
    {
        this.m_cellSnmpCredsToTrack = cellSnmpCredsToTrack;
    }



    /**
     * getCellSnmpCredsToTrack
     *
     * @return Map<Set<String>, EMMonitoringCredsRegionBean> m_cellSnmpCredsToTrack;
     */
    public Map<Set<String>, EMMonitoringCredsRegionBean> getCellSnmpCredsToTrack()
    {
        return m_cellSnmpCredsToTrack;
    }

    /**
     * setIbSwitchMonCredsToTrack
     * @param ibSwitchMonCredsToTrack the m_ibSwitchMonCredsToTrack to set
     */
    public void setIbSwitchMonCredsToTrack(Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> ibSwitchMonCredsToTrack)
    {
        this.m_ibSwitchMonCredsToTrack = ibSwitchMonCredsToTrack;
    }



    /**
     * getIbSwitchMonCredsToTrack
     *
     * @return Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> m_ibSwitchMonCredsToTrack;
     */
    public Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> getIbSwitchMonCredsToTrack()
    {

        return m_ibSwitchMonCredsToTrack;

    }


    /**
     * setIbSwitchAdminCredsToTrack
     * @param ibSwitchAdminCredsToTrack the m_ibSwitchAdminCredsToTrack to set
     */
    public void setIbSwitchAdminCredsToTrack(Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> ibSwitchAdminCredsToTrack)
    {
        this.m_ibSwitchAdminCredsToTrack = ibSwitchAdminCredsToTrack;
    }



    /**
     * getIbSwitchAdminCredsToTrack
     *
     * @return Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> m_ibSwitchAdminCredsToTrack;
     */
    public Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> getIbSwitchAdminCredsToTrack()
    {

        return m_ibSwitchAdminCredsToTrack;
    }

    /**
     * setIbSwitchSnmpCredsToTrack
     * @param ibSwitchSnmpCredsToTrack the m_ibSwitchSnmpCredsToTrack to set
     */
    public void setIbSwitchSnmpCredsToTrack(Map<Set<String>, EMMonitoringCredsRegionBean> ibSwitchSnmpCredsToTrack)
    {
        this.m_ibSwitchSnmpCredsToTrack = ibSwitchSnmpCredsToTrack;
    }



    /**
     * getIbSwitchSnmpCredsToTrack
     *
     * @return Map<Set<String>, EMMonitoringCredsRegionBean> m_ibSwitchSnmpCredsToTrack;
     */
    public Map<Set<String>, EMMonitoringCredsRegionBean> getIbSwitchSnmpCredsToTrack()
    {

        return m_ibSwitchSnmpCredsToTrack;

    }


    /**
     * setPduSnmpCredsToTrack
     * @param pduSnmpCredsToTrack the m_pduSnmpCredsToTrack to set
     */
    public void setPduSnmpCredsToTrack(Map<Set<String>, EMMonitoringCredsRegionBean> pduSnmpCredsToTrack)
    {
        this.m_pduSnmpCredsToTrack = pduSnmpCredsToTrack;
    }



    /**
     * getPduSnmpCredsToTrack
     *
     * @return Map<Set<String>, EMMonitoringCredsRegionBean> m_pduSnmpCredsToTrack;
     */
    public Map<Set<String>, EMMonitoringCredsRegionBean> getPduSnmpCredsToTrack()
    {

        return m_pduSnmpCredsToTrack;

    }


    /**
     * setEthernetSwitchSnmpCredsToTrack
     * @param ethernetSwitchSnmpCredsToTrack the m_ethernetSwitchSnmpCredsToTrack to set
     */
    public void setEthernetSwitchSnmpCredsToTrack(Map<Set<String>, EMMonitoringCredsRegionBean> ethernetSwitchSnmpCredsToTrack)
    {
        this.m_ethernetSwitchSnmpCredsToTrack = ethernetSwitchSnmpCredsToTrack;
    }



    /**
     * getEthernetSwitchSnmpCredsToTrack
     *
     * @return Map<Set<String>, EMMonitoringCredsRegionBean> m_ethernetSwitchSnmpCredsToTrack;
     */
    public Map<Set<String>, EMMonitoringCredsRegionBean> getEthernetSwitchSnmpCredsToTrack()
    {

        return m_ethernetSwitchSnmpCredsToTrack;

    }

    private void prepareSupportedMetricSource() {
    	// This sets the order of the returned list: CellCLI, ExaCLI, RESTAPI. The same names drive
    	// the branch choice in prepareCellMonCreds.
    	supportedMetricSource = new ArrayList<String>();
    	supportedMetricSource.add("CellCLI");
    	supportedMetricSource.add("ExaCLI");
    	supportedMetricSource.add("RESTAPI");
    }


    private void prepareSupportedHttpsProtocol() {
        // Two entries, SSL and TLSv1.2; the default m_cellHttpsProtocol is the second.
        m_supportedHttpsProtocols = new ArrayList<String>();
        m_supportedHttpsProtocols.add("SSL");
        m_supportedHttpsProtocols.add("TLSv1.2");

    }

    private boolean keepCellCLI = false;
    /**
     * Unlike the use flags, both values act: true selects CellCLI and false selects ExaCLI, and
     * each rebuilds the cell beans. newCellVersion is not changed, so after setKeepCellCLI(true)
     * on a fresh model, isNewCellVersion still reports true.
     */
    public void setKeepCellCLI(boolean keepCellCLI) {
        m_log.info("inside setKeepCellCLI: called with value "+keepCellCLI);
        this.keepCellCLI = keepCellCLI;
        if ( keepCellCLI == true ) {
            setCellMetricSource("CellCLI");
        } else {
            setCellMetricSource("ExaCLI");
        }
    }

    public boolean isKeepCellCLI() {
        return keepCellCLI;
    }

    /**
     * Compute-node admin tracking map, empty at construction.
     */
    private Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> m_cnAdminCredsToTrack = new HashMap<Set<String>, DbmDiscoveryTargetsCredSegmentBean>();

    /**
     * @param cnAdminCredsToTrack the m_cnAdminCredsToTrack to set
     */
    public void setCnAdminCredsToTrack(Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> cnAdminCredsToTrack) {
        this.m_cnAdminCredsToTrack = cnAdminCredsToTrack;
    }



    /**
     * @return m_cnAdminCredsToTrack
     */

    public Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> getCnAdminCredsToTrack() {
        return m_cnAdminCredsToTrack;
    }


    /**
     * Compute-node SNMP tracking map, keyed like the others by a set of strings.
     */
    private Map<Set<String>, EMMonitoringCredsRegionBean> m_cnSNMPMonCredsToTrack = new HashMap<Set<String>, EMMonitoringCredsRegionBean>();

    /**
     * @param cnSNMPMonCredsToTrack the m_cnSNMPMonCredsToTrack to set
     */
    public void setCnSNMPMonCredsToTrack(Map<Set<String>, EMMonitoringCredsRegionBean> cnSNMPMonCredsToTrack) {
        this.m_cnSNMPMonCredsToTrack = cnSNMPMonCredsToTrack;
    }

    /**
     * @return the m_cnSNMPMonCredsToTrack
     */

    public Map<Set<String>, EMMonitoringCredsRegionBean> getCnSNMPMonCredsToTrack() {
        return m_cnSNMPMonCredsToTrack;
    }

    // Returns the credential bean of the first tracked key set that contains the agent URL
    public DbmDiscoveryTargetsCredSegmentBean getAgentCredBean(String agentURL){

        // The result stays null for an empty map and for a URL found in no key set.
        DbmDiscoveryTargetsCredSegmentBean credBean = null;
        Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = this.getAgentCredsToTrack();
        if(map.size() > 0){
            Set<Set<String>> keys = map.keySet();
            Set<String> key;
            // HashMap gives no iteration order. When a URL sits in more than one key set, which
            // bean is returned is not fixed: with keys {u1, u2} and {u2}, a lookup of u2 can yield
            // either bean.
            Iterator iter = keys.iterator();
            while(iter.hasNext()){
                key = (Set<String>)iter.next();
                if(key.contains(agentURL)){
                    // get() with the key object just read finds its value only while that set is
                    // unchanged since it was put. The contains() of each key set decides the
                    // match.
                    credBean = map.get(key);
                    break;
                }
            }

        }
        return credBean;
    }

    public List<String> getSupportedHttpsProtocols() {
        // Returns the list built in the constructor, not a copy.
        return m_supportedHttpsProtocols;
    }


    //Arista

    public void prepareAristaSwitchCredRef()
    {
        prepareAristaSwitchAPCredRef();
        prepareAristaSwitchSnmpAPCredRef();
    }

    public void prepareAristaSwitchAPCredRef(){
        // Target type oracle_si_switch_arista_ssh with set arista_creds_set. The SNMP bean below
        // uses oracle_si_switch_arista_snmp.
        m_aristaSwitchAPMonCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("aristaSwitchMonCreds_"+m_randomNumberGenerator.nextInt(), "oracle_si_switch_arista_ssh");
        m_aristaSwitchAPMonCredsSegmentBean.getEmCredsSegmentBean().setSupportedCredSets(new String[] { "arista_creds_set" });
        m_aristaSwitchAPMonCredsSegmentBean.setApplyInputChanges();
    }

    public void prepareAristaSwitchSnmpAPCredRef(){

        m_aristaSwitchSnmpAPMonCredsBean = EMCredentialObjectFactory.createMonitoringCredsRegionBean();
        m_aristaSwitchSnmpAPMonCredsBean.setCredentialDetails("", "oracle_si_switch_arista_snmp", "snmp_v1v2_v3", null);
    }


    /**
     * @param aristaSwitchAPMonCredsSegmentBean the m_aristaSwitchAPMonCredsSegmentBean to set
     */
    public void setAristaSwitchAPMonCredsSegmentBean(
            DbmDiscoveryTargetsCredSegmentBean aristaSwitchAPMonCredsSegmentBean)
    {
        this.m_aristaSwitchAPMonCredsSegmentBean = aristaSwitchAPMonCredsSegmentBean;
    }

    /**
     * @return the m_aristaSwitchAPMonCredsSegmentBean
     */
    public DbmDiscoveryTargetsCredSegmentBean getAristaSwitchAPMonCredsSegmentBean()
    {
        if(m_aristaSwitchAPMonCredsSegmentBean == null)
        {
            prepareAristaSwitchAPCredRef();
        }
        return m_aristaSwitchAPMonCredsSegmentBean;
    }

    /**
     * @param m_aristaSwitchSnmpAPMonCredsBean the m_aristaSwitchSnmpAPMonCredsBean to set
     */
    public void setAristaSwitchSnmpAPMonCredsBean(EMMonitoringCredsRegionBean m_aristaSwitchSnmpAPMonCredsBean)
    {
        this.m_aristaSwitchSnmpAPMonCredsBean = m_aristaSwitchSnmpAPMonCredsBean;
    }

    /**
     * @return the m_aristaSwitchSnmpAPMonCredsBean
     */
    public EMMonitoringCredsRegionBean getAristaSwitchSnmpAPMonCredsBean()
    {
        if(m_aristaSwitchSnmpAPMonCredsBean == null)
        {
            prepareAristaSwitchSnmpAPCredRef();
        }
        return m_aristaSwitchSnmpAPMonCredsBean;
    }

    /**
     * @param m_disableAristaSwitchCredsSelectionOption the m_disableAristaSwitchCredsSelectionOption to set
     */
    public void setDisableAristaSwitchCredsSelectionOption(boolean m_disableAristaSwitchCredsSelectionOption)
    {
        this.m_disableAristaSwitchCredsSelectionOption = m_disableAristaSwitchCredsSelectionOption;
    }

    /**
     * @return the m_disableAristaSwitchCredsSelectionOption
     */
    public boolean isDisableAristaSwitchCredsSelectionOption()
    {
        return m_disableAristaSwitchCredsSelectionOption;
    }

    /**
     * @param m_aristaSwitchCredsSelOption the m_aristaSwitchCredsSelOption to set
     */
    public void setAristaSwitchCredsSelOption(String m_aristaSwitchCredsSelOption)
    {
        this.m_aristaSwitchCredsSelOption = m_aristaSwitchCredsSelOption;
    }

    /**
     * @return the m_aristaSwitchCredsSelOption
     */
    public String getAristaSwitchCredsSelOption()
    {
        return m_aristaSwitchCredsSelOption;
    }

    /**
     * @param currentSelectedAristaSwitchesToValidateCreds the CurrentSelectedAristaSwitchesToValidateCreds to set
     */
    public void setCurrentSelectedAristaSwitchesToValidateCreds(ArrayList<DiscoveredEthernetSwitchSiTarget> currentSelectedAristaSwitchesToValidateCreds) {
        this.m_currentSelectedAristaSwitchesToValidateCreds = currentSelectedAristaSwitchesToValidateCreds;
    }


    /**
     * @return CurrentSelectedAristaSwitchesToValidateCreds
     */

    public ArrayList<DiscoveredEthernetSwitchSiTarget> getCurrentSelectedAristaSwitchesToValidateCreds() {
        return m_currentSelectedAristaSwitchesToValidateCreds;
    }

    /**
     * @param aristaSwitchesCredsToTrack the m_aristaSwitchesCredsToTrack to set
     */
    public void setAristaSwitchesCredsToTrack(Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> aristaSwitchesCredsToTrack) {
        this.m_aristaSwitchesCredsToTrack = aristaSwitchesCredsToTrack;
    }



    /**
     * @return the m_aristaSwitchesCredsToTrack
     */
    public Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> getAristaSwitchesCredsToTrack() {
        return m_aristaSwitchesCredsToTrack;
    }



    /**
     * setAristaSwitchesSnmpCredsToTrack
     * @param aristaSwitchesSnmpCredsToTrack the m_aristaSwitchesSnmpCredsToTrack to set
     */
    public void setAristaSwitchesSnmpCredsToTrack(Map<Set<String>, EMMonitoringCredsRegionBean> aristaSwitchesSnmpCredsToTrack)
    {
        this.m_aristaSwitchesSnmpCredsToTrack = aristaSwitchesSnmpCredsToTrack;
    }


    /**
     * getAristaSwitchesSnmpCredsToTrack
     *
     * @return Map<Set<String>, EMMonitoringCredsRegionBean> m_aristaSwitchesSnmpCredsToTrack;
     */
    public Map<Set<String>, EMMonitoringCredsRegionBean> getAristaSwitchesSnmpCredsToTrack()
    {
        if(m_aristaSwitchesSnmpCredsToTrack == null)
        {
            prepareAristaSwitchSnmpAPCredRef();
        }

        return m_aristaSwitchesSnmpCredsToTrack;

    }


    //Cell selection
    private boolean m_disableCellCredsSelectionOption = true;
    /**
     * These cell fields are declared after the methods that use them. Java runs all instance
     * initializers in text order before the constructor body, so their position does not affect
     * their use in methods.
     */
    private String   m_cellCredSelOption = ALL_TARGET_SEL_OPTION;


    //Selection of current list of cell for validation
    private ArrayList<DiscoveredCellTarget> m_currentSelectedCellsToValidateCreds = null;

    //This map {hostname of cell, Credential } will contain cell hostname and associated credentials.
    private Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> m_cellCredsToTrack = new HashMap<Set<String>, DbmDiscoveryTargetsCredSegmentBean>();

    //This map {hostname of cell, Snmp Credential } will contain cell hostname and associated credentials.
    private Map<Set<String>, EMMonitoringCredsRegionBean> m_cellSnmpCredsToTrack = new HashMap<Set<String>, EMMonitoringCredsRegionBean>();

    //IBSwitches
    private DbmDiscoveryTargetsCredSegmentBean m_ibswitchIlomAPMonCredsSegmentBean= null;
    /**
     * Built lazily by getIbswitchSnmpAPMonCredsBean or by prepareIbSwitchSnmpCredRef.
     */
    private EMMonitoringCredsRegionBean m_ibswitchSnmpAPMonCredsBean = null;
    private boolean   m_disableibSwitchCredsSelectionOption = true;
    private String   m_ibSwitchCredSelOption = ALL_TARGET_SEL_OPTION;

    //Selection of current list of Ibwitches for validation
    private ArrayList<DiscoveredIbSwitchSiTarget>   m_currentSelectedIbSwitchesToValidateCreds = null;

    //This map {hostname of SWitch, Credential } will contain ibswitch hostname and associated credentials.
    private Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> m_ibSwitchMonCredsToTrack = new HashMap<Set<String>, DbmDiscoveryTargetsCredSegmentBean>();

    //This map {hostname of SWitch, Credential } will contain ibswitch hostname and associated credentials.
    private Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> m_ibSwitchAdminCredsToTrack = new HashMap<Set<String>, DbmDiscoveryTargetsCredSegmentBean>();

    //This map {hostname of SWitch, Snmp Credential } will contain ibswitch hostname and associated credentials.
    private Map<Set<String>, EMMonitoringCredsRegionBean> m_ibSwitchSnmpCredsToTrack = new HashMap<Set<String>, EMMonitoringCredsRegionBean>();

    /**
     * Three server fields: an SSH bean, a REST bean and an SNMP bean. Only the first two have
     * prepare methods.
     */
    private DbmDiscoveryTargetsCredSegmentBean m_serverIlomAPMonCredsSegmentBean= null;

    private DbmDiscoveryTargetsCredSegmentBean m_serverIlomRestAPMonCredsSegmentBean= null;
    private EMMonitoringCredsRegionBean m_serverSnmpAPMonCredsBean = null;
    private boolean   m_disableServerCredsSelectionOption = true;
    private String   m_serverCredSelOption = ALL_TARGET_SEL_OPTION;

    //Selection of current list of ilom for validation
    private ArrayList<DiscoveredComputeNodeTarget>   m_currentSelectedCompNodesToValidateCreds = null;


    /**
     * Both PDU beans start null and are built lazily by their getters.
     */
    private DbmDiscoveryTargetsCredSegmentBean m_pduHttpMonCredsSegmentBean= null;
    private EMMonitoringCredsRegionBean  m_pduSnmpMonCredsBean= null;
    private boolean m_disablePduCredsSelectionOption = true;
    private String   m_pduCredsSelOption = ALL_TARGET_SEL_OPTION;

    //Selection of current list of Pdu for validation.
    private ArrayList<DiscoveredPduSiTarget> m_currentSelectedPdusToValidateCreds = null;

    //This map {hostname of Pdu, Credential } will contain Pdu hostname and associated credentials.
    private Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> m_pduCredsToTrack = new HashMap<Set<String>, DbmDiscoveryTargetsCredSegmentBean>();

    //This map {hostname of Pdu, Credential } will contain Pdu hostname and associated Snmp credentials.
    private Map<Set<String>, EMMonitoringCredsRegionBean> m_pduSnmpCredsToTrack = new HashMap<Set<String>, EMMonitoringCredsRegionBean>();


    /**
     * Both beans for this switch group start null; prepareCiscoSwitchCredRef rebuilds the pair.
     */
    private DbmDiscoveryTargetsCredSegmentBean m_ciscoIosAPMonCredsSegmentBean= null;
    private EMMonitoringCredsRegionBean   m_ciscoSnmpAPMonCredsBean = null;
    private boolean   m_disableCiscoCredsSelectionOption = true;
    private String   m_ciscoCredsSelOption = ALL_TARGET_SEL_OPTION;

    //Selection of current list of Cisco switches for validation.
    private ArrayList<DiscoveredEthernetSwitchSiTarget> m_currentSelectedCiscoSwitchesToValidateCreds = null;

    //This map {hostname of SWitch, Credential } will contain cisco switch hostname and associated credentials.
    private Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> m_ethernetSwitchCredsToTrack = new HashMap<Set<String>, DbmDiscoveryTargetsCredSegmentBean>();

    //This map {hostname of SWitch, Snmp Credential } will contain CISCO switch hostname and associated credentials.
    private Map<Set<String>, EMMonitoringCredsRegionBean> m_ethernetSwitchSnmpCredsToTrack = new HashMap<Set<String>, EMMonitoringCredsRegionBean>();


    //Arista credentials

    private DbmDiscoveryTargetsCredSegmentBean m_aristaSwitchAPMonCredsSegmentBean= null;
    /**
     * Built lazily by getAristaSwitchSnmpAPMonCredsBean or by prepareAristaSwitchSnmpAPCredRef,
     * using factory defaults plus the arista SNMP target type.
     */
    private EMMonitoringCredsRegionBean m_aristaSwitchSnmpAPMonCredsBean = null;
    private boolean   m_disableAristaSwitchCredsSelectionOption = true;
    private String   m_aristaSwitchCredsSelOption = ALL_TARGET_SEL_OPTION;

    //Selection of current list of Arista Switch for validation
    private ArrayList<DiscoveredEthernetSwitchSiTarget>   m_currentSelectedAristaSwitchesToValidateCreds = null;

    //This map {hostname of SWitch, Credential } will contain switch hostname and associated credentials.
    private Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> m_aristaSwitchesCredsToTrack = new HashMap<Set<String>, DbmDiscoveryTargetsCredSegmentBean>();

    //This map {hostname of SWitch, Snmp Credential } will contain Arista switch hostname and associated credentials.
    private Map<Set<String>, EMMonitoringCredsRegionBean> m_aristaSwitchesSnmpCredsToTrack = new HashMap<Set<String>, EMMonitoringCredsRegionBean>();

 }
