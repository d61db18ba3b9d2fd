// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale;

public interface KubeScalingRequest extends oracle.sysman.emInternalSDK.vt.service.request.api.Request {
    default oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.KubeScalingRequestConfigData getRequestConfigData() { return null; }
    default void setRequestCallbackClass(java.lang.String a0) {}
}
