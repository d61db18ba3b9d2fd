/*
 * Holds the credential-entry state for a conversion page flow, with one group of credential beans
 * for each device kind: IB switch, server ILOM and its REST access, compute node and agent, PDU,
 * and ethernet switch. The constructor builds the beans up front through the prepare methods. Each
 * prepare method pairs a segment bean for a target type with an SNMP monitoring region bean for
 * most kinds. Pages find the instance through getDbmConversionPageModel and then read or replace
 * beans, selection options, selected-target lists and the per-kind maps that key a bean by the set
 * of target ids it covers. syncComputeNodeCredentials copies the shared agent, admin and SNMP
 * beans onto the agents and compute nodes of the ConversionModel resolved from page flow scope.
 */
package oracle.sysman.xa.dbmdiscovery.ui.conversion.pageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIlomSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.dbmdiscovery.ui.DbmdiscoveryUiUtil;

import org.apache.myfaces.trinidad.context.RequestContext;

public class DbmConversionPageModel
{
  /**
   * Seeded with a fixed value, so every instance draws the same sequence of suffixes; within one
   * instance each nextInt call gives the next number. In constructor order the draws go to the IB
   * switch, ILOM REST, compute node admin and agent bean ids, and any later prepare call draws the
   * next one.
   */
  private Random m_randomNumberGenerator = new Random(99999);
  /**
   * Default of every per-kind selection option, both at construction and after reset.
   */
  public static final String ALL_TARGET_SEL_OPTION = "all";
  
  /*IB Switch*/
  private DbmDiscoveryTargetsCredSegmentBean m_ibswitchIlomAPMonCredsSegmentBean = null;
  /**
   * Built by prepareIbSwitchCredRef as a monitoring region bean for the IB switch SNMP target
   * type.
   */
  private EMMonitoringCredsRegionBean m_ibswitchSnmpAPMonCredsBean = null;
  
  /**
   * Starts true, like the other three disable flags, and reset sets it back to true.
   */
  private boolean m_disableibSwitchCredsSelectionOption = true;
  /**
   * Holds ALL_TARGET_SEL_OPTION until a page calls the setter; reset restores it.
   */
  private String m_ibSwitchCredSelOption = ALL_TARGET_SEL_OPTION;
  
  /**
   * Null until a page sets it through the setter; the model keeps the list reference it is given.
   */
  private ArrayList<DiscoveredIbSwitchSiTarget> m_currentSelectedIbSwitchesToValidateCreds = null;
  //Credentials to apply on target is completed if not null
  // Key=Set of IbSwitches uuiid, Value=CredBean
  private Map <Set<String>,DbmDiscoveryTargetsCredSegmentBean> m_ibSwitchMonCredsToTrack = new HashMap<Set<String>,DbmDiscoveryTargetsCredSegmentBean>();
  // Key=Set of IbSwitches uuiid, Value=CredBean
  private Map <Set<String>,EMMonitoringCredsRegionBean> m_ibSwitchSnmpCredsToTrack = new HashMap<Set<String>,EMMonitoringCredsRegionBean>();
  
// Server in ILOM option
  private DbmDiscoveryTargetsCredSegmentBean m_serverIlomAPMonCredsSegmentBean = null;
  /**
   * Rebuilt whenever prepareServerIlomCredRef runs, because that method ends by calling
   * prepareServerIlomRestCredRef.
   */
  private DbmDiscoveryTargetsCredSegmentBean m_serverIlomRestAPMonCredsSegmentBean = null;
  /**
   * No prepare method assigns this field, so it is null until setServerSnmpAPMonCredsBean is
   * called.
   */
  private EMMonitoringCredsRegionBean m_serverSnmpAPMonCredsBean = null;
  
  private boolean m_disableServerCredsSelectionOption = true;
  private String m_serverCredSelOption = ALL_TARGET_SEL_OPTION;
  
