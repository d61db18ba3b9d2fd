/*
 * Gathers the details of one load balancer configuration for a detail page: name, type, host,
 * monitoring agent, named credentials, routing protocol, ports, port ranges, type-specific
 * settings and the pool targets it serves. setLbrId must be called first. regionPreTask then runs
 * initializeProps and fills memberTargets, returning the outcome "init_model". initializeProps
 * reads the stored entry and one map of property values, then dispatches on lbrType to a loader
 * that reads named keys from that map. Errors are logged, so any field not reached keeps its
 * earlier or default value.
 */
package oracle.sysman.emas.mwc.common.ui.poolHome;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.util.CfwSwlibCompUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.model.lbr.util.CommonLbrUtil;
import oracle.sysman.emas.mwc.common.model.util.CommonUtil;
import oracle.sysman.emas.mwc.common.pojo.lbr.LbrTargetBean;
import oracle.sysman.emas.mwc.common.ui.util.MsgUtil;
import oracle.sysman.fmw.lbr.pojo.enums.LBRTypes;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;
import oracle.sysman.fmw.lbr.pojo.util.LBRParameterValue;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

/**
 *         Contains the properties and model methods for Load Balancer Configuration
 */

public class LbrTargetGeneralInfoViewModel
{
  private int lbrId; 
  private String lbrConfigName;
  private LBRTypes lbrType;
  private String lbrConfigDescription;
  private String lbrHostTargetName;
  private String lbrRoutingProtocol;
  private int httpRoutingPort;
  private int httpsRoutingPort;
  /**
   * Port ranges start as empty strings, while the other text fields start as null, so the page
   * shows blanks if loading stops before loadPortRange.
   */
  private String httpRoutingPortRange = "";
  private String httpsRoutingPortRange = "";
  private String monitoringAgent;
  private String hostCredName;
  private String hostCredOwner;
  private String lbrInstanceHome;
  private String ohsCompName;
  private String otdVersion;
  private String otdCredName;
  private String otdCredOwner;
  private String otdInstanceNodes;
  private String otdVirtualIPAddress;
  private String  otdAdminProtocol;
  private int otdAdminListenPort;
  private int otdSnmpPort;
  private String otdConfigName;
  private String otdCertName;
  private String otdVSName;
  private String lbrDirectiveName;      
  private MsgUtil     msgUtil;
  private Set<LbrTargetBean> memberTargets;
  private static final Logger logger = Logger.getLogger(LbrTargetGeneralInfoViewModel.class);
  /**
   * One LBRUtil is reused for both the entry lookup and the property map lookup.
   */
  private LBRUtil lbrUtil = new LBRUtil();
  /**
   * Stays null until initializeProps runs, and also when no entry exists for lbrId; in that case
   * no property is set.
   */
  private LBREntry lbrEntry = null;
  public final static String MWC_COMMON_UI_MSG_FILE = "oracle.sysman.emas.mwc.common.ui.MwcCommonUiMsg";
  public static final String OTD_TT = "oracle_otd_cluster";
  public static final String OTD_CREDS = "OTDCreds";

  public LbrTargetGeneralInfoViewModel()
  {
  }
  
  /**
   * Loads the properties before the member targets. getMemberRows calls toArray on memberTargets,
   * so it throws NullPointerException if this method has not run. Copying into a new HashSet keeps
   * later changes to memberTargets away from the set returned by getPoolTargetBeans.
   */
  public String  regionPreTask()
  {
    this.initializeProps();
    // get the mwaas pool home targets and set it
    Set<LbrTargetBean> poolTargets = CommonLbrUtil.getPoolTargetBeans(lbrId);
    
    this.memberTargets = new HashSet<LbrTargetBean>();
    this.memberTargets.addAll(poolTargets);
    return "init_model";
  }
  
