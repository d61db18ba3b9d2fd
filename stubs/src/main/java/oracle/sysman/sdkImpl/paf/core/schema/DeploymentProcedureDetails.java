// Stand-in for a class of the project's own package sdkImpl.paf.core.schema (part 140) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.paf.core.schema;

public class DeploymentProcedureDetails {
    public DeploymentProcedureDetails() {}
    public java.lang.String getDisplayname() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getOwner() { return null; }
    public java.lang.String getParentName() { return null; }
    public java.lang.String getType() { return null; }
    public void setProcedureInput(oracle.sysman.sdkImpl.paf.core.schema.ProcedureInput procedureInput) {}
    public void setXmlFormat(java.lang.String outputMsg) {}
}
