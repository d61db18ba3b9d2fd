// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the search and results parameters it is given (see SimpleSearchContext, EntitySelParam), and does no other work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class SwlibContext {
    oracle.sysman.emSDK.core.swlib.pojo.UISearchParam uiSearchParam = new oracle.sysman.emSDK.core.swlib.pojo.UISearchParam();
    oracle.sysman.emSDK.core.swlib.pojo.ResultsParam resultsParam = new oracle.sysman.emSDK.core.swlib.pojo.ResultsParam();
    public SwlibContext() {}
    public oracle.sysman.emSDK.core.swlib.pojo.ActionsParam getActionsParam() { return new oracle.sysman.emSDK.core.swlib.pojo.ActionsParam(); }
    public oracle.sysman.emSDK.core.swlib.pojo.ResultsParam getResultsParam() { return resultsParam; }
    public oracle.sysman.emSDK.core.swlib.pojo.UISearchParam getUISearchParam() { return uiSearchParam; }
}
