// Stand-in for a class of the project's own package gcagent.task (part 052) that is not in this source tree: it holds only the members this code uses; a collection item's task is named by its collection item.
package oracle.sysman.gcagent.task;

public class TaskName extends oracle.sysman.gcagent.metadata.impl.collection.CollectionItem.CollectionItemTaskName {
    public TaskName() {}
    /** A collection item's task is named by its collection item (null for other tasks). */
    public java.lang.String getTaskName() { return (java.lang.String) getTrueCollectionItemName(); }
}
