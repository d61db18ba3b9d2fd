// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster;

public interface AddNodePoolRequestConfigData extends oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData {
    default java.lang.String getClusterName() { return null; }
    default java.lang.Integer getCpus() { return null; }
    default java.lang.Integer getMemory() { return null; }
    default java.lang.String getNodePoolName() { return null; }
    default oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest getParentKubeCreationRequest() throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
    default void setClusterName(java.lang.String a0) {}
    default void setCpus(java.lang.Integer a0) {}
    default void setMemory(java.lang.Integer a0) {}
    default void setNodePoolName(java.lang.String nodePoolName) {}
}