  /**
   * Assigned in prepareAgentCredsSegmentBean during construction; syncComputeNodeCredentials reads
   * it through its getter.
   */
  private DbmDiscoveryTargetsCredSegmentBean m_agentTargetCredsSegmentBean;
  private DbmDiscoveryTargetsCredSegmentBean m_computeNodeAdminCredsBean = null;
  private EMMonitoringCredsRegionBean m_computeNodeSnmpMonCredsBean = null;
  /**
   * getSelectedServers iterates this list, so it must be set before that method is called.
   */
  private ArrayList<DiscoveredIlomSiTarget> m_currentSelectedIlomsToValidateCreds = null;
  //Credentials to apply on target is completed if not null
  // Key=Set of ILOMs uuiid, Value=CredBean
  private Map <Set<String>,DbmDiscoveryTargetsCredSegmentBean> m_ilomCredsToTrack = new HashMap<Set<String>,DbmDiscoveryTargetsCredSegmentBean>();
  /**
   * Like the other tracking maps, keyed by a set of target ids; a HashMap hashes a Set by its
   * contents, so a key set must not change after it is put in, or its entry can no longer be
   * found.
   */
  private Map <Set<String>,DbmDiscoveryTargetsCredSegmentBean> m_ilomRestAPCredsToTrack = new HashMap<Set<String>,DbmDiscoveryTargetsCredSegmentBean>();
  private Map <Set<String>,DbmDiscoveryTargetsCredSegmentBean> m_cnAdminCredsToTrack = new HashMap<Set<String>,DbmDiscoveryTargetsCredSegmentBean>();
  private Map <Set<String>,DbmDiscoveryTargetsCredSegmentBean> m_cnAgentCredsToTrack = new HashMap<Set<String>,DbmDiscoveryTargetsCredSegmentBean>();
  /**
   * Only half of the check in isSetupIlomRestAP, which also requires the model to report REST
   * support.
   */
  private boolean m_setupIlomRestAP = true;
  
// PDU Option
  private DbmDiscoveryTargetsCredSegmentBean m_pduHttpMonCredsSegmentBean = null;
  private EMMonitoringCredsRegionBean m_pduSnmpMonCredsBean = null;
  
  /**
   * Starts true and reset sets it back to true, as for the other kinds.
   */
  private boolean m_disablePduCredsSelectionOption = true;
  private String m_pduCredsSelOption = ALL_TARGET_SEL_OPTION;
  
  /**
   * Null until set; stored by reference like the other selected-target lists.
   */
  private ArrayList<DiscoveredPduSiTarget> m_currentSelectedPdusToValidateCreds = null;
  // Key=Set of PDUs uuiid, Value=CredBean
  private Map <Set<String>,DbmDiscoveryTargetsCredSegmentBean> m_pduCredsToTrack = new HashMap<Set<String>,DbmDiscoveryTargetsCredSegmentBean>();
  /**
   * Same key rule as the other tracking maps: the set of PDU ids is the key, with an SNMP region
   * bean as the value.
   */
  private Map <Set<String>,EMMonitoringCredsRegionBean> m_pduSnmpCredsToTrack = new HashMap<Set<String>,EMMonitoringCredsRegionBean>();

//Cisco Switch option
  private DbmDiscoveryTargetsCredSegmentBean m_ciscoIosAPMonCredsSegmentBean = null;
  private EMMonitoringCredsRegionBean m_ciscoSnmpAPMonCredsBean = null;
  
  private boolean m_disableCiscoCredsSelectionOption = true;
  /**
   * Holds ALL_TARGET_SEL_OPTION until changed; reset restores it.
   */
  private String m_ciscoCredsSelOption = ALL_TARGET_SEL_OPTION;
  
  private ArrayList<DiscoveredEthernetSwitchSiTarget> m_currentSelectedCiscoSwitchesToValidateCreds = null;
  // Key=Set of ethernet switches uuiid, Value=CredBean
  private Map <Set<String>,DbmDiscoveryTargetsCredSegmentBean> m_ethernetSwitchCredsToTrack = new HashMap<Set<String>,DbmDiscoveryTargetsCredSegmentBean>();
  /**
   * Keyed by a set of ethernet switch ids, with an SNMP region bean as the value.
   */
  private Map <Set<String>,EMMonitoringCredsRegionBean> m_ethernetSwitchSnmpCredsToTrack = new HashMap<Set<String>,EMMonitoringCredsRegionBean>();
  
  /**
   * Package-private, unlike the other fields; it has a public setter but only a private getter.
   */
  ArrayList<DiscoveredComputeNodeTarget> m_currentSelectedComputeNodesToValidateCreds;
  
  
  private static Logger m_log = Logger.getLogger(DbmConversionPageModel.class);
  
  /**
   * Builds every credential bean, so their getters return non-null beans from the start, with
   * m_serverSnmpAPMonCredsBean the one bean field left null. The call order fixes which random
   * suffix each id receives.
   */
  public DbmConversionPageModel()
  {
    prepareIbSwitchCredRef();
    prepareServerIlomCredRef();
    prepareComputeNodeCredRef();
    preparePduCredRef();
    prepareCiscoSwitchCredRef();
  }

