// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api;

public interface KubernetesWorker {
    default oracle.sysman.vt.pcaintegration.pojo.beans.worker.EMKubernetesWorker getBean() { return null; }
    default java.lang.String getClusterName() { return null; }
    default java.lang.String getId() { return null; }
    default java.lang.String getIndex() { return null; }
    default java.lang.String getIp() { return null; }
    default java.util.List<java.lang.String> getJobDetailsList() { return new java.util.ArrayList<>(); }
    default java.lang.String getName() { return null; }
    default java.lang.String getNodepoolName() { return null; }
    default java.lang.String getServerpoolName() { return null; }
    default java.lang.String getUUID() { return null; }
    default void setBean(oracle.sysman.vt.pcaintegration.pojo.beans.worker.EMKubernetesWorker bean) {}
    default void setClusterName(java.lang.String clusterName) {}
    default void setId(java.lang.String id) {}
    default void setIndex(java.lang.String index) {}
    default void setIp(java.lang.String ip) {}
    default void setName(java.lang.String name) {}
    default void setNodepoolName(java.lang.String nodepoolName) {}
    default void setServerpoolName(java.lang.String serverpoolName) {}
    default void setUUID(java.lang.String uuid) {}
}
