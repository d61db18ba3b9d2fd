package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMDiskActivity {
  private String diskName;
  private double flushLatency;
  private String guestId;
  private double readLatency;
  private long reads;
  private double writeLatency;
  private long writes;

  public String getDiskName() {
    return diskName;
  }

  public double getFlushLatency() {
    return flushLatency;
  }

  public String getGuestId() {
    return guestId;
  }

  public double getReadLatency() {
    return readLatency;
  }

  public long getReads() {
    return reads;
  }

  public double getWriteLatency() {
    return writeLatency;
  }

  public long getWrites() {
    return writes;
  }

  public void setDiskName(String diskName) {
    this.diskName = diskName;
  }

  public void setFlushLatency(double flushLatency) {
    this.flushLatency = flushLatency;
  }

  public void setGuestId(String guestId) {
    this.guestId = guestId;
  }

  public void setReadLatency(double readLatency) {
    this.readLatency = readLatency;
  }

  public void setReads(long reads) {
    this.reads = reads;
  }

  public void setWriteLatency(double writeLatency) {
    this.writeLatency = writeLatency;
  }

  public void setWrites(long writes) {
    this.writes = writes;
  }
}
