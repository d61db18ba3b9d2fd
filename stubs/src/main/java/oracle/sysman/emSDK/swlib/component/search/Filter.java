// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a filter the search manager makes tells whether a component in a folder passes it (one it does not evaluate passes none), and does no other work.
package oracle.sysman.emSDK.swlib.component.search;

public class Filter {
    public Filter() {}
    boolean accepts(oracle.sysman.emSDK.swlib.component.Component component, oracle.sysman.emSDK.swlib.component.ComponentCategory folder) { return false; }
}
