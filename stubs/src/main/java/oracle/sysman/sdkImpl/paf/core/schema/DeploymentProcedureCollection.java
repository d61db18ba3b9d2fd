// Stand-in for a class of the project's own package sdkImpl.paf.core.schema (part 140) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sdkImpl.paf.core.schema;

public class DeploymentProcedureCollection {
    private java.util.List<oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureDetails> items = new java.util.ArrayList<>();
    public DeploymentProcedureCollection() {}
    public java.util.List<oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureDetails> getItems() { return items; }
    public void setCount(int a0) {}
    public void setItems(java.util.List<oracle.sysman.sdkImpl.paf.core.schema.DeploymentProcedureDetails> items) { this.items = items; }
    public void setLinks(java.util.Map<java.lang.String, oracle.sysman.sdkImpl.paf.core.schema.Link> linkMap) {}
}
