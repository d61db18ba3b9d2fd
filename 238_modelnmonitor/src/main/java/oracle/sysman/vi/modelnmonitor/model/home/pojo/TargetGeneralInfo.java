package oracle.sysman.vi.modelnmonitor.model.home.pojo;

/**
 * Holds general information for targets shown on the home page and related dash boards
 */
public class TargetGeneralInfo
{
  /**
   * Still set and returned by setVersion and getVersion.
   */
  @Deprecated
  private String version; //NOSONAR
  private String endpointUrl; //NOSONAR
  /**
   * Int counts start at zero until their setters are called.
   */
  private int numOfNimbulaClusters; //NOSONAR
  private int numOfVirtPlatforms; //NOSONAR
  private int numOfVirtServers; //NOSONAR
  private int numOfUpTargets; //NOSONAR
  private int numOfDownTargets; //NOSONAR
  private int numOfUpVirtualPlatforms; //NOSONAR
  private int numOfDownVirtualPlatforms; //NOSONAR
  private int numOfUpVirtualServers; //NOSONAR
  private int numOfDownVirtualServers; //NOSONAR
  /**
   * Counts members whose status is neither up nor down, including those with no availability row.
   */
  private int numOfOtherStatusTargets; //NOSONAR
  /**
   * A double, so sums of the site's per-cluster memory rows can be stored without rounding.
   */
  private double totalMemory; //NOSONAR
  private double totalStorage; //NOSONAR
  private int numOfCpuSockets; //NOSONAR
  /**
   * Set through setSiteName, which takes a parameter named nimbulaSiteName; the separate
   * nimbulaSiteName field is set only through setNimbulaSiteName.
   */
  private String siteName; //NOSONAR
  /**
   * Kept apart from siteName; each has its own setter and getter.
   */
  private String nimbulaSiteName; //NOSONAR
  private String subnetAddress; //NOSONAR
  private String monitoringAgent; //NOSONAR
  /**
   * Expected to hold the name from the admin cluster query; it stays null if no cluster has the
   * property.
   */
  private String adminCluster; //NOSONAR

  /**
   * setAdminCluster : sets the Admin Cluster
   * 
   * @param adminCluster
   */
  public void setAdminCluster(String adminCluster)
  {
    this.adminCluster = adminCluster;
  }

  /**
   * getAdminCluster : get the Admin Cluster
   * 
   * @return adminCluster
   */
  public String getAdminCluster()
  {
    return adminCluster;
  }

  /**
   * setVersion : sets the version info
   * 
   * @param version
   */
  public void setVersion(String version)
  {
    this.version = version;
  }

  /**
   * getVersion : get the version info
   * 
   * @return version
   */
  public String getVersion()
  {
    return version;
  }

  /**
   * setEndpointUrl : sets the Endpoint URL
   * 
   * @param url
   */
  public void setEndpointUrl(String url)
  {
    this.endpointUrl = url;
  }

  /**
   * getEndpointUrl : get the end point Url
   * 
   * @return endpointUrl
   */
  public String getEndpointUrl()
  {
    return endpointUrl;
  }

  /**
   * setNumOfNimbulaClusters : sets the number of nimbula clusters
   * 
   * @param numOfNimbulaClusters
   */
  public void setNumOfNimbulaClusters(int numOfNimbulaClusters)
  {
    this.numOfNimbulaClusters = numOfNimbulaClusters;
  }

  /**
   * getNumOfNimbulaClusters : get the number of Nimbula clusters in a site
   * 
   * @return numOfNimbulaClusters
   */
  public int getNumOfNimbulaClusters()
  {
    return numOfNimbulaClusters;
  }

  /**
   * setNumOfVirtPlatforms : sets the Number of virtual platforms
   * 
   * @param numOfVirtPlatforms
   */
  public void setNumOfVirtPlatforms(int numOfVirtPlatforms)
  {
    this.numOfVirtPlatforms = numOfVirtPlatforms;
  }

  /**
   * getNumOfVirtPlatforms : get the Number of Virtual Platforms
   * 
   * @return numOfVirtPlatforms
   */
  public int getNumOfVirtPlatforms()
  {
    return numOfVirtPlatforms;
  }

  /**
   * setNumOfVirtServers : sets the Number of Virtual Servers
   * 
   * @param numOfVirtServers
   */
  public void setNumOfVirtServers(int numOfVirtServers)
  {
    this.numOfVirtServers = numOfVirtServers;
  }

  /**
   * getNumOfVirtServers : get the Number of Virtual Servers
   * 
   * @return numOfVirtServers
   */
  public int getNumOfVirtServers()
  {
    return numOfVirtServers;
  }

  /**
   * setNumOfUpTargets : sets the Number of targets in up status
   * 
   * @param numOfUpTargets
   */
  public void setNumOfUpTargets(int numOfUpTargets)
  {
    this.numOfUpTargets = numOfUpTargets;
  }

  /**
   * getNumOfUpTargets : get the number of targets in Up status
   * 
   * @return numOfUpTargets
   */
  public int getNumOfUpTargets()
  {
    return numOfUpTargets;
  }

  /**
   * setNumOfDownTargets : sets the Number of targets in down status
   * 
   * @param numOfDownTargets
   */
  public void setNumOfDownTargets(int numOfDownTargets)
  {
    this.numOfDownTargets = numOfDownTargets;
  }

  /**
   * getNumOfDownTargets : get the number of targets in Down status
   * 
   * @return numOfDownTargets
   */
  public int getNumOfDownTargets()
  {
    return numOfDownTargets;
  }

