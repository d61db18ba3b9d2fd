// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public interface ScaleUpRequestConfigData extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestConfigData, oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData {
    default oracle.sysman.emInternalSDK.vt.service.request.api.Request.ResourceUsageSummary generateResourceUsageSummary() { return null; }
    default java.util.List<java.lang.String> getVmNamesToProvision() { return new java.util.ArrayList<>(); }
    default void setVmNamesToProvision(java.util.List<java.lang.String> vmNamesToProvision) {}
}
