// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.mos.patch.search;

public class SearchFilter {
    private oracle.mos.patch.search.PatchFilterType type;
    public java.lang.Object clone() { return null; }
    public SearchFilter() {}
    public SearchFilter(oracle.mos.patch.search.PatchFilterType a0, oracle.mos.patch.search.SearchFilterOperatorType a1, java.lang.Object a2) { this.type = a0; }
    public void getOperator() {}
    public oracle.mos.patch.search.PatchFilterType getType() { return type; }
    public java.util.List<java.lang.Object> getValues() { return new java.util.ArrayList<>(); }
    public boolean hasValues() { return false; }
    public void isValid() {}
    public void toValueString() {}
    public void valueImage(java.util.Date a0) {}
}
