// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo;

public class ViewCriteriaManager {
    public ViewCriteriaManager() {}
    public oracle.jbo.ViewCriteria getViewCriteria(java.lang.String a0) { return new oracle.jbo.ViewCriteria(); }
    public void setApplyViewCriteriaName(java.lang.String a0) {}
}
