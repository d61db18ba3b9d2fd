package oracle.sysman.gcagent.metadata.impl.datacollection;

import oracle.sysman.gcagent.metadata.TargetInstance;

public class Event {
  private TargetInstance target;

  public TargetInstance getTarget() {
    return target;
  }
}
