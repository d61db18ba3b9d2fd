// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its column values by position (a column set past the end fills the gap with nulls) and hands them back.
package oracle.sysman.emSDK.agent.datacollection;

public class CollectionRow {
    private final java.util.List<oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue> columns = new java.util.ArrayList<>();
    public CollectionRow() {}
    public void addCollectionRowColumn(oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue value) { columns.add(value); }
    public oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue getCollectionValueIdx(int idx) { return idx < columns.size() ? columns.get(idx) : null; }
    public int getColumnCount() { return columns.size(); }
    public void setCollectionColumn(oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue column, int columnIdx) {
        while (columns.size() <= columnIdx) columns.add(null);
        columns.set(columnIdx, column);
    }
}
