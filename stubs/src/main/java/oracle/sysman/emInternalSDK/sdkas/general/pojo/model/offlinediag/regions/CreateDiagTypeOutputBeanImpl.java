// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.regions;

public class CreateDiagTypeOutputBeanImpl {
    public CreateDiagTypeOutputBeanImpl() {}
    public void setSelectedTargets(java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.TargetInstance> jvmdTargets) {}
}
