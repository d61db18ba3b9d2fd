// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.agent;

public class CollectionID {
    private java.lang.Object collectionName;
    public CollectionID() {}
    public CollectionID(oracle.sysman.emSDK.agent.TargetID targetId, java.lang.Object collectionName) { this.collectionName = collectionName; }
    public java.lang.String getCollectionName() { return (java.lang.String) collectionName; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
}
