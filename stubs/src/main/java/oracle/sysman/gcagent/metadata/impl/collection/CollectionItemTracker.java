// Stand-in for a class of the project's own package gcagent.metadata.impl.collection (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.collection;

public class CollectionItemTracker {
    public CollectionItemTracker() {}
    public static oracle.sysman.gcagent.metadata.impl.collection.CollectionItemTracker getInstance() { return new oracle.sysman.gcagent.metadata.impl.collection.CollectionItemTracker(); }
    public void persist() {}
}
