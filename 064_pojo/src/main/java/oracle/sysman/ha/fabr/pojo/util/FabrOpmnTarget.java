/*
 * Mutable bean describing one target: instance name and home, host, target name, type, error mode
 * and an enabled flag. Setters store values without any checks, so any field can be set to null.
 */
package oracle.sysman.ha.fabr.pojo.util;

public class FabrOpmnTarget
{
  private String m_instanceName = null;
  private String m_instanceHome = null;
  private String m_targetHost = null;
  private String m_targetName = null;
  private String m_targetType = null;
  /**
   * Defaults to "stop" until setErrorMode is called. Every other string starts as null.
   */
  private String m_errorMode = "stop";
  /**
   * A new target counts as enabled until setEnabled(false) is called.
   */
  private boolean m_enabled = true;

  public FabrOpmnTarget()
  {
    super();
  }
  
  public void setInstanceName(String instanceName)
  {
    this.m_instanceName = instanceName;
  }

  public String getInstanceName()
  {
    return m_instanceName;
  }

  public void setInstanceHome(String instanceHome)
  {
    this.m_instanceHome = instanceHome;
  }

  public String getInstanceHome()
  {
    return m_instanceHome;
  }

  /**
   * The parameter is named componentName, but the value is stored as the target name returned by
   * getTargetName.
   */
  public void setTargetName(String componentName)
  {
    this.m_targetName = componentName;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setErrorMode(String errorMode)
  {
    this.m_errorMode = errorMode;
  }

  public String getErrorMode()
  {
    return m_errorMode;
  }

  public void setEnabled(boolean enambled)
  {
    this.m_enabled = enambled;
  }

  public boolean isEnabled()
  {
    return m_enabled;
  }

  public void setTargetHost(String targetHost)
  {
    this.m_targetHost = targetHost;
  }

  public String getTargetHost()
  {
    return m_targetHost;
  }

  public void setTargetType(String targetType)
  {
    this.m_targetType = targetType;
  }

  public String getTargetType()
  {
    return m_targetType;
  }
}
