/*
 * Holds four int counts, guest VMs plus targets that are up, down or in another status, as a
 * mutable bean with plain getters and setters.
 */
package oracle.sysman.ssa.console.service;

public class SSAServerCountAndStatus
{
  /**
   * Each count starts at zero until set, and nothing checks that the three status counts add up to
   * the guest VM count or that any count is non-negative.
   */
  private int m_noOfGVM;
  private int m_noOfUpTargets;
  private int m_noOfDownTargets;
  private int m_noOfOtherStatusTargets;
  
  public void setNoOfGVM(int m_noOfGVM)
  {
    this.m_noOfGVM = m_noOfGVM;
  }
  
  public int getNoOfGVM()
  {
    return m_noOfGVM;
  }
  
  public void setNoOfUpTargets(int m_noOfUpTargets)
  {
    this.m_noOfUpTargets = m_noOfUpTargets;
  }
  
  public int getNoOfUpTargets()
  {
    return m_noOfUpTargets;
  }
  
    public void setNoOfDownTargets(int m_noOfDownTargets)
    {
      this.m_noOfDownTargets = m_noOfDownTargets;
    }
    
    public int getNoOfDownTargets()
    {
      return m_noOfDownTargets;
    }
  
  public void setNoOfOtherStatusTargets(int m_noOfOtherStatusTargets)
  {
    this.m_noOfOtherStatusTargets = m_noOfOtherStatusTargets;
  }
  
  public int getNoOfOtherStatusTargets()
  {
    return m_noOfOtherStatusTargets;
  }
}
