// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class AttributeType {
    public AttributeType() {}
    public java.lang.String getName() { return null; }
    public java.lang.String getValue() { return null; }
    public void setName(java.lang.String a0) {}
    public void setValue(java.lang.String a0) {}
}
