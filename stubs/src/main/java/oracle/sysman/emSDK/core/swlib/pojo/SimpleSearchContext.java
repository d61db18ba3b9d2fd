// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the search and results parameters it is made with, and does no other work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class SimpleSearchContext extends oracle.sysman.emSDK.core.swlib.pojo.MyLibraryContext {
    public SimpleSearchContext() {}
    public SimpleSearchContext(oracle.sysman.emSDK.core.swlib.pojo.UISearchParam uiSearchParam, oracle.sysman.emSDK.core.swlib.pojo.ResultsParam resultsParam) {
        this.uiSearchParam = uiSearchParam;
        this.resultsParam = resultsParam;
    }
}
