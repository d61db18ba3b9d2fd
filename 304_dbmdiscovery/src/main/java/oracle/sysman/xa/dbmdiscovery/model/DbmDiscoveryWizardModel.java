/*
 * Drives the model side of a wizard that discovers a DB machine and its components through a
 * monitoring agent and prepares them for promotion. populateIbHost runs a first, switch-only
 * discovery that prefills the switch hostname and sets network and rack flags on PrereqInputs.
 * discoverTargets then runs the full discovery. It turns each TargetInstance into a Discovered*
 * object through DiscoveredTargetFactory, sorts them into per-type candidate lists, drops those
 * without access points or already in the chosen DBM, and groups the rest under their racks. The
 * UI records choices through the addSelected* methods, after which buildMonitoringAgentList
 * balances monitoring and backup agents over the new targets and commitMonitoringAgentList builds
 * the agent credential map. promoteTargets hands all of this state to a DiscoveryManager, so it
 * must run last.
 */
package oracle.sysman.xa.dbmdiscovery.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils;
import oracle.sysman.emSDK.core.emd.EMDLocator;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.SystemManager;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.emd.comm.EnvVariable;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.target.properties.TargetPropertiesBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DbmDiscoveryInputParams;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DbmDiscoveryMessage;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredAccessPoint;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredCellTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredDbMachineTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredExadataGridTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredKvmTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredRackTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.Prereq;
import oracle.sysman.xa.dbmdiscovery.model.pojo.SchematicFile;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

/**
 * Each instance carries one wizard session's state. Candidate lists are rebuilt by every
 * discoverTargets call, while the selected lists persist until clearSelectComponents or the
 * setters replace them.
 */
public class DbmDiscoveryWizardModel
{
  
  /**
   * Created in the constructor with the same locale and bundle as this model; setPrereqInputs can
   * swap it. Every discovery reads the host name, agent URL, credentials, schematic files and
   * network flags from it.
   */
  private PrereqInputs m_prereqInputs;
  private ExaScaleDiscovery m_exaScaleDiscovery;

  /**
   * Created lazily on first use with a back-reference to this model, so all later calls share one
   * instance.
   */
  public ExaScaleDiscovery getExaScaleDiscovery()
  {
    if (m_exaScaleDiscovery == null)
      m_exaScaleDiscovery = new ExaScaleDiscovery(this);
    return m_exaScaleDiscovery;
  }

  /**
   * Delegates to the lazily created ExaScaleDiscovery, so calling it creates that helper if
   * needed.
   */
  public oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredExaScaleTarget getExaScaleTgt()
  {
    return getExaScaleDiscovery().getExaScaleTgt();
  }
  /**
   * Replaced by a new instance on each promoteTargets call; it is null before that unless
   * setTargetCreator supplies one.
   */
  private DiscoveryManager m_discoveryManager;
  private ResourceBundle m_msgBundle;
  private Locale m_locale;
  
  private ArrayList<Prereq> m_nonCriticalPrereqs;
  private ArrayList<Prereq> m_criticalPrereqs;
  
  private boolean m_discoverNewDbm;
  private boolean m_isVirtualExadata;
  private boolean m_selectSNMPSubscription;
  private boolean m_setupASRSubscription;  
  private boolean m_selectComputeNodeSNMPSubscription;
  private boolean m_supportSNMPV3OnComputeNode;
  private boolean m_setupComputeNodeASRSubscription;
  /**
   * Filled by DiscoveryUtil.updateVersionMap from the compute nodes to be promoted.
   * setSelectedCompNodesToBePromoted refreshes it whenever that list is replaced.
   */
  private Map<String, String> computeNodeVersionMap = new HashMap<>();

  private boolean m_isZDLRAHardware;
  
  private DiscoveredDbMachineTarget m_discDbmTarget;
  private DiscoveredExadataGridTarget m_discGridTarget;
  private boolean m_isDbmPartitioned;
  
  /**
   * Recreated on each doDiscoverTargetsNow call. It gathers warning text only on the non-Examan
   * path and, when non-empty, is shown as one error message.
   */
  private StringBuilder m_discWarnings;

  /**
   * Name of the DBM that new components are added to. It is set from PrereqInputs when
   * discoverTargets runs in add mode and left unchanged in new-DBM mode. It is passed to
   * DiscoveredTargetFactory and is later used to rename the discovered DBM.
   */
  private String m_selectedDbmForAddNewComp = null;
  /**
   * Names and hosts of compute nodes already in the selected DBM, filled only in add mode by
   * prepareSystemTargets. The hosts seed the monitoring-agent choices, and the names feed the
   * virtual-platform agent lookup.
   */
  private HashSet<String> m_existingComputeNodeMembers = new HashSet<>(0);
  private HashSet<String> m_existingComputeNodeMemberHosts = new HashSet<>(0);
  private ArrayList<String> m_existingDbmTargets = new ArrayList<>(0);

  /**
   * Candidate lists recreated by each discoverTargets call. A target sits both in its type list
   * and in m_allMembers until pruning removes it from both.
   */
  private ArrayList<DiscoveredCellTarget> m_cellTargets;
  private ArrayList<DiscoveredIbSwitchSiTarget> m_ibSwitchTargets;
  private ArrayList<DiscoveredComputeNodeTarget> m_computeNodes;
  private ArrayList<DiscoveredEthernetSwitchSiTarget> m_ethernetSwitchTargets;
  private ArrayList<DiscoveredKvmTarget> m_kvmTargets;
  private ArrayList<DiscoveredPduSiTarget> m_pduTargets;
  private ArrayList<DiscoveredRackTarget> m_rackTargets;
  /**
   * Maps rack target name to rack so members can be attached by rack name. prepareSystemTargets
   * clears it once rack names are fixed.
   */
  private Map<String, DiscoveredRackTarget> m_rackNameToRackMap;
  private List<DiscoveredTarget> m_allMembers;

  
  /**
   * Existing targets the user selected. The m_selectedNew* lists below hold targets to be created,
   * and only those new lists get monitoring agents assigned.
   */
  private ArrayList<DiscoveredCellTarget> m_selectedCells = new ArrayList<>(0);
  private ArrayList<DiscoveredIbSwitchSiTarget> m_selectedIbSwitches = new ArrayList<>(0);
  private ArrayList<DiscoveredComputeNodeTarget> m_selectedComputeNodes = new ArrayList<>(0);
  private ArrayList<DiscoveredEthernetSwitchSiTarget> m_selectedEthernetSwitches = new ArrayList<>(0);
  private ArrayList<DiscoveredKvmTarget> m_selectedKvms = new ArrayList<>(0);
  private ArrayList<DiscoveredPduSiTarget> m_selectedPdus = new ArrayList<>(0);
  
  private ArrayList<DiscoveredCellTarget> m_selectedNewCells = new ArrayList<>(0);
  private ArrayList<DiscoveredIbSwitchSiTarget> m_selectedNewIbSwitches = new ArrayList<>(0);
  private ArrayList<DiscoveredComputeNodeTarget> m_selectedCompNodesToBePromoted = new ArrayList<>(0);
  private ArrayList<DiscoveredEthernetSwitchSiTarget> m_selectedNewEthernetSwitches = new ArrayList<>(0);
  private ArrayList<DiscoveredKvmTarget> m_selectedNewKvms = new ArrayList<>(0);
  private ArrayList<DiscoveredPduSiTarget> m_selectedNewPdus = new ArrayList<>(0);
  /**
   * Racks that have no app_composite_contains association with the DBM yet, filled by
   * prepareSystemTargets without duplicates.
   */
  private ArrayList<DiscoveredRackTarget> m_racksToBeAssociated = new ArrayList<>(0);

  
  /**
   * System targets to create: the DBM and the grid in new-DBM mode, or only a grid that does not
   * exist yet in add mode. m_newAgentSideSystemTargets holds just the new DBM and is the only one
   * of the two included in agent assignment.
   */
  private ArrayList<DiscoveredTarget> m_newSystemTargets = new ArrayList<>(0);
  private ArrayList<DiscoveredTarget> m_newAgentSideSystemTargets = new ArrayList<>(0);
  
  /**
   * Agent URLs offered to the user. When m_customMonAgentChoices is non-empty it replaces the
   * collected list in buildMonitoringAgentList.
   */
  private ArrayList<SelectItem> m_monAgentChoices = new ArrayList<>(0);
  private ArrayList<SelectItem> m_customMonAgentChoices = new ArrayList<>(0);
  
  /**
   * Counts of components already in the existing DBM or grid. They are computed only in add mode
   * and are zero after a new-DBM discovery.
   */
  private int m_numCells;
  private int m_numIbSwitches;
  private int m_numComputeNodes;
  
  /**
   * When true, discovery asks for Examan results and each warning is parsed as message XML into
   * prereqs. When false, warnings are matched to schematic prereqs or collected as plain text.
   */
  private boolean useExaman = true;
  
  /**
   * Maps agent URL to AgentInfo for the agents that need credentials. The build and commit methods
   * rebuild it, carrying over entries for URLs that are still in use.
   */
  private HashMap<String, AgentInfo> m_agentCredentialMap = new HashMap<>(0);
  /**
   * Set when a kept compute node is already a member of an existing DBM. prepareSystemTargets uses
   * it to reject a new-DBM discovery that kept no compute nodes.
   */
  private boolean existingDBMFound = false;

  
  public static final String DISC_WARN_MSG_ID        = "DBM_DISCOVERY_WARNING";
  
  public static final String DISC_EXCEPTION_MSG_ID    = "DISC_EXCEPTION";
  
  public static final String EXISTING_DBM_NOT_FOUND_MSG_ID = "EXISTING_DBM_NOT_FOUND";
  
  private static final Logger  m_log = Logger.getLogger(DbmDiscoveryWizardModel.class);
  
  private TargetPropertiesBean m_targetPropertiesBean; 
  
  /**
   * Reads the locale from the execution context so the message bundle, PrereqInputs and the name
   * comparators all use the same locale.
   */
  public DbmDiscoveryWizardModel()
  {
    m_locale = EMExecutionContext.getExecutionContext().getLocale();
    m_msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg", m_locale);
    m_prereqInputs = new PrereqInputs(m_locale, m_msgBundle); 
  }
  
  /**
   * Runs a switch-only discovery (getIbSwitches true, not static-only) and scans the results to
   * set flags on PrereqInputs. It must run before discoverTargets, because that call reads the
   * switch hostname, the RoCE switch list and these flags.
   */
  public void populateIbHost() throws Exception {
    m_prereqInputs.fillDiscHostName();
    Vector<TargetInstance> targetList = doDiscoverTargetsNow(true, false);
    String ibHostName = null;
    List<String> roceSwList  = new ArrayList<>();
    List<String> adminSwList = new ArrayList<>();
    if(targetList != null && targetList.size() > 0) {
      for (TargetInstance t : targetList) {
        // Only the first oracle_ibswitch name is kept, but every roce_switch overwrites it. With
        // RoCE, the last RoCE switch in sorted order becomes the prefill: for ib1, rsw1, rsw2 the
        // result is rsw2.
        if("oracle_ibswitch".equals(t.getType()) && ibHostName == null) {
          ibHostName = t.getName();
        }
        else if("roce_switch".equals(t.getType())) {
          ibHostName = t.getName();
          m_prereqInputs.setIsROCENetwork(true);
          roceSwList.add(t.getName());
        }
        else if("admin_switch".equals(t.getType())) {
          adminSwList.add(t.getName());
        }else if("oracle_si_supercluster".equals(t.getType())) {
          m_prereqInputs.setSuperClusterDisc(true);
        }else if("oracle_exadata".equals(t.getType())) {
          // A colon in a cell name marks an IPv6 setup, which later forces static-only discovery.
          if(t.getName().contains(":")) {
            m_prereqInputs.setIPV6Setup(true);
          }
        }
        else if("oracle_si_rack".equals(t.getType())) {
          // These are independent substring tests, so a name holding both X7 and X8 sets both
          // flags.
          if(t.getName().contains("SL6")) {
            m_prereqInputs.setLOSRack(true);
          }
          if(t.getName().contains("X7")) {
            m_prereqInputs.setX7Rack(true);
          }
          if(t.getName().contains("X8")) {
            m_prereqInputs.setIsX8Rack(true);
          }
        } 
        else if("host".equals(t.getType()) && !m_prereqInputs.isRemoteAgentDisc()) {
          String os = t.getProperty("OS");
          String arch = t.getProperty("ARCH");
          if(os != null && arch != null && os.toLowerCase().contains("linux") && arch.toLowerCase().contains("sparc")) {
            m_prereqInputs.setLOSRack(true);
           }
        }
      }
      // The lists are only replaced when discovery returned targets. With an empty result the
      // previous lists stay on PrereqInputs.
      m_prereqInputs.setRoceSwList(roceSwList);
      m_prereqInputs.setAdminSwList(adminSwList);
    }
    // Called even when no switch was found, in which case the hostname is null.
    m_prereqInputs.fillSwitchHostnamePre(ibHostName);
  }
  
