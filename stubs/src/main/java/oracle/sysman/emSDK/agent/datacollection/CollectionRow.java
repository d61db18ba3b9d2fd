// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.datacollection;

public class CollectionRow {
    public CollectionRow() {}
    public void addCollectionRowColumn(oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue value) {}
    public oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue getCollectionValueIdx(int idx) { return new oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue(); }
    public int getColumnCount() { return 0; }
    public void setCollectionColumn(oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue a0, int columnIdx) {}
}
