// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class EntitySelParam {
    private boolean executeOnLoad;
    private boolean latestRevisions;
    private java.lang.String pageTitle;
    private java.util.List<oracle.sysman.emSDK.swlib.component.ComponentSummary> selectedComponents = new java.util.ArrayList<>();
    public EntitySelParam() {}
    public EntitySelParam(java.lang.Object basicContext, java.lang.Object advContext) {}
    public oracle.sysman.emSDK.swlib.component.search.Filter getHiddenFilter() { return new oracle.sysman.emSDK.swlib.component.search.Filter(); }
    public oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode getMode() { return new oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode(); }
    public java.lang.String getPageTitle() { return pageTitle; }
    public java.util.List<oracle.sysman.emSDK.swlib.component.ComponentSummary> getSelectedComponents() { return selectedComponents; }
    public oracle.sysman.emSDK.core.swlib.pojo.SwlibContext getSwlibContext() { return new oracle.sysman.emSDK.core.swlib.pojo.SwlibContext(); }
    public void hideTitleField(boolean a0) {}
    public boolean isANDConj() { return false; }
    public boolean isContextualEventsEnabled() { return false; }
    public boolean isExecuteOnLoad() { return executeOnLoad; }
    public boolean isLatestRevisions() { return latestRevisions; }
    public void setColumnDescriptors(java.util.Map<oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor, oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor> a0) {}
    public void setExecuteOnLoad(boolean a0) { this.executeOnLoad = a0; }
    public void setHiddenFilters(oracle.sysman.emSDK.swlib.component.search.Filter hiddenFilters, boolean a1) {}
    public void setLatestRevisions(boolean a0) { this.latestRevisions = a0; }
    public void setListener(oracle.sysman.emSDK.core.swlib.pojo.SearchEventListener listener) {}
    public void setMultiSelect(boolean a0) {}
    public void setOnlySearchPanels() {}
    public void setPageTitle(java.lang.String a0) { this.pageTitle = a0; }
    public void setRowsColumns(int a0, int a1) {}
    public void setSelectedComponents(java.util.List<oracle.sysman.emSDK.swlib.component.ComponentSummary> comps) { this.selectedComponents = comps; }
    public static class Mode {
        public static final java.lang.Object ACTIVE_RESULTS_PANEL = null;
        public static final java.lang.Object ALL_PANELS = null;
        public static final oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode DEFAULT = new oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam.Mode();
        public static final java.lang.Object ONLY_SEARCH_PANEL = null;
        public static final java.lang.Object READ_ONLY = null;
        public Mode() {}
    }
}
