/*
 * One bar of the VM lifespan chart: a label, its position, an hour bound and a running VM count
 * that starts at zero.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

public class VMsTime
{
  String time;
  int index;

  int maxTime;
  
  int vms;
  
  public VMsTime()
  {
    vms = 0;
  }

  public void setTime(String time)
  {
    this.time = time;
  }

  public String getTime()
  {
    return time;
  }

  public void setVms(int vms)
  {
    this.vms = vms;
  }

  public int getVms()
  {
    return vms;
  }

  public void setMaxTime(int maxTime)
  {
    this.maxTime = maxTime;
  }

  public int getMaxTime()
  {
    return maxTime;
  }

  public void setIndex(int index)
  {
    this.index = index;
  }
  
  /**
   * Adds the increment and returns the new total: with vms at 5, plus(3) gives 8, and a negative
   * increment lowers it.
   */
  public int plus(int inc) {
    vms += inc;
    return vms;
  }
  
  public int getIndex()
  {
    return index;
  }
}
