/*
 * Carries the totals shown on the patching summary: host counts by compliance state, the number of
 * patching groups, and the list of host beans. It only stores what callers set. It does not
 * compute the totals or check that the three host counts add up to the total.
 */
package oracle.sysman.vt.olmconsole.ui.patching.model;

import java.util.List;

/**
 * Define the patching summary bean that returned from Application Model <br>
 */
public class VtLinuxPatchingSummary
{
  private int m_totalHosts;
  private int m_numOfCompliantHosts;
  /**
   * Holds the non-compliant host count; its getter and setter use the same spelling.
   */
  private int m_numofNonComlinatHosts;
  private int m_numOfComplianceUnknownHosts;
  private int m_totalPatchingGroups;
  /**
   * Left null by the constructor until setLinuxPatchingHosts is called.
   */
  private List<VtLinuxPatchingHosts> m_linuxPatchingHosts;
  
  public VtLinuxPatchingSummary()
  {
    // With every counter at 0, a summary with nothing set reports zeros.
    m_totalHosts = 0;
    m_numOfCompliantHosts = 0;
    m_numofNonComlinatHosts = 0;
    m_numOfComplianceUnknownHosts = 0;
    m_totalPatchingGroups = 0;
  }

  public void setTotalHosts(int totalHosts)
  {
    m_totalHosts  = totalHosts;
  }

  public int getTotalHosts()
  {
    return m_totalHosts;
  }
  
  public void setNumOfCompliantHosts(int numOfCompliantHosts)
  {
    m_numOfCompliantHosts = numOfCompliantHosts;
  }
  
  public int getNumOfCompliantHosts()
  {
    return m_numOfCompliantHosts;
  }
  
  public void setNumofNonComlinatHosts(int numofNonComlinatHosts)
  {
    m_numofNonComlinatHosts = numofNonComlinatHosts;
  }

  public int getNumofNonComlinatHosts()
  {
    return m_numofNonComlinatHosts;
  }
  
  public void setNumOfComplianceUnknownHosts(int numOfComplianceUnknownHosts)
  {
    m_numOfComplianceUnknownHosts = numOfComplianceUnknownHosts;
  }

  public int getNumOfComplianceUnknownHosts()
  {
    return m_numOfComplianceUnknownHosts;
  }

  public void setTotalPatchingGroups(int totalPatchingGroups)
  {
    m_totalPatchingGroups = totalPatchingGroups;
  }
  
  public int getTotalPatchingGroups()
  {
    return m_totalPatchingGroups;
  }
  
  public void setLinuxPatchingHosts(List<VtLinuxPatchingHosts> linuxPatchingHosts)
  {
    // Keeps the caller's list reference rather than a copy, so later changes to that list show
    // through getLinuxPatchingHosts.
    m_linuxPatchingHosts  = linuxPatchingHosts;
  }

  public List<VtLinuxPatchingHosts> getLinuxPatchingHosts()
  {
    return m_linuxPatchingHosts;
  }
}
