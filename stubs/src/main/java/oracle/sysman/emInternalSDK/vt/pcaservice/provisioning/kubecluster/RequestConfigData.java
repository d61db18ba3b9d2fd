// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster;

public class RequestConfigData {
    public RequestConfigData() {}
    public java.lang.String getClusterName() { return null; }
    public oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata getInitMetadata() { return new oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestInitMetadata(); }
    public java.lang.String getKubeClusterName() { return null; }
    public java.lang.String getNodePoolName() { return null; }
    public java.lang.String getPcaName() { return null; }
    public void setPublicNetworkName(java.lang.Object a0) {}
}
