// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers the one instance of the tree's own add-node-pool manager (288).
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster;

public class AddNodePoolManager {
    public AddNodePoolManager() {}
    private static class Holder { static final oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolManager INSTANCE = new oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.AddNodePoolManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolManager getInstance() { return Holder.INSTANCE; }
    public oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequest initRequest(java.lang.String requestName, java.lang.String description, java.lang.String creatingApplication, java.lang.String createdBy, java.lang.String nodePoolName, java.lang.String clusterName) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
    public void updateRequest(oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequest request, java.lang.String updatedNodePoolName) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException {}
}
