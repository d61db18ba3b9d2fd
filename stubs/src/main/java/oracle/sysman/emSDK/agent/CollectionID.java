// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent;

public class CollectionID {
    public CollectionID() {}
    public CollectionID(oracle.sysman.emSDK.agent.TargetID targetId, java.lang.Object a1) {}
    public java.lang.String getCollectionName() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
}
