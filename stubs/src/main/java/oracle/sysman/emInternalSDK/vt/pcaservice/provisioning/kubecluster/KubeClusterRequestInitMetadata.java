// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the cluster name it is given and gives it back (nothing set: null).
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster;

public class KubeClusterRequestInitMetadata extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata {
    public KubeClusterRequestInitMetadata() {}
    private java.lang.String kubeClusterName;
    public java.lang.String getKubeClusterName() { return kubeClusterName; }
    public void setkubeClusterName(java.lang.String kubeClusterName) { this.kubeClusterName = kubeClusterName; }
}
