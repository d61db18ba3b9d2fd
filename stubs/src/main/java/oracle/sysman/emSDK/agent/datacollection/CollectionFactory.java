// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it makes empty rows and empty table results.
package oracle.sysman.emSDK.agent.datacollection;

public class CollectionFactory {
    public CollectionFactory() {}
    public CollectionFactory(java.util.Properties a0, java.util.ArrayList<java.lang.String> a1, oracle.sysman.emSDK.agent.datacollection.CollectionResult.COLLECTION_TYPE a2) {}
    public oracle.sysman.emSDK.agent.datacollection.CollectionRow newCollectionRow() { return new oracle.sysman.emSDK.agent.datacollection.CollectionRow(); }
    public oracle.sysman.emSDK.agent.datacollection.CollectionResult newTableCollectionResult() { return new oracle.sysman.emSDK.agent.datacollection.CollectionResult(); }
}
