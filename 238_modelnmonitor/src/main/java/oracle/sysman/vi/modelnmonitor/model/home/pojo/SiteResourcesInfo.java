package oracle.sysman.vi.modelnmonitor.model.home.pojo;

/**
 * Helper class of total total capacity at site.
 * 
 */
public class SiteResourcesInfo
{
  private double totalVCPUsAtSite = 0;
  private double totalMemoryAtSite = 0;
  private double totalStorageAtSite = 0;

  /**
   * SiteResourcesInfo constructor taking initial values vCPUs, memory and Storage at Site.
   * 
   * @param vCPUs
   * @param memory
   * @param storage
   */
  public SiteResourcesInfo(double vCPUs, double memory, double storage)
  {
    // Values are stored as given; there is no check for negative input.
    totalVCPUsAtSite = vCPUs;
    totalMemoryAtSite = memory;
    totalStorageAtSite = storage;
  }

  /**
   * setTotalMemoryAtSite : sets the Total memory allocated at Site
   * 
   * @param totalMemoryAtSite
   */
  public void setTotalMemoryAtSite(double totalMemoryAtSite)
  {
    this.totalMemoryAtSite = totalMemoryAtSite;
  }

  /**
   * getTotalMemoryAtSite : get the total Memory at Site
   * 
   * @return totalMemoryAtSite
   */
  public double getTotalMemoryAtSite()
  {
    return totalMemoryAtSite;
  }

  /**
   * setTotalStorageAtSite : sets the Total storage allocated at Site
   * 
   * @param totalStorageAtSite
   */
  public void setTotalStorageAtSite(double totalStorageAtSite)
  {
    this.totalStorageAtSite = totalStorageAtSite;
  }

  /**
   * getTotalStorageAtSite : get the total Storage at Site
   * 
   * @return totalStorageAtSite
   */
  public double getTotalStorageAtSite()
  {
    return totalStorageAtSite;
  }

  /**
   * setTotalVCPUsAtSite : sets the Total vCPUs allocated at Site
   * 
   * @param totalVCPUsAtSite
   */
  public void setTotalVCPUsAtSite(double totalVCPUsAtSite)
  {
    this.totalVCPUsAtSite = totalVCPUsAtSite;
  }

  /**
   * getTotalVCPUsAtSite : get the total vCPUs at Site
   * 
   * @return totalVCPUsAtSite
   */
  public double getTotalVCPUsAtSite()
  {
    return totalVCPUsAtSite;
  }

  /**
   * @return site info of site is empty or not.
   */
  public boolean isSiteInfoEmpty()
  {
    // True if any one of the three totals is exactly zero, not only when all are zero. For
    // example, 8 vCPUs and 16 memory with 0 storage still counts as empty.
    return (totalVCPUsAtSite == 0 || totalMemoryAtSite == 0 || totalStorageAtSite == 0);
  }
}
