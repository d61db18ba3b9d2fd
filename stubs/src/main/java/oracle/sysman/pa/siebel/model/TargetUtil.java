// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model;

public class TargetUtil {
    public TargetUtil() {}
    public static void addAssociation(java.lang.String addSourceTarget, java.lang.String addSourceType, java.lang.String m_target, java.lang.String m_type, java.lang.String assoc_type) throws java.sql.SQLException {}
    public static void addMemberTarget(java.lang.String m_target, java.util.HashSet depend_tgt, java.util.HashSet del_tgt) throws java.sql.SQLException {}
    public static void deleteSiebelEntTgts(java.util.ArrayList delTargetList) {}
    public static java.util.List getAllEntComponents(java.lang.String target, java.lang.String targetType) { return new java.util.ArrayList<>(); }
    public static java.lang.Object getAllEntInfo() { return null; }
    public static java.lang.String getAssociatedEUS(java.lang.String m_target, java.lang.String m_type) { return null; }
    public static java.util.HashMap<java.lang.String, java.lang.String> getAssociatedServersFromGateway(java.lang.String a0) { return new java.util.HashMap<>(); }
    public static java.lang.String getAssociatedSiebelDB(java.lang.String m_target, java.lang.String m_type) { return null; }
    public static java.util.List getBeacons() { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList getComponentInfo(java.lang.String e_target, java.lang.String e_type) { return new java.util.ArrayList<>(); }
    public static oracle.jdbc.OracleConnection getConnection() throws java.sql.SQLException { return null; }
    public static oracle.sysman.pa.siebel.model.Context getContext() { return new oracle.sysman.pa.siebel.model.Context(); }
    public static java.util.ArrayList getDependentServices(java.lang.String m_target, java.lang.String m_type) { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList getEndUserServices(java.lang.String targetName, java.lang.String targetType) { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.String, java.lang.Object> getEntServerInfo(java.lang.String m_target, java.lang.String m_type) { return new java.util.HashMap<>(); }
    public static java.util.ArrayList getEnterpriseComponents(java.lang.String m_target, java.lang.String m_type) { return new java.util.ArrayList<>(); }
    public static java.lang.Object getFormattedTimeString(java.util.Locale a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3, java.lang.String entTimeZone) { return null; }
    public static java.util.HashMap getGatewayInfo(java.lang.String a0) { return new java.util.HashMap<>(); }
    public static java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.String>> getHostsInfo(java.lang.String m_target, java.lang.String m_type) { return new java.util.ArrayList<>(); }
    public static java.util.Locale getLocale() { return null; }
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
    public static java.util.HashMap getWorkflowForEnt(java.lang.String a0) { return new java.util.HashMap<>(); }
    public static boolean hasOperPriv(java.lang.String l_target, java.lang.String l_type) { return false; }
}
