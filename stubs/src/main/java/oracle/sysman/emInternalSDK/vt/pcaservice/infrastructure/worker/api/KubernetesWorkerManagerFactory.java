// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the worker manager it hands out is the tree's own (288).
package oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api;

public class KubernetesWorkerManagerFactory {
    public KubernetesWorkerManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api.KubernetesWorkerManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api.KubernetesWorkerManagerFactory(); }
    public oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api.KubernetesWorkerManager getKubernetesWorkerManager() { return new oracle.sysman.vt.pcaservice.infrastructure.worker.impl.KubernetesWorkerManagerImpl(); }
}
