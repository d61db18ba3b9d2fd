/*
 * Holds the server component tab's target name and type as plain bean properties, with no other
 * behaviour.
 */
package oracle.sysman.pa.siebel.ui.enterprise;

public class EntServerCompTabUi
{
  private String m_target = null;
  private String m_type = null;

  public EntServerCompTabUi()
  {
  }

  public void setTarget(String m_target)
  {
    this.m_target = m_target;
  }

  public String getTarget()
  {
    return m_target;
  }

  public void setType(String m_type)
  {
    this.m_type = m_type;
  }

  public String getType()
  {
    return m_type;
  }
}
