// Stand-in for a class of the project's own package sdkImpl.paf.core.schema (part 140) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sdkImpl.paf.core.schema;

public class DeploymentProcedureInstanceDetails {
    private java.lang.Object owner;
    public DeploymentProcedureInstanceDetails() {}
    public java.lang.String getExecutionId() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getOwner() { return (java.lang.String) owner; }
    public java.lang.String getProcedureType() { return null; }
    public void setInstanceData(oracle.sysman.sdkImpl.paf.core.schema.InstanceData idata) {}
    public void setOwner(java.lang.Object owner) { this.owner = owner; }
    public void setStatusDetails(oracle.sysman.sdkImpl.paf.core.schema.StatusDetails sdetails) {}
}