  /**
   * Builds the ORACLE_DBMACHINE discovery category from environment variables, runs discovery on
   * the agent host, sorts the results by name and turns warnings into failed prereqs.
   * getIbSwitches true means a switch-only pass that sends no switch credentials and adds no
   * schematic or platform prereqs; staticOnly forces static-only discovery. A credential lookup
   * failure shows a dialog and returns an empty list without discovering.
   */
  private Vector<TargetInstance> doDiscoverTargetsNow(boolean getIbSwitches, boolean staticOnly) throws Exception {
    EnvVariable discEnv;
    
    // Both prereq lists are replaced on every call, so results from a previous discovery never mix
    // with new ones.
    m_criticalPrereqs = new ArrayList<Prereq>(0);
    m_nonCriticalPrereqs = new ArrayList<Prereq>(0);
    List<Prereq> allPrereqs = new ArrayList<Prereq>(0);
    
    Vector<TargetInstance> targetList = new Vector<>();
    Vector<DiscoveryWarning> warnings = new Vector<>();
    
    m_discWarnings = new StringBuilder();
    
    DiscoveryCategory discoveryCat = new DiscoveryCategory("ORACLE_DBMACHINE");
    
    discEnv = new EnvVariable("OMSENV_USE_SI_TARGET_TYPES", "true");
    discoveryCat.addEnvVariable(discEnv);
    
    if(useExaman) {
      discEnv = new EnvVariable("PERFORM_EXAMAN_DISCOVERY", "true");
      discoveryCat.addEnvVariable(discEnv);
      
      discEnv = new EnvVariable("OMSENV_LOCALE_LANGUAGE_TAG", EMExecutionContext.getExecutionContext().getLocale().toString());
      discoveryCat.addEnvVariable(discEnv);
    }
    if(m_prereqInputs.isRemoteAgentDisc()) {
      discEnv = new EnvVariable("OMSENV_IS_REMOTE_AGENT_DISCOVERY", "true");
      discoveryCat.addEnvVariable(discEnv);
    }

    // Static-only discovery is also forced for IPv6 setups and LOS racks, flags that
    // populateIbHost may have set.
    if(staticOnly || m_prereqInputs.isIPV6Setup() || m_prereqInputs.isLOSRack()) {
      discEnv = new EnvVariable("OMSENV_IS_STATIC_ONLY_DISCOVERY", "true");
      discoveryCat.addEnvVariable(discEnv);
    }

    // The full pass sends the prefilled switch hostname. Non-RoCE networks also send the switch
    // ILOM user plus a password or a private key file, chosen by credential type. RoCE sends only
    // OMSENV_NETWORK_TYPE and no credentials. A credential type other than the two named sends
    // just the user.
    if(!getIbSwitches) {
      discEnv =  new EnvVariable("OMSENV_IB_SWITCH_HOSTNAME", m_prereqInputs.getIbSwitchHostnamePrefill());
      discoveryCat.addEnvVariable(discEnv);

      EMCredential ibSwitchCred = null;
      if(!m_prereqInputs.isROCENetwork()) {
        try {
          ibSwitchCred = m_prereqInputs.getIbSwitchIlomCredsSegmentBean().getCredRef().getCredential();
          discEnv =  new EnvVariable("OMSENV_ILOMUSER_NAME", new String (ibSwitchCred.getAttributeValue("username")));
          discoveryCat.addEnvVariable(discEnv);
          if("ilom_creds".equals(ibSwitchCred.getCredTypeName())) {
            discEnv =  new EnvVariable("OMSENV_ILOMUSER_PWD", new String (ibSwitchCred.getAttributeValue("password")), true);
            discoveryCat.addEnvVariable(discEnv);
          }
          else if("ilom_key_auth_creds".equals(ibSwitchCred.getCredTypeName())) {
            discEnv =  new EnvVariable("OMSENV_ILOMUSER_PRIV_KEY_FILE", new String (ibSwitchCred.getAttributeValue("privatekeyfile")), true);
            discoveryCat.addEnvVariable(discEnv);
          }
        }
        catch (EMCredentialException emce) {
          m_log.severe("Exception occurred while fetching ibswitch credentail", emce);
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, emce.getLocalizedMessage(), emce.getLocalizedMessage(), false);
          // Returns an empty list, so callers see no targets; the prereq lists are already reset
          // and stay empty.
          return targetList;
        }        
      }
      else {
        discEnv =  new EnvVariable("OMSENV_NETWORK_TYPE", "ROCE");
        discoveryCat.addEnvVariable(discEnv);        
      }
    }
    
    // Sent on every call so the agent can tell the switch-only pass from the full one.
    discEnv =  new EnvVariable("OMSENV_GET_IB_SWITCHES", Boolean.toString(getIbSwitches));
    discoveryCat.addEnvVariable(discEnv);

    discoveryCat.setPluginId("oracle.sysman.xa");
    m_prereqInputs.getDiscHostname();
    
    ArrayList<SchematicFile> schematicFiles = m_prereqInputs.getSchematicFiles();
    String sfPath = "", sfHost = "";  
    
    // Each schematic file gets variables suffixed with its index. For example, the third file
    // sends OMSENV_SCHEMATIC_PATH2 and OMSENV_SCHEMATIC_HOST2. This index order must match the
    // order of the schematic prereqs built later.
    for (int i = 0; i < schematicFiles.size(); i++) {  
      sfPath = schematicFiles.get(i).getFullFileName();
      sfHost = schematicFiles.get(i).getHostName();  
      String[] sfCredAttrValues = schematicFiles.get(i).getAttrValues();
      discEnv = new EnvVariable("OMSENV_SCHEMATIC_PATH" + Integer.toString(i), sfPath);
      discoveryCat.addEnvVariable(discEnv);
      // getAttrValues is read as user at index 0 and password or key at index 1. When both are
      // empty and the file is on the discovery host itself, only the host is sent. Otherwise the
      // user is sent too, plus a password for HostCreds or a private key for any other credential
      // type.
      if(TextUtil.isNullOrEmpty(sfCredAttrValues[0]) && TextUtil.isNullOrEmpty(sfCredAttrValues[1]) && m_prereqInputs.getDiscHostname().equals(sfHost)) {
        discEnv = new EnvVariable("OMSENV_SCHEMATIC_HOST" + Integer.toString(i), sfHost);
        discoveryCat.addEnvVariable(discEnv);
      }
      else {
        discEnv = new EnvVariable("OMSENV_SCHEMATIC_HOST" + Integer.toString(i), sfHost);
        discoveryCat.addEnvVariable(discEnv);
        discEnv = new EnvVariable("OMSENV_SCHEMATIC_USER" + Integer.toString(i), sfCredAttrValues[0]);
        discoveryCat.addEnvVariable(discEnv);
        if("HostCreds".equals(schematicFiles.get(i).getCredType())) {
          discEnv = new EnvVariable("OMSENV_SCHEMATIC_PW" + Integer.toString(i), sfCredAttrValues[1], true);
        }
        else {
          discEnv = new EnvVariable("OMSENV_SCHEMATIC_PRIV_KEY" + Integer.toString(i), sfCredAttrValues[1], true);          
        }
        discoveryCat.addEnvVariable(discEnv);
      }
    }
    
    // Do the discover now in this backing bean.
    EMSecurityContext sec = EMSecurityContext.getSecurityContext();

    // Fills targetList and warnings in place.
    DiscoveryUtils.discoverTargetsNow(sec,
                       "oracle.sysman.xa",
                       m_prereqInputs.getDiscHostname(),
                       m_prereqInputs.getPrereqEmdUrl(),
                       targetList,
                       warnings,
                       discoveryCat,
                       true,
                       600);

    if (targetList != null) {
      // Sorting by localized name, with null names first, fixes the order that the first-match
      // logic in populateIbHost and the wizard lists depend on.
      Collections.sort(targetList,new TargetNameComparator(m_locale));
    }

    // Schematic prereqs are the first entries of allPrereqs, so a warning's file index maps
    // straight to a list position.
    int schPrereqStartIdx = 0;
    
    // Only the full discovery adds schematic and virtual-platform prereqs.
    if(!getIbSwitches){
      if(!useExaman) {
        // Add the schematic file prereqs.
        for (SchematicFile file : schematicFiles) {
          String[] schematicInfo = {file.getFullFileName(), file.getHostName()};
          Prereq schemCheck = new Prereq();
          schemCheck.setName(MessageFormat.format(m_msgBundle.getString("SCHEMATIC_NAME"), schematicInfo));
          allPrereqs.add(schemCheck);
        }
      }
      
      // Check if the target is on virtual platform.
      EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
      // The virtual-platform prereq is listed only when the agent's host is virtual and the agent
      // is local. It is marked failed when the virtualization plugin has no repository version.
      if(isAgentLinuxX64HostVirtual(repConn, m_prereqInputs.getPrereqEmdUrl()) && !m_prereqInputs.isRemoteAgentDisc()) {
        
        Prereq viPluginOMS = new Prereq(m_msgBundle.getString("VI_OMS_PREREQ"), 
                                        DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.ERROR, m_msgBundle.getString("VI_OMS_ERROR")), 
                                        DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.INFO, m_msgBundle.getString("VI_OMS_RECOM")));
        allPrereqs.add(viPluginOMS);
        
