// Stand-in for a class of the project's own package xa.common (parts 294-296) that is not in this source tree: it holds only the members this code uses; testDbmcliCredOnComputeNode hands the credential test to the tree's AgentCommand, testCredOnCell to TestDiscoveryTargetCreds.testCredsOnTarget, isTargetExists hands on to 297's TargetUtil, getAgentUrl reads the target's agent URLs, getAgentVersion an agent's version and getAgentPluginVersion and getOmsPluginVersion the version of a plug-in deployed on an agent or this OMS from the repository, getTargetStatus hands on to 288's VtPcaEntityManagerUtil, getCellProperty answers a property of the cell's oracle_exadata target instance (TargetManager), getCellMembers hands on to 304's UpdateStorageMonitoringCredsHelper.getCellMembers and getDBMMembers answers those cells of a DB machine, getTargetVersionFromRepos reads the target's Version property (TargetUtils), getTargetMonitoringAgents answers the URLs of the agents monitoring a target as 308's EMTarget loads them, getConnection answers the security context's repository connection, getEmdHostName, getEmdPort, getEmdTargetName and verifyAgentEmdUrl read and check an agent URL, isValidMgmtIpAddress and isValidIPV6Address hand on to 296's Util, the rest does no real work.
package oracle.sysman.xa.common;

