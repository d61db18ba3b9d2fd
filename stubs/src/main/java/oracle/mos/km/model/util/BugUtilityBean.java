// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.km.model.util;

public class BugUtilityBean {
    public BugUtilityBean() {}
    public java.util.List<java.util.Map<java.lang.String, java.util.List<oracle.mos.km.model.ejb.util.BugAttributeDetailBean>>> getBugAtrributes() { return new java.util.ArrayList<>(); }
}
