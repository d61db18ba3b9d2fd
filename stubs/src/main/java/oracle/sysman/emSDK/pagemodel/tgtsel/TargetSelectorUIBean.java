// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.pagemodel.tgtsel;

public class TargetSelectorUIBean {
    private oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean searchBean = new oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean();
    private java.util.List<oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget> selectedTargets = new java.util.ArrayList<>();
    public static final java.lang.Object CURRENT_STATUS = null;
    public static final java.lang.Object DISPLAY_NAME = null;
    public static final java.lang.Object HOST_NAME = null;
    public static final java.lang.Object TARGET_NAME = null;
    public static final java.lang.Object TARGET_TYPE = null;
    public TargetSelectorUIBean() {}
    public oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean getSearchBean() { return searchBean; }
    public java.util.List<oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget> getSelectedTargets() { return selectedTargets; }
    public boolean hasSimpleSearchFilter(int a0) { return false; }
    public void setColumns(java.util.List<oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn> columns) {}
    public void setDialogHeight(int a0) {}
    public void setDialogWidth(int a0) {}
    public void setEmptySearchText(java.lang.String a0) {}
    public void setPageHeader(java.lang.String pageHeader) {}
    public void setSearchBean(oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean targetSelectorSearchBean) { this.searchBean = targetSelectorSearchBean; }
    public void setSelectTargetsButtonText(java.lang.String addBtn) {}
    public void setSelectedTargets(java.util.List<oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget> selectorTargets) { this.selectedTargets = selectorTargets; }
    public void setSimpleSearchFilters(int a0) {}
    public void setSingleSelect(boolean a0) {}
    public enum TABLE_COLUMN {
        DISPLAY_NAME;
        public static final oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean.TABLE_COLUMN CURRENT_STATUS = null;
        public static final oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean.TABLE_COLUMN HOST_NAME = null;
        public static final oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean.TABLE_COLUMN TARGET_NAME = null;
        public static final oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean.TABLE_COLUMN TARGET_TYPE = null;
        public static java.lang.Object getDisplayName() { return null; }
    }
}
