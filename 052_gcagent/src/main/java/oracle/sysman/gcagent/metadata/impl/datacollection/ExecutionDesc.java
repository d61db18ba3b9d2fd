package oracle.sysman.gcagent.metadata.impl.datacollection;

import oracle.sysman.gcagent.metadata.TargetInstance;

public class ExecutionDesc {
  private ExecutionDescriptor executionDescriptor;
  private TargetInstance targetInstance;
  private Object executiondesclist;

  public ExecutionDesc(TargetInstance targetInstance, Object a1) throws TargetInstanceItem.NoDescriptor  {
    this.targetInstance = targetInstance;
    this.executiondesclist = a1;
  }

  public ExecutionDescriptor getExecutionDescriptor() {
    return executionDescriptor;
  }

  public TargetInstance getTargetInstance() {
    return targetInstance;
  }
}