public class DbMachineUtil {
    public DbMachineUtil() {}
    public static java.lang.StringBuffer addSnmpSubscribersComputerServer(java.lang.String[] updatedEntries) { return null; }
    public static java.lang.StringBuffer addSnmpSubscribersStorageServer(java.lang.String[] updatedEntries) { return null; }
    public static java.lang.String constructAgentDbmcliCommand(java.lang.String a0, java.lang.String osHostname, java.lang.String column1, java.lang.String column2, int a4, boolean a5) { return null; }
    public static java.lang.String constructAgentExaCLICommand(java.lang.String exacliCmd, java.lang.String a1) { return null; }
    public static java.lang.String constructAgentExaCLICommand(java.lang.String exacliCmd, java.lang.String a1, int a2) { return null; }
    public static java.lang.String constructDbmcliCommandSshKey(java.lang.String a0, java.lang.String osHostname, java.lang.String column1, int a3, boolean a4, java.lang.String column2) { return null; }
    public static boolean dbmHas12cTgts(java.lang.String tgtName) throws java.sql.SQLException { return false; }
    public static java.lang.String dumpFileToAgent(java.lang.String dataResult, java.lang.String m_outputPath, java.lang.String outputFileName, java.lang.String emdURL, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_agentCredRef) { return null; }
    public static java.lang.String fetchdataByREST(java.lang.String cmd, java.lang.String emdURL, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_agentCredRef, java.lang.String m_targetName, java.lang.String m_targetType, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a5, java.util.Map<java.lang.String, java.lang.String> addtionalParams, java.util.List<java.lang.String> failureReason) { return null; }
    public static java.lang.String getAgentPluginVersion(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, java.lang.String pluginId, java.lang.String contentType, java.lang.String discAgentName) throws java.sql.SQLException {
        // the version of plug-in pluginId deployed on the agent for content contentType (Plugin, Discovery), read as 021's FAPlugin reads its own (s_getAgentPluginDetailsSQL, the plug-in bound too); null where none is deployed
        try (java.sql.PreparedStatement ps = repConn.prepareStatement("select version, plugin_home from gc_current_deployed_plugin where plugin_id = ? "
                + "and destination_type = 'Agent' and content_type = ? and destination_name = ?")) {
            ps.setString(1, pluginId);
            ps.setString(2, contentType);
            ps.setString(3, discAgentName);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString("version") : null;
            }
        }
    }
    public static java.util.List<java.lang.String> getAgentUrl(java.lang.String targetName, java.lang.String targetType, java.sql.Connection a2) {
        // the target's agent URLs, read as 305's PrereqInputsViewBean reads a host's (its SQL, with the target type bound too)
        java.util.List<java.lang.String> urls = new java.util.ArrayList<>();
        try (java.sql.PreparedStatement ps = a2.prepareStatement("SELECT emd_url FROM mgmt$target WHERE target_name =? AND target_type =?")) {
            ps.setString(1, targetName);
            ps.setString(2, targetType);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                while (rs.next()) urls.add(rs.getString(1));
            }
        } catch (java.sql.SQLException e) {
            // unreadable: the URLs read so far
        }
        return urls;
    }
    public static java.lang.String getAgentVersion(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, java.lang.String discAgentName, java.lang.String targetType) throws java.sql.SQLException {
        // the agent's Version property, read as 297's TargetUtil.getAgentVersion reads it, the agent found by name and type; "" when none is recorded (304's DbmTargetsDiscover)
        try (java.sql.PreparedStatement ps = repConn.prepareStatement("select p.property_value from mgmt_targets t, mgmt$target_properties p where "
                + "t.target_name = ? and t.target_type = ? and t.target_name = p.target_name and p.property_name='Version'")) {
            ps.setString(1, discAgentName);
            ps.setString(2, targetType);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : "";
            }
        }
    }
    public static java.lang.String getAttInfo(java.lang.String entry, java.lang.String a1) { return null; }
    public static java.lang.String getCellCmdErrMsg(java.lang.String output) { return null; }
    /** The cells among the target's members, as 304's UpdateStorageMonitoringCredsHelper.getCellMembers reads them. */
    public static java.util.List<java.lang.String> getCellMembers(java.lang.String sourceTargetName, java.lang.String sourceTargetType, java.sql.Connection repoConn) {
        return new oracle.sysman.xa.dbmdiscovery.procedure.UpdateStorageMonitoring.UpdateStorageMonitoringCredsHelper(null, oracle.sysman.emSDK.util.logging.Logger.getLogger(DbMachineUtil.class), java.util.Locale.getDefault())
            .getCellMembers(sourceTargetName, sourceTargetType, repoConn);
    }
    /** The property of the cell's oracle_exadata target instance, as 296's InitCheck and UpdateCellPwd read it. */
    public static java.lang.String getCellProperty(java.lang.String a0, java.lang.String a1) { return oracle.sysman.emSDK.tgt.targetaccess.TargetManager.getInstance().getTargetInstance(a0, "oracle_exadata").getProperty(a1); }
    public static java.util.Map<java.lang.String, java.lang.String> getCellPropsForRestAPI(java.lang.String m_targetName) { return new java.util.HashMap<>(); }
    public static java.lang.String getCliErrorMsg(java.lang.String output) { return null; }
    public static java.util.List<java.lang.String> getComputeNodeHostMembers(java.lang.String sourceTargetName, java.lang.String sourceTargetType, java.sql.Connection repoConn) { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.String, java.lang.String> getComputeNodeVersions(java.lang.Object[] a0, boolean isVirtualDbm) { return new java.util.HashMap<>(); }
    /** The security context's repository connection, as getOmsPluginVersion reads it. */
    public static java.lang.Object getConnection() throws java.sql.SQLException { return oracle.sysman.emSDK.sec.authz.EMSecurityContext.getConnection(); }
    /** The DB machine's cells (getCellMembers) under oracle_exadata, when cells or all members are asked and it has any; no file shows how its members of the other types are read here. */
    public static java.util.Map<java.lang.String, java.util.Set<java.lang.String>> getDBMMembers(java.lang.String m_targetName, java.lang.String a1, java.sql.Connection m_repConn) {
        java.util.Map<java.lang.String, java.util.Set<java.lang.String>> members = new java.util.HashMap<>();
        java.util.List<java.lang.String> cells = a1 == null || "oracle_exadata".equals(a1) ? getCellMembers(m_targetName, "oracle_dbmachine", m_repConn) : new java.util.ArrayList<>();
        if (!cells.isEmpty()) members.put("oracle_exadata", new java.util.LinkedHashSet<>(cells));
        return members;
    }
    public static java.lang.Object getDefaultProps() { return null; }
    public static java.lang.String getEmdHostName(java.lang.String a0) {
        // as 184's and 230's own getEmdHostName: the host of "https://host:port/emd/main/" lies between "//" and the last ':'
        int slashesIndex = a0.indexOf("//");
        int colonIndex = a0.lastIndexOf(":");
        return slashesIndex > 0 && colonIndex > slashesIndex ? a0.substring(slashesIndex + 2, colonIndex) : "";
    }
    /** The port of "https://host:port/emd/main/": after the last ':', up to the next '/'. */
    public static java.lang.String getEmdPort(java.lang.String agentURL) { return agentURL.substring(agentURL.lastIndexOf(':') + 1).replaceFirst("/.*", ""); }
    /** An agent's target name is its host:port, as 294's GefPreCheckHelper builds it from the URL. */
    public static java.lang.String getEmdTargetName(java.lang.String monAgEmdUrl) { return getEmdHostName(monAgEmdUrl) + ":" + getEmdPort(monAgEmdUrl); }
    public static java.lang.String getExadataVersion(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.agent.auth.TMAuthScheme agentAuthScheme, java.lang.String osHostname, oracle.sysman.emSDK.core.sec.credstore.EMCredential emCred, java.lang.Object a5) { return null; }
    public static java.lang.String getMasterMonitoringAgent(java.lang.String targetName, java.lang.String targetType) { return null; }
    public static java.lang.String getOmsPluginVersion(java.lang.String pluginId, java.lang.String a1) {
        // the version of plug-in pluginId deployed on this OMS (its console server name), read as 021's FAPlugin and 037's ProcessControlSQLUtil read theirs (s_getOMSPluginDetailsSQL, GET_OMS_PLUGIN_DETAILS) on the security context's connection; null where none is deployed or none can be read
        try (java.sql.PreparedStatement ps = oracle.sysman.emSDK.sec.authz.EMSecurityContext.getConnection().prepareStatement("select version, plugin_home from gc_current_deployed_plugin "
                + "where plugin_id = ? and destination_type = 'OMS' and destination_name = ?")) {
            ps.setString(1, pluginId);
            ps.setString(2, oracle.sysman.emSDK.conf.ConfigManager.getInstance().getProperty("oracle.sysman.emSDK.svlt.ConsoleServerName"));
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString("version") : null;
            }
        } catch (java.sql.SQLException e) {
            return null;
        }
    }
    public static java.util.Set<java.lang.String> getParentDBMs(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, java.util.Set<java.lang.String> mems, java.lang.String memberType) { return new java.util.HashSet<>(); }
    public static java.lang.String getPluginVersion(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) throws java.sql.SQLException { return null; }
    public static java.lang.String getSNMPEngineId(java.sql.Connection repConn, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredential a2, java.lang.String monAgEmdUrl, oracle.sysman.emSDK.agent.auth.TMAuthScheme authScheme, java.lang.String metricSource, java.util.Map<java.lang.String, java.lang.String> a6) { return null; }
    public static java.lang.String[] getSnmpSubscriptionsComputeServer(java.lang.String osHostname, java.lang.String userName, java.lang.String pwd, java.lang.String emdUrl) { return new java.lang.String[0]; }
    public static java.lang.String[] getSnmpSubscriptionsStorageServer(java.lang.String a0, java.lang.String emdUrl, java.lang.String a2, oracle.sysman.emSDK.agent.auth.TMAuthScheme agentAuthScheme, oracle.sysman.emSDK.core.sec.credstore.EMCredential emCred, java.lang.Object a5) { return new java.lang.String[0]; }
    public static java.lang.String[] getSnmpUsersComputeServer(java.lang.String targetName, java.lang.String userName, java.lang.String pwd, java.lang.String emdUrl) { return new java.lang.String[0]; }
    public static java.lang.String[] getSnmpUsersStorageServer(java.lang.String targetName, java.lang.String emdUrl, java.lang.String a2, oracle.sysman.emSDK.agent.auth.TMAuthScheme agentAuthScheme, oracle.sysman.emSDK.core.sec.credstore.EMCredential emCred, java.lang.Object a5) { return new java.lang.String[0]; }
    /** The URLs of the agents monitoring the target, as 308's EMTarget loads them (loadPropertiesFromEM, getMonitoringAgents). */
    public static java.util.Set<java.lang.String> getTargetMonitoringAgents(java.lang.Object m_repConn, java.lang.String targetName, java.lang.String targetType) throws java.sql.SQLException {
        oracle.sysman.xa.webservice.model.inbound.EMTarget target = new oracle.sysman.xa.webservice.model.inbound.EMTarget(targetName, targetType);
        target.loadPropertiesFromEM((java.sql.Connection) m_repConn);
        java.util.Set<java.lang.String> agents = new java.util.LinkedHashSet<>();
        for (oracle.sysman.xa.webservice.model.inbound.EMMonitoringAgent agent : target.getMonitoringAgents()) agents.add(agent.getAgentUrl());
        return agents;
    }
    /** As 288's VtPcaEntityManagerUtil.getTargetStatus: the target's current availability status (1 up), -1 when none can be read. */
    public static int getTargetStatus(java.lang.String tgtName, java.lang.String tgtType, java.sql.Connection conn) {
        try {
            return oracle.sysman.vt.pcaservice.target.util.VtPcaEntityManagerUtil.getTargetStatus(tgtName, tgtType, conn);
        } catch (java.sql.SQLException e) {
            return -1;
        }
    }
    public static java.lang.String getTargetTimezoneRegion(java.lang.String a0, java.lang.String hostName) throws java.sql.SQLException { return null; }
    /** The target's Version property (as 060's DbruSQLList reads it), through the platform's TargetUtils.getTargetProperties; null where none is recorded. */
    public static java.lang.String getTargetVersionFromRepos(java.sql.Connection m_repConn, java.lang.String targetName, java.lang.String targetType) throws java.sql.SQLException {
        return oracle.sysman.emInternalSDK.db.TargetUtils.getTargetProperties(m_repConn, targetName, targetType, new java.lang.String[] {"Version"}).get("Version");
    }
    public static boolean isComputeNodeSupportSNMPV3(java.util.Map<java.lang.String, java.lang.String> computeNodeVersionMap, java.lang.String tgtToSetupSNMP) { return false; }
    public static boolean isDbMachineSiBased(java.lang.String dbmName) { return false; }
    /** 297 TargetUtil.isTargetExists: whether the platform knows the target. */
    public static boolean isTargetExists(java.lang.String dbMachineName, java.lang.String targetType) { return oracle.sysman.xa.csdiscovery.util.TargetUtil.isTargetExists(dbMachineName, targetType); }
    public static boolean isValidIPV6Address(java.lang.String ipAddress) { return oracle.sysman.xa.provisioning.Util.isValidInet6Address(ipAddress); }
    public static boolean isValidMgmtIpAddress(java.lang.String inetAddress) { return oracle.sysman.xa.provisioning.Util.isValidIP(inetAddress); }
    public static java.lang.String issueCellRestAPICall(java.lang.String cmd, java.lang.String cellName, java.lang.String a2, java.lang.String a3, java.lang.String monAgEmdUrl, oracle.sysman.emSDK.agent.auth.TMAuthScheme agentAuthScheme, boolean a6, java.util.Map cellProps) { return null; }
    public static java.lang.String issueCellRestAPICall(java.lang.String cmdToRunOnAgentUser, java.lang.String a1, java.lang.String userName, java.lang.String pwd, java.lang.String emdUrl, oracle.sysman.xa.common.AgentCommand cmd, oracle.sysman.emSDK.agent.auth.TMAuthScheme agentAuthScheme, boolean a7, java.lang.Object a8) { return null; }
    public static java.lang.String issueExacliCmdOnAgent(oracle.sysman.xa.common.AgentCommand cmd, oracle.sysman.emSDK.agent.auth.TMAuthScheme agentAuthScheme, java.lang.String cmdToRunOnAgent) { return null; }
    public static java.lang.String issueUpdatePwdCellRestAPICall(java.lang.String m_targetName, java.lang.String m_userName, java.lang.String m_oldPassword, java.lang.String m_emdURL, oracle.sysman.emSDK.agent.auth.TMAuthScheme agentAuthScheme, boolean a5, java.util.Map<java.lang.String, java.lang.String> cellProps, java.lang.String m_newPassword) { return null; }
    public static java.lang.String issueUpdatePwdExaCLICmd(java.lang.String m_targetName, java.lang.String m_userName, java.lang.String m_oldPassword, java.lang.String m_newPassword, java.lang.String m_emdURL, oracle.sysman.emSDK.agent.auth.TMAuthScheme agentAuthScheme) { return null; }
    public static boolean setupSubscriptionOnTarget(java.lang.String tgtToSetupSubscription, java.lang.String monAgEmdUrl, java.lang.String backupAgEmdUrl, int subscriptionOp, java.lang.String a4, oracle.sysman.emSDK.core.sec.credstore.EMCredential adminCred, oracle.sysman.emSDK.core.sec.credstore.EMCredential m_computeNodeSnmpMonCred, oracle.sysman.emSDK.agent.auth.TMAuthScheme authScheme) { return false; }
    public static void setupSubscriptionOnTarget(java.lang.String a0, java.lang.String monAgEmdUrl, java.lang.String backupAgEmdUrl, int subscriptionOp, java.lang.String metricSource, oracle.sysman.emSDK.core.sec.credstore.EMCredential a5, oracle.sysman.emSDK.core.sec.credstore.EMCredential m_cellSnmpMonCred, oracle.sysman.emSDK.agent.auth.TMAuthScheme authScheme, java.util.Map<java.lang.String, java.lang.String> a8) {}
    public static oracle.sysman.xa.common.TestDiscoveryTargetCreds.TestCredsOperationStatus testCellCredsByRestAPI(java.lang.String targetName, java.lang.String user, java.lang.String pwd, java.lang.String agent, oracle.sysman.emSDK.agent.auth.TMAuthScheme agentauthScheme, java.util.List<java.lang.String> failureReason, java.util.Map<java.lang.String, java.lang.String> cellProps) { return null; }
    public static oracle.sysman.xa.common.TestDiscoveryTargetCreds.TestCredsOperationStatus testCredOnCell(java.lang.String m_targetName, java.lang.String m_userName, java.lang.String m_oldPassword, java.lang.String m_emdURL, oracle.sysman.emSDK.agent.auth.TMAuthScheme authScheme, java.util.List<java.lang.String> failureReason, java.lang.String metricSrc, java.lang.Object m_cellProps) {
        // as TestDiscoveryTargetCreds.testCredsOnCellTarget with a user and password: its probe, run over ssh on the cell, the command line not wrapped
        if (m_targetName == null || "".equals(m_targetName)) return oracle.sysman.xa.common.TestDiscoveryTargetCreds.TestCredsOperationStatus.REMOTE_HOST_NOT_AVAIL;
        oracle.sysman.emSDK.agent.auth.TMSSHHostInfo host = new oracle.sysman.emSDK.agent.auth.TMSSHHostInfo(m_targetName);
        host.setWrapForbidden(true);
        oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme cellAuth = new oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme(m_userName, m_oldPassword);
        cellAuth.setSshHostInfo(host);
        try {
            return oracle.sysman.xa.common.TestDiscoveryTargetCreds.testCredsOnTarget(m_emdURL, cellAuth);
        } catch (java.lang.Exception e) {
            if (e.getMessage() != null) failureReason.add(e.getMessage());
            return oracle.sysman.xa.common.TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL;
        }
    }
    public static oracle.sysman.xa.common.TestDiscoveryTargetCreds.TestCredsOperationStatus testCredOnCellByRestAPI(java.lang.String emdURL, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference agentCredRef, java.lang.String targetName, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a3, java.util.List<java.lang.String> msgs) { return null; }
    public static oracle.sysman.xa.common.TestDiscoveryTargetCreds.TestCredsOperationStatus testCredOnComputeNodeByRestAPI(java.lang.String emdURL, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference agentCredRef, java.lang.String targetName, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a3, java.util.List<java.lang.String> msgs) { return null; }
    public static oracle.sysman.xa.common.TestDiscoveryTargetCreds.TestCredsOperationStatus testDbmcliCredOnComputeNode(java.lang.String emdUrl, java.lang.String targetName, oracle.sysman.emSDK.core.sec.credstore.EMCredential a2, java.util.List<java.lang.String> failureReason) {
        // as TestDiscoveryTargetCreds.testCredsOnTarget: its probe, run over ssh on the compute node with the node's host credential
        if (emdUrl == null || "".equals(emdUrl)) return oracle.sysman.xa.common.TestDiscoveryTargetCreds.TestCredsOperationStatus.ABORT_AGENT_NOT_AVAIL;
        if (targetName == null || "".equals(targetName)) return oracle.sysman.xa.common.TestDiscoveryTargetCreds.TestCredsOperationStatus.REMOTE_HOST_NOT_AVAIL;
        try {
            new oracle.sysman.xa.common.AgentCommand(emdUrl).runSshCommandOnServer(targetName, a2,
                oracle.sysman.xa.common.TestDiscoveryTargetCreds.CMD, oracle.sysman.xa.common.TestDiscoveryTargetCreds.CMD_ARGS);
            return oracle.sysman.xa.common.TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS;
        } catch (java.lang.Exception e) {
            if (e.getMessage() != null) failureReason.add(e.getMessage());
            return oracle.sysman.xa.common.TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL;
        }
    }
    public static boolean verifyAgentEmdUrl(java.lang.String emdUrl) {
        // an agent URL is http(s)://host:port/...: a host name or an IP address (296's Util.isValidIP), then a port number
        if (emdUrl == null || !(emdUrl.startsWith("https://") || emdUrl.startsWith("http://"))) return false;
        java.lang.String host = getEmdHostName(emdUrl);
        java.lang.String port = getEmdPort(emdUrl);
        return (host.matches("[A-Za-z0-9][A-Za-z0-9.\\-]*") || oracle.sysman.xa.provisioning.Util.isValidIP(host.replaceAll("[\\[\\]]", "")))
            && port.matches("\\d{1,5}") && java.lang.Integer.parseInt(port) <= 65535;
    }
}