  /**
   * Looks the model up under its page flow scope key first. Only when the key holds nothing does
   * it evaluate the EL expression for the same key.
   */
  public static DbmConversionPageModel getDbmConversionPageModel()
  {
    Map<String, Object> flowScope = RequestContext.getCurrentInstance().getPageFlowScope();
    DbmConversionPageModel dbmConversionPageModel = (DbmConversionPageModel) flowScope.get("xa_dbmdiscovery_conversion_pageModel");
    if (dbmConversionPageModel == null) {
      dbmConversionPageModel = (DbmConversionPageModel)AdfUtil.evaluateExpression("#{pageFlowScope.xa_dbmdiscovery_conversion_pageModel}", DbmConversionPageModel.class);
    }
    return dbmConversionPageModel;
  }

  /**
   * Restores only the four selection options and their disable flags. Credential beans,
   * selected-target lists and tracking maps keep their values; new beans need the prepare methods.
   */
  public void reset()
  {
    m_disableibSwitchCredsSelectionOption = true;
    m_ibSwitchCredSelOption = ALL_TARGET_SEL_OPTION;
    
    m_disableServerCredsSelectionOption = true;
    m_serverCredSelOption = ALL_TARGET_SEL_OPTION;
    
    m_disablePduCredsSelectionOption = true;
    m_pduCredsSelOption = ALL_TARGET_SEL_OPTION;
    
    m_disableCiscoCredsSelectionOption = true;
    m_ciscoCredsSelOption = ALL_TARGET_SEL_OPTION;
  }

  /**************** IB SWITCH ******************/
  //this prepare reference to variable used by ui:panel template= fwk_
  public void prepareIbSwitchCredRef()
  {
    //Prepare mon creds ref--------------------------------------------------------------------------------------------------------------------------------
    //To retrieve unique object in the same page, can not use same uiBean_id when component is rendered using EL Expression 
    // as duplicate key will exist
    m_ibswitchIlomAPMonCredsSegmentBean= new DbmDiscoveryTargetsCredSegmentBean("ibSwitchIlomMonCreds"+"_"+m_randomNumberGenerator.nextInt(), "oracle_si_switch_oracle_ib");
    // Limits the IB switch segment to the ILOM credential set. Unlike the ILOM, PDU and ethernet
    // switch segments, it is given no monitoring usage type here.
    m_ibswitchIlomAPMonCredsSegmentBean.getEmCredsSegmentBean().setSupportedCredSets(new String[] {"ilom_creds_set"});
    //initialize View based on supported type
    m_ibswitchIlomAPMonCredsSegmentBean.setApplyInputChanges();

    //For supported target do initial setups:
    m_ibswitchSnmpAPMonCredsBean=EMCredentialObjectFactory.createMonitoringCredsRegionBean();
    //set saved values.
    m_ibswitchSnmpAPMonCredsBean.setCredentialDetails("", "oracle_si_switch_oracle_ib_snmp", "snmp_v1v2_v3", null);
  }

  //ILOM creds
  public void prepareServerIlomCredRef()
  {
    //Prepare mon creds ref--------------------------------------------------------------------------------------------------------------------------------
    ArrayList<String> ilomSupportedCredSets = new ArrayList<String>();
    // Only one credential set is offered, but three credential types within it, so the segment can
    // take password or key based ILOM logins.
    ilomSupportedCredSets.add("ilom_creds_set");
    ArrayList<String> ilomSupportedCredsTypes = new ArrayList<String>();
    ilomSupportedCredsTypes.add("ilom_creds");
    ilomSupportedCredsTypes.add("ilom_key_auth_creds");
    ilomSupportedCredsTypes.add("ilom_private_key_auth_creds");
    // Uses a fixed id with no random suffix, as the PDU and ethernet switch segments do.
    m_serverIlomAPMonCredsSegmentBean= new DbmDiscoveryTargetsCredSegmentBean("serverIlomMonCreds", "oracle_si_server_ilom",ilomSupportedCredSets,ilomSupportedCredsTypes);
    m_serverIlomAPMonCredsSegmentBean.getEmCredsSegmentBean().setCredSetUsageType(EMCredentialService.CredSetType.Monitoring);

    //initialize View based on supported type
    m_serverIlomAPMonCredsSegmentBean.setApplyInputChanges();
    // Rebuilding the ILOM segment always rebuilds the REST segment too, drawing one more random
    // suffix for its id.
    prepareServerIlomRestCredRef();
  }