  public void initializeProps()
  {    
    try {
      // msgUtil is created only here, so getPageTitle and getHomeLocationStr need initializeProps
      // to have run first.
      msgUtil = new MsgUtil(MWC_COMMON_UI_MSG_FILE);
      Connection conn = EMSecurityContext.getConnection();
      lbrEntry = lbrUtil.getLBREntry(conn, this.lbrId);
      if (lbrEntry != null) {
        setLbrConfigName(lbrEntry.getLbrName());
        setLbrType(lbrEntry.getLbrType());
        setLbrConfigDescription(lbrEntry.getDescription());
        setLbrHostTargetName(lbrEntry.getLbrHost());
        String agentGuid = lbrEntry.getAgentTargetGuid();
        ManageableEntity me = CommonUtil.getManageableEntity(conn, agentGuid);
        setMonitoringAgent(me.getName());
        // Matches the current user's named host credentials against the entry's agent credential
        // GUID and stops at the first match. If nothing matches, the credential name and owner
        // stay null.
        List<EMCredentialInfo> creds = CommonUtil.getNamedCredentialsForCurrentUser(null, "host", true);
        if (creds != null && !creds.isEmpty()) {
          String credGuid = lbrEntry.getAgentCredGuid();
          for (EMCredentialInfo cred : creds) {
            if (cred.getCredentialGuid().equals(credGuid)) {
              setHostCredName(cred.getCredName());
              setHostCredOwner(cred.getCredOwner());
              break;
            }
          }
        }
        // Only OHS and OTD have an instance home; getHomeLocationStr picks the matching label for
        // each.
        if (this.isOhs() || this.isOtd()) {
          setLbrInstanceHome(lbrEntry.getLbrInstanceHome());
        }
        // OTD Specific Details:
        if (this.isOtd()) {
          // Reuses creds for the user's OTD credentials, fetched under the OTDCreds set for target
          // type oracle_otd_cluster, and matches them against the privileged-user credential GUID.
          creds = CommonUtil.getNamedCredentialsForCurrentUser(OTD_CREDS, OTD_TT, true);
          if (creds != null && !creds.isEmpty()) {
            String credGuid = lbrEntry.getLbrPrivilagedUserCredGuid();
            for (EMCredentialInfo cred : creds) {
              if (cred.getCredentialGuid().equals(credGuid)) {
                setOtdCredName(cred.getCredName());
                setOtdCredOwner(cred.getCredOwner());
                break;
              }
            }
          }
          setOtdAdminProtocol(lbrEntry.getLbrProtocol().getLbrProtocol());
          // The listen port is stored as text. A non-numeric value throws here, and the catch then
          // skips the property map and port ranges.
          setOtdAdminListenPort(Integer.parseInt(lbrEntry.getLbrListenPort()));
        }
        // All non-relational data can be fetched in this one call:
        Map<String, LBRParameterValue> parameterValues = lbrUtil.getLBRPropertyValues(conn, lbrEntry);
        // The type-specific loaders run only when the map has at least one entry.
        if (parameterValues != null && parameterValues.size() > 0) {
          if (this.isOhs()) {
            loadOhsProperties(parameterValues);
          } else if (this.isOtd()) {
            loadOtdProperties(parameterValues);
          } else if (this.isThirdParty()) {
            loadThirdPartyProperties(conn, parameterValues);
          }
        }
        // Port ranges are read for every balancer type and always last, so an exception here is
        // caught only after all other fields are set.
        loadPortRange(parameterValues);
      }
    } catch (Exception e) {
      logger.severe("An error occurred while getting Properties", e);
    }        
  }

  private void loadOhsProperties(Map<String, LBRParameterValue> paramValueMap) {
    // OHS keys carry an OHS_ prefix for protocol and ports, and the component name is read as
    // well.
    loadRoutingProtocolPort("OHS_ROUTING_PROTOCOL", "OHS_ROUTING_HTTP_PORT", "OHS_ROUTING_HTTPS_PORT", paramValueMap);
    setOhsCompName(paramValueMap.get("COMPONENT_NAME").getLbrPropertyValue());
  }
  
  private void loadOtdProperties(Map<String, LBRParameterValue> paramValueMap) {
    // OTD keys for protocol and ports have no prefix. Each lookup below except VERSION_CATEGORY
    // and VIRTUAL_IP_ADDRESS calls getLbrPropertyValue directly on the map result.
    loadRoutingProtocolPort("ROUTING_PROTOCOL", "HTTP_PORT", "HTTPS_PORT", paramValueMap);
    setOtdSnmpPort(Integer.parseInt(paramValueMap.get("SNMP_PORT").getLbrPropertyValue()));
    setOtdInstanceNodes(paramValueMap.get("OTD_INSTANCENODES").getLbrPropertyValue());
    setOtdConfigName(paramValueMap.get("CONFIG_NAME").getLbrPropertyValue());
    LBRParameterValue otdVersionProp = paramValueMap.get("VERSION_CATEGORY");
    if (otdVersionProp != null && otdVersionProp.getLbrPropertyValue() != null) {
      setOtdVersion(otdVersionProp.getLbrPropertyValue());
    } else { // no version category stored, assume pre-12c
      // If VERSION_CATEGORY is absent or has a null value, the version is reported as "pre12c".
      setOtdVersion("pre12c");
    }
    LBRParameterValue otdVirtualIPAddress = paramValueMap.get("VIRTUAL_IP_ADDRESS");
    if (otdVirtualIPAddress != null && otdVirtualIPAddress.getLbrPropertyValue() != null) {
      setOtdVirtualIPAddress(otdVirtualIPAddress.getLbrPropertyValue());
    }
    // This check relies on loadRoutingProtocolPort having set lbrRoutingProtocol at the start of
    // this method. Any value other than exactly "HTTP", such as "HTTPS" or "HTTP_HTTPS", also
    // loads the certificate and virtual server names.
    if (!"HTTP".equals(this.getLbrRoutingProtocol())) {
      // load the cert name and vs for https case
      setOtdCertName(paramValueMap.get("CERT_NAME").getLbrPropertyValue());
      setOtdVSName(paramValueMap.get("VIRTUAL_SERVER_NAME").getLbrPropertyValue());
    }
  }
  
