/*
 * Wraps a library ISO entry with the shared name, description, URN and version, and adds a list of
 * associated storage repositories that a caller sets after construction.
 */
package oracle.sysman.vt.service.provisioning.component.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibIso;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;

public class VtSwlibIsoImpl extends VtSwlibComponentImpl implements VtSwlibIso
{

  /**
   * Neither constructor sets this list, so it stays null until the setter runs; the setter keeps
   * the given reference.
   */
  private List<String> m_associatedStorageRepos;

  public VtSwlibIsoImpl(ComponentSummary compSum)
  {
    super(compSum);
  }
  
  public VtSwlibIsoImpl(Component comp)
  {
    super(comp);
  }

  public void setAssociatedStorageRepos(List<String> m_associatedStorageRepos)
  {
    this.m_associatedStorageRepos = m_associatedStorageRepos;
  }

  public List<String> getAssociatedStorageRepos()
  {
    return m_associatedStorageRepos;
  }

}
