// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.spi.component.search;

public class SearchFilter {
    public SearchFilter() {}
    public java.lang.String getOperator() { return null; }
    public oracle.sysman.emSDK.swlib.component.search.SearchProperty getProperty() { return new oracle.sysman.emSDK.swlib.component.search.SearchProperty(); }
    public java.util.List getValues() { return new java.util.ArrayList<>(); }
}
