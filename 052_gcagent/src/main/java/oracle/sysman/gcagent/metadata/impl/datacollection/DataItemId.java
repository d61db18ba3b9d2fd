package oracle.sysman.gcagent.metadata.impl.datacollection;

public class DataItemId {
  private String dataItemId;

  public DataItemId() {
  }

  public DataItemId(String dataItemId) {
    this.dataItemId = dataItemId;
  }

  public String getDataItemId() {
    return dataItemId;
  }
}
