// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster;

public class AddNodePoolManager {
    public AddNodePoolManager() {}
    public static oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolManager getInstance() { return new oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolManager(); }
    public oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequest initRequest(java.lang.String requestName, java.lang.String description, java.lang.String creatingApplication, java.lang.String createdBy, java.lang.String nodePoolName, java.lang.String clusterName) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException { return null; }
    public void updateRequest(oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequest request, java.lang.String updatedNodePoolName) throws oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException {}
}
