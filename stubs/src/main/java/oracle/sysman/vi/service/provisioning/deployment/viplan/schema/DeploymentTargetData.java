// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class DeploymentTargetData {
    public DeploymentTargetData() {}
    public java.lang.Object getId() { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getType() { return null; }
    public java.lang.Object getUri() { return null; }
    public void setId(java.lang.Object a0) {}
    public void setName(java.lang.Object a0) {}
    public void setType(oracle.sysman.vi.service.provisioning.deployment.viplan.schema.DeploymentTargetType a0) {}
    public void setUri(java.lang.Object a0) {}
}
