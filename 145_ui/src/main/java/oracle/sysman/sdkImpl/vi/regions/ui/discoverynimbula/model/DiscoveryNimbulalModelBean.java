/*
 * Backs a page that registers a new "oracle_nimbula_site" target or edits an existing one, holding
 * URLs, agent names and credential fields that the page reads and writes through getters and
 * setters. The constructor chooses one of three starts from the inter-page message parameters: it
 * restores a bean stored under "siteBeanBack", loads an existing target when "mode" is
 * "EDIT_MODE", or sets register defaults. In edit mode, initializeData reads target properties,
 * the first standby agent and monitoring credentials through the execution context's connection.
 * regionPreTask instead fills fields from a nested map of discovery inputs. The mode field alone
 * decides edit behaviour for the whole bean.
 */
package oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.ViDiscoveryUtil;
import oracle.sysman.vi.modelnmonitor.ui.discovery.model.DiscoveryNimbulaNYM;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

/**
 * Most fields start null and are filled by one of four paths: a constructor branch, regionPreTask,
 * setParams or initializeData.
 */
public class DiscoveryNimbulalModelBean {
    private String siteTargetName;
    private String endpointURL;
    private String exalogicTargetName;
    private String exalogicId;
    private String emAgentTargetName;
    private String emdUrl;
    private String nimbulaUsername;
    private String nimbulaPassword;
    private String ovabURL;
    private String ovabUsername;
    private String ovabPassword;
    private String graphiteURL;
    private String graphiteUsername;
    private String graphitePassword;
    private String graphiteSitePrefix;
    private String returnId;
    /**
     * This register title is the default; the constructor's register branch replaces it with
     * another message, and initializeData sets the edit title.
     */
    private String title =
        ViModelnmonitorUiUtil.getLocalizedMsg("REGISTER_SITE_TITLE");
    /**
     * Created in the constructor and bound by setSnmpCredsRegion before any branch runs, so every
     * constructor path has a configured SNMP region bean.
     */
    private EMMonitoringCredsRegionBean snmpCredsBean;
    private String failoverAgentTargetName;
    private String failoverEmdUrl;
    private String serviceManagerURL;
    private EMCredential ovabCredential;
    private EMCredential monCredential;
    private EMCredential graphiteCredential;
    private EMCredential snmpCredential;
    /**
     * Stays null on the register path because the constructor never assigns REGISTER_MODE there;
     * isEditMode treats null as not editing.
     */
    private OperationMode mode;
    private DiscoveryNimbulaNYM siteTarget;
    private String buttonLabel;
    private boolean editMode = false;
    private String snmpCommunityString;
    private String snmpUsername;
    private String snmpAuthPassword;
    /**
     * Keeps "SHA" unless a restore through setParams or an SNMPv3 credential load in
     * initializeData replaces it.
     */
    private String snmpAuthProtocol = "SHA";
    private String snmpPrivPassword;
    private boolean isPS3 = true;
    /**
     * Defaults to true; regionPreTask sets it to true again when an Exalogic name is supplied, and
     * initializeData overwrites it with the lookup result for the site.
     */
    private boolean isExalogic = true;
    /**
     * Changed only when the standalone configuration property is present and non-empty.
     */
    private boolean allowStandalone = false;

    /**
     * This is the parameter key "mode". The constructor compares that parameter's value with the
     * literal "EDIT_MODE", which is a separate string from this constant's name.
     */
    private final String EDIT_MODE = "mode";

    private Logger logger = Logger.getLogger(DiscoveryNimbulalModelBean.class);

    /**
     * Only EDIT_MODE is assigned anywhere in this bean; REGISTER_MODE can arrive only through
     * setMode or setParams.
     */
    public static enum OperationMode {
        REGISTER_MODE, EDIT_MODE;
    }

