// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class SwlibContext extends oracle.sysman.emSDK.core.swlib.pojo.SimpleSearchContext {
    public SwlibContext() {}
    public oracle.sysman.emSDK.core.swlib.pojo.ActionsParam getActionsParam() { return new oracle.sysman.emSDK.core.swlib.pojo.ActionsParam(); }
    public oracle.sysman.emSDK.core.swlib.pojo.ResultsParam getResultsParam() { return new oracle.sysman.emSDK.core.swlib.pojo.ResultsParam(); }
    public oracle.sysman.emSDK.core.swlib.pojo.UISearchParam getUISearchParam() { return new oracle.sysman.emSDK.core.swlib.pojo.UISearchParam(); }
}
