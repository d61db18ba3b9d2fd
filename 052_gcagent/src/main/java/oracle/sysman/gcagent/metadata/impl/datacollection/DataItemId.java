package oracle.sysman.gcagent.metadata.impl.datacollection;

public class DataItemId {
  private String dataItemId;
  private String dataCollectionName;

  public DataItemId() {
  }

  public DataItemId(String dataCollectionName) {
    this.dataCollectionName = dataCollectionName;
  }

  public String getDataItemId() {
    return dataItemId;
  }
}
