// Stand-in for a class of the project's own package emfa.model.region (part 019) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.region;

public class InstancePFRegionModel {
    public InstancePFRegionModel() {}
    public void doAdvancedSearch() {}
    public java.lang.String getCurrent_facet() { return null; }
    public oracle.sysman.emfa.model.region.InstancePFInfo getSearchValues() { return null; }
    public java.util.List<oracle.sysman.emfa.model.region.InstancePFInfo> getTableInfo() { return new java.util.ArrayList<>(); }
    public boolean isReturnFilteredTable() { return false; }
    public void setSimpleSearchMode(boolean a0) {}
}
