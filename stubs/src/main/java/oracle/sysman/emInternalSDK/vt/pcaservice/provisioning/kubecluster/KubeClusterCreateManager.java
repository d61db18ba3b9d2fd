// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers the one instance of the tree's own cluster-create manager (288).
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster;

public class KubeClusterCreateManager {
    public KubeClusterCreateManager() {}
    private static class Holder { static final oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateManager INSTANCE = new oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.KubeClusterCreateManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateManager getInstance() { return Holder.INSTANCE; }
    public oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest initRequest(java.lang.String requestName, java.lang.String description, java.lang.String creatingApplication, java.lang.String createdBy, oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata requestInitData) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
    public void updateRequest(oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest request, oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata updatedMetadata) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException {}
}