    public DiscoveryNimbulalModelBean() {
        // Must come before setSnmpCredsRegion, which calls a method on this bean and would throw
        // NullPointerException if it were still null.
        snmpCredsBean = EMCredentialObjectFactory.createMonitoringCredsRegionBean();
        setSnmpCredsRegion();
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        ConfigManager cm = ConfigManager.getInstance();
        String standalone =cm.getProperty("oracle.sysman.vi.support.oracle_compute.standalone");
        // Boolean.parseBoolean returns true only for "true" in any letter case. For example,
        // "TRUE" enables standalone, while "yes" or "1" sets it to false.
        if(null != standalone && !standalone.equals("")){
            setAllowStandalone(Boolean.parseBoolean(standalone) );
        }
        // The restore check comes first, so a stored back-navigation bean wins even when an edit
        // request is also present. That branch copies fields but does not call initializeData.
        if (ipmBean.getParams().containsKey("siteBeanBack")) {
            DiscoveryNimbulalModelBean sb =
                (DiscoveryNimbulalModelBean)ipmBean.getParams().get("siteBeanBack");
            setParams(sb);
        } else if (ipmBean.getParams().containsKey(EDIT_MODE) &&
                   ipmBean.getParams().get(EDIT_MODE).equals("EDIT_MODE")) {
            // Mode must be set before initializeData, because that method does nothing unless
            // isEditMode is true.
            mode = OperationMode.EDIT_MODE;
            // A missing "target" parameter leaves the name null, and initializeData then shows the
            // internal error message and returns.
            siteTargetName = (String)ipmBean.getParams().get("target");
            initializeData();
        } else {
            // On a fresh bean the prefix is still null here, so the register path always receives
            // the default "*.*.".
            if(null == graphiteSitePrefix || graphiteSitePrefix.equals("")){
                graphiteSitePrefix = "*.*.";
            }
            setButtonLabel(ViModelnmonitorUiUtil.getLocalizedMsg("NIMBULA_REGISTER_CONTINUE_BUTTON"));
            setTitle(ViModelnmonitorUiUtil.getLocalizedMsg("REGISTER_ORACLE_NIMBULS_SITE"));
        }
    }

    /**
     * Expects a map from section names (such as "graphite") to key/value maps. Whatever it finds,
     * it always returns the outcome "init_model". A null or empty map leaves every field
     * untouched.
     */
    public String regionPreTask(Map inputParams) {
        if(null != inputParams && inputParams.size() >0) {
            emAgentTargetName=getCustomizedValueFromInputs("ExalogicSystemInformation", "Monitoring Agent",inputParams);
            exalogicTargetName = getCustomizedValueFromInputs("ExalogicSystemInformation", "EXALOGIC_NAME",inputParams);
            exalogicId = getCustomizedValueFromInputs("ExalogicSystemInformation", "ExalogicId",inputParams);
            endpointURL = "https://"+getCustomizedValueFromInputs("oracle-compute host api", "ip", inputParams);
            graphiteURL = getCustomizedValueFromInputs("graphite", "uri", inputParams);
            serviceManagerURL = getCustomizedValueFromInputs("service manager api", "uri", inputParams);
            // returnId and isExalogic change only when an Exalogic name is present; otherwise
            // returnId keeps whatever value it had.
            if(null != exalogicTargetName && !exalogicTargetName.equals("")){
                isExalogic=true;
                returnId="goto_core-allsystems-page";
            }
        }
        return "init_model";
    }

    /**
     * Returns "" rather than null whenever the section is missing or empty, or the key is missing
     * or empty. For example, with {"graphite": {"uri": "u1"}}, the pair ("graphite", "uri") gives
     * "u1", while ("graphite", "port") and ("service manager api", "uri") both give "".
     */
    private String getCustomizedValueFromInputs(String key1, String key2, Map<String, Map<String,String>> inputParams) {
        String exaValue="";
        Map<String, Map<String,String>> siteInfo = inputParams;
        if (null != siteInfo && siteInfo.size() > 0) {
            Map<String,String> exaInfo = siteInfo.get(key1);
            if (null != exaInfo && exaInfo.size() > 0) {
                if (null != exaInfo.get(key2) && !exaInfo.get(key2).equals("")) {
                    exaValue = exaInfo.get(key2);
                }
            }
        }
        return exaValue;
    }

    public void setMode(OperationMode mode) {
        this.mode = mode;
    }

