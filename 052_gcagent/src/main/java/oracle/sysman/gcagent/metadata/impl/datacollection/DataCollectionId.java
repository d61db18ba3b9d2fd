package oracle.sysman.gcagent.metadata.impl.datacollection;

import oracle.sysman.emSDK.agent.TargetID;

/**
 * Names one data collection: the target and the data item collected for it.
 */
public class DataCollectionId {
  private TargetID targetID;
  private DataItemId dataItemId;

  public DataCollectionId(TargetID targetID, DataItemId dataItemId) {
    this.targetID = targetID;
    this.dataItemId = dataItemId;
  }

  public TargetID getTargetID() {
    return targetID;
  }

  public DataItemId getDataItemId() {
    return dataItemId;
  }

  public String getDataItemName() {
    return dataItemId.getDataItemId();
  }
}
