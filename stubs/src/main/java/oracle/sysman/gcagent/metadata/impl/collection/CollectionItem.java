// Stand-in for a class of the project's own package gcagent.metadata.impl.collection (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.collection;

public class CollectionItem {
    public CollectionItem() {}
    public static long getDefaultTimeout(java.util.concurrent.TimeUnit a0) { return 0; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getSchedule() { return null; }
    public static class CollectionItemTaskName extends oracle.sysman.gcagent.metadata.impl.collection.MetricColl.MetricCollTaskName {
        public CollectionItemTaskName() {}
        public static oracle.sysman.gcagent.metadata.impl.collection.CollectionItem.CollectionItemTaskName generateCollectionItemTaskName(oracle.sysman.emSDK.agent.TargetID targetId, java.lang.String a1) { return new oracle.sysman.gcagent.metadata.impl.collection.CollectionItem.CollectionItemTaskName(); }
        public java.lang.Object getTrueCollectionItemName() { return null; }
    }
}
