package oracle.sysman.gcagent.metadata.impl.datacollection;

public class ColumnDescriptor {
  private boolean targetSeparator;
  private boolean timestamp;

  public boolean isTargetSeparator() {
    return targetSeparator;
  }

  public boolean isTimestamp() {
    return timestamp;
  }
}