  /**
   * setTotalMemory : sets the Total memory allocated
   * 
   * @param totalMemory
   */
  public void setTotalMemory(double totalMemory)
  {
    this.totalMemory = totalMemory;
  }

  /**
   * getTotalMemory : get the total memory
   * 
   * @return totalMemory
   */
  public double getTotalMemory()
  {
    return totalMemory;
  }

  /**
   * setTotalStorage : sets the total storage allocated
   * 
   * @param totalStorage
   */
  public void setTotalStorage(double totalStorage)
  {
    this.totalStorage = totalStorage;
  }

  /**
   * getTotalStorage : get the total storage
   * 
   * @return totalStorage
   */
  public double getTotalStorage()
  {
    return totalStorage;
  }

  /**
   * sets the Number of targets in non-Up/Down status
   * 
   * @param numOfOtherStatusTargets
   */
  public void setNumOfOtherStatusTargets(int numOfOtherStatusTargets)
  {
    this.numOfOtherStatusTargets = numOfOtherStatusTargets;
  }

  /**
   * getNumOfOtherStatusTargets : get the Number of targets in non-Up/Down status
   * 
   * @return numOfOtherStatusTargets
   */
  public int getNumOfOtherStatusTargets()
  {
    return this.numOfOtherStatusTargets;
  }

  /**
   * setNumOfUpVirtualPlatforms : sets the Number of virtual platforms in up status
   * 
   * @param numOfUpVirtualPlatforms
   */
  public void setNumOfUpVirtualPlatforms(int numOfUpVirtualPlatforms)
  {
    this.numOfUpVirtualPlatforms = numOfUpVirtualPlatforms;
  }

  /**
   * getNumOfUpVirtualPlatforms : get the Number of virtual platforms in up status
   * 
   * @return numOfUpVirtualPlatforms
   */
  public int getNumOfUpVirtualPlatforms()
  {
    return numOfUpVirtualPlatforms;
  }

  /**
   * setNumOfDownVirtualPlatforms : sets the Number of virtual platforms in down status
   * 
   * @param numOfDownVirtualPlatforms
   */
  public void setNumOfDownVirtualPlatforms(int numOfDownVirtualPlatforms)
  {
    this.numOfDownVirtualPlatforms = numOfDownVirtualPlatforms;
  }

  /**
   * getNumOfDownVirtualPlatforms : get the Number of virtual platforms in down status
   * 
   * @return numOfDownVirtualPlatforms
   */
  public int getNumOfDownVirtualPlatforms()
  {
    return numOfDownVirtualPlatforms;
  }

  /**
   * setNumOfUpVirtualServers : sets the Number of virtual servers in up status
   * 
   * @param numOfUpVirtualServers
   */
  public void setNumOfUpVirtualServers(int numOfUpVirtualServers)
  {
    this.numOfUpVirtualServers = numOfUpVirtualServers;
  }

  /**
   * getNumOfUpVirtualServers : get the Number of virtual servers in up status
   * 
   * @return numOfUpVirtualServers
   */
  public int getNumOfUpVirtualServers()
  {
    return numOfUpVirtualServers;
  }

  /**
   * setNumOfDownVirtualServers : sets the Number of virtual servers in down status
   * 
   * @param numOfDownVirtualServers
   */
  public void setNumOfDownVirtualServers(int numOfDownVirtualServers)
  {
    this.numOfDownVirtualServers = numOfDownVirtualServers;
  }

  /**
   * getNumOfDownVirtualServers : get the Number of virtual servers in Down status
   * 
   * @return numOfDownVirtualServers
   */
  public int getNumOfDownVirtualServers()
  {
    return numOfDownVirtualServers;
  }

  /**
   * setNumOfCpuSockets : sets the Number of cpu sockets in a site
   * 
   * @param numOfCpuSockets
   */
  public void setNumOfCpuSockets(int numOfCpuSockets)
  {
    this.numOfCpuSockets = numOfCpuSockets;
  }

  /**
   * getNumOfCpuSockets : get the Number of cpu sockets
   * 
   * @return numOfCpuSockets
   */
  public int getNumOfCpuSockets()
  {
    return this.numOfCpuSockets;
  }

  /**
   * setSiteName : sets the site name
   * 
   * @param nimbulaSiteName
   */
  public void setSiteName(String nimbulaSiteName)
  {
    // Writes siteName, not nimbulaSiteName, despite the parameter name.
    this.siteName = nimbulaSiteName;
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
   * setSubnetAddress : sets the subnet Address
   * 
   * @param subnetAddress
   */
  public void setSubnetAddress(String subnetAddress)
  {
    this.subnetAddress = subnetAddress;
  }

  /**
   * getSubnetAddress : get the subnet address
   * 
   * @return subnetAddress
   */
  public String getSubnetAddress()
  {
    return subnetAddress;
  }

  /**
   * setMonitoringAgent : set sets the monitoring agent
   * 
   * @param monitoringAgent
   */
  public void setMonitoringAgent(String monitoringAgent)
  {
    this.monitoringAgent = monitoringAgent;
  }

  /**
   * getMonitoringAgent : get the monitoring agent name
   * 
   * @return monitoringAgent
   */
  public String getMonitoringAgent()
  {
    return monitoringAgent;
  }

  /**
   * setNimbulaSiteName : sets the Nimbula Site name
   * 
   * @param nimbulaSiteName
   */
  public void setNimbulaSiteName(String nimbulaSiteName)
  {
    this.nimbulaSiteName = nimbulaSiteName;
  }

  /**
   * getNimbulaSiteName : get the nimbula site name
   * 
   * @return nimbulaSiteName
   */
  public String getNimbulaSiteName()
  {
    return nimbulaSiteName;
  }
}