    public OperationMode getMode() {
        return mode;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public void setSnmpCommunityString(String snmpCommunityString) {
        this.snmpCommunityString = snmpCommunityString;
    }

    public String getSnmpCommunityString() {
        return snmpCommunityString;
    }

    public void setSnmpUsername(String snmpUsername) {
        this.snmpUsername = snmpUsername;
    }

    public String getSnmpUsername() {
        return snmpUsername;
    }

    public void setSnmpAuthPassword(String snmpAuthPassword) {
        this.snmpAuthPassword = snmpAuthPassword;
    }

    public String getSnmpAuthPassword() {
        return snmpAuthPassword;
    }

    public void setSnmpAuthProtocol(String snmpAuthProtocol) {
        this.snmpAuthProtocol = snmpAuthProtocol;
    }

    public String getSnmpAuthProtocol() {
        return snmpAuthProtocol;
    }

    public void setSnmpPrivPassword(String snmpPrivPassword) {
        this.snmpPrivPassword = snmpPrivPassword;
    }

    public String getSnmpPrivPassword() {
        return snmpPrivPassword;
    }

    public void setIsPS3(boolean isPS3) {
        this.isPS3 = isPS3;
    }

    public boolean isIsPS3() {
        return isPS3;
    }

    public void setServiceManagerURL(String serviceManagerURL) {
        this.serviceManagerURL = serviceManagerURL;
    }

    public String getServiceManagerURL() {
        return serviceManagerURL;
    }

    public void setGraphiteSitePrefix(String graphiteSitePrefix) {
        this.graphiteSitePrefix = graphiteSitePrefix;
    }

    public String getGraphiteSitePrefix() {
        return graphiteSitePrefix;
    }

    public void setIsExalogic(boolean isExalogic) {
        this.isExalogic = isExalogic;
    }

    public boolean isIsExalogic() {
        return isExalogic;
    }

    public void setExalogicId(String exalogicId) {
        this.exalogicId = exalogicId;
    }

    public String getExalogicId() {
        return exalogicId;
    }

    public void setAllowStandalone(boolean allowStandalone) {
        this.allowStandalone = allowStandalone;
    }

    public boolean isAllowStandalone() {
        return allowStandalone;
    }


    /**
     * Points the SNMP region at the "NimbulaSnmpCredsMonitoring" credential set of the site target
     * type, which is the same set initializeData reads for the SNMP fields. Replacing the bean
     * through setSnmpCredsBean does not rebind it.
     */
    public void setSnmpCredsRegion() {
        snmpCredsBean.setCredentialDetails(null, "oracle_nimbula_site", "NimbulaSnmpCredsMonitoring", null);
    }

    /**
     * Copies form fields, mode, title and the SNMP fields from a bean the user is returning from.
     * The flags, exalogicId and the failover EMD URL are not copied.
     */
    public void setParams(DiscoveryNimbulalModelBean sb) {
        // sb must not be null, because the first getter call would throw NullPointerException.
        // Besides the fields listed above, emdUrl, returnId, siteTarget and the four EMCredential
        // fields are also not copied.
        siteTargetName = sb.getSiteTargetName();
        exalogicTargetName = sb.getExalogicTargetName();
        endpointURL = sb.getEndpointURL();
        emAgentTargetName = sb.getEmAgentTargetName();
        nimbulaUsername = sb.getNimbulaUsername();
        nimbulaPassword = sb.getNimbulaPassword();
        ovabURL = sb.getOvabURL();
        ovabUsername = sb.getOvabUsername();
        ovabPassword = sb.getOvabPassword();
        graphiteURL = sb.getGraphiteURL();
        graphiteUsername = sb.getGraphiteUsername();
        graphitePassword = sb.getGraphitePassword();
        serviceManagerURL = sb.getServiceManagerURL();
        graphiteSitePrefix = sb.getGraphiteSitePrefix();
        buttonLabel = sb.getButtonLabel();
        failoverAgentTargetName = sb.getFailoverAgentTargetName();
        // Copying mode makes isEditMode on this bean match the source bean, so header text and
        // later edit checks follow the restored state.
        mode = sb.getMode();
        title = sb.getTitle();
        snmpCommunityString = sb.getSnmpCommunityString();
        snmpUsername = sb.getSnmpUsername();
        snmpAuthPassword = sb.getSnmpAuthPassword();
        snmpAuthProtocol = sb.getSnmpAuthProtocol();
        snmpPrivPassword = sb.getSnmpPrivPassword();
    }

    /**
     * Works only in edit mode. Every failure shows the same INTERNAL_ERROR message, logs a severe
     * entry and returns, so any fields filled before the failure keep their new values and the
     * rest keep their old ones.
     */
    public void initializeData() {
        // Runs on every call, before the mode check.
        isPS3 = true;

        if (isEditMode()) {
            setButtonLabel(ViModelnmonitorUiUtil.getLocalizedMsg("NIMBULA_REGISTER_SUBMIT_BUTTON"));
            setTitle(ViModelnmonitorUiUtil.getLocalizedMsg("EDIT_ORACLE_NIMBULA_SITE"));
            // The name is trimmed, so a value of only spaces counts as missing.
            if (siteTargetName == null || siteTargetName.trim().equals("")) {
                ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg",
                                                 "ERROR", "INTERNAL_ERROR");
                logger.severe("SiteTargetName is null or empty");
                return;
            }

            TargetManager targetManager = TargetManager.getInstance();
            TargetInstance tgtInst = null;
            try {
                // Looks the instance up by both name and type. A TargetException and a null result
                // are reported the same way.
                tgtInst = targetManager.getTargetInstance(siteTargetName, "oracle_nimbula_site");
            } catch (TargetException e) {
                ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg",
                                                 "ERROR", "INTERNAL_ERROR");
                logger.severe("Error getting target instance");
                return;
            }

            if (tgtInst == null) {
                ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg",
                                                 "ERROR", "INTERNAL_ERROR");
                logger.severe("Error : TargetInstance returned null");
                return;
            }

