package oracle.sysman.si.extension.model.storage.common;

/**
 * A labeled counter for one range of a utilization histogram; StorageUtils.processDistribution
 * creates it at zero and calls incrementSize once for each value that falls in its range.
 */
public class StorageEntityDistribution
{
  private int totalSize;
  private final String distributionName;

  public StorageEntityDistribution(int totalSize, String distributionName)
  {
    this.totalSize = totalSize;
    this.distributionName = distributionName;
  }
  
  public int getTotalSize()
  {
    return this.totalSize;
  }

  public String getDistributionName()
  {
    return this.distributionName;
  }
  
  public void incrementSize()
  {
    this.totalSize = this.totalSize + 1;
  }

}
