// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public interface ScaleDownRequestConfigData extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestConfigData, oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData {
    default java.util.List<java.lang.String> getVmNamesToBeStoped() { return new java.util.ArrayList<>(); }
    default void setVmNamesToBeStoped(java.util.List<java.lang.String> vmNamesToBeStoped) {}
}
