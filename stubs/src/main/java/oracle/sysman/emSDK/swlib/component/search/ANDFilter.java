// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the filters added to it and passes a component that passes them all, and does no other work.
package oracle.sysman.emSDK.swlib.component.search;

public class ANDFilter extends oracle.sysman.emSDK.swlib.component.search.Filter {
    private final java.util.List<oracle.sysman.emSDK.swlib.component.search.Filter> filters = new java.util.ArrayList<>();
    public ANDFilter() {}
    public void addFilter(oracle.sysman.emSDK.swlib.component.search.Filter typeFilter) { filters.add(typeFilter); }
    boolean accepts(oracle.sysman.emSDK.swlib.component.Component component, oracle.sysman.emSDK.swlib.component.ComponentCategory folder) {
        for (oracle.sysman.emSDK.swlib.component.search.Filter filter : filters) if (!filter.accepts(component, folder)) return false;
        return true;
    }
}
