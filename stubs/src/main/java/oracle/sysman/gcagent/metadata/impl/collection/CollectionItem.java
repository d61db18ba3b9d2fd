// Stand-in for a class of the project's own package gcagent.metadata.impl.collection (part 052) that is not in this source tree: it holds only the members this code uses; a collection item's task name keeps the target and item it is generated for; the rest does no real work.
package oracle.sysman.gcagent.metadata.impl.collection;

public class CollectionItem {
    public CollectionItem() {}
    public static long getDefaultTimeout(java.util.concurrent.TimeUnit a0) { return 0; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getSchedule() { return null; }
    /** A collection item's task name: it keeps the target and collection item it is generated for (as a TaskName, which IntervalSchedule takes). */
    public static class CollectionItemTaskName extends oracle.sysman.gcagent.metadata.impl.collection.MetricColl.MetricCollTaskName {
        private oracle.sysman.emSDK.agent.TargetID targetId;
        private java.lang.String collectionItemName;
        public CollectionItemTaskName() {}
        public static oracle.sysman.gcagent.metadata.impl.collection.CollectionItem.CollectionItemTaskName generateCollectionItemTaskName(oracle.sysman.emSDK.agent.TargetID targetId, java.lang.String collectionItemName) {
            CollectionItemTaskName taskName = new oracle.sysman.gcagent.task.TaskName();
            taskName.targetId = targetId;
            taskName.collectionItemName = collectionItemName;
            return taskName;
        }
        @Override public oracle.sysman.emSDK.agent.TargetID getTargetId() { return targetId; }
        public java.lang.Object getTrueCollectionItemName() { return collectionItemName; }
    }
}
