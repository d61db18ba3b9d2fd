package oracle.sysman.vt.ovca.model;

/**
 *
 * An OVCAVersion model represents the OVCA version and build info
 *
 */
public class OVCAVersion
{
  /**
   * Filled by ModelFactory.createOVCAVersion through the "release" and "build" bean properties.
   */
  private String m_release;

  private String m_build;

  public String getRelease()
  {
    return m_release;
  }

  public void setRelease(String m_release)
  {
    this.m_release = m_release;
  }

  public String getBuild()
  {
    return m_build;
  }

  public void setBuild(String m_build)
  {
    this.m_build = m_build;
  }

}
