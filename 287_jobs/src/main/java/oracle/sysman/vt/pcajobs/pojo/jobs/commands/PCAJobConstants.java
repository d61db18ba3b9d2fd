package oracle.sysman.vt.pcajobs.pojo.jobs.commands;

/**
 * Shared parameter keys, target type names and job type names used by the PCA Kubernetes job
 * commands.
 */
public interface PCAJobConstants
{
    public static final String PARAM_TARGET_NAME = "targetName";
    public static final String PARAM_TARGET_TYPE = "targetType";
    public static final String PARAM_TARGETS = "targets";
    public static final String PARAM_TARGET_TYPES = "targetTypes";
    public static final String PARAM_SERVER_POOL_NAME = "server_pool_name";
    /**
     * Key of the request id read by both Kubernetes command base classes and parsed as an integer.
     */
    public static final String PARAM_KUBECLUSTER_REQUEST_ID = "request_id";
    /**
     * Name under which the PCA target name is published as a scalar job parameter.
     */
    public static final String PCA_TARGET_NAME = "pcatargetName";
    public static final String CLUSTER_TARGET_NAME = "clustertargetName";
    public static final String NP_TARGET_NAME = "nptargetName";
    public static final String NODE_LIST = "nodelist";
    public static final String NODE = "node";
    public static final String PCA_TT = "oracle_vcamachine";
    /**
     * Target type given to cluster targets and used as the source of node pool containment
     * associations.
     */
    public static final String KUBECLUSTER_TT = "oracle_vt_kubernetes_cluster";
    public static final String KUBENODEPOOL_TT = "oracle_vt_kubernetes_nodepool";
    public static final String VSP_TT = "oracle_vm_server_pool";
    public static final String JOB_CLEANUP_KUBECLUSTER = "DeleteKubeCluster";
    public static final String JOB_CLEANUP_KUBECLUSTER_DESC = "Cleanup on request creation failure";
    public static final String END_REQUEST_JOB_TYPE = "EndKubeRequest";
    /**
     * Target type under which guest VMs are deleted and registered again.
     */
    public static final String GVM_TT = "oracle_vm_guest";
    public static final String KUBE_CLUSTER_NAME = "kubeClusterName";
    public static final String KUBE_CLUSTER_TYPE = "kubeClusterType";
    public static final String PARAM_IS_KUBE_CLUSTER_DELETED = "isKubeClusterDeleted";
    public static final String PARAM_CLUSTER_STEP_FAILED = "step_failed";
    public static final String PARAM_PCA_GUID = "pca_guid";
    public static final String PARAM_EVENT_FETCH_TIME = "event_fetch_time";
    public static final String PARAM_EVENT_STATUS = "event_status";
    public static final String PARAM_SYNC_MODE = "syncMode";
    public static final String SYNC_MODE_AUTO = "AUTO";
    public static final String SYNC_MODE_MANUAL = "MANUAL";
    public static final String PARAM_DEREGISTER_MEMBERS = "deregister_members";
}