  //ILOM REST creds
  public void prepareServerIlomRestCredRef()
  {
    // The REST segment gets its own set and type lists: one HTTP credential set holding only the
    // alias credential type.
    ArrayList<String> ilomRestSupportedCredSets = new ArrayList<String>();
    ilomRestSupportedCredSets.add("ServerHttpCredentialSet");
    ArrayList<String> ilomRestSupportedCredsTypes = new ArrayList<String>();
    ilomRestSupportedCredsTypes.add("AliasCredential");
    
    // The random suffix keeps this id apart from the fixed "serverIlomMonCreds" id when both
    // segments are rendered on the same page.
    m_serverIlomRestAPMonCredsSegmentBean= new DbmDiscoveryTargetsCredSegmentBean("serverIlomRestMonCreds"+"_"+m_randomNumberGenerator.nextInt(), "oracle_si_server_http",ilomRestSupportedCredSets,ilomRestSupportedCredsTypes);
    m_serverIlomRestAPMonCredsSegmentBean.getEmCredsSegmentBean().setCredSetUsageType(EMCredentialService.CredSetType.Monitoring);
    m_serverIlomRestAPMonCredsSegmentBean.setApplyInputChanges();
  }

  // prepare PDU monitoring creds
  public void preparePduCredRef()
  {
   // Uses the two-argument constructor with no explicit set or type lists, then marks the segment
   // for monitoring use before applying input changes.
   m_pduHttpMonCredsSegmentBean= new DbmDiscoveryTargetsCredSegmentBean("pduHttpMonCreds", "oracle_si_pdu");
   m_pduHttpMonCredsSegmentBean.getEmCredsSegmentBean().setCredSetUsageType(EMCredentialService.CredSetType.Monitoring);
   //initialize View based on supported type
   m_pduHttpMonCredsSegmentBean.setApplyInputChanges();

   //For supported target do initial setups:
   m_pduSnmpMonCredsBean=EMCredentialObjectFactory.createMonitoringCredsRegionBean();
   //set saved values.
   m_pduSnmpMonCredsBean.setCredentialDetails("", "oracle_si_pdu", "snmp_v1v2_v3", null);
  }

  /**
   * Follows the same steps as preparePduCredRef for the ethernet switch target type; its SNMP bean
   * is bound to a separate snmp target type name.
   */
  public void prepareCiscoSwitchCredRef()
  {
    m_ciscoIosAPMonCredsSegmentBean= new DbmDiscoveryTargetsCredSegmentBean("ciscoIosMonCreds", "oracle_si_switch_cisco_ios");
    m_ciscoIosAPMonCredsSegmentBean.getEmCredsSegmentBean().setCredSetUsageType(EMCredentialService.CredSetType.Monitoring);
    //initialize View based on supported type
    m_ciscoIosAPMonCredsSegmentBean.setApplyInputChanges();

    //For supported target do initial setups:
    m_ciscoSnmpAPMonCredsBean=EMCredentialObjectFactory.createMonitoringCredsRegionBean();
    //set saved values.
    m_ciscoSnmpAPMonCredsBean.setCredentialDetails("", "oracle_si_switch_cisco_ios_snmp", "snmp_v1v2_v3", null);
  }

  /**
   * Replaces the bean that pages bind to; nothing here rebuilds or checks the new bean, so a null
   * argument leaves the getter returning null.
   */
  public void setIbswitchIlomAPMonCredsSegmentBean(DbmDiscoveryTargetsCredSegmentBean ibswitchIlomAPMonCredsSegmentBean)
  {
    this.m_ibswitchIlomAPMonCredsSegmentBean = ibswitchIlomAPMonCredsSegmentBean;
  }

  public DbmDiscoveryTargetsCredSegmentBean getIbswitchIlomAPMonCredsSegmentBean()
  {
    return m_ibswitchIlomAPMonCredsSegmentBean;
  }

  public void setIbswitchSnmpAPMonCredsBean(EMMonitoringCredsRegionBean ibswitchSnmpAPMonCredsBean)
  {
    this.m_ibswitchSnmpAPMonCredsBean = ibswitchSnmpAPMonCredsBean;
  }

  public EMMonitoringCredsRegionBean getIbswitchSnmpAPMonCredsBean()
  {
    return m_ibswitchSnmpAPMonCredsBean;
  }

  /**
   * Lets the page enable the IB switch selection option; reset is the only other method that
   * writes this flag.
   */
  public void setDisableibSwitchCredsSelectionOption(boolean disableibSwitchCredsSelectionOption)
  {
    this.m_disableibSwitchCredsSelectionOption = disableibSwitchCredsSelectionOption;
  }

  public boolean isDisableibSwitchCredsSelectionOption()
  {
    return m_disableibSwitchCredsSelectionOption;
  }

  /**
   * Stores any string as is; only ALL_TARGET_SEL_OPTION has a meaning in this model.
   */
  public void setIbSwitchCredSelOption(String ibSwitchCredSelOption)
  {
    this.m_ibSwitchCredSelOption = ibSwitchCredSelOption;
  }

  public String getIbSwitchCredSelOption()
  {
    return m_ibSwitchCredSelOption;
  }

