package oracle.sysman.pp.racprov.ui.beans;

public class PartitionBean {
  private String driveLetter;
  private String formatType;
  private String partNumber;
  private String size;

  public String getDriveLetter() {
    return driveLetter;
  }

  public String getFormatType() {
    return formatType;
  }

  public String getPartNumber() {
    return partNumber;
  }

  public String getSize() {
    return size;
  }
}
