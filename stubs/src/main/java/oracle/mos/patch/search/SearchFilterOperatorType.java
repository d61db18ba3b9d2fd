// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.search;

public enum SearchFilterOperatorType {
    IS, IS_ONE_OF;
    public static void getBasicOperators() {}
    public static void getPluralVersion(oracle.mos.patch.search.SearchFilterOperatorType a0) {}
    public static void getSingularVersion(oracle.mos.patch.search.SearchFilterOperatorType a0) {}
}
