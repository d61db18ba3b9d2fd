/*
 * Mutable bean describing one system component: its names, type, integer status, health text,
 * target identity, and an optional list of child components that forms a tree. Every field is set
 * and read through plain accessors, with no validation or derived values.
 */
package oracle.sysman.emfa.model.pf;

import java.util.List;

public class FASystemComponentInfo
{
  private String m_name;
  /**
   * Explicitly null, which matches the default that every other reference field gets.
   */
  private String m_type = null;
  private String m_displayName;
  private int m_statusInt;
  private String m_healthText;
  private String m_target;
  private String m_targetFullName;
  private String m_targetType;
  /**
   * Stays null until setChildren is called; a leaf may therefore hold null rather than an empty
   * list.
   */
  private List<FASystemComponentInfo> m_children;

  public void setTarget(String target)
  {
    m_target = target;
  }

  public String getTarget()
  {
    return m_target;
  }

  public void setHealthText(String m_healthText)
  {
    this.m_healthText = m_healthText;
  }

  public String getHealthText()
  {
    return m_healthText;
  }

  /**
   * Stores the caller's list reference, so later changes to that list show through getChildren.
   */
  public void setChildren(List<FASystemComponentInfo> children)
  {
    m_children = children;
  }

  public List<FASystemComponentInfo> getChildren()
  {
    return m_children;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void setStatusInt(int iStatus)
  {
    m_statusInt = iStatus;
  }

  public int getStatusInt()
  {
    return m_statusInt;
  }

  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }

  public String getTargetType()
  {
    return m_targetType;
  }


  public void setDisplayName(String displayName)
  {
    m_displayName = displayName;
  }

  public String getDisplayName()
  {
    return m_displayName;
  }

  public void setTargetFullName(String m_targetFullName)
  {
    this.m_targetFullName = m_targetFullName;
  }

  public String getTargetFullName()
  {
    return m_targetFullName;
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
