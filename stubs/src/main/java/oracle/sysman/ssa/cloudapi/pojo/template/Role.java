// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.pojo.template;

public class Role {
    public Role() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public void setDescription(java.lang.Object a0) {}
    public void setName(java.lang.String a0) {}
}
