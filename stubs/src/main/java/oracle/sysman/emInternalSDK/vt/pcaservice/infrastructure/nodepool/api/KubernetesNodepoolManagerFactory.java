// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the node-pool manager it hands out is the tree's own (288).
package oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api;

public class KubernetesNodepoolManagerFactory {
    public KubernetesNodepoolManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api.KubernetesNodepoolManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api.KubernetesNodepoolManagerFactory(); }
    public oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api.KubernetesNodepoolManager getKubernetesNodepoolManager() { return new oracle.sysman.vt.pcaservice.infrastructure.nodepool.impl.KubernetesNodepoolManagerImpl(); }
}
