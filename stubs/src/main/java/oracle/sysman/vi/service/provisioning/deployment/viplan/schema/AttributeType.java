// Stand-in for a class of the project's own package vi.service.provisioning.deployment.viplan.schema (part 251) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class AttributeType {
    private java.lang.String name;
    private java.lang.String value;
    public AttributeType() {}
    public java.lang.String getName() { return name; }
    public java.lang.String getValue() { return value; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setValue(java.lang.String value) { this.value = value; }
}
