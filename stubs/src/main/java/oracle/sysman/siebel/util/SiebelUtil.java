// Stand-in for a class of the project's own console part 191 that is not in this source tree: it holds only the members this code uses. The members whose queries 191's SiebelHomeSqls holds (getSSGenralInfo, getSiebSvrGateHost, getSiebSvrGateCreds, getSiebelServerChartValues, getAvgSiebelServerChartValues, getSiebelVersion and the workflow members getWorkflowInfo, getWorkflowCompGroups, getWorkflowMetricData, getFailedInstances, totalFailedInstCount, getWorkflowChartData, getWorkflowPolicyChartData, getWFRemoteOperParams) hand on to 191's SiebelHomeQueries, and those whose queries 191's EntHomeSqls holds (the enterprise home's getEnterpriseComponents, getHostsInfo, getEndUserServices, getDependentServices, getGatewayInfo, getWorkflowForEnt and getWorkflowCompGroupForEnt) to 191's EntHomeQueries, which run them on the caller's or the request's repository connection; getConnection(request) takes the request's connection from the platform's connection service as SiebelHomeQueries.query does, setCachedData/getCachedData keep objects in the request's session, getGuid makes a new unique key, getFormattedTimeString rewrites a time from one pattern to another and time zone, getPropArray hands on to 191's DBUtils, getPathSeparator to 008's BaseUtil.getFileSeparator, getEMDUrl to 191's SaveTargets.getServerProps, getOracleHome to 104's ProvCommonGetAgentLocDAO, deleteSiebelEntTgts hands on to 191's DiscoveryUtils, getProperty answers the target's property through 191's DiscoveryUtils.getTargetProperties, createSvrMgrCreds and createDBStoreCreds answer the credential's user and password attributes (SIEBEL_USER and SIEBEL_PASSWORD as 191's SaveTargets names them; SIEBEL_DBSTORE_USER and SIEBEL_DBSTORE_PASSWORD as 191's TDProcConfig names the store's), getSvrMgrCreds answers SIEBEL_USER and SIEBEL_PASSWORD of the server's SvrMgrCredsSet monitoring credential (as 191's SaveTargets.getMonitoringCredentials reads them; empty where none is set), isExistingTarget (and isExist, for a siebel_enterprise) to 191's ServiceManager.isExistingTarget and hasOperPriv to the platform's PrivilegesUtil; the rest does no real work.
package oracle.sysman.siebel.util;

