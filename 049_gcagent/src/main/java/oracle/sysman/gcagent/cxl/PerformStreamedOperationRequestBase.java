package oracle.sysman.gcagent.cxl;

public class PerformStreamedOperationRequestBase extends PerformStreamedOperationRequest {
  private int notificationId;
  private int timeout;
  private int outputLimit;
  private boolean characterOutput;
  private boolean deferringSpawn;
  private boolean synchronous;

  public int getNotificationId() {
    return notificationId;
  }

  public int getTimeout() {
    return timeout;
  }

  public int getOutputLimit() {
    return outputLimit;
  }

  public boolean isCharacterOutput() {
    return characterOutput;
  }

  public boolean isDeferringSpawn() {
    return deferringSpawn;
  }

  public boolean isSynchronous() {
    return synchronous;
  }
}
