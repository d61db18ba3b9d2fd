// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class DiscoveryInput {
    public DiscoveryInput() {}
    public void setTargetTypesToDisable(java.lang.Object a0) {}
}
