// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.pagemodel.tgtsel;

public class SearchBean {
    public SearchBean() {}
    public java.util.List getHiddenFilters() { return new java.util.ArrayList<>(); }
    public java.util.List getPropertiesToFetch() { return new java.util.ArrayList<>(); }
    public void setFilterGroups(java.util.List<oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup> filterGroups) {}
    public void setHiddenFilters(java.util.List hiddenFilter) {}
    public void setIncludeSimpleSearch(boolean a0) {}
    public void setPropertiesToFetch(java.util.List<java.lang.String> m_propertiesToFetch) {}
    public void setTargetTypes(java.util.List<java.lang.String> tgtSelTypes) {}
    public void setTargetTypesToChooseFrom(java.util.List<java.lang.String> tgtSelTypes) {}
}