  public void setServerIlomAPMonCredsSegmentBean(DbmDiscoveryTargetsCredSegmentBean serverIlomAPMonCredsSegmentBean)
  {
    this.m_serverIlomAPMonCredsSegmentBean = serverIlomAPMonCredsSegmentBean;
  }

  public DbmDiscoveryTargetsCredSegmentBean getServerIlomAPMonCredsSegmentBean()
  {
    return m_serverIlomAPMonCredsSegmentBean;
  }

  public void setServerSnmpAPMonCredsBean(EMMonitoringCredsRegionBean serverSnmpAPMonCredsBean)
  {
    this.m_serverSnmpAPMonCredsBean = serverSnmpAPMonCredsBean;
  }

  public EMMonitoringCredsRegionBean getServerSnmpAPMonCredsBean()
  {
    return m_serverSnmpAPMonCredsBean;
  }

  /**
   * Lets the page enable the server selection option, which otherwise stays disabled from
   * construction or reset.
   */
  public void setDisableServerCredsSelectionOption(boolean disableServerCredsSelectionOption)
  {
    this.m_disableServerCredsSelectionOption = disableServerCredsSelectionOption;
  }

  public boolean isDisableServerCredsSelectionOption()
  {
    return m_disableServerCredsSelectionOption;
  }

  public void setServerCredSelOption(String serverCredSelOption)
  {
    this.m_serverCredSelOption = serverCredSelOption;
  }

  public String getServerCredSelOption()
  {
    return m_serverCredSelOption;
  }

  public void setPduHttpMonCredsSegmentBean(DbmDiscoveryTargetsCredSegmentBean pduHttpMonCredsSegmentBean)
  {
    this.m_pduHttpMonCredsSegmentBean = pduHttpMonCredsSegmentBean;
  }

  public DbmDiscoveryTargetsCredSegmentBean getPduHttpMonCredsSegmentBean()
  {
    return m_pduHttpMonCredsSegmentBean;
  }

  public void setPduSnmpMonCredsBean(EMMonitoringCredsRegionBean pduSnmpMonCredsBean)
  {
    this.m_pduSnmpMonCredsBean = pduSnmpMonCredsBean;
  }

  public EMMonitoringCredsRegionBean getPduSnmpMonCredsBean()
  {
    return m_pduSnmpMonCredsBean;
  }

  /**
   * Lets the page enable the PDU selection option; reset disables it again.
   */
  public void setDisablePduCredsSelectionOption(boolean disablePduCredsSelectionOption)
  {
    this.m_disablePduCredsSelectionOption = disablePduCredsSelectionOption;
  }

  public boolean isDisablePduCredsSelectionOption()
  {
    return m_disablePduCredsSelectionOption;
  }

  public void setPduCredsSelOption(String pduCredsSelOption)
  {
    this.m_pduCredsSelOption = pduCredsSelOption;
  }

  public String getPduCredsSelOption()
  {
    return m_pduCredsSelOption;
  }

  public void setCiscoIosAPMonCredsSegmentBean(DbmDiscoveryTargetsCredSegmentBean ciscoIosAPMonCredsSegmentBean)
  {
    this.m_ciscoIosAPMonCredsSegmentBean = ciscoIosAPMonCredsSegmentBean;
  }

  public DbmDiscoveryTargetsCredSegmentBean getCiscoIosAPMonCredsSegmentBean()
  {
    return m_ciscoIosAPMonCredsSegmentBean;
  }

  public void setCiscoSnmpAPMonCredsBean(EMMonitoringCredsRegionBean ciscoSnmpAPMonCredsBean)
  {
    this.m_ciscoSnmpAPMonCredsBean = ciscoSnmpAPMonCredsBean;
  }

  public EMMonitoringCredsRegionBean getCiscoSnmpAPMonCredsBean()
  {
    return m_ciscoSnmpAPMonCredsBean;
  }

  /**
   * Lets the page enable the ethernet switch selection option; reset disables it again.
   */
  public void setDisableCiscoCredsSelectionOption(boolean disableCiscoCredsSelectionOption)
  {
    this.m_disableCiscoCredsSelectionOption = disableCiscoCredsSelectionOption;
  }

  public boolean isDisableCiscoCredsSelectionOption()
  {
    return m_disableCiscoCredsSelectionOption;
  }

  public void setCiscoCredsSelOption(String ciscoCredsSelOption)
  {
    this.m_ciscoCredsSelOption = ciscoCredsSelOption;
  }

  public String getCiscoCredsSelOption()
  {
    return m_ciscoCredsSelOption;
  }

