// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class MWNodeTreeProvider {
    public MWNodeTreeProvider() {}
    public java.util.Map<oracle.sysman.emSDK.targetData.TargetKey, oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.TargetNodeDisc> getTargetNodesMap() { return new java.util.HashMap<>(); }
}
