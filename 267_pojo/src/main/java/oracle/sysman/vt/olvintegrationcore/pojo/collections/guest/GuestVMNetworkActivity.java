package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMNetworkActivity {
  private String guestId;
  private String ifName;
  private long reads;
  private long rxData;
  private long rxErrors;
  private long txData;
  private long txErrors;
  private long writes;

  public String getGuestId() {
    return guestId;
  }

  public String getIfName() {
    return ifName;
  }

  public long getReads() {
    return reads;
  }

  public long getRxData() {
    return rxData;
  }

  public long getRxErrors() {
    return rxErrors;
  }

  public long getTxData() {
    return txData;
  }

  public long getTxErrors() {
    return txErrors;
  }

  public long getWrites() {
    return writes;
  }

  public void setGuestId(String guestId) {
    this.guestId = guestId;
  }

  public void setIfName(String ifName) {
    this.ifName = ifName;
  }

  public void setReads(long reads) {
    this.reads = reads;
  }

  public void setRxData(long rxData) {
    this.rxData = rxData;
  }

  public void setRxErrors(long rxErrors) {
    this.rxErrors = rxErrors;
  }

  public void setTxData(long txData) {
    this.txData = txData;
  }

  public void setTxErrors(long txErrors) {
    this.txErrors = txErrors;
  }

  public void setWrites(long writes) {
    this.writes = writes;
  }
}
