package oracle.sysman.ha.gds.ui;

public class DatabaseDataBean
{
  private String name;
  private String connDesc;
  private int cpuThreshold;
  private String DGRole;
  private int databaseNum;
  private int diskThreshold;
  private int dplStatus;
  private String errorInfo;
  private String gsmUsrPwd;
  private String onsPort;
  private String rack;
  private String region;
  private String scanAdd;
  private String targetName;
  private String targetType;

  public String getName()
  {
    return name;
  }

  public void setConnDesc(String connDesc)
  {
    this.connDesc = connDesc;
  }

  public void setCpuThreshold(int cpuThreshold)
  {
    this.cpuThreshold = cpuThreshold;
  }

  public void setDGRole(String DGRole)
  {
    this.DGRole = DGRole;
  }

  public void setDatabaseNum(int databaseNum)
  {
    this.databaseNum = databaseNum;
  }

  public void setDiskThreshold(int diskThreshold)
  {
    this.diskThreshold = diskThreshold;
  }

  public void setDplStatus(int dplStatus)
  {
    this.dplStatus = dplStatus;
  }

  public void setErrorInfo(String errorInfo)
  {
    this.errorInfo = errorInfo;
  }

  public void setGsmUsrPwd(String gsmUsrPwd)
  {
    this.gsmUsrPwd = gsmUsrPwd;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setOnsPort(String onsPort)
  {
    this.onsPort = onsPort;
  }

  public void setRack(String rack)
  {
    this.rack = rack;
  }

  public void setRegion(String region)
  {
    this.region = region;
  }

  public void setScanAdd(String scanAdd)
  {
    this.scanAdd = scanAdd;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }
}
