/*
 * Wraps one PolicyNetworkControl so the UI can read and edit a network's name, enabled flag and
 * threshold. Every accessor first checks that both the control and its network are present, so a
 * control without a network reads as unnamed, disabled and with threshold -1, and its setters do
 * nothing.
 */
package oracle.sysman.vt.infrastructure.ui.ovmplcy.pojo;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl;

public class Network
{
  private PolicyNetworkControl m_oPolicyNetworkControl;
  
  public Network(PolicyNetworkControl policyNetworkControl)
  {
    m_oPolicyNetworkControl = policyNetworkControl;
  }
  
  public String getName()
  {
    if (m_oPolicyNetworkControl == null || m_oPolicyNetworkControl.getNetwork() == null)
    {
      return null;
    }
    
    return m_oPolicyNetworkControl.getNetwork().getNetworkName();
  }
  
  public boolean getEnabled()
  {
    if (m_oPolicyNetworkControl == null || m_oPolicyNetworkControl.getNetwork() == null)
    {
      return false;
    }
    
    return m_oPolicyNetworkControl.isEnabled();
  }
  
  /**
   * Writes are dropped silently when the control or its network is null, so later reads still give
   * false and -1.
   */
  public void setEnabled(boolean isEnabled)
  {
    if (m_oPolicyNetworkControl == null || m_oPolicyNetworkControl.getNetwork() == null)
    {
      return;
    }
    
    m_oPolicyNetworkControl.setEnabled(isEnabled);
  }
  
  /**
   * -1 marks a missing control or network; any other value comes straight from the control.
   */
  public int getThreshold()
  {
    if (m_oPolicyNetworkControl == null || m_oPolicyNetworkControl.getNetwork() == null)
    {
      return -1;
    }
    
    return m_oPolicyNetworkControl.getThreshold();
  }
  
  public void setThreshold(int threshold)
  {
    if (m_oPolicyNetworkControl == null || m_oPolicyNetworkControl.getNetwork() == null)
    {
      return;
    }
    
    m_oPolicyNetworkControl.setThreshold(threshold);
  }
  
  public PolicyNetworkControl getPolicyNetworkControl()
  {
    return m_oPolicyNetworkControl;
  }
}
