// Stand-in for a class of the project's own package gcagent.metadata (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata;

public class TargetManager {
    public TargetManager() {}
    public static oracle.sysman.gcagent.metadata.TargetManager getInstance() { return new oracle.sysman.gcagent.metadata.TargetManager(); }
    public oracle.sysman.gcagent.metadata.TargetInstance getTarget(oracle.sysman.emSDK.agent.TargetID targetId) { return null; }
    public java.util.List<oracle.sysman.gcagent.metadata.TargetInstance> getTargetsNoFiltering() { return new java.util.ArrayList<>(); }
    public void setIsMasterStatus(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) {}
    public java.util.List<oracle.sysman.gcagent.metadata.TargetResult> setIsMasterStatusBulk(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { return new java.util.ArrayList<>(); }
    public java.lang.String undeployMetricExtension(java.lang.String targetType, java.lang.String name, java.lang.String version) { return null; }
}