  private void loadThirdPartyProperties(Connection conn, Map<String, LBRParameterValue> paramValueMap)
      throws Exception {
    loadRoutingProtocolPort("THIRDPARTY_ROUTING_PROTOCOL", "THIRDPARTY_ROUTING_HTTP_PORT",
                            "THIRDPARTY_ROUTING_HTTPS_PORT", paramValueMap);
    // The directive is stored as a software library URN and is resolved to its display name
    // through the component summary.
    String urnString = paramValueMap.get("DIRECTIVE_URN").getLbrPropertyValue();
    ComponentSummary compSumm = CfwSwlibCompUtil.getComponentSummary(conn, urnString);
    setLbrDirectiveName(compSumm.getDisplayName());        
  }

  /**
   * Sets the protocol and then only the ports it uses. For example, "HTTP_HTTPS" fills both ports,
   * while "HTTP" fills only the HTTP port and leaves the HTTPS port at its previous value, 0 by
   * default. An unrecognized protocol sets neither port.
   */
  private void loadRoutingProtocolPort(String protocolName, String httpPortName, String httpsPortName,
                                        Map<String, LBRParameterValue> paramValueMap) {
    String routingProtocol = paramValueMap.get(protocolName).getLbrPropertyValue();
    setLbrRoutingProtocol(routingProtocol);
    if ("HTTP".equals(routingProtocol) ||
       "HTTP_HTTPS".equals(routingProtocol)) {
      setHttpRoutingPort(Integer.parseInt(paramValueMap.get(httpPortName).getLbrPropertyValue()));
    }
    if ("HTTPS".equals(routingProtocol) ||
       "HTTP_HTTPS".equals(routingProtocol)) {
      setHttpsRoutingPort(Integer.parseInt(paramValueMap.get(httpsPortName).getLbrPropertyValue()));
    }
  }
  
  private void loadPortRange(Map<String, LBRParameterValue> paramValueMap) {
    setHttpRoutingPortRange(paramValueMap.get("HTTP_PORT_RANGE").getLbrPropertyValue());
    setHttpsRoutingPortRange(paramValueMap.get("HTTPS_PORT_RANGE").getLbrPropertyValue()); 
  }

  /**
   * The array follows HashSet iteration order, so the row order is not fixed.
   */
  public LbrTargetBean[] getMemberRows() {
    return this.memberTargets.toArray(new LbrTargetBean[this.memberTargets.size()]);
  }
  
  public Connection getConn() throws SQLException {
    return EMSecurityContext.getConnection();
  }
  
  /**
   * The type name is localized for the locale of the current execution context.
   */
  public String getLbrTypeDisplayString() {
    return lbrType.getLocalizedMessage(EMExecutionContext.getExecutionContext().getLocale());
  }
  
  /**
   * Returns an empty string for third-party balancers or an unset type, so no location label is
   * shown.
   */
  public String getHomeLocationStr() {
    String homeLoc = "";
    if (this.isOhs()) {
      homeLoc = msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_INSTANCE_HOME");
    } else if (this.isOtd()) {
      homeLoc = msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_ORACLE_HOME");
    }
    return homeLoc;
  }
  
  public void setMonitoringAgent(String monitoringAgent) {
    this.monitoringAgent = monitoringAgent;
  }

  public String getMonitoringAgent() {
    return monitoringAgent;
  }

  public void setLbrId(int lbrId) {
    this.lbrId = lbrId;
  }

  public int getLbrId() {
    return lbrId;
  }

  public void setLbrConfigName(String lbrConfigName) {
    this.lbrConfigName = lbrConfigName;
  }

  public String getLbrConfigName() {
    return lbrConfigName;
  }

  public void setLbrType(LBRTypes lbrType) {
    this.lbrType = lbrType;
  }

  public LBRTypes getLbrType() {
    return lbrType;
  }

  public void setLbrConfigDescription(String lbrConfigDescription) {
    this.lbrConfigDescription = lbrConfigDescription;
  }

  public String getLbrConfigDescription() {
    return lbrConfigDescription;
  }

  public void setLbrHostTargetName(String lbrHostTargetName) {
    this.lbrHostTargetName = lbrHostTargetName;
  }

