// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component.search;

public class ORFilter extends oracle.sysman.emSDK.swlib.component.search.Filter {
    public ORFilter() {}
    public void addFilter(oracle.sysman.emSDK.swlib.component.search.Filter filter) {}
}
