// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.administration;

public class KubeClusterAdminOperationManager {
    public KubeClusterAdminOperationManager() {}
    public java.lang.Object deleteKubeCluster(java.lang.String clusterName, java.lang.String targetType, java.lang.String a2) { return null; }
    public static oracle.sysman.emInternalSDK.vt.pcaservice.administration.KubeClusterAdminOperationManager instance() { return new oracle.sysman.emInternalSDK.vt.pcaservice.administration.KubeClusterAdminOperationManager(); }
    public java.lang.Object startKubeCluster(java.lang.String clusterName, java.lang.String targetType, java.lang.String a2) { return null; }
    public java.lang.Object stopKubeCluster(java.lang.String clusterName, java.lang.String targetType, java.lang.String a2, java.lang.Object a3) { return null; }
}
