// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class UIFilter {
    private oracle.sysman.emSDK.swlib.component.search.Filter filter;
    private java.util.List<oracle.sysman.emSDK.swlib.component.ComponentType> listItemsValues = new java.util.ArrayList<>();
    private java.lang.Object mode = new oracle.sysman.emSDK.core.swlib.pojo.UIFilter.MODE();
    private java.util.List<oracle.sysman.emSDK.swlib.component.ComponentSubtype> subtypes;
    public static final java.lang.Object ADD_FIELD = null;
    public static final java.lang.Object SEARCH_PANEL = null;
    public static final java.lang.Object SEARCH_PANEL_ADDFIELD = null;
    public UIFilter() {}
    public UIFilter(oracle.sysman.emSDK.swlib.component.search.Filter f) { this.filter = f; }
    public void addSubtypes(java.util.List<oracle.sysman.emSDK.swlib.component.ComponentSubtype> subTypeList) { if (subtypes == null) subtypes = new java.util.ArrayList<>(); subtypes.addAll(subTypeList); }
    public java.util.Map<oracle.sysman.emSDK.swlib.component.ComponentSubtype, java.util.List<oracle.sysman.emSDK.core.swlib.pojo.UIFilter>> getEntityProperties() { return new java.util.HashMap<>(); }
    public java.lang.Object getFilter() { return filter; }
    public java.util.List getListItemsValues() { return (java.util.List) listItemsValues; }
    public oracle.sysman.emSDK.core.swlib.pojo.UIFilter.MODE getMode() { return (oracle.sysman.emSDK.core.swlib.pojo.UIFilter.MODE) mode; }
    public java.util.List<oracle.sysman.emSDK.swlib.component.ComponentSubtype> getSubtypes() { return subtypes; }
    public boolean isVisible() { return false; }
    public void setListItemsValues(java.util.List<oracle.sysman.emSDK.swlib.component.ComponentType> types) { this.listItemsValues = types; }
    public void setMode(java.lang.Object mode) { this.mode = mode; }
    public static class MODE {
        public static final java.lang.Object ADD_FIELD = null;
        public static final oracle.sysman.emSDK.core.swlib.pojo.UIFilter.MODE SEARCH_PANEL = new oracle.sysman.emSDK.core.swlib.pojo.UIFilter.MODE();
        public static final java.lang.Object SEARCH_PANEL_ADDFIELD = null;
        public MODE() {}
    }
}
