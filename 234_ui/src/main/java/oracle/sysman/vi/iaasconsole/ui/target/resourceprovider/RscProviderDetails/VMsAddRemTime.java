/*
 * One bar of the VM turnover chart: a date label with added, removed and total VM counts, filled
 * by VmTurnover from one request summary.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

public class VMsAddRemTime
{
  /**
   * The fields are package-private, so code in this package can write them without going through
   * the setters.
   */
  String time;

  int removed;

  int add;

  int total;

  public VMsAddRemTime()
  {
  }

  public void setTime(String time)
  {
    this.time = time;
  }

  public String getTime()
  {
    return time;
  }

  public void setAdd(int add)
  {
    this.add = add;
  }

  public int getAdd()
  {
    return add;
  }

  public void setRemoved(int removed)
  {
    this.removed = removed;
  }

  public int getRemoved()
  {
    return removed;
  }

  public void setTotal(int total)
  {
    this.total = total;
  }

  public int getTotal()
  {
    return total;
  }
}
