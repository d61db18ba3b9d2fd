// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class M_adminNode {
    public M_adminNode() {}
    public static oracle.sysman.emSDK.emd.dtd.TargetInstance getTargetInstance() { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
}
