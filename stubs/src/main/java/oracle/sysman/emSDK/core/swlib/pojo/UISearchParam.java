// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class UISearchParam {
    private oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext basicSearchContext;
    private oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext advancedSearchContext;
    oracle.sysman.emSDK.core.swlib.pojo.SearchEventListener listener;
    private int rows;
    private int maxColumns;
    public UISearchParam() {}
    public UISearchParam(oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext basicContext, oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext advContext) { this.basicSearchContext = basicContext; this.advancedSearchContext = advContext; }
    public oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext getAdvancedSearchContext() { return advancedSearchContext; }
    public oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext getBasicSearchContext() { return basicSearchContext; }
    public oracle.sysman.emSDK.core.swlib.pojo.SearchEventListener getListener() { return listener; }
    public int getMaxColumns() { return maxColumns; }
    public int getRows() { return rows; }
    public boolean isBasicMode() { return false; }
    public void setRowsColumns(int rows, int maxColumns) { this.rows = rows; this.maxColumns = maxColumns; }
}
