// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.paf.core.schema;

public class DeploymentProcedureInstanceDetails {
    public DeploymentProcedureInstanceDetails() {}
    public java.lang.String getExecutionId() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getOwner() { return null; }
    public java.lang.String getProcedureType() { return null; }
    public void setInstanceData(oracle.sysman.sdkImpl.paf.core.schema.InstanceData idata) {}
    public void setOwner(java.lang.Object a0) {}
    public void setStatusDetails(oracle.sysman.sdkImpl.paf.core.schema.StatusDetails sdetails) {}
}
