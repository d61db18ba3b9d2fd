/*
 * Holds one custom test driver type as a table row and exposes its name, description and id for
 * display, reading through to the loaded object on each call.
 */
package oracle.sysman.ssa.taas.ui.setup.custom;

import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;

public class TDTypeTableRow
{
  private CustomTestDriverType m_customTdType;
  
  public TDTypeTableRow()
  {
    super();
  }
  
  public void load(CustomTestDriverType tdt)
  {
    this.m_customTdType = tdt;
  }
  
  public CustomTestDriverType getCustomTestDriverType()
  {
    return this.m_customTdType;
  }
  
  public String getName()
  {
    return (this.m_customTdType != null) ? this.m_customTdType.getName() : null;
  }

  public String getDescription()
  {
    return (this.m_customTdType != null) ? this.m_customTdType.getDescription() : null;
  }

  public long getId()
  {
    // Returns -1 when nothing has been loaded, matching the null that the other getters return in
    // that case.
    return (this.m_customTdType != null) ? this.m_customTdType.getId() : -1;
  }

}
