// Stand-in for a class of the project's own package pa.siebel.model.util (part 092) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model.util;

public class PluginUtil {
    public PluginUtil() {}
    public static oracle.sysman.pa.siebel.model.util.AgentDeployedVersion getAgentDeployedVersion(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.pa.siebel.model.util.AgentDeployedVersion(); }
}
