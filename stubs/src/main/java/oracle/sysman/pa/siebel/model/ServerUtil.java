// Stand-in for a class of the project's own package pa.siebel.model (part 094) that is not in this source tree: it holds only the members this code uses and does no real work, except getSSGeneralInfo, which hands on to 191's SiebelHomeQueries.getSSGenralInfo on the execution context's connection (as TargetUtil takes it; the status as a number, as 094's SiebelServerHomeUiModel reads it).
package oracle.sysman.pa.siebel.model;

public class ServerUtil {
    public ServerUtil() {}
    /** The server's general information, as 191's SiebelHomeQueries.getSSGenralInfo reads it on the execution context's connection, its status as a number (empty for none). */
    public static java.util.HashMap<java.lang.String, java.lang.Object> getSSGeneralInfo(java.lang.String m_target, java.lang.String m_type) {
        java.util.HashMap<java.lang.String, java.lang.Object> info;
        try { info = oracle.sysman.pa.siebel.model.TargetUtil.map(oracle.sysman.siebel.siebelhome.SiebelHomeQueries.getSSGenralInfo(oracle.sysman.pa.siebel.model.TargetUtil.getConnection(), m_target, m_type)); } catch (java.sql.SQLException e) { throw new java.lang.IllegalStateException(e); }
        if (info.get("status") != null) info.put("status", java.lang.Integer.valueOf(((java.lang.String) info.get("status")).trim()));
        return info;
    }
    public static java.util.HashMap getServerDetails(java.lang.String a0, java.lang.String serverName) { return new java.util.HashMap<>(); }
    public static java.lang.String getServerNameFromInternalName(java.lang.String target, java.lang.String a1) { return null; }
    public static java.util.ArrayList getSiebelServerComponentList(java.lang.String server, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>> getSiebelServerComponents(java.lang.String m_target, java.lang.String m_type, java.util.Locale locale) { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList<java.util.Map<java.lang.String, java.lang.String>> getSiebelServerFSUsage(java.lang.String m_target, java.lang.String m_type) { return new java.util.ArrayList<>(); }
}
