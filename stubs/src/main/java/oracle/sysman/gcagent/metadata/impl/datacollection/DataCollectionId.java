// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class DataCollectionId {
    public DataCollectionId() {}
    public DataCollectionId(oracle.sysman.emSDK.agent.TargetID a0, oracle.sysman.gcagent.metadata.impl.datacollection.DataItemId id) {}
    public oracle.sysman.gcagent.metadata.impl.datacollection.DataItemId getDataItemId() { return new oracle.sysman.gcagent.metadata.impl.datacollection.DataItemId(); }
    public java.lang.String getDataItemName() { return null; }
    public java.lang.Object getTargetID() { return null; }
}
