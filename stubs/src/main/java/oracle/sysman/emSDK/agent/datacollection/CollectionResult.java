// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.datacollection;

public enum CollectionResult {
    TABLE;
    public enum COLLECTION_TYPE {
        TABLE;
    }
    public int CollectionResultRowCnt() { return 0; }
    public void addCollectionRow(oracle.sysman.emSDK.agent.datacollection.CollectionRow row) {}
    public java.util.Iterator<oracle.sysman.emSDK.agent.datacollection.CollectionRow> getCollectionRow() { return java.util.Collections.emptyIterator(); }
    public static java.lang.String[] splitCSV(java.lang.Object a0) { return new java.lang.String[0]; }
}