public class SiebelUtil {
    public SiebelUtil() {}
    public static java.util.HashMap checkAgentStatus(java.util.List l_hostList, oracle.jdbc.OracleConnection m_connection, java.util.ResourceBundle m_rBundle) { return new java.util.HashMap<>(); }
    public static boolean checkTargetPrivilege(javax.servlet.http.HttpServletRequest request, java.lang.String target, java.lang.String type, char a3, boolean a4, java.util.ArrayList privErrorList) { return false; }
    public static void createAvailReport(oracle.jdbc.OracleConnection m_connection, java.lang.String l_siebelEnt, int l_publicReport) {}
    public static oracle.cabo.ui.data.DictionaryData createBeaconTable(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.util.HashMap a1, int valueInt) { return new oracle.cabo.ui.data.DictionaryData(); }
    /** The database store credential's attributes, SIEBEL_DBSTORE_USER and SIEBEL_DBSTORE_PASSWORD (the names 191's TDProcConfig gives the store's properties). */
    public static java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute> createDBStoreCreds(java.lang.String username, java.lang.String password) { return java.util.Arrays.asList(oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredentialAttribute("SIEBEL_DBSTORE_USER", username), oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredentialAttribute("SIEBEL_DBSTORE_PASSWORD", password)); }
    public static oracle.cabo.ui.data.DictionaryData createDependentTargetsTable(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.util.HashMap a1, int valueInt) { return new oracle.cabo.ui.data.DictionaryData(); }
    public static java.lang.Object createMessage(java.lang.String a0, java.lang.String a1) { return null; }
    public static java.util.HashMap createSummaryTable(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.util.HashMap messages) { return new java.util.HashMap<>(); }
    /** The server manager credential's attributes, SIEBEL_USER and SIEBEL_PASSWORD, as 191's SaveTargets makes them. */
    public static java.lang.Object createSvrMgrCreds(java.lang.String username, java.lang.String password) { return java.util.Arrays.asList(oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredentialAttribute("SIEBEL_USER", username), oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredentialAttribute("SIEBEL_PASSWORD", password)); }
    public static oracle.cabo.ui.data.DictionaryData createWebServersTable(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.util.HashMap a1, int valueInt) { return new oracle.cabo.ui.data.DictionaryData(); }
    public static void deleteSiebel(oracle.jdbc.OracleConnection m_connection, java.lang.String p_enterprise, java.lang.String a2) {}
    /** As 191's DiscoveryUtils.deleteSiebelEntTgts. */
    public static void deleteSiebelEntTgts(oracle.jdbc.OracleConnection connection, java.util.ArrayList delTargetList) throws java.lang.Exception { oracle.sysman.siebel.discovery.utils.DiscoveryUtils.deleteSiebelEntTgts(connection, delTargetList); }
    public static int executeRemoteCommand(java.lang.String a0, java.lang.String[] args, java.lang.String emdUrl, java.lang.String targetType, java.lang.String targetName, java.lang.String userName, java.lang.String password, java.lang.String input, java.lang.String[] output) { return 0; }
    public static java.util.Map filterQueryParams(java.util.Map props, java.lang.Object a1) { return new java.util.HashMap<>(); }
    public static java.lang.String getAddURL(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String a1, java.util.HashMap queryMap) { return null; }
    public static java.util.ArrayList getAllEntComponents(javax.servlet.http.HttpServletRequest request, java.lang.String targetName, java.lang.String targetType) { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.String, java.lang.Object> getAllEntInfo() { return new java.util.HashMap<>(); }
    public static java.util.HashMap getAllTargetDetsForTargetTypes(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.svlt.PageInfo pageInfo) throws java.sql.SQLException { return new java.util.HashMap<>(); }
    public static java.util.Vector getAvgSiebelServerChartValues(javax.servlet.http.HttpServletRequest request, java.lang.String targetName, java.lang.String metric, java.lang.String column) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getAvgSiebelServerChartValues(request, targetName, metric, column); }
    /** What setCachedData keeps under the key in the request's session. */
    public static java.lang.Object getCachedData(javax.servlet.http.HttpServletRequest request, java.lang.String ssnKey) { return request.getSession().getAttribute(ssnKey); }
    public static java.util.ArrayList getCompGroupList(javax.servlet.http.HttpServletRequest request, java.util.ArrayList serverList, java.lang.String a2) { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList getComponentInfo(javax.servlet.http.HttpServletRequest request, java.lang.String target, java.lang.String type) { return new java.util.ArrayList<>(); }
    /** The request's repository connection from the platform's connection service, as 191's SiebelHomeQueries.query takes it. */
    public static oracle.jdbc.OracleConnection getConnection(javax.servlet.http.HttpServletRequest request) throws java.sql.SQLException {
        oracle.sysman.emSDK.svc.conn.ConnectionService connSrv = (oracle.sysman.emSDK.svc.conn.ConnectionService) oracle.sysman.emSDK.svc.ServiceUtil.getService(request.getSession().getServletContext(), oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());
        return (oracle.jdbc.OracleConnection) connSrv.getConnection(request);
    }
    public static java.lang.String getContextPath(javax.servlet.http.HttpServletRequest request, java.lang.String returnUrl) { return null; }
    public static java.util.HashMap getDBStoreConnectDetails(oracle.jdbc.OracleConnection conn, java.lang.String a1) { return new java.util.HashMap<>(); }
    public static java.lang.String getDeleteURL(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String type, java.util.HashMap queryMap) { return null; }
    public static java.util.ArrayList getDependentServices(javax.servlet.http.HttpServletRequest request, java.lang.String target, java.lang.String type) { return oracle.sysman.siebel.enthome.EntHomeQueries.getDependentServices(request, target, type); }
    /** The agent URL of the target of that name and type, as 191's SaveTargets.getServerProps reads it (null for none). */
    public static java.lang.String getEMDUrl(oracle.jdbc.OracleConnection m_connection, java.lang.String l_gatewayHost, java.lang.String targetType) { return oracle.sysman.siebel.util.SaveTargets.getServerProps(l_gatewayHost, targetType, m_connection)[1]; }
    public static java.util.ArrayList getEndUserServices(javax.servlet.http.HttpServletRequest request, java.lang.String target, java.lang.String type) { return oracle.sysman.siebel.enthome.EntHomeQueries.getEndUserServices(request, target, type); }
    public static java.util.Map<java.lang.String, java.lang.Object> getEntServerInfo(java.lang.String target, java.lang.String type) { return new java.util.HashMap<>(); }
    public static java.util.ArrayList getEnterpriseComponents(javax.servlet.http.HttpServletRequest request, java.lang.String target, java.lang.String type) { return oracle.sysman.siebel.enthome.EntHomeQueries.getEnterpriseComponents(request, target, type); }
    public static java.util.Map getFailedInstances(javax.servlet.http.HttpServletRequest request, java.lang.String targetName, java.lang.String targetType, java.lang.String metric, java.lang.String column) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getFailedInstances(request, targetName, targetType, metric, column); }
    /** The time given, read in the input pattern and locale given, written in the output pattern in the time zone given (where one is given); null where it does not read, as 191's DiagCreateRepPageHandler formats a time without a zone. */
    public static java.lang.String getFormattedTimeString(java.util.Locale locale, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) {
        java.text.SimpleDateFormat output = new java.text.SimpleDateFormat(a3);
        if (a4 != null) output.setTimeZone(java.util.TimeZone.getTimeZone(a4));
        try { return output.format(new java.text.SimpleDateFormat(a2, locale).parse(a1)); } catch (java.text.ParseException e) { return null; }
    }
    public static oracle.cabo.ui.data.DictionaryData getGatewayInfo(javax.servlet.http.HttpServletRequest request, java.lang.String target) { return oracle.sysman.siebel.enthome.EntHomeQueries.getGatewayInfo(request, target); }
    /** A new unique key (32 hex digits). */
    public static java.lang.String getGuid() { return java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase(); }
    public static java.lang.Object getHelpLink(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) { return null; }
    public static java.lang.String getHomePageURL(javax.servlet.http.HttpServletRequest request, java.lang.String targetName, java.lang.String targetType) { return null; }
    public static java.util.HashMap getHostCreds(java.lang.String p_webserverHost) { return new java.util.HashMap<>(); }
    public static java.util.HashMap getHostCredsMap(java.lang.String serverName, java.lang.String a1) { return new java.util.HashMap<>(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getHostCredsRef(java.lang.String l_agentHost, java.lang.String a1) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static oracle.sysman.emSDK.core.util.table.GenDataObjectList getHostsInfo(javax.servlet.http.HttpServletRequest request, java.lang.String target, java.lang.String type) { return oracle.sysman.siebel.enthome.EntHomeQueries.getHostsInfo(request, target, type); }
    public static java.lang.Object getImage(java.lang.String a0) { return null; }
    public static java.util.HashMap getInfoFrmComponent(oracle.jdbc.OracleConnection s_conn, java.lang.String s_siebelEnt, java.lang.String l_compName, java.lang.String a3) { return new java.util.HashMap<>(); }
    public static java.lang.Object getLegendLink(javax.servlet.http.HttpServletRequest request) { return null; }
    public static java.lang.String getMetricPageURL(javax.servlet.http.HttpServletRequest request, java.lang.String serverName, java.lang.String a2, java.lang.String a3, java.lang.String a4) { return null; }
    public static java.lang.String getModifyURL(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String type, java.util.HashMap queryMap) { return null; }
    public static java.lang.String getOMSVersion() throws java.lang.IllegalAccessException { return null; }
    /** The home of the agent on the host, as 104's ProvCommonGetAgentLocDAO maps hosts to their agents' homes (null for none). */
    public static java.lang.String getOracleHome(oracle.jdbc.OracleConnection m_connection, java.lang.String p_webserverHost) {
        try { return oracle.sysman.pp.common.rac.dao.ProvCommonGetAgentLocDAO.getInstance().getMonitoringAgentHomeLocations(m_connection).get(p_webserverHost); } catch (java.sql.SQLException e) { throw new java.lang.IllegalStateException(e); }
    }
    public static java.lang.Object getPageHeader(javax.servlet.http.HttpServletRequest request) { return null; }
    public static java.lang.String getPageUrl(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String returnPage, java.util.Map props, java.util.HashMap queryMap) { return null; }
    /** The directory separator of the path ("/" for a Unix path, else "\\"), as 008's BaseUtil.getFileSeparator tells it. */
    public static java.lang.String getPathSeparator(java.lang.String oraclehome) { return oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil.getFileSeparator(oraclehome); }
    public static java.lang.String getPluginRoot(oracle.jdbc.OracleConnection p_conn) { return null; }
    public static oracle.sql.ARRAY getPropArray(java.lang.String arrayType, java.lang.String structType, java.util.ArrayList reportPropList, oracle.jdbc.OracleConnection privateConnection) throws java.sql.SQLException { return oracle.sysman.siebel.util.DBUtils.getPropArray(arrayType, structType, reportPropList, privateConnection); }
    /** The target's property of that name, as 191's DiscoveryUtils.getTargetProperties reads the enterprise's properties (null where the target has none). */
    public static java.lang.String getProperty(oracle.jdbc.OracleConnection m_connection, java.lang.String l_siebelEnt, java.lang.String targetType, java.lang.String a3) {
        for (java.util.HashMap<java.lang.String, java.lang.String> prop : oracle.sysman.siebel.discovery.utils.DiscoveryUtils.getTargetProperties(l_siebelEnt, targetType, m_connection)) { if (prop.containsKey(a3)) return prop.get(a3); }
        return null;
    }
    public static oracle.cabo.ui.data.DictionaryData getSSGenralInfo(javax.servlet.http.HttpServletRequest request, java.lang.String target, java.lang.String type) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getSSGenralInfo(request, target, type); }
    public static java.util.HashMap getSarmData(javax.servlet.http.HttpServletRequest request, java.lang.String parentName, java.lang.String parentType) { return new java.util.HashMap<>(); }
    public static java.lang.String[] getSelectedHiddenKey(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return new java.lang.String[0]; }
    public static java.util.List<java.lang.String> getServerList(java.lang.String enterpriseName, java.lang.String enterpriseType) { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList getServiceViewInfo(javax.servlet.http.HttpServletRequest request) { return new java.util.ArrayList<>(); }
    public static java.util.HashMap getSiebSvrGateCreds(oracle.jdbc.OracleConnection conn, java.lang.String serverName, java.lang.String type) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getSiebSvrGateCreds(conn, serverName, type); }
    public static java.util.HashMap getSiebSvrGateHost(oracle.jdbc.OracleConnection connection, java.lang.String target, java.lang.String type) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getSiebSvrGateHost(connection, target, type); }
    public static java.util.HashMap getSiebelDBStoreCreds(java.lang.String a0) { return new java.util.HashMap<>(); }
    public static java.util.ArrayList getSiebelEnterprises(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return new java.util.ArrayList<>(); }
    public static java.util.Vector getSiebelServerChartValues(javax.servlet.http.HttpServletRequest request, java.lang.String targetName, java.lang.String targetType, java.lang.String metric, java.lang.String avgString) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getSiebelServerChartValues(request, targetName, targetType, metric, avgString); }
    public static oracle.sysman.emSDK.core.util.table.GenDataObjectList getSiebelServerComponentList(javax.servlet.http.HttpServletRequest request, java.lang.String server, java.lang.String type, java.lang.String key) { return new oracle.sysman.emSDK.core.util.table.GenDataObjectList(); }
    public static oracle.sysman.emSDK.core.util.table.GenDataObjectList getSiebelServerComponents(javax.servlet.http.HttpServletRequest request, java.lang.String target, java.lang.String type, java.lang.String key) { return new oracle.sysman.emSDK.core.util.table.GenDataObjectList(); }
    public static java.util.List<java.util.Map<java.lang.String, java.lang.Object>> getSiebelServerFSUsage(javax.servlet.http.HttpServletRequest request, java.lang.String target, java.lang.String type) { return new java.util.ArrayList<>(); }
    public static java.lang.String getSiebelVersion(javax.servlet.http.HttpServletRequest request, java.lang.String target, java.lang.String type) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getSiebelVersion(request, target, type); }
    /** SIEBEL_USER and SIEBEL_PASSWORD of the target's SvrMgrCredsSet monitoring credential, as 191's SaveTargets.getMonitoringCredentials reads them (each left out where it is not set). */
    public static java.util.HashMap getSvrMgrCreds(java.lang.String p_targetName, java.lang.String p_targetType) {
        oracle.sysman.emSDK.core.sec.credstore.EMCredential cred = oracle.sysman.emSDK.sec.authz.EMSecurityContext.getCredentialService().getMonitoringCredential(oracle.sysman.emSDK.sec.authz.EMSecurityContext.getConnection(false), p_targetName, p_targetType, "SvrMgrCredsSet");
        java.util.HashMap<java.lang.String, java.lang.String> creds = new java.util.HashMap<>();
        for (java.lang.String name : new java.lang.String[] {"SIEBEL_USER", "SIEBEL_PASSWORD"}) if (cred.getAttributeValue(name).length > 0) creds.put(name, new java.lang.String(cred.getAttributeValue(name)));
        return creds;
    }
    public static java.lang.String getSystemPageUrl(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String a1, java.io.Serializable a2) { return null; }
    public static java.lang.String getSystemPageUrl(javax.servlet.http.HttpServletRequest request, java.lang.String target, java.lang.String type, java.lang.String a3, java.lang.String a4) { return null; }
    public static java.lang.String getTabPageUrl(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.String getTargetVersion(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String beaconName, java.lang.String a2) { return null; }
    public static java.util.HashMap getTestCred(javax.servlet.http.HttpServletRequest request, java.lang.String a1) { return new java.util.HashMap<>(); }
    public static java.lang.String getUixPageUrl(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String a1, java.util.Hashtable tmpProps, java.lang.Object a3) { return null; }
    public static java.util.HashMap getWFRemoteOperParams(oracle.jdbc.OracleConnection conn, java.lang.String workFlowComponent) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getWFRemoteOperParams(conn, workFlowComponent); }
    public static java.util.ArrayList getWfComponentInfo(javax.servlet.http.HttpServletRequest request, java.lang.String entTarget, java.lang.String entType, java.lang.String target, java.lang.String type) { return new java.util.ArrayList<>(); }
    public static java.util.Vector getWorkflowChartData(javax.servlet.http.HttpServletRequest request, java.lang.String targetName, java.lang.String targetType, java.util.HashMap metricMap) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getWorkflowChartData(request, targetName, targetType, metricMap); }
    public static java.util.ArrayList getWorkflowCompGroupForEnt(oracle.jdbc.OracleConnection m_connection, java.lang.String m_siebelEnt, java.lang.String type) { return oracle.sysman.siebel.enthome.EntHomeQueries.getWorkflowCompGroupForEnt(m_connection, m_siebelEnt, type); }
    public static java.util.ArrayList getWorkflowCompGroups(javax.servlet.http.HttpServletRequest request, java.lang.String targetName, java.lang.String targetType) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getWorkflowCompGroups(request, targetName, targetType); }
    public static oracle.cabo.ui.data.DictionaryData getWorkflowForEnt(javax.servlet.http.HttpServletRequest request, java.lang.String target) { return oracle.sysman.siebel.enthome.EntHomeQueries.getWorkflowForEnt(request, target); }
    public static oracle.cabo.ui.data.DictionaryData getWorkflowInfo(javax.servlet.http.HttpServletRequest request, java.lang.String targetName, java.lang.String targetType) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getWorkflowInfo(request, targetName, targetType); }
    public static java.lang.String getWorkflowMetricData(javax.servlet.http.HttpServletRequest request, java.lang.String targetName, java.lang.String targetType, java.lang.String metric, java.lang.String column) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getWorkflowMetricData(request, targetName, targetType, metric, column); }
    public static java.util.Vector getWorkflowPolicyChartData(javax.servlet.http.HttpServletRequest request, java.lang.String targetName, java.lang.String targetType, java.util.HashMap metricMap) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getWorkflowPolicyChartData(request, targetName, targetType, metricMap); }
    /** The operator privilege on the target, as the platform's PrivilegesUtil checks it. */
    public static boolean hasOperPriv(java.lang.String target, java.lang.String type) { return oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil.checkPrivilegeOnTarget(null, target, type, "OPERATOR_TARGET"); }
    /** Whether the repository holds a Siebel enterprise of that name, as isExistingTarget counts it. */
    public static boolean isExist(java.lang.String componentName, oracle.jdbc.OracleConnection connection) throws java.sql.SQLException {
        try { return isExistingTarget(connection, null, componentName, "siebel_enterprise"); } catch (org.xml.sax.SAXException e) { throw new java.lang.IllegalStateException(e); }
    }
    public static boolean isExistingService(javax.servlet.http.HttpServletRequest request) throws java.sql.SQLException { return false; }
    /** Hands on to 191's ServiceManager.isExistingTarget (its IS_EXISTING_TARGET count of targets of that type named like the component; private there, so reached by reflection), its SQLException handed on unchanged. */
    public static boolean isExistingTarget(oracle.jdbc.OracleConnection s_conn, java.lang.String s_siebelEnt, java.lang.String l_componentName, java.lang.String targetType) throws org.xml.sax.SAXException {
        try {
            java.lang.reflect.Method count = oracle.sysman.siebel.discovery.service.ServiceManager.class.getDeclaredMethod("isExistingTarget", oracle.jdbc.OracleConnection.class, java.lang.String.class, java.lang.String.class);
            count.setAccessible(true);
            return (java.lang.Boolean) count.invoke(null, s_conn, l_componentName, targetType);
        } catch (java.lang.reflect.InvocationTargetException e) {
            SiebelUtil.<java.lang.RuntimeException>handOn((java.lang.Exception) e.getCause());
            return false;
        } catch (java.lang.ReflectiveOperationException e) {
            throw new java.lang.IllegalStateException(e);
        }
    }
    @SuppressWarnings("unchecked")
    private static <E extends java.lang.Exception> void handOn(java.lang.Exception e) throws E { throw (E) e; }
    public static boolean isHostCredsValid(java.lang.String serverName, java.lang.String a1) { return false; }
    public static void preferredCredHelper(java.sql.Connection m_conn, oracle.sysman.emSDK.core.sec.credstore.EMCredentialService m_emcs, java.lang.String m_targetOwner, java.lang.String m_targetName, java.lang.String m_targetType, java.lang.String a5) {}
    public static void printStackTrace(java.lang.Exception ex) {}
    public static void resetCacheData(javax.servlet.http.HttpServletRequest request, java.lang.String a1) {}
    /** Keeps the object under the key in the request's session. */
    public static void setCachedData(javax.servlet.http.HttpServletRequest request, java.lang.String ssnKey, java.lang.Object tdBean) { request.getSession().setAttribute(ssnKey, tdBean); }
    public static void setSvrBarData(javax.servlet.http.HttpServletRequest request, oracle.cabo.ui.data.DictionaryData serverData, java.lang.Object a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) {}
    public static void setSvrFSBarData(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2, oracle.cabo.ui.data.DictionaryData serverData) {}
    public static java.lang.String totalFailedInstCount(javax.servlet.http.HttpServletRequest request, java.lang.String targetName, java.lang.String targetType, java.lang.String metric, java.lang.String column) { return oracle.sysman.siebel.siebelhome.SiebelHomeQueries.totalFailedInstCount(request, targetName, targetType, metric, column); }
    public static void updateTargetProperty(oracle.jdbc.OracleConnection m_connection, java.lang.String a1, java.lang.String m_siebelEnt, java.lang.String a3, java.lang.String a4) {}
}
