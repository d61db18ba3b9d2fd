/*
 * Wraps a library template entry with the shared name, description, URN and version, and adds CPU
 * count, memory and associated storage repositories. None of these are filled by the constructors;
 * CPU and memory can only be set from this package, the repository list by any caller.
 */
package oracle.sysman.vt.service.provisioning.component.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibTemplate;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;

public class VtSwlibTemplateImpl extends VtSwlibComponentImpl implements VtSwlibTemplate
{
  private String         m_cpus;
  private String         m_memory;
  private List<String> m_associatedStorageRepos;

  public VtSwlibTemplateImpl(ComponentSummary compSum)
  {
    super(compSum);
  }
  
  public VtSwlibTemplateImpl(Component comp)
  {
    super(comp);
  }

  /**
   * Package-private, so only classes in this package set the CPU value; it is kept as text and
   * never parsed here.
   */
  void setCpus(String m_cpus)
  {
    this.m_cpus = m_cpus;
  }

  public String getCpus()
  {
    return m_cpus;
  }

  /**
   * Package-private like setCpus; the memory value stays text with no unit check.
   */
  void setMemory(String m_memory)
  {
    this.m_memory = m_memory;
  }

  public String getMemory()
  {
    return m_memory;
  }

  /**
   * Public unlike the CPU and memory setters; the given list is kept by reference.
   */
  public void setAssociatedStorageRepos(List<String> m_associatedStorageRepos)
  {
    this.m_associatedStorageRepos = m_associatedStorageRepos;
  }

  public List<String> getAssociatedStorageRepos()
  {
    return m_associatedStorageRepos;
  }
}
