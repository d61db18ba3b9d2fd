// Stand-in for a class of the project's own package pa.siebel.model (part 094) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model;

public class ServerUtil {
    public ServerUtil() {}
    public static java.util.HashMap<java.lang.String, java.lang.Object> getSSGeneralInfo(java.lang.String m_target, java.lang.String m_type) { return new java.util.HashMap<>(); }
    public static java.util.HashMap getServerDetails(java.lang.String a0, java.lang.String serverName) { return new java.util.HashMap<>(); }
    public static java.lang.String getServerNameFromInternalName(java.lang.String target, java.lang.String a1) { return null; }
    public static java.util.ArrayList getSiebelServerComponentList(java.lang.String server, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList<java.util.HashMap<java.lang.String, java.lang.Object>> getSiebelServerComponents(java.lang.String m_target, java.lang.String m_type, java.util.Locale locale) { return new java.util.ArrayList<>(); }
    public static java.util.ArrayList<java.util.Map<java.lang.String, java.lang.String>> getSiebelServerFSUsage(java.lang.String m_target, java.lang.String m_type) { return new java.util.ArrayList<>(); }
}
