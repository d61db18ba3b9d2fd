/*
 * Carries the total monitored-target count out of the status region;
 * StatusRegionViewModel.initializeViewModel sets it, and it starts at zero.
 */
package oracle.sysman.ssa.cloud.ui.region;

public class StatusRegionOutput
{  

  private int m_totalMonitoredTarget;

  public StatusRegionOutput()
  {
    m_totalMonitoredTarget = 0;
  }

  public void setTotalMonitoredTarget(int m_totalMonitoredTarget)
  {
    this.m_totalMonitoredTarget = m_totalMonitoredTarget;
  }

  public int getTotalMonitoredTarget()
  {
    return m_totalMonitoredTarget;
  }
}