            //Populate isExalogic property for the site
            try {
                // If this lookup throws, the method returns before any URL property is read, so
                // the endpoint and credential fields stay as they were.
                isExalogic =
                    SdkViTargetUtil.isManagedByExalogic(EMExecutionContext.getExecutionContext().getConnection(),
                                                        siteTargetName);
            } catch (Exception e) {
                ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg",
                                                 "ERROR", "INTERNAL_ERROR");
                logger.severe("Error checking if site is managed by Exalogic");
                return;

            }

            // Each URL comes from a named property on the target instance rather than from the
            // discovery inputs that regionPreTask uses.
            serviceManagerURL = tgtInst.getProperty("ServiceManagerEndpointUrl");
            endpointURL = tgtInst.getProperty("NimbulaEndpointUrl");
            graphiteURL = tgtInst.getProperty("GraphiteEndpointUrl");
            graphiteSitePrefix = tgtInst.getProperty("GraphiteSitePrefix");
            EMCredential emCredsConfig;
            try {
                Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                EntityManager.instance();
                ManageableEntity siteEntity =
                    new ManageableEntity("oracle_nimbula_site", siteTargetName);
                // Only the first standby agent is used. If the list is null or empty, both
                // failover fields keep their previous values.
                List<ManageableEntity> slaveEntities = EntityManager.getStandbyAgents(conn, siteEntity);

                if (slaveEntities != null && !slaveEntities.isEmpty()) {
                    // The agent URL is stored as failoverEmdUrl and then resolved to the agent's
                    // target name over the same connection.
                    failoverEmdUrl = slaveEntities.get(0).getAgent();
                    failoverAgentTargetName = SdkViTargetUtil.getAgentTargetName(conn, failoverEmdUrl);
                }
                // The primary agent name is resolved from the target's EMD URL; the emdUrl field
                // itself is not set here.
                emAgentTargetName = SdkViTargetUtil.getAgentTargetName(conn, tgtInst.getEmdUrl());
                // Unlike the Graphite and SNMP sets, this credential read has no inner catch, so
                // any EMCredentialException reaches the outer handler. This includes
                // MonitoringCredNotSet, and in that case the Graphite and SNMP sets are not
                // loaded.
                emCredsConfig =
                        SdkViTargetUtil.getMonitoringCredential(conn, siteTargetName, "oracle_nimbula_site",
                                                                "NimbulaCredsMonitoring");
                if(emCredsConfig != null) {
                    nimbulaUsername = SdkViServiceUtil.getAlias(emCredsConfig);
                    nimbulaPassword = SdkViServiceUtil.getPassword(emCredsConfig);
                }
                // Graphite credentials are optional: the MonitoringCredNotSet error code is
                // ignored and the fields stay unchanged, while any other code is rethrown to the
                // outer handler.
                try {
                    emCredsConfig =
                        SdkViTargetUtil.getMonitoringCredential(conn, siteTargetName,
                                                                "oracle_nimbula_site",
                                                                "GraphiteCredsMonitoring");
                    if(emCredsConfig != null) {
                        graphiteUsername = SdkViServiceUtil.getAlias(emCredsConfig);
                        graphitePassword = SdkViServiceUtil.getPassword(emCredsConfig);
                    }
                } catch (EMCredentialException e) {
                    //ignore if not set.
                    if (!e.getErrorCode().equals(EMCredentialException.ErrorCode.MonitoringCredNotSet))
                        throw e;
                }

                try {
                    emCredsConfig =
                        SdkViTargetUtil.getMonitoringCredential(conn, siteTargetName,
                                                                "oracle_nimbula_site",
                                                                "NimbulaSnmpCredsMonitoring");
                    if(emCredsConfig != null) {
                        List<String> attrNames = emCredsConfig.getAttributeNames();
                        if(attrNames != null) {
                            // More than one attribute name means an SNMPv3 set, and username, auth
                            // password, protocol and privacy password are read from it. One
                            // attribute (or none) is read as a community string. For example, a
                            // set holding only a community attribute has size 1 and takes the else
                            // branch.
                            if (attrNames.size() > 1) {
                                snmpUsername = SdkViServiceUtil.getSNMPV3AuthUsername(emCredsConfig);
                                snmpAuthPassword = SdkViServiceUtil.getSNMPV3AuthPassword(emCredsConfig);
                                snmpAuthProtocol = SdkViServiceUtil.getSNMPV3AuthProtocol(emCredsConfig);
                                snmpPrivPassword = SdkViServiceUtil.getSNMPV3AuthPrivPassword(emCredsConfig);
                            } else {
                                snmpCommunityString = SdkViServiceUtil.getCommunityString(emCredsConfig);
                            }
                        }
                    }
                } catch (EMCredentialException e) {
                    //ignore if not set.
                    if (!e.getErrorCode().equals(EMCredentialException.ErrorCode.MonitoringCredNotSet))
                        throw e;
                }
                if (!isIsPS3()) {
                    ovabURL = tgtInst.getProperty("OvabdEndpointUrl");
                    // OVAB Credential
                    emCredsConfig =
                        SdkViTargetUtil.getMonitoringCredential(conn, siteTargetName,
                                                                "oracle_nimbula_site",
                                                                "OVABDCredsMonitoring");
                    if(emCredsConfig != null) {
                        ovabUsername = SdkViServiceUtil.getAlias(emCredsConfig);
                        ovabPassword = SdkViServiceUtil.getPassword(emCredsConfig);
                    }
                }
            } catch (SQLException e) {
                // Raised by getConnection or by the target and credential queries. It aborts
                // loading after any fields already assigned.
                ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg",
                                                 "ERROR", "INTERNAL_ERROR");
                logger.severe("Error getting connection : " + e.getMessage());
                return;
            } catch (EMCredentialException e) {
                ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg",
                                                 "ERROR", "INTERNAL_ERROR");
                logger.severe("Unable to get credentials : " + e.getMessage());
                return;
            } catch (InvalidEntityException e) {
                ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.sdkImpl.vi.regions.ui.ViModelnmonitorUiMsg",
                                                 "ERROR", "INTERNAL_ERROR");
                logger.severe("Unable to fetch failover agents :" + e.getMessage());
            }
        }
    }

    /**
     * True only when the SNMPv3 username, auth password and privacy password are all non-null and
     * non-blank after trimming. The auth protocol and community string are not checked. For
     * example, username "u", auth "a" and privacy " " gives false.
     */
    public boolean isSnmpCredsSet() {
        if (null != getSnmpUsername() && !getSnmpUsername().trim().equals("") && null != getSnmpAuthPassword() &&
            !getSnmpAuthPassword().trim().equals("") && null != getSnmpPrivPassword() &&
            !getSnmpPrivPassword().trim().equals(""))
            return true;
        return false;
    }

    /**
     * Depends only on mode, not on the title field, so on the register path the header stays
     * "REGISTER_SITE_TITLE" while title holds a different message.
     */
    public String getFunctionHeaderText() {
        String headerText = null;
        if (!isEditMode()) {
            headerText = ViModelnmonitorUiUtil.getLocalizedMsg("REGISTER_SITE_TITLE");
        } else {
            headerText = ViModelnmonitorUiUtil.getLocalizedMsg("EDIT_ORACLE_NIMBULA_SITE");
        }
        return headerText;
    }

    public void setSiteTargetName(String siteTargetName) {
        this.siteTargetName = siteTargetName;
    }

    public String getSiteTargetName() {
        return siteTargetName;
    }

    public void setEndpointURL(String endpointURL) {
        this.endpointURL = endpointURL;
    }

    public String getEndpointURL() {
        return endpointURL;
    }

    public void setEmAgentTargetName(String emAgentTargetName) {
        this.emAgentTargetName = emAgentTargetName;
    }

    public String getEmAgentTargetName() {
        return emAgentTargetName;
    }

    public void setEmdUrl(String emdUrl) {
        this.emdUrl = emdUrl;
    }

    public String getEmdUrl() {
        return emdUrl;
    }

    public void setNimbulaUsername(String nimbulaUsername) {
        this.nimbulaUsername = nimbulaUsername;
    }

    public String getNimbulaUsername() {
        return nimbulaUsername;
    }

    public void setNimbulaPassword(String nimbulaPassword) {
        this.nimbulaPassword = nimbulaPassword;
    }

    public String getNimbulaPassword() {
        return nimbulaPassword;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSiteTarget(DiscoveryNimbulaNYM siteTarget) {
        this.siteTarget = siteTarget;
    }

    public DiscoveryNimbulaNYM getSiteTarget() {
        return siteTarget;
    }

    public void setSnmpCredsBean(EMMonitoringCredsRegionBean snmpCredsBean) {
        this.snmpCredsBean = snmpCredsBean;
    }

    public EMMonitoringCredsRegionBean getSnmpCredsBean() {
        return snmpCredsBean;
    }

    public void setFailoverAgentTargetName(String failoverAgentTargetName) {
        this.failoverAgentTargetName = failoverAgentTargetName;
    }

    public String getFailoverAgentTargetName() {
        return failoverAgentTargetName;
    }

    public void setOvabURL(String ovabURL) {
        this.ovabURL = ovabURL;
    }

    public String getOvabURL() {
        return ovabURL;
    }

    public void setOvabUsername(String ovabUsername) {
        this.ovabUsername = ovabUsername;
    }

    public String getOvabUsername() {
        return ovabUsername;
    }

    public void setOvabPassword(String ovabPassword) {
        this.ovabPassword = ovabPassword;
    }

    public String getOvabPassword() {
        return ovabPassword;
    }

    public void setGraphiteURL(String graphiteURL) {
        this.graphiteURL = graphiteURL;
    }

    public String getGraphiteURL() {
        return graphiteURL;
    }

    public void setGraphiteUsername(String graphiteUsername) {
        this.graphiteUsername = graphiteUsername;
    }

    public String getGraphiteUsername() {
        return graphiteUsername;
    }

    public void setGraphitePassword(String graphitePassword) {
        this.graphitePassword = graphitePassword;
    }

    public String getGraphitePassword() {
        return graphitePassword;
    }


    public void setOvabCredential(EMCredential ovabCredential) {
        this.ovabCredential = ovabCredential;
    }

    public EMCredential getOvabCredential() {
        return ovabCredential;
    }

    public void setMonCredential(EMCredential monCredential) {
        this.monCredential = monCredential;
    }

    public EMCredential getMonCredential() {
        return monCredential;
    }

    public void setGraphiteCredential(EMCredential graphiteCredential) {
        this.graphiteCredential = graphiteCredential;
    }

    public EMCredential getGraphiteCredential() {
        return graphiteCredential;
    }

    public void setSnmpCredential(EMCredential snmpCredential) {
        this.snmpCredential = snmpCredential;
    }

    public EMCredential getSnmpCredential() {
        return snmpCredential;
    }

    public void setFailoverEmdUrl(String failoverEmdUrl) {
        this.failoverEmdUrl = failoverEmdUrl;
    }

    public String getFailoverEmdUrl() {
        return failoverEmdUrl;
    }

    public void setExalogicTargetName(String exalogicTargetName) {
        this.exalogicTargetName = exalogicTargetName;
    }

    public String getExalogicTargetName() {
        return exalogicTargetName;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * This is based on mode alone, so only the edit-request constructor path, a restore through
     * setParams, or setMode can make it true.
     */
    public boolean isEditMode() {
        return mode == OperationMode.EDIT_MODE;
    }
}
