// Stand-in for a class of the project's own model package pa.siebel.model (part 094) that is not in this source tree: it holds only the members this code uses and does no real work, except getLocale and getConnection, which answer the execution context's (as 094's EntDeletionUiModel reads them), deleteSiebelEntTgts, which hands on to 191's DiscoveryUtils on that connection, getEndUserServices, getEnterpriseComponents, getDependentServices, getHostsInfo, getGatewayInfo and getWorkflowForEnt, which hand on to 191's EntHomeQueries on that connection (gateway and workflow as maps, empty for none), getFormattedTimeString, which hands on to 191's SiebelUtil, and hasOperPriv, which hands on to the platform's PrivilegesUtil.
package oracle.sysman.pa.siebel.model;

public class TargetUtil {
    public TargetUtil() {}
    public static void addAssociation(java.lang.String addSourceTarget, java.lang.String addSourceType, java.lang.String m_target, java.lang.String m_type, java.lang.String assoc_type) throws java.sql.SQLException {}
    public static void addMemberTarget(java.lang.String m_target, java.util.HashSet depend_tgt, java.util.HashSet del_tgt) throws java.sql.SQLException {}
    /** Deletes the targets on the execution context's connection as 191's DiscoveryUtils.deleteSiebelEntTgts does. */
    public static void deleteSiebelEntTgts(java.util.ArrayList delTargetList) throws java.lang.Exception { oracle.sysman.siebel.discovery.utils.DiscoveryUtils.deleteSiebelEntTgts(getConnection(), delTargetList); }
    public static java.util.List getAllEntComponents(java.lang.String target, java.lang.String targetType) { return new java.util.ArrayList<>(); }
    public static java.lang.Object getAllEntInfo() { return null; }
    public static java.lang.String getAssociatedEUS(java.lang.String m_target, java.lang.String m_type) { return null; }
    public static java.util.HashMap<java.lang.String, java.lang.String> getAssociatedServersFromGateway(java.lang.String a0) { return new java.util.HashMap<>(); }
    public static java.lang.String getAssociatedSiebelDB(java.lang.String m_target, java.lang.String m_type) { return null; }
    public static java.util.List getBeacons() { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList getComponentInfo(java.lang.String e_target, java.lang.String e_type) { return new java.util.ArrayList<>(); }
    /** The execution context's connection, as 094's EntDeletionUiModel reads it. */
    public static oracle.jdbc.OracleConnection getConnection() throws java.sql.SQLException { return (oracle.jdbc.OracleConnection) oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection(); }
    public static oracle.sysman.pa.siebel.model.Context getContext() { return new oracle.sysman.pa.siebel.model.Context(); }
    /** The target's dependent services (target, type and status), as 191's EntHomeQueries reads them on the execution context's connection. */
    public static java.util.ArrayList getDependentServices(java.lang.String m_target, java.lang.String m_type) {
        try { return oracle.sysman.siebel.enthome.EntHomeQueries.getDependentServices(getConnection(), m_target, m_type); } catch (java.sql.SQLException e) { throw new java.lang.IllegalStateException(e); }
    }
    /** The target's end-user services (target and status), as 191's EntHomeQueries reads them on the execution context's connection. */
    public static java.util.ArrayList getEndUserServices(java.lang.String targetName, java.lang.String targetType) {
        try { return oracle.sysman.siebel.enthome.EntHomeQueries.getEndUserServices(getConnection(), targetName, targetType); } catch (java.sql.SQLException e) { throw new java.lang.IllegalStateException(e); }
    }
    public static java.util.Map<java.lang.String, java.lang.Object> getEntServerInfo(java.lang.String m_target, java.lang.String m_type) { return new java.util.HashMap<>(); }
    /** The enterprise's components (target and status), as 191's EntHomeQueries reads them on the execution context's connection. */
    public static java.util.ArrayList getEnterpriseComponents(java.lang.String m_target, java.lang.String m_type) {
        try { return oracle.sysman.siebel.enthome.EntHomeQueries.getEnterpriseComponents(getConnection(), m_target, m_type); } catch (java.sql.SQLException e) { throw new java.lang.IllegalStateException(e); }
    }
    /** The time rewritten from the input pattern to the output pattern and time zone, as 191's SiebelUtil rewrites it. */
    public static java.lang.String getFormattedTimeString(java.util.Locale locale, java.lang.String a1, java.lang.Object a2, java.lang.String a3, java.lang.String entTimeZone) { return oracle.sysman.siebel.util.SiebelUtil.getFormattedTimeString(locale, a1, (java.lang.String) a2, a3, entTimeZone); }
    /** The enterprise's gateway (gateway, gatewayLocation, status, timezone, gatewayPort), as 191's EntHomeQueries reads it on the execution context's connection; empty for none. */
    public static java.util.HashMap getGatewayInfo(java.lang.String target) {
        try { return map(oracle.sysman.siebel.enthome.EntHomeQueries.getGatewayInfo(getConnection(), target)); } catch (java.sql.SQLException e) { throw new java.lang.IllegalStateException(e); }
    }
    /** What the row holds, by key (empty for none). */
    static java.util.HashMap map(oracle.cabo.ui.data.DictionaryData row) {
        java.util.HashMap map = new java.util.HashMap<>();
        for (java.util.Enumeration keys = row == null ? java.util.Collections.emptyEnumeration() : row.keys(null); keys.hasMoreElements();) { java.lang.Object key = keys.nextElement(); map.put(key, row.selectValue((oracle.cabo.ui.RenderingContext) null, key)); }
        return map;
    }
    /** The hosts of the target's members (targetName, status, OS, target_guid), as 191's EntHomeQueries reads them on the execution context's connection. */
    public static java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.String>> getHostsInfo(java.lang.String m_target, java.lang.String m_type) {
        oracle.sysman.emSDK.core.util.table.GenDataObjectList rows;
        try { rows = oracle.sysman.siebel.enthome.EntHomeQueries.getHostsInfo(getConnection(), m_target, m_type); } catch (java.sql.SQLException e) { throw new java.lang.IllegalStateException(e); }
        java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.String>> hosts = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getLength(); i++) hosts.add(map(rows.getActualItem(i)));
        return hosts;
    }
    /** The execution context's locale, as 094's EntDeletionUiModel reads it. */
    public static java.util.Locale getLocale() { return oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getLocale(); }
    public static java.lang.String getOracleHomeTarget(java.lang.String targetName, java.lang.String targetType) { return null; }
    public static java.lang.String getProperty(java.lang.String m_target, java.lang.String m_type, java.lang.String a2) { return null; }
    public static java.util.List<java.lang.String> getServerList(java.lang.String a0, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList getServiceViewInfo() { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList getSiebelEnterprises() { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList getSiebelServiceList(oracle.jdbc.OracleConnection conn) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public static java.lang.String getSiebelVersion(java.lang.String a0) { return null; }
    public static java.util.ArrayList getTargetsOutOfSync(java.lang.String m_target) { return new java.util.ArrayList<>(); }
    public static java.lang.String getTimeControlPeriodFrom(java.lang.String sTimePeriodBinding) { return null; }
    public static java.lang.String getTimeControlPeriodTo(java.lang.String sTimePeriodBinding) { return null; }
    /** The enterprise's workflow (workflow, status, timezone), as 191's EntHomeQueries reads it on the execution context's connection; empty for none. */
    public static java.util.HashMap getWorkflowForEnt(java.lang.String target) {
        try { return map(oracle.sysman.siebel.enthome.EntHomeQueries.getWorkflowForEnt(getConnection(), target)); } catch (java.sql.SQLException e) { throw new java.lang.IllegalStateException(e); }
    }
    /** The operator privilege on the target, as the platform's PrivilegesUtil checks it. */
    public static boolean hasOperPriv(java.lang.String l_target, java.lang.String l_type) { return oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil.checkPrivilegeOnTarget(null, l_target, l_type, "OPERATOR_TARGET"); }
}
