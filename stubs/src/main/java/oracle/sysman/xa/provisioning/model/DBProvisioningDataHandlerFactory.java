// Stand-in for a class of the project's own package xa.provisioning.model (part 307) that is not in this source tree: it holds only the members this code uses; each deployment procedure type 307's steps launch hands out a fresh 307 config data loader for it, named by the type (no file shows the procedures' own names).
package oracle.sysman.xa.provisioning.model;

public enum DBProvisioningDataHandlerFactory {
    ADD_CLUSTER, CREATE_DB, EXTEND_CLUSTER, DELETE_CLUSTER, DELETE_VM, DELETE_SSC_VM, DEPLOY_AGENT;
    public oracle.sysman.xa.provisioning.api.DBProvisioningDataLoader getDBProvisioningDataLoader() {
        switch (this) {
            case ADD_CLUSTER: return new DBProvisioningAddClusterConfigDataLoader(name());
            case CREATE_DB: return new DBProvisioningCreateDbConfigDataLoader(name());
            case EXTEND_CLUSTER: return new DBProvisioningExtendClusterConfigDataLoader(name());
            case DELETE_CLUSTER: return new DBProvisioningDeleteClusterConfigDataLoader(name());
            case DELETE_VM: case DELETE_SSC_VM: return new DBProvisioningDeleteVmConfigDataLoader(name());
            default: return new DBProvisioningDeployAgentConfigDataLoader(name());
        }
    }
}
