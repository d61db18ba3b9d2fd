// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class DataTree {
    public DataTree() {}
    public void addDataRow(java.lang.String targetGuidString, oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow row) {}
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow getDataRow(java.lang.String targetGuid) { return new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow> getFlatList() { return new java.util.ArrayList<>(); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow> getRootRows() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow rowFactory(oracle.sql.RAW targetGuid, java.lang.String targetName, java.lang.String targetType, java.lang.String targetDisplayName, oracle.sql.RAW parentGuid, java.lang.String matchesSearch) { return new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow(); }
    public java.lang.String viewScopeIntern(java.lang.String a0) { return null; }
}
