// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its type, operator and values (a list given as is, another value as a one-element list), has values when its first value is not empty, and clones them, as 029's migration SearchFilter does; the rest does no real work.
package oracle.mos.patch.search;

public class SearchFilter {
    private oracle.mos.patch.search.PatchFilterType type;
    private oracle.mos.patch.search.SearchFilterOperatorType operator;
    private java.util.List<java.lang.Object> values;
    public java.lang.Object clone() { return new SearchFilter(type, operator, values == null ? null : new java.util.ArrayList<>(values)); }
    public SearchFilter() {}
    public SearchFilter(oracle.mos.patch.search.PatchFilterType type, oracle.mos.patch.search.SearchFilterOperatorType operator, java.lang.Object value) {
        this.type = type;
        this.operator = operator;
        if (value instanceof java.util.List) values = (java.util.List<java.lang.Object>) value;
        else { values = new java.util.ArrayList<>(); values.add(value); }
    }
    public void getOperator() {}
    public oracle.mos.patch.search.PatchFilterType getType() { return type; }
    public java.util.List<java.lang.Object> getValues() { return values; }
    public boolean hasValues() { return values != null && !values.isEmpty() && values.get(0) != null && values.get(0).toString().length() != 0; }
    public void isValid() {}
    public void toValueString() {}
    public void valueImage(java.util.Date a0) {}
}
