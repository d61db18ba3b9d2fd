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
    public void setId(java.lang.Object id) { this.id = id; }
    public void setName(java.lang.Object name) { this.name = name; }
    public void setType(oracle.sysman.vi.service.provisioning.deployment.viplan.schema.DeploymentTargetType type) { this.type = type; }
    public void setUri(java.lang.Object uri) { this.uri = uri; }
}
