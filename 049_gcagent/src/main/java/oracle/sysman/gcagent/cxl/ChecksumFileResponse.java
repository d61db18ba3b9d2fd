package oracle.sysman.gcagent.cxl;

public class ChecksumFileResponse extends TMResponse {
  private long fullChecksum;

  public long getFullChecksum() {
    return fullChecksum;
  }
}
