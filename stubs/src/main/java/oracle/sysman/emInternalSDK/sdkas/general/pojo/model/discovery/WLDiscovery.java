// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work; a discovery made from the admin server's host, port, credentials, farm prefix and agent URL keeps them, in its fields and in its own discovery input, with the repository connection; it has its own provider of discovery plug-ins; isAdminServer answers as WLDiscUtil.isAdminServerTarget, and it takes no server for down.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class WLDiscovery {
    private oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.AdminGrpPropsBean adminGrpPropsBean;
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.M_FMWDiscPInfoProvider m_FMWDiscPInfoProvider = new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.M_FMWDiscPInfoProvider();
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.M_FMWDiscTMBDataProviderAg m_FMWDiscTMBDataProviderAg;
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.M_FMWHostManager m_FMWHostManager;
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.M_adminNode m_adminNode;
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase m_discoInput;
    public oracle.sysman.emSDK.emd.dtd.TargetInstance m_domainInstance;
    public java.lang.String m_emdURLDisco;
    public java.lang.String m_farmPrefix;
    public java.lang.String m_password;
    public java.sql.Connection m_repositoryConnection;
    public boolean m_shallLogIncidentForDiscFail;
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.M_targetNodesMap m_targetNodesMap;
    public java.util.Vector<oracle.sysman.emSDK.emd.dtd.TargetInstance> m_targetsList;
    public java.lang.String m_username;
    public WLDiscovery() {}
    public WLDiscovery(java.lang.String pMWRootTargetName, java.lang.String pMWRootTargetType, oracle.jdbc.OracleConnection repositoryConnection) { this.m_repositoryConnection = repositoryConnection; }
    public WLDiscovery(java.lang.String hostname, java.lang.String port, java.lang.String username, java.lang.String password, java.lang.String farmPrefix, java.lang.String emdURLDisco, oracle.jdbc.OracleConnection m_repCon) {
        this.m_username = username; this.m_password = password; this.m_farmPrefix = farmPrefix; this.m_emdURLDisco = emdURLDisco; this.m_repositoryConnection = m_repCon;
        this.m_discoInput = new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase();
        m_discoInput.setHostname(hostname); m_discoInput.setPort(port); m_discoInput.setUsername(username); m_discoInput.setPassword(password); m_discoInput.setFarmPrefix(farmPrefix); m_discoInput.setEmdURLDisco(emdURLDisco);
    }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc> discoverAndSaveTargets() { return new java.util.ArrayList<>(); }
    public void discoverTargets() {}
    public void filterTargetsByDisabledTargetTypes(java.sql.Connection pCon) {}
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.AdminGrpPropsBean getAdminGrpPropsBean() { return adminGrpPropsBean; }
    public java.lang.String getAgentTargetName(java.lang.String m_emdURLDisco, java.sql.Connection m_repositoryConnection, java.util.Map<java.lang.String, java.lang.String> lcahe) { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc> getAllTargets() { return new java.util.ArrayList<>(); }
    public java.util.Vector getDiscoveredTargets() { return new java.util.Vector<>(); }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase getDiscoveryInput() { return m_discoInput; }
    public java.util.Map<java.lang.String, java.net.InetAddress> getMissingHosts() { return new java.util.HashMap<>(); }
    public java.lang.String getRBMessage(java.util.ResourceBundle m_bundle, java.lang.String a1, java.lang.String[] lArgs, boolean[] lShallTrArray) { return null; }
    public java.util.Map getTargetTypeTreeForSelectDisc(java.sql.Connection pCon) { return new java.util.HashMap<>(); }
    public java.util.Map getTargetTypesInTreeForSelectDisc(java.sql.Connection pCon) { return new java.util.HashMap<>(); }
    public int getTargetsCountAssignedLocalAgent() { return 0; }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.TargetNodeDisc> getTargetsTree(java.sql.Connection pCon) throws java.lang.Exception { return new java.util.ArrayList<>(); }
    public boolean isAdminServer(oracle.sysman.emSDK.emd.dtd.TargetInstance lInst) { return oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.weblogic.WLDiscUtil.isAdminServerTarget(lInst); }
    public boolean isServerDown(oracle.sysman.emSDK.emd.dtd.TargetInstance lInst) { return false; }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc> saveTargets() { return new java.util.ArrayList<>(); }
    public void setAdminGrpPropsBean(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.AdminGrpPropsBean m_AdminGrpPropsBean) { this.adminGrpPropsBean = m_AdminGrpPropsBean; }
    public void setDiscoverAppVersions(java.lang.Object a0) {}
    public void setDiscoverDownServers(java.lang.Object a0) {}
    public void setDiscoveryPurpose(int a0) {}
    public void setFMWSrvcForDisc(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.FMWSrvcForDisc m_FMWSrvcForDisc) {}
    public void setJMXProtocol(java.lang.Object a0, java.lang.Object a1) {}
    public void setJMXServiceURL(java.lang.Object a0) {}
    public void setLocale(java.util.Locale m_locale) {}
    public void setSystemParam(java.lang.Object a0) {}
}
