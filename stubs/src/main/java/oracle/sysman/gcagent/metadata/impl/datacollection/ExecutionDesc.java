// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class ExecutionDesc {
    public ExecutionDesc() {}
    public ExecutionDesc(oracle.sysman.gcagent.metadata.TargetInstance targetInstance, java.lang.Object a1) throws oracle.sysman.gcagent.metadata.impl.datacollection.TargetInstanceItem.NoDescriptor {}
    public oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDescriptor getExecutionDescriptor() { return new oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDescriptor(); }
    public oracle.sysman.gcagent.metadata.TargetInstance getTargetInstance() { return null; }
}