  /**
   * Stores the caller's list reference, so later changes the caller makes to that list are seen
   * here.
   */
  public void setCurrentSelectedIbSwitchesToValidateCreds(ArrayList<DiscoveredIbSwitchSiTarget> currentSelectedIbSwitchesToValidateCreds)
  {
    this.m_currentSelectedIbSwitchesToValidateCreds = currentSelectedIbSwitchesToValidateCreds;
  }

  public ArrayList<DiscoveredIbSwitchSiTarget> getCurrentSelectedIbSwitchesToValidateCreds()
  {
    return m_currentSelectedIbSwitchesToValidateCreds;
  }

  /**
   * Replaces the whole map. The getter returns the live map, so entries a caller puts through it
   * change this model's state directly.
   */
  public void setIbSwitchMonCredsToTrack(Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> ibSwitchMonCredsToTrack)
  {
    this.m_ibSwitchMonCredsToTrack = ibSwitchMonCredsToTrack;
  }

  public Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> getIbSwitchMonCredsToTrack()
  {
    return m_ibSwitchMonCredsToTrack;
  }

  public void setIbSwitchSnmpCredsToTrack(Map<Set<String>,EMMonitoringCredsRegionBean> ibSwitchSnmpCredsToTrack)
  {
    this.m_ibSwitchSnmpCredsToTrack = ibSwitchSnmpCredsToTrack;
  }

  public Map<Set<String>,EMMonitoringCredsRegionBean> getIbSwitchSnmpCredsToTrack()
  {
    return m_ibSwitchSnmpCredsToTrack;
  }

  /**
   * getSelectedServers depends on this list, so it must be set before that method runs.
   */
  public void setCurrentSelectedIlomsToValidateCreds(ArrayList<DiscoveredIlomSiTarget> currentSelectedIlomsToValidateCreds)
  {
    this.m_currentSelectedIlomsToValidateCreds = currentSelectedIlomsToValidateCreds;
  }

  public ArrayList<DiscoveredIlomSiTarget> getCurrentSelectedIlomsToValidateCreds()
  {
    return m_currentSelectedIlomsToValidateCreds;
  }

  /**
   * Replaces the ILOM tracking map; a key set must stay unchanged after insertion so that lookups
   * keep working.
   */
  public void setIlomCredsToTrack(Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> ilomCredsToTrack)
  {
    this.m_ilomCredsToTrack = ilomCredsToTrack;
  }

  public Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> getIlomCredsToTrack()
  {
    return m_ilomCredsToTrack;
  }

  public void setCurrentSelectedPdusToValidateCreds(ArrayList<DiscoveredPduSiTarget> currentSelectedPdusToValidateCreds)
  {
    this.m_currentSelectedPdusToValidateCreds = currentSelectedPdusToValidateCreds;
  }

  public ArrayList<DiscoveredPduSiTarget> getCurrentSelectedPdusToValidateCreds()
  {
    return m_currentSelectedPdusToValidateCreds;
  }

  /**
   * Replaces the PDU tracking map; the same key rule applies as for the other tracking maps.
   */
  public void setPduCredsToTrack(Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> pduCredsToTrack)
  {
    this.m_pduCredsToTrack = pduCredsToTrack;
  }

  public Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> getPduCredsToTrack()
  {
    return m_pduCredsToTrack;
  }

  public void setPduSnmpCredsToTrack(Map<Set<String>,EMMonitoringCredsRegionBean> pduSnmpCredsToTrack)
  {
    this.m_pduSnmpCredsToTrack = pduSnmpCredsToTrack;
  }

  public Map<Set<String>,EMMonitoringCredsRegionBean> getPduSnmpCredsToTrack()
  {
    return m_pduSnmpCredsToTrack;
  }

  public void setCurrentSelectedCiscoSwitchesToValidateCreds(ArrayList<DiscoveredEthernetSwitchSiTarget> currentSelectedCiscoSwitchesToValidateCreds)
  {
    this.m_currentSelectedCiscoSwitchesToValidateCreds = currentSelectedCiscoSwitchesToValidateCreds;
  }

  public ArrayList<DiscoveredEthernetSwitchSiTarget> getCurrentSelectedCiscoSwitchesToValidateCreds()
  {
    return m_currentSelectedCiscoSwitchesToValidateCreds;
  }

  /**
   * Replaces the ethernet switch tracking map; lookups depend on the key sets staying unchanged.
   */
  public void setEthernetSwitchCredsToTrack(Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> ethernetSwitchCredsToTrack)
  {
    this.m_ethernetSwitchCredsToTrack = ethernetSwitchCredsToTrack;
  }

  public Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> getEthernetSwitchCredsToTrack()
  {
    return m_ethernetSwitchCredsToTrack;
  }

