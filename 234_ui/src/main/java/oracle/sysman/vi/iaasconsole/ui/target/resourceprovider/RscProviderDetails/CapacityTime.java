/*
 * Holds one labelled bar of a capacity chart: a display label, a day bound and a running capacity
 * total that callers zero with setCapacity and then grow with addCapacity.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

public class CapacityTime
{
  private String time;

  private int days;

  private int capacity;

  public void setTime(String time) {
    this.time = time;
  }

  public String getTime() {
    return time;
  }

  public void setCapacity(int capacity) {
    this.capacity = capacity;
  }

  public int addCapacity(int capacity) {
    this.capacity += capacity;
    return this.capacity;
  }

  public int getCapacity() {
    return capacity;
  }
  
  /**
   * Divides in floating point, so a capacity of 1536 gives 1.5 rather than 1.
   */
  public double getCapacityD1024() {
    return capacity / 1024d;  
  }

  public void setDays(int days) {
    this.days = days;
  }

  public int getDays() {
    return days;
  }
}
