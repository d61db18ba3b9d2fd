package oracle.sysman.smf.smis.beans;

import java.math.BigDecimal;

public class Snapshot {
  private Object creationDate;
  private BigDecimal dataSize;
  private String errorCode;
  private Object errorDesc;
  private String name;
  private int systemGenerated;

  public Object getCreationDate() {
    return creationDate;
  }

  public BigDecimal getDataSize() {
    return dataSize;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public Object getErrorDesc() {
    return errorDesc;
  }

  public String getName() {
    return name;
  }

  public int getSystemGenerated() {
    return systemGenerated;
  }

  public void setDataSize(BigDecimal dataSize) {
    this.dataSize = dataSize;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSystemGenerated(int systemGenerated) {
    this.systemGenerated = systemGenerated;
  }
}
