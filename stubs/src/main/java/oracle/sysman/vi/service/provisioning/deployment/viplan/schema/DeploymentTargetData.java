// Stand-in for a class of the project's own package vi.service.provisioning.deployment.viplan.schema (part 251) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class DeploymentTargetData {
    private java.lang.Object id;
    private java.lang.Object name;
    private oracle.sysman.vi.service.provisioning.deployment.viplan.schema.DeploymentTargetType type;
    private java.lang.Object uri;
    public DeploymentTargetData() {}
    public java.lang.Object getId() { return id; }
    public java.lang.Object getName() { return name; }
    public oracle.sysman.vi.service.provisioning.deployment.viplan.schema.DeploymentTargetType getType() { return type; }
    public java.lang.Object getUri() { return uri; }
    public void setId(java.lang.Object a0) { this.id = a0; }
    public void setName(java.lang.Object a0) { this.name = a0; }
    public void setType(oracle.sysman.vi.service.provisioning.deployment.viplan.schema.DeploymentTargetType a0) { this.type = a0; }
    public void setUri(java.lang.Object a0) { this.uri = a0; }
}
