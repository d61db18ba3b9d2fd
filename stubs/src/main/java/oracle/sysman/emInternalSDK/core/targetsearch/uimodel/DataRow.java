// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it (and the tree it is made for) and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class DataRow {
    private java.lang.String targetGuidString;
    private java.lang.String targetName;
    private java.lang.String targetType;
    private java.lang.String targetDisplayName;
    private boolean matchesSearch;
    private java.lang.String m_parentGuidString;
    private oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree dataTree;
    public static final java.util.Comparator ROW_COMPARATOR = null;
    public DataRow() {}
    public DataRow(oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree tree, java.lang.String targetGuidString, java.lang.String targetName, java.lang.String targetType, java.lang.String targetDisplayName, java.lang.String parentGuidString) { this.dataTree = tree; this.targetGuidString = targetGuidString; this.targetName = targetName; this.targetType = targetType; this.targetDisplayName = targetDisplayName; this.m_parentGuidString = parentGuidString; }
    public void addAnotherParentGuid(java.lang.String parentGuidString) {}
    public java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow> getChildren() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataTree getDataTree() { return dataTree; }
    public java.lang.String getParentGuidString() { return m_parentGuidString; }
    public java.lang.String getTargetDisplayName() { return targetDisplayName; }
    public java.lang.String getTargetGuidString() { return targetGuidString; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public boolean isMatchesSearch() { return matchesSearch; }
    public void setMatchesSearch(boolean matchesSearch) { this.matchesSearch = matchesSearch; }
    public void setParentGuidString(java.lang.String parentGuid) { this.m_parentGuidString = parentGuid; }
    public void setProps(java.lang.String target_version, java.lang.String location, java.lang.String contact, java.lang.String line_of_business, java.lang.String user_comment, java.lang.String cost_center, java.lang.String csi, java.lang.String department, java.lang.String lifecycle_status) {}
}
