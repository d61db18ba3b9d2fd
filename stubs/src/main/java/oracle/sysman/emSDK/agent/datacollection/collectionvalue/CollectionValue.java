// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.datacollection.collectionvalue;

public class CollectionValue {
    public CollectionValue() {}
    public java.lang.Number collectionNumberValue() { return null; }
    public java.lang.String collectionStringValue() { return null; }
    public boolean isnull() { return false; }
}
