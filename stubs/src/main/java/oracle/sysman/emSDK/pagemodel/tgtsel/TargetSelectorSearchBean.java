// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.pagemodel.tgtsel;

public class TargetSelectorSearchBean {
    private java.util.List m_hiddenFilters = new java.util.ArrayList<>();
    private java.util.List<java.lang.String> propertiesToFetch = new java.util.ArrayList<>();
    public TargetSelectorSearchBean() {}
    public java.util.List getHiddenFilters() { return m_hiddenFilters; }
    public java.util.List getPropertiesToFetch() { return (java.util.List) propertiesToFetch; }
    public void setFilterGroups(java.util.List<oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup> filterGroups) {}
    public void setHiddenFilters(java.util.List hiddenFilters) { this.m_hiddenFilters = hiddenFilters; }
    public void setIncludeSimpleSearch(boolean a0) {}
    public void setPropertiesToFetch(java.util.List<java.lang.String> propertiesToFetch) { this.propertiesToFetch = propertiesToFetch; }
    public void setTargetTypes(java.util.List targetTypes) {}
    public void setTargetTypesToChooseFrom(java.util.List targetTypes) {}
}
