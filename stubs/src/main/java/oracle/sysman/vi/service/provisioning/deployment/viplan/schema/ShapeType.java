// Stand-in for a class of the project's own package vi.service.provisioning.deployment.viplan.schema (part 251) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class ShapeType {
    private boolean locked;
    private java.lang.String name;
    public ShapeType() {}
    public java.lang.String getName() { return name; }
    public boolean isLocked() { return locked; }
    public void setId(java.lang.String a0) {}
    public void setLocked(boolean locked) { this.locked = locked; }
    public void setName(java.lang.String name) { this.name = name; }
}
