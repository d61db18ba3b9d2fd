package oracle.sysman.ha.gds.ui;

public class GsmDataBean
{
  private String targetName;
  private String targetType;
  private boolean discovered;
  private Object discoveredHost;
  private String host;
  private String name;
  private String oracleHome;
  private String region;

  public String getTargetName()
  {
    return targetName;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public String getHost()
  {
    return host;
  }

  public String getName()
  {
    return name;
  }

  public String getOracleHome()
  {
    return oracleHome;
  }

  public void setDiscovered(boolean discovered)
  {
    this.discovered = discovered;
  }

  public void setDiscoveredHost(Object discoveredHost)
  {
    this.discoveredHost = discoveredHost;
  }

  public void setHost(String host)
  {
    this.host = host;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setOracleHome(String oracleHome)
  {
    this.oracleHome = oracleHome;
  }

  public void setRegion(String region)
  {
    this.region = region;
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
