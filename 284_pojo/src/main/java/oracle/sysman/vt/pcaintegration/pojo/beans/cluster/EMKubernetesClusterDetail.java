/*
 * Adds three string fields to the cluster bean while inheriting all of its fields and accessors,
 * including the name override.
 */
package oracle.sysman.vt.pcaintegration.pojo.beans.cluster;

/**
 * Cluster information extended with the master state, the worker list and the node pool list.
 */
public class EMKubernetesClusterDetail extends EMKubernetesCluster {

    private static final long serialVersionUID = -8616202324910111870L;

    private String            masterState;
    /**
     * Despite the names, workerList and nodePoolList are single strings, not lists like the
     * parent's workersIds or nodepools; nothing here splits or parses them.
     */
    private String            workerList;
    private String            nodePoolList;

    public EMKubernetesClusterDetail() {
        super();
    }

    public void setMasterState(String masterState) {
        this.masterState = masterState;
    }

    public String getMasterState() {
        return this.masterState;
    }

    public void setWorkerList(String workerList) {
        this.workerList = workerList;
    }

    public String getWorkerList() {
        return this.workerList;
    }

    public void setNodePoolList(String nodePoolList) {
        this.nodePoolList = nodePoolList;
    }

    public String getNodePoolList() {
        return this.nodePoolList;
    }
    
}
