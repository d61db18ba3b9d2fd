// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.km.model.ejb.util;

public class BugAttributeDetailBean {
    public BugAttributeDetailBean() {}
    public java.lang.Object getDescription() { return null; }
    public java.lang.Object getId() { return null; }
    public void setDescription(java.lang.Object a0) {}
    public void setId(java.lang.Object a0) {}
}