  public void setEthernetSwitchSnmpCredsToTrack(Map<Set<String>,EMMonitoringCredsRegionBean> ethernetSwitchSnmpCredsToTrack)
  {
    this.m_ethernetSwitchSnmpCredsToTrack = ethernetSwitchSnmpCredsToTrack;
  }

  public Map<Set<String>,EMMonitoringCredsRegionBean> getEthernetSwitchSnmpCredsToTrack()
  {
    return m_ethernetSwitchSnmpCredsToTrack;
  }
  /**
   * syncComputeNodeCredentials reads this bean through the getter, so a bean set here is the one
   * handed to the compute nodes.
   */
  public void setComputeNodeSnmpMonCredsBean(EMMonitoringCredsRegionBean computeNodeSnmpMonCredsBean)
  {
    this.m_computeNodeSnmpMonCredsBean = computeNodeSnmpMonCredsBean;
  }

  public EMMonitoringCredsRegionBean getComputeNodeSnmpMonCredsBean()
  {
    return m_computeNodeSnmpMonCredsBean;
  }
  
  /**
   * syncComputeNodeCredentials passes this bean's inner segment bean to compute nodes when SNMP
   * subscription is selected.
   */
  public void setComputeNodeAdminCredsBean(DbmDiscoveryTargetsCredSegmentBean computeNodeAdminCredsBean)
  {
    this.m_computeNodeAdminCredsBean = computeNodeAdminCredsBean;
  }

  public DbmDiscoveryTargetsCredSegmentBean getComputeNodeAdminCredsBean()
  {
    return m_computeNodeAdminCredsBean;
  }
  
  /**
   * Each call builds a new bean with a new random-suffixed id for the "oracle_emd" target type,
   * and drops the previous bean.
   */
  public void prepareComputeNodeAdminCreds()
  {
    m_computeNodeAdminCredsBean = new DbmDiscoveryTargetsCredSegmentBean("computeNodeAdminCreds"+"_"+m_randomNumberGenerator.nextInt(), "oracle_emd");
    m_computeNodeAdminCredsBean.setApplyInputChanges();
  }
  
  /**
   * Builds the admin bean first, then an SNMP bean tied to the ILOM server target type, then the
   * agent segment, so all three exist before syncComputeNodeCredentials can use them.
   */
  public void prepareComputeNodeCredRef()
  {
    prepareComputeNodeAdminCreds();

    //For supported target do initial setups:
    m_computeNodeSnmpMonCredsBean=EMCredentialObjectFactory.createMonitoringCredsRegionBean();
    //set saved values.
    m_computeNodeSnmpMonCredsBean.setCredentialDetails("", "oracle_si_server_ilom", "snmp_v1v2_v3", null);
    
    prepareAgentCredsSegmentBean();
  }
  
  /**
   * Needs m_currentSelectedIlomsToValidateCreds set, or the loop throws NullPointerException. It
   * adds one parent per ILOM in list order, so ILOMs a and b that share parent n1 give [n1, n1].
   */
  public ArrayList<DiscoveredComputeNodeTarget> getSelectedServers()
  {
    ArrayList<DiscoveredComputeNodeTarget> selectedComputeNodes = new ArrayList<DiscoveredComputeNodeTarget>();
    for(DiscoveredIlomSiTarget ilom: m_currentSelectedIlomsToValidateCreds)
    {
      selectedComputeNodes.add(ilom.getParentComputeNodeTgt());
    }
    return selectedComputeNodes;
  }
  /**
   * Stores the given list as the compute nodes to validate; it is read back only through the
   * private getter.
   */
  public void setCurrentSelectedComputeNodesToValidateCreds(ArrayList<DiscoveredComputeNodeTarget> selectedServers)
  {
    m_currentSelectedComputeNodesToValidateCreds = selectedServers;
  }
  
  public void setAgentTargetCredsSegmentBean(DbmDiscoveryTargetsCredSegmentBean agentTargetCredsSegmentBean)
  {
    this.m_agentTargetCredsSegmentBean = agentTargetCredsSegmentBean;
  }

  public DbmDiscoveryTargetsCredSegmentBean getAgentTargetCredsSegmentBean()
  {
    return m_agentTargetCredsSegmentBean;
  }
  
  /**
   * Private, so only code in this class can read the list set by the public setter.
   */
  private ArrayList<DiscoveredComputeNodeTarget> getCurrentSelectedComputeNodesToValidateCreds()
  {
    return m_currentSelectedComputeNodesToValidateCreds;
  }
  
