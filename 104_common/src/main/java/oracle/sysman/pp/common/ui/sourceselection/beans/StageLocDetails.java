package oracle.sysman.pp.common.ui.sourceselection.beans;

public class StageLocDetails
{
  private String binaryType;
  private String fileName;
  private String hostName;
  private String platform;
  private String version;

  public String getBinaryType()
  {
    return binaryType;
  }

  public String getFileName()
  {
    return fileName;
  }

  public String getHostName()
  {
    return hostName;
  }

  public String getPlatform()
  {
    return platform;
  }

  public String getVersion()
  {
    return version;
  }

  public void setBinaryType(String binaryType)
  {
    this.binaryType = binaryType;
  }

  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }

  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  public void setPlatform(String platform)
  {
    this.platform = platform;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }
}
