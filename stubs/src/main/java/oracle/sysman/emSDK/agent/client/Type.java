// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class Type {
    public Type() {}
    public java.lang.Object name() { return null; }
    public oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue toCollectionValue(java.lang.String sVal) { return new oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue(); }
}
