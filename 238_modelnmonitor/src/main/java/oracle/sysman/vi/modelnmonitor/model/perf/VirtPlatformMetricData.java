/*
 * Accumulates one metric for one virtual platform as a running sum and row count, from which
 * computeAverage derives averageMetricValue; band is a separate int that is only stored and read
 * back.
 */
package oracle.sysman.vi.modelnmonitor.model.perf;

public class VirtPlatformMetricData {
  /**
   * Starts with zero sum, count and average; the name stays null until set.
   */
  public VirtPlatformMetricData(){
    averageMetricValue = 0.00;
    metricAggregate = 0.00;
    noOfEntries = 0;
  }
  
  private String virtualPlatformName;
  
  private double averageMetricValue;
  
  private double metricAggregate; 
  
  private int noOfEntries;
  
  private int band;
  
  public void setAverageMetricValue(double averageMetricValue)
  {
    this.averageMetricValue = averageMetricValue;
  }
  
  public double getAverageMetricValue()
  {
    return this.averageMetricValue;
  }
  
  public void setMetricAggregate(double metricAggregate)
  {
    this.metricAggregate = metricAggregate;
  }
  
  public double getMetricAggregate()
  {
    return this.metricAggregate;
  }
  
  public void incrementNoOfEntries()
  {
    this.noOfEntries = this.noOfEntries+1;
  }
  
  public int getNoOfEntries()
  {
    return this.noOfEntries;
  }
  
  /**
   * With no entries the previous average is kept instead of dividing by zero; otherwise, e.g., a
   * sum of 150 over 3 entries gives 50.
   */
  public void computeAverage()
  {
    if(this.noOfEntries != 0)
    {
      this.averageMetricValue = this.metricAggregate/this.noOfEntries;
    }
  }
  
  public void setBand(int band)
  {
    this.band = band;
  }
  
  public int getBand()
  {
    return this.band;
  }
  
  
  public void setVirtualPlatformName(String virtPlatformName)
  {
    this.virtualPlatformName = virtPlatformName;
  }
  
  public String getVirtualPlatformName()
  {
    return this.virtualPlatformName;
  }
}
