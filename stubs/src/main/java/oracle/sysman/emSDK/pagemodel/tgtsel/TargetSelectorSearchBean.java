// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.pagemodel.tgtsel;

public class TargetSelectorSearchBean {
    public TargetSelectorSearchBean() {}
    public java.util.List getHiddenFilters() { return new java.util.ArrayList<>(); }
    public java.util.List getPropertiesToFetch() { return new java.util.ArrayList<>(); }
    public void setFilterGroups(java.util.List<oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup> filterGroups) {}
    public void setHiddenFilters(java.util.List hiddenFilters) {}
    public void setIncludeSimpleSearch(boolean a0) {}
    public void setPropertiesToFetch(java.util.List<java.lang.String> a0) {}
    public void setTargetTypes(java.util.List targetTypes) {}
    public void setTargetTypesToChooseFrom(java.util.List targetTypes) {}
}
