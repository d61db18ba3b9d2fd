package oracle.sysman.vi.modelnmonitor.model.home.pojo;

/**
 * Class ServerConfigInfo contains details up to third level expansions in physical server tab
 */
public class ServerConfigInfo
{
  /**
   * Filled only from the NM config query, which returns NUM_OF_NODES.
   */
  private int numOfNodes;//NOSONAR
  private int numOfSocks;//NOSONAR
  /**
   * None of the config queries return a column with this name.
   */
  private int numOfCores;//NOSONAR
  private int numCoresPerSock;//NOSONAR
  private int numThreadsPerCore;//NOSONAR
  private int enabledCPUCores;//NOSONAR
  /**
   * Holds MEMORY_SIZE_MB from the config queries, so the value is in megabytes.
   */
  private double totalMemory;//NOSONAR
  /**
   * Holds LOCAL_DISK_SPACE_IN_GB from the config queries, so the value is in gigabytes.
   */
  private double localDiskSize;//NOSONAR
  /**
   * Filled only from the non-NM config query, which returns VENDOR_NAME.
   */
  private String vendorName;//NOSONAR

  /**
   * sets number of sockets
   * 
   * @param pNumOfSocks
   */
  public void setNumOfSocks(int pNumOfSocks)
  {
    this.numOfSocks = pNumOfSocks;
  }

  /**
   * get number of sockets
   * 
   * @return number of sockets
   */
  public int getNumOfSocks()
  {
    return numOfSocks;
  }

  /**
   * set Number of cores
   * 
   * @param pNumOfCores
   */
  public void setNumOfCores(int pNumOfCores)
  {
    this.numOfCores = pNumOfCores;
  }

  /**
   * get Number of cores
   * 
   * @return number of cores
   */
  public int getNumOfCores()
  {
    return numOfCores;
  }

  /**
   * set number of cores per sock
   * 
   * @param pNumCoresPerSock
   */
  public void setNumCoresPerSock(int pNumCoresPerSock)
  {
    this.numCoresPerSock = pNumCoresPerSock;
  }

  /**
   * get number of cores per sock
   * 
   * @return number of cores per sock
   */
  public int getNumCoresPerSock()
  {
    return numCoresPerSock;
  }

  /**
   * set number of threads per core
   * 
   * @param pNumThreadsPerCore
   */
  public void setNumThreadsPerCore(int pNumThreadsPerCore)
  {
    this.numThreadsPerCore = pNumThreadsPerCore;
  }

  /**
   * get number of threads per core
   * 
   * @return number of threads per core
   */
  public int getNumThreadsPerCore()
  {
    return numThreadsPerCore;
  }

  /**
   * set total memory of physical server
   * 
   * @param pTotalMemory
   */
  public void setTotalMemory(double pTotalMemory)
  {
    this.totalMemory = pTotalMemory;
  }

  /**
   * get total memory of physical server
   * 
   * @return total memory of physical server
   */
  public double getTotalMemory()
  {
    return totalMemory;
  }

  /**
   * set local disk size
   * 
   * @param pLocalDiskSize
   */
  public void setLocalDiskSize(double pLocalDiskSize)
  {
    this.localDiskSize = pLocalDiskSize;
  }

  /**
   * get DiskSize
   * 
   * @return total Disk Size
   */
  public double getLocalDiskSize()
  {
    return localDiskSize;
  }

  /**
   * set total enabled cpu cores
   * 
   * @param enabledCPUCores
   */
  public void setEnabledCPUCores(int enabledCPUCores)
  {
    this.enabledCPUCores = enabledCPUCores;
  }

  /**
   * get total enabled cpu cores
   * 
   * @return total enabled cpu cores
   */
  public int getEnabledCPUCores()
  {
    return enabledCPUCores;
  }

  /**
   * set vendor name
   * 
   * @param vendorName
   */
  public void setVendorName(String vendorName)
  {
    this.vendorName = vendorName;
  }

  /**
   * get vendor name
   * 
   * @return vendor name
   */
  public String getVendorName()
  {
    return vendorName;
  }

  /**
   * set number of Nodes
   * 
   * @param numOfNodes
   */
  public void setNumOfNodes(int numOfNodes)
  {
    this.numOfNodes = numOfNodes;
  }

  /**
   * Number of Nodes
   * 
   * @return the total number of Nodes
   */
  public int getNumOfNodes()
  {
    return numOfNodes;
  }
}
