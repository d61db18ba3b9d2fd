// Stand-in for a class of the project's own package gcagent.task (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.task;

public class TaskName extends oracle.sysman.gcagent.metadata.impl.collection.CollectionItem.CollectionItemTaskName {
    public TaskName() {}
    public java.lang.String getTaskName() { return null; }
}