        if(!isViPluginDeployedOnOMS()) {
          viPluginOMS.setFailed(true);
        }
      }
    }
      
    
    for (DiscoveryWarning w : warnings) {     
      if(!useExaman) {
        // A non-Examan warning whose script name contains "File Index" belongs to a schematic
        // file, and the number after the last space is its index. For example, a name ending "File
        // Index 1" marks allPrereqs entry 0 + 1 failed and sets the error and recommendation
        // matched in the name.
        if(w.getScriptName().contains("File Index")) {
          if(!getIbSwitches) {
            int prereqIndex = schPrereqStartIdx + (Integer.parseInt(w.getScriptName().substring(w.getScriptName().lastIndexOf(" ") + 1)));
            allPrereqs.get(prereqIndex).setFailed(true); 

            if(w.getScriptName().contains("Schematic Not Found Error")) {
              allPrereqs.get(prereqIndex).setError(DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.ERROR, m_msgBundle.getString("SCHEMATIC_EXISTENCE_ERROR")));
              allPrereqs.get(prereqIndex).setRecommendation(DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.INFO, m_msgBundle.getString("SCHEMATIC_EXISTENCE_RECOM")));
            }
            else if(w.getScriptName().contains("Schematic Permission Error")) {
              allPrereqs.get(prereqIndex).setError(DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.ERROR, m_msgBundle.getString("SCHEMATIC_PERMISSION_ERROR")));
              allPrereqs.get(prereqIndex).setRecommendation(DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.INFO, m_msgBundle.getString("SCHEMATIC_PERMISSION_RECOM")));
            }
            else if(w.getScriptName().contains("Schematic XML Parser Error")) {
              allPrereqs.get(prereqIndex).setError(DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.ERROR, m_msgBundle.getString("SCHEMATIC_PARSE_ERROR")));
              allPrereqs.get(prereqIndex).setRecommendation(DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.INFO, m_msgBundle.getString("SCHEMATIC_PARSE_RECOM")));
            }
            else if(w.getScriptName().contains("Schematic XML Content Error")) {
              allPrereqs.get(prereqIndex).setError(DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.ERROR, m_msgBundle.getString("SCHEMATIC_CONTENT_PAGE13EMPTY_ERROR")));
              allPrereqs.get(prereqIndex).setRecommendation(DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.INFO, m_msgBundle.getString("SCHEMATIC_CONTENT_PAGE13EMPTY_RECOM")));
            }
            else if(w.getScriptName().contains("Invalid Schematic File Format")) {
              allPrereqs.get(prereqIndex).setError(DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.ERROR, m_msgBundle.getString("SCHEMATIC_FILE_FORMAT_ERROR")));
              allPrereqs.get(prereqIndex).setRecommendation(DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.INFO, m_msgBundle.getString("SCHEMATIC_CONTENT_PAGE13EMPTY_RECOM")));
            }
            else if(w.getScriptName().contains("Invalid Schematic File Format")) {
              allPrereqs.get(prereqIndex).setError(DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.ERROR, m_msgBundle.getString("SCHEMATIC_FILE_FORMAT_ERROR")));
              allPrereqs.get(prereqIndex).setRecommendation(DbmDiscoveryMessage.getInstance(DbmDiscoveryMessage.MessageType.INFO, m_msgBundle.getString("SCHEMATIC_FILE_FORMAT_RECOM")));
            }
          } // getIbSwitches
        }
        else { // regular
          // Other non-Examan warnings are appended as one "<script>tag: warning" line each.
          m_discWarnings.append("<");
          m_discWarnings.append(w.getScriptName());
          m_discWarnings.append(">");
          m_discWarnings.append(w.getTagName());
          m_discWarnings.append(": ");
          m_discWarnings.append(w.getWarning());
          m_discWarnings.append("\n");
        }
      }        
      else { // examan
        // Each Examan warning is wrapped in a <warnings> root so its message elements parse as one
        // document into prereqs.
        String xml = "<warnings>" + w.getWarning() + "</warnings>";
        allPrereqs.addAll(Prereq.parseDiscoveryMessages(xml));
      }
    }

    // Only failed prereqs are kept, split by criticality; passed ones are dropped.
    m_criticalPrereqs.addAll(Prereq.filterCriticalFailed(allPrereqs));
    m_nonCriticalPrereqs.addAll(Prereq.filterNonCriticalFailed(allPrereqs));
    
    // The summary is the bundle text, and the detail appends all collected warning lines.
    if (m_discWarnings.length() > 0)
    {
      String warnMsg = m_msgBundle.getString(DISC_WARN_MSG_ID);

      FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, warnMsg, 
                                              warnMsg + "\n" + m_discWarnings.toString());
      FacesContext.getCurrentInstance().addMessage(null, message);
    }
    return targetList;
  }

  /**
   * Runs the full discovery for the wizard: discoverNewDbm true builds a new DBM, false adds
   * components to the DBM named in PrereqInputs. It resets per-run state and calls
   * doDiscoverTargetsNow, then passes twice over the results, first for flags and then to build
   * objects. Next it adds HTTPS access points for server ILOMs, prunes targets and prepares system
   * targets. In add mode it removes members of the existing DBM, and it ends by adding
   * rack-location overlap warnings to the non-critical prereqs.
   */
  public void discoverTargets(boolean discoverNewDbm, boolean staticOnly) throws Exception {
    
    m_discoverNewDbm = discoverNewDbm;
    if(!discoverNewDbm){
      m_selectedDbmForAddNewComp = m_prereqInputs.getSelectedDBMName();
    }
    // Per-run flags, counters and derived lists are reset before discovery so nothing from an
    // earlier run survives a rerun; the selected lists are not touched here.
    m_existingDbmTargets.clear();
    m_existingComputeNodeMembers.clear();
    m_existingComputeNodeMemberHosts.clear();
    existingDBMFound = false;
    m_isVirtualExadata = false;
    m_isZDLRAHardware = false;
    m_newSystemTargets.clear();
    m_newAgentSideSystemTargets.clear();
    m_racksToBeAssociated.clear();
    m_numCells = 0;
    m_numIbSwitches = 0;
    m_numComputeNodes = 0;
    
    EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
    
    // Made before discovery with the target DBM name. Its virtual flag is set during the first
    // pass, before any object is built.
    DiscoveredTargetFactory factory = new DiscoveredTargetFactory(m_selectedDbmForAddNewComp);
    
    Vector<TargetInstance> targetList = doDiscoverTargetsNow(false, staticOnly);
        
    m_cellTargets = new ArrayList<>(0);
    m_ibSwitchTargets = new ArrayList<>(0);
    m_ethernetSwitchTargets = new ArrayList<>(0);
    List<DiscoveredEthernetSwitchSiTarget> roceSwitches = new ArrayList<>(0);
    m_kvmTargets = new ArrayList<>(0);
    m_pduTargets = new ArrayList<>(0);
    m_computeNodes = new ArrayList<>(0);
    m_allMembers = new ArrayList<>();
    m_rackTargets = new ArrayList<>(0);
    m_rackNameToRackMap = new HashMap<>();
    
    Map<String,String> serverIlomMap = new  HashMap<>();

    // First pass. The virtual and ZDLRA flags must be known, and the server-to-ILOM map filled,
    // before the second pass builds the servers and the DBM.
    for (TargetInstance ti : targetList) {
      if("oracle_dbmachine".equals(ti.getType())) {
        String propIsVirtualExadata = ti.getProperty("IsVirtualExadata");
        if(propIsVirtualExadata != null && propIsVirtualExadata.equals("1")) {
          m_isVirtualExadata = true;
          factory.setIsVirtualExadata(true);
        }
        String propIsZDLRAHardware  = ti.getProperty("IsDBLRA"); 
        if(propIsZDLRAHardware != null && propIsZDLRAHardware.equals("1")) {
          m_isZDLRAHardware  = true;
        }
      } 
      if("oracle_si_server_ilom".equals(ti.getType())) {
        String mapTargetName = ti.getProperty("ServerTargetName");
        if(mapTargetName != null) {
          serverIlomMap.put(mapTargetName, ti.getName());
        }        
      }
    }   
    
    // Keyed by ILOM name plus type, so the HTTPS pass below can find the compute node built from
    // each ILOM instance.
    Map<String, DiscoveredComputeNodeTarget> trackIlomSshToComputeNode = new  HashMap<>();
    
    for (TargetInstance ti : targetList) {
      //Add rack target unconditionally
      
      boolean autoSelect = false;
      
      // IB switch, PDU, Ethernet switch and KVM targets are preselected unless InSchematic is
      // present and not "1". All other types are preselected only when InSchematic is "1". For
      // example, a PDU without the property is preselected, while a cell without it is not.
      if(DiscoveredIbSwitchSiTarget.isIBSwitchType(ti.getType()) || 
         DiscoveredPduSiTarget.isPDUType(ti.getType()) || 
         DiscoveredEthernetSwitchSiTarget.isCiscoSwitchType(ti.getType()) ||
         DiscoveredEthernetSwitchSiTarget.isAristaSwitchType(ti.getType()) ||
         ("oracle_exa_kvm".equals(ti.getType()))) {
        if(ti.getProperty("InSchematic") == null || "1".equals(ti.getProperty("InSchematic"))) {
          autoSelect = true;
        }
      }
      else {
        autoSelect = (ti.getProperty("InSchematic") != null && "1".equals(ti.getProperty("InSchematic")));
      }
      
      // Each rack is built by the factory first; the properties derived below are added to the
      // TargetInstance afterwards.
      if("oracle_si_rack".equals(ti.getType())) {
        DiscoveredRackTarget rack = (DiscoveredRackTarget) factory.getDiscoveredTarget(m_prereqInputs.getPrereqEmdUrl(), ti, m_locale, repConn);
        if(ti.getProperties() != null) {
          String engSysId = ti.getProperties().getValue("EngineeredSystemId");
          String rackSubType = null;
          // The subtype is the word after "DB Machine " or else after the second prefix, up to the
          // next space or the end. For "DB Machine AB1 Half Rack", indx is 0 and count is 11, so
          // the text from 11 to the next space gives "AB1". At least one character must follow the
          // prefix.
          if (engSysId != null) {
            int indx = engSysId.indexOf("DB Machine ");
            int count = ("DB Machine").length() + 1;
            
            if(indx < 0){
              indx = engSysId.indexOf("Oracle SuperCluster ");
              count = ("Oracle SuperCluster").length() + 1;
            }
            if (indx >= 0 && engSysId.length() > (indx + count)) {
              int spIndx = engSysId.indexOf(" ", indx + count);
              if (spIndx > 0) {
                rackSubType = engSysId.substring(indx + count, spIndx);
              }
              else {
                rackSubType = engSysId.substring(indx + count);
              }
            }
            if (rackSubType != null) {
              // On an LOS rack, a subtype of literal "null" becomes SL6, and EngineeredSystemId is
              // rewritten to match before RackSubtype is added.
              if(rackSubType.equals("null") && m_prereqInputs.isLOSRack()) {
                rackSubType = "SL6";
                engSysId = engSysId.replace("DB Machine null", "DB Machine SL6");
                TargetProperty prop = new TargetProperty("EngineeredSystemId", engSysId, "INSTANCE");
                ti.addProperty(prop);
              }
              TargetProperty prop = new TargetProperty("RackSubtype", rackSubType, "INSTANCE");
              ti.addProperty(prop);
            }
          }
          if(m_prereqInputs.isLOSRack()) {
            TargetProperty prop = new TargetProperty("RackType", "EXADATA_SL", "INSTANCE");
            ti.addProperty(prop);
          }          
        }
        // Racks are kept whether or not they had properties; the map lets prepareSystemTargets
        // attach members by rack name.
        m_rackTargets.add(rack);
        String rackName = rack.getTargetName();
        m_rackNameToRackMap.put(rackName, rack);
      }
      
      if("oracle_exadata".equals(ti.getType())) {
        DiscoveredCellTarget dct = (DiscoveredCellTarget) factory.getDiscoveredTarget(m_prereqInputs.getPrereqEmdUrl(), ti, m_locale, repConn);
        dct.setAutoSelect(autoSelect);        
        m_cellTargets.add(dct);
        m_allMembers.add(dct);
        m_log.fine("Considering cell target " + dct.getTargetName() + " for user selection");
      }
      else if("oracle_si_switch_oracle_ib".equals(ti.getType())) {
        DiscoveredIbSwitchSiTarget dibst = (DiscoveredIbSwitchSiTarget) factory.getDiscoveredTarget(m_prereqInputs.getPrereqEmdUrl(), ti, m_locale, repConn);
        dibst.setAutoSelect(autoSelect);
        m_ibSwitchTargets.add(dibst);
        m_allMembers.add(dibst);
        m_log.fine("Considering Ib Switch target " + dibst.getTargetName() + " for user selection");
      }
      else if("oracle_exadata_grid".equals(ti.getType())) {
        // Only one grid and one DBM are kept; a later instance of the same type replaces an
        // earlier one.
        m_discGridTarget = (DiscoveredExadataGridTarget) factory.getDiscoveredTarget(m_prereqInputs.getPrereqEmdUrl(), ti, m_locale, repConn);
        m_log.fine("Grid Target set to " + m_discGridTarget.getTargetName());
      } 
      else if("oracle_dbmachine".equals(ti.getType())) {
        m_discDbmTarget = (DiscoveredDbMachineTarget) factory.getDiscoveredTarget(m_prereqInputs.getPrereqEmdUrl(), ti, m_locale, repConn);
        m_log.fine("dbmTarget is set to " + m_discDbmTarget.getTargetName());
        m_discDbmTarget.setIsNewDBM(m_discoverNewDbm);
        m_discDbmTarget.setIsVirtual(m_isVirtualExadata);
      }
      else if("oracle_si_switch_cisco_ios".equals(ti.getType()) || "oracle_si_switch_arista_ssh".equals(ti.getType())) {
        DiscoveredEthernetSwitchSiTarget et = (DiscoveredEthernetSwitchSiTarget) factory.getDiscoveredTarget(m_prereqInputs.getPrereqEmdUrl(), ti, m_locale, repConn);
        // An Ethernet switch counts as RoCE when its short name, the text before the first dot, is
        // in the RoCE list; for example, rsw1.rack2 gives rsw1. It then gets
        // EnableFabricTarget=false on its access points of the same type and is remembered for the
        // rack pass below.
        if(m_prereqInputs.isROCENetwork() && et.getTargetName() != null && m_prereqInputs.getRoceSwList().contains(et.getTargetName().split("\\.")[0])) {
          Boolean enableFabricTarget = false;
          TargetProperty prop = new TargetProperty("EnableFabricTarget", enableFabricTarget.toString(), "INSTANCE");
          Set<DiscoveredAccessPoint> aps = null;
          if("oracle_si_switch_cisco_ios".equals(ti.getType())) {
            aps = et.getAccessPointTargets().get("oracle_si_switch_cisco_ios");
          }else if("oracle_si_switch_arista_ssh".equals(ti.getType())) {
            aps = et.getAccessPointTargets().get("oracle_si_switch_arista_ssh");
          }
          for (DiscoveredAccessPoint ap : aps) {
            (ap.getTargetInst().getProperties()).setProperty(prop);
          }
          roceSwitches.add(et);
        }
        et.setAutoSelect(autoSelect);
        m_ethernetSwitchTargets.add(et);
        m_allMembers.add(et);
        m_log.fine("Considering Cisco Switch target " + et.getTargetName() + " for user selection");
       }
      else if("oracle_exa_kvm".equals(ti.getType())) {
        DiscoveredKvmTarget kvm = (DiscoveredKvmTarget) factory.getDiscoveredTarget(m_prereqInputs.getPrereqEmdUrl(), ti, m_locale, repConn);
        kvm.setAutoSelect(autoSelect);
        m_kvmTargets.add(kvm);
        m_allMembers.add(kvm);
        m_log.fine("Considering KVM target " + kvm.getTargetName() + " for user selection");
      }
      else if("oracle_si_server_map".equals(ti.getType()) || "oracle_si_server_ilom".equals(ti.getType())) {
        if("oracle_si_server_map".equals(ti.getType())) {
          String ilomName = serverIlomMap.get(ti.getName());
          if(ilomName != null) {
            TargetProperty ilomNameProp = new TargetProperty("ILOMName", ilomName, "INSTANCE");
            ti.addProperty(ilomNameProp);
          }
        }
        DiscoveredComputeNodeTarget server = (DiscoveredComputeNodeTarget) factory.getDiscoveredTarget(m_prereqInputs.getPrereqEmdUrl(), ti, m_locale, repConn);
        if("oracle_si_server_ilom".equals(ti.getType())) {
          trackIlomSshToComputeNode.put(ti.getName()+ti.getType(), server);
        }
        server.setAutoSelect(autoSelect);
        // An existing virtual platform on any server switches the run to virtual Exadata,
        // including on the DBM if it is already built.
        if(server.getViPlatformTarget() != null && server.getViPlatformTarget().isExistingTarget()) {
          m_isVirtualExadata = true;
          if(m_discDbmTarget != null) {
           m_discDbmTarget.setIsVirtual(m_isVirtualExadata); 
          }          
        }
        // A server is skipped in three cases: it belongs to an existing DBM and has an ILOM access
        // point; an equal server is already listed; or it belongs to an existing DBM other than
        // the one being extended and lacks an ILOM access point. Every other server is kept.
        if((server.isExistingTarget() && server.isMemberOfExistingDBM() && server.isExistsIlomAP())) {
        }
        else if (m_computeNodes.contains(server)) {
        }
        else if (server.isExistingTarget() &&
               server.isMemberOfExistingDBM() && !server.isExistsIlomAP() && (server.getExistingParentDBM() != null) &&  !(server.getExistingParentDBM().equals(m_selectedDbmForAddNewComp))) {
        }
        else {
          if(server.isExistingTarget() && server.isMemberOfExistingDBM()) {
            existingDBMFound = true;
          }
          m_computeNodes.add(server);
          m_allMembers.add(server);
          m_log.fine("Considering compute node target " + server.getTargetName() + " for user selection");
        }
      }
      else if("oracle_si_pdu".equals(ti.getType())) {
        DiscoveredPduSiTarget pdu = (DiscoveredPduSiTarget) factory.getDiscoveredTarget(m_prereqInputs.getPrereqEmdUrl(), ti, m_locale, repConn);
        pdu.setAutoSelect(autoSelect);
        m_pduTargets.add(pdu);
        m_allMembers.add(pdu);
        m_log.fine("Considering PDU target " + pdu.getTargetName() + " for user selection");
      }
    }
    
    // Add an HTTPS access point for each server ILOM.
    for (TargetInstance ti : targetList) {
      if ("oracle_si_server_ilom".equals(ti.getType())) {
        TargetInstance cnIlomRestAPTargetInst = null;
        try {
          // The clone keeps every property of the ILOM instance. If cloning is not supported, a
          // new instance with cloned properties is made instead.
          cnIlomRestAPTargetInst = (TargetInstance) ti.clone();
          cnIlomRestAPTargetInst.setType("oracle_si_server_http");
        } catch (CloneNotSupportedException e) {
          m_log.info("Exception occurred while cloning the target instance " + ti.getName() + "," + ti.getType(), e.getMessage());
          cnIlomRestAPTargetInst = new TargetInstance("oracle_si_server_http", ti.getName());
          cnIlomRestAPTargetInst.setProperties((TargetProperties) ti.getProperties().clone());
       }
        if (cnIlomRestAPTargetInst != null) {
          String url = ti.getProperty("dispatch.url");
          if (!TextUtil.isNullOrEmpty(url)) {
            url = url.replace("ilom-ssh", "https");
            if (url.split(":").length > 2) {
              int index = url.lastIndexOf(":");
              url = url.substring(0, index);
            }
            TargetProperty dispatchUrl = new TargetProperty("dispatch.url", url, "INSTANCE");
            cnIlomRestAPTargetInst.getProperties().setProperty(dispatchUrl);
          }

          // Uses the same key as when the compute node was built, so the new access point joins
          // that node.
          DiscoveredComputeNodeTarget server = trackIlomSshToComputeNode.get(ti.getName() + ti.getType());

          factory.addAccessPointMember(cnIlomRestAPTargetInst.getName(), cnIlomRestAPTargetInst.getType(), server,
                  cnIlomRestAPTargetInst, m_prereqInputs.getPrereqEmdUrl(), m_locale);
        }
      }
    }
    
    // Every other Ethernet switch in the same rack as a RoCE switch also gets
    // EnableFabricTarget=false on its access points. A switch is never matched with itself.
    for(DiscoveredEthernetSwitchSiTarget csw: m_ethernetSwitchTargets) {
      for(DiscoveredEthernetSwitchSiTarget roce: roceSwitches) {
        if(csw.getRackName().equals(roce.getRackName()) && !csw.getTargetName().equals(roce.getTargetName())) {
          Boolean enableFabricTarget = false;
          TargetProperty prop = new TargetProperty("EnableFabricTarget", enableFabricTarget.toString(), "INSTANCE");
          Set<DiscoveredAccessPoint> aps = null;
          if(csw.isAristaSwitchType()) {
            aps = csw.getAccessPointTargets().get("oracle_si_switch_arista_ssh");
          }
          else {
            aps = csw.getAccessPointTargets().get("oracle_si_switch_cisco_ios");
          }
          for (DiscoveredAccessPoint ap : aps) {
            (ap.getTargetInst().getProperties()).setProperty(prop);
          }
        }
      }
    }
    
    // If a target does not have an associated access point then populate cannot add it.
    for (Iterator<DiscoveredIbSwitchSiTarget> iterator = m_ibSwitchTargets.iterator(); iterator.hasNext();) {
      // Pruned targets leave both their type list and m_allMembers, so racks never receive members
      // that cannot be added.
      DiscoveredIbSwitchSiTarget ibs = iterator.next();
      if(ibs.getAccessPointTargets() == null || ibs.getAccessPointTargets().size() == 0) {
        m_log.fine("Could not find APs..Removing " + ibs.getTargetName() + " from the list of targets");
        iterator.remove();        
        m_allMembers.remove(ibs);
      }
    }
    for (Iterator<DiscoveredComputeNodeTarget> iterator = m_computeNodes.iterator(); iterator.hasNext();) {
      DiscoveredComputeNodeTarget cns = iterator.next();
      if(cns.getAccessPointTargets() == null || cns.getAccessPointTargets().size() == 0) {
        m_log.fine("Could not find APs..Removing " + cns.getTargetName() + " from the list of targets");
        iterator.remove();
        m_allMembers.remove(cns);
      }
    }
    for (Iterator<DiscoveredEthernetSwitchSiTarget> iterator = m_ethernetSwitchTargets.iterator(); iterator.hasNext();) {
      DiscoveredEthernetSwitchSiTarget esw = iterator.next();
      if(esw.getAccessPointTargets() == null || esw.getAccessPointTargets().size() == 0) {
        m_log.fine("Could not find APs..Removing " + esw.getTargetName() + " from the list of targets");
        iterator.remove();
        m_allMembers.remove(esw);
      }
    }
    // New compute nodes take their ILOM display name; existing ones keep their repository name.
    for(DiscoveredComputeNodeTarget compNode : m_computeNodes) {
      if (!compNode.isExistingTarget()) {
        DiscoveredTarget.changeName(compNode, compNode.getIlomTarget().getDisplayName());
        }
      }
     // Runs after pruning so only kept members are attached to racks.
     prepareSystemTargets(repConn);
      
    SystemManager sm = SystemManager.getInstance();
    // In add-components mode, anything already a member of the selected DBM is removed from the
    // choices. Nothing is removed when no DBM machine was discovered.
    if(!m_discoverNewDbm && m_discDbmTarget != null){
      // Members already in the DBM are removed by name from the KVM, PDU and switch lists. An
      // oracle_si_netswitch member is searched for in both the Ethernet and IB switch lists, and
      // each search stops at its first match.
      ManageableEntity[] members = sm.getMembers(repConn, m_discDbmTarget.getTargetName(), "oracle_dbmachine", 0L);
      for(ManageableEntity me : members) {
        String memberTargetName = me.getName();
        if(me.getType().equals("oracle_exa_kvm")) {
         Iterator<DiscoveredKvmTarget> iter = m_kvmTargets.iterator();
          while(iter.hasNext()) {
            if (memberTargetName.equals(iter.next().getTargetName())) { 
              m_log.fine("Removing KVM target " + memberTargetName + " from user selection");
              iter.remove();
              break;
            }
          }
        }
        else if(me.getType().equals("oracle_si_pdu")) {
          Iterator<DiscoveredPduSiTarget> iter = m_pduTargets.iterator();
          while(iter.hasNext()) {
            if (memberTargetName.equals(iter.next().getTargetName())) { 
              m_log.fine("Removing PDU target " + memberTargetName + " from user selection");
              iter.remove();
              break;
            }
          }
        }
        else if(me.getType().equals("oracle_si_netswitch")) {
          Iterator<DiscoveredEthernetSwitchSiTarget> iter1 = m_ethernetSwitchTargets.iterator();
          while(iter1.hasNext()) {
            if (memberTargetName.equals(iter1.next().getTargetName())) { 
              m_log.fine("Removing Ethernet Switch target " + memberTargetName + " from user selection");
              iter1.remove();
              break;
            }
          }
          
          Iterator<DiscoveredIbSwitchSiTarget> iter2 = m_ibSwitchTargets.iterator();
          while(iter2.hasNext()) {
            if (memberTargetName.equals(iter2.next().getTargetName())) { 
              m_log.fine("Removing IB Switch target " + memberTargetName + " from user selection");
              iter2.remove();
              break;
            }
          }
        }       
      }
      // Every member of an existing grid adds to m_numCells, whether or not it was in the
      // discovered cell list.
      if(m_discGridTarget != null && m_discGridTarget.isExistingTarget()) {
        members = sm.getMembers(repConn, m_discGridTarget.getTargetName(), "oracle_exadata_grid", 0L);
        for(ManageableEntity me : members) {
          String memberTargetName = me.getName();
          m_numCells++;
          Iterator<DiscoveredCellTarget> iter = m_cellTargets.iterator();
          while(iter.hasNext()) {
            if (memberTargetName.equals(iter.next().getTargetName())) { 
              m_log.fine("Removing Cell target " + memberTargetName + " from user selection");
              iter.remove();
              break;
            }
          }
        }
      }
      // Only netswitch members that are IB switches are counted into m_numIbSwitches and dropped
      // from the IB list.
      if(m_discDbmTarget != null && m_discDbmTarget.isExistingTarget()) {
        members = sm.getMembers(repConn, m_discDbmTarget.getTargetName(), "oracle_dbmachine", 0L);
        for(ManageableEntity me : members) {
          String memberTargetName = me.getName();
          String memberTargetType = me.getType();
          
          if(memberTargetType.equals("oracle_si_netswitch") && 
              DiscoveredIbSwitchSiTarget.isIBSwitchTarget(memberTargetName, memberTargetType, repConn)) {
            m_numIbSwitches++;
            Iterator<DiscoveredIbSwitchSiTarget> iter = m_ibSwitchTargets.iterator();
            while(iter.hasNext()) {
              if (memberTargetName.equals(iter.next().getTargetName())) {
                m_log.fine("Removing Ibswitch target " + memberTargetName + " from user selection");
                iter.remove();
                break;
              }
            }
          }
        }
      }
    }
    
    // Overlap warnings become non-critical prereqs. Each is tagged with the first schematic file's
    // name, wrapped like an Examan warning and parsed with Prereq.parseDiscoveryMessages.
    Set<String> locationWarnings = new HashSet<>();
    
    for(DiscoveredRackTarget rackTarget : m_rackTargets) {
      // Starts from the rack locations held by existing non-PDU targets. putIfAbsent then records
      // each new target's locations and returns the holder's name when a location is already
      // taken.
      Map<Integer, String> locationMapPerRack = DiscoveryUtil.getExistingNonPduTargetsOnRack(rackTarget.getTargetName());
      locationWarnings = new HashSet<>();
    
      // A taken location yields a warning unless its holder has the same target name. For example,
      // if location 12 belongs to cellA and cellB also needs 12, putIfAbsent returns cellA and
      // cellB gets a warning. Two new targets needing one spot work the same way, with the second
      // one warned. PDUs are never checked.
      if (rackTarget.getMemberTargets() != null)
        locationWarnings =
            rackTarget
                .getMemberTargets()
                .stream()
                .filter(target -> !target.getTargetType().equals("oracle_si_pdu"))
                .flatMap(
                    target -> target.getRequiredRackLocations()
                        .stream()
                        // Checks whether atleast one location is duplicate
                        .filter(loc -> locationMapPerRack.putIfAbsent(loc, target.getTargetName()) != null)
                        // Ignore if targetName is same as existing claimedTarget
                        .filter(loc -> !target.getTargetName().equals(locationMapPerRack.get(loc)))
                        .map(loc -> createLocationOverlapWarningMsg(target.getTargetName(), locationMapPerRack.get(loc))))
                .collect(Collectors.toSet());
    
      // Warnings are added per rack, inside the loop. locationWarnings is reset for each rack.
      locationWarnings
          .stream()
          .map(it -> new DiscoveryWarning(m_prereqInputs.getSchematicFiles().get(0).getFullFileName(), it))
          .map(it -> "<warnings>" + it.getWarning() + "</warnings>")
          .map(Prereq::parseDiscoveryMessages)
          .forEach(m_nonCriticalPrereqs::addAll);
    }
  }
  
  /**
   * Builds one WARN message element: the parsing-warning code, the problem text formatted with the
   * given target's name, and the resolution text. The caller wraps it in <warnings> before
   * parsing.
   */
  private String createLocationOverlapWarningMsg(String targetName, String existingTargetName) {
    String errorCode = m_msgBundle.getString("PARSING_ERROR_WARNING_CODE");
    String errorMessage = MessageFormat.format(m_msgBundle.getString("PARSING_ERROR_WARNING"), targetName);
    String resolutionMessage = m_msgBundle.getString("PARSING_ERROR_RESOLUTION");

    String warningXml = "<Message><Level>WARN</Level><Code>" + errorCode + "</Code><Problem>" + errorMessage
        + "</Problem><Solution>" + resolutionMessage + "</Solution></Message>";

    return warningXml;
  }
  
  /**
   * Attaches members to racks and fixes rack names. It then sets up the DBM and grid system
   * targets for the chosen mode and records racks needing association. With no DBM discovered it
   * stops after the rack step, producing no system targets and no rack associations.
   */
  private void prepareSystemTargets(EMConnection repConn) throws Exception {
    // A member whose rack name matches no discovered rack is only logged and stays unattached.
    for(DiscoveredTarget mem : m_allMembers) {
      String rackName = mem.getRackName();
      DiscoveredRackTarget rack = m_rackNameToRackMap.get(rackName);
      if (rack != null) {
        rack.addMember(mem);
      } else {
        m_log.info("Could not find the rack target " + rackName + ", " + mem.getTargetName());
      }
    }

    // Names are fixed only after all members are attached. The map is then cleared because it was
    // keyed by the names before fixName ran.
    for (DiscoveredRackTarget rack : m_rackTargets) {
      rack.fixName(repConn);
    }
    // Once name is fixed, clear the map
    m_rackNameToRackMap.clear();

    if (m_discDbmTarget == null)
    {
      m_log.warning("dbmTarget is null");
      return;
    }
    
    //Check if the Dbm is partitioned or not.
    m_discDbmTarget.checkIsPartitioned(m_ibSwitchTargets, m_cellTargets, repConn);
    m_discDbmTarget.fixDbMachineId(repConn);

    if(m_discoverNewDbm) {
      // A new-DBM run that kept no compute nodes but saw members of an existing DBM shows an error
      // and returns. That leaves no new system targets and no rack associations.
      if(m_computeNodes.size() == 0 && existingDBMFound) {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg", "DBM_REDISCOVERY_ERROR2", "DBM_REDISCOVERY_ERROR2", true);
       return;
      }
      if(m_discDbmTarget != null){
          m_newSystemTargets.add(m_discDbmTarget);
          m_newAgentSideSystemTargets.add(m_discDbmTarget);
          m_discDbmTarget.setIsExistingTarget(false);

          // ZDLRA hardware DBMs are renamed from the fixed id; for example, id X1 gives "ZDLRA
          // Hardware X1".
          if (isZDLRAHardware())
          {
              DiscoveredTarget.changeName(m_discDbmTarget, "ZDLRA Hardware " + m_discDbmTarget.getDbmId());
          }
      }
 
      // In new-DBM mode the grid is always a new system target, and a partitioned DBM renames it
      // to "Exadata Grid " plus the DBM id.
      if(m_discGridTarget != null) {
        if(m_discDbmTarget.getIsPartitioned()) {
          DiscoveredTarget.changeName(m_discGridTarget, "Exadata Grid " + m_discDbmTarget.getDbmId());
        }
        m_newSystemTargets.add(m_discGridTarget);
        m_discGridTarget.setIsExistingTarget(false);
      }
    }
    else {
       AgentInfo.getEmdHostName(m_prereqInputs.getPrereqEmdUrl());
       // In add mode the discovered DBM takes the selected DBM's name and is marked existing. The
       // existing compute members and their hosts are then read so later steps can count them and
       // find their agents.
       String dbmTargetName = m_selectedDbmForAddNewComp;
      DiscoveredTarget.changeName(m_discDbmTarget, dbmTargetName);
       
      m_discDbmTarget.setIsExistingTarget(true);
      
      m_existingComputeNodeMembers.addAll(m_discDbmTarget.getExistingComputeMembers(repConn));
      m_existingComputeNodeMemberHosts.addAll(m_discDbmTarget.getExistingComputeMemberHosts(repConn));
      
      //Count the members regardless of whether selected again
      m_numComputeNodes = m_existingComputeNodeMembers.size();
      
      // The grid is renamed against the DBM, and it is added as a new system target only when no
      // such grid exists yet.
      if(m_discGridTarget != null) {
        m_discGridTarget.fixName(m_discDbmTarget, repConn);
      }
      if(m_discGridTarget != null && !m_discGridTarget.isExistingTarget()) {
         m_newSystemTargets.add(m_discGridTarget);
    }
    }

    
    // Each rack lacking the association with the DBM is recorded once and flagged. Racks already
    // associated are left out.
    for(DiscoveredRackTarget rack : m_rackTargets) {
      if (!DiscoveredRackTarget.checkAssocExists(repConn, m_discDbmTarget.getTargetName(), rack.getTargetName(), "app_composite_contains") &&
          !m_racksToBeAssociated.contains(rack)) {
        m_racksToBeAssociated.add(rack);
        rack.setToBeAssociatedWithDBM(true);
  }
    }
    
    return;
  }
  
  /**
   * Formats the bundle message with detail as its single argument and posts it as a global error
   * message.
   */
  public void reportError(String msgId, String detail) {
    ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg",
                                                     m_locale);
    String errMsg = MessageFormat.format(msgBundle.getString(msgId), detail);
    FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, errMsg, errMsg);
    
    FacesContext.getCurrentInstance().addMessage(null, message);
  }
  
  /**
   * Builds m_monAgentChoices from the agents on the hosts of the selected compute nodes and
   * existing DBM compute members, or from the virtual-platform hosts for virtual Exadata. It then
   * adds agents on other cluster hosts. Remote-agent discovery and an empty result both fall back
   * to the discovery agent alone.
   */
  private void collectMonAgentChoices() {

    m_monAgentChoices = new ArrayList<>(0);

    Set<String> agentList = new HashSet<>();
    
    FacesContext fContext = FacesContext.getCurrentInstance();
    ServletContext servletContext = (ServletContext)fContext.getExternalContext().getContext();
    HttpServletRequest request = (HttpServletRequest)fContext.getExternalContext().getRequest();

    if (!m_prereqInputs.isRemoteAgentDisc()) {
       if(m_isVirtualExadata) {
         agentList = collectMonAgentChoicesVirtual();
       }
       else {
        for(DiscoveredComputeNodeTarget computeNode : m_selectedComputeNodes) {
          Set<String> hosts = computeNode.getHostNames();
          if(hosts != null) {
            for(String host: hosts) {
              String emdUrl = EMDLocator.locateEMD(servletContext, request, host, "host");
              if(emdUrl != null && !emdUrl.equals("")) {
                agentList.add(emdUrl);
              }
            }
          }
        }
        // Existing DBM members are included so their agents stay candidates in add mode.
        for(String host : m_existingComputeNodeMemberHosts) {
          String emdUrl = EMDLocator.locateEMD(servletContext, request, host, "host");
          if(emdUrl != null && !emdUrl.equals("")) {
            agentList.add(emdUrl);
          }
        }
       }
    }

    if (agentList.size() == 0) {
      agentList.add(m_prereqInputs.getPrereqEmdUrl());
    }
    
    try {
      EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
      List<String> hostList = new ArrayList<>();
      Map<String, String> agentHostUrlMap = new HashMap<>();
      for(String agentUrl : agentList) {
        String agentHost = AgentInfo.getEmdHostName(agentUrl);
        if(agentHost != null && agentHost.length() > 0) {
          hostList.add(agentHost);
          agentHostUrlMap.put(agentHost, agentUrl);
        }
      }
      // Adds agents of cluster hosts that are not already among the collected agents' hosts. A
      // failure here is logged, and the choices gathered so far are kept.
      Set<String> clusterHostList = DiscoveredComputeNodeTarget.getClusterHosts(repConn, hostList);
      if(clusterHostList != null && clusterHostList.size() > 0) {
        for(String host : clusterHostList) {
          if(!agentHostUrlMap.containsKey(host)) {
            String emdUrl = EMDLocator.locateEMD(servletContext, request, host, "host");
            if(emdUrl != null && !emdUrl.equals("")) {
              agentList.add(emdUrl);
            }
          }
        }
      }
    } catch (Exception ex) {
      m_log.severe("Exception while getting rep connection to retrieve cluster hosts " + ex.getMessage(), ex);
    }

    // Each SelectItem is built from the URL alone, so the sort below orders choices by URL text.
    if(!agentList.isEmpty()) {
      // Make them into selectItems
      for (String url : agentList) {
        SelectItem item = new SelectItem(url);
        m_monAgentChoices.add(item);
      }
    }

    // Sort the available choices, so they show up in a sane order.
    Collections.sort(m_monAgentChoices, new SelectItemLabelComparator(m_locale));
  }
  
  /**
   * Joins the selected compute node names and the existing member names into one comma list, using
   * a node's virtual platform name when it has one. It then asks the repository for the distinct
   * agent URLs of host members of those virtual platforms. Any failure is logged, and the URLs
   * read so far are returned.
   */
  private Set<String> collectMonAgentChoicesVirtual() {
    OraclePreparedStatement stmt = null;
    ResultSet rs = null;
    Set<String> agentList = new HashSet<>();
    try {
      EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
      
      //Build compute node names list
      StringBuilder cnNames = new StringBuilder();
      int idx = 0;
      for(DiscoveredComputeNodeTarget computeNode : m_selectedComputeNodes) {
        DiscoveredTarget virtPlt = computeNode.getViPlatformTarget();
        String cn = computeNode.getTargetName();
        if(virtPlt != null) {
          cn = virtPlt.getTargetName();
        }
        if(idx > 0) {
          cnNames.append(",");
        }
        cnNames.append(cn);
        idx++;
      }
      for(String cn : m_existingComputeNodeMembers) {
        if(idx > 0) {
          cnNames.append(",");
        }
        cnNames.append(cn);
        idx++;
      }
      
      // The WITH clause splits the list into rows. For "vp1,vp2", 7 minus 6 characters gives one
      // comma, so LEVEL runs from 1 to 2 and regexp_substr yields vp1 and vp2. The named bind
      // :list is set once for all three uses.
      stmt = (OraclePreparedStatement)repConn.prepareStatement(
              "    WITH compute_nodes AS " +
              "      (SELECT regexp_substr(:list, '[^,]+', 1, LEVEL) cn " +
              "      FROM dual " +
              "        CONNECT BY LEVEL <= LENGTH(:list) - LENGTH(REPLACE(:list, ',', '')) + 1 " +
              "      ) " +
              "    SELECT DISTINCT t.emd_url " +
              "    FROM mgmt$target_flat_members m, mgmt_targets t, " +
              "      compute_nodes c " +
              "    WHERE m.aggregate_target_type='oracle_si_virtual_platform' " +
              "    AND m.member_target_type='host' " +
              "    AND m.aggregate_target_name=c.cn " +
              "    AND t.target_guid=m.member_target_guid");

      stmt.setStringAtName("list", cnNames.toString());
      rs = stmt.executeQuery();
      while (rs.next()) {
        String emdUrl = rs.getString(1);
        agentList.add(emdUrl);
      }
    } catch(Exception ex) {
      m_log.severe(ex.getMessage(), ex);
      return agentList;
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    return agentList;
  }
  
  /**
   * Lists the new targets needing agents in a fixed order: cells, IB switches, Ethernet switches,
   * KVMs, compute nodes to be promoted, PDUs, then the new DBM. Existing selections are not
   * included.
   */
  public List<DiscoveredTarget> getNewTargetsList() {
    ArrayList<DiscoveredTarget> targetList = new ArrayList<>(0);
    targetList.addAll(getSelectedNewCells());
    targetList.addAll(getSelectedNewIbSwitches());
    targetList.addAll(getSelectedNewEthernetSwitches());
    targetList.addAll(getSelectedNewKvms());
    targetList.addAll(getSelectedCompNodesToBePromoted());
    targetList.addAll(getSelectedNewPdus());
    targetList.addAll(m_newAgentSideSystemTargets);
    return targetList;
  }
  
  /**
   * Uses the custom choices when the user gave some and otherwise collects them; with no choices
   * it returns without assigning. Targets that already have a monitoring agent keep it, which is
   * why resetMonitoringAgentsList clears assignments first.
   */
  public void buildMonitoringAgentList() {

    List<DiscoveredTarget> targetList = null;
    if(m_customMonAgentChoices.size() <= 0) {
      collectMonAgentChoices();
    }
    else {
      m_monAgentChoices.clear();
      m_monAgentChoices.addAll(m_customMonAgentChoices);
    }
    if(m_monAgentChoices == null || m_monAgentChoices.size() == 0) {
      return;
    }
    try {
      EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
      
      // Collect the URLs of the available agents.
      HashSet<String> availableAgents = new HashSet<>(0);
      for (SelectItem si : m_monAgentChoices) {
        availableAgents.add((String)si.getValue());
      }
      
      // Get all newly selected targets and the new agent side system targets
      targetList = getNewTargetsList();
      
      // Assign monitoring agents and backup agents to new targets.
      DiscoveredTarget[] targetArray = new DiscoveredTarget[targetList.size()];
      targetArray = targetList.toArray(targetArray);
      assignAgents(repConn, targetArray, availableAgents);
    } catch (Exception ex) {
      m_log.severe(ex.getMessage(), ex);
      String errMsg = m_msgBundle.getString(DISC_EXCEPTION_MSG_ID);
      FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, errMsg, ex.toString());
      FacesContext.getCurrentInstance().addMessage(null, message);
    }

    // If any target ends up with the same monitoring and backup agent, one warning dialog is
    // shown. This happens whenever only one agent is usable.
    if(targetList != null) {
      for(DiscoveredTarget tgt : targetList) {
        if((tgt.getMonitoringAgentUrl() != null) && 
            tgt.getMonitoringAgentUrl().equals(tgt.getBackupAgentUrl())) {
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, m_msgBundle.getString("MASTER_BACKUP_AGENT_WARNING"), null, true);          
          break;
        }
      }
    }
  }
  
  /**
   * Reads each up agent's current target count from the repository, keeps only the available
   * agents, and spreads the new targets round-robin so no agent exceeds the ceiling of the average
   * load. With no usable agent, every target gets the discovery agent as monitoring agent and no
   * backup.
   */
  protected void assignAgents(EMConnection repConn, 
                              DiscoveredTarget[] targets, HashSet<String> availableAgents) {
    ArrayList<AgentInfo> agentList = new ArrayList<>(0);
    int totalTargets = 0;
    // Assign monitoring agents to targets based on the number of targets each agent already
    // monitors.
    if (availableAgents != null && availableAgents.size() > 0) {
      PreparedStatement stmt = null;
      ResultSet rs = null;
      try {
        // Only agents whose own oracle_emd target has current_status 1 are returned, ordered by
        // how many targets they already serve, fewest first.
        stmt = repConn.prepareStatement("with " + 
                                        "up_agents as " + 
                                        "(select t.emd_url " + 
                                        "  from mgmt_targets         t, " + 
                                        "       mgmt_current_availability av " + 
                                        " where av.target_guid = t.target_guid " + 
                                        "   and t.target_type = 'oracle_emd' " + 
                                        "   and av.current_status = 1) " + 
                                        "select a.emd_url, count(a.target_guid) " + 
                                        "  from mgmt_targets a, up_agents ua " + 
                                        " where (a.emd_url is not null) " + 
                                        "   and a.emd_url = ua.emd_url " + 
                                        " group by a.emd_url " + 
                                        " order by 2 ASC");
        stmt.clearParameters();
        rs = stmt.executeQuery();
        while (rs.next()) {
          String emdUrl = rs.getString(1);
          int targetCount = rs.getInt(2);
          // Agents outside availableAgents, or with an empty URL, are ignored; totalTargets sums
          // the kept agents' current counts.
          if (emdUrl != null && !"".equals(emdUrl) && availableAgents.contains(emdUrl)) {
            agentList.add(new AgentInfo(emdUrl,targetCount, m_locale));
            totalTargets += targetCount;
          }
        }
      } catch (SQLException se) {
        m_log.severe(se.getMessage(), se);
        String errMsg = m_msgBundle.getString(DISC_EXCEPTION_MSG_ID);
        FacesMessage message =
          new FacesMessage(FacesMessage.SEVERITY_ERROR, errMsg, se.toString());
        FacesContext.getCurrentInstance().addMessage(null, message);
      }
      finally {
        JDBCUtil.close(stmt, rs);
      }
    }
    if (agentList.size() > 0) {
      totalTargets += targets.length;
      // Computes the ceiling of total load over agent count. Example: A serves 3, B serves 5 and
      // there are 4 new targets, so total is 12 and avg is (12+1)/2 = 6. The targets go to A, B,
      // A, then B is at 6, so the fourth goes to A, ending at A 6 and B 6.
      int avgTargets = (totalTargets + agentList.size() - 1) / agentList.size();
      int agentIdx = 0;
      AgentInfo curAgent = agentList.get(agentIdx);
      for (DiscoveredTarget target : targets) {
        // The index advances after every check, whether or not the agent took the target, so
        // consecutive targets go to different agents while they have room. A target that already
        // has a monitoring agent skips the loop entirely.
        while( target.getMonitoringAgentUrl() == null ) {
          if( curAgent.getNumTargets() < avgTargets ) {
            // The backup is the next agent in list order, wrapping to the first; with a single
            // agent it is the monitoring agent itself.
            target.setMonitoringAgentUrl(curAgent.getEmdUrl());
            // Let's set the backup agent.
            target.setBackupAgentUrl(
                    agentList.get((agentIdx+1)%agentList.size()).getEmdUrl());
            // Keep track of how many targets are assigned to the agent
            // so we make sure number of targets assigned to agents
            // are balanced.
            curAgent.incrNumTargets();
          }
          agentIdx = (agentIdx+1)%agentList.size();
          curAgent = agentList.get(agentIdx);
        }
      }
    }
    else {
      //Fall back to the discovery agent as the monitoring agent.
      for(DiscoveredTarget target: targets) {
        target.setMonitoringAgentUrl(m_prereqInputs.getPrereqEmdUrl());
      }
    }
  }

  /**
   * Clears the agents of the new targets and any custom choices, then rebuilds the assignment from
   * freshly collected choices.
   */
  public void resetMonitoringAgentsList() {
    clearAgentAssignments();
    m_customMonAgentChoices.clear();
    buildMonitoringAgentList();
  }
  
  /**
   * Clears both agent URLs on the same targets getNewTargetsList returns, so a following
   * assignAgents reassigns all of them. Errors are posted as a faces message.
   */
  public void clearAgentAssignments() {
    try {
      ArrayList<DiscoveredTarget> targetList = new ArrayList<>(0);
      targetList.addAll(getSelectedNewCells());
      targetList.addAll(getSelectedNewIbSwitches());
      targetList.addAll(getSelectedNewEthernetSwitches());
      targetList.addAll(getSelectedNewKvms());
      targetList.addAll(getSelectedCompNodesToBePromoted());
      targetList.addAll(getSelectedNewPdus());
      targetList.addAll(getNewAgentSideSystemTargets());
      DiscoveredTarget[] targetArray = new DiscoveredTarget[targetList.size()];
      targetArray = targetList.toArray(targetArray);
      for (DiscoveredTarget target : targetArray) {
        target.setMonitoringAgentUrl(null);
        target.setBackupAgentUrl(null);
      }
    }catch (Exception ex) {
      m_log.severe(ex.getMessage(), ex);
      String errMsg = m_msgBundle.getString(DISC_EXCEPTION_MSG_ID);
      FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, errMsg, ex.toString());
      FacesContext.getCurrentInstance().addMessage(null, message);
    }
  }

  /**
   * Rebuilds the credential map from the agents of the compute nodes to be promoted, carrying over
   * AgentInfo entries for URLs still in use so earlier input survives. URLs no longer used are
   * dropped. Does nothing when there are no agent choices.
   */
  public void buildComputeNodeMonitoringAgentList() {
    if(m_monAgentChoices == null || m_monAgentChoices.size() == 0) {
      return;
    }
    try {
      HashMap<String, AgentInfo> backupAgentCredentialMap = new HashMap<>(m_agentCredentialMap);
      m_agentCredentialMap.clear();
      buildAgentCredentialMap(getSelectedCompNodesToBePromoted());
      for(String key : m_agentCredentialMap.keySet()) {
        if(backupAgentCredentialMap.containsKey(key)) {
          m_agentCredentialMap.put(key, backupAgentCredentialMap.get(key));
        }
      }
    }catch (Exception ex) {
      m_log.severe(ex.getMessage(), ex);
      String errMsg = m_msgBundle.getString(DISC_EXCEPTION_MSG_ID);
      FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, errMsg, ex.toString());
      FacesContext.getCurrentInstance().addMessage(null, message);
    }
  }
  
  /**
   * Builds the credential map from the new cells' agents or, with no new cells, from the compute
   * nodes' agents. In that case the inner call snapshots an already cleared map, so the loop here
   * is what carries old entries over.
   */
  public void commitMonitoringAgentList() {
    if(m_monAgentChoices == null || m_monAgentChoices.size() == 0) {
      return;
    }
    try {
      HashMap<String, AgentInfo> backupAgentCredentialMap = new HashMap<>(m_agentCredentialMap);
      m_agentCredentialMap.clear();
      if(getSelectedNewCells().isEmpty()) {
        buildComputeNodeMonitoringAgentList();
      }
      else {
        buildAgentCredentialMap(getSelectedNewCells());
      }
      for(String key : m_agentCredentialMap.keySet()) {
        if(backupAgentCredentialMap.containsKey(key)) {
          m_agentCredentialMap.put(key, backupAgentCredentialMap.get(key));
        }
      }
    }catch (Exception ex) {
      m_log.severe(ex.getMessage(), ex);
      String errMsg = m_msgBundle.getString(DISC_EXCEPTION_MSG_ID);
      FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, errMsg, ex.toString());
      FacesContext.getCurrentInstance().addMessage(null, message);
    }
  }
  
  
  /**
   * A URL first seen as a monitoring agent gets an entry flagged true, and one first seen as a
   * backup gets false. A URL used in both roles keeps the flag from its first sighting.
   */
  private void buildAgentCredentialMap(ArrayList<? extends DiscoveredTarget> selectedTargets) {
    for(DiscoveredTarget dt : selectedTargets) 
    {
      String monAgent = dt.getMonitoringAgentUrl();
      if(!m_agentCredentialMap.containsKey(monAgent)) {
        AgentInfo ai = new AgentInfo(monAgent, true, m_locale);
        m_agentCredentialMap.put(monAgent, ai);
      }
      String backupAgent = dt.getBackupAgentUrl();
      if(!m_agentCredentialMap.containsKey(backupAgent)) {
        AgentInfo ai = new AgentInfo(backupAgent, false, m_locale);
        m_agentCredentialMap.put(backupAgent, ai);
      }
    }
  }
  
  /**
   * Adds an entry for one URL only when none exists, leaving any existing AgentInfo untouched.
   */
  private void buildAgentCredentialMap(String emdUrl) {
    if(!m_agentCredentialMap.containsKey(emdUrl)) {
      AgentInfo ai = new AgentInfo(emdUrl, m_locale);
      m_agentCredentialMap.put(emdUrl, ai);
    }    
  }
  
  public void setIsDbmPartitioned(boolean isDbmPartitioned)
  {
    m_isDbmPartitioned = isDbmPartitioned;
  }

  /**
   * @return true if DbmTarget is partitioned. false otherwise
   */
  public boolean isDbmPartitioned()
  {
    return m_isDbmPartitioned;
  }
  
  /**
   * Set the TPB
   * @param targetPropertiesBean
   */
  public void setTargetPropertiesBean(TargetPropertiesBean targetPropertiesBean)
  {
    m_targetPropertiesBean = targetPropertiesBean;
  }
  
  /**
   * Packs the selections, system targets, racks, agent credentials, subscription flags and
   * PrereqInputs into DbmDiscoveryInputParams and runs DiscoveryManager.promoteTargets. Exceptions
   * are only logged. Call it after the agent and credential maps are built.
   */
  public void promoteTargets()
  {
    DbmDiscoveryInputParams.Builder builder = new DbmDiscoveryInputParams.Builder();
    
    builder.locale(m_locale)
      .rscBundle(m_msgBundle)
      .
      discoveredDbm(m_discDbmTarget).
      discoveredGrid(m_discGridTarget).
      selectedCells(m_selectedCells).
      selectedNewCells(m_selectedNewCells).
      selectedKvms(m_selectedKvms).
      selectedNewKvms(m_selectedNewKvms).
      selectedIbSwitches(m_selectedIbSwitches).
      selectedNewIbSwitches(m_selectedNewIbSwitches).
      selectedEthernetSwitches(m_selectedEthernetSwitches).
      selectedNewEthernetSwitches(m_selectedNewEthernetSwitches).
      selectedPdus(m_selectedPdus).
      selectedNewPdus(m_selectedNewPdus).
      selectedComputeNodes(m_selectedComputeNodes).
      selectedCompNodesToBePromoted(m_selectedCompNodesToBePromoted).
      agentCredMap(m_agentCredentialMap).
      discoveredRackTargets(m_rackTargets).
      setSelectSNMPSubscription(m_selectSNMPSubscription).
      setSetupASRSubscription(m_setupASRSubscription).
      setSelectComputeNodeSNMPSubscription(m_selectComputeNodeSNMPSubscription).
      setSetupComputeNodeASRSubscription(m_setupComputeNodeASRSubscription).
      setTargetPropertiesBean(m_targetPropertiesBean).
      setPrereqInputs(m_prereqInputs);
    
    DbmDiscoveryInputParams discoveryInputParams = builder.build();
    // A new manager is made on each call and stays reachable through getTargetCreator.
    m_discoveryManager = new DiscoveryManager(discoveryInputParams);
    m_discoveryManager.setIsVirtualExadata(m_isVirtualExadata);
    try {
      List<String> errors = new ArrayList<String>();
      m_discoveryManager.promoteTargets(errors);
    }catch(Exception exc){
      m_log.severe("Exception occurred while promoting targets", exc);
    }
  }
  
  /**
   * Empties every selection list. Candidate lists, the agent credential map and the rack
   * association list are left as they are.
   */
  public void clearSelectComponents() { 
    m_selectedCells.clear();
    m_selectedComputeNodes.clear();
    m_selectedIbSwitches.clear();
    m_selectedKvms.clear();
    m_selectedComputeNodes.clear();
    m_selectedEthernetSwitches.clear();
    m_selectedPdus.clear();
    m_selectedNewCells.clear();
    m_selectedNewIbSwitches.clear();
    m_selectedCompNodesToBePromoted.clear();
    m_selectedNewKvms.clear();
    m_selectedNewEthernetSwitches.clear();
    m_selectedNewPdus.clear();
  }
  
  public void addSelectedCell(DiscoveredCellTarget cell) {
    m_selectedCells.add(cell);
  }
  
  public void addSelectedNewCell(DiscoveredCellTarget cell) {
    m_selectedNewCells.add(cell);
  }
  
  public void addSelectedIbSwitch(DiscoveredIbSwitchSiTarget ibSwitch) {
    m_selectedIbSwitches.add(ibSwitch);
  }

  public void addSelectedNewIbSwitch(DiscoveredIbSwitchSiTarget ibSwitch) {
    m_selectedNewIbSwitches.add(ibSwitch);
  }
  
  public void addSelectedComputeNode(DiscoveredComputeNodeTarget computeNode) {
    m_selectedComputeNodes.add(computeNode);      
  }

  public void addSelectedEthernetSwitch(DiscoveredEthernetSwitchSiTarget ethernetSwitch) {
    m_selectedEthernetSwitches.add(ethernetSwitch);  
  }

  public void addSelectedNewEthernetSwitch(DiscoveredEthernetSwitchSiTarget ethernetSwitch) {
    m_selectedNewEthernetSwitches.add(ethernetSwitch);
  }
  
  public void addSelectedKvm(DiscoveredKvmTarget kvm) {
    m_selectedKvms.add(kvm);  
  }
  
  public void addSelectedNewKvm(DiscoveredKvmTarget kvm) {
    m_selectedNewKvms.add(kvm);
  } 
  
  /**
   * Each compute node is marked as monitored by a remote agent exactly when the discovery used
   * one.
   */
  public void addSelectedCompNodesToBePromoted(DiscoveredComputeNodeTarget comp){
    m_selectedCompNodesToBePromoted.add(comp);
    comp.setMonitoredByRemoteAgent(getPrereqInputs().isRemoteAgentDisc());
  }

  /**
   * Recomputes computeNodeVersionMap from the current compute nodes to be promoted and the virtual
   * flag.
   */
  public void updateVersionMapIfNeeded() {
    DiscoveryUtil.updateVersionMap(computeNodeVersionMap, m_selectedCompNodesToBePromoted, m_isVirtualExadata);
  }
  
  public boolean isEmptyComputeNodeVersionMap() {
    return computeNodeVersionMap.isEmpty();
  }

  public void addSelectedPdu(DiscoveredPduSiTarget pdu) {
    m_selectedPdus.add(pdu);
  }
  
  public void addSelectedNewPdu(DiscoveredPduSiTarget pdu) {
    m_selectedNewPdus.add(pdu);
  }
  
  /**
   * Reads the virtual column of the agent host's hardware summary row for the given platform id
   * and returns true only for "Yes". A missing host name, no row or a SQL error all yield false.
   */
  private boolean isAgentLinuxX64HostVirtual(EMConnection repConn, String emdUrl) throws Exception {
    boolean rc = false;
    String hostname = DbMachineUtil.getEmdHostName(emdUrl);
    if(hostname != null && !hostname.equals("")) {
      PreparedStatement ps = null;
      ResultSet rs = null;
      try {
        ps = repConn.prepareStatement("select virtual from mgmt$os_hw_summary where host_name = ? and   platform_id=226");
        ps.setString(1, hostname);
        rs = ps.executeQuery();
        if(rs.next()) {
          String virtual = rs.getString(1);
          rc = virtual != null && virtual.equals("Yes");
        }
      }catch(SQLException sqle) {
        m_log.severe(sqle.getMessage(), sqle);
        return rc;
      }
      finally {
        JDBCUtil.close(ps, rs);
      }
    }
    return rc;
  }
  
  /**
   * The plugin counts as deployed when its repository version is non-empty; a SQL error yields
   * false.
   */
  private boolean isViPluginDeployedOnOMS(){
    
    String viPluginVersion = null;
    try {
      EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
      viPluginVersion = DbMachineUtil.getPluginVersion(repConn, "oracle.sysman.vi" , "Plugin", "Repository", "Repository");
    }catch(SQLException e) {
      m_log.severe(e.getMessage(), e);
    }
    return viPluginVersion != null && !viPluginVersion.equals("") ;
  }
  
  /**
   * Returns a new list of the map's values in the map's iteration order.
   */
  public Collection<AgentInfo> getAgentCredentials(){
    ArrayList<AgentInfo> aiList = new ArrayList<AgentInfo>(m_agentCredentialMap.size());
    for (Map.Entry<String, AgentInfo> entry : m_agentCredentialMap.entrySet())
    {
      aiList.add(entry.getValue());
    }   
    return aiList;
  }  
  
  /**
   * Checks only the selected existing cells, not the new ones.
   */
  public boolean isCellMgmtIPV6Address(){
    for(DiscoveredCellTarget cell : m_selectedCells) {
      if(cell.isMgmtIPV6Address()) {
        return true;
      }
    }
    return false;
  }

  public void setPrereqInputs(PrereqInputs m_prereqInputs)
  {
    this.m_prereqInputs = m_prereqInputs;
  }
  
  public PrereqInputs getPrereqInputs()
  {
    return m_prereqInputs;
  }
  
  public void setNewAgentSideSystemTargets(ArrayList<DiscoveredTarget> m_newAgentSideSystemTargets)
  {
    this.m_newAgentSideSystemTargets = m_newAgentSideSystemTargets;
  }
  
  public ArrayList<DiscoveredTarget> getNewAgentSideSystemTargets()
  {
    return m_newAgentSideSystemTargets;
  }
  
  public void setSelectedCells(ArrayList<DiscoveredCellTarget> m_selectedCells)
  {
    this.m_selectedCells = m_selectedCells;
  }
  
  public ArrayList<DiscoveredCellTarget> getSelectedCells()
  {
    return m_selectedCells;
  }
  
  public void setSelectedIbSwitches(ArrayList<DiscoveredIbSwitchSiTarget> m_selectedIbSwitches)
  {
    this.m_selectedIbSwitches = m_selectedIbSwitches;
  }
  
  public ArrayList<DiscoveredIbSwitchSiTarget> getSelectedIbSwitches()
  {
    return m_selectedIbSwitches;
  }
  
  public void setSelectedComputeNodes(ArrayList<DiscoveredComputeNodeTarget> m_selectedComputeNodes)
  {
    this.m_selectedComputeNodes = m_selectedComputeNodes;
  }
  
  public ArrayList<DiscoveredComputeNodeTarget> getSelectedComputeNodes()
  {
    return m_selectedComputeNodes;
  }
  
  public void setSelectedEthernetSwitches(ArrayList<DiscoveredEthernetSwitchSiTarget> m_selectedEthernetSwitches)
  {
    this.m_selectedEthernetSwitches = m_selectedEthernetSwitches;
  }
  
  public ArrayList<DiscoveredEthernetSwitchSiTarget> getSelectedEthernetSwitches()
  {
    return m_selectedEthernetSwitches;
  }
  
  public void setSelectedKvms(ArrayList<DiscoveredKvmTarget> m_selectedKvms)
  {
    this.m_selectedKvms = m_selectedKvms;
  }
  
  public ArrayList<DiscoveredKvmTarget> getSelectedKvms()
  {
    return m_selectedKvms;
  }

  public void setSelectedPdus(ArrayList<DiscoveredPduSiTarget> m_selectedPdus)
  {
    this.m_selectedPdus = m_selectedPdus;
  }
  
  public ArrayList<DiscoveredPduSiTarget> getSelectedPdus()
  {
    return m_selectedPdus;
  }
  
  public void setSelectedNewCells(ArrayList<DiscoveredCellTarget> m_selectedNewCells)
  {
    this.m_selectedNewCells = m_selectedNewCells;
  }
  
  public ArrayList<DiscoveredCellTarget> getSelectedNewCells()
  {
    return m_selectedNewCells;
  }
  
  public void setSelectedNewIbSwitches(ArrayList<DiscoveredIbSwitchSiTarget> m_selectedNewIbSwitches)
  {
    this.m_selectedNewIbSwitches = m_selectedNewIbSwitches;
  }
  
  public ArrayList<DiscoveredIbSwitchSiTarget> getSelectedNewIbSwitches()
  {
    return m_selectedNewIbSwitches;
  }
  
  /**
   * Replacing the list also refreshes computeNodeVersionMap.
   */
  public void setSelectedCompNodesToBePromoted(ArrayList<DiscoveredComputeNodeTarget> m_selectedCompNodesToBePromoted)
  {
    this.m_selectedCompNodesToBePromoted = m_selectedCompNodesToBePromoted;
    updateVersionMapIfNeeded();
  }

  public ArrayList<DiscoveredComputeNodeTarget> getSelectedCompNodesToBePromoted()
  {
    return m_selectedCompNodesToBePromoted;
  }
  
  public void setSelectedNewEthernetSwitches(ArrayList<DiscoveredEthernetSwitchSiTarget> m_selectedNewEthernetSwitches)
  {
    this.m_selectedNewEthernetSwitches = m_selectedNewEthernetSwitches;
  }
  
  public ArrayList<DiscoveredEthernetSwitchSiTarget> getSelectedNewEthernetSwitches()
  {
    return m_selectedNewEthernetSwitches;
  }

  public void setSelectedNewKvms(ArrayList<DiscoveredKvmTarget> m_selectedNewKvms)
  {
    this.m_selectedNewKvms = m_selectedNewKvms;
  }
  
  public ArrayList<DiscoveredKvmTarget> getSelectedNewKvms()
  {
    return m_selectedNewKvms;
  }
  
  public void setSelectedNewPdus(ArrayList<DiscoveredPduSiTarget> m_selectedNewPdus)
  {
    this.m_selectedNewPdus = m_selectedNewPdus;
  }
  
  public ArrayList<DiscoveredPduSiTarget> getSelectedNewPdus()
  {
    return m_selectedNewPdus;
  }
  
  public void setAgentCredentialMap(HashMap<String, AgentInfo> m_agentCredentialMap)
  {
    this.m_agentCredentialMap = m_agentCredentialMap;
  }
  
  public HashMap<String, AgentInfo> getAgentCredentialMap()
  {
    return m_agentCredentialMap;
  }
  
  public void setNonCriticalPrereqs(ArrayList<Prereq> m_nonCriticalPrereqs)
  {
    this.m_nonCriticalPrereqs = m_nonCriticalPrereqs;
  }
  
  public ArrayList<Prereq> getNonCriticalPrereqs()
  {
    return m_nonCriticalPrereqs;
  }
  
  public void setCriticalPrereqs(ArrayList<Prereq> m_criticalPrereqs)
  {
    this.m_criticalPrereqs = m_criticalPrereqs;
  }
  
  public ArrayList<Prereq> getCriticalPrereqs()
  {
    return m_criticalPrereqs;
  }
  
  public void setCellTargets(ArrayList<DiscoveredCellTarget> m_cellTargets)
  {
    this.m_cellTargets = m_cellTargets;
  }
  
  public ArrayList<DiscoveredCellTarget> getCellTargets()
  {
    return m_cellTargets;
  }
  
  public void setIbSwitchTargets(ArrayList<DiscoveredIbSwitchSiTarget> m_ibSwitchTargets)
  {
    this.m_ibSwitchTargets = m_ibSwitchTargets;
  }
  
  public ArrayList<DiscoveredIbSwitchSiTarget> getIbSwitchTargets()
  {
    return m_ibSwitchTargets;
  }
  
  public void setComputeNodes(ArrayList<DiscoveredComputeNodeTarget> m_computeNodes)
  {
    this.m_computeNodes = m_computeNodes;
  }
  
  public ArrayList<DiscoveredComputeNodeTarget> getComputeNodes()
  {
    return m_computeNodes;
  }
  
  public void setEthernetSwitchTargets(ArrayList<DiscoveredEthernetSwitchSiTarget> m_ethernetSwitchTargets)
  {
    this.m_ethernetSwitchTargets = m_ethernetSwitchTargets;
  }
  
  public ArrayList<DiscoveredEthernetSwitchSiTarget> getEthernetSwitchTargets()
  {
    return m_ethernetSwitchTargets;
  }
  
  public void setKvmTargets(ArrayList<DiscoveredKvmTarget> m_kvmTargets)
  {
    this.m_kvmTargets = m_kvmTargets;
  }
  
  public ArrayList<DiscoveredKvmTarget> getKvmTargets()
  {
    return m_kvmTargets;
  }
  
  public void setPduTargets(ArrayList<DiscoveredPduSiTarget> m_pduTargets)
  {
    this.m_pduTargets = m_pduTargets;
  }
  
  public ArrayList<DiscoveredPduSiTarget> getPduTargets()
  {
    return m_pduTargets;
  }
  
  public void setRackTargets(ArrayList<DiscoveredRackTarget> m_rackTargets)
  {
    this.m_rackTargets = m_rackTargets;
  }
  
  public ArrayList<DiscoveredRackTarget> getRackTargets()
  {
    return m_rackTargets;
  }

  /**
   * Despite its parameter name, this replaces the racks-to-associate list.
   */
  public void setRacksToBeAssociated(ArrayList<DiscoveredRackTarget> m_rackTargets)
  {
    this.m_racksToBeAssociated = m_rackTargets;
  }
  
  public ArrayList<DiscoveredRackTarget> getRacksToBeAssociated()
  {
    return m_racksToBeAssociated;
  }

  /**
   * Zero unless the last discovery ran in add mode with an existing grid.
   */
  public int getNumCells()
  {
    return m_numCells;
  }
  
  public void setDiscDbmTarget(DiscoveredDbMachineTarget m_discDbmTarget)
  {
    this.m_discDbmTarget = m_discDbmTarget;
  }
  
  public DiscoveredDbMachineTarget getDiscDbmTarget()
  {
    return m_discDbmTarget;
  }
  
  public int getNumIbSwitches()
  {
    return m_numIbSwitches;
  }
  
  public int getNumComputeNodes()
  {
    return m_numComputeNodes;
  }
  
  public void setMonAgentChoices(ArrayList<SelectItem> m_monAgentChoices)
  {
    this.m_monAgentChoices = m_monAgentChoices;
  }
  
  public ArrayList<SelectItem> getMonAgentChoices()
  {
    return m_monAgentChoices;
  }
  
  public void setCustomMonAgentChoices(ArrayList<SelectItem> m_customMonAgentChoices)
  {
    this.m_customMonAgentChoices = m_customMonAgentChoices;
  }
  
  public ArrayList<SelectItem> getCustomMonAgentChoices()
  {
    return m_customMonAgentChoices;
  }
  
  public ArrayList<DiscoveredTarget> getNewSystemTargets()
  {
    return m_newSystemTargets;
  }

  public void setIsVirtualExadata(boolean m_isVirtualExadata)
  {
    this.m_isVirtualExadata = m_isVirtualExadata;
  }

  public boolean isIsVirtualExadata()
  {
    return m_isVirtualExadata;
  }
  
  public void setTargetCreator(DiscoveryManager m_targetCreator)
  {
    this.m_discoveryManager = m_targetCreator;
  }
  
  public DiscoveryManager getTargetCreator()
  {
    return m_discoveryManager;
  }
  
  public boolean isDiscoverNewDbm()
  {
    return m_discoverNewDbm;
  }
  
  public void setSelectSNMPSubscription(boolean m_selectSNMPSubscription)
  {
    this.m_selectSNMPSubscription = m_selectSNMPSubscription;
  }
  
  public boolean isSelectSNMPSubscription()
  {
    return m_selectSNMPSubscription;
  }
  
  public void setSetupASRSubscription(boolean m_setupASRSubscription)
  {
    this.m_setupASRSubscription = m_setupASRSubscription;
  }
  
  public boolean isSetupASRSubscription()
  {
    return m_setupASRSubscription;
  }
  
  public void setSelectComputeNodeSNMPSubscription(boolean m_selectComputeNodeSNMPSubscription)
  {
    this.m_selectComputeNodeSNMPSubscription = m_selectComputeNodeSNMPSubscription;
  }

  public boolean isSelectComputeNodeSNMPSubscription()
  {
    return m_selectComputeNodeSNMPSubscription;
  }
  
  public void setSetupComputeNodeASRSubscription(boolean m_setupComputeNodeASRSubscription)
  {
    this.m_setupComputeNodeASRSubscription = m_setupComputeNodeASRSubscription;
  }
  
  public boolean isSetupComputeNodeASRSubscription()
  {
    return m_setupComputeNodeASRSubscription;
  }
  
  public void setSupportSNMPV3OnComputeNode(boolean m_supportSNMPV3OnComputeNode)
  {
    this.m_supportSNMPV3OnComputeNode = m_supportSNMPV3OnComputeNode;
  }

  public boolean isSupportSNMPV3OnComputeNode()
  {
    return m_supportSNMPV3OnComputeNode;
  }
  
  public DiscoveredTarget getDiscGridTarget() 
  {
    return m_discGridTarget;
  }

  public boolean isZDLRAHardware()
  {
    return m_isZDLRAHardware;
  }
  
  public void setSelectedDbmForAddNewComp(String m_selectedDbmForAddNewComp) {
    this.m_selectedDbmForAddNewComp = m_selectedDbmForAddNewComp;
    }
  
  public String getSelectedDbmForAddNewComp() {
    return m_selectedDbmForAddNewComp;
  }

  /**
   * Empty after any discoverTargets call that reached prepareSystemTargets, since that step clears
   * it.
   */
  public Map<String, DiscoveredRackTarget> getRackNameToRackMap() {
    return m_rackNameToRackMap;
  }

  /**
   * Orders target instances by localized name with null names first; used to sort discovery
   * results.
   */
  public class TargetNameComparator implements Comparator<TargetInstance> {
    
    private Collator coll;
    
    public TargetNameComparator(Locale locale) {
      coll = Collator.getInstance(locale);
    }
    
    public int compare(TargetInstance t1, TargetInstance t2) {
      String name1 = t1.getName();
      String name2 = t2.getName();
      if (name1 == null && name2 == null) {
        return 0;
      }
      else if (name1 == null) {
        return -1;
      }
      else if (name2 == null) {
        return 1;
      }

      return coll.compare(name1, name2);
    }
  }
  
  /**
   * Applies the same null-first localized ordering to Discovered* objects by target name.
   */
  public class DiscoveredTargetNameComparator implements Comparator<DiscoveredTarget> {
    
    private Collator coll;
    
    public DiscoveredTargetNameComparator(Locale locale) {
      coll = Collator.getInstance(locale);
    }
    
    public int compare(DiscoveredTarget t1, DiscoveredTarget t2) {
      String name1 = t1.getTargetName();
      String name2 = t2.getTargetName();
      if (name1 == null && name2 == null) {
        return 0;
      }
      else if (name1 == null) {
        return -1;
      }
      else if (name2 == null) {
        return 1;
      }

      return coll.compare(name1, name2);
    }
  }
  
  /**
   * Orders select items by label with null labels first; used to sort the monitoring agent
   * choices.
   */
  public class SelectItemLabelComparator implements Comparator<SelectItem> {
    
    private Collator coll;
    
    public SelectItemLabelComparator(Locale locale) {
      coll = Collator.getInstance(locale);
    }
    
    public int compare(SelectItem s1, SelectItem s2) {
      String name1 = s1.getLabel();
      String name2 = s2.getLabel();
      if (name1 == null && name2 == null) {
        return 0;
      }
      else if (name1 == null) {
        return -1;
      }
      else if (name2 == null) {
        return 1;
      }

      return coll.compare(name1, name2);
    }
  }

}
