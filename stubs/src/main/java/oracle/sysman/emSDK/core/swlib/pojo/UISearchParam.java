// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class UISearchParam {
    public UISearchParam() {}
    public UISearchParam(oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext basicContext, oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext advContext) {}
    public oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext getAdvancedSearchContext() { return new oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext(); }
    public oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext getBasicSearchContext() { return new oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext(); }
    public oracle.sysman.emSDK.core.swlib.pojo.SearchEventListener getListener() { return null; }
    public int getMaxColumns() { return 0; }
    public int getRows() { return 0; }
    public boolean isBasicMode() { return false; }
    public void setRowsColumns(int a0, int a1) {}
}
