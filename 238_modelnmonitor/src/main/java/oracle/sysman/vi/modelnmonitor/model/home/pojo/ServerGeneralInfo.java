package oracle.sysman.vi.modelnmonitor.model.home.pojo;

/**
 * Class holds general information of a server including site name, cluster name, virtual platform name and cpu details
 */
public class ServerGeneralInfo
{
  /**
   * Stays null until set; no default name is given.
   */
  private String siteName; // Nimbula Site name under which the server exists //NOSONAR
  private String clusterName; // Nimbula Cluster name under which the server exists //NOSONAR
  private String virtPlatformName; // Virtual platform name registered with management server for the VM Server //NOSONAR
  /**
   * The server general info queries return no model column; this is set from elsewhere.
   */
  private String modelName; // cpu model name //NOSONAR
  /**
   * CLOCK_FREQ_IN_MHZ from the physical server basic query gives a value in megahertz.
   */
  private double cpuFrequency; // cpu frequency of a virtual platform/physical server //NOSONAR

  /**
   * setSiteName : sets the site Name
   * 
   * @param siteName
   */
  public void setSiteName(String siteName)
  {
    this.siteName = siteName;
  }

  /**
   * getSiteName : get the site name
   * 
   * @return siteName
   */
  public String getSiteName()
  {
    return siteName;
  }

  /**
   * setClusterName : sets the cluster Name
   * 
   * @param clusterName
   */
  public void setClusterName(String clusterName)
  {
    this.clusterName = clusterName;
  }

  /**
   * getClusterName : get the cluster name
   * 
   * @return clusterName
   */
  public String getClusterName()
  {
    return clusterName;
  }

  /**
   * setVirtPlatformName : sets the VirtPlatform Name
   * 
   * @param virtPlatformName
   */
  public void setVirtPlatformName(String virtPlatformName)
  {
    this.virtPlatformName = virtPlatformName;
  }

  /**
   * getVirtPlatformName : get the VirtPlatform name
   * 
   * @return virtPlatformName
   */
  public String getVirtPlatformName()
  {
    return virtPlatformName;
  }

  /**
   * setModelName : sets the model Name
   * 
   * @param modelName
   */
  public void setModelName(String modelName)
  {
    this.modelName = modelName;
  }

  /**
   * getModelName : get the model name
   * 
   * @return modelName
   */
  public String getModelName()
  {
    return modelName;
  }

  /**
   * setCpuFrequency : sets the Cpu Frequency
   * 
   * @param cpuFrequency
   */
  public void setCpuFrequency(double cpuFrequency)
  {
    this.cpuFrequency = cpuFrequency;
  }

  /**
   * getCpuFrequency : get the CpuFrequency
   * 
   * @return cpuFrequency
   */
  public double getCpuFrequency()
  {
    return cpuFrequency;
  }
}
