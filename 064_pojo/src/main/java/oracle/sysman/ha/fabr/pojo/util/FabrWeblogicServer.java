/*
 * Bean describing one server target: host, server home, domain directory, server and target names,
 * admin server host and port, a type string, and enabled and admin flags. No setter validates its
 * input. FabrWeblogicDomain compares servers by target name, so that value is what makes an entry
 * unique within a domain's managed list.
 */
package oracle.sysman.ha.fabr.pojo.util;

/**
 * Weblogic server/target for FABR
 */
public class FabrWeblogicServer 
{
  private String hostType;
  private String hostname;
  private String weblogicServerHome;
  private String weblogicDomainDir;
  private String weblogicServerName;
  private String targetName;
  private String weblogicAdminServerHost;
  /**
   * The admin port is kept as text and is neither parsed nor checked here.
   */
  private String weblogicAdminServerPort;
  /**
   * A new instance is a managed, enabled, non-admin server until setters change these defaults.
   */
  private String targetType = "ManagedServer";
  private boolean isAdminServer = false;
  private boolean isEnabled = true;

  public void setHostType(String hostType)
  {
    this.hostType = hostType;
  }

  public String getHostType()
  {
    return hostType;
  }
  
  public void setHostname(String hostname)
  {
    this.hostname = hostname;
  }

  public String getHostname()
  {
    return hostname;
  }

  public void setWeblogicServerHome(String weblogicServerHome)
  {
    this.weblogicServerHome = weblogicServerHome;
  }

  public String getWeblogicServerHome()
  {
    return weblogicServerHome;
  }

  public void setWeblogicDomainDir(String weblogicDomainDir)
  {
    this.weblogicDomainDir = weblogicDomainDir;
  }

  public String getWeblogicDomainDir()
  {
    return weblogicDomainDir;
  }

  public void setWeblogicServerName(String weblogicServerName)
  {
    this.weblogicServerName = weblogicServerName;
  }

  public String getWeblogicServerName()
  {
    return weblogicServerName;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public void setWeblogicAdminServerHost(String weblogicAdminServerHost)
  {
    this.weblogicAdminServerHost = weblogicAdminServerHost;
  }

  public String getWeblogicAdminServerHost()
  {
    return weblogicAdminServerHost;
  }

  public void setWeblogicAdminServerPort(String weblogicAdminServerPort)
  {
    this.weblogicAdminServerPort = weblogicAdminServerPort;
  }

  public String getWeblogicAdminServerPort()
  {
    return weblogicAdminServerPort;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public void setIsEnabled(boolean isEnabled)
  {
    this.isEnabled = isEnabled;
  }

  public boolean isIsEnabled()
  {
    return isEnabled;
  }

  /**
   * Sets only the flag; targetType is separate and keeps "ManagedServer" unless setTargetType
   * changes it.
   */
  public void setAdminServer(boolean isAdminServer)
  {
    this.isAdminServer = isAdminServer;
  }

  public boolean isIsAdminServer()
  {
    return isAdminServer;
  }
}
