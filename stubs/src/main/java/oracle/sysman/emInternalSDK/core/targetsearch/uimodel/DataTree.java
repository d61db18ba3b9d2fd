// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the rows added to it by target guid (in the order added) and gives them back by guid, all of them (flat list) or those without a parent guid (root rows); it interns no strings (answers the one given) and its own row factory does no real work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class DataTree {
    private final java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow> rows = new java.util.LinkedHashMap<>();
    public DataTree() {}
    public void addDataRow(java.lang.String targetGuidString, oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow row) { rows.put(targetGuidString, row); }
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow getDataRow(java.lang.String targetGuid) { return rows.get(targetGuid); }
    public java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow> getFlatList() { return new java.util.ArrayList<>(rows.values()); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow> getRootRows() {
        java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow> roots = new java.util.ArrayList<>();
        for (oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow row : rows.values()) if (row.getParentGuidString() == null) roots.add(row);
        return roots;
    }
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow rowFactory(oracle.sql.RAW targetGuid, java.lang.String targetName, java.lang.String targetType, java.lang.String targetDisplayName, oracle.sql.RAW parentGuid, java.lang.String matchesSearch) { return new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.DataRow(); }
    public java.lang.String viewScopeIntern(java.lang.String a0) { return a0; }
}