  public String getLbrHostTargetName() {
    return lbrHostTargetName;
  }
  
  public boolean isOhs() {
    return lbrType == LBRTypes.OHS;
  }

  public boolean isOtd() {
    return lbrType == LBRTypes.OTD;
  }
  
  public boolean isThirdParty() {
    return lbrType == LBRTypes.THIRD_PARTY;
  }
  
  /**
   * Fills the configuration name into the localized title message.
   */
  public String getPageTitle() {
    return msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_DETAILS", 
                                     this.getLbrConfigName());
  }

  public void setLbrInstanceHome(String lbrInstanceHome) {
    this.lbrInstanceHome = lbrInstanceHome;
  }

  public String getLbrInstanceHome() {
    return lbrInstanceHome;
  }

  public void setOtdInstanceNodes(String otdInstanceNodes) {
    this.otdInstanceNodes = otdInstanceNodes;
  }

  public String getOtdInstanceNodes() {
    return otdInstanceNodes;
  }

  public void setOtdAdminProtocol(String otdAdminProtocol) {
    this.otdAdminProtocol = otdAdminProtocol;
  }

  public String getOtdAdminProtocol() {
    return otdAdminProtocol;
  }

  public void setOtdAdminListenPort(int otdAdminListenPort) {
    this.otdAdminListenPort = otdAdminListenPort;
  }

  public int getOtdAdminListenPort() {
    return otdAdminListenPort;
  }

  public void setLbrRoutingProtocol(String lbrRoutingProtocol) {
    this.lbrRoutingProtocol = lbrRoutingProtocol;
  }

  public String getLbrRoutingProtocol() {
    return lbrRoutingProtocol;
  }

  public void setHttpRoutingPort(int httpRoutingPort) {
    this.httpRoutingPort = httpRoutingPort;
  }

  public int getHttpRoutingPort() {
    return httpRoutingPort;
  }

  public void setHttpsRoutingPort(int httpsRoutingPort) {
    this.httpsRoutingPort = httpsRoutingPort;
  }

  public int getHttpsRoutingPort() {
    return httpsRoutingPort;
  }

  public void setOhsCompName(String ohsCompName) {
    this.ohsCompName = ohsCompName;
  }

  public String getOhsCompName() {
    return ohsCompName;
  }

  public void setLbrDirectiveName(String lbrDirectiveName) {
    this.lbrDirectiveName = lbrDirectiveName;
  }

  public String getLbrDirectiveName() {
    return lbrDirectiveName;
  }

  public void setHostCredName(String hostCredName) {
    this.hostCredName = hostCredName;
  }

  public String getHostCredName() {
    return hostCredName;
  }

  public void setHostCredOwner(String hostCredOwner) {
    this.hostCredOwner = hostCredOwner;
  }

  public String getHostCredOwner() {
    return hostCredOwner;
  }

  public void setOtdCredName(String otdCredName) {
    this.otdCredName = otdCredName;
  }

  public String getOtdCredName() {
    return otdCredName;
  }

  public void setOtdCredOwner(String otdCredOwner) {
    this.otdCredOwner = otdCredOwner;
  }

  public String getOtdCredOwner() {
    return otdCredOwner;
  }

  public void setOtdConfigName(String otdConfigName) {
    this.otdConfigName = otdConfigName;
  }

  public String getOtdConfigName() {
    return otdConfigName;
  }

  public void setOtdCertName(String otdCertName) {
    this.otdCertName = otdCertName;
  }

  public String getOtdCertName() {
    return otdCertName;
  }

  public void setOtdVSName(String otdVSName) {
    this.otdVSName = otdVSName;
  }

  public String getOtdVSName() {
    return otdVSName;
  }

  public void setOtdSnmpPort(int otdSnmpPort) {
    this.otdSnmpPort = otdSnmpPort;
  }

  public int getOtdSnmpPort() {
    return otdSnmpPort;
  }

  public void setHttpRoutingPortRange(String httpRoutingPortRange) {
    this.httpRoutingPortRange = httpRoutingPortRange;
  }

  public String getHttpRoutingPortRange() {
    return httpRoutingPortRange;
  }

  public void setHttpsRoutingPortRange(String httpsRoutingPortRange) {
    this.httpsRoutingPortRange = httpsRoutingPortRange;
  }

  public String getHttpsRoutingPortRange() {
    return httpsRoutingPortRange;
  }

  public void setOtdVersion(String otdVersion) {
    this.otdVersion = otdVersion;
  }

  public String getOtdVersion() {
    return otdVersion;
  }

  public void setOtdVirtualIPAddress(String otdVirtualIPAddress) {
    this.otdVirtualIPAddress = otdVirtualIPAddress;
  }

  public String getOtdVirtualIPAddress() {
    return otdVirtualIPAddress;
  }
}
