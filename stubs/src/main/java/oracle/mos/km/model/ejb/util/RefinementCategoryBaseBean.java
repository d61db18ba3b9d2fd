// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.km.model.ejb.util;

public class RefinementCategoryBaseBean {
    public RefinementCategoryBaseBean() {}
    public java.lang.Object getId() { return null; }
    public java.lang.Object getName() { return null; }
}
