// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class BasicSearchContext {
    private java.util.List<oracle.sysman.emSDK.core.swlib.pojo.UIFilter> uIFilters;
    public BasicSearchContext() {}
    public BasicSearchContext(java.util.List<oracle.sysman.emSDK.core.swlib.pojo.UIFilter> filters) { this.uIFilters = filters; }
    public java.util.List<oracle.sysman.emSDK.core.swlib.pojo.UIFilter> getUIFilters() { return uIFilters; }
}
