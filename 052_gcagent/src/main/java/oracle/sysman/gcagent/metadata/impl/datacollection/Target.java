package oracle.sysman.gcagent.metadata.impl.datacollection;

import oracle.sysman.emSDK.agent.TargetID;

public class Target {
  private TargetID ID;

  public TargetID getID() {
    return ID;
  }
}
