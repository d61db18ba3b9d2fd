// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class M_targetNodesMap {
    public M_targetNodesMap() {}
    public static java.lang.Object get(oracle.sysman.emSDK.targetData.TargetKey lNodeKey) { return null; }
}
