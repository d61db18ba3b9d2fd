/*
 * Mutable value object for one Oracle home: five strings and an int type code, all set by the
 * constructor and each changeable through a setter, with no checks on any of them.
 */
package oracle.sysman.install.oneclick;

/**
 * Describes an Oracle home: its location, base directory, name, component,
 * version and home type.
 */
public class EMGCOracleHomeDescription
{
  /**
   * Codes for the type field; the constructor and setType accept any int, so a value outside 0 to
   * 5 is stored unchanged.
   */
  public static final int UNKNOWN_TYPE = 0;
  public static final int CONSOLE_TYPE = 1;
  public static final int OMS_TYPE = 2;
  public static final int EMSEED_TYPE = 3;
  public static final int EMNOSEED_TYPE = 4; 
  public static final int AGENT_TYPE = 5;

  private String oracleHome     = null;
  private String baseDir         = null;
  private String oracleHomeName = null;
  private String componentName  = null;
  private String version        = null;
  private int type;

  /**
   * Arguments come as home, base directory, home name, component, version and type; five are
   * Strings, so swapped arguments still compile and land in the wrong fields.
   */
  public EMGCOracleHomeDescription( String oracleHome, 
      String baseDir,
      String oracleHomeName, 
      String componentName,
      String version, 
      int type 
      )
  {
    this.oracleHome = oracleHome;
    this.oracleHomeName = oracleHomeName;
    this.componentName = componentName;
    this.version = version;
    this.type = type;
    this.baseDir = baseDir;
  }


  public void setType(int type)
  {
    this.type = type;
  }

  public int getType()
  {
    return this.type;
  }

  public String getOracleHome()
  {
    return oracleHome;
  }

  public void setOracleHome( String oracleHome )
  {
    this.oracleHome = oracleHome;
  }

  public String getOracleHomeName()
  {
    return oracleHomeName;
  }

  public void setOracleHomeName( String oracleHomeName )
  {
    this.oracleHomeName = oracleHomeName;
  }

  public String getComponentName()
  {
    return componentName;
  }

  public void setComponentName( String componentName )
  {
    this.componentName = componentName;
  }

  public String getVersion()
  {
    return version;
  }

  public void setVersion( String version )
  {
    this.version = version;
  }

  public String getbaseDir()
  {
    return baseDir;
  }

  public void setbaseDir( String baseDir )
  {
    this.baseDir = baseDir;
  }
}
