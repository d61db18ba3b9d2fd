/*
 * Plain holder for one row of a products table region: a name, type and display name plus fatal,
 * critical, warning and escalated incident counts. The counts start at zero and change only
 * through their setters. No method here computes or checks any value.
 */
package oracle.sysman.emfa.model.region;

public class ProductsTblRegionInfo
{

  private String m_name;

  private String m_type;

  private String m_displayName;

  /**
   * The counts are plain ints with no range check; a negative value passed to a setter is stored
   * as given.
   */
  private int    m_fatalIncidents;

  private int    m_criticalIncidents;

  private int    m_warningIncidents;
  
  private int    m_escalatedIncidents;

  public ProductsTblRegionInfo(String name, String type, String displayName)
  {
    m_name = name;
    m_type = type;
    m_displayName = displayName;
    m_fatalIncidents    = 0;
    m_criticalIncidents = 0;
    m_warningIncidents  = 0;
    m_escalatedIncidents = 0;
  }

  /**
   * Setter parameters share the field names, so each assignment needs the this qualifier; without
   * it the parameter would be assigned to itself and the field would stay unchanged.
   */
  public void setName(String m_name)
  {
    this.m_name = m_name;
  }

  public String getName()
  {
    return m_name;
  }

  public void setType(String m_type)
  {
    this.m_type = m_type;
  }

  public String getType()
  {
    return m_type;
  }

  public void setDisplayName(String m_displayName)
  {
    this.m_displayName = m_displayName;
  }

  public String getDisplayName()
  {
    return m_displayName;
  }

  public void setFatalIncidents(int m_fatalIncidents)
  {
    this.m_fatalIncidents = m_fatalIncidents;
  }

  public int getFatalIncidents()
  {
    return m_fatalIncidents;
  }

  public void setCriticalIncidents(int m_criticalIncidents)
  {
    this.m_criticalIncidents = m_criticalIncidents;
  }

  public int getCriticalIncidents()
  {
    return m_criticalIncidents;
  }

  public void setWarningIncidents(int m_warningIncidents)
  {
    this.m_warningIncidents = m_warningIncidents;
  }

  public int getWarningIncidents()
  {
    return m_warningIncidents;
  }

  
  public void setEscalatedIncidents(int m_escalatedIncidents)
  {
    this.m_escalatedIncidents = m_escalatedIncidents;
  }

  public int getEscalatedIncidents()
  {
    return m_escalatedIncidents;
  }
}
