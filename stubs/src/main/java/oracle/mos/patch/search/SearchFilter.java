// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.search;

public class SearchFilter {
    public java.lang.Object clone() { return null; }
    public SearchFilter() {}
    public SearchFilter(oracle.mos.patch.search.PatchFilterType a0, oracle.mos.patch.search.SearchFilterOperatorType a1, java.lang.Object a2) {}
    public void getOperator() {}
    public oracle.mos.patch.search.PatchFilterType getType() { return null; }
    public java.util.List<java.lang.Object> getValues() { return new java.util.ArrayList<>(); }
    public boolean hasValues() { return false; }
    public void isValid() {}
    public void toValueString() {}
    public void valueImage(java.util.Date a0) {}
}
