package oracle.sysman.gcagent.cxl;

public class PerformStreamedOperationResponse extends ChecksumFileResponse {
  private boolean internal;

  public void setInternal(boolean internal) {
    this.internal = internal;
  }
}
