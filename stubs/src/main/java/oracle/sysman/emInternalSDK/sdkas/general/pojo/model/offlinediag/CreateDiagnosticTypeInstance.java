// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag;

public class CreateDiagnosticTypeInstance {
    public CreateDiagnosticTypeInstance() {}
    public void setCreateOutputBean(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.regions.CreateDiagTypeOutputBeanImpl jvmdCreateBean) {}
    public void setDiagType(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.DiagnosticType diagType) {}
}
