// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster;

public interface AddNodePoolRequest extends oracle.sysman.emInternalSDK.vt.service.request.api.Request {
    default oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest getParentKubeClusterCreateRequestRequest() { return null; }
    default oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequestConfigData getRequestConfigData() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestStatus getStatus() { return null; }
}
