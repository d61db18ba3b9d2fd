// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale;

public interface KubeScalingRequestConfigData extends oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData {
    default java.lang.String getClusterName() { return null; }
    default java.lang.String getNodepoolName() { return null; }
    default oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest getParentKubeCreationRequest() throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
    default void setClusterName(java.lang.String a0) {}
    default void setNodepoolName(java.lang.String a0) {}
    default void setPcaName(java.lang.String a0) {}
}
