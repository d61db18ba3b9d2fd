// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.jmx;

public class AgentJMXUtils {
    public AgentJMXUtils() {}
    public static java.lang.Object getJmxAtrributeViaEMAgent(java.lang.String wlsUserName, java.lang.String wlsPassword, java.lang.String hostUserName, java.lang.String hostPassword, java.lang.String a4, java.lang.String a5, java.lang.Object a6, java.lang.String oldServerON, java.lang.String a8) { return null; }
}
