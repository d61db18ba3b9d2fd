// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.iaas.pojo.data;

public class Base {
    public Base() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public void setDescription(java.lang.String description) {}
    public void setGuid(java.lang.String a0) {}
    public void setName(java.lang.String name) {}
}