  public void prepareAgentCredsSegmentBean()
  {
    // Uses the "host" target type, with a random suffix so the id is not repeated on the page.
    m_agentTargetCredsSegmentBean =  new DbmDiscoveryTargetsCredSegmentBean("Agent_Creds"+"_"+m_randomNumberGenerator.nextInt(), "host");
    m_agentTargetCredsSegmentBean.setApplyInputChanges();
  }
  /**
   * Gives every target the same bean instances rather than copies, so a later edit on the page
   * shows on all of them. Agents come from the model rather than the argument, and compute nodes
   * are the parents of the given ILOMs, so a shared parent is set once for each of its ILOMs.
   */
  public void syncComputeNodeCredentials(ArrayList<DiscoveredIlomSiTarget> selectedServers)
  {
    EMCredsSegmentBean agentCredBean= getAgentTargetCredsSegmentBean().getEmCredsSegmentBean();
    DbmDiscoveryTargetsCredSegmentBean computeNodeAdminCredsBean= getComputeNodeAdminCredsBean();
    EMMonitoringCredsRegionBean computeNodeSnmpMonCredsBean= getComputeNodeSnmpMonCredsBean();
    // Every agent in the model receives the segment bean from inside the agent credential bean,
    // not the wrapper itself.
    for(AgentInfo ag: getModel().getAgentTargets())
    {
      ag.setCredsSegmentBean(agentCredBean);
    }


    for(DiscoveredIlomSiTarget ilom: selectedServers)
    {
      DiscoveredComputeNodeTarget cp = ilom.getParentComputeNodeTgt();
      // getModel resolves the EL expression again on each pass. The subscription flag decides
      // whether the node also gets the admin segment with the SNMP bean.
      if(getModel().isSelectComputeNodeSNMPSubscription())
      {
        //retain admin and snmp creds on the compute node for the snmp subscription
        cp.setSNMPRelatedCredsBean(computeNodeAdminCredsBean.getEmCredsSegmentBean(),computeNodeSnmpMonCredsBean);
      }
      
      // Done whether or not the subscription flag is set, so every listed node ends up holding the
      // SNMP bean.
      cp.setComputeNodeSnmpMonCredsBean(computeNodeSnmpMonCredsBean);
    }
  }

  /**
   * Replaces the compute node admin tracking map; keys are sets of compute node ids and follow the
   * same hashing rule as the other maps.
   */
  public void setCnAdminCredsToTrack(Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> cnAdminCredsToTrack)
  {
    this.m_cnAdminCredsToTrack = cnAdminCredsToTrack;
  }

  public Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> getCnAdminCredsToTrack()
  {
    return m_cnAdminCredsToTrack;
  }

  /**
   * Replaces the compute node agent tracking map; key sets must stay unchanged once inserted.
   */
  public void setCnAgentCredsToTrack(Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> cnAgentCredsToTrack)
  {
    this.m_cnAgentCredsToTrack = cnAgentCredsToTrack;
  }

  public Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> getCnAgentCredsToTrack()
  {
    return m_cnAgentCredsToTrack;
  }
  /**
   * Resolved on every call rather than cached, so it always returns whatever conversionModel page
   * flow scope holds at that moment.
   */
  private ConversionModel getModel()
  {
    return (ConversionModel) DbmdiscoveryUiUtil.resolveExpression("#{pageFlowScope.conversionModel}");
  }
  /**
   * Replaces the REST segment; a later prepareServerIlomCredRef call overwrites it with a newly
   * built bean.
   */
  public void setServerIlomRestAPMonCredsSegmentBean(DbmDiscoveryTargetsCredSegmentBean serverIlomRestAPMonCredsSegmentBean)
  {
    this.m_serverIlomRestAPMonCredsSegmentBean = serverIlomRestAPMonCredsSegmentBean;
  }

  public DbmDiscoveryTargetsCredSegmentBean getServerIlomRestAPMonCredsSegmentBean()
  {
    return m_serverIlomRestAPMonCredsSegmentBean;
  }

  /**
   * Replaces the ILOM REST tracking map, kept apart from the ILOM map so each credential kind is
   * tracked on its own.
   */
  public void setIlomRestAPCredsToTrack(Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> ilomRestAPCredsToTrack)
  {
    this.m_ilomRestAPCredsToTrack = ilomRestAPCredsToTrack;
  }

  public Map<Set<String>,DbmDiscoveryTargetsCredSegmentBean> getIlomRestAPCredsToTrack()
  {
    return m_ilomRestAPCredsToTrack;
  }

  public void setSetupIlomRestAP(boolean setupIlomRestAP)
  {
    this.m_setupIlomRestAP = setupIlomRestAP;
  }

  /**
   * The && short-circuits, so the model is resolved only when the local flag is true. A true flag
   * with a model that reports no REST support still gives false.
   */
  public boolean isSetupIlomRestAP()
  {
    return m_setupIlomRestAP && getModel().isIlomRestSupport();
  }
}
