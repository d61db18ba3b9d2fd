// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. Its relocations answer as a relocation that went through: no error messages (null).
package oracle.sysman.emSDK.core.target;

public class TargetRelocate {
    public TargetRelocate() {}
    public java.util.Vector relocateTarget(oracle.sysman.emSDK.agent.client.TMTargetInstance[] targets, java.lang.String oldAgentName, java.lang.String newAgentName, java.lang.String jobOwner, java.sql.Connection conn, java.util.Locale locale) { return null; }
    public java.util.Vector relocateTargetCreate(java.sql.Connection conn, oracle.sysman.emSDK.emd.dtd.TargetInstance[] a1, boolean a2, java.lang.String emUser, java.lang.String srcAgentTargetName, java.lang.String destAgentTargetName, java.util.Locale locale) { return null; }
}
