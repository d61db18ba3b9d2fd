// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class ShapeType {
    public ShapeType() {}
    public java.lang.String getName() { return null; }
    public boolean isLocked() { return false; }
    public void setId(java.lang.String a0) {}
    public void setLocked(boolean a0) {}
    public void setName(java.lang.String a0) {}
}
