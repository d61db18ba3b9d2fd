// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (the search contexts it is made with, or a mode and a software library context; its listener, rows and columns in that context's search parameters, its result columns and multiple selection in its results parameters) (setOnlySearchPanels sets the mode ONLY_SEARCH_PANEL); each mode is a value of its own; it does no other work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class EntitySelParam {
    private boolean executeOnLoad;
    private boolean latestRevisions;
    private java.lang.String pageTitle;
    private java.util.List<oracle.sysman.emSDK.swlib.component.ComponentSummary> selectedComponents = new java.util.ArrayList<>();
    private oracle.sysman.emSDK.core.swlib.pojo.SwlibContext swlibContext = new oracle.sysman.emSDK.core.swlib.pojo.SimpleSearchContext();
    private oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode mode = oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode.DEFAULT;
    public EntitySelParam() {}
    public EntitySelParam(java.lang.Object basicContext, java.lang.Object advContext) {
        if (basicContext instanceof oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode) {
            mode = (oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode) basicContext;
            swlibContext = (oracle.sysman.emSDK.core.swlib.pojo.SwlibContext) advContext;
            return;
        }
        swlibContext.uiSearchParam = new oracle.sysman.emSDK.core.swlib.pojo.UISearchParam(
            basicContext instanceof oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext ? (oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext) basicContext : null,
            advContext instanceof oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext ? (oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext) advContext : null);
    }
    public oracle.sysman.emSDK.swlib.component.search.Filter getHiddenFilter() { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode getMode() { return mode; }
    public java.lang.String getPageTitle() { return pageTitle; }
    public java.util.List<oracle.sysman.emSDK.swlib.component.ComponentSummary> getSelectedComponents() { return selectedComponents; }
    public oracle.sysman.emSDK.core.swlib.pojo.SwlibContext getSwlibContext() { return swlibContext; }
    public void hideTitleField(boolean a0) {}
    public boolean isANDConj() { return false; }
    public boolean isContextualEventsEnabled() { return false; }
    public boolean isExecuteOnLoad() { return executeOnLoad; }
    public boolean isLatestRevisions() { return latestRevisions; }
    public void setColumnDescriptors(java.util.Map<oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor, oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor> columnsToBeShown) { swlibContext.resultsParam.setColumnDescriptors(columnsToBeShown); }
    public void setExecuteOnLoad(boolean executeOnLoad) { this.executeOnLoad = executeOnLoad; }
    public void setHiddenFilters(oracle.sysman.emSDK.swlib.component.search.Filter hiddenFilters, boolean a1) {}
    public void setLatestRevisions(boolean latestRevisions) { this.latestRevisions = latestRevisions; }
    public void setListener(oracle.sysman.emSDK.core.swlib.pojo.SearchEventListener listener) { swlibContext.uiSearchParam.listener = listener; }
    public void setMultiSelect(boolean multiSelect) { swlibContext.resultsParam.setMultiSelect(multiSelect); }
    public void setOnlySearchPanels() { mode = oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode.ONLY_SEARCH_PANEL; }
    public void setPageTitle(java.lang.String pageTitle) { this.pageTitle = pageTitle; }
    public void setRowsColumns(int rows, int maxColumns) { swlibContext.uiSearchParam.setRowsColumns(rows, maxColumns); }
    public void setSelectedComponents(java.util.List<oracle.sysman.emSDK.swlib.component.ComponentSummary> comps) { this.selectedComponents = comps; }
    public static class Mode {
        public static final oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode ACTIVE_RESULTS_PANEL = new oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode();
        public static final oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode ALL_PANELS = new oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode();
        public static final oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode DEFAULT = new oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode();
        public static final oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode ONLY_SEARCH_PANEL = new oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode();
        public static final oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode READ_ONLY = new oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode();
        public Mode() {}
    }
}
