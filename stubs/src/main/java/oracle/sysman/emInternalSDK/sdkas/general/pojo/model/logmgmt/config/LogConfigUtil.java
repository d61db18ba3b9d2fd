// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps each target's log configuration (host name, host credential reference and credential, log locations) as updateTargetConfiguration writes it (one store for the process, by target type and name), and queryTargetConfiguration fills the targets given from it.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.config;

public class LogConfigUtil {
    private static final java.util.Map<java.util.List<java.lang.String>, java.lang.Object[]> s_config = new java.util.concurrent.ConcurrentHashMap<>();
    private static java.util.List<java.lang.String> key(oracle.sysman.emSDK.logmgmt.agent.LogTarget t) { return java.util.Arrays.asList(t.getTargetInstance().getType(), t.getTargetInstance().getName()); }
    public LogConfigUtil() {}
    @SuppressWarnings("unchecked")
    public static void queryTargetConfiguration(java.util.List<oracle.sysman.emSDK.logmgmt.agent.LogTarget> logTargets, java.sql.Connection conn, boolean a2) {
        for (oracle.sysman.emSDK.logmgmt.agent.LogTarget t : logTargets) {
            java.lang.Object[] kept = s_config.get(key(t));
            if (kept == null) continue;
            t.setHostName((java.lang.String) kept[0]);
            t.setHostCredsReference((oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference) kept[1]);
            t.setHostCreds((oracle.sysman.emSDK.core.sec.credstore.EMCredential) kept[2]);
            t.setLocations(new java.util.ArrayList<>((java.util.List<java.lang.String>) kept[3]));
        }
    }
    public static void updateTargetConfiguration(java.util.List<oracle.sysman.emSDK.logmgmt.agent.LogTarget> logTargetList, java.sql.Connection conn, boolean a2) {
        for (oracle.sysman.emSDK.logmgmt.agent.LogTarget t : logTargetList) s_config.put(key(t), new java.lang.Object[] {t.getHostName(), t.getHostCredsReference(), t.getHostCreds(), new java.util.ArrayList<java.lang.Object>(t.getLocations())});
    }
}
