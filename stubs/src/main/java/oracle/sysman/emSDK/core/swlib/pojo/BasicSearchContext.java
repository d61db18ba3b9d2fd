// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class BasicSearchContext {
    public BasicSearchContext() {}
    public BasicSearchContext(java.util.List<oracle.sysman.emSDK.core.swlib.pojo.UIFilter> filters) {}
    public java.util.List<oracle.sysman.emSDK.core.swlib.pojo.UIFilter> getUIFilters() { return new java.util.ArrayList<>(); }
}
