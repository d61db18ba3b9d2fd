// Stand-in for a class of the project's own package gcagent.metadata.impl.datacollection (part 052) that is not in this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class ExecutionDesc {
    private oracle.sysman.gcagent.metadata.TargetInstance targetInstance;
    public ExecutionDesc() {}
    public ExecutionDesc(oracle.sysman.gcagent.metadata.TargetInstance targetInstance, java.lang.Object a1) throws oracle.sysman.gcagent.metadata.impl.datacollection.TargetInstanceItem.NoDescriptor { this.targetInstance = targetInstance; }
    public oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDescriptor getExecutionDescriptor() { return new oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDescriptor(); }
    public oracle.sysman.gcagent.metadata.TargetInstance getTargetInstance() { return targetInstance; }
}
