// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster;

public class KubeClusterRequestInitMetadata extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata {
    public KubeClusterRequestInitMetadata() {}
    public java.lang.String getKubeClusterName() { return null; }
    public void setkubeClusterName(java.lang.String a0) {}
}
