package oracle.sysman.vt.ovm.integration.beans.storage;

public class EMFile {
  private String name;
  private long size;
  private String type;
  private String UUID;

  public String getName() {
    return name;
  }

  public long getSize() {
    return size;
  }

  public String getType() {
    return type;
  }

  public String getUUID() {
    return UUID;
  }
}
