// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.search;

public class FilterOperatorsMapper {
    public FilterOperatorsMapper() {}
    public static oracle.mos.patch.search.FilterOperatorsMapper getInstance() { return new oracle.mos.patch.search.FilterOperatorsMapper(); }
    public void getOperators(oracle.mos.patch.search.PatchFilterType a0) {}
}
